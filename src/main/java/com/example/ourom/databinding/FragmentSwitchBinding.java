/*
 * Binds the six child views of the fragment_switch layout to typed, non-null fields under a
 * NestedScrollView root. The inflate overloads inflate without attaching, attach by hand when
 * asked, and pass the root to bind. bind looks up each view by id in declaration order and builds
 * the instance only when all are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Instances come only from bind through the private constructor, so every field is set and
 * non-null for the object's lifetime.
 */
public final class FragmentSwitchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPartitionBar;

  @NonNull
  public final RecyclerView rvSystemList;

  @NonNull
  public final TextView tvCurrentPartition;

  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final TextView tvSwitchA;

  @NonNull
  public final TextView tvSwitchB;

  private FragmentSwitchBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPartitionBar, @NonNull RecyclerView rvSystemList,
      @NonNull TextView tvCurrentPartition, @NonNull TextView tvStatusMsg,
      @NonNull TextView tvSwitchA, @NonNull TextView tvSwitchB) {
    this.rootView = rootView;
    this.clPartitionBar = clPartitionBar;
    this.rvSystemList = rvSystemList;
    this.tvCurrentPartition = tvCurrentPartition;
    this.tvStatusMsg = tvStatusMsg;
    this.tvSwitchA = tvSwitchA;
    this.tvSwitchB = tvSwitchB;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself rather than
    // parent, while parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_switch, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, and the view is attached before
      // bind can throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves the block with id still holding that view's id, skipping the return,
    // so only the first missing view is named.
    missingId: {
      id = R.id.clPartitionBar;
      ConstraintLayout clPartitionBar = ViewBindings.findChildViewById(rootView, id);
      if (clPartitionBar == null) {
        break missingId;
      }

      id = R.id.rvSystemList;
      RecyclerView rvSystemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSystemList == null) {
        break missingId;
      }

      id = R.id.tvCurrentPartition;
      TextView tvCurrentPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPartition == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.tvSwitchA;
      TextView tvSwitchA = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchA == null) {
        break missingId;
      }

      id = R.id.tvSwitchB;
      TextView tvSwitchB = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchB == null) {
        break missingId;
      }

      // rootView is cast only here, after all six lookups. A root of another class throws
      // ClassCastException instead of the missing-view error.
      return new FragmentSwitchBinding((NestedScrollView) rootView, clPartitionBar, rvSystemList,
          tvCurrentPartition, tvStatusMsg, tvSwitchA, tvSwitchB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
