/*
 * Exposes the nine views of the dialog_cpu_core_select layout, including the rvCores recycler view
 * and two guidelines, as fields of one object. inflate builds the tree and calls bind, which finds
 * each view by id beneath the root. The first view bind cannot find ends the search and raises an
 * exception naming its id. Only a binding whose every field is filled is ever constructed.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogCpuCoreSelectBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the tree; getRoot returns it so a caller can show or attach the whole
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final RecyclerView rvCores;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as its single caller, so every field is a view found in the same tree.
   */
  private DialogCpuCoreSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBottom, @NonNull Guideline guideTop, @NonNull ImageView ivChip,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCard, @NonNull RecyclerView rvCores,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.ivChip = ivChip;
    this.ivClose = ivClose;
    this.llCard = llCard;
    this.rvCores = rvCores;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpuCoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpuCoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView below. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_cpu_core_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpuCoreSelectBinding bind(@NonNull View rootView) {
    // Any lookup that fails jumps out with its id for the error below.
    int id;
    missingId: {
      // Searches run in field order beneath rootView; stopping at the first miss means the
      // exception always names the earliest absent view.
      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideTop;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.ivChip;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.rvCores;
      RecyclerView rvCores = ViewBindings.findChildViewById(rootView, id);
      if (rvCores == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogCpuCoreSelectBinding((ConstraintLayout) rootView, guideBottom, guideTop,
          ivChip, ivClose, llCard, rvCores, tvCancel, tvConfirm, tvTitle);
    }
    // id holds the failed lookup; its resource name, for example com.example.ourom:id/rvCores,
    // completes the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
