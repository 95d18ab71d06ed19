/*
 * Wraps the inflated popup_options layout, whose root is itself the LinearLayout exposed as
 * llPopupRoot, so the binding holds one view under two names. The inflate overloads inflate the
 * layout detached and hand the root to bind. bind only checks the root for null and casts it.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.ourom.R;

/**
 * Popup Window 布局 popup_options 的 ViewBinding 包装类。
 * 提供直接访问 LinearLayout 根视图以及 id="llPopupRoot" 容器字段。
 */
public final class PopupOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the container is the layout's root.
   */
  @NonNull
  public final LinearLayout llPopupRoot;

  private PopupOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPopupRoot) {
    this.rootView = rootView;
    this.llPopupRoot = llPopupRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout llPopupRoot = (LinearLayout) rootView;
    return new PopupOptionsBinding((LinearLayout) rootView, llPopupRoot);
  }
}
