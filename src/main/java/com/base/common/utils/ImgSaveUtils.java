/*
 * Renders a View into a bitmap and saves it as a PNG in the shared Pictures collection, under a
 * folder named after the app label. saveViewToGallery captures on the calling thread, writes on a
 * ThreadUtils worker, recycles the bitmap and posts the result to the main thread.
 * saveImageToGallery chooses MediaStore on Android 10 and later, or a direct file write plus a
 * media scan on older versions. Each failure path returns false, and a failed PNG write first
 * deletes its partly written entry.
 */
package com.base.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImgSaveUtils {

    /**
     * Called on the main thread through notifySaveImageResult, with false for a missing view,
     * context or bitmap.
     */
    public interface SaveImageCallback {
        void onResult(boolean success);
    }

    /**
     * Returns null for a null view or one with zero width or height, which happens before layout
     * and which createBitmap would reject. The view is drawn at its pixel size in ARGB_8888, so a
     * 1080x600 view takes about 2.6 MB.
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The capture happens before the hand-off, on the caller's thread. The worker gets the
     * application context, not the caller's context.
     */
    public static void saveViewToGallery(Context context, View view, String fileName, SaveImageCallback callback) {
        Bitmap bitmap = getBitmapFromView(view);
        if (context == null || bitmap == null) {
            notifySaveImageResult(callback, false);
            return;
        }
        Context appContext = context.getApplicationContext();
        ThreadUtils.execute(() -> {
            boolean success = saveImageToGallery(appContext, bitmap, fileName);
            // The bitmap was created above for this save, so it is recycled whatever the outcome.
            bitmap.recycle();
            notifySaveImageResult(callback, success);
        });
    }

    /**
     * Returns false for null or recycled input. A blank name becomes "image_" followed by the
     * current epoch milliseconds.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }

        String pictureName = TextUtils.isEmpty(fileName) ? "image_" + System.currentTimeMillis() : fileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveViaMediaStore(context, bitmap, pictureName);
        }
        return saveViaLegacy(context, bitmap, pictureName);
    }

    private static void notifySaveImageResult(SaveImageCallback callback, boolean success) {
        if (callback == null) {
            return;
        }
        // The post goes through the main looper, so the callback runs on the main thread even when
        // called from the worker.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(success));
    }

    /**
     * Inserts a row with IS_PENDING set to 1 so the gallery hides it during the write, writes the
     * PNG, and then clears IS_PENDING to publish it. PNG is lossless, so the quality value 100 has
     * no effect. A failed write deletes the row; if only the final update fails, false is
     * returned.
     */
    private static boolean saveViaMediaStore(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        String displayName = getGalleryFileName(fileName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getAppFolderName(context));
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        Uri uri;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (SecurityException e) {
            return false;
        }
        if (uri == null) {
            return false;
        }

        try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
            if (outputStream == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                deleteMediaStoreImage(context, uri);
                return false;
            }
        } catch (IOException | SecurityException e) {
            deleteMediaStoreImage(context, uri);
            return false;
        }

        // Only IS_PENDING is sent in the update, so the name, type and path set at insert are left
        // unchanged.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        try {
            context.getContentResolver().update(uri, values, null, null);
        } catch (SecurityException e) {
            return false;
        }
        return true;
    }

    /**
     * Used before Android 10: writes straight into the public Pictures/<app label> folder and
     * creates it if needed. A failed compress or I/O error deletes the partial file. The media
     * scan at the end lets the gallery list the new file.
     */
    private static boolean saveViaLegacy(Context context, Bitmap bitmap, String fileName) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getAppFolderName(context));
        if (!directory.exists() && !directory.mkdirs()) {
            return false;
        }

        File file = new File(directory, getGalleryFileName(fileName));
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                file.delete();
                return false;
            }
            outputStream.flush();
        } catch (IOException | SecurityException e) {
            file.delete();
            return false;
        }

        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{"image/png"}, null);
        return true;
    }

    private static void deleteMediaStoreImage(Context context, Uri uri) {
        try {
            context.getContentResolver().delete(uri, null, null);
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Appends ".png" unless the name already ends with it, e.g. "shot" becomes "shot.png". The
     * check is case-sensitive, so "shot.PNG" becomes "shot.PNG.png".
     */
    private static String getGalleryFileName(String fileName) {
        return fileName.endsWith(".png") ? fileName : fileName + ".png";
    }

    /**
     * The app's display label, used as the gallery subfolder name on both save paths.
     */
    private static String getAppFolderName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
