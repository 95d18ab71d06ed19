/*
 * Holds typed references to the views of the activity_img_unpack_task layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves each child ID once,
 * throws on the first one that is absent, and passes the results to the private constructor. After
 * that the object does not change: every field is final and set once. The references reflect the
 * tree as it was when bind ran.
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
 * 图片解包任务页面 Binding 类。
 */
public final class ActivityImgUnpackTaskBinding implements ViewBinding {

    /**
     * bind casts the view it receives to this type, so a layout whose root is a different class
     * fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field is non-null once construction finishes, because bind throws before
     * calling the constructor if any ID is absent.
     */
    public final StartusBarHeightView statusBar;
    public final ConstraintLayout clTopBar;
    public final ImageButton ivBack;
    public final TextView tvTitle;

    public final NestedScrollView nestedScrollView;

    public final ConstraintLayout clOutputDir;
    public final TextView tvOutputDirLabel;
    public final ConstraintLayout clOutputDirRow;
    public final TextView tvOutputDirPath;
    public final ImageView ivFolderIcon;

    public final TextView tvTaskListLabel;
    public final RecyclerView rvTaskList;

    public final TextView tvStartUnpack;
    public final NavigationHeightView navigationBar;

    // ── 统计元素 ────────────────────────────
    public final LinearLayout llTotalTasks;
    public final TextView tvTotalCount;
    public final LinearLayout llDoneTasks;
    public final TextView tvDoneCount;

    /**
     * Private, so callers get an instance only through bind, which has already found every
     * argument; each reference is stored as given.
     */
    private ActivityImgUnpackTaskBinding(
            ConstraintLayout rootView,
            StartusBarHeightView statusBar,
            ConstraintLayout clTopBar,
            ImageButton ivBack,
            TextView tvTitle,
            NestedScrollView nestedScrollView,
            ConstraintLayout clOutputDir,
            TextView tvOutputDirLabel,
            ConstraintLayout clOutputDirRow,
            TextView tvOutputDirPath,
            ImageView ivFolderIcon,
            TextView tvTaskListLabel,
            RecyclerView rvTaskList,
            TextView tvStartUnpack,
            NavigationHeightView navigationBar,
            LinearLayout llTotalTasks,
            TextView tvTotalCount,
            LinearLayout llDoneTasks,
            TextView tvDoneCount
    ) {
        this.rootView          = rootView;
        this.statusBar         = statusBar;
        this.clTopBar          = clTopBar;
        this.ivBack            = ivBack;
        this.tvTitle           = tvTitle;
        this.nestedScrollView  = nestedScrollView;
        this.clOutputDir       = clOutputDir;
        this.tvOutputDirLabel  = tvOutputDirLabel;
        this.clOutputDirRow    = clOutputDirRow;
        this.tvOutputDirPath   = tvOutputDirPath;
        this.ivFolderIcon      = ivFolderIcon;
        this.tvTaskListLabel   = tvTaskListLabel;
        this.rvTaskList        = rvTaskList;
        this.tvStartUnpack     = tvStartUnpack;
        this.navigationBar     = navigationBar;
        this.llTotalTasks      = llTotalTasks;
        this.tvTotalCount      = tvTotalCount;
        this.llDoneTasks       = llDoneTasks;
        this.tvDoneCount       = tvDoneCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    /**
     * With no parent, the root's layout_ attributes in the XML produce no LayoutParams, and the
     * root is left detached for the caller to place.
     */
    @NonNull
    public static ActivityImgUnpackTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityImgUnpackTaskBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit
        // parent's type without attaching. inflate then returns the layout's own root rather than
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_img_unpack_task, parent, false);
        // Attaching here keeps root as the returned view. addView without an index appends it
        // after parent's existing children.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up all 18 child IDs with ViewBindings.findChildViewById, which searches the
     * descendants of rootView but not rootView itself. The checks are grouped by view class and
     * then by ID. When several views are missing, the exception names the first one in that order.
     * Example: if only tvDoneCount is absent, the result is a NullPointerException with the
     * message "Missing required view with ID: <package>:id/tvDoneCount".
     */
    @NonNull
    public static ActivityImgUnpackTaskBinding bind(@NonNull View rootView) {
        // Reassigned inside each lookup expression, so on failure missing receives the ID of the
        // lookup that just returned null.
        int id;
        ConstraintLayout clOutputDir = ViewBindings.findChildViewById(rootView, id = R.id.clOutputDir);
        if (clOutputDir == null) throw missing(rootView, id);

        ConstraintLayout clOutputDirRow = ViewBindings.findChildViewById(rootView, id = R.id.clOutputDirRow);
        if (clOutputDirRow == null) throw missing(rootView, id);

        ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id = R.id.clTopBar);
        if (clTopBar == null) throw missing(rootView, id);

        ImageButton ivBack = ViewBindings.findChildViewById(rootView, id = R.id.ivBack);
        if (ivBack == null) throw missing(rootView, id);

        ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id = R.id.ivFolderIcon);
        if (ivFolderIcon == null) throw missing(rootView, id);

        LinearLayout llDoneTasks = ViewBindings.findChildViewById(rootView, id = R.id.llDoneTasks);
        if (llDoneTasks == null) throw missing(rootView, id);

        LinearLayout llTotalTasks = ViewBindings.findChildViewById(rootView, id = R.id.llTotalTasks);
        if (llTotalTasks == null) throw missing(rootView, id);

        NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id = R.id.navigationBar);
        if (navigationBar == null) throw missing(rootView, id);

        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id = R.id.nestedScrollView);
        if (nestedScrollView == null) throw missing(rootView, id);

        RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id = R.id.rvTaskList);
        if (rvTaskList == null) throw missing(rootView, id);

        StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id = R.id.statusBar);
        if (statusBar == null) throw missing(rootView, id);

        TextView tvDoneCount = ViewBindings.findChildViewById(rootView, id = R.id.tvDoneCount);
        if (tvDoneCount == null) throw missing(rootView, id);

        TextView tvOutputDirLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvOutputDirLabel);
        if (tvOutputDirLabel == null) throw missing(rootView, id);

        TextView tvOutputDirPath = ViewBindings.findChildViewById(rootView, id = R.id.tvOutputDirPath);
        if (tvOutputDirPath == null) throw missing(rootView, id);

        TextView tvStartUnpack = ViewBindings.findChildViewById(rootView, id = R.id.tvStartUnpack);
        if (tvStartUnpack == null) throw missing(rootView, id);

        TextView tvTaskListLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvTaskListLabel);
        if (tvTaskListLabel == null) throw missing(rootView, id);

        TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tvTitle);
        if (tvTitle == null) throw missing(rootView, id);

        TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id = R.id.tvTotalCount);
        if (tvTotalCount == null) throw missing(rootView, id);

        // Arguments follow the constructor's parameter order, not the lookup order above. Swapping
        // two views of the same class would still compile but bind the wrong widget.
        return new ActivityImgUnpackTaskBinding(
                (ConstraintLayout) rootView,
                statusBar, clTopBar, ivBack, tvTitle,
                nestedScrollView,
                clOutputDir, tvOutputDirLabel,
                clOutputDirRow, tvOutputDirPath, ivFolderIcon,
                tvTaskListLabel, rvTaskList,
                tvStartUnpack, navigationBar,
                llTotalTasks, tvTotalCount,
                llDoneTasks, tvDoneCount
        );
    }

    /**
     * Only builds the exception. Callers write throw missing(...) so the compiler sees that each
     * failing branch ends there.
     */
    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full package:type/entry name, which is easier to read in a
        // crash than the raw integer ID.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
