/*
 * Binds the eleven child views of the dialog_process_kill layout to final fields. inflate builds
 * the layout and passes its root to bind, which looks up each id in turn and only then calls the
 * private constructor. A missing id makes bind throw with that id's resource name, so an instance
 * never has an unset field. getRoot returns the root that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogProcessKillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  /**
   * The two Guideline fields are required like every other field, so bind throws if either id is
   * absent from the layout.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivShield;

  /**
   * Typed as plain View, so bind accepts a view of any class under the ids lineAppIcon and
   * viewTopBg without a ClassCastException.
   */
  @NonNull
  public final View lineAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvKill;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewTopBg;

  /**
   * bind is the only caller. Several parameters share a type (four TextViews, plus two each of
   * Guideline, ImageView and View), so the arguments must stay in the order bind passes them.
   */
  private DialogProcessKillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull Guideline guideBottom,
      @NonNull Guideline guideTop, @NonNull ImageView ivAppIcon, @NonNull ImageView ivShield,
      @NonNull View lineAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvKill,
      @NonNull TextView tvPackageName, @NonNull TextView tvTip, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.ivAppIcon = ivAppIcon;
    this.ivShield = ivShield;
    this.lineAppIcon = lineAppIcon;
    this.tvAppName = tvAppName;
    this.tvKill = tvKill;
    this.tvPackageName = tvPackageName;
    this.tvTip = tvTip;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. The parent only
    // supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_process_kill, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessKillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run alphabetically by id name, so when several are missing the message names the
    // first in that order; for example, guideBottom is reported before guideTop.
    missingId: {
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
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

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivShield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.lineAppIcon;
      View lineAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvKill;
      TextView tvKill = ViewBindings.findChildViewById(rootView, id);
      if (tvKill == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a wrong root type shows up only after all
      // eleven lookups pass.
      return new DialogProcessKillBinding((ConstraintLayout) rootView, clCard, guideBottom,
          guideTop, ivAppIcon, ivShield, lineAppIcon, tvAppName, tvKill, tvPackageName, tvTip,
          viewTopBg);
    }
    // Reached only by a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
