/*
 * Binds the views of the dialog_sakusei_success layout to typed final fields so callers can use
 * them without their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up sixteen child views by id in a fixed order and hands them, with the root, to
 * the private constructor. The first id that finds no view stops the lookup and raises a
 * NullPointerException that names it, so an instance exists only when every field holds a view.
 * The binding keeps no state beyond these references, and none of them can be reassigned.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class DialogSakuseiSuccessBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind. It is private and is read through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonArea;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivHero;

  @NonNull
  public final LinearLayout llGeneratedFile;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final LinearLayout tvConfirm;

  @NonNull
  public final TextView tvConfirmText;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSaveDir;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final View vButtonDivider;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already checked for null.
   */
  private DialogSakuseiSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonArea, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivClose,
      @NonNull ImageView ivHero, @NonNull LinearLayout llGeneratedFile,
      @NonNull LinearLayout llNotice, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nsvContent, @NonNull StartusBarHeightView statusBar,
      @NonNull LinearLayout tvConfirm, @NonNull TextView tvConfirmText,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvSaveDir,
      @NonNull TextView tvSuccessTitle, @NonNull View vButtonDivider) {
    this.rootView = rootView;
    this.clButtonArea = clButtonArea;
    this.clCard = clCard;
    this.clTopBar = clTopBar;
    this.ivClose = ivClose;
    this.ivHero = ivHero;
    this.llGeneratedFile = llGeneratedFile;
    this.llNotice = llNotice;
    this.navigationBar = navigationBar;
    this.nsvContent = nsvContent;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
    this.tvConfirmText = tvConfirmText;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSaveDir = tvSaveDir;
    this.tvSuccessTitle = tvSuccessTitle;
    this.vButtonDivider = vButtonDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was inflated or passed to bind. Adding it to a window or dialog shows
    // every bound child with it.
    return rootView;
  }

  @NonNull
  public static DialogSakuseiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams and the root
    // is attached nowhere. The caller must add it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSakuseiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that fit it, while false stops the
    // inflater from attaching the root. Attaching is done by hand below, so bind gets the layout's
    // own root in both cases rather than the parent.
    View root = inflater.inflate(R.layout.dialog_sakusei_success, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSakuseiSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Each step sets id before its lookup, so at a break id holds the first view that was not
    // found and later ids go unchecked. Example: if clTopBar is absent, the block exits with id
    // equal to R.id.clTopBar, after clButtonArea and clCard were found.
    missingId: {
      id = R.id.clButtonArea;
      ConstraintLayout clButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (clButtonArea == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHero;
      ImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.llGeneratedFile;
      LinearLayout llGeneratedFile = ViewBindings.findChildViewById(rootView, id);
      if (llGeneratedFile == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      LinearLayout tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmText;
      TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvSaveDir;
      TextView tvSaveDir = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDir == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.vButtonDivider;
      View vButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (vButtonDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The cast requires the layout's top
      // view to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogSakuseiSuccessBinding((ConstraintLayout) rootView, clButtonArea, clCard,
          clTopBar, ivClose, ivHero, llGeneratedFile, llNotice, navigationBar, nsvContent,
          statusBar, tvConfirm, tvConfirmText, tvDialogTitle, tvSaveDir, tvSuccessTitle,
          vButtonDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, such
    // as com.example.ourom:id/ivHero.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
