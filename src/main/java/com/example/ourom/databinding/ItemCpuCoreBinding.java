/*
 * Holds typed references to the progress bar and three text views of the item_cpu_core layout,
 * rooted in a FrameLayout. Either inflate overload builds the view tree and passes it to bind,
 * which looks up each child id in a fixed order and then calls the private constructor, or throws
 * naming the first missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemCpuCoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCoreIndex;

  @NonNull
  public final TextView tvCoreLabel;

  @NonNull
  public final TextView tvCorePercent;

  private ItemCpuCoreBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCoreIndex, @NonNull TextView tvCoreLabel,
      @NonNull TextView tvCorePercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCoreIndex = tvCoreIndex;
    this.tvCoreLabel = tvCoreLabel;
    this.tvCorePercent = tvCorePercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCpuCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpuCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the check below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_cpu_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpuCoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found; if tvCoreIndex is absent, the message names tvCoreIndex and the later ids are never
    // checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCoreIndex;
      TextView tvCoreIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreIndex == null) {
        break missingId;
      }

      id = R.id.tvCoreLabel;
      TextView tvCoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreLabel == null) {
        break missingId;
      }

      id = R.id.tvCorePercent;
      TextView tvCorePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCorePercent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemCpuCoreBinding((FrameLayout) rootView, progressBar, tvCoreIndex, tvCoreLabel,
          tvCorePercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
