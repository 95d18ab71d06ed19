/*
 * Gives typed access to the thirteen views of the dialog_backup_confirm layout: two check boxes, a
 * radio group with two radio buttons, two guidelines, two linear layouts and four text views.
 * Inflation and binding are split. Either inflate method creates the tree under a ConstraintLayout
 * root and then calls bind. bind resolves each view by id in a fixed order and stops at the first
 * that cannot be found. The object it returns holds the root privately and each child in a public
 * final field, so the references stay fixed for the life of the binding.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogBackupConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCompress;

  @NonNull
  public final CheckBox cbComputeMd5;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCompressType;

  @NonNull
  public final RadioButton rbZip;

  @NonNull
  public final RadioButton rbZstd;

  @NonNull
  public final RadioGroup rgCompressType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind stays the only way in; it receives views that bind has already checked
   * for null.
   */
  private DialogBackupConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCompress, @NonNull CheckBox cbComputeMd5, @NonNull Guideline guideBottom,
      @NonNull Guideline guideTop, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCompressType, @NonNull RadioButton rbZip,
      @NonNull RadioButton rbZstd, @NonNull RadioGroup rgCompressType, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCompress = cbCompress;
    this.cbComputeMd5 = cbComputeMd5;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.llCard = llCard;
    this.llCompressType = llCompressType;
    this.rbZip = rbZip;
    this.rbZstd = rbZstd;
    this.rgCompressType = rgCompressType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself rather than the parent, which
    // bind needs. The parent, if any, is used only to generate layout params. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_backup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupConfirmBinding bind(@NonNull View rootView) {
    // Any lookup that fails jumps out with its id for the error below.
    int id;
    missingId: {
      // Checks start here and follow the field order; the two Guideline helpers are looked up like
      // any other view, so a layout without them also fails to bind.
      id = R.id.cbCompress;
      CheckBox cbCompress = ViewBindings.findChildViewById(rootView, id);
      if (cbCompress == null) {
        break missingId;
      }

      id = R.id.cbComputeMd5;
      CheckBox cbComputeMd5 = ViewBindings.findChildViewById(rootView, id);
      if (cbComputeMd5 == null) {
        break missingId;
      }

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

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llCompressType;
      LinearLayout llCompressType = ViewBindings.findChildViewById(rootView, id);
      if (llCompressType == null) {
        break missingId;
      }

      id = R.id.rbZip;
      RadioButton rbZip = ViewBindings.findChildViewById(rootView, id);
      if (rbZip == null) {
        break missingId;
      }

      id = R.id.rbZstd;
      RadioButton rbZstd = ViewBindings.findChildViewById(rootView, id);
      if (rbZstd == null) {
        break missingId;
      }

      id = R.id.rgCompressType;
      RadioGroup rgCompressType = ViewBindings.findChildViewById(rootView, id);
      if (rgCompressType == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; bind does not check the type
      // first, so a different root throws ClassCastException rather than the NullPointerException
      // below.
      return new DialogBackupConfirmBinding((ConstraintLayout) rootView, cbCompress, cbComputeMd5,
          guideBottom, guideTop, llCard, llCompressType, rbZip, rbZstd, rgCompressType, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    // Only a failed lookup reaches this point. getResourceName turns the numeric id left over from
    // that lookup into a readable package:type/entry name. For example, a missing tvContent
    // produces "Missing required view with ID: com.example.ourom:id/tvContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
