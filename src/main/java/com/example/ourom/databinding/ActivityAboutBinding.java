/*
 * Binds the views of the activity_about layout to typed fields, so callers reach them without
 * doing their own lookups. inflate creates the layout without attaching it, adds it to a parent
 * only if asked, and hands the result to bind. bind looks up every required child by ID and either
 * builds the binding or throws, naming the first ID it could not find. The resulting object only
 * holds references and adds no behaviour beyond getRoot.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Instances come only from bind, so every public field below refers to a view that was present
 * when the binding was built. The 29 public view fields and the private root stay fixed for the
 * binding's lifetime.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, exposed only through getRoot. bind casts it to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final ImageView ivAlipay;

    @NonNull
    public final ImageView ivApplyNoAd;

    @NonNull
    public final ImageView ivArrowAlipay;

    @NonNull
    public final ImageView ivArrowApplyNoAd;

    @NonNull
    public final ImageView ivArrowPrivacy;

    @NonNull
    public final ImageView ivArrowQq;

    @NonNull
    public final ImageView ivArrowUserAgreement;

    @NonNull
    public final ImageView ivArrowWechat;

    /**
     * The back control is an ImageButton, unlike the other iv fields, which are ImageView.
     */
    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageView ivPrivacy;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivUserAgreement;

    @NonNull
    public final ImageView ivWechat;

    /**
     * navigationBar and statusBar use custom view classes from com.base.common.view, so their
     * behaviour is defined there and not here.
     */
    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final StartusBarHeightView statusBar;

    /**
     * Despite the tv prefix, this field and tvApplyNoAd, tvPrivacy, tvQq, tvUserAgreement and
     * tvWechat are ConstraintLayout containers, so TextView methods cannot be called on them.
     * Check the declared type, not the name.
     */
    @NonNull
    public final ConstraintLayout tvAlipay;

    @NonNull
    public final ConstraintLayout tvApplyNoAd;

    /**
     * tvDesc, tvIcp, tvSerialNumber, tvSerialNumber2, tvTitle and tvVersion are the actual
     * TextView fields.
     */
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvIcp;

    @NonNull
    public final ConstraintLayout tvPrivacy;

    @NonNull
    public final ConstraintLayout tvQq;

    @NonNull
    public final TextView tvSerialNumber;

    @NonNull
    public final TextView tvSerialNumber2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout tvUserAgreement;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final ConstraintLayout tvWechat;

    /**
     * Private so that only bind can build a binding, after it has checked each view. The parameter
     * order must match the argument list in bind: many parameters share a type, so a swap would
     * still compile.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivAlipay,
            @NonNull ImageView ivApplyNoAd, @NonNull ImageView ivArrowAlipay,
            @NonNull ImageView ivArrowApplyNoAd, @NonNull ImageView ivArrowPrivacy,
            @NonNull ImageView ivArrowQq, @NonNull ImageView ivArrowUserAgreement,
            @NonNull ImageView ivArrowWechat, @NonNull ImageButton ivBack,
            @NonNull ImageView ivPrivacy, @NonNull ImageView ivQq, @NonNull ImageView ivUserAgreement,
            @NonNull ImageView ivWechat, @NonNull NavigationHeightView navigationBar,
            @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
            @NonNull ConstraintLayout tvAlipay, @NonNull ConstraintLayout tvApplyNoAd,
            @NonNull TextView tvDesc, @NonNull TextView tvIcp, @NonNull ConstraintLayout tvPrivacy,
            @NonNull ConstraintLayout tvQq, @NonNull TextView tvSerialNumber,
            @NonNull TextView tvSerialNumber2, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout tvUserAgreement, @NonNull TextView tvVersion,
            @NonNull ConstraintLayout tvWechat) {
        this.rootView = rootView;
        this.clTopBar = clTopBar;
        this.ivAlipay = ivAlipay;
        this.ivApplyNoAd = ivApplyNoAd;
        this.ivArrowAlipay = ivArrowAlipay;
        this.ivArrowApplyNoAd = ivArrowApplyNoAd;
        this.ivArrowPrivacy = ivArrowPrivacy;
        this.ivArrowQq = ivArrowQq;
        this.ivArrowUserAgreement = ivArrowUserAgreement;
        this.ivArrowWechat = ivArrowWechat;
        this.ivBack = ivBack;
        this.ivPrivacy = ivPrivacy;
        this.ivQq = ivQq;
        this.ivUserAgreement = ivUserAgreement;
        this.ivWechat = ivWechat;
        this.navigationBar = navigationBar;
        this.nestedScrollView = nestedScrollView;
        this.statusBar = statusBar;
        this.tvAlipay = tvAlipay;
        this.tvApplyNoAd = tvApplyNoAd;
        this.tvDesc = tvDesc;
        this.tvIcp = tvIcp;
        this.tvPrivacy = tvPrivacy;
        this.tvQq = tvQq;
        this.tvSerialNumber = tvSerialNumber;
        this.tvSerialNumber2 = tvSerialNumber2;
        this.tvTitle = tvTitle;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersion = tvVersion;
        this.tvWechat = tvWechat;
    }

    /**
     * Returns the same view that bind received, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the layout is created with no parent, so it is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because true would make the inflater return the
        // parent instead of the new layout, and bind would then search the wrong view. Attaching
        // is done by hand below. When a parent is given, it still supplies the layout params for
        // the root.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // If attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout holding every required child ID. The cast to
     * ConstraintLayout happens only after all lookups succeed, so a wrong root type fails with
     * ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Holds the ID most recently looked up, so after a break it identifies exactly the view
        // that was missing.
        int id;
        // Labeled block used as a forward jump: any failed lookup breaks out, skipping the return
        // and landing on the throw below.
        missingId: {
            id = R.id.clTopBar;
            // findChildViewById searches the views under rootView and returns null when none has
            // the ID. The result type is inferred from the variable, so a view with this ID but an
            // unrelated class fails with ClassCastException at this assignment instead of
            // returning null.
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.ivAlipay;
            ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.ivApplyNoAd;
            ImageView ivApplyNoAd = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyNoAd == null) {
                break missingId;
            }

            id = R.id.ivArrowAlipay;
            ImageView ivArrowAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowAlipay == null) {
                break missingId;
            }

            id = R.id.ivArrowApplyNoAd;
            ImageView ivArrowApplyNoAd = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowApplyNoAd == null) {
                break missingId;
            }

            id = R.id.ivArrowPrivacy;
            ImageView ivArrowPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowPrivacy == null) {
                break missingId;
            }

            id = R.id.ivArrowQq;
            ImageView ivArrowQq = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowQq == null) {
                break missingId;
            }

            id = R.id.ivArrowUserAgreement;
            ImageView ivArrowUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowUserAgreement == null) {
                break missingId;
            }

            id = R.id.ivArrowWechat;
            ImageView ivArrowWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowWechat == null) {
                break missingId;
            }

            // Lookups run in field order and stop at the first miss. If both ivBack and tvTitle
            // were absent, the exception would name only ivBack.
            id = R.id.ivBack;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivPrivacy;
            ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacy == null) {
                break missingId;
            }

            id = R.id.ivQq;
            ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.ivUserAgreement;
            ImageView ivUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAgreement == null) {
                break missingId;
            }

            id = R.id.ivWechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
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

            id = R.id.statusBar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tvAlipay;
            ConstraintLayout tvAlipay = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tvApplyNoAd;
            ConstraintLayout tvApplyNoAd = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyNoAd == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvIcp;
            TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
            if (tvIcp == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            ConstraintLayout tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvQq;
            ConstraintLayout tvQq = ViewBindings.findChildViewById(rootView, id);
            if (tvQq == null) {
                break missingId;
            }

            // Each lookup here is mandatory. Removing a view from activity_about therefore means
            // removing its lookup, field and constructor parameter together, or bind will throw on
            // every inflate.
            id = R.id.tvSerialNumber;
            TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNumber == null) {
                break missingId;
            }

            id = R.id.tvSerialNumber2;
            TextView tvSerialNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNumber2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUserAgreement;
            ConstraintLayout tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvWechat;
            ConstraintLayout tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The cast assumes the layout's top
            // element is a ConstraintLayout.
            return new ActivityAboutBinding((ConstraintLayout) rootView, clTopBar, ivAlipay,
                    ivApplyNoAd, ivArrowAlipay, ivArrowApplyNoAd, ivArrowPrivacy, ivArrowQq,
                    ivArrowUserAgreement, ivArrowWechat, ivBack, ivPrivacy, ivQq, ivUserAgreement,
                    ivWechat, navigationBar, nestedScrollView, statusBar, tvAlipay, tvApplyNoAd,
                    tvDesc, tvIcp, tvPrivacy, tvQq, tvSerialNumber, tvSerialNumber2, tvTitle,
                    tvUserAgreement, tvVersion, tvWechat);
        }
        // Turns the numeric ID into its full resource name in package:type/entry form, such as
        // package:id/tvWechat, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException from bind and from both inflate overloads,
        // never as a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
