/*
 * Holds typed references to the views of the activity_floating_ball layout: a top bar, two SeekBar
 * rows with label and value texts, a Switch, and an included block of action rows that has its own
 * binding. inflate creates the layout and passes its root to bind, which looks up each id in turn
 * and throws a NullPointerException naming the first id it cannot find. The included block is
 * found as a plain View and handed to IncludeFloatingBallActionRowsBinding.bind, so the field
 * stores that nested binding rather than a view.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityFloatingBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * A nested binding object, not a view. Its child views are reached through it, and its root was
   * located by this layout's include id.
   */
  @NonNull
  public final IncludeFloatingBallActionRowsBinding includeFloatingBallActionRows;

  @NonNull
  public final ImageView ivAlphaIcon;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivSizeIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * seekAlpha and seekSize are only located here. Their ranges, progress and listeners are left to
   * the code that uses this binding.
   */
  @NonNull
  public final SeekBar seekAlpha;

  @NonNull
  public final SeekBar seekSize;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * The framework android.widget.Switch, so the view with this id must be a Switch or a subclass
   * of it.
   */
  @NonNull
  public final Switch switchFloating;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvAlphaValue;

  @NonNull
  public final TextView tvShowBall;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it has already checked every argument for null.
   */
  private ActivityFloatingBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar,
      @NonNull IncludeFloatingBallActionRowsBinding includeFloatingBallActionRows,
      @NonNull ImageView ivAlphaIcon, @NonNull ImageButton ivBack, @NonNull ImageView ivSizeIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull SeekBar seekAlpha,
      @NonNull SeekBar seekSize, @NonNull StartusBarHeightView statusBar,
      @NonNull Switch switchFloating, @NonNull TextView tvAlpha, @NonNull TextView tvAlphaValue,
      @NonNull TextView tvShowBall, @NonNull TextView tvSize, @NonNull TextView tvSizeValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.includeFloatingBallActionRows = includeFloatingBallActionRows;
    this.ivAlphaIcon = ivAlphaIcon;
    this.ivBack = ivBack;
    this.ivSizeIcon = ivSizeIcon;
    this.nestedScrollView = nestedScrollView;
    this.seekAlpha = seekAlpha;
    this.seekSize = seekSize;
    this.statusBar = statusBar;
    this.switchFloating = switchFloating;
    this.tvAlpha = tvAlpha;
    this.tvAlphaValue = tvAlphaValue;
    this.tvShowBall = tvShowBall;
    this.tvSize = tvSize;
    this.tvSizeValue = tvSizeValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFloatingBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatingBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent. The parent argument still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_floating_ball, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatingBallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block, skipping the return and reaching the throw
    // with id still set to the missing view's id.
    missingId: {
      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.includeFloatingBallActionRows;
      // Looked up as a plain View, since only the include's presence is checked here and its type
      // is decided by the included layout.
      View includeFloatingBallActionRows = ViewBindings.findChildViewById(rootView, id);
      if (includeFloatingBallActionRows == null) {
        break missingId;
      }
      // Binds the included layout's children right away, before ivAlphaIcon and the later ids are
      // looked up. Any exception it throws propagates out of this bind unchanged.
      IncludeFloatingBallActionRowsBinding binding_includeFloatingBallActionRows = IncludeFloatingBallActionRowsBinding.bind(includeFloatingBallActionRows);

      id = R.id.ivAlphaIcon;
      ImageView ivAlphaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSizeIcon;
      ImageView ivSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeIcon == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.seekAlpha;
      SeekBar seekAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekAlpha == null) {
        break missingId;
      }

      id = R.id.seekSize;
      SeekBar seekSize = ViewBindings.findChildViewById(rootView, id);
      if (seekSize == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switchFloating;
      Switch switchFloating = ViewBindings.findChildViewById(rootView, id);
      if (switchFloating == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tvAlphaValue;
      TextView tvAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaValue == null) {
        break missingId;
      }

      id = R.id.tvShowBall;
      TextView tvShowBall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBall == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeValue;
      TextView tvSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The nested binding is passed in place of the
      // included view.
      return new ActivityFloatingBallBinding((ConstraintLayout) rootView, clTopBar,
          binding_includeFloatingBallActionRows, ivAlphaIcon, ivBack, ivSizeIcon, nestedScrollView,
          seekAlpha, seekSize, statusBar, switchFloating, tvAlpha, tvAlphaValue, tvShowBall, tvSize,
          tvSizeValue, tvTitle);
    }
    // Turns the id of the failed lookup into its full resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
