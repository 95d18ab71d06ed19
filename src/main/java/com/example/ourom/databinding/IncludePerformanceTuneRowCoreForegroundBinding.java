/*
 * Binds a single row layout whose LinearLayout root contains one required TextView, tvValue.
 * inflate builds the row and passes it to bind, which throws a NullPointerException with the id's
 * resource name when that child is missing.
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

public final class IncludePerformanceTuneRowCoreForegroundBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by searching under the row's root, so other rows using the same id do not interfere.
     */
    public final TextView tvValue;

    private IncludePerformanceTuneRowCoreForegroundBinding(LinearLayout rootView, TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneRowCoreForegroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneRowCoreForegroundBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for it, while attaching
        // happens only through addView below.
        View root = inflater.inflate(R.layout.include_performance_tune_row_core_foreground, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneRowCoreForegroundBinding bind(View rootView) {
        int id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the row's root to be a LinearLayout.
        return new IncludePerformanceTuneRowCoreForegroundBinding((LinearLayout) rootView, tvValue);
    }
}
