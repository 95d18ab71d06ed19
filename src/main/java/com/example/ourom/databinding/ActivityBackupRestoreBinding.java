package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ActivityBackupRestoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFreeStorage;

  @NonNull
  public final TextView tvPartitionStorage;

  @NonNull
  public final ProgressBar pbStorageRatio;

  @NonNull
  public final ConstraintLayout clBackupFull;

  @NonNull
  public final FrameLayout flBackupIcon;

  @NonNull
  public final ImageView ivBackupIcon;

  @NonNull
  public final ConstraintLayout clRestoreFull;

  @NonNull
  public final ConstraintLayout clFontBackupVideo;

  @NonNull
  public final TextView tvWhyBackup;

  @NonNull
  public final ConstraintLayout clNotice1;

  @NonNull
  public final ConstraintLayout clNotice2;

  @NonNull
  public final ConstraintLayout clNotice3;

  @NonNull
  public final ConstraintLayout clNotice4;

  @NonNull
  public final FrameLayout flAd;

  private ActivityBackupRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvFreeStorage,
      @NonNull TextView tvPartitionStorage,
      @NonNull ProgressBar pbStorageRatio,
      @NonNull ConstraintLayout clBackupFull,
      @NonNull FrameLayout flBackupIcon,
      @NonNull ImageView ivBackupIcon,
      @NonNull ConstraintLayout clRestoreFull,
      @NonNull ConstraintLayout clFontBackupVideo,
      @NonNull TextView tvWhyBackup,
      @NonNull ConstraintLayout clNotice1,
      @NonNull ConstraintLayout clNotice2,
      @NonNull ConstraintLayout clNotice3,
      @NonNull ConstraintLayout clNotice4,
      @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvFreeStorage = tvFreeStorage;
    this.tvPartitionStorage = tvPartitionStorage;
    this.pbStorageRatio = pbStorageRatio;
    this.clBackupFull = clBackupFull;
    this.flBackupIcon = flBackupIcon;
    this.ivBackupIcon = ivBackupIcon;
    this.clRestoreFull = clRestoreFull;
    this.clFontBackupVideo = clFontBackupVideo;
    this.tvWhyBackup = tvWhyBackup;
    this.clNotice1 = clNotice1;
    this.clNotice2 = clNotice2;
    this.clNotice3 = clNotice3;
    this.clNotice4 = clNotice4;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupRestoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvFreeStorage;
      TextView tvFreeStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeStorage == null) {
        break missingId;
      }

      id = R.id.tvPartitionStorage;
      TextView tvPartitionStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionStorage == null) {
        break missingId;
      }

      id = R.id.pbStorageRatio;
      ProgressBar pbStorageRatio = ViewBindings.findChildViewById(rootView, id);
      if (pbStorageRatio == null) {
        break missingId;
      }

      id = R.id.clBackupFull;
      ConstraintLayout clBackupFull = ViewBindings.findChildViewById(rootView, id);
      if (clBackupFull == null) {
        break missingId;
      }

      id = R.id.flBackupIcon;
      FrameLayout flBackupIcon = ViewBindings.findChildViewById(rootView, id);
      if (flBackupIcon == null) {
        break missingId;
      }

      id = R.id.ivBackupIcon;
      ImageView ivBackupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackupIcon == null) {
        break missingId;
      }

      id = R.id.clRestoreFull;
      ConstraintLayout clRestoreFull = ViewBindings.findChildViewById(rootView, id);
      if (clRestoreFull == null) {
        break missingId;
      }

      id = R.id.clFontBackupVideo;
      ConstraintLayout clFontBackupVideo = ViewBindings.findChildViewById(rootView, id);
      if (clFontBackupVideo == null) {
        break missingId;
      }

      id = R.id.tvWhyBackup;
      TextView tvWhyBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyBackup == null) {
        break missingId;
      }

      id = R.id.clNotice1;
      ConstraintLayout clNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (clNotice1 == null) {
        break missingId;
      }

      id = R.id.clNotice2;
      ConstraintLayout clNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (clNotice2 == null) {
        break missingId;
      }

      id = R.id.clNotice3;
      ConstraintLayout clNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (clNotice3 == null) {
        break missingId;
      }

      id = R.id.clNotice4;
      ConstraintLayout clNotice4 = ViewBindings.findChildViewById(rootView, id);
      if (clNotice4 == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      return new ActivityBackupRestoreBinding((ConstraintLayout) rootView, ivBack, tvFreeStorage, tvPartitionStorage, pbStorageRatio, clBackupFull, flBackupIcon, ivBackupIcon, clRestoreFull, clFontBackupVideo, tvWhyBackup, clNotice1, clNotice2, clNotice3, clNotice4, flAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
