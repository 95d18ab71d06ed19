/*
 * Binds the views of the activity_apply_no_ad layout to typed final fields so callers can reach
 * each one without a separate lookup. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated root to bind
 * directly. bind looks up thirty-two required children by resource id in a fixed order. It builds
 * an instance only when every one is found, and the first missing id aborts with a
 * NullPointerException that names it. The root must be a ConstraintLayout, because bind casts it
 * without checking, and getRoot hands that same root back.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Holds one final reference per required view plus the root. Instances exist only through bind, so
 * every field is non-null from construction onward.
 */
public final class ActivityApplyNoAdBinding implements ViewBinding {
  /**
   * The inflated root itself, not a child found by id. It is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven ConstraintLayout fields below are containers inside the root. Like every public
   * field here, each is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ConstraintLayout clContactAccount;

  @NonNull
  public final ConstraintLayout clContactMethod;

  @NonNull
  public final ConstraintLayout clInfoCard;

  @NonNull
  public final ConstraintLayout clOrderNo;

  @NonNull
  public final ConstraintLayout clPayMethod;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * One of the three EditText fields in this binding, which are the only editable widget type it
   * holds.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etContactAccount;

  @NonNull
  public final EditText etOrderNo;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivContactMethodArrow;

  @NonNull
  public final ImageView ivPayMethodArrow;

  /**
   * navigationBar and statusBar use custom view types from com.base.common.view. This binding only
   * finds and stores them, with no further setup.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAmountPrefix;

  @NonNull
  public final TextView tvContactMethod;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoIcon;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLabelAmount;

  @NonNull
  public final TextView tvLabelContactAccount;

  @NonNull
  public final TextView tvLabelContactMethod;

  @NonNull
  public final TextView tvLabelOrderNo;

  @NonNull
  public final TextView tvLabelPayMethod;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvRequiredAmount;

  @NonNull
  public final TextView tvRequiredOrderNo;

  @NonNull
  public final TextView tvReviewTip;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityApplyNoAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmount, @NonNull ConstraintLayout clContactAccount,
      @NonNull ConstraintLayout clContactMethod, @NonNull ConstraintLayout clInfoCard,
      @NonNull ConstraintLayout clOrderNo, @NonNull ConstraintLayout clPayMethod,
      @NonNull ConstraintLayout clTopBar, @NonNull EditText etAmount,
      @NonNull EditText etContactAccount, @NonNull EditText etOrderNo, @NonNull ImageButton ivBack,
      @NonNull ImageView ivContactMethodArrow, @NonNull ImageView ivPayMethodArrow,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvAmountPrefix,
      @NonNull TextView tvContactMethod, @NonNull TextView tvInfoContent,
      @NonNull TextView tvInfoIcon, @NonNull TextView tvInfoTitle, @NonNull TextView tvLabelAmount,
      @NonNull TextView tvLabelContactAccount, @NonNull TextView tvLabelContactMethod,
      @NonNull TextView tvLabelOrderNo, @NonNull TextView tvLabelPayMethod,
      @NonNull TextView tvPayMethod, @NonNull TextView tvRequiredAmount,
      @NonNull TextView tvRequiredOrderNo, @NonNull TextView tvReviewTip, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    // Plain field assignments; no view is touched or configured here, so constructing the binding
    // has no side effects on the hierarchy.
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.clContactAccount = clContactAccount;
    this.clContactMethod = clContactMethod;
    this.clInfoCard = clInfoCard;
    this.clOrderNo = clOrderNo;
    this.clPayMethod = clPayMethod;
    this.clTopBar = clTopBar;
    this.etAmount = etAmount;
    this.etContactAccount = etContactAccount;
    this.etOrderNo = etOrderNo;
    this.ivBack = ivBack;
    this.ivContactMethodArrow = ivContactMethodArrow;
    this.ivPayMethodArrow = ivPayMethodArrow;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvAmountPrefix = tvAmountPrefix;
    this.tvContactMethod = tvContactMethod;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoIcon = tvInfoIcon;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLabelAmount = tvLabelAmount;
    this.tvLabelContactAccount = tvLabelContactAccount;
    this.tvLabelContactMethod = tvLabelContactMethod;
    this.tvLabelOrderNo = tvLabelOrderNo;
    this.tvLabelPayMethod = tvLabelPayMethod;
    this.tvPayMethod = tvPayMethod;
    this.tvRequiredAmount = tvRequiredAmount;
    this.tvRequiredOrderNo = tvRequiredOrderNo;
    this.tvReviewTip = tvReviewTip;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object on every call. That root is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the layout params declared on the
   * root element in XML are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityApplyNoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true. Inflating with true
    // would make inflate return the parent instead of the layout root, and bind would then receive
    // the wrong view. Passing parent still lets the root's layout params be generated against it.
    View root = inflater.inflate(R.layout.activity_apply_no_ad, parent, false);
    // Attachment is done by hand after inflation. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so the missing-view check applies equally to freshly
    // inflated and existing roots.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all thirty-two ids beneath it. A root of
   * another type passes every lookup but fails at the cast with a ClassCastException.
   */
  @NonNull
  public static ActivityApplyNoAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block is used so that any failed lookup can jump straight to the error path with
    // id still holding the id that failed. For example, if tvInfoIcon is absent, the twenty
    // lookups before it succeed, id is set to R.id.tvInfoIcon, the check breaks out, and the
    // remaining lookups are never attempted.
    missingId: {
      // Lookups run in the same order as the fields are declared. When several views are missing,
      // only the first in this order is reported.
      id = R.id.clAmount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.clContactAccount;
      ConstraintLayout clContactAccount = ViewBindings.findChildViewById(rootView, id);
      if (clContactAccount == null) {
        break missingId;
      }

      id = R.id.clContactMethod;
      ConstraintLayout clContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (clContactMethod == null) {
        break missingId;
      }

      id = R.id.clInfoCard;
      ConstraintLayout clInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (clInfoCard == null) {
        break missingId;
      }

      id = R.id.clOrderNo;
      ConstraintLayout clOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderNo == null) {
        break missingId;
      }

      id = R.id.clPayMethod;
      ConstraintLayout clPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (clPayMethod == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etContactAccount;
      EditText etContactAccount = ViewBindings.findChildViewById(rootView, id);
      if (etContactAccount == null) {
        break missingId;
      }

      id = R.id.etOrderNo;
      EditText etOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContactMethodArrow;
      ImageView ivContactMethodArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContactMethodArrow == null) {
        break missingId;
      }

      id = R.id.ivPayMethodArrow;
      ImageView ivPayMethodArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethodArrow == null) {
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

      id = R.id.tvAmountPrefix;
      TextView tvAmountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPrefix == null) {
        break missingId;
      }

      id = R.id.tvContactMethod;
      TextView tvContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMethod == null) {
        break missingId;
      }

      id = R.id.tvInfoContent;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tvInfoIcon;
      TextView tvInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelAmount;
      TextView tvLabelAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAmount == null) {
        break missingId;
      }

      id = R.id.tvLabelContactAccount;
      TextView tvLabelContactAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContactAccount == null) {
        break missingId;
      }

      id = R.id.tvLabelContactMethod;
      TextView tvLabelContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContactMethod == null) {
        break missingId;
      }

      id = R.id.tvLabelOrderNo;
      TextView tvLabelOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOrderNo == null) {
        break missingId;
      }

      id = R.id.tvLabelPayMethod;
      TextView tvLabelPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvRequiredAmount;
      TextView tvRequiredAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredAmount == null) {
        break missingId;
      }

      id = R.id.tvRequiredOrderNo;
      TextView tvRequiredOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredOrderNo == null) {
        break missingId;
      }

      id = R.id.tvReviewTip;
      TextView tvReviewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTip == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The cast of rootView is the
      // one place the root's type is checked.
      return new ActivityApplyNoAdBinding((ConstraintLayout) rootView, clAmount, clContactAccount,
          clContactMethod, clInfoCard, clOrderNo, clPayMethod, clTopBar, etAmount,
          etContactAccount, etOrderNo, ivBack, ivContactMethodArrow, ivPayMethodArrow, navigationBar,
          nestedScrollView, statusBar, tvAmountPrefix, tvContactMethod, tvInfoContent, tvInfoIcon,
          tvInfoTitle, tvLabelAmount, tvLabelContactAccount, tvLabelContactMethod, tvLabelOrderNo,
          tvLabelPayMethod, tvPayMethod, tvRequiredAmount, tvRequiredOrderNo, tvReviewTip,
          tvSubmit, tvTitle);
    }
    // Turns the numeric id that failed back into its full resource name so the message is
    // readable. getResourceName throws Resources.NotFoundException instead if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child ends here as a NullPointerException whose message is the fixed prefix
    // joined to the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
