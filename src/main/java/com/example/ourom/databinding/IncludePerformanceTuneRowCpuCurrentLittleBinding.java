/*
 * Binds a row layout whose LinearLayout root contains one required TextView, tvValue; the little
 * CPU card binds its rowCpuCurrent child with this class. Rows reach bind either through inflate
 * or through the card's bind, which passes the row's view straight in.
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

public final class IncludePerformanceTuneRowCpuCurrentLittleBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The card reaches this view as rowCpuCurrent.tvValue.
     */
    public final TextView tvValue;

    private IncludePerformanceTuneRowCpuCurrentLittleBinding(LinearLayout rootView,
            TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneRowCpuCurrentLittleBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneRowCpuCurrentLittleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only if asked, which then requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.include_performance_tune_row_cpu_current_little, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneRowCpuCurrentLittleBinding bind(View rootView) {
        int id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        // A missing tvValue also aborts the enclosing card's bind, since that call sits inside it.
        if (tvValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludePerformanceTuneRowCpuCurrentLittleBinding((LinearLayout) rootView,
                tvValue);
    }
}
