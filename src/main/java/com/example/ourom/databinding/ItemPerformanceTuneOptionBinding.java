/*
 * Binds the item_performance_tune_option layout, a ConstraintLayout root with a RadioButton and a
 * TextView, and exposes the root twice, as getRoot and as clRoot. bind casts the root first, then
 * finds rbOption and tvOption by id. It returns the binding or throws for the first absent id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemPerformanceTuneOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the very same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RadioButton rbOption;

  @NonNull
  public final TextView tvOption;

  private ItemPerformanceTuneOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RadioButton rbOption,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rbOption = rbOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerformanceTuneOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerformanceTuneOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated item for bind. Parent only resolves layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_performance_tune_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerformanceTuneOptionBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either lookup
      // runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rbOption;
      RadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemPerformanceTuneOptionBinding((ConstraintLayout) rootView, clRoot, rbOption,
          tvOption);
    }
    // If rbOption is missing, tvOption is never checked and the message names only rbOption's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
