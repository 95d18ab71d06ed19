/*
 * Holds typed references to the views of the activity_multi_system_expand layout so callers can
 * reach each one through a field instead of repeated id lookups. Either inflate overload builds
 * the view tree from that layout, optionally adds it to a parent, and passes the root to bind.
 * bind resolves every required child id in a fixed order and calls the private constructor only
 * when all of them were found. Otherwise it throws, naming the first id it could not find.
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
 * Instances come only from bind, since the constructor is private. No reference is ever
 * reassigned, so each field points at the same view object for the life of the binding, even if
 * that view is later removed from its parent.
 */
public final class ActivityMultiSystemExpandBinding implements ViewBinding {
  /**
   * The same View object passed to bind, narrowed to ConstraintLayout; it is kept private and
   * handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is filled from a single findChildViewById call in bind and
   * stays final afterwards, so a caller can read it without a null check.
   */
  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clCloseSelinux;

  @NonNull
  public final ConstraintLayout clPathTip;

  @NonNull
  public final ConstraintLayout clSelinux;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clVirtualSdStatus;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flSelinuxIcon;

  @NonNull
  public final FrameLayout flVirtualSdIconBg;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivCloseSelinux;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final ImageView ivMountVirtualSdIcon;

  @NonNull
  public final ImageView ivUnmountVirtualSdIcon;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Typed as the project's NavigationHeightView, so bind succeeds only when the layout declares
   * that class, or a subclass of it, for this id.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same rule as navigationBar: the layout must declare StartusBarHeightView or a subclass for
   * this id, kept with its class name as spelled.
   */
  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * This is android.widget.Switch from the framework, so its checked-state and listener calls are
   * the ones it inherits from CompoundButton.
   */
  @NonNull
  public final Switch switchSelinux;

  @NonNull
  public final TextView tvCloseSelinuxDesc;

  @NonNull
  public final TextView tvCloseSelinuxTitle;

  @NonNull
  public final TextView tvMountSettings;

  /**
   * Held as a ConstraintLayout although its name starts with tv, so only ViewGroup and View
   * methods are available on it.
   */
  @NonNull
  public final ConstraintLayout tvMountVirtualSd;

  @NonNull
  public final TextView tvMountVirtualSdText;

  @NonNull
  public final TextView tvPathTipOne;

  @NonNull
  public final TextView tvPathTipOneIndex;

  @NonNull
  public final TextView tvPathTipTwo;

  @NonNull
  public final TextView tvPathTipTwoIndex;

  @NonNull
  public final TextView tvSelinuxStatus;

  @NonNull
  public final TextView tvSelinuxTitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvSummaryIndex;

  @NonNull
  public final TextView tvSummaryLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like tvMountVirtualSd, this is a ConstraintLayout despite its tv prefix.
   */
  @NonNull
  public final ConstraintLayout tvUnmountVirtualSd;

  @NonNull
  public final TextView tvUnmountVirtualSdText;

  @NonNull
  public final TextView tvVirtualSdBindPath;

  @NonNull
  public final TextView tvVirtualSdMountPath;

  @NonNull
  public final TextView tvVirtualSdStatusTag;

  @NonNull
  public final TextView tvVirtualSdStatusTitle;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View vMountSettingsLine;

  /**
   * Only bind calls this, after every lookup returned non-null. Many parameters share a type, so a
   * reordered argument at the call in bind would still compile yet bind a field to the wrong view.
   * The order here must match that call position for position.
   */
  private ActivityMultiSystemExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomActions, @NonNull ConstraintLayout clCloseSelinux,
      @NonNull ConstraintLayout clPathTip, @NonNull ConstraintLayout clSelinux,
      @NonNull ConstraintLayout clTopBar, @NonNull ConstraintLayout clVirtualSdStatus,
      @NonNull FrameLayout flAd, @NonNull FrameLayout flSelinuxIcon,
      @NonNull FrameLayout flVirtualSdIconBg, @NonNull ImageButton ivBack,
      @NonNull ImageView ivCloseSelinux, @NonNull ImageButton ivMore,
      @NonNull ImageView ivMountVirtualSdIcon, @NonNull ImageView ivUnmountVirtualSdIcon,
      @NonNull ImageView ivWarning, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
      @NonNull Switch switchSelinux, @NonNull TextView tvCloseSelinuxDesc,
      @NonNull TextView tvCloseSelinuxTitle, @NonNull TextView tvMountSettings,
      @NonNull ConstraintLayout tvMountVirtualSd, @NonNull TextView tvMountVirtualSdText,
      @NonNull TextView tvPathTipOne, @NonNull TextView tvPathTipOneIndex,
      @NonNull TextView tvPathTipTwo, @NonNull TextView tvPathTipTwoIndex,
      @NonNull TextView tvSelinuxStatus, @NonNull TextView tvSelinuxTitle,
      @NonNull TextView tvSummary, @NonNull TextView tvSummaryIndex,
      @NonNull TextView tvSummaryLabel, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout tvUnmountVirtualSd, @NonNull TextView tvUnmountVirtualSdText,
      @NonNull TextView tvVirtualSdBindPath, @NonNull TextView tvVirtualSdMountPath,
      @NonNull TextView tvVirtualSdStatusTag, @NonNull TextView tvVirtualSdStatusTitle,
      @NonNull View vMountSettingsLine) {
    // These lines only store references; no view is touched or configured, so building a binding
    // has no visible effect on the UI.
    this.rootView = rootView;
    this.clBottomActions = clBottomActions;
    this.clCloseSelinux = clCloseSelinux;
    this.clPathTip = clPathTip;
    this.clSelinux = clSelinux;
    this.clTopBar = clTopBar;
    this.clVirtualSdStatus = clVirtualSdStatus;
    this.flAd = flAd;
    this.flSelinuxIcon = flSelinuxIcon;
    this.flVirtualSdIconBg = flVirtualSdIconBg;
    this.ivBack = ivBack;
    this.ivCloseSelinux = ivCloseSelinux;
    this.ivMore = ivMore;
    this.ivMountVirtualSdIcon = ivMountVirtualSdIcon;
    this.ivUnmountVirtualSdIcon = ivUnmountVirtualSdIcon;
    this.ivWarning = ivWarning;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.switchSelinux = switchSelinux;
    this.tvCloseSelinuxDesc = tvCloseSelinuxDesc;
    this.tvCloseSelinuxTitle = tvCloseSelinuxTitle;
    this.tvMountSettings = tvMountSettings;
    this.tvMountVirtualSd = tvMountVirtualSd;
    this.tvMountVirtualSdText = tvMountVirtualSdText;
    this.tvPathTipOne = tvPathTipOne;
    this.tvPathTipOneIndex = tvPathTipOneIndex;
    this.tvPathTipTwo = tvPathTipTwo;
    this.tvPathTipTwoIndex = tvPathTipTwoIndex;
    this.tvSelinuxStatus = tvSelinuxStatus;
    this.tvSelinuxTitle = tvSelinuxTitle;
    this.tvSummary = tvSummary;
    this.tvSummaryIndex = tvSummaryIndex;
    this.tvSummaryLabel = tvSummaryLabel;
    this.tvTitle = tvTitle;
    this.tvUnmountVirtualSd = tvUnmountVirtualSd;
    this.tvUnmountVirtualSdText = tvUnmountVirtualSdText;
    this.tvVirtualSdBindPath = tvVirtualSdBindPath;
    this.tvVirtualSdMountPath = tvVirtualSdMountPath;
    this.tvVirtualSdStatusTag = tvVirtualSdStatusTag;
    this.tvVirtualSdStatusTitle = tvVirtualSdStatusTitle;
    this.vMountSettingsLine = vMountSettingsLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received rather than a new view, so repeated calls yield the same
    // instance.
    return rootView;
  }

  @NonNull
  public static ActivityMultiSystemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere. The caller has to place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSystemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params for that root, and attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_multi_system_expand, parent, false);
    if (attachToParent) {
      // Precondition: with attachToParent true, parent must be non-null. Otherwise this call
      // throws NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    // bind runs after the root was added, so when a view is missing the exception is thrown while
    // the root remains attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: child lookups start from it and it is cast to
   * ConstraintLayout at the end. A different tree fails either with the missing-view exception or
   * with ClassCastException.
   */
  @NonNull
  public static ActivityMultiSystemExpandBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labeled block lets every failed lookup leave by one break to the shared error path after
    // it, instead of each check building its own exception. The success path returns from inside
    // the block, so reaching the code after it always means a view was missing.
    missingId: {
      // id is written before each lookup so that, on break, it still holds the id that failed.
      // Swapping these two steps would report the previous view's id instead.
      id = R.id.clBottomActions;
      // findChildViewById returns a generic type, so a view of the wrong class under this id
      // throws ClassCastException at this assignment rather than producing the missing-view error.
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clCloseSelinux;
      ConstraintLayout clCloseSelinux = ViewBindings.findChildViewById(rootView, id);
      if (clCloseSelinux == null) {
        break missingId;
      }

      id = R.id.clPathTip;
      ConstraintLayout clPathTip = ViewBindings.findChildViewById(rootView, id);
      if (clPathTip == null) {
        break missingId;
      }

      id = R.id.clSelinux;
      ConstraintLayout clSelinux = ViewBindings.findChildViewById(rootView, id);
      if (clSelinux == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.clVirtualSdStatus;
      ConstraintLayout clVirtualSdStatus = ViewBindings.findChildViewById(rootView, id);
      if (clVirtualSdStatus == null) {
        break missingId;
      }

      // Checks run in declaration order and stop at the first null. For example, if both flAd and
      // tvTitle were absent, only flAd would be named in the exception.
      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.flSelinuxIcon;
      FrameLayout flSelinuxIcon = ViewBindings.findChildViewById(rootView, id);
      if (flSelinuxIcon == null) {
        break missingId;
      }

      id = R.id.flVirtualSdIconBg;
      FrameLayout flVirtualSdIconBg = ViewBindings.findChildViewById(rootView, id);
      if (flVirtualSdIconBg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseSelinux;
      ImageView ivCloseSelinux = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelinux == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMountVirtualSdIcon;
      ImageView ivMountVirtualSdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMountVirtualSdIcon == null) {
        break missingId;
      }

      id = R.id.ivUnmountVirtualSdIcon;
      ImageView ivUnmountVirtualSdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnmountVirtualSdIcon == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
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

      id = R.id.tvCloseSelinuxDesc;
      TextView tvCloseSelinuxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSelinuxDesc == null) {
        break missingId;
      }

      id = R.id.tvCloseSelinuxTitle;
      TextView tvCloseSelinuxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSelinuxTitle == null) {
        break missingId;
      }

      id = R.id.tvMountSettings;
      TextView tvMountSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMountSettings == null) {
        break missingId;
      }

      id = R.id.tvMountVirtualSd;
      ConstraintLayout tvMountVirtualSd = ViewBindings.findChildViewById(rootView, id);
      if (tvMountVirtualSd == null) {
        break missingId;
      }

      id = R.id.tvMountVirtualSdText;
      TextView tvMountVirtualSdText = ViewBindings.findChildViewById(rootView, id);
      if (tvMountVirtualSdText == null) {
        break missingId;
      }

      id = R.id.tvPathTipOne;
      TextView tvPathTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPathTipOne == null) {
        break missingId;
      }

      id = R.id.tvPathTipOneIndex;
      TextView tvPathTipOneIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPathTipOneIndex == null) {
        break missingId;
      }

      id = R.id.tvPathTipTwo;
      TextView tvPathTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPathTipTwo == null) {
        break missingId;
      }

      id = R.id.tvPathTipTwoIndex;
      TextView tvPathTipTwoIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPathTipTwoIndex == null) {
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

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvSummaryIndex;
      TextView tvSummaryIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryIndex == null) {
        break missingId;
      }

      id = R.id.tvSummaryLabel;
      TextView tvSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnmountVirtualSd;
      ConstraintLayout tvUnmountVirtualSd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnmountVirtualSd == null) {
        break missingId;
      }

      id = R.id.tvUnmountVirtualSdText;
      TextView tvUnmountVirtualSdText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnmountVirtualSdText == null) {
        break missingId;
      }

      id = R.id.tvVirtualSdBindPath;
      TextView tvVirtualSdBindPath = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualSdBindPath == null) {
        break missingId;
      }

      id = R.id.tvVirtualSdMountPath;
      TextView tvVirtualSdMountPath = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualSdMountPath == null) {
        break missingId;
      }

      id = R.id.tvVirtualSdStatusTag;
      TextView tvVirtualSdStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualSdStatusTag == null) {
        break missingId;
      }

      id = R.id.tvVirtualSdStatusTitle;
      TextView tvVirtualSdStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualSdStatusTitle == null) {
        break missingId;
      }

      // This is the last check; past it every local is non-null, which is what allows all the
      // constructor's fields to carry @NonNull.
      id = R.id.vMountSettingsLine;
      View vMountSettingsLine = ViewBindings.findChildViewById(rootView, id);
      if (vMountSettingsLine == null) {
        break missingId;
      }

      // The root's type is first checked here. A root that is not a ConstraintLayout passes every
      // child lookup above and then fails with ClassCastException instead of the missing-view
      // message.
      return new ActivityMultiSystemExpandBinding((ConstraintLayout) rootView, clBottomActions,
          clCloseSelinux, clPathTip, clSelinux, clTopBar, clVirtualSdStatus, flAd, flSelinuxIcon,
          flVirtualSdIconBg, ivBack, ivCloseSelinux, ivMore, ivMountVirtualSdIcon,
          ivUnmountVirtualSdIcon, ivWarning, navigationBar, nestedScrollView, statusBar,
          switchSelinux, tvCloseSelinuxDesc, tvCloseSelinuxTitle, tvMountSettings, tvMountVirtualSd,
          tvMountVirtualSdText, tvPathTipOne, tvPathTipOneIndex, tvPathTipTwo, tvPathTipTwoIndex,
          tvSelinuxStatus, tvSelinuxTitle, tvSummary, tvSummaryIndex, tvSummaryLabel, tvTitle,
          tvUnmountVirtualSd, tvUnmountVirtualSdText, tvVirtualSdBindPath, tvVirtualSdMountPath,
          tvVirtualSdStatusTag, tvVirtualSdStatusTitle, vMountSettingsLine);
    }
    // Reached only via a break, with id naming the first view not found. getResourceName turns it
    // into the package:type/entry form, so the message ends with something like id/flAd rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a mismatch between the supplied view tree and this class, not a null
    // argument. It can be avoided only by passing a tree that contains every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
