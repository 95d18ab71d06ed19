/*
 * Connects one inflated settings-style screen layout to typed fields so callers can reach each
 * view without their own id lookups. Callers either inflate the layout through one of the inflate
 * overloads or hand an already-inflated root to bind; both routes end in bind. bind resolves every
 * required descendant in a fixed order, then passes them all to the private constructor. If any
 * view is absent, bind throws an exception naming the first id that failed. Instances are
 * immutable holders: every field is final and is set once, only by bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * class's field layout.
 */
public final class FragmentSystemFeaturesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * clDex2oat through clTwrpNoEnter are eight ConstraintLayout containers found by id under the
   * root, one per section of the layout plus clTip.
   */
  @NonNull
  public final ConstraintLayout clDex2oat;

  @NonNull
  public final ConstraintLayout clKernel;

  @NonNull
  public final ConstraintLayout clPartition;

  @NonNull
  public final ConstraintLayout clRecRoot;

  @NonNull
  public final ConstraintLayout clSysInfo;

  @NonNull
  public final ConstraintLayout clThermal;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ConstraintLayout clTwrpNoEnter;

  /**
   * Each of the seven sections (Dex2oat, Kernel, Partition, RecRoot, SysInfo, Thermal,
   * TwrpNoEnter) has three images: a base one, an Arrow one and an ArrowNext one; ivTipIcon
   * belongs with clTip and tvTip.
   */
  @NonNull
  public final ImageView ivDex2oat;

  @NonNull
  public final ImageView ivDex2oatArrow;

  @NonNull
  public final ImageView ivDex2oatArrowNext;

  @NonNull
  public final ImageView ivKernel;

  @NonNull
  public final ImageView ivKernelArrow;

  @NonNull
  public final ImageView ivKernelArrowNext;

  @NonNull
  public final ImageView ivPartition;

  @NonNull
  public final ImageView ivPartitionArrow;

  @NonNull
  public final ImageView ivPartitionArrowNext;

  @NonNull
  public final ImageView ivRecRoot;

  @NonNull
  public final ImageView ivRecRootArrow;

  @NonNull
  public final ImageView ivRecRootArrowNext;

  @NonNull
  public final ImageView ivSysInfo;

  @NonNull
  public final ImageView ivSysInfoArrow;

  @NonNull
  public final ImageView ivSysInfoArrowNext;

  @NonNull
  public final ImageView ivThermal;

  @NonNull
  public final ImageView ivThermalArrow;

  @NonNull
  public final ImageView ivThermalArrowNext;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final ImageView ivTwrpNoEnter;

  @NonNull
  public final ImageView ivTwrpNoEnterArrow;

  @NonNull
  public final ImageView ivTwrpNoEnterArrowNext;

  /**
   * This field is not looked up by id; it is the root view itself cast to NestedScrollView, so it
   * is identical to rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * tvDesc and tvTip stand alone, while the other text views come in Title/Desc pairs matching the
   * seven image sections.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDex2oatDesc;

  @NonNull
  public final TextView tvDex2oatTitle;

  @NonNull
  public final TextView tvKernelDesc;

  @NonNull
  public final TextView tvKernelTitle;

  @NonNull
  public final TextView tvPartitionDesc;

  @NonNull
  public final TextView tvPartitionTitle;

  @NonNull
  public final TextView tvRecRootDesc;

  @NonNull
  public final TextView tvRecRootTitle;

  @NonNull
  public final TextView tvSysInfoDesc;

  @NonNull
  public final TextView tvSysInfoTitle;

  @NonNull
  public final TextView tvThermalDesc;

  @NonNull
  public final TextView tvThermalTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTwrpNoEnterDesc;

  @NonNull
  public final TextView tvTwrpNoEnterTitle;

  private FragmentSystemFeaturesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clDex2oat, @NonNull ConstraintLayout clKernel,
      @NonNull ConstraintLayout clPartition, @NonNull ConstraintLayout clRecRoot,
      @NonNull ConstraintLayout clSysInfo, @NonNull ConstraintLayout clThermal,
      @NonNull ConstraintLayout clTip, @NonNull ConstraintLayout clTwrpNoEnter,
      @NonNull ImageView ivDex2oat, @NonNull ImageView ivDex2oatArrow,
      @NonNull ImageView ivDex2oatArrowNext, @NonNull ImageView ivKernel,
      @NonNull ImageView ivKernelArrow, @NonNull ImageView ivKernelArrowNext,
      @NonNull ImageView ivPartition, @NonNull ImageView ivPartitionArrow,
      @NonNull ImageView ivPartitionArrowNext, @NonNull ImageView ivRecRoot,
      @NonNull ImageView ivRecRootArrow, @NonNull ImageView ivRecRootArrowNext,
      @NonNull ImageView ivSysInfo, @NonNull ImageView ivSysInfoArrow,
      @NonNull ImageView ivSysInfoArrowNext, @NonNull ImageView ivThermal,
      @NonNull ImageView ivThermalArrow, @NonNull ImageView ivThermalArrowNext,
      @NonNull ImageView ivTipIcon, @NonNull ImageView ivTwrpNoEnter,
      @NonNull ImageView ivTwrpNoEnterArrow, @NonNull ImageView ivTwrpNoEnterArrowNext,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvDesc,
      @NonNull TextView tvDex2oatDesc, @NonNull TextView tvDex2oatTitle,
      @NonNull TextView tvKernelDesc, @NonNull TextView tvKernelTitle,
      @NonNull TextView tvPartitionDesc, @NonNull TextView tvPartitionTitle,
      @NonNull TextView tvRecRootDesc, @NonNull TextView tvRecRootTitle,
      @NonNull TextView tvSysInfoDesc, @NonNull TextView tvSysInfoTitle,
      @NonNull TextView tvThermalDesc, @NonNull TextView tvThermalTitle, @NonNull TextView tvTip,
      @NonNull TextView tvTwrpNoEnterDesc, @NonNull TextView tvTwrpNoEnterTitle) {
    this.rootView = rootView;
    this.clDex2oat = clDex2oat;
    this.clKernel = clKernel;
    this.clPartition = clPartition;
    this.clRecRoot = clRecRoot;
    this.clSysInfo = clSysInfo;
    this.clThermal = clThermal;
    this.clTip = clTip;
    this.clTwrpNoEnter = clTwrpNoEnter;
    this.ivDex2oat = ivDex2oat;
    this.ivDex2oatArrow = ivDex2oatArrow;
    this.ivDex2oatArrowNext = ivDex2oatArrowNext;
    this.ivKernel = ivKernel;
    this.ivKernelArrow = ivKernelArrow;
    this.ivKernelArrowNext = ivKernelArrowNext;
    this.ivPartition = ivPartition;
    this.ivPartitionArrow = ivPartitionArrow;
    this.ivPartitionArrowNext = ivPartitionArrowNext;
    this.ivRecRoot = ivRecRoot;
    this.ivRecRootArrow = ivRecRootArrow;
    this.ivRecRootArrowNext = ivRecRootArrowNext;
    this.ivSysInfo = ivSysInfo;
    this.ivSysInfoArrow = ivSysInfoArrow;
    this.ivSysInfoArrowNext = ivSysInfoArrowNext;
    this.ivThermal = ivThermal;
    this.ivThermalArrow = ivThermalArrow;
    this.ivThermalArrowNext = ivThermalArrowNext;
    this.ivTipIcon = ivTipIcon;
    this.ivTwrpNoEnter = ivTwrpNoEnter;
    this.ivTwrpNoEnterArrow = ivTwrpNoEnterArrow;
    this.ivTwrpNoEnterArrowNext = ivTwrpNoEnterArrowNext;
    this.nestedScrollView = nestedScrollView;
    this.tvDesc = tvDesc;
    this.tvDex2oatDesc = tvDex2oatDesc;
    this.tvDex2oatTitle = tvDex2oatTitle;
    this.tvKernelDesc = tvKernelDesc;
    this.tvKernelTitle = tvKernelTitle;
    this.tvPartitionDesc = tvPartitionDesc;
    this.tvPartitionTitle = tvPartitionTitle;
    this.tvRecRootDesc = tvRecRootDesc;
    this.tvRecRootTitle = tvRecRootTitle;
    this.tvSysInfoDesc = tvSysInfoDesc;
    this.tvSysInfoTitle = tvSysInfoTitle;
    this.tvThermalDesc = tvThermalDesc;
    this.tvThermalTitle = tvThermalTitle;
    this.tvTip = tvTip;
    this.tvTwrpNoEnterDesc = tvTwrpNoEnterDesc;
    this.tvTwrpNoEnterTitle = tvTwrpNoEnterTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view at the top of the inflated hierarchy, which is what a fragment would
    // hand back as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentSystemFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; with a null parent, LayoutInflater does not build
    // layout params for the root from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes produce params suited to that container, but
    // passes false so attaching stays under the explicit check below.
    View root = inflater.inflate(R.layout.fragment_system_features, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so inflate and bind share one validation path and one failure
    // mode.
    return bind(root);
  }

  @NonNull
  public static FragmentSystemFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the id just searched, so
    // the code after the block knows which view was missing.
    missingId: {
      id = R.id.clDex2oat;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches, which the null check turns into a break.
      ConstraintLayout clDex2oat = ViewBindings.findChildViewById(rootView, id);
      if (clDex2oat == null) {
        break missingId;
      }

      id = R.id.clKernel;
      ConstraintLayout clKernel = ViewBindings.findChildViewById(rootView, id);
      if (clKernel == null) {
        break missingId;
      }

      id = R.id.clPartition;
      ConstraintLayout clPartition = ViewBindings.findChildViewById(rootView, id);
      if (clPartition == null) {
        break missingId;
      }

      id = R.id.clRecRoot;
      ConstraintLayout clRecRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRecRoot == null) {
        break missingId;
      }

      id = R.id.clSysInfo;
      ConstraintLayout clSysInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSysInfo == null) {
        break missingId;
      }

      id = R.id.clThermal;
      ConstraintLayout clThermal = ViewBindings.findChildViewById(rootView, id);
      if (clThermal == null) {
        break missingId;
      }

      id = R.id.clTip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.clTwrpNoEnter;
      ConstraintLayout clTwrpNoEnter = ViewBindings.findChildViewById(rootView, id);
      if (clTwrpNoEnter == null) {
        break missingId;
      }

      id = R.id.ivDex2oat;
      ImageView ivDex2oat = ViewBindings.findChildViewById(rootView, id);
      if (ivDex2oat == null) {
        break missingId;
      }

      id = R.id.ivDex2oatArrow;
      ImageView ivDex2oatArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDex2oatArrow == null) {
        break missingId;
      }

      id = R.id.ivDex2oatArrowNext;
      ImageView ivDex2oatArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDex2oatArrowNext == null) {
        break missingId;
      }

      id = R.id.ivKernel;
      ImageView ivKernel = ViewBindings.findChildViewById(rootView, id);
      if (ivKernel == null) {
        break missingId;
      }

      id = R.id.ivKernelArrow;
      ImageView ivKernelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKernelArrow == null) {
        break missingId;
      }

      id = R.id.ivKernelArrowNext;
      ImageView ivKernelArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivKernelArrowNext == null) {
        break missingId;
      }

      id = R.id.ivPartition;
      ImageView ivPartition = ViewBindings.findChildViewById(rootView, id);
      if (ivPartition == null) {
        break missingId;
      }

      id = R.id.ivPartitionArrow;
      ImageView ivPartitionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPartitionArrow == null) {
        break missingId;
      }

      id = R.id.ivPartitionArrowNext;
      ImageView ivPartitionArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPartitionArrowNext == null) {
        break missingId;
      }

      id = R.id.ivRecRoot;
      ImageView ivRecRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivRecRoot == null) {
        break missingId;
      }

      id = R.id.ivRecRootArrow;
      ImageView ivRecRootArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecRootArrow == null) {
        break missingId;
      }

      id = R.id.ivRecRootArrowNext;
      ImageView ivRecRootArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRecRootArrowNext == null) {
        break missingId;
      }

      id = R.id.ivSysInfo;
      ImageView ivSysInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSysInfo == null) {
        break missingId;
      }

      id = R.id.ivSysInfoArrow;
      ImageView ivSysInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSysInfoArrow == null) {
        break missingId;
      }

      id = R.id.ivSysInfoArrowNext;
      ImageView ivSysInfoArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSysInfoArrowNext == null) {
        break missingId;
      }

      id = R.id.ivThermal;
      ImageView ivThermal = ViewBindings.findChildViewById(rootView, id);
      if (ivThermal == null) {
        break missingId;
      }

      id = R.id.ivThermalArrow;
      ImageView ivThermalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivThermalArrow == null) {
        break missingId;
      }

      id = R.id.ivThermalArrowNext;
      ImageView ivThermalArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivThermalArrowNext == null) {
        break missingId;
      }

      id = R.id.ivTipIcon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.ivTwrpNoEnter;
      ImageView ivTwrpNoEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwrpNoEnter == null) {
        break missingId;
      }

      id = R.id.ivTwrpNoEnterArrow;
      ImageView ivTwrpNoEnterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTwrpNoEnterArrow == null) {
        break missingId;
      }

      id = R.id.ivTwrpNoEnterArrowNext;
      ImageView ivTwrpNoEnterArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTwrpNoEnterArrowNext == null) {
        break missingId;
      }

      // Taken as a cast of the root rather than a lookup, so there is no null check here; a root
      // of another view type fails with ClassCastException instead of the missing-view message.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Text view lookups follow the same break-on-null pattern; the order of checks decides which
      // id is reported when several are missing.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDex2oatDesc;
      TextView tvDex2oatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDex2oatDesc == null) {
        break missingId;
      }

      id = R.id.tvDex2oatTitle;
      TextView tvDex2oatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDex2oatTitle == null) {
        break missingId;
      }

      id = R.id.tvKernelDesc;
      TextView tvKernelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKernelDesc == null) {
        break missingId;
      }

      id = R.id.tvKernelTitle;
      TextView tvKernelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKernelTitle == null) {
        break missingId;
      }

      id = R.id.tvPartitionDesc;
      TextView tvPartitionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionDesc == null) {
        break missingId;
      }

      id = R.id.tvPartitionTitle;
      TextView tvPartitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionTitle == null) {
        break missingId;
      }

      id = R.id.tvRecRootDesc;
      TextView tvRecRootDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecRootDesc == null) {
        break missingId;
      }

      id = R.id.tvRecRootTitle;
      TextView tvRecRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecRootTitle == null) {
        break missingId;
      }

      id = R.id.tvSysInfoDesc;
      TextView tvSysInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSysInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvSysInfoTitle;
      TextView tvSysInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvThermalDesc;
      TextView tvThermalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThermalDesc == null) {
        break missingId;
      }

      id = R.id.tvThermalTitle;
      TextView tvThermalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThermalTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTwrpNoEnterDesc;
      TextView tvTwrpNoEnterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTwrpNoEnterDesc == null) {
        break missingId;
      }

      id = R.id.tvTwrpNoEnterTitle;
      TextView tvTwrpNoEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwrpNoEnterTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again here and is passed both
      // as rootView and as nestedScrollView.
      return new FragmentSystemFeaturesBinding((NestedScrollView) rootView, clDex2oat, clKernel,
          clPartition, clRecRoot, clSysInfo, clThermal, clTip, clTwrpNoEnter, ivDex2oat,
          ivDex2oatArrow, ivDex2oatArrowNext, ivKernel, ivKernelArrow, ivKernelArrowNext,
          ivPartition, ivPartitionArrow, ivPartitionArrowNext, ivRecRoot, ivRecRootArrow,
          ivRecRootArrowNext, ivSysInfo, ivSysInfoArrow, ivSysInfoArrowNext, ivThermal,
          ivThermalArrow, ivThermalArrowNext, ivTipIcon, ivTwrpNoEnter, ivTwrpNoEnterArrow,
          ivTwrpNoEnterArrowNext, nestedScrollView, tvDesc, tvDex2oatDesc, tvDex2oatTitle,
          tvKernelDesc, tvKernelTitle, tvPartitionDesc, tvPartitionTitle, tvRecRootDesc,
          tvRecRootTitle, tvSysInfoDesc, tvSysInfoTitle, tvThermalDesc, tvThermalTitle, tvTip,
          tvTwrpNoEnterDesc, tvTwrpNoEnterTitle);
    }
    // Turns the numeric id into its resource name for the message. Example: if only tvKernelTitle
    // is absent, every lookup up to tvKernelDesc succeeds, id holds R.id.tvKernelTitle at the
    // break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly filled binding; only the
    // first missing id is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
