/*
 * Holds typed references to the views of the activity_extract_partition layout. Either inflate
 * method inflates the layout and passes the root to bind. bind finds every required child id in a
 * fixed order and then builds the binding through the private constructor. A missing id aborts
 * with a NullPointerException that names it, so each public field of a returned binding is
 * non-null and is never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * A view binding implementation for activity_extract_partition.
 * <p>
 * This class provides type-safe access to views defined in the XML layout.
 */
public final class ActivityExtractPartitionBinding implements ViewBinding {
  /**
   * The object given to bind, cast to ConstraintLayout when the binding is built. It is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSavePath;

  @NonNull
  public final ConstraintLayout clSelectPartition;

  @NonNull
  public final ConstraintLayout clStartExtract;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * Declared as TextView, so bind accepts any TextView subclass that carries this id, and callers
   * see only TextView methods unless they cast.
   */
  @NonNull
  public final TextView etFilename;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final ImageView ivPartitionIcon;

  @NonNull
  public final ImageView ivPickFolder;

  @NonNull
  public final ImageView ivStartExtract;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvFilenameLabel;

  @NonNull
  public final TextView tvSavePath;

  @NonNull
  public final TextView tvSavePathLabel;

  @NonNull
  public final TextView tvSelectPartitionLabel;

  @NonNull
  public final TextView tvSelectedPartition;

  @NonNull
  public final TextView tvStartExtract;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. Parameters are
   * positional, and several TextView and ImageView parameters sit next to each other. A reordering
   * mistake would compile and bind the wrong views.
   */
  private ActivityExtractPartitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSavePath, @NonNull ConstraintLayout clSelectPartition,
      @NonNull ConstraintLayout clStartExtract, @NonNull ConstraintLayout clTopBar,
      @NonNull TextView etFilename, @NonNull ImageButton ivBack,
      @NonNull ImageView ivDropdownArrow, @NonNull ImageView ivFolderIcon,
      @NonNull ImageView ivPartitionIcon, @NonNull ImageView ivPickFolder,
      @NonNull ImageView ivStartExtract, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvFilenameLabel, @NonNull TextView tvSavePath,
      @NonNull TextView tvSavePathLabel, @NonNull TextView tvSelectPartitionLabel,
      @NonNull TextView tvSelectedPartition, @NonNull TextView tvStartExtract,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSavePath = clSavePath;
    this.clSelectPartition = clSelectPartition;
    this.clStartExtract = clStartExtract;
    this.clTopBar = clTopBar;
    this.etFilename = etFilename;
    this.ivBack = ivBack;
    this.ivDropdownArrow = ivDropdownArrow;
    this.ivFolderIcon = ivFolderIcon;
    this.ivPartitionIcon = ivPartitionIcon;
    this.ivPickFolder = ivPickFolder;
    this.ivStartExtract = ivStartExtract;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvFilenameLabel = tvFilenameLabel;
    this.tvSavePath = tvSavePath;
    this.tvSavePathLabel = tvSavePathLabel;
    this.tvSelectPartitionLabel = tvSelectPartitionLabel;
    this.tvSelectedPartition = tvSelectedPartition;
    this.tvStartExtract = tvStartExtract;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as ConstraintLayout, a covariant narrowing of ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root's layout_ attributes get no LayoutParams until
   * the caller adds the root to a container.
   */
  @NonNull
  public static ActivityExtractPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is invoked on it.
   */
  @NonNull
  public static ActivityExtractPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because true would make LayoutInflater return the
    // parent instead of the new root. The parent is still passed so it can supply the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_extract_partition, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child.
      parent.addView(root);
    }
    // Attachment happens before bind. If bind throws, the root stays in the parent.
    return bind(root);
  }

  /**
   * Each id below is looked up within rootView in the written order, and the first one not found
   * ends the search. A view whose class does not fit its local's type throws a ClassCastException
   * instead. rootView is cast to ConstraintLayout only at the final return.
   */
  @NonNull
  public static ActivityExtractPartitionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Falling off the end of this block is impossible on success, because the block ends with a
    // return. The code after it therefore runs only after a break, with id set to the failed
    // lookup.
    missingId: {
      id = R.id.clSavePath;
      ConstraintLayout clSavePath = ViewBindings.findChildViewById(rootView, id);
      if (clSavePath == null) {
        break missingId;
      }

      id = R.id.clSelectPartition;
      ConstraintLayout clSelectPartition = ViewBindings.findChildViewById(rootView, id);
      if (clSelectPartition == null) {
        break missingId;
      }

      id = R.id.clStartExtract;
      ConstraintLayout clStartExtract = ViewBindings.findChildViewById(rootView, id);
      if (clStartExtract == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.etFilename;
      TextView etFilename = ViewBindings.findChildViewById(rootView, id);
      if (etFilename == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropdownArrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.ivFolderIcon;
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      id = R.id.ivPartitionIcon;
      ImageView ivPartitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPartitionIcon == null) {
        break missingId;
      }

      id = R.id.ivPickFolder;
      ImageView ivPickFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPickFolder == null) {
        break missingId;
      }

      id = R.id.ivStartExtract;
      ImageView ivStartExtract = ViewBindings.findChildViewById(rootView, id);
      if (ivStartExtract == null) {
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

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvFilenameLabel;
      TextView tvFilenameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilenameLabel == null) {
        break missingId;
      }

      id = R.id.tvSavePath;
      TextView tvSavePath = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePath == null) {
        break missingId;
      }

      id = R.id.tvSavePathLabel;
      TextView tvSavePathLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePathLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectPartitionLabel;
      TextView tvSelectPartitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPartitionLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectedPartition;
      TextView tvSelectedPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPartition == null) {
        break missingId;
      }

      id = R.id.tvStartExtract;
      TextView tvStartExtract = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExtract == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All locals are non-null here, and their order must follow the constructor's parameter
      // list.
      return new ActivityExtractPartitionBinding((ConstraintLayout) rootView, clSavePath,
          clSelectPartition, clStartExtract, clTopBar, etFilename, ivBack, ivDropdownArrow,
          ivFolderIcon, ivPartitionIcon, ivPickFolder, ivStartExtract, navigationBar,
          nestedScrollView, statusBar, tvFilenameLabel, tvSavePath, tvSavePathLabel,
          tvSelectPartitionLabel, tvSelectedPartition, tvStartExtract, tvTitle);
    }
    // Turns the failing int id into its package:type/entry name. For example, a missing tvSavePath
    // yields a name ending in id/tvSavePath.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, which is what a caller must catch to handle an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
