/*
 * Final step of adding a central control pad. It takes the family and room chosen earlier, plus
 * the device id and timestamp read from the scanned code. A tap on the add button turns these into
 * a JSON request for AddPadControlPresenter. When the presenter reports success, it posts an
 * AddPadControlEvent and returns to MainActivity.
 */
package com.calletor.solaiot.module.homepage.electric.add.pad_control;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAddPadControlBinding;
import com.calletor.solaiot.event.pad_control.AddPadControlEvent;
import com.calletor.solaiot.module.MainActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  中控屏
 */
public class AddPadControlActivity extends BaseMvpActivity<AddPadControlContract.View, AddPadControlContract.Presenter> implements AddPadControlContract.View {

    public ActivityAddPadControlBinding binding;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Family and room arrive in extras that the scan screen copies on from its own launch
        // intent; the pad id and timestamp are the fields it read from the QR code.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        padDeviceId = intent.getStringExtra("pad_control_deviceId");
        padTimestamp = intent.getStringExtra("pad_control_timestamp");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getText(R.string.add_device));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        bindAddButton();
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityAddPadControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public String padDeviceId;
    public String padTimestamp;

    public final void bindAddButton() {
        // Throttled to one tap per second so a double tap does not send two add requests.
        RxView.clicks(binding.btnConfirmAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The floor id is taken from the family bean, not the room; electricType "Pad"
                    // and the localised device name are fixed values.
                    jsonObject.put("appFamilyId",accountFamilyBean.getAppFamilyId());
                    jsonObject.put("appFloorId",accountFamilyBean.getAppFloorId());
                    jsonObject.put("appRoomId",roomBean.getAppRoomId());
                    jsonObject.put("electricType", "Pad");
                    jsonObject.put("deviceName",getString(R.string.tablet_central_control));
                    jsonObject.put("deviceId",padDeviceId);
                    jsonObject.put("timestamp",padTimestamp);
                    // The presenter handles the loading dialog and toasts; addPadControlSuccess is
                    // called back only when the request succeeds.
                    presenter.addPadControl(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public AddPadControlContract.View createView() {
        // The activity itself serves as the contract's view.
        return this;
    }

    @Override
    public AddPadControlContract.Presenter createPresenter() {
        return new AddPadControlPresenter();
    }

    @Override
    public void addPadControlSuccess() {
        // 发送添加中控屏事件
        AddPadControlEvent event = new AddPadControlEvent();
        event.setAppFamilyId(accountFamilyBean.getAppFamilyId());
        event.setAppFloorId(accountFamilyBean.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        // The event carries only the family, floor and room ids, not the device id.
        EventBus.getDefault().post(event);

        // Returns to MainActivity once the event has been posted, then closes this screen.
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
