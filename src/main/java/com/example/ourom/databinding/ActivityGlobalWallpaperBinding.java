/*
 * Turns the activity_global_wallpaper layout into one object that holds typed references to its
 * root ConstraintLayout and twenty-two descendant views, so callers read fields instead of calling
 * findViewById. Callers enter through either inflate overload, which inflates the layout and
 * passes its root to bind, or call bind directly on a view already inflated from that layout. bind
 * resolves every id in a fixed order and then either builds the object through the private
 * constructor or throws on the first id it cannot find, so a returned binding never holds a null
 * field. All fields are final and set once, and the binding keeps no other state.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.NavigationHeightView;
import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated hierarchy through getRoot without
 * knowing this class's fields.
 */
public final class ActivityGlobalWallpaperBinding implements ViewBinding {

    /**
     * The view passed to bind, kept private and exposed only through getRoot, whose return type is
     * narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stored as a TextView whatever its name suggests; if the layout gave this id to a view that
     * is not a TextView, bind would fail on the assignment with a ClassCastException.
     */
    @NonNull
    public final TextView btnBattery;

    @NonNull
    public final ConstraintLayout clEnableWallpaper;

    @NonNull
    public final ConstraintLayout clOpacity;

    @NonNull
    public final ConstraintLayout clSelectWallpaper;

    @NonNull
    public final ConstraintLayout clTip;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageView ivSelectWallpaper;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SeekBar seekOpacity;

    @NonNull
    public final StartusBarHeightView statusBar;

    @NonNull
    public final Switch switchWallpaper;

    @NonNull
    public final TextView tvEnableDesc;

    @NonNull
    public final TextView tvEnableTitle;

    @NonNull
    public final TextView tvOpacityTitle;

    @NonNull
    public final TextView tvOpacityValue;

    @NonNull
    public final TextView tvSelectWallpaper;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWallpaperStatus;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * Runs of parameters share a type (TextView, ConstraintLayout), so reordering them here or in
     * the call in bind would still compile but would wire fields to the wrong views; keep both
     * lists in step.
     */
    private ActivityGlobalWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnBattery, @NonNull ConstraintLayout clEnableWallpaper,
            @NonNull ConstraintLayout clOpacity, @NonNull ConstraintLayout clSelectWallpaper,
            @NonNull ConstraintLayout clTip, @NonNull ConstraintLayout clTopBar,
            @NonNull ImageButton ivBack, @NonNull ImageView ivSelectWallpaper,
            @NonNull ImageView ivTip, @NonNull NavigationHeightView navigationBar,
            @NonNull NestedScrollView nestedScrollView, @NonNull SeekBar seekOpacity,
            @NonNull StartusBarHeightView statusBar, @NonNull Switch switchWallpaper,
            @NonNull TextView tvEnableDesc, @NonNull TextView tvEnableTitle,
            @NonNull TextView tvOpacityTitle, @NonNull TextView tvOpacityValue,
            @NonNull TextView tvSelectWallpaper, @NonNull TextView tvTip, @NonNull TextView tvTitle,
            @NonNull TextView tvWallpaperStatus) {
        this.rootView = rootView;
        this.btnBattery = btnBattery;
        this.clEnableWallpaper = clEnableWallpaper;
        this.clOpacity = clOpacity;
        this.clSelectWallpaper = clSelectWallpaper;
        this.clTip = clTip;
        this.clTopBar = clTopBar;
        this.ivBack = ivBack;
        this.ivSelectWallpaper = ivSelectWallpaper;
        this.ivTip = ivTip;
        this.navigationBar = navigationBar;
        this.nestedScrollView = nestedScrollView;
        this.seekOpacity = seekOpacity;
        this.statusBar = statusBar;
        this.switchWallpaper = switchWallpaper;
        this.tvEnableDesc = tvEnableDesc;
        this.tvEnableTitle = tvEnableTitle;
        this.tvOpacityTitle = tvOpacityTitle;
        this.tvOpacityValue = tvOpacityValue;
        this.tvSelectWallpaper = tvSelectWallpaper;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvWallpaperStatus = tvWallpaperStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater has no container to resolve the root tag's layout_
     * attributes against; this suits a root that is handed to setContentView.
     */
    @NonNull
    public static ActivityGlobalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. That keeps bind receiving the ConstraintLayout it casts, and the parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_global_wallpaper, parent, false);
        // Attaching is a separate step, done after inflation and only when the caller asks for it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGlobalWallpaperBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, once a failed lookup leaves the block, it
        // still holds the id of the view that was missing.
        int id;
        // Each break jumps past this block to the error path below. Only when every lookup
        // succeeds does control reach the return inside the block.
        missingId: {
            id = R.id.btnBattery;
            // findChildViewById searches below the root rather than the root itself and returns
            // null when no view has this id. The generic result is cast to TextView on assignment,
            // so a wrong view type fails here instead of returning null.
            TextView btnBattery = ViewBindings.findChildViewById(rootView, id);
            if (btnBattery == null) {
                break missingId;
            }

            id = R.id.clEnableWallpaper;
            ConstraintLayout clEnableWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (clEnableWallpaper == null) {
                break missingId;
            }

            id = R.id.clOpacity;
            ConstraintLayout clOpacity = ViewBindings.findChildViewById(rootView, id);
            if (clOpacity == null) {
                break missingId;
            }

            id = R.id.clSelectWallpaper;
            ConstraintLayout clSelectWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (clSelectWallpaper == null) {
                break missingId;
            }

            id = R.id.clTip;
            ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
            if (clTip == null) {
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

            id = R.id.ivSelectWallpaper;
            ImageView ivSelectWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectWallpaper == null) {
                break missingId;
            }

            id = R.id.ivTip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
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

            id = R.id.seekOpacity;
            SeekBar seekOpacity = ViewBindings.findChildViewById(rootView, id);
            if (seekOpacity == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.switchWallpaper;
            Switch switchWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (switchWallpaper == null) {
                break missingId;
            }

            id = R.id.tvEnableDesc;
            TextView tvEnableDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableDesc == null) {
                break missingId;
            }

            id = R.id.tvEnableTitle;
            TextView tvEnableTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableTitle == null) {
                break missingId;
            }

            id = R.id.tvOpacityTitle;
            TextView tvOpacityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOpacityTitle == null) {
                break missingId;
            }

            id = R.id.tvOpacityValue;
            TextView tvOpacityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOpacityValue == null) {
                break missingId;
            }

            id = R.id.tvSelectWallpaper;
            TextView tvSelectWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectWallpaper == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is the last lookup. Lookups run in field order, so when several ids are missing
            // the message names the first in this sequence; for example, with both tvTip and
            // tvTitle absent it reports tvTip.
            id = R.id.tvWallpaperStatus;
            TextView tvWallpaperStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWallpaperStatus == null) {
                break missingId;
            }

            // The root is cast without a check. Any other ViewGroup that happens to contain every
            // id would throw ClassCastException here, so bind expects the layout's own root.
            return new ActivityGlobalWallpaperBinding((ConstraintLayout) rootView, btnBattery,
                    clEnableWallpaper, clOpacity, clSelectWallpaper, clTip, clTopBar, ivBack,
                    ivSelectWallpaper, ivTip, navigationBar, nestedScrollView, seekOpacity,
                    statusBar, switchWallpaper, tvEnableDesc, tvEnableTitle, tvOpacityTitle,
                    tvOpacityValue, tvSelectWallpaper, tvTip, tvTitle, tvWallpaperStatus);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message says which view is absent rather than giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partial binding. A
        // layout that has lost a view fails at the first bind rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
