package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentTest {
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    @Test
    public void showsDeviceFiguresItCanRead() throws Exception {
        TestUtil.fakeCommands("getenforce", "echo Permissive");
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PreviewFragment()).commitNow();

        TextView selinux = activity.findViewById(R.id.tvSelinux);
        TestUtil.waitFor(() -> activity.getString(R.string.preview_selinux_permissive).contentEquals(selinux.getText()));
        assertEquals(activity.getString(R.string.preview_selinux_permissive_desc), ((TextView) activity.findViewById(R.id.tvSelinuxDesc)).getText().toString());
        assertEquals(activity.getString(R.string.preview_api_level, Build.VERSION.SDK_INT), ((TextView) activity.findViewById(R.id.tvApiLevel)).getText().toString());
        assertEquals(System.getProperty("os.version"), ((TextView) activity.findViewById(R.id.tvKernelVersion)).getText().toString());
        TextView runtime = activity.findViewById(R.id.tvRuntime);
        TestUtil.waitFor(() -> runtime.getText().toString().matches("\\d+h \\d+m \\d+s"));
    }
}
