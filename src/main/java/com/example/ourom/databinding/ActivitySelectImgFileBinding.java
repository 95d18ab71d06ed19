/*
 * Binds nineteen views of the activity_select_img_file layout, from a check box and several bars
 * to a RecyclerView and text views, into one object with a typed final field for each. Either
 * inflate method produces the tree and hands it to bind, or a caller with an existing tree calls
 * bind itself. bind searches for each view in field order and builds the object only when none is
 * missing. Otherwise it throws with the resource name of the first absent id. Each call to bind
 * searches the given tree afresh, and the instances share nothing.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Construction goes only through bind, since the constructor is private.
 */
public final class ActivitySelectImgFileBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once from a successful lookup in bind and never null
   * afterwards; the final modifier stops the reference from being swapped later.
   */
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clParentDir;

  @NonNull
  public final ConstraintLayout clPathBar;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivParentDirIcon;

  @NonNull
  public final ImageView ivPathChevron;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvCurrentPath;

  @NonNull
  public final TextView tvDeselectAll;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the references bind has already checked, in the same order as its parameters; it does
   * no lookups of its own.
   */
  private ActivitySelectImgFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ConstraintLayout clBottomBar,
      @NonNull ConstraintLayout clParentDir, @NonNull ConstraintLayout clPathBar,
      @NonNull ConstraintLayout clSelectAll, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageButton ivBack, @NonNull ImageView ivParentDirIcon,
      @NonNull ImageView ivPathChevron, @NonNull NavigationHeightView navigationBar,
      @NonNull RecyclerView rvFileList, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvCurrentPath, @NonNull TextView tvDeselectAll, @NonNull TextView tvEmpty,
      @NonNull TextView tvNextStep, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectedInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.clBottomBar = clBottomBar;
    this.clParentDir = clParentDir;
    this.clPathBar = clPathBar;
    this.clSelectAll = clSelectAll;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivParentDirIcon = ivParentDirIcon;
    this.ivPathChevron = ivPathChevron;
    this.navigationBar = navigationBar;
    this.rvFileList = rvFileList;
    this.statusBar = statusBar;
    this.tvCurrentPath = tvCurrentPath;
    this.tvDeselectAll = tvDeselectAll;
    this.tvEmpty = tvEmpty;
    this.tvNextStep = tvNextStep;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedInfo = tvSelectedInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImgFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImgFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachToRoot stays false so the returned view is
    // the inflated root, and attaching, if asked for, happens next by hand.
    View root = inflater.inflate(R.layout.activity_select_img_file, parent, false);
    // A true attachToParent with a null parent fails at this addView call, so the two arguments
    // must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows inflation directly, so an inflated tree missing any required view is never
    // returned to the caller.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectImgFileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The first failed lookup breaks out with id still set to it, and the remaining lookups are
    // skipped. For example, if tvEmpty (the fifteenth) is absent, the fourteen before it have been
    // found and the four after it are never searched.
    missingId: {
      id = R.id.cbSelectAll;
      // If the id occurs more than once in the tree, the first match found among the root's
      // children, in child order, is the one bound.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.clParentDir;
      ConstraintLayout clParentDir = ViewBindings.findChildViewById(rootView, id);
      if (clParentDir == null) {
        break missingId;
      }

      id = R.id.clPathBar;
      ConstraintLayout clPathBar = ViewBindings.findChildViewById(rootView, id);
      if (clPathBar == null) {
        break missingId;
      }

      id = R.id.clSelectAll;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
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

      id = R.id.ivParentDirIcon;
      ImageView ivParentDirIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParentDirIcon == null) {
        break missingId;
      }

      id = R.id.ivPathChevron;
      ImageView ivPathChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivPathChevron == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPath;
      TextView tvCurrentPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPath == null) {
        break missingId;
      }

      id = R.id.tvDeselectAll;
      TextView tvDeselectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeselectAll == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectedInfo;
      TextView tvSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySelectImgFileBinding((ConstraintLayout) rootView, cbSelectAll,
          clBottomBar, clParentDir, clPathBar, clSelectAll, clTopBar, ivBack, ivParentDirIcon,
          ivPathChevron, navigationBar, rvFileList, statusBar, tvCurrentPath, tvDeselectAll,
          tvEmpty, tvNextStep, tvSelectAll, tvSelectedInfo, tvTitle);
    }
    // Turns the failing numeric id back into its package:type/entry name, so the message
    // identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
