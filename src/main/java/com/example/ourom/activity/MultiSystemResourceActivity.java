/*
 * Lists three zip resources and saves any of them into a folder the user picks through the Storage
 * Access Framework. The folder's display path and tree URI are kept in savedState and mirrored to
 * MMKV, so initView can restore them after a restart and mark resources already in the folder as
 * done. A tap runs a chain of checks, then downloadResourceToCache starts a worker where
 * downloadWithProgress streams the HTTP body into a new document and posts progress to the
 * adapter. Open connections and partly written documents are tracked in synchronized sets so
 * onDestroy can cancel them and delete the partial files.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.ThreadUtils;
import com.base.common.utils.URLSign;
import com.example.ourom.R;
import com.example.ourom.adapter.MultiSystemResourceAdapter;
import com.example.ourom.bean.MultiSystemResourceBean;
import com.example.ourom.databinding.ActivityMultiSystemResourceBinding;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiSystemResourceActivity extends BaseActivity<ActivityMultiSystemResourceBinding, BaseViewModel> {

    /**
     * The two savedState keys hold the display path and the tree URI, and the two MMKV keys below
     * hold the same values across launches.
     */
    private static final String KEY_OUTPUT_DIR = "output_dir_path";
    private static final String KEY_OUTPUT_DIR_URI = "output_dir_uri";
    private static final String MMKV_OUTPUT_DIR = "MultiSystemResourceActivity_outputDirPath";
    private static final String MMKV_OUTPUT_DIR_URI = "MultiSystemResourceActivity_outputDirUri";
    /**
     * Timeouts in milliseconds: 15 s to connect and 30 s allowed between reads.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    /**
     * Registered in initListener and launched with null, so the folder picker opens at its default
     * location.
     */
    private ActivityResultLauncher<Uri> pickDirLauncher;
    private MultiSystemResourceAdapter adapter;

    /**
     * Built once in initView; refreshDownloadedState returns early while this is still null.
     */
    private List<MultiSystemResourceBean> resources;

    /**
     * Each download adds its connection and target document here and removes them in its finally
     * block, so these sets hold only transfers in flight for cancelActiveDownloads to stop.
     */
    private final Set<HttpURLConnection> activeConnections = Collections.synchronizedSet(new HashSet<>());
    private final Set<Uri> activeDownloadUris = Collections.synchronizedSet(new HashSet<>());
    /**
     * Only cancelActiveDownloads sets this, and nothing in the class clears it; workers read it
     * between steps, and the UI callback reads it before touching an item.
     */
    private volatile boolean downloadCancelRequested;

    @Override
    protected ActivityMultiSystemResourceBinding getBinding() {
        return ActivityMultiSystemResourceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        adapter = new MultiSystemResourceAdapter();
        binding.rvResources.setAdapter(adapter);

        // The savedState value wins, and MMKV is the fallback when it is empty, for example on the
        // first open after the process restarts. Restored values are written back into savedState
        // so the click handler finds the URI there.
        String restoredDirPath = savedState.getString(KEY_OUTPUT_DIR);
        if (TextUtils.isEmpty(restoredDirPath)) {
            restoredDirPath = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR);
        }
        String restoredDirUri = savedState.getString(KEY_OUTPUT_DIR_URI);
        if (TextUtils.isEmpty(restoredDirUri)) {
            restoredDirUri = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR_URI);
        }
        if (!TextUtils.isEmpty(restoredDirPath)) {
            binding.tvOutputDirPath.setText(restoredDirPath);
            savedState.putString(KEY_OUTPUT_DIR, restoredDirPath);
        }
        if (!TextUtils.isEmpty(restoredDirUri)) {
            savedState.putString(KEY_OUTPUT_DIR_URI, restoredDirUri);
        }

        // Each bean gets display labels, an icon, a background and a signed download URL built
        // from a Base64-decoded native string. Its name also serves as the file name inside the
        // output folder.
        resources = Arrays.asList(
                new MultiSystemResourceBean(
                        getString(R.string.multi_system_resource_virtual_sd_name),
                        getString(R.string.multi_system_resource_zip_type),
                        getString(R.string.multi_system_resource_virtual_sd_size),
                        R.drawable.ic_sd_card,
                        com.base.common.R.drawable.base_common_bg_radius_resource_purple_6dp,
                        URLSign.getSignedUrl(MethodUtils.decodeBase64(NativeMethodUtils.getShell196()))
                ),
                new MultiSystemResourceBean(
                        getString(R.string.multi_system_resource_adb_name),
                        getString(R.string.multi_system_resource_zip_type),
                        getString(R.string.multi_system_resource_adb_size),
                        R.drawable.ic_adb_terminal,
                        com.base.common.R.drawable.base_common_bg_radius_2979ff_6dp,
                        URLSign.getSignedUrl(MethodUtils.decodeBase64(NativeMethodUtils.getShell197()))
                ),
                new MultiSystemResourceBean(
                        getString(R.string.multi_system_resource_unlock_password_name),
                        getString(R.string.multi_system_resource_zip_type),
                        getString(R.string.multi_system_resource_unlock_password_size),
                        R.drawable.ic_lock_file,
                        com.base.common.R.drawable.base_common_bg_radius_36b7b6_6dp,
                        URLSign.getSignedUrl(MethodUtils.decodeBase64(NativeMethodUtils.getShell198()))
                )
        );
        // The list is submitted before refreshDownloadedState, so the done flags it sets appear
        // through its notifyDataSetChanged call.
        adapter.submitList(resources);
        refreshDownloadedState(restoredDirUri);
    }

    @Override
    protected void initListener() {
        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    if (uri == null) {
                        return;
                    }
                    int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    // Persisting the read and write grant lets later launches write through the
                    // tree URI restored from MMKV without asking again.
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);

                    String path = MethodUtils.uriToAbsolutePath(uri);
                    // If the URI cannot be turned into a path, nothing is stored and the previous
                    // folder stays selected, even though the permission was already taken.
                    if (!TextUtils.isEmpty(path)) {
                        binding.tvOutputDirPath.setText(path);
                        savedState.putString(KEY_OUTPUT_DIR, path);
                        savedState.putString(KEY_OUTPUT_DIR_URI, uri.toString());
                        MMKVStorageUtils.put(MMKV_OUTPUT_DIR, path);
                        MMKVStorageUtils.put(MMKV_OUTPUT_DIR_URI, uri.toString());
                        refreshDownloadedState(uri.toString());
                    }
                }
        );

        binding.ivBack.setOnClickListener(v -> finish());
        binding.clOutputDir.setOnClickListener(v -> pickDirLauncher.launch(null));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            MultiSystemResourceBean item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            // The visible path is the first gate, but the download writes through the URI, read
            // from savedState or else from MMKV.
            String outputDirPath = binding.tvOutputDirPath.getText().toString();
            if (TextUtils.isEmpty(outputDirPath)) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_resource_output_dir_empty));
                return;
            }
            String outputDirUri = savedState.getString(KEY_OUTPUT_DIR_URI);
            if (TextUtils.isEmpty(outputDirUri)) {
                outputDirUri = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR_URI);
            }
            if (TextUtils.isEmpty(outputDirUri)) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_resource_output_dir_empty));
                return;
            }
            // Checks run in a set order: path, URI, URL, in progress, already done. A done item is
            // not fetched again until refreshDownloadedState finds its file missing.
            if (TextUtils.isEmpty(item.getUrl())) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_resource_download_failed));
                return;
            }
            if (item.isDownloading()) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_resource_downloading));
                return;
            }
            if (item.isDownloadDone()) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_resource_download_already_done));
                return;
            }
            downloadResourceToCache(item, position, outputDirPath, outputDirUri);
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling first means any worker still in its read loop deletes its document and
        // returns false, and its UI callback then returns without updating the item.
        cancelActiveDownloads();
        super.onDestroy();
    }

    /**
     * Shows the item as downloading at 0 percent, then runs the transfer on a ThreadUtils worker
     * and applies the result back on the UI thread. Success pins progress at 100 and sets done,
     * while failure hides the bar and resets progress. The success message joins the folder path
     * and the bean name with a slash only when needed, e.g. /storage/emulated/0/Download and A
     * give /storage/emulated/0/Download/A.
     */
    private void downloadResourceToCache(MultiSystemResourceBean bean, int position, String outputDir, String outputDirUri) {
        bean.setDownloading(true);
        bean.setProgressVisible(true);
        bean.setDownloadProgress(0);
        adapter.notifyItemChanged(position);
        MethodUtils.showSnackbar(getString(R.string.multi_system_resource_download_started));

        ThreadUtils.execute(() -> {
            boolean success = downloadWithProgress(bean, position, outputDirUri);
            ThreadUtils.runOnUiThread(() -> {
                // Once cancellation is requested the activity is going away, so the item and the
                // snackbar are left alone.
                if (downloadCancelRequested) {
                    return;
                }
                bean.setDownloading(false);
                if (success) {
                    bean.setProgressVisible(true);
                    bean.setDownloadProgress(100);
                    bean.setDownloadDone(true);
                    adapter.notifyItemChanged(position);
                    MethodUtils.showSnackbar(getString(
                            R.string.multi_system_resource_download_done,
                            outputDir + (outputDir.endsWith("/") ? "" : "/") + bean.getName()
                    ));
                } else {
                    bean.setProgressVisible(false);
                    bean.setDownloadProgress(0);
                    bean.setDownloadDone(false);
                    adapter.notifyItemChanged(position);
                    MethodUtils.showSnackbar(getString(R.string.multi_system_resource_download_failed));
                }
            });
        });
    }

    /**
     * Returns true only when the whole body was copied and no cancel was requested. A response
     * code outside 200–299, a failed document creation, a null output stream or any exception
     * gives false, and a document already created is deleted on each of these failure paths.
     */
    private boolean downloadWithProgress(MultiSystemResourceBean bean, int position, String outputDirUri) {
        HttpURLConnection connection = null;
        Uri targetUri = null;
        try {
            if (downloadCancelRequested) {
                return false;
            }
            URL url = new URL(bean.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            // Tracking starts before connect, so cancelActiveDownloads can disconnect a transfer
            // that is still under way.
            activeConnections.add(connection);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("GET");
            connection.connect();

            if (downloadCancelRequested) {
                return false;
            }

            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                return false;
            }

            // This is -1 when the server sends no length; no progress is then posted and the bar
            // stays at 0 until the final result arrives.
            long totalSize = connection.getContentLengthLong();
            // createSafTargetDocument first deletes any file of the same name, so an old copy is
            // replaced rather than kept beside the new one.
            targetUri = createSafTargetDocument(outputDirUri, bean.getName());
            if (targetUri == null) {
                return false;
            }
            // Tracked only after creation, so cancellation deletes just documents this download
            // made.
            activeDownloadUris.add(targetUri);
            try (InputStream is = connection.getInputStream();
                 OutputStream os = getContentResolver().openOutputStream(targetUri, "w")) {
                if (os == null) {
                    deleteSafDocument(targetUri);
                    return false;
                }
                byte[] buffer = new byte[8192];
                int read;
                long downloaded = 0;
                int lastProgress = -1;
                while ((read = is.read(buffer)) != -1) {
                    // Checked once per chunk, so a cancel takes effect at most one 8 KB buffer
                    // later, unless the read itself is blocked.
                    if (downloadCancelRequested) {
                        deleteSafDocument(targetUri);
                        return false;
                    }
                    os.write(buffer, 0, read);
                    downloaded += read;
                    if (totalSize > 0) {
                        // The percent is computed in long before the cast, e.g. 4,194,304 of
                        // 10,485,760 bytes gives 40. A UI post happens only when the whole percent
                        // changes, not once per chunk.
                        int progress = (int) (downloaded * 100 / totalSize);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            // The lambda needs an effectively final copy of the changing progress
                            // value.
                            int finalProgress = lastProgress;
                            ThreadUtils.runOnUiThread(() -> {
                                bean.setDownloadProgress(finalProgress);
                                adapter.notifyItemChanged(position);
                            });
                        }
                    }
                }
                os.flush();
            }
            // A cancel that arrives after the last read still discards the finished file.
            if (downloadCancelRequested) {
                deleteSafDocument(targetUri);
                return false;
            }
            return true;
        } catch (Exception e) {
            if (targetUri != null) {
                deleteSafDocument(targetUri);
            }
            return false;
        } finally {
            // Untracking happens on every exit, so a finished document is no longer in
            // activeDownloadUris and a later cancel leaves it in the folder.
            if (connection != null) {
                activeConnections.remove(connection);
            }
            if (targetUri != null) {
                activeDownloadUris.remove(targetUri);
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Marks each idle resource as done when the folder has a direct child with exactly its name,
     * and as not done otherwise, so files deleted outside the app become downloadable again. Any
     * file with the name counts, whatever its size. Items still downloading are skipped to keep
     * their live progress.
     */
    private void refreshDownloadedState(String outputDirUri) {
        if (TextUtils.isEmpty(outputDirUri) || resources == null) {
            return;
        }
        for (MultiSystemResourceBean bean : resources) {
            if (bean.isDownloading()) {
                continue;
            }
            Uri targetUri = findSafChildDocumentUri(outputDirUri, bean.getName());
            boolean done = targetUri != null;
            bean.setDownloadDone(done);
            bean.setProgressVisible(done);
            bean.setDownloadProgress(done ? 100 : 0);
        }
        adapter.notifyDataSetChanged();
    }

    private void cancelActiveDownloads() {
        // The flag is set first so workers stop at their next check. Iterating the synchronized
        // sets needs their own lock, which is why each loop runs inside a synchronized block on
        // its set.
        downloadCancelRequested = true;
        synchronized (activeConnections) {
            for (HttpURLConnection connection : activeConnections) {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            activeConnections.clear();
        }
        synchronized (activeDownloadUris) {
            for (Uri uri : activeDownloadUris) {
                deleteSafDocument(uri);
            }
            activeDownloadUris.clear();
        }
    }

    /**
     * Failures are ignored, so a document that cannot be deleted stays in place and the caller
     * carries on.
     */
    private void deleteSafDocument(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            DocumentsContract.deleteDocument(getContentResolver(), uri);
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes any same-named child, then creates a new zip-typed document directly under the
     * tree's root folder. Returns null on blank input or any exception, which downloadWithProgress
     * treats as failure.
     */
    private Uri createSafTargetDocument(String outputDirUri, String fileName) {
        if (TextUtils.isEmpty(outputDirUri) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        try {
            Uri existing = findSafChildDocumentUri(outputDirUri, fileName);
            if (existing != null) {
                DocumentsContract.deleteDocument(getContentResolver(), existing);
            }

            // The tree URI stands for the granted tree. Building a document URI from the tree's
            // own document ID gives the folder itself, which createDocument needs as the parent.
            Uri treeUri = Uri.parse(outputDirUri);
            Uri parentDocumentUri = DocumentsContract.buildDocumentUriUsingTree(
                    treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri)
            );
            Uri created = DocumentsContract.createDocument(
                    getContentResolver(),
                    parentDocumentUri,
                    "application/zip",
                    fileName
            );
            return created;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Queries only the direct children of the tree's root, without searching subfolders, and
     * returns the document URI of the first child whose display name equals fileName exactly, with
     * case counted. Null means no match, blank input, a null cursor or an exception.
     */
    private Uri findSafChildDocumentUri(String outputDirUri, String fileName) {
        if (TextUtils.isEmpty(outputDirUri) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        Cursor cursor = null;
        try {
            Uri treeUri = Uri.parse(outputDirUri);
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                    treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri)
            );
            cursor = getContentResolver().query(
                    childrenUri,
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME},
                    null,
                    null,
                    null
            );
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order: 0 is the document ID and 1 is
                // the display name.
                String displayName = cursor.getString(1);
                if (fileName.equals(displayName)) {
                    String documentId = cursor.getString(0);
                    return DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            // The cursor is closed on every exit, including the early return on a match.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        // This screen keeps its state in the beans and in savedState, so no view model is created.
        return null;
    }

    @Override
    protected void initArgs(android.content.Intent intent, android.os.Bundle savedInstanceState) {

    }
}
