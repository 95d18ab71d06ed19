package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Typed handles to the views with ids in R.layout.fragment_smb_share_local_guide, rooted in a
 * NestedScrollView: the share address for each kind of client and the six guide screenshots.
 */
public final class FragmentSmbShareLocalGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSmb1;

  @NonNull
  public final ImageView ivSmb2;

  @NonNull
  public final ImageView ivSmb3;

  @NonNull
  public final ImageView ivSmb4;

  @NonNull
  public final ImageView ivSmb5;

  @NonNull
  public final ImageView ivSmb6;

  @NonNull
  public final TextView tvMacContent;

  @NonNull
  public final TextView tvPhoneContent;

  @NonNull
  public final TextView tvWindowsContent;

  private FragmentSmbShareLocalGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSmb1,
      @NonNull ImageView ivSmb2,
      @NonNull ImageView ivSmb3,
      @NonNull ImageView ivSmb4,
      @NonNull ImageView ivSmb5,
      @NonNull ImageView ivSmb6,
      @NonNull TextView tvMacContent,
      @NonNull TextView tvPhoneContent,
      @NonNull TextView tvWindowsContent) {
    this.rootView = rootView;
    this.ivSmb1 = ivSmb1;
    this.ivSmb2 = ivSmb2;
    this.ivSmb3 = ivSmb3;
    this.ivSmb4 = ivSmb4;
    this.ivSmb5 = ivSmb5;
    this.ivSmb6 = ivSmb6;
    this.tvMacContent = tvMacContent;
    this.tvPhoneContent = tvPhoneContent;
    this.tvWindowsContent = tvWindowsContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmbShareLocalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmbShareLocalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smb_share_local_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmbShareLocalGuideBinding bind(@NonNull View rootView) {
    // The first missing id leaves this block and is named in the exception below.
    int id;
    missingId: {
      id = R.id.ivSmb1;
      ImageView ivSmb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmb1 == null) {
        break missingId;
      }

      id = R.id.ivSmb2;
      ImageView ivSmb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmb2 == null) {
        break missingId;
      }

      id = R.id.ivSmb3;
      ImageView ivSmb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmb3 == null) {
        break missingId;
      }

      id = R.id.ivSmb4;
      ImageView ivSmb4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmb4 == null) {
        break missingId;
      }

      id = R.id.ivSmb5;
      ImageView ivSmb5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmb5 == null) {
        break missingId;
      }

      id = R.id.ivSmb6;
      ImageView ivSmb6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmb6 == null) {
        break missingId;
      }

      id = R.id.tvMacContent;
      TextView tvMacContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMacContent == null) {
        break missingId;
      }

      id = R.id.tvPhoneContent;
      TextView tvPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent == null) {
        break missingId;
      }

      id = R.id.tvWindowsContent;
      TextView tvWindowsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowsContent == null) {
        break missingId;
      }

      return new FragmentSmbShareLocalGuideBinding((NestedScrollView) rootView, ivSmb1, ivSmb2, ivSmb3, ivSmb4, ivSmb5, ivSmb6, tvMacContent, tvPhoneContent, tvWindowsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
