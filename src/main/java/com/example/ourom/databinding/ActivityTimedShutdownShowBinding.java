/*
 * Gives typed access to the activity_timed_shutdown_show layout: a clContent container, an icon,
 * title and message, OK and cancel text views, and two divider views. The inflate overloads create
 * the tree and defer to bind. bind checks eight required children in a fixed order and builds the
 * instance through the private constructor only when all exist. Nothing here sets text or
 * listeners; the fields only expose the views.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ActivityTimedShutdownShowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  /**
   * tvOk and tvCancel are typed as TextView, so the layout must declare a TextView or a subclass
   * such as Button under these ids, or bind fails at the assignment.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both dividers are plain View fields, so the layout may use any view class for them.
   */
  @NonNull
  public final View vHorizontalDivider;

  @NonNull
  public final View vVerticalDivider;

  private ActivityTimedShutdownShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivIcon, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View vHorizontalDivider, @NonNull View vVerticalDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vHorizontalDivider = vHorizontalDivider;
    this.vVerticalDivider = vVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimedShutdownShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached and without parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimedShutdownShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps inflate returning the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_timed_shutdown_show, parent, false);
    if (attachToParent) {
      // attachToParent=true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimedShutdownShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.clContent;
      // If clContent is present but tvOk is absent, execution breaks after the tvOk lookup and the
      // message names tvOk.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHorizontalDivider;
      View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.vVerticalDivider;
      View vVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDivider == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only once all eight children were found.
      return new ActivityTimedShutdownShowBinding((ConstraintLayout) rootView, clContent, ivIcon,
          tvCancel, tvMessage, tvOk, tvTitle, vHorizontalDivider, vVerticalDivider);
    }
    // The missing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
