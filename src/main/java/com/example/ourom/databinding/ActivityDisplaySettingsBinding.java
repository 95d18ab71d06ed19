/*
 * Wraps the display settings screen's inflated layout in one object whose public final fields hold
 * its cards, inputs, labels, the density seek bar and three nested animation-row bindings, so
 * screen code reaches each view without repeated lookups. Both inflate overloads end in bind, and
 * bind is the only path to the private constructor. bind looks up every required id under the
 * given root in a fixed order and stops at the first id it cannot find, throwing with that id's
 * resource name. An instance therefore either has every field set or is never created. After that,
 * nothing in the object changes.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Holds one reference per view of the display settings layout. Every field is final and is set
 * once by the constructor, so a binding stays tied to the view tree it was made from; to bind a
 * newly inflated tree, create a new instance through inflate or bind.
 */
public final class ActivityDisplaySettingsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnimationCard;

  @NonNull
  public final ConstraintLayout clDensityCard;

  @NonNull
  public final ConstraintLayout clResolutionCard;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final EditText etDensity;

  @NonNull
  public final EditText etResolutionHeight;

  @NonNull
  public final EditText etResolutionWidth;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDensity;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * rowAnimator, rowTransition and rowWindow share one binding type, so each exposes the same set
   * of child views, but each instance is bound to a different included row found by its own id.
   */
  @NonNull
  public final IncludeDisplayAnimationRowBinding rowAnimator;

  @NonNull
  public final IncludeDisplayAnimationRowBinding rowTransition;

  @NonNull
  public final IncludeDisplayAnimationRowBinding rowWindow;

  @NonNull
  public final SeekBar seekDensity;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAnimationTip;

  @NonNull
  public final TextView tvAnimationTitle;

  @NonNull
  public final TextView tvCurrentDensity;

  @NonNull
  public final TextView tvCurrentResolution;

  @NonNull
  public final TextView tvDensityConfirm;

  @NonNull
  public final TextView tvDensityReset;

  @NonNull
  public final TextView tvDensityTip;

  @NonNull
  public final TextView tvDensityTitle;

  @NonNull
  public final TextView tvResolutionConfirm;

  @NonNull
  public final TextView tvResolutionMultiply;

  @NonNull
  public final TextView tvResolutionReset;

  @NonNull
  public final TextView tvResolutionTip;

  @NonNull
  public final TextView tvResolutionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The parameter
   * order must match the argument order of the single call in bind; swapping two parameters of the
   * same type, such as two TextViews, would compile and silently bind the wrong views.
   */
  private ActivityDisplaySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnimationCard, @NonNull ConstraintLayout clDensityCard,
      @NonNull ConstraintLayout clResolutionCard, @NonNull ConstraintLayout clTopBar,
      @NonNull EditText etDensity, @NonNull EditText etResolutionHeight,
      @NonNull EditText etResolutionWidth, @NonNull ImageView ivAnimation,
      @NonNull ImageButton ivBack, @NonNull ImageView ivDensity, @NonNull ImageView ivResolution,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull IncludeDisplayAnimationRowBinding rowAnimator,
      @NonNull IncludeDisplayAnimationRowBinding rowTransition,
      @NonNull IncludeDisplayAnimationRowBinding rowWindow, @NonNull SeekBar seekDensity,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvAnimationTip,
      @NonNull TextView tvAnimationTitle, @NonNull TextView tvCurrentDensity,
      @NonNull TextView tvCurrentResolution, @NonNull TextView tvDensityConfirm,
      @NonNull TextView tvDensityReset, @NonNull TextView tvDensityTip,
      @NonNull TextView tvDensityTitle, @NonNull TextView tvResolutionConfirm,
      @NonNull TextView tvResolutionMultiply, @NonNull TextView tvResolutionReset,
      @NonNull TextView tvResolutionTip, @NonNull TextView tvResolutionTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAnimationCard = clAnimationCard;
    this.clDensityCard = clDensityCard;
    this.clResolutionCard = clResolutionCard;
    this.clTopBar = clTopBar;
    this.etDensity = etDensity;
    this.etResolutionHeight = etResolutionHeight;
    this.etResolutionWidth = etResolutionWidth;
    this.ivAnimation = ivAnimation;
    this.ivBack = ivBack;
    this.ivDensity = ivDensity;
    this.ivResolution = ivResolution;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rowAnimator = rowAnimator;
    this.rowTransition = rowTransition;
    this.rowWindow = rowWindow;
    this.seekDensity = seekDensity;
    this.statusBar = statusBar;
    this.tvAnimationTip = tvAnimationTip;
    this.tvAnimationTitle = tvAnimationTitle;
    this.tvCurrentDensity = tvCurrentDensity;
    this.tvCurrentResolution = tvCurrentResolution;
    this.tvDensityConfirm = tvDensityConfirm;
    this.tvDensityReset = tvDensityReset;
    this.tvDensityTip = tvDensityTip;
    this.tvDensityTitle = tvDensityTitle;
    this.tvResolutionConfirm = tvResolutionConfirm;
    this.tvResolutionMultiply = tvResolutionMultiply;
    this.tvResolutionReset = tvResolutionReset;
    this.tvResolutionTip = tvResolutionTip;
    this.tvResolutionTitle = tvResolutionTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top view that the hosting screen passes to setContentView or adds to its
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true the root is also added to
   * parent before binding, so bind runs on the root whether it is attached or not.
   */
  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets LayoutInflater build layout params for
    // the root from that parent without adding it. The explicit addView below then does the
    // attaching, which keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_display_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Looks up the required views under rootView in a fixed order. On the first lookup that returns
   * null it stops and reports that id; if all succeed it builds the binding. For example, if the
   * layout lacked tvDensityTip, every lookup up to tvDensityReset would succeed, and the exception
   * would name the resource for R.id.tvDensityTip.
   */
  @NonNull
  public static ActivityDisplaySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block, so any break leaves it and skips the return, landing on the error path
    // below; normal completion always returns from inside.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id that
      // failed and the error path can name it.
      id = R.id.clAnimationCard;
      // findChildViewById searches rootView's descendants. The result is converted to the local
      // variable's type, so a view with this id but a different class fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout clAnimationCard = ViewBindings.findChildViewById(rootView, id);
      if (clAnimationCard == null) {
        break missingId;
      }

      id = R.id.clDensityCard;
      ConstraintLayout clDensityCard = ViewBindings.findChildViewById(rootView, id);
      if (clDensityCard == null) {
        break missingId;
      }

      id = R.id.clResolutionCard;
      ConstraintLayout clResolutionCard = ViewBindings.findChildViewById(rootView, id);
      if (clResolutionCard == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.etDensity;
      EditText etDensity = ViewBindings.findChildViewById(rootView, id);
      if (etDensity == null) {
        break missingId;
      }

      id = R.id.etResolutionHeight;
      EditText etResolutionHeight = ViewBindings.findChildViewById(rootView, id);
      if (etResolutionHeight == null) {
        break missingId;
      }

      id = R.id.etResolutionWidth;
      EditText etResolutionWidth = ViewBindings.findChildViewById(rootView, id);
      if (etResolutionWidth == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDensity;
      ImageView ivDensity = ViewBindings.findChildViewById(rootView, id);
      if (ivDensity == null) {
        break missingId;
      }

      id = R.id.ivResolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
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

      // Included rows are found as plain Views first; the null check must come before the nested
      // bind call so an absent row is reported by this method's own error path.
      id = R.id.rowAnimator;
      View rowAnimator = ViewBindings.findChildViewById(rootView, id);
      if (rowAnimator == null) {
        break missingId;
      }
      // Binds the row's own child views; any failure in the nested bind happens here, before the
      // later ids are checked.
      IncludeDisplayAnimationRowBinding binding_rowAnimator = IncludeDisplayAnimationRowBinding.bind(rowAnimator);

      id = R.id.rowTransition;
      View rowTransition = ViewBindings.findChildViewById(rootView, id);
      if (rowTransition == null) {
        break missingId;
      }
      IncludeDisplayAnimationRowBinding binding_rowTransition = IncludeDisplayAnimationRowBinding.bind(rowTransition);

      id = R.id.rowWindow;
      View rowWindow = ViewBindings.findChildViewById(rootView, id);
      if (rowWindow == null) {
        break missingId;
      }
      IncludeDisplayAnimationRowBinding binding_rowWindow = IncludeDisplayAnimationRowBinding.bind(rowWindow);

      id = R.id.seekDensity;
      SeekBar seekDensity = ViewBindings.findChildViewById(rootView, id);
      if (seekDensity == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAnimationTip;
      TextView tvAnimationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationTip == null) {
        break missingId;
      }

      id = R.id.tvAnimationTitle;
      TextView tvAnimationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentDensity;
      TextView tvCurrentDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDensity == null) {
        break missingId;
      }

      id = R.id.tvCurrentResolution;
      TextView tvCurrentResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentResolution == null) {
        break missingId;
      }

      id = R.id.tvDensityConfirm;
      TextView tvDensityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDensityConfirm == null) {
        break missingId;
      }

      id = R.id.tvDensityReset;
      TextView tvDensityReset = ViewBindings.findChildViewById(rootView, id);
      if (tvDensityReset == null) {
        break missingId;
      }

      id = R.id.tvDensityTip;
      TextView tvDensityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDensityTip == null) {
        break missingId;
      }

      id = R.id.tvDensityTitle;
      TextView tvDensityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDensityTitle == null) {
        break missingId;
      }

      id = R.id.tvResolutionConfirm;
      TextView tvResolutionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionConfirm == null) {
        break missingId;
      }

      id = R.id.tvResolutionMultiply;
      TextView tvResolutionMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionMultiply == null) {
        break missingId;
      }

      id = R.id.tvResolutionReset;
      TextView tvResolutionReset = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionReset == null) {
        break missingId;
      }

      id = R.id.tvResolutionTip;
      TextView tvResolutionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionTip == null) {
        break missingId;
      }

      id = R.id.tvResolutionTitle;
      TextView tvResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every child lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even though all children were found.
      return new ActivityDisplaySettingsBinding((ConstraintLayout) rootView, clAnimationCard,
          clDensityCard, clResolutionCard, clTopBar, etDensity, etResolutionHeight,
          etResolutionWidth, ivAnimation, ivBack, ivDensity, ivResolution, navigationBar,
          nestedScrollView, binding_rowAnimator, binding_rowTransition, binding_rowWindow,
          seekDensity, statusBar, tvAnimationTip, tvAnimationTitle, tvCurrentDensity,
          tvCurrentResolution, tvDensityConfirm, tvDensityReset, tvDensityTip, tvDensityTitle,
          tvResolutionConfirm, tvResolutionMultiply, tvResolutionReset, tvResolutionTip,
          tvResolutionTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failed integer id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
