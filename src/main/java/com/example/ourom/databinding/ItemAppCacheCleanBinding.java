/*
 * Binds the item_app_cache_clean row: a ConstraintLayout root with a RoundImageView, two
 * ImageViews and a TextView. The inflate overloads create the views and delegate to bind. bind
 * checks the four IDs in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException naming that ID, so a binding is never built with a null field.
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

import com.base.common.view.RoundImageView;
import com.example.ourom.R;

public final class ItemAppCacheCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAppName;

  private ItemAppCacheCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAppIcon, @NonNull ImageView ivArrow, @NonNull ImageView ivSelect,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppCacheCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppCacheCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_cache_clean, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppCacheCleanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      // The generic result is cast to RoundImageView on assignment, so a view with this ID of
      // another class throws ClassCastException instead of taking the missing-view path.
      RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // If both ivArrow and ivSelect were absent, the loop would already have stopped at ivArrow,
      // and only that name is reported.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ItemAppCacheCleanBinding((ConstraintLayout) rootView, ivAppIcon, ivArrow, ivSelect,
          tvAppName);
    }
    // id is the last ID assigned before the break, which is the first one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
