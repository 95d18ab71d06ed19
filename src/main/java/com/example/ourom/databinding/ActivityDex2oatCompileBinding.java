package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * A view binding class for the layout resource 'activity_dex2oat_compile.xml'.
 * This class provides direct access to views in the layout.
 */
public final class ActivityDex2oatCompileBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivBack;
    public final TextView tvTip;
    public final TextView tvThreadImageValue;
    public final ImageView ivThreadImageEdit;
    public final TextView tvThreadBootValue;
    public final ImageView ivThreadBootEdit;
    public final TextView tvThreadPostBootValue;
    public final ImageView ivThreadPostBootEdit;
    public final ConstraintLayout clScopeUser;
    public final ImageView ivScopeUserIcon;
    public final ImageView ivScopeUserCheck;
    public final ConstraintLayout clScopeSystem;
    public final ImageView ivScopeSystemIcon;
    public final ImageView ivScopeSystemCheck;
    public final ConstraintLayout clScopeAll;
    public final ImageView ivScopeAllIcon;
    public final ImageView ivScopeAllCheck;
    public final ConstraintLayout clModeSpeed;
    public final ImageView ivModeSpeedCheck;
    public final ConstraintLayout clModeEverything;
    public final ImageView ivModeEverythingIcon;
    public final TextView tvCompile;

    private ActivityDex2oatCompileBinding(
            ConstraintLayout rootView,
            ImageView ivBack,
            TextView tvTip,
            TextView tvThreadImageValue,
            ImageView ivThreadImageEdit,
            TextView tvThreadBootValue,
            ImageView ivThreadBootEdit,
            TextView tvThreadPostBootValue,
            ImageView ivThreadPostBootEdit,
            ConstraintLayout clScopeUser,
            ImageView ivScopeUserIcon,
            ImageView ivScopeUserCheck,
            ConstraintLayout clScopeSystem,
            ImageView ivScopeSystemIcon,
            ImageView ivScopeSystemCheck,
            ConstraintLayout clScopeAll,
            ImageView ivScopeAllIcon,
            ImageView ivScopeAllCheck,
            ConstraintLayout clModeSpeed,
            ImageView ivModeSpeedCheck,
            ConstraintLayout clModeEverything,
            ImageView ivModeEverythingIcon,
            TextView tvCompile
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTip = tvTip;
        this.tvThreadImageValue = tvThreadImageValue;
        this.ivThreadImageEdit = ivThreadImageEdit;
        this.tvThreadBootValue = tvThreadBootValue;
        this.ivThreadBootEdit = ivThreadBootEdit;
        this.tvThreadPostBootValue = tvThreadPostBootValue;
        this.ivThreadPostBootEdit = ivThreadPostBootEdit;
        this.clScopeUser = clScopeUser;
        this.ivScopeUserIcon = ivScopeUserIcon;
        this.ivScopeUserCheck = ivScopeUserCheck;
        this.clScopeSystem = clScopeSystem;
        this.ivScopeSystemIcon = ivScopeSystemIcon;
        this.ivScopeSystemCheck = ivScopeSystemCheck;
        this.clScopeAll = clScopeAll;
        this.ivScopeAllIcon = ivScopeAllIcon;
        this.ivScopeAllCheck = ivScopeAllCheck;
        this.clModeSpeed = clModeSpeed;
        this.ivModeSpeedCheck = ivModeSpeedCheck;
        this.clModeEverything = clModeEverything;
        this.ivModeEverythingIcon = ivModeEverythingIcon;
        this.tvCompile = tvCompile;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDex2oatCompileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDex2oatCompileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_dex2oat_compile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityDex2oatCompileBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(view, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvThreadImageValue;
            TextView tvThreadImageValue = ViewBindings.findChildViewById(view, id);
            if (tvThreadImageValue == null) {
                break missingId;
            }

            id = R.id.ivThreadImageEdit;
            ImageView ivThreadImageEdit = ViewBindings.findChildViewById(view, id);
            if (ivThreadImageEdit == null) {
                break missingId;
            }

            id = R.id.tvThreadBootValue;
            TextView tvThreadBootValue = ViewBindings.findChildViewById(view, id);
            if (tvThreadBootValue == null) {
                break missingId;
            }

            id = R.id.ivThreadBootEdit;
            ImageView ivThreadBootEdit = ViewBindings.findChildViewById(view, id);
            if (ivThreadBootEdit == null) {
                break missingId;
            }

            id = R.id.tvThreadPostBootValue;
            TextView tvThreadPostBootValue = ViewBindings.findChildViewById(view, id);
            if (tvThreadPostBootValue == null) {
                break missingId;
            }

            id = R.id.ivThreadPostBootEdit;
            ImageView ivThreadPostBootEdit = ViewBindings.findChildViewById(view, id);
            if (ivThreadPostBootEdit == null) {
                break missingId;
            }

            id = R.id.clScopeUser;
            ConstraintLayout clScopeUser = ViewBindings.findChildViewById(view, id);
            if (clScopeUser == null) {
                break missingId;
            }

            id = R.id.ivScopeUserIcon;
            ImageView ivScopeUserIcon = ViewBindings.findChildViewById(view, id);
            if (ivScopeUserIcon == null) {
                break missingId;
            }

            id = R.id.ivScopeUserCheck;
            ImageView ivScopeUserCheck = ViewBindings.findChildViewById(view, id);
            if (ivScopeUserCheck == null) {
                break missingId;
            }

            id = R.id.clScopeSystem;
            ConstraintLayout clScopeSystem = ViewBindings.findChildViewById(view, id);
            if (clScopeSystem == null) {
                break missingId;
            }

            id = R.id.ivScopeSystemIcon;
            ImageView ivScopeSystemIcon = ViewBindings.findChildViewById(view, id);
            if (ivScopeSystemIcon == null) {
                break missingId;
            }

            id = R.id.ivScopeSystemCheck;
            ImageView ivScopeSystemCheck = ViewBindings.findChildViewById(view, id);
            if (ivScopeSystemCheck == null) {
                break missingId;
            }

            id = R.id.clScopeAll;
            ConstraintLayout clScopeAll = ViewBindings.findChildViewById(view, id);
            if (clScopeAll == null) {
                break missingId;
            }

            id = R.id.ivScopeAllIcon;
            ImageView ivScopeAllIcon = ViewBindings.findChildViewById(view, id);
            if (ivScopeAllIcon == null) {
                break missingId;
            }

            id = R.id.ivScopeAllCheck;
            ImageView ivScopeAllCheck = ViewBindings.findChildViewById(view, id);
            if (ivScopeAllCheck == null) {
                break missingId;
            }

            id = R.id.clModeSpeed;
            ConstraintLayout clModeSpeed = ViewBindings.findChildViewById(view, id);
            if (clModeSpeed == null) {
                break missingId;
            }

            id = R.id.ivModeSpeedCheck;
            ImageView ivModeSpeedCheck = ViewBindings.findChildViewById(view, id);
            if (ivModeSpeedCheck == null) {
                break missingId;
            }

            id = R.id.clModeEverything;
            ConstraintLayout clModeEverything = ViewBindings.findChildViewById(view, id);
            if (clModeEverything == null) {
                break missingId;
            }

            id = R.id.ivModeEverythingIcon;
            ImageView ivModeEverythingIcon = ViewBindings.findChildViewById(view, id);
            if (ivModeEverythingIcon == null) {
                break missingId;
            }

            id = R.id.tvCompile;
            TextView tvCompile = ViewBindings.findChildViewById(view, id);
            if (tvCompile == null) {
                break missingId;
            }

            return new ActivityDex2oatCompileBinding(
                    (ConstraintLayout) view,
                    ivBack,
                    tvTip,
                    tvThreadImageValue,
                    ivThreadImageEdit,
                    tvThreadBootValue,
                    ivThreadBootEdit,
                    tvThreadPostBootValue,
                    ivThreadPostBootEdit,
                    clScopeUser,
                    ivScopeUserIcon,
                    ivScopeUserCheck,
                    clScopeSystem,
                    ivScopeSystemIcon,
                    ivScopeSystemCheck,
                    clScopeAll,
                    ivScopeAllIcon,
                    ivScopeAllCheck,
                    clModeSpeed,
                    ivModeSpeedCheck,
                    clModeEverything,
                    ivModeEverythingIcon,
                    tvCompile
            );
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
