/*
 * Binds the views of the activity_partition_mount layout to typed final fields. Either inflate
 * method inflates the layout and hands its root to bind, which can also be called on an existing
 * view. bind looks up the 17 child views in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first absent id. The constructor is private, so every
 * instance comes out of bind with non-null fields.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityPartitionMountBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout to match the cast in bind; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is named after the layout id bind found it by, and none can be null once the
   * binding exists.
   */
  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clListCard;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding attaches no adapter or layout manager to this list; it only holds the reference
   * found under R.id.rvPartitions.
   */
  @NonNull
  public final RecyclerView rvPartitions;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMount;

  @NonNull
  public final TextView tvMountPathTip;

  @NonNull
  public final TextView tvSelectLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnmount;

  /**
   * Only bind calls this constructor. Its argument order has to match the parameter order exactly,
   * because several parameters share a type, such as the six TextViews, and a swap would still
   * compile.
   */
  private ActivityPartitionMountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomActions, @NonNull ConstraintLayout clListCard,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTopBar,
      @NonNull EditText etSearch, @NonNull ImageButton ivBack, @NonNull ImageView ivSearchIcon,
      @NonNull NavigationHeightView navigationBar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPartitions, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvMount, @NonNull TextView tvMountPathTip,
      @NonNull TextView tvSelectLabel, @NonNull TextView tvTitle, @NonNull TextView tvUnmount) {
    this.rootView = rootView;
    this.clBottomActions = clBottomActions;
    this.clListCard = clListCard;
    this.clSearch = clSearch;
    this.clTopBar = clTopBar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.rvPartitions = rvPartitions;
    this.statusBar = statusBar;
    this.tvEmpty = tvEmpty;
    this.tvMount = tvMount;
    this.tvMountPathTip = tvMountPathTip;
    this.tvSelectLabel = tvSelectLabel;
    this.tvTitle = tvTitle;
    this.tvUnmount = tvUnmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its layout_ attributes get no
   * LayoutParams yet.
   */
  @NonNull
  public static ActivityPartitionMountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartitionMountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root even when parent is given;
    // attaching, if requested, is done by addView. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_partition_mount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened here, so a missing view throws with the root left inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPartitionMountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves with its id.
    int id;
    // Each failed lookup breaks out of this block with id naming the view that was searched for;
    // only the return at the end skips the error path. Example: if etSearch and tvEmpty are both
    // absent, only etSearch is reported, because it is checked first.
    missingId: {
      id = R.id.clBottomActions;
      // findChildViewById searches the descendants of rootView. A view of the wrong class under
      // this id throws ClassCastException on assignment instead of reaching the break.
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clListCard;
      ConstraintLayout clListCard = ViewBindings.findChildViewById(rootView, id);
      if (clListCard == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPartitions;
      RecyclerView rvPartitions = ViewBindings.findChildViewById(rootView, id);
      if (rvPartitions == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMount;
      TextView tvMount = ViewBindings.findChildViewById(rootView, id);
      if (tvMount == null) {
        break missingId;
      }

      id = R.id.tvMountPathTip;
      TextView tvMountPathTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMountPathTip == null) {
        break missingId;
      }

      id = R.id.tvSelectLabel;
      TextView tvSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnmount;
      TextView tvUnmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnmount == null) {
        break missingId;
      }

      // A root that holds every id but is not a ConstraintLayout gets this far and fails on the
      // cast, not with the missing-view message.
      return new ActivityPartitionMountBinding((ConstraintLayout) rootView, clBottomActions,
          clListCard, clSearch, clTopBar, etSearch, ivBack, ivSearchIcon, navigationBar,
          progressBar, rvPartitions, statusBar, tvEmpty, tvMount, tvMountPathTip, tvSelectLabel,
          tvTitle, tvUnmount);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
