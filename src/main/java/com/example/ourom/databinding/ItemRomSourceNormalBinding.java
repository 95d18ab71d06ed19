/*
 * Binds a source list row to typed references for an external-link image, a round icon, a content
 * LinearLayout and two text views. The inflate overloads create the view hierarchy and then call
 * bind. bind checks five children in turn, leaving id set to the current one, and builds the
 * instance only after all five are found. A null result from any lookup ends the block early and
 * turns into an exception carrying that ID's resource name.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.RoundImageView;
import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'item_rom_source_normal.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ItemRomSourceNormalBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivExternalLink;
    public final RoundImageView ivIcon;
    public final LinearLayout llContent;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    private ItemRomSourceNormalBinding(
            ConstraintLayout rootView,
            ImageView ivExternalLink,
            RoundImageView ivIcon,
            LinearLayout llContent,
            TextView tvSubtitle,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivExternalLink = ivExternalLink;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for standalone inflation without a container.
     */
    public static ItemRomSourceNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRomSourceNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The add happens only in the branch
        // below, and that branch needs a non-null parent.
        View view = inflater.inflate(R.layout.item_rom_source_normal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemRomSourceNormalBinding bind(View view) {
        int id;
        // Labeled block, so each missing child can exit to one shared throw instead of repeating
        // it five times.
        missingId:
        {
            // The external-link image is checked first. If it is missing along with any later
            // child, it is the one reported.
            id = R.id.ivExternalLink;
            ImageView ivExternalLink = ViewBindings.findChildViewById(view, id);
            if (ivExternalLink == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            RoundImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llContent;
            // llContent is looked up by ID like the leaf views, so it must exist somewhere below
            // the root.
            LinearLayout llContent = ViewBindings.findChildViewById(view, id);
            if (llContent == null) {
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

            return new ItemRomSourceNormalBinding(
                    (ConstraintLayout) view,
                    ivExternalLink,
                    ivIcon,
                    llContent,
                    tvSubtitle,
                    tvTitle
            );
        }

        // Converts the numeric ID to its resource name so the message identifies which child was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
