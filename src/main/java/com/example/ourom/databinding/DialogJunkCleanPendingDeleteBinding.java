package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogJunkCleanPendingDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonGroup;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivFlowerLeft;

  @NonNull
  public final ImageView ivFlowerRight;

  @NonNull
  public final ImageView ivLeaf;

  /**
   * Only the reference is held here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPendingDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.vTitleLine passes bind; the same goes for
   * vTitleLineBg.
   */
  @NonNull
  public final View vTitleLine;

  @NonNull
  public final View vTitleLineBg;

  /**
   * Called only from bind once all lookups succeed, so every field is non-null and fixed for the
   * binding's life.
   */
  private DialogJunkCleanPendingDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonGroup, @NonNull ConstraintLayout clCard,
      @NonNull ImageView ivFlowerLeft, @NonNull ImageView ivFlowerRight, @NonNull ImageView ivLeaf,
      @NonNull RecyclerView rvPendingDelete, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTitle, @NonNull View vTitleLine, @NonNull View vTitleLineBg) {
    this.rootView = rootView;
    this.clButtonGroup = clButtonGroup;
    this.clCard = clCard;
    this.ivFlowerLeft = ivFlowerLeft;
    this.ivFlowerRight = ivFlowerRight;
    this.ivLeaf = ivLeaf;
    this.rvPendingDelete = rvPendingDelete;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.vTitleLine = vTitleLine;
    this.vTitleLineBg = vTitleLineBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJunkCleanPendingDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes get no LayoutParams until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJunkCleanPendingDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching LayoutParams. attachToRoot false
    // makes it return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_junk_clean_pending_delete, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJunkCleanPendingDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first absent view; lookups after
    // it never run.
    missingId: {
      id = R.id.clButtonGroup;
      // findChildViewById looks through the children of rootView and their descendants, never
      // rootView itself.
      ConstraintLayout clButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonGroup == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.ivFlowerLeft;
      ImageView ivFlowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerLeft == null) {
        break missingId;
      }

      id = R.id.ivFlowerRight;
      ImageView ivFlowerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerRight == null) {
        break missingId;
      }

      id = R.id.ivLeaf;
      ImageView ivLeaf = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaf == null) {
        break missingId;
      }

      id = R.id.rvPendingDelete;
      RecyclerView rvPendingDelete = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTitleLine;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.vTitleLineBg;
      View vTitleLineBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLineBg == null) {
        break missingId;
      }

      // Casting the root comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all thirteen children were found.
      return new DialogJunkCleanPendingDeleteBinding((ConstraintLayout) rootView, clButtonGroup,
          clCard, ivFlowerLeft, ivFlowerRight, ivLeaf, rvPendingDelete, tvCancel, tvConfirm,
          tvCount, tvSelectAll, tvTitle, vTitleLine, vTitleLineBg);
    }
    // Reached only by break. Example: clButtonGroup through rvPendingDelete are found and tvCancel
    // is not, so id is R.id.tvCancel and the message ends with its full name, such as
    // <package>:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
