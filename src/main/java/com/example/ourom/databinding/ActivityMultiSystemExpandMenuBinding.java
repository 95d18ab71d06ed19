/*
 * Wraps one inflated screen layout and hands out typed references to 22 of its views, so callers
 * do not look views up by id themselves. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind. bind
 * resolves every required view in a fixed order and builds the object only when all of them exist.
 * If any view is absent it throws NullPointerException naming the first missing id. After that the
 * instance only holds final references and has no other state.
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

public final class ActivityMultiSystemExpandMenuBinding implements ViewBinding {
  /**
   * Outermost view of the layout. getRoot returns it, and bind searches below it for every other
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found under the id of the same name. They are
   * final and non-null for the life of the binding, so callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout clOfficialRecPatch;

  @NonNull
  public final ConstraintLayout clThirdRecPatch;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clVirtualSd;

  @NonNull
  public final FrameLayout flOfficialRecPatchIcon;

  @NonNull
  public final FrameLayout flThirdRecPatchIcon;

  @NonNull
  public final FrameLayout flVirtualSdIcon;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivOfficialRecPatchArrow;

  @NonNull
  public final ImageView ivThirdRecPatchArrow;

  @NonNull
  public final ImageView ivVirtualSdArrow;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvOfficialRecPatchDesc;

  @NonNull
  public final TextView tvOfficialRecPatchTitle;

  @NonNull
  public final TextView tvPageDesc;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvThirdRecPatchDesc;

  @NonNull
  public final TextView tvThirdRecPatchTitle;

  @NonNull
  public final TextView tvVirtualSdDesc;

  @NonNull
  public final TextView tvVirtualSdTitle;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * was checked for null before it is stored.
   */
  private ActivityMultiSystemExpandMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOfficialRecPatch, @NonNull ConstraintLayout clThirdRecPatch,
      @NonNull ConstraintLayout clTopBar, @NonNull ConstraintLayout clVirtualSd,
      @NonNull FrameLayout flOfficialRecPatchIcon, @NonNull FrameLayout flThirdRecPatchIcon,
      @NonNull FrameLayout flVirtualSdIcon, @NonNull ImageButton ivBack,
      @NonNull ImageView ivOfficialRecPatchArrow, @NonNull ImageView ivThirdRecPatchArrow,
      @NonNull ImageView ivVirtualSdArrow, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvOfficialRecPatchDesc, @NonNull TextView tvOfficialRecPatchTitle,
      @NonNull TextView tvPageDesc, @NonNull TextView tvPageTitle,
      @NonNull TextView tvThirdRecPatchDesc, @NonNull TextView tvThirdRecPatchTitle,
      @NonNull TextView tvVirtualSdDesc, @NonNull TextView tvVirtualSdTitle) {
    this.rootView = rootView;
    this.clOfficialRecPatch = clOfficialRecPatch;
    this.clThirdRecPatch = clThirdRecPatch;
    this.clTopBar = clTopBar;
    this.clVirtualSd = clVirtualSd;
    this.flOfficialRecPatchIcon = flOfficialRecPatchIcon;
    this.flThirdRecPatchIcon = flThirdRecPatchIcon;
    this.flVirtualSdIcon = flVirtualSdIcon;
    this.ivBack = ivBack;
    this.ivOfficialRecPatchArrow = ivOfficialRecPatchArrow;
    this.ivThirdRecPatchArrow = ivThirdRecPatchArrow;
    this.ivVirtualSdArrow = ivVirtualSdArrow;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvOfficialRecPatchDesc = tvOfficialRecPatchDesc;
    this.tvOfficialRecPatchTitle = tvOfficialRecPatchTitle;
    this.tvPageDesc = tvPageDesc;
    this.tvPageTitle = tvPageTitle;
    this.tvThirdRecPatchDesc = tvThirdRecPatchDesc;
    this.tvThirdRecPatchTitle = tvThirdRecPatchTitle;
    this.tvVirtualSdDesc = tvVirtualSdDesc;
    this.tvVirtualSdTitle = tvVirtualSdTitle;
  }

  /**
   * Returns the same view that was passed to bind. Callers typically hand it to setContentView or
   * add it to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller attaches it.
   */
  @NonNull
  public static ActivityMultiSystemExpandMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSystemExpandMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_multi_system_expand_menu, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. Attaching happens before bind, so the view is already in the hierarchy if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partly filled binding: either all 22 views resolve or the
   * method throws, and no instance escapes.
   */
  @NonNull
  public static ActivityMultiSystemExpandMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it. Control
    // then reaches the throw after the block. The only way to leave the block normally is the
    // return.
    missingId: {
      // The id is stored before every lookup, so after a break it still holds the id that failed.
      // The checks run in this fixed order, so only the first missing view is reported. For
      // example, if both clThirdRecPatch and ivBack are absent, the message names clThirdRecPatch.
      id = R.id.clOfficialRecPatch;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view carries the id.
      ConstraintLayout clOfficialRecPatch = ViewBindings.findChildViewById(rootView, id);
      if (clOfficialRecPatch == null) {
        break missingId;
      }

      id = R.id.clThirdRecPatch;
      ConstraintLayout clThirdRecPatch = ViewBindings.findChildViewById(rootView, id);
      if (clThirdRecPatch == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.clVirtualSd;
      ConstraintLayout clVirtualSd = ViewBindings.findChildViewById(rootView, id);
      if (clVirtualSd == null) {
        break missingId;
      }

      id = R.id.flOfficialRecPatchIcon;
      FrameLayout flOfficialRecPatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (flOfficialRecPatchIcon == null) {
        break missingId;
      }

      id = R.id.flThirdRecPatchIcon;
      FrameLayout flThirdRecPatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (flThirdRecPatchIcon == null) {
        break missingId;
      }

      id = R.id.flVirtualSdIcon;
      FrameLayout flVirtualSdIcon = ViewBindings.findChildViewById(rootView, id);
      if (flVirtualSdIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // The lookup's generic result is cast to the declared type on assignment. A view of another
      // class under this id therefore fails with ClassCastException here rather than taking the
      // missing-view path.
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOfficialRecPatchArrow;
      ImageView ivOfficialRecPatchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRecPatchArrow == null) {
        break missingId;
      }

      id = R.id.ivThirdRecPatchArrow;
      ImageView ivThirdRecPatchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdRecPatchArrow == null) {
        break missingId;
      }

      id = R.id.ivVirtualSdArrow;
      ImageView ivVirtualSdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualSdArrow == null) {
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

      id = R.id.tvOfficialRecPatchDesc;
      TextView tvOfficialRecPatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialRecPatchDesc == null) {
        break missingId;
      }

      id = R.id.tvOfficialRecPatchTitle;
      TextView tvOfficialRecPatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialRecPatchTitle == null) {
        break missingId;
      }

      id = R.id.tvPageDesc;
      TextView tvPageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPageDesc == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdRecPatchDesc;
      TextView tvThirdRecPatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdRecPatchDesc == null) {
        break missingId;
      }

      id = R.id.tvThirdRecPatchTitle;
      TextView tvThirdRecPatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdRecPatchTitle == null) {
        break missingId;
      }

      id = R.id.tvVirtualSdDesc;
      TextView tvVirtualSdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualSdDesc == null) {
        break missingId;
      }

      id = R.id.tvVirtualSdTitle;
      TextView tvVirtualSdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualSdTitle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast requires the layout's outermost view
      // to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityMultiSystemExpandMenuBinding((ConstraintLayout) rootView,
          clOfficialRecPatch, clThirdRecPatch, clTopBar, clVirtualSd, flOfficialRecPatchIcon,
          flThirdRecPatchIcon, flVirtualSdIcon, ivBack, ivOfficialRecPatchArrow,
          ivThirdRecPatchArrow, ivVirtualSdArrow, navigationBar, nestedScrollView, statusBar,
          tvOfficialRecPatchDesc, tvOfficialRecPatchTitle, tvPageDesc, tvPageTitle,
          tvThirdRecPatchDesc, tvThirdRecPatchTitle, tvVirtualSdDesc, tvVirtualSdTitle);
    }
    // getResourceName turns the numeric id into its readable "package:id/entry" form, for example
    // ending in ":id/ivBack", so the error names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception. A caller that binds a layout lacking any of these ids crashes unless it
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
