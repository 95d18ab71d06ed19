/*
 * Binds an item layout whose ConstraintLayout root holds nine required views: a FrameLayout, two
 * ImageViews, a LinearLayout, a ProgressBar and four TextViews. inflate builds the tree from
 * R.layout.item_multi_system_resource. bind then resolves each child by id in declaration order,
 * returning a binding that holds them all or throwing for the first id that is absent. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemMultiSystemResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ProgressBar progressPluginDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPluginProgressPercent;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is its only caller, and bind passes only views that have each passed a null
   * check.
   */
  private ItemMultiSystemResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull ImageView ivDownload, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llTags, @NonNull ProgressBar progressPluginDownload,
      @NonNull TextView tvName, @NonNull TextView tvPluginProgressPercent, @NonNull TextView tvSize,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivDownload = ivDownload;
    this.ivIcon = ivIcon;
    this.llTags = llTags;
    this.progressPluginDownload = progressPluginDownload;
    this.tvName = tvName;
    this.tvPluginProgressPercent = tvPluginProgressPercent;
    this.tvSize = tvSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSystemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater and nothing is attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSystemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params but returns the inflated item rather than
    // parent, which is the root bind needs. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_multi_system_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSystemResourceBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups run in the order flIcon, ivDownload, ivIcon, llTags, progressPluginDownload,
      // tvName, tvPluginProgressPercent, tvSize, tvType. The first null stops the rest, so if both
      // llTags and tvSize are missing, only llTags is reported.
      id = R.id.flIcon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.progressPluginDownload;
      ProgressBar progressPluginDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressPluginDownload == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPluginProgressPercent;
      TextView tvPluginProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout but has every child fails here with ClassCastException.
      return new ItemMultiSystemResourceBinding((ConstraintLayout) rootView, flIcon, ivDownload,
          ivIcon, llTags, progressPluginDownload, tvName, tvPluginProgressPercent, tvSize, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
