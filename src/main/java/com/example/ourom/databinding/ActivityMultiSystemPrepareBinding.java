/*
 * Gives typed, non-null access to the views of the activity_multi_system_prepare layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves twenty-seven
 * child views by id in a fixed order and hands them, with the root, to the private constructor.
 * The first id that cannot be found ends bind with a NullPointerException carrying that id's
 * resource name, so no instance is built with a missing view. The root must be a ConstraintLayout
 * because bind casts it to that type.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityMultiSystemPrepareBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clNotice, clResource, clTextTutorial and clVideoTutorial share their name stems with the
   * fl...Icon, iv...Arrow and tv...Title/Desc fields below. Each of these is still found through
   * its own id, with no lookup derived from another.
   */
  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clResource;

  @NonNull
  public final ConstraintLayout clTextTutorial;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clVideoTutorial;

  @NonNull
  public final FrameLayout flNoticeIcon;

  @NonNull
  public final FrameLayout flResourceIcon;

  @NonNull
  public final FrameLayout flTextTutorialIcon;

  @NonNull
  public final FrameLayout flVideoTutorialIcon;

  /**
   * ivBack is typed as ImageButton, so the layout view with this id must be an ImageButton or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivNoticeArrow;

  @NonNull
  public final ImageView ivResourceArrow;

  @NonNull
  public final ImageView ivTextTutorialArrow;

  @NonNull
  public final ImageView ivVideoTutorialArrow;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * statusBar and navigationBar use the StartusBarHeightView and NavigationHeightView classes from
   * com.base.common.view, so bind needs those exact types under these ids.
   */
  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvNoticeDesc;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvPrepareTip;

  @NonNull
  public final TextView tvResourceDesc;

  @NonNull
  public final TextView tvResourceTitle;

  @NonNull
  public final TextView tvTextTutorialDesc;

  @NonNull
  public final TextView tvTextTutorialTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTutorialDesc;

  @NonNull
  public final TextView tvVideoTutorialTitle;

  /**
   * Private so bind is the only way in. The twenty-seven view parameters follow the order of the
   * field declarations, which is also the order in which bind passes its locals.
   */
  private ActivityMultiSystemPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotice, @NonNull ConstraintLayout clResource,
      @NonNull ConstraintLayout clTextTutorial, @NonNull ConstraintLayout clTopBar,
      @NonNull ConstraintLayout clVideoTutorial, @NonNull FrameLayout flNoticeIcon,
      @NonNull FrameLayout flResourceIcon, @NonNull FrameLayout flTextTutorialIcon,
      @NonNull FrameLayout flVideoTutorialIcon, @NonNull ImageButton ivBack,
      @NonNull ImageView ivNoticeArrow, @NonNull ImageView ivResourceArrow,
      @NonNull ImageView ivTextTutorialArrow, @NonNull ImageView ivVideoTutorialArrow,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvNoticeDesc,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvPrepareTip,
      @NonNull TextView tvResourceDesc, @NonNull TextView tvResourceTitle,
      @NonNull TextView tvTextTutorialDesc, @NonNull TextView tvTextTutorialTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoTutorialDesc,
      @NonNull TextView tvVideoTutorialTitle) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.clResource = clResource;
    this.clTextTutorial = clTextTutorial;
    this.clTopBar = clTopBar;
    this.clVideoTutorial = clVideoTutorial;
    this.flNoticeIcon = flNoticeIcon;
    this.flResourceIcon = flResourceIcon;
    this.flTextTutorialIcon = flTextTutorialIcon;
    this.flVideoTutorialIcon = flVideoTutorialIcon;
    this.ivBack = ivBack;
    this.ivNoticeArrow = ivNoticeArrow;
    this.ivResourceArrow = ivResourceArrow;
    this.ivTextTutorialArrow = ivTextTutorialArrow;
    this.ivVideoTutorialArrow = ivVideoTutorialArrow;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvNoticeDesc = tvNoticeDesc;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvPrepareTip = tvPrepareTip;
    this.tvResourceDesc = tvResourceDesc;
    this.tvResourceTitle = tvResourceTitle;
    this.tvTextTutorialDesc = tvTextTutorialDesc;
    this.tvTextTutorialTitle = tvTextTutorialTitle;
    this.tvTitle = tvTitle;
    this.tvVideoTutorialDesc = tvVideoTutorialDesc;
    this.tvVideoTutorialTitle = tvVideoTutorialTitle;
  }

  /**
   * Returns the root passed to bind, already typed as ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityMultiSystemPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so parent only shapes the layout
   * params. Attaching happens afterwards through addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityMultiSystemPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_system_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, since it searches below the root itself
    // rather than in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSystemPrepareBinding bind(@NonNull View rootView) {
    // Assigned just before every lookup so that a break leaves it holding the id that failed.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the exception; the
    // constructor call inside runs only once all twenty-seven views are non-null.
    missingId: {
      // Order matters only for error reporting: if both clResource and tvTitle were absent, bind
      // stops at clResource and names it, never reaching tvTitle.
      id = R.id.clNotice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.clResource;
      ConstraintLayout clResource = ViewBindings.findChildViewById(rootView, id);
      if (clResource == null) {
        break missingId;
      }

      id = R.id.clTextTutorial;
      ConstraintLayout clTextTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTextTutorial == null) {
        break missingId;
      }

      // Ids such as clTopBar, ivBack, navigationBar, statusBar and tvTitle also appear in the
      // other bindings. The search is scoped to rootView, so it finds only the view in this
      // layout.
      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.clVideoTutorial;
      ConstraintLayout clVideoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clVideoTutorial == null) {
        break missingId;
      }

      // The assignment casts the found view to FrameLayout, so a view with this id but of another
      // class throws ClassCastException, not the missing-view error.
      id = R.id.flNoticeIcon;
      FrameLayout flNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flNoticeIcon == null) {
        break missingId;
      }

      id = R.id.flResourceIcon;
      FrameLayout flResourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (flResourceIcon == null) {
        break missingId;
      }

      id = R.id.flTextTutorialIcon;
      FrameLayout flTextTutorialIcon = ViewBindings.findChildViewById(rootView, id);
      if (flTextTutorialIcon == null) {
        break missingId;
      }

      id = R.id.flVideoTutorialIcon;
      FrameLayout flVideoTutorialIcon = ViewBindings.findChildViewById(rootView, id);
      if (flVideoTutorialIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoticeArrow;
      ImageView ivNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeArrow == null) {
        break missingId;
      }

      id = R.id.ivResourceArrow;
      ImageView ivResourceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceArrow == null) {
        break missingId;
      }

      id = R.id.ivTextTutorialArrow;
      ImageView ivTextTutorialArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTextTutorialArrow == null) {
        break missingId;
      }

      id = R.id.ivVideoTutorialArrow;
      ImageView ivVideoTutorialArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTutorialArrow == null) {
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

      // The ten TextView fields from here on are matched purely by id; bind neither reads nor sets
      // any text, leaving content to whoever holds the binding.
      id = R.id.tvNoticeDesc;
      TextView tvNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDesc == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvPrepareTip;
      TextView tvPrepareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTip == null) {
        break missingId;
      }

      id = R.id.tvResourceDesc;
      TextView tvResourceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceDesc == null) {
        break missingId;
      }

      id = R.id.tvResourceTitle;
      TextView tvResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitle == null) {
        break missingId;
      }

      id = R.id.tvTextTutorialDesc;
      TextView tvTextTutorialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTutorialDesc == null) {
        break missingId;
      }

      id = R.id.tvTextTutorialTitle;
      TextView tvTextTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTutorialTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTutorialDesc;
      TextView tvVideoTutorialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTutorialDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoTutorialTitle;
      TextView tvVideoTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTutorialTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if this layout's root is some other
      // type.
      return new ActivityMultiSystemPrepareBinding((ConstraintLayout) rootView, clNotice, clResource,
          clTextTutorial, clTopBar, clVideoTutorial, flNoticeIcon, flResourceIcon,
          flTextTutorialIcon, flVideoTutorialIcon, ivBack, ivNoticeArrow, ivResourceArrow,
          ivTextTutorialArrow, ivVideoTutorialArrow, navigationBar, nestedScrollView, statusBar,
          tvNoticeDesc, tvNoticeTitle, tvPrepareTip, tvResourceDesc, tvResourceTitle,
          tvTextTutorialDesc, tvTextTutorialTitle, tvTitle, tvVideoTutorialDesc,
          tvVideoTutorialTitle);
    }
    // Reached only by a break; getResourceName turns the int id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
