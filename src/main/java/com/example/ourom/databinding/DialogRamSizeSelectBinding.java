/*
 * Binds the five child views of the dialog_ram_size_select layout to final fields: a LinearLayout,
 * two Guidelines, a RecyclerView and a TextView. inflate creates the layout and passes its root to
 * bind, which looks up each id in order. bind throws with the first missing id's name, so a
 * returned binding always has every field set.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogRamSizeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, so the view under id clContent must be a LinearLayout or a subclass.
   * A ConstraintLayout there would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvSizeList;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogRamSizeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull Guideline guideBottom, @NonNull Guideline guideTop,
      @NonNull RecyclerView rvSizeList, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.rvSizeList = rvSizeList;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRamSizeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRamSizeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_ram_size_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRamSizeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.clContent;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.rvSizeList;
      RecyclerView rvSizeList = ViewBindings.findChildViewById(rootView, id);
      if (rvSizeList == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all five lookups succeed, so a wrong root
      // type throws ClassCastException at this point.
      return new DialogRamSizeSelectBinding((ConstraintLayout) rootView, clContent, guideBottom,
          guideTop, rvSizeList, tvDialogTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, it
    // holds R.id.rvSizeList if the first three views were found but the fourth was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
