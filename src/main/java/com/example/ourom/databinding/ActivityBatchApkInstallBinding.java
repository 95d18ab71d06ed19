/*
 * Holds typed references to the views of the activity_batch_apk_install layout, built either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate methods hand
 * the new root to bind, which resolves the 16 required child ids one after another and builds the
 * binding only if every one is found. The first missing id raises a NullPointerException naming
 * its resource. getRoot returns the top ConstraintLayout.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Immutable once built: all fields are final and are assigned only by the private constructor that
 * bind calls.
 */
public final class ActivityBatchApkInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  /**
   * An AndroidX RecyclerView, per the import; the binding only stores it and attaches no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView rvApkList;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInstallSelected;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPickPath;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the exact order bind passes them. Parameters of the same type, such as the
   * seven TextViews, are matched only by position.
   */
  private ActivityBatchApkInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ConstraintLayout clActionBar,
      @NonNull ConstraintLayout clSelectAll, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageButton ivBack, @NonNull NavigationHeightView navigationBar,
      @NonNull RecyclerView rvApkList, @NonNull StartusBarHeightView statusBar,
      @NonNull View topLine, @NonNull TextView tvEmpty, @NonNull TextView tvHint,
      @NonNull TextView tvInstallSelected, @NonNull TextView tvPath, @NonNull TextView tvPickPath,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.clActionBar = clActionBar;
    this.clSelectAll = clSelectAll;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.rvApkList = rvApkList;
    this.statusBar = statusBar;
    this.topLine = topLine;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.tvInstallSelected = tvInstallSelected;
    this.tvPath = tvPath;
    this.tvPickPath = tvPickPath;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root stored at construction, the same view for the binding's whole life.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityBatchApkInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityBatchApkInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root; with attach
    // set, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_batch_apk_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the root of this layout. Lookups run in field order,
   * and the first failure ends them.
   */
  @NonNull
  public static ActivityBatchApkInstallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cbSelectAll;
      // findChildViewById searches below rootView and yields null when the id is absent. The
      // result is cast to CheckBox, so another view class under this id throws ClassCastException
      // instead of the missing-view error.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.clActionBar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.clSelectAll;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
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

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rvApkList;
      RecyclerView rvApkList = ViewBindings.findChildViewById(rootView, id);
      if (rvApkList == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvInstallSelected;
      TextView tvInstallSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallSelected == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvPickPath;
      TextView tvPickPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPickPath == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All 16 lookups succeeded. The root cast happens only now, so a root of the wrong class is
      // caught after the children.
      return new ActivityBatchApkInstallBinding((ConstraintLayout) rootView, cbSelectAll,
          clActionBar, clSelectAll, clTopBar, ivBack, navigationBar, rvApkList, statusBar, topLine,
          tvEmpty, tvHint, tvInstallSelected, tvPath, tvPickPath, tvSelectAll, tvTitle);
    }
    // id holds the first id that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, for example "Missing required view with ID: " followed
    // by a name ending in id/rvApkList when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
