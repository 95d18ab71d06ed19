/*
 * Holds typed references to the views of the include_floating_ball_action_rows layout, so callers
 * can reach them without repeated id lookups. Either inflate method builds the layout and hands
 * its root to bind. bind looks up all 28 child views by id in a fixed order and passes them, with
 * the root, to the private constructor. Every reference is final and set once, so an instance
 * always reflects the single view tree it was bound to. If any required view is absent, bind stops
 * at the first missing one and throws a NullPointerException naming that id, rather than returning
 * a partly filled binding.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * View binding class for include_floating_ball_action_rows.xml
 */
public final class IncludeFloatingBallActionRowsBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind casts the view it receives to LinearLayout, so the layout's root
     * must be one or that cast throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Images come in pairs for each row name: the plain icon and its Arrow companion. The row
     * names are Double, Long, Single, SwipeDown, SwipeLeft, SwipeRight and SwipeUp, giving
     * fourteen ImageView fields in all.
     */
    @NonNull
    public final ImageView ivDouble;

    @NonNull
    public final ImageView ivDoubleArrow;

    @NonNull
    public final ImageView ivLong;

    @NonNull
    public final ImageView ivLongArrow;

    @NonNull
    public final ImageView ivSingle;

    @NonNull
    public final ImageView ivSingleArrow;

    @NonNull
    public final ImageView ivSwipeDown;

    @NonNull
    public final ImageView ivSwipeDownArrow;

    @NonNull
    public final ImageView ivSwipeLeft;

    @NonNull
    public final ImageView ivSwipeLeftArrow;

    @NonNull
    public final ImageView ivSwipeRight;

    @NonNull
    public final ImageView ivSwipeRightArrow;

    @NonNull
    public final ImageView ivSwipeUp;

    @NonNull
    public final ImageView ivSwipeUpArrow;

    /**
     * Text views pair a Desc and a Title for the same seven row names, giving fourteen more
     * fields. None of them is null once bind has returned.
     */
    @NonNull
    public final TextView tvDoubleDesc;

    @NonNull
    public final TextView tvDoubleTitle;

    @NonNull
    public final TextView tvLongDesc;

    @NonNull
    public final TextView tvLongTitle;

    @NonNull
    public final TextView tvSingleDesc;

    @NonNull
    public final TextView tvSingleTitle;

    @NonNull
    public final TextView tvSwipeDownDesc;

    @NonNull
    public final TextView tvSwipeDownTitle;

    @NonNull
    public final TextView tvSwipeLeftDesc;

    @NonNull
    public final TextView tvSwipeLeftTitle;

    @NonNull
    public final TextView tvSwipeRightDesc;

    @NonNull
    public final TextView tvSwipeRightTitle;

    @NonNull
    public final TextView tvSwipeUpDesc;

    @NonNull
    public final TextView tvSwipeUpTitle;

    /**
     * Private so that instances only come from bind, which has already checked every argument for
     * null. It just stores the 29 references: the root plus 28 children.
     */
    private IncludeFloatingBallActionRowsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDouble, @NonNull ImageView ivDoubleArrow, @NonNull ImageView ivLong,
            @NonNull ImageView ivLongArrow, @NonNull ImageView ivSingle, @NonNull ImageView ivSingleArrow,
            @NonNull ImageView ivSwipeDown, @NonNull ImageView ivSwipeDownArrow, @NonNull ImageView ivSwipeLeft,
            @NonNull ImageView ivSwipeLeftArrow, @NonNull ImageView ivSwipeRight, @NonNull ImageView ivSwipeRightArrow,
            @NonNull ImageView ivSwipeUp, @NonNull ImageView ivSwipeUpArrow, @NonNull TextView tvDoubleDesc,
            @NonNull TextView tvDoubleTitle, @NonNull TextView tvLongDesc, @NonNull TextView tvLongTitle,
            @NonNull TextView tvSingleDesc, @NonNull TextView tvSingleTitle, @NonNull TextView tvSwipeDownDesc,
            @NonNull TextView tvSwipeDownTitle, @NonNull TextView tvSwipeLeftDesc, @NonNull TextView tvSwipeLeftTitle,
            @NonNull TextView tvSwipeRightDesc, @NonNull TextView tvSwipeRightTitle, @NonNull TextView tvSwipeUpDesc,
            @NonNull TextView tvSwipeUpTitle) {
        this.rootView = rootView;
        this.ivDouble = ivDouble;
        this.ivDoubleArrow = ivDoubleArrow;
        this.ivLong = ivLong;
        this.ivLongArrow = ivLongArrow;
        this.ivSingle = ivSingle;
        this.ivSingleArrow = ivSingleArrow;
        this.ivSwipeDown = ivSwipeDown;
        this.ivSwipeDownArrow = ivSwipeDownArrow;
        this.ivSwipeLeft = ivSwipeLeft;
        this.ivSwipeLeftArrow = ivSwipeLeftArrow;
        this.ivSwipeRight = ivSwipeRight;
        this.ivSwipeRightArrow = ivSwipeRightArrow;
        this.ivSwipeUp = ivSwipeUp;
        this.ivSwipeUpArrow = ivSwipeUpArrow;
        this.tvDoubleDesc = tvDoubleDesc;
        this.tvDoubleTitle = tvDoubleTitle;
        this.tvLongDesc = tvLongDesc;
        this.tvLongTitle = tvLongTitle;
        this.tvSingleDesc = tvSingleDesc;
        this.tvSingleTitle = tvSingleTitle;
        this.tvSwipeDownDesc = tvSwipeDownDesc;
        this.tvSwipeDownTitle = tvSwipeDownTitle;
        this.tvSwipeLeftDesc = tvSwipeLeftDesc;
        this.tvSwipeLeftTitle = tvSwipeLeftTitle;
        this.tvSwipeRightDesc = tvSwipeRightDesc;
        this.tvSwipeRightTitle = tvSwipeRightTitle;
        this.tvSwipeUpDesc = tvSwipeUpDesc;
        this.tvSwipeUpTitle = tvSwipeUpTitle;
    }

    /**
     * Returns the same LinearLayout that bind received, which is the view the caller attaches or
     * displays.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static IncludeFloatingBallActionRowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFloatingBallActionRowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps the inflated view equal to the
        // layout root. With true, LayoutInflater would return the parent instead, and bind would
        // receive the wrong view. The parent, when given, is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.include_floating_ball_action_rows, parent, false);
        // If attachToParent is true and parent is null, this reaches parent.addView and throws a
        // NullPointerException. Callers must supply a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child by id under rootView and fails fast on the first one that is
     * absent; nothing is created unless all 28 are found.
     */
    @NonNull
    public static IncludeFloatingBallActionRowsBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. After a break it therefore names
        // exactly the view that was missing.
        int id;
        // Labelled block: any break jumps past the return to the exception below. Reaching the
        // return means all 28 lookups succeeded.
        missingId: {
        id = R.id.ivDouble;
        // findChildViewById searches the descendants of rootView and yields null when none of them
        // has this id.
        ImageView ivDouble = ViewBindings.findChildViewById(rootView, id);
        if (ivDouble == null) {
            break missingId;
        }

        id = R.id.ivDoubleArrow;
        ImageView ivDoubleArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivDoubleArrow == null) {
            break missingId;
        }

        id = R.id.ivLong;
        ImageView ivLong = ViewBindings.findChildViewById(rootView, id);
        if (ivLong == null) {
            break missingId;
        }

        id = R.id.ivLongArrow;
        ImageView ivLongArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivLongArrow == null) {
            break missingId;
        }

        id = R.id.ivSingle;
        ImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
        if (ivSingle == null) {
            break missingId;
        }

        id = R.id.ivSingleArrow;
        ImageView ivSingleArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivSingleArrow == null) {
            break missingId;
        }

        id = R.id.ivSwipeDown;
        ImageView ivSwipeDown = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeDown == null) {
            break missingId;
        }

        id = R.id.ivSwipeDownArrow;
        ImageView ivSwipeDownArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeDownArrow == null) {
            break missingId;
        }

        id = R.id.ivSwipeLeft;
        ImageView ivSwipeLeft = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeLeft == null) {
            break missingId;
        }

        id = R.id.ivSwipeLeftArrow;
        ImageView ivSwipeLeftArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeLeftArrow == null) {
            break missingId;
        }

        id = R.id.ivSwipeRight;
        ImageView ivSwipeRight = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeRight == null) {
            break missingId;
        }

        id = R.id.ivSwipeRightArrow;
        ImageView ivSwipeRightArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeRightArrow == null) {
            break missingId;
        }

        id = R.id.ivSwipeUp;
        ImageView ivSwipeUp = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeUp == null) {
            break missingId;
        }

        id = R.id.ivSwipeUpArrow;
        ImageView ivSwipeUpArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeUpArrow == null) {
            break missingId;
        }

        // Text views are checked only after all images, and the first missing view in this order
        // is the one reported. For example, if both ivLong and tvDoubleDesc were absent, the break
        // would happen with id equal to R.id.ivLong, and only ivLong would appear in the message.
        id = R.id.tvDoubleDesc;
        TextView tvDoubleDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDoubleDesc == null) {
            break missingId;
        }

        id = R.id.tvDoubleTitle;
        TextView tvDoubleTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvDoubleTitle == null) {
            break missingId;
        }

        id = R.id.tvLongDesc;
        TextView tvLongDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvLongDesc == null) {
            break missingId;
        }

        id = R.id.tvLongTitle;
        TextView tvLongTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvLongTitle == null) {
            break missingId;
        }

        id = R.id.tvSingleDesc;
        TextView tvSingleDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvSingleDesc == null) {
            break missingId;
        }

        id = R.id.tvSingleTitle;
        TextView tvSingleTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSingleTitle == null) {
            break missingId;
        }

        id = R.id.tvSwipeDownDesc;
        TextView tvSwipeDownDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipeDownDesc == null) {
            break missingId;
        }

        id = R.id.tvSwipeDownTitle;
        TextView tvSwipeDownTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipeDownTitle == null) {
            break missingId;
        }

        id = R.id.tvSwipeLeftDesc;
        TextView tvSwipeLeftDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipeLeftDesc == null) {
            break missingId;
        }

        id = R.id.tvSwipeLeftTitle;
        TextView tvSwipeLeftTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipeLeftTitle == null) {
            break missingId;
        }

        id = R.id.tvSwipeRightDesc;
        TextView tvSwipeRightDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipeRightDesc == null) {
            break missingId;
        }

        id = R.id.tvSwipeRightTitle;
        TextView tvSwipeRightTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipeRightTitle == null) {
            break missingId;
        }

        id = R.id.tvSwipeUpDesc;
        TextView tvSwipeUpDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipeUpDesc == null) {
            break missingId;
        }

        id = R.id.tvSwipeUpTitle;
        TextView tvSwipeUpTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipeUpTitle == null) {
            break missingId;
        }

        // The cast assumes the root of the bound tree is a LinearLayout; any other root type fails
        // here with ClassCastException.
        return new IncludeFloatingBallActionRowsBinding((LinearLayout) rootView, ivDouble, ivDoubleArrow, ivLong,
                ivLongArrow, ivSingle, ivSingleArrow, ivSwipeDown, ivSwipeDownArrow, ivSwipeLeft, ivSwipeLeftArrow,
                ivSwipeRight, ivSwipeRightArrow, ivSwipeUp, ivSwipeUpArrow, tvDoubleDesc, tvDoubleTitle, tvLongDesc,
                tvLongTitle, tvSingleDesc, tvSingleTitle, tvSwipeDownDesc, tvSwipeDownTitle, tvSwipeLeftDesc,
                tvSwipeLeftTitle, tvSwipeRightDesc, tvSwipeRightTitle, tvSwipeUpDesc, tvSwipeUpTitle);
        }

        // getResourceName turns the numeric id into its package:type/entry form, such as
        // package:id/ivSwipeUp, so the message reads by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown even though nothing was dereferenced. It signals a
        // required view that is absent from the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
