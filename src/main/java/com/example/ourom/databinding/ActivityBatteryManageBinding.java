/*
 * Gives typed, non-null access to the views of the activity_battery_manage layout. The inflate
 * overloads turn that layout resource into a view tree and hand its root to bind, which looks up
 * each child by its R.id constant and calls the private constructor only when every lookup
 * succeeds. The resulting object holds the root and 58 child references in final fields, so
 * nothing changes after construction. If any id is absent, bind throws rather than returning a
 * partly filled binding, and the message names the first id that failed.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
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
 * Implements the ViewBinding contract, whose single method is getRoot. Instances can only come
 * from bind, directly or through inflate, because the constructor is private; holding an instance
 * therefore means every lookup passed.
 */
public final class ActivityBatteryManageBinding implements ViewBinding {

    /**
     * The only private field; callers reach it through getRoot. Its declared type means the
     * layout's top-level element must be a ConstraintLayout, since bind casts to that type when
     * building the instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbNotificationBar;

    @NonNull
    public final CheckBox cbSoundNotice;

    @NonNull
    public final CheckBox cbVibrateNotice;

    /**
     * Eleven ConstraintLayout children, separate from the root. The layout element behind each id
     * must be a ConstraintLayout or a subclass, or the typed assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout clAutoControl;

    @NonNull
    public final ConstraintLayout clAutoControlHeader;

    @NonNull
    public final ConstraintLayout clManualControl;

    @NonNull
    public final ConstraintLayout clNotificationBar;

    @NonNull
    public final ConstraintLayout clResumeRow;

    @NonNull
    public final ConstraintLayout clRingDuration;

    @NonNull
    public final ConstraintLayout clSoundNotice;

    @NonNull
    public final ConstraintLayout clStatus;

    @NonNull
    public final ConstraintLayout clStopRow;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final ConstraintLayout clVibrateNotice;

    /**
     * Typed as plain View, so these two ids accept any element type in the layout and their
     * lookups cannot fail on a cast, only on absence.
     */
    @NonNull
    public final View dividerControl;

    @NonNull
    public final View dividerRing;

    /**
     * The element with id flAd must be a FrameLayout or a subclass of it for the typed assignment
     * in bind to succeed.
     */
    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView iv;

    /**
     * Declared as ImageButton, unlike the ImageView fields beside it, so the layout must supply an
     * ImageButton or subclass for this id; a plain ImageView would fail the cast in bind.
     */
    @NonNull
    public final ImageButton ivBack;

    /**
     * Three further ImageView fields follow this one; each id must map to an ImageView or any
     * subclass, which includes ImageButton.
     */
    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivNotificationBar;

    @NonNull
    public final ImageView ivSoundNotice;

    @NonNull
    public final ImageView ivVibrateNotice;

    /**
     * Its type comes from a separate package, so the layout must declare that exact class or a
     * subclass for this id, and changing the class name there means changing it here too.
     */
    @NonNull
    public final NavigationHeightView navigationBar;

    /**
     * The scroll container is bound like any other child; bind does not care whether the other
     * views sit inside it, because the search covers the whole tree below the root.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Four RadioButton fields and, after them, two RadioGroup fields. The binding only stores
     * references; which button belongs to which group is decided by the layout, not by this class.
     */
    @NonNull
    public final RadioButton rbCustomRing;

    @NonNull
    public final RadioButton rbRepeatControl;

    @NonNull
    public final RadioButton rbSingleControl;

    @NonNull
    public final RadioButton rbSystemRing;

    @NonNull
    public final RadioGroup rgControlMode;

    @NonNull
    public final RadioGroup rgRingSetting;

    /**
     * A SeekBar reference with no range or value set here; any limits come from the layout or from
     * code that uses the binding.
     */
    @NonNull
    public final SeekBar seekRingDuration;

    /**
     * Like navigationBar, this field's type is a class from another package, and the layout
     * element for R.id.statusBar must be an instance of it.
     */
    @NonNull
    public final StartusBarHeightView statusBar;

    /**
     * Typed as android.widget.Switch, so the layout must use that widget or a subclass; a toggle
     * from another library that does not extend it would fail the cast in bind.
     */
    @NonNull
    public final Switch switchAutoControl;

    /**
     * Twenty-four TextView fields start here. Because the declared type is TextView, any subclass
     * in the layout, such as Button or EditText, also passes the cast in bind.
     */
    @NonNull
    public final TextView tvAutoDesc;

    @NonNull
    public final TextView tvAutoTitle;

    @NonNull
    public final TextView tvBatteryLevel;

    @NonNull
    public final TextView tvChargeStatus;

    @NonNull
    public final TextView tvChargeStatusDesc;

    @NonNull
    public final TextView tvControlMode;

    @NonNull
    public final TextView tvCustomRingUnset;

    @NonNull
    public final TextView tvManualTitle;

    @NonNull
    public final TextView tvNotificationBar;

    @NonNull
    public final TextView tvResumeCharge;

    @NonNull
    public final TextView tvResumeLabel;

    @NonNull
    public final TextView tvResumeLevel;

    @NonNull
    public final TextView tvResumeMinus;

    @NonNull
    public final TextView tvResumePlus;

    @NonNull
    public final TextView tvRingDuration;

    @NonNull
    public final TextView tvRingSetting;

    @NonNull
    public final TextView tvSoundNotice;

    @NonNull
    public final TextView tvStopCharge;

    @NonNull
    public final TextView tvStopLabel;

    @NonNull
    public final TextView tvStopLevel;

    @NonNull
    public final TextView tvStopMinus;

    @NonNull
    public final TextView tvStopPlus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVibrateNotice;

    /**
     * Takes the root followed by every child in the same order as the field declarations. The only
     * caller, bind, passes them by position, so adding or moving a view means changing the
     * parameter list and that call together, or two same-typed views may be swapped without any
     * compile error.
     */
    private ActivityBatteryManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbNotificationBar, @NonNull CheckBox cbSoundNotice,
            @NonNull CheckBox cbVibrateNotice, @NonNull ConstraintLayout clAutoControl,
            @NonNull ConstraintLayout clAutoControlHeader,
            @NonNull ConstraintLayout clManualControl,
            @NonNull ConstraintLayout clNotificationBar, @NonNull ConstraintLayout clResumeRow,
            @NonNull ConstraintLayout clRingDuration, @NonNull ConstraintLayout clSoundNotice,
            @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clStopRow,
            @NonNull ConstraintLayout clTopBar, @NonNull ConstraintLayout clVibrateNotice,
            @NonNull View dividerControl, @NonNull View dividerRing, @NonNull FrameLayout flAd,
            @NonNull ImageView iv, @NonNull ImageButton ivBack, @NonNull ImageView ivBattery,
            @NonNull ImageView ivNotificationBar, @NonNull ImageView ivSoundNotice,
            @NonNull ImageView ivVibrateNotice, @NonNull NavigationHeightView navigationBar,
            @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton rbCustomRing,
            @NonNull RadioButton rbRepeatControl, @NonNull RadioButton rbSingleControl,
            @NonNull RadioButton rbSystemRing, @NonNull RadioGroup rgControlMode,
            @NonNull RadioGroup rgRingSetting, @NonNull SeekBar seekRingDuration,
            @NonNull StartusBarHeightView statusBar, @NonNull Switch switchAutoControl,
            @NonNull TextView tvAutoDesc, @NonNull TextView tvAutoTitle,
            @NonNull TextView tvBatteryLevel, @NonNull TextView tvChargeStatus,
            @NonNull TextView tvChargeStatusDesc, @NonNull TextView tvControlMode,
            @NonNull TextView tvCustomRingUnset, @NonNull TextView tvManualTitle,
            @NonNull TextView tvNotificationBar, @NonNull TextView tvResumeCharge,
            @NonNull TextView tvResumeLabel, @NonNull TextView tvResumeLevel,
            @NonNull TextView tvResumeMinus, @NonNull TextView tvResumePlus,
            @NonNull TextView tvRingDuration, @NonNull TextView tvRingSetting,
            @NonNull TextView tvSoundNotice, @NonNull TextView tvStopCharge,
            @NonNull TextView tvStopLabel, @NonNull TextView tvStopLevel,
            @NonNull TextView tvStopMinus, @NonNull TextView tvStopPlus,
            @NonNull TextView tvTitle, @NonNull TextView tvVibrateNotice) {
        // Each parameter is stored as given, with no checks or copies; non-null values come from
        // the checks bind runs before calling here.
        this.rootView = rootView;
        this.cbNotificationBar = cbNotificationBar;
        this.cbSoundNotice = cbSoundNotice;
        this.cbVibrateNotice = cbVibrateNotice;
        this.clAutoControl = clAutoControl;
        this.clAutoControlHeader = clAutoControlHeader;
        this.clManualControl = clManualControl;
        this.clNotificationBar = clNotificationBar;
        this.clResumeRow = clResumeRow;
        this.clRingDuration = clRingDuration;
        this.clSoundNotice = clSoundNotice;
        this.clStatus = clStatus;
        this.clStopRow = clStopRow;
        this.clTopBar = clTopBar;
        this.clVibrateNotice = clVibrateNotice;
        this.dividerControl = dividerControl;
        this.dividerRing = dividerRing;
        this.flAd = flAd;
        this.iv = iv;
        this.ivBack = ivBack;
        this.ivBattery = ivBattery;
        this.ivNotificationBar = ivNotificationBar;
        this.ivSoundNotice = ivSoundNotice;
        this.ivVibrateNotice = ivVibrateNotice;
        this.navigationBar = navigationBar;
        this.nestedScrollView = nestedScrollView;
        this.rbCustomRing = rbCustomRing;
        this.rbRepeatControl = rbRepeatControl;
        this.rbSingleControl = rbSingleControl;
        this.rbSystemRing = rbSystemRing;
        this.rgControlMode = rgControlMode;
        this.rgRingSetting = rgRingSetting;
        this.seekRingDuration = seekRingDuration;
        this.statusBar = statusBar;
        this.switchAutoControl = switchAutoControl;
        this.tvAutoDesc = tvAutoDesc;
        this.tvAutoTitle = tvAutoTitle;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvChargeStatus = tvChargeStatus;
        this.tvChargeStatusDesc = tvChargeStatusDesc;
        this.tvControlMode = tvControlMode;
        this.tvCustomRingUnset = tvCustomRingUnset;
        this.tvManualTitle = tvManualTitle;
        this.tvNotificationBar = tvNotificationBar;
        this.tvResumeCharge = tvResumeCharge;
        this.tvResumeLabel = tvResumeLabel;
        this.tvResumeLevel = tvResumeLevel;
        this.tvResumeMinus = tvResumeMinus;
        this.tvResumePlus = tvResumePlus;
        this.tvRingDuration = tvRingDuration;
        this.tvRingSetting = tvRingSetting;
        this.tvSoundNotice = tvSoundNotice;
        this.tvStopCharge = tvStopCharge;
        this.tvStopLabel = tvStopLabel;
        this.tvStopLevel = tvStopLevel;
        this.tvStopMinus = tvStopMinus;
        this.tvStopPlus = tvStopPlus;
        this.tvTitle = tvTitle;
        this.tvVibrateNotice = tvVibrateNotice;
    }

    /**
     * Returns ConstraintLayout instead of the View that ViewBinding declares, which Java allows as
     * a covariant return type, so callers get the narrower type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a tree with no parent: it delegates with a null parent and attachToParent
     * false, so the root comes back detached and without layout params from a container.
     */
    @NonNull
    public static ActivityBatteryManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the view tree and then binds it. Exceptions from either step propagate unchanged to
     * the caller.
     */
    @NonNull
    public static ActivityBatteryManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked for it. The parent
        // is still passed so the inflater can derive layout params for the root from it.
        View root = inflater.inflate(R.layout.activity_battery_manage, parent, false);
        // Attaching is done by hand here instead. If attachToParent is true while parent is null,
        // the addView call on null throws a NullPointerException before any binding is attempted.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so if a required view is missing, the exception
        // is thrown while the new root already sits in the parent.
        return bind(root);
    }

    /**
     * Looks up every child in a fixed order and stops at the first failure. Works on any root
     * view, including one inflated elsewhere, as long as it is a ConstraintLayout holding all the
     * listed ids.
     */
    @NonNull
    public static ActivityBatteryManageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name below.
        int id;
        // A labelled block rather than a loop or try: each break jumps to the statements after the
        // block, skipping the return, so reaching the code after the block always means some
        // lookup failed.
        missingId: {
            // Lookups run in the order written, which is alphabetical by id name. If both
            // cbSoundNotice and tvTitle were missing, the break at cbSoundNotice would stop the
            // search and only that name would be reported.
            id = R.id.cbNotificationBar;
            // findChildViewById is generic, so the cast to CheckBox happens at this assignment. A
            // wrong element type throws ClassCastException here, which the labelled block does not
            // catch.
            CheckBox cbNotificationBar = ViewBindings.findChildViewById(rootView, id);
            if (cbNotificationBar == null) {
                break missingId;
            }

            id = R.id.cbSoundNotice;
            CheckBox cbSoundNotice = ViewBindings.findChildViewById(rootView, id);
            if (cbSoundNotice == null) {
                break missingId;
            }

            id = R.id.cbVibrateNotice;
            CheckBox cbVibrateNotice = ViewBindings.findChildViewById(rootView, id);
            if (cbVibrateNotice == null) {
                break missingId;
            }

            id = R.id.clAutoControl;
            ConstraintLayout clAutoControl = ViewBindings.findChildViewById(rootView, id);
            if (clAutoControl == null) {
                break missingId;
            }

            id = R.id.clAutoControlHeader;
            ConstraintLayout clAutoControlHeader = ViewBindings.findChildViewById(rootView, id);
            if (clAutoControlHeader == null) {
                break missingId;
            }

            id = R.id.clManualControl;
            ConstraintLayout clManualControl = ViewBindings.findChildViewById(rootView, id);
            if (clManualControl == null) {
                break missingId;
            }

            id = R.id.clNotificationBar;
            ConstraintLayout clNotificationBar = ViewBindings.findChildViewById(rootView, id);
            if (clNotificationBar == null) {
                break missingId;
            }

            id = R.id.clResumeRow;
            ConstraintLayout clResumeRow = ViewBindings.findChildViewById(rootView, id);
            if (clResumeRow == null) {
                break missingId;
            }

            id = R.id.clRingDuration;
            ConstraintLayout clRingDuration = ViewBindings.findChildViewById(rootView, id);
            if (clRingDuration == null) {
                break missingId;
            }

            id = R.id.clSoundNotice;
            ConstraintLayout clSoundNotice = ViewBindings.findChildViewById(rootView, id);
            if (clSoundNotice == null) {
                break missingId;
            }

            id = R.id.clStatus;
            ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
            if (clStatus == null) {
                break missingId;
            }

            id = R.id.clStopRow;
            ConstraintLayout clStopRow = ViewBindings.findChildViewById(rootView, id);
            if (clStopRow == null) {
                break missingId;
            }

            id = R.id.clTopBar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.clVibrateNotice;
            ConstraintLayout clVibrateNotice = ViewBindings.findChildViewById(rootView, id);
            if (clVibrateNotice == null) {
                break missingId;
            }

            // The target type is View, so this assignment adds no narrowing cast; only a null
            // result can send control to the throw.
            id = R.id.dividerControl;
            View dividerControl = ViewBindings.findChildViewById(rootView, id);
            if (dividerControl == null) {
                break missingId;
            }

            id = R.id.dividerRing;
            View dividerRing = ViewBindings.findChildViewById(rootView, id);
            if (dividerRing == null) {
                break missingId;
            }

            id = R.id.flAd;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBattery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.ivNotificationBar;
            ImageView ivNotificationBar = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationBar == null) {
                break missingId;
            }

            id = R.id.ivSoundNotice;
            ImageView ivSoundNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivSoundNotice == null) {
                break missingId;
            }

            id = R.id.ivVibrateNotice;
            ImageView ivVibrateNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivVibrateNotice == null) {
                break missingId;
            }

            // The same null check guards this custom-typed view; the cast to its class happens on
            // assignment, as with the platform widgets.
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

            id = R.id.rbCustomRing;
            RadioButton rbCustomRing = ViewBindings.findChildViewById(rootView, id);
            if (rbCustomRing == null) {
                break missingId;
            }

            id = R.id.rbRepeatControl;
            RadioButton rbRepeatControl = ViewBindings.findChildViewById(rootView, id);
            if (rbRepeatControl == null) {
                break missingId;
            }

            id = R.id.rbSingleControl;
            RadioButton rbSingleControl = ViewBindings.findChildViewById(rootView, id);
            if (rbSingleControl == null) {
                break missingId;
            }

            id = R.id.rbSystemRing;
            RadioButton rbSystemRing = ViewBindings.findChildViewById(rootView, id);
            if (rbSystemRing == null) {
                break missingId;
            }

            id = R.id.rgControlMode;
            RadioGroup rgControlMode = ViewBindings.findChildViewById(rootView, id);
            if (rgControlMode == null) {
                break missingId;
            }

            // Each RadioGroup is looked up on its own id like every other view; no button lookup
            // depends on its group being found first.
            id = R.id.rgRingSetting;
            RadioGroup rgRingSetting = ViewBindings.findChildViewById(rootView, id);
            if (rgRingSetting == null) {
                break missingId;
            }

            // Once all lookups pass, the SeekBar reference is stored as found, with whatever
            // progress and maximum the layout gave it.
            id = R.id.seekRingDuration;
            SeekBar seekRingDuration = ViewBindings.findChildViewById(rootView, id);
            if (seekRingDuration == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // A Switch lookup; a layout element of another toggle class fails at this assignment
            // with ClassCastException, not at the null check.
            id = R.id.switchAutoControl;
            Switch switchAutoControl = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoControl == null) {
                break missingId;
            }

            // From here to the end, every lookup targets a TextView, so a failure at any of them
            // is reported as the first missing TextView id in alphabetical order.
            id = R.id.tvAutoDesc;
            TextView tvAutoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoDesc == null) {
                break missingId;
            }

            id = R.id.tvAutoTitle;
            TextView tvAutoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoTitle == null) {
                break missingId;
            }

            id = R.id.tvBatteryLevel;
            TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryLevel == null) {
                break missingId;
            }

            id = R.id.tvChargeStatus;
            TextView tvChargeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeStatus == null) {
                break missingId;
            }

            id = R.id.tvChargeStatusDesc;
            TextView tvChargeStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeStatusDesc == null) {
                break missingId;
            }

            id = R.id.tvControlMode;
            TextView tvControlMode = ViewBindings.findChildViewById(rootView, id);
            if (tvControlMode == null) {
                break missingId;
            }

            id = R.id.tvCustomRingUnset;
            TextView tvCustomRingUnset = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomRingUnset == null) {
                break missingId;
            }

            id = R.id.tvManualTitle;
            TextView tvManualTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvManualTitle == null) {
                break missingId;
            }

            id = R.id.tvNotificationBar;
            TextView tvNotificationBar = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationBar == null) {
                break missingId;
            }

            id = R.id.tvResumeCharge;
            TextView tvResumeCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeCharge == null) {
                break missingId;
            }

            id = R.id.tvResumeLabel;
            TextView tvResumeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeLabel == null) {
                break missingId;
            }

            id = R.id.tvResumeLevel;
            TextView tvResumeLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeLevel == null) {
                break missingId;
            }

            id = R.id.tvResumeMinus;
            TextView tvResumeMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeMinus == null) {
                break missingId;
            }

            id = R.id.tvResumePlus;
            TextView tvResumePlus = ViewBindings.findChildViewById(rootView, id);
            if (tvResumePlus == null) {
                break missingId;
            }

            id = R.id.tvRingDuration;
            TextView tvRingDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvRingDuration == null) {
                break missingId;
            }

            id = R.id.tvRingSetting;
            TextView tvRingSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvRingSetting == null) {
                break missingId;
            }

            id = R.id.tvSoundNotice;
            TextView tvSoundNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundNotice == null) {
                break missingId;
            }

            id = R.id.tvStopCharge;
            TextView tvStopCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvStopCharge == null) {
                break missingId;
            }

            id = R.id.tvStopLabel;
            TextView tvStopLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLabel == null) {
                break missingId;
            }

            id = R.id.tvStopLevel;
            TextView tvStopLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLevel == null) {
                break missingId;
            }

            id = R.id.tvStopMinus;
            TextView tvStopMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvStopMinus == null) {
                break missingId;
            }

            id = R.id.tvStopPlus;
            TextView tvStopPlus = ViewBindings.findChildViewById(rootView, id);
            if (tvStopPlus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // After this final lookup, id still holds R.id.tvVibrateNotice, but the return below
            // leaves the method, so that value is never read.
            id = R.id.tvVibrateNotice;
            TextView tvVibrateNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvVibrateNotice == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after all child lookups; a root of
            // another type therefore throws ClassCastException only when every child was found.
            return new ActivityBatteryManageBinding((ConstraintLayout) rootView, cbNotificationBar,
                    cbSoundNotice, cbVibrateNotice, clAutoControl, clAutoControlHeader,
                    clManualControl, clNotificationBar, clResumeRow, clRingDuration, clSoundNotice,
                    clStatus, clStopRow, clTopBar, clVibrateNotice, dividerControl, dividerRing,
                    flAd, iv, ivBack, ivBattery, ivNotificationBar, ivSoundNotice, ivVibrateNotice,
                    navigationBar, nestedScrollView, rbCustomRing, rbRepeatControl,
                    rbSingleControl, rbSystemRing, rgControlMode, rgRingSetting, seekRingDuration,
                    statusBar, switchAutoControl, tvAutoDesc, tvAutoTitle, tvBatteryLevel,
                    tvChargeStatus, tvChargeStatusDesc, tvControlMode, tvCustomRingUnset,
                    tvManualTitle, tvNotificationBar, tvResumeCharge, tvResumeLabel, tvResumeLevel,
                    tvResumeMinus, tvResumePlus, tvRingDuration, tvRingSetting, tvSoundNotice,
                    tvStopCharge, tvStopLabel, tvStopLevel, tvStopMinus, tvStopPlus, tvTitle,
                    tvVibrateNotice);
        }
        // Turns the numeric id of the failed lookup into its resource name, which Resources
        // returns in package:type/entry form, for example ending in id/tvTitle, so the message is
        // readable without the generated R class.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as an unchecked NullPointerException, so callers of bind and inflate are not
        // forced to handle it; code that wants to recover must catch that type explicitly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
