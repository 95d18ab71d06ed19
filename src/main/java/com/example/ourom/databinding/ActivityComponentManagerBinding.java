/*
 * Holds typed references to the views of the activity_component_manager layout so callers can use
 * them without their own lookups. An inflate method inflates that layout and passes its root to
 * bind, or a caller binds a root it already holds. bind checks nineteen required children in a
 * fixed order and throws naming the first one absent. When all of them are present, it passes them
 * with the root to the private constructor. The words activity, provider, receiver and service
 * each recur across a ConstraintLayout, a FrameLayout icon background and an ImageView arrow
 * field, and bind requires every one of them.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityComponentManagerBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it has to be a ConstraintLayout because
   * bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null, so code using the binding never needs null checks;
   * removing any of these ids from the layout makes bind throw instead.
   */
  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final ConstraintLayout clProvider;

  @NonNull
  public final ConstraintLayout clReceiver;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flActivityIconBg;

  @NonNull
  public final FrameLayout flContentBg;

  @NonNull
  public final FrameLayout flProviderIconBg;

  @NonNull
  public final FrameLayout flReceiverIconBg;

  @NonNull
  public final FrameLayout flServiceIconBg;

  @NonNull
  public final ImageView ivActivityArrow;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivProviderArrow;

  @NonNull
  public final ImageView ivReceiverArrow;

  @NonNull
  public final ImageView ivServiceArrow;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only through bind, which has confirmed that each argument was found.
   */
  private ActivityComponentManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivity, @NonNull ConstraintLayout clProvider,
      @NonNull ConstraintLayout clReceiver, @NonNull ConstraintLayout clService,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flActivityIconBg,
      @NonNull FrameLayout flContentBg, @NonNull FrameLayout flProviderIconBg,
      @NonNull FrameLayout flReceiverIconBg, @NonNull FrameLayout flServiceIconBg,
      @NonNull ImageView ivActivityArrow, @NonNull ImageButton ivBack,
      @NonNull ImageView ivProviderArrow, @NonNull ImageView ivReceiverArrow,
      @NonNull ImageView ivServiceArrow, @NonNull LinearLayout llItems,
      @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clActivity = clActivity;
    this.clProvider = clProvider;
    this.clReceiver = clReceiver;
    this.clService = clService;
    this.clTopBar = clTopBar;
    this.flActivityIconBg = flActivityIconBg;
    this.flContentBg = flContentBg;
    this.flProviderIconBg = flProviderIconBg;
    this.flReceiverIconBg = flReceiverIconBg;
    this.flServiceIconBg = flServiceIconBg;
    this.ivActivityArrow = ivActivityArrow;
    this.ivBack = ivBack;
    this.ivProviderArrow = ivProviderArrow;
    this.ivReceiverArrow = ivReceiverArrow;
    this.ivServiceArrow = ivServiceArrow;
    this.llItems = llItems;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Every public field is a descendant of this view; this is the view to give to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout params from,
   * and the view is returned unattached.
   */
  @NonNull
  public static ActivityComponentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComponentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only helps the inflater build layout params,
    // and attaching happens through addView below, so a null parent with attachToParent set to
    // true would fail at that call.
    View root = inflater.inflate(R.layout.activity_component_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree; rootView must be a ConstraintLayout, or the cast before the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityComponentManagerBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the throw; the String
    // declared after it reuses the name legally, since Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.clActivity;
      // findChildViewById looks among the descendants of rootView, not at rootView itself, and
      // returns null for an id it does not find.
      ConstraintLayout clActivity = ViewBindings.findChildViewById(rootView, id);
      if (clActivity == null) {
        break missingId;
      }

      id = R.id.clProvider;
      ConstraintLayout clProvider = ViewBindings.findChildViewById(rootView, id);
      if (clProvider == null) {
        break missingId;
      }

      id = R.id.clReceiver;
      ConstraintLayout clReceiver = ViewBindings.findChildViewById(rootView, id);
      if (clReceiver == null) {
        break missingId;
      }

      id = R.id.clService;
      ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.flActivityIconBg;
      FrameLayout flActivityIconBg = ViewBindings.findChildViewById(rootView, id);
      if (flActivityIconBg == null) {
        break missingId;
      }

      id = R.id.flContentBg;
      FrameLayout flContentBg = ViewBindings.findChildViewById(rootView, id);
      if (flContentBg == null) {
        break missingId;
      }

      id = R.id.flProviderIconBg;
      FrameLayout flProviderIconBg = ViewBindings.findChildViewById(rootView, id);
      if (flProviderIconBg == null) {
        break missingId;
      }

      id = R.id.flReceiverIconBg;
      FrameLayout flReceiverIconBg = ViewBindings.findChildViewById(rootView, id);
      if (flReceiverIconBg == null) {
        break missingId;
      }

      id = R.id.flServiceIconBg;
      FrameLayout flServiceIconBg = ViewBindings.findChildViewById(rootView, id);
      if (flServiceIconBg == null) {
        break missingId;
      }

      id = R.id.ivActivityArrow;
      ImageView ivActivityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityArrow == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id that is not an ImageButton throws ClassCastException instead of being treated as
      // missing.
      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProviderArrow;
      ImageView ivProviderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderArrow == null) {
        break missingId;
      }

      id = R.id.ivReceiverArrow;
      ImageView ivReceiverArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverArrow == null) {
        break missingId;
      }

      id = R.id.ivServiceArrow;
      ImageView ivServiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceArrow == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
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

      // This is the last of the nineteen checks; since lookups stop at the first miss, only one id
      // is ever reported, so with clActivity and tvTitle both absent the message would name
      // clActivity.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, which is why the constructor can take them
      // all as non-null; the cast of rootView runs after them, so a missing view is reported
      // before a wrong root type.
      return new ActivityComponentManagerBinding((ConstraintLayout) rootView, clActivity,
          clProvider, clReceiver, clService, clTopBar, flActivityIconBg, flContentBg,
          flProviderIconBg, flReceiverIconBg, flServiceIconBg, ivActivityArrow, ivBack,
          ivProviderArrow, ivReceiverArrow, ivServiceArrow, llItems, navigationBar, statusBar,
          tvTitle);
    }
    // getResourceName converts the stored id into its package:type/name form, so the exception
    // names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
