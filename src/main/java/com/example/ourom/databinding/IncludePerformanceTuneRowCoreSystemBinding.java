/*
 * Wraps a row layout with a LinearLayout root and a single required tvValue TextView. Both inflate
 * overloads end in bind, which looks up tvValue beneath the root and either returns the binding or
 * throws a NullPointerException naming the missing id.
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

public final class IncludePerformanceTuneRowCoreSystemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvValue;

    private IncludePerformanceTuneRowCoreSystemBinding(LinearLayout rootView, TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneRowCoreSystemBinding inflate(LayoutInflater inflater) {
        // Without a parent nothing is attached and the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneRowCoreSystemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.include_performance_tune_row_core_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneRowCoreSystemBinding bind(View rootView) {
        int id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            // getResourceName turns the numeric id into a readable form such as package:id/tvValue
            // for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludePerformanceTuneRowCoreSystemBinding((LinearLayout) rootView, tvValue);
    }
}
