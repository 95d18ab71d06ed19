/*
 * Binds the activity_multi_system_start layout to typed references, with one public final field
 * per view id the binding needs. The static inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up each id in a fixed order and passes all the found views
 * to the private constructor, and getRoot then returns the layout's root. If any required id is
 * absent, bind throws a NullPointerException naming the first missing id rather than returning a
 * partly filled binding. Instances hold nothing but these references, which are set once and never
 * change.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Implements ViewBinding so callers can reach the hierarchy generically through getRoot. Instances
 * can only be made through inflate or bind, since the constructor is private.
 */
public final class ActivityMultiSystemStartBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy, kept private and exposed only through getRoot. bind fills it
   * by casting the given root view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five rows share one pattern. Each row name (InstallSystem, NoPartitionMake, PartitionMake,
   * PartitionVirtualSd, RestoreSystem) appears in one cl, one fl…Icon, one iv…Arrow, one tv and
   * one tv…Desc field. Adding a row therefore means five fields, five constructor parameters and
   * five lookups in bind.
   */
  @NonNull
  public final ConstraintLayout clInstallSystem;

  @NonNull
  public final ConstraintLayout clNoPartitionMake;

  @NonNull
  public final ConstraintLayout clPartitionMake;

  @NonNull
  public final ConstraintLayout clPartitionVirtualSd;

  @NonNull
  public final ConstraintLayout clRestoreSystem;

  /**
   * Not one of the five rows, but it is required like every other id, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flInstallSystemIcon;

  @NonNull
  public final FrameLayout flNoPartitionMakeIcon;

  @NonNull
  public final FrameLayout flPartitionMakeIcon;

  @NonNull
  public final FrameLayout flPartitionVirtualSdIcon;

  @NonNull
  public final FrameLayout flRestoreSystemIcon;

  /**
   * Declared as ImageButton, so the layout's view with this id must be an ImageButton or a
   * subclass. Otherwise the typed assignment in bind fails with a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivInstallSystemArrow;

  @NonNull
  public final ImageView ivNoPartitionMakeArrow;

  @NonNull
  public final ImageView ivPartitionMakeArrow;

  @NonNull
  public final ImageView ivPartitionVirtualSdArrow;

  @NonNull
  public final ImageView ivRestoreSystemArrow;

  /**
   * bind relies only on a view of this type being found under this id; nothing else in this class
   * touches it.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * tvDesc, tvTitle and tvTopTitle stand outside the five rows. Every TextView field accepts any
   * TextView subclass placed in the layout.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInstallSystem;

  @NonNull
  public final TextView tvInstallSystemDesc;

  @NonNull
  public final TextView tvNoPartitionMake;

  @NonNull
  public final TextView tvNoPartitionMakeDesc;

  @NonNull
  public final TextView tvPartitionMake;

  @NonNull
  public final TextView tvPartitionMakeDesc;

  @NonNull
  public final TextView tvPartitionVirtualSd;

  @NonNull
  public final TextView tvPartitionVirtualSdDesc;

  @NonNull
  public final TextView tvRestoreSystem;

  @NonNull
  public final TextView tvRestoreSystemDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Plain View fields with no narrower type, so any view class in the layout satisfies these two
   * lookups.
   */
  @NonNull
  public final View viewDecorOne;

  @NonNull
  public final View viewDecorTwo;

  /**
   * Takes every view already resolved by bind. The parameter order must match the argument order
   * in bind's return statement, because many neighbours share a type and a swap would compile but
   * bind the wrong view.
   */
  private ActivityMultiSystemStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInstallSystem, @NonNull ConstraintLayout clNoPartitionMake,
      @NonNull ConstraintLayout clPartitionMake, @NonNull ConstraintLayout clPartitionVirtualSd,
      @NonNull ConstraintLayout clRestoreSystem, @NonNull ConstraintLayout clTopBar,
      @NonNull FrameLayout flInstallSystemIcon, @NonNull FrameLayout flNoPartitionMakeIcon,
      @NonNull FrameLayout flPartitionMakeIcon, @NonNull FrameLayout flPartitionVirtualSdIcon,
      @NonNull FrameLayout flRestoreSystemIcon, @NonNull ImageButton ivBack,
      @NonNull ImageView ivInstallSystemArrow, @NonNull ImageView ivNoPartitionMakeArrow,
      @NonNull ImageView ivPartitionMakeArrow, @NonNull ImageView ivPartitionVirtualSdArrow,
      @NonNull ImageView ivRestoreSystemArrow, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvDesc, @NonNull TextView tvInstallSystem,
      @NonNull TextView tvInstallSystemDesc, @NonNull TextView tvNoPartitionMake,
      @NonNull TextView tvNoPartitionMakeDesc, @NonNull TextView tvPartitionMake,
      @NonNull TextView tvPartitionMakeDesc, @NonNull TextView tvPartitionVirtualSd,
      @NonNull TextView tvPartitionVirtualSdDesc, @NonNull TextView tvRestoreSystem,
      @NonNull TextView tvRestoreSystemDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvTopTitle, @NonNull View viewDecorOne, @NonNull View viewDecorTwo) {
    this.rootView = rootView;
    this.clInstallSystem = clInstallSystem;
    this.clNoPartitionMake = clNoPartitionMake;
    this.clPartitionMake = clPartitionMake;
    this.clPartitionVirtualSd = clPartitionVirtualSd;
    this.clRestoreSystem = clRestoreSystem;
    this.clTopBar = clTopBar;
    this.flInstallSystemIcon = flInstallSystemIcon;
    this.flNoPartitionMakeIcon = flNoPartitionMakeIcon;
    this.flPartitionMakeIcon = flPartitionMakeIcon;
    this.flPartitionVirtualSdIcon = flPartitionVirtualSdIcon;
    this.flRestoreSystemIcon = flRestoreSystemIcon;
    this.ivBack = ivBack;
    this.ivInstallSystemArrow = ivInstallSystemArrow;
    this.ivNoPartitionMakeArrow = ivNoPartitionMakeArrow;
    this.ivPartitionMakeArrow = ivPartitionMakeArrow;
    this.ivPartitionVirtualSdArrow = ivPartitionVirtualSdArrow;
    this.ivRestoreSystemArrow = ivRestoreSystemArrow;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvDesc = tvDesc;
    this.tvInstallSystem = tvInstallSystem;
    this.tvInstallSystemDesc = tvInstallSystemDesc;
    this.tvNoPartitionMake = tvNoPartitionMake;
    this.tvNoPartitionMakeDesc = tvNoPartitionMakeDesc;
    this.tvPartitionMake = tvPartitionMake;
    this.tvPartitionMakeDesc = tvPartitionMakeDesc;
    this.tvPartitionVirtualSd = tvPartitionVirtualSd;
    this.tvPartitionVirtualSdDesc = tvPartitionVirtualSdDesc;
    this.tvRestoreSystem = tvRestoreSystem;
    this.tvRestoreSystemDesc = tvRestoreSystemDesc;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewDecorOne = viewDecorOne;
    this.viewDecorTwo = viewDecorTwo;
  }

  /**
   * Returns the same view that was passed to bind. This is the layout's own root even when inflate
   * attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container. The caller must add the root to a window or parent itself.
   */
  @NonNull
  public static ActivityMultiSystemStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the root is then
   * added with parent.addView. A null parent is accepted only together with false.
   */
  @NonNull
  public static ActivityMultiSystemStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root instead of the
    // parent. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_multi_system_start, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's view, which is the view
    // bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not the root has been attached.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one created by inflate, so it can bind
   * a view inflated elsewhere. The root must be a ConstraintLayout, since it is cast when every
   * lookup succeeds.
   */
  @NonNull
  public static ActivityMultiSystemStartBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with one
    // break. Full success returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in the same order as the constructor parameters. id is reassigned before each
      // one so that it names the view being searched whenever a break happens.
      id = R.id.clInstallSystem;
      ConstraintLayout clInstallSystem = ViewBindings.findChildViewById(rootView, id);
      if (clInstallSystem == null) {
        break missingId;
      }

      id = R.id.clNoPartitionMake;
      ConstraintLayout clNoPartitionMake = ViewBindings.findChildViewById(rootView, id);
      if (clNoPartitionMake == null) {
        break missingId;
      }

      id = R.id.clPartitionMake;
      ConstraintLayout clPartitionMake = ViewBindings.findChildViewById(rootView, id);
      if (clPartitionMake == null) {
        break missingId;
      }

      id = R.id.clPartitionVirtualSd;
      ConstraintLayout clPartitionVirtualSd = ViewBindings.findChildViewById(rootView, id);
      if (clPartitionVirtualSd == null) {
        break missingId;
      }

      id = R.id.clRestoreSystem;
      ConstraintLayout clRestoreSystem = ViewBindings.findChildViewById(rootView, id);
      if (clRestoreSystem == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.flInstallSystemIcon;
      FrameLayout flInstallSystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (flInstallSystemIcon == null) {
        break missingId;
      }

      id = R.id.flNoPartitionMakeIcon;
      FrameLayout flNoPartitionMakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flNoPartitionMakeIcon == null) {
        break missingId;
      }

      id = R.id.flPartitionMakeIcon;
      FrameLayout flPartitionMakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flPartitionMakeIcon == null) {
        break missingId;
      }

      id = R.id.flPartitionVirtualSdIcon;
      FrameLayout flPartitionVirtualSdIcon = ViewBindings.findChildViewById(rootView, id);
      if (flPartitionVirtualSdIcon == null) {
        break missingId;
      }

      id = R.id.flRestoreSystemIcon;
      FrameLayout flRestoreSystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (flRestoreSystemIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInstallSystemArrow;
      ImageView ivInstallSystemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallSystemArrow == null) {
        break missingId;
      }

      id = R.id.ivNoPartitionMakeArrow;
      ImageView ivNoPartitionMakeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPartitionMakeArrow == null) {
        break missingId;
      }

      id = R.id.ivPartitionMakeArrow;
      ImageView ivPartitionMakeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPartitionMakeArrow == null) {
        break missingId;
      }

      id = R.id.ivPartitionVirtualSdArrow;
      ImageView ivPartitionVirtualSdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPartitionVirtualSdArrow == null) {
        break missingId;
      }

      id = R.id.ivRestoreSystemArrow;
      ImageView ivRestoreSystemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoreSystemArrow == null) {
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInstallSystem;
      TextView tvInstallSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallSystem == null) {
        break missingId;
      }

      id = R.id.tvInstallSystemDesc;
      TextView tvInstallSystemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallSystemDesc == null) {
        break missingId;
      }

      id = R.id.tvNoPartitionMake;
      TextView tvNoPartitionMake = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPartitionMake == null) {
        break missingId;
      }

      id = R.id.tvNoPartitionMakeDesc;
      TextView tvNoPartitionMakeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPartitionMakeDesc == null) {
        break missingId;
      }

      id = R.id.tvPartitionMake;
      TextView tvPartitionMake = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionMake == null) {
        break missingId;
      }

      id = R.id.tvPartitionMakeDesc;
      TextView tvPartitionMakeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionMakeDesc == null) {
        break missingId;
      }

      id = R.id.tvPartitionVirtualSd;
      TextView tvPartitionVirtualSd = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionVirtualSd == null) {
        break missingId;
      }

      id = R.id.tvPartitionVirtualSdDesc;
      TextView tvPartitionVirtualSdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionVirtualSdDesc == null) {
        break missingId;
      }

      id = R.id.tvRestoreSystem;
      TextView tvRestoreSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreSystem == null) {
        break missingId;
      }

      id = R.id.tvRestoreSystemDesc;
      TextView tvRestoreSystemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreSystemDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.viewDecorOne;
      View viewDecorOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDecorOne == null) {
        break missingId;
      }

      // This is the last of thirty-five lookups. Only after it passes are all bound views known to
      // be non-null.
      id = R.id.viewDecorTwo;
      View viewDecorTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDecorTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type would
      // throw ClassCastException here even though every child was found.
      return new ActivityMultiSystemStartBinding((ConstraintLayout) rootView, clInstallSystem,
          clNoPartitionMake, clPartitionMake, clPartitionVirtualSd, clRestoreSystem, clTopBar,
          flInstallSystemIcon, flNoPartitionMakeIcon, flPartitionMakeIcon, flPartitionVirtualSdIcon,
          flRestoreSystemIcon, ivBack, ivInstallSystemArrow, ivNoPartitionMakeArrow,
          ivPartitionMakeArrow, ivPartitionVirtualSdArrow, ivRestoreSystemArrow, navigationBar,
          nestedScrollView, statusBar, tvDesc, tvInstallSystem, tvInstallSystemDesc,
          tvNoPartitionMake, tvNoPartitionMakeDesc, tvPartitionMake, tvPartitionMakeDesc,
          tvPartitionVirtualSd, tvPartitionVirtualSdDesc, tvRestoreSystem, tvRestoreSystemDesc,
          tvTitle, tvTopTitle, viewDecorOne, viewDecorTwo);
    }
    // Turns the id of the first missing view into its full resource name, of the form
    // package:type/entry. For example, if every lookup succeeds up to tvDesc and that one fails,
    // id is R.id.tvDesc and the message ends with a name of the form package:id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
