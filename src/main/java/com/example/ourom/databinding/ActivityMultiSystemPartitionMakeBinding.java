/*
 * Holds references to the views of the activity_multi_system_partition_make layout so callers can
 * reach each one without repeating lookups. Either inflate method builds the view tree from that
 * layout and passes its top view to bind. bind resolves each required child by resource ID, stops
 * at the first one it cannot find and throws a NullPointerException naming that ID. Only bind
 * calls the private constructor, so an instance exists only after every lookup has succeeded, and
 * all fields then point into the single tree whose top view getRoot returns. The binding holds no
 * other state; the views it references stay mutable and live in that tree.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Implements ViewBinding so generic code can get the top view through getRoot without knowing the
 * concrete fields. Instances are fixed holders of references; the views they point to are not
 * frozen in any way.
 */
public final class ActivityMultiSystemPartitionMakeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed ConstraintLayout because bind casts the view
   * it is given to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and assigned once by the constructor; each one is the descendant of
   * rootView that bind found under the R.id constant of the same name, so none is null once an
   * instance exists.
   */
  @NonNull
  public final CheckBox cbExpandPartition;

  @NonNull
  public final CheckBox cbVirtualSd;

  /**
   * Several separate ConstraintLayout IDs are bound here alongside the top view, which is itself a
   * ConstraintLayout but is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout clDeviceCard;

  @NonNull
  public final ConstraintLayout clExpandPartitionCard;

  @NonNull
  public final ConstraintLayout clMemoryCard;

  @NonNull
  public final ConstraintLayout clRealDeviceTip;

  @NonNull
  public final ConstraintLayout clStorageFour;

  @NonNull
  public final ConstraintLayout clStorageOne;

  @NonNull
  public final ConstraintLayout clStorageSummary;

  @NonNull
  public final ConstraintLayout clStorageThree;

  @NonNull
  public final ConstraintLayout clStorageTwo;

  @NonNull
  public final ConstraintLayout clSystemCount;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clVirtualSdCard;

  /**
   * The EditText fields are the live widgets, so reading their text later returns what is in the
   * widget at that moment, not a value taken at bind time.
   */
  @NonNull
  public final EditText etExpandPartitionSize;

  @NonNull
  public final EditText etSystemFiveSize;

  @NonNull
  public final EditText etSystemFourSize;

  @NonNull
  public final EditText etSystemOneSize;

  @NonNull
  public final EditText etSystemThreeSize;

  @NonNull
  public final EditText etSystemTwoSize;

  @NonNull
  public final EditText etVirtualSdSize;

  /**
   * The declared type must stay in step with the matching constructor parameter and the local
   * variable in bind; changing only one of them breaks compilation.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivRealDeviceTip;

  @NonNull
  public final ImageView ivStorageFour;

  @NonNull
  public final ImageView ivStorageOne;

  @NonNull
  public final ImageView ivStorageThree;

  @NonNull
  public final ImageView ivStorageTwo;

  /**
   * A custom view class from com.base.common.view; bind resolves it exactly like the platform
   * widgets, by ID plus an assignment cast.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Each RadioButton is a separate field, so code that needs all of them must list them itself;
   * the binding offers no collection of them.
   */
  @NonNull
  public final RadioButton rbSystem2;

  @NonNull
  public final RadioButton rbSystem3;

  @NonNull
  public final RadioButton rbSystem4;

  @NonNull
  public final RadioButton rbSystem5;

  @NonNull
  public final RadioGroup rgSystemCount;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Many fields share the TextView type, so the compiler cannot catch two of them swapped in the
   * constructor call; the argument order in bind is the only guard.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpandPartitionDesc;

  @NonNull
  public final TextView tvMemoryTitle;

  @NonNull
  public final TextView tvRealDeviceTipDesc;

  @NonNull
  public final TextView tvRealDeviceTipTitle;

  @NonNull
  public final TextView tvStartMake;

  @NonNull
  public final TextView tvStorageFourTitle;

  @NonNull
  public final TextView tvStorageFourValue;

  @NonNull
  public final TextView tvStorageOneTitle;

  @NonNull
  public final TextView tvStorageOneValue;

  @NonNull
  public final TextView tvStorageThreeTitle;

  @NonNull
  public final TextView tvStorageThreeValue;

  @NonNull
  public final TextView tvStorageTwoTitle;

  @NonNull
  public final TextView tvStorageTwoValue;

  @NonNull
  public final TextView tvSystemCountTitle;

  @NonNull
  public final TextView tvSystemFiveUnit;

  @NonNull
  public final TextView tvSystemFourUnit;

  @NonNull
  public final TextView tvSystemOneUnit;

  @NonNull
  public final TextView tvSystemThreeUnit;

  @NonNull
  public final TextView tvSystemTwoUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVirtualSdDesc;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View viewSystemFourDivider;

  @NonNull
  public final View viewSystemOneDivider;

  @NonNull
  public final View viewSystemThreeDivider;

  @NonNull
  public final View viewSystemTwoDivider;

  private ActivityMultiSystemPartitionMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbExpandPartition, @NonNull CheckBox cbVirtualSd,
      @NonNull ConstraintLayout clDeviceCard, @NonNull ConstraintLayout clExpandPartitionCard,
      @NonNull ConstraintLayout clMemoryCard, @NonNull ConstraintLayout clRealDeviceTip,
      @NonNull ConstraintLayout clStorageFour, @NonNull ConstraintLayout clStorageOne,
      @NonNull ConstraintLayout clStorageSummary, @NonNull ConstraintLayout clStorageThree,
      @NonNull ConstraintLayout clStorageTwo, @NonNull ConstraintLayout clSystemCount,
      @NonNull ConstraintLayout clTopBar, @NonNull ConstraintLayout clVirtualSdCard,
      @NonNull EditText etExpandPartitionSize, @NonNull EditText etSystemFiveSize,
      @NonNull EditText etSystemFourSize, @NonNull EditText etSystemOneSize,
      @NonNull EditText etSystemThreeSize, @NonNull EditText etSystemTwoSize,
      @NonNull EditText etVirtualSdSize, @NonNull ImageButton ivBack, @NonNull ImageView ivDevice,
      @NonNull ImageView ivDown, @NonNull ImageView ivRealDeviceTip,
      @NonNull ImageView ivStorageFour, @NonNull ImageView ivStorageOne,
      @NonNull ImageView ivStorageThree, @NonNull ImageView ivStorageTwo,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton rbSystem2, @NonNull RadioButton rbSystem3, @NonNull RadioButton rbSystem4,
      @NonNull RadioButton rbSystem5, @NonNull RadioGroup rgSystemCount,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvCode,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvExpandPartitionDesc, @NonNull TextView tvMemoryTitle,
      @NonNull TextView tvRealDeviceTipDesc, @NonNull TextView tvRealDeviceTipTitle,
      @NonNull TextView tvStartMake, @NonNull TextView tvStorageFourTitle,
      @NonNull TextView tvStorageFourValue, @NonNull TextView tvStorageOneTitle,
      @NonNull TextView tvStorageOneValue, @NonNull TextView tvStorageThreeTitle,
      @NonNull TextView tvStorageThreeValue, @NonNull TextView tvStorageTwoTitle,
      @NonNull TextView tvStorageTwoValue, @NonNull TextView tvSystemCountTitle,
      @NonNull TextView tvSystemFiveUnit, @NonNull TextView tvSystemFourUnit,
      @NonNull TextView tvSystemOneUnit, @NonNull TextView tvSystemThreeUnit,
      @NonNull TextView tvSystemTwoUnit, @NonNull TextView tvTitle,
      @NonNull TextView tvVirtualSdDesc, @NonNull TextView tvWarning,
      @NonNull View viewSystemFourDivider, @NonNull View viewSystemOneDivider,
      @NonNull View viewSystemThreeDivider, @NonNull View viewSystemTwoDivider) {
    // Assignments mirror the parameter list one to one. Adding a view means adding a field, a
    // parameter, an assignment here, a lookup in bind and an argument in bind's constructor call,
    // each in matching position.
    this.rootView = rootView;
    this.cbExpandPartition = cbExpandPartition;
    this.cbVirtualSd = cbVirtualSd;
    this.clDeviceCard = clDeviceCard;
    this.clExpandPartitionCard = clExpandPartitionCard;
    this.clMemoryCard = clMemoryCard;
    this.clRealDeviceTip = clRealDeviceTip;
    this.clStorageFour = clStorageFour;
    this.clStorageOne = clStorageOne;
    this.clStorageSummary = clStorageSummary;
    this.clStorageThree = clStorageThree;
    this.clStorageTwo = clStorageTwo;
    this.clSystemCount = clSystemCount;
    this.clTopBar = clTopBar;
    this.clVirtualSdCard = clVirtualSdCard;
    this.etExpandPartitionSize = etExpandPartitionSize;
    this.etSystemFiveSize = etSystemFiveSize;
    this.etSystemFourSize = etSystemFourSize;
    this.etSystemOneSize = etSystemOneSize;
    this.etSystemThreeSize = etSystemThreeSize;
    this.etSystemTwoSize = etSystemTwoSize;
    this.etVirtualSdSize = etVirtualSdSize;
    this.ivBack = ivBack;
    this.ivDevice = ivDevice;
    this.ivDown = ivDown;
    this.ivRealDeviceTip = ivRealDeviceTip;
    this.ivStorageFour = ivStorageFour;
    this.ivStorageOne = ivStorageOne;
    this.ivStorageThree = ivStorageThree;
    this.ivStorageTwo = ivStorageTwo;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rbSystem2 = rbSystem2;
    this.rbSystem3 = rbSystem3;
    this.rbSystem4 = rbSystem4;
    this.rbSystem5 = rbSystem5;
    this.rgSystemCount = rgSystemCount;
    this.statusBar = statusBar;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvDeviceName = tvDeviceName;
    this.tvExpandPartitionDesc = tvExpandPartitionDesc;
    this.tvMemoryTitle = tvMemoryTitle;
    this.tvRealDeviceTipDesc = tvRealDeviceTipDesc;
    this.tvRealDeviceTipTitle = tvRealDeviceTipTitle;
    this.tvStartMake = tvStartMake;
    this.tvStorageFourTitle = tvStorageFourTitle;
    this.tvStorageFourValue = tvStorageFourValue;
    this.tvStorageOneTitle = tvStorageOneTitle;
    this.tvStorageOneValue = tvStorageOneValue;
    this.tvStorageThreeTitle = tvStorageThreeTitle;
    this.tvStorageThreeValue = tvStorageThreeValue;
    this.tvStorageTwoTitle = tvStorageTwoTitle;
    this.tvStorageTwoValue = tvStorageTwoValue;
    this.tvSystemCountTitle = tvSystemCountTitle;
    this.tvSystemFiveUnit = tvSystemFiveUnit;
    this.tvSystemFourUnit = tvSystemFourUnit;
    this.tvSystemOneUnit = tvSystemOneUnit;
    this.tvSystemThreeUnit = tvSystemThreeUnit;
    this.tvSystemTwoUnit = tvSystemTwoUnit;
    this.tvTitle = tvTitle;
    this.tvVirtualSdDesc = tvVirtualSdDesc;
    this.tvWarning = tvWarning;
    this.viewSystemFourDivider = viewSystemFourDivider;
    this.viewSystemOneDivider = viewSystemOneDivider;
    this.viewSystemThreeDivider = viewSystemThreeDivider;
    this.viewSystemTwoDivider = viewSystemTwoDivider;
  }

  /**
   * Returns the same instance on every call: the view that was passed to bind. After inflate, that
   * is the layout's own top view, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent the inflater has
   * nothing to build layout params from, so layout attributes on the layout's top tag are not
   * turned into layout params until someone adds the view to a container.
   */
  @NonNull
  public static ActivityMultiSystemPartitionMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityMultiSystemPartitionMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. With attachToRoot true, LayoutInflater returns the parent
    // rather than the layout's top view, and bind would then search and cast the wrong view.
    // Passing parent still lets the inflater build the top view's layout params from it.
    View root = inflater.inflate(R.layout.activity_multi_system_partition_make, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout's top view. Example: parent
    // is a FrameLayout and attachToParent is true, so root is inflated with FrameLayout params,
    // added as the parent's last child, and then bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in parent by this point, so if a required
    // ID is missing, bind throws after that add has happened.
    return bind(root);
  }

  /**
   * Works on any view whose top is a ConstraintLayout and whose children hold the required IDs,
   * not only on views from inflate. It either returns a fully populated binding or throws; it
   * never returns null or a partly filled binding.
   */
  @NonNull
  public static ActivityMultiSystemPartitionMakeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the code after the block only on a miss.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none of them has the ID.
      id = R.id.cbExpandPartition;
      // The result is cast to the local's type at this assignment, so an ID that points at a view
      // of another class throws ClassCastException here instead of taking the missing-ID path.
      CheckBox cbExpandPartition = ViewBindings.findChildViewById(rootView, id);
      if (cbExpandPartition == null) {
        break missingId;
      }

      id = R.id.cbVirtualSd;
      CheckBox cbVirtualSd = ViewBindings.findChildViewById(rootView, id);
      if (cbVirtualSd == null) {
        break missingId;
      }

      id = R.id.clDeviceCard;
      ConstraintLayout clDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceCard == null) {
        break missingId;
      }

      id = R.id.clExpandPartitionCard;
      ConstraintLayout clExpandPartitionCard = ViewBindings.findChildViewById(rootView, id);
      if (clExpandPartitionCard == null) {
        break missingId;
      }

      id = R.id.clMemoryCard;
      ConstraintLayout clMemoryCard = ViewBindings.findChildViewById(rootView, id);
      if (clMemoryCard == null) {
        break missingId;
      }

      id = R.id.clRealDeviceTip;
      ConstraintLayout clRealDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (clRealDeviceTip == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are missing only the first one in
      // this order appears in the error; after that one is added, the next run reports the next
      // missing ID.
      id = R.id.clStorageFour;
      ConstraintLayout clStorageFour = ViewBindings.findChildViewById(rootView, id);
      if (clStorageFour == null) {
        break missingId;
      }

      id = R.id.clStorageOne;
      ConstraintLayout clStorageOne = ViewBindings.findChildViewById(rootView, id);
      if (clStorageOne == null) {
        break missingId;
      }

      id = R.id.clStorageSummary;
      ConstraintLayout clStorageSummary = ViewBindings.findChildViewById(rootView, id);
      if (clStorageSummary == null) {
        break missingId;
      }

      id = R.id.clStorageThree;
      ConstraintLayout clStorageThree = ViewBindings.findChildViewById(rootView, id);
      if (clStorageThree == null) {
        break missingId;
      }

      id = R.id.clStorageTwo;
      ConstraintLayout clStorageTwo = ViewBindings.findChildViewById(rootView, id);
      if (clStorageTwo == null) {
        break missingId;
      }

      id = R.id.clSystemCount;
      ConstraintLayout clSystemCount = ViewBindings.findChildViewById(rootView, id);
      if (clSystemCount == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.clVirtualSdCard;
      ConstraintLayout clVirtualSdCard = ViewBindings.findChildViewById(rootView, id);
      if (clVirtualSdCard == null) {
        break missingId;
      }

      // Each lookup walks the subtree again from rootView, so calling bind again repeats every one
      // of these searches; keeping the returned instance avoids that.
      id = R.id.etExpandPartitionSize;
      EditText etExpandPartitionSize = ViewBindings.findChildViewById(rootView, id);
      if (etExpandPartitionSize == null) {
        break missingId;
      }

      id = R.id.etSystemFiveSize;
      EditText etSystemFiveSize = ViewBindings.findChildViewById(rootView, id);
      if (etSystemFiveSize == null) {
        break missingId;
      }

      id = R.id.etSystemFourSize;
      EditText etSystemFourSize = ViewBindings.findChildViewById(rootView, id);
      if (etSystemFourSize == null) {
        break missingId;
      }

      id = R.id.etSystemOneSize;
      EditText etSystemOneSize = ViewBindings.findChildViewById(rootView, id);
      if (etSystemOneSize == null) {
        break missingId;
      }

      id = R.id.etSystemThreeSize;
      EditText etSystemThreeSize = ViewBindings.findChildViewById(rootView, id);
      if (etSystemThreeSize == null) {
        break missingId;
      }

      id = R.id.etSystemTwoSize;
      EditText etSystemTwoSize = ViewBindings.findChildViewById(rootView, id);
      if (etSystemTwoSize == null) {
        break missingId;
      }

      id = R.id.etVirtualSdSize;
      EditText etVirtualSdSize = ViewBindings.findChildViewById(rootView, id);
      if (etVirtualSdSize == null) {
        break missingId;
      }

      // The local is an ImageButton to match the field; findChildViewById is generic and returns
      // whatever type the receiving variable declares, with the cast checked at this assignment.
      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivRealDeviceTip;
      ImageView ivRealDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRealDeviceTip == null) {
        break missingId;
      }

      id = R.id.ivStorageFour;
      ImageView ivStorageFour = ViewBindings.findChildViewById(rootView, id);
      if (ivStorageFour == null) {
        break missingId;
      }

      id = R.id.ivStorageOne;
      ImageView ivStorageOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStorageOne == null) {
        break missingId;
      }

      id = R.id.ivStorageThree;
      ImageView ivStorageThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStorageThree == null) {
        break missingId;
      }

      id = R.id.ivStorageTwo;
      ImageView ivStorageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStorageTwo == null) {
        break missingId;
      }

      // Custom view types take the same path; a view of a different class under this ID fails the
      // assignment cast rather than the null check.
      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rbSystem2;
      RadioButton rbSystem2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSystem2 == null) {
        break missingId;
      }

      id = R.id.rbSystem3;
      RadioButton rbSystem3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSystem3 == null) {
        break missingId;
      }

      id = R.id.rbSystem4;
      RadioButton rbSystem4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSystem4 == null) {
        break missingId;
      }

      id = R.id.rbSystem5;
      RadioButton rbSystem5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSystem5 == null) {
        break missingId;
      }

      // Resolved after the RadioButton lookups but independently of them; nothing here checks that
      // those buttons sit inside this group.
      id = R.id.rgSystemCount;
      RadioGroup rgSystemCount = ViewBindings.findChildViewById(rootView, id);
      if (rgSystemCount == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvExpandPartitionDesc;
      TextView tvExpandPartitionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandPartitionDesc == null) {
        break missingId;
      }

      id = R.id.tvMemoryTitle;
      TextView tvMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryTitle == null) {
        break missingId;
      }

      id = R.id.tvRealDeviceTipDesc;
      TextView tvRealDeviceTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRealDeviceTipDesc == null) {
        break missingId;
      }

      id = R.id.tvRealDeviceTipTitle;
      TextView tvRealDeviceTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealDeviceTipTitle == null) {
        break missingId;
      }

      id = R.id.tvStartMake;
      TextView tvStartMake = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMake == null) {
        break missingId;
      }

      id = R.id.tvStorageFourTitle;
      TextView tvStorageFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageFourTitle == null) {
        break missingId;
      }

      id = R.id.tvStorageFourValue;
      TextView tvStorageFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageFourValue == null) {
        break missingId;
      }

      id = R.id.tvStorageOneTitle;
      TextView tvStorageOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageOneTitle == null) {
        break missingId;
      }

      id = R.id.tvStorageOneValue;
      TextView tvStorageOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageOneValue == null) {
        break missingId;
      }

      id = R.id.tvStorageThreeTitle;
      TextView tvStorageThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvStorageThreeValue;
      TextView tvStorageThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageThreeValue == null) {
        break missingId;
      }

      id = R.id.tvStorageTwoTitle;
      TextView tvStorageTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvStorageTwoValue;
      TextView tvStorageTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTwoValue == null) {
        break missingId;
      }

      id = R.id.tvSystemCountTitle;
      TextView tvSystemCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCountTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemFiveUnit;
      TextView tvSystemFiveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemFiveUnit == null) {
        break missingId;
      }

      id = R.id.tvSystemFourUnit;
      TextView tvSystemFourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemFourUnit == null) {
        break missingId;
      }

      id = R.id.tvSystemOneUnit;
      TextView tvSystemOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemOneUnit == null) {
        break missingId;
      }

      id = R.id.tvSystemThreeUnit;
      TextView tvSystemThreeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemThreeUnit == null) {
        break missingId;
      }

      id = R.id.tvSystemTwoUnit;
      TextView tvSystemTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTwoUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVirtualSdDesc;
      TextView tvVirtualSdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualSdDesc == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Lookups typed as plain View accept any view class, so these can never fail the cast and
      // fail only when the ID is absent.
      id = R.id.viewSystemFourDivider;
      View viewSystemFourDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemFourDivider == null) {
        break missingId;
      }

      id = R.id.viewSystemOneDivider;
      View viewSystemOneDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemOneDivider == null) {
        break missingId;
      }

      id = R.id.viewSystemThreeDivider;
      View viewSystemThreeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemThreeDivider == null) {
        break missingId;
      }

      // Last lookup in the sequence; getting past this check means every required ID was found.
      id = R.id.viewSystemTwoDivider;
      View viewSystemTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemTwoDivider == null) {
        break missingId;
      }

      // The cast succeeds only when the view given to bind is a ConstraintLayout; otherwise it
      // throws ClassCastException, not the missing-ID error. Arguments must follow the
      // constructor's parameter order exactly, because a swap between two views of the same type
      // still compiles and binds the wrong widgets.
      return new ActivityMultiSystemPartitionMakeBinding((ConstraintLayout) rootView,
          cbExpandPartition, cbVirtualSd, clDeviceCard, clExpandPartitionCard, clMemoryCard,
          clRealDeviceTip, clStorageFour, clStorageOne, clStorageSummary, clStorageThree,
          clStorageTwo, clSystemCount, clTopBar, clVirtualSdCard, etExpandPartitionSize,
          etSystemFiveSize, etSystemFourSize, etSystemOneSize, etSystemThreeSize, etSystemTwoSize,
          etVirtualSdSize, ivBack, ivDevice, ivDown, ivRealDeviceTip, ivStorageFour, ivStorageOne,
          ivStorageThree, ivStorageTwo, navigationBar, nestedScrollView, rbSystem2, rbSystem3,
          rbSystem4, rbSystem5, rgSystemCount, statusBar, tvCode, tvCodeLabel, tvDeviceName,
          tvExpandPartitionDesc, tvMemoryTitle, tvRealDeviceTipDesc, tvRealDeviceTipTitle,
          tvStartMake, tvStorageFourTitle, tvStorageFourValue, tvStorageOneTitle, tvStorageOneValue,
          tvStorageThreeTitle, tvStorageThreeValue, tvStorageTwoTitle, tvStorageTwoValue,
          tvSystemCountTitle, tvSystemFiveUnit, tvSystemFourUnit, tvSystemOneUnit,
          tvSystemThreeUnit, tvSystemTwoUnit, tvTitle, tvVirtualSdDesc, tvWarning,
          viewSystemFourDivider, viewSystemOneDivider, viewSystemThreeDivider, viewSystemTwoDivider);
    }
    // Reached only after a break, with id holding the failed lookup. Example: if ivDown is absent
    // but every earlier ID was found, id equals R.id.ivDown, and getResourceName gives its full
    // name in package:id/ivDown form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so the @NonNull return type holds; a
    // caller binding a tree that may lack some IDs has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
