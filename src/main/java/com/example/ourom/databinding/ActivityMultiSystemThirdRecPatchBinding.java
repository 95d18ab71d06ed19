/*
 * Wraps the inflated activity_multi_system_third_rec_patch layout so callers reach its views
 * through typed final fields instead of repeated findViewById calls. Both inflate overloads end in
 * bind, and bind is the only path to the private constructor. bind looks up 28 child views in a
 * fixed order and builds the object only when every one of them is found. If any is absent, no
 * binding is built and the error names the resource of the first missing ID. Once built, the
 * fields never change, so each reference stays tied to the one view tree it was bound from.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Implements ViewBinding, so shared code can handle any screen's binding through getRoot alone.
 */
public final class ActivityMultiSystemThirdRecPatchBinding implements ViewBinding {
    /**
     * The layout's top view, stored privately and reached through getRoot; it is the same object
     * bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled only after bind confirms a FrameLayout with this ID exists under the root, so like
     * every public field here it is never null.
     */
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clMethodOne;

    @NonNull
    public final ConstraintLayout clOrangeTip;

    @NonNull
    public final ConstraintLayout clPartition;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final ConstraintLayout clWarning;

    /**
     * ivBack is the only ImageButton among the bound views; ivMethodOne, ivOrangeTip, ivPartition
     * and ivWarning are plain ImageView.
     */
    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageView ivMethodOne;

    @NonNull
    public final ImageView ivOrangeTip;

    @NonNull
    public final ImageView ivPartition;

    @NonNull
    public final ImageView ivWarning;

    /**
     * navigationBar and statusBar use view classes from com.base.common.view, so the layout must
     * declare those exact types or the typed lookup in bind fails with a ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final StartusBarHeightView statusBar;

    /**
     * Thirteen TextView fields follow; their order matches the constructor parameters and the
     * lookup order in bind.
     */
    @NonNull
    public final TextView tvGenerateTempPatch;

    @NonNull
    public final TextView tvMethodOne;

    @NonNull
    public final TextView tvMethodTitle;

    @NonNull
    public final TextView tvMethodTwo;

    @NonNull
    public final TextView tvOrangeTip;

    @NonNull
    public final TextView tvPartition;

    @NonNull
    public final TextView tvStartInstallPatch;

    @NonNull
    public final TextView tvStepOne;

    @NonNull
    public final TextView tvStepOneContent;

    @NonNull
    public final TextView tvStepTwo;

    @NonNull
    public final TextView tvStepTwoContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWarning;

    /**
     * Private so instances come only from bind, which has already checked each argument for null.
     * The argument order must match the call at the end of bind exactly, because many parameters
     * share a type and a swap would still compile.
     */
    private ActivityMultiSystemThirdRecPatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clMethodOne, @NonNull ConstraintLayout clOrangeTip,
            @NonNull ConstraintLayout clPartition, @NonNull ConstraintLayout clTopBar,
            @NonNull ConstraintLayout clWarning, @NonNull ImageButton ivBack,
            @NonNull ImageView ivMethodOne, @NonNull ImageView ivOrangeTip, @NonNull ImageView ivPartition,
            @NonNull ImageView ivWarning, @NonNull NavigationHeightView navigationBar,
            @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
            @NonNull TextView tvGenerateTempPatch, @NonNull TextView tvMethodOne,
            @NonNull TextView tvMethodTitle, @NonNull TextView tvMethodTwo, @NonNull TextView tvOrangeTip,
            @NonNull TextView tvPartition, @NonNull TextView tvStartInstallPatch,
            @NonNull TextView tvStepOne, @NonNull TextView tvStepOneContent, @NonNull TextView tvStepTwo,
            @NonNull TextView tvStepTwoContent, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.clContent = clContent;
        this.clMethodOne = clMethodOne;
        this.clOrangeTip = clOrangeTip;
        this.clPartition = clPartition;
        this.clTopBar = clTopBar;
        this.clWarning = clWarning;
        this.ivBack = ivBack;
        this.ivMethodOne = ivMethodOne;
        this.ivOrangeTip = ivOrangeTip;
        this.ivPartition = ivPartition;
        this.ivWarning = ivWarning;
        this.navigationBar = navigationBar;
        this.nestedScrollView = nestedScrollView;
        this.statusBar = statusBar;
        this.tvGenerateTempPatch = tvGenerateTempPatch;
        this.tvMethodOne = tvMethodOne;
        this.tvMethodTitle = tvMethodTitle;
        this.tvMethodTwo = tvMethodTwo;
        this.tvOrangeTip = tvOrangeTip;
        this.tvPartition = tvPartition;
        this.tvStartInstallPatch = tvStartInstallPatch;
        this.tvStepOne = tvStepOne;
        this.tvStepOneContent = tvStepOneContent;
        this.tvStepTwo = tvStepTwo;
        this.tvStepTwoContent = tvStepTwoContent;
        this.tvTitle = tvTitle;
        this.tvWarning = tvWarning;
    }

    /**
     * Returns the stored root, which an activity would typically pass to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityMultiSystemThirdRecPatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller passing true for attachToParent must also pass a non-null parent, since the view is
     * added to it directly.
     */
    @NonNull
    public static ActivityMultiSystemThirdRecPatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand keeps root pointing at the layout's own
        // top view. When the inflater attaches, it returns the parent instead, and bind would then
        // search the wrong tree. The parent is still passed so the inflater can build layout
        // params for root.
        View root = inflater.inflate(R.layout.activity_multi_system_third_rec_patch, parent, false);
        // Attachment happens before binding, so if bind then throws, the view has already been
        // added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view surfaces here as the exception from bind.
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere, for example by a fragment or an adapter, and must be
     * given the layout's top view, not the parent it sits in.
     */
    @NonNull
    public static ActivityMultiSystemThirdRecPatchBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its ID, which is reported below.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call with id still
        // set to the ID it failed on. Lookups run top to bottom and stop at the first null, so
        // when two views are missing only the earlier one is reported.
        missingId: {
            // id is reassigned before each lookup rather than once per view, so whichever break
            // fires, id holds exactly the ID that returned null.
            id = R.id.adContainer;
            // findChildViewById searches the views below rootView and yields null when nothing
            // matches. Its result is cast unchecked to the declared type, so a view of the wrong
            // class throws ClassCastException here instead of breaking out.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.clMethodOne;
            ConstraintLayout clMethodOne = ViewBindings.findChildViewById(rootView, id);
            if (clMethodOne == null) {
                break missingId;
            }

            id = R.id.clOrangeTip;
            ConstraintLayout clOrangeTip = ViewBindings.findChildViewById(rootView, id);
            if (clOrangeTip == null) {
                break missingId;
            }

            id = R.id.clPartition;
            ConstraintLayout clPartition = ViewBindings.findChildViewById(rootView, id);
            if (clPartition == null) {
                break missingId;
            }

            id = R.id.clTopBar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.clWarning;
            ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
            if (clWarning == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivMethodOne;
            ImageView ivMethodOne = ViewBindings.findChildViewById(rootView, id);
            if (ivMethodOne == null) {
                break missingId;
            }

            id = R.id.ivOrangeTip;
            ImageView ivOrangeTip = ViewBindings.findChildViewById(rootView, id);
            if (ivOrangeTip == null) {
                break missingId;
            }

            id = R.id.ivPartition;
            ImageView ivPartition = ViewBindings.findChildViewById(rootView, id);
            if (ivPartition == null) {
                break missingId;
            }

            id = R.id.ivWarning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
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

            id = R.id.tvGenerateTempPatch;
            TextView tvGenerateTempPatch = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerateTempPatch == null) {
                break missingId;
            }

            id = R.id.tvMethodOne;
            TextView tvMethodOne = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodOne == null) {
                break missingId;
            }

            id = R.id.tvMethodTitle;
            TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodTitle == null) {
                break missingId;
            }

            id = R.id.tvMethodTwo;
            TextView tvMethodTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodTwo == null) {
                break missingId;
            }

            id = R.id.tvOrangeTip;
            TextView tvOrangeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOrangeTip == null) {
                break missingId;
            }

            id = R.id.tvPartition;
            TextView tvPartition = ViewBindings.findChildViewById(rootView, id);
            if (tvPartition == null) {
                break missingId;
            }

            id = R.id.tvStartInstallPatch;
            TextView tvStartInstallPatch = ViewBindings.findChildViewById(rootView, id);
            if (tvStartInstallPatch == null) {
                break missingId;
            }

            id = R.id.tvStepOne;
            TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
            if (tvStepOne == null) {
                break missingId;
            }

            id = R.id.tvStepOneContent;
            TextView tvStepOneContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStepOneContent == null) {
                break missingId;
            }

            id = R.id.tvStepTwo;
            TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTwo == null) {
                break missingId;
            }

            id = R.id.tvStepTwoContent;
            TextView tvStepTwoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTwoContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeeded. The cast throws ClassCastException if
            // the layout's top view is not a ConstraintLayout.
            return new ActivityMultiSystemThirdRecPatchBinding((ConstraintLayout) rootView, adContainer, clContent,
                    clMethodOne, clOrangeTip, clPartition, clTopBar, clWarning, ivBack, ivMethodOne, ivOrangeTip,
                    ivPartition, ivWarning, navigationBar, nestedScrollView, statusBar, tvGenerateTempPatch, tvMethodOne,
                    tvMethodTitle, tvMethodTwo, tvOrangeTip, tvPartition, tvStartInstallPatch, tvStepOne,
                    tvStepOneContent, tvStepTwo, tvStepTwoContent, tvTitle, tvWarning);
        }
        // Turns the numeric ID into its package:type/entry name. If tvMethodTwo were the first
        // view not found, id would hold R.id.tvMethodTwo and the name would end in id/tvMethodTwo.
        String missingId = rootView.getResources().getResourceName(id);
        // concat builds the message "Missing required view with ID: " followed by that name, so
        // the log points straight at the layout entry to check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
