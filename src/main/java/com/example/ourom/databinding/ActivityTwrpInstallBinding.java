/*
 * A view binding for the activity_twrp_install layout: it inflates the layout, or takes an already
 * inflated root, and finds 32 required child views by ID. It exposes those views as final public
 * fields, with the root reachable through getRoot. Both inflate overloads end in bind, and bind
 * does all the lookup work. bind either returns an instance with every field set or throws a
 * NullPointerException naming the first ID it could not find. An instance holds only references
 * into one view tree, so its fields stay meaningful only while that tree is in use.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Only bind builds instances, directly or through inflate, because the constructor is private;
 * every field is final, so an instance never changes after creation.
 */
public final class ActivityTwrpInstallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind means the layout's top-level
   * element must be a ConstraintLayout, or bind fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAbVabTwrpVideo;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clOptionsCard;

  @NonNull
  public final ConstraintLayout clOutputDir;

  @NonNull
  public final ConstraintLayout clRecTip;

  @NonNull
  public final ConstraintLayout clSlotA;

  @NonNull
  public final ConstraintLayout clSlotB;

  @NonNull
  public final ConstraintLayout clSlots;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flAbVabTwrpVideoIcon;

  @NonNull
  public final ImageView ivAbVabTwrpVideoArrow;

  /**
   * Declared as ImageButton rather than ImageView, so the element with this ID in the layout must
   * be an ImageButton or a subclass of it for the lookup in bind to succeed.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivOptionsIcon;

  @NonNull
  public final ImageView ivOutputDirChevron;

  @NonNull
  public final ImageView ivOutputDirIcon;

  @NonNull
  public final ImageView ivRecTipIcon;

  @NonNull
  public final ImageView ivSlotARadio;

  @NonNull
  public final ImageView ivSlotBRadio;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAbVabTwrpVideo;

  @NonNull
  public final TextView tvCurrentSlot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOptionsLabel;

  @NonNull
  public final TextView tvOutputDirPath;

  @NonNull
  public final TextView tvRecTip;

  @NonNull
  public final TextView tvSelectFile;

  @NonNull
  public final TextView tvSelectedFile;

  @NonNull
  public final TextView tvSlotALabel;

  @NonNull
  public final TextView tvSlotBLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that bind has already checked for null. Many parameters share a type, such as
   * nine ConstraintLayouts and eleven TextViews, so swapping two of them at the call site would
   * still compile but would wire fields to the wrong views. The argument order at the call must
   * follow this list exactly.
   */
  private ActivityTwrpInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbVabTwrpVideo, @NonNull ConstraintLayout clBottomActions,
      @NonNull ConstraintLayout clOptionsCard, @NonNull ConstraintLayout clOutputDir,
      @NonNull ConstraintLayout clRecTip, @NonNull ConstraintLayout clSlotA,
      @NonNull ConstraintLayout clSlotB, @NonNull ConstraintLayout clSlots,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flAbVabTwrpVideoIcon,
      @NonNull ImageView ivAbVabTwrpVideoArrow, @NonNull ImageButton ivBack,
      @NonNull ImageView ivOptionsIcon, @NonNull ImageView ivOutputDirChevron,
      @NonNull ImageView ivOutputDirIcon, @NonNull ImageView ivRecTipIcon,
      @NonNull ImageView ivSlotARadio, @NonNull ImageView ivSlotBRadio,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvAbVabTwrpVideo,
      @NonNull TextView tvCurrentSlot, @NonNull TextView tvDesc, @NonNull TextView tvOptionsLabel,
      @NonNull TextView tvOutputDirPath, @NonNull TextView tvRecTip,
      @NonNull TextView tvSelectFile, @NonNull TextView tvSelectedFile,
      @NonNull TextView tvSlotALabel, @NonNull TextView tvSlotBLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAbVabTwrpVideo = clAbVabTwrpVideo;
    this.clBottomActions = clBottomActions;
    this.clOptionsCard = clOptionsCard;
    this.clOutputDir = clOutputDir;
    this.clRecTip = clRecTip;
    this.clSlotA = clSlotA;
    this.clSlotB = clSlotB;
    this.clSlots = clSlots;
    this.clTopBar = clTopBar;
    this.flAbVabTwrpVideoIcon = flAbVabTwrpVideoIcon;
    this.ivAbVabTwrpVideoArrow = ivAbVabTwrpVideoArrow;
    this.ivBack = ivBack;
    this.ivOptionsIcon = ivOptionsIcon;
    this.ivOutputDirChevron = ivOutputDirChevron;
    this.ivOutputDirIcon = ivOutputDirIcon;
    this.ivRecTipIcon = ivRecTipIcon;
    this.ivSlotARadio = ivSlotARadio;
    this.ivSlotBRadio = ivSlotBRadio;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvAbVabTwrpVideo = tvAbVabTwrpVideo;
    this.tvCurrentSlot = tvCurrentSlot;
    this.tvDesc = tvDesc;
    this.tvOptionsLabel = tvOptionsLabel;
    this.tvOutputDirPath = tvOutputDirPath;
    this.tvRecTip = tvRecTip;
    this.tvSelectFile = tvSelectFile;
    this.tvSelectedFile = tvSelectedFile;
    this.tvSlotALabel = tvSlotALabel;
    this.tvSlotBLabel = tvSlotBLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind; this is the view a caller attaches or sets as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach. Without a parent, the
   * inflated root gets no layout params from a container.
   */
  @NonNull
  public static ActivityTwrpInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwrpInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here even when attachToParent is true. With attachToRoot set,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong tree and cast the parent. A non-null parent is still passed so the root receives
    // layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_twrp_install, parent, false);
    // Precondition: attachToParent true with a null parent throws a NullPointerException at
    // addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID still throws even when the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all 32 IDs, whether the view came from inflate or
   * from elsewhere. ViewBindings.findChildViewById searches the root's descendants, not the root
   * itself.
   */
  @NonNull
  public static ActivityTwrpInstallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed check jump straight to the error path below while id
    // still holds the ID that failed. For example, if clOutputDir is absent but the three views
    // before it are present, id is set to R.id.clOutputDir, the null check breaks out, and the
    // exception names that ID. Later IDs are never looked up.
    missingId: {
      id = R.id.clAbVabTwrpVideo;
      // The lookup's generic return type is inferred from the variable it is assigned to. A view
      // of an incompatible class under this ID therefore fails with a ClassCastException rather
      // than coming back null.
      ConstraintLayout clAbVabTwrpVideo = ViewBindings.findChildViewById(rootView, id);
      if (clAbVabTwrpVideo == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clOptionsCard;
      ConstraintLayout clOptionsCard = ViewBindings.findChildViewById(rootView, id);
      if (clOptionsCard == null) {
        break missingId;
      }

      id = R.id.clOutputDir;
      ConstraintLayout clOutputDir = ViewBindings.findChildViewById(rootView, id);
      if (clOutputDir == null) {
        break missingId;
      }

      id = R.id.clRecTip;
      ConstraintLayout clRecTip = ViewBindings.findChildViewById(rootView, id);
      if (clRecTip == null) {
        break missingId;
      }

      id = R.id.clSlotA;
      ConstraintLayout clSlotA = ViewBindings.findChildViewById(rootView, id);
      if (clSlotA == null) {
        break missingId;
      }

      id = R.id.clSlotB;
      ConstraintLayout clSlotB = ViewBindings.findChildViewById(rootView, id);
      if (clSlotB == null) {
        break missingId;
      }

      id = R.id.clSlots;
      ConstraintLayout clSlots = ViewBindings.findChildViewById(rootView, id);
      if (clSlots == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.flAbVabTwrpVideoIcon;
      FrameLayout flAbVabTwrpVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (flAbVabTwrpVideoIcon == null) {
        break missingId;
      }

      id = R.id.ivAbVabTwrpVideoArrow;
      ImageView ivAbVabTwrpVideoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAbVabTwrpVideoArrow == null) {
        break missingId;
      }

      // ImageButton is the one type here that differs from its siblings' ImageView, and it is
      // checked in the same way as the others.
      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOptionsIcon;
      ImageView ivOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsIcon == null) {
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

      id = R.id.ivRecTipIcon;
      ImageView ivRecTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecTipIcon == null) {
        break missingId;
      }

      id = R.id.ivSlotARadio;
      ImageView ivSlotARadio = ViewBindings.findChildViewById(rootView, id);
      if (ivSlotARadio == null) {
        break missingId;
      }

      id = R.id.ivSlotBRadio;
      ImageView ivSlotBRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivSlotBRadio == null) {
        break missingId;
      }

      // NavigationHeightView and StartusBarHeightView are project types; only their presence is
      // checked here, nothing about their contents.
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

      id = R.id.tvAbVabTwrpVideo;
      TextView tvAbVabTwrpVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAbVabTwrpVideo == null) {
        break missingId;
      }

      id = R.id.tvCurrentSlot;
      TextView tvCurrentSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSlot == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOptionsLabel;
      TextView tvOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tvOutputDirPath;
      TextView tvOutputDirPath = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputDirPath == null) {
        break missingId;
      }

      id = R.id.tvRecTip;
      TextView tvRecTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTip == null) {
        break missingId;
      }

      id = R.id.tvSelectFile;
      TextView tvSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFile == null) {
        break missingId;
      }

      id = R.id.tvSelectedFile;
      TextView tvSelectedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFile == null) {
        break missingId;
      }

      id = R.id.tvSlotALabel;
      TextView tvSlotALabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotALabel == null) {
        break missingId;
      }

      id = R.id.tvSlotBLabel;
      TextView tvSlotBLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotBLabel == null) {
        break missingId;
      }

      // Last of the 32 checks; reaching the next statement means every lookup returned a non-null
      // view.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, not checked, so a root that is not a ConstraintLayout throws a
      // ClassCastException at this point. Arguments are listed in the constructor's parameter
      // order.
      return new ActivityTwrpInstallBinding((ConstraintLayout) rootView, clAbVabTwrpVideo,
          clBottomActions, clOptionsCard, clOutputDir, clRecTip, clSlotA, clSlotB, clSlots, clTopBar,
          flAbVabTwrpVideoIcon, ivAbVabTwrpVideoArrow, ivBack, ivOptionsIcon, ivOutputDirChevron,
          ivOutputDirIcon, ivRecTipIcon, ivSlotARadio, ivSlotBRadio, navigationBar, nestedScrollView,
          statusBar, tvAbVabTwrpVideo, tvCurrentSlot, tvDesc, tvOptionsLabel, tvOutputDirPath,
          tvRecTip, tvSelectFile, tvSelectedFile, tvSlotALabel, tvSlotBLabel, tvTitle);
    }
    // Reached only through a break, so id is never left unset. getResourceName returns the full
    // package:type/entry form, for example com.example.ourom:id/clOutputDir. It throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding;
    // every public field is non-null whenever bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
