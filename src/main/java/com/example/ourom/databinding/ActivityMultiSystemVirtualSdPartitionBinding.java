/*
 * Binds the views of the activity_multi_system_virtual_sd_partition layout to typed final fields,
 * so callers reach them without their own id lookups. Both inflate methods end in bind, and bind
 * can also be called directly on a root inflated some other way. bind looks up all 36 child views
 * by id in a fixed order and throws on the first one that is absent, so the private constructor
 * only ever receives non-null views. The binding's own fields never change after construction, and
 * the root is reached through getRoot.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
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
 * Implements ViewBinding, whose only contract here is getRoot; every other member is specific to
 * this one layout.
 */
public final class ActivityMultiSystemVirtualSdPartitionBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is named after the layout id it was found by, so clBalancePlan comes from
   * R.id.clBalancePlan. Each one is non-null because bind refuses to build the binding while any
   * of them is missing.
   */
  @NonNull
  public final ConstraintLayout clBalancePlan;

  @NonNull
  public final ConstraintLayout clLightPlan;

  @NonNull
  public final ConstraintLayout clMemoryCard;

  @NonNull
  public final ConstraintLayout clPerformancePlan;

  @NonNull
  public final ConstraintLayout clStateCard;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The three plan radio buttons are stored as separate references, and the binding links them to
   * nothing; any rule between their checked states has to be applied through these fields.
   */
  @NonNull
  public final RadioButton rbBalancePlan;

  @NonNull
  public final RadioButton rbLightPlan;

  @NonNull
  public final RadioButton rbPerformancePlan;

  /**
   * The binding sets no range, progress or listener on this seek bar; it only holds the reference
   * found under R.id.sbMemory.
   */
  @NonNull
  public final SeekBar sbMemory;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvBalancePlanDesc;

  @NonNull
  public final TextView tvBalancePlanSize;

  @NonNull
  public final TextView tvBalancePlanTitle;

  @NonNull
  public final TextView tvLightPlanDesc;

  @NonNull
  public final TextView tvLightPlanSize;

  @NonNull
  public final TextView tvLightPlanTitle;

  @NonNull
  public final TextView tvMemoryCurrentValue;

  @NonNull
  public final TextView tvMemoryMax;

  @NonNull
  public final TextView tvMemoryMin;

  @NonNull
  public final TextView tvMemorySlideHint;

  @NonNull
  public final TextView tvMemoryTitle;

  @NonNull
  public final TextView tvPerformancePlanDesc;

  @NonNull
  public final TextView tvPerformancePlanSize;

  @NonNull
  public final TextView tvPerformancePlanTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvRootState;

  @NonNull
  public final TextView tvStartMake;

  @NonNull
  public final TextView tvSystemReady;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * This view is the last id checked in bind, so it is reported missing only when every earlier
   * view was found.
   */
  @NonNull
  public final TextView tvWarningBottomSpacer;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * argument list at the end of bind: many parameters share the type TextView, so a swapped pair
   * would still compile but would bind the wrong views.
   */
  private ActivityMultiSystemVirtualSdPartitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBalancePlan, @NonNull ConstraintLayout clLightPlan,
      @NonNull ConstraintLayout clMemoryCard, @NonNull ConstraintLayout clPerformancePlan,
      @NonNull ConstraintLayout clStateCard, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageButton ivBack, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton rbBalancePlan,
      @NonNull RadioButton rbLightPlan, @NonNull RadioButton rbPerformancePlan,
      @NonNull SeekBar sbMemory, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvAndroidVersion, @NonNull TextView tvBalancePlanDesc,
      @NonNull TextView tvBalancePlanSize, @NonNull TextView tvBalancePlanTitle,
      @NonNull TextView tvLightPlanDesc, @NonNull TextView tvLightPlanSize,
      @NonNull TextView tvLightPlanTitle, @NonNull TextView tvMemoryCurrentValue,
      @NonNull TextView tvMemoryMax, @NonNull TextView tvMemoryMin,
      @NonNull TextView tvMemorySlideHint, @NonNull TextView tvMemoryTitle,
      @NonNull TextView tvPerformancePlanDesc, @NonNull TextView tvPerformancePlanSize,
      @NonNull TextView tvPerformancePlanTitle, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvRootState, @NonNull TextView tvStartMake,
      @NonNull TextView tvSystemReady, @NonNull TextView tvTitle, @NonNull TextView tvWarning,
      @NonNull TextView tvWarningBottomSpacer) {
    // Plain assignments with no checks, since bind has already ruled out null for every argument.
    this.rootView = rootView;
    this.clBalancePlan = clBalancePlan;
    this.clLightPlan = clLightPlan;
    this.clMemoryCard = clMemoryCard;
    this.clPerformancePlan = clPerformancePlan;
    this.clStateCard = clStateCard;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rbBalancePlan = rbBalancePlan;
    this.rbLightPlan = rbLightPlan;
    this.rbPerformancePlan = rbPerformancePlan;
    this.sbMemory = sbMemory;
    this.statusBar = statusBar;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvBalancePlanDesc = tvBalancePlanDesc;
    this.tvBalancePlanSize = tvBalancePlanSize;
    this.tvBalancePlanTitle = tvBalancePlanTitle;
    this.tvLightPlanDesc = tvLightPlanDesc;
    this.tvLightPlanSize = tvLightPlanSize;
    this.tvLightPlanTitle = tvLightPlanTitle;
    this.tvMemoryCurrentValue = tvMemoryCurrentValue;
    this.tvMemoryMax = tvMemoryMax;
    this.tvMemoryMin = tvMemoryMin;
    this.tvMemorySlideHint = tvMemorySlideHint;
    this.tvMemoryTitle = tvMemoryTitle;
    this.tvPerformancePlanDesc = tvPerformancePlanDesc;
    this.tvPerformancePlanSize = tvPerformancePlanSize;
    this.tvPerformancePlanTitle = tvPerformancePlanTitle;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRootState = tvRootState;
    this.tvStartMake = tvStartMake;
    this.tvSystemReady = tvSystemReady;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.tvWarningBottomSpacer = tvWarningBottomSpacer;
  }

  /**
   * Returns the view that was passed to bind, which is the freshly inflated root when the binding
   * came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ attributes are therefore not
   * turned into LayoutParams until the caller adds the view to some container.
   */
  @NonNull
  public static ActivityMultiSystemVirtualSdPartitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's LayoutParams, but attaching
   * is always done by the explicit addView below. parent must be non-null whenever attachToParent
   * is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityMultiSystemVirtualSdPartitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root. With true, LayoutInflater would
    // return parent instead, and bind would then run against the parent rather than this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_multi_system_virtual_sd_partition, parent, false);
    // Attaching happens only after inflation, so the root already carries LayoutParams generated
    // for this parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one created by inflate; the
   * root itself must be a ConstraintLayout because of the cast before the return.
   */
  @NonNull
  public static ActivityMultiSystemVirtualSdPartitionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves with its id.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code after it, with id
    // still holding the id that failed. Only the return at the end of the block avoids that code.
    missingId: {
      // id is set before each lookup so it names the view being searched for when a break happens.
      // Example: if clBalancePlan is found but clLightPlan is not, the break leaves id equal to
      // R.id.clLightPlan, and the exception names that entry.
      id = R.id.clBalancePlan;
      // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
      // itself. Its generic result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException here instead of reaching the break.
      ConstraintLayout clBalancePlan = ViewBindings.findChildViewById(rootView, id);
      if (clBalancePlan == null) {
        break missingId;
      }

      id = R.id.clLightPlan;
      ConstraintLayout clLightPlan = ViewBindings.findChildViewById(rootView, id);
      if (clLightPlan == null) {
        break missingId;
      }

      id = R.id.clMemoryCard;
      ConstraintLayout clMemoryCard = ViewBindings.findChildViewById(rootView, id);
      if (clMemoryCard == null) {
        break missingId;
      }

      id = R.id.clPerformancePlan;
      ConstraintLayout clPerformancePlan = ViewBindings.findChildViewById(rootView, id);
      if (clPerformancePlan == null) {
        break missingId;
      }

      id = R.id.clStateCard;
      ConstraintLayout clStateCard = ViewBindings.findChildViewById(rootView, id);
      if (clStateCard == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rbBalancePlan;
      RadioButton rbBalancePlan = ViewBindings.findChildViewById(rootView, id);
      if (rbBalancePlan == null) {
        break missingId;
      }

      id = R.id.rbLightPlan;
      RadioButton rbLightPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbLightPlan == null) {
        break missingId;
      }

      id = R.id.rbPerformancePlan;
      RadioButton rbPerformancePlan = ViewBindings.findChildViewById(rootView, id);
      if (rbPerformancePlan == null) {
        break missingId;
      }

      id = R.id.sbMemory;
      SeekBar sbMemory = ViewBindings.findChildViewById(rootView, id);
      if (sbMemory == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAndroidVersion;
      TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvBalancePlanDesc;
      TextView tvBalancePlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePlanDesc == null) {
        break missingId;
      }

      id = R.id.tvBalancePlanSize;
      TextView tvBalancePlanSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePlanSize == null) {
        break missingId;
      }

      id = R.id.tvBalancePlanTitle;
      TextView tvBalancePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePlanTitle == null) {
        break missingId;
      }

      id = R.id.tvLightPlanDesc;
      TextView tvLightPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPlanDesc == null) {
        break missingId;
      }

      id = R.id.tvLightPlanSize;
      TextView tvLightPlanSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPlanSize == null) {
        break missingId;
      }

      id = R.id.tvLightPlanTitle;
      TextView tvLightPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvMemoryCurrentValue;
      TextView tvMemoryCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvMemoryMax;
      TextView tvMemoryMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryMax == null) {
        break missingId;
      }

      id = R.id.tvMemoryMin;
      TextView tvMemoryMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryMin == null) {
        break missingId;
      }

      id = R.id.tvMemorySlideHint;
      TextView tvMemorySlideHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorySlideHint == null) {
        break missingId;
      }

      id = R.id.tvMemoryTitle;
      TextView tvMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryTitle == null) {
        break missingId;
      }

      id = R.id.tvPerformancePlanDesc;
      TextView tvPerformancePlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformancePlanDesc == null) {
        break missingId;
      }

      id = R.id.tvPerformancePlanSize;
      TextView tvPerformancePlanSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformancePlanSize == null) {
        break missingId;
      }

      id = R.id.tvPerformancePlanTitle;
      TextView tvPerformancePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformancePlanTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvRootState;
      TextView tvRootState = ViewBindings.findChildViewById(rootView, id);
      if (tvRootState == null) {
        break missingId;
      }

      id = R.id.tvStartMake;
      TextView tvStartMake = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMake == null) {
        break missingId;
      }

      id = R.id.tvSystemReady;
      TextView tvSystemReady = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemReady == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tvWarningBottomSpacer;
      TextView tvWarningBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningBottomSpacer == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout passes every lookup and then
      // fails here with ClassCastException rather than with the missing-view message. The
      // arguments must stay in constructor order.
      return new ActivityMultiSystemVirtualSdPartitionBinding((ConstraintLayout) rootView,
          clBalancePlan, clLightPlan, clMemoryCard, clPerformancePlan, clStateCard, clTopBar,
          ivBack, navigationBar, nestedScrollView, rbBalancePlan, rbLightPlan, rbPerformancePlan,
          sbMemory, statusBar, tvAndroidVersion, tvBalancePlanDesc, tvBalancePlanSize,
          tvBalancePlanTitle, tvLightPlanDesc, tvLightPlanSize, tvLightPlanTitle,
          tvMemoryCurrentValue, tvMemoryMax, tvMemoryMin, tvMemorySlideHint, tvMemoryTitle,
          tvPerformancePlanDesc, tvPerformancePlanSize, tvPerformancePlanTitle, tvRecommendTitle,
          tvRootState, tvStartMake, tvSystemReady, tvTitle, tvWarning, tvWarningBottomSpacer);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that full name; for example, when tvWarning is the first absent view, it
    // ends in id/tvWarning. Views listed after the first absent one are never checked, so at most
    // one id is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
