/*
 * Inflates the activity_smb_share layout and holds typed, non-null references to its
 * ConstraintLayout root and sixteen of its views. Both inflate overloads end in bind, which looks
 * up each id under the root in a fixed order. It calls the private constructor only once every
 * lookup has succeeded. If a view is absent, bind stops at the first missing id and throws a
 * NullPointerException naming that id's resource, so a caller never receives a partly filled
 * binding. The only state is these final references, set once in the constructor.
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

public final class ActivitySmbShareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so a layout
   * whose top element is another class still fails with a ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field's declared class must match the element with the same id in the layout.
   * The generic lookup in bind is cast on assignment, so a mismatch throws ClassCastException
   * rather than yielding a wrong-typed field.
   */
  @NonNull
  public final ConstraintLayout clConnectShare;

  @NonNull
  public final ConstraintLayout clShareLocal;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flConnectShareIcon;

  @NonNull
  public final FrameLayout flShareLocalIcon;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivConnectShareArrow;

  @NonNull
  public final ImageView ivShareLocalArrow;

  /**
   * navigationBar and statusBar are typed with classes from com.base.common.view rather than
   * framework widgets, so the layout must declare those exact classes for bind to succeed.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvConnectShareDesc;

  @NonNull
  public final TextView tvConnectShareTitle;

  @NonNull
  public final TextView tvShareLocalDesc;

  @NonNull
  public final TextView tvShareLocalTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivitySmbShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConnectShare, @NonNull ConstraintLayout clShareLocal,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flConnectShareIcon,
      @NonNull FrameLayout flShareLocalIcon, @NonNull ImageButton ivBack,
      @NonNull ImageView ivConnectShareArrow, @NonNull ImageView ivShareLocalArrow,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvConnectShareDesc,
      @NonNull TextView tvConnectShareTitle, @NonNull TextView tvShareLocalDesc,
      @NonNull TextView tvShareLocalTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clConnectShare = clConnectShare;
    this.clShareLocal = clShareLocal;
    this.clTopBar = clTopBar;
    this.flConnectShareIcon = flConnectShareIcon;
    this.flShareLocalIcon = flShareLocalIcon;
    this.ivBack = ivBack;
    this.ivConnectShareArrow = ivConnectShareArrow;
    this.ivShareLocalArrow = ivShareLocalArrow;
    this.navigationBar = navigationBar;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
    this.tvConnectShareDesc = tvConnectShareDesc;
    this.tvConnectShareTitle = tvConnectShareTitle;
    this.tvShareLocalDesc = tvShareLocalDesc;
    this.tvShareLocalTitle = tvShareLocalTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout; the caller shows
   * or attaches it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and the layout params on the
   * root element are not resolved against any parent.
   */
  @NonNull
  public static ActivitySmbShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmbShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated view. Adding the view separately lets bind receive the inflated root itself,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_smb_share, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmbShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id holding exactly the view that
    // was missing. Lookups run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.clConnectShare;
      ConstraintLayout clConnectShare = ViewBindings.findChildViewById(rootView, id);
      if (clConnectShare == null) {
        break missingId;
      }

      id = R.id.clShareLocal;
      ConstraintLayout clShareLocal = ViewBindings.findChildViewById(rootView, id);
      if (clShareLocal == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.flConnectShareIcon;
      FrameLayout flConnectShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (flConnectShareIcon == null) {
        break missingId;
      }

      id = R.id.flShareLocalIcon;
      FrameLayout flShareLocalIcon = ViewBindings.findChildViewById(rootView, id);
      if (flShareLocalIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnectShareArrow;
      ImageView ivConnectShareArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectShareArrow == null) {
        break missingId;
      }

      id = R.id.ivShareLocalArrow;
      ImageView ivShareLocalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLocalArrow == null) {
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

      id = R.id.tvConnectShareDesc;
      TextView tvConnectShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectShareDesc == null) {
        break missingId;
      }

      id = R.id.tvConnectShareTitle;
      TextView tvConnectShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectShareTitle == null) {
        break missingId;
      }

      id = R.id.tvShareLocalDesc;
      TextView tvShareLocalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLocalDesc == null) {
        break missingId;
      }

      id = R.id.tvShareLocalTitle;
      TextView tvShareLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLocalTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivitySmbShareBinding((ConstraintLayout) rootView, clConnectShare, clShareLocal,
          clTopBar, flConnectShareIcon, flShareLocalIcon, ivBack, ivConnectShareArrow,
          ivShareLocalArrow, navigationBar, nestedScrollView, statusBar, tvConnectShareDesc,
          tvConnectShareTitle, tvShareLocalDesc, tvShareLocalTitle, tvTitle);
    }
    // Example: if clConnectShare is found but clShareLocal is not, the break leaves id =
    // R.id.clShareLocal. getResourceName then gives a name in package:type/entry form ending in
    // :id/clShareLocal, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
