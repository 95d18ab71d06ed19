package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Holds typed references to every view with an id in the dialog_app_action layout.
 */
public final class DialogAppActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout clActionClearData;
  @NonNull
  public final ConstraintLayout clActionClearDex2oat;
  @NonNull
  public final ConstraintLayout clActionDex2oat;
  @NonNull
  public final ConstraintLayout clActionExtract;
  @NonNull
  public final ConstraintLayout clActionFreeze;
  @NonNull
  public final ConstraintLayout clActionLaunch;
  @NonNull
  public final ConstraintLayout clActionPreventUninstall;
  @NonNull
  public final ConstraintLayout clActionRestoreUninstall;
  @NonNull
  public final ConstraintLayout clActionUnfreeze;
  @NonNull
  public final ConstraintLayout clActionUninstall;
  @NonNull
  public final ConstraintLayout clCard;
  @NonNull
  public final FrameLayout flClose;
  @NonNull
  public final LinearLayout llSelectedApps;
  @NonNull
  public final TextView tvActionChangeExtractDir;
  @NonNull
  public final TextView tvExtractDesc;
  @NonNull
  public final TextView tvSubtitle;
  private DialogAppActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionClearData,
      @NonNull ConstraintLayout clActionClearDex2oat,
      @NonNull ConstraintLayout clActionDex2oat,
      @NonNull ConstraintLayout clActionExtract,
      @NonNull ConstraintLayout clActionFreeze,
      @NonNull ConstraintLayout clActionLaunch,
      @NonNull ConstraintLayout clActionPreventUninstall,
      @NonNull ConstraintLayout clActionRestoreUninstall,
      @NonNull ConstraintLayout clActionUnfreeze,
      @NonNull ConstraintLayout clActionUninstall,
      @NonNull ConstraintLayout clCard,
      @NonNull FrameLayout flClose,
      @NonNull LinearLayout llSelectedApps,
      @NonNull TextView tvActionChangeExtractDir,
      @NonNull TextView tvExtractDesc,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.clActionClearData = clActionClearData;
    this.clActionClearDex2oat = clActionClearDex2oat;
    this.clActionDex2oat = clActionDex2oat;
    this.clActionExtract = clActionExtract;
    this.clActionFreeze = clActionFreeze;
    this.clActionLaunch = clActionLaunch;
    this.clActionPreventUninstall = clActionPreventUninstall;
    this.clActionRestoreUninstall = clActionRestoreUninstall;
    this.clActionUnfreeze = clActionUnfreeze;
    this.clActionUninstall = clActionUninstall;
    this.clCard = clCard;
    this.flClose = flClose;
    this.llSelectedApps = llSelectedApps;
    this.tvActionChangeExtractDir = tvActionChangeExtractDir;
    this.tvExtractDesc = tvExtractDesc;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clActionClearData;
      ConstraintLayout clActionClearData = ViewBindings.findChildViewById(rootView, id);
      if (clActionClearData == null) {
        break missingId;
      }

      id = R.id.clActionClearDex2oat;
      ConstraintLayout clActionClearDex2oat = ViewBindings.findChildViewById(rootView, id);
      if (clActionClearDex2oat == null) {
        break missingId;
      }

      id = R.id.clActionDex2oat;
      ConstraintLayout clActionDex2oat = ViewBindings.findChildViewById(rootView, id);
      if (clActionDex2oat == null) {
        break missingId;
      }

      id = R.id.clActionExtract;
      ConstraintLayout clActionExtract = ViewBindings.findChildViewById(rootView, id);
      if (clActionExtract == null) {
        break missingId;
      }

      id = R.id.clActionFreeze;
      ConstraintLayout clActionFreeze = ViewBindings.findChildViewById(rootView, id);
      if (clActionFreeze == null) {
        break missingId;
      }

      id = R.id.clActionLaunch;
      ConstraintLayout clActionLaunch = ViewBindings.findChildViewById(rootView, id);
      if (clActionLaunch == null) {
        break missingId;
      }

      id = R.id.clActionPreventUninstall;
      ConstraintLayout clActionPreventUninstall = ViewBindings.findChildViewById(rootView, id);
      if (clActionPreventUninstall == null) {
        break missingId;
      }

      id = R.id.clActionRestoreUninstall;
      ConstraintLayout clActionRestoreUninstall = ViewBindings.findChildViewById(rootView, id);
      if (clActionRestoreUninstall == null) {
        break missingId;
      }

      id = R.id.clActionUnfreeze;
      ConstraintLayout clActionUnfreeze = ViewBindings.findChildViewById(rootView, id);
      if (clActionUnfreeze == null) {
        break missingId;
      }

      id = R.id.clActionUninstall;
      ConstraintLayout clActionUninstall = ViewBindings.findChildViewById(rootView, id);
      if (clActionUninstall == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.llSelectedApps;
      LinearLayout llSelectedApps = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedApps == null) {
        break missingId;
      }

      id = R.id.tvActionChangeExtractDir;
      TextView tvActionChangeExtractDir = ViewBindings.findChildViewById(rootView, id);
      if (tvActionChangeExtractDir == null) {
        break missingId;
      }

      id = R.id.tvExtractDesc;
      TextView tvExtractDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractDesc == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new DialogAppActionBinding((ConstraintLayout) rootView, clActionClearData, clActionClearDex2oat, clActionDex2oat, clActionExtract, clActionFreeze, clActionLaunch, clActionPreventUninstall, clActionRestoreUninstall, clActionUnfreeze, clActionUninstall, clCard, flClose, llSelectedApps, tvActionChangeExtractDir, tvExtractDesc, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
