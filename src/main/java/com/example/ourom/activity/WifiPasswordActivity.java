package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.WifiPasswordAdapter;
import com.example.ourom.bean.WifiInfoBean;
import com.example.ourom.databinding.ActivityWifiPasswordBinding;
import com.example.ourom.dialog.WifiInfoDialog;
import com.topjohnwu.superuser.Shell;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved Wi-Fi networks read as root from the system's WifiConfigStore.xml. Tapping a
 * network opens WifiInfoDialog, which copies its password.
 */
public class WifiPasswordActivity extends BaseActivity<ActivityWifiPasswordBinding, BaseViewModel> {
    // Android 11+ keeps the store in the Wi-Fi apex data; Android 8-10 in /data/misc/wifi.
    private static final String READ_WIFI_CONFIG = "cat /data/misc/apexdata/com.android.wifi/WifiConfigStore.xml 2>/dev/null"
            + " || cat /data/misc/wifi/WifiConfigStore.xml";

    private final WifiPasswordAdapter adapter = new WifiPasswordAdapter();

    @Override
    protected ActivityWifiPasswordBinding getBinding() {
        return ActivityWifiPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        binding.rvWifiPassword.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWifiPassword.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        Shell.cmd(READ_WIFI_CONFIG).submit(result -> {
            List<WifiInfoBean> list = parseWifiConfig(String.join("\n", result.getOut()));
            adapter.submitList(list);
            if (list.isEmpty()) {
                MethodUtils.showSnackbar(getString(R.string.wifi_password_empty));
            }
        });
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        adapter.setOnWifiInfoClickListener(wifiInfo -> WifiInfoDialog.newInstance(wifiInfo).show(getSupportFragmentManager()));
    }

    /**
     * Reads each WifiConfiguration of the store: its SSID, its PreSharedKey (without their quotes)
     * and the security that follows from them. Unreadable text gives the networks read so far.
     */
    static List<WifiInfoBean> parseWifiConfig(String xml) {
        List<WifiInfoBean> list = new ArrayList<>();
        String ssid = null;
        String key = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "WifiConfiguration".equals(parser.getName())) {
                    ssid = null;
                    key = null;
                } else if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "name");
                    if ("SSID".equals(name)) {
                        ssid = unquote(parser.nextText());
                    } else if ("PreSharedKey".equals(name)) {
                        key = unquote(parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG && "WifiConfiguration".equals(parser.getName()) && ssid != null) {
                    list.add(new WifiInfoBean(ssid, key == null ? "" : key, key == null ? "NONE" : "WPA/WPA2-PSK"));
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    private static String unquote(String text) {
        return text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }
}
