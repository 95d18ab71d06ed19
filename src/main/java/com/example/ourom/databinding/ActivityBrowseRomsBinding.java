/*
 * Binds the ROM browsing screen layout to typed fields. inflate builds the tree from
 * R.layout.activity_browse_roms and hands its root to bind, which finds 31 required child views by
 * id and passes them, with the root, to the private constructor. Both entry points end in bind, so
 * either route gets the same all-or-nothing check: one absent id throws, and no partly filled
 * object is returned. The finished object holds only final references, and getRoot exposes the top
 * ConstraintLayout. The views include two RecyclerViews and a NestedScrollView, which this class
 * only references; it sets no adapter, layout manager or scroll state on them.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.RoundImageView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityBrowseRomsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reachable only through getRoot. bind casts the incoming
   * view to ConstraintLayout, so the layout's top element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and assigned once in the constructor, and bind supplies a
   * non-null reference for every one, so callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout clAdbTools;

  @NonNull
  public final ConstraintLayout clBackupScript;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clSectionFirmware;

  @NonNull
  public final ConstraintLayout clSectionTools;

  @NonNull
  public final ConstraintLayout clSgsiTool;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Looked up as RoundImageView, so the layout must declare that class (or a subclass) under this
   * id; a plain ImageView there would fail the assignment in bind with ClassCastException. The
   * same holds for ivSgsiIcon.
   */
  @NonNull
  public final RoundImageView ivBackupIcon;

  @NonNull
  public final ImageView ivBannerDecor;

  @NonNull
  public final RoundImageView ivSgsiIcon;

  @NonNull
  public final LinearLayout llAdbContent;

  @NonNull
  public final LinearLayout llCardGrid;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * rvFirmware and rvTools are two separate RecyclerViews, and nothing here sets an adapter on
   * either, so the caller must configure each one before it shows items.
   */
  @NonNull
  public final RecyclerView rvFirmware;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAdbOpenBtn;

  @NonNull
  public final TextView tvAdbSubtitle;

  @NonNull
  public final TextView tvAdbTitle;

  @NonNull
  public final TextView tvBackupSubtitle;

  @NonNull
  public final TextView tvBackupTitle;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvSectionFirmwareCount;

  @NonNull
  public final TextView tvSectionFirmwareLabel;

  @NonNull
  public final TextView tvSectionToolsLabel;

  @NonNull
  public final TextView tvSgsiSubtitle;

  @NonNull
  public final TextView tvSgsiTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical lookup order in bind. Thirteen of them are TextViews and
   * seven are ConstraintLayout children, so two swapped arguments of the same type compile without
   * complaint but bind a field to the wrong view, for example tvBackupTitle receiving the backup
   * subtitle view.
   */
  private ActivityBrowseRomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdbTools, @NonNull ConstraintLayout clBackupScript,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clSectionFirmware,
      @NonNull ConstraintLayout clSectionTools, @NonNull ConstraintLayout clSgsiTool,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
      @NonNull RoundImageView ivBackupIcon, @NonNull ImageView ivBannerDecor,
      @NonNull RoundImageView ivSgsiIcon, @NonNull LinearLayout llAdbContent,
      @NonNull LinearLayout llCardGrid, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvFirmware,
      @NonNull RecyclerView rvTools, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvAdbOpenBtn, @NonNull TextView tvAdbSubtitle, @NonNull TextView tvAdbTitle,
      @NonNull TextView tvBackupSubtitle, @NonNull TextView tvBackupTitle,
      @NonNull TextView tvBannerSubtitle, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvSectionFirmwareCount, @NonNull TextView tvSectionFirmwareLabel,
      @NonNull TextView tvSectionToolsLabel, @NonNull TextView tvSgsiSubtitle,
      @NonNull TextView tvSgsiTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAdbTools = clAdbTools;
    this.clBackupScript = clBackupScript;
    this.clBanner = clBanner;
    this.clSectionFirmware = clSectionFirmware;
    this.clSectionTools = clSectionTools;
    this.clSgsiTool = clSgsiTool;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivBackupIcon = ivBackupIcon;
    this.ivBannerDecor = ivBannerDecor;
    this.ivSgsiIcon = ivSgsiIcon;
    this.llAdbContent = llAdbContent;
    this.llCardGrid = llCardGrid;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.rvFirmware = rvFirmware;
    this.rvTools = rvTools;
    this.statusBar = statusBar;
    this.tvAdbOpenBtn = tvAdbOpenBtn;
    this.tvAdbSubtitle = tvAdbSubtitle;
    this.tvAdbTitle = tvAdbTitle;
    this.tvBackupSubtitle = tvBackupSubtitle;
    this.tvBackupTitle = tvBackupTitle;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.tvBannerTitle = tvBannerTitle;
    this.tvSectionFirmwareCount = tvSectionFirmwareCount;
    this.tvSectionFirmwareLabel = tvSectionFirmwareLabel;
    this.tvSectionToolsLabel = tvSectionToolsLabel;
    this.tvSgsiSubtitle = tvSgsiSubtitle;
    this.tvSgsiTitle = tvSgsiTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Always returns the instance that was cast and stored by bind, never a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root gets no container LayoutParams until the caller attaches it.
   */
  @NonNull
  public static ActivityBrowseRomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch dereferences it.
   */
  @NonNull
  public static ActivityBrowseRomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from it, while attachToRoot
    // stays false so the call returns the inflated root itself, which is what bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_browse_roms, parent, false);
    // Attaching happens before bind, so with attachToParent true a layout missing a required id
    // has already been added to parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same required-view checks as a direct bind call on an existing tree.
    return bind(root);
  }

  /**
   * Lookups run in alphabetical field order, so when several ids are absent the message names only
   * the alphabetically first. For example, with clBanner and rvTools both missing, clBanner is
   * reported, and rvTools appears only once clBanner is present.
   */
  @NonNull
  public static ActivityBrowseRomsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path with id still set. Leaving the block normally cannot happen, because its last
    // statement returns.
    missingId: {
      id = R.id.clAdbTools;
      // findChildViewById returns the generic type of the target variable, so a view of a
      // different class under this id throws ClassCastException at the assignment instead of
      // reaching the missing-view message.
      ConstraintLayout clAdbTools = ViewBindings.findChildViewById(rootView, id);
      if (clAdbTools == null) {
        break missingId;
      }

      id = R.id.clBackupScript;
      ConstraintLayout clBackupScript = ViewBindings.findChildViewById(rootView, id);
      if (clBackupScript == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.clSectionFirmware;
      ConstraintLayout clSectionFirmware = ViewBindings.findChildViewById(rootView, id);
      if (clSectionFirmware == null) {
        break missingId;
      }

      id = R.id.clSectionTools;
      ConstraintLayout clSectionTools = ViewBindings.findChildViewById(rootView, id);
      if (clSectionTools == null) {
        break missingId;
      }

      id = R.id.clSgsiTool;
      ConstraintLayout clSgsiTool = ViewBindings.findChildViewById(rootView, id);
      if (clSgsiTool == null) {
        break missingId;
      }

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

      id = R.id.ivBackupIcon;
      RoundImageView ivBackupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackupIcon == null) {
        break missingId;
      }

      id = R.id.ivBannerDecor;
      ImageView ivBannerDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerDecor == null) {
        break missingId;
      }

      id = R.id.ivSgsiIcon;
      RoundImageView ivSgsiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSgsiIcon == null) {
        break missingId;
      }

      id = R.id.llAdbContent;
      LinearLayout llAdbContent = ViewBindings.findChildViewById(rootView, id);
      if (llAdbContent == null) {
        break missingId;
      }

      id = R.id.llCardGrid;
      LinearLayout llCardGrid = ViewBindings.findChildViewById(rootView, id);
      if (llCardGrid == null) {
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

      id = R.id.rvFirmware;
      RecyclerView rvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (rvFirmware == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAdbOpenBtn;
      TextView tvAdbOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdbOpenBtn == null) {
        break missingId;
      }

      id = R.id.tvAdbSubtitle;
      TextView tvAdbSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdbSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAdbTitle;
      TextView tvAdbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdbTitle == null) {
        break missingId;
      }

      id = R.id.tvBackupSubtitle;
      TextView tvBackupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBackupTitle;
      TextView tvBackupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupTitle == null) {
        break missingId;
      }

      id = R.id.tvBannerSubtitle;
      TextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvSectionFirmwareCount;
      TextView tvSectionFirmwareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionFirmwareCount == null) {
        break missingId;
      }

      id = R.id.tvSectionFirmwareLabel;
      TextView tvSectionFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionFirmwareLabel == null) {
        break missingId;
      }

      id = R.id.tvSectionToolsLabel;
      TextView tvSectionToolsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionToolsLabel == null) {
        break missingId;
      }

      id = R.id.tvSgsiSubtitle;
      TextView tvSgsiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSgsiSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSgsiTitle;
      TextView tvSgsiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSgsiTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast of rootView is the one place a
      // non-ConstraintLayout root fails.
      return new ActivityBrowseRomsBinding((ConstraintLayout) rootView, clAdbTools, clBackupScript,
          clBanner, clSectionFirmware, clSectionTools, clSgsiTool, clTopBar, ivBack, ivBackupIcon,
          ivBannerDecor, ivSgsiIcon, llAdbContent, llCardGrid, navigationBar, nestedScrollView,
          rvFirmware, rvTools, statusBar, tvAdbOpenBtn, tvAdbSubtitle, tvAdbTitle,
          tvBackupSubtitle, tvBackupTitle, tvBannerSubtitle, tvBannerTitle, tvSectionFirmwareCount,
          tvSectionFirmwareLabel, tvSectionToolsLabel, tvSgsiSubtitle, tvSgsiTitle, tvTitle);
    }
    // Reached only through a break, so id is the last id tried, the one whose lookup returned
    // null. getResourceName renders it as package:type/entry; for example, a missing tvSgsiTitle
    // gives com.example.ourom:id/tvSgsiTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that resource name, rather than
    // as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
