/*
 * Binds a source card layout to typed references for its round icon, title and subtitle. inflate
 * creates the view and then defers to bind. bind looks up the children in a fixed order and
 * returns an instance only when all three are present; otherwise it throws an exception that names
 * the missing one.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.RoundImageView;
import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'item_rom_source_card.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ItemRomSourceCardBinding implements ViewBinding {

    /**
     * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final RoundImageView ivIcon;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    private ItemRomSourceCardBinding(
            ConstraintLayout rootView,
            RoundImageView ivIcon,
            TextView tvSubtitle,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the null parent is never touched by addView.
     */
    public static ItemRomSourceCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRomSourceCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so passing attachToParent as true with
        // a null parent fails there.
        View view = inflater.inflate(R.layout.item_rom_source_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemRomSourceCardBinding bind(View view) {
        int id;
        // Lookups run icon, subtitle, title. That order only decides which ID is reported when
        // several are missing. For example, if both the icon and the title are absent, ivIcon is
        // the one named.
        missingId:
        {
            id = R.id.ivIcon;
            RoundImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemRomSourceCardBinding(
                    (ConstraintLayout) view,
                    ivIcon,
                    tvSubtitle,
                    tvTitle
            );
        }

        // Reached only through a break, so id always equals the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
