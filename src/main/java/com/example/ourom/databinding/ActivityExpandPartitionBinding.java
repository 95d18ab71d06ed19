package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.ProgressRingView;
import com.example.ourom.R;

/**
 * Binding for R.layout.activity_expand_partition: the views ExpandPartitionActivity uses. bind
 * either returns them all non-null or throws, naming the first one it could not find.
 */
public final class ActivityExpandPartitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGenerateConfig;

  @NonNull
  public final ConstraintLayout clInstallConfig;

  @NonNull
  public final ConstraintLayout clRestore;

  @NonNull
  public final ConstraintLayout clTutorial;

  @NonNull
  public final EditText etTargetSize;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ProgressRingView progressRing;

  @NonNull
  public final TextView tvFreeSize;

  @NonNull
  public final TextView tvPartitionLabel;

  @NonNull
  public final TextView tvPartitionSize;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView tvUsePercent;

  private ActivityExpandPartitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGenerateConfig,
      @NonNull ConstraintLayout clInstallConfig,
      @NonNull ConstraintLayout clRestore,
      @NonNull ConstraintLayout clTutorial,
      @NonNull EditText etTargetSize,
      @NonNull ImageButton ivBack,
      @NonNull ProgressRingView progressRing,
      @NonNull TextView tvFreeSize,
      @NonNull TextView tvPartitionLabel,
      @NonNull TextView tvPartitionSize,
      @NonNull TextView tvTargetTitle,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTotalSize,
      @NonNull TextView tvUsePercent) {
    this.rootView = rootView;
    this.clGenerateConfig = clGenerateConfig;
    this.clInstallConfig = clInstallConfig;
    this.clRestore = clRestore;
    this.clTutorial = clTutorial;
    this.etTargetSize = etTargetSize;
    this.ivBack = ivBack;
    this.progressRing = progressRing;
    this.tvFreeSize = tvFreeSize;
    this.tvPartitionLabel = tvPartitionLabel;
    this.tvPartitionSize = tvPartitionSize;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTitle = tvTitle;
    this.tvTotalSize = tvTotalSize;
    this.tvUsePercent = tvUsePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expand_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandPartitionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.clGenerateConfig;
      ConstraintLayout clGenerateConfig = ViewBindings.findChildViewById(rootView, id);
      if (clGenerateConfig == null) {
        break missingId;
      }

      id = R.id.clInstallConfig;
      ConstraintLayout clInstallConfig = ViewBindings.findChildViewById(rootView, id);
      if (clInstallConfig == null) {
        break missingId;
      }

      id = R.id.clRestore;
      ConstraintLayout clRestore = ViewBindings.findChildViewById(rootView, id);
      if (clRestore == null) {
        break missingId;
      }

      id = R.id.clTutorial;
      ConstraintLayout clTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTutorial == null) {
        break missingId;
      }

      id = R.id.etTargetSize;
      EditText etTargetSize = ViewBindings.findChildViewById(rootView, id);
      if (etTargetSize == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressRing;
      ProgressRingView progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.tvFreeSize;
      TextView tvFreeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSize == null) {
        break missingId;
      }

      id = R.id.tvPartitionLabel;
      TextView tvPartitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionLabel == null) {
        break missingId;
      }

      id = R.id.tvPartitionSize;
      TextView tvPartitionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionSize == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSize;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.tvUsePercent;
      TextView tvUsePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePercent == null) {
        break missingId;
      }

      return new ActivityExpandPartitionBinding((ConstraintLayout) rootView, clGenerateConfig, clInstallConfig, clRestore, clTutorial, etTargetSize, ivBack, progressRing, tvFreeSize, tvPartitionLabel, tvPartitionSize, tvTargetTitle, tvTitle, tvTotalSize, tvUsePercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
