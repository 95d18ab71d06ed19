/*
 * Holds typed references to every required view of the dialog_switch_reboot_mode layout, so
 * callers can use fields instead of repeated lookups. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each child in a fixed order, then either calls
 * the private constructor with all of them or throws an exception naming the first id it could not
 * find. Every field is final and set once, so an instance never changes after it is built. getRoot
 * returns the ConstraintLayout root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogSwitchRebootModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonGroup;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clFastboot;

  @NonNull
  public final ConstraintLayout clFastbootd;

  @NonNull
  public final ConstraintLayout clRec;

  @NonNull
  public final ConstraintLayout clSystem;

  /**
   * Declared only as View, so any method of a more specific subclass needs a cast.
   */
  @NonNull
  public final View dividerFastboot;

  @NonNull
  public final View dividerRec;

  @NonNull
  public final View dividerSystem;

  /**
   * Guidelines are ConstraintLayout helpers that position other children. They are bound like any
   * other view, and bind fails if either one is missing.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivConfirmIcon;

  /**
   * The four rb fields are independent RadioButton references that nothing in this class links
   * together, so any one-of-four selection rule comes from the layout or the caller.
   */
  @NonNull
  public final RadioButton rbFastboot;

  @NonNull
  public final RadioButton rbFastbootd;

  @NonNull
  public final RadioButton rbRec;

  @NonNull
  public final RadioButton rbSystem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFastboot;

  @NonNull
  public final TextView tvFastbootd;

  @NonNull
  public final TextView tvRec;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private DialogSwitchRebootModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonGroup, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clFastboot, @NonNull ConstraintLayout clFastbootd,
      @NonNull ConstraintLayout clRec, @NonNull ConstraintLayout clSystem,
      @NonNull View dividerFastboot, @NonNull View dividerRec, @NonNull View dividerSystem,
      @NonNull Guideline guideBottom, @NonNull Guideline guideTop, @NonNull ImageView ivConfirmIcon,
      @NonNull RadioButton rbFastboot, @NonNull RadioButton rbFastbootd, @NonNull RadioButton rbRec,
      @NonNull RadioButton rbSystem, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvFastboot, @NonNull TextView tvFastbootd,
      @NonNull TextView tvRec, @NonNull TextView tvSystem, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clButtonGroup = clButtonGroup;
    this.clCard = clCard;
    this.clFastboot = clFastboot;
    this.clFastbootd = clFastbootd;
    this.clRec = clRec;
    this.clSystem = clSystem;
    this.dividerFastboot = dividerFastboot;
    this.dividerRec = dividerRec;
    this.dividerSystem = dividerSystem;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.ivConfirmIcon = ivConfirmIcon;
    this.rbFastboot = rbFastboot;
    this.rbFastbootd = rbFastbootd;
    this.rbRec = rbRec;
    this.rbSystem = rbSystem;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvFastboot = tvFastboot;
    this.tvFastbootd = tvFastbootd;
    this.tvRec = tvRec;
    this.tvSystem = tvSystem;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchRebootModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchRebootModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, when given, only supplies layout parameters during
    // inflation. Any attaching happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_switch_reboot_mode, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSwitchRebootModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path below, and id still holds the lookup that
    // failed. For example, if clFastboot is absent, clButtonGroup and clCard succeed, id is set to
    // R.id.clFastboot, the null check breaks, and the message names that id; later views are never
    // searched.
    missingId: {
      id = R.id.clButtonGroup;
      // findChildViewById searches the children of rootView, so the root's own id never satisfies
      // a lookup.
      ConstraintLayout clButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonGroup == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clFastboot;
      ConstraintLayout clFastboot = ViewBindings.findChildViewById(rootView, id);
      if (clFastboot == null) {
        break missingId;
      }

      id = R.id.clFastbootd;
      ConstraintLayout clFastbootd = ViewBindings.findChildViewById(rootView, id);
      if (clFastbootd == null) {
        break missingId;
      }

      id = R.id.clRec;
      ConstraintLayout clRec = ViewBindings.findChildViewById(rootView, id);
      if (clRec == null) {
        break missingId;
      }

      id = R.id.clSystem;
      ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.dividerFastboot;
      View dividerFastboot = ViewBindings.findChildViewById(rootView, id);
      if (dividerFastboot == null) {
        break missingId;
      }

      id = R.id.dividerRec;
      View dividerRec = ViewBindings.findChildViewById(rootView, id);
      if (dividerRec == null) {
        break missingId;
      }

      id = R.id.dividerSystem;
      View dividerSystem = ViewBindings.findChildViewById(rootView, id);
      if (dividerSystem == null) {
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

      id = R.id.ivConfirmIcon;
      ImageView ivConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmIcon == null) {
        break missingId;
      }

      id = R.id.rbFastboot;
      RadioButton rbFastboot = ViewBindings.findChildViewById(rootView, id);
      if (rbFastboot == null) {
        break missingId;
      }

      id = R.id.rbFastbootd;
      RadioButton rbFastbootd = ViewBindings.findChildViewById(rootView, id);
      if (rbFastbootd == null) {
        break missingId;
      }

      id = R.id.rbRec;
      RadioButton rbRec = ViewBindings.findChildViewById(rootView, id);
      if (rbRec == null) {
        break missingId;
      }

      id = R.id.rbSystem;
      RadioButton rbSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbSystem == null) {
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

      id = R.id.tvFastboot;
      TextView tvFastboot = ViewBindings.findChildViewById(rootView, id);
      if (tvFastboot == null) {
        break missingId;
      }

      id = R.id.tvFastbootd;
      TextView tvFastbootd = ViewBindings.findChildViewById(rootView, id);
      if (tvFastbootd == null) {
        break missingId;
      }

      id = R.id.tvRec;
      TextView tvRec = ViewBindings.findChildViewById(rootView, id);
      if (tvRec == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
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

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new DialogSwitchRebootModeBinding((ConstraintLayout) rootView, clButtonGroup, clCard,
          clFastboot, clFastbootd, clRec, clSystem, dividerFastboot, dividerRec, dividerSystem,
          guideBottom, guideTop, ivConfirmIcon, rbFastboot, rbFastbootd, rbRec, rbSystem, tvCancel,
          tvConfirm, tvContent, tvFastboot, tvFastbootd, tvRec, tvSystem, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // on its own if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
