/*
 * Shows a voice panel's device information. The screen reads the family, room and device beans
 * from its launching Intent, asks VoicePanelInfoPresenter for the panel's network details, and
 * fills the text and image views when they arrive. The base activity's hooks divide the work:
 * setLayoutView inflates the binding, initStatusView wraps its content area in a
 * MultipleStatusView, initData reads the extras, and loadData and the retry button send the same
 * request. Results come back through voicePanelInfoSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelInfoBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelInfoBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 语音面板信息
 */
public class VoicePanelInfoActivity extends BaseMvpActivity<VoicePanelInfoContract.View, VoicePanelInfoContract.Presenter> implements VoicePanelInfoContract.View {

    /**
     * Set in initData from the Intent; loadData and the retry click read its appFamilyId, so the
     * extra must be present.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Supplies the appElectricId for the request and the name shown on screen; its electricId is
     * displayed as the SN number.
     */
    public ElectricBean electricBean;
    public ActivityVoicePanelInfoBinding mActivityVoicePanelInfoBinding;

    /**
     * Stores the three beans as Parcelables under the same keys that initData reads back, so the
     * keys must stay identical in both places.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, VoicePanelInfoActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public VoicePanelInfoContract.Presenter createPresenter() {
        return new VoicePanelInfoPresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public VoicePanelInfoContract.View createView() {
        return this;
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retry repeats the loadData request exactly, with both ids converted to strings.
                presenter.voicePanelInfo(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()));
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
        // Needs the binding created by setLayoutView; the resulting multipleStatusView is also
        // where initListener attaches the retry handler.
        multipleStatusView = MultipleStatusView.attach(mActivityVoicePanelInfoBinding.layoutContent);
    }

    @Override
    public void initToolBar() {

        mActivityVoicePanelInfoBinding.title.toolbar.setNavigationOnClickListener(v -> finish());
        mActivityVoicePanelInfoBinding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        mActivityVoicePanelInfoBinding.title.toolbarTitle.setText(getText(R.string.device_info));
    }

    @Override
    public void loadData() {

        presenter.voicePanelInfo(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()));
    }

    @Override
    public View setLayoutView() {

        mActivityVoicePanelInfoBinding = ActivityVoicePanelInfoBinding.inflate(getLayoutInflater());
        return mActivityVoicePanelInfoBinding.getRoot();
    }

    @Override
    public void voicePanelInfoSuccess(VoicePanelInfoBean voicePanelInfoBean) {

        mActivityVoicePanelInfoBinding.tvElectricName.setText(electricBean.getElectricName());
        mActivityVoicePanelInfoBinding.tvFirmwareVersion.setText(voicePanelInfoBean.getDevDisplay());
        mActivityVoicePanelInfoBinding.tvSnNumber.setText(electricBean.getElectricId());
        // A devConnectType of 1 shows wired and 2 shows Wi-Fi. Any other value, including the 0
        // produced when the key is missing, leaves the text as the layout set it.
        if (voicePanelInfoBean.getDevConnectType() == 1) {
            mActivityVoicePanelInfoBinding.tvNetworkType.setText(getText(R.string.wired));
        } else if (voicePanelInfoBean.getDevConnectType() == 2) {
            mActivityVoicePanelInfoBinding.tvNetworkType.setText(getText(R.string.wifi));
        }
        mActivityVoicePanelInfoBinding.tvIp.setText(voicePanelInfoBean.getIpAddress());
        mActivityVoicePanelInfoBinding.tvGateway.setText(voicePanelInfoBean.getGateWay());
        mActivityVoicePanelInfoBinding.tvSubnetMask.setText(voicePanelInfoBean.getNetMask());

        // A signalInt of 1, 2 or 3 selects the difference, good or excellent icon and label. Any
        // other value, such as 0, changes neither view.
        if (voicePanelInfoBean.getSignalInt() == 1) {
            mActivityVoicePanelInfoBinding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_difference);
            mActivityVoicePanelInfoBinding.tvSignalIntensity.setText(getText(R.string.difference));
        } else if (voicePanelInfoBean.getSignalInt() == 2) {
            mActivityVoicePanelInfoBinding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_good);
            mActivityVoicePanelInfoBinding.tvSignalIntensity.setText(getText(R.string.good));
        } else if (voicePanelInfoBean.getSignalInt() == 3) {
            mActivityVoicePanelInfoBinding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_excellent);
            mActivityVoicePanelInfoBinding.tvSignalIntensity.setText(getText(R.string.excellent));
        }
    }
}
