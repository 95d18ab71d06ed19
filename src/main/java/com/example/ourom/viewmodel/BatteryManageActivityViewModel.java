/*
 * Keeps the battery-charging settings (stop and resume levels, alert switches, ring choice and
 * ring duration) in fields, in MMKV key-value storage and in a LiveData view state, and keeps the
 * three in step. loadSettings reads every key, clamps the numbers and publishes one
 * BatteryManageActivityViewStateBean. Each setter changes its field, writes the same key back and
 * publishes a fresh bean. publishViewState uses setValue, so loadSettings and every setter must
 * run on the main thread. The charger list and the current battery reading are filled separately
 * with postValue.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.bean.BatteryManageActivityViewStateBean;
import com.example.ourom.utils.BatteryManageActivityUtils;

import java.util.List;

public class BatteryManageActivityViewModel extends BaseViewModel {

    /**
     * Storage keys that loadSettings reads and the setters write. Renaming one means values saved
     * under the old key are no longer read.
     */
    public static final String KEY_STOP_LEVEL = "battery_stop_level";
    public static final String KEY_RESUME_LEVEL = "battery_resume_level";
    public static final String KEY_SOUND_NOTICE = "battery_sound_notice";
    public static final String KEY_VIBRATE_NOTICE = "battery_vibrate_notice";
    public static final String KEY_NOTIFICATION_BAR = "battery_notification_bar";
    public static final String KEY_IS_SINGLE_CONTROL = "battery_is_single_control";
    public static final String KEY_IS_SYSTEM_RING = "battery_is_system_ring";
    public static final String KEY_CUSTOM_RING_PATH = "battery_custom_ring_path";
    public static final String KEY_CUSTOM_RING_NAME = "battery_custom_ring_name";
    public static final String KEY_RING_DURATION = "battery_ring_duration";

    /**
     * Used both as the starting field values and as the fallback when a key has never been stored.
     */
    public static final int DEFAULT_STOP_LEVEL = 95;
    public static final int DEFAULT_RESUME_LEVEL = 20;
    /**
     * Inclusive ranges enforced through clamp; the resume level tops out at 99 while the stop
     * level can reach 100.
     */
    private static final int MIN_STOP_LEVEL = 5;
    private static final int MAX_STOP_LEVEL = 100;
    private static final int MIN_RESUME_LEVEL = 5;
    private static final int MAX_RESUME_LEVEL = 99;
    private static final int MIN_RING_DURATION = 3;
    private static final int MAX_RING_DURATION = 30;
    private static final int DEFAULT_RING_DURATION = 3;

    private final MutableLiveData<BatteryManageActivityViewStateBean> viewStateLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<Integer> batteryLiveData =
            new MutableLiveData<>();

    /**
     * Created as MediatorLiveData, which extends MutableLiveData. No sources are added here, so it
     * acts as a plain value holder.
     */
    private final MutableLiveData<List<BatteryChargerBean>> batteryChargerBeanLiveData =
            new MediatorLiveData<>();

    private final MutableLiveData<String> chargerStatusLiveData =
            new MediatorLiveData<>();

    /**
     * In-memory copies of the settings. They hold the defaults until loadSettings runs, and
     * publishViewState snapshots them.
     */
    private int stopLevel = DEFAULT_STOP_LEVEL;
    private int resumeLevel = DEFAULT_RESUME_LEVEL;
    private boolean soundNotice = true;
    private boolean vibrateNotice = true;
    private boolean notificationBar = true;
    private boolean singleControl = true;
    private boolean systemRing = true;
    private String customRingPath = "";
    private String customRingName = "";
    private int ringDuration = DEFAULT_RING_DURATION;

    public BatteryManageActivityViewModel() {
    }

    public MutableLiveData<String> getChargerStatusLiveData() {
        return chargerStatusLiveData;
    }

    public MutableLiveData<List<BatteryChargerBean>> getBatteryChargerBeanLiveData() {
        return batteryChargerBeanLiveData;
    }

    public MutableLiveData<BatteryManageActivityViewStateBean> getViewStateLiveData() {
        return viewStateLiveData;
    }

    public MutableLiveData<Integer> getBatteryLiveData() {
        return batteryLiveData;
    }

    /**
     * Builds the list only while the LiveData is unset or holds an empty list, so later calls keep
     * the first list. postValue is used because it may be called off the main thread.
     */
    public void getChargerBeanList(BatteryManageActivityUtils utils) {
        ThreadUtils.execute(() -> {
            if (batteryChargerBeanLiveData.getValue() == null ||
                    batteryChargerBeanLiveData.getValue().isEmpty()) {
                batteryChargerBeanLiveData.postValue(utils.buildChargerBeanList());
            }
        });
    }

    /**
     * Reads the level inside ThreadUtils.execute and hands it over with postValue, which can be
     * called from any thread.
     */
    public void getBattery() {
        ThreadUtils.execute(() ->
                batteryLiveData.postValue(MethodUtils.getBattery(BaseApplication.getInstance()))
        );
    }

    /**
     * Stored numbers are clamped on read but not written back. For example, a stored stop level of
     * 120 loads as 100 while storage keeps 120 until the next change.
     */
    public void loadSettings() {
        stopLevel = clamp(MMKVStorageUtils.getInt(
                KEY_STOP_LEVEL, DEFAULT_STOP_LEVEL),
                MIN_STOP_LEVEL, MAX_STOP_LEVEL);

        resumeLevel = clamp(MMKVStorageUtils.getInt(
                KEY_RESUME_LEVEL, DEFAULT_RESUME_LEVEL),
                MIN_RESUME_LEVEL, MAX_RESUME_LEVEL);

        soundNotice = MMKVStorageUtils.getBoolean(
                KEY_SOUND_NOTICE, true);

        vibrateNotice = MMKVStorageUtils.getBoolean(
                KEY_VIBRATE_NOTICE, true);

        notificationBar = MMKVStorageUtils.getBoolean(
                KEY_NOTIFICATION_BAR, true);

        singleControl = MMKVStorageUtils.getBoolean(
                KEY_IS_SINGLE_CONTROL, true);

        systemRing = MMKVStorageUtils.getBoolean(
                KEY_IS_SYSTEM_RING, true);

        customRingPath = MMKVStorageUtils.getString(KEY_CUSTOM_RING_PATH, "");
        customRingName = MMKVStorageUtils.getString(KEY_CUSTOM_RING_NAME, "");
        ringDuration = clamp(MMKVStorageUtils.getInt(
                KEY_RING_DURATION, DEFAULT_RING_DURATION),
                MIN_RING_DURATION, MAX_RING_DURATION);

        publishViewState();
    }

    /**
     * delta may be negative. With stopLevel at 95 and delta +10, 105 clamps to 100 and is saved. A
     * further +1 clamps to 100 again, and setStopLevel returns without writing.
     */
    public void adjustStopLevel(int delta) {
        setStopLevel(stopLevel + delta);
    }

    public void adjustResumeLevel(int delta) {
        setResumeLevel(resumeLevel + delta);
    }

    /**
     * Unlike the level setters, the boolean setters persist and publish even when the value is
     * unchanged.
     */
    public void setSoundNotice(boolean enabled) {
        soundNotice = enabled;
        MMKVStorageUtils.put(KEY_SOUND_NOTICE, enabled);
        publishViewState();
    }

    public void setVibrateNotice(boolean enabled) {
        vibrateNotice = enabled;
        MMKVStorageUtils.put(KEY_VIBRATE_NOTICE, enabled);
        publishViewState();
    }

    public void setNotificationBar(boolean enabled) {
        notificationBar = enabled;
        MMKVStorageUtils.put(KEY_NOTIFICATION_BAR, enabled);
        publishViewState();
    }

    public void setSingleControl(boolean enabled) {
        singleControl = enabled;
        MMKVStorageUtils.put(KEY_IS_SINGLE_CONTROL, enabled);
        publishViewState();
    }

    public void setSystemRing(boolean enabled) {
        systemRing = enabled;
        MMKVStorageUtils.put(KEY_IS_SYSTEM_RING, enabled);
        publishViewState();
    }

    /**
     * Choosing a custom ring also turns systemRing off, in memory and in storage, so a later
     * loadSettings restores the same pairing. Path and name are stored as given.
     */
    public void saveCustomRing(String path, String name) {
        customRingPath = path;
        customRingName = name;
        systemRing = false;
        MMKVStorageUtils.put(KEY_CUSTOM_RING_PATH, path);
        MMKVStorageUtils.put(KEY_CUSTOM_RING_NAME, name);
        MMKVStorageUtils.put(KEY_IS_SYSTEM_RING, false);
        publishViewState();
    }

    /**
     * The path and name keys are removed rather than overwritten, so loadSettings falls back to
     * its "" defaults for them.
     */
    public void clearCustomRing() {
        customRingPath = "";
        customRingName = "";
        systemRing = true;
        MMKVStorageUtils.remove(KEY_CUSTOM_RING_PATH);
        MMKVStorageUtils.remove(KEY_CUSTOM_RING_NAME);
        MMKVStorageUtils.put(KEY_IS_SYSTEM_RING, true);
        publishViewState();
    }

    /**
     * The view state bean carries only the ring name, so callers that need the file path read it
     * here.
     */
    public String getCustomRingPath() {
        return customRingPath;
    }

    /**
     * For example, 45 is stored as 30 and 1 is stored as 3. The clamped value is what gets
     * persisted and published.
     */
    public void setRingDuration(int seconds) {
        ringDuration = clamp(seconds, MIN_RING_DURATION, MAX_RING_DURATION);
        MMKVStorageUtils.put(KEY_RING_DURATION, ringDuration);
        publishViewState();
    }

    /**
     * Returning early when the clamped value equals the current one skips a redundant write and
     * republish, such as repeated presses at a limit.
     */
    private void setStopLevel(int value) {
        int next = clamp(value, MIN_STOP_LEVEL, MAX_STOP_LEVEL);
        if (next == stopLevel) {
            return;
        }

        stopLevel = next;
        MMKVStorageUtils.put(KEY_STOP_LEVEL, stopLevel);
        publishViewState();
    }

    private void setResumeLevel(int value) {
        int next = clamp(value, MIN_RESUME_LEVEL, MAX_RESUME_LEVEL);
        if (next == resumeLevel) {
            return;
        }

        resumeLevel = next;
        MMKVStorageUtils.put(KEY_RESUME_LEVEL, resumeLevel);
        publishViewState();
    }

    /**
     * Each call publishes a new bean built from the current fields. Because setValue is used,
     * every public setter inherits the main-thread requirement.
     */
    private void publishViewState() {
        viewStateLiveData.setValue(
                new BatteryManageActivityViewStateBean(
                        stopLevel,
                        resumeLevel,
                        soundNotice,
                        vibrateNotice,
                        notificationBar,
                        singleControl,
                        systemRing,
                        customRingName,
                        ringDuration
                )
        );
    }

    /**
     * Bounds value to [min, max]: clamp(103, 5, 100) gives min(100, 103) = 100 and then max(5,
     * 100) = 100, while clamp(2, 5, 100) gives 5.
     */
    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
