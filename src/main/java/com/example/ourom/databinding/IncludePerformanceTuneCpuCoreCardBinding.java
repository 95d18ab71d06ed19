/*
 * Binds the include_performance_tune_cpu_core_card layout, whose LinearLayout root holds three
 * rows named Foreground, System and User. Each row is exposed through its own binding class.
 * inflate builds the layout and calls bind, which finds each row by id and wraps it via that
 * class's bind. The card binding is constructed only when all three rows are present. Otherwise
 * bind throws a NullPointerException naming the first id not found.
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
 * View binding class for include_performance_tune_cpu_core_card.xml
 */
public final class IncludePerformanceTuneCpuCoreCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This card binding exposes no TextView of its own; the three row bindings are its only
     * members besides the root.
     */
    @NonNull
    public final IncludePerformanceTuneRowCoreForegroundBinding rowCoreForeground;

    @NonNull
    public final IncludePerformanceTuneRowCoreSystemBinding rowCoreSystem;

    @NonNull
    public final IncludePerformanceTuneRowCoreUserBinding rowCoreUser;

    private IncludePerformanceTuneCpuCoreCardBinding(@NonNull LinearLayout rootView,
            @NonNull IncludePerformanceTuneRowCoreForegroundBinding rowCoreForeground,
            @NonNull IncludePerformanceTuneRowCoreSystemBinding rowCoreSystem,
            @NonNull IncludePerformanceTuneRowCoreUserBinding rowCoreUser) {
        this.rootView = rootView;
        this.rowCoreForeground = rowCoreForeground;
        this.rowCoreSystem = rowCoreSystem;
        this.rowCoreUser = rowCoreUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePerformanceTuneCpuCoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePerformanceTuneCpuCoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView does, so that bind always receives the layout
        // root.
        View root = inflater.inflate(R.layout.include_performance_tune_cpu_core_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePerformanceTuneCpuCoreCardBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup skips the return and lands on the exception after the
        // block.
        missingId: {
        id = R.id.rowCoreForeground;
        View rowCoreForeground = ViewBindings.findChildViewById(rootView, id);
        if (rowCoreForeground == null) {
            break missingId;
        }
        // Wraps the found row view immediately. The order Foreground, System, User decides which
        // id is reported if several rows are missing.
        IncludePerformanceTuneRowCoreForegroundBinding binding_rowCoreForeground = IncludePerformanceTuneRowCoreForegroundBinding.bind(rowCoreForeground);

        id = R.id.rowCoreSystem;
        View rowCoreSystem = ViewBindings.findChildViewById(rootView, id);
        if (rowCoreSystem == null) {
            break missingId;
        }
        IncludePerformanceTuneRowCoreSystemBinding binding_rowCoreSystem = IncludePerformanceTuneRowCoreSystemBinding.bind(rowCoreSystem);

        id = R.id.rowCoreUser;
        View rowCoreUser = ViewBindings.findChildViewById(rootView, id);
        if (rowCoreUser == null) {
            break missingId;
        }
        IncludePerformanceTuneRowCoreUserBinding binding_rowCoreUser = IncludePerformanceTuneRowCoreUserBinding.bind(rowCoreUser);

        // The root is cast to LinearLayout; a different root type would fail here with
        // ClassCastException.
        return new IncludePerformanceTuneCpuCoreCardBinding((LinearLayout) rootView, binding_rowCoreForeground, binding_rowCoreSystem, binding_rowCoreUser);
        }

        // Resolves the id held at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
