/*
 * Binds the views of the fragment_smb_share_local_status layout to typed, non-null fields, so
 * callers can reach each one without repeated id lookups. A caller either uses one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up forty-seven child views by id in a fixed order and builds the instance only when every
 * one is found. Otherwise it throws a NullPointerException naming the first missing id. The root
 * must be a NestedScrollView, and the object holds no state beyond the references captured at
 * construction.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.example.ourom.R;

public final class FragmentSmbShareLocalStatusBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same object bind received after
   * casting it to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field below is typed to match the variable that bind assigns its lookup to. A layout view
   * of an incompatible class fails with a ClassCastException at that assignment instead of being
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout clAccess;

  @NonNull
  public final ConstraintLayout clPlugin;

  @NonNull
  public final ConstraintLayout clPluginProgress;

  @NonNull
  public final ConstraintLayout clServiceStatus;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clSharePath;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivComputerAddressCopy;

  @NonNull
  public final ImageView ivLocalIpCopy;

  @NonNull
  public final ImageView ivPluginProgressIcon;

  @NonNull
  public final ImageView ivSharePathArrow;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final View lineAccess;

  @NonNull
  public final View lineAnonymous;

  @NonNull
  public final View linePath;

  @NonNull
  public final View linePermission;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final ProgressBar progressPluginDownload;

  @NonNull
  public final RadioButton rbAnonymousAllow;

  @NonNull
  public final RadioButton rbAnonymousDeny;

  @NonNull
  public final RadioButton rbReadOnly;

  @NonNull
  public final RadioButton rbReadWrite;

  @NonNull
  public final RadioGroup rgAnonymous;

  @NonNull
  public final RadioGroup rgPermission;

  @NonNull
  public final Switch switchSmbShare;

  @NonNull
  public final TextView tvAnonymousLabel;

  @NonNull
  public final TextView tvComputerAddress;

  @NonNull
  public final TextView tvComputerDesc;

  @NonNull
  public final TextView tvComputerTitle;

  @NonNull
  public final TextView tvLocalIpLabel;

  @NonNull
  public final TextView tvLocalIpValue;

  @NonNull
  public final TextView tvPermissionLabel;

  @NonNull
  public final TextView tvPluginProgressDesc;

  @NonNull
  public final TextView tvPluginProgressPercent;

  @NonNull
  public final TextView tvPluginProgressTitle;

  @NonNull
  public final TextView tvPluginSize;

  @NonNull
  public final TextView tvPluginStatus;

  @NonNull
  public final TextView tvPluginTitle;

  @NonNull
  public final TextView tvServiceReinstall;

  @NonNull
  public final TextView tvServiceStatusDesc;

  @NonNull
  public final TextView tvServiceStatusTitle;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvSharePathLabel;

  /**
   * Typed as EditText, unlike the neighbouring TextView fields, so getText returns an Editable and
   * the shown path can be edited in place.
   */
  @NonNull
  public final EditText tvSharePathValue;

  @NonNull
  public final TextView tvSwitchDesc;

  @NonNull
  public final TextView tvSwitchTitle;

  /**
   * Only stores the references and does no lookups or null checks of its own, so the non-null
   * guarantee rests entirely on bind having found every view before calling it.
   */
  private FragmentSmbShareLocalStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAccess, @NonNull ConstraintLayout clPlugin,
      @NonNull ConstraintLayout clPluginProgress, @NonNull ConstraintLayout clServiceStatus,
      @NonNull ConstraintLayout clSettings, @NonNull ConstraintLayout clSharePath,
      @NonNull ConstraintLayout clSwitch, @NonNull FrameLayout flAd,
      @NonNull ImageView ivComputerAddressCopy, @NonNull ImageView ivLocalIpCopy,
      @NonNull ImageView ivPluginProgressIcon, @NonNull ImageView ivSharePathArrow,
      @NonNull ImageView ivWarning, @NonNull View lineAccess, @NonNull View lineAnonymous,
      @NonNull View linePath, @NonNull View linePermission,
      @NonNull NavigationHeightView navigationBar, @NonNull ProgressBar progressPluginDownload,
      @NonNull RadioButton rbAnonymousAllow, @NonNull RadioButton rbAnonymousDeny,
      @NonNull RadioButton rbReadOnly, @NonNull RadioButton rbReadWrite,
      @NonNull RadioGroup rgAnonymous, @NonNull RadioGroup rgPermission,
      @NonNull Switch switchSmbShare, @NonNull TextView tvAnonymousLabel,
      @NonNull TextView tvComputerAddress, @NonNull TextView tvComputerDesc,
      @NonNull TextView tvComputerTitle, @NonNull TextView tvLocalIpLabel,
      @NonNull TextView tvLocalIpValue, @NonNull TextView tvPermissionLabel,
      @NonNull TextView tvPluginProgressDesc, @NonNull TextView tvPluginProgressPercent,
      @NonNull TextView tvPluginProgressTitle, @NonNull TextView tvPluginSize,
      @NonNull TextView tvPluginStatus, @NonNull TextView tvPluginTitle,
      @NonNull TextView tvServiceReinstall, @NonNull TextView tvServiceStatusDesc,
      @NonNull TextView tvServiceStatusTitle, @NonNull TextView tvSettingsTitle,
      @NonNull TextView tvSharePathLabel, @NonNull EditText tvSharePathValue,
      @NonNull TextView tvSwitchDesc, @NonNull TextView tvSwitchTitle) {
    this.rootView = rootView;
    this.clAccess = clAccess;
    this.clPlugin = clPlugin;
    this.clPluginProgress = clPluginProgress;
    this.clServiceStatus = clServiceStatus;
    this.clSettings = clSettings;
    this.clSharePath = clSharePath;
    this.clSwitch = clSwitch;
    this.flAd = flAd;
    this.ivComputerAddressCopy = ivComputerAddressCopy;
    this.ivLocalIpCopy = ivLocalIpCopy;
    this.ivPluginProgressIcon = ivPluginProgressIcon;
    this.ivSharePathArrow = ivSharePathArrow;
    this.ivWarning = ivWarning;
    this.lineAccess = lineAccess;
    this.lineAnonymous = lineAnonymous;
    this.linePath = linePath;
    this.linePermission = linePermission;
    this.navigationBar = navigationBar;
    this.progressPluginDownload = progressPluginDownload;
    this.rbAnonymousAllow = rbAnonymousAllow;
    this.rbAnonymousDeny = rbAnonymousDeny;
    this.rbReadOnly = rbReadOnly;
    this.rbReadWrite = rbReadWrite;
    this.rgAnonymous = rgAnonymous;
    this.rgPermission = rgPermission;
    this.switchSmbShare = switchSmbShare;
    this.tvAnonymousLabel = tvAnonymousLabel;
    this.tvComputerAddress = tvComputerAddress;
    this.tvComputerDesc = tvComputerDesc;
    this.tvComputerTitle = tvComputerTitle;
    this.tvLocalIpLabel = tvLocalIpLabel;
    this.tvLocalIpValue = tvLocalIpValue;
    this.tvPermissionLabel = tvPermissionLabel;
    this.tvPluginProgressDesc = tvPluginProgressDesc;
    this.tvPluginProgressPercent = tvPluginProgressPercent;
    this.tvPluginProgressTitle = tvPluginProgressTitle;
    this.tvPluginSize = tvPluginSize;
    this.tvPluginStatus = tvPluginStatus;
    this.tvPluginTitle = tvPluginTitle;
    this.tvServiceReinstall = tvServiceReinstall;
    this.tvServiceStatusDesc = tvServiceStatusDesc;
    this.tvServiceStatusTitle = tvServiceStatusTitle;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvSharePathLabel = tvSharePathLabel;
    this.tvSharePathValue = tvSharePathValue;
    this.tvSwitchDesc = tvSwitchDesc;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  /**
   * Returns the top view of the layout, the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into layout parameters for any container. Use the three-argument form when the eventual parent
   * is known.
   */
  @NonNull
  public static FragmentSmbShareLocalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build the root's layout parameters from that container's
   * type even when attachToParent is false. When attachToParent is true, parent must be non-null,
   * because it is dereferenced to add the view.
   */
  @NonNull
  public static FragmentSmbShareLocalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the inflater would then return the parent instead of
    // the inflated layout root, and bind needs that root. Attaching, if asked for, is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_smb_share_local_status, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the parent
      // is still left holding the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works with any view whose subtree matches the layout, such as one inflated elsewhere. rootView
   * must be a NestedScrollView or the cast in the final constructor call throws a
   * ClassCastException, and that cast is reached only after all lookups succeed.
   */
  @NonNull
  public static FragmentSmbShareLocalStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block replaces a chain of nested ifs. Any failed lookup breaks out to the error
    // path after the block, while full success returns from inside it, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.clAccess;
      // ViewBindings.findChildViewById searches the views below rootView rather than rootView
      // itself, and yields null when none carries the id.
      ConstraintLayout clAccess = ViewBindings.findChildViewById(rootView, id);
      if (clAccess == null) {
        // Lookups stop at the first absent view, so the exception names only the earliest missing
        // id in this order. For example, if clAccess is found and clPlugin is not, id still holds
        // R.id.clPlugin when the block is left, and no later view is checked.
        break missingId;
      }

      id = R.id.clPlugin;
      ConstraintLayout clPlugin = ViewBindings.findChildViewById(rootView, id);
      if (clPlugin == null) {
        break missingId;
      }

      id = R.id.clPluginProgress;
      ConstraintLayout clPluginProgress = ViewBindings.findChildViewById(rootView, id);
      if (clPluginProgress == null) {
        break missingId;
      }

      id = R.id.clServiceStatus;
      ConstraintLayout clServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (clServiceStatus == null) {
        break missingId;
      }

      id = R.id.clSettings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.clSharePath;
      ConstraintLayout clSharePath = ViewBindings.findChildViewById(rootView, id);
      if (clSharePath == null) {
        break missingId;
      }

      id = R.id.clSwitch;
      ConstraintLayout clSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clSwitch == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivComputerAddressCopy;
      ImageView ivComputerAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivComputerAddressCopy == null) {
        break missingId;
      }

      id = R.id.ivLocalIpCopy;
      ImageView ivLocalIpCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalIpCopy == null) {
        break missingId;
      }

      id = R.id.ivPluginProgressIcon;
      ImageView ivPluginProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPluginProgressIcon == null) {
        break missingId;
      }

      id = R.id.ivSharePathArrow;
      ImageView ivSharePathArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePathArrow == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.lineAccess;
      View lineAccess = ViewBindings.findChildViewById(rootView, id);
      if (lineAccess == null) {
        break missingId;
      }

      id = R.id.lineAnonymous;
      View lineAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (lineAnonymous == null) {
        break missingId;
      }

      id = R.id.linePath;
      View linePath = ViewBindings.findChildViewById(rootView, id);
      if (linePath == null) {
        break missingId;
      }

      id = R.id.linePermission;
      View linePermission = ViewBindings.findChildViewById(rootView, id);
      if (linePermission == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      // The layout must declare NavigationHeightView or a subclass of it under this id for the
      // typed assignment to succeed.
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progressPluginDownload;
      ProgressBar progressPluginDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressPluginDownload == null) {
        break missingId;
      }

      id = R.id.rbAnonymousAllow;
      RadioButton rbAnonymousAllow = ViewBindings.findChildViewById(rootView, id);
      if (rbAnonymousAllow == null) {
        break missingId;
      }

      id = R.id.rbAnonymousDeny;
      RadioButton rbAnonymousDeny = ViewBindings.findChildViewById(rootView, id);
      if (rbAnonymousDeny == null) {
        break missingId;
      }

      id = R.id.rbReadOnly;
      RadioButton rbReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (rbReadOnly == null) {
        break missingId;
      }

      id = R.id.rbReadWrite;
      RadioButton rbReadWrite = ViewBindings.findChildViewById(rootView, id);
      if (rbReadWrite == null) {
        break missingId;
      }

      id = R.id.rgAnonymous;
      RadioGroup rgAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (rgAnonymous == null) {
        break missingId;
      }

      id = R.id.rgPermission;
      RadioGroup rgPermission = ViewBindings.findChildViewById(rootView, id);
      if (rgPermission == null) {
        break missingId;
      }

      id = R.id.switchSmbShare;
      Switch switchSmbShare = ViewBindings.findChildViewById(rootView, id);
      if (switchSmbShare == null) {
        break missingId;
      }

      id = R.id.tvAnonymousLabel;
      TextView tvAnonymousLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousLabel == null) {
        break missingId;
      }

      id = R.id.tvComputerAddress;
      TextView tvComputerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvComputerAddress == null) {
        break missingId;
      }

      id = R.id.tvComputerDesc;
      TextView tvComputerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvComputerDesc == null) {
        break missingId;
      }

      id = R.id.tvComputerTitle;
      TextView tvComputerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComputerTitle == null) {
        break missingId;
      }

      id = R.id.tvLocalIpLabel;
      TextView tvLocalIpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalIpLabel == null) {
        break missingId;
      }

      id = R.id.tvLocalIpValue;
      TextView tvLocalIpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalIpValue == null) {
        break missingId;
      }

      id = R.id.tvPermissionLabel;
      TextView tvPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tvPluginProgressDesc;
      TextView tvPluginProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginProgressDesc == null) {
        break missingId;
      }

      id = R.id.tvPluginProgressPercent;
      TextView tvPluginProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvPluginProgressTitle;
      TextView tvPluginProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvPluginSize;
      TextView tvPluginSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginSize == null) {
        break missingId;
      }

      id = R.id.tvPluginStatus;
      TextView tvPluginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginStatus == null) {
        break missingId;
      }

      id = R.id.tvPluginTitle;
      TextView tvPluginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceReinstall;
      TextView tvServiceReinstall = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceReinstall == null) {
        break missingId;
      }

      id = R.id.tvServiceStatusDesc;
      TextView tvServiceStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvServiceStatusTitle;
      TextView tvServiceStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingsTitle;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvSharePathLabel;
      TextView tvSharePathLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePathLabel == null) {
        break missingId;
      }

      id = R.id.tvSharePathValue;
      // Looked up as an EditText, so the layout must declare an EditText or a subclass under this
      // id, although the other tv-prefixed lookups here expect TextViews.
      EditText tvSharePathValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePathValue == null) {
        break missingId;
      }

      id = R.id.tvSwitchDesc;
      TextView tvSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDesc == null) {
        break missingId;
      }

      id = R.id.tvSwitchTitle;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      // Reached only once all forty-seven lookups succeed. The argument order must match the
      // constructor's parameter list exactly, because many neighbours share a type and a swap
      // would still compile but wire fields to the wrong views.
      return new FragmentSmbShareLocalStatusBinding((NestedScrollView) rootView, clAccess, clPlugin,
          clPluginProgress, clServiceStatus, clSettings, clSharePath, clSwitch, flAd,
          ivComputerAddressCopy, ivLocalIpCopy, ivPluginProgressIcon, ivSharePathArrow, ivWarning,
          lineAccess, lineAnonymous, linePath, linePermission, navigationBar, progressPluginDownload,
          rbAnonymousAllow, rbAnonymousDeny, rbReadOnly, rbReadWrite, rgAnonymous, rgPermission,
          switchSmbShare, tvAnonymousLabel, tvComputerAddress, tvComputerDesc, tvComputerTitle,
          tvLocalIpLabel, tvLocalIpValue, tvPermissionLabel, tvPluginProgressDesc,
          tvPluginProgressPercent, tvPluginProgressTitle, tvPluginSize, tvPluginStatus, tvPluginTitle,
          tvServiceReinstall, tvServiceStatusDesc, tvServiceStatusTitle, tvSettingsTitle,
          tvSharePathLabel, tvSharePathValue, tvSwitchDesc, tvSwitchTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // name ending in something like id/clPlugin instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and of both inflate overloads never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
