/*
 * Binds the views of the R.layout.activity_schedule_power layout to typed final fields. inflate
 * builds the tree from that layout and passes its root to bind. bind resolves each required child
 * id in a fixed order, stops with an exception at the first absent one, and otherwise hands the
 * root and all found views to the private constructor. The resulting instance only exposes those
 * references, and getRoot gives back the top ConstraintLayout for the caller to display or attach.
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

import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Fields are final and assigned once in the constructor, so one instance always refers to the
 * single view tree it was bound from.
 */
public final class ActivitySchedulePowerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; this is the same object bind was given, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPowerOff;

  @NonNull
  public final ConstraintLayout clPowerOn;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * Bound like the other containers; this class adds no children to it, so anything it should hold
   * is placed by the caller.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flPowerOff;

  @NonNull
  public final FrameLayout flPowerOn;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivPowerOff;

  @NonNull
  public final ImageView ivPowerOffTip;

  @NonNull
  public final ImageView ivPowerOn;

  @NonNull
  public final ImageView ivPowerOnTip;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Typed as the platform android.widget.Switch, so a layout that puts a class not extending
   * Switch under this id makes bind throw ClassCastException when assigning it.
   */
  @NonNull
  public final Switch switchPowerOff;

  @NonNull
  public final Switch switchPowerOn;

  @NonNull
  public final TextView tvPowerOffTime;

  @NonNull
  public final TextView tvPowerOffTimeTitle;

  @NonNull
  public final TextView tvPowerOffTip;

  @NonNull
  public final TextView tvPowerOffTitle;

  @NonNull
  public final TextView tvPowerOnTime;

  @NonNull
  public final TextView tvPowerOnTimeTitle;

  @NonNull
  public final TextView tvPowerOnTip;

  @NonNull
  public final TextView tvPowerOnTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all lookups succeed. The argument order must
   * mirror the constructor call at the end of bind exactly; many neighbours share the TextView or
   * ImageView type, so swapping two would compile and bind each field to the wrong view.
   */
  private ActivitySchedulePowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPowerOff, @NonNull ConstraintLayout clPowerOn,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flPowerOff, @NonNull FrameLayout flPowerOn,
      @NonNull ImageButton ivBack, @NonNull ImageView ivPowerOff, @NonNull ImageView ivPowerOffTip,
      @NonNull ImageView ivPowerOn, @NonNull ImageView ivPowerOnTip,
      @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
      @NonNull Switch switchPowerOff, @NonNull Switch switchPowerOn,
      @NonNull TextView tvPowerOffTime, @NonNull TextView tvPowerOffTimeTitle,
      @NonNull TextView tvPowerOffTip, @NonNull TextView tvPowerOffTitle,
      @NonNull TextView tvPowerOnTime, @NonNull TextView tvPowerOnTimeTitle,
      @NonNull TextView tvPowerOnTip, @NonNull TextView tvPowerOnTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPowerOff = clPowerOff;
    this.clPowerOn = clPowerOn;
    this.clTopBar = clTopBar;
    this.flAd = flAd;
    this.flPowerOff = flPowerOff;
    this.flPowerOn = flPowerOn;
    this.ivBack = ivBack;
    this.ivPowerOff = ivPowerOff;
    this.ivPowerOffTip = ivPowerOffTip;
    this.ivPowerOn = ivPowerOn;
    this.ivPowerOnTip = ivPowerOnTip;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.switchPowerOff = switchPowerOff;
    this.switchPowerOn = switchPowerOn;
    this.tvPowerOffTime = tvPowerOffTime;
    this.tvPowerOffTimeTitle = tvPowerOffTimeTitle;
    this.tvPowerOffTip = tvPowerOffTip;
    this.tvPowerOffTitle = tvPowerOffTitle;
    this.tvPowerOnTime = tvPowerOnTime;
    this.tvPowerOnTimeTitle = tvPowerOnTimeTitle;
    this.tvPowerOnTip = tvPowerOnTip;
    this.tvPowerOnTitle = tvPowerOnTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the stored root; no new view is created on each call.
    return rootView;
  }

  @NonNull
  public static ActivitySchedulePowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes are not
    // turned into container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, not the
    // parent; the parent, if any, only lends LayoutParams.
    View root = inflater.inflate(R.layout.activity_schedule_power, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and needs a non-null parent; bind runs afterwards, so a
      // missing id throws with the root already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulePowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching and breaks out of this labeled block on a null
    // result, skipping the return and reaching the throw. If, say, clPowerOff and clPowerOn are
    // found but clTopBar is not, id is left at R.id.clTopBar and none of the remaining lookups
    // run.
    missingId: {
      id = R.id.clPowerOff;
      // findChildViewById looks among the views under rootView for this id; each view here is
      // required, and a null answer ends binding at once.
      ConstraintLayout clPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (clPowerOff == null) {
        break missingId;
      }

      id = R.id.clPowerOn;
      ConstraintLayout clPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (clPowerOn == null) {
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

      id = R.id.flPowerOff;
      FrameLayout flPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (flPowerOff == null) {
        break missingId;
      }

      id = R.id.flPowerOn;
      FrameLayout flPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (flPowerOn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPowerOff;
      ImageView ivPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOff == null) {
        break missingId;
      }

      id = R.id.ivPowerOffTip;
      ImageView ivPowerOffTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOffTip == null) {
        break missingId;
      }

      id = R.id.ivPowerOn;
      ImageView ivPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOn == null) {
        break missingId;
      }

      id = R.id.ivPowerOnTip;
      ImageView ivPowerOnTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOnTip == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // The lookup is generic, so the cast to StartusBarHeightView happens at this assignment; a
      // view of another class under the id throws ClassCastException rather than breaking to the
      // throw below.
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switchPowerOff;
      Switch switchPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (switchPowerOff == null) {
        break missingId;
      }

      id = R.id.switchPowerOn;
      Switch switchPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (switchPowerOn == null) {
        break missingId;
      }

      id = R.id.tvPowerOffTime;
      TextView tvPowerOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOffTime == null) {
        break missingId;
      }

      id = R.id.tvPowerOffTimeTitle;
      TextView tvPowerOffTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOffTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvPowerOffTip;
      TextView tvPowerOffTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOffTip == null) {
        break missingId;
      }

      id = R.id.tvPowerOffTitle;
      TextView tvPowerOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOffTitle == null) {
        break missingId;
      }

      id = R.id.tvPowerOnTime;
      TextView tvPowerOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOnTime == null) {
        break missingId;
      }

      id = R.id.tvPowerOnTimeTitle;
      TextView tvPowerOnTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOnTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvPowerOnTip;
      TextView tvPowerOnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOnTip == null) {
        break missingId;
      }

      id = R.id.tvPowerOnTitle;
      TextView tvPowerOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOnTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast additionally requires the root itself to
      // be a ConstraintLayout, or binding fails here after all children were found.
      return new ActivitySchedulePowerBinding((ConstraintLayout) rootView, clPowerOff, clPowerOn,
          clTopBar, flAd, flPowerOff, flPowerOn, ivBack, ivPowerOff, ivPowerOffTip, ivPowerOn,
          ivPowerOnTip, nestedScrollView, statusBar, switchPowerOff, switchPowerOn, tvPowerOffTime,
          tvPowerOffTimeTitle, tvPowerOffTip, tvPowerOffTitle, tvPowerOnTime, tvPowerOnTimeTitle,
          tvPowerOnTip, tvPowerOnTitle, tvTitle);
    }
    // id is the value set just before the lookup that failed, so getResourceName reports the first
    // missing view in lookup order rather than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
