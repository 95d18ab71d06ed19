/*
 * Binds the views of the dialog_settings_dark_mode layout to typed final fields. The path is the
 * same as for the other dialogs: inflate builds the tree from the layout resource, and bind finds
 * twenty child views by id in a fixed order. The private constructor stores them only after every
 * lookup has succeeded. A missing view ends bind with a NullPointerException naming the first
 * absent id. A view with an unexpected type fails on assignment to its typed local with a
 * ClassCastException. Callers read the public fields directly, and the only accessor is getRoot.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogSettingsDarkModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clDayMode;

  @NonNull
  public final ConstraintLayout clFollowSystem;

  @NonNull
  public final ConstraintLayout clManualModeOptions;

  @NonNull
  public final ConstraintLayout clNightMode;

  @NonNull
  public final FrameLayout flDayModeIcon;

  @NonNull
  public final FrameLayout flFollowSystemIcon;

  @NonNull
  public final FrameLayout flNightModeIcon;

  @NonNull
  public final ImageView ivDayModeCheck;

  @NonNull
  public final ImageView ivNightModeCheck;

  /**
   * Declared as android.widget.Switch, so the layout must use that class or a subclass under this
   * id. A different switch type fails when bind assigns the lookup result.
   */
  @NonNull
  public final Switch switchFollowSystem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDayMode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollowSystem;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerDayMode;

  @NonNull
  public final View vDividerFollowSystem;

  /**
   * Takes one argument per field in the same order bind passes them. Because every argument is a
   * different view of compatible type, swapping two arguments of the same type would compile
   * without complaint.
   */
  private DialogSettingsDarkModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clDayMode,
      @NonNull ConstraintLayout clFollowSystem, @NonNull ConstraintLayout clManualModeOptions,
      @NonNull ConstraintLayout clNightMode, @NonNull FrameLayout flDayModeIcon,
      @NonNull FrameLayout flFollowSystemIcon, @NonNull FrameLayout flNightModeIcon,
      @NonNull ImageView ivDayModeCheck, @NonNull ImageView ivNightModeCheck,
      @NonNull Switch switchFollowSystem, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDayMode, @NonNull TextView tvDesc, @NonNull TextView tvFollowSystem,
      @NonNull TextView tvNightMode, @NonNull TextView tvTitle,
      @NonNull View vDividerDayMode, @NonNull View vDividerFollowSystem) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clDayMode = clDayMode;
    this.clFollowSystem = clFollowSystem;
    this.clManualModeOptions = clManualModeOptions;
    this.clNightMode = clNightMode;
    this.flDayModeIcon = flDayModeIcon;
    this.flFollowSystemIcon = flFollowSystemIcon;
    this.flNightModeIcon = flNightModeIcon;
    this.ivDayModeCheck = ivDayModeCheck;
    this.ivNightModeCheck = ivNightModeCheck;
    this.switchFollowSystem = switchFollowSystem;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDayMode = tvDayMode;
    this.tvDesc = tvDesc;
    this.tvFollowSystem = tvFollowSystem;
    this.tvNightMode = tvNightMode;
    this.tvTitle = tvTitle;
    this.vDividerDayMode = vDividerDayMode;
    this.vDividerFollowSystem = vDividerFollowSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root that bind received, so callers can set it as a dialog's content and
    // still reach the children through the fields.
    return rootView;
  }

  @NonNull
  public static DialogSettingsDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps none of its layout_* parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams are generated; the false flag means the inflater
    // returns the layout's own root, which bind requires, not the parent.
    View root = inflater.inflate(R.layout.dialog_settings_dark_mode, parent, false);
    // Adding here instead of through the inflater keeps root pointing at the layout's top view.
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsDarkModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Lookups run top to bottom, and the first null exits the block. The id variable then still
    // names that view, because each assignment to id comes before its own lookup.
    missingId: {
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clDayMode;
      ConstraintLayout clDayMode = ViewBindings.findChildViewById(rootView, id);
      if (clDayMode == null) {
        break missingId;
      }

      id = R.id.clFollowSystem;
      ConstraintLayout clFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (clFollowSystem == null) {
        break missingId;
      }

      id = R.id.clManualModeOptions;
      ConstraintLayout clManualModeOptions = ViewBindings.findChildViewById(rootView, id);
      if (clManualModeOptions == null) {
        break missingId;
      }

      id = R.id.clNightMode;
      ConstraintLayout clNightMode = ViewBindings.findChildViewById(rootView, id);
      if (clNightMode == null) {
        break missingId;
      }

      id = R.id.flDayModeIcon;
      FrameLayout flDayModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flDayModeIcon == null) {
        break missingId;
      }

      id = R.id.flFollowSystemIcon;
      FrameLayout flFollowSystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (flFollowSystemIcon == null) {
        break missingId;
      }

      id = R.id.flNightModeIcon;
      FrameLayout flNightModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flNightModeIcon == null) {
        break missingId;
      }

      id = R.id.ivDayModeCheck;
      ImageView ivDayModeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDayModeCheck == null) {
        break missingId;
      }

      id = R.id.ivNightModeCheck;
      ImageView ivNightModeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNightModeCheck == null) {
        break missingId;
      }

      // findChildViewById is generic over the target type, so the unchecked cast to Switch takes
      // effect at this assignment, not inside the helper.
      id = R.id.switchFollowSystem;
      Switch switchFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchFollowSystem == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDayMode;
      TextView tvDayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFollowSystem;
      TextView tvFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSystem == null) {
        break missingId;
      }

      id = R.id.tvNightMode;
      TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDividerDayMode;
      View vDividerDayMode = ViewBindings.findChildViewById(rootView, id);
      if (vDividerDayMode == null) {
        break missingId;
      }

      id = R.id.vDividerFollowSystem;
      View vDividerFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFollowSystem == null) {
        break missingId;
      }

      // Reached only when all twenty children were found. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast, after all lookups have passed.
      return new DialogSettingsDarkModeBinding((ConstraintLayout) rootView, clCard, clDayMode,
          clFollowSystem, clManualModeOptions, clNightMode, flDayModeIcon, flFollowSystemIcon,
          flNightModeIcon, ivDayModeCheck, ivNightModeCheck, switchFollowSystem, tvCancel,
          tvConfirm, tvDayMode, tvDesc, tvFollowSystem, tvNightMode, tvTitle, vDividerDayMode,
          vDividerFollowSystem);
    }
    // Resolves the failing numeric id to its package:type/name string, so the message shows a
    // readable name such as com.example.ourom:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
