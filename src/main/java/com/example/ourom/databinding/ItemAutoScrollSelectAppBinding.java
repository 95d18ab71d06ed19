/*
 * Binds the item_auto_scroll_select_app row: a ConstraintLayout root plus an icon, a select image
 * and two TextViews. inflate creates the tree and delegates to bind. bind exposes the root as
 * clRoot and looks up the four child IDs in order. It returns a binding when all four are found
 * and otherwise throws a NullPointerException naming the first ID that is missing.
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

public final class ItemAutoScrollSelectAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPackageName;

  private ItemAutoScrollSelectAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundImageView ivAppIcon,
      @NonNull ImageView ivSelect, @NonNull TextView tvAppName, @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAppIcon = ivAppIcon;
    this.ivSelect = ivSelect;
    this.tvAppName = tvAppName;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoScrollSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams until the row is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoScrollSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_scroll_select_app, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoScrollSelectAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so this step never breaks to the error path. It
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivAppIcon;
      // The result is cast to RoundImageView on assignment, so a view with this ID of a different
      // class throws ClassCastException.
      RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so after a break id names exactly the view
      // that was not found.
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

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // rootView and clRoot are the same object passed in two parameter slots.
      return new ItemAutoScrollSelectAppBinding((ConstraintLayout) rootView, clRoot, ivAppIcon,
          ivSelect, tvAppName, tvPackageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
