/*
 * Gives typed access to the ten child views of the dialog_multi_system_brand_select layout, whose
 * root is a ConstraintLayout. inflate creates the tree and optionally adds it to a parent. bind
 * then finds each child by id in declaration order and passes them to the private constructor. The
 * first id that finds nothing ends the search and is named in a NullPointerException, so no
 * binding is built with a missing view. Guideline fields are bound the same way as visible views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogMultiSystemBrandSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Guidelines are ConstraintLayout helpers that mark a position for constraints and draw nothing.
   * They still need ids in the layout for this lookup to succeed.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  /**
   * The layout's ivClose view must be an ImageButton or a subclass, since the generic lookup
   * result is cast to this type when bind assigns it.
   */
  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only. The argument order must match the call in bind: several parameters
   * share a type, so a swap would still compile but bind the wrong views.
   */
  private DialogMultiSystemBrandSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearch,
      @NonNull EditText etSearch, @NonNull Guideline guideBottom, @NonNull Guideline guideTop,
      @NonNull ImageButton ivClose, @NonNull ImageView ivSearch, @NonNull RecyclerView rvBrand,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.rvBrand = rvBrand;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSystemBrandSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiSystemBrandSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root's layout params are resolved from
    // the parent. When attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_multi_system_brand_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSystemBrandSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideTop;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvBrand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogMultiSystemBrandSelectBinding((ConstraintLayout) rootView, clContent,
          clSearch, etSearch, guideBottom, guideTop, ivClose, ivSearch, rvBrand, tvDesc, tvTitle);
    }
    // id holds the failing lookup. For example, a layout lacking guideTop ends here with id set to
    // R.id.guideTop, after the first four lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
