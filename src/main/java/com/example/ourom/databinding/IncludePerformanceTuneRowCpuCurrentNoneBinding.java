/*
 * Binds a row layout with a LinearLayout root and a single required tvValue TextView. inflate
 * creates the row and passes it to bind, which looks up tvValue beneath the root and either
 * returns the binding or throws a NullPointerException carrying the id's resource name.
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

public final class IncludePerformanceTuneRowCpuCurrentNoneBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Public and final, so callers read it directly; it is set once in the private constructor.
     */
    public final TextView tvValue;

    private IncludePerformanceTuneRowCpuCurrentNoneBinding(LinearLayout rootView,
            TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneRowCpuCurrentNoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneRowCpuCurrentNoneBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is set the row is added afterwards, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.include_performance_tune_row_cpu_current_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneRowCpuCurrentNoneBinding bind(View rootView) {
        int id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException unless the row's root is a LinearLayout.
        return new IncludePerformanceTuneRowCpuCurrentNoneBinding((LinearLayout) rootView, tvValue);
    }
}
