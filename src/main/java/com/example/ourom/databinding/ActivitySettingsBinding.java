/*
 * Collects fourteen views of the activity_settings layout into one object: rows built from
 * ConstraintLayouts with icons and arrows, a scroll view, bars and text views, each as a final
 * typed field. Inflation through either inflate method leads to bind, which can also be called on
 * an existing tree. bind looks the views up in field order and either returns a complete instance
 * or throws with the name of the first id it could not find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * The private constructor leaves bind as the only way to obtain an instance.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The layout root; outside code sees it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are assigned once from lookups that bind has already checked for null, so none
   * is null on a live instance.
   */
  @NonNull
  public final ConstraintLayout clCustomSu;

  @NonNull
  public final ConstraintLayout clDarkMode;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivCustomSu;

  @NonNull
  public final ImageView ivCustomSuArrow;

  @NonNull
  public final ImageView ivDarkMode;

  @NonNull
  public final ImageView ivDarkModeArrow;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvCustomSu;

  @NonNull
  public final TextView tvDarkMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain assignment of already-found views, in the same order as the parameters; any failure has
   * happened in bind before this point.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomSu, @NonNull ConstraintLayout clDarkMode,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
      @NonNull ImageView ivCustomSu, @NonNull ImageView ivCustomSuArrow,
      @NonNull ImageView ivDarkMode, @NonNull ImageView ivDarkModeArrow,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvCustomSu,
      @NonNull TextView tvDarkMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCustomSu = clCustomSu;
    this.clDarkMode = clDarkMode;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivCustomSu = ivCustomSu;
    this.ivCustomSuArrow = ivCustomSuArrow;
    this.ivDarkMode = ivDarkMode;
    this.ivDarkModeArrow = ivDarkModeArrow;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvCustomSu = tvCustomSu;
    this.tvDarkMode = tvDarkMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false makes layout params suited to that
    // parent and still returns the layout root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each lookup sets id and then searches; a miss leaves the block with id still set. If
    // ivDarkModeArrow, the eighth, were missing, the six views after it would not be looked up.
    missingId: {
      id = R.id.clCustomSu;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      ConstraintLayout clCustomSu = ViewBindings.findChildViewById(rootView, id);
      if (clCustomSu == null) {
        break missingId;
      }

      id = R.id.clDarkMode;
      ConstraintLayout clDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (clDarkMode == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCustomSu;
      ImageView ivCustomSu = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomSu == null) {
        break missingId;
      }

      id = R.id.ivCustomSuArrow;
      ImageView ivCustomSuArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomSuArrow == null) {
        break missingId;
      }

      id = R.id.ivDarkMode;
      ImageView ivDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkMode == null) {
        break missingId;
      }

      id = R.id.ivDarkModeArrow;
      ImageView ivDarkModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkModeArrow == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCustomSu;
      TextView tvCustomSu = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSu == null) {
        break missingId;
      }

      id = R.id.tvDarkMode;
      TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, clCustomSu, clDarkMode,
          clTopBar, ivBack, ivCustomSu, ivCustomSuArrow, ivDarkMode, ivDarkModeArrow, navigationBar,
          nestedScrollView, statusBar, tvCustomSu, tvDarkMode, tvTitle);
    }
    // The resource name, in package:type/entry form, makes the exception message point to the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
