/*
 * Holds typed references to the views of the activity_component_activity_list layout so callers
 * can reach them without doing their own lookups. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly on a
 * root they already hold. bind looks up each of the eleven required children by resource id and
 * stops with an exception at the first one that is absent. Otherwise it hands the root and every
 * child to the private constructor. All fields are final and set once, so a binding stays tied to
 * the single view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityComponentActivityListBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null.
   */
  private ActivityComponentActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull ConstraintLayout clTopBar,
      @NonNull View divider, @NonNull EditText etSearch, @NonNull ImageButton ivBack,
      @NonNull ImageView ivSearch, @NonNull NavigationHeightView navigationBar,
      @NonNull StartusBarHeightView statusBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.clTopBar = clTopBar;
    this.divider = divider;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * This is the view to give to setContentView or to attach elsewhere; every public field is a
   * descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from, and nothing is attached.
   */
  @NonNull
  public static ActivityComponentActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComponentActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false and attaching is left to the explicit addView below; parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_component_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree; if rootView is not a ConstraintLayout, the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static ActivityComponentActivityListBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this labeled block, jumping past the return to the throw; the
    // label and the later String can share a name because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.clSearchBar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the id.
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Lookups run in a fixed order and stop at the first miss, so only one view is reported: if
      // tvTitle and viewPager were both absent, the message would name tvTitle.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so no field of the new binding is null.
      return new ActivityComponentActivityListBinding((ConstraintLayout) rootView, clSearchBar,
          clTopBar, divider, etSearch, ivBack, ivSearch, navigationBar, statusBar, tabLayout,
          tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
