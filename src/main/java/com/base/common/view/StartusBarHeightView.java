/*
 * Spacer view sized to the top status-bar inset, mirroring the navigation-bar spacer. On attach it
 * installs an insets listener that writes the inset to the shared Constants.STATUS_BAR_HEIGHT and
 * updates the view's own layout height. It then requests an insets dispatch to get a first value.
 * allow_zero_height comes only from XML attributes.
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

public class StartusBarHeightView extends View {

    /**
     * 允许设置高度为0
     */
    private boolean allowZeroHeight = false;

    public StartusBarHeightView(Context context) {
        super(context);
        init(null);
    }

    public StartusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StartusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet set) {
        if (set != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(set, R.styleable.StartusBarHeightView);
            allowZeroHeight = typedArray.getBoolean(R.styleable.StartusBarHeightView_allow_zero_height, false);
            typedArray.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 使用 AndroidX 监听状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            // 计算状态栏高度 (statusBars)
            int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // 检查是否允许高度为0
            if (!allowZeroHeight) {
                // Without allow_zero_height, an inset of 0 or less is raised to 1 pixel so the
                // view keeps a height.
                if (topInset <= 0)
                    topInset = 1;
            }
            // 状态栏的高度
            Constants.STATUS_BAR_HEIGHT = topInset;
            // 更新高度
            if (getLayoutParams().height != topInset) {
                // The height is changed only when it differs, which skips needless requestLayout
                // calls on repeated dispatches.
                getLayoutParams().height = topInset;
                requestLayout();
            }
            // Returning the insets unchanged leaves them unconsumed.
            return insets;
        });
        // 请求一次 Insets 数据
        ViewCompat.requestApplyInsets(this);
    }
}
