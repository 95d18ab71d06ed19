/*
 * Binds the activity_system_features layout to final fields: a top bar with back button and title,
 * and a FrameLayout named fragmentContainer. The inflate overloads build the tree and defer to
 * bind. bind checks five required children in a fixed order before the private constructor runs,
 * so an instance never holds a null view.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivitySystemFeaturesBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the layout's root and must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySystemFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageButton ivBack, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation, so attachToParent=true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_system_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemFeaturesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.clTopBar;
      // The order here decides which missing view is reported: if both clTopBar and tvTitle were
      // absent, the error names clTopBar.
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the root cast to ConstraintLayout is
      // the final check.
      return new ActivitySystemFeaturesBinding((ConstraintLayout) rootView, clTopBar,
          fragmentContainer, ivBack, statusBar, tvTitle);
    }
    // id is the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
