/*
 * Gives typed access to the item_multi_system_brand_select layout, whose ConstraintLayout root is
 * exposed both through getRoot and as clRoot. inflate builds the tree and hands its root to bind.
 * bind casts the root, looks up the two TextViews in order, and returns the binding or throws for
 * the first missing id.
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

public final class ItemMultiSystemBrandSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind casts the layout root once and stores it in both
   * fields, so changes through either field touch one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvBrandLogo;

  @NonNull
  public final TextView tvBrandName;

  private ItemMultiSystemBrandSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvBrandLogo,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvBrandLogo = tvBrandLogo;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSystemBrandSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSystemBrandSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to resolve the root's layout params. Attaching is done below so that root
    // stays the item; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_multi_system_brand_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSystemBrandSelectBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-id message can be built.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      return new ItemMultiSystemBrandSelectBinding((ConstraintLayout) rootView, clRoot, tvBrandLogo,
          tvBrandName);
    }
    // id names whichever lookup failed first; when both TextViews are missing, only tvBrandLogo is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
