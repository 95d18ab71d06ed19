/*
 * Holds typed references to the views of the activity_auto_scroll layout, so callers reach them
 * through fields instead of repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods or hands an existing view tree to bind. Both paths end in bind, which
 * resolves each of the 36 child ids in a fixed order and calls the private constructor only when
 * all of them are found. The first id that cannot be found stops the lookup and surfaces as a
 * NullPointerException naming that id's resource, so an instance never holds a partial set of
 * views. getRoot returns the top ConstraintLayout of the tree.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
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
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityAutoScrollBinding implements ViewBinding {
  /**
   * The root of the inflated or bound tree, kept private and exposed through getRoot; it is typed
   * as ConstraintLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseParams;

  @NonNull
  public final ConstraintLayout clScrollParams;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final View dividerDirection;

  @NonNull
  public final View dividerInterval;

  @NonNull
  public final View dividerStartX;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDirectionArrow;

  @NonNull
  public final ImageView ivSwitchInfo;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final Switch switchAutoScroll;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvDirectionLabel;

  @NonNull
  public final TextView tvDirectionValue;

  @NonNull
  public final TextView tvIntervalLabel;

  /**
   * One of three EditText fields, with tvStartXValue and tvStartYValue, among otherwise
   * TextView-typed tv fields; bind throws ClassCastException if the view under this id is not an
   * EditText.
   */
  @NonNull
  public final EditText tvIntervalValue;

  @NonNull
  public final TextView tvScreenLabel;

  @NonNull
  public final TextView tvScreenValue;

  @NonNull
  public final TextView tvScrollTitle;

  @NonNull
  public final TextView tvSelectApp;

  @NonNull
  public final TextView tvStartXLabel;

  @NonNull
  public final EditText tvStartXValue;

  @NonNull
  public final TextView tvStartYLabel;

  @NonNull
  public final EditText tvStartYValue;

  @NonNull
  public final TextView tvSwitchDesc;

  @NonNull
  public final TextView tvSwitchTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityAutoScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseParams, @NonNull ConstraintLayout clScrollParams,
      @NonNull ConstraintLayout clSwitch, @NonNull ConstraintLayout clTip,
      @NonNull ConstraintLayout clTopBar, @NonNull View dividerDirection,
      @NonNull View dividerInterval, @NonNull View dividerStartX, @NonNull ImageView iv,
      @NonNull ImageButton ivBack, @NonNull ImageView ivDirectionArrow,
      @NonNull ImageView ivSwitchInfo, @NonNull ImageView ivTip,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbDefault,
      @NonNull StartusBarHeightView statusBar, @NonNull Switch switchAutoScroll,
      @NonNull TextView tvBaseTitle, @NonNull TextView tvDirectionLabel,
      @NonNull TextView tvDirectionValue, @NonNull TextView tvIntervalLabel,
      @NonNull EditText tvIntervalValue, @NonNull TextView tvScreenLabel,
      @NonNull TextView tvScreenValue, @NonNull TextView tvScrollTitle,
      @NonNull TextView tvSelectApp, @NonNull TextView tvStartXLabel, @NonNull EditText tvStartXValue,
      @NonNull TextView tvStartYLabel, @NonNull EditText tvStartYValue, @NonNull TextView tvSwitchDesc,
      @NonNull TextView tvSwitchTitle, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBaseParams = clBaseParams;
    this.clScrollParams = clScrollParams;
    this.clSwitch = clSwitch;
    this.clTip = clTip;
    this.clTopBar = clTopBar;
    this.dividerDirection = dividerDirection;
    this.dividerInterval = dividerInterval;
    this.dividerStartX = dividerStartX;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivDirectionArrow = ivDirectionArrow;
    this.ivSwitchInfo = ivSwitchInfo;
    this.ivTip = ivTip;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rbCustom = rbCustom;
    this.rbDefault = rbDefault;
    this.statusBar = statusBar;
    this.switchAutoScroll = switchAutoScroll;
    this.tvBaseTitle = tvBaseTitle;
    this.tvDirectionLabel = tvDirectionLabel;
    this.tvDirectionValue = tvDirectionValue;
    this.tvIntervalLabel = tvIntervalLabel;
    this.tvIntervalValue = tvIntervalValue;
    this.tvScreenLabel = tvScreenLabel;
    this.tvScreenValue = tvScreenValue;
    this.tvScrollTitle = tvScrollTitle;
    this.tvSelectApp = tvSelectApp;
    this.tvStartXLabel = tvStartXLabel;
    this.tvStartXValue = tvStartXValue;
    this.tvStartYLabel = tvStartYLabel;
    this.tvStartYValue = tvStartYValue;
    this.tvSwitchDesc = tvSwitchDesc;
    this.tvSwitchTitle = tvSwitchTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view for the binding's whole life, whichever path built it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root's
   * layout params are not derived from any parent.
   */
  @NonNull
  public static ActivityAutoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding. When parent is given, it supplies the layout
   * params for the root, and attachToParent decides whether the root is also added to it. A true
   * attachToParent needs a non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static ActivityAutoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set it would return the parent rather
    // than the new root, and bind needs the layout's own root to search and cast.
    View root = inflater.inflate(R.layout.activity_auto_scroll, parent, false);
    // Adding the root here, after inflation, has the same result as letting the inflater attach,
    // while root keeps pointing at the inflated tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and outside callers share this one lookup routine, so a layout mismatch
    // fails the same way however the binding is made.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in declaration order and returns a full binding.
   * The first absent id ends the search, so with both clBaseParams and clTip absent the error
   * names clBaseParams only. rootView must be this layout's root ConstraintLayout, or the final
   * cast fails.
   */
  @NonNull
  public static ActivityAutoScrollBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.clBaseParams;
      // ViewBindings.findChildViewById looks the id up beneath rootView and returns null when it
      // is absent. The result is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException here instead of being reported as missing.
      ConstraintLayout clBaseParams = ViewBindings.findChildViewById(rootView, id);
      if (clBaseParams == null) {
        break missingId;
      }

      id = R.id.clScrollParams;
      ConstraintLayout clScrollParams = ViewBindings.findChildViewById(rootView, id);
      if (clScrollParams == null) {
        break missingId;
      }

      id = R.id.clSwitch;
      ConstraintLayout clSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clSwitch == null) {
        break missingId;
      }

      id = R.id.clTip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      // Plain View is the declared type for the three dividers, so any view class under these ids
      // is accepted.
      id = R.id.dividerDirection;
      View dividerDirection = ViewBindings.findChildViewById(rootView, id);
      if (dividerDirection == null) {
        break missingId;
      }

      id = R.id.dividerInterval;
      View dividerInterval = ViewBindings.findChildViewById(rootView, id);
      if (dividerInterval == null) {
        break missingId;
      }

      id = R.id.dividerStartX;
      View dividerStartX = ViewBindings.findChildViewById(rootView, id);
      if (dividerStartX == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDirectionArrow;
      ImageView ivDirectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionArrow == null) {
        break missingId;
      }

      id = R.id.ivSwitchInfo;
      ImageView ivSwitchInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchInfo == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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

      id = R.id.rbCustom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Switch here is android.widget.Switch, per the import; a layout that puts a different
      // switch class under this id fails the cast.
      id = R.id.switchAutoScroll;
      Switch switchAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoScroll == null) {
        break missingId;
      }

      id = R.id.tvBaseTitle;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tvDirectionLabel;
      TextView tvDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionLabel == null) {
        break missingId;
      }

      id = R.id.tvDirectionValue;
      TextView tvDirectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionValue == null) {
        break missingId;
      }

      id = R.id.tvIntervalLabel;
      TextView tvIntervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalLabel == null) {
        break missingId;
      }

      id = R.id.tvIntervalValue;
      EditText tvIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalValue == null) {
        break missingId;
      }

      id = R.id.tvScreenLabel;
      TextView tvScreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLabel == null) {
        break missingId;
      }

      id = R.id.tvScreenValue;
      TextView tvScreenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenValue == null) {
        break missingId;
      }

      id = R.id.tvScrollTitle;
      TextView tvScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectApp;
      TextView tvSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectApp == null) {
        break missingId;
      }

      id = R.id.tvStartXLabel;
      TextView tvStartXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartXLabel == null) {
        break missingId;
      }

      id = R.id.tvStartXValue;
      EditText tvStartXValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartXValue == null) {
        break missingId;
      }

      id = R.id.tvStartYLabel;
      TextView tvStartYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartYLabel == null) {
        break missingId;
      }

      id = R.id.tvStartYValue;
      EditText tvStartYValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartYValue == null) {
        break missingId;
      }

      id = R.id.tvSwitchDesc;
      TextView tvSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDesc == null) {
        break missingId;
      }

      id = R.id.tvSwitchTitle;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Last lookup. Reaching the next statement means all 36 ids resolved; id still holds
      // tvTitle's id but is not read again.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a root of a different class passes every
      // lookup and then throws ClassCastException here rather than the missing-view error.
      return new ActivityAutoScrollBinding((ConstraintLayout) rootView, clBaseParams,
          clScrollParams, clSwitch, clTip, clTopBar, dividerDirection, dividerInterval,
          dividerStartX, iv, ivBack, ivDirectionArrow, ivSwitchInfo, ivTip, navigationBar,
          nestedScrollView, rbCustom, rbDefault, statusBar, switchAutoScroll, tvBaseTitle,
          tvDirectionLabel, tvDirectionValue, tvIntervalLabel, tvIntervalValue, tvScreenLabel,
          tvScreenValue, tvScrollTitle, tvSelectApp, tvStartXLabel, tvStartXValue, tvStartYLabel,
          tvStartYValue, tvSwitchDesc, tvSwitchTitle, tvTip, tvTitle);
    }
    // Reached only through a break, with id holding the first id that failed. getResourceName
    // turns it into the full package:type/entry name, for example one ending in id/clSwitch, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException for a layout that lacks a required view, with a message
    // of "Missing required view with ID: " followed by that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
