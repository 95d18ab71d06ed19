/*
 * Binds the ten child views of the dialog_smb_plugin_reinstall layout, plus its root, to typed
 * final fields. inflate creates the tree and passes its root to bind. bind checks each id in order
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first absent view.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogSmbPluginReinstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonGroup;

  @NonNull
  public final ConstraintLayout clCard;

  /**
   * Guidelines are ConstraintLayout helper views that draw nothing, but bind looks them up like
   * any other view. Removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; instances come only from bind, which passes every view after its null check.
   */
  private DialogSmbPluginReinstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonGroup, @NonNull ConstraintLayout clCard,
      @NonNull Guideline guideBottom, @NonNull Guideline guideTop, @NonNull ImageView ivIcon,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clButtonGroup = clButtonGroup;
    this.clCard = clCard;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmbPluginReinstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root, for example
    // in a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmbPluginReinstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching happens below, so the root handed
    // to bind is the layout's own top view either way. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_smb_plugin_reinstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmbPluginReinstallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Because id is set before each lookup, a break leaves it naming the first missing view. For
    // example, a missing guideTop exits with R.id.guideTop, after clButtonGroup, clCard and
    // guideBottom were found.
    missingId: {
      id = R.id.clButtonGroup;
      ConstraintLayout clButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonGroup == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new DialogSmbPluginReinstallBinding((ConstraintLayout) rootView, clButtonGroup, clCard,
          guideBottom, guideTop, ivIcon, tvCancel, tvConfirm, tvContent, tvTitle, viewLine);
    }
    // Turns the numeric id into its package:type/name form so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
