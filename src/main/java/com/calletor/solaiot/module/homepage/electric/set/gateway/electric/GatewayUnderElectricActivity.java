/*
 * Shows the sub-devices of one gateway as a refreshable list and keeps that list in step with the
 * cloud. The gateway, family and room arrive as intent extras. A pull-to-refresh, a gateway login
 * event or an "add" push each ask SendCmdToCloudUtil for the full list, passing a Message from
 * ActivityHandler. The reply comes back on the main thread and is routed by its what code to
 * onListResponse, onDeleteResponse or onRenameResponse. Delete and rename requests from the row
 * dialogs travel the same way, and electricList holds the parsed rows that every push handler and
 * response handler searches and edits.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.electric;

import android.annotation.SuppressLint;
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
import com.calletor.solaiot.adapter.gateway.GatewayElectricListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityGatewayUnderElectricBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.model.HostStatusBean;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayUnderElectricActivity extends BaseActivity {

    /**
     * Message codes sent with each cloud request and returned with its reply, so ActivityHandler
     * can tell which reply it got; both delete codes end in the same response handler.
     */
    public static final int MSG_LOAD_LIST = 0x11;

    public static final int MSG_DELETE = 0x12;
    public static final int MSG_DELETE_FORCE = 0x13;

    public static final int MSG_RENAME = 0x14;
    public ActivityGatewayUnderElectricBinding binding;
    /**
     * Built on the main looper in initView, so every reply it delivers runs on the UI thread and
     * may touch views directly.
     */
    public GatewayUnderElectricActivity.ActivityHandler handler;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * The gateway whose sub-devices are listed; its devId filters every push and event. Row beans
     * inside methods below reuse this name, so there the gateway is reached as this.electricBean
     * or GatewayUnderElectricActivity.this.electricBean.
     */
    public ElectricBean electricBean;
    public GatewayElectricListAdapter adapter;
    /**
     * Rows from the last successful list reply. It is null until the first such reply arrives,
     * which the push and status handlers check before searching it.
     */
    public List<GatewayElectricBean> electricList;

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayUnderElectricBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.sub_equipment));
        binding.title.toolbarSubtitle.setText(getString(R.string.add_device));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    /**
     * Reads electricBean for the tip text, so initData must already have run or this throws a
     * NullPointerException.
     */
    @Override
    public void initView() {
        //初始化Handler
        handler = new ActivityHandler(getMainLooper(), this);
        //注册EventBus
        EventBus.getDefault().register(this);
        //初始化适配器
        adapter = new GatewayElectricListAdapter(R.layout.adapter_gateway_electric_list);
        //创建RecyclerView管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView管理器
        binding.recyclerViewGatewayElectricList.setLayoutManager(manager);
        //绑定适配器
        binding.recyclerViewGatewayElectricList.setAdapter(adapter);
        //设置tip文字
        binding.tvTip.setText(String.format("%s%s", getString(R.string.the_following_devices_are_connected), electricBean.getElectricName()));
    }

    @Override
    public void loadData() {
        // Starting the refresh animation fires the listener set in initRefreshListener, and that
        // listener is what sends the first list request.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        //添加设备点击事件
        setAddClickListener();
        //初始化刷新监听器
        initRefreshListener();
        //设置长按事件
        initItemLongClick();
    }

    /**
     * 初始化长按事件
     */
    public final void initItemLongClick() {
        //长按事件
        adapter.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    /**
     * 添加设备点击事件
     */
    @SuppressLint("CheckResult")
    private void setAddClickListener() {
        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // opens the template screen only once.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                Intent intent = new Intent(GatewayUnderElectricActivity.this, GatewayElectricTemplateActivity.class);
                // Copies all of this screen's extras, gateway included, so the next screen
                // receives the same family, room and gateway.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化刷新监听器
     */
    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The Message comes from handler so the reply is posted back to it; MSG_LOAD_LIST
                // tells handleMessage to parse a list.
                Message msg = handler.obtainMessage();
                msg.what = MSG_LOAD_LIST;
                SendCmdToCloudUtil.getInstance()
                        .getAllElectric(electricBean.getDevid(), msg);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy so EventBus stops delivering events to a finished screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tracks the gateway's online state. When this gateway logs in, the list is reloaded. When it
     * goes offline, every row is marked failed ("1") and redrawn, which also makes a later delete
     * of those rows use the force path. Nothing is marked before any rows are loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean hostStatusBean) {
        if (hostStatusBean.isLogin()) {
            if (electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                Message msg = handler.obtainMessage();
                msg.what = MSG_LOAD_LIST;
                SendCmdToCloudUtil.getInstance()
                        .getAllElectric(electricBean.getDevid(), msg);
            }
        } else {
            if (null == electricList || electricList.size() == 0) {
                return;
            }
            if (electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                for (int i = 0; i < electricList.size(); i++) {
                    electricList.get(i).setIsFailed("1");
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only pushes with status "26" are handled. Their data JSON carries an operate of add, del or
     * mod and is passed whole to the matching handler; data that fails to parse is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(HostPushBean hostPushBean) {
        String status = hostPushBean.getStatus();
        //网关下子设备变化推送
        if (status.equals("26")) {
            try {
                String operate = new JSONObject(hostPushBean.getData()).optString("operate");
                //添加设备
                if (operate.equals("add")) {
                    onDeviceAdded(hostPushBean.getData());
                    return;
                }
                //删除设备
                if (operate.equals("del")) {
                    onDeviceRemoved(hostPushBean.getData());
                    return;
                }
                //修改设备名称
                if (operate.equals("mod")) {
                    onDeviceModified(hostPushBean.getData());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加电表设备
     */
    public final void onDeviceAdded(String data) {
        // Only the first entry of the data array is read. If its devId is this gateway, the whole
        // list is requested again rather than the entry being inserted locally.
        try {
            JSONObject obj = new JSONObject(data);
            JSONArray dataArr = obj.optJSONArray("data");
            if (null == dataArr) {
                return;
            }
            JSONObject dataObj = dataArr.optJSONObject(0);
            if (null == dataObj) {
                return;
            }
            String devId = dataObj.optString("devId");
            if (!devId.equals(electricBean.getDevid())) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.what = MSG_LOAD_LIST;
            SendCmdToCloudUtil.getInstance()
                    .getAllElectric(electricBean.getDevid(), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除电表设备
     */
    public final void onDeviceRemoved(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            JSONArray dataArr = obj.optJSONArray("data");
            if (null == dataArr) {
                return;
            }
            JSONObject dataObj = dataArr.optJSONObject(0);
            if (null == dataObj) {
                return;
            }
            String electricId = dataObj.optString("ElectricID");
            String devId = dataObj.optString("devId");

            if (electricList == null || electricList.size() == 0) {
                return;
            }
            // Removes only the first row whose ElectricID matches. The devId test does not depend
            // on the row, so a push for another gateway skips every row and removes nothing.
            // Example: with rows E1 and E2, a push naming this gateway and E2 removes index 1 and
            // redraws the list.
            for (int i = 0; i < electricList.size(); i++) {
                GatewayElectricBean electricBean = electricList.get(i);
                if (!this.electricBean.getDevid().equals(devId)) {
                    continue;
                }
                if (!electricBean.getElectricId().equals(electricId)) {
                    continue;
                }
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改电表设备
     */
    public final void onDeviceModified(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            JSONArray dataArr = obj.optJSONArray("data");
            if (null == dataArr) {
                return;
            }
            JSONObject dataObj = dataArr.optJSONObject(0);
            if (null == dataObj) {
                return;
            }
            // Works like onDeviceRemoved, but renames the first row whose ElectricID matches and
            // redraws only that row.
            String devId = dataObj.optString("devId");
            String electricId = dataObj.optString("ElectricID");
            String electricName = dataObj.optString("ElectricName");

            if (electricList == null || electricList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricList.size(); i++) {
                GatewayElectricBean electricBean = electricList.get(i);
                if (!this.electricBean.getDevid().equals(devId)) {
                    continue;
                }
                if (!electricBean.getElectricId().equals(electricId)) {
                    continue;
                }
                electricList.get(i).setElectricName(electricName);
                adapter.notifyItemChanged(i);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 渲染列表
     */
    public final void onListResponse(String json) {
        // The refresh is stopped first so the spinner ends whatever the reply holds, even if
        // parsing fails.
        binding.refresh.finishRefresh();
        try {
            JSONObject obj = new JSONObject(json);
            String status = obj.optString("status");
            String msg = obj.optString("msg");
            JSONArray dataArr = obj.optJSONArray("data");
            // Any status other than "1" is a failure: its msg is shown and the list is emptied
            // behind the empty view.
            if (!status.equals("1")) {
                showToastShort(msg);
                adapter.setList(null);
                adapter.setEmptyView(R.layout.view_adapter_empty_data);
                return;
            }
            //如果列表不为空
            if (dataArr != null && dataArr.length() != 0) {
                List<GatewayElectricBean> list = new ArrayList<>();
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject dataObj = dataArr.optJSONObject(i);
                    GatewayElectricBean electricBean = new GatewayElectricBean();
                    electricBean.setElectricId(dataObj.optString("ElectricID"));
                    electricBean.setElectricName(dataObj.optString("ElectricName"));
                    electricBean.setElectricType(dataObj.optString("ElectricType"));
                    electricBean.setIsFailed(dataObj.optString("IsFailed"));
                    list.add(electricBean);
                }
                // electricList and the adapter receive the same list, so later edits to
                // electricList followed by a notify call change the rows shown.
                electricList = list;
                adapter.setNewInstance(list);
            } else {
                adapter.setList(null);
                adapter.setEmptyView(R.layout.view_adapter_empty_data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    public final void onDeleteResponse(String json, int position) {
        // Hides the loading shown by showDeleteDialog before parsing, so it closes even when the
        // reply is not valid JSON.
        try {
            hideLoading();
            JSONObject obj = new JSONObject(json);
            String status = obj.optString("status");
            String msg = obj.optString("msg");
            if (status.equals("1")) {
                showSuccessToast(getString(R.string.delete_successfully));
                // position is the current index of the deleted ElectricID in electricList, or -1
                // when the row is no longer cached.
                if (position >= 0) {
                    electricList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search for the row with this ElectricID. It returns -1 when the list is not loaded,
     * the id is null or no row matches. Replies use it instead of the tapped position because
     * pushes can remove rows while a request is pending. Example: while E2 at index 1 is being
     * deleted, a push removes E1 at index 0, so the lookup returns 0.
     */
    private int indexOfElectric(String electricId) {
        if (electricList == null || electricId == null) {
            return -1;
        }
        for (int i = 0; i < electricList.size(); i++) {
            if (electricId.equals(electricList.get(i).getElectricId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 修改
     */
    public final void onRenameResponse(String json, Bundle data, int position) {
        try {
            // Closes the loading shown by showRenameDialog before parsing, as in onDeleteResponse.
            hideLoading();
            JSONObject obj = new JSONObject(json);
            String status = obj.optString("status");
            String msg = obj.optString("msg");
            if (status.equals("1")) {
                showSuccessToast(getString(R.string.modify_success));
                // The new name comes from the Bundle sent with the request, not from the reply. A
                // position of -1 leaves the list unchanged.
                String electricName = data.getString("electricName");
                if (position >= 0) {
                    electricList.get(position).setElectricName(electricName);
                    adapter.notifyDataSetChanged();
                }
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示删除对话框
     */
    public final void showDeleteDialog(int position) {
        // position is the row index at long-press time. The row is read now, so its ElectricID and
        // IsFailed are fixed when the dialog opens.
        GatewayElectricBean electricBean = electricList.get(position);
        CommonDeleteDialog dialog = new CommonDeleteDialog(GatewayUnderElectricActivity.this);
        dialog.setContent(electricBean.getElectricName());
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                showLoading(getString(R.string.deleting_in_progress));
                Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("electricId", electricBean.getElectricId());
                msg.setData(bundle);
                // A row with IsFailed "0" goes through delElectric. Any other value, such as the
                // "1" set when the gateway goes offline, uses delEleForce with MSG_DELETE_FORCE.
                // Both requests carry the id in the Bundle so the reply can find the row.
                if (electricBean.getIsFailed().equals("0")) {
                    msg.what = MSG_DELETE;
                    SendCmdToCloudUtil.getInstance()
                            .delElectric(GatewayUnderElectricActivity.this.electricBean.getDevid(), msg, String.valueOf(electricBean.getElectricId()));
                } else {
                    msg.what = MSG_DELETE_FORCE;
                    SendCmdToCloudUtil.getInstance()
                            .delEleForce(GatewayUnderElectricActivity.this.electricBean.getDevid(), msg, String.valueOf(electricBean.getElectricId()));
                }
            }
        });
        new XPopup.Builder(GatewayUnderElectricActivity.this).asCustom(dialog).show();
    }


    /**
     * 显示修改对话框
     */
    public final void showRenameDialog(int position) {
        GatewayElectricBean electricBean = electricList.get(position);
        CommonEditDialog dialog = new CommonEditDialog(GatewayUnderElectricActivity.this);
        dialog.setTitle(getString(R.string.modify_name));
        dialog.setEditContent(electricBean.getElectricName());
        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String text) {
                showLoading(getString(R.string.modify_ing));
                Bundle bundle = new Bundle();
                bundle.putString("electricName", text);
                bundle.putString("electricId", electricBean.getElectricId());
                // The Bundle travels with the message and returns with the reply, so
                // onRenameResponse knows the device and the new name.
                Message msg = handler.obtainMessage();
                msg.what = MSG_RENAME;
                msg.setData(bundle);
                // The gateway's devId and the row's ElectricID select the device, and the typed
                // text is sent as its new name.
                SendCmdToCloudUtil.getInstance()
                        .eleSingleModify(GatewayUnderElectricActivity.this.electricBean.getDevid(), msg, electricBean.getElectricId(), "0", text, "", "", "");
            }
        });
        new XPopup.Builder(GatewayUnderElectricActivity.this).asCustom(dialog).show();
    }

    /**
     * Static and holding only a weak reference, so a reply still pending after the screen closes
     * does not keep it in memory; such a reply is dropped.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<GatewayUnderElectricActivity> activityRef;

        public ActivityHandler(Looper looper, GatewayUnderElectricActivity activity) {
            super(looper);
            activityRef = new WeakReference<GatewayUnderElectricActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayUnderElectricActivity activity = activityRef.get();
            if (activity != null) {
                //加载列表
                if (msg.what == MSG_LOAD_LIST) {
                    // The reply text is taken from msg.obj via toString and parsed as JSON by the
                    // response handler.
                    activity.onListResponse(msg.obj.toString());
                }
                //删除
                else if (msg.what == MSG_DELETE || msg.what == MSG_DELETE_FORCE) {
                    // The Bundle set when the request was sent comes back in msg.getData(), and
                    // its electricId is turned into the row's current index here.
                    activity.onDeleteResponse(msg.obj.toString(), activity.indexOfElectric(msg.getData().getString("electricId")));
                }
                //重命名
                else if (msg.what == MSG_RENAME) {
                    activity.onRenameResponse(msg.obj.toString(), msg.getData(), activity.indexOfElectric(msg.getData().getString("electricId")));
                }
            }
        }
    }
}
