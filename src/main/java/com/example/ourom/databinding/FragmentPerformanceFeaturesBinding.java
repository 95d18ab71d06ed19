package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Binding for fragment_performance_features, rooted at a NestedScrollView. Seven tiles (battery,
 * component, junk, process, refresh, tune, virtual memory) each have a container, a title and a
 * description.
 */
public final class FragmentPerformanceFeaturesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clComponent;

  @NonNull
  public final ConstraintLayout clJunk;

  @NonNull
  public final ConstraintLayout clProcess;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final ConstraintLayout clTune;

  @NonNull
  public final ConstraintLayout clVirtualMemory;

  @NonNull
  public final TextView tvBatteryDesc;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvComponentDesc;

  @NonNull
  public final TextView tvComponentTitle;

  @NonNull
  public final TextView tvJunkDesc;

  @NonNull
  public final TextView tvJunkTitle;

  @NonNull
  public final TextView tvProcessDesc;

  @NonNull
  public final TextView tvProcessTitle;

  @NonNull
  public final TextView tvRefreshDesc;

  @NonNull
  public final TextView tvRefreshTitle;

  @NonNull
  public final TextView tvTuneDesc;

  @NonNull
  public final TextView tvTuneTitle;

  @NonNull
  public final TextView tvVirtualMemoryDesc;

  @NonNull
  public final TextView tvVirtualMemoryTitle;

  private FragmentPerformanceFeaturesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBattery,
      @NonNull ConstraintLayout clComponent,
      @NonNull ConstraintLayout clJunk,
      @NonNull ConstraintLayout clProcess,
      @NonNull ConstraintLayout clRefresh,
      @NonNull ConstraintLayout clTune,
      @NonNull ConstraintLayout clVirtualMemory,
      @NonNull TextView tvBatteryDesc,
      @NonNull TextView tvBatteryTitle,
      @NonNull TextView tvComponentDesc,
      @NonNull TextView tvComponentTitle,
      @NonNull TextView tvJunkDesc,
      @NonNull TextView tvJunkTitle,
      @NonNull TextView tvProcessDesc,
      @NonNull TextView tvProcessTitle,
      @NonNull TextView tvRefreshDesc,
      @NonNull TextView tvRefreshTitle,
      @NonNull TextView tvTuneDesc,
      @NonNull TextView tvTuneTitle,
      @NonNull TextView tvVirtualMemoryDesc,
      @NonNull TextView tvVirtualMemoryTitle) {
    this.rootView = rootView;
    this.clBattery = clBattery;
    this.clComponent = clComponent;
    this.clJunk = clJunk;
    this.clProcess = clProcess;
    this.clRefresh = clRefresh;
    this.clTune = clTune;
    this.clVirtualMemory = clVirtualMemory;
    this.tvBatteryDesc = tvBatteryDesc;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvComponentDesc = tvComponentDesc;
    this.tvComponentTitle = tvComponentTitle;
    this.tvJunkDesc = tvJunkDesc;
    this.tvJunkTitle = tvJunkTitle;
    this.tvProcessDesc = tvProcessDesc;
    this.tvProcessTitle = tvProcessTitle;
    this.tvRefreshDesc = tvRefreshDesc;
    this.tvRefreshTitle = tvRefreshTitle;
    this.tvTuneDesc = tvTuneDesc;
    this.tvTuneTitle = tvTuneTitle;
    this.tvVirtualMemoryDesc = tvVirtualMemoryDesc;
    this.tvVirtualMemoryTitle = tvVirtualMemoryTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_performance_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceFeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clBattery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.clComponent;
      ConstraintLayout clComponent = ViewBindings.findChildViewById(rootView, id);
      if (clComponent == null) {
        break missingId;
      }

      id = R.id.clJunk;
      ConstraintLayout clJunk = ViewBindings.findChildViewById(rootView, id);
      if (clJunk == null) {
        break missingId;
      }

      id = R.id.clProcess;
      ConstraintLayout clProcess = ViewBindings.findChildViewById(rootView, id);
      if (clProcess == null) {
        break missingId;
      }

      id = R.id.clRefresh;
      ConstraintLayout clRefresh = ViewBindings.findChildViewById(rootView, id);
      if (clRefresh == null) {
        break missingId;
      }

      id = R.id.clTune;
      ConstraintLayout clTune = ViewBindings.findChildViewById(rootView, id);
      if (clTune == null) {
        break missingId;
      }

      id = R.id.clVirtualMemory;
      ConstraintLayout clVirtualMemory = ViewBindings.findChildViewById(rootView, id);
      if (clVirtualMemory == null) {
        break missingId;
      }

      id = R.id.tvBatteryDesc;
      TextView tvBatteryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDesc == null) {
        break missingId;
      }

      id = R.id.tvBatteryTitle;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tvComponentDesc;
      TextView tvComponentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentDesc == null) {
        break missingId;
      }

      id = R.id.tvComponentTitle;
      TextView tvComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentTitle == null) {
        break missingId;
      }

      id = R.id.tvJunkDesc;
      TextView tvJunkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkDesc == null) {
        break missingId;
      }

      id = R.id.tvJunkTitle;
      TextView tvJunkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkTitle == null) {
        break missingId;
      }

      id = R.id.tvProcessDesc;
      TextView tvProcessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessDesc == null) {
        break missingId;
      }

      id = R.id.tvProcessTitle;
      TextView tvProcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTitle == null) {
        break missingId;
      }

      id = R.id.tvRefreshDesc;
      TextView tvRefreshDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshDesc == null) {
        break missingId;
      }

      id = R.id.tvRefreshTitle;
      TextView tvRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTitle == null) {
        break missingId;
      }

      id = R.id.tvTuneDesc;
      TextView tvTuneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneDesc == null) {
        break missingId;
      }

      id = R.id.tvTuneTitle;
      TextView tvTuneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneTitle == null) {
        break missingId;
      }

      id = R.id.tvVirtualMemoryDesc;
      TextView tvVirtualMemoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualMemoryDesc == null) {
        break missingId;
      }

      id = R.id.tvVirtualMemoryTitle;
      TextView tvVirtualMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualMemoryTitle == null) {
        break missingId;
      }

      return new FragmentPerformanceFeaturesBinding((NestedScrollView) rootView, clBattery, clComponent, clJunk, clProcess, clRefresh, clTune, clVirtualMemory, tvBatteryDesc, tvBatteryTitle, tvComponentDesc, tvComponentTitle, tvJunkDesc, tvJunkTitle, tvProcessDesc, tvProcessTitle, tvRefreshDesc, tvRefreshTitle, tvTuneDesc, tvTuneTitle, tvVirtualMemoryDesc, tvVirtualMemoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
