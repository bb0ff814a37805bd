/*
 * Lists the status entries of one electric as rows and lets the user bind or unbind a device on
 * each. The beans come from the intent in initData, the presenter fetches the tape panel detail,
 * and getTapePanelDetailSuccess gives the adapter both the fetched list and the electric's status
 * entries. Tapping an unbound row opens ConnectDeviceSelectActivity for its port. Tapping a bound
 * row asks to delete the binding and sends the command to the cloud, and ConnectDeviceHandler
 * handles the reply on the main looper. A successful delete clears the entry locally, posts the
 * bean on EventBus and fetches the list again.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.connect_device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricConnectDeviceAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricConnectDeviceBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityConnectDeviceBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName ConnectDeviceActivity
 *
 * @Description 关联设备列表
 */
public class ConnectDeviceActivity extends BaseMvpActivity<ConnectDeviceContract.View, ConnectDeviceContract.Presenter> implements ConnectDeviceContract.View {

    /**
     * 点击空按钮，关联更多设备
     */
    public static final int SELECT_CONNECT_DEVICE = 0x10;

    /**
     * 删除关联结果的消息类型
     */
    public static final int MSG_DELETE_BIND = 32;

    /**
     * Read from the intent in initData; its family id goes into every detail fetch, so it must be
     * set before loadData or a retry.
     */
    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    /**
     * Its status list supplies the rows and positions; electricDataChange may swap in a newer
     * instance, so read the list from this field each time rather than keeping it.
     */
    public ElectricBean electricBean;

    public ActivityConnectDeviceBinding binding;

    public ElectricConnectDeviceAdapter adapter;

    /**
     * Built in initView on the main looper, so delete replies sent through its messages are
     * handled on the UI thread.
     */
    public ConnectDeviceHandler handler;

    @Override
    public ConnectDeviceContract.View createView() {
        return this;
    }

    @Override
    public ConnectDeviceContract.Presenter createPresenter() {
        return new ConnectDevicePresenter();
    }

    @Override
    public View setLayoutView() {
        // binding stays null until this runs, and initStatusView, initToolBar and initView all
        // read it.
        binding = ActivityConnectDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 打开指定Activity
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        // The extra keys must match the ones initData reads back, or the beans arrive as null.
        Intent intent = new Intent(context, ConnectDeviceActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 加载状态
                    showLoadingView();
                    // Retry repeats the same fetch that loadData issues, after switching back to
                    // the loading state.
                    presenter.getTapePanelDetail(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()));
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.connect_device));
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
        // 设置子项的点击监听回调
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                handleItemClick(position);
            }
        });
    }

    @Override
    public void initView() {
        // Registration pairs with the unregister in onDestroy and lets this screen receive
        // ElectricBean posts, including its own post after a delete.
        EventBus.getDefault().register(this);
        handler = new ConnectDeviceHandler(getMainLooper(), this);
        adapter = new ElectricConnectDeviceAdapter(R.layout.adapter_electric_connect_device);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewElectricConnectDeviceList.setAdapter(adapter);
        binding.recyclerViewElectricConnectDeviceList.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        // Uses the beans from initData, so initData must run first.
        showLoadingView();
        presenter.getTapePanelDetail(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code SELECT_CONNECT_DEVICE triggers a refetch, and this
        // refresh shows no loading view.
        if (requestCode == SELECT_CONNECT_DEVICE && resultCode == Activity.RESULT_OK) {
            presenter.getTapePanelDetail(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()));
        }
    }

    @Override
    public void getTapePanelDetailSuccess(@Nullable List<ElectricConnectDeviceBean> electricConnectDeviceBeanList) {
        showContentView();
        // The fetched list may be null when the presenter got code 2; the rows themselves always
        // come from the electric's status list, not from the fetched list.
        adapter.setElectricConnectDeviceBeanList(electricConnectDeviceBeanList);
        adapter.setList(electricBean.getElectricStatusBeanList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricDataChange(ElectricBean electricBean) {
        // 同一电器的数据更新时替换当前数据
        if (this.electricBean.getDevid().equals(electricBean.getDevid())
                && this.electricBean.getElectricId().equals(electricBean.getElectricId())) {
            this.electricBean = electricBean;
        }
    }

    public final void handleItemClick(int position) {
        // position indexes the same status list that was set on the adapter. For example, an entry
        // with zigBeeTape 0 opens the selection screen for its zigBeePort, and any nonzero value
        // opens the delete dialog.
        ElectricStatusBean electricStatusBean = electricBean.getElectricStatusBeanList().get(position);
        if (electricStatusBean.getZigBeeTape() != 0) {
            // 当前已关联设备，提示删除关联
            showDeleteConnectDialog(position);
            return;
        }
        // 当前无关联设备
        ConnectDeviceSelectActivity.openActivity(this, accountFamilyBean, roomBean, electricBean, electricStatusBean.getZigBeePort());
    }

    public final void showDeleteConnectDialog(int position) {
        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setTitle(getString(R.string.are_you_sure_you_want_to_delete_the_association));
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                Bundle bundle = new Bundle();
                // The position travels in the message bundle so handleDeleteBindResult can find
                // the entry when the asynchronous reply arrives.
                bundle.putInt("deletePosition", position);
                // Taking the message from handler sets it as the target, so whatever dispatches it
                // runs handleMessage on the main looper.
                Message message = handler.obtainMessage();
                message.what = MSG_DELETE_BIND;
                message.setData(bundle);
                showLoading(getString(R.string.deleting_in_progress));
                // The port sent with the delete comes from the entry at the clicked position.
                // handleMessage expects the reply text in message.obj.
                SendCmdToCloudUtil.getInstance().delbindDTLPro(electricBean.getDevid(), message,
                        electricBean.getElectricId(),
                        electricBean.getElectricStatusBeanList().get(position).getZigBeePort());
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    public final void handleDeleteBindResult(String result, Bundle bundle) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            int deletePosition = bundle.getInt("deletePosition");
            // Loading is hidden and msg is toasted for every parsed reply, whatever its status.
            hideLoading();
            showToastShort(msg);
            // Only the string "1" counts as success. A missing status becomes an empty string
            // through optString and is treated as failure.
            if (status.equals("1")) {
                electricBean.getElectricStatusBeanList().get(deletePosition).setZigBeeTape(0);
                // Posting the same instance reaches other subscribers and this activity too;
                // electricDataChange matches it and keeps it.
                EventBus.getDefault().post(electricBean);
                presenter.getTapePanelDetail(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()));
            }
        } catch (JSONException e) {
            // If the reply is not valid JSON, no toast is shown and the list is not changed; the
            // loading dialog is still hidden.
            e.printStackTrace();
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static class ConnectDeviceHandler extends Handler {
        /**
         * A weak reference lets a delete reply that arrives late skip the work instead of keeping
         * a finished activity in memory.
         */
        public final WeakReference<ConnectDeviceActivity> activityReference;

        public ConnectDeviceHandler(Looper looper, ConnectDeviceActivity activity) {
            super(looper);
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            ConnectDeviceActivity activity = activityReference.get();
            // The message is dropped if the activity has been collected or if it is any message
            // type other than MSG_DELETE_BIND.
            if (activity != null && message.what == MSG_DELETE_BIND) {
                activity.handleDeleteBindResult(message.obj.toString(), message.getData());
            }
        }
    }
}
