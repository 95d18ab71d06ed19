/*
 * Binds a display option row containing a radio button and two text views for refresh rate and
 * resolution. inflate builds the view and passes it to bind. bind treats the root itself as clRoot
 * and looks up only the three children by ID. It returns an instance when every lookup succeeds
 * and otherwise throws with the missing ID's name.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'item_screen_refresh_option.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ItemScreenRefreshOptionBinding implements ViewBinding {

    /**
     * Holds the same object as clRoot; both come from casting the view passed to bind.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clRoot;
    public final RadioButton rbOption;
    public final TextView tvRefreshRate;
    public final TextView tvResolution;

    private ItemScreenRefreshOptionBinding(
            ConstraintLayout rootView,
            ConstraintLayout clRoot,
            RadioButton rbOption,
            TextView tvRefreshRate,
            TextView tvResolution
    ) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rbOption = rbOption;
        this.tvRefreshRate = tvRefreshRate;
        this.tvResolution = tvResolution;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemScreenRefreshOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach; if attachToParent is true, the explicit addView attaches the
     * view and parent must not be null.
     */
    public static ItemScreenRefreshOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_screen_refresh_option, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemScreenRefreshOptionBinding bind(View view) {
        int id;
        missingId:
        {
            // The root is cast rather than looked up, because findChildViewById searches only the
            // root's children and would not match the root's own ID. A root that is not a
            // ConstraintLayout throws ClassCastException before any lookup runs.
            ConstraintLayout clRoot = (ConstraintLayout) view;

            // From here on, id tracks the current lookup so the throw reports the right child.
            // clRoot needs no such tracking because it cannot be null.
            id = R.id.rbOption;
            RadioButton rbOption = ViewBindings.findChildViewById(view, id);
            if (rbOption == null) {
                break missingId;
            }

            id = R.id.tvRefreshRate;
            TextView tvRefreshRate = ViewBindings.findChildViewById(view, id);
            if (tvRefreshRate == null) {
                break missingId;
            }

            id = R.id.tvResolution;
            TextView tvResolution = ViewBindings.findChildViewById(view, id);
            if (tvResolution == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView for getRoot and once as the public clRoot
            // field.
            return new ItemScreenRefreshOptionBinding(
                    (ConstraintLayout) view,
                    clRoot,
                    rbOption,
                    tvRefreshRate,
                    tvResolution
            );
        }

        // Only the three looked-up children can cause this; for example, a layout without
        // tvResolution reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
