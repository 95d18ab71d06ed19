/*
 * Holds typed references to the 19 child views of the activity_junk_clean layout plus its
 * ConstraintLayout root. The layout has three decorative images, a top bar, and a scrolling area
 * with three cards and a tip block. Control takes one path: inflate creates the tree, bind finds
 * every required ID, and the private constructor stores the found views in final fields. None of
 * the views may be absent: one missing ID stops binding with a NullPointerException, so no partial
 * object is ever returned.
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

import com.base.common.view.StartusBarHeightView;
import com.example.ourom.R;

/**
 * 垃圾清理页面 Binding 类。
 */
public final class ActivityJunkCleanBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout. A layout whose root is another type fails
     * with ClassCastException at that cast, not with the missing-view message.
     */
    private final ConstraintLayout rootView;

    // ── 背景装饰 ────────────────────────
    public final ImageView ivFlowerLeft;
    public final ImageView ivFlowerRight;
    public final ImageView ivLeafTop;

    // ── 顶部栏 ───────────────────────────────
    public final StartusBarHeightView statusBar;
    public final ConstraintLayout clTopBar;
    public final ImageButton ivBack;
    public final TextView tvTitle;

    // ── 内容滚动区 ────────────────────────────
    public final NestedScrollView nestedScrollView;

    // 卡片 1 — 应用缓存
    public final ConstraintLayout clAppCache;
    /**
     * Each card's icon and arrow are separate views from the card container, so listeners or
     * visibility set on one do not reach the others.
     */
    public final ImageView ivAppCache;
    public final ImageView ivAppCacheArrow;
    // 卡片 2 — 空文件夹
    public final ConstraintLayout clEmptyFolder;
    public final ImageView ivEmptyFolder;
    public final ImageView ivEmptyFolderArrow;
    // 卡片 3 — 空文件
    public final ConstraintLayout clEmptyFile;
    public final ImageView ivEmptyFile;
    public final ImageView ivEmptyFileArrow;
    // 碎片提示
    public final ConstraintLayout clFragmentTip;
    public final ImageView ivFragmentTip;

    /**
     * Reachable only from bind, after all 19 lookups have succeeded; each parameter is stored
     * without further checks.
     */
    private ActivityJunkCleanBinding(
            ConstraintLayout rootView,
            ImageView ivFlowerLeft,
            ImageView ivFlowerRight,
            ImageView ivLeafTop,
            StartusBarHeightView statusBar,
            ConstraintLayout clTopBar,
            ImageButton ivBack,
            TextView tvTitle,
            NestedScrollView nestedScrollView,
            ConstraintLayout clAppCache,
            ImageView ivAppCache,
            ImageView ivAppCacheArrow,
            ConstraintLayout clEmptyFolder,
            ImageView ivEmptyFolder,
            ImageView ivEmptyFolderArrow,
            ConstraintLayout clEmptyFile,
            ImageView ivEmptyFile,
            ImageView ivEmptyFileArrow,
            ConstraintLayout clFragmentTip,
            ImageView ivFragmentTip
    ) {
        this.rootView         = rootView;
        this.ivFlowerLeft     = ivFlowerLeft;
        this.ivFlowerRight    = ivFlowerRight;
        this.ivLeafTop        = ivLeafTop;
        this.statusBar        = statusBar;
        this.clTopBar         = clTopBar;
        this.ivBack           = ivBack;
        this.tvTitle          = tvTitle;
        this.nestedScrollView = nestedScrollView;
        this.clAppCache       = clAppCache;
        this.ivAppCache       = ivAppCache;
        this.ivAppCacheArrow  = ivAppCacheArrow;

        this.clEmptyFolder       = clEmptyFolder;
        this.ivEmptyFolder       = ivEmptyFolder;
        this.ivEmptyFolderArrow  = ivEmptyFolderArrow;

        this.clEmptyFile         = clEmptyFile;
        this.ivEmptyFile         = ivEmptyFile;
        this.ivEmptyFileArrow    = ivEmptyFileArrow;

        this.clFragmentTip       = clFragmentTip;
        this.ivFragmentTip       = ivFragmentTip;
    }

    /**
     * Returns the instance cast in bind, the same object on every call.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    /**
     * Inflates without a parent. The root is not attached, and its XML layout_ attributes are not
     * turned into LayoutParams.
     */
    @NonNull
    public static ActivityJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it with no
     * null check.
     */
    @NonNull
    public static ActivityJunkCleanBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The false argument keeps the inflater from attaching, while parent still supplies
        // matching LayoutParams. The returned view is therefore the layout root, which bind
        // requires.
        View root = inflater.inflate(R.layout.activity_junk_clean, parent, false);
        // Adds root as the last child of parent, so attachment happens only after inflation has
        // completed.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Searches below rootView for each ID with ViewBindings.findChildViewById, which skips
     * rootView itself. Lookups run in order of view class and then ID, starting with clAppCache
     * and ending with tvTitle. The first null stops the method. Example: a layout lacking both
     * ivLeafTop and clTopBar reports clTopBar, because ConstraintLayout lookups come before
     * ImageView ones.
     */
    @NonNull
    public static ActivityJunkCleanBinding bind(@NonNull View rootView) {
        // Assigned inside each lookup call, so that if the result is null, missing reports the ID
        // that was just searched.
        int id;

        ConstraintLayout clAppCache = ViewBindings.findChildViewById(rootView, id = R.id.clAppCache);
        if (clAppCache == null) throw missing(rootView, id);

        ConstraintLayout clEmptyFile = ViewBindings.findChildViewById(rootView, id = R.id.clEmptyFile);
        if (clEmptyFile == null) throw missing(rootView, id);

        ConstraintLayout clEmptyFolder = ViewBindings.findChildViewById(rootView, id = R.id.clEmptyFolder);
        if (clEmptyFolder == null) throw missing(rootView, id);

        ConstraintLayout clFragmentTip = ViewBindings.findChildViewById(rootView, id = R.id.clFragmentTip);
        if (clFragmentTip == null) throw missing(rootView, id);

        ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id = R.id.clTopBar);
        if (clTopBar == null) throw missing(rootView, id);

        ImageView ivAppCache = ViewBindings.findChildViewById(rootView, id = R.id.ivAppCache);
        if (ivAppCache == null) throw missing(rootView, id);

        ImageView ivAppCacheArrow = ViewBindings.findChildViewById(rootView, id = R.id.ivAppCacheArrow);
        if (ivAppCacheArrow == null) throw missing(rootView, id);

        ImageButton ivBack = ViewBindings.findChildViewById(rootView, id = R.id.ivBack);
        if (ivBack == null) throw missing(rootView, id);

        ImageView ivEmptyFile = ViewBindings.findChildViewById(rootView, id = R.id.ivEmptyFile);
        if (ivEmptyFile == null) throw missing(rootView, id);

        ImageView ivEmptyFileArrow = ViewBindings.findChildViewById(rootView, id = R.id.ivEmptyFileArrow);
        if (ivEmptyFileArrow == null) throw missing(rootView, id);

        ImageView ivEmptyFolder = ViewBindings.findChildViewById(rootView, id = R.id.ivEmptyFolder);
        if (ivEmptyFolder == null) throw missing(rootView, id);

        ImageView ivEmptyFolderArrow = ViewBindings.findChildViewById(rootView, id = R.id.ivEmptyFolderArrow);
        if (ivEmptyFolderArrow == null) throw missing(rootView, id);

        ImageView ivFlowerLeft = ViewBindings.findChildViewById(rootView, id = R.id.ivFlowerLeft);
        if (ivFlowerLeft == null) throw missing(rootView, id);

        ImageView ivFlowerRight = ViewBindings.findChildViewById(rootView, id = R.id.ivFlowerRight);
        if (ivFlowerRight == null) throw missing(rootView, id);

        ImageView ivFragmentTip = ViewBindings.findChildViewById(rootView, id = R.id.ivFragmentTip);
        if (ivFragmentTip == null) throw missing(rootView, id);

        ImageView ivLeafTop = ViewBindings.findChildViewById(rootView, id = R.id.ivLeafTop);
        if (ivLeafTop == null) throw missing(rootView, id);

        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id = R.id.nestedScrollView);
        if (nestedScrollView == null) throw missing(rootView, id);

        StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id = R.id.statusBar);
        if (statusBar == null) throw missing(rootView, id);

        TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tvTitle);
        if (tvTitle == null) throw missing(rootView, id);

        // Argument order mirrors the constructor signature. Most arguments share the ImageView
        // type, so a reordering would compile silently and leave fields pointing at the wrong
        // images.
        return new ActivityJunkCleanBinding(
                (ConstraintLayout) rootView,
                ivFlowerLeft,
                ivFlowerRight,
                ivLeafTop,
                statusBar,
                clTopBar,
                ivBack,
                tvTitle,
                nestedScrollView,
                clAppCache,
                ivAppCache,
                ivAppCacheArrow,
                clEmptyFolder,
                ivEmptyFolder,
                ivEmptyFolderArrow,
                clEmptyFile,
                ivEmptyFile,
                ivEmptyFileArrow,
                clFragmentTip,
                ivFragmentTip
        );
    }

    /**
     * Returns rather than throws, so each call site reads throw missing(...) and the compiler
     * treats the branch as terminating.
     */
    private static NullPointerException missing(View rootView, int id) {
        // Converts the integer ID into its package:id/name form, so the message names the layout
        // entry that could not be found.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
