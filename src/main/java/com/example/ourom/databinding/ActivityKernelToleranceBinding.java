/*
 * Wraps the views of the activity_kernel_tolerance layout in one object that has a final field for
 * each child view, so callers can reach any view without doing their own lookups. A caller either
 * inflates the layout through one of the two inflate methods, both of which end in bind, or calls
 * bind on a view tree it already holds. bind resolves every required child id against the given
 * root and builds the binding only when all twenty-two views are found; otherwise it throws,
 * naming the first absent id. The object holds only these references, which the private
 * constructor sets once.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Implements ViewBinding so that generic code can get the layout root through getRoot. The class
 * is final and its constructor is private, so instances come only from bind.
 */
public final class ActivityKernelToleranceBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddFile;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clListHeader;

  @NonNull
  public final ConstraintLayout clOutputDir;

  @NonNull
  public final ConstraintLayout clOutputDirRow;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPartitions;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvOutputDirLabel;

  @NonNull
  public final TextView tvOutputDirPath;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only and does no lookups or checks of its own; it relies on bind to have
   * found every view and passed them in field order.
   */
  private ActivityKernelToleranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddFile, @NonNull ConstraintLayout clBottomActions,
      @NonNull ConstraintLayout clListHeader, @NonNull ConstraintLayout clOutputDir,
      @NonNull ConstraintLayout clOutputDirRow, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView ivAddIcon, @NonNull ImageButton ivBack, @NonNull ImageView ivFolderIcon,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvPartitions, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvAddFile, @NonNull TextView tvDesc, @NonNull TextView tvEmpty,
      @NonNull TextView tvListTitle, @NonNull TextView tvOutputDirLabel,
      @NonNull TextView tvOutputDirPath, @NonNull TextView tvRemove, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAddFile = clAddFile;
    this.clBottomActions = clBottomActions;
    this.clListHeader = clListHeader;
    this.clOutputDir = clOutputDir;
    this.clOutputDirRow = clOutputDirRow;
    this.clTopBar = clTopBar;
    this.ivAddIcon = ivAddIcon;
    this.ivBack = ivBack;
    this.ivFolderIcon = ivFolderIcon;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rvPartitions = rvPartitions;
    this.statusBar = statusBar;
    this.tvAddFile = tvAddFile;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvListTitle = tvListTitle;
    this.tvOutputDirLabel = tvOutputDirLabel;
    this.tvOutputDirPath = tvOutputDirPath;
    this.tvRemove = tvRemove;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that was passed to bind, so attaching or detaching it acts on the very
   * tree the public fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must attach it.
   */
  @NonNull
  public static ActivityKernelToleranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * addView on it directly.
   */
  @NonNull
  public static ActivityKernelToleranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent only
    // supplies the root's layout params, attaching happens separately below, and so the inflated
    // root itself is what gets returned.
    View root = inflater.inflate(R.layout.activity_kernel_tolerance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view exception leaves the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's ids, whether it was inflated here or
   * elsewhere. Each call returns a new binding and nothing is cached.
   */
  @NonNull
  public static ActivityKernelToleranceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A labeled block used as an early exit: each failed lookup breaks out past the return,
    // leaving id set to the id that was just tried.
    missingId: {
      // Lookups run in field order. For example, if clAddFile is found but clBottomActions is not,
      // id holds R.id.clBottomActions when the block exits, and the later views are never
      // searched.
      id = R.id.clAddFile;
      ConstraintLayout clAddFile = ViewBindings.findChildViewById(rootView, id);
      if (clAddFile == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clListHeader;
      ConstraintLayout clListHeader = ViewBindings.findChildViewById(rootView, id);
      if (clListHeader == null) {
        break missingId;
      }

      id = R.id.clOutputDir;
      ConstraintLayout clOutputDir = ViewBindings.findChildViewById(rootView, id);
      if (clOutputDir == null) {
        break missingId;
      }

      id = R.id.clOutputDirRow;
      ConstraintLayout clOutputDirRow = ViewBindings.findChildViewById(rootView, id);
      if (clOutputDirRow == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivAddIcon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFolderIcon;
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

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

      id = R.id.rvPartitions;
      RecyclerView rvPartitions = ViewBindings.findChildViewById(rootView, id);
      if (rvPartitions == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAddFile;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tvOutputDirLabel;
      TextView tvOutputDirLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputDirLabel == null) {
        break missingId;
      }

      id = R.id.tvOutputDirPath;
      TextView tvOutputDirPath = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputDirPath == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ActivityKernelToleranceBinding((ConstraintLayout) rootView, clAddFile,
          clBottomActions, clListHeader, clOutputDir, clOutputDirRow, clTopBar, ivAddIcon, ivBack,
          ivFolderIcon, navigationBar, nestedScrollView, rvPartitions, statusBar, tvAddFile, tvDesc,
          tvEmpty, tvListTitle, tvOutputDirLabel, tvOutputDirPath, tvRemove, tvStart, tvTitle);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so every field of any binding that is
    // returned is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
