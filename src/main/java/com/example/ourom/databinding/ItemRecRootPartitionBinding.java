/*
 * Wraps a partition row layout so callers reach its label and path text views through typed fields
 * instead of repeated ID lookups. Both inflate overloads funnel into bind, which searches for each
 * required child and either returns a filled instance or throws an exception naming the first ID
 * it failed to find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'item_rec_root_partition.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ItemRecRootPartitionBinding implements ViewBinding {

    /**
     * Root of the layout, exposed through getRoot. bind fills it by casting the passed view, so a
     * root that is not a ConstraintLayout fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView tvPartitionLabel;
    public final TextView tvPartitionPath;

    private ItemRecRootPartitionBinding(
            ConstraintLayout rootView,
            TextView tvPartitionLabel,
            TextView tvPartitionPath
    ) {
        this.rootView = rootView;
        this.tvPartitionLabel = tvPartitionLabel;
        this.tvPartitionPath = tvPartitionPath;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root receives no layout params from a container and is attached nowhere.
     */
    public static ItemRecRootPartitionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecRootPartitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the parent only supplies layout params and the
        // addView below does the attaching. With attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.item_rec_root_partition, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemRecRootPartitionBinding bind(View view) {
        int id;
        // A failed lookup breaks to the throw below while id still holds the ID that was just
        // searched.
        missingId:
        {
            id = R.id.tvPartitionLabel;
            TextView tvPartitionLabel = ViewBindings.findChildViewById(view, id);
            if (tvPartitionLabel == null) {
                break missingId;
            }

            id = R.id.tvPartitionPath;
            TextView tvPartitionPath = ViewBindings.findChildViewById(view, id);
            if (tvPartitionPath == null) {
                break missingId;
            }

            return new ItemRecRootPartitionBinding(
                    (ConstraintLayout) view,
                    tvPartitionLabel,
                    tvPartitionPath
            );
        }

        // For example, if the label is found but the path is not, id still equals
        // R.id.tvPartitionPath and the message shows that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
