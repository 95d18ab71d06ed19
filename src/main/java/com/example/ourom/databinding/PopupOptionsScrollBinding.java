/*
 * Wraps the inflated popup_options_scroll layout, whose root is the RecyclerView exposed as
 * rvPopupOptions, so both fields hold the same view. The inflate overloads inflate the layout
 * detached and hand the root to bind. bind rejects null and casts the root without looking up any
 * children.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.ourom.R;

/**
 * Popup Window 布局 popup_options_scroll 的 ViewBinding 包装类。
 * 提供直接访问 RecyclerView 根视图以及 id="rvPopupOptions" 字段。
 */
public final class PopupOptionsScrollBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPopupOptions;

  private PopupOptionsScrollBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPopupOptions) {
    this.rootView = rootView;
    this.rvPopupOptions = rvPopupOptions;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RecyclerView root is what gets returned and bound; when attaching
    // is requested, it happens through addView.
    View root = inflater.inflate(R.layout.popup_options_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionsScrollBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    RecyclerView rvPopupOptions = (RecyclerView) rootView;
    return new PopupOptionsScrollBinding((RecyclerView) rootView, rvPopupOptions);
  }
}
