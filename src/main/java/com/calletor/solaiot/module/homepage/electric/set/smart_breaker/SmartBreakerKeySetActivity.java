/*
 * Shows a smart breaker's keys in a list and lets the user rename a key or toggle whether it is
 * hidden. The device, room and family beans arrive as intent extras, and the key list is the
 * device's status bean list, which is handed straight to the adapter. A hide change goes to the
 * cloud with a Message from HideFlagHandler, and the reply comes back on the main thread to
 * handleHideFlagResult. That method flips the key's flag and posts the changed bean on EventBus.
 * modifyPositionAndIcon receives such posts, including this one, because the activity registers in
 * initView and unregisters in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.smart_breaker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.SmartBreakerKeySetAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivitySmartBreakerKeySetBinding;
import com.calletor.solaiot.dialog.electric.SmartBreakerKeyHideDialog;
import com.calletor.solaiot.module.homepage.electric.set.common.key.ElectricKeyModifyNameActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 智能断路器按键设置界面
 */
public class SmartBreakerKeySetActivity extends BaseActivity {

    /**
     * View binding inflated in setLayoutView; every view access below goes through it.
     */
    public ActivitySmartBreakerKeySetBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Device whose keys are listed; its status bean list is both the adapter's data source and the
     * lookup for positions in the click handlers.
     */
    public ElectricBean electricBean;
    public SmartBreakerKeySetAdapter adapter;

    /**
     * Message code that HideFlagHandler uses to route the cloud reply to handleHideFlagResult.
     */
    public static final int MSG_MODIFY_HIDE_FLAG = 0x11;

    /**
     * Main-looper handler whose messages carry the hide-flag command replies; built in initView,
     * so it must exist before any dialog is shown.
     */
    public HideFlagHandler handler;

    /**
     * 页面跳转
     *
     * @param context 上下文
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        // The extra keys here must match the ones read back in initData, or the beans come back
        // null.
        Intent intent = new Intent(context, SmartBreakerKeySetActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivitySmartBreakerKeySetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setBackground(ContextCompat.getDrawable(this, R.color.color_f3f5f7));
        binding.title.toolbar.setNavigationOnClickListener((view) -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.key_settings));
    }

    @Override
    public void initView() {
        // Registers for ElectricStatusBean events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Bound to the main looper so the reply handling and its UI updates run on the UI thread.
        handler = new HideFlagHandler(Looper.getMainLooper(), this);
        adapter = new SmartBreakerKeySetAdapter(R.layout.adapter_smart_breaker_key_set);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSmartBreakerKeySet.setLayoutManager(layoutManager);
        binding.recyclerViewSmartBreakerKeySet.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child views are told apart by id: the name row opens renaming, and the sub-name
                // row opens the hide dialog.
                int viewId = view.getId();
                if (viewId == R.id.layout_key_name) {//按键名称
                    openModifyName(position);
                } else if (viewId == R.id.layout_electric_sub_name) {//按键是否隐藏
                    showHideDialog(position);
                }
            }
        });
    }

    /**
     * 打开修改按键名字界面
     *
     * @param position item下标
     */
    private void openModifyName(int position) {
        // The position indexes the device's status bean list, which is the same list given to the
        // adapter in loadData.
        ElectricStatusBean electricStatusBean = electricBean.getElectricStatusBeanList().get(position);
        ElectricKeyModifyNameActivity.openActivity(this,electricBean,electricStatusBean);
    }

    @Override
    public void loadData() {
        adapter.setList(electricBean.getElectricStatusBeanList());
    }

    /**
     * Runs on the main thread for every posted ElectricStatusBean, including the one this activity
     * posts itself after a hide change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean electricStatusBean) {
        for (int i = 0; i < electricBean.getElectricStatusBeanList().size(); i++) {
            ElectricStatusBean itemBean = electricBean.getElectricStatusBeanList().get(i);
            // Matches by status id, not by position, so an event from another screen updates the
            // right row; only the first match is changed.
            if (itemBean.getAppElectricStatusId() == electricStatusBean.getAppElectricStatusId()) {
                itemBean.setSubElectricName(electricStatusBean.getSubElectricName());
                itemBean.setAppFloorId(electricStatusBean.getAppFloorId());
                itemBean.setFloorName(electricStatusBean.getFloorName());
                itemBean.setAppRoomId(electricStatusBean.getAppRoomId());
                itemBean.setRoomName(electricStatusBean.getRoomName());
                itemBean.setElectricIcon(electricStatusBean.getElectricIcon());
                itemBean.setHideFlag(electricStatusBean.getHideFlag());
                break;
            }
        }
        // Refreshes the whole list, even if no id matched.
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示按键显示与隐藏的Dialog
     *
     * @param position item下标
     */
    public final void showHideDialog(int position) {
        // The key's current flag is passed to the dialog so it can show the present state.
        ElectricStatusBean electricStatusBean = electricBean.getElectricStatusBeanList().get(position);
        SmartBreakerKeyHideDialog smartBreakerKeyHideDialog = new SmartBreakerKeyHideDialog(this, electricStatusBean.getHideFlag());
        smartBreakerKeyHideDialog.setSelectListener((hideFlag) -> {
            // The loading view stays up until handleHideFlagResult hides it.
            showLoading(getString(R.string.modify_ing));
            // Obtained from the handler so the reply is delivered to HideFlagHandler; the position
            // bundle rides along because the reply handler needs to know which row to update.
            Message msg = handler.obtainMessage();
            msg.what = MSG_MODIFY_HIDE_FLAG;
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            msg.setData(bundle);
            SendCmdToCloudUtil.getInstance().setHideFlag(electricBean.getDevid(), msg, electricBean.getElectricId(), electricStatusBean.getZigBeePort(), hideFlag);
        });
        new XPopup.Builder(this).asCustom(smartBreakerKeyHideDialog)
                .show();
    }


    /**
     * Holds the activity weakly so a pending cloud reply does not keep a finished activity alive;
     * replies arriving after it is collected are dropped.
     */
    public static class HideFlagHandler extends Handler {
        public final WeakReference<SmartBreakerKeySetActivity> mActivity;

        public HideFlagHandler(Looper looper, SmartBreakerKeySetActivity activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final SmartBreakerKeySetActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == MSG_MODIFY_HIDE_FLAG) {
                    // Expects the reply text in obj and the position bundle set in showHideDialog
                    // in the data.
                    activity.handleHideFlagResult(msg.obj.toString(), msg.getData());
                }
            }
        }
    }

    /**
     * 修改按键显示与隐藏结果返回处理
     *
     * @param resultStr 结果Str
     */
    public final void handleHideFlagResult(String resultStr, Bundle bundle) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // Loading is hidden and the server's msg is toasted whether or not the change
            // succeeded.
            hideLoading();
            showToastShort(msg);
            // Only status "1" counts as success; any other status leaves the flag unchanged.
            if (status.equals("1")) {
                //修改成功，通知对象数据源变化
                ElectricStatusBean itemBean = adapter.getData().get(bundle.getInt("position"));
                // The flag is toggled locally rather than read from the reply: 1 becomes 2, and
                // any other value, such as 2 or 0, becomes 1.
                if (itemBean.getHideFlag() == 1) {
                    itemBean.setHideFlag(2);
                } else {
                    itemBean.setHideFlag(1);
                }
                // Because the activity is itself a main-thread subscriber, modifyPositionAndIcon
                // also receives this bean and copies its fields onto the same object.
                EventBus.getDefault().post(itemBean);
                // Refreshes just this row, with the "electricSubKey" payload passed on to the
                // adapter.
                adapter.notifyItemChanged(bundle.getInt("position"), "electricSubKey");
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            hideLoading();
            showToastShort(exception.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so EventBus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
