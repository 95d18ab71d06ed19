package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.base.common.utils.Constants;
import com.base.common.utils.DataConstants;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.google.gson.JsonObject;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyNoAdActivityTest {

    @Before
    public void setUp() throws Exception {
        Constants.RELEASE_URL = AppServer.start();
        // A rooted phone with UFS storage: su answers, and the sd* probe is taken as found.
        TestUtil.fakeCommands("su", "echo data");
        TestUtil.setUfs(true);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(Shell.PATH_PROPERTY);
        TestUtil.setUfs(false);
        setDataConstant("isRoot", false);
    }

    private static void setDataConstant(String name, boolean value) throws Exception {
        Field field = DataConstants.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void choose(ApplyNoAdActivity activity, int row, int item) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        TestUtil.settle();
    }

    private static void fill(ApplyNoAdActivity activity, String account, String orderNo, String amount) {
        ((EditText) activity.findViewById(R.id.etContactAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.etOrderNo)).setText(orderNo);
        ((EditText) activity.findViewById(R.id.etAmount)).setText(amount);
    }

    @Test
    public void filledFormIsSubmittedAndKeptByServer() {
        ApplyNoAdActivity activity = Robolectric.buildActivity(ApplyNoAdActivity.class).setup().get();
        int before = AppServer.applications().size();
        choose(activity, R.id.clPayMethod, 1);
        choose(activity, R.id.clContactMethod, 0);
        assertEquals(activity.getString(R.string.apply_no_ad_wechat_pay), ((TextView) activity.findViewById(R.id.tvPayMethod)).getText().toString());
        fill(activity, "12345678", "2024120612345", "20");

        activity.findViewById(R.id.tvSubmit).performClick();
        TestUtil.waitFor(() -> AppServer.applications().size() == before + 1);
        JsonObject application = AppServer.applications().get(before);
        assertEquals("WECHAT", application.get("orderNumberType").getAsString());
        assertEquals("QQ", application.get("accountType").getAsString());
        assertEquals("12345678", application.get("account").getAsString());
        assertEquals("2024120612345", application.get("orderNumber").getAsString());
        assertEquals(20.0, application.get("orderAmount").getAsDouble(), 0);
        TestUtil.waitFor(() -> activity.findViewById(R.id.tvSubmit).isEnabled());
    }

    @Test
    public void emptyOrderNumberIsRefusedBeforeAnyRequest() {
        ApplyNoAdActivity activity = Robolectric.buildActivity(ApplyNoAdActivity.class).setup().get();
        int before = AppServer.applications().size();
        fill(activity, "", "", "20");

        activity.findViewById(R.id.tvSubmit).performClick();
        TestUtil.settle();
        String refusal = activity.getString(R.string.apply_no_ad_error_order_no);
        assertTrue(TestUtil.shows(activity.getWindow().getDecorView(), refusal));
        assertTrue(activity.findViewById(R.id.tvSubmit).isEnabled());
        List<JsonObject> after = AppServer.applications();
        assertEquals(before, after.size());
    }
}
