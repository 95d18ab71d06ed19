/*
 * Holds typed references to five views of the item_cpu_core_select layout, rooted in a
 * LinearLayout: a ConstraintLayout, a divider, a chevron image, a radio button and a name label.
 * Inflating and binding follow one path: inflate builds the tree, and bind checks every required
 * child before the private constructor stores them in final fields.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemCpuCoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final TextView tvItemName;

  private ItemCpuCoreSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View divider, @NonNull ImageView ivChevron,
      @NonNull RadioButton rbItem, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.rbItem = rbItem;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpuCoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpuCoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens only in the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cpu_core_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpuCoreSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order clRoot, divider, ivChevron, rbItem, tvItemName. If clRoot and
    // divider are found but ivChevron is missing, id still holds ivChevron, the break skips the
    // rest, and the exception message names ivChevron.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.rbItem;
      RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemCpuCoreSelectBinding((LinearLayout) rootView, clRoot, divider, ivChevron,
          rbItem, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
