/*
 * Binds the views of the dialog_dex2oat_compile_mode layout to typed final fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up thirteen child views by
 * id in a fixed order and throws on the first one it cannot find. When all are present, bind hands
 * them with the root to the private constructor, and getRoot returns that root for the caller to
 * display or attach.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogDex2oatCompileModeBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it was given to ConstraintLayout, so a
   * layout whose root has another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clEverything;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final RadioButton rbEverything;

  @NonNull
  public final RadioButton rbSpeed;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEverythingDesc;

  @NonNull
  public final TextView tvEverythingTitle;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSpeedDesc;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in. bind calls it only after every lookup returned a view,
   * which is why each public field can be treated as non-null.
   */
  private DialogDex2oatCompileModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clEverything,
      @NonNull ConstraintLayout clSpeed, @NonNull RadioButton rbEverything,
      @NonNull RadioButton rbSpeed, @NonNull TextView tvConfirm,
      @NonNull TextView tvEverythingDesc, @NonNull TextView tvEverythingTitle,
      @NonNull TextView tvRecommend, @NonNull TextView tvSpeedDesc, @NonNull TextView tvSpeedTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clEverything = clEverything;
    this.clSpeed = clSpeed;
    this.rbEverything = rbEverything;
    this.rbSpeed = rbSpeed;
    this.tvConfirm = tvConfirm;
    this.tvEverythingDesc = tvEverythingDesc;
    this.tvEverythingTitle = tvEverythingTitle;
    this.tvRecommend = tvRecommend;
    this.tvSpeedDesc = tvSpeedDesc;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDex2oatCompileModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are dropped until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDex2oatCompileModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for that
    // parent without adding the view. It also makes the inflater return the inflated root instead
    // of the parent.
    View root = inflater.inflate(R.layout.dialog_dex2oat_compile_mode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDex2oatCompileModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. When a break leaves the block, id still holds the
    // first view that was not found, and later ids are never checked.
    missingId: {
      id = R.id.clCard;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself.
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clEverything;
      ConstraintLayout clEverything = ViewBindings.findChildViewById(rootView, id);
      if (clEverything == null) {
        break missingId;
      }

      id = R.id.clSpeed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.rbEverything;
      RadioButton rbEverything = ViewBindings.findChildViewById(rootView, id);
      if (rbEverything == null) {
        break missingId;
      }

      id = R.id.rbSpeed;
      RadioButton rbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEverythingDesc;
      TextView tvEverythingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEverythingDesc == null) {
        break missingId;
      }

      id = R.id.tvEverythingTitle;
      TextView tvEverythingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEverythingTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvSpeedDesc;
      TextView tvSpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDesc == null) {
        break missingId;
      }

      id = R.id.tvSpeedTitle;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDex2oatCompileModeBinding((ConstraintLayout) rootView, clCard, clEverything,
          clSpeed, rbEverything, rbSpeed, tvConfirm, tvEverythingDesc, tvEverythingTitle,
          tvRecommend, tvSpeedDesc, tvSpeedTitle, tvSubtitle, tvTitle);
    }
    // Reached only through a break. Example: clCard and clEverything are found and clSpeed is not,
    // so id stays R.id.clSpeed and the message ends with its full resource name, such as
    // <package>:id/clSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
