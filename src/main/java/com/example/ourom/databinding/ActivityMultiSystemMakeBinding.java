/*
 * Binds the views of one screen layout to typed fields, so calling code can reach them without
 * doing its own lookups. The static inflate methods inflate the layout resource, optionally attach
 * it to a parent, and hand the root to bind. bind looks up each required child by ID and builds
 * the immutable holder through the private constructor. bind stops at the first view it cannot
 * find and throws, naming that view's resource; getRoot returns the same root that bind received,
 * as a ConstraintLayout.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityMultiSystemMakeBinding implements ViewBinding {
  /**
   * The root that bind received; it is not public, so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ConstraintLayout clPrepare;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flExpandIcon;

  @NonNull
  public final FrameLayout flPrepareIcon;

  @NonNull
  public final FrameLayout flStartIcon;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final ImageView ivPrepareArrow;

  @NonNull
  public final ImageView ivStartArrow;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvExpandDesc;

  @NonNull
  public final TextView tvExpandTitle;

  @NonNull
  public final TextView tvPrepareDesc;

  @NonNull
  public final TextView tvPrepareTitle;

  @NonNull
  public final TextView tvStartDesc;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is ever null.
   */
  private ActivityMultiSystemMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpand, @NonNull ConstraintLayout clPrepare,
      @NonNull ConstraintLayout clStart, @NonNull ConstraintLayout clTopBar,
      @NonNull FrameLayout flExpandIcon, @NonNull FrameLayout flPrepareIcon,
      @NonNull FrameLayout flStartIcon, @NonNull ImageButton ivBack, @NonNull ImageView ivExpandArrow,
      @NonNull ImageView ivPrepareArrow, @NonNull ImageView ivStartArrow,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvExpandDesc,
      @NonNull TextView tvExpandTitle, @NonNull TextView tvPrepareDesc,
      @NonNull TextView tvPrepareTitle, @NonNull TextView tvStartDesc, @NonNull TextView tvStartTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clExpand = clExpand;
    this.clPrepare = clPrepare;
    this.clStart = clStart;
    this.clTopBar = clTopBar;
    this.flExpandIcon = flExpandIcon;
    this.flPrepareIcon = flPrepareIcon;
    this.flStartIcon = flStartIcon;
    this.ivBack = ivBack;
    this.ivExpandArrow = ivExpandArrow;
    this.ivPrepareArrow = ivPrepareArrow;
    this.ivStartArrow = ivStartArrow;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvExpandDesc = tvExpandDesc;
    this.tvExpandTitle = tvExpandTitle;
    this.tvPrepareDesc = tvPrepareDesc;
    this.tvPrepareTitle = tvPrepareTitle;
    this.tvStartDesc = tvStartDesc;
    this.tvStartTitle = tvStartTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from, and the layout
   * attributes of the root element in the XML are ignored.
   */
  @NonNull
  public static ActivityMultiSystemMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSystemMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent. Attaching is done by hand below, and parent is used only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_multi_system_make, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is then called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so the view is already in the parent even if bind then
    // throws for a missing child.
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, because it is cast at the end. That cast
   * runs only after all lookups succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static ActivityMultiSystemMakeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Any break leaves this labelled block, skips the return, and falls through to the throw
    // below, so only a full set of views reaches the constructor.
    missingId: {
      id = R.id.clExpand;
      // The generic result is cast to the declared type on assignment. A view with this ID but of
      // another class therefore throws ClassCastException here, while an absent one yields null.
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first null wins. If both clPrepare and tvTitle were
      // absent, id would hold R.id.clPrepare when the break happens, and only that one would be
      // reported.
      id = R.id.clPrepare;
      ConstraintLayout clPrepare = ViewBindings.findChildViewById(rootView, id);
      if (clPrepare == null) {
        break missingId;
      }

      id = R.id.clStart;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.flExpandIcon;
      FrameLayout flExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (flExpandIcon == null) {
        break missingId;
      }

      id = R.id.flPrepareIcon;
      FrameLayout flPrepareIcon = ViewBindings.findChildViewById(rootView, id);
      if (flPrepareIcon == null) {
        break missingId;
      }

      id = R.id.flStartIcon;
      FrameLayout flStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (flStartIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExpandArrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.ivPrepareArrow;
      ImageView ivPrepareArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrepareArrow == null) {
        break missingId;
      }

      id = R.id.ivStartArrow;
      ImageView ivStartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartArrow == null) {
        break missingId;
      }

      // The two bar views are custom classes from the common view package, and they are checked
      // the same way as the platform widgets.
      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvExpandDesc;
      TextView tvExpandDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandDesc == null) {
        break missingId;
      }

      id = R.id.tvExpandTitle;
      TextView tvExpandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTitle == null) {
        break missingId;
      }

      id = R.id.tvPrepareDesc;
      TextView tvPrepareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareDesc == null) {
        break missingId;
      }

      id = R.id.tvPrepareTitle;
      TextView tvPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      id = R.id.tvStartDesc;
      TextView tvStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDesc == null) {
        break missingId;
      }

      id = R.id.tvStartTitle;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here is non-null at this point. The cast of rootView is unchecked until now
      // and fails if the layout root is not a ConstraintLayout.
      return new ActivityMultiSystemMakeBinding((ConstraintLayout) rootView, clExpand, clPrepare,
          clStart, clTopBar, flExpandIcon, flPrepareIcon, flStartIcon, ivBack, ivExpandArrow,
          ivPrepareArrow, ivStartArrow, navigationBar, nestedScrollView, statusBar, tvExpandDesc,
          tvExpandTitle, tvPrepareDesc, tvPrepareTitle, tvStartDesc, tvStartTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example one
    // ending in id/clPrepare, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for a layout that lacks a view
    // this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
