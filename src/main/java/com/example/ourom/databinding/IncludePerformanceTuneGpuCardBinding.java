/*
 * Binds the include_performance_tune_gpu_card layout: a LinearLayout root holding four rows named
 * Current, Governor, Max and Min, each reached through its own binding class. The public inflate
 * methods create the layout and delegate to bind. bind locates each row by id, wraps it with that
 * row class's bind, and then calls the private constructor. The first row not found stops binding
 * with a NullPointerException carrying that row's resource name.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * View binding class for include_performance_tune_gpu_card.xml
 */
public final class IncludePerformanceTuneGpuCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field is a row binding; callers read the row's inner views through it.
     */
    @NonNull
    public final IncludePerformanceTuneRowGpuCurrentBinding rowGpuCurrent;

    @NonNull
    public final IncludePerformanceTuneRowGpuGovernorBinding rowGpuGovernor;

    @NonNull
    public final IncludePerformanceTuneRowGpuMaxBinding rowGpuMax;

    @NonNull
    public final IncludePerformanceTuneRowGpuMinBinding rowGpuMin;

    /**
     * Reached only from bind, so every argument has already been checked for null.
     */
    private IncludePerformanceTuneGpuCardBinding(@NonNull LinearLayout rootView,
            @NonNull IncludePerformanceTuneRowGpuCurrentBinding rowGpuCurrent,
            @NonNull IncludePerformanceTuneRowGpuGovernorBinding rowGpuGovernor,
            @NonNull IncludePerformanceTuneRowGpuMaxBinding rowGpuMax,
            @NonNull IncludePerformanceTuneRowGpuMinBinding rowGpuMin) {
        this.rootView = rootView;
        this.rowGpuCurrent = rowGpuCurrent;
        this.rowGpuGovernor = rowGpuGovernor;
        this.rowGpuMax = rowGpuMax;
        this.rowGpuMin = rowGpuMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePerformanceTuneGpuCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePerformanceTuneGpuCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root; attaching happens
        // below.
        View root = inflater.inflate(R.layout.include_performance_tune_gpu_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, or this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePerformanceTuneGpuCardBinding bind(@NonNull View rootView) {
        // Holds the id being searched so the message after the block can name it.
        int id;
        // Any break inside this block skips the return and reaches the throw.
        missingId: {
        id = R.id.rowGpuCurrent;
        View rowGpuCurrent = ViewBindings.findChildViewById(rootView, id);
        if (rowGpuCurrent == null) {
            break missingId;
        }
        IncludePerformanceTuneRowGpuCurrentBinding binding_rowGpuCurrent = IncludePerformanceTuneRowGpuCurrentBinding.bind(rowGpuCurrent);

        id = R.id.rowGpuGovernor;
        View rowGpuGovernor = ViewBindings.findChildViewById(rootView, id);
        if (rowGpuGovernor == null) {
            break missingId;
        }
        IncludePerformanceTuneRowGpuGovernorBinding binding_rowGpuGovernor = IncludePerformanceTuneRowGpuGovernorBinding.bind(rowGpuGovernor);

        // For example, if rowGpuMax were absent, Current and Governor would already be wrapped. id
        // would equal R.id.rowGpuMax at the break, and the message would end with that row's name.
        id = R.id.rowGpuMax;
        View rowGpuMax = ViewBindings.findChildViewById(rootView, id);
        if (rowGpuMax == null) {
            break missingId;
        }
        IncludePerformanceTuneRowGpuMaxBinding binding_rowGpuMax = IncludePerformanceTuneRowGpuMaxBinding.bind(rowGpuMax);

        id = R.id.rowGpuMin;
        View rowGpuMin = ViewBindings.findChildViewById(rootView, id);
        if (rowGpuMin == null) {
            break missingId;
        }
        IncludePerformanceTuneRowGpuMinBinding binding_rowGpuMin = IncludePerformanceTuneRowGpuMinBinding.bind(rowGpuMin);

        // The cast requires a LinearLayout root.
        return new IncludePerformanceTuneGpuCardBinding((LinearLayout) rootView, binding_rowGpuCurrent, binding_rowGpuGovernor, binding_rowGpuMax, binding_rowGpuMin);
        }

        // Turns the numeric id into its package:type/entry name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
