/*
 * Holds typed references to the views of the activity_thermal_remove layout: a top bar, a
 * description row, two sets of views whose ids carry the ModeFake and ModeFull prefixes, an
 * output-directory row, a RecyclerView, a ProgressBar, a bottom action area and status and
 * navigation bar views. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves thirty-one required children one by one and aborts on the first that is absent. The
 * private constructor runs only when all are found, so every public field is final and non-null
 * for the life of the instance. The binding configures none of the views; it only locates them.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityThermalRemoveBinding implements ViewBinding {
  /**
   * The layout's root; bind casts it to ConstraintLayout and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomActions;

  /**
   * clModeFake and clModeFull have matching sets of icon, radio, arrow, title and description
   * views; the ModeFake set adds tvModeFakeTemp and tvModeFakeTemp2.
   */
  @NonNull
  public final ConstraintLayout clModeFake;

  @NonNull
  public final ConstraintLayout clModeFull;

  @NonNull
  public final ConstraintLayout clOutputDir;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDescIcon;

  @NonNull
  public final ImageView ivModeFakeArrow;

  @NonNull
  public final ImageView ivModeFakeIcon;

  @NonNull
  public final ImageView ivModeFakeRadio;

  @NonNull
  public final ImageView ivModeFullArrow;

  @NonNull
  public final ImageView ivModeFullIcon;

  @NonNull
  public final ImageView ivModeFullRadio;

  @NonNull
  public final ImageView ivOutputDirChevron;

  @NonNull
  public final ImageView ivOutputDirIcon;

  /**
   * NavigationHeightView and StartusBarHeightView come from com.base.common.view; the binding only
   * stores them.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Stored as found; the binding sets neither its visibility nor its progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding attaches no adapter or layout manager to this list.
   */
  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvModeFakeDesc;

  @NonNull
  public final TextView tvModeFakeTemp;

  /**
   * A separate id from tvModeFakeTemp; both must exist or bind fails.
   */
  @NonNull
  public final TextView tvModeFakeTemp2;

  @NonNull
  public final TextView tvModeFakeTitle;

  @NonNull
  public final TextView tvModeFullDesc;

  @NonNull
  public final TextView tvModeFullTitle;

  @NonNull
  public final TextView tvOutputDirPath;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes thirty-one views plus the root, in the same order bind looks them up. Many neighbouring
   * parameters share a type, so a swapped pair would still compile and silently cross two fields;
   * keep the argument list, the parameters and the assignments aligned.
   */
  private ActivityThermalRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomActions, @NonNull ConstraintLayout clModeFake,
      @NonNull ConstraintLayout clModeFull, @NonNull ConstraintLayout clOutputDir,
      @NonNull ConstraintLayout clTopBar, @NonNull View divider, @NonNull ImageButton ivBack,
      @NonNull ImageView ivDescIcon, @NonNull ImageView ivModeFakeArrow,
      @NonNull ImageView ivModeFakeIcon, @NonNull ImageView ivModeFakeRadio,
      @NonNull ImageView ivModeFullArrow, @NonNull ImageView ivModeFullIcon,
      @NonNull ImageView ivModeFullRadio, @NonNull ImageView ivOutputDirChevron,
      @NonNull ImageView ivOutputDirIcon, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvModules, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvDesc, @NonNull TextView tvGenerate, @NonNull TextView tvModeFakeDesc,
      @NonNull TextView tvModeFakeTemp, @NonNull TextView tvModeFakeTemp2,
      @NonNull TextView tvModeFakeTitle, @NonNull TextView tvModeFullDesc,
      @NonNull TextView tvModeFullTitle, @NonNull TextView tvOutputDirPath,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomActions = clBottomActions;
    this.clModeFake = clModeFake;
    this.clModeFull = clModeFull;
    this.clOutputDir = clOutputDir;
    this.clTopBar = clTopBar;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivDescIcon = ivDescIcon;
    this.ivModeFakeArrow = ivModeFakeArrow;
    this.ivModeFakeIcon = ivModeFakeIcon;
    this.ivModeFakeRadio = ivModeFakeRadio;
    this.ivModeFullArrow = ivModeFullArrow;
    this.ivModeFullIcon = ivModeFullIcon;
    this.ivModeFullRadio = ivModeFullRadio;
    this.ivOutputDirChevron = ivOutputDirChevron;
    this.ivOutputDirIcon = ivOutputDirIcon;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvModules = rvModules;
    this.statusBar = statusBar;
    this.tvDesc = tvDesc;
    this.tvGenerate = tvGenerate;
    this.tvModeFakeDesc = tvModeFakeDesc;
    this.tvModeFakeTemp = tvModeFakeTemp;
    this.tvModeFakeTemp2 = tvModeFakeTemp2;
    this.tvModeFakeTitle = tvModeFakeTitle;
    this.tvModeFullDesc = tvModeFullDesc;
    this.tvModeFullTitle = tvModeFullTitle;
    this.tvOutputDirPath = tvOutputDirPath;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThermalRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThermalRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching inside inflate
    // would return the parent instead of the layout root, so attachment is done by addView below.
    View root = inflater.inflate(R.layout.activity_thermal_remove, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThermalRemoveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Children are resolved in alphabetical id order, the same order as the fields. The first
      // absent id is the one reported: if both ivBack and tvTitle are missing, the error names
      // ivBack.
      id = R.id.clBottomActions;
      // findChildViewById searches beneath the root, not the root itself. Its generic result is
      // cast at this assignment, so an id on the wrong view class throws ClassCastException here
      // rather than breaking out.
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clModeFake;
      ConstraintLayout clModeFake = ViewBindings.findChildViewById(rootView, id);
      if (clModeFake == null) {
        break missingId;
      }

      id = R.id.clModeFull;
      ConstraintLayout clModeFull = ViewBindings.findChildViewById(rootView, id);
      if (clModeFull == null) {
        break missingId;
      }

      id = R.id.clOutputDir;
      ConstraintLayout clOutputDir = ViewBindings.findChildViewById(rootView, id);
      if (clOutputDir == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class under this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDescIcon;
      ImageView ivDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDescIcon == null) {
        break missingId;
      }

      id = R.id.ivModeFakeArrow;
      ImageView ivModeFakeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivModeFakeArrow == null) {
        break missingId;
      }

      id = R.id.ivModeFakeIcon;
      ImageView ivModeFakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeFakeIcon == null) {
        break missingId;
      }

      id = R.id.ivModeFakeRadio;
      ImageView ivModeFakeRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivModeFakeRadio == null) {
        break missingId;
      }

      id = R.id.ivModeFullArrow;
      ImageView ivModeFullArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivModeFullArrow == null) {
        break missingId;
      }

      id = R.id.ivModeFullIcon;
      ImageView ivModeFullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeFullIcon == null) {
        break missingId;
      }

      id = R.id.ivModeFullRadio;
      ImageView ivModeFullRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivModeFullRadio == null) {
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

      id = R.id.navigationBar;
      // Project view types are matched the same way: a layout using another class under
      // navigationBar or statusBar fails with ClassCastException at these assignments.
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvModules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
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

      id = R.id.tvGenerate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvModeFakeDesc;
      TextView tvModeFakeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModeFakeDesc == null) {
        break missingId;
      }

      id = R.id.tvModeFakeTemp;
      TextView tvModeFakeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvModeFakeTemp == null) {
        break missingId;
      }

      id = R.id.tvModeFakeTemp2;
      TextView tvModeFakeTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeFakeTemp2 == null) {
        break missingId;
      }

      id = R.id.tvModeFakeTitle;
      TextView tvModeFakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeFakeTitle == null) {
        break missingId;
      }

      id = R.id.tvModeFullDesc;
      TextView tvModeFullDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModeFullDesc == null) {
        break missingId;
      }

      id = R.id.tvModeFullTitle;
      TextView tvModeFullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeFullTitle == null) {
        break missingId;
      }

      id = R.id.tvOutputDirPath;
      TextView tvOutputDirPath = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputDirPath == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The root cast is the last check, so a
      // root that is not a ConstraintLayout is detected only after every child was found.
      return new ActivityThermalRemoveBinding((ConstraintLayout) rootView, clBottomActions,
          clModeFake, clModeFull, clOutputDir, clTopBar, divider, ivBack, ivDescIcon,
          ivModeFakeArrow, ivModeFakeIcon, ivModeFakeRadio, ivModeFullArrow, ivModeFullIcon,
          ivModeFullRadio, ivOutputDirChevron, ivOutputDirIcon, navigationBar, nestedScrollView,
          progressBar, rvModules, statusBar, tvDesc, tvGenerate, tvModeFakeDesc, tvModeFakeTemp,
          tvModeFakeTemp2, tvModeFakeTitle, tvModeFullDesc, tvModeFullTitle, tvOutputDirPath,
          tvTitle);
    }
    // The labeled block is left early only through a break, and each break follows an id
    // assignment, so id names exactly the missing view. getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception carrying the resource name, so no caller ever
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
