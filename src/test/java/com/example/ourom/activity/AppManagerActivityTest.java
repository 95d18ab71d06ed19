package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.adapter.AppListAdapter;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.dialog.AppActionDialog;
import com.example.ourom.dialog.Dex2oatCompileModeDialog;
import com.example.ourom.service.AppActionService;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /** Destroyed after each test, so that its EventBus subscription takes no later test's events. */
    private ActivityController<AppManagerActivity> controller;

    private static void install(String packageName, String label, boolean system, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() throws Exception {
        // A snackbar an earlier test left open would hold back the ones these tests wait for.
        ThermalRemoveActivityTest.clearSnackbars();
        install("com.test.mail", "Mail", false, false);
        install("com.test.maps", "Maps", false, true);
        install("com.test.phone", "Phone", true, false);
    }

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        EventBus.getDefault().removeAllStickyEvents();
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
        controller.destroy();
    }

    private static AppListAdapter adapter(AppManagerActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null || fragment.getView() == null) {
            return null;
        }
        return (AppListAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    private static List<String> shown(AppManagerActivity activity, String tag) {
        List<String> names = new ArrayList<>();
        AppListAdapter adapter = adapter(activity, tag);
        if (adapter != null) {
            for (AppInfoBean app : adapter.getItems()) {
                names.add(app.getAppName());
            }
        }
        return names;
    }

    private AppManagerActivity open() {
        controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
        AppManagerActivity activity = controller.get();
        TestUtil.waitFor(() -> shown(activity, "tag_user_apps").containsAll(List.of("Mail", "Maps"))
                && shown(activity, "tag_system_apps").contains("Phone"));
        return activity;
    }

    /** Searches for the app and taps its row, which selects it. */
    private static void select(AppManagerActivity activity, String search) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(search);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("tag_user_apps").getView().findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> type) {
        TestUtil.waitFor(() -> manager.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(manager.getFragments().stream().filter(f -> type.isInstance(f) && f.getView() != null).findFirst().get());
    }

    private static String snackbarText(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    @Test
    public void listsInstalledAppsByTabAndSearchNarrowsThem() {
        AppManagerActivity activity = open();
        List<String> user = shown(activity, "tag_user_apps");
        assertFalse(user.contains("Phone"));
        // Frozen apps come last.
        assertEquals("Mail", user.get(user.size() - 1));

        ((EditText) activity.findViewById(R.id.etSearch)).setText(" MA");
        assertEquals(List.of("Maps", "Mail"), shown(activity, "tag_user_apps"));
        ((EditText) activity.findViewById(R.id.etSearch)).setText("test.maps");
        assertEquals(List.of("Maps"), shown(activity, "tag_user_apps"));

        activity.findViewById(R.id.llTabSystem).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.etSearch)).getText().toString());
        assertFalse(shown(activity, "tag_system_apps").contains("Mail"));
    }

    @Test
    public void confirmWithNothingSelectedIsRefused() {
        AppManagerActivity activity = open();
        activity.findViewById(R.id.fabConfirm).performClick();
        TestUtil.waitFor(() -> snackbarText(activity) != null);

        assertEquals(activity.getString(R.string.show73), snackbarText(activity));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof AppActionDialog));
    }

    @Test
    public void uninstallFromTheActionSheetRunsPmAndDropsTheApp() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo root", "pm", "exit 0");
        AppManagerActivity activity = open();
        select(activity, "maps");
        activity.findViewById(R.id.fabConfirm).performClick();

        AppActionDialog sheet = dialog(activity.getSupportFragmentManager(), AppActionDialog.class);
        assertEquals(activity.getString(R.string.app_action_dialog_selected_count, 1),
                ((TextView) sheet.getView().findViewById(R.id.tvSubtitle)).getText().toString());
        sheet.getView().findViewById(R.id.clActionUninstall).performClick();
        ConfirmDialog confirm = dialog(sheet.getChildFragmentManager(), ConfirmDialog.class);
        confirm.getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(AppActionService.class, intent).create().startCommand(0, 0);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        TestUtil.waitFor(() -> !shown(activity, "tag_user_apps").contains("Maps"));

        assertTrue(TestUtil.calls(bin).contains("pm uninstall com.test.maps\n"));
        assertTrue(shown(activity, "tag_user_apps").contains("Mail"));
    }

    @Test
    public void compileAsksForTheModeAndCompilesWithIt() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo root", "cmd", "exit 0");
        AppManagerActivity activity = open();
        select(activity, "maps");
        activity.findViewById(R.id.fabConfirm).performClick();

        AppActionDialog sheet = dialog(activity.getSupportFragmentManager(), AppActionDialog.class);
        sheet.getView().findViewById(R.id.clActionDex2oat).performClick();
        Dex2oatCompileModeDialog mode = dialog(sheet.getChildFragmentManager(), Dex2oatCompileModeDialog.class);
        mode.getView().findViewById(R.id.clEverything).performClick();
        mode.getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AppActionService.class, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> activity.getString(R.string.show83).equals(TestUtil.lastToast()));

        assertEquals("cmd package compile -m everything -f com.test.maps\n", TestUtil.calls(bin).replaceAll("su .*\n", ""));
    }

    @Test
    public void launchOpensTheOneSelectedApp() throws Exception {
        TestUtil.fakeCommands("su", "echo root");
        ComponentName main = new ComponentName("com.test.maps", "com.test.maps.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        AppManagerActivity activity = open();
        select(activity, "maps");
        activity.findViewById(R.id.fabConfirm).performClick();

        AppActionDialog sheet = dialog(activity.getSupportFragmentManager(), AppActionDialog.class);
        sheet.getView().findViewById(R.id.clActionLaunch).performClick();

        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    private static void confirmRow(AppManagerActivity activity, int row) {
        activity.findViewById(row).performClick();
        dialog(activity.getSupportFragmentManager(), ConfirmDialog.class)
                .getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
    }

    @Test
    public void exportWritesTheFrozenAppsOfBothListsAndImportFreezesAListsApps() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo root", "pm", "exit 0");
        MethodStatusUtils.echoAssetsFile();
        File folder = new File(Environment.getExternalStorageDirectory(), "lists");
        folder.mkdirs();
        AppManagerActivity activity = open();

        confirmRow(activity, R.id.clExport);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:lists");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        File user = new File(folder, activity.getString(R.string.show62));
        File system = new File(folder, activity.getString(R.string.show63));
        TestUtil.waitFor(() -> user.exists() && system.exists());
        assertEquals("user\ncom.test.mail\n", new String(Files.readAllBytes(user.toPath()), StandardCharsets.UTF_8));
        assertTrue(new String(Files.readAllBytes(system.toPath()), StandardCharsets.UTF_8).matches("system\n(.*\n)*com.test.phone\n"));

        // A file whose first line names no list is refused before any app is frozen.
        Files.write(new File(folder, "other.txt").toPath(), "apps\ncom.test.maps\n".getBytes(StandardCharsets.UTF_8));
        importFile(activity, "other.txt");
        TestUtil.waitFor(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.show67), snackbarText(activity));
        assertEquals("", TestUtil.calls(bin).replaceAll("su .*\n", ""));

        Files.write(new File(folder, "frozen.txt").toPath(), "user\ncom.test.maps\n\ncom.test.mail\n".getBytes(StandardCharsets.UTF_8));
        importFile(activity, "frozen.txt");
        TestUtil.waitFor(() -> activity.getString(R.string.show68).equals(snackbarText(activity)));
        assertEquals("pm disable-user com.test.maps\npm disable-user com.test.mail\n", TestUtil.calls(bin).replaceAll("su .*\n", ""));
    }

    private static void importFile(AppManagerActivity activity, String name) {
        confirmRow(activity, R.id.clImport);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri document = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:lists/" + name);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(document));
    }
}
