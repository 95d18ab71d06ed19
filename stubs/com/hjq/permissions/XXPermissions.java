// Stand-in for XXPermissions: checks permissions with Android's own API and asks for missing runtime ones.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {

    private static final AtomicInteger REQUEST_COUNT = new AtomicInteger();

    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permissions(IPermission... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    // No manifest check is made here, so there is nothing to turn off.
    public XXPermissions unchecked() {
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        List<IPermission> requestable = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else if (isRuntime(permission)) {
                requestable.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (requestable.isEmpty() || !(context instanceof ComponentActivity)) {
            denied.addAll(requestable);
            callback.onResult(granted, denied);
            return;
        }
        String[] names = new String[requestable.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = requestable.get(i).getPermissionName();
        }
        // The registry is used directly: registerForActivityResult is refused once the activity
        // has started.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) context).getActivityResultRegistry().register(
                "XXPermissions#" + REQUEST_COUNT.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get().unregister();
                    for (IPermission permission : requestable) {
                        (isGranted(context, permission) ? granted : denied).add(permission);
                    }
                    callback.onResult(granted, denied);
                }));
        launcher.get().launch(names);
    }

    public static void startPermissionActivity(Context context, IPermission... permissions) {
        String name = permissions.length > 0 ? permissions[0].getPermissionName() : "";
        Intent intent;
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(name)) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        } else if (Manifest.permission.POST_NOTIFICATIONS.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, IPermission permission) {
        String name = permission.getPermissionName();
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(name)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        if (Manifest.permission.POST_NOTIFICATIONS.equals(name)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    // Overlay access is granted only on its settings screen; notifications can be asked for from
    // Android 13 on.
    private static boolean isRuntime(IPermission permission) {
        String name = permission.getPermissionName();
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(name)) {
            return false;
        }
        return !Manifest.permission.POST_NOTIFICATIONS.equals(name) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
