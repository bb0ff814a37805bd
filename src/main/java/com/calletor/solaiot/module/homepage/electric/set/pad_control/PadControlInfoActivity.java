/*
 * Shows the device info screen for one pad control. It reads the family, room and device beans
 * from the launching Intent and asks the presenter for the device details by family and device id.
 * When the presenter hands back the decrypted JSON, it fills the text fields. The status view
 * wraps binding.layoutContent, so the presenter's loading, content, empty and error views swap
 * over that area, and its retry button repeats the same request.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityPadControlInfoBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONException;
import org.json.JSONObject;

public class PadControlInfoActivity
        extends BaseMvpActivity<PadControlInfoContract.View, PadControlInfoContract.Presenter>
        implements PadControlInfoContract.View {

    public ActivityPadControlInfoBinding binding;

    public RoomBean roomBean;

    public AccountFamilyBean accountFamilyBean;

    public ElectricBean electricBean;

    @Override
    public PadControlInfoContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when an extra is missing. loadData and the retry
        // listener dereference accountFamilyBean and electricBean, so the caller must supply both.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Uses multipleStatusView, which initStatusView assigns, so initStatusView has to have run
        // before this. Retry sends the same ids as loadData.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.padControlInfo(accountFamilyBean.getAppFamilyId(),
                        electricBean.getAppElectricId());
            }
        });
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getText(R.string.device_info));
    }

    @Override
    public void loadData() {
        presenter.padControlInfo(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId());
    }

    @Override
    public void padControlInfoSuccess(String jsonData) {
        try {
            // Parses the string the presenter built from its own JSONObject. The device name and
            // id come from the Intent's electricBean and the rest from the reply; optString leaves
            // a field blank when its key is absent.
            JSONObject jsonObject = new JSONObject(jsonData);
            binding.tvElectricName.setText(electricBean.getElectricName());
            binding.tvFirmwareVersion.setText(jsonObject.optString("devDisplay"));
            // devConnectType 1 shows wired and 2 shows Wi-Fi. A missing key reads as 0 through
            // optInt, and 0 or any other value leaves the network type text as it was laid out.
            if (jsonObject.optInt("devConnectType") == 1) {
                binding.tvNetworkType.setText(getText(R.string.wired));
            } else if (jsonObject.optInt("devConnectType") == 2) {
                binding.tvNetworkType.setText(getText(R.string.wifi));
            }
            binding.tvIp.setText(jsonObject.optString("ipAddress"));
            binding.tvGateway.setText(jsonObject.optString("gateWay"));
            binding.tvSubnetMask.setText(jsonObject.optString("netMask"));

            binding.tvDeviceId.setText(electricBean.getElectricId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityPadControlInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PadControlInfoContract.Presenter createPresenter() {
        return new PadControlInfoPresenter();
    }
}
