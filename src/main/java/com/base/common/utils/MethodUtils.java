/*
 * Static helpers used across the app for several jobs: user feedback (toasts, snackbars, slide and
 * click animations, immersive system bars), device, network and battery queries, hashing and
 * Base64, file writing, copying and HTTP download, and root shell commands run through libsu's
 * Shell. The toast and snackbar helpers read shared state from Constants (NAVIGATION_HEIGHT,
 * currentActivity) and from BaseApplication's instance, so those must be set before the helpers
 * are called. The battery readers first read the sticky ACTION_BATTERY_CHANGED broadcast and fall
 * back to shell reads. shellHandle backslash-escapes shell metacharacters, and uriToAbsolutePath
 * returns its full paths in that escaped form.
 */
package com.base.common.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.base.common.R;
import com.base.common.base.BaseApplication;
import com.base.common.bean.SectorsInfoBean;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MethodUtils {

    /**
     * Null or empty messages are dropped. The toast is built and shown inside a runnable handed to
     * ThreadUtils.runOnUiThread, with the application instance as its context, so no activity is
     * needed. It uses the custom layout, anchored at the bottom and raised by
     * Constants.NAVIGATION_HEIGHT pixels.
     */
    public static void showToast(final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ThreadUtils.runOnUiThread(() -> {
                Toast toast = new Toast(BaseApplication.getInstance());
                View inflate = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.base_common_view_toast, null, false);
                TextView tvMsg = (TextView) inflate.findViewById(R.id.tv_msg);
                tvMsg.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, Constants.NAVIGATION_HEIGHT);
                toast.setView(inflate);
                toast.show();
            });
        }
    }

    /**
     * Constants.currentActivity must be non-null. The work is posted to the content view so it
     * runs after layout, when the decor view's bottom is known. For example, with a decor bottom
     * of 2400 and NAVIGATION_HEIGHT 120, translationY is first set to 2280; a snackbar that
     * measures 150 pixels is then moved to 2130.
     */
    public static void showSnackbar(String msg) {
        Constants.currentActivity.findViewById(android.R.id.content).post(() -> {
            int translation = Constants.currentActivity.getWindow().getDecorView().getBottom() - Constants.NAVIGATION_HEIGHT;
            Snackbar snackbar = Snackbar.make(Constants.currentActivity.getWindow().getDecorView(), msg, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            snackbarView.setTranslationY(translation);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            snackbarView.setLayoutParams(params);
            TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
            // Lets a long message wrap to up to ten lines before it is cut.
            textView.setMaxLines(10);
            snackbar.show();
            // This second post runs once the snackbar has been measured, because getHeight is only
            // meaningful after layout.
            snackbarView.post(() -> snackbarView.setTranslationY(translation - snackbarView.getHeight()));
        });
    }

    /**
     * Returns the shorter side of the display in pixels, whatever the orientation, or 0 for a null
     * activity. For example, 2400x1080 metrics in landscape give 1080. getWindowHeight returns the
     * longer side in the same way.
     */
    public static int getWindowWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getWindowHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Reads the application's configuration rather than an activity's.
     */
    public static boolean isLandscape() {
        return BaseApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * type follows the android.util.Log priority values: 3 is debug, 4 info, 5 warn and 6 error.
     * Any other value, including 2 and 7, logs at verbose. An empty tag suppresses the entry, and
     * a null message is logged as an empty string.
     */
    public static void log(int type, String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        switch (type) {
            case 3:
                Log.d(tag, msg);
                break;
            case 4:
                Log.i(tag, msg);
                break;
            case 5:
                Log.w(tag, msg);
                break;
            case 6:
                Log.e(tag, msg);
                break;
            default:
                Log.v(tag, msg);
                break;
        }
    }

    /**
     * Encodes the UTF-8 bytes with the DEFAULT flag, which wraps long output with newlines and
     * ends it with one. Null input or any failure yields an empty string.
     */
    public static String encodeBase64(String encodeStr) {
        if (encodeStr == null) {
            return "";
        }
        try {
            byte[] bytes = Base64.encode(encodeStr.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            return new String(bytes);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The DEFAULT flag accepts the newlines that encodeBase64 emits. Malformed input throws, which
     * is caught here and returns an empty string. The decoded bytes become text with the platform
     * charset, which is UTF-8 on Android.
     */
    public static String decodeBase64(String decodeStr) {
        if (decodeStr == null) {
            return "";
        }
        try {
            byte[] bytes = Base64.decode(decodeStr, Base64.DEFAULT);
            return new String(bytes);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The view is hidden first so that no frame shows it at its final place before the offset
     * applies. After layout, it is set one full height below its place, made visible, and slid
     * back to 0 over 300 ms with deceleration.
     */
    public static void rootViewTranslationY(@NonNull View rootView) {
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(View.INVISIBLE);
        rootView.post(() -> {
            rootView.setTranslationY(rootView.getHeight());
            rootView.setVisibility(View.VISIBLE);
            rootView.animate().translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        });
    }

    /**
     * The view must already be laid out, since its height is read at once to slide it down by that
     * amount over 300 ms with acceleration. When the animation ends, the view becomes GONE and
     * then the optional endListener runs.
     */
    public static void rootViewTranslationYDismiss(@NonNull View rootView, Runnable endListener) {
        if (rootView == null) {
            return;
        }
        rootView.animate().translationY(rootView.getHeight())
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> {
                    rootView.setVisibility(View.GONE);
                    if (endListener != null) {
                        endListener.run();
                    }
                })
                .start();
    }

    /**
     * Only checks that some active network exists. Its connected state and internet reachability
     * are not checked.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connMgr != null && connMgr.getActiveNetworkInfo() != null;
    }

    /**
     * Uses the XXPermissions library. The caller's callback fires only when every requested
     * permission is granted, so the caller never hears about a denial. On any denial, errorMessage
     * is shown as a toast (an empty message shows nothing), and when isSettings is true the
     * settings page for the requested permissions is opened.
     */
    public static void requestPermission(@NonNull Context context, OnPermissionCallback onPermissionCallback, boolean isSettings, String errorMessage, IPermission... permissions) {
        XXPermissions.with(context)
                .permissions(permissions)
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                        if (denied.isEmpty()) {
                            if (onPermissionCallback != null) {
                                onPermissionCallback.onResult(granted, denied);
                            }
                        } else {
                            MethodUtils.showToast(errorMessage);
                            if (isSettings) {
                                XXPermissions.startPermissionActivity(context, permissions);
                            }
                        }
                    }
                });
    }

    /**
     * Starts the two animators back to back so the view grows evenly from 80% to full size over
     * 300 ms.
     */
    public static void onClickAnimator(View target) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1.0f);
        scaleX.setDuration(300);
        scaleY.setDuration(300);
        scaleX.start();
        scaleY.start();
    }

    /**
     * Masks uiMode down to its night bits, so other uiMode flags do not affect the result.
     */
    public static boolean checkNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Lays content out behind transparent status and navigation bars, so the layout must handle
     * insets itself. isBlackFont true selects the light bar appearance, which draws dark icons.
     */
    public static void statusBarImmersive(@NonNull AppCompatActivity compatActivity, boolean isBlackFont) {
        Window window = compatActivity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(isBlackFont);
        controller.setAppearanceLightNavigationBars(isBlackFont);
    }

    /**
     * Returns milliseconds since the epoch, or 0 when the package is not installed.
     */
    public static long getFirstInstallTime(Context context, @NonNull String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte. A one-digit hex value is
     * zero-padded, so byte 0x0A becomes "0a". If hashing throws, the fixed fallback string is
     * returned instead.
     */
    public static String md5(@NonNull String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                String tmp = Integer.toHexString(b & 255);
                if (tmp.length() == 1) {
                    builder.append('0');
                }
                builder.append(tmp);
            }
            return builder.toString();
        } catch (Exception e) {
            return "default_key_16bit";
        }
    }

    /**
     * Runs the su command in a libsu shell, or the command stored under customSU in MMKV when one
     * is set, followed by "ls /data". Any stdout line counts as root access; empty output means
     * false.
     */
    public static boolean checkRoot() {
        String customSu = MMKVStorageUtils.getString("customSU");
        Shell.Result result = Shell.cmd(TextUtils.isEmpty(customSu) ? "su" : customSu, "ls /data").exec();
        return !result.getOut().isEmpty();
    }

    /**
     * Uses the busybox prefix to create /mnt/rtempi, then mounts the block device at
     * DataConstants.getByName() + "rtempi" there as ext4. The Shell.Result is returned so the
     * caller can inspect the output and exit code.
     */
    public static Shell.Result mountRtempi() {
        return Shell.cmd(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi", "mount -t ext4 " + DataConstants.getByName() + "rtempi /mnt/rtempi").exec();
    }

    /**
     * Truncates or creates filePath and writes content in the platform charset. Every exception is
     * swallowed, so the caller cannot tell whether the write succeeded.
     */
    public static void fileWriter(String filePath, String content) {
        try {
            FileWriter fw = new FileWriter(filePath);
            try {
                fw.write(content);
            } finally {
                fw.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies the bytes in 1 KB chunks, replacing any existing destination file. Errors are
     * swallowed, so a failed copy can leave a partial file.
     */
    public static void copyFileUsingStream(String fromFile, String toFile) {
        File dirIn = new File(fromFile);
        File dirOut = new File(toFile);
        InputStream is = null;
        OutputStream os = null;
        try {
            is = Files.newInputStream(dirIn.toPath());
            os = Files.newOutputStream(dirOut.toPath());
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } catch (Exception e) {
        } finally {
            try {
                is.close();
                os.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true only when a 2xx GET response has been fully written to savePath. Empty
     * arguments, relative paths and parent folders that cannot be created return false before any
     * network access. The connect timeout is 15 s and the read timeout 30 s per read.
     */
    public static boolean downloadFile(String downloadUrl, String savePath) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(savePath)) {
            return false;
        }
        File saveFile = new File(savePath);
        if (!saveFile.isAbsolute()) {
            return false;
        }
        File parentFile = saveFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            if (!parentFile.mkdirs()) {
                return false;
            }
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(30_000);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                // A non-2xx status deletes whatever file is already at savePath, including one
                // that was there before this call.
                deleteDownloadFile(saveFile);
                return false;
            }
            // Try-with-resources closes both streams before true is returned, so the file is
            // complete once the caller sees true.
            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream outputStream = new FileOutputStream(saveFile)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
            }
            return true;
        } catch (Exception e) {
            // Any exception, including one partway through the copy, deletes the partial file.
            deleteDownloadFile(saveFile);
            return false;
        } finally {
            // The connection is released on every path, including early returns and failures.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void deleteDownloadFile(File saveFile) {
        if (saveFile.exists()) {
            saveFile.delete();
        }
    }

    /**
     * Reads the broadcast's voltage extra, which is in millivolts. When the broadcast is missing,
     * it falls back to reading voltage_now from sysfs through the shell. The value is scaled by
     * its digit count to volts, rounded to two decimals.
     */
    public static float getBatteryVoltage(Context context) {
        float voltage = 0;
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            voltage = batteryIntent.getIntExtra("voltage", 0);
        } else {
            try {
                voltage = Float.parseFloat(Shell.cmd(DataConstants.getBusybox() + "cat /sys/class/power_supply/battery/voltage_now").exec().getOut().get(0));
            } catch (Exception e) {
            }
        }
        float value = 0.0f;
        // Counts decimal digits to pick the unit. For example, 4123 has 4 digits, so it is divided
        // by 1000 to give 4.12, and 4123000 has 7 digits, so it is divided by a million to give
        // 4.12. A value of 0 makes log10 return -Infinity, which casts to Integer.MIN_VALUE, so
        // the result stays 0.
        int digitCount = (int) Math.log10(Math.abs(voltage)) + 1;
        if (digitCount > 6) {
            value = voltage / 1000000;
        } else if (digitCount > 3) {
            value = voltage / 1000;
        } else {
            value = voltage;
        }
        // new BigDecimal(float) takes the exact binary value, which is then rounded HALF_UP to two
        // decimals.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5. The sysfs fallback
     * is also divided by 10, and 0.0 is returned when both sources fail.
     */
    public static float getBatteryTemp(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int currentTemp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            return currentTemp / 10.0f;
        }
        try {
            float temp = Float.parseFloat(Shell.cmd(DataConstants.getBusybox() + "cat /sys/class/power_supply/battery/temp").exec().getOut().get(0));
            return temp / 10.0f;
        } catch (Exception e) {
        }
        return 0.0f;
    }

    /**
     * Any failure to start the activity, for example when no app handles the URI, shows a snackbar
     * on Constants.currentActivity instead.
     */
    public static void openBrowser(Context context, String uriString) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            context.startActivity(intent);
        } catch (Exception e) {
            MethodUtils.showSnackbar(context.getResources().getString(R.string.base_common_not_browser));
        }
    }

    /**
     * Replaces all of the EditText's existing filters with this single one. Typed input must keep
     * the text a non-negative decimal with no leading zeros and at most two fraction digits. For
     * example, "12.5" and "0.05" are accepted, while "012", "1.234" and "." are rejected.
     */
    public static void editTextPriceNumber(EditText editText) {
        final Pattern mPattern = Pattern.compile("(([1-9][0-9]*)|(0))(\\.[0-9]{0,2})?$");
        InputFilter[] filters = new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                // Builds the text as it would read after the edit: dest before dstart, then the
                // incoming source, then dest after dend.
                String resultText = destText.subSequence(0, dstart) + sourceText + destText.subSequence(dend, destText.length());
                Matcher matcher = mPattern.matcher(resultText);
                if (!matcher.matches()) {
                    // Returning "" discards only the inserted characters, while the removal of
                    // dest's range still happens. So deletions are never blocked: for example,
                    // deleting the "1" in "1.5" leaves ".5".
                    return "";
                }
                return null;
            }
        }};
        editText.setFilters(filters);
    }

    /**
     * Returns the file's MD5 as 32 lowercase hex characters, or null when the path is not a
     * regular file or hashing failed. Adding 0x100 forces three hex digits and substring(1) drops
     * the leading 1, so 0x0A becomes "10a" and then "0a".
     */
    public static String generateMD5(String filename) {
        File file = new File(filename);
        if (!file.isFile()) {
            return null;
        }
        byte[] result = createChecksum(filename);
        if (result == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : result) {
            sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * Streams the file through MD5 and returns the raw 16-byte digest. It returns null on a
     * missing file, an unavailable algorithm or a read error, and the stream is closed either way.
     */
    public static byte[] createChecksum(String filename) {
        InputStream fis = null;
        try {
            fis = new FileInputStream(filename);
            byte[] buffer = new byte[104_857_600]; // 100MB
            MessageDigest complete = MessageDigest.getInstance("MD5");
            int byteRead;
            while ((byteRead = fis.read(buffer)) != -1) {
                complete.update(buffer, 0, byteRead);
            }
            return complete.digest();
        } catch (FileNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Reads the raw "level" extra from the sticky broadcast. When that is 0 or less, it runs a
     * busybox-prefixed shell command decoded from the native string and parses the first output
     * line as an integer. Unparsable or empty output keeps the earlier value, and the result is
     * clamped to at least 0.
     */
    public static int getBattery(Context context) {
        int level = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)).getIntExtra("level", 0);
        if (level <= 0) {
            List<String> out = Shell.cmd(DataConstants.getBusybox() + decodeBase64(NativeMethodUtils.getShell146())).exec().getOut();
            if (!out.isEmpty()) {
                try {
                    level = Integer.parseInt(out.get(0));
                } catch (Exception e) {
                }
            }
        }
        return Math.max(level, 0);
    }

    /**
     * Runs sgdisk --info for the given partition number on /dev/block/<sectors>. It returns false
     * as soon as any output line contains "Partition name:", and true otherwise, including when
     * there is no output at all.
     */
    public static boolean hanDanSectors3(String sectors, String sectorsNumber) {
        Shell.Result result = Shell.cmd(DataConstants.getSgdisk() + "/dev/block/" + sectors + " --info=" + sectorsNumber).exec();
        if (!result.getOut().isEmpty()) {
            for (String info : result.getOut()) {
                if (info.contains("Partition name:")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns a new bean carrying the same eight values, so the result is a distinct object from
     * the argument. A null argument returns null.
     */
    public static SectorsInfoBean copySectorsInfo(@Nullable SectorsInfoBean sectorsInfoModo) {
        if (sectorsInfoModo == null) {
            return null;
        }
        SectorsInfoBean sectorsInfoModoBack = new SectorsInfoBean();
        sectorsInfoModoBack.setSectorsNumber(sectorsInfoModo.getSectorsNumber());
        sectorsInfoModoBack.setSectorsName(sectorsInfoModo.getSectorsName());
        sectorsInfoModoBack.setSectorsCode1(sectorsInfoModo.getSectorsCode1());
        sectorsInfoModoBack.setSectorsCode2(sectorsInfoModo.getSectorsCode2());
        sectorsInfoModoBack.setSectorsStart(sectorsInfoModo.getSectorsStart());
        sectorsInfoModoBack.setSectorsEnd(sectorsInfoModo.getSectorsEnd());
        sectorsInfoModoBack.setSectors(sectorsInfoModo.getSectors());
        sectorsInfoModoBack.setSectorsSize(sectorsInfoModo.getSectorsSize());
        return sectorsInfoModoBack;
    }

    /** The display name of a picked document, or the URI path when the provider gives none. */
    public static String getDisplayName(Context context, Uri uri) {
        // A null cursor or a null name column falls through to the URI path. The cursor, when
        // present, is closed by try-with-resources.
        try (Cursor c = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
        }
        return uri.getPath();
    }

    /**
     * Document IDs have the form "type:relative". "primary" maps to the external storage
     * directory, and any other type maps to /storage/<type>. For example, with external storage at
     * /storage/emulated/0, "primary:Download/a b.img" becomes /storage/emulated/0/Download/a\
     * b.img. An ID with no colon gives null, and an ID with nothing after the colon returns the
     * bare base directory unescaped.
     */
    public static String uriToAbsolutePath(@NonNull Uri uri) {
        String docId;
        if (DocumentsContract.isTreeUri(uri)) {
            docId = DocumentsContract.getTreeDocumentId(uri);
        } else {
            docId = DocumentsContract.getDocumentId(uri);
        }
        if (docId == null) {
            return null;
        }
        int colonIndex = docId.indexOf(':');
        if (colonIndex < 0) {
            return null;
        }
        String type = docId.substring(0, colonIndex);
        String path = docId.substring(colonIndex + 1);
        String baseDir;
        if ("primary".equalsIgnoreCase(type)) {
            baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            baseDir = "/storage/" + type;
        }
        if (path.isEmpty()) {
            return baseDir;
        }
        return shellHandle(baseDir + "/" + path);
    }

    /**
     * Backslash-escapes each of these characters: backslash, space, parentheses, ; & | < >, both
     * quotes, backtick, $, * and ?. Backslashes are doubled first so that the escapes added later
     * are not doubled again. For example, "a (1).img" becomes a\ \(1\).img. Null or empty input
     * returns an empty string.
     */
    public static String shellHandle(@Nullable String line) {
        if (TextUtils.isEmpty(line)) {
            return "";
        }
        line = line.replaceAll("\\\\", "\\\\\\\\");
        line = line.replaceAll(" ", "\\\\ ");
        line = line.replaceAll("\\(", "\\\\(");
        line = line.replaceAll("\\)", "\\\\)");
        line = line.replaceAll(";", "\\\\;");
        line = line.replaceAll("&", "\\\\&");
        line = line.replaceAll("\\|", "\\\\|");
        line = line.replaceAll(">", "\\\\>");
        line = line.replaceAll("<", "\\\\<");
        line = line.replaceAll("\"", "\\\\\"");
        line = line.replaceAll("'", "\\\\'");
        line = line.replaceAll("`", "\\\\`");
        line = line.replaceAll("\\$", "\\\\\\$");
        line = line.replaceAll("\\*", "\\\\*");
        line = line.replaceAll("\\?", "\\\\?");
        return line;
    }

}
