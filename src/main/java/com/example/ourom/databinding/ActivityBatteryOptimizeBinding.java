/*
 * Binds the battery-optimize activity layout to typed fields. inflate builds the view tree from
 * R.layout.activity_battery_optimize and hands its root to bind. bind looks up 24 required child
 * views by id and passes them, with the root, to the private constructor. Callers either inflate
 * through this class or call bind on a tree they already inflated, and both routes end in bind, so
 * the same missing-view check always applies. The resulting object holds only final references, so
 * it cannot change once built, and getRoot exposes the top ConstraintLayout.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ActivityBatteryOptimizeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and assigned only in the constructor, and bind passes a
   * non-null reference for each, so callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clTabBar;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivHelp;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final ImageView ivTabSystem;

  @NonNull
  public final ImageView ivTabUser;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llTabSystem;

  @NonNull
  public final LinearLayout llTabUser;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TextView tvFilterAll;

  @NonNull
  public final TextView tvFilterOptimized;

  @NonNull
  public final TextView tvFilterUnoptimized;

  @NonNull
  public final TextView tvTabSystem;

  @NonNull
  public final TextView tvTabUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the 24 children in the same alphabetical order bind looks them up. Many
   * parameters share a type (six TextViews, three ImageButtons, three ConstraintLayout children),
   * so swapping two arguments still compiles and silently wires a field to the wrong view.
   */
  private ActivityBatteryOptimizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull ConstraintLayout clTabBar,
      @NonNull ConstraintLayout clTopBar, @NonNull EditText etSearch, @NonNull ImageButton ivBack,
      @NonNull ImageButton ivHelp, @NonNull ImageView ivSearch, @NonNull ImageButton ivSetting,
      @NonNull ImageView ivTabSystem, @NonNull ImageView ivTabUser, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llTabSystem, @NonNull LinearLayout llTabUser,
      @NonNull NavigationHeightView navigationBar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull StartusBarHeightView statusBar,
      @NonNull View tabDivider, @NonNull TextView tvFilterAll,
      @NonNull TextView tvFilterOptimized, @NonNull TextView tvFilterUnoptimized,
      @NonNull TextView tvTabSystem, @NonNull TextView tvTabUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.clTabBar = clTabBar;
    this.clTopBar = clTopBar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivTabSystem = ivTabSystem;
    this.ivTabUser = ivTabUser;
    this.llFilter = llFilter;
    this.llTabSystem = llTabSystem;
    this.llTabUser = llTabUser;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tabDivider = tabDivider;
    this.tvFilterAll = tvFilterAll;
    this.tvFilterOptimized = tvFilterOptimized;
    this.tvFilterUnoptimized = tvFilterUnoptimized;
    this.tvTabSystem = tvTabSystem;
    this.tvTabUser = tvTabUser;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout instance on every call: the one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but attachToRoot
    // is false, so adding happens separately below and bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_battery_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so when attachToParent is true a layout lacking
    // a required id throws here after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Lookups follow the alphabetical order of the field names, so when several ids are absent the
   * exception names the alphabetically first one. For example, if both tvTitle and etSearch are
   * missing, etSearch is reported, and tvTitle only shows up on a later run.
   */
  @NonNull
  public static ActivityBatteryOptimizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clSearchBar;
      // findChildViewById returns the generic type of the target variable, so a view of another
      // class under this id fails at this assignment with ClassCastException rather than with the
      // missing-view message.
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.clTabBar;
      ConstraintLayout clTabBar = ViewBindings.findChildViewById(rootView, id);
      if (clTabBar == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageButton ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivTabSystem;
      ImageView ivTabSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSystem == null) {
        break missingId;
      }

      id = R.id.ivTabUser;
      ImageView ivTabUser = ViewBindings.findChildViewById(rootView, id);
      if (ivTabUser == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llTabSystem;
      LinearLayout llTabSystem = ViewBindings.findChildViewById(rootView, id);
      if (llTabSystem == null) {
        break missingId;
      }

      id = R.id.llTabUser;
      LinearLayout llTabUser = ViewBindings.findChildViewById(rootView, id);
      if (llTabUser == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tvFilterAll;
      TextView tvFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAll == null) {
        break missingId;
      }

      id = R.id.tvFilterOptimized;
      TextView tvFilterOptimized = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOptimized == null) {
        break missingId;
      }

      id = R.id.tvFilterUnoptimized;
      TextView tvFilterUnoptimized = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterUnoptimized == null) {
        break missingId;
      }

      id = R.id.tvTabSystem;
      TextView tvTabSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSystem == null) {
        break missingId;
      }

      id = R.id.tvTabUser;
      TextView tvTabUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTabUser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityBatteryOptimizeBinding((ConstraintLayout) rootView, clSearchBar, clTabBar,
          clTopBar, etSearch, ivBack, ivHelp, ivSearch, ivSetting, ivTabSystem, ivTabUser, llFilter,
          llTabSystem, llTabUser, navigationBar, progressBar, recyclerView, statusBar, tabDivider,
          tvFilterAll, tvFilterOptimized, tvFilterUnoptimized, tvTabSystem, tvTabUser, tvTitle);
    }
    // Reached only through a break, so id holds the last id tried, which is the one that came back
    // null. getResourceName turns it into a package:type/entry name; for example, a missing
    // tvFilterAll gives com.example.ourom:id/tvFilterAll.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
