/*
 * Binds the dialog_wifi_info layout to twenty-two typed fields plus its ConstraintLayout root.
 * inflate builds the tree from that layout, optionally adds it to a parent, and then hands the
 * root to bind. bind resolves each required descendant in a fixed order, then either constructs
 * the binding or throws a NullPointerException naming the first id it could not resolve. The
 * fields are final and only point to views; this class sets no text, listeners or visibility on
 * them.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogWifiInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final FrameLayout flWifiIcon;

  @NonNull
  public final ImageView ivCopySmall;

  @NonNull
  public final ImageView ivLeafTopLeft;

  @NonNull
  public final ImageView ivNameIcon;

  @NonNull
  public final ImageView ivPasswordIcon;

  @NonNull
  public final ImageView ivSecurityIcon;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  /**
   * llButtons is a ConstraintLayout, not a LinearLayout, so casting it to LinearLayout would throw
   * a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llButtons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  /**
   * No listener is attached to tvCopyPassword here, so any click behaviour must be wired up by
   * whoever holds the binding.
   */
  @NonNull
  public final TextView tvCopyPassword;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSecurityLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvWifiName, tvWifiPassword and tvSecurity receive no text from this class; they start with
   * whatever the layout defines.
   */
  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPassword;

  /**
   * vNameLine and vPasswordLine are bare View references, so only View methods such as
   * setVisibility apply without a cast.
   */
  @NonNull
  public final View vNameLine;

  @NonNull
  public final View vPasswordLine;

  /**
   * Private, with bind as the only caller, which passes arguments in the same order as this
   * parameter list. Adding a view means updating the fields, this signature and the call in bind
   * together.
   */
  private DialogWifiInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull FrameLayout flWifiIcon,
      @NonNull ImageView ivCopySmall, @NonNull ImageView ivLeafTopLeft,
      @NonNull ImageView ivNameIcon, @NonNull ImageView ivPasswordIcon,
      @NonNull ImageView ivSecurityIcon, @NonNull ImageView ivTitleLeft,
      @NonNull ImageView ivTitleRight, @NonNull ConstraintLayout llButtons,
      @NonNull TextView tvCancel, @NonNull TextView tvClose, @NonNull TextView tvCopyPassword,
      @NonNull TextView tvNameLabel, @NonNull TextView tvPasswordLabel, @NonNull TextView tvSecurity,
      @NonNull TextView tvSecurityLabel, @NonNull TextView tvTitle, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiPassword, @NonNull View vNameLine, @NonNull View vPasswordLine) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.flWifiIcon = flWifiIcon;
    this.ivCopySmall = ivCopySmall;
    this.ivLeafTopLeft = ivLeafTopLeft;
    this.ivNameIcon = ivNameIcon;
    this.ivPasswordIcon = ivPasswordIcon;
    this.ivSecurityIcon = ivSecurityIcon;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.llButtons = llButtons;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvCopyPassword = tvCopyPassword;
    this.tvNameLabel = tvNameLabel;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvSecurity = tvSecurity;
    this.tvSecurityLabel = tvSecurityLabel;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
    this.tvWifiPassword = tvWifiPassword;
    this.vNameLine = vNameLine;
    this.vPasswordLine = vPasswordLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place getRoot into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters suited to parent without
    // adding it yet. addView below attaches only on request and needs a non-null parent when it
    // does.
    View root = inflater.inflate(R.layout.dialog_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, so a layout missing a required view throws
    // even after the root has been attached.
    return bind(root);
  }

  @NonNull
  public static DialogWifiInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if ivSecurityIcon is missing, the five lookups before it succeed, id is left as
    // R.id.ivSecurityIcon, and the break skips the return. The exception then reports that name,
    // and later views such as tvTitle are never searched.
    missingId: {
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.flWifiIcon;
      // Each findChildViewById searches the children of rootView, not rootView itself, so a root
      // carrying one of these ids does not count.
      FrameLayout flWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (flWifiIcon == null) {
        break missingId;
      }

      id = R.id.ivCopySmall;
      ImageView ivCopySmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySmall == null) {
        break missingId;
      }

      id = R.id.ivLeafTopLeft;
      ImageView ivLeafTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeafTopLeft == null) {
        break missingId;
      }

      id = R.id.ivNameIcon;
      ImageView ivNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNameIcon == null) {
        break missingId;
      }

      id = R.id.ivPasswordIcon;
      ImageView ivPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordIcon == null) {
        break missingId;
      }

      id = R.id.ivSecurityIcon;
      ImageView ivSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityIcon == null) {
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

      id = R.id.llButtons;
      ConstraintLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCopyPassword;
      TextView tvCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPassword == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tvSecurityLabel;
      TextView tvSecurityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tvWifiPassword;
      TextView tvWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPassword == null) {
        break missingId;
      }

      id = R.id.vNameLine;
      View vNameLine = ViewBindings.findChildViewById(rootView, id);
      if (vNameLine == null) {
        break missingId;
      }

      id = R.id.vPasswordLine;
      View vPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; calling bind on any other view type
      // throws a ClassCastException once every lookup has passed.
      return new DialogWifiInfoBinding((ConstraintLayout) rootView, clCard, flWifiIcon,
          ivCopySmall, ivLeafTopLeft, ivNameIcon, ivPasswordIcon, ivSecurityIcon, ivTitleLeft,
          ivTitleRight, llButtons, tvCancel, tvClose, tvCopyPassword, tvNameLabel, tvPasswordLabel,
          tvSecurity, tvSecurityLabel, tvTitle, tvWifiName, tvWifiPassword, vNameLine,
          vPasswordLine);
    }
    // Converts the failing id to its full resource name for a readable message. An id without a
    // resource entry makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
