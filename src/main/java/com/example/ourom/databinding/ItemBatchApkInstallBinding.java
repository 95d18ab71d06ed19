/*
 * Binds the item_batch_apk_install row: a ConstraintLayout root holding a CheckBox, an ImageView
 * and two TextViews. Both inflate overloads end in bind. bind checks cbSelect, ivIcon, tvAppName
 * and tvFileName in that order. It returns a binding only when all four exist, and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemBatchApkInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFileName;

  private ItemBatchApkInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ImageView ivIcon, @NonNull TextView tvAppName,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchApkInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false leaves the caller to add getRoot to a container; until then the
    // root's layout_ attributes have no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchApkInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_batch_apk_install, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchApkInstallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbSelect;
      // The generic return is cast to CheckBox here, so a view with this ID of another class
      // throws ClassCastException rather than NullPointerException.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // If tvAppName and tvFileName were both missing, the earlier break on tvAppName means only
      // that ID is reported.
      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ItemBatchApkInstallBinding((ConstraintLayout) rootView, cbSelect, ivIcon,
          tvAppName, tvFileName);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the ID
    // unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
