/*
 * Binds the item_partition_mount layout: a ConstraintLayout root with one ImageView, ivCheck, and
 * two TextViews. inflate creates the tree, and bind finds the three children by id in that order.
 * bind returns the binding or throws for the first one missing.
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

public final class ItemPartitionMountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvPartitionName;

  @NonNull
  public final TextView tvPartitionSize;

  private ItemPartitionMountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvPartitionName, @NonNull TextView tvPartitionSize) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvPartitionName = tvPartitionName;
    this.tvPartitionSize = tvPartitionSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartitionMountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartitionMountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because it is never told to attach. Parent only supplies
    // layout params, and the attaching done below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_partition_mount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartitionMountBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view is reported by name.
    int id;
    // The labeled block lets any failed lookup skip the return and reach the shared throw with id
    // still set to the failing lookup.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvPartitionName;
      TextView tvPartitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionName == null) {
        break missingId;
      }

      id = R.id.tvPartitionSize;
      TextView tvPartitionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionSize == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type that has all three children fails here
      // with ClassCastException, not a missing-id message.
      return new ItemPartitionMountBinding((ConstraintLayout) rootView, ivCheck, tvPartitionName,
          tvPartitionSize);
    }
    // With ivCheck found but tvPartitionName missing, id is R.id.tvPartitionName and
    // tvPartitionSize is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
