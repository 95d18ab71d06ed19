/*
 * Binds the activity_process_manager layout, giving typed references to its top bar, search bar,
 * filter bar, list, progress indicator and text views. Both inflate overloads inflate that layout
 * and pass the result to bind, which looks up fifteen required views by id under the root and
 * stores them, with the root, in an instance whose fields are all final. There are no included
 * sub-bindings here, so every field is a plain view. A missing view stops bind with a
 * NullPointerException naming its id, so no instance is ever created with a null field.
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
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

public final class ActivityProcessManagerBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot; it is the object passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFilterBar;

    @NonNull
    public final ConstraintLayout clSearchBar;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageButton ivBack;

    /**
     * ivCloseSearch and ivSearchIcon are ImageViews, while ivSearch and ivBack are ImageButtons;
     * each type must match the class used in the layout, or its assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ImageView ivCloseSearch;

    @NonNull
    public final ImageButton ivSearch;

    @NonNull
    public final ImageView ivSearchIcon;

    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stored as found; nothing here sets an adapter or layout manager, so the code using this
     * binding has to configure the list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StartusBarHeightView statusBar;

    @NonNull
    public final TextView tvFilterType;

    @NonNull
    public final TextView tvSortType;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every argument has passed its null check, so the constructor
     * copies references without checking them.
     */
    private ActivityProcessManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFilterBar, @NonNull ConstraintLayout clSearchBar,
            @NonNull ConstraintLayout clTopBar, @NonNull EditText etSearch,
            @NonNull ImageButton ivBack, @NonNull ImageView ivCloseSearch,
            @NonNull ImageButton ivSearch, @NonNull ImageView ivSearchIcon,
            @NonNull NavigationHeightView navigationBar, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull StartusBarHeightView statusBar,
            @NonNull TextView tvFilterType, @NonNull TextView tvSortType,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clFilterBar = clFilterBar;
        this.clSearchBar = clSearchBar;
        this.clTopBar = clTopBar;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivCloseSearch = ivCloseSearch;
        this.ivSearch = ivSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.navigationBar = navigationBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tvFilterType = tvFilterType;
        this.tvSortType = tvSortType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProcessManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent requires attachToParent to be false, and this overload guarantees that.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProcessManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the returned view is the layout root that bind
        // needs; a given parent still supplies its layout params.
        View root = inflater.inflate(R.layout.activity_process_manager, parent, false);
        // Attaching needs a non-null parent; true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree already inflated from this layout. rootView must be a ConstraintLayout,
     * or the cast at the end throws a ClassCastException even though all lookups passed.
     */
    @NonNull
    public static ActivityProcessManagerBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // The order of these checks decides which id is reported: with both etSearch and
            // tvSortType absent, only etSearch is named.
            id = R.id.clFilterBar;
            ConstraintLayout clFilterBar = ViewBindings.findChildViewById(rootView, id);
            if (clFilterBar == null) {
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

            id = R.id.ivBack;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCloseSearch;
            ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageButton ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivSearchIcon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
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

            id = R.id.tvFilterType;
            TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterType == null) {
                break missingId;
            }

            id = R.id.tvSortType;
            TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
            if (tvSortType == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups have returned non-null views.
            return new ActivityProcessManagerBinding((ConstraintLayout) rootView, clFilterBar,
                    clSearchBar, clTopBar, etSearch, ivBack, ivCloseSearch, ivSearch, ivSearchIcon,
                    navigationBar, progressBar, recyclerView, statusBar, tvFilterType, tvSortType,
                    tvTitle);
        }
        // id holds the value from its last assignment, the one whose lookup returned null; the
        // resulting name ends in, for example, id/progressBar, naming the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
