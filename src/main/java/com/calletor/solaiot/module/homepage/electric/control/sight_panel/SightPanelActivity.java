/*
 * Shows a scene panel electric together with the relations bound to its ports. On load it asks the
 * cloud for the electric's state and asks the presenter for the panel's details, which fill the
 * relation list. Cloud replies for state and relation removal come back as Messages on a
 * main-looper Handler, which sends each one by its what code to handleStateResponse or
 * handleRemoveResponse. A tap on a row either opens the bind screen or confirms and sends a remove
 * command. EventBus events refresh the list after a bind, finish the screen when the electric is
 * deleted, and update the title when the electric is renamed.
 */
package com.calletor.solaiot.module.homepage.electric.control.sight_panel;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.SightPanelRelationListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.SightPanelDetailBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivitySightPanelBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.event.electric.SightPanelEvent;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.sight_panel.SightPanelBindActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SightPanelActivity extends BaseMvpActivity<SightPanelContract.View, SightPanelContract.Presenter> implements SightPanelContract.View {

    public ActivitySightPanelBinding binding;
    public SightPanelRelationListAdapter relationListAdapter;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * These what codes tell handleMessage which cloud reply a Message carries; each request sets
     * one before handing its Message over.
     */
    public final static int MSG_ELECTRIC_STATE = 0x11;
    public final static int MSG_REMOVE_RELATION = 0x22;
    public ActivityHandler handler;

    /**
     * The handler is static and holds the activity only weakly, so a pending reply does not keep a
     * finished activity alive. A reply that arrives after the activity has been collected is
     * dropped.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<SightPanelActivity> activityRef;

        public ActivityHandler(Looper mainLooper, SightPanelActivity activity) {
            super(mainLooper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SightPanelActivity activity = activityRef.get();
            if(activity != null)
                if(msg.what == MSG_REMOVE_RELATION){
                    // The reply JSON is expected in msg.obj by the time the message is delivered.
                    activity.handleRemoveResponse(msg.obj.toString());
                }else if(msg.what == MSG_ELECTRIC_STATE){
                    activity.handleStateResponse(msg.obj.toString());
                }
        }
    }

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
        binding = ActivitySightPanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // The handler is created before any request, because getEleState and showRemoveDialog both
        // obtain their Messages from it.
        handler = new ActivityHandler(getMainLooper(), this);
        EventBus.getDefault().register(this);
        relationListAdapter = new SightPanelRelationListAdapter(R.layout.adapter_sight_panel_relation_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSightPanelRelationList.setLayoutManager(layoutManager);
        binding.recyclerViewSightPanelRelationList.setAdapter(relationListAdapter);
        String electricTypeNow = electricBean.getElectricType();
        // Any type other than sightpanel2 or sightpanel3 falls back to the one-panel image.
        switch (electricTypeNow) {
            case "sightpanel2":
                binding.imageSightPanel.setImageResource(R.drawable.ic_sight_panel_two);
                break;
            case "sightpanel3":
                binding.imageSightPanel.setImageResource(R.drawable.ic_sight_panel_three);
                break;
            default:
                binding.imageSightPanel.setImageResource(R.drawable.ic_sight_panel_one);
                break;
        }
    }

    @Override
    public void loadData() {
        //请求加载观察屏的状态
        getEleState();
        showLoadingView();
        getSightPanelDetail();
    }

    @Override
    public void initStatusView() {
        // This must be attached before initListener, which sets the retry listener on it.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initListener() {
        // Retry sends the detail request again under the loading view.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                getSightPanelDetail();
            }
        });

        relationListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Which child view was tapped decides the action: the bind prompt opens the bind
                // screen and the delete icon asks to remove the relation.
                if (id == R.id.tv_please_bind) {
                    openBindActivity(position);
                } else if (id == R.id.image_delete) {
                    showRemoveDialog(position);
                }
            }
        });

        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Settings gets the same beans this screen was opened with.
                        ElectricSetActivity.openActivity(
                                SightPanelActivity.this,
                                accountFamilyBean,
                                roomBean,
                                electricBean
                        );
                    }
                });
    }


    /**
     * 显示删除关联Dialog
     */
    public final void showRemoveDialog(int position) {
        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(SightPanelActivity.this);
        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // The command combines the panel's devid and electricId with the port and sightId
                // of the row at position.
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("devid", electricBean.getDevid());
                    jsonObject.put("electricId", electricBean.getElectricId());
                    jsonObject.put("port", relationListAdapter.getData().get(position).getZigBeePort());
                    jsonObject.put("sightId", relationListAdapter.getData().get(position).getSightId());
                    // Because this Message targets the activity's handler with
                    // MSG_REMOVE_RELATION, the cloud reply lands in handleRemoveResponse.
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_REMOVE_RELATION;
                    SendCmdToCloudUtil.getInstance().sightPanelRemoveAss(electricBean.getDevid(), msg, jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        new XPopup.Builder(SightPanelActivity.this).asCustom(commonDeleteDialog).show();
    }

    @Override
    public SightPanelContract.Presenter createPresenter() {
        return new SightPanelPresenter();
    }

    @Override
    public SightPanelContract.View createView() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSceneSuccess(SightPanelEvent event) {
        // Reloads the details after a bind succeeds elsewhere, so the list shows the new relation.
        getSightPanelDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }


    /**
     * 打开绑定页面
     */
    public final void openBindActivity(int position) {
        Intent intent = new Intent(this, SightPanelBindActivity.class);
        intent.putExtras(getIntent());
        // The tapped row is passed as a Parcelable along with all the original extras.
        intent.putExtra("app_electric_status_list_bean", (Parcelable) relationListAdapter.getData().get(position));
        startActivity(intent);
    }

    /**
     * 处理删除结果
     */
    public final void handleRemoveResponse(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            // optString returns an empty string for a missing key, so a reply without status just
            // shows its message. Only status "1" reloads the list.
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
            if (status.equals("1")) {
                getSightPanelDetail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理状态结果
     */
    private void handleStateResponse(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // With status "1", the electric is marked offline only if the first data entry has
            // IsFailed "1". A missing array or missing entry gives "", and nothing is sent. For
            // example, {"status":"1","data":[{"IsFailed":"1"}]} sets isFailed to 1 and broadcasts
            // the bean.
            if (status.equals("1")) {
                JSONObject first = jsonArray == null ? null : jsonArray.optJSONObject(0);
                String IsFailed = first == null ? "" : first.optString("IsFailed");
                if (IsFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // setPackage limits the broadcast to receivers inside this app's package.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                // For any other status, the offline broadcast is repeated only if the bean was
                // already flagged as failed, and the message is then shown.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求电器状态，结果由handler处理
     */
    private void getEleState() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_ELECTRIC_STATE;
        // The reply comes back through the handler as MSG_ELECTRIC_STATE and is handled in
        // handleStateResponse.
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    /**
     * 获取详情
     */
    private void getSightPanelDetail() {
        // The presenter takes the ids as strings; the result arrives in sightPanelDetailSuccess.
        presenter.sightPanelDetail(
                String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(accountFamilyBean.getAppFloorId()),
                String.valueOf(roomBean.getAppRoomId()),
                String.valueOf(electricBean.getAppElectricId())
        );
    }

    @Override
    public void sightPanelDetailSuccess(SightPanelDetailBean bean) {
        if (bean != null) {
            // A null bean or an empty relation list leaves the adapter's current rows as they are.
            if (!bean.getAppElectricStatusList().isEmpty()) {
                relationListAdapter.setList(bean.getAppElectricStatusList());
            }
        }
    }
}
