/*
 * The root flag from DataConstants picks one of two branches: run the command or show a notice.
 * Either way, finish runs in the same onCreate call, so the activity never stays on screen.
 */
package com.example.ourom.activity.shortcuts;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.window.SplashScreenView;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.topjohnwu.superuser.Shell;

// 此类的主要作用是执行预配置的 Shell 命令（由 NativeMethodUtils 提供，并在执行前进行 Base64 解码），
// 在没有可见界面的情况下完成该操作，然后立即结束自身
public class ShortcutsShellCommandActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android 12 及以上版本使用 Splash Screen API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSplashScreen().setOnExitAnimationListener(SplashScreenView::remove);
        }
        // 检查 Root 权限，有权限才执行
        if (DataConstants.isIsRoot()) {
            // exec() from libsu runs synchronously, so onCreate waits on the main thread until the
            // root shell returns. Its result is not inspected.
            Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell245())).exec();
        } else {
            // Without root, the user only sees the disclaimer string as a snackbar and no command
            // is run.
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
        }
        // 执行完毕后，关闭当前 Activity，并禁用入场/出场动画
        finish();
        overridePendingTransition(0, 0);
    }

}
