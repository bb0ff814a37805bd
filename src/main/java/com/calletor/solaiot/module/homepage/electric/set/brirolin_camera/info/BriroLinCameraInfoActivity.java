/*
 * Shows a camera's basic details: name, model, device id and firmware version. The family, room
 * and device beans come from the launching intent, and a DeviceFacade is built from the device's
 * id. Then it connects while a loading view shows. When the connection observer sees SUCCESS it
 * shows the content and starts two independent queries, and each fills its own text views only if
 * its response succeeded with data. On FAILED the error view shows the message, and its retry
 * reconnects through the same facade. The copy row puts whatever device id text is on screen onto
 * the clipboard.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraInfoBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.device.manage.DeviceInfoQuery;
import com.brirolin.core.device.manage.version.DeviceFirmware;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**涂鸽设备基本信息
 *
 */
public class BriroLinCameraInfoActivity extends BaseActivity {
    /**
     * Created in setLayoutView; every other method reaches its views through this binding.
     */
    public ActivityBriroLinCameraInfoBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Created in initView from the device bean's id; loadData, the retry listener and onDestroy
     * all use it, so it must exist before any of them run.
     */
    public DeviceFacade deviceFacade;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        // These keys must match the ones the launching screen used; electricBean in particular
        // must be present, because initView reads its id.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // throttleFirst handles only the first click in each one-second window, so a quick double
        // tap copies and toasts once.
        RxView.clicks(binding.tvCopy).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            ClipboardManager cm = (ClipboardManager) BriroLinCameraInfoActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever the id view shows at that moment, so a tap before the basic-info
            // query returns copies the layout's initial text.
            ClipData mClipData = ClipData.newPlainText("label", binding.tvDeviceId.getText().toString());
            cm.setPrimaryClip(mClipData);
            BriroLinCameraInfoActivity.this.showToastShort(getString(R.string.copy_successful));
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        //重试按钮点击
        if (multipleStatusView != null) {
            // Retry reuses the same facade and observer, so a later SUCCESS runs loadDeviceInfo
            // again.
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_info));
    }

    @Override
    public void initView() {
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        // The observer is attached before loadData calls connect, so the first status change from
        // that connect reaches it.
        deviceFacade.observeConnectStatus(connectStatusObserver);
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is detached before disconnecting, so this screen stops reacting to status
        // changes, including any caused by the disconnect.
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        deviceFacade.disconnect();
    }

    private void loadDeviceInfo() {
        // The two queries are issued back to back without waiting on each other, so the basic
        // fields and the version may fill in either order.
        DeviceInfoQuery.requireBasic(electricBean.getElectricId(), resp -> {
            try {
                if (resp.getSuccess() && resp.getData() != null) {
                    binding.tvDeviceName.setText(electricBean.getElectricName());
                    // The extra attributes arrive as a JSON string. A parse failure is only
                    // printed, and by then the name has already been set while model and id stay
                    // unchanged.
                    JSONObject jsonObject = new JSONObject(resp.getData().getExtraDeviceAttributes());
                    // optString gives an empty string when "model" is absent instead of throwing.
                    binding.tvDeviceModel.setText(jsonObject.optString("model"));
                    binding.tvDeviceId.setText(resp.getData().getDeviceId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        DeviceFirmware.queryVersion(electricBean.getElectricId(), resp -> {
            if (resp.getSuccess() && resp.getData() != null) {
                binding.tvFirmwareVersion.setText(resp.getData().getCurrent().getVersion());
            }
        });
    }

    /**
     * Statuses other than SUCCESS and FAILED are ignored and leave the current view as it is;
     * every SUCCESS, including one after a retry, reloads the info.
     */
    public final Consumer<ConnectStatus> connectStatusObserver = connectStatus -> {
        if (connectStatus.getStatus() == Status.SUCCESS) {
            //连接成功
            showContentView();
            loadDeviceInfo();
        } else if (connectStatus.getStatus() == Status.FAILED) {
            showErrorView(connectStatus.getErrorMessage());
        }
    };
}
