/*
 * Binds the fragment_convenience_features layout, whose root is a NestedScrollView, to 47 public
 * view fields: eight ConstraintLayout groups, 22 ImageViews, 16 TextViews and the root itself
 * again as nestedScrollView. inflate always hands its view to bind, and bind is the only caller of
 * the private constructor, so every instance has passed bind's checks. bind looks up the 46 child
 * ids one at a time in a fixed order, jumps out of a labeled block on the first absent one and
 * throws with that id's resource name; only when all succeed does it build the binding. The fields
 * are final, so a binding never points at a different view after creation.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Holds references only; it does not listen to, change or release any of the views it points to.
 */
public final class FragmentConvenienceFeaturesBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; it is the same object as nestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The cl fields are looked up first in bind, in declaration order, so a layout lacking any of
   * them fails before any image or text view is checked.
   */
  @NonNull
  public final ConstraintLayout clApk;

  @NonNull
  public final ConstraintLayout clAutoScroll;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clSchedule;

  @NonNull
  public final ConstraintLayout clSmb;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ConstraintLayout clWifi;

  @NonNull
  public final ConstraintLayout clZip;

  /**
   * Each of Apk, AutoScroll, Battery, Schedule, Smb, Wifi and Zip has three ImageViews here (the
   * base name, Arrow and ArrowNext), plus the single ivTipIcon, 22 in all; each must have the
   * declared type or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivApk;

  @NonNull
  public final ImageView ivApkArrow;

  @NonNull
  public final ImageView ivApkArrowNext;

  @NonNull
  public final ImageView ivAutoScroll;

  @NonNull
  public final ImageView ivAutoScrollArrow;

  @NonNull
  public final ImageView ivAutoScrollArrowNext;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBatteryArrow;

  @NonNull
  public final ImageView ivBatteryArrowNext;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivScheduleArrow;

  @NonNull
  public final ImageView ivScheduleArrowNext;

  @NonNull
  public final ImageView ivSmb;

  @NonNull
  public final ImageView ivSmbArrow;

  @NonNull
  public final ImageView ivSmbArrowNext;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ImageView ivWifiArrow;

  @NonNull
  public final ImageView ivWifiArrowNext;

  @NonNull
  public final ImageView ivZip;

  @NonNull
  public final ImageView ivZipArrow;

  @NonNull
  public final ImageView ivZipArrowNext;

  /**
   * Not looked up by id: bind casts rootView itself, so this field and getRoot return the same
   * NestedScrollView, and bind needs no child with a nestedScrollView id.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Sixteen TextViews, a Desc and Title pair for each of the seven names above plus tvDesc and
   * tvTip; bind checks them last, after the root cast.
   */
  @NonNull
  public final TextView tvApkDesc;

  @NonNull
  public final TextView tvApkTitle;

  @NonNull
  public final TextView tvAutoScrollDesc;

  @NonNull
  public final TextView tvAutoScrollTitle;

  @NonNull
  public final TextView tvBatteryDesc;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvScheduleDesc;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvSmbDesc;

  @NonNull
  public final TextView tvSmbTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWifiDesc;

  @NonNull
  public final TextView tvWifiTitle;

  @NonNull
  public final TextView tvZipDesc;

  @NonNull
  public final TextView tvZipTitle;

  /**
   * Private, so instances come only from bind; it stores each argument unchanged and does no null
   * checks of its own, because bind rejects absent views before calling it.
   */
  private FragmentConvenienceFeaturesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clApk, @NonNull ConstraintLayout clAutoScroll,
      @NonNull ConstraintLayout clBattery, @NonNull ConstraintLayout clSchedule,
      @NonNull ConstraintLayout clSmb, @NonNull ConstraintLayout clTip,
      @NonNull ConstraintLayout clWifi, @NonNull ConstraintLayout clZip, @NonNull ImageView ivApk,
      @NonNull ImageView ivApkArrow, @NonNull ImageView ivApkArrowNext,
      @NonNull ImageView ivAutoScroll, @NonNull ImageView ivAutoScrollArrow,
      @NonNull ImageView ivAutoScrollArrowNext, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBatteryArrow, @NonNull ImageView ivBatteryArrowNext,
      @NonNull ImageView ivSchedule, @NonNull ImageView ivScheduleArrow,
      @NonNull ImageView ivScheduleArrowNext, @NonNull ImageView ivSmb,
      @NonNull ImageView ivSmbArrow, @NonNull ImageView ivSmbArrowNext,
      @NonNull ImageView ivTipIcon, @NonNull ImageView ivWifi, @NonNull ImageView ivWifiArrow,
      @NonNull ImageView ivWifiArrowNext, @NonNull ImageView ivZip, @NonNull ImageView ivZipArrow,
      @NonNull ImageView ivZipArrowNext, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvApkDesc, @NonNull TextView tvApkTitle,
      @NonNull TextView tvAutoScrollDesc, @NonNull TextView tvAutoScrollTitle,
      @NonNull TextView tvBatteryDesc, @NonNull TextView tvBatteryTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvScheduleDesc, @NonNull TextView tvScheduleTitle,
      @NonNull TextView tvSmbDesc, @NonNull TextView tvSmbTitle, @NonNull TextView tvTip,
      @NonNull TextView tvWifiDesc, @NonNull TextView tvWifiTitle, @NonNull TextView tvZipDesc,
      @NonNull TextView tvZipTitle) {
    // Only assignments; the set of fields is fixed here, so adding a required view means changing
    // this constructor, its call in bind and the field list together.
    this.rootView = rootView;
    this.clApk = clApk;
    this.clAutoScroll = clAutoScroll;
    this.clBattery = clBattery;
    this.clSchedule = clSchedule;
    this.clSmb = clSmb;
    this.clTip = clTip;
    this.clWifi = clWifi;
    this.clZip = clZip;
    this.ivApk = ivApk;
    this.ivApkArrow = ivApkArrow;
    this.ivApkArrowNext = ivApkArrowNext;
    this.ivAutoScroll = ivAutoScroll;
    this.ivAutoScrollArrow = ivAutoScrollArrow;
    this.ivAutoScrollArrowNext = ivAutoScrollArrowNext;
    this.ivBattery = ivBattery;
    this.ivBatteryArrow = ivBatteryArrow;
    this.ivBatteryArrowNext = ivBatteryArrowNext;
    this.ivSchedule = ivSchedule;
    this.ivScheduleArrow = ivScheduleArrow;
    this.ivScheduleArrowNext = ivScheduleArrowNext;
    this.ivSmb = ivSmb;
    this.ivSmbArrow = ivSmbArrow;
    this.ivSmbArrowNext = ivSmbArrowNext;
    this.ivTipIcon = ivTipIcon;
    this.ivWifi = ivWifi;
    this.ivWifiArrow = ivWifiArrow;
    this.ivWifiArrowNext = ivWifiArrowNext;
    this.ivZip = ivZip;
    this.ivZipArrow = ivZipArrow;
    this.ivZipArrowNext = ivZipArrowNext;
    this.nestedScrollView = nestedScrollView;
    this.tvApkDesc = tvApkDesc;
    this.tvApkTitle = tvApkTitle;
    this.tvAutoScrollDesc = tvAutoScrollDesc;
    this.tvAutoScrollTitle = tvAutoScrollTitle;
    this.tvBatteryDesc = tvBatteryDesc;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvDesc = tvDesc;
    this.tvScheduleDesc = tvScheduleDesc;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvSmbDesc = tvSmbDesc;
    this.tvSmbTitle = tvSmbTitle;
    this.tvTip = tvTip;
    this.tvWifiDesc = tvWifiDesc;
    this.tvWifiTitle = tvWifiTitle;
    this.tvZipDesc = tvZipDesc;
    this.tvZipTitle = tvZipTitle;
  }

  /**
   * Returns the NestedScrollView root, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false: the result's root
   * has no parent and gets no layout params from a container.
   */
  @NonNull
  public static FragmentConvenienceFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvenienceFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root;
    // attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_convenience_features, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly;
    // with false the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required child throws only after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; for example, binding a root that has all 46 ids but is a
   * plain FrameLayout passes every ConstraintLayout and ImageView lookup, then fails at the
   * NestedScrollView cast with ClassCastException instead of the NullPointerException used for
   * absent ids.
   */
  @NonNull
  public static FragmentConvenienceFeaturesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it names the view that was not found; every break
    // follows an assignment, which keeps id definitely assigned where the message is built.
    int id;
    // A break jumps past the return to the throw below; for example, with clTip absent the block
    // stops with id equal to R.id.clTip even if later views such as ivZip are absent too, so only
    // the first gap in check order is reported.
    missingId: {
      id = R.id.clApk;
      ConstraintLayout clApk = ViewBindings.findChildViewById(rootView, id);
      if (clApk == null) {
        break missingId;
      }

      id = R.id.clAutoScroll;
      ConstraintLayout clAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (clAutoScroll == null) {
        break missingId;
      }

      id = R.id.clBattery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.clSchedule;
      ConstraintLayout clSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clSchedule == null) {
        break missingId;
      }

      id = R.id.clSmb;
      ConstraintLayout clSmb = ViewBindings.findChildViewById(rootView, id);
      if (clSmb == null) {
        break missingId;
      }

      id = R.id.clTip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.clWifi;
      ConstraintLayout clWifi = ViewBindings.findChildViewById(rootView, id);
      if (clWifi == null) {
        break missingId;
      }

      id = R.id.clZip;
      ConstraintLayout clZip = ViewBindings.findChildViewById(rootView, id);
      if (clZip == null) {
        break missingId;
      }

      // Image lookups start only after all eight ConstraintLayouts were found.
      id = R.id.ivApk;
      ImageView ivApk = ViewBindings.findChildViewById(rootView, id);
      if (ivApk == null) {
        break missingId;
      }

      id = R.id.ivApkArrow;
      ImageView ivApkArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivApkArrow == null) {
        break missingId;
      }

      id = R.id.ivApkArrowNext;
      ImageView ivApkArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivApkArrowNext == null) {
        break missingId;
      }

      id = R.id.ivAutoScroll;
      ImageView ivAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoScroll == null) {
        break missingId;
      }

      id = R.id.ivAutoScrollArrow;
      ImageView ivAutoScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoScrollArrow == null) {
        break missingId;
      }

      id = R.id.ivAutoScrollArrowNext;
      ImageView ivAutoScrollArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoScrollArrowNext == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBatteryArrow;
      ImageView ivBatteryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryArrow == null) {
        break missingId;
      }

      id = R.id.ivBatteryArrowNext;
      ImageView ivBatteryArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryArrowNext == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ivScheduleArrow;
      ImageView ivScheduleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleArrow == null) {
        break missingId;
      }

      id = R.id.ivScheduleArrowNext;
      ImageView ivScheduleArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleArrowNext == null) {
        break missingId;
      }

      id = R.id.ivSmb;
      ImageView ivSmb = ViewBindings.findChildViewById(rootView, id);
      if (ivSmb == null) {
        break missingId;
      }

      id = R.id.ivSmbArrow;
      ImageView ivSmbArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSmbArrow == null) {
        break missingId;
      }

      id = R.id.ivSmbArrowNext;
      ImageView ivSmbArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSmbArrowNext == null) {
        break missingId;
      }

      id = R.id.ivTipIcon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ivWifiArrow;
      ImageView ivWifiArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiArrow == null) {
        break missingId;
      }

      id = R.id.ivWifiArrowNext;
      ImageView ivWifiArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiArrowNext == null) {
        break missingId;
      }

      id = R.id.ivZip;
      ImageView ivZip = ViewBindings.findChildViewById(rootView, id);
      if (ivZip == null) {
        break missingId;
      }

      id = R.id.ivZipArrow;
      ImageView ivZipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivZipArrow == null) {
        break missingId;
      }

      id = R.id.ivZipArrowNext;
      ImageView ivZipArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivZipArrowNext == null) {
        break missingId;
      }

      // The cast sits after the image lookups and before the text ones, so a root of the wrong
      // type with all cl and iv children present throws ClassCastException here, before any
      // TextView is checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // findChildViewById gives null for an absent id; a view with this id but another class makes
      // this assignment throw ClassCastException, which is not turned into the missing-view
      // message.
      id = R.id.tvApkDesc;
      TextView tvApkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvApkDesc == null) {
        break missingId;
      }

      id = R.id.tvApkTitle;
      TextView tvApkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApkTitle == null) {
        break missingId;
      }

      id = R.id.tvAutoScrollDesc;
      TextView tvAutoScrollDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScrollDesc == null) {
        break missingId;
      }

      id = R.id.tvAutoScrollTitle;
      TextView tvAutoScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScrollTitle == null) {
        break missingId;
      }

      id = R.id.tvBatteryDesc;
      TextView tvBatteryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDesc == null) {
        break missingId;
      }

      id = R.id.tvBatteryTitle;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      // tvDesc and tvTip are single views, not part of a Desc/Title pair, but go through the same
      // null check.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvScheduleDesc;
      TextView tvScheduleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDesc == null) {
        break missingId;
      }

      id = R.id.tvScheduleTitle;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tvSmbDesc;
      TextView tvSmbDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmbDesc == null) {
        break missingId;
      }

      id = R.id.tvSmbTitle;
      TextView tvSmbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmbTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWifiDesc;
      TextView tvWifiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiDesc == null) {
        break missingId;
      }

      id = R.id.tvWifiTitle;
      TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      id = R.id.tvZipDesc;
      TextView tvZipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZipDesc == null) {
        break missingId;
      }

      // Last of the 46 lookups; passing it means every required child was found.
      id = R.id.tvZipTitle;
      TextView tvZipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZipTitle == null) {
        break missingId;
      }

      // Casts rootView again; it already passed the identical cast at the nestedScrollView step,
      // so this cannot fail, and both root arguments are one object.
      return new FragmentConvenienceFeaturesBinding((NestedScrollView) rootView, clApk,
          clAutoScroll, clBattery, clSchedule, clSmb, clTip, clWifi, clZip, ivApk, ivApkArrow,
          ivApkArrowNext, ivAutoScroll, ivAutoScrollArrow, ivAutoScrollArrowNext, ivBattery,
          ivBatteryArrow, ivBatteryArrowNext, ivSchedule, ivScheduleArrow, ivScheduleArrowNext,
          ivSmb, ivSmbArrow, ivSmbArrowNext, ivTipIcon, ivWifi, ivWifiArrow, ivWifiArrowNext, ivZip,
          ivZipArrow, ivZipArrowNext, nestedScrollView, tvApkDesc, tvApkTitle, tvAutoScrollDesc,
          tvAutoScrollTitle, tvBatteryDesc, tvBatteryTitle, tvDesc, tvScheduleDesc,
          tvScheduleTitle, tvSmbDesc, tvSmbTitle, tvTip, tvWifiDesc, tvWifiTitle, tvZipDesc,
          tvZipTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
