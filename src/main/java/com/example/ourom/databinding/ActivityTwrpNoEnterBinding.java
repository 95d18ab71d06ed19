/*
 * Binds the views of the activity_twrp_no_enter layout to typed fields, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * hand its root to bind. bind looks up every required id below that root in a fixed order and
 * throws on the first one it cannot find. Only bind calls the private constructor, so a returned
 * object holds a non-null reference for each of its thirty views, root included. Each call to
 * inflate or bind produces a new binding.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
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

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * layout's fields.
 */
public final class ActivityTwrpNoEnterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; that cast throws ClassCastException
   * if the layout's top element is another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once, so they keep pointing at the views found when this
   * binding was created, even if that tree is later detached.
   */
  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clFileCard;

  @NonNull
  public final ConstraintLayout clFileRow;

  @NonNull
  public final ConstraintLayout clOutputDir;

  @NonNull
  public final ConstraintLayout clSwitchCard;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clUsageCard;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivFileChevron;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final ImageView ivOutputDirChevron;

  @NonNull
  public final ImageView ivOutputDirIcon;

  @NonNull
  public final ImageView ivUsageIcon;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * The element with id switchNoEnter must be an android.widget.Switch or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchNoEnter;

  @NonNull
  public final TextView tvChooseFile;

  @NonNull
  public final TextView tvFileDesc;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvOutputDirPath;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSwitchDesc;

  @NonNull
  public final TextView tvSwitchTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsageDesc;

  @NonNull
  public final TextView tvUsageTitle;

  private ActivityTwrpNoEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomActions, @NonNull ConstraintLayout clFileCard,
      @NonNull ConstraintLayout clFileRow, @NonNull ConstraintLayout clOutputDir,
      @NonNull ConstraintLayout clSwitchCard, @NonNull ConstraintLayout clTopBar,
      @NonNull ConstraintLayout clUsageCard, @NonNull ImageButton ivBack,
      @NonNull ImageView ivFileChevron, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivIllustration, @NonNull ImageView ivOutputDirChevron,
      @NonNull ImageView ivOutputDirIcon, @NonNull ImageView ivUsageIcon,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull Switch switchNoEnter,
      @NonNull TextView tvChooseFile, @NonNull TextView tvFileDesc, @NonNull TextView tvFileName,
      @NonNull TextView tvFileTitle, @NonNull TextView tvOutputDirPath, @NonNull TextView tvStart,
      @NonNull TextView tvSwitchDesc, @NonNull TextView tvSwitchTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUsageDesc, @NonNull TextView tvUsageTitle) {
    // Fields take the arguments as they are, so the binding and the view tree share the same view
    // objects.
    this.rootView = rootView;
    this.clBottomActions = clBottomActions;
    this.clFileCard = clFileCard;
    this.clFileRow = clFileRow;
    this.clOutputDir = clOutputDir;
    this.clSwitchCard = clSwitchCard;
    this.clTopBar = clTopBar;
    this.clUsageCard = clUsageCard;
    this.ivBack = ivBack;
    this.ivFileChevron = ivFileChevron;
    this.ivFileIcon = ivFileIcon;
    this.ivIllustration = ivIllustration;
    this.ivOutputDirChevron = ivOutputDirChevron;
    this.ivOutputDirIcon = ivOutputDirIcon;
    this.ivUsageIcon = ivUsageIcon;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.switchNoEnter = switchNoEnter;
    this.tvChooseFile = tvChooseFile;
    this.tvFileDesc = tvFileDesc;
    this.tvFileName = tvFileName;
    this.tvFileTitle = tvFileTitle;
    this.tvOutputDirPath = tvOutputDirPath;
    this.tvStart = tvStart;
    this.tvSwitchDesc = tvSwitchDesc;
    this.tvSwitchTitle = tvSwitchTitle;
    this.tvTitle = tvTitle;
    this.tvUsageDesc = tvUsageDesc;
    this.tvUsageTitle = tvUsageTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to give to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container, and the root is attached nowhere.
   */
  @NonNull
  public static ActivityTwrpNoEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent; with true and a null parent, inflation succeeds but
   * the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityTwrpNoEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because LayoutInflater returns the parent instead of
    // the new root when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_twrp_no_enter, parent, false);
    // Attaching by hand adds the root as the parent's last child, keeping the layout parameters
    // that inflate generated from the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the new root even when it has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTwrpNoEnterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    // Control can leave this labeled block only through a break, because its last statement
    // returns; so the code after it runs only for a missing view.
    missingId: {
      // Lookups go in alphabetical order of id, searching the root's descendants. If several views
      // are missing, only the first in this order is reported: with clFileCard and tvTitle both
      // absent, bind stops at clFileCard and never searches for tvTitle.
      id = R.id.clBottomActions;
      // The generic result is cast on assignment, so a view with this id but a different class
      // throws ClassCastException here rather than being reported as missing.
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clFileCard;
      ConstraintLayout clFileCard = ViewBindings.findChildViewById(rootView, id);
      if (clFileCard == null) {
        break missingId;
      }

      id = R.id.clFileRow;
      ConstraintLayout clFileRow = ViewBindings.findChildViewById(rootView, id);
      if (clFileRow == null) {
        break missingId;
      }

      id = R.id.clOutputDir;
      ConstraintLayout clOutputDir = ViewBindings.findChildViewById(rootView, id);
      if (clOutputDir == null) {
        break missingId;
      }

      id = R.id.clSwitchCard;
      ConstraintLayout clSwitchCard = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchCard == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.clUsageCard;
      ConstraintLayout clUsageCard = ViewBindings.findChildViewById(rootView, id);
      if (clUsageCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFileChevron;
      ImageView ivFileChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivFileChevron == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ivIllustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.ivOutputDirChevron;
      ImageView ivOutputDirChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputDirChevron == null) {
        break missingId;
      }

      id = R.id.ivOutputDirIcon;
      ImageView ivOutputDirIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputDirIcon == null) {
        break missingId;
      }

      id = R.id.ivUsageIcon;
      ImageView ivUsageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUsageIcon == null) {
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

      // A Switch is required here, not just any compound button; a different widget under this id
      // fails the cast.
      id = R.id.switchNoEnter;
      Switch switchNoEnter = ViewBindings.findChildViewById(rootView, id);
      if (switchNoEnter == null) {
        break missingId;
      }

      id = R.id.tvChooseFile;
      TextView tvChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tvFileDesc;
      TextView tvFileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDesc == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileTitle;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tvOutputDirPath;
      TextView tvOutputDirPath = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputDirPath == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSwitchDesc;
      TextView tvSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDesc == null) {
        break missingId;
      }

      id = R.id.tvSwitchTitle;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsageDesc;
      TextView tvUsageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDesc == null) {
        break missingId;
      }

      // Last check; reaching the return below means all twenty-nine lookups succeeded.
      id = R.id.tvUsageTitle;
      TextView tvUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTitle == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a wrong root class fails here after
      // every child lookup has already passed.
      return new ActivityTwrpNoEnterBinding((ConstraintLayout) rootView, clBottomActions,
          clFileCard, clFileRow, clOutputDir, clSwitchCard, clTopBar, clUsageCard, ivBack,
          ivFileChevron, ivFileIcon, ivIllustration, ivOutputDirChevron, ivOutputDirIcon,
          ivUsageIcon, navigationBar, nestedScrollView, statusBar, switchNoEnter, tvChooseFile,
          tvFileDesc, tvFileName, tvFileTitle, tvOutputDirPath, tvStart, tvSwitchDesc,
          tvSwitchTitle, tvTitle, tvUsageDesc, tvUsageTitle);
    }
    // getResourceName gives the full package:type/entry name for the id left by the break, which
    // makes the failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than an inflation error, so code that tolerates a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
