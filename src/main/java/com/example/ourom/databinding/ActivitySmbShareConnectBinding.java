/*
 * Inflates the activity_smb_share_connect layout and holds final, non-null references to its
 * ConstraintLayout root and thirty-six child views, among them text inputs, a checkbox, a progress
 * bar and several grouping layouts. Callers go through either inflate overload or call bind
 * directly; all paths end in bind. bind resolves every id under the root in declaration order and
 * builds the object only when none is missing. Otherwise it throws a NullPointerException naming
 * the first absent id. The binding itself sets no text, listeners or visibility on these views; it
 * only hands out the references.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class ActivitySmbShareConnectBinding implements ViewBinding {
  /**
   * The root is private and read through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout, so that cast fails if the layout's top element is any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are declared as TextView, not Button, so the matching layout elements only need
   * to be TextView or a subclass. Callers get TextView methods and must cast themselves for
   * anything narrower.
   */
  @NonNull
  public final TextView btnStartConnect;

  @NonNull
  public final TextView btnStopConnect;

  /**
   * The checkbox is the only CheckBox in this binding, so its checked state is read straight from
   * this field through the CheckBox API.
   */
  @NonNull
  public final CheckBox cbAnonymous;

  /**
   * The five ConstraintLayout fields are separate subtrees under the root. A caller can show or
   * hide a whole group through one reference instead of each child.
   */
  @NonNull
  public final ConstraintLayout clPlugin;

  @NonNull
  public final ConstraintLayout clPluginProgress;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * The three EditText fields are typed as EditText, so their text is read through getText(),
   * which returns an Editable rather than a String.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSharePath;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivPlugin;

  @NonNull
  public final ImageView ivPluginProgressIcon;

  @NonNull
  public final ImageView ivTip;

  /**
   * The three line fields are plain View. The lookup in bind accepts any element class for these
   * ids, so a change of element type in the layout cannot break binding here.
   */
  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineSharePath;

  @NonNull
  public final View lineUserName;

  /**
   * navigationBar and statusBar use view classes from com.base.common.view. The layout must
   * declare those exact classes, or the cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The ProgressBar's range and current value come from the layout and from callers; the binding
   * sets neither.
   */
  @NonNull
  public final ProgressBar progressPluginDownload;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * The remaining TextView fields must match elements that are TextView or a subclass. A layout
   * change to a sibling type such as ImageView would surface as ClassCastException in bind, not as
   * a null.
   */
  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvPluginHelp;

  @NonNull
  public final TextView tvPluginProgressDesc;

  @NonNull
  public final TextView tvPluginProgressPercent;

  @NonNull
  public final TextView tvPluginProgressTitle;

  @NonNull
  public final TextView tvPluginSize;

  @NonNull
  public final TextView tvPluginStatus;

  @NonNull
  public final TextView tvPluginTitle;

  @NonNull
  public final TextView tvServiceStatus;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvSharePathLabel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNameLabel;

  private ActivitySmbShareConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartConnect, @NonNull TextView btnStopConnect,
      @NonNull CheckBox cbAnonymous, @NonNull ConstraintLayout clPlugin,
      @NonNull ConstraintLayout clPluginProgress, @NonNull ConstraintLayout clSettings,
      @NonNull ConstraintLayout clTip, @NonNull ConstraintLayout clTopBar,
      @NonNull EditText etPassword, @NonNull EditText etSharePath, @NonNull EditText etUserName,
      @NonNull ImageButton ivBack, @NonNull ImageView ivPlugin,
      @NonNull ImageView ivPluginProgressIcon, @NonNull ImageView ivTip, @NonNull View linePassword,
      @NonNull View lineSharePath, @NonNull View lineUserName,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressPluginDownload, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvPasswordLabel, @NonNull TextView tvPluginHelp,
      @NonNull TextView tvPluginProgressDesc, @NonNull TextView tvPluginProgressPercent,
      @NonNull TextView tvPluginProgressTitle, @NonNull TextView tvPluginSize,
      @NonNull TextView tvPluginStatus, @NonNull TextView tvPluginTitle,
      @NonNull TextView tvServiceStatus, @NonNull TextView tvSettingsTitle,
      @NonNull TextView tvSharePathLabel, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUserNameLabel) {
    this.rootView = rootView;
    this.btnStartConnect = btnStartConnect;
    this.btnStopConnect = btnStopConnect;
    this.cbAnonymous = cbAnonymous;
    this.clPlugin = clPlugin;
    this.clPluginProgress = clPluginProgress;
    this.clSettings = clSettings;
    this.clTip = clTip;
    this.clTopBar = clTopBar;
    this.etPassword = etPassword;
    this.etSharePath = etSharePath;
    this.etUserName = etUserName;
    this.ivBack = ivBack;
    this.ivPlugin = ivPlugin;
    this.ivPluginProgressIcon = ivPluginProgressIcon;
    this.ivTip = ivTip;
    this.linePassword = linePassword;
    this.lineSharePath = lineSharePath;
    this.lineUserName = lineUserName;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.progressPluginDownload = progressPluginDownload;
    this.statusBar = statusBar;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvPluginHelp = tvPluginHelp;
    this.tvPluginProgressDesc = tvPluginProgressDesc;
    this.tvPluginProgressPercent = tvPluginProgressPercent;
    this.tvPluginProgressTitle = tvPluginProgressTitle;
    this.tvPluginSize = tvPluginSize;
    this.tvPluginStatus = tvPluginStatus;
    this.tvPluginTitle = tvPluginTitle;
    this.tvServiceStatus = tvServiceStatus;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvSharePathLabel = tvSharePathLabel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUserNameLabel = tvUserNameLabel;
  }

  /**
   * Returns the view handed to bind, typed as ConstraintLayout, for the caller to show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout params are dropped and the result is
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivitySmbShareConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmbShareConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true LayoutInflater returns the parent rather
    // than the inflated view, and bind needs the inflated view itself. The parent, when given, is
    // still used for layout params.
    View root = inflater.inflate(R.layout.activity_smb_share_connect, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmbShareConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left either by the return at its end or by a break. A break falls
    // through to the throw, with id still holding the id of the lookup that failed.
    missingId: {
      // Assigning id before each search matters: the throw reports whatever id holds, so the
      // lookup order decides which missing view is named when several are absent.
      id = R.id.btnStartConnect;
      TextView btnStartConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnStartConnect == null) {
        break missingId;
      }

      id = R.id.btnStopConnect;
      TextView btnStopConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnStopConnect == null) {
        break missingId;
      }

      id = R.id.cbAnonymous;
      CheckBox cbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonymous == null) {
        break missingId;
      }

      id = R.id.clPlugin;
      ConstraintLayout clPlugin = ViewBindings.findChildViewById(rootView, id);
      if (clPlugin == null) {
        break missingId;
      }

      id = R.id.clPluginProgress;
      ConstraintLayout clPluginProgress = ViewBindings.findChildViewById(rootView, id);
      if (clPluginProgress == null) {
        break missingId;
      }

      id = R.id.clSettings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.clTip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSharePath;
      EditText etSharePath = ViewBindings.findChildViewById(rootView, id);
      if (etSharePath == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlugin;
      ImageView ivPlugin = ViewBindings.findChildViewById(rootView, id);
      if (ivPlugin == null) {
        break missingId;
      }

      id = R.id.ivPluginProgressIcon;
      ImageView ivPluginProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPluginProgressIcon == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // Lookups typed as View add no class constraint beyond View, unlike the typed fields, which
      // can also fail with ClassCastException on assignment.
      id = R.id.linePassword;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.lineSharePath;
      View lineSharePath = ViewBindings.findChildViewById(rootView, id);
      if (lineSharePath == null) {
        break missingId;
      }

      id = R.id.lineUserName;
      View lineUserName = ViewBindings.findChildViewById(rootView, id);
      if (lineUserName == null) {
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

      id = R.id.progressPluginDownload;
      ProgressBar progressPluginDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressPluginDownload == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvPluginHelp;
      TextView tvPluginHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginHelp == null) {
        break missingId;
      }

      id = R.id.tvPluginProgressDesc;
      TextView tvPluginProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginProgressDesc == null) {
        break missingId;
      }

      id = R.id.tvPluginProgressPercent;
      TextView tvPluginProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvPluginProgressTitle;
      TextView tvPluginProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvPluginSize;
      TextView tvPluginSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginSize == null) {
        break missingId;
      }

      id = R.id.tvPluginStatus;
      TextView tvPluginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginStatus == null) {
        break missingId;
      }

      id = R.id.tvPluginTitle;
      TextView tvPluginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceStatus;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      id = R.id.tvSettingsTitle;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvSharePathLabel;
      TextView tvSharePathLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePathLabel == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserNameLabel;
      TextView tvUserNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLabel == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups have returned non-null views, which the
      // constructor stores as they are.
      return new ActivitySmbShareConnectBinding((ConstraintLayout) rootView, btnStartConnect,
          btnStopConnect, cbAnonymous, clPlugin, clPluginProgress, clSettings, clTip, clTopBar,
          etPassword, etSharePath, etUserName, ivBack, ivPlugin, ivPluginProgressIcon, ivTip,
          linePassword, lineSharePath, lineUserName, navigationBar, nestedScrollView,
          progressPluginDownload, statusBar, tvPasswordLabel, tvPluginHelp, tvPluginProgressDesc,
          tvPluginProgressPercent, tvPluginProgressTitle, tvPluginSize, tvPluginStatus,
          tvPluginTitle, tvServiceStatus, tvSettingsTitle, tvSharePathLabel, tvTip, tvTitle,
          tvUserNameLabel);
    }
    // Example: if every view up to etPassword is found but etSharePath is not, the break leaves id
    // = R.id.etSharePath. The message then ends with a resource name in package:type/entry form
    // ending in :id/etSharePath.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
