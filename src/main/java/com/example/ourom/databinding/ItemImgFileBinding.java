/*
 * Holds typed references to the eight views of the item_img_file layout, rooted in a
 * ConstraintLayout: a selection checkbox, a file icon, two LinearLayout groups and four text
 * views. inflate builds the tree and hands it to bind, which checks every child in a fixed order.
 * The private constructor stores each reference in a final field, so one instance always maps to
 * one inflated tree.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemImgFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox, icon and text fields are children found by id; each is guaranteed non-null once
   * bind returns.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llFileMeta;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvImgTag;

  private ItemImgFileBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivFileIcon, @NonNull LinearLayout llFileMeta,
      @NonNull LinearLayout llFileName, @NonNull TextView tvFileDate,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvImgTag) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivFileIcon = ivFileIcon;
    this.llFileMeta = llFileMeta;
    this.llFileName = llFileName;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvImgTag = tvImgTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens in the branch below, where
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_img_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is cbSelect, ivFileIcon, llFileMeta, llFileName, tvFileDate, tvFileName, tvFileSize,
    // tvImgTag. If the first six are found but tvFileSize is missing, id holds tvFileSize when the
    // break leaves the block, tvImgTag is never searched, and the message names tvFileSize.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.llFileMeta;
      LinearLayout llFileMeta = ViewBindings.findChildViewById(rootView, id);
      if (llFileMeta == null) {
        break missingId;
      }

      id = R.id.llFileName;
      LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvImgTag;
      TextView tvImgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTag == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; a root that is not a
      // ConstraintLayout still fails the cast with ClassCastException.
      return new ItemImgFileBinding((ConstraintLayout) rootView, cbSelect, ivFileIcon, llFileMeta,
          llFileName, tvFileDate, tvFileName, tvFileSize, tvImgTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
