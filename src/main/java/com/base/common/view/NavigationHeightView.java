/*
 * Spacer view whose height tracks the bottom navigation-bar inset. When attached, it registers an
 * insets listener that stores the inset in the shared Constants.NAVIGATION_HEIGHT and resizes the
 * view. It then asks for insets to be dispatched so the listener receives an initial value.
 * allow_zero_height is read from XML attributes only, in init.
 */
package com.base.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.base.common.R;
import com.base.common.utils.Constants;

public class NavigationHeightView extends View {

    /**
     * 允许设置高度为0
     */
    private boolean allowZeroHeight = false;

    public NavigationHeightView(Context context) {
        super(context);
        init(null);
    }

    public NavigationHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NavigationHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet set) {
        if (set != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(set, R.styleable.NavigationHeightView);
            allowZeroHeight = typedArray.getBoolean(R.styleable.NavigationHeightView_allow_zero_height, false);
            typedArray.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 使用 AndroidX 监听导航栏高度和虚拟按键
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            // 计算导航栏高度 (TYPE_NAVIGATION_BARS)
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            // 检查是否允许高度为0
            if (!allowZeroHeight) {
                // Unless zero is allowed, an inset of 0 or less still gives a 1-pixel height
                // rather than collapsing the view.
                if (bottomInset <= 0)
                    bottomInset = 1;
            }
            // 计算虚拟按键的高度
            Constants.NAVIGATION_HEIGHT = bottomInset;
            // 更新高度
            if (getLayoutParams().height != bottomInset) {
                // Layout is requested only when the height actually changes, which avoids a layout
                // pass on every insets dispatch.
                getLayoutParams().height = bottomInset;
                requestLayout();
            }
            // The insets are returned unconsumed, so other views still see them.
            return insets;
        });
        // 请求一次 Insets 数据
        ViewCompat.requestApplyInsets(this);
    }
}
