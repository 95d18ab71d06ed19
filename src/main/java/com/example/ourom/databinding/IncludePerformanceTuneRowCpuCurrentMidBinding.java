/*
 * Wraps a row layout with a LinearLayout root and one required tvValue TextView; the mid CPU card
 * binds its rowCpuCurrent child with this class. Both inflate and the card route the row's root
 * view into bind, which returns the binding or throws a NullPointerException naming the missing
 * id.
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

public final class IncludePerformanceTuneRowCpuCurrentMidBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Reached from the card as rowCpuCurrent.tvValue.
     */
    public final TextView tvValue;

    private IncludePerformanceTuneRowCpuCurrentMidBinding(LinearLayout rootView, TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneRowCpuCurrentMidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneRowCpuCurrentMidBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, as addView is called on it.
        View root = inflater.inflate(R.layout.include_performance_tune_row_cpu_current_mid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneRowCpuCurrentMidBinding bind(View rootView) {
        int id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            // Within the card's bind this exception propagates out, so the card is not built
            // either.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludePerformanceTuneRowCpuCurrentMidBinding((LinearLayout) rootView, tvValue);
    }
}
