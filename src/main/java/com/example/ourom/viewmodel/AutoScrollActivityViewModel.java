/*
 * Holds the auto-scroll settings as LiveData for the Activity and persists them with
 * MMKVStorageUtils. Each load method reads one key, falls back to a default, and pushes the result
 * to its LiveData. Each save method writes storage first and then sets the LiveData only if the
 * value changed, so observers are not re-notified for an identical value. loadScreenSize records
 * the real display size and derives the start coordinates from it. saveScrollMode can only
 * re-derive those coordinates once the screen size is known, so loadScreenSize must run first; the
 * on/off switch is kept only in memory.
 */
package com.example.ourom.viewmodel;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.MMKVStorageUtils;

/**
 * @Describe 功能描述：自动滑动 Activity 的 ViewModel，负责持久化用户配置。
 */
public class AutoScrollActivityViewModel extends BaseViewModel {

    /* ------------------ LiveData 定义 ------------------ */

    /*
     * 使用屏幕时间自动滑动总开关
     */
    private final MutableLiveData<Boolean> isAutoScrollEnabled = new MutableLiveData<>(false);

    /*
     * 使用屏幕时间自动滑动间隔时间
     */
    private final MutableLiveData<String> intervalValueLiveData = new MutableLiveData<>();

    /*
     * 使用屏幕时间自动滑动方向
     */
    private final MutableLiveData<String> directionValueLiveData = new MutableLiveData<>();

    /*
     * 屏幕尺寸信息
     */
    private final MutableLiveData<String> screenSizeLiveData = new MutableLiveData<>();

    /*
     * 当前设置的滑动模式（默认上下滑动 或 自定义）
     */
    private final MutableLiveData<Boolean> isDefaultScrollModeLiveData = new MutableLiveData<>();

    /*
     * 使用屏幕时间开始滑动 X 轴数值
     */
    private final MutableLiveData<String> startXValueLiveData = new MutableLiveData<>();

    /*
     * 开始使用屏幕时间开始滑动 Y 轴数值
     */
    private final MutableLiveData<String> startYValueLiveData = new MutableLiveData<>();

    /*
     * 记录获取到的屏幕真实宽度，0 表示未成功获取
     */
    private int screenWidth = 0;

    /*
     * 记录获取到的屏幕真实高度，0 表示未成功获取
     */
    private int screenHeight = 0;


    /* ------------------ 默认值常量 ------------------ */

    private static final String DEFAULT_INTERVAL_VALUE = "7";
    /**
     * Direction is persisted as its display text; loadDirectionValue returns this default when the
     * key was never written.
     */
    private static final String DEFAULT_DIRECTION_VALUE = "上滑";

    /* ------------------ 存储 Key 常量 ------------------ */

    /*
     * 自动滑动间隔时间与方向的存储 Key
     */
    private static final String KEY_INTERVAL_VALUE = "auto_scroll_interval_value";
    /**
     * A missing start X/Y key reads back as null, and the mode logic below treats that null as
     * "use the screen center" for that axis.
     */
    private static final String KEY_DIRECTION_VALUE = "auto_scroll_direction_value";
    /*
     * 开始使用屏幕时间自动滑动模式
     */
    private static final String KEY_IS_DEFAULT_SCROLL_MODE = "auto_scroll_is_default_mode";
    /*
     * 开始使用屏幕时间自动滑动开始使用屏幕时间开始滑动 X 轴数值
     */
    private static final String KEY_START_X_VALUE = "auto_scroll_start_x_value";
    /*
     * 开始使用屏幕时间自动滑动开始使用屏幕时间开始滑动 Y 轴数值
     */
    private static final String KEY_START_Y_VALUE = "auto_scroll_start_y_value";

    /* ------------------ Getter 暴露给 Activity 使用 ------------------ */

    public MutableLiveData<Boolean> getIsAutoScrollEnabledLiveData() {
        // Returns the MutableLiveData itself, so a caller that sets it directly changes what is
        // shown without writing storage.
        return isAutoScrollEnabled;
    }

    public MutableLiveData<String> getIntervalValueLiveData() {
        return intervalValueLiveData;
    }

    public MutableLiveData<String> getDirectionValueLiveData() {
        return directionValueLiveData;
    }

    public MutableLiveData<String> getScreenSizeLiveData() {
        return screenSizeLiveData;
    }

    public MutableLiveData<Boolean> getIsDefaultScrollModeLiveData() {
        return isDefaultScrollModeLiveData;
    }

    public MutableLiveData<String> getStartXValueLiveData() {
        return startXValueLiveData;
    }

    public MutableLiveData<String> getStartYValueLiveData() {
        return startYValueLiveData;
    }

    /**
     * Stays 0 until loadScreenSize succeeds; saveScrollMode checks for 0 to decide whether it can
     * compute a center.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /* ------------------ 核心业务方法 ------------------ */

    /**
     * 切换使用屏幕时间自动滑动总开关状态
     *
     * 中文注释：根据当前值翻转布尔值，当前值为空时视为开启。
     */
    public void toggleAutoScroll() {
        Boolean current = isAutoScrollEnabled.getValue();
        // A null current value is treated as off, so the first toggle yields true; otherwise true
        // becomes false and false becomes true.
        isAutoScrollEnabled.setValue(current == null || !current);
    }

    /**
     * 从本地存储读取使用屏幕时间自动滑动间隔时间值
     */
    public void loadIntervalValue() {
        // Returns "7" when nothing has been saved yet.
        String savedValue = MMKVStorageUtils.getString(KEY_INTERVAL_VALUE, DEFAULT_INTERVAL_VALUE);
        intervalValueLiveData.setValue(savedValue);
    }

    /**
     * 保存使用屏幕时间自动滑动间隔时间值至本地存储
     *
     * @param value 用户选择的间隔秒数字符串（如 "7"、"15"）
     */
    public void saveIntervalValue(String value) {
        MMKVStorageUtils.put(KEY_INTERVAL_VALUE, value);
        // Storage is always written, but the LiveData is set only on a change, e.g. saving "15"
        // while "15" is already shown notifies no observer.
        if (intervalValueLiveData.getValue() == null || !intervalValueLiveData.getValue().equals(value)) {
            intervalValueLiveData.setValue(value);
        }
    }

    /**
     * 从本地存储读取使用屏幕时间自动滑动方向值
     */
    public void loadDirectionValue() {
        String savedValue = MMKVStorageUtils.getString(KEY_DIRECTION_VALUE, DEFAULT_DIRECTION_VALUE);
        directionValueLiveData.setValue(savedValue);
    }

    /**
     * 保存使用屏幕时间自动滑动方向值至本地存储
     *
     * @param value 用户选择的方向文本（如 "上滑"、"下滑"）
     */
    public void saveDirectionValue(String value) {
        MMKVStorageUtils.put(KEY_DIRECTION_VALUE, value);
        if (directionValueLiveData.getValue() == null || !directionValueLiveData.getValue().equals(value)) {
            directionValueLiveData.setValue(value);
        }
    }

    // 加载屏幕尺寸：通过 WindowManager + Point.getRealSize 获取真实宽×高
    public void loadScreenSize(Context context) {
        // Any exception clears only the size text; width, height and start coordinates keep
        // whatever was set before the failure.
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Returning here leaves the width and height at 0, which keeps saveScrollMode from
            // deriving coordinates.
            if (wm == null || wm.getDefaultDisplay() == null) {
                return;
            }
            // 中文注释：使用 WindowManager 的真实屏幕尺寸（包含导航栏区域）
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);

            String sizeText = point.x + " x " + point.y;
            screenSizeLiveData.setValue(sizeText);
            // Cached so that saveScrollMode can recompute the center later without needing a
            // Context.
            screenWidth = point.x;
            screenHeight = point.y;

            // 若当前为默认模式，开始坐标为屏幕中心；若为自定义模式，仅在未保存时使用中心值作为默认
            boolean defaultMode = MMKVStorageUtils.getBoolean(KEY_IS_DEFAULT_SCROLL_MODE, true);
            if (defaultMode) {
                // Integer division gives the center, e.g. 1080 x 2400 yields 540 and 1200, and an
                // odd width of 1081 also yields 540.
                String centerX = String.valueOf(point.x / 2);
                String centerY = String.valueOf(point.y / 2);
                startXValueLiveData.setValue(centerX);
                startYValueLiveData.setValue(centerY);
            } else {
                // Each axis falls back on its own, so a saved X with no saved Y gives the saved X
                // and the center Y.
                String savedX = MMKVStorageUtils.getString(KEY_START_X_VALUE, null);
                String savedY = MMKVStorageUtils.getString(KEY_START_Y_VALUE, null);
                // 中文注释：仅当本地未保留自定义值时，才使用屏幕中心作为初始开始坐标
                if (savedX == null) {
                    String centerX = String.valueOf(point.x / 2);
                    startXValueLiveData.setValue(centerX);
                } else {
                    startXValueLiveData.setValue(savedX);
                }
                if (savedY == null) {
                    String centerY = String.valueOf(point.y / 2);
                    startYValueLiveData.setValue(centerY);
                } else {
                    startYValueLiveData.setValue(savedY);
                }
            }
        } catch (Exception e) {
            screenSizeLiveData.setValue(null);
        }
    }

    /**
     * 从本地存储读取开始使用屏幕时间自动滑动开始使用屏幕时间自动滑动模式
     */
    public void loadScrollMode() {
        // Defaults to true (default mode) when the key was never written.
        boolean defaultMode = MMKVStorageUtils.getBoolean(KEY_IS_DEFAULT_SCROLL_MODE, true);
        isDefaultScrollModeLiveData.setValue(defaultMode);
    }

    /**
     * 保存使用屏幕时间自动滑动模式至本地存储
     *
     * 中文注释：将用户选择的滑动模式（默认上下 / 自定义）持久化。
     *
     * @param isDefaultMode true=默认上下滑动；false=自定义
     */
    public void saveScrollMode(boolean isDefaultMode) {
        MMKVStorageUtils.put(KEY_IS_DEFAULT_SCROLL_MODE, isDefaultMode);
        if (isDefaultScrollModeLiveData.getValue() == null || isDefaultScrollModeLiveData.getValue() != isDefaultMode) {
            isDefaultScrollModeLiveData.setValue(isDefaultMode);
        }
        // 中文注释：默认模式下开始坐标同步为屏幕中心；自定义模式下读取已保存值或屏幕中心作为初始
        if (screenWidth > 0 && screenHeight > 0) {
            // Switching to default mode overwrites the displayed coordinates with the center but
            // leaves the saved X/Y keys intact, so switching back to custom mode restores them.
            if (isDefaultMode) {
                String centerX = String.valueOf(screenWidth / 2);
                String centerY = String.valueOf(screenHeight / 2);
                startXValueLiveData.setValue(centerX);
                startYValueLiveData.setValue(centerY);
            } else {
                String savedX = MMKVStorageUtils.getString(KEY_START_X_VALUE, null);
                String savedY = MMKVStorageUtils.getString(KEY_START_Y_VALUE, null);
                if (savedX == null) {
                    startXValueLiveData.setValue(String.valueOf(screenWidth / 2));
                } else {
                    startXValueLiveData.setValue(savedX);
                }
                if (savedY == null) {
                    startYValueLiveData.setValue(String.valueOf(screenHeight / 2));
                } else {
                    startYValueLiveData.setValue(savedY);
                }
            }
        }
    }

    /**
     * 保存开始使用屏幕时间开始滑动 X 轴数值至本地存储
     *
     * @param value 用户输入的 X 坐标数值字符串
     */
    public void saveStartXValue(String value) {
        // Same write-then-compare pattern as the other save methods; the saved string is later
        // used by the custom-mode branches.
        MMKVStorageUtils.put(KEY_START_X_VALUE, value);
        if (startXValueLiveData.getValue() == null || !startXValueLiveData.getValue().equals(value)) {
            startXValueLiveData.setValue(value);
        }
    }

    /**
     * 保存开始使用屏幕时间开始滑动 Y 轴数值至本地存储
     *
     * @param value 用户输入的 Y 坐标数值字符串
     */
    public void saveStartYValue(String value) {
        MMKVStorageUtils.put(KEY_START_Y_VALUE, value);
        if (startYValueLiveData.getValue() == null || !startYValueLiveData.getValue().equals(value)) {
            startYValueLiveData.setValue(value);
        }
    }
}
