/*
 * Binds the include_performance_tune_big_cpu_card layout: a LinearLayout root holding a title
 * TextView and four rows, each wrapped by its own binding class. bind looks up each row view by id
 * and hands it to that row class's bind. It then finds the title and passes all five results to
 * the private constructor. A missing view ends the lookup at once with a NullPointerException
 * naming its id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * View binding class for include_performance_tune_big_cpu_card.xml
 */
public final class IncludePerformanceTuneBigCpuCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Row fields hold nested bindings rather than raw views, so callers reach a row's inner views
     * through these objects.
     */
    @NonNull
    public final IncludePerformanceTuneRowCpuCurrentNoneBinding rowCpuCurrent;

    @NonNull
    public final IncludePerformanceTuneRowGovernorNoneBinding rowCpuGovernor;

    @NonNull
    public final IncludePerformanceTuneRowCpuMaxNoneBinding rowCpuMax;

    @NonNull
    public final IncludePerformanceTuneRowCpuMinNoneBinding rowCpuMin;

    @NonNull
    public final TextView tvCpuTitle;

    /**
     * Only bind calls this, and only after every argument has been found.
     */
    private IncludePerformanceTuneBigCpuCardBinding(@NonNull LinearLayout rootView,
            @NonNull IncludePerformanceTuneRowCpuCurrentNoneBinding rowCpuCurrent,
            @NonNull IncludePerformanceTuneRowGovernorNoneBinding rowCpuGovernor,
            @NonNull IncludePerformanceTuneRowCpuMaxNoneBinding rowCpuMax,
            @NonNull IncludePerformanceTuneRowCpuMinNoneBinding rowCpuMin, @NonNull TextView tvCpuTitle) {
        this.rootView = rootView;
        this.rowCpuCurrent = rowCpuCurrent;
        this.rowCpuGovernor = rowCpuGovernor;
        this.rowCpuMax = rowCpuMax;
        this.rowCpuMin = rowCpuMin;
        this.tvCpuTitle = tvCpuTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePerformanceTuneBigCpuCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePerformanceTuneBigCpuCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does, so the layout root, not the parent, is
        // what gets bound.
        View root = inflater.inflate(R.layout.include_performance_tune_big_cpu_card, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePerformanceTuneBigCpuCardBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the exception after the block names the missing
        // view.
        int id;
        missingId: {
        id = R.id.rowCpuCurrent;
        View rowCpuCurrent = ViewBindings.findChildViewById(rootView, id);
        if (rowCpuCurrent == null) {
            break missingId;
        }
        // The row's own bind runs as soon as its view is found, before the next row is looked up.
        IncludePerformanceTuneRowCpuCurrentNoneBinding binding_rowCpuCurrent = IncludePerformanceTuneRowCpuCurrentNoneBinding.bind(rowCpuCurrent);

        id = R.id.rowCpuGovernor;
        View rowCpuGovernor = ViewBindings.findChildViewById(rootView, id);
        if (rowCpuGovernor == null) {
            break missingId;
        }
        IncludePerformanceTuneRowGovernorNoneBinding binding_rowCpuGovernor = IncludePerformanceTuneRowGovernorNoneBinding.bind(rowCpuGovernor);

        id = R.id.rowCpuMax;
        View rowCpuMax = ViewBindings.findChildViewById(rootView, id);
        if (rowCpuMax == null) {
            break missingId;
        }
        IncludePerformanceTuneRowCpuMaxNoneBinding binding_rowCpuMax = IncludePerformanceTuneRowCpuMaxNoneBinding.bind(rowCpuMax);

        id = R.id.rowCpuMin;
        View rowCpuMin = ViewBindings.findChildViewById(rootView, id);
        if (rowCpuMin == null) {
            break missingId;
        }
        IncludePerformanceTuneRowCpuMinNoneBinding binding_rowCpuMin = IncludePerformanceTuneRowCpuMinNoneBinding.bind(rowCpuMin);

        // The title is a plain TextView and is checked last, after all four rows.
        id = R.id.tvCpuTitle;
        TextView tvCpuTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvCpuTitle == null) {
            break missingId;
        }

        // The cast requires the bound root to be a LinearLayout.
        return new IncludePerformanceTuneBigCpuCardBinding((LinearLayout) rootView, binding_rowCpuCurrent, binding_rowCpuGovernor, binding_rowCpuMax, binding_rowCpuMin, tvCpuTitle);
        }

        // Converts the failing id to its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
