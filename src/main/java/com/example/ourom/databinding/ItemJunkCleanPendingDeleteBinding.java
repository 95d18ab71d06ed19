/*
 * Wraps the item_junk_clean_pending_delete layout, a ConstraintLayout with a checkbox and a path
 * label. inflate builds the tree and bind confirms that both children exist before the private
 * constructor stores them; if either is missing, it throws a NullPointerException that names the
 * missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemJunkCleanPendingDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final TextView tvPath;

  private ItemJunkCleanPendingDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkCleanPendingDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkCleanPendingDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below instead of the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_junk_clean_pending_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkCleanPendingDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cbSelected is searched first, so if both views are missing, only cbSelected appears in the
      // message; tvPath is reported only when the checkbox was found.
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemJunkCleanPendingDeleteBinding((ConstraintLayout) rootView, cbSelected, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
