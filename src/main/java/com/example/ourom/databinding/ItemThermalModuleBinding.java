/*
 * Binds a thermal module row with arrow and radio images, a module path text view and a divider.
 * Both inflate overloads produce the view and then call bind. bind resolves all four children by
 * ID in sequence, and any missing child makes it throw with that child's resource name instead of
 * returning. The root must be a ConstraintLayout, because bind casts it when building the
 * instance.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'item_thermal_module.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ItemThermalModuleBinding implements ViewBinding {

    /**
     * Populated from the cast view in bind and handed out by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivArrow;
    public final ImageView ivRadio;
    public final TextView tvModulePath;
    /**
     * Typed as plain View, so any widget with the viewDivider ID satisfies the lookup.
     */
    public final View viewDivider;

    private ItemThermalModuleBinding(
            ConstraintLayout rootView,
            ImageView ivArrow,
            ImageView ivRadio,
            TextView tvModulePath,
            View viewDivider
    ) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivRadio = ivRadio;
        this.tvModulePath = tvModulePath;
        this.viewDivider = viewDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, which skips addView and so cannot hit the null
     * parent.
     */
    public static ItemThermalModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemThermalModuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent only controls the manual addView below; the inflater itself never
        // attaches, and the parent is still used for layout params.
        View view = inflater.inflate(R.layout.item_thermal_module, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemThermalModuleBinding bind(View view) {
        int id;
        // Each lookup writes its ID to id before searching. On a null result, the break leaves
        // that ID for the throw.
        missingId:
        {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(view, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivRadio;
            ImageView ivRadio = ViewBindings.findChildViewById(view, id);
            if (ivRadio == null) {
                break missingId;
            }

            id = R.id.tvModulePath;
            TextView tvModulePath = ViewBindings.findChildViewById(view, id);
            if (tvModulePath == null) {
                break missingId;
            }

            // The divider is the last lookup, so it is reported only when the other three children
            // exist.
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(view, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new ItemThermalModuleBinding(
                    (ConstraintLayout) view,
                    ivArrow,
                    ivRadio,
                    tvModulePath,
                    viewDivider
            );
        }

        // Reached only after a break. The message names the missing ID, for example viewDivider if
        // only the divider is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
