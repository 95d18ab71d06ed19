package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Binding for dialog_multi_system_video_tutorial: a sheet of five tutorial rows (make, install one,
 * install two, restore, recovery patch) in a scrolling content panel.
 */
public final class DialogMultiSystemVideoTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInstallVideoOne;

  @NonNull
  public final ConstraintLayout clInstallVideoTwo;

  @NonNull
  public final ConstraintLayout clMakeVideo;

  @NonNull
  public final ConstraintLayout clRecPatchVideo;

  @NonNull
  public final ConstraintLayout clRestoreVideo;

  @NonNull
  public final NestedScrollView nsvContent;

  private DialogMultiSystemVideoTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInstallVideoOne, @NonNull ConstraintLayout clInstallVideoTwo,
      @NonNull ConstraintLayout clMakeVideo, @NonNull ConstraintLayout clRecPatchVideo,
      @NonNull ConstraintLayout clRestoreVideo, @NonNull NestedScrollView nsvContent) {
    this.rootView = rootView;
    this.clInstallVideoOne = clInstallVideoOne;
    this.clInstallVideoTwo = clInstallVideoTwo;
    this.clMakeVideo = clMakeVideo;
    this.clRecPatchVideo = clRecPatchVideo;
    this.clRestoreVideo = clRestoreVideo;
    this.nsvContent = nsvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSystemVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiSystemVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_system_video_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSystemVideoTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clInstallVideoOne;
      ConstraintLayout clInstallVideoOne = ViewBindings.findChildViewById(rootView, id);
      if (clInstallVideoOne == null) {
        break missingId;
      }

      id = R.id.clInstallVideoTwo;
      ConstraintLayout clInstallVideoTwo = ViewBindings.findChildViewById(rootView, id);
      if (clInstallVideoTwo == null) {
        break missingId;
      }

      id = R.id.clMakeVideo;
      ConstraintLayout clMakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (clMakeVideo == null) {
        break missingId;
      }

      id = R.id.clRecPatchVideo;
      ConstraintLayout clRecPatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (clRecPatchVideo == null) {
        break missingId;
      }

      id = R.id.clRestoreVideo;
      ConstraintLayout clRestoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (clRestoreVideo == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      return new DialogMultiSystemVideoTutorialBinding((ConstraintLayout) rootView,
          clInstallVideoOne, clInstallVideoTwo, clMakeVideo, clRecPatchVideo, clRestoreVideo,
          nsvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
