/*
 * Holds typed references to the views of the activity_extra_features layout, so callers reach them
 * as fields instead of looking each one up. Both inflate methods inflate that layout and pass its
 * root to bind. bind looks up each required child id in a fixed order and calls the private
 * constructor only after every lookup succeeds. The root is kept privately and returned by
 * getRoot, and the children are public final fields assigned once. If any id is absent, binding
 * stops with a NullPointerException that names the first missing id, so a returned binding never
 * holds a null view.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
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

/**
 * A view binding implementation for activity_extra_features.
 * <p>
 * This class provides type-safe access to views defined in the XML layout.
 */
public final class ActivityExtraFeaturesBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout by the cast at
   * construction. It is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field from here down matches one layout id by name and has the type its local variable
   * has in bind. If the layout changes a view's class to one that no longer fits that type, bind
   * fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  public final ConstraintLayout clConvenience;

  @NonNull
  public final ConstraintLayout clPerformance;

  @NonNull
  public final ConstraintLayout clPersonalize;

  @NonNull
  public final ConstraintLayout clSelinux;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivConvenience;

  @NonNull
  public final ImageView ivConvenienceArrow;

  @NonNull
  public final ImageView ivPerformance;

  @NonNull
  public final ImageView ivPerformanceArrow;

  @NonNull
  public final ImageView ivPersonalize;

  @NonNull
  public final ImageView ivPersonalizeArrow;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final ImageView ivSystemArrow;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * The only Switch among the bound views. The binding only holds the reference, so the caller
   * sets its checked state and listeners.
   */
  @NonNull
  public final Switch switchSelinux;

  @NonNull
  public final TextView tvConvenienceDesc;

  @NonNull
  public final TextView tvConvenienceTitle;

  @NonNull
  public final TextView tvPerformanceDesc;

  @NonNull
  public final TextView tvPerformanceTitle;

  @NonNull
  public final TextView tvPersonalizeDesc;

  @NonNull
  public final TextView tvPersonalizeTitle;

  @NonNull
  public final TextView tvSelinuxStatus;

  @NonNull
  public final TextView tvSelinuxTitle;

  @NonNull
  public final TextView tvSystemDesc;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityExtraFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConvenience, @NonNull ConstraintLayout clPerformance,
      @NonNull ConstraintLayout clPersonalize, @NonNull ConstraintLayout clSelinux,
      @NonNull ConstraintLayout clSystem, @NonNull ConstraintLayout clTopBar,
      @NonNull FrameLayout flAd, @NonNull ImageButton ivBack, @NonNull ImageView ivConvenience,
      @NonNull ImageView ivConvenienceArrow, @NonNull ImageView ivPerformance,
      @NonNull ImageView ivPerformanceArrow, @NonNull ImageView ivPersonalize,
      @NonNull ImageView ivPersonalizeArrow, @NonNull ImageView ivSystem,
      @NonNull ImageView ivSystemArrow, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
      @NonNull Switch switchSelinux, @NonNull TextView tvConvenienceDesc,
      @NonNull TextView tvConvenienceTitle, @NonNull TextView tvPerformanceDesc,
      @NonNull TextView tvPerformanceTitle, @NonNull TextView tvPersonalizeDesc,
      @NonNull TextView tvPersonalizeTitle, @NonNull TextView tvSelinuxStatus,
      @NonNull TextView tvSelinuxTitle, @NonNull TextView tvSystemDesc,
      @NonNull TextView tvSystemTitle, @NonNull TextView tvTitle) {
    // This only stores references. No view is configured, measured or given a listener here.
    this.rootView = rootView;
    this.clConvenience = clConvenience;
    this.clPerformance = clPerformance;
    this.clPersonalize = clPersonalize;
    this.clSelinux = clSelinux;
    this.clSystem = clSystem;
    this.clTopBar = clTopBar;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivConvenience = ivConvenience;
    this.ivConvenienceArrow = ivConvenienceArrow;
    this.ivPerformance = ivPerformance;
    this.ivPerformanceArrow = ivPerformanceArrow;
    this.ivPersonalize = ivPersonalize;
    this.ivPersonalizeArrow = ivPersonalizeArrow;
    this.ivSystem = ivSystem;
    this.ivSystemArrow = ivSystemArrow;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.switchSelinux = switchSelinux;
    this.tvConvenienceDesc = tvConvenienceDesc;
    this.tvConvenienceTitle = tvConvenienceTitle;
    this.tvPerformanceDesc = tvPerformanceDesc;
    this.tvPerformanceTitle = tvPerformanceTitle;
    this.tvPersonalizeDesc = tvPersonalizeDesc;
    this.tvPersonalizeTitle = tvPersonalizeTitle;
    this.tvSelinuxStatus = tvSelinuxStatus;
    this.tvSelinuxTitle = tvSelinuxTitle;
    this.tvSystemDesc = tvSystemDesc;
    this.tvSystemTitle = tvSystemTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed from ViewBinding's View to ConstraintLayout, which Java permits as
   * a covariant return. Callers therefore get the layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. LayoutInflater then has no parent to generate
   * LayoutParams from, so layout_ attributes on the layout's root element are not applied until
   * the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityExtraFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityExtraFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the new root, and bind would then search and cast the wrong view. Passing parent still lets
    // the root receive LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.activity_extra_features, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams produced during
      // inflation.
      parent.addView(root);
    }
    // bind runs after the optional addView. If bind throws, a root that was attached stays in the
    // parent.
    return bind(root);
  }

  /**
   * Searches rootView for each id in the order written below and stops at the first one that is
   * missing. Only that id is reported, even if later ids are also absent. The cast of rootView to
   * ConstraintLayout happens only after every lookup succeeds. A root of another class that
   * contains all the ids therefore fails with a ClassCastException at the return.
   */
  @NonNull
  public static ActivityExtraFeaturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The success path returns from inside the block. Control reaches the code after the block
    // only through a break, and at that point id holds the id whose lookup just returned null.
    missingId: {
      id = R.id.clConvenience;
      // The generic result is checked against the declared local type. A view that has this id but
      // a different class raises a ClassCastException rather than being reported as missing.
      ConstraintLayout clConvenience = ViewBindings.findChildViewById(rootView, id);
      if (clConvenience == null) {
        break missingId;
      }

      id = R.id.clPerformance;
      ConstraintLayout clPerformance = ViewBindings.findChildViewById(rootView, id);
      if (clPerformance == null) {
        break missingId;
      }

      id = R.id.clPersonalize;
      ConstraintLayout clPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalize == null) {
        break missingId;
      }

      id = R.id.clSelinux;
      ConstraintLayout clSelinux = ViewBindings.findChildViewById(rootView, id);
      if (clSelinux == null) {
        break missingId;
      }

      id = R.id.clSystem;
      ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConvenience;
      ImageView ivConvenience = ViewBindings.findChildViewById(rootView, id);
      if (ivConvenience == null) {
        break missingId;
      }

      id = R.id.ivConvenienceArrow;
      ImageView ivConvenienceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivConvenienceArrow == null) {
        break missingId;
      }

      id = R.id.ivPerformance;
      ImageView ivPerformance = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformance == null) {
        break missingId;
      }

      id = R.id.ivPerformanceArrow;
      ImageView ivPerformanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformanceArrow == null) {
        break missingId;
      }

      id = R.id.ivPersonalize;
      ImageView ivPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalize == null) {
        break missingId;
      }

      id = R.id.ivPersonalizeArrow;
      ImageView ivPersonalizeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalizeArrow == null) {
        break missingId;
      }

      id = R.id.ivSystem;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.ivSystemArrow;
      ImageView ivSystemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemArrow == null) {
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

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switchSelinux;
      Switch switchSelinux = ViewBindings.findChildViewById(rootView, id);
      if (switchSelinux == null) {
        break missingId;
      }

      id = R.id.tvConvenienceDesc;
      TextView tvConvenienceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceDesc == null) {
        break missingId;
      }

      id = R.id.tvConvenienceTitle;
      TextView tvConvenienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceTitle == null) {
        break missingId;
      }

      id = R.id.tvPerformanceDesc;
      TextView tvPerformanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceDesc == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTitle;
      TextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.tvPersonalizeDesc;
      TextView tvPersonalizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizeDesc == null) {
        break missingId;
      }

      id = R.id.tvPersonalizeTitle;
      TextView tvPersonalizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizeTitle == null) {
        break missingId;
      }

      id = R.id.tvSelinuxStatus;
      TextView tvSelinuxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelinuxStatus == null) {
        break missingId;
      }

      id = R.id.tvSelinuxTitle;
      TextView tvSelinuxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelinuxTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemDesc;
      TextView tvSystemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemDesc == null) {
        break missingId;
      }

      id = R.id.tvSystemTitle;
      TextView tvSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point. The argument order must match the constructor's
      // parameter order, because many adjacent parameters share a type.
      return new ActivityExtraFeaturesBinding((ConstraintLayout) rootView, clConvenience,
          clPerformance, clPersonalize, clSelinux, clSystem, clTopBar, flAd, ivBack,
          ivConvenience, ivConvenienceArrow, ivPerformance, ivPerformanceArrow, ivPersonalize,
          ivPersonalizeArrow, ivSystem, ivSystemArrow, navigationBar, nestedScrollView, statusBar,
          switchSelinux, tvConvenienceDesc, tvConvenienceTitle, tvPerformanceDesc,
          tvPerformanceTitle, tvPersonalizeDesc, tvPersonalizeTitle, tvSelinuxStatus,
          tvSelinuxTitle, tvSystemDesc, tvSystemTitle, tvTitle);
    }
    // getResourceName converts the int id into a name of the form package:type/entry. For example,
    // a missing tvTitle gives a name ending in id/tvTitle. The id comes from R.id, so it resolves
    // in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to recover from an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
