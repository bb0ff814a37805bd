/*
 * Shows the screen for one pad control electric and lets the user rename it or open its info, log
 * and settings screens. The family, room and electric beans come from the launching intent in
 * initData. They are used to fill the toolbar and the name label, and to build the rename request
 * sent to the presenter. When the presenter reports a successful rename,
 * modifyPadControlNameSuccess updates the local bean and both labels, then posts the bean on
 * EventBus. The activity registers with EventBus in initView and unregisters in onDestroy. While
 * registered, it finishes itself when a delete event arrives whose electric has the same app
 * electric id.
 */
package com.calletor.solaiot.module.homepage.electric.control.pad_control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityPadControlBinding;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.pad_control.DeletePadControlEvent;
import com.calletor.solaiot.module.homepage.electric.set.pad_control.PadControlInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.pad_control.PadControlLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.pad_control.PadControlSetActivity;
import com.calletor.solaiot.utils.ElectricUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PadControlActivity extends BaseMvpActivity<PadControlContract.View, PadControlContract.Presenter> implements PadControlContract.View {

    public ActivityPadControlBinding binding;
    /**
     * These three beans are set only in initData and are dereferenced without checks later, so the
     * launching intent must carry all three extras.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    @Override
    public void initStatusBar() {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityPadControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The same keys reach the child screens unchanged, because each one is started with
        // putExtras(getIntent()).
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        // This reads electricBean, so it depends on initData having run first.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
        binding.tvElectricName.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Registering here is what lets deletePadControl receive events; it pairs with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // A dialog appears only for an electric already flagged as failed when this screen was
        // opened; nothing is fetched here.
        showOfflineDialog();
    }

    @Override
    public void initListener() {
        // 电器名称
        clickElectricNameListener();
        // 设备信息
        clickDeviceInfoListener();
        // 设备日志
        clickLogListener();
        // 设置
        settingsListener();
    }

    @Override
    public PadControlContract.Presenter createPresenter() {
        return new PadControlPresenter();
    }

    @Override
    public PadControlContract.View createView() {
        return this;
    }

    @Override
    public void modifyPadControlNameSuccess(String name) {
        // Storing the new name in the bean means the next edit dialog is prefilled with it.
        // Subscribers such as SightPanelActivity.modifyElectricName match the posted bean by app
        // electric id.
        electricBean.setElectricName(name);
        binding.title.toolbarTitle.setText(name);
        binding.tvElectricName.setText(name);
        EventBus.getDefault().post(electricBean);
    }

    @Override
    public void deletePadControlSuccess() {
        // The event carries the deleted bean so other screens showing the same electric can
        // compare ids and close. This activity is also a subscriber, so it receives its own event.
        DeletePadControlEvent deletePadControlEvent = new DeletePadControlEvent();
        deletePadControlEvent.setElectricBean(electricBean);
        EventBus.getDefault().post(deletePadControlEvent);

        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletePadControl(DeletePadControlEvent deletePadControlEvent){
        // Events for other electrics are ignored; only a matching app electric id closes this
        // screen.
        if(electricBean.getAppElectricId() == deletePadControlEvent.getElectricBean().getAppElectricId()){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示设备离线Dialog
     */
    private void showOfflineDialog() {
        // Integer.parseInt("1") is 1, so the dialog opens only when getIsFailed returns exactly 1;
        // any other value shows nothing.
        if (electricBean.getIsFailed() == Integer.parseInt("1")) {
            new XPopup.Builder(PadControlActivity.this).asCustom(new DeviceOfflineDialog(
                    PadControlActivity.this,
                    R.drawable.ic_pad_control_tip,
                    electricBean.getElectricName()
            )).show();
        }
    }

    @SuppressLint("CheckResult")
    public void settingsListener() {
        // throttleFirst passes the first click and drops any further clicks for one second, so a
        // double tap opens the settings screen once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        Intent intent = new Intent(PadControlActivity.this, PadControlSetActivity.class);
                        // This copies every extra of the launching intent, so the settings screen
                        // gets the same account_family_bean, room_bean and electric_bean.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public void clickLogListener() {
        RxView.clicks(binding.layoutLog)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        Intent intent = new Intent(PadControlActivity.this, PadControlLogActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public void clickDeviceInfoListener() {
        RxView.clicks(binding.layoutDeviceInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        Intent intent = new Intent(PadControlActivity.this, PadControlInfoActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    /**
     * 电器名称设置
     */
    @SuppressLint("CheckResult")
    public void clickElectricNameListener() {
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // A new dialog is built on each click and prefilled with the current name
                        // from electricBean.
                        CommonEditDialog mCommonEditDialog = new CommonEditDialog(PadControlActivity.this);
                        mCommonEditDialog.setTitle(getString(R.string.modify_electric_name));
                        mCommonEditDialog.setEditContent(electricBean.getElectricName());
                        mCommonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String content) {
                                // This only sends the request; the labels change later in
                                // modifyPadControlNameSuccess, after the server accepts it. The
                                // category argument is derived from the electric type by
                                // ElectricUtil.
                                presenter.modifyPadControlName(
                                        accountFamilyBean.getAppFamilyId(),
                                        accountFamilyBean.getAppFloorId(),
                                        roomBean.getAppRoomId(),
                                        electricBean.getAppElectricId(),
                                        content,
                                        ElectricUtil.categoryByElectricType(electricBean.getElectricType())
                                );
                            }
                        });

                        // The keyboard opens with the dialog so the prefilled name can be edited
                        // right away.
                        new XPopup.Builder(PadControlActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(mCommonEditDialog)
                                .show();
                    }
                });
    }
}
