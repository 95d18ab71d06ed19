package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.bean.WifiInfoBean;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiPasswordActivityTest {
    private static final String STORE = "<WifiConfigStoreData><NetworkList>"
            + "<Network><WifiConfiguration><string name=\"ConfigKey\">&quot;Home&quot;WPA_PSK</string>"
            + "<string name=\"SSID\">&quot;Home&quot;</string><string name=\"PreSharedKey\">&quot;secret123&quot;</string>"
            + "</WifiConfiguration></Network>"
            + "<Network><WifiConfiguration><string name=\"SSID\">&quot;Cafe&quot;</string></WifiConfiguration></Network>"
            + "</NetworkList></WifiConfigStoreData>";

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    @Test
    public void savedNetworksAreListedAndPasswordCopied() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo root", "cat", "echo '" + STORE + "'");
        WifiPasswordActivity activity = Robolectric.buildActivity(WifiPasswordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvWifiPassword);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // each saved network has its own row on screen
        assertEquals("Cafe", ((TextView) list.getChildAt(1).findViewById(R.id.tvWifiName)).getText().toString());
        assertTrue(TestUtil.calls(bin).contains("cat /data/misc/apexdata/com.android.wifi/WifiConfigStore.xml"));
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.tvWifiName)).getText().toString());
        assertEquals("secret123", ((TextView) list.getChildAt(0).findViewById(R.id.tvWifiPassword)).getText().toString());

        list.getChildAt(0).findViewById(R.id.rlParent).performClick();
        TestUtil.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("WPA/WPA2-PSK", ((TextView) dialog.getView().findViewById(R.id.tvSecurity)).getText().toString());
        dialog.getView().findViewById(R.id.ivCopySmall).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.show28), TestUtil.lastToast());
    }

    @Test
    public void openNetworkHasNoKeyAndBrokenStoreGivesWhatWasRead() {
        List<WifiInfoBean> list = WifiPasswordActivity.parseWifiConfig(STORE);
        assertEquals("Cafe", list.get(1).getSsid());
        assertEquals("", list.get(1).getPreSharedKey());
        assertEquals("NONE", list.get(1).getSecurityMode());
        assertEquals(1, WifiPasswordActivity.parseWifiConfig(STORE.substring(0, STORE.indexOf("<Network><WifiConfiguration><string name=\"SSID\">"))).size());
    }
}
