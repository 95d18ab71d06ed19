/*
 * Binds a card layout with a LinearLayout root holding three nested rows and no title view.
 * inflate builds the view and forwards it to bind, which finds each row under the root and binds
 * it through that row's own binding. Only then does it build this object; the first absent row
 * stops the process with a NullPointerException naming its id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class IncludePerformanceTunePowerCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each row field is a nested binding, so its inner views are reached through it rather than
     * through this card.
     */
    public final IncludePerformanceTuneRowPowerDefaultBinding rowPowerDefault;

    public final IncludePerformanceTuneRowPowerMaxBinding rowPowerMax;

    public final IncludePerformanceTuneRowPowerMinBinding rowPowerMin;

    private IncludePerformanceTunePowerCardBinding(LinearLayout rootView,
            IncludePerformanceTuneRowPowerDefaultBinding rowPowerDefault,
            IncludePerformanceTuneRowPowerMaxBinding rowPowerMax,
            IncludePerformanceTuneRowPowerMinBinding rowPowerMin) {
        this.rootView = rootView;
        this.rowPowerDefault = rowPowerDefault;
        this.rowPowerMax = rowPowerMax;
        this.rowPowerMin = rowPowerMin;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTunePowerCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTunePowerCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the card root; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.include_performance_tune_power_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTunePowerCardBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Every missing row breaks here to the shared error path, with id left at that row's
        // resource id.
        missingId: {
            id = R.id.rowPowerDefault;
            View rowPowerDefault = ViewBindings.findChildViewById(rootView, id);
            if (rowPowerDefault == null) {
                break missingId;
            }
            // The nested bind can itself throw if this row lacks its own required child.
            IncludePerformanceTuneRowPowerDefaultBinding binding_rowPowerDefault = IncludePerformanceTuneRowPowerDefaultBinding.bind(rowPowerDefault);

            id = R.id.rowPowerMax;
            View rowPowerMax = ViewBindings.findChildViewById(rootView, id);
            if (rowPowerMax == null) {
                break missingId;
            }
            IncludePerformanceTuneRowPowerMaxBinding binding_rowPowerMax = IncludePerformanceTuneRowPowerMaxBinding.bind(rowPowerMax);

            id = R.id.rowPowerMin;
            View rowPowerMin = ViewBindings.findChildViewById(rootView, id);
            if (rowPowerMin == null) {
                break missingId;
            }
            IncludePerformanceTuneRowPowerMinBinding binding_rowPowerMin = IncludePerformanceTuneRowPowerMinBinding.bind(rowPowerMin);

            // Reached only when all three rows were found; the cast needs the layout root to be a
            // LinearLayout.
            return new IncludePerformanceTunePowerCardBinding((LinearLayout) rootView,
                    binding_rowPowerDefault, binding_rowPowerMax, binding_rowPowerMin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
