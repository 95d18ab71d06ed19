package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * A view binding implementation for activity_partition_toolbox.
 */
public final class ActivityPartitionToolboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceStatus;

  @NonNull
  public final ConstraintLayout clExtract;

  @NonNull
  public final ConstraintLayout clFlash;

  @NonNull
  public final ConstraintLayout clImgUnpack;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvKernelInfo;

  @NonNull
  public final TextView tvRootStatus;

  private ActivityPartitionToolboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceStatus, @NonNull ConstraintLayout clExtract,
      @NonNull ConstraintLayout clFlash, @NonNull ConstraintLayout clImgUnpack,
      @NonNull ImageButton ivBack, @NonNull TextView tvDeviceInfo,
      @NonNull TextView tvKernelInfo, @NonNull TextView tvRootStatus) {
    this.rootView = rootView;
    this.clDeviceStatus = clDeviceStatus;
    this.clExtract = clExtract;
    this.clFlash = clFlash;
    this.clImgUnpack = clImgUnpack;
    this.ivBack = ivBack;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvKernelInfo = tvKernelInfo;
    this.tvRootStatus = tvRootStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartitionToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartitionToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partition_toolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartitionToolboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clDeviceStatus;
      ConstraintLayout clDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceStatus == null) {
        break missingId;
      }

      id = R.id.clExtract;
      ConstraintLayout clExtract = ViewBindings.findChildViewById(rootView, id);
      if (clExtract == null) {
        break missingId;
      }

      id = R.id.clFlash;
      ConstraintLayout clFlash = ViewBindings.findChildViewById(rootView, id);
      if (clFlash == null) {
        break missingId;
      }

      id = R.id.clImgUnpack;
      ConstraintLayout clImgUnpack = ViewBindings.findChildViewById(rootView, id);
      if (clImgUnpack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvKernelInfo;
      TextView tvKernelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvKernelInfo == null) {
        break missingId;
      }

      id = R.id.tvRootStatus;
      TextView tvRootStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRootStatus == null) {
        break missingId;
      }

      return new ActivityPartitionToolboxBinding((ConstraintLayout) rootView, clDeviceStatus,
          clExtract, clFlash, clImgUnpack, ivBack, tvDeviceInfo, tvKernelInfo, tvRootStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
