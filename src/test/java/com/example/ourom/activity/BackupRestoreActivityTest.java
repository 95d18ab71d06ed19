package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.ZikuService;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreActivityTest {

    private File bin;

    @Before
    public void setUp() throws Exception {
        // The phone: root through su, by-name partitions boot and userdata (ls with no folder, as
        // on a machine without /dev/block/by-name), and a dd that writes an image to of=, leaving
        // out the hidden option that follows ".img".
        bin = TestUtil.fakeCommands(
                "su", "echo root",
                "ls", "if [ $# -eq 0 ]; then echo boot; echo userdata; else exec /bin/ls \"$@\"; fi",
                "busybox", "case \"$1\" in dd) for a; do case \"$a\" in of=/*.img*) f=\"${a#of=}\"; echo \"image of $2\" > \"${f%.img*}.img\";; esac; done;;"
                        + " *) exec /usr/bin/busybox \"$@\";; esac");
        MethodStatusUtils.echoAssetsFile();
        TestUtil.setUfs(true);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(Shell.PATH_PROPERTY);
        TestUtil.setUfs(false);
    }

    private static DialogFragment dialog(BackupRestoreActivity activity) {
        TestUtil.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        TestUtil.waitFor(() -> fragment.getView() != null);
        return (DialogFragment) fragment;
    }

    /** Taps the row, picks the folder in the document picker and returns the dialog that follows. */
    private static DialogFragment pick(BackupRestoreActivity activity, int row, String folder) {
        activity.findViewById(row).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + folder);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return dialog(activity);
    }

    /** Runs the ZikuService start the screen sent, and returns the text of the tip that ends it. */
    private static String runService(BackupRestoreActivity activity) {
        TestUtil.settle();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ZikuService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(ZikuService.class, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TipDialog && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TipDialog)
                .map(f -> ((TextView) f.getView().findViewById(R.id.tvContent)).getText().toString()).findFirst().get();
    }

    private static String md5(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void backupWritesImagesAndMd5ListIntoANewFolder() throws Exception {
        File picked = new File(Environment.getExternalStorageDirectory(), "backups");
        picked.mkdirs();
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();

        DialogFragment confirm = pick(activity, R.id.clBackupFull, "backups");
        confirm.getView().findViewById(R.id.cbComputeMd5).performClick();
        confirm.getView().findViewById(R.id.tvConfirm).performClick();
        String tip = runService(activity);

        assertEquals(activity.getString(R.string.show50), tip);
        assertFalse(((ProgressBar) activity.findViewById(R.id.pbStorageRatio)).isIndeterminate());
        File[] made = picked.listFiles();
        assertEquals(1, made.length);
        File boot = new File(made[0], "boot.img");
        assertTrue(boot.exists());
        assertFalse(new File(made[0], "userdata.img").exists());
        assertTrue(new File(made[0], "flashAll.bat").exists());
        String md5List = new String(Files.readAllBytes(new File(made[0], "md5.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(md5List, md5List.contains("boot.img:" + md5(boot)));
    }

    @Test
    public void restoreWritesImagesWithMatchingMd5Back() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "good");
        folder.mkdirs();
        File boot = new File(folder, "boot.img");
        Files.write(boot.toPath(), "boot image".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "md5.txt").toPath(), ("{\"boot.img\":\"" + md5(boot) + "\"}").getBytes(StandardCharsets.UTF_8));
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();

        pick(activity, R.id.clRestoreFull, "good").getView().findViewById(R.id.tvConfirm).performClick();
        String tip = runService(activity);

        assertTrue(TestUtil.calls(bin), TestUtil.calls(bin).contains("busybox dd if=" + boot.getPath() + " of=boot"));
        assertFalse(tip, tip.contains("boot.img"));
    }

    @Test
    public void restoreRefusesAnImageWithAWrongMd5() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "bad");
        folder.mkdirs();
        Files.write(new File(folder, "boot.img").toPath(), "boot image".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "md5.txt").toPath(), "{\"boot.img\":\"00000000000000000000000000000000\"}".getBytes(StandardCharsets.UTF_8));
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();

        pick(activity, R.id.clRestoreFull, "bad").getView().findViewById(R.id.tvConfirm).performClick();
        String tip = runService(activity);

        assertFalse(TestUtil.calls(bin), TestUtil.calls(bin).contains("busybox dd"));
        assertTrue(tip, tip.contains("boot.img"));
    }

    @Test
    public void restoreReportsADamagedArchiveAndKeepsIt() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "zst");
        folder.mkdirs();
        Files.write(new File(folder, "compression.txt").toPath(), "zstd".getBytes(StandardCharsets.UTF_8));
        File archive = new File(folder, "boot.img.zstd");
        Files.write(archive.toPath(), "not zstd".getBytes(StandardCharsets.UTF_8));
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();

        pick(activity, R.id.clRestoreFull, "zst").getView().findViewById(R.id.tvConfirm).performClick();
        String tip = runService(activity);

        assertTrue(tip, tip.contains("boot.img.zstd"));
        assertFalse(TestUtil.calls(bin), TestUtil.calls(bin).contains("busybox dd"));
        assertTrue(archive.exists());
    }
}
