/*
 * Binds the fourteen child views of the dialog_multi_system_steps layout into public final fields.
 * The inflate overloads create the tree and call bind, which finds each child by id in the listed
 * order and builds the binding only after all are found. The first absent id is turned into its
 * resource name and thrown in a NullPointerException. The fields come in sets that share a prefix:
 * four FrameLayouts, each with a number TextView and a title TextView, plus the scroll view and a
 * NavigationHeightView.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.example.ourom.R;

public final class DialogMultiSystemStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBackupIcon;

  @NonNull
  public final FrameLayout flFinishIcon;

  @NonNull
  public final FrameLayout flInstallIcon;

  @NonNull
  public final FrameLayout flMakeIcon;

  /**
   * Typed as NavigationHeightView, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  /**
   * The other fields are found anywhere under the root, not necessarily inside this scroll view,
   * since every lookup searches from the root.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvBackupNumber;

  @NonNull
  public final TextView tvBackupTitle;

  @NonNull
  public final TextView tvFinishNumber;

  @NonNull
  public final TextView tvFinishTitle;

  @NonNull
  public final TextView tvInstallNumber;

  @NonNull
  public final TextView tvInstallTitle;

  @NonNull
  public final TextView tvMakeNumber;

  @NonNull
  public final TextView tvMakeTitle;

  /**
   * Several parameters repeat the same type. bind passes them in declaration order, and swapping
   * two of the same type would compile but bind the wrong views.
   */
  private DialogMultiSystemStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBackupIcon, @NonNull FrameLayout flFinishIcon,
      @NonNull FrameLayout flInstallIcon, @NonNull FrameLayout flMakeIcon,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nsvContent,
      @NonNull TextView tvBackupNumber, @NonNull TextView tvBackupTitle,
      @NonNull TextView tvFinishNumber, @NonNull TextView tvFinishTitle,
      @NonNull TextView tvInstallNumber, @NonNull TextView tvInstallTitle,
      @NonNull TextView tvMakeNumber, @NonNull TextView tvMakeTitle) {
    this.rootView = rootView;
    this.flBackupIcon = flBackupIcon;
    this.flFinishIcon = flFinishIcon;
    this.flInstallIcon = flInstallIcon;
    this.flMakeIcon = flMakeIcon;
    this.navigationBar = navigationBar;
    this.nsvContent = nsvContent;
    this.tvBackupNumber = tvBackupNumber;
    this.tvBackupTitle = tvBackupTitle;
    this.tvFinishNumber = tvFinishNumber;
    this.tvFinishTitle = tvFinishTitle;
    this.tvInstallNumber = tvInstallNumber;
    this.tvInstallTitle = tvInstallTitle;
    this.tvMakeNumber = tvMakeNumber;
    this.tvMakeTitle = tvMakeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created unattached and without layout params derived from a
   * parent.
   */
  @NonNull
  public static DialogMultiSystemStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiSystemStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the layout root rather than the
    // parent, which is the view bind expects. Attaching is done explicitly next.
    View root = inflater.inflate(R.layout.dialog_multi_system_steps, parent, false);
    // If attachToParent is true and the parent is null, the call fails at addView, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. The root must be a ConstraintLayout for the
   * cast in the final constructor call to succeed.
   */
  @NonNull
  public static DialogMultiSystemStepsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow declaration order, so the reported id is the earliest missing one. If both
      // flBackupIcon and tvMakeTitle were absent, only flBackupIcon is named.
      id = R.id.flBackupIcon;
      FrameLayout flBackupIcon = ViewBindings.findChildViewById(rootView, id);
      if (flBackupIcon == null) {
        break missingId;
      }

      id = R.id.flFinishIcon;
      FrameLayout flFinishIcon = ViewBindings.findChildViewById(rootView, id);
      if (flFinishIcon == null) {
        break missingId;
      }

      id = R.id.flInstallIcon;
      FrameLayout flInstallIcon = ViewBindings.findChildViewById(rootView, id);
      if (flInstallIcon == null) {
        break missingId;
      }

      id = R.id.flMakeIcon;
      FrameLayout flMakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flMakeIcon == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvBackupNumber;
      TextView tvBackupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupNumber == null) {
        break missingId;
      }

      id = R.id.tvBackupTitle;
      TextView tvBackupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupTitle == null) {
        break missingId;
      }

      id = R.id.tvFinishNumber;
      TextView tvFinishNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNumber == null) {
        break missingId;
      }

      id = R.id.tvFinishTitle;
      TextView tvFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallNumber;
      TextView tvInstallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallNumber == null) {
        break missingId;
      }

      id = R.id.tvInstallTitle;
      TextView tvInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTitle == null) {
        break missingId;
      }

      id = R.id.tvMakeNumber;
      TextView tvMakeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeNumber == null) {
        break missingId;
      }

      id = R.id.tvMakeTitle;
      TextView tvMakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeTitle == null) {
        break missingId;
      }

      // All fourteen references are non-null here, which is what the @NonNull annotations on the
      // fields rely on.
      return new DialogMultiSystemStepsBinding((ConstraintLayout) rootView, flBackupIcon,
          flFinishIcon, flInstallIcon, flMakeIcon, navigationBar, nsvContent, tvBackupNumber,
          tvBackupTitle, tvFinishNumber, tvFinishTitle, tvInstallNumber, tvInstallTitle,
          tvMakeNumber, tvMakeTitle);
    }
    // getResourceName throws its own exception if the id has no name, and in that case that
    // exception is thrown in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
