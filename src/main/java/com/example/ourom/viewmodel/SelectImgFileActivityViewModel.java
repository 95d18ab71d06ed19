/*
 * Lists the .img files in one directory through root shell commands. It exposes the list, the
 * current path, a loading flag and a no-root flag as LiveData. loadFiles records the path at once,
 * then scans in an RxJava Single on the io scheduler: it runs find once and stat twice per file,
 * and delivers the sorted result on the main thread. The subscription is added to
 * compositeDisposable from BaseViewModel. navigateUp and isAtRoot both work from currentPath, so
 * until loadFiles sets it, navigateUp does nothing and isAtRoot returns false.
 */
package com.example.ourom.viewmodel;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.example.ourom.bean.ImgFileBean;
import com.example.ourom.utils.ImgFormatDetector;
import com.topjohnwu.superuser.Shell;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectImgFileActivityViewModel extends BaseViewModel {

    private final MutableLiveData<List<ImgFileBean>> fileListLiveData = new MutableLiveData<>();
    private final MutableLiveData<String>  currentPathLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData     = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noRootLiveData      = new MutableLiveData<>();

    /**
     * A plain copy of currentPathLiveData for synchronous reads; it is set on every loadFiles
     * call, even when root is missing.
     */
    private String currentPath;

    // ── Getters ──────────────────────────────────────────────────────────────

    public MutableLiveData<List<ImgFileBean>> getFileListLiveData() {
        return fileListLiveData;
    }

    public MutableLiveData<String> getCurrentPathLiveData() {
        return currentPathLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getNoRootLiveData() {
        return noRootLiveData;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public boolean isAtRoot() {
        // Only an exact string match with the external storage path counts, so a trailing slash or
        // another spelling of the same directory returns false.
        return Environment.getExternalStorageDirectory().getAbsolutePath().equals(currentPath);
    }

    // ── 操作 ──────────────────────────────────────────────────────────────────

    public void navigateUp() {
        if (currentPath == null) return;
        File parent = new File(currentPath).getParentFile();
        // Stops at the top of the filesystem (no parent) and when java.io.File reports that the
        // parent does not exist.
        if (parent == null || !parent.exists()) return;
        loadFiles(parent.getAbsolutePath());
    }

    /**
     * 通过 root shell 异步扫描指定目录下所有 .img 文件。
     *
     * @param path 绝对路径
     */
    public void loadFiles(String path) {
        currentPath = path;
        currentPathLiveData.setValue(path);

        // Without root the call ends here with an empty list and noRootLiveData set;
        // loadingLiveData is not touched.
        if (!DataConstants.isIsRoot()) {
            noRootLiveData.setValue(true);
            fileListLiveData.setValue(new ArrayList<>());
            return;
        }

        loadingLiveData.setValue(true);

        compositeDisposable.add(
                Single.<List<ImgFileBean>>create(emitter -> {
                            List<ImgFileBean> list = new ArrayList<>();
                            // -maxdepth 1 limits the scan to this directory, and -iname matches
                            // the extension in any case, so "BOOT.IMG" is found too. Each output
                            // line is one path.
                            List<String> files = Shell.cmd(DataConstants.getBusybox() + "find " + shellQuote(path) + " -maxdepth 1 -type f -iname '*.img'")
                                    .exec().getOut();

                            for (String filePath : files) {
                                if (filePath == null || filePath.trim().isEmpty()) continue;
                                filePath = filePath.trim();
                                // The name is everything after the last '/'; a path with no '/'
                                // keeps the whole string, because lastIndexOf gives -1.
                                String name = filePath.substring(filePath.lastIndexOf('/') + 1);

                                // 获取文件大小
                                long size = 0L;
                                List<String> sizeOut = Shell.cmd(DataConstants.getBusybox() + "stat -c %s " + shellQuote(filePath)).exec().getOut();
                                if (!sizeOut.isEmpty()) {
                                    // An unparsable size leaves 0 instead of failing the whole
                                    // scan.
                                    try { size = Long.parseLong(sizeOut.get(0).trim()); } catch (Exception ignored) {}
                                }

                                // 获取修改时间（秒 → 毫秒）
                                long lastModified = 0L;
                                List<String> timeOut = Shell.cmd(DataConstants.getBusybox() + "stat -c %Y " + shellQuote(filePath)).exec().getOut();
                                if (!timeOut.isEmpty()) {
                                    // stat %Y gives seconds, so 1700000000 becomes 1700000000000
                                    // ms, the unit formatDate expects.
                                    try { lastModified = Long.parseLong(timeOut.get(0).trim()) * 1000L; } catch (Exception ignored) {}
                                }

                                ImgFileBean bean = new ImgFileBean(name, size, lastModified, filePath);
                                bean.setImgFormat(ImgFormatDetector.detect(bean.getAbsolutePath()));
                                list.add(bean);
                            }

                            // Sorted by file name ignoring case, so "a.img" comes before "B.img".
                            list.sort((a, b) -> a.getFileName().compareToIgnoreCase(b.getFileName()));
                            emitter.onSuccess(list);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                list -> {
                                    loadingLiveData.setValue(false);
                                    fileListLiveData.setValue(list);
                                },
                                e -> {
                                    // Any error in the Single clears the list and ends the loading
                                    // state, just as an empty scan would.
                                    loadingLiveData.setValue(false);
                                    fileListLiveData.setValue(new ArrayList<>());
                                }
                        )
        );
    }

    // ── 工具 ──────────────────────────────────────────────────────────────────

    // 将参数包成单引号字符串，防止路径中的空格或特殊字符被 shell 解释
    private static String shellQuote(String value) {
        // For example it's.img becomes 'it'\''s.img': the quote closes the string, an escaped
        // quote is added, and a new quoted string opens. A null value becomes the literal 'null'.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat instance is shared between
     * threads. timestamp is in milliseconds, and the output uses the device's default locale and
     * time zone.
     */
    public static String formatDate(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(timestamp);
    }
}
