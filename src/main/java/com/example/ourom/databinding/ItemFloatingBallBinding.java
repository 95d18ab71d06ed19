/*
 * Holds typed references to the two CardViews of the item_floating_ball layout, rooted in a
 * FrameLayout. inflate builds the tree and bind resolves both cards before the instance is
 * created; if either card is missing, it throws instead.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemFloatingBallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDot;

  @NonNull
  public final CardView cvDotGray;

  private ItemFloatingBallBinding(@NonNull FrameLayout rootView, @NonNull CardView cvDot,
      @NonNull CardView cvDotGray) {
    this.rootView = rootView;
    this.cvDot = cvDot;
    this.cvDotGray = cvDotGray;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_floating_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingBallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource ids use underscores while the fields are camelCase. cv_dot is checked first,
      // so if both cards are missing, the message names cv_dot.
      id = R.id.cv_dot;
      CardView cvDot = ViewBindings.findChildViewById(rootView, id);
      if (cvDot == null) {
        break missingId;
      }

      id = R.id.cv_dot_gray;
      CardView cvDotGray = ViewBindings.findChildViewById(rootView, id);
      if (cvDotGray == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemFloatingBallBinding((FrameLayout) rootView, cvDot, cvDotGray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
