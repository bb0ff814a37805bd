/*
 * Hosts the device panel screen. On creation it asks the IDefaultPanel set in SDKPanelManager for
 * device info. On success it sets the title to the device name and adds a panel fragment chosen by
 * category; on error it shows the message and closes. The fragment comes from the IPanelDevice
 * registered for the category, or from the IPanelAllCategory plugin service when none is
 * registered. An optional menu is driven by intent extras (a menu resource, one item id and an
 * activity class name); that item opens the class for result 2001, and a RESULT_OK reply closes
 * this screen.
 */
package com.tuya.smart.androiddefaultpanel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.androiddefaultpanel.api.IPanelAllCategory;
import com.tuya.smart.androiddefaultpanel.api.IPanelCallback;
import com.tuya.smart.androiddefaultpanel.api.IPanelDevice;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.androiddefaultpanelbase.SDKPanelManager;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.ToastUtil;
import com.tuya.smart.androiddefaultpanelbase.mvp.AbsActivity;

public class StandardPanelActivity extends AbsActivity {
    private static final String TAG = "StandardPanelActivity";
    public static final String MENU_RES_ID_EXTRA = "EXTRA_MENU_RES_ID_KEY";
    public static final String MENU_ITEM_ID_EXTRA = "EXTRA_MENU_ITEM_ID_KEY";
    public static final String ACTIVITY_CLASS_NAME_EXTRA = "EXTRA_ACTIVITY_CLASS_NAME_KEY";


    /**
     * Non-standard devices are looked up under the empty-string category, so one panel registered
     * under "" serves all of them, and a non-standard device with no functions gets a tip and no
     * fragment. For example, a standard bean with category "kg" uses the panel registered as "kg",
     * and falls back when that key is absent.
     */
    private void addPanelFragment(DefaultPanelBean defaultPanelBean) {
        String category = defaultPanelBean.getCategory();
        if (!defaultPanelBean.isStandard()) {
            if (defaultPanelBean.getFunctions() == null || defaultPanelBean.getFunctions().isEmpty()) {
                ToastUtil.showCommonToast(this, getString(R.string.tuya_default_panel_non_standard_tip));
                return;
            }
            category = "";
        }
        IPanelDevice iPanelDevice = SDKPanelManager.getInstance().getPanelDevices().get(category);
        if (iPanelDevice != null) {
            // commitAllowingStateLoss lets the add go through even if the device-info callback
            // returns after the activity state was saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, iPanelDevice.getFragment(defaultPanelBean)).commitAllowingStateLoss();
        } else {
            addFallbackFragment(defaultPanelBean);
        }
    }

    private void addFallbackFragment(DefaultPanelBean defaultPanelBean) {
        IPanelDevice iPanelDevice = PluginManager.service(IPanelAllCategory.class);
        // Without the plugin service, no fragment is added and the container stays empty.
        if (iPanelDevice == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, iPanelDevice.getFragment(defaultPanelBean)).commitAllowingStateLoss();
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 matches the request code used when the configured menu item launches its activity.
        if (requestCode == 2001
                && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuya_standard_panel_activity_standard_panel);
        SDKPanelManager.getInstance().getSDKPanel().getDeviceInfo(new IPanelCallback<DefaultPanelBean>() {
            @Override
            public void onSuccess(DefaultPanelBean data) {
                setTitle(data.getDeviceName());
                JSON.toJSONString(data);
                showPanel(StandardPanelActivity.this, data);
            }

            @Override
            public void onError(String errCode, String errMsg) {
                ToastUtil.showCommonToast(StandardPanelActivity.this, errMsg);
                finish();

            }
        });

    }

    public static void showPanel(StandardPanelActivity standardPanelActivity, DefaultPanelBean defaultPanelBean) {
        standardPanelActivity.addPanelFragment(defaultPanelBean);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 0 is the default when the extra is absent, and it means no custom menu.
        int menuResourceId = getIntent().getIntExtra(MENU_RES_ID_EXTRA, 0);
        if (menuResourceId != 0) {
            getMenuInflater().inflate(menuResourceId, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SDKPanelManager.getInstance().getSDKPanel().destroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = getIntent().getIntExtra(MENU_ITEM_ID_EXTRA, 0);
        String activityClassName = getIntent().getStringExtra(ACTIVITY_CLASS_NAME_EXTRA);
        Bundle bundleExtra = getIntent().getBundleExtra("MENUBEAN_BUNDLE_KEY");
        // The tap is consumed only when the configured item id is set, matches the tapped item and
        // a class name is given. A class that cannot be loaded is only logged, yet the tap still
        // counts as handled.
        if (itemId != 0 && itemId == item.getItemId() && activityClassName != null && !activityClassName.isEmpty()) {
            try {
                Intent intent = new Intent(this, Class.forName(activityClassName));
                intent.putExtra("MENUBEAN_BUNDLE_KEY", bundleExtra);
                startActivityForResult(intent, 2001);
            } catch (ClassNotFoundException e) {
                LogUtil.w(TAG, "activityClassName:" + activityClassName + " not found");
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
