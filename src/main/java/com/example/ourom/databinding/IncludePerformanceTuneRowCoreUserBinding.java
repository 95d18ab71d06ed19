/*
 * Holds the LinearLayout root of a one-value row and its required tvValue TextView. inflate
 * creates the row, optionally adds it to a parent, and hands it to bind, which fails with a
 * NullPointerException naming tvValue if that child is absent.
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

public final class IncludePerformanceTuneRowCoreUserBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Resolved only within this row's root, so repeated tvValue ids across rows stay separate.
     */
    public final TextView tvValue;

    private IncludePerformanceTuneRowCoreUserBinding(LinearLayout rootView, TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneRowCoreUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneRowCoreUserBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; that step is done below only when attachToParent is set,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.include_performance_tune_row_core_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneRowCoreUserBinding bind(View rootView) {
        int id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails if the root is not a LinearLayout.
        return new IncludePerformanceTuneRowCoreUserBinding((LinearLayout) rootView, tvValue);
    }
}
