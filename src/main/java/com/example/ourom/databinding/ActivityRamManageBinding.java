package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Binds the RAM manager screen: RAM, ZRAM and swap status tables, ZRAM and swap actions and the swappiness bar.
 */
public final class ActivityRamManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSwapCreate;

  @NonNull
  public final LinearLayout llSwapDelete;

  @NonNull
  public final LinearLayout llSwapDisable;

  @NonNull
  public final LinearLayout llSwapEnable;

  @NonNull
  public final SeekBar seekBarSwappiness;

  @NonNull
  public final TextView tvStatusPath;

  @NonNull
  public final TextView tvSwapSizeSelect;

  @NonNull
  public final TextView tvSwapSizeValue;

  @NonNull
  public final TextView tvSwappinessValue;

  @NonNull
  public final TextView tvTableSwapPriority;

  @NonNull
  public final TextView tvTableSwapSize;

  @NonNull
  public final TextView tvTableSwapStatus;

  @NonNull
  public final TextView tvTableSwapUsed;

  @NonNull
  public final TextView tvTableZramPriority;

  @NonNull
  public final TextView tvTableZramSize;

  @NonNull
  public final TextView tvTableZramStatus;

  @NonNull
  public final TextView tvTableZramUsed;

  @NonNull
  public final TextView tvZramDisable;

  @NonNull
  public final TextView tvZramEnable;

  @NonNull
  public final TextView tvZramSizeSelect;

  @NonNull
  public final TextView tvZramSizeValue;

  private ActivityRamManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llSwapCreate, @NonNull LinearLayout llSwapDelete, @NonNull LinearLayout llSwapDisable, @NonNull LinearLayout llSwapEnable, @NonNull SeekBar seekBarSwappiness, @NonNull TextView tvStatusPath, @NonNull TextView tvSwapSizeSelect, @NonNull TextView tvSwapSizeValue, @NonNull TextView tvSwappinessValue, @NonNull TextView tvTableSwapPriority, @NonNull TextView tvTableSwapSize, @NonNull TextView tvTableSwapStatus, @NonNull TextView tvTableSwapUsed, @NonNull TextView tvTableZramPriority, @NonNull TextView tvTableZramSize, @NonNull TextView tvTableZramStatus, @NonNull TextView tvTableZramUsed, @NonNull TextView tvZramDisable, @NonNull TextView tvZramEnable, @NonNull TextView tvZramSizeSelect, @NonNull TextView tvZramSizeValue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSwapCreate = llSwapCreate;
    this.llSwapDelete = llSwapDelete;
    this.llSwapDisable = llSwapDisable;
    this.llSwapEnable = llSwapEnable;
    this.seekBarSwappiness = seekBarSwappiness;
    this.tvStatusPath = tvStatusPath;
    this.tvSwapSizeSelect = tvSwapSizeSelect;
    this.tvSwapSizeValue = tvSwapSizeValue;
    this.tvSwappinessValue = tvSwappinessValue;
    this.tvTableSwapPriority = tvTableSwapPriority;
    this.tvTableSwapSize = tvTableSwapSize;
    this.tvTableSwapStatus = tvTableSwapStatus;
    this.tvTableSwapUsed = tvTableSwapUsed;
    this.tvTableZramPriority = tvTableZramPriority;
    this.tvTableZramSize = tvTableZramSize;
    this.tvTableZramStatus = tvTableZramStatus;
    this.tvTableZramUsed = tvTableZramUsed;
    this.tvZramDisable = tvZramDisable;
    this.tvZramEnable = tvZramEnable;
    this.tvZramSizeSelect = tvZramSizeSelect;
    this.tvZramSizeValue = tvZramSizeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ram_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRamManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llSwapCreate;
      LinearLayout llSwapCreate = ViewBindings.findChildViewById(rootView, id);
      if (llSwapCreate == null) {
        break missingId;
      }

      id = R.id.llSwapDelete;
      LinearLayout llSwapDelete = ViewBindings.findChildViewById(rootView, id);
      if (llSwapDelete == null) {
        break missingId;
      }

      id = R.id.llSwapDisable;
      LinearLayout llSwapDisable = ViewBindings.findChildViewById(rootView, id);
      if (llSwapDisable == null) {
        break missingId;
      }

      id = R.id.llSwapEnable;
      LinearLayout llSwapEnable = ViewBindings.findChildViewById(rootView, id);
      if (llSwapEnable == null) {
        break missingId;
      }

      id = R.id.seekBarSwappiness;
      SeekBar seekBarSwappiness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSwappiness == null) {
        break missingId;
      }

      id = R.id.tvStatusPath;
      TextView tvStatusPath = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPath == null) {
        break missingId;
      }

      id = R.id.tvSwapSizeSelect;
      TextView tvSwapSizeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapSizeSelect == null) {
        break missingId;
      }

      id = R.id.tvSwapSizeValue;
      TextView tvSwapSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapSizeValue == null) {
        break missingId;
      }

      id = R.id.tvSwappinessValue;
      TextView tvSwappinessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSwappinessValue == null) {
        break missingId;
      }

      id = R.id.tvTableSwapPriority;
      TextView tvTableSwapPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvTableSwapPriority == null) {
        break missingId;
      }

      id = R.id.tvTableSwapSize;
      TextView tvTableSwapSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTableSwapSize == null) {
        break missingId;
      }

      id = R.id.tvTableSwapStatus;
      TextView tvTableSwapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTableSwapStatus == null) {
        break missingId;
      }

      id = R.id.tvTableSwapUsed;
      TextView tvTableSwapUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTableSwapUsed == null) {
        break missingId;
      }

      id = R.id.tvTableZramPriority;
      TextView tvTableZramPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvTableZramPriority == null) {
        break missingId;
      }

      id = R.id.tvTableZramSize;
      TextView tvTableZramSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTableZramSize == null) {
        break missingId;
      }

      id = R.id.tvTableZramStatus;
      TextView tvTableZramStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTableZramStatus == null) {
        break missingId;
      }

      id = R.id.tvTableZramUsed;
      TextView tvTableZramUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTableZramUsed == null) {
        break missingId;
      }

      id = R.id.tvZramDisable;
      TextView tvZramDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvZramDisable == null) {
        break missingId;
      }

      id = R.id.tvZramEnable;
      TextView tvZramEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvZramEnable == null) {
        break missingId;
      }

      id = R.id.tvZramSizeSelect;
      TextView tvZramSizeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvZramSizeSelect == null) {
        break missingId;
      }

      id = R.id.tvZramSizeValue;
      TextView tvZramSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZramSizeValue == null) {
        break missingId;
      }

      return new ActivityRamManageBinding((LinearLayout) rootView, ivBack, llSwapCreate, llSwapDelete, llSwapDisable, llSwapEnable, seekBarSwappiness, tvStatusPath, tvSwapSizeSelect, tvSwapSizeValue, tvSwappinessValue, tvTableSwapPriority, tvTableSwapSize, tvTableSwapStatus, tvTableSwapUsed, tvTableZramPriority, tvTableZramSize, tvTableZramStatus, tvTableZramUsed, tvZramDisable, tvZramEnable, tvZramSizeSelect, tvZramSizeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
