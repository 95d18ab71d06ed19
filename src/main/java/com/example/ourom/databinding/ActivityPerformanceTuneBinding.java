/*
 * Holds direct references to the views of the activity_performance_tune layout, so callers need no
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which finds each required view
 * by id under the root, wraps the six included card layouts in their own binding classes, and
 * builds one instance whose fields are all final and set once by the private constructor. If a
 * required view cannot be found, bind throws a NullPointerException naming its resource id instead
 * of returning a partly filled binding.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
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

public final class ActivityPerformanceTuneBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot; bind obtains it by casting the view it
     * was given, so it is the same object the caller inflated or passed in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbBigCorePriority;

    /**
     * The eight per-core check boxes cbCpu0 to cbCpu7 are separate fields, and bind checks each
     * one for presence on its own; nothing here groups them into an array or list.
     */
    @NonNull
    public final CheckBox cbCpu0;

    @NonNull
    public final CheckBox cbCpu1;

    @NonNull
    public final CheckBox cbCpu2;

    @NonNull
    public final CheckBox cbCpu3;

    @NonNull
    public final CheckBox cbCpu4;

    @NonNull
    public final CheckBox cbCpu5;

    @NonNull
    public final CheckBox cbCpu6;

    @NonNull
    public final CheckBox cbCpu7;

    @NonNull
    public final ConstraintLayout clTopBar;

    /**
     * The included card fields hold the binding objects returned by each card class's bind, not
     * the raw include views.
     */
    @NonNull
    public final IncludePerformanceTuneBigCpuCardBinding includeBigCpuCard;

    @NonNull
    public final IncludePerformanceTuneCpuCoreCardBinding includeCpuCoreCard;

    @NonNull
    public final IncludePerformanceTuneGpuCardBinding includeGpuCard;

    @NonNull
    public final IncludePerformanceTuneLittleCpuCardBinding includeLittleCpuCard;

    @NonNull
    public final IncludePerformanceTuneMidCpuCardBinding includeMidCpuCard;

    @NonNull
    public final IncludePerformanceTunePowerCardBinding includePowerCard;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final StartusBarHeightView statusBar;

    @NonNull
    public final TextView tvThermal;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the constructor does no checks and only stores references.
     */
    private ActivityPerformanceTuneBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbBigCorePriority, @NonNull CheckBox cbCpu0, @NonNull CheckBox cbCpu1,
            @NonNull CheckBox cbCpu2, @NonNull CheckBox cbCpu3, @NonNull CheckBox cbCpu4,
            @NonNull CheckBox cbCpu5, @NonNull CheckBox cbCpu6, @NonNull CheckBox cbCpu7,
            @NonNull ConstraintLayout clTopBar,
            @NonNull IncludePerformanceTuneBigCpuCardBinding includeBigCpuCard,
            @NonNull IncludePerformanceTuneCpuCoreCardBinding includeCpuCoreCard,
            @NonNull IncludePerformanceTuneGpuCardBinding includeGpuCard,
            @NonNull IncludePerformanceTuneLittleCpuCardBinding includeLittleCpuCard,
            @NonNull IncludePerformanceTuneMidCpuCardBinding includeMidCpuCard,
            @NonNull IncludePerformanceTunePowerCardBinding includePowerCard,
            @NonNull ImageButton ivBack, @NonNull NavigationHeightView navigationBar,
            @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
            @NonNull TextView tvThermal, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbBigCorePriority = cbBigCorePriority;
        this.cbCpu0 = cbCpu0;
        this.cbCpu1 = cbCpu1;
        this.cbCpu2 = cbCpu2;
        this.cbCpu3 = cbCpu3;
        this.cbCpu4 = cbCpu4;
        this.cbCpu5 = cbCpu5;
        this.cbCpu6 = cbCpu6;
        this.cbCpu7 = cbCpu7;
        this.clTopBar = clTopBar;
        this.includeBigCpuCard = includeBigCpuCard;
        this.includeCpuCoreCard = includeCpuCoreCard;
        this.includeGpuCard = includeGpuCard;
        this.includeLittleCpuCard = includeLittleCpuCard;
        this.includeMidCpuCard = includeMidCpuCard;
        this.includePowerCard = includePowerCard;
        this.ivBack = ivBack;
        this.navigationBar = navigationBar;
        this.nestedScrollView = nestedScrollView;
        this.statusBar = statusBar;
        this.tvThermal = tvThermal;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same root view that bind received, which is the view to place on screen for this
     * binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityPerformanceTuneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPerformanceTuneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
        // root rather than the parent, which is the view bind needs; a non-null parent is still
        // used to produce layout params for the root.
        View root = inflater.inflate(R.layout.activity_performance_tune, parent, false);
        // Attaching is done by hand afterwards, so attachToParent true requires a non-null parent,
        // or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree already inflated from this layout. rootView itself must be a
     * ConstraintLayout because of the cast at the end; otherwise a ClassCastException is thrown
     * after all lookups have succeeded.
     */
    @NonNull
    public static ActivityPerformanceTuneBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Lookups run in declaration order, and that order decides which id is reported: if
            // both cbCpu3 and tvTitle were absent, the exception would name only cbCpu3, because
            // the first break skips the rest.
            id = R.id.cbBigCorePriority;
            // The generic findChildViewById returns whatever type the variable asks for, so a view
            // with this id but another class shows up as a ClassCastException here, not as a
            // missing-view error.
            CheckBox cbBigCorePriority = ViewBindings.findChildViewById(rootView, id);
            if (cbBigCorePriority == null) {
                break missingId;
            }

            id = R.id.cbCpu0;
            CheckBox cbCpu0 = ViewBindings.findChildViewById(rootView, id);
            if (cbCpu0 == null) {
                break missingId;
            }

            id = R.id.cbCpu1;
            CheckBox cbCpu1 = ViewBindings.findChildViewById(rootView, id);
            if (cbCpu1 == null) {
                break missingId;
            }

            id = R.id.cbCpu2;
            CheckBox cbCpu2 = ViewBindings.findChildViewById(rootView, id);
            if (cbCpu2 == null) {
                break missingId;
            }

            id = R.id.cbCpu3;
            CheckBox cbCpu3 = ViewBindings.findChildViewById(rootView, id);
            if (cbCpu3 == null) {
                break missingId;
            }

            id = R.id.cbCpu4;
            CheckBox cbCpu4 = ViewBindings.findChildViewById(rootView, id);
            if (cbCpu4 == null) {
                break missingId;
            }

            id = R.id.cbCpu5;
            CheckBox cbCpu5 = ViewBindings.findChildViewById(rootView, id);
            if (cbCpu5 == null) {
                break missingId;
            }

            id = R.id.cbCpu6;
            CheckBox cbCpu6 = ViewBindings.findChildViewById(rootView, id);
            if (cbCpu6 == null) {
                break missingId;
            }

            id = R.id.cbCpu7;
            CheckBox cbCpu7 = ViewBindings.findChildViewById(rootView, id);
            if (cbCpu7 == null) {
                break missingId;
            }

            id = R.id.clTopBar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.includeBigCpuCard;
            View includeBigCpuCard = ViewBindings.findChildViewById(rootView, id);
            if (includeBigCpuCard == null) {
                break missingId;
            }
            // Each card's bind runs right after its include root is found, before any of the later
            // ids are checked.
            IncludePerformanceTuneBigCpuCardBinding binding_includeBigCpuCard = IncludePerformanceTuneBigCpuCardBinding.bind(includeBigCpuCard);

            id = R.id.includeCpuCoreCard;
            View includeCpuCoreCard = ViewBindings.findChildViewById(rootView, id);
            if (includeCpuCoreCard == null) {
                break missingId;
            }
            IncludePerformanceTuneCpuCoreCardBinding binding_includeCpuCoreCard = IncludePerformanceTuneCpuCoreCardBinding.bind(includeCpuCoreCard);

            id = R.id.includeGpuCard;
            View includeGpuCard = ViewBindings.findChildViewById(rootView, id);
            if (includeGpuCard == null) {
                break missingId;
            }
            IncludePerformanceTuneGpuCardBinding binding_includeGpuCard = IncludePerformanceTuneGpuCardBinding.bind(includeGpuCard);

            id = R.id.includeLittleCpuCard;
            View includeLittleCpuCard = ViewBindings.findChildViewById(rootView, id);
            if (includeLittleCpuCard == null) {
                break missingId;
            }
            IncludePerformanceTuneLittleCpuCardBinding binding_includeLittleCpuCard = IncludePerformanceTuneLittleCpuCardBinding.bind(includeLittleCpuCard);

            id = R.id.includeMidCpuCard;
            View includeMidCpuCard = ViewBindings.findChildViewById(rootView, id);
            if (includeMidCpuCard == null) {
                break missingId;
            }
            IncludePerformanceTuneMidCpuCardBinding binding_includeMidCpuCard = IncludePerformanceTuneMidCpuCardBinding.bind(includeMidCpuCard);

            id = R.id.includePowerCard;
            View includePowerCard = ViewBindings.findChildViewById(rootView, id);
            if (includePowerCard == null) {
                break missingId;
            }
            IncludePerformanceTunePowerCardBinding binding_includePowerCard = IncludePerformanceTunePowerCardBinding.bind(includePowerCard);

            id = R.id.ivBack;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.tvThermal;
            TextView tvThermal = ViewBindings.findChildViewById(rootView, id);
            if (tvThermal == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the cast of rootView to
            // ConstraintLayout is the one check the null tests above do not cover.
            return new ActivityPerformanceTuneBinding((ConstraintLayout) rootView, cbBigCorePriority,
                    cbCpu0, cbCpu1, cbCpu2, cbCpu3, cbCpu4, cbCpu5, cbCpu6, cbCpu7, clTopBar,
                    binding_includeBigCpuCard, binding_includeCpuCoreCard, binding_includeGpuCard,
                    binding_includeLittleCpuCard, binding_includeMidCpuCard,
                    binding_includePowerCard, ivBack, navigationBar, nestedScrollView, statusBar,
                    tvThermal, tvTitle);
        }
        // id still holds the value assigned just before the failed lookup, because every success
        // path reassigns it and a break is the only way out of the block without returning.
        // getResourceName turns it into a package:type/entry name, for example one ending in
        // id/tvThermal.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so code handling a failed bind must catch
        // that type; the message carries the resource name showing which id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
