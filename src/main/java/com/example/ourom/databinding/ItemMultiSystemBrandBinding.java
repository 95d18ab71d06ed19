/*
 * Gives typed access to an item layout whose ConstraintLayout root holds two required TextViews.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds each child by
 * id and either returns a binding or throws naming the first id it could not find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemMultiSystemBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBrandLogo;

  @NonNull
  public final TextView tvBrandName;

  private ItemMultiSystemBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBrandLogo, @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.tvBrandLogo = tvBrandLogo;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSystemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSystemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it. Passing false keeps the
    // inflater from attaching, so root is the item itself rather than parent. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_multi_system_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSystemBrandBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view is reported by name.
    int id;
    // A failed lookup breaks to the throw below, so the return at the end of this block is the
    // only normal exit.
    missingId: {
      id = R.id.tvBrandLogo;
      TextView tvBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandLogo == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      return new ItemMultiSystemBrandBinding((ConstraintLayout) rootView, tvBrandLogo,
          tvBrandName);
    }
    // If tvBrandLogo is found but tvBrandName is not, id still holds R.id.tvBrandName and the
    // message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
