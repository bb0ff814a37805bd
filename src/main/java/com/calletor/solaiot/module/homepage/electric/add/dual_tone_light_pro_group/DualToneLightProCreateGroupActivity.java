/*
 * Builds a group of dual-tone lights around one appliance and saves it to the cloud. openActivity
 * packs three beans into the intent, initData reads them back, and initView creates the handler
 * and both lists. loadData asks the cloud for candidate lights; each request carries a Message
 * from UiHandler, whose what code routes the reply to showDeviceList, a power-result handler or
 * handleAddGroupResult. The two adapters' data lists hold the current selection: item clicks move
 * entries between them or toggle a light's power, and saving sends the eids of the bound list
 * after validation and a confirm dialog.
 */
package com.calletor.solaiot.module.homepage.electric.add.dual_tone_light_pro_group;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.dual_tone_light_pro_group.DualToneLightProBindAdapter;
import com.calletor.solaiot.adapter.dual_tone_light_pro_group.DualToneLightProUnbindAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.dual_tone_light_pro_group.DualToneLightProBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDualToneLightProCreateGroupBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:双色设置界面-创建灯组
 */
public class DualToneLightProCreateGroupActivity extends BaseActivity {
    /**
     * Inflated in setLayoutView; every other method reaches views through it, so setLayoutView has
     * to run before them.
     */
    private ActivityDualToneLightProCreateGroupBinding binding;

    /**
     * Created in initView; loadData, the power toggles and the save request all obtain their
     * Message from it, and handleMessage expects the reply text in msg.obj.
     */
    private UiHandler handler;

    /**
     * 获取双色灯列表
     */
    private static final int MSG_LOAD_LIST = 0x11;

    /**
     * 添加双色灯组
     */
    private static final int MSG_ADD_GROUP = 0x44;

    /**
     * 双色灯-打开
     */
    private static final int MSG_POWER_ON = 0x22;

    /**
     * 双色灯-关闭
     */
    private static final int MSG_POWER_OFF = 0x33;

    /**
     * Its data is the group being built: at save time it must hold at least two entries, and their
     * eids become the request's member list.
     */
    private DualToneLightProBindAdapter bindAdapter;

    /**
     * Holds the other lights that may be added; entries move here from the bound list and back.
     */
    private DualToneLightProUnbindAdapter unbindAdapter;

    /**
     * Supplies the family and floor ids sent with addDTLGroup.
     */
    private AccountFamilyBean accountFamilyBean;

    /**
     * Supplies the room id sent with addDTLGroup.
     */
    private RoomBean roomBean;

    /**
     * The appliance the group starts from: its devid goes with every cloud call, its electricId
     * marks the entry that cannot be removed, and its name seeds the default group name.
     */
    private ElectricBean electricBean;

    @Override
    public View setLayoutView() {
        binding = ActivityDualToneLightProCreateGroupBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Keys must match those written in openActivity; a missing extra leaves the field null,
        // and initView and loadData dereference electricBean.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性，必须指定状态栏颜色
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        // Back navigation closes the screen without saving anything.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.create_group));
        // The subtitle doubles as the Save button; its clicks are handled in setupSaveClick.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initView() {
        // Bound to the main looper so handleMessage runs on the UI thread and can update the
        // adapters and show toasts.
        handler = new UiHandler(getMainLooper(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        bindAdapter = new DualToneLightProBindAdapter(R.layout.adapter_dual_tone_light_pro_bind);
        binding.recyclerViewDualToneLightProBind.setAdapter(bindAdapter);
        binding.recyclerViewDualToneLightProBind.setLayoutManager(linearLayoutManager);

        // Each RecyclerView gets its own LinearLayoutManager because RecyclerView refuses a layout
        // manager already attached to another view.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        unbindAdapter = new DualToneLightProUnbindAdapter(R.layout.adapter_dual_tone_light_pro_unbind);
        binding.recyclerViewDualToneLightProUnbind.setAdapter(unbindAdapter);
        binding.recyclerViewDualToneLightProUnbind.setLayoutManager(linearLayoutManager2);

        //灯组名称默认设置为：电器名称+灯组
        binding.editName.setText(String.format("%s%s", electricBean.getElectricName(), getString(R.string.lamp_group)));
    }

    @Override
    public void initListener() {
        setupBindItemClicks();

        setupUnbindItemClicks();

        setupSaveClick();
    }

    @Override
    public void loadData() {
        // The what code tags this request so the reply is routed to showDeviceList.
        Message message = handler.obtainMessage();
        message.what = MSG_LOAD_LIST;
        SendCmdToCloudUtil.getInstance().getDTLList(electricBean.getDevid(), message);
    }

    private void setupBindItemClicks() {
        bindAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the delete and power icons are handled; taps on any other child view are
                // ignored.
                switch (view.getId()) {
                    case R.id.image_delete:
                        moveToUnbound(position);
                        break;
                    case R.id.image_power:
                        toggleBoundPower(position);
                        break;
                }
            }
        });
    }

    private void setupUnbindItemClicks() {
        unbindAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.image_add:
                        moveToBound(position);
                        break;
                    case R.id.image_power:
                        toggleUnboundPower(position);
                        break;
                }
            }
        });
    }

    private void setupSaveClick() {
        // throttleFirst keeps the first tap and drops any further taps within one second, so a
        // quick double tap opens one confirm dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checked before the member count, so an empty name shows its own message
                        // even with three lights bound; isEmpty only tests length, so a name of
                        // spaces passes.
                        if (TextUtils.isEmpty(binding.editName.getText().toString())) {
                            showToastShort(getString(R.string.lamp_group_name_cannot_be_empty));
                            return;
                        }
                        // With only the originating appliance bound, size is 1 and saving is
                        // refused.
                        if (bindAdapter.getData().size() < 2) {
                            showToastShort(getString(R.string.please_select_two_or_more_devices_to_save));
                            return;
                        }
                        confirmSaveGroup();
                    }
                });
    }

    /**
     * Only status "1" counts as success. Each entry goes to the bound list when its eid equals
     * electricBean's electricId, otherwise to the unbound list: eids A (the appliance), B and C
     * give bound [A] and unbound [B, C]. When status is "1" but data is missing or empty, both
     * lists keep their current contents and no message appears.
     */
    private void showDeviceList(String resultStr) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray data = jsonObject.optJSONArray("data");
            if ("1".equals(status)) {
                if (data != null && data.length() > 0) {
                    List<DualToneLightProBean> bindList = new ArrayList<>();
                    List<DualToneLightProBean> unbindList = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject entity = data.optJSONObject(i);
                        String eid = entity.optString("eid");
                        String eleName = entity.optString("eleName");
                        String floorName = entity.optString("floorName");
                        String roomName = entity.optString("roomName");
                        // optInt yields 0 for a missing key, so an entry without IsValid counts as
                        // unavailable in moveToBound, and one without IsFailed counts as online.
                        int deviceStatus = entity.optInt("status");
                        int IsFailed = entity.optInt("IsFailed");
                        int IsValid = entity.optInt("IsValid");
                        String icon = entity.optString("Icon");
                        DualToneLightProBean dualToneLightProBean = new DualToneLightProBean();
                        //【eid】是否等于【灯-电器id】，如果等于，则判断该灯处于【已选中】
                        dualToneLightProBean.setItself(eid.equals(electricBean.getElectricId()));
                        dualToneLightProBean.setEid(eid);
                        dualToneLightProBean.setEleName(eleName);
                        dualToneLightProBean.setFloorName(floorName);
                        dualToneLightProBean.setRoomName(roomName);
                        dualToneLightProBean.setStatus(deviceStatus);
                        dualToneLightProBean.setIsFailed(IsFailed);
                        dualToneLightProBean.setIsValid(IsValid);
                        dualToneLightProBean.setIcon(icon);
                        if (eid.equals(electricBean.getElectricId())) {
                            bindList.add(dualToneLightProBean);
                        } else {
                            unbindList.add(dualToneLightProBean);
                        }
                    }
                    bindAdapter.setList(bindList);
                    unbindAdapter.setList(unbindList);
                }
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换已选设备的开关状态
     */
    private void toggleBoundPower(int position) {
        // The bean's status is flipped before the cloud replies, and the reply handlers only show
        // the msg text, so the icon shows the requested state whatever the reply says.
        DualToneLightProBean bean = bindAdapter.getData().get(position);
        if (bean.getStatus() == 1) {
            //当前是打开状态
            bean.setStatus(0);
            Message message = handler.obtainMessage();
            message.what = MSG_POWER_OFF;
            // The command goes out under the appliance's devid, with the target light identified
            // by its eid.
            SendCmdToCloudUtil.getInstance().dualToneLightOff2(electricBean.getDevid(), message, bean.getEid());
        } else {
            //当前是关闭状态
            bean.setStatus(1);
            Message message = handler.obtainMessage();
            message.what = MSG_POWER_ON;
            SendCmdToCloudUtil.getInstance().dualToneLightOn2(electricBean.getDevid(), message, bean.getEid());
        }
        // Notifying with a payload lets the adapter do a partial bind of this row instead of a
        // full rebind.
        bindAdapter.notifyItemChanged(position, "powerIcon");
    }

    /**
     * 切换未选设备的开关状态
     */
    private void toggleUnboundPower(int position) {
        // Same toggle as for bound lights; switching power never moves a light between the two
        // lists.
        DualToneLightProBean bean = unbindAdapter.getData().get(position);
        if (bean.getStatus() == 1) {
            //当前是打开状态
            bean.setStatus(0);
            Message message = handler.obtainMessage();
            message.what = MSG_POWER_OFF;
            SendCmdToCloudUtil.getInstance().dualToneLightOff2(electricBean.getDevid(), message, bean.getEid());
        } else {
            //当前是关闭状态
            bean.setStatus(1);
            Message message = handler.obtainMessage();
            message.what = MSG_POWER_ON;
            SendCmdToCloudUtil.getInstance().dualToneLightOn2(electricBean.getDevid(), message, bean.getEid());
        }
        unbindAdapter.notifyItemChanged(position, "powerIcon");
    }

    private void handleAddGroupResult(String resultStr) {
        // Called before parsing, so the loading view from confirmSaveGroup is dismissed on every
        // reply, including unparsable ones.
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // Success here is "120", unlike the "1" used by the list reply; optString returns ""
            // for a missing key, so equals cannot hit null.
            if (status.equals("120")) {
                showToastShort(getString(R.string.add_success));
                // Closes this screen and then opens MainActivity.
                finish();
                startActivity(new Intent(this, MainActivity.class));
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The status is read but not used; the server's msg is shown for every parsed reply.
     */
    private void handleLightOnResult(String resultStr) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as handleLightOnResult: the reply's msg is toasted and the locally flipped status stays
     * as it is.
     */
    private void handleLightOffResult(String resultStr) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void moveToUnbound(int position) {
        DualToneLightProBean dualToneLightProBean = bindAdapter.getData().get(position);
        // Refusing this keeps the originating appliance in the group at all times, so the bound
        // list never drops below one entry.
        if (dualToneLightProBean.isItself()) {
            showToastShort(getString(R.string.this_appliance_cannot_be_deleted));
            return;
        }
        // The light is appended to the end of the unbound list, so its earlier position there is
        // not restored.
        bindAdapter.remove(dualToneLightProBean);
        unbindAdapter.addData(dualToneLightProBean);
    }

    private void moveToBound(int position) {
        DualToneLightProBean dualToneLightProBean = unbindAdapter.getData().get(position);
        // Offline is checked before validity, so an entry that is both offline and invalid shows
        // only the offline message.
        if (dualToneLightProBean.getIsFailed() == Integer.parseInt("1")) {
            showToastShort(getString(R.string.the_appliance_is_offline));
            return;
        }
        if (dualToneLightProBean.getIsValid() == 0) {
            showToastShort(getString(R.string.this_appliance_is_not_available));
            return;
        }
        // Appended to the end of the bound list, which sets its place in the eid array sent on
        // save.
        bindAdapter.addData(dualToneLightProBean);
        unbindAdapter.remove(dualToneLightProBean);
    }

    /**
     * 二次确认-保存灯组
     */
    private void confirmSaveGroup() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_save_it));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                try {
                    // Builds an array of objects like {"eid": ...} in bound-list order.
                    JSONArray jsonArray = new JSONArray();
                    for (DualToneLightProBean bean : bindAdapter.getData()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("eid", bean.getEid());
                        jsonArray.put(jsonObject);
                    }
                    // The loading view stays up until handleAddGroupResult hides it.
                    showLoading(getString(R.string.adding_in));
                    Message message = handler.obtainMessage();
                    message.what = MSG_ADD_GROUP;
                    // Arguments in order: devid, reply message, user id, family id, floor id, room
                    // id, group name as typed, and the eid array as a JSON string.
                    SendCmdToCloudUtil.getInstance().addDTLGroup(electricBean.getDevid(),
                            message,
                            MyApplication.getInstance().getAppUserId(),
                            accountFamilyBean.getAppFamilyId(),
                            accountFamilyBean.getAppFloorId(),
                            roomBean.getAppRoomId(),
                            binding.editName.getText().toString(),
                            jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The request runs only from the confirm listener, so dismissing the dialog sends nothing.
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Static with a weak reference, so queued replies do not keep a closed activity alive; a reply
     * arriving after the activity is gone is dropped.
     */
    private static class UiHandler extends Handler {
        private final WeakReference<DualToneLightProCreateGroupActivity> activityWeakReference;

        public UiHandler(@NonNull Looper looper, DualToneLightProCreateGroupActivity activity) {
            super(looper);
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final DualToneLightProCreateGroupActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            // Routes by the what code set on each request; any other code is ignored.
            if (msg.what == MSG_LOAD_LIST) {
                activity.showDeviceList(msg.obj.toString());
            } else if (msg.what == MSG_POWER_ON) {
                activity.handleLightOnResult(msg.obj.toString());
            } else if (msg.what == MSG_POWER_OFF) {
                activity.handleLightOffResult(msg.obj.toString());
            } else if (msg.what == MSG_ADD_GROUP) {
                activity.handleAddGroupResult(msg.obj.toString());
            }
        }
    }

    /**
     * The extra keys written here are the ones initData reads back; electricBean is needed by
     * initView, loadData and every command.
     */
    public static void openActivity(Context context,
                                    AccountFamilyBean accountFamilyBean,
                                    RoomBean roomBean,
                                    ElectricBean electricBean) {
        Intent intent = new Intent(context, DualToneLightProCreateGroupActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }
}
