/*
 * Gives typed access to the views of the activity_app_manager layout, whose root must be a
 * ConstraintLayout. Among them are a CheckBox, EditText, FloatingActionButton and FrameLayout, two
 * LinearLayouts, several ImageViews and TextViews, and three children typed only as View. inflate
 * builds the tree from the layout resource and passes it to bind; bind can also be called on a
 * tree inflated elsewhere. bind looks up all twenty-seven child views by id in a fixed order. It
 * either returns a binding holding them or throws naming the first id it could not find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds no logic beyond lookup: after bind succeeds the object is a fixed bundle of references,
 * and a tree inflated again needs its own binding.
 */
public final class ActivityAppManagerBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the tree bind searched, not one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is assigned once, from a lookup that bind checked for null, so
   * readers of a built binding need no null checks.
   */
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout clExport;

  @NonNull
  public final ConstraintLayout clImport;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clTabBar;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * divider, lineCenter and tabDivider are typed as plain View, so the layout may use any view
   * class at those ids without failing the typed assignment in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  /**
   * fabConfirm comes from the Material Components library, so the layout must declare that class
   * or a subclass at this id; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final FloatingActionButton fabConfirm;

  /**
   * Declared as a FrameLayout, so swapping the element's class in the layout for a non-FrameLayout
   * breaks bind at this lookup.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTabSystem;

  @NonNull
  public final ImageView ivTabUser;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final LinearLayout llTabSystem;

  @NonNull
  public final LinearLayout llTabUser;

  /**
   * navigationBar and statusBar use the project's own view classes from com.base.common.view, and
   * the layout must declare those classes at these ids for bind to succeed.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvTabSystem;

  @NonNull
  public final TextView tvTabUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all twenty-seven lookups passed; it only
   * stores its arguments.
   */
  private ActivityAppManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ConstraintLayout clExport,
      @NonNull ConstraintLayout clImport, @NonNull ConstraintLayout clSearchBar,
      @NonNull ConstraintLayout clTabBar, @NonNull ConstraintLayout clTopBar, @NonNull View divider,
      @NonNull EditText etSearch, @NonNull FloatingActionButton fabConfirm,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageButton ivBack,
      @NonNull ImageView ivExport, @NonNull ImageView ivImport, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTabSystem, @NonNull ImageView ivTabUser, @NonNull View lineCenter,
      @NonNull LinearLayout llTabSystem, @NonNull LinearLayout llTabUser,
      @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
      @NonNull View tabDivider, @NonNull TextView tvExport, @NonNull TextView tvImport,
      @NonNull TextView tvTabSystem, @NonNull TextView tvTabUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.clExport = clExport;
    this.clImport = clImport;
    this.clSearchBar = clSearchBar;
    this.clTabBar = clTabBar;
    this.clTopBar = clTopBar;
    this.divider = divider;
    this.etSearch = etSearch;
    this.fabConfirm = fabConfirm;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.ivImport = ivImport;
    this.ivSearch = ivSearch;
    this.ivTabSystem = ivTabSystem;
    this.ivTabUser = ivTabUser;
    this.lineCenter = lineCenter;
    this.llTabSystem = llTabSystem;
    this.llTabUser = llTabUser;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tabDivider = tabDivider;
    this.tvExport = tvExport;
    this.tvImport = tvImport;
    this.tvTabSystem = tvTabSystem;
    this.tvTabUser = tvTabUser;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the tree bind was given, narrowed to ConstraintLayout, which holds because bind cast
   * it before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and is attached to
   * nothing until the caller places it.
   */
  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // must search, rather than parent; passing parent still lets the root's layout params be
    // generated for it.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws, but the root has by then been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Since the block ends in a return, it is only ever left by break; the code after it runs only
    // on a failed lookup, with id still holding the failing id.
    missingId: {
      // Lookups run in this order and stop at the first miss: if fabConfirm were absent, the eight
      // lookups before it would succeed and the message would name fabConfirm, even if later ids
      // were missing too.
      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.clExport;
      ConstraintLayout clExport = ViewBindings.findChildViewById(rootView, id);
      if (clExport == null) {
        break missingId;
      }

      id = R.id.clImport;
      ConstraintLayout clImport = ViewBindings.findChildViewById(rootView, id);
      if (clImport == null) {
        break missingId;
      }

      id = R.id.clSearchBar;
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

      id = R.id.divider;
      // For ids typed as plain View, the only way the lookup can fail is absence; no class
      // mismatch is possible.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabConfirm;
      // The lookup result is cast to FloatingActionButton when assigned, so a layout element of
      // another class fails here with ClassCastException rather than through the missing-id path.
      FloatingActionButton fabConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fabConfirm == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.ivImport;
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.lineCenter;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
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

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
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

      // The cast requires the layout root itself to be a ConstraintLayout; another root type
      // throws ClassCastException here even after every child lookup succeeded.
      return new ActivityAppManagerBinding((ConstraintLayout) rootView, cbSelectAll, clExport,
          clImport, clSearchBar, clTabBar, clTopBar, divider, etSearch, fabConfirm,
          fragmentContainer, ivBack, ivExport, ivImport, ivSearch, ivTabSystem, ivTabUser,
          lineCenter, llTabSystem, llTabUser, navigationBar, statusBar, tabDivider, tvExport,
          tvImport, tvTabSystem, tvTabUser, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name ending in id/ followed by the view's id, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null is what lets bind and both inflate overloads keep their
    // @NonNull results.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
