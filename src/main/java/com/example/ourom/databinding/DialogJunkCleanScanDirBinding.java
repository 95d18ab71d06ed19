/*
 * Holds direct references to the views of the dialog_junk_clean_scan_dir layout, so callers can
 * reach them without their own lookups. Both inflate overloads create the view tree and hand it to
 * bind. bind searches the root for each of the twenty child ids in a fixed order, then passes them
 * with the root to the private constructor. A lookup that finds nothing stops the search and
 * raises an exception naming that id, so a binding object exists only when every listed view was
 * found. After construction the fields are final and never reassigned.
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

public final class DialogJunkCleanScanDirBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot. bind casts the view it
   * receives to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is non-null once construction succeeds, because bind rejects
   * any lookup that returns null before it calls the constructor.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clPhoneStorage;

  @NonNull
  public final ConstraintLayout clSystemApp;

  @NonNull
  public final ConstraintLayout clUserApp;

  @NonNull
  public final ImageView ivLeaf;

  @NonNull
  public final ImageView ivPhoneStorage;

  @NonNull
  public final ImageView ivPhoneStorageArrow;

  @NonNull
  public final ImageView ivSystemApp;

  @NonNull
  public final ImageView ivSystemAppArrow;

  @NonNull
  public final ImageView ivUserApp;

  @NonNull
  public final ImageView ivUserAppArrow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoneStorageDesc;

  @NonNull
  public final TextView tvPhoneStorageTitle;

  @NonNull
  public final TextView tvSystemAppDesc;

  @NonNull
  public final TextView tvSystemAppTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAppDesc;

  @NonNull
  public final TextView tvUserAppTitle;

  @NonNull
  public final View vTitleLine;

  /**
   * Private, so instances come only from bind, which has already made sure that every argument was
   * found. The constructor stores the references and does no checks of its own.
   */
  private DialogJunkCleanScanDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clPhoneStorage,
      @NonNull ConstraintLayout clSystemApp, @NonNull ConstraintLayout clUserApp,
      @NonNull ImageView ivLeaf, @NonNull ImageView ivPhoneStorage,
      @NonNull ImageView ivPhoneStorageArrow, @NonNull ImageView ivSystemApp,
      @NonNull ImageView ivSystemAppArrow, @NonNull ImageView ivUserApp,
      @NonNull ImageView ivUserAppArrow, @NonNull TextView tvCancel,
      @NonNull TextView tvPhoneStorageDesc, @NonNull TextView tvPhoneStorageTitle,
      @NonNull TextView tvSystemAppDesc, @NonNull TextView tvSystemAppTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUserAppDesc, @NonNull TextView tvUserAppTitle,
      @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clPhoneStorage = clPhoneStorage;
    this.clSystemApp = clSystemApp;
    this.clUserApp = clUserApp;
    this.ivLeaf = ivLeaf;
    this.ivPhoneStorage = ivPhoneStorage;
    this.ivPhoneStorageArrow = ivPhoneStorageArrow;
    this.ivSystemApp = ivSystemApp;
    this.ivSystemAppArrow = ivSystemAppArrow;
    this.ivUserApp = ivUserApp;
    this.ivUserAppArrow = ivUserAppArrow;
    this.tvCancel = tvCancel;
    this.tvPhoneStorageDesc = tvPhoneStorageDesc;
    this.tvPhoneStorageTitle = tvPhoneStorageTitle;
    this.tvSystemAppDesc = tvSystemAppDesc;
    this.tvSystemAppTitle = tvSystemAppTitle;
    this.tvTitle = tvTitle;
    this.tvUserAppDesc = tvUserAppDesc;
    this.tvUserAppTitle = tvUserAppTitle;
    this.vTitleLine = vTitleLine;
  }

  /**
   * Satisfies ViewBinding by returning the exact view bind received, not any of the child views
   * held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params derived from
   * a parent.
   */
  @NonNull
  public static DialogJunkCleanScanDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJunkCleanScanDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching, so the inflater returns the layout's own root rather
    // than the parent. The parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_junk_clean_scan_dir, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere, as long as its root is a ConstraintLayout. Any
   * other root type fails the cast at the end with a ClassCastException, and that happens only
   * after all twenty lookups succeed.
   */
  @NonNull
  public static DialogJunkCleanScanDirBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The return inside the block leaves the method on success, so the code after the block runs
    // only when a break was taken.
    missingId: {
      // Each step assigns id before searching, so id always holds the lookup that failed when
      // break runs. For example, if clCard exists but clPhoneStorage does not, the second break
      // leaves id equal to R.id.clPhoneStorage.
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clPhoneStorage;
      ConstraintLayout clPhoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneStorage == null) {
        break missingId;
      }

      id = R.id.clSystemApp;
      ConstraintLayout clSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (clSystemApp == null) {
        break missingId;
      }

      id = R.id.clUserApp;
      ConstraintLayout clUserApp = ViewBindings.findChildViewById(rootView, id);
      if (clUserApp == null) {
        break missingId;
      }

      id = R.id.ivLeaf;
      ImageView ivLeaf = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaf == null) {
        break missingId;
      }

      id = R.id.ivPhoneStorage;
      ImageView ivPhoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneStorage == null) {
        break missingId;
      }

      id = R.id.ivPhoneStorageArrow;
      ImageView ivPhoneStorageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneStorageArrow == null) {
        break missingId;
      }

      id = R.id.ivSystemApp;
      ImageView ivSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemApp == null) {
        break missingId;
      }

      id = R.id.ivSystemAppArrow;
      ImageView ivSystemAppArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemAppArrow == null) {
        break missingId;
      }

      id = R.id.ivUserApp;
      ImageView ivUserApp = ViewBindings.findChildViewById(rootView, id);
      if (ivUserApp == null) {
        break missingId;
      }

      id = R.id.ivUserAppArrow;
      ImageView ivUserAppArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAppArrow == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhoneStorageDesc;
      TextView tvPhoneStorageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStorageDesc == null) {
        break missingId;
      }

      id = R.id.tvPhoneStorageTitle;
      TextView tvPhoneStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStorageTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemAppDesc;
      TextView tvSystemAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemAppDesc == null) {
        break missingId;
      }

      id = R.id.tvSystemAppTitle;
      TextView tvSystemAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemAppTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAppDesc;
      TextView tvUserAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAppDesc == null) {
        break missingId;
      }

      id = R.id.tvUserAppTitle;
      TextView tvUserAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAppTitle == null) {
        break missingId;
      }

      id = R.id.vTitleLine;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The root cast is not checked until
      // this point.
      return new DialogJunkCleanScanDirBinding((ConstraintLayout) rootView, clCard, clPhoneStorage,
          clSystemApp, clUserApp, ivLeaf, ivPhoneStorage, ivPhoneStorageArrow, ivSystemApp,
          ivSystemAppArrow, ivUserApp, ivUserAppArrow, tvCancel, tvPhoneStorageDesc,
          tvPhoneStorageTitle, tvSystemAppDesc, tvSystemAppTitle, tvTitle, tvUserAppDesc,
          tvUserAppTitle, vTitleLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // call itself throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
