/*
 * Binds the activity_wifi_password layout's root and five child views, including a RecyclerView,
 * to typed fields. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up clTopBar, ivBack, rvWifiPassword, statusBar and tvTitle in that order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor is reached only
 * after all five lookups succeed.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityWifiPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  /**
   * bind sets no adapter or layout manager on this list; any adapter comes from the code that uses
   * the binding.
   */
  @NonNull
  public final RecyclerView rvWifiPassword;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityWifiPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
      @NonNull RecyclerView rvWifiPassword, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.rvWifiPassword = rvWifiPassword;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; passing true with a
    // null parent makes the following addView throw.
    View root = inflater.inflate(R.layout.activity_wifi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiPasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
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

      id = R.id.rvWifiPassword;
      // A view under this id that is not a RecyclerView fails the typed assignment with
      // ClassCastException instead of being reported as missing.
      RecyclerView rvWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiPassword == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityWifiPasswordBinding((ConstraintLayout) rootView, clTopBar, ivBack,
          rvWifiPassword, statusBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
