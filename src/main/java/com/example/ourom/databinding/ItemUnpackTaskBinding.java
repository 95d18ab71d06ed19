/*
 * Binds an unpack task row: an icon, a name row, a progress row with a ProgressBar, and text views
 * for image format, file name, path, progress and status. inflate creates the view and then calls
 * bind, which resolves nine children by ID in a fixed order. bind returns a populated instance
 * only when all nine are found. Otherwise it throws with the resource name of the first one
 * missing. Callers then update progress and text through the public fields rather than searching
 * the hierarchy again.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'item_unpack_task.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ItemUnpackTaskBinding implements ViewBinding {

    /**
     * Returned by getRoot; it comes from casting the view given to bind, which is separate from
     * the nested clProgressRow.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by ID below the root, unlike rootView, which is the root itself.
     */
    public final ConstraintLayout clProgressRow;
    public final ImageView ivTaskIcon;
    public final LinearLayout llTaskNameRow;
    /**
     * The one ProgressBar in the binding; bind requires it to exist under the R.id.progressBar ID.
     */
    public final ProgressBar progressBar;
    public final TextView tvImgFormat;
    public final TextView tvTaskFileName;
    public final TextView tvTaskPath;
    public final TextView tvTaskProgress;
    public final TextView tvTaskStatus;

    private ItemUnpackTaskBinding(
            ConstraintLayout rootView,
            ConstraintLayout clProgressRow,
            ImageView ivTaskIcon,
            LinearLayout llTaskNameRow,
            ProgressBar progressBar,
            TextView tvImgFormat,
            TextView tvTaskFileName,
            TextView tvTaskPath,
            TextView tvTaskProgress,
            TextView tvTaskStatus
    ) {
        this.rootView = rootView;
        this.clProgressRow = clProgressRow;
        this.ivTaskIcon = ivTaskIcon;
        this.llTaskNameRow = llTaskNameRow;
        this.progressBar = progressBar;
        this.tvImgFormat = tvImgFormat;
        this.tvTaskFileName = tvTaskFileName;
        this.tvTaskPath = tvTaskPath;
        this.tvTaskProgress = tvTaskProgress;
        this.tvTaskStatus = tvTaskStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Standalone inflation with no container: no parent layout params and no attach.
     */
    public static ItemUnpackTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemUnpackTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. With attachToParent true, the addView below attaches the
        // row and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_unpack_task, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemUnpackTaskBinding bind(View view) {
        int id;
        // All nine lookups share this block and the single throw after it. A break skips the
        // constructor entirely, so a partly built binding is never returned.
        missingId:
        {
            // The nested progress row is checked first. If it and any text view are both missing,
            // the message names clProgressRow.
            id = R.id.clProgressRow;
            ConstraintLayout clProgressRow = ViewBindings.findChildViewById(view, id);
            if (clProgressRow == null) {
                break missingId;
            }

            id = R.id.ivTaskIcon;
            ImageView ivTaskIcon = ViewBindings.findChildViewById(view, id);
            if (ivTaskIcon == null) {
                break missingId;
            }

            // llTaskNameRow must be present even though only its reference is stored; bind does
            // not check its contents.
            id = R.id.llTaskNameRow;
            LinearLayout llTaskNameRow = ViewBindings.findChildViewById(view, id);
            if (llTaskNameRow == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvImgFormat;
            TextView tvImgFormat = ViewBindings.findChildViewById(view, id);
            if (tvImgFormat == null) {
                break missingId;
            }

            id = R.id.tvTaskFileName;
            TextView tvTaskFileName = ViewBindings.findChildViewById(view, id);
            if (tvTaskFileName == null) {
                break missingId;
            }

            id = R.id.tvTaskPath;
            TextView tvTaskPath = ViewBindings.findChildViewById(view, id);
            if (tvTaskPath == null) {
                break missingId;
            }

            // tvTaskProgress is looked up after tvTaskPath, so it is reported only when the icon,
            // rows, bar and the earlier text views all exist.
            id = R.id.tvTaskProgress;
            TextView tvTaskProgress = ViewBindings.findChildViewById(view, id);
            if (tvTaskProgress == null) {
                break missingId;
            }

            id = R.id.tvTaskStatus;
            TextView tvTaskStatus = ViewBindings.findChildViewById(view, id);
            if (tvTaskStatus == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, not the lookup order. In
            // this file the two orders happen to match, but a reordering would require updating
            // both.
            return new ItemUnpackTaskBinding(
                    (ConstraintLayout) view,
                    clProgressRow,
                    ivTaskIcon,
                    llTaskNameRow,
                    progressBar,
                    tvImgFormat,
                    tvTaskFileName,
                    tvTaskPath,
                    tvTaskProgress,
                    tvTaskStatus
            );
        }

        // Example: a layout lacking tvTaskStatus passes eight lookups, breaks on the ninth, and
        // reports the tvTaskStatus resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
