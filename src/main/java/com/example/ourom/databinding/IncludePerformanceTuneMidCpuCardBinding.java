/*
 * Binds a card layout rooted in a LinearLayout to typed fields. The current, max and min rows use
 * the Mid row binding classes, the governor row shares its binding class with the little card, and
 * a TextView holds the title. Both inflate overloads end in bind, which resolves the children in
 * field order. It returns a binding only when all five are present, otherwise throwing a
 * NullPointerException with the missing id's resource name.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class IncludePerformanceTuneMidCpuCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; the narrowed return type spares callers a cast.
     */
    private final LinearLayout rootView;

    public final IncludePerformanceTuneRowCpuCurrentMidBinding rowCpuCurrent;

    public final IncludePerformanceTuneRowCpuGovernorBinding rowCpuGovernor;

    public final IncludePerformanceTuneRowCpuMaxMidBinding rowCpuMax;

    public final IncludePerformanceTuneRowCpuMinMidBinding rowCpuMin;

    public final TextView tvCpuTitle;

    private IncludePerformanceTuneMidCpuCardBinding(LinearLayout rootView,
            IncludePerformanceTuneRowCpuCurrentMidBinding rowCpuCurrent,
            IncludePerformanceTuneRowCpuGovernorBinding rowCpuGovernor,
            IncludePerformanceTuneRowCpuMaxMidBinding rowCpuMax,
            IncludePerformanceTuneRowCpuMinMidBinding rowCpuMin, TextView tvCpuTitle) {
        this.rootView = rootView;
        this.rowCpuCurrent = rowCpuCurrent;
        this.rowCpuGovernor = rowCpuGovernor;
        this.rowCpuMax = rowCpuMax;
        this.rowCpuMin = rowCpuMin;
        this.tvCpuTitle = tvCpuTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneMidCpuCardBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no container, so the caller must add getRoot() to a parent
        // itself.
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneMidCpuCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards so the object passed to bind is the
        // card root, not the parent; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.include_performance_tune_mid_cpu_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneMidCpuCardBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Breaking from this block skips the constructor and reaches the error path with id naming
        // the child that failed.
        missingId: {
            id = R.id.rowCpuCurrent;
            View rowCpuCurrent = ViewBindings.findChildViewById(rootView, id);
            if (rowCpuCurrent == null) {
                break missingId;
            }
            // Binding the row here means a row without its tvValue child throws its own
            // NullPointerException, ahead of the checks for the rows that follow.
            IncludePerformanceTuneRowCpuCurrentMidBinding binding_rowCpuCurrent = IncludePerformanceTuneRowCpuCurrentMidBinding.bind(rowCpuCurrent);

            id = R.id.rowCpuGovernor;
            View rowCpuGovernor = ViewBindings.findChildViewById(rootView, id);
            if (rowCpuGovernor == null) {
                break missingId;
            }
            IncludePerformanceTuneRowCpuGovernorBinding binding_rowCpuGovernor = IncludePerformanceTuneRowCpuGovernorBinding.bind(rowCpuGovernor);

            id = R.id.rowCpuMax;
            View rowCpuMax = ViewBindings.findChildViewById(rootView, id);
            if (rowCpuMax == null) {
                break missingId;
            }
            IncludePerformanceTuneRowCpuMaxMidBinding binding_rowCpuMax = IncludePerformanceTuneRowCpuMaxMidBinding.bind(rowCpuMax);

            id = R.id.rowCpuMin;
            View rowCpuMin = ViewBindings.findChildViewById(rootView, id);
            if (rowCpuMin == null) {
                break missingId;
            }
            IncludePerformanceTuneRowCpuMinMidBinding binding_rowCpuMin = IncludePerformanceTuneRowCpuMinMidBinding.bind(rowCpuMin);

            id = R.id.tvCpuTitle;
            // The title is looked up directly rather than through a nested binding, as it is a
            // plain TextView child.
            TextView tvCpuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCpuTitle == null) {
                break missingId;
            }

            return new IncludePerformanceTuneMidCpuCardBinding((LinearLayout) rootView,
                    binding_rowCpuCurrent, binding_rowCpuGovernor, binding_rowCpuMax,
                    binding_rowCpuMin, tvCpuTitle);
        }
        // Example: a layout lacking tvCpuTitle gets through the four row lookups, then id equals
        // R.id.tvCpuTitle and the message names it as package:id/tvCpuTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
