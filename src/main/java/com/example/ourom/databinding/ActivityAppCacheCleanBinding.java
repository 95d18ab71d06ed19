/*
 * Gives typed access to the views of the activity_app_cache_clean layout. Callers get an instance
 * from inflate, which builds the view tree from that layout and passes it to bind, or call bind
 * directly on a tree inflated elsewhere. bind looks up all seventeen child views by id, in a fixed
 * order. It then either returns a binding holding them together with the root, or throws naming
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * a built binding never changes and never holds a null view.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

/**
 * Implements ViewBinding, whose only required member is getRoot; everything else is static
 * factories and public final view references.
 */
public final class ActivityAppCacheCleanBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; it is the tree bind searched, not one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned only from a lookup that bind checked for null,
   * so code reading a built binding needs no null checks.
   */
  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * navigationBar and statusBar use the project's own view classes from com.base.common.view, so
   * the layout must declare those classes at these ids or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvSearchNow;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind and has passed all its lookups; it only stores the
   * arguments.
   */
  private ActivityAppCacheCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull ConstraintLayout clSelectAll,
      @NonNull ConstraintLayout clSummary, @NonNull ConstraintLayout clTopBar,
      @NonNull EditText etSearch, @NonNull ImageButton ivBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSelectAll, @NonNull NavigationHeightView navigationBar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvSearchNow,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.clSelectAll = clSelectAll;
    this.clSummary = clSummary;
    this.clTopBar = clTopBar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSelectAll = ivSelectAll;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvSearchNow = tvSearchNow;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached to
   * nothing; placing it is left to the caller.
   */
  @NonNull
  public static ActivityAppCacheCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppCacheCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent, which is what bind must search; parent is still passed so the root's layout
    // params are generated for it.
    View root = inflater.inflate(R.layout.activity_app_cache_clean, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAppCacheCleanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The block's last statement returns, so it can only be left by break; the code after it
    // therefore runs only when a lookup failed, with id holding the id that failed.
    missingId: {
      // Lookups stop at the first miss, so if both clSearchBar and tvTitle were absent only
      // clSearchBar would be reported.
      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.clSelectAll;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.clSummary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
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

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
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

      id = R.id.tvSearchNow;
      TextView tvSearchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNow == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityAppCacheCleanBinding((ConstraintLayout) rootView, clSearchBar, clSelectAll,
          clSummary, clTopBar, etSearch, ivBack, ivSearch, ivSelectAll, navigationBar, progressBar,
          recyclerView, statusBar, tvSearchNow, tvSelectAll, tvSelectedCount, tvSummary, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing tvTitle is reported by a name ending in id/tvTitle rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
