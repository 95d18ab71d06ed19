/*
 * Holds typed references to the four views of the item_kernel_tolerance_partition layout, rooted
 * in a ConstraintLayout: two images and two text views. inflate creates the tree and bind resolves
 * all four children in a fixed order, then hands them to the private constructor. A missing child
 * stops binding with an exception that names its id, so no half-filled instance is ever returned.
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

public final class ItemKernelTolerancePartitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPartitionIcon;

  @NonNull
  public final TextView tvPartitionLabel;

  @NonNull
  public final TextView tvPartitionPath;

  /**
   * Only bind calls this, after each lookup has succeeded, so every field is non-null.
   */
  private ItemKernelTolerancePartitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPartitionIcon,
      @NonNull TextView tvPartitionLabel, @NonNull TextView tvPartitionPath) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPartitionIcon = ivPartitionIcon;
    this.tvPartitionLabel = tvPartitionLabel;
    this.tvPartitionPath = tvPartitionPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKernelTolerancePartitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKernelTolerancePartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the branch below does the attaching, and it throws
    // at addView if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_kernel_tolerance_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKernelTolerancePartitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ivCheck, ivPartitionIcon, tvPartitionLabel, tvPartitionPath. If both images are
    // found but tvPartitionLabel is missing, id still holds tvPartitionLabel, tvPartitionPath is
    // skipped, and the message names tvPartitionLabel.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivPartitionIcon;
      ImageView ivPartitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPartitionIcon == null) {
        break missingId;
      }

      id = R.id.tvPartitionLabel;
      TextView tvPartitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionLabel == null) {
        break missingId;
      }

      id = R.id.tvPartitionPath;
      TextView tvPartitionPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionPath == null) {
        break missingId;
      }

      return new ItemKernelTolerancePartitionBinding((ConstraintLayout) rootView, ivCheck,
          ivPartitionIcon, tvPartitionLabel, tvPartitionPath);
    }
    // getResourceName converts the numeric id kept in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
