/*
 * Holds typed references to the views of the activity_multi_system_resource layout so callers need
 * no id lookups of their own. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up the ten child views by id and passes them to the private constructor. Since
 * bind is the only way to get an instance, every field is set once and is never null afterwards. A
 * missing view stops binding with a NullPointerException naming the first absent id, and a root
 * that is not a ConstraintLayout fails the cast in bind.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityMultiSystemResourceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so that getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOutputDir;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivOutputDirChevron;

  @NonNull
  public final ImageView ivOutputDirIcon;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvOutputDirPath;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so the arguments are stored
   * without further checks.
   */
  private ActivityMultiSystemResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOutputDir, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageButton ivBack, @NonNull ImageView ivOutputDirChevron,
      @NonNull ImageView ivOutputDirIcon, @NonNull NavigationHeightView navigationBar,
      @NonNull RecyclerView rvResources, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvOutputDirPath, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clOutputDir = clOutputDir;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivOutputDirChevron = ivOutputDirChevron;
    this.ivOutputDirIcon = ivOutputDirIcon;
    this.navigationBar = navigationBar;
    this.rvResources = rvResources;
    this.statusBar = statusBar;
    this.tvOutputDirPath = tvOutputDirPath;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSystemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSystemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always telling the inflater not to attach lets the root's layout params
    // be built for that parent. Attaching is then done by hand below, so attachToParent true needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_multi_system_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSystemResourceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the reported one is the
      // earliest here; for example, clOutputDir is named before tvTitle.
      id = R.id.clOutputDir;
      ConstraintLayout clOutputDir = ViewBindings.findChildViewById(rootView, id);
      if (clOutputDir == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOutputDirChevron;
      ImageView ivOutputDirChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputDirChevron == null) {
        break missingId;
      }

      id = R.id.ivOutputDirIcon;
      ImageView ivOutputDirIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputDirIcon == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rvResources;
      RecyclerView rvResources = ViewBindings.findChildViewById(rootView, id);
      if (rvResources == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvOutputDirPath;
      TextView tvOutputDirPath = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputDirPath == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the bound root itself to
      // be a ConstraintLayout.
      return new ActivityMultiSystemResourceBinding((ConstraintLayout) rootView, clOutputDir,
          clTopBar, ivBack, ivOutputDirChevron, ivOutputDirIcon, navigationBar, rvResources,
          statusBar, tvOutputDirPath, tvTitle);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
