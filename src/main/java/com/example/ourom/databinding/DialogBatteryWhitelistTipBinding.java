/*
 * Binds the twelve views of the dialog_battery_whitelist_tip layout to typed fields: two
 * constraint layouts, six image views and four text views under a ConstraintLayout root. Control
 * always ends in bind. The inflate overloads create the tree and forward its root, while callers
 * holding an existing tree call bind directly. bind searches for each view by id, aborts with an
 * exception naming the first id it cannot find, and otherwise builds the instance through the
 * private constructor. No state is shared between instances; each binding refers only to its own
 * tree.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogBatteryWhitelistTipBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot; a host shows this view, not one of the
   * child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonArea;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivLeafLeft;

  @NonNull
  public final ImageView ivLeafRight;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind passes every argument only after its null check, so no field here is
   * ever null.
   */
  private DialogBatteryWhitelistTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonArea, @NonNull ConstraintLayout clCard,
      @NonNull ImageView ivCircle, @NonNull ImageView ivLeafLeft, @NonNull ImageView ivLeafRight,
      @NonNull ImageView ivShield, @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clButtonArea = clButtonArea;
    this.clCard = clCard;
    this.ivCircle = ivCircle;
    this.ivLeafLeft = ivLeafLeft;
    this.ivLeafRight = ivLeafRight;
    this.ivShield = ivShield;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryWhitelistTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryWhitelistTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only provides layout params, and addView
    // below attaches when asked. Passing true with a null parent throws at addView, so a parent is
    // required in that case.
    View root = inflater.inflate(R.layout.dialog_battery_whitelist_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryWhitelistTipBinding bind(@NonNull View rootView) {
    // Any lookup that fails jumps out with its id for the error below.
    int id;
    missingId: {
      // Views are resolved in this order, each beneath rootView; the first one missing ends the
      // block with id set to it, and later views are not searched.
      id = R.id.clButtonArea;
      ConstraintLayout clButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (clButtonArea == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivLeafLeft;
      ImageView ivLeafLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeafLeft == null) {
        break missingId;
      }

      id = R.id.ivLeafRight;
      ImageView ivLeafRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeafRight == null) {
        break missingId;
      }

      id = R.id.ivShield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivTitleRight;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; bind on a tree with
      // another root type throws ClassCastException here even when every child was found.
      return new DialogBatteryWhitelistTipBinding((ConstraintLayout) rootView, clButtonArea, clCard,
          ivCircle, ivLeafLeft, ivLeafRight, ivShield, ivTitleLeft, ivTitleRight, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    // The lookup that failed left its id here; getResourceName gives its full name, such as
    // com.example.ourom:id/ivShield, which becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
