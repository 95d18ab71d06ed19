/*
 * Binds the views of the activity_multi_system_notice layout to typed fields, so screen code can
 * use them without looking each one up by id. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up all 51 child views by id and builds the object only when every one is found. If any
 * view is missing, bind throws a NullPointerException naming the first missing id. The object
 * holds final references only and keeps no other state.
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
 * Each instance is built only by bind, after every lookup has succeeded, so each public field of a
 * built instance refers to a view found under the root passed to bind.
 */
public final class ActivityMultiSystemNoticeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot. bind casts whatever view it was given
     * to ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The nine clNotice containers, one per notice row, each pair with an ivNotice icon, an
     * ivNotice arrow, and title and description text views of the same number word.
     */
    @NonNull
    public final ConstraintLayout clNoticeEight;

    @NonNull
    public final ConstraintLayout clNoticeFive;

    @NonNull
    public final ConstraintLayout clNoticeFour;

    @NonNull
    public final ConstraintLayout clNoticeNine;

    @NonNull
    public final ConstraintLayout clNoticeOne;

    @NonNull
    public final ConstraintLayout clNoticeSeven;

    @NonNull
    public final ConstraintLayout clNoticeSix;

    @NonNull
    public final ConstraintLayout clNoticeThree;

    @NonNull
    public final ConstraintLayout clNoticeTwo;

    /**
     * Container for the top bar. It is checked in bind like any other child, so a layout without
     * it fails in bind.
     */
    @NonNull
    public final ConstraintLayout clTopBar;

    /**
     * Typed as ImageButton rather than ImageView, so the view with this id in the layout must be
     * an ImageButton or a subclass of it.
     */
    @NonNull
    public final ImageButton ivBack;

    /**
     * Icon and arrow images come in pairs by number word, such as ivNoticeEight and
     * ivNoticeEightArrow, giving 18 image fields in all.
     */
    @NonNull
    public final ImageView ivNoticeEight;

    @NonNull
    public final ImageView ivNoticeEightArrow;

    @NonNull
    public final ImageView ivNoticeFive;

    @NonNull
    public final ImageView ivNoticeFiveArrow;

    @NonNull
    public final ImageView ivNoticeFour;

    @NonNull
    public final ImageView ivNoticeFourArrow;

    @NonNull
    public final ImageView ivNoticeNine;

    @NonNull
    public final ImageView ivNoticeNineArrow;

    @NonNull
    public final ImageView ivNoticeOne;

    @NonNull
    public final ImageView ivNoticeOneArrow;

    @NonNull
    public final ImageView ivNoticeSeven;

    @NonNull
    public final ImageView ivNoticeSevenArrow;

    @NonNull
    public final ImageView ivNoticeSix;

    @NonNull
    public final ImageView ivNoticeSixArrow;

    @NonNull
    public final ImageView ivNoticeThree;

    @NonNull
    public final ImageView ivNoticeThreeArrow;

    @NonNull
    public final ImageView ivNoticeTwo;

    @NonNull
    public final ImageView ivNoticeTwoArrow;

    /**
     * Types come from com.base.common.view and are used as they stand. bind only requires that
     * views with these ids exist and can be assigned to these types.
     */
    @NonNull
    public final NavigationHeightView navigationBar;

    /**
     * Scroll container of the screen. Its children are still found from the root, because the
     * lookup searches the whole tree under the root.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final StartusBarHeightView statusBar;

    /**
     * Title and description text views for the nine notice rows, 18 in all, in the same
     * alphabetical order as the other groups.
     */
    @NonNull
    public final TextView tvNoticeEightDesc;

    @NonNull
    public final TextView tvNoticeEightTitle;

    @NonNull
    public final TextView tvNoticeFiveDesc;

    @NonNull
    public final TextView tvNoticeFiveTitle;

    @NonNull
    public final TextView tvNoticeFourDesc;

    @NonNull
    public final TextView tvNoticeFourTitle;

    @NonNull
    public final TextView tvNoticeNineDesc;

    @NonNull
    public final TextView tvNoticeNineTitle;

    @NonNull
    public final TextView tvNoticeOneDesc;

    @NonNull
    public final TextView tvNoticeOneTitle;

    @NonNull
    public final TextView tvNoticeSevenDesc;

    @NonNull
    public final TextView tvNoticeSevenTitle;

    @NonNull
    public final TextView tvNoticeSixDesc;

    @NonNull
    public final TextView tvNoticeSixTitle;

    @NonNull
    public final TextView tvNoticeThreeDesc;

    @NonNull
    public final TextView tvNoticeThreeTitle;

    @NonNull
    public final TextView tvNoticeTwoDesc;

    @NonNull
    public final TextView tvNoticeTwoTitle;

    /**
     * Screen title text, separate from the nine per-notice titles, and the last view bind checks.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to create an instance. The argument order must match the
     * call in bind exactly, because many parameters share a type and a swapped pair of
     * ConstraintLayout, ImageView or TextView arguments would still compile.
     */
    private ActivityMultiSystemNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNoticeEight, @NonNull ConstraintLayout clNoticeFive,
            @NonNull ConstraintLayout clNoticeFour, @NonNull ConstraintLayout clNoticeNine,
            @NonNull ConstraintLayout clNoticeOne, @NonNull ConstraintLayout clNoticeSeven,
            @NonNull ConstraintLayout clNoticeSix, @NonNull ConstraintLayout clNoticeThree,
            @NonNull ConstraintLayout clNoticeTwo, @NonNull ConstraintLayout clTopBar,
            @NonNull ImageButton ivBack, @NonNull ImageView ivNoticeEight,
            @NonNull ImageView ivNoticeEightArrow, @NonNull ImageView ivNoticeFive,
            @NonNull ImageView ivNoticeFiveArrow, @NonNull ImageView ivNoticeFour,
            @NonNull ImageView ivNoticeFourArrow, @NonNull ImageView ivNoticeNine,
            @NonNull ImageView ivNoticeNineArrow, @NonNull ImageView ivNoticeOne,
            @NonNull ImageView ivNoticeOneArrow, @NonNull ImageView ivNoticeSeven,
            @NonNull ImageView ivNoticeSevenArrow, @NonNull ImageView ivNoticeSix,
            @NonNull ImageView ivNoticeSixArrow, @NonNull ImageView ivNoticeThree,
            @NonNull ImageView ivNoticeThreeArrow, @NonNull ImageView ivNoticeTwo,
            @NonNull ImageView ivNoticeTwoArrow, @NonNull NavigationHeightView navigationBar,
            @NonNull NestedScrollView nestedScrollView, @NonNull StartusBarHeightView statusBar,
            @NonNull TextView tvNoticeEightDesc, @NonNull TextView tvNoticeEightTitle,
            @NonNull TextView tvNoticeFiveDesc, @NonNull TextView tvNoticeFiveTitle,
            @NonNull TextView tvNoticeFourDesc, @NonNull TextView tvNoticeFourTitle,
            @NonNull TextView tvNoticeNineDesc, @NonNull TextView tvNoticeNineTitle,
            @NonNull TextView tvNoticeOneDesc, @NonNull TextView tvNoticeOneTitle,
            @NonNull TextView tvNoticeSevenDesc, @NonNull TextView tvNoticeSevenTitle,
            @NonNull TextView tvNoticeSixDesc, @NonNull TextView tvNoticeSixTitle,
            @NonNull TextView tvNoticeThreeDesc, @NonNull TextView tvNoticeThreeTitle,
            @NonNull TextView tvNoticeTwoDesc, @NonNull TextView tvNoticeTwoTitle,
            @NonNull TextView tvTitle) {
        // Plain field copies, with no checks here. The non-null guarantee comes from bind
        // rejecting any missing view before this constructor runs.
        this.rootView = rootView;
        this.clNoticeEight = clNoticeEight;
        this.clNoticeFive = clNoticeFive;
        this.clNoticeFour = clNoticeFour;
        this.clNoticeNine = clNoticeNine;
        this.clNoticeOne = clNoticeOne;
        this.clNoticeSeven = clNoticeSeven;
        this.clNoticeSix = clNoticeSix;
        this.clNoticeThree = clNoticeThree;
        this.clNoticeTwo = clNoticeTwo;
        this.clTopBar = clTopBar;
        this.ivBack = ivBack;
        this.ivNoticeEight = ivNoticeEight;
        this.ivNoticeEightArrow = ivNoticeEightArrow;
        this.ivNoticeFive = ivNoticeFive;
        this.ivNoticeFiveArrow = ivNoticeFiveArrow;
        this.ivNoticeFour = ivNoticeFour;
        this.ivNoticeFourArrow = ivNoticeFourArrow;
        this.ivNoticeNine = ivNoticeNine;
        this.ivNoticeNineArrow = ivNoticeNineArrow;
        this.ivNoticeOne = ivNoticeOne;
        this.ivNoticeOneArrow = ivNoticeOneArrow;
        this.ivNoticeSeven = ivNoticeSeven;
        this.ivNoticeSevenArrow = ivNoticeSevenArrow;
        this.ivNoticeSix = ivNoticeSix;
        this.ivNoticeSixArrow = ivNoticeSixArrow;
        this.ivNoticeThree = ivNoticeThree;
        this.ivNoticeThreeArrow = ivNoticeThreeArrow;
        this.ivNoticeTwo = ivNoticeTwo;
        this.ivNoticeTwoArrow = ivNoticeTwoArrow;
        this.navigationBar = navigationBar;
        this.nestedScrollView = nestedScrollView;
        this.statusBar = statusBar;
        this.tvNoticeEightDesc = tvNoticeEightDesc;
        this.tvNoticeEightTitle = tvNoticeEightTitle;
        this.tvNoticeFiveDesc = tvNoticeFiveDesc;
        this.tvNoticeFiveTitle = tvNoticeFiveTitle;
        this.tvNoticeFourDesc = tvNoticeFourDesc;
        this.tvNoticeFourTitle = tvNoticeFourTitle;
        this.tvNoticeNineDesc = tvNoticeNineDesc;
        this.tvNoticeNineTitle = tvNoticeNineTitle;
        this.tvNoticeOneDesc = tvNoticeOneDesc;
        this.tvNoticeOneTitle = tvNoticeOneTitle;
        this.tvNoticeSevenDesc = tvNoticeSevenDesc;
        this.tvNoticeSevenTitle = tvNoticeSevenTitle;
        this.tvNoticeSixDesc = tvNoticeSixDesc;
        this.tvNoticeSixTitle = tvNoticeSixTitle;
        this.tvNoticeThreeDesc = tvNoticeThreeDesc;
        this.tvNoticeThreeTitle = tvNoticeThreeTitle;
        this.tvNoticeTwoDesc = tvNoticeTwoDesc;
        this.tvNoticeTwoTitle = tvNoticeTwoTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root given to bind, which holds every other bound view. An activity typically
     * passes it to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent LayoutParams are built for the layout root and the
     * root is not attached anywhere. The caller must add it to a window or view group.
     */
    @NonNull
    public static ActivityMultiSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because parent.addView
     * is then called directly on it. When attachToParent is false, parent may be null and only
     * guides the LayoutParams of the inflated root.
     */
    @NonNull
    public static ActivityMultiSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching. With true, inflate would return the
        // parent rather than the layout's own root, and bind would then search and cast the wrong
        // view. The parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_multi_system_notice, parent, false);
        // Attaching is done by hand after inflation, so the returned root is always the layout's
        // own root whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. bind only searches under root, so attaching first does
        // not change which views it finds.
        return bind(root);
    }

    /**
     * Accepts any view, but the final step casts it to ConstraintLayout, so a root of another type
     * fails with a ClassCastException once all child lookups pass. Each id is searched under
     * rootView, and the first id that yields null stops the method with an exception instead of
     * returning a partly filled binding.
     */
    @NonNull
    public static ActivityMultiSystemNoticeBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        // The lookup order fixes which id is reported when several are missing. For example, if
        // both ivBack and tvTitle are absent, ivBack is checked first, so the exception names
        // ivBack and tvTitle is never looked up.
        missingId: {
            // Lookups begin with the notice containers in alphabetical order of their number
            // words, not numeric order, so Eight is checked before One.
            id = R.id.clNoticeEight;
            ConstraintLayout clNoticeEight = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeEight == null) {
                break missingId;
            }

            id = R.id.clNoticeFive;
            ConstraintLayout clNoticeFive = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeFive == null) {
                break missingId;
            }

            id = R.id.clNoticeFour;
            ConstraintLayout clNoticeFour = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeFour == null) {
                break missingId;
            }

            id = R.id.clNoticeNine;
            ConstraintLayout clNoticeNine = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeNine == null) {
                break missingId;
            }

            id = R.id.clNoticeOne;
            ConstraintLayout clNoticeOne = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeOne == null) {
                break missingId;
            }

            id = R.id.clNoticeSeven;
            ConstraintLayout clNoticeSeven = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeSeven == null) {
                break missingId;
            }

            id = R.id.clNoticeSix;
            ConstraintLayout clNoticeSix = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeSix == null) {
                break missingId;
            }

            id = R.id.clNoticeThree;
            ConstraintLayout clNoticeThree = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeThree == null) {
                break missingId;
            }

            id = R.id.clNoticeTwo;
            ConstraintLayout clNoticeTwo = ViewBindings.findChildViewById(rootView, id);
            if (clNoticeTwo == null) {
                break missingId;
            }

            id = R.id.clTopBar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            // findChildViewById is generic, so the cast to the declared type happens when the
            // result is assigned. A view found with this id but of an unrelated type throws
            // ClassCastException here, not the missing-view NullPointerException.
            id = R.id.ivBack;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivNoticeEight;
            ImageView ivNoticeEight = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeEight == null) {
                break missingId;
            }

            id = R.id.ivNoticeEightArrow;
            ImageView ivNoticeEightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeEightArrow == null) {
                break missingId;
            }

            id = R.id.ivNoticeFive;
            ImageView ivNoticeFive = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeFive == null) {
                break missingId;
            }

            id = R.id.ivNoticeFiveArrow;
            ImageView ivNoticeFiveArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeFiveArrow == null) {
                break missingId;
            }

            id = R.id.ivNoticeFour;
            ImageView ivNoticeFour = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeFour == null) {
                break missingId;
            }

            id = R.id.ivNoticeFourArrow;
            ImageView ivNoticeFourArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeFourArrow == null) {
                break missingId;
            }

            id = R.id.ivNoticeNine;
            ImageView ivNoticeNine = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeNine == null) {
                break missingId;
            }

            id = R.id.ivNoticeNineArrow;
            ImageView ivNoticeNineArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeNineArrow == null) {
                break missingId;
            }

            id = R.id.ivNoticeOne;
            ImageView ivNoticeOne = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeOne == null) {
                break missingId;
            }

            id = R.id.ivNoticeOneArrow;
            ImageView ivNoticeOneArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeOneArrow == null) {
                break missingId;
            }

            id = R.id.ivNoticeSeven;
            ImageView ivNoticeSeven = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeSeven == null) {
                break missingId;
            }

            id = R.id.ivNoticeSevenArrow;
            ImageView ivNoticeSevenArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeSevenArrow == null) {
                break missingId;
            }

            id = R.id.ivNoticeSix;
            ImageView ivNoticeSix = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeSix == null) {
                break missingId;
            }

            id = R.id.ivNoticeSixArrow;
            ImageView ivNoticeSixArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeSixArrow == null) {
                break missingId;
            }

            id = R.id.ivNoticeThree;
            ImageView ivNoticeThree = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeThree == null) {
                break missingId;
            }

            id = R.id.ivNoticeThreeArrow;
            ImageView ivNoticeThreeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeThreeArrow == null) {
                break missingId;
            }

            id = R.id.ivNoticeTwo;
            ImageView ivNoticeTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeTwo == null) {
                break missingId;
            }

            id = R.id.ivNoticeTwoArrow;
            ImageView ivNoticeTwoArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeTwoArrow == null) {
                break missingId;
            }

            // Same pattern with types from com.base.common.view. The id must belong to a
            // NavigationHeightView, or to a subclass of it, in the layout.
            id = R.id.navigationBar;
            NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            // Found directly from the root like all other views, not through the scroll view, so
            // its position in the tree does not matter to bind.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // The StartusBarHeightView type must match the view declared with this id. A mismatch
            // fails at this assignment rather than later when the field is used.
            id = R.id.statusBar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // The 18 notice text views are checked as Desc then Title for each number word, again
            // in alphabetical order of the words.
            id = R.id.tvNoticeEightDesc;
            TextView tvNoticeEightDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeEightDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeEightTitle;
            TextView tvNoticeEightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeEightTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeFiveDesc;
            TextView tvNoticeFiveDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeFiveDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeFiveTitle;
            TextView tvNoticeFiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeFiveTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeFourDesc;
            TextView tvNoticeFourDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeFourDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeFourTitle;
            TextView tvNoticeFourTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeFourTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeNineDesc;
            TextView tvNoticeNineDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeNineDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeNineTitle;
            TextView tvNoticeNineTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeNineTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeOneDesc;
            TextView tvNoticeOneDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeOneDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeOneTitle;
            TextView tvNoticeOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeOneTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeSevenDesc;
            TextView tvNoticeSevenDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeSevenDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeSevenTitle;
            TextView tvNoticeSevenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeSevenTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeSixDesc;
            TextView tvNoticeSixDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeSixDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeSixTitle;
            TextView tvNoticeSixTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeSixTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeThreeDesc;
            TextView tvNoticeThreeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeThreeDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeThreeTitle;
            TextView tvNoticeThreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeThreeTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeTwoDesc;
            TextView tvNoticeTwoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTwoDesc == null) {
                break missingId;
            }

            id = R.id.tvNoticeTwoTitle;
            TextView tvNoticeTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTwoTitle == null) {
                break missingId;
            }

            // Last required view. Reaching past this check means all 51 lookups returned non-null,
            // so the labeled block is left only by return.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The rootView cast sits inside the return, so a wrong root type is detected only
            // after every child was found. For a missing child, the NullPointerException below
            // wins over the ClassCastException.
            return new ActivityMultiSystemNoticeBinding((ConstraintLayout) rootView, clNoticeEight,
                    clNoticeFive, clNoticeFour, clNoticeNine, clNoticeOne, clNoticeSeven,
                    clNoticeSix, clNoticeThree, clNoticeTwo, clTopBar, ivBack, ivNoticeEight,
                    ivNoticeEightArrow, ivNoticeFive, ivNoticeFiveArrow, ivNoticeFour,
                    ivNoticeFourArrow, ivNoticeNine, ivNoticeNineArrow, ivNoticeOne,
                    ivNoticeOneArrow, ivNoticeSeven, ivNoticeSevenArrow, ivNoticeSix,
                    ivNoticeSixArrow, ivNoticeThree, ivNoticeThreeArrow, ivNoticeTwo,
                    ivNoticeTwoArrow, navigationBar, nestedScrollView, statusBar, tvNoticeEightDesc,
                    tvNoticeEightTitle, tvNoticeFiveDesc, tvNoticeFiveTitle, tvNoticeFourDesc,
                    tvNoticeFourTitle, tvNoticeNineDesc, tvNoticeNineTitle, tvNoticeOneDesc,
                    tvNoticeOneTitle, tvNoticeSevenDesc, tvNoticeSevenTitle, tvNoticeSixDesc,
                    tvNoticeSixTitle, tvNoticeThreeDesc, tvNoticeThreeTitle, tvNoticeTwoDesc,
                    tvNoticeTwoTitle, tvTitle);
        }
        // Runs only after a break, so id holds the failing lookup. getResourceName turns the int
        // into a name of the form package:type/entry; for ivBack, the text ends in id/ivBack.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that want to handle a layout mismatch must
        // catch that type. The message carries the resource name rather than the raw int id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
