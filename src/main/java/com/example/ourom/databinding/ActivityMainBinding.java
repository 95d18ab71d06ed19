/*
 * Binds the views of the activity_main layout to typed fields so callers can reach them without
 * repeated lookups. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each required id under the root, stores every result in a final field through the
 * private constructor, and throws a NullPointerException naming the first id it cannot find. The
 * nested layoutEmptyPage view is wrapped in its own LayoutStartPageBinding rather than kept as a
 * bare View. Once built, a binding only holds references and never queries the tree again, so
 * views replaced later are not picked up.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Immutable holder: every field is final and set once in the constructor, and getRoot returns the
 * same root the ids were resolved against.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. Its
   * static type is ConstraintLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDisclaimerAgree;

  @NonNull
  public final ConstraintLayout clBottomNav;

  @NonNull
  public final ConstraintLayout clDisclaimerAgreement;

  @NonNull
  public final ConstraintLayout clDisclaimerPermission;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * The disclaimer area and the main screen each have their own NavigationHeightView and
   * StartusBarHeightView under distinct ids, so the layout must contain both pairs as separate
   * view instances.
   */
  @NonNull
  public final NavigationHeightView disclaimerNavBar;

  @NonNull
  public final NestedScrollView disclaimerScroll;

  @NonNull
  public final StartusBarHeightView disclaimerStatusBar;

  /**
   * Typed as ConstraintLayout despite the fl prefix. bind assigns the looked-up view to this type,
   * so the element carrying this id must really be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flDisclaimer;

  @NonNull
  public final FrameLayout flDisclaimerLockBg;

  @NonNull
  public final ImageView ivDisclaimerLock;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTabMenuIcon;

  @NonNull
  public final ImageView ivTabPreviewIcon;

  @NonNull
  public final ImageView ivTabSwitchIcon;

  @NonNull
  public final ImageView ivUpdate;

  /**
   * Not a View but a nested binding. Its root is the view found under the layoutEmptyPage id, and
   * its own child fields come from LayoutStartPageBinding.bind.
   */
  @NonNull
  public final LayoutStartPageBinding layoutEmptyPage;

  @NonNull
  public final LinearLayout llDisclaimerAgree;

  @NonNull
  public final LinearLayout llDisclaimerBottom;

  @NonNull
  public final LinearLayout llDisclaimerButtons;

  @NonNull
  public final LinearLayout llTabMenu;

  @NonNull
  public final LinearLayout llTabPreview;

  @NonNull
  public final LinearLayout llTabSwitch;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDisclaimerAgreementText;

  @NonNull
  public final TextView tvDisclaimerAgreementTitle;

  @NonNull
  public final TextView tvDisclaimerCancel;

  @NonNull
  public final TextView tvDisclaimerConfirm;

  @NonNull
  public final TextView tvDisclaimerDownloadTip;

  @NonNull
  public final TextView tvDisclaimerPermissionContent;

  @NonNull
  public final TextView tvDisclaimerPermissionTitle;

  @NonNull
  public final TextView tvTabMenuLabel;

  @NonNull
  public final TextView tvTabPreviewLabel;

  @NonNull
  public final TextView tvTabSwitchLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way to build an instance, which guarantees no field is null.
   * Arguments are positional and many share a type, so two TextViews passed in swapped order still
   * compile but wire each field to the wrong view; keep the call in bind in the same order as this
   * list.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDisclaimerAgree,
      @NonNull ConstraintLayout clBottomNav, @NonNull ConstraintLayout clDisclaimerAgreement,
      @NonNull ConstraintLayout clDisclaimerPermission, @NonNull ConstraintLayout clTopBar,
      @NonNull NavigationHeightView disclaimerNavBar, @NonNull NestedScrollView disclaimerScroll,
      @NonNull StartusBarHeightView disclaimerStatusBar, @NonNull ConstraintLayout flDisclaimer,
      @NonNull FrameLayout flDisclaimerLockBg, @NonNull ImageView ivDisclaimerLock,
      @NonNull ImageView ivPower, @NonNull ImageView ivSettings, @NonNull ImageView ivTabMenuIcon,
      @NonNull ImageView ivTabPreviewIcon, @NonNull ImageView ivTabSwitchIcon,
      @NonNull ImageView ivUpdate, @NonNull LayoutStartPageBinding layoutEmptyPage,
      @NonNull LinearLayout llDisclaimerAgree, @NonNull LinearLayout llDisclaimerBottom,
      @NonNull LinearLayout llDisclaimerButtons, @NonNull LinearLayout llTabMenu,
      @NonNull LinearLayout llTabPreview, @NonNull LinearLayout llTabSwitch,
      @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvAppName, @NonNull TextView tvDisclaimerAgreementText,
      @NonNull TextView tvDisclaimerAgreementTitle, @NonNull TextView tvDisclaimerCancel,
      @NonNull TextView tvDisclaimerConfirm, @NonNull TextView tvDisclaimerDownloadTip,
      @NonNull TextView tvDisclaimerPermissionContent, @NonNull TextView tvDisclaimerPermissionTitle,
      @NonNull TextView tvTabMenuLabel, @NonNull TextView tvTabPreviewLabel,
      @NonNull TextView tvTabSwitchLabel, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cbDisclaimerAgree = cbDisclaimerAgree;
    this.clBottomNav = clBottomNav;
    this.clDisclaimerAgreement = clDisclaimerAgreement;
    this.clDisclaimerPermission = clDisclaimerPermission;
    this.clTopBar = clTopBar;
    this.disclaimerNavBar = disclaimerNavBar;
    this.disclaimerScroll = disclaimerScroll;
    this.disclaimerStatusBar = disclaimerStatusBar;
    this.flDisclaimer = flDisclaimer;
    this.flDisclaimerLockBg = flDisclaimerLockBg;
    this.ivDisclaimerLock = ivDisclaimerLock;
    this.ivPower = ivPower;
    this.ivSettings = ivSettings;
    this.ivTabMenuIcon = ivTabMenuIcon;
    this.ivTabPreviewIcon = ivTabPreviewIcon;
    this.ivTabSwitchIcon = ivTabSwitchIcon;
    this.ivUpdate = ivUpdate;
    this.layoutEmptyPage = layoutEmptyPage;
    this.llDisclaimerAgree = llDisclaimerAgree;
    this.llDisclaimerBottom = llDisclaimerBottom;
    this.llDisclaimerButtons = llDisclaimerButtons;
    this.llTabMenu = llTabMenu;
    this.llTabPreview = llTabPreview;
    this.llTabSwitch = llTabSwitch;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvAppName = tvAppName;
    this.tvDisclaimerAgreementText = tvDisclaimerAgreementText;
    this.tvDisclaimerAgreementTitle = tvDisclaimerAgreementTitle;
    this.tvDisclaimerCancel = tvDisclaimerCancel;
    this.tvDisclaimerConfirm = tvDisclaimerConfirm;
    this.tvDisclaimerDownloadTip = tvDisclaimerDownloadTip;
    this.tvDisclaimerPermissionContent = tvDisclaimerPermissionContent;
    this.tvDisclaimerPermissionTitle = tvDisclaimerPermissionTitle;
    this.tvTabMenuLabel = tvTabMenuLabel;
    this.tvTabPreviewLabel = tvTabPreviewLabel;
    this.tvTabSwitchLabel = tvTabSwitchLabel;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root passed to bind, not a fresh lookup; for the inflate overloads this is the
   * newly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants attachment, because
    // LayoutInflater returns the parent instead of the new layout when it attaches, and bind needs
    // the inflated root. Passing parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation so the returned binding still points at the inflated root
      // rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only one produced by inflate.
   * rootView must be a ConstraintLayout, since the final construction casts it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error message names
    // exactly the view that was missing.
    int id;
    // Labeled block used as a single failure exit: each missing view breaks out to the throw
    // below, and control reaches the return inside only when every lookup succeeds.
    missingId: {
      // Lookups run in alphabetical order of field name. If several views are missing, only the
      // first in this order is reported; for example, with both ivPower and tvAppName absent, the
      // message names ivPower.
      id = R.id.cbDisclaimerAgree;
      CheckBox cbDisclaimerAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbDisclaimerAgree == null) {
        break missingId;
      }

      id = R.id.clBottomNav;
      ConstraintLayout clBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (clBottomNav == null) {
        break missingId;
      }

      // Each step sets id before the lookup, so id is correct at the moment of any break. Adding a
      // view means repeating this id, lookup and null-check pattern and adding a matching
      // constructor argument and field.
      id = R.id.clDisclaimerAgreement;
      ConstraintLayout clDisclaimerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clDisclaimerAgreement == null) {
        break missingId;
      }

      id = R.id.clDisclaimerPermission;
      ConstraintLayout clDisclaimerPermission = ViewBindings.findChildViewById(rootView, id);
      if (clDisclaimerPermission == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.disclaimerNavBar;
      NavigationHeightView disclaimerNavBar = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerNavBar == null) {
        break missingId;
      }

      id = R.id.disclaimerScroll;
      NestedScrollView disclaimerScroll = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerScroll == null) {
        break missingId;
      }

      id = R.id.disclaimerStatusBar;
      StartusBarHeightView disclaimerStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerStatusBar == null) {
        break missingId;
      }

      id = R.id.flDisclaimer;
      ConstraintLayout flDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (flDisclaimer == null) {
        break missingId;
      }

      id = R.id.flDisclaimerLockBg;
      FrameLayout flDisclaimerLockBg = ViewBindings.findChildViewById(rootView, id);
      if (flDisclaimerLockBg == null) {
        break missingId;
      }

      id = R.id.ivDisclaimerLock;
      ImageView ivDisclaimerLock = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclaimerLock == null) {
        break missingId;
      }

      id = R.id.ivPower;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTabMenuIcon;
      ImageView ivTabMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMenuIcon == null) {
        break missingId;
      }

      id = R.id.ivTabPreviewIcon;
      ImageView ivTabPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPreviewIcon == null) {
        break missingId;
      }

      id = R.id.ivTabSwitchIcon;
      ImageView ivTabSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSwitchIcon == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.layoutEmptyPage;
      // Looked up as a plain View because it serves as the root of the nested binding; its
      // presence is checked here before that binding is built.
      View layoutEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPage == null) {
        break missingId;
      }
      // Any failure inside LayoutStartPageBinding.bind surfaces here, before the remaining lookups
      // below have run.
      LayoutStartPageBinding binding_layoutEmptyPage = LayoutStartPageBinding.bind(layoutEmptyPage);

      id = R.id.llDisclaimerAgree;
      LinearLayout llDisclaimerAgree = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimerAgree == null) {
        break missingId;
      }

      id = R.id.llDisclaimerBottom;
      LinearLayout llDisclaimerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimerBottom == null) {
        break missingId;
      }

      id = R.id.llDisclaimerButtons;
      LinearLayout llDisclaimerButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimerButtons == null) {
        break missingId;
      }

      id = R.id.llTabMenu;
      LinearLayout llTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTabMenu == null) {
        break missingId;
      }

      id = R.id.llTabPreview;
      LinearLayout llTabPreview = ViewBindings.findChildViewById(rootView, id);
      if (llTabPreview == null) {
        break missingId;
      }

      id = R.id.llTabSwitch;
      LinearLayout llTabSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llTabSwitch == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerAgreementText;
      TextView tvDisclaimerAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerAgreementText == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerAgreementTitle;
      TextView tvDisclaimerAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerCancel;
      TextView tvDisclaimerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerCancel == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerConfirm;
      TextView tvDisclaimerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerConfirm == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerDownloadTip;
      TextView tvDisclaimerDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerDownloadTip == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerPermissionContent;
      TextView tvDisclaimerPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerPermissionContent == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerPermissionTitle;
      TextView tvDisclaimerPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvTabMenuLabel;
      TextView tvTabMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMenuLabel == null) {
        break missingId;
      }

      id = R.id.tvTabPreviewLabel;
      TextView tvTabPreviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPreviewLabel == null) {
        break missingId;
      }

      id = R.id.tvTabSwitchLabel;
      TextView tvTabSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSwitchLabel == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all 38 lookups succeeded.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The lookups above never check the root's own type, so a root of another class fails here
      // with ClassCastException even though every child id was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, cbDisclaimerAgree, clBottomNav,
          clDisclaimerAgreement, clDisclaimerPermission, clTopBar, disclaimerNavBar,
          disclaimerScroll, disclaimerStatusBar, flDisclaimer, flDisclaimerLockBg, ivDisclaimerLock,
          ivPower, ivSettings, ivTabMenuIcon, ivTabPreviewIcon, ivTabSwitchIcon, ivUpdate,
          binding_layoutEmptyPage, llDisclaimerAgree, llDisclaimerBottom, llDisclaimerButtons,
          llTabMenu, llTabPreview, llTabSwitch, navigationBar, statusBar, tvAppName,
          tvDisclaimerAgreementText, tvDisclaimerAgreementTitle, tvDisclaimerCancel,
          tvDisclaimerConfirm, tvDisclaimerDownloadTip, tvDisclaimerPermissionContent,
          tvDisclaimerPermissionTitle, tvTabMenuLabel, tvTabPreviewLabel, tvTabSwitchLabel,
          viewPager);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // returns the full package:type/entry form, so the message ends in something like
    // id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so callers never receive a half-filled binding; the failure
    // shows up at bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
