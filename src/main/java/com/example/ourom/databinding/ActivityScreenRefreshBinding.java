/*
 * Gives typed access to twenty views of the activity_screen_refresh layout, each found once and
 * kept in a final field. Both inflate methods build the view tree and end in bind; a caller that
 * already holds the tree can call bind directly. bind searches for the views one after another in
 * a fixed order. It stops at the first one it cannot find and reports that view by resource name;
 * otherwise it passes every view to the private constructor. No state is shared between instances,
 * and getRoot hands back the same tree the object was built from.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Instances can only come from bind, because the constructor is private; getRoot is the one method
 * the ViewBinding interface asks for.
 */
public final class ActivityScreenRefreshBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the layout root by the interface
   * method rather than by a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant of rootView whose id has the same name. None can
   * be null once an instance exists, because bind throws rather than build one with a view
   * missing.
   */
  @NonNull
  public final ConstraintLayout clCloseDisplay;

  @NonNull
  public final ConstraintLayout clListCard;

  @NonNull
  public final ConstraintLayout clOpenDisplay;

  @NonNull
  public final ConstraintLayout clRestoreDefault;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivCloseDisplay;

  @NonNull
  public final ImageView ivOpenDisplay;

  @NonNull
  public final ImageView ivRestoreDefault;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvCloseDisplay;

  @NonNull
  public final TextView tvCurrentLabel;

  @NonNull
  public final TextView tvCurrentRefreshRate;

  @NonNull
  public final TextView tvOpenDisplay;

  @NonNull
  public final TextView tvRestoreDefault;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; all lookups and checks happen in bind before this runs, which is what
   * lets the non-null annotations hold.
   */
  private ActivityScreenRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCloseDisplay, @NonNull ConstraintLayout clListCard,
      @NonNull ConstraintLayout clOpenDisplay, @NonNull ConstraintLayout clRestoreDefault,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
      @NonNull ImageView ivCloseDisplay, @NonNull ImageView ivOpenDisplay,
      @NonNull ImageView ivRestoreDefault, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvCloseDisplay,
      @NonNull TextView tvCurrentLabel, @NonNull TextView tvCurrentRefreshRate,
      @NonNull TextView tvOpenDisplay, @NonNull TextView tvRestoreDefault, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCloseDisplay = clCloseDisplay;
    this.clListCard = clListCard;
    this.clOpenDisplay = clOpenDisplay;
    this.clRestoreDefault = clRestoreDefault;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivCloseDisplay = ivCloseDisplay;
    this.ivOpenDisplay = ivOpenDisplay;
    this.ivRestoreDefault = ivRestoreDefault;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvCloseDisplay = tvCloseDisplay;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvCurrentRefreshRate = tvCurrentRefreshRate;
    this.tvOpenDisplay = tvOpenDisplay;
    this.tvRestoreDefault = tvRestoreDefault;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container from which to build layout params for
    // the root, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make layout params of the parent's type.
    // Attaching is always false here, so inflate returns the layout root rather than the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_screen_refresh, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing view fails the same way however the tree was made.
    return bind(root);
  }

  @NonNull
  public static ActivityScreenRefreshBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each step sets id before it searches, so at any break id holds the view that failed. The
    // checks run in field order and stop at the first miss: if clListCard were absent, id would be
    // R.id.clListCard and the eighteen lookups after it would never run.
    missingId: {
      id = R.id.clCloseDisplay;
      // findChildViewById searches the children of rootView and their descendants. The generic
      // result is cast to the declared type when it is assigned, so a view with this id but
      // another class throws ClassCastException instead of giving null.
      ConstraintLayout clCloseDisplay = ViewBindings.findChildViewById(rootView, id);
      if (clCloseDisplay == null) {
        break missingId;
      }

      id = R.id.clListCard;
      ConstraintLayout clListCard = ViewBindings.findChildViewById(rootView, id);
      if (clListCard == null) {
        break missingId;
      }

      id = R.id.clOpenDisplay;
      ConstraintLayout clOpenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (clOpenDisplay == null) {
        break missingId;
      }

      id = R.id.clRestoreDefault;
      ConstraintLayout clRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (clRestoreDefault == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseDisplay;
      ImageView ivCloseDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDisplay == null) {
        break missingId;
      }

      id = R.id.ivOpenDisplay;
      ImageView ivOpenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDisplay == null) {
        break missingId;
      }

      id = R.id.ivRestoreDefault;
      ImageView ivRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoreDefault == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCloseDisplay;
      TextView tvCloseDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDisplay == null) {
        break missingId;
      }

      id = R.id.tvCurrentLabel;
      TextView tvCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentRefreshRate;
      TextView tvCurrentRefreshRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRefreshRate == null) {
        break missingId;
      }

      id = R.id.tvOpenDisplay;
      TextView tvOpenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDisplay == null) {
        break missingId;
      }

      id = R.id.tvRestoreDefault;
      TextView tvRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreDefault == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout; calling bind with any other kind of root throws ClassCastException here.
      return new ActivityScreenRefreshBinding((ConstraintLayout) rootView, clCloseDisplay,
          clListCard, clOpenDisplay, clRestoreDefault, clTopBar, ivBack, ivCloseDisplay,
          ivOpenDisplay, ivRestoreDefault, navigationBar, nestedScrollView, recyclerView, statusBar,
          tvCloseDisplay, tvCurrentLabel, tvCurrentRefreshRate, tvOpenDisplay, tvRestoreDefault,
          tvTip, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so if tvTip were the first view
    // missing, the message would end in id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully bound object or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
