/*
 * Hosts a ViewPager2, created in code inside a FrameLayout, and decides whether the pager or its
 * direct parent gets each gesture by calling requestDisallowInterceptTouchEvent on the parent. On
 * down the pager claims the gesture. On move it keeps the gesture only for a drag along its own
 * orientation longer than half the platform touch slop. Up or cancel hands the gesture back. At
 * the first or last page, a drag that would go past the edge is released to the parent. Callers
 * reach the pager through getViewPager2 to configure it.
 */
package com.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPage2AtViewPage2 extends FrameLayout {
    private ViewPager2 mViewPager2;
    private float mStartX;
    private float mStartY;
    private int mTouchSlop;
    /**
     * Recomputed on every move event; true when the finger has travelled past mTouchSlop along the
     * pager's axis and more along that axis than across it.
     */
    private boolean mIsViewPager2Drag;
    // 设置是否拦截事件，默认true拦截，false则不拦截
    private boolean isIntercept = true;
    // 按下时当前页是否位于首页或末页
    private boolean isAtEdge = false;


    public ViewPage2AtViewPage2(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ViewPage2AtViewPage2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewPage2AtViewPage2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public ViewPage2AtViewPage2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    /**
     * This method only changes the parent's permission to intercept; every path returns the
     * FrameLayout implementation's result.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the pager ignores user input or isIntercept is false, the parent's interception is
        // left untouched.
        if (!mViewPager2.isUserInputEnabled() || !isIntercept) return super.onInterceptTouchEvent(ev);
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();

                // The edge state is taken once at down, so a page change during the gesture does
                // not update it.
                isAtEdge = isAtEdge();
                //如果是 ViewPage2 那就不允许父控件拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Holds the index of the last page: 5 items give 4, and no adapter gives 0.
                int offscreenPageLimit = mViewPager2.getAdapter() != null ? mViewPager2.getAdapter().getItemCount() - 1 : 0;
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - mStartX);
                float distanceY = Math.abs(endY - mStartY);
                if (mViewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // Example: with mTouchSlop 8, moving 20 px right and 5 px down counts as a
                    // horizontal drag, while 6 px right does not.
                    mIsViewPager2Drag = distanceX > mTouchSlop && distanceX > distanceY;
                } else {
                    mIsViewPager2Drag = distanceY > mTouchSlop && distanceY > distanceX;
                }

                // 优化边界滑动
                if (isAtEdge && mIsViewPager2Drag) {
                    // Signed distance, where a positive value means the finger moved right.
                    float totalX = endX - mStartX;
                    // 在首页右滑或末页左滑时 vp 无法继续滑动，允许父类拦截 vp 事件
                    if ((totalX > 0 && mViewPager2.getCurrentItem() == 0) ||
                            (totalX < 0 && mViewPager2.getCurrentItem() == offscreenPageLimit)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // 其他情况直接交给 vp 接收
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // Away from the edges, the parent may intercept exactly when the gesture is
                    // not a drag along the pager's axis, such as a mostly vertical swipe over a
                    // horizontal pager.
                    getParent().requestDisallowInterceptTouchEvent(mIsViewPager2Drag);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Once the gesture ends or is cancelled, interception goes back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void init(Context context) {
        // Halving the platform slop lets the inner pager claim a drag sooner than the default
        // threshold would.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        // Every constructor runs init, so the pager exists once construction finishes and
        // getViewPager2 returns it.
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewPager2);
    }
    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }


    /**
     * True on the first or last page. With no adapter, itemCount is 0 and only item 0 matches. A
     * single page counts as both edges.
     */
    private boolean isAtEdge() {
        int currentItem = mViewPager2.getCurrentItem();
        int itemCount = (mViewPager2.getAdapter() != null) ? mViewPager2.getAdapter().getItemCount() : 0;

        return currentItem == 0 || currentItem == (itemCount - 1);
    }
}
