/*
 * Holds direct references to the views of the activity_flash_partition layout so callers avoid
 * repeated lookups. Both inflate variants create the layout and hand its root to bind. bind
 * resolves each view by id in a fixed order and builds an immutable holder through the private
 * constructor. If a lookup returns null, bind stops at that view and throws a NullPointerException
 * naming its resource id, so a returned binding has all twenty-three public view fields non-null.
 * The root must be a ConstraintLayout, and getRoot returns it.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityFlashPartitionBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectImage;

  @NonNull
  public final ConstraintLayout clSelectPartition;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final ImageView ivImageFileIcon;

  @NonNull
  public final ImageView ivPartitionIcon;

  @NonNull
  public final ImageView ivPickImage;

  @NonNull
  public final ImageView ivStartExtract;

  @NonNull
  public final ImageView ivWarningIcon;

  @NonNull
  public final LinearLayout llWarning;

  /**
   * NavigationHeightView and StartusBarHeightView come from the common view package; bind only
   * checks that views with these ids exist and can be assigned to these types.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvImagePath;

  @NonNull
  public final TextView tvSelectImageLabel;

  @NonNull
  public final TextView tvSelectPartitionLabel;

  @NonNull
  public final TextView tvSelectedPartition;

  @NonNull
  public final TextView tvStartExtract;

  /**
   * Typed as ConstraintLayout rather than TextView, so the view with this id must be a
   * ConstraintLayout or the assignment of the lookup result in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvStartFlash;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarningContent;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which has
   * already rejected every null argument.
   */
  private ActivityFlashPartitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectImage, @NonNull ConstraintLayout clSelectPartition,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
      @NonNull ImageView ivDropdownArrow, @NonNull ImageView ivImageFileIcon,
      @NonNull ImageView ivPartitionIcon, @NonNull ImageView ivPickImage,
      @NonNull ImageView ivStartExtract, @NonNull ImageView ivWarningIcon,
      @NonNull LinearLayout llWarning, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvImagePath, @NonNull TextView tvSelectImageLabel,
      @NonNull TextView tvSelectPartitionLabel, @NonNull TextView tvSelectedPartition,
      @NonNull TextView tvStartExtract, @NonNull ConstraintLayout tvStartFlash,
      @NonNull TextView tvTitle, @NonNull TextView tvWarningContent,
      @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.clSelectImage = clSelectImage;
    this.clSelectPartition = clSelectPartition;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivDropdownArrow = ivDropdownArrow;
    this.ivImageFileIcon = ivImageFileIcon;
    this.ivPartitionIcon = ivPartitionIcon;
    this.ivPickImage = ivPickImage;
    this.ivStartExtract = ivStartExtract;
    this.ivWarningIcon = ivWarningIcon;
    this.llWarning = llWarning;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvImagePath = tvImagePath;
    this.tvSelectImageLabel = tvSelectImageLabel;
    this.tvSelectPartitionLabel = tvSelectPartitionLabel;
    this.tvSelectedPartition = tvSelectedPartition;
    this.tvStartExtract = tvStartExtract;
    this.tvStartFlash = tvStartFlash;
    this.tvTitle = tvTitle;
    this.tvWarningContent = tvWarningContent;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the layout's root, and bind would then search the wrong view. Passing parent
    // still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.activity_flash_partition, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so if bind throws, the view stays in the parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout. If every lookup succeeds but the
   * root is another type, the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityFlashPartitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves the labeled block on the first missing view, which skips the return and falls
    // through to the throw below, so later lookups never run. For example, if clSelectImage and
    // clSelectPartition exist but clTopBar does not, id holds R.id.clTopBar when the break runs,
    // and only that name is reported even if further views are also missing.
    missingId: {
      id = R.id.clSelectImage;
      // findChildViewById returns null when no view with this id lies beneath rootView. Its
      // generic result is cast to the declared local type on assignment, so a view of the wrong
      // class throws instead of returning null.
      ConstraintLayout clSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (clSelectImage == null) {
        break missingId;
      }

      id = R.id.clSelectPartition;
      ConstraintLayout clSelectPartition = ViewBindings.findChildViewById(rootView, id);
      if (clSelectPartition == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropdownArrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.ivImageFileIcon;
      ImageView ivImageFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFileIcon == null) {
        break missingId;
      }

      id = R.id.ivPartitionIcon;
      ImageView ivPartitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPartitionIcon == null) {
        break missingId;
      }

      id = R.id.ivPickImage;
      ImageView ivPickImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPickImage == null) {
        break missingId;
      }

      id = R.id.ivStartExtract;
      ImageView ivStartExtract = ViewBindings.findChildViewById(rootView, id);
      if (ivStartExtract == null) {
        break missingId;
      }

      id = R.id.ivWarningIcon;
      ImageView ivWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningIcon == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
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

      id = R.id.tvImagePath;
      TextView tvImagePath = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePath == null) {
        break missingId;
      }

      id = R.id.tvSelectImageLabel;
      TextView tvSelectImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImageLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectPartitionLabel;
      TextView tvSelectPartitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPartitionLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectedPartition;
      TextView tvSelectedPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPartition == null) {
        break missingId;
      }

      id = R.id.tvStartExtract;
      TextView tvStartExtract = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExtract == null) {
        break missingId;
      }

      id = R.id.tvStartFlash;
      // Declared as ConstraintLayout to match the field, despite the tv prefix.
      ConstraintLayout tvStartFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFlash == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarningContent;
      TextView tvWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningContent == null) {
        break missingId;
      }

      id = R.id.tvWarningTitle;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every argument is non-null here.
      return new ActivityFlashPartitionBinding((ConstraintLayout) rootView, clSelectImage,
          clSelectPartition, clTopBar, ivBack, ivDropdownArrow, ivImageFileIcon, ivPartitionIcon,
          ivPickImage, ivStartExtract, ivWarningIcon, llWarning, navigationBar, nestedScrollView,
          statusBar, tvImagePath, tvSelectImageLabel, tvSelectPartitionLabel, tvSelectedPartition,
          tvStartExtract, tvStartFlash, tvTitle, tvWarningContent, tvWarningTitle);
    }
    // id still holds the failing lookup's id, because each step assigns it before searching.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
