// Stand-in for XXPermissions' permission list: the permissions the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getPostNotificationsPermission() {
        return () -> Manifest.permission.POST_NOTIFICATIONS;
    }

    public static IPermission getSystemAlertWindowPermission() {
        return () -> Manifest.permission.SYSTEM_ALERT_WINDOW;
    }
}
