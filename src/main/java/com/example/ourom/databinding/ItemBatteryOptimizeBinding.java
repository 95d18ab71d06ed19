/*
 * Binds the item_battery_optimize row, whose ConstraintLayout root holds seven required views: an
 * app icon, two ImageViews, an info container and three TextViews. inflate builds the tree and
 * passes the root to bind. bind looks up each ID in field order and stops at the first one that
 * returns null. It then throws a NullPointerException naming that ID, so a returned binding has
 * all seven fields set.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.RoundImageView;
import com.example.ourom.R;

public final class ItemBatteryOptimizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundImageView, so the layout view with this ID must be that class or a subclass.
   */
  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llAppInfo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvStatus;

  private ItemBatteryOptimizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAppIcon, @NonNull ImageView ivChevron, @NonNull ImageView ivState,
      @NonNull LinearLayout llAppInfo, @NonNull TextView tvAppName,
      @NonNull TextView tvPackageName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivChevron = ivChevron;
    this.ivState = ivState;
    this.llAppInfo = llAppInfo;
    this.tvAppName = tvAppName;
    this.tvPackageName = tvPackageName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes produce no LayoutParams until the
    // row is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_battery_optimize, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryOptimizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      // The assignment casts the generic result, so a view with this ID of the wrong class throws
      // ClassCastException before the null check.
      RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // llAppInfo is only required to exist as a LinearLayout; bind does not look at its children.
      id = R.id.llAppInfo;
      LinearLayout llAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAppInfo == null) {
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

      // As the last lookup, tvStatus is reported only when all six earlier IDs were found.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new ItemBatteryOptimizeBinding((ConstraintLayout) rootView, ivAppIcon, ivChevron,
          ivState, llAppInfo, tvAppName, tvPackageName, tvStatus);
    }
    // id was last set by the lookup that broke out, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
