/*
 * Wraps the inflated layout_start_page view tree and gives typed references to its
 * ConstraintLayout root, its NavigationHeightView, a ProgressBar and a TextView. Both inflate
 * overloads inflate the layout detached and pass the root to bind. bind looks up each child by ID
 * and builds the binding only when all three are found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.example.ourom.R;

/**
 * 布局 layout_start_page 的 ViewBinding 包装类。
 */
public final class LayoutStartPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the layout's root is cast and reused here rather than looked up as a
   * child.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgressBar;

  private LayoutStartPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull NavigationHeightView navigationBar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgressBar) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.tvProgressBar = tvProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root itself is returned; when attaching is asked
    // for, it is done by addView afterwards.
    View root = inflater.inflate(R.layout.layout_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break out of this block leaves id naming the missing
    // view for the error below.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgressBar;
      TextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      return new LayoutStartPageBinding((ConstraintLayout) rootView, clParent, navigationBar,
          progressBar, tvProgressBar);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
