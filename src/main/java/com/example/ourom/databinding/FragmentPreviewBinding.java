package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Typed handles to the views with ids in R.layout.fragment_preview, rooted in a NestedScrollView.
 */
public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar pbCapacity;

  @NonNull
  public final ProgressBar pbGpuFreq;

  @NonNull
  public final ProgressBar pbGpuLoad;

  @NonNull
  public final ProgressBar pbRam;

  @NonNull
  public final RecyclerView rvCpuCores;

  @NonNull
  public final TextView tvApiLevel;

  @NonNull
  public final TextView tvArchType;

  @NonNull
  public final TextView tvChargeStatus;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCycles;

  @NonNull
  public final TextView tvGpuFreqValue;

  @NonNull
  public final TextView tvGpuLoadValue;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvKernelBitValue;

  @NonNull
  public final TextView tvKernelVersion;

  @NonNull
  public final TextView tvOsVersion;

  @NonNull
  public final TextView tvRamType;

  @NonNull
  public final TextView tvRamUsed;

  @NonNull
  public final TextView tvRuntime;

  @NonNull
  public final TextView tvSelinux;

  @NonNull
  public final TextView tvSelinuxDesc;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvVoltage;

  private FragmentPreviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar pbCapacity,
      @NonNull ProgressBar pbGpuFreq,
      @NonNull ProgressBar pbGpuLoad,
      @NonNull ProgressBar pbRam,
      @NonNull RecyclerView rvCpuCores,
      @NonNull TextView tvApiLevel,
      @NonNull TextView tvArchType,
      @NonNull TextView tvChargeStatus,
      @NonNull TextView tvCurrent,
      @NonNull TextView tvCycles,
      @NonNull TextView tvGpuFreqValue,
      @NonNull TextView tvGpuLoadValue,
      @NonNull TextView tvHealth,
      @NonNull TextView tvKernelBitValue,
      @NonNull TextView tvKernelVersion,
      @NonNull TextView tvOsVersion,
      @NonNull TextView tvRamType,
      @NonNull TextView tvRamUsed,
      @NonNull TextView tvRuntime,
      @NonNull TextView tvSelinux,
      @NonNull TextView tvSelinuxDesc,
      @NonNull TextView tvTemp,
      @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.pbCapacity = pbCapacity;
    this.pbGpuFreq = pbGpuFreq;
    this.pbGpuLoad = pbGpuLoad;
    this.pbRam = pbRam;
    this.rvCpuCores = rvCpuCores;
    this.tvApiLevel = tvApiLevel;
    this.tvArchType = tvArchType;
    this.tvChargeStatus = tvChargeStatus;
    this.tvCurrent = tvCurrent;
    this.tvCycles = tvCycles;
    this.tvGpuFreqValue = tvGpuFreqValue;
    this.tvGpuLoadValue = tvGpuLoadValue;
    this.tvHealth = tvHealth;
    this.tvKernelBitValue = tvKernelBitValue;
    this.tvKernelVersion = tvKernelVersion;
    this.tvOsVersion = tvOsVersion;
    this.tvRamType = tvRamType;
    this.tvRamUsed = tvRamUsed;
    this.tvRuntime = tvRuntime;
    this.tvSelinux = tvSelinux;
    this.tvSelinuxDesc = tvSelinuxDesc;
    this.tvTemp = tvTemp;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbCapacity;
      ProgressBar pbCapacity = ViewBindings.findChildViewById(rootView, id);
      if (pbCapacity == null) {
        break missingId;
      }

      id = R.id.pbGpuFreq;
      ProgressBar pbGpuFreq = ViewBindings.findChildViewById(rootView, id);
      if (pbGpuFreq == null) {
        break missingId;
      }

      id = R.id.pbGpuLoad;
      ProgressBar pbGpuLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbGpuLoad == null) {
        break missingId;
      }

      id = R.id.pbRam;
      ProgressBar pbRam = ViewBindings.findChildViewById(rootView, id);
      if (pbRam == null) {
        break missingId;
      }

      id = R.id.rvCpuCores;
      RecyclerView rvCpuCores = ViewBindings.findChildViewById(rootView, id);
      if (rvCpuCores == null) {
        break missingId;
      }

      id = R.id.tvApiLevel;
      TextView tvApiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvApiLevel == null) {
        break missingId;
      }

      id = R.id.tvArchType;
      TextView tvArchType = ViewBindings.findChildViewById(rootView, id);
      if (tvArchType == null) {
        break missingId;
      }

      id = R.id.tvChargeStatus;
      TextView tvChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeStatus == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvCycles;
      TextView tvCycles = ViewBindings.findChildViewById(rootView, id);
      if (tvCycles == null) {
        break missingId;
      }

      id = R.id.tvGpuFreqValue;
      TextView tvGpuFreqValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGpuFreqValue == null) {
        break missingId;
      }

      id = R.id.tvGpuLoadValue;
      TextView tvGpuLoadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGpuLoadValue == null) {
        break missingId;
      }

      id = R.id.tvHealth;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tvKernelBitValue;
      TextView tvKernelBitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKernelBitValue == null) {
        break missingId;
      }

      id = R.id.tvKernelVersion;
      TextView tvKernelVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvKernelVersion == null) {
        break missingId;
      }

      id = R.id.tvOsVersion;
      TextView tvOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOsVersion == null) {
        break missingId;
      }

      id = R.id.tvRamType;
      TextView tvRamType = ViewBindings.findChildViewById(rootView, id);
      if (tvRamType == null) {
        break missingId;
      }

      id = R.id.tvRamUsed;
      TextView tvRamUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvRamUsed == null) {
        break missingId;
      }

      id = R.id.tvRuntime;
      TextView tvRuntime = ViewBindings.findChildViewById(rootView, id);
      if (tvRuntime == null) {
        break missingId;
      }

      id = R.id.tvSelinux;
      TextView tvSelinux = ViewBindings.findChildViewById(rootView, id);
      if (tvSelinux == null) {
        break missingId;
      }

      id = R.id.tvSelinuxDesc;
      TextView tvSelinuxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelinuxDesc == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      return new FragmentPreviewBinding((NestedScrollView) rootView, pbCapacity, pbGpuFreq, pbGpuLoad, pbRam, rvCpuCores, tvApiLevel, tvArchType, tvChargeStatus, tvCurrent, tvCycles, tvGpuFreqValue, tvGpuLoadValue, tvHealth, tvKernelBitValue, tvKernelVersion, tvOsVersion, tvRamType, tvRamUsed, tvRuntime, tvSelinux, tvSelinuxDesc, tvTemp, tvVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
