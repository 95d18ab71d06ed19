/*
 * Binds the item_pack_task layout, whose ConstraintLayout root holds eight required views: one
 * ImageView, two LinearLayouts, a ProgressBar and four TextViews. inflate produces the tree, and
 * bind resolves each child by id in a fixed order. bind returns a binding with every view or
 * throws NullPointerException naming the first absent id. No state is kept beyond the view
 * references.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemPackTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llFileInfo;

  @NonNull
  public final LinearLayout llStatusArea;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Private, so only bind builds instances, and only after checking that each argument is
   * non-null.
   */
  private ItemPackTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llFileInfo, @NonNull LinearLayout llStatusArea,
      @NonNull ProgressBar progressCircle, @NonNull TextView tvFileName,
      @NonNull TextView tvFilePath, @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.llFileInfo = llFileInfo;
    this.llStatusArea = llStatusArea;
    this.progressCircle = progressCircle;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root, not parent, which is the root bind
    // needs. Parent still supplies layout params, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.item_pack_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackTaskBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view is reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, so the constructor below runs only
    // when all eight views were found.
    missingId: {
      id = R.id.ivFileIcon;
      // findChildViewById is generic, so a view with this id but of another type throws
      // ClassCastException at this assignment instead of yielding null.
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.llFileInfo;
      LinearLayout llFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFileInfo == null) {
        break missingId;
      }

      id = R.id.llStatusArea;
      LinearLayout llStatusArea = ViewBindings.findChildViewById(rootView, id);
      if (llStatusArea == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskTime;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      return new ItemPackTaskBinding((ConstraintLayout) rootView, ivFileIcon, llFileInfo,
          llStatusArea, progressCircle, tvFileName, tvFilePath, tvTaskStatus, tvTaskTime);
    }
    // For example, with ivFileIcon through tvFilePath found and tvTaskStatus absent, id is
    // R.id.tvTaskStatus and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
