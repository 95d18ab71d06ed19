/*
 * Wraps the item_levitated_sphere_select layout, a RelativeLayout with a selection image and a
 * name label. inflate builds the tree and bind resolves both children. Unlike the other fields,
 * rlParent is not looked up by id; it is the root view itself, so the root and rlParent always
 * refer to one object.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemLevitatedSphereSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvName;

  private ItemLevitatedSphereSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlParent = rlParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevitatedSphereSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevitatedSphereSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_levitated_sphere_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevitatedSphereSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource ids use underscores while the fields are camelCase; iv_select is checked
      // first, so it is the id reported when both views are missing.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step cannot break to the exception; a
      // non-RelativeLayout root throws ClassCastException here instead.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as rlParent.
      return new ItemLevitatedSphereSelectBinding((RelativeLayout) rootView, ivSelect, rlParent,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
