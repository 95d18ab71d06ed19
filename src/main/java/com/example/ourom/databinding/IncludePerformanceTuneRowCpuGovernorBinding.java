/*
 * Binds a row layout with a LinearLayout root and one required tvValue TextView; both the little
 * and the mid CPU card bind their rowCpuGovernor child with this class. The row's root view
 * reaches bind through inflate or through either card, and bind returns the binding or throws a
 * NullPointerException naming the missing id.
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

public final class IncludePerformanceTuneRowCpuGovernorBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Cards reach it as rowCpuGovernor.tvValue.
     */
    public final TextView tvValue;

    private IncludePerformanceTuneRowCpuGovernorBinding(LinearLayout rootView, TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneRowCpuGovernorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneRowCpuGovernorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.include_performance_tune_row_cpu_governor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneRowCpuGovernorBinding bind(View rootView) {
        int id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Returned only once tvValue is found; the root must be a LinearLayout for the cast.
        return new IncludePerformanceTuneRowCpuGovernorBinding((LinearLayout) rootView, tvValue);
    }
}
