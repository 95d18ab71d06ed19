/*
 * Wraps an inflated activity_multi_system_brand layout and exposes its seventeen required child
 * views as final fields, so screen code reads views from this object instead of looking them up by
 * id. Callers either call inflate, which builds the view tree from the layout resource and then
 * binds it, or call bind on a tree they already have. bind looks up every view before building the
 * object, so an instance always holds all of its views, and a tree missing any of them makes bind
 * throw.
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
 * Only the static factories below produce instances, so each one is tied to one view tree for its
 * whole life.
 */
public final class ActivityMultiSystemBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRepairCard;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivRepairGo;

  @NonNull
  public final ImageView ivRepairIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvBrandTotal;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvRepairDesc;

  @NonNull
  public final TextView tvRepairTitle;

  /**
   * Typed as EditText despite its prefix, so the layout must declare an editable text view under
   * this id or the lookup in bind returns a mismatched type.
   */
  @NonNull
  public final EditText tvSearchHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after its null checks, is the only caller; every argument is therefore
   * already known to be non-null.
   */
  private ActivityMultiSystemBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRepairCard, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
      @NonNull ImageView ivRepairGo, @NonNull ImageView ivRepairIcon, @NonNull ImageView ivSearch,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvBrand, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvBrandTotal, @NonNull TextView tvFilter, @NonNull TextView tvRepairDesc,
      @NonNull TextView tvRepairTitle, @NonNull EditText tvSearchHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRepairCard = clRepairCard;
    this.clSearch = clSearch;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivRepairGo = ivRepairGo;
    this.ivRepairIcon = ivRepairIcon;
    this.ivSearch = ivSearch;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rvBrand = rvBrand;
    this.statusBar = statusBar;
    this.tvBrandTotal = tvBrandTotal;
    this.tvFilter = tvFilter;
    this.tvRepairDesc = tvRepairDesc;
    this.tvRepairTitle = tvRepairTitle;
    this.tvSearchHint = tvSearchHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, cast to ConstraintLayout, so it can be handed straight
    // to setContentView or added to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMultiSystemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false builds a detached tree with no layout params taken from any
    // parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSystemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params for the root,
    // while attaching is always deferred; attachToParent true therefore requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_multi_system_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported even when the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSystemBrandBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and success returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.clRepairCard;
      // findChildViewById searches only inside rootView's children, so the root itself never
      // matches one of these ids.
      ConstraintLayout clRepairCard = ViewBindings.findChildViewById(rootView, id);
      if (clRepairCard == null) {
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

      // Lookups run in field order and stop at the first miss; if both ivBack and tvTitle were
      // absent, the error would name ivBack's id.
      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRepairGo;
      ImageView ivRepairGo = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairGo == null) {
        break missingId;
      }

      id = R.id.ivRepairIcon;
      ImageView ivRepairIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.rvBrand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvBrandTotal;
      TextView tvBrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTotal == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvRepairDesc;
      TextView tvRepairDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairDesc == null) {
        break missingId;
      }

      id = R.id.tvRepairTitle;
      TextView tvRepairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      EditText tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root would
      // fail here with a ClassCastException rather than the missing-view error.
      return new ActivityMultiSystemBrandBinding((ConstraintLayout) rootView, clRepairCard,
          clSearch, clTopBar, ivBack, ivRepairGo, ivRepairIcon, ivSearch, navigationBar,
          nestedScrollView, rvBrand, statusBar, tvBrandTotal, tvFilter, tvRepairDesc, tvRepairTitle,
          tvSearchHint, tvTitle);
    }
    // getResourceName turns the numeric id kept in id into its package:type/entry name, so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object whose
    // fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
