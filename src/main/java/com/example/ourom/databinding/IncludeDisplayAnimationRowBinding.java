/*
 * Gives typed access to the views of one row layout made of an icon, a title, a value and two text
 * views named minus and plus. The inflate overloads lead into bind, which checks the five children
 * in order and throws, naming the first missing id, before any binding exists.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class IncludeDisplayAnimationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRowIcon;

  @NonNull
  public final TextView tvRowMinus;

  @NonNull
  public final TextView tvRowPlus;

  @NonNull
  public final TextView tvRowTitle;

  @NonNull
  public final TextView tvRowValue;

  /**
   * Private; bind calls it only after all five lookups return non-null views.
   */
  private IncludeDisplayAnimationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRowIcon, @NonNull TextView tvRowMinus, @NonNull TextView tvRowPlus,
      @NonNull TextView tvRowTitle, @NonNull TextView tvRowValue) {
    this.rootView = rootView;
    this.ivRowIcon = ivRowIcon;
    this.tvRowMinus = tvRowMinus;
    this.tvRowPlus = tvRowPlus;
    this.tvRowTitle = tvRowTitle;
    this.tvRowValue = tvRowValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDisplayAnimationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDisplayAnimationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but attaches only when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_display_animation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDisplayAnimationRowBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control breaks here with id set to the failed view's id, so the error
    // below names it.
    missingId: {
      id = R.id.ivRowIcon;
      ImageView ivRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRowIcon == null) {
        break missingId;
      }

      id = R.id.tvRowMinus;
      TextView tvRowMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvRowMinus == null) {
        break missingId;
      }

      id = R.id.tvRowPlus;
      TextView tvRowPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvRowPlus == null) {
        break missingId;
      }

      id = R.id.tvRowTitle;
      TextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTitle == null) {
        break missingId;
      }

      id = R.id.tvRowValue;
      TextView tvRowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRowValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new IncludeDisplayAnimationRowBinding((ConstraintLayout) rootView, ivRowIcon,
          tvRowMinus, tvRowPlus, tvRowTitle, tvRowValue);
    }
    // Example: a root lacking tvRowPlus passes the first two checks, breaks with id equal to
    // R.id.tvRowPlus, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
