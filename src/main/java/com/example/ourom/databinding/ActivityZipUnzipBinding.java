/*
 * Connects the views of the activity_zip_unzip layout to typed fields so callers can reach them
 * without looking up each id themselves. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up every required child id in a fixed order and
 * calls the private constructor only when all of them are found. If any lookup fails, bind throws
 * an exception naming that id's resource instead of returning a partly filled binding. Every field
 * is final and set once, so a binding reflects exactly one view tree.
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
 * Immutable holder of one inflated view tree; instances come only from bind, reached directly or
 * through inflate, because the constructor is private.
 */
public final class ActivityZipUnzipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is bound to the view whose R.id has the same name, and bind has
   * already checked it is non-null.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ConstraintLayout clBottomArea;

  /**
   * The three clCard fields are bound in the order 7z, Zip, Zst, matching the ivIndicator and
   * tvIcon groups further down.
   */
  @NonNull
  public final ConstraintLayout clCard7z;

  @NonNull
  public final ConstraintLayout clCardZip;

  @NonNull
  public final ConstraintLayout clCardZst;

  @NonNull
  public final ConstraintLayout clFileCard;

  @NonNull
  public final ConstraintLayout clFolderCard;

  @NonNull
  public final ConstraintLayout clSettingsCard;

  /**
   * Both tab containers are ConstraintLayout lookups; their icons and labels are bound separately
   * as ivTab and tvTab fields.
   */
  @NonNull
  public final ConstraintLayout clTabUnzip;

  @NonNull
  public final ConstraintLayout clTabZip;

  @NonNull
  public final ConstraintLayout clTabsContainer;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * Declared as ImageButton rather than ImageView, so the view under R.id.ivBack must be an
   * ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivFileArrow;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivFolderArrow;

  @NonNull
  public final ImageView ivFolderIcon;

  /**
   * Paired by suffix with the clCard and tvIcon fields: 7z, Zip and Zst each have one card, one
   * indicator image and one icon text.
   */
  @NonNull
  public final ImageView ivIndicator7z;

  @NonNull
  public final ImageView ivIndicatorZip;

  @NonNull
  public final ImageView ivIndicatorZst;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final ImageView ivTabUnzipIcon;

  @NonNull
  public final ImageView ivTabZipIcon;

  /**
   * A custom view type from com.base.common.view, so the layout must declare that class under
   * R.id.navigationBar.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * StartusBarHeightView is spelled as declared in com.base.common.view; renaming either side
   * breaks the import and the lookup in bind.
   */
  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * A platform Switch, not a compat or Material switch, so the layout element under
   * R.id.switchOverwrite must be a Switch.
   */
  @NonNull
  public final Switch switchOverwrite;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderPath;

  @NonNull
  public final TextView tvIcon7z;

  @NonNull
  public final TextView tvIconZip;

  @NonNull
  public final TextView tvIconZst;

  /**
   * The four tvSection fields are plain TextView lookups with no extra rules beyond being present
   * in the layout.
   */
  @NonNull
  public final TextView tvSectionFile;

  @NonNull
  public final TextView tvSectionFormat;

  @NonNull
  public final TextView tvSectionOutput;

  @NonNull
  public final TextView tvSectionSettings;

  @NonNull
  public final TextView tvSettingDesc;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvTabUnzip;

  @NonNull
  public final TextView tvTabZip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus 43 child views in the same order that bind looks them up; adding a view
   * means changing the fields, this list, the assignments and the call in bind together.
   */
  private ActivityZipUnzipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintLayout clCard7z,
      @NonNull ConstraintLayout clCardZip, @NonNull ConstraintLayout clCardZst,
      @NonNull ConstraintLayout clFileCard, @NonNull ConstraintLayout clFolderCard,
      @NonNull ConstraintLayout clSettingsCard, @NonNull ConstraintLayout clTabUnzip,
      @NonNull ConstraintLayout clTabZip, @NonNull ConstraintLayout clTabsContainer,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
      @NonNull ImageView ivFileArrow, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivFolderArrow, @NonNull ImageView ivFolderIcon,
      @NonNull ImageView ivIndicator7z, @NonNull ImageView ivIndicatorZip,
      @NonNull ImageView ivIndicatorZst, @NonNull ImageView ivSettingIcon,
      @NonNull ImageView ivTabUnzipIcon, @NonNull ImageView ivTabZipIcon,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView scrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull Switch switchOverwrite,
      @NonNull TextView tvFileName, @NonNull TextView tvFilePath, @NonNull TextView tvFolderName,
      @NonNull TextView tvFolderPath, @NonNull TextView tvIcon7z, @NonNull TextView tvIconZip,
      @NonNull TextView tvIconZst, @NonNull TextView tvSectionFile,
      @NonNull TextView tvSectionFormat, @NonNull TextView tvSectionOutput,
      @NonNull TextView tvSectionSettings, @NonNull TextView tvSettingDesc,
      @NonNull TextView tvSettingTitle, @NonNull TextView tvTabUnzip, @NonNull TextView tvTabZip,
      @NonNull TextView tvTitle) {
    // Assignments only; the @NonNull promise holds because bind checks each view before this
    // constructor is called.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clBottomArea = clBottomArea;
    this.clCard7z = clCard7z;
    this.clCardZip = clCardZip;
    this.clCardZst = clCardZst;
    this.clFileCard = clFileCard;
    this.clFolderCard = clFolderCard;
    this.clSettingsCard = clSettingsCard;
    this.clTabUnzip = clTabUnzip;
    this.clTabZip = clTabZip;
    this.clTabsContainer = clTabsContainer;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivFileArrow = ivFileArrow;
    this.ivFileIcon = ivFileIcon;
    this.ivFolderArrow = ivFolderArrow;
    this.ivFolderIcon = ivFolderIcon;
    this.ivIndicator7z = ivIndicator7z;
    this.ivIndicatorZip = ivIndicatorZip;
    this.ivIndicatorZst = ivIndicatorZst;
    this.ivSettingIcon = ivSettingIcon;
    this.ivTabUnzipIcon = ivTabUnzipIcon;
    this.ivTabZipIcon = ivTabZipIcon;
    this.navigationBar = navigationBar;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.switchOverwrite = switchOverwrite;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvFolderName = tvFolderName;
    this.tvFolderPath = tvFolderPath;
    this.tvIcon7z = tvIcon7z;
    this.tvIconZip = tvIconZip;
    this.tvIconZst = tvIconZst;
    this.tvSectionFile = tvSectionFile;
    this.tvSectionFormat = tvSectionFormat;
    this.tvSectionOutput = tvSectionOutput;
    this.tvSectionSettings = tvSectionSettings;
    this.tvSettingDesc = tvSettingDesc;
    this.tvSettingTitle = tvSettingTitle;
    this.tvTabUnzip = tvTabUnzip;
    this.tvTabZip = tvTabZip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object on every call; callers usually pass it to setContentView or add
   * it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes cannot be turned into
   * LayoutParams until the view is later added somewhere.
   */
  @NonNull
  public static ActivityZipUnzipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the null parent would be
   * dereferenced by parent.addView.
   */
  @NonNull
  public static ActivityZipUnzipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here; a non-null parent still lets the inflater
    // build matching LayoutParams, and the optional attach happens just below.
    View root = inflater.inflate(R.layout.activity_zip_unzip, parent, false);
    // Attaching after inflating keeps root as the returned view; inflating with attach set to true
    // would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so an inflated tree missing a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view, but success needs rootView to be a ConstraintLayout and to contain all 43
   * ids; otherwise it throws rather than returning null.
   */
  @NonNull
  public static ActivityZipUnzipBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing,
    // so that the id of that view can be reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // being searched; the checks run in constructor order, so only the first missing view is
      // reported.
      id = R.id.btnAction;
      // The result type comes from the assignment target, so a view of the wrong class under this
      // id throws ClassCastException instead of leading to the missing-view branch.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clBottomArea;
      ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.clCard7z;
      ConstraintLayout clCard7z = ViewBindings.findChildViewById(rootView, id);
      if (clCard7z == null) {
        break missingId;
      }

      id = R.id.clCardZip;
      ConstraintLayout clCardZip = ViewBindings.findChildViewById(rootView, id);
      if (clCardZip == null) {
        break missingId;
      }

      id = R.id.clCardZst;
      ConstraintLayout clCardZst = ViewBindings.findChildViewById(rootView, id);
      if (clCardZst == null) {
        break missingId;
      }

      id = R.id.clFileCard;
      ConstraintLayout clFileCard = ViewBindings.findChildViewById(rootView, id);
      if (clFileCard == null) {
        break missingId;
      }

      id = R.id.clFolderCard;
      ConstraintLayout clFolderCard = ViewBindings.findChildViewById(rootView, id);
      if (clFolderCard == null) {
        break missingId;
      }

      id = R.id.clSettingsCard;
      ConstraintLayout clSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (clSettingsCard == null) {
        break missingId;
      }

      id = R.id.clTabUnzip;
      ConstraintLayout clTabUnzip = ViewBindings.findChildViewById(rootView, id);
      if (clTabUnzip == null) {
        break missingId;
      }

      id = R.id.clTabZip;
      ConstraintLayout clTabZip = ViewBindings.findChildViewById(rootView, id);
      if (clTabZip == null) {
        break missingId;
      }

      id = R.id.clTabsContainer;
      ConstraintLayout clTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTabsContainer == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      // If the view under R.id.ivBack is a plain ImageView instead of an ImageButton, this
      // assignment fails with a ClassCastException.
      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFileArrow;
      ImageView ivFileArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFileArrow == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ivFolderArrow;
      ImageView ivFolderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderArrow == null) {
        break missingId;
      }

      id = R.id.ivFolderIcon;
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      // The three indicator lookups run consecutively; if ivIndicator7z is absent, the Zip and Zst
      // indicators are never searched for.
      id = R.id.ivIndicator7z;
      ImageView ivIndicator7z = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator7z == null) {
        break missingId;
      }

      id = R.id.ivIndicatorZip;
      ImageView ivIndicatorZip = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorZip == null) {
        break missingId;
      }

      id = R.id.ivIndicatorZst;
      ImageView ivIndicatorZst = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorZst == null) {
        break missingId;
      }

      id = R.id.ivSettingIcon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.ivTabUnzipIcon;
      ImageView ivTabUnzipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabUnzipIcon == null) {
        break missingId;
      }

      id = R.id.ivTabZipIcon;
      ImageView ivTabZipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabZipIcon == null) {
        break missingId;
      }

      // Custom view types are matched the same way as platform ones; a layout that uses a
      // different class here fails with a cast error.
      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switchOverwrite;
      // Same cast rule: a SwitchCompat or Material switch under this id would not be accepted as a
      // platform Switch.
      Switch switchOverwrite = ViewBindings.findChildViewById(rootView, id);
      if (switchOverwrite == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvFolderPath;
      TextView tvFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderPath == null) {
        break missingId;
      }

      // A TextView, unlike the ivIndicator lookups above, which use ImageView for the same three
      // formats.
      id = R.id.tvIcon7z;
      TextView tvIcon7z = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon7z == null) {
        break missingId;
      }

      id = R.id.tvIconZip;
      TextView tvIconZip = ViewBindings.findChildViewById(rootView, id);
      if (tvIconZip == null) {
        break missingId;
      }

      id = R.id.tvIconZst;
      TextView tvIconZst = ViewBindings.findChildViewById(rootView, id);
      if (tvIconZst == null) {
        break missingId;
      }

      id = R.id.tvSectionFile;
      TextView tvSectionFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionFile == null) {
        break missingId;
      }

      id = R.id.tvSectionFormat;
      TextView tvSectionFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionFormat == null) {
        break missingId;
      }

      id = R.id.tvSectionOutput;
      TextView tvSectionOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionOutput == null) {
        break missingId;
      }

      id = R.id.tvSectionSettings;
      TextView tvSectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionSettings == null) {
        break missingId;
      }

      id = R.id.tvSettingDesc;
      TextView tvSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDesc == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tvTabUnzip;
      TextView tvTabUnzip = ViewBindings.findChildViewById(rootView, id);
      if (tvTabUnzip == null) {
        break missingId;
      }

      id = R.id.tvTabZip;
      TextView tvTabZip = ViewBindings.findChildViewById(rootView, id);
      if (tvTabZip == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 43 children were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView is not checked beforehand, so a root of another type fails here with
      // a ClassCastException even when every child exists.
      return new ActivityZipUnzipBinding((ConstraintLayout) rootView, btnAction, clBottomArea,
          clCard7z, clCardZip, clCardZst, clFileCard, clFolderCard, clSettingsCard, clTabUnzip,
          clTabZip, clTabsContainer, clTopBar, ivBack, ivFileArrow, ivFileIcon, ivFolderArrow,
          ivFolderIcon, ivIndicator7z, ivIndicatorZip, ivIndicatorZst, ivSettingIcon,
          ivTabUnzipIcon, ivTabZipIcon, navigationBar, scrollView, statusBar, switchOverwrite,
          tvFileName, tvFilePath, tvFolderName, tvFolderPath, tvIcon7z, tvIconZip, tvIconZst,
          tvSectionFile, tvSectionFormat, tvSectionOutput, tvSectionSettings, tvSettingDesc,
          tvSettingTitle, tvTabUnzip, tvTabZip, tvTitle);
    }
    // Reached only through a break, with id equal to the first failed lookup; for example, a
    // missing tvTitle yields a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null fields; the message ends with the full
    // resource name taken from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
