/*
 * Binds a saved Wi‑Fi entry row with a visibility toggle image, a Wi‑Fi icon, a content
 * LinearLayout and text views for network name and password. inflate builds the view and then
 * calls bind. bind finds five children by ID and takes the root itself as rlParent. A missing
 * child makes bind throw with that child's name; otherwise it returns an instance holding all
 * references.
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

import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'item_wifi_password.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ItemWifiPasswordBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same object as rlParent, since both come from casting the view
     * passed to bind.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivVisible;
    public final ImageView ivWifi;
    public final LinearLayout llContent;
    /**
     * Despite its prefix, this field holds the ConstraintLayout root, not a looked-up child.
     */
    public final ConstraintLayout rlParent;
    public final TextView tvWifiName;
    public final TextView tvWifiPassword;

    private ItemWifiPasswordBinding(
            ConstraintLayout rootView,
            ImageView ivVisible,
            ImageView ivWifi,
            LinearLayout llContent,
            ConstraintLayout rlParent,
            TextView tvWifiName,
            TextView tvWifiPassword
    ) {
        this.rootView = rootView;
        this.ivVisible = ivVisible;
        this.ivWifi = ivWifi;
        this.llContent = llContent;
        this.rlParent = rlParent;
        this.tvWifiName = tvWifiName;
        this.tvWifiPassword = tvWifiPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemWifiPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens only through the explicit addView; the inflater is given false, so the
     * parent contributes only layout params.
     */
    public static ItemWifiPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_wifi_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemWifiPasswordBinding bind(View view) {
        int id;
        // The block collects the lookups so any of the five can break to one shared throw with id
        // naming the failed search.
        missingId:
        {
            // ivVisible comes first, so it is reported ahead of any other missing child.
            id = R.id.ivVisible;
            ImageView ivVisible = ViewBindings.findChildViewById(view, id);
            if (ivVisible == null) {
                break missingId;
            }

            id = R.id.ivWifi;
            ImageView ivWifi = ViewBindings.findChildViewById(view, id);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(view, id);
            if (llContent == null) {
                break missingId;
            }

            // Placed between lookups but does not change id, so a later failure still reports the
            // right child. The root is cast because the ID lookup searches only children. A
            // non-ConstraintLayout root throws ClassCastException here, after the first three
            // lookups have succeeded.
            ConstraintLayout rlParent = (ConstraintLayout) view;

            id = R.id.tvWifiName;
            TextView tvWifiName = ViewBindings.findChildViewById(view, id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.tvWifiPassword;
            TextView tvWifiPassword = ViewBindings.findChildViewById(view, id);
            if (tvWifiPassword == null) {
                break missingId;
            }

            // The root appears twice: first as rootView, then in the rlParent position.
            return new ItemWifiPasswordBinding(
                    (ConstraintLayout) view,
                    ivVisible,
                    ivWifi,
                    llContent,
                    rlParent,
                    tvWifiName,
                    tvWifiPassword
            );
        }

        // For example, if only tvWifiPassword is missing, the four earlier steps succeed and the
        // message names tvWifiPassword.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
