/*
 * Wraps the views of the dialog_auto_scroll_select_app layout, whose root is a ConstraintLayout,
 * so callers reach them as typed fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds ten required views beneath that root
 * and throws on the first one that is absent. Instances come only from bind, because the
 * constructor is private, and every field is final once built.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.example.ourom.R;

public final class DialogAutoScrollSelectAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final EditText tvSearchHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHandle;

  private DialogAutoScrollSelectAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull ConstraintLayout clSearch,
      @NonNull ImageButton ivClose, @NonNull ImageView ivSearch,
      @NonNull NavigationHeightView navigationBar, @NonNull RecyclerView rvApp,
      @NonNull TextView tvConfirm, @NonNull EditText tvSearchHint, @NonNull TextView tvTitle,
      @NonNull View vHandle) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.clSearch = clSearch;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.navigationBar = navigationBar;
    this.rvApp = rvApp;
    this.tvConfirm = tvConfirm;
    this.tvSearchHint = tvSearchHint;
    this.tvTitle = tvTitle;
    this.vHandle = vHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoScrollSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoScrollSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never attached during inflation, it only supplies layout params; attaching
    // happens separately through addView. When attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_auto_scroll_select_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoScrollSelectAppBinding bind(@NonNull View rootView) {
    // Any lookup that fails jumps out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and search beneath rootView; one missing view aborts the whole
      // bind, so a partly filled binding is never returned.
      id = R.id.clDialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rvApp;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      EditText tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHandle;
      View vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // would throw ClassCastException here.
      return new DialogAutoScrollSelectAppBinding((ConstraintLayout) rootView, clDialog, clSearch,
          ivClose, ivSearch, navigationBar, rvApp, tvConfirm, tvSearchHint, tvTitle, vHandle);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing rvApp yields a name like com.example.ourom:id/rvApp in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
