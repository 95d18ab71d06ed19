/*
 * Binds the item_app_manager row, whose ConstraintLayout root contains nine required views: icons,
 * a chevron, a freeze indicator, an info container, a select image, three TextViews and a mask
 * image. inflate creates the tree and hands the root to bind. bind exposes the root itself a
 * second time as clRoot. It then looks up the other views one by one and throws a
 * NullPointerException naming the first ID it cannot find, so every public field of a returned
 * binding is non-null.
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

public final class ItemAppManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivFreeze;

  @NonNull
  public final LinearLayout llAppInfo;

  @NonNull
  public final ImageView rbSelect;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFreezeTag;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Typed as RoundImageView, so the view with this ID in the layout must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView viewMask;

  private ItemAppManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundImageView ivAppIcon,
      @NonNull ImageView ivChevron, @NonNull ImageView ivFreeze, @NonNull LinearLayout llAppInfo,
      @NonNull ImageView rbSelect, @NonNull TextView tvAppName, @NonNull TextView tvFreezeTag,
      @NonNull TextView tvPackageName, @NonNull RoundImageView viewMask) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAppIcon = ivAppIcon;
    this.ivChevron = ivChevron;
    this.ivFreeze = ivFreeze;
    this.llAppInfo = llAppInfo;
    this.rbSelect = rbSelect;
    this.tvAppName = tvAppName;
    this.tvFreezeTag = tvFreezeTag;
    this.tvPackageName = tvPackageName;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_manager, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // clRoot comes from casting the root rather than from a lookup, so it can never cause a
      // break. A root that is not a ConstraintLayout throws ClassCastException here, before any ID
      // is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivAppIcon;
      // Lookups follow field order; if both ivAppIcon and viewMask were absent, the exception
      // would name only ivAppIcon.
      RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivFreeze;
      ImageView ivFreeze = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeze == null) {
        break missingId;
      }

      id = R.id.llAppInfo;
      LinearLayout llAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAppInfo == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      // rbSelect is bound as an ImageView, so the view with this ID must be an ImageView or a
      // subclass of it.
      ImageView rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvFreezeTag;
      TextView tvFreezeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeTag == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.viewMask;
      RoundImageView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clRoot, so both fields refer to one
      // view.
      return new ItemAppManagerBinding((ConstraintLayout) rootView, clRoot, ivAppIcon, ivChevron,
          ivFreeze, llAppInfo, rbSelect, tvAppName, tvFreezeTag, tvPackageName, viewMask);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
