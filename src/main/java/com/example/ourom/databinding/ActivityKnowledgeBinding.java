/*
 * Wraps the views of the activity_knowledge layout in one object that has a final field for each
 * of its eighteen required child views, plus the root. Both inflate overloads inflate the layout
 * and hand the root to bind, which looks up each child id in a fixed order. bind builds the
 * binding only if every lookup succeeds; on the first miss it throws with that view's resource
 * name. The binding keeps only these references, which the private constructor assigns once.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Final and privately constructed, so bind is the only place an instance is created; the
 * ViewBinding interface lets shared code get the root via getRoot.
 */
public final class ActivityKnowledgeBinding implements ViewBinding {
  /**
   * Private root of the bound tree. bind casts the incoming view to ConstraintLayout before
   * storing it here, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCta;

  @NonNull
  public final ConstraintLayout clFeatured;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvCtaJoin;

  @NonNull
  public final TextView tvCtaSubtitle;

  @NonNull
  public final TextView tvCtaTitle;

  @NonNull
  public final TextView tvFeaturedLabel;

  @NonNull
  public final TextView tvFeaturedTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Just copies each argument into its field; every check has already been done by bind.
   */
  private ActivityKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCta, @NonNull ConstraintLayout clFeatured,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTopBar,
      @NonNull EditText etSearch, @NonNull ImageButton ivBack, @NonNull ImageView ivSearchIcon,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvArticles, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvCtaJoin, @NonNull TextView tvCtaSubtitle, @NonNull TextView tvCtaTitle,
      @NonNull TextView tvFeaturedLabel, @NonNull TextView tvFeaturedTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.clCta = clCta;
    this.clFeatured = clFeatured;
    this.clSearch = clSearch;
    this.clTopBar = clTopBar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rvArticles = rvArticles;
    this.statusBar = statusBar;
    this.tvCtaJoin = tvCtaJoin;
    this.tvCtaSubtitle = tvCtaSubtitle;
    this.tvCtaTitle = tvCtaTitle;
    this.tvFeaturedLabel = tvFeaturedLabel;
    this.tvFeaturedTitle = tvFeaturedTitle;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Hands back the stored root rather than a copy, so it is the same tree that the public fields
   * point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching: the root carries no parent-derived
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: the parent only shapes the root's layout params,
    // and attaching is done by hand afterwards so the inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.activity_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has been
    // attached.
    return bind(root);
  }

  /**
   * Accepts any view containing this layout's ids and returns a fresh binding on each call.
   */
  @NonNull
  public static ActivityKnowledgeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Every null lookup breaks out of this labeled block past the return; id then still holds the
    // id that failed.
    missingId: {
      // Order matters for the error: if clCta, clFeatured and clSearch are found but clTopBar is
      // not, id is R.id.clTopBar at the break and etSearch onward are not looked up.
      id = R.id.clCta;
      ConstraintLayout clCta = ViewBindings.findChildViewById(rootView, id);
      if (clCta == null) {
        break missingId;
      }

      id = R.id.clFeatured;
      ConstraintLayout clFeatured = ViewBindings.findChildViewById(rootView, id);
      if (clFeatured == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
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

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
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

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCtaJoin;
      TextView tvCtaJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaJoin == null) {
        break missingId;
      }

      id = R.id.tvCtaSubtitle;
      TextView tvCtaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCtaTitle;
      TextView tvCtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaTitle == null) {
        break missingId;
      }

      id = R.id.tvFeaturedLabel;
      TextView tvFeaturedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedLabel == null) {
        break missingId;
      }

      id = R.id.tvFeaturedTitle;
      TextView tvFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Runs only after all eighteen children were found; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityKnowledgeBinding((ConstraintLayout) rootView, clCta, clFeatured, clSearch,
          clTopBar, etSearch, ivBack, ivSearchIcon, navigationBar, nestedScrollView, rvArticles,
          statusBar, tvCtaJoin, tvCtaSubtitle, tvCtaTitle, tvFeaturedLabel, tvFeaturedTitle,
          tvTitle, tvWelcome);
    }
    // Reached only through a break, and converts the failed id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
