/*
 * Gives typed access to 25 views of an inflated screen layout, so callers can use them without
 * looking them up by id. The two inflate overloads inflate the layout and pass its root to bind.
 * Callers with their own root can call bind directly. bind resolves each required view in a fixed
 * order and either returns a complete binding or throws NullPointerException naming the first id
 * it could not find. The resulting object is immutable and only holds those references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityMultiSystemInstallBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is returned by getRoot and is the search root for every
   * lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once in the constructor to the view found under the id of the
   * same name. None can be null after bind returns.
   */
  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final ConstraintLayout clContentCard;

  @NonNull
  public final ConstraintLayout clCopyTip;

  @NonNull
  public final ConstraintLayout clDeviceSelect;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivConfigDirChevron;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvConfigDirPath;

  @NonNull
  public final TextView tvDeviceLabel;

  @NonNull
  public final TextView tvFirstStatus;

  @NonNull
  public final TextView tvFirstStep;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvSecondStatus;

  @NonNull
  public final TextView tvSecondStep;

  @NonNull
  public final TextView tvSelectDevice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Declared as plain View, so bind accepts any view class under this id. The other fields require
   * their specific class.
   */
  @NonNull
  public final View viewHeaderBg;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityMultiSystemInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomAction, @NonNull ConstraintLayout clContentCard,
      @NonNull ConstraintLayout clCopyTip, @NonNull ConstraintLayout clDeviceSelect,
      @NonNull ConstraintLayout clTopBar, @NonNull ConstraintLayout clWarning,
      @NonNull ImageButton ivBack, @NonNull ImageView ivConfigDirChevron,
      @NonNull ImageView ivFolder, @NonNull ImageView ivPhone,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvConfigDirPath,
      @NonNull TextView tvDeviceLabel, @NonNull TextView tvFirstStatus,
      @NonNull TextView tvFirstStep, @NonNull TextView tvInfo, @NonNull TextView tvInstall,
      @NonNull TextView tvSecondStatus, @NonNull TextView tvSecondStep,
      @NonNull TextView tvSelectDevice, @NonNull TextView tvTitle, @NonNull TextView tvWarning,
      @NonNull View viewHeaderBg) {
    this.rootView = rootView;
    this.clBottomAction = clBottomAction;
    this.clContentCard = clContentCard;
    this.clCopyTip = clCopyTip;
    this.clDeviceSelect = clDeviceSelect;
    this.clTopBar = clTopBar;
    this.clWarning = clWarning;
    this.ivBack = ivBack;
    this.ivConfigDirChevron = ivConfigDirChevron;
    this.ivFolder = ivFolder;
    this.ivPhone = ivPhone;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvConfigDirPath = tvConfigDirPath;
    this.tvDeviceLabel = tvDeviceLabel;
    this.tvFirstStatus = tvFirstStatus;
    this.tvFirstStep = tvFirstStep;
    this.tvInfo = tvInfo;
    this.tvInstall = tvInstall;
    this.tvSecondStatus = tvSecondStatus;
    this.tvSecondStep = tvSecondStep;
    this.tvSelectDevice = tvSelectDevice;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.viewHeaderBg = viewHeaderBg;
  }

  /**
   * Returns the view originally given to bind, for use with setContentView or when adding the
   * layout to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityMultiSystemInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSystemInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing true would make LayoutInflater return the parent
    // rather than the layout's root, which is what bind requires.
    View root = inflater.inflate(R.layout.activity_multi_system_install, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it. The view
    // is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either resolves all 25 views and returns, or throws without creating an instance. There is no
   * partially bound result.
   */
  @NonNull
  public static ActivityMultiSystemInstallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block, which jumps past the return to the throw
    // below. Completing every check is the only path to the return.
    missingId: {
      // The id is recorded before each lookup so the exception can report the one that failed. The
      // order is fixed, so only the earliest missing view is named. For example, with clWarning
      // and tvInfo both absent, clWarning is reported.
      id = R.id.clBottomAction;
      // findChildViewById looks through rootView's children and their descendants, excluding
      // rootView itself, and yields null if none has this id.
      ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.clContentCard;
      ConstraintLayout clContentCard = ViewBindings.findChildViewById(rootView, id);
      if (clContentCard == null) {
        break missingId;
      }

      id = R.id.clCopyTip;
      ConstraintLayout clCopyTip = ViewBindings.findChildViewById(rootView, id);
      if (clCopyTip == null) {
        break missingId;
      }

      id = R.id.clDeviceSelect;
      ConstraintLayout clDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceSelect == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.clWarning;
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // The generic lookup result is cast to ImageButton on assignment. A different view class
      // under ivBack raises ClassCastException instead of the missing-view error.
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

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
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

      id = R.id.tvDeviceLabel;
      TextView tvDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstStatus;
      TextView tvFirstStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStatus == null) {
        break missingId;
      }

      id = R.id.tvFirstStep;
      TextView tvFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStep == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvSecondStatus;
      TextView tvSecondStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStatus == null) {
        break missingId;
      }

      id = R.id.tvSecondStep;
      TextView tvSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStep == null) {
        break missingId;
      }

      id = R.id.tvSelectDevice;
      TextView tvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDevice == null) {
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

      id = R.id.viewHeaderBg;
      View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      // Only reached when all 25 lookups return views. The cast requires the layout's top-level
      // view to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityMultiSystemInstallBinding((ConstraintLayout) rootView, clBottomAction,
          clContentCard, clCopyTip, clDeviceSelect, clTopBar, clWarning, ivBack, ivConfigDirChevron,
          ivFolder, ivPhone, navigationBar, nestedScrollView, statusBar, tvConfigDirPath,
          tvDeviceLabel, tvFirstStatus, tvFirstStep, tvInfo, tvInstall, tvSecondStatus,
          tvSecondStep, tvSelectDevice, tvTitle, tvWarning, viewHeaderBg);
    }
    // Converts the failing numeric id to its "package:id/entry" name, for example ending in
    // ":id/tvInstall", for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked. Binding a layout without one of these ids crashes the caller unless it catches
    // the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
