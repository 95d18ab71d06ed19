/*
 * Gives typed, non-null access to the views of the activity_multi_system_repair layout. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves sixteen child
 * views by id and passes them, with the root, to the private constructor. The first id that is not
 * found ends bind with a NullPointerException naming it, so every field of a built instance holds
 * a view. The root must be a ConstraintLayout, since bind casts it to one.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMultiSystemRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and receives a view that bind has already checked for null, so
   * callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivStepOneFirst;

  @NonNull
  public final ImageView ivStepOneSecond;

  @NonNull
  public final ImageView ivStepThree;

  @NonNull
  public final ImageView ivStepTwoFirst;

  @NonNull
  public final ImageView ivStepTwoSecond;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvStepOneTitle;

  @NonNull
  public final TextView tvStepThreeTitle;

  @NonNull
  public final TextView tvStepTwoTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only source of instances; it stores its seventeen arguments, root
   * first, in declaration order.
   */
  private ActivityMultiSystemRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
      @NonNull ImageView ivStepOneFirst, @NonNull ImageView ivStepOneSecond,
      @NonNull ImageView ivStepThree, @NonNull ImageView ivStepTwoFirst,
      @NonNull ImageView ivStepTwoSecond, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvContentTitle, @NonNull TextView tvCopy, @NonNull TextView tvStepOneTitle,
      @NonNull TextView tvStepThreeTitle, @NonNull TextView tvStepTwoTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivStepOneFirst = ivStepOneFirst;
    this.ivStepOneSecond = ivStepOneSecond;
    this.ivStepThree = ivStepThree;
    this.ivStepTwoFirst = ivStepTwoFirst;
    this.ivStepTwoSecond = ivStepTwoSecond;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvContentTitle = tvContentTitle;
    this.tvCopy = tvCopy;
    this.tvStepOneTitle = tvStepOneTitle;
    this.tvStepThreeTitle = tvStepThreeTitle;
    this.tvStepTwoTitle = tvStepTwoTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSystemRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call, so parent only contributes layout params. When
   * attachToParent is true the root is added via addView, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityMultiSystemRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_system_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSystemRepairBinding bind(@NonNull View rootView) {
    // Written before each lookup so that a break leaves the failing id in it.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception below; only a
    // run where all sixteen lookups succeed builds the binding.
    missingId: {
      // Lookups are tried in this order and stop at the first miss: with ivStepThree and tvCopy
      // both absent, only ivStepThree is reported.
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

      // The found view is cast to ImageView on assignment, so a view with this id but of another
      // class throws ClassCastException rather than the missing-view error.
      id = R.id.ivStepOneFirst;
      ImageView ivStepOneFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOneFirst == null) {
        break missingId;
      }

      id = R.id.ivStepOneSecond;
      ImageView ivStepOneSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOneSecond == null) {
        break missingId;
      }

      id = R.id.ivStepThree;
      ImageView ivStepThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStepThree == null) {
        break missingId;
      }

      id = R.id.ivStepTwoFirst;
      ImageView ivStepTwoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwoFirst == null) {
        break missingId;
      }

      id = R.id.ivStepTwoSecond;
      ImageView ivStepTwoSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwoSecond == null) {
        break missingId;
      }

      // navigationBar and statusBar must be of the NavigationHeightView and StartusBarHeightView
      // types. Like clTopBar and ivBack, their ids also occur in the other bindings, but the
      // search is scoped to rootView, so only this layout's views match.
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

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvStepOneTitle;
      TextView tvStepOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOneTitle == null) {
        break missingId;
      }

      id = R.id.tvStepThreeTitle;
      TextView tvStepThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvStepTwoTitle;
      TextView tvStepTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityMultiSystemRepairBinding((ConstraintLayout) rootView, clTopBar, ivBack,
          ivStepOneFirst, ivStepOneSecond, ivStepThree, ivStepTwoFirst, ivStepTwoSecond,
          navigationBar, nestedScrollView, statusBar, tvContentTitle, tvCopy, tvStepOneTitle,
          tvStepThreeTitle, tvStepTwoTitle, tvTitle);
    }
    // getResourceName maps the int id to its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
