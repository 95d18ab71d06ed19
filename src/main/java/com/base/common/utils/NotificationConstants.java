package com.base.common.utils;

/**
 * 推送消息渠道和 ID 集中维护类
 */
public class NotificationConstants {

    // ==================== Channel ID ====================

    /** APK下载渠道 */
    public static final String CHANNEL_ID_DOWNLOAD_APK = "download_apk_channel";
    /** 扩展分区渠道 */
    public static final String CHANNEL_ID_EXPAND_PARTITION = "expand_partition_channel";
    /** 虚拟SD分区渠道 */
    public static final String CHANNEL_ID_VIRTUAL_SD_PARTITION = "virtual_sd_partition_channel";
    /** 电池管理自动改变策略渠道 */
    public static final String CHANNEL_ID_BATTERY_MANAGE_AUTO_CONTROL = "battery_manage_auto_control_channel";
    /** 切换系统渠道 */
    public static final String CHANNEL_ID_SWITCH_SYSTEM = "switch_system_channel";
    /** 备份渠道 */
    public static final String CHANNEL_ID_BACKUP = "backup_channel";
    /** 应用操作渠道 */
    public static final String CHANNEL_ID_APP_ACTION = "app_action_channel";
    /** 提取分区渠道 */
    public static final String CHANNEL_ID_EXTRACT_PARTITION = "extract_partition_channel";
    /** 解包IMG渠道 */
    public static final String CHANNEL_ID_IMG_UNPACK = "img_unpack_channel";
    /** 打包IMG渠道 */
    public static final String CHANNEL_ID_IMG_PACK = "img_pack_channel";
    /** dex2oat 渠道 */
    public static final String CHANNEL_ID_DEX2OAT_COMPILE = "dex2oat_compile_channel";
    /** 内核耐受配置渠道 */
    public static final String CHANNEL_ID_KERNEL_TOLERANCE = "kernel_tolerance_channel";
    /** REC Root渠道 */
    public static final String CHANNEL_ID_REC_ROOT = "rec_root_channel";
    /** TWRP 安装渠道 */
    public static final String CHANNEL_ID_TWRP_INSTALL = "twrp_install_channel";
    /** TWRP未进入渠道 */
    public static final String CHANNEL_ID_TWRP_NO_ENTER = "twrp_no_enter_channel";
    /** 应用垃圾清理渠道 */
    public static final String CHANNEL_ID_JUNK_CLEAN = "junk_clean_channel";
    /** 应用垃圾删除渠道 */
    public static final String CHANNEL_ID_JUNK_CLEAN_DELETE = "junk_clean_delete_channel";
    /** 清理应用缓存渠道 */
    public static final String CHANNEL_ID_APP_CACHE_CLEAN = "app_cache_clean_channel";
    /** 批量安装apk渠道 */
    public static final String CHANNEL_ID_BATCH_APK_INSTALL = "batch_apk_install_channel";
    /** 下载samba插件渠道 */
    public static final String CHANNEL_ID_SMB_PLUGIN_DOWNLOAD = "smb_plugin_download_channel";
    /** 悬浮球渠道 */
    public static final String CHANNEL_ID_FLOATING_BALL = "floating_ball_channel";

    /** 多系统分区制作渠道 */
    public static final String CHANNEL_ID_MULTI_SYSTEM_PARTITION_MAKE = "multi_system_partition_make_channel";

    /** 多系统安装克隆渠道 */
    public static final String CHANNEL_ID_MULTI_SYSTEM_INSTALL_CLONE = "multi_system_install_clone_channel";

    /** 多系统官方REC修补渠道 */
    public static final String CHANNEL_ID_MULTI_SYSTEM_OFFICIAL_REC_PATCH = "multi_system_official_rec_patch_channel";

    /** 多系统三方REC修补渠道 */
    public static final String CHANNEL_ID_MULTI_SYSTEM_THIRD_REC_PATCH = "multi_system_third_rec_patch_channel";

    /** 解压zip渠道 */
    public static final String CHANNEL_ID_ZIP_UNZIP = "zip_unzip_channel";

    // ==================== Notification ID ====================

    /** APK下载渠道 */
    public static final int NOTIFICATION_ID_DOWNLOAD_APK = 2;
    /** 扩展分区渠道 */
    public static final int NOTIFICATION_ID_EXPAND_PARTITION = 20;
    /** 虚拟SD分区渠道 */
    public static final int NOTIFICATION_ID_VIRTUAL_SD_PARTITION = 21;
    /** 电池管理自动改变策略渠道 */
    public static final int NOTIFICATION_ID_BATTERY_MANAGE_AUTO_CONTROL = 19;
    /** 切换系统渠道 */
    public static final int NOTIFICATION_ID_SWITCH_SYSTEM = 1;
    /** 备份渠道 */
    public static final int NOTIFICATION_ID_BACKUP = 3;
    /** 应用操作渠道 */
    public static final int NOTIFICATION_ID_APP_ACTION = 4;
    /** 提取分区渠道 */
    public static final int NOTIFICATION_ID_EXTRACT_PARTITION = 5;
    /** 解包IMG渠道 */
    public static final int NOTIFICATION_ID_IMG_UNPACK = 6;
    /** 打包IMG渠道 */
    public static final int NOTIFICATION_ID_IMG_PACK = 7;
    /** dex2oat 渠道 */
    public static final int NOTIFICATION_ID_DEX2OAT_COMPILE = 9;
    /** 内核耐受配置渠道 */
    public static final int NOTIFICATION_ID_KERNEL_TOLERANCE = 8;
    /** REC Root渠道 */
    public static final int NOTIFICATION_ID_REC_ROOT = 10;
    /** TWRP 安装渠道 */
    public static final int NOTIFICATION_ID_TWRP_INSTALL = 11;
    /** TWRP未进入渠道 */
    public static final int NOTIFICATION_ID_TWRP_NO_ENTER = 12;
    /** 应用垃圾清理渠道 */
    public static final int NOTIFICATION_ID_JUNK_CLEAN = 13;
    /** 应用垃圾删除渠道 */
    public static final int NOTIFICATION_ID_JUNK_CLEAN_DELETE = 14;
    /** 清理应用缓存渠道 */
    public static final int NOTIFICATION_ID_APP_CACHE_CLEAN = 15;
    /** 悬浮球渠道 */
    public static final int NOTIFICATION_ID_FLOATING_BALL = 16;
    /** 批量安装apk渠道 */
    public static final int NOTIFICATION_ID_BATCH_APK_INSTALL = 17;
    /** 下载samba插件渠道 */
    public static final int NOTIFICATION_ID_SMB_PLUGIN_DOWNLOAD = 18;

    /** 多系统分区制作渠道 */
    public static final int NOTIFICATION_ID_MULTI_SYSTEM_PARTITION_MAKE = 22;

    /** 多系统安装克隆渠道 */
    public static final int NOTIFICATION_ID_MULTI_SYSTEM_INSTALL_CLONE = 23;

    /** 多系统官方REC修补渠道 */
    public static final int NOTIFICATION_ID_MULTI_SYSTEM_OFFICIAL_REC_PATCH = 25;

    /** 多系统三方REC修补渠道 */
    public static final int NOTIFICATION_ID_MULTI_SYSTEM_THIRD_REC_PATCH = 24;

    /** 解压zip渠道 */
    public static final int NOTIFICATION_ID_ZIP_UNZIP = 26;

}
