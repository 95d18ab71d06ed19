/*
 * Binds the activity_img_pack_task layout: it inflates it or accepts an already-inflated root,
 * finds twenty-four descendant views by id, and exposes them as final typed fields beside the root
 * ConstraintLayout. The two inflate overloads funnel into bind, which is the only caller of the
 * private constructor. bind checks each id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a binding either holds every view or is never created.
 * The class only looks views up; it sets no listeners, adapters or text, so all of that falls to
 * the code that holds the binding.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * As a ViewBinding, any holder written against that interface can take this class and call getRoot
 * to obtain the view to display.
 */
public final class ActivityImgPackTaskBinding implements ViewBinding {

    /**
     * The root passed to bind after its unchecked cast, returned as is by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clOutputDir;

    @NonNull
    public final ConstraintLayout clPackFormat;

    @NonNull
    public final ConstraintLayout clPartitionRw;

    @NonNull
    public final ConstraintLayout clStartAll;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageView ivOutputDirChevron;

    @NonNull
    public final ImageView ivOutputDirIcon;

    @NonNull
    public final ImageView ivPackFormatChevron;

    @NonNull
    public final ImageView ivPackFormatIcon;

    @NonNull
    public final ImageView ivPartitionRwChevron;

    @NonNull
    public final ImageView ivPartitionRwIcon;

    /**
     * Typed as LinearLayout; if the layout changed this element's class, the assignment in bind
     * would fail with ClassCastException instead of returning null.
     */
    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is attached here, so the
     * caller must set both before items can appear.
     */
    @NonNull
    public final RecyclerView rvTaskList;

    @NonNull
    public final StartusBarHeightView statusBar;

    @NonNull
    public final TextView tvOutputDirPath;

    @NonNull
    public final TextView tvPackFormatValue;

    @NonNull
    public final TextView tvPartitionRwValue;

    @NonNull
    public final TextView tvStartAll;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalCount;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Reached only from bind, after every lookup has returned non-null. Many neighbouring
     * parameters share a type (six ImageViews, seven TextViews), so the compiler cannot catch a
     * swapped pair; keep this order identical to the argument list in bind.
     */
    private ActivityImgPackTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clOutputDir, @NonNull ConstraintLayout clPackFormat,
            @NonNull ConstraintLayout clPartitionRw, @NonNull ConstraintLayout clStartAll,
            @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ivBack,
            @NonNull ImageView ivOutputDirChevron, @NonNull ImageView ivOutputDirIcon,
            @NonNull ImageView ivPackFormatChevron, @NonNull ImageView ivPackFormatIcon,
            @NonNull ImageView ivPartitionRwChevron, @NonNull ImageView ivPartitionRwIcon,
            @NonNull LinearLayout llEmpty, @NonNull NavigationHeightView navigationBar,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTaskList,
            @NonNull StartusBarHeightView statusBar, @NonNull TextView tvOutputDirPath,
            @NonNull TextView tvPackFormatValue, @NonNull TextView tvPartitionRwValue,
            @NonNull TextView tvStartAll, @NonNull TextView tvTitle, @NonNull TextView tvTotalCount,
            @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.clOutputDir = clOutputDir;
        this.clPackFormat = clPackFormat;
        this.clPartitionRw = clPartitionRw;
        this.clStartAll = clStartAll;
        this.clTopBar = clTopBar;
        this.ivBack = ivBack;
        this.ivOutputDirChevron = ivOutputDirChevron;
        this.ivOutputDirIcon = ivOutputDirIcon;
        this.ivPackFormatChevron = ivPackFormatChevron;
        this.ivPackFormatIcon = ivPackFormatIcon;
        this.ivPartitionRwChevron = ivPartitionRwChevron;
        this.ivPartitionRwIcon = ivPartitionRwIcon;
        this.llEmpty = llEmpty;
        this.navigationBar = navigationBar;
        this.nestedScrollView = nestedScrollView;
        this.rvTaskList = rvTaskList;
        this.statusBar = statusBar;
        this.tvOutputDirPath = tvOutputDirPath;
        this.tvPackFormatValue = tvPackFormatValue;
        this.tvPartitionRwValue = tvPartitionRwValue;
        this.tvStartAll = tvStartAll;
        this.tvTitle = tvTitle;
        this.tvTotalCount = tvTotalCount;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the result is meant for callers that install
     * getRoot themselves, such as through setContentView.
     */
    @NonNull
    public static ActivityImgPackTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImgPackTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The call therefore returns the layout
        // root instead of the parent, which bind needs for its cast, while the parent still
        // supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_img_pack_task, parent, false);
        // Attachment happens only on request, as a plain addView once inflation is complete.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImgPackTaskBinding bind(@NonNull View rootView) {
        // Kept outside the block so that its last value survives a break and identifies the failed
        // lookup.
        int id;
        // The labeled block gives every failed check one shared exit: a break skips the remaining
        // lookups and the return, landing on the exception code after the block.
        missingId: {
            id = R.id.clOutputDir;
            // The lookup covers the root's descendants, not the root itself, and yields null for
            // an absent id; that null is the only case that takes the break.
            ConstraintLayout clOutputDir = ViewBindings.findChildViewById(rootView, id);
            if (clOutputDir == null) {
                break missingId;
            }

            id = R.id.clPackFormat;
            ConstraintLayout clPackFormat = ViewBindings.findChildViewById(rootView, id);
            if (clPackFormat == null) {
                break missingId;
            }

            id = R.id.clPartitionRw;
            ConstraintLayout clPartitionRw = ViewBindings.findChildViewById(rootView, id);
            if (clPartitionRw == null) {
                break missingId;
            }

            id = R.id.clStartAll;
            ConstraintLayout clStartAll = ViewBindings.findChildViewById(rootView, id);
            if (clStartAll == null) {
                break missingId;
            }

            id = R.id.clTopBar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivOutputDirChevron;
            ImageView ivOutputDirChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivOutputDirChevron == null) {
                break missingId;
            }

            id = R.id.ivOutputDirIcon;
            ImageView ivOutputDirIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOutputDirIcon == null) {
                break missingId;
            }

            id = R.id.ivPackFormatChevron;
            ImageView ivPackFormatChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivPackFormatChevron == null) {
                break missingId;
            }

            id = R.id.ivPackFormatIcon;
            ImageView ivPackFormatIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPackFormatIcon == null) {
                break missingId;
            }

            id = R.id.ivPartitionRwChevron;
            ImageView ivPartitionRwChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivPartitionRwChevron == null) {
                break missingId;
            }

            id = R.id.ivPartitionRwIcon;
            ImageView ivPartitionRwIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPartitionRwIcon == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.navigationBar;
            NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rvTaskList;
            // A RecyclerView nested under this root is found like any other child; its own item
            // views are not searched, because they are not inflated until an adapter binds them.
            RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
            if (rvTaskList == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tvOutputDirPath;
            TextView tvOutputDirPath = ViewBindings.findChildViewById(rootView, id);
            if (tvOutputDirPath == null) {
                break missingId;
            }

            id = R.id.tvPackFormatValue;
            TextView tvPackFormatValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPackFormatValue == null) {
                break missingId;
            }

            id = R.id.tvPartitionRwValue;
            TextView tvPartitionRwValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPartitionRwValue == null) {
                break missingId;
            }

            id = R.id.tvStartAll;
            TextView tvStartAll = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAll == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalCount;
            TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCount == null) {
                break missingId;
            }

            // This is the final check. Since lookups stop at the first null, a layout missing both
            // tvTitle and tvTotalTime reports tvTitle, which comes earlier in the order.
            id = R.id.tvTotalTime;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout without a check. A non-ViewGroup root never gets
            // this far, because the first lookup fails, but another ViewGroup containing every id
            // throws ClassCastException here.
            return new ActivityImgPackTaskBinding((ConstraintLayout) rootView, clOutputDir,
                    clPackFormat, clPartitionRw, clStartAll, clTopBar, ivBack, ivOutputDirChevron,
                    ivOutputDirIcon, ivPackFormatChevron, ivPackFormatIcon, ivPartitionRwChevron,
                    ivPartitionRwIcon, llEmpty, navigationBar, nestedScrollView, rvTaskList,
                    statusBar, tvOutputDirPath, tvPackFormatValue, tvPartitionRwValue, tvStartAll,
                    tvTitle, tvTotalCount, tvTotalTime);
        }
        // Converts the id left from the failed lookup into its package:id/entry resource name so
        // the error message can name the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the first missing name only. Fixing that view and binding again
        // may expose the next missing one in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
