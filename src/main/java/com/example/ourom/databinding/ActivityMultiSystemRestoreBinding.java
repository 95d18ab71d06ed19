/*
 * Gives typed access to the twenty views of the activity_multi_system_restore layout. Both inflate
 * methods end in bind. bind finds each view under the root by id in a fixed order and hands the
 * full set to the private constructor, so an instance exists only when every view was found.
 * Fields are final and set once, and the binding keeps no other state. A missing view aborts with
 * a NullPointerException naming the first absent id, and the root itself must be a
 * ConstraintLayout for the cast in bind to succeed.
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

public final class ActivityMultiSystemRestoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is the same object that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final ConstraintLayout clCopyTip;

  @NonNull
  public final ConstraintLayout clNoticeCard;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivConfigDirChevron;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivRestoreDone;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvConfigDirPath;

  @NonNull
  public final TextView tvRestoreStatus;

  @NonNull
  public final TextView tvRestoreSystem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Typed as plain View, so callers can use only the base View methods on it without a cast.
   */
  @NonNull
  public final View viewNoticeDivider;

  @NonNull
  public final View viewRestoreStatusLine;

  /**
   * Private so that bind, which has already checked every view for null, is the only caller;
   * arguments are stored as given.
   */
  private ActivityMultiSystemRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomAction, @NonNull ConstraintLayout clCopyTip,
      @NonNull ConstraintLayout clNoticeCard, @NonNull ConstraintLayout clTopBar,
      @NonNull FrameLayout flAd, @NonNull ImageButton ivBack,
      @NonNull ImageView ivConfigDirChevron, @NonNull ImageView ivFolder,
      @NonNull ImageView ivRestoreDone, @NonNull ImageView ivWarning,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvConfigDirPath,
      @NonNull TextView tvRestoreStatus, @NonNull TextView tvRestoreSystem,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning, @NonNull View viewNoticeDivider,
      @NonNull View viewRestoreStatusLine) {
    this.rootView = rootView;
    this.clBottomAction = clBottomAction;
    this.clCopyTip = clCopyTip;
    this.clNoticeCard = clNoticeCard;
    this.clTopBar = clTopBar;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivConfigDirChevron = ivConfigDirChevron;
    this.ivFolder = ivFolder;
    this.ivRestoreDone = ivRestoreDone;
    this.ivWarning = ivWarning;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvConfigDirPath = tvConfigDirPath;
    this.tvRestoreStatus = tvRestoreStatus;
    this.tvRestoreSystem = tvRestoreSystem;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.viewNoticeDivider = viewNoticeDivider;
    this.viewRestoreStatusLine = viewRestoreStatusLine;
  }

  /**
   * Returns the root view, which a host would typically use as its content view; the child fields
   * all lie beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSystemRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSystemRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only shapes the root's layout params,
    // and the root is added to parent afterwards when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_multi_system_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSystemRestoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block acts as an early exit: any break skips the constructor call and falls
    // through to the error after the block, with id set to the view that was not found.
    missingId: {
      // Order matters only for the error: if clBottomAction and tvWarning were both absent, the
      // exception names clBottomAction because it is checked first.
      id = R.id.clBottomAction;
      ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.clCopyTip;
      ConstraintLayout clCopyTip = ViewBindings.findChildViewById(rootView, id);
      if (clCopyTip == null) {
        break missingId;
      }

      id = R.id.clNoticeCard;
      ConstraintLayout clNoticeCard = ViewBindings.findChildViewById(rootView, id);
      if (clNoticeCard == null) {
        break missingId;
      }

      // clTopBar, ivBack, navigationBar, statusBar and tvTitle are ids this layout shares with the
      // resource screen's binding. Each binding searches only under its own root, so the shared
      // names do not clash.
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

      id = R.id.ivConfigDirChevron;
      ImageView ivConfigDirChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigDirChevron == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivRestoreDone;
      ImageView ivRestoreDone = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoreDone == null) {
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

      id = R.id.tvConfigDirPath;
      TextView tvConfigDirPath = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigDirPath == null) {
        break missingId;
      }

      id = R.id.tvRestoreStatus;
      TextView tvRestoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreStatus == null) {
        break missingId;
      }

      id = R.id.tvRestoreSystem;
      TextView tvRestoreSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreSystem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.viewNoticeDivider;
      View viewNoticeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNoticeDivider == null) {
        break missingId;
      }

      id = R.id.viewRestoreStatusLine;
      View viewRestoreStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRestoreStatusLine == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned a view. The cast requires the bound root to
      // be a ConstraintLayout and throws otherwise.
      return new ActivityMultiSystemRestoreBinding((ConstraintLayout) rootView, clBottomAction,
          clCopyTip, clNoticeCard, clTopBar, flAd, ivBack, ivConfigDirChevron, ivFolder,
          ivRestoreDone, ivWarning, navigationBar, nestedScrollView, statusBar, tvConfigDirPath,
          tvRestoreStatus, tvRestoreSystem, tvTitle, tvWarning, viewNoticeDivider,
          viewRestoreStatusLine);
    }
    // getResourceName gives the full name of the missing id, such as one ending in id/tvWarning,
    // so the message points at the exact layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
