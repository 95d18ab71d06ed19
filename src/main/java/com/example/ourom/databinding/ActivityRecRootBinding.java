/*
 * Binds the views of the R.layout.activity_rec_root layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate methods build the view tree from that layout and
 * hand its root to bind. bind looks up each required child id in turn, throws on the first one
 * that is absent, and otherwise passes the root and every found view to the private constructor.
 * After that an instance only hands out these references, and getRoot returns the top
 * ConstraintLayout that the caller shows or attaches. No method keeps state between calls, so each
 * bind produces a new, independent instance.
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
import com.base.common.view.RoundImageView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Every field is final and set once, so an instance stays tied to the one view tree that bind
 * received; binding another tree yields a separate object rather than updating this one.
 */
public final class ActivityRecRootBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot; it is the very view passed to bind,
   * narrowed to ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddFile;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clNoticeInner;

  @NonNull
  public final ConstraintLayout clOutputDir;

  @NonNull
  public final ConstraintLayout clOutputDirRow;

  @NonNull
  public final ConstraintLayout clPartition;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Declared as the RoundImageView type, so the layout entry under this id must be that class or a
   * subclass, or bind fails at the assignment.
   */
  @NonNull
  public final RoundImageView ivDescIcon;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This class attaches no adapter to it, so the caller has to supply one before any rows are
   * shown.
   */
  @NonNull
  public final RecyclerView rvPartitions;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvModifyLabel;

  @NonNull
  public final TextView tvMountCmd;

  @NonNull
  public final TextView tvMountExample;

  @NonNull
  public final TextView tvMountExampleLabel;

  @NonNull
  public final TextView tvMountLabel;

  @NonNull
  public final TextView tvMountTip;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOutputDirLabel;

  @NonNull
  public final TextView tvOutputDirPath;

  @NonNull
  public final TextView tvPartitionChange;

  @NonNull
  public final TextView tvPartitionEmpty;

  @NonNull
  public final TextView tvPartitionLabel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTargetPartition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The parameter order must match the argument list at the end of bind one for one:
   * most parameters share the TextView type, so a swapped pair would still compile and silently
   * point two fields at each other's views.
   */
  private ActivityRecRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddFile, @NonNull ConstraintLayout clBottomActions,
      @NonNull ConstraintLayout clNoticeInner, @NonNull ConstraintLayout clOutputDir,
      @NonNull ConstraintLayout clOutputDirRow, @NonNull ConstraintLayout clPartition,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivAddIcon, @NonNull ImageButton ivBack,
      @NonNull RoundImageView ivDescIcon, @NonNull ImageView ivFolderIcon,
      @NonNull ImageView ivNoticeIcon, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvPartitions,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvDesc,
      @NonNull TextView tvModifyLabel, @NonNull TextView tvMountCmd,
      @NonNull TextView tvMountExample, @NonNull TextView tvMountExampleLabel,
      @NonNull TextView tvMountLabel, @NonNull TextView tvMountTip,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvOutputDirLabel, @NonNull TextView tvOutputDirPath,
      @NonNull TextView tvPartitionChange, @NonNull TextView tvPartitionEmpty,
      @NonNull TextView tvPartitionLabel, @NonNull TextView tvStart,
      @NonNull TextView tvTargetPartition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAddFile = clAddFile;
    this.clBottomActions = clBottomActions;
    this.clNoticeInner = clNoticeInner;
    this.clOutputDir = clOutputDir;
    this.clOutputDirRow = clOutputDirRow;
    this.clPartition = clPartition;
    this.clTopBar = clTopBar;
    this.ivAddIcon = ivAddIcon;
    this.ivBack = ivBack;
    this.ivDescIcon = ivDescIcon;
    this.ivFolderIcon = ivFolderIcon;
    this.ivNoticeIcon = ivNoticeIcon;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rvPartitions = rvPartitions;
    this.statusBar = statusBar;
    this.tvDesc = tvDesc;
    this.tvModifyLabel = tvModifyLabel;
    this.tvMountCmd = tvMountCmd;
    this.tvMountExample = tvMountExample;
    this.tvMountExampleLabel = tvMountExampleLabel;
    this.tvMountLabel = tvMountLabel;
    this.tvMountTip = tvMountTip;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOutputDirLabel = tvOutputDirLabel;
    this.tvOutputDirPath = tvOutputDirPath;
    this.tvPartitionChange = tvPartitionChange;
    this.tvPartitionEmpty = tvPartitionEmpty;
    this.tvPartitionLabel = tvPartitionLabel;
    this.tvStart = tvStart;
    this.tvTargetPartition = tvTargetPartition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root on every call; nothing is inflated or rebuilt here.
    return rootView;
  }

  @NonNull
  public static ActivityRecRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout root gets no LayoutParams from a container and is
    // not attached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies LayoutParams, and
    // the call then returns the layout's own root instead of the parent, which is the view bind
    // must search and cast.
    View root = inflater.inflate(R.layout.activity_rec_root, parent, false);
    if (attachToParent) {
      // Added after inflation so the child already carries the parent's LayoutParams; this path
      // needs a non-null parent.
      parent.addView(root);
    }
    // bind still runs after attaching, so a layout missing a required id throws with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and any miss breaks out of this labeled block
    // past the return to the throw below. For example, if clAddFile is found but clBottomActions
    // is not, id holds R.id.clBottomActions when the break fires, and the later lookups never run.
    missingId: {
      id = R.id.clAddFile;
      // ViewBindings.findChildViewById searches the views under rootView for this id and yields
      // null when none has it; every view in this layout is treated as required, with no optional
      // ones.
      ConstraintLayout clAddFile = ViewBindings.findChildViewById(rootView, id);
      if (clAddFile == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clNoticeInner;
      ConstraintLayout clNoticeInner = ViewBindings.findChildViewById(rootView, id);
      if (clNoticeInner == null) {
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

      id = R.id.clPartition;
      ConstraintLayout clPartition = ViewBindings.findChildViewById(rootView, id);
      if (clPartition == null) {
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

      id = R.id.ivDescIcon;
      // The lookup is generic, so the cast to RoundImageView happens at this assignment; a view of
      // another class under the id throws ClassCastException here rather than yielding null.
      RoundImageView ivDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDescIcon == null) {
        break missingId;
      }

      id = R.id.ivFolderIcon;
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      id = R.id.ivNoticeIcon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvModifyLabel;
      TextView tvModifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyLabel == null) {
        break missingId;
      }

      id = R.id.tvMountCmd;
      TextView tvMountCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvMountCmd == null) {
        break missingId;
      }

      id = R.id.tvMountExample;
      TextView tvMountExample = ViewBindings.findChildViewById(rootView, id);
      if (tvMountExample == null) {
        break missingId;
      }

      id = R.id.tvMountExampleLabel;
      TextView tvMountExampleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMountExampleLabel == null) {
        break missingId;
      }

      id = R.id.tvMountLabel;
      TextView tvMountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMountLabel == null) {
        break missingId;
      }

      id = R.id.tvMountTip;
      TextView tvMountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMountTip == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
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

      id = R.id.tvPartitionChange;
      TextView tvPartitionChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionChange == null) {
        break missingId;
      }

      id = R.id.tvPartitionEmpty;
      TextView tvPartitionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionEmpty == null) {
        break missingId;
      }

      id = R.id.tvPartitionLabel;
      TextView tvPartitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionLabel == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTargetPartition;
      TextView tvTargetPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPartition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The cast also requires the root
      // itself to be a ConstraintLayout, so a tree with any other top view fails here even though
      // all its children were found.
      return new ActivityRecRootBinding((ConstraintLayout) rootView, clAddFile, clBottomActions,
          clNoticeInner, clOutputDir, clOutputDirRow, clPartition, clTopBar, ivAddIcon, ivBack,
          ivDescIcon, ivFolderIcon, ivNoticeIcon, navigationBar, nestedScrollView, rvPartitions,
          statusBar, tvDesc, tvModifyLabel, tvMountCmd, tvMountExample, tvMountExampleLabel,
          tvMountLabel, tvMountTip, tvNoticeContent, tvNoticeTitle, tvOutputDirLabel,
          tvOutputDirPath, tvPartitionChange, tvPartitionEmpty, tvPartitionLabel, tvStart,
          tvTargetPartition, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the name reported belongs to
    // the first missing view in lookup order; getResourceName turns that number into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate methods receive
    // either a fully populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
