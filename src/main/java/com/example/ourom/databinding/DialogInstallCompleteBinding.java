package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogInstallCompleteBinding implements ViewBinding {
  /**
   * Layout root as cast in bind. It is exposed only through getRoot, which returns this same
   * instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFastboot;

  @NonNull
  public final ConstraintLayout clFastbootd;

  @NonNull
  public final ConstraintLayout clRecovery;

  @NonNull
  public final FrameLayout flFastbootIcon;

  @NonNull
  public final FrameLayout flFastbootdIcon;

  @NonNull
  public final FrameLayout flRecoveryIcon;

  @NonNull
  public final ImageView ivFastbootArrow;

  @NonNull
  public final ImageView ivFastbootdArrow;

  @NonNull
  public final ImageView ivRecoveryArrow;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout llNotice;

  /**
   * The lookup result is cast to NavigationHeightView on assignment, so a view of another class
   * under R.id.navigationBar throws ClassCastException in bind.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  /**
   * Typed as NestedScrollView. The binding only stores it and does no scrolling setup of its own.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Same rule as navigationBar: the view under R.id.statusBar must be a StartusBarHeightView, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFastboot;

  @NonNull
  public final TextView tvFastbootd;

  @NonNull
  public final TextView tvFormatTitle;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvNoticeBackup;

  @NonNull
  public final TextView tvNoticeData;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the twenty-four children in the order bind found them. Only bind calls it,
   * after every lookup succeeded, so no field is null.
   */
  private DialogInstallCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFastboot, @NonNull ConstraintLayout clFastbootd,
      @NonNull ConstraintLayout clRecovery, @NonNull FrameLayout flFastbootIcon,
      @NonNull FrameLayout flFastbootdIcon, @NonNull FrameLayout flRecoveryIcon,
      @NonNull ImageView ivFastbootArrow, @NonNull ImageView ivFastbootdArrow,
      @NonNull ImageView ivRecoveryArrow, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout llNotice, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nsvContent, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvDesc, @NonNull TextView tvFastboot, @NonNull TextView tvFastbootd,
      @NonNull TextView tvFormatTitle, @NonNull TextView tvLater, @NonNull TextView tvNoticeBackup,
      @NonNull TextView tvNoticeData, @NonNull TextView tvNoticeTitle, @NonNull TextView tvRecovery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFastboot = clFastboot;
    this.clFastbootd = clFastbootd;
    this.clRecovery = clRecovery;
    this.flFastbootIcon = flFastbootIcon;
    this.flFastbootdIcon = flFastbootdIcon;
    this.flRecoveryIcon = flRecoveryIcon;
    this.ivFastbootArrow = ivFastbootArrow;
    this.ivFastbootdArrow = ivFastbootdArrow;
    this.ivRecoveryArrow = ivRecoveryArrow;
    this.ivSuccess = ivSuccess;
    this.llNotice = llNotice;
    this.navigationBar = navigationBar;
    this.nsvContent = nsvContent;
    this.statusBar = statusBar;
    this.tvDesc = tvDesc;
    this.tvFastboot = tvFastboot;
    this.tvFastbootd = tvFastbootd;
    this.tvFormatTitle = tvFormatTitle;
    this.tvLater = tvLater;
    this.tvNoticeBackup = tvNoticeBackup;
    this.tvNoticeData = tvNoticeData;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRecovery = tvRecovery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root saved at construction; no lookup or inflation happens here.
    return rootView;
  }

  @NonNull
  public static DialogInstallCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied as LayoutParams
    // and the root stays detached. The caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false yields the inflated root with
    // LayoutParams suited to that parent, without adding it yet. Attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.dialog_install_complete, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogInstallCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as an early exit. Every step writes id before its lookup, so a
    // break leaves id at the first view that was absent.
    missingId: {
      id = R.id.clFastboot;
      // findChildViewById walks the children of rootView and their subtrees; the root itself is
      // not matched.
      ConstraintLayout clFastboot = ViewBindings.findChildViewById(rootView, id);
      if (clFastboot == null) {
        break missingId;
      }

      id = R.id.clFastbootd;
      ConstraintLayout clFastbootd = ViewBindings.findChildViewById(rootView, id);
      if (clFastbootd == null) {
        break missingId;
      }

      id = R.id.clRecovery;
      ConstraintLayout clRecovery = ViewBindings.findChildViewById(rootView, id);
      if (clRecovery == null) {
        break missingId;
      }

      id = R.id.flFastbootIcon;
      FrameLayout flFastbootIcon = ViewBindings.findChildViewById(rootView, id);
      if (flFastbootIcon == null) {
        break missingId;
      }

      id = R.id.flFastbootdIcon;
      FrameLayout flFastbootdIcon = ViewBindings.findChildViewById(rootView, id);
      if (flFastbootdIcon == null) {
        break missingId;
      }

      id = R.id.flRecoveryIcon;
      FrameLayout flRecoveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (flRecoveryIcon == null) {
        break missingId;
      }

      id = R.id.ivFastbootArrow;
      ImageView ivFastbootArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFastbootArrow == null) {
        break missingId;
      }

      id = R.id.ivFastbootdArrow;
      ImageView ivFastbootdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFastbootdArrow == null) {
        break missingId;
      }

      id = R.id.ivRecoveryArrow;
      ImageView ivRecoveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryArrow == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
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

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFastboot;
      TextView tvFastboot = ViewBindings.findChildViewById(rootView, id);
      if (tvFastboot == null) {
        break missingId;
      }

      id = R.id.tvFastbootd;
      TextView tvFastbootd = ViewBindings.findChildViewById(rootView, id);
      if (tvFastbootd == null) {
        break missingId;
      }

      id = R.id.tvFormatTitle;
      TextView tvFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatTitle == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvNoticeBackup;
      TextView tvNoticeBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeBackup == null) {
        break missingId;
      }

      id = R.id.tvNoticeData;
      TextView tvNoticeData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeData == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvRecovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the last check: even when every child was found, a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogInstallCompleteBinding((ConstraintLayout) rootView, clFastboot, clFastbootd,
          clRecovery, flFastbootIcon, flFastbootdIcon, flRecoveryIcon, ivFastbootArrow,
          ivFastbootdArrow, ivRecoveryArrow, ivSuccess, llNotice, navigationBar, nsvContent,
          statusBar, tvDesc, tvFastboot, tvFastbootd, tvFormatTitle, tvLater, tvNoticeBackup,
          tvNoticeData, tvNoticeTitle, tvRecovery, tvTitle);
    }
    // Only a break gets here. Example: the first eighteen lookups succeed and tvLater is absent,
    // so id holds R.id.tvLater. getResourceName then gives its full name, such as
    // <package>:id/tvLater, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced. Callers that catch it
    // see only the first missing id, not every absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
