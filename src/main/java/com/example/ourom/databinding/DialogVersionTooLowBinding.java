/*
 * Binds the dialog_version_too_low layout. inflate creates the tree and passes its root to bind,
 * which fetches ten required descendants in declaration order and stores them in final fields, or
 * throws naming the first id it cannot find. An instance is a fixed set of those view references,
 * and getRoot returns the ConstraintLayout root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogVersionTooLowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivIcon;

  /**
   * llButtonArea and llVersionInfo are held as LinearLayout, so only LinearLayout and ViewGroup
   * methods apply without a cast.
   */
  @NonNull
  public final LinearLayout llButtonArea;

  @NonNull
  public final LinearLayout llVersionInfo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * tvCurrentVersion and tvLatestVersion are plain TextViews that this class neither fills nor
   * compares, so they show whatever text the layout defines until the holder of the binding sets
   * it.
   */
  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after every argument has been checked against null.
   */
  private DialogVersionTooLowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ImageView ivIcon, @NonNull LinearLayout llButtonArea,
      @NonNull LinearLayout llVersionInfo, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvDismiss,
      @NonNull TextView tvLatestVersion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivIcon = ivIcon;
    this.llButtonArea = llButtonArea;
    this.llVersionInfo = llVersionInfo;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDismiss = tvDismiss;
    this.tvLatestVersion = tvLatestVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionTooLowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionTooLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. The explicit addView below does
    // the attaching, and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_version_too_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionTooLowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llButtonArea;
      LinearLayout llButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (llButtonArea == null) {
        break missingId;
      }

      id = R.id.llVersionInfo;
      LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVersionInfo == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvLatestVersion;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new DialogVersionTooLowBinding((ConstraintLayout) rootView, clCard, ivIcon,
          llButtonArea, llVersionInfo, tvConfirm, tvContent, tvCurrentVersion, tvDismiss,
          tvLatestVersion, tvTitle);
    }
    // Resolves the failing id to its resource name for the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
