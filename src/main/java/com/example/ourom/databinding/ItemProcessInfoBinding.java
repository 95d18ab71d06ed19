/*
 * Binds the item_process_info layout: a ConstraintLayout root holding a RoundImageView, ivAppIcon,
 * and seven TextViews. inflate builds the tree from XML, and bind looks each child up by id in
 * declaration order. bind returns a binding that exposes the views as final fields, or throws
 * NullPointerException with the resource name of the first id not found.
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

public final class ItemProcessInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCpuLabel;

  @NonNull
  public final TextView tvCpuUsage;

  @NonNull
  public final TextView tvMemLabel;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPid;

  /**
   * Private, reached only from bind, which passes views already checked for null.
   */
  private ItemProcessInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvCpuLabel,
      @NonNull TextView tvCpuUsage, @NonNull TextView tvMemLabel, @NonNull TextView tvMemory,
      @NonNull TextView tvPackageName, @NonNull TextView tvPid) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvCpuLabel = tvCpuLabel;
    this.tvCpuUsage = tvCpuUsage;
    this.tvMemLabel = tvMemLabel;
    this.tvMemory = tvMemory;
    this.tvPackageName = tvPackageName;
    this.tvPid = tvPid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item, not parent, so bind sees the right root.
    // Parent only resolves layout params, and the attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_process_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessInfoBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view is reported by name.
    int id;
    // Any null result breaks out to the throw, so the first missing view among the eight ends the
    // search.
    missingId: {
      // If a view with this id exists but is not a RoundImageView, the generic lookup's result
      // fails its cast here with ClassCastException rather than giving null.
      id = R.id.ivAppIcon;
      RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCpuLabel;
      TextView tvCpuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuLabel == null) {
        break missingId;
      }

      id = R.id.tvCpuUsage;
      TextView tvCpuUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuUsage == null) {
        break missingId;
      }

      id = R.id.tvMemLabel;
      TextView tvMemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemLabel == null) {
        break missingId;
      }

      id = R.id.tvMemory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPid;
      TextView tvPid = ViewBindings.findChildViewById(rootView, id);
      if (tvPid == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found, so a root of another type fails
      // here with ClassCastException.
      return new ItemProcessInfoBinding((ConstraintLayout) rootView, ivAppIcon, tvAppName,
          tvCpuLabel, tvCpuUsage, tvMemLabel, tvMemory, tvPackageName, tvPid);
    }
    // For example, if tvMemory is absent, id is R.id.tvMemory and tvPackageName and tvPid are
    // never looked up. The message then gives tvMemory's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
