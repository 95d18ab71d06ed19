/*
 * Gives typed, non-null access to the views of the activity_multi_system_official_rec_patch
 * layout. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * twelve child views by id and passes them, with the root, to the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming that id, so an instance exists only when
 * every field holds a view. The root must be a ConstraintLayout, since bind casts it to one.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class ActivityMultiSystemOfficialRecPatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is filled from a lookup that bind has already checked for null.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final LinearLayout clPartition;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final LinearLayout clWarning;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvPartition;

  @NonNull
  public final TextView tvStartInstallPatch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only through bind; it stores the views in the order bind passes
   * them.
   */
  private ActivityMultiSystemOfficialRecPatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout clContent,
      @NonNull LinearLayout clPartition, @NonNull ConstraintLayout clTopBar,
      @NonNull LinearLayout clWarning, @NonNull ImageButton ivBack,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvPartition,
      @NonNull TextView tvStartInstallPatch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.clContent = clContent;
    this.clPartition = clPartition;
    this.clTopBar = clTopBar;
    this.clWarning = clWarning;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvPartition = tvPartition;
    this.tvStartInstallPatch = tvStartInstallPatch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSystemOfficialRecPatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. The root is
   * then added by hand when attachToParent is true, which requires a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static ActivityMultiSystemOfficialRecPatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_system_official_rec_patch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSystemOfficialRecPatchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; the return inside
    // is reached only when all twelve views are found.
    missingId: {
      // Lookups run in this fixed order, so only the first missing id is reported: with clContent
      // and tvTitle both absent, the message names clContent.
      id = R.id.adContainer;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.clContent;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clPartition;
      LinearLayout clPartition = ViewBindings.findChildViewById(rootView, id);
      if (clPartition == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.clWarning;
      LinearLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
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

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvPartition;
      TextView tvPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvPartition == null) {
        break missingId;
      }

      id = R.id.tvStartInstallPatch;
      TextView tvStartInstallPatch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInstallPatch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMultiSystemOfficialRecPatchBinding((ConstraintLayout) rootView, adContainer,
          clContent, clPartition, clTopBar, clWarning, ivBack, navigationBar, nestedScrollView,
          statusBar, tvPartition, tvStartInstallPatch, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
