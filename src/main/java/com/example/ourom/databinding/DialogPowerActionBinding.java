/*
 * Binds the views of the dialog_power_action layout to typed, final fields so callers can reach
 * each child without their own findViewById calls. Either inflate overload builds the layout from
 * R.layout.dialog_power_action and hands its root to bind. bind looks up all forty child ids in a
 * fixed order and only then calls the private constructor. If any id has no view, bind throws
 * instead of returning a partly filled object, so every field of an instance is set. The root is
 * held separately and is returned through getRoot.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Final, with a private constructor, so instances come only from bind. Because it implements
 * ViewBinding, code holding any ViewBinding can still reach the root through getRoot.
 */
public final class DialogPowerActionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View object that was passed to
   * bind, cast to ConstraintLayout, and it is not one of the forty public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor, so a binding keeps pointing
   * at the views found at bind time. Replacing a view in the hierarchy later does not update these
   * fields.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * clEdl through clRecovery form six parallel sets named Edl, Fastboot, Fastbootd, PowerOff,
   * Reboot and Recovery, matched by the ivX, ivXArrow, tvXTitle and tvXDesc fields below. Adding a
   * seventh set needs its fields, constructor parameters, assignments and lookups in bind.
   */
  @NonNull
  public final ConstraintLayout clEdl;

  @NonNull
  public final ConstraintLayout clFastboot;

  @NonNull
  public final ConstraintLayout clFastbootd;

  @NonNull
  public final ConstraintLayout clPowerOff;

  @NonNull
  public final ConstraintLayout clReboot;

  @NonNull
  public final ConstraintLayout clRecovery;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdl;

  @NonNull
  public final ImageView ivEdlArrow;

  @NonNull
  public final ImageView ivFastboot;

  @NonNull
  public final ImageView ivFastbootArrow;

  @NonNull
  public final ImageView ivFastbootd;

  @NonNull
  public final ImageView ivFastbootdArrow;

  @NonNull
  public final ImageView ivPowerOff;

  @NonNull
  public final ImageView ivPowerOffArrow;

  @NonNull
  public final ImageView ivReboot;

  @NonNull
  public final ImageView ivRebootArrow;

  @NonNull
  public final ImageView ivRecovery;

  @NonNull
  public final ImageView ivRecoveryArrow;

  @NonNull
  public final LinearLayout llBootList;

  @NonNull
  public final LinearLayout llBootSection;

  @NonNull
  public final LinearLayout llPowerList;

  @NonNull
  public final LinearLayout llPowerSection;

  /**
   * Typed as the androidx NestedScrollView, so the layout must use that class, or a subclass, for
   * this id.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvEdlDesc;

  @NonNull
  public final TextView tvEdlTitle;

  @NonNull
  public final TextView tvFastbootDesc;

  @NonNull
  public final TextView tvFastbootTitle;

  @NonNull
  public final TextView tvFastbootdDesc;

  @NonNull
  public final TextView tvFastbootdTitle;

  @NonNull
  public final TextView tvPowerOffDesc;

  @NonNull
  public final TextView tvPowerOffTitle;

  @NonNull
  public final TextView tvRebootDesc;

  @NonNull
  public final TextView tvRebootTitle;

  @NonNull
  public final TextView tvRecoveryDesc;

  @NonNull
  public final TextView tvRecoveryTitle;

  /**
   * tvTitle is the last lookup in bind, so it is checked only after the other thirty-nine have
   * been found.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every argument for null. Many parameters share a type
   * (eight ConstraintLayouts, thirteen ImageViews and thirteen TextViews besides the root), so
   * this order must match the call in bind exactly. Swapping two arguments of the same type still
   * compiles but binds the wrong views.
   */
  private DialogPowerActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clEdl, @NonNull ConstraintLayout clFastboot,
      @NonNull ConstraintLayout clFastbootd, @NonNull ConstraintLayout clPowerOff,
      @NonNull ConstraintLayout clReboot, @NonNull ConstraintLayout clRecovery,
      @NonNull FrameLayout flClose, @NonNull ImageView ivClose, @NonNull ImageView ivEdl,
      @NonNull ImageView ivEdlArrow, @NonNull ImageView ivFastboot,
      @NonNull ImageView ivFastbootArrow, @NonNull ImageView ivFastbootd,
      @NonNull ImageView ivFastbootdArrow, @NonNull ImageView ivPowerOff,
      @NonNull ImageView ivPowerOffArrow, @NonNull ImageView ivReboot,
      @NonNull ImageView ivRebootArrow, @NonNull ImageView ivRecovery,
      @NonNull ImageView ivRecoveryArrow, @NonNull LinearLayout llBootList,
      @NonNull LinearLayout llBootSection, @NonNull LinearLayout llPowerList,
      @NonNull LinearLayout llPowerSection, @NonNull NestedScrollView nsvContent,
      @NonNull TextView tvEdlDesc, @NonNull TextView tvEdlTitle, @NonNull TextView tvFastbootDesc,
      @NonNull TextView tvFastbootTitle, @NonNull TextView tvFastbootdDesc,
      @NonNull TextView tvFastbootdTitle, @NonNull TextView tvPowerOffDesc,
      @NonNull TextView tvPowerOffTitle, @NonNull TextView tvRebootDesc,
      @NonNull TextView tvRebootTitle, @NonNull TextView tvRecoveryDesc,
      @NonNull TextView tvRecoveryTitle, @NonNull TextView tvTitle) {
    // Plain field copies with no checks of their own; the null checks all happen earlier in bind.
    this.rootView = rootView;
    this.clCard = clCard;
    this.clContent = clContent;
    this.clEdl = clEdl;
    this.clFastboot = clFastboot;
    this.clFastbootd = clFastbootd;
    this.clPowerOff = clPowerOff;
    this.clReboot = clReboot;
    this.clRecovery = clRecovery;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.ivEdl = ivEdl;
    this.ivEdlArrow = ivEdlArrow;
    this.ivFastboot = ivFastboot;
    this.ivFastbootArrow = ivFastbootArrow;
    this.ivFastbootd = ivFastbootd;
    this.ivFastbootdArrow = ivFastbootdArrow;
    this.ivPowerOff = ivPowerOff;
    this.ivPowerOffArrow = ivPowerOffArrow;
    this.ivReboot = ivReboot;
    this.ivRebootArrow = ivRebootArrow;
    this.ivRecovery = ivRecovery;
    this.ivRecoveryArrow = ivRecoveryArrow;
    this.llBootList = llBootList;
    this.llBootSection = llBootSection;
    this.llPowerList = llPowerList;
    this.llPowerSection = llPowerSection;
    this.nsvContent = nsvContent;
    this.tvEdlDesc = tvEdlDesc;
    this.tvEdlTitle = tvEdlTitle;
    this.tvFastbootDesc = tvFastbootDesc;
    this.tvFastbootTitle = tvFastbootTitle;
    this.tvFastbootdDesc = tvFastbootdDesc;
    this.tvFastbootdTitle = tvFastbootdTitle;
    this.tvPowerOffDesc = tvPowerOffDesc;
    this.tvPowerOffTitle = tvPowerOffTitle;
    this.tvRebootDesc = tvRebootDesc;
    this.tvRebootTitle = tvRebootTitle;
    this.tvRecoveryDesc = tvRecoveryDesc;
    this.tvRecoveryTitle = tvRecoveryTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than looking it up, so it always yields the view bind was
    // given, whether or not that view has been attached to a parent.
    return rootView;
  }

  @NonNull
  public static DialogPowerActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's LayoutParams from
    // its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting LayoutParams for the root.
    // attachToRoot is always false here, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_power_action, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the final cast needs a ConstraintLayout root. Any other root type throws
   * ClassCastException, and only after all forty lookups have succeeded.
   */
  @NonNull
  public static DialogPowerActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block has two exits. The return at its end runs when every view is found. A
    // break instead falls through to the exception code, with id still holding the lookup that
    // failed.
    missingId: {
      // id is set before each lookup so that after a break it names the missing view. For example,
      // if clCard and clContent are found but clEdl is not, the third check breaks and leaves id
      // equal to R.id.clEdl.
      id = R.id.clCard;
      // findChildViewById is generic, so its result is cast to ConstraintLayout on assignment. A
      // view of another class under this id throws ClassCastException here instead of breaking
      // out.
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clEdl;
      ConstraintLayout clEdl = ViewBindings.findChildViewById(rootView, id);
      if (clEdl == null) {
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

      id = R.id.clPowerOff;
      ConstraintLayout clPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (clPowerOff == null) {
        break missingId;
      }

      id = R.id.clReboot;
      ConstraintLayout clReboot = ViewBindings.findChildViewById(rootView, id);
      if (clReboot == null) {
        break missingId;
      }

      id = R.id.clRecovery;
      ConstraintLayout clRecovery = ViewBindings.findChildViewById(rootView, id);
      if (clRecovery == null) {
        break missingId;
      }

      // The checks run alphabetically by id name. That order decides which id is reported when
      // several are missing; here flClose is reported before ivClose.
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // Every lookup starts from rootView, so nesting one bound view inside another in the layout
      // does not change how these checks behave.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdl;
      ImageView ivEdl = ViewBindings.findChildViewById(rootView, id);
      if (ivEdl == null) {
        break missingId;
      }

      id = R.id.ivEdlArrow;
      ImageView ivEdlArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEdlArrow == null) {
        break missingId;
      }

      id = R.id.ivFastboot;
      ImageView ivFastboot = ViewBindings.findChildViewById(rootView, id);
      if (ivFastboot == null) {
        break missingId;
      }

      id = R.id.ivFastbootArrow;
      ImageView ivFastbootArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFastbootArrow == null) {
        break missingId;
      }

      id = R.id.ivFastbootd;
      ImageView ivFastbootd = ViewBindings.findChildViewById(rootView, id);
      if (ivFastbootd == null) {
        break missingId;
      }

      id = R.id.ivFastbootdArrow;
      ImageView ivFastbootdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFastbootdArrow == null) {
        break missingId;
      }

      id = R.id.ivPowerOff;
      ImageView ivPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOff == null) {
        break missingId;
      }

      id = R.id.ivPowerOffArrow;
      ImageView ivPowerOffArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOffArrow == null) {
        break missingId;
      }

      id = R.id.ivReboot;
      ImageView ivReboot = ViewBindings.findChildViewById(rootView, id);
      if (ivReboot == null) {
        break missingId;
      }

      id = R.id.ivRebootArrow;
      ImageView ivRebootArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRebootArrow == null) {
        break missingId;
      }

      id = R.id.ivRecovery;
      ImageView ivRecovery = ViewBindings.findChildViewById(rootView, id);
      if (ivRecovery == null) {
        break missingId;
      }

      id = R.id.ivRecoveryArrow;
      ImageView ivRecoveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryArrow == null) {
        break missingId;
      }

      id = R.id.llBootList;
      LinearLayout llBootList = ViewBindings.findChildViewById(rootView, id);
      if (llBootList == null) {
        break missingId;
      }

      id = R.id.llBootSection;
      LinearLayout llBootSection = ViewBindings.findChildViewById(rootView, id);
      if (llBootSection == null) {
        break missingId;
      }

      id = R.id.llPowerList;
      LinearLayout llPowerList = ViewBindings.findChildViewById(rootView, id);
      if (llPowerList == null) {
        break missingId;
      }

      id = R.id.llPowerSection;
      LinearLayout llPowerSection = ViewBindings.findChildViewById(rootView, id);
      if (llPowerSection == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      // A framework ScrollView under this id would make this assignment throw ClassCastException,
      // because the variable is typed as the androidx NestedScrollView.
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvEdlDesc;
      TextView tvEdlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEdlDesc == null) {
        break missingId;
      }

      id = R.id.tvEdlTitle;
      TextView tvEdlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdlTitle == null) {
        break missingId;
      }

      id = R.id.tvFastbootDesc;
      TextView tvFastbootDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFastbootDesc == null) {
        break missingId;
      }

      id = R.id.tvFastbootTitle;
      TextView tvFastbootTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastbootTitle == null) {
        break missingId;
      }

      id = R.id.tvFastbootdDesc;
      TextView tvFastbootdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFastbootdDesc == null) {
        break missingId;
      }

      id = R.id.tvFastbootdTitle;
      TextView tvFastbootdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastbootdTitle == null) {
        break missingId;
      }

      id = R.id.tvPowerOffDesc;
      TextView tvPowerOffDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOffDesc == null) {
        break missingId;
      }

      id = R.id.tvPowerOffTitle;
      TextView tvPowerOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOffTitle == null) {
        break missingId;
      }

      id = R.id.tvRebootDesc;
      TextView tvRebootDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRebootDesc == null) {
        break missingId;
      }

      id = R.id.tvRebootTitle;
      TextView tvRebootTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRebootTitle == null) {
        break missingId;
      }

      id = R.id.tvRecoveryDesc;
      TextView tvRecoveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryDesc == null) {
        break missingId;
      }

      id = R.id.tvRecoveryTitle;
      TextView tvRecoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryTitle == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all forty ids were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup. The argument order
      // must line up with the constructor's parameters.
      return new DialogPowerActionBinding((ConstraintLayout) rootView, clCard, clContent, clEdl,
          clFastboot, clFastbootd, clPowerOff, clReboot, clRecovery, flClose, ivClose, ivEdl,
          ivEdlArrow, ivFastboot, ivFastbootArrow, ivFastbootd, ivFastbootdArrow, ivPowerOff,
          ivPowerOffArrow, ivReboot, ivRebootArrow, ivRecovery, ivRecoveryArrow, llBootList,
          llBootSection, llPowerList, llPowerSection, nsvContent, tvEdlDesc, tvEdlTitle,
          tvFastbootDesc, tvFastbootTitle, tvFastbootdDesc, tvFastbootdTitle, tvPowerOffDesc,
          tvPowerOffTitle, tvRebootDesc, tvRebootTitle, tvRecoveryDesc, tvRecoveryTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException, rather than returning null, means callers never receive a
    // binding with an unset field. For example, if the layout had no view with id tvTitle, the
    // message would end with id/tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
