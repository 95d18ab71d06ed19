/*
 * Maps the ten views of the dialog_custom_su layout, among them the etCommand text field and the
 * vDivider view, onto final fields of a single binding object. Callers either inflate the layout
 * or pass an existing root to bind. In both cases bind does all the lookups by id. If any view is
 * missing, bind throws before an object exists. On success it passes the ConstraintLayout root and
 * every child to the private constructor.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogCustomSuBinding implements ViewBinding {
  /**
   * The layout's ConstraintLayout root; getRoot is the only way to reach it, and it is what gets
   * shown or added to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etCommand;

  @NonNull
  public final ImageView ivInputIcon;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private DialogCustomSuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clInput,
      @NonNull EditText etCommand, @NonNull ImageView ivInputIcon, @NonNull ImageView ivTitleIcon,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clInput = clInput;
    this.etCommand = etCommand;
    this.ivInputIcon = ivInputIcon;
    this.ivTitleIcon = ivTitleIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, which is then handed to bind; the
    // parent contributes only layout params. If attachToParent is true, the parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_custom_su, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSuBinding bind(@NonNull View rootView) {
    // Any lookup that fails jumps out with its id for the error below.
    int id;
    missingId: {
      // Each lookup searches beneath rootView in field order; a single absent view makes the whole
      // bind fail.
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.etCommand;
      EditText etCommand = ViewBindings.findChildViewById(rootView, id);
      if (etCommand == null) {
        break missingId;
      }

      id = R.id.ivInputIcon;
      ImageView ivInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInputIcon == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogCustomSuBinding((ConstraintLayout) rootView, clCard, clInput, etCommand,
          ivInputIcon, ivTitleIcon, tvCancel, tvConfirm, tvDesc, tvTitle, vDivider);
    }
    // Runs only after a break, naming the view that failed; for example, a missing etCommand
    // reports com.example.ourom:id/etCommand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
