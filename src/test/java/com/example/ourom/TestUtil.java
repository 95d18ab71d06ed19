package com.example.ourom;

import com.topjohnwu.superuser.Shell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.base.common.utils.DataConstants;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** What the tests share: running the main looper while background work finishes, and device commands. */
public final class TestUtil {

    private TestUtil() {
    }

    /** Runs the main looper until the condition holds (background threads post back to it), 20 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued and background work run for a while, for steps that leave nothing to wait on. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** This machine has no UFS disk: a test stands for a phone that has one, and puts it back after. */
    public static void setUfs(boolean ufs) {
        ReflectionHelpers.setStaticField(DataConstants.class, "isUFS", ufs);
    }

    /** True when a view under root shows the text (snackbars sit in the decor view). */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the latest toast (MethodUtils.showToast shows it in its own view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /**
     * Puts scripts named like device commands on the shell stand-in's PATH: pairs of name and body.
     * Each script also appends its name and arguments to calls.log in the returned folder.
     */
    public static File fakeCommands(String... nameAndBody) throws Exception {
        File dir = Files.createTempDirectory("bin").toFile();
        for (int i = 0; i < nameAndBody.length; i += 2) {
            File script = new File(dir, nameAndBody[i]);
            String body = "#!/bin/sh\necho \"" + nameAndBody[i] + " $*\" >> \"" + dir + "/calls.log\"\n" + nameAndBody[i + 1] + "\n";
            Files.write(script.toPath(), body.getBytes(StandardCharsets.UTF_8));
            script.setExecutable(true);
        }
        System.setProperty(Shell.PATH_PROPERTY, dir.getAbsolutePath());
        return dir;
    }

    /** The calls the fake commands saw, one line each. */
    public static String calls(File dir) throws Exception {
        File log = new File(dir, "calls.log");
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** A fragment on its own, in a plain activity, as its host screen would add it. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * The services' work folder (show92) is an absolute device path, so on this host it lands in a
     * real /data, which the root check then lists: it goes, with the parents it left empty.
     */
    public static void dropWorkFolder() {
        File work = new File("/data/local/tmp/ourom");
        if (work.exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(work.toPath())) {
                paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        for (File dir = work.getParentFile(); dir != null && dir.getParentFile() != null; dir = dir.getParentFile()) {
            dir.delete();
        }
    }
}
