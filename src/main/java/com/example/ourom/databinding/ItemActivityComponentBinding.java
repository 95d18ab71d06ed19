/*
 * Wraps the item_activity_component row, whose root is a ConstraintLayout holding a Switch and a
 * TextView. inflate builds the tree and always finishes in bind. bind looks up switchEnabled and
 * then tvComponentName, and returns a binding only when both are found. Otherwise it throws a
 * NullPointerException that carries the resource name of the first ID that was absent.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemActivityComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchEnabled;

  @NonNull
  public final TextView tvComponentName;

  private ItemActivityComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchEnabled, @NonNull TextView tvComponentName) {
    this.rootView = rootView;
    this.switchEnabled = switchEnabled;
    this.tvComponentName = tvComponentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's own layout_ attributes get no
    // LayoutParams until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_component, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent only switchEnabled's name reaches
      // the exception message.
      id = R.id.switchEnabled;
      Switch switchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchEnabled == null) {
        break missingId;
      }

      id = R.id.tvComponentName;
      TextView tvComponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentName == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new ItemActivityComponentBinding((ConstraintLayout) rootView, switchEnabled,
          tvComponentName);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
