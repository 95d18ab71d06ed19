/*
 * Binds the item_component_activity_app row: a ConstraintLayout root holding a RoundImageView and
 * three TextViews. inflate creates the views and hands the root to bind. bind looks up ivAppIcon,
 * tvAppName, tvDisabledCount and tvTotalCount in that order. It either returns a binding with all
 * four set or throws a NullPointerException naming the first ID it could not find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.RoundImageView;
import com.example.ourom.R;

public final class ItemComponentActivityAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDisabledCount;

  @NonNull
  public final TextView tvTotalCount;

  private ItemComponentActivityAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAppIcon, @NonNull TextView tvAppName,
      @NonNull TextView tvDisabledCount, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvDisabledCount = tvDisabledCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes null and false, so the caller must add getRoot to a
    // container, and the root's layout_ attributes take effect only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_component_activity_app, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentActivityAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      // The generic result is cast to RoundImageView on assignment, so a view with this ID of a
      // plain ImageView class throws ClassCastException.
      RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // For example, if tvDisabledCount and tvTotalCount were both absent, the break here would
      // mean only tvDisabledCount is named.
      id = R.id.tvDisabledCount;
      TextView tvDisabledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemComponentActivityAppBinding((ConstraintLayout) rootView, ivAppIcon, tvAppName,
          tvDisabledCount, tvTotalCount);
    }
    // Reached only through a break, with id still set to the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
