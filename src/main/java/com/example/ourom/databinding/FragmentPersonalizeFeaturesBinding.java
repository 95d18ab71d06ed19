package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Binding for fragment_personalize_features, rooted at a NestedScrollView. Four tiles (display,
 * floating ball, UI tools, wallpaper) each have a container, a title and a description.
 */
public final class FragmentPersonalizeFeaturesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clDisplay;

  @NonNull
  public final ConstraintLayout clFloating;

  @NonNull
  public final ConstraintLayout clUiTools;

  @NonNull
  public final ConstraintLayout clWallpaper;

  @NonNull
  public final TextView tvDisplayDesc;

  @NonNull
  public final TextView tvDisplayTitle;

  @NonNull
  public final TextView tvFloatingDesc;

  @NonNull
  public final TextView tvFloatingTitle;

  @NonNull
  public final TextView tvUiToolsDesc;

  @NonNull
  public final TextView tvUiToolsTitle;

  @NonNull
  public final TextView tvWallpaperDesc;

  @NonNull
  public final TextView tvWallpaperTitle;

  private FragmentPersonalizeFeaturesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clDisplay,
      @NonNull ConstraintLayout clFloating,
      @NonNull ConstraintLayout clUiTools,
      @NonNull ConstraintLayout clWallpaper,
      @NonNull TextView tvDisplayDesc,
      @NonNull TextView tvDisplayTitle,
      @NonNull TextView tvFloatingDesc,
      @NonNull TextView tvFloatingTitle,
      @NonNull TextView tvUiToolsDesc,
      @NonNull TextView tvUiToolsTitle,
      @NonNull TextView tvWallpaperDesc,
      @NonNull TextView tvWallpaperTitle) {
    this.rootView = rootView;
    this.clDisplay = clDisplay;
    this.clFloating = clFloating;
    this.clUiTools = clUiTools;
    this.clWallpaper = clWallpaper;
    this.tvDisplayDesc = tvDisplayDesc;
    this.tvDisplayTitle = tvDisplayTitle;
    this.tvFloatingDesc = tvFloatingDesc;
    this.tvFloatingTitle = tvFloatingTitle;
    this.tvUiToolsDesc = tvUiToolsDesc;
    this.tvUiToolsTitle = tvUiToolsTitle;
    this.tvWallpaperDesc = tvWallpaperDesc;
    this.tvWallpaperTitle = tvWallpaperTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizeFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizeFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalize_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizeFeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clDisplay;
      ConstraintLayout clDisplay = ViewBindings.findChildViewById(rootView, id);
      if (clDisplay == null) {
        break missingId;
      }

      id = R.id.clFloating;
      ConstraintLayout clFloating = ViewBindings.findChildViewById(rootView, id);
      if (clFloating == null) {
        break missingId;
      }

      id = R.id.clUiTools;
      ConstraintLayout clUiTools = ViewBindings.findChildViewById(rootView, id);
      if (clUiTools == null) {
        break missingId;
      }

      id = R.id.clWallpaper;
      ConstraintLayout clWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (clWallpaper == null) {
        break missingId;
      }

      id = R.id.tvDisplayDesc;
      TextView tvDisplayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayDesc == null) {
        break missingId;
      }

      id = R.id.tvDisplayTitle;
      TextView tvDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTitle == null) {
        break missingId;
      }

      id = R.id.tvFloatingDesc;
      TextView tvFloatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingDesc == null) {
        break missingId;
      }

      id = R.id.tvFloatingTitle;
      TextView tvFloatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingTitle == null) {
        break missingId;
      }

      id = R.id.tvUiToolsDesc;
      TextView tvUiToolsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUiToolsDesc == null) {
        break missingId;
      }

      id = R.id.tvUiToolsTitle;
      TextView tvUiToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiToolsTitle == null) {
        break missingId;
      }

      id = R.id.tvWallpaperDesc;
      TextView tvWallpaperDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperDesc == null) {
        break missingId;
      }

      id = R.id.tvWallpaperTitle;
      TextView tvWallpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperTitle == null) {
        break missingId;
      }

      return new FragmentPersonalizeFeaturesBinding((NestedScrollView) rootView, clDisplay, clFloating, clUiTools, clWallpaper, tvDisplayDesc, tvDisplayTitle, tvFloatingDesc, tvFloatingTitle, tvUiToolsDesc, tvUiToolsTitle, tvWallpaperDesc, tvWallpaperTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
