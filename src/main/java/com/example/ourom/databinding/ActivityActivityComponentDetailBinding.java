/*
 * Binds the views of the activity_activity_component_detail layout to typed fields, giving callers
 * direct access to the search bar, list, progress bar and top bar. inflate builds the layout
 * unattached, adds it to a parent only on request and passes it to bind. bind resolves each of
 * twelve required child IDs in turn and either returns the binding or throws, naming the first
 * missing ID.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.RoundImageView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Created only through bind, so each of the 12 public fields is non-null. The root itself is kept
 * private and returned by getRoot.
 */
public final class ActivityActivityComponentDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clSearchBar;

    @NonNull
    public final ConstraintLayout clTopBar;

    /**
     * etSearch is the only editable field here, and ivAppIcon uses the custom RoundImageView class
     * rather than a plain ImageView.
     */
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RoundImageView ivAppIcon;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final NavigationHeightView navigationBar;

    /**
     * progressBar and recyclerView are resolved like every other child, so a layout missing either
     * one makes bind throw.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StartusBarHeightView statusBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor. The argument order must line up with the call at the end of bind,
     * because the three ConstraintLayout parameters in a row would swap without any compile error.
     */
    private ActivityActivityComponentDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearchBar,
            @NonNull ConstraintLayout clTopBar, @NonNull EditText etSearch,
            @NonNull RoundImageView ivAppIcon, @NonNull ImageButton ivBack,
            @NonNull ImageView ivSearch, @NonNull NavigationHeightView navigationBar,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull StartusBarHeightView statusBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clSearchBar = clSearchBar;
        this.clTopBar = clTopBar;
        this.etSearch = etSearch;
        this.ivAppIcon = ivAppIcon;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.navigationBar = navigationBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivityComponentDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new layout is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivityComponentDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself. With true it
        // would return the parent, and bind would look in the wrong place.
        View root = inflater.inflate(R.layout.activity_activity_component_detail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivityComponentDetailBinding bind(@NonNull View rootView) {
        // Tracks the ID being checked so the throw below can name it.
        int id;
        // A failed lookup breaks out of this block, bypassing the return.
        missingId: {
            id = R.id.clContent;
            // A null result means no view under rootView has this ID. A view with the ID but the
            // wrong class throws ClassCastException here instead.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.clSearchBar;
            ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (clSearchBar == null) {
                break missingId;
            }

            id = R.id.clTopBar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivAppIcon;
            RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.navigationBar;
            NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Last lookup. Checks run in field order, so if etSearch and tvTitle are both missing,
            // the message names etSearch.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast requires the layout root to
            // be a ConstraintLayout.
            return new ActivityActivityComponentDetailBinding((ConstraintLayout) rootView, clContent,
                    clSearchBar, clTopBar, etSearch, ivAppIcon, ivBack, ivSearch, navigationBar,
                    progressBar, recyclerView, statusBar, tvTitle);
        }
        // getResourceName gives the package:type/entry name, for example package:id/recyclerView,
        // which is easier to trace than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
