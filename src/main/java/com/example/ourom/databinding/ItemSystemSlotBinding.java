/*
 * Binds a system slot row with an edit button, two round images and three text views for slot
 * name, number and status. Calling inflate creates the view and then bind. bind takes the root
 * itself as clParent and then finds six children by ID, one after another. The first child that is
 * absent stops the search and triggers an exception naming it. When none is absent, the result
 * holds all seven references together with the root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.RoundImageView;
import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'item_system_slot.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ItemSystemSlotBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same object as clParent, since bind casts the passed view
     * once for each.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clParent;
    public final ImageButton ivEdit;
    public final RoundImageView ivSlotImage;
    public final RoundImageView ivSlotStatus;
    public final TextView tvSlotName;
    public final TextView tvSlotNumber;
    public final TextView tvSlotStatus;

    private ItemSystemSlotBinding(
            ConstraintLayout rootView,
            ConstraintLayout clParent,
            ImageButton ivEdit,
            RoundImageView ivSlotImage,
            RoundImageView ivSlotStatus,
            TextView tvSlotName,
            TextView tvSlotNumber,
            TextView tvSlotStatus
    ) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivEdit = ivEdit;
        this.ivSlotImage = ivSlotImage;
        this.ivSlotStatus = ivSlotStatus;
        this.tvSlotName = tvSlotName;
        this.tvSlotNumber = tvSlotNumber;
        this.tvSlotStatus = tvSlotStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the row is inflated standalone with no container layout params.
     */
    public static ItemSystemSlotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSystemSlotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The addView branch is the only attach path,
        // and it dereferences parent.
        View view = inflater.inflate(R.layout.item_system_slot, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSystemSlotBinding bind(View view) {
        int id;
        // Six lookups share this block. Each one assigns id first, so a break leaves the exact
        // failing ID for the message.
        missingId:
        {
            // Cast directly rather than searched for, because the ID lookup helper checks only
            // children and would not find the root.
            ConstraintLayout clParent = (ConstraintLayout) view;

            id = R.id.ivEdit;
            ImageButton ivEdit = ViewBindings.findChildViewById(view, id);
            if (ivEdit == null) {
                break missingId;
            }

            // ivSlotImage and ivSlotStatus are both RoundImageView from the shared view package;
            // the lookup's generic return type is inferred from the declared variable.
            id = R.id.ivSlotImage;
            RoundImageView ivSlotImage = ViewBindings.findChildViewById(view, id);
            if (ivSlotImage == null) {
                break missingId;
            }

            id = R.id.ivSlotStatus;
            RoundImageView ivSlotStatus = ViewBindings.findChildViewById(view, id);
            if (ivSlotStatus == null) {
                break missingId;
            }

            id = R.id.tvSlotName;
            TextView tvSlotName = ViewBindings.findChildViewById(view, id);
            if (tvSlotName == null) {
                break missingId;
            }

            id = R.id.tvSlotNumber;
            TextView tvSlotNumber = ViewBindings.findChildViewById(view, id);
            if (tvSlotNumber == null) {
                break missingId;
            }

            id = R.id.tvSlotStatus;
            TextView tvSlotStatus = ViewBindings.findChildViewById(view, id);
            if (tvSlotStatus == null) {
                break missingId;
            }

            // The first two arguments are the same view, once as rootView and once as clParent.
            return new ItemSystemSlotBinding(
                    (ConstraintLayout) view,
                    clParent,
                    ivEdit,
                    ivSlotImage,
                    ivSlotStatus,
                    tvSlotName,
                    tvSlotNumber,
                    tvSlotStatus
            );
        }

        // For example, if only tvSlotNumber and tvSlotStatus are absent, the message names
        // tvSlotNumber because it is searched first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
