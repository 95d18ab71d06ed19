/*
 * Maps the views of the activity_smb_share_local layout onto typed final fields: a top bar with
 * back button and title, a divider, a TabLayout and a ViewPager2. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up seven required children by id and calls
 * the private constructor only when all are found, so every field is non-null once an instance
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySmbShareLocalBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySmbShareLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull View divider, @NonNull ImageButton ivBack,
      @NonNull StartusBarHeightView statusBar, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.divider = divider;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmbShareLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmbShareLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching. Attachment is done
    // in the next step, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_smb_share_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmbShareLocalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.clTopBar;
      // Lookups run in alphabetical id order and stop at the first absent id, so only that one is
      // named in the error. A view of the wrong class fails this generic assignment with
      // ClassCastException instead.
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, and that cast is checked only after all seven
      // children are found.
      return new ActivitySmbShareLocalBinding((ConstraintLayout) rootView, clTopBar, divider,
          ivBack, statusBar, tabLayout, tvTitle, viewPager);
    }
    // Reached only by a break, with id still holding the first id that had no view.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
