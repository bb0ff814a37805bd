/*
 * Lets the user edit a dual-tone light group: rename it, move lights between a bound list and an
 * unbound list, switch single lights on or off, and save. The launching screen passes the family,
 * room, group device and both light lists in the Intent; initData unpacks them and initView loads
 * each list into its own RecyclerView adapter. Row taps move beans between the two adapters, whose
 * data is the working state until save. Cloud requests are sent with a Message from
 * ModifyGroupHandler, and the reply arrives on the main looper under one of the three what codes,
 * which picks the response method.
 */
package com.calletor.solaiot.module.homepage.electric.set.dual_tone_light_pro_group;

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

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.dual_tone_light_pro_group.DualToneLightProBindAdapter;
import com.calletor.solaiot.adapter.dual_tone_light_pro_group.DualToneLightProUnbindAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.dual_tone_light_pro_group.DualToneLightProBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDualToneLightProModifyGroupBinding;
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

public class DualToneLightProModifyGroupActivity extends BaseActivity {

    /**
     * Message what codes that route cloud replies in ModifyGroupHandler: light on, light off and
     * group save.
     */
    public static final int LIGHT_ON_WHAT = 0x22;
    public static final int LIGHT_OFF_WHAT = 0x33;
    public static final int MODIFY_GROUP_WHAT = 0x44;

    public ActivityDualToneLightProModifyGroupBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Starting bound and unbound lights from the Intent; after initView the adapters hold the live
     * lists, and save reads bindAdapter rather than these fields.
     */
    public List<DualToneLightProBean> bindBeanList;
    public List<DualToneLightProBean> unbindBeanList;

    /**
     * Created in initView on the main looper, so each response method runs on the UI thread and
     * may touch views.
     */
    public ModifyGroupHandler handler;

    public DualToneLightProBindAdapter bindAdapter;
    public DualToneLightProUnbindAdapter unbindAdapter;

    /**
     * Keeps the activity only through a WeakReference, so a reply that is still pending does not
     * hold a closed screen in memory; once the activity is collected, the message is dropped.
     */
    public static class ModifyGroupHandler extends Handler {
        public final WeakReference<DualToneLightProModifyGroupActivity> activityRef;
        public ModifyGroupHandler(@NonNull Looper looper, DualToneLightProModifyGroupActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            DualToneLightProModifyGroupActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // msg.obj is read with toString, so a message with one of these codes must carry a
            // non-null obj; any other what value is ignored.
            switch (msg.what) {
                case LIGHT_ON_WHAT:
                    activity.onLightOnResponse(msg.obj.toString());
                    break;
                case LIGHT_OFF_WHAT:
                    activity.onLightOffResponse(msg.obj.toString());
                    break;
                case MODIFY_GROUP_WHAT:
                    activity.onModifyGroupResponse(msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * Starts the screen with everything it needs. Both lists are cast to ArrayList for
     * putParcelableArrayListExtra, so callers must pass ArrayList instances. The extra keys must
     * match the ones read in initData.
     */
    public static void openActivity(Context context,
                                    AccountFamilyBean accountFamilyBean,
                                    RoomBean roomBean,
                                    ElectricBean electricBean,
                                    List<DualToneLightProBean> bindBeanList,
                                    List<DualToneLightProBean> unbindBeanList) {
        Intent intent = new Intent(context, DualToneLightProModifyGroupActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putParcelableArrayListExtra("bindDualToneLightProBeanList", (ArrayList<DualToneLightProBean>) bindBeanList);
        intent.putParcelableArrayListExtra("unbindDualToneLightProBeanList", (ArrayList<DualToneLightProBean>) unbindBeanList);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityDualToneLightProModifyGroupBinding.inflate(getLayoutInflater());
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
    public void initToolBar() {
        // The back arrow closes the screen without saving.
        binding.title.toolbar.setNavigationOnClickListener(l->{
            finish();
        });
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.modify_group));
        // The subtitle text serves as the save button; initSaveClick attaches the click handling
        // to it.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initData() {
        // getParcelableExtra and getParcelableArrayListExtra return null for a missing key, and
        // initView calls electricBean.getElectricName, so the launch must supply the group device
        // extra.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        bindBeanList = intent.getParcelableArrayListExtra("bindDualToneLightProBeanList");
        unbindBeanList = intent.getParcelableArrayListExtra("unbindDualToneLightProBeanList");
    }

    @Override
    public void initView() {
        // initView reads electricBean and both lists, so it depends on initData having filled them
        // first.
        handler = new ModifyGroupHandler(getMainLooper(), this);

        //绑定区
        LinearLayoutManager bindManager = new LinearLayoutManager(this);
        bindAdapter = new DualToneLightProBindAdapter(R.layout.adapter_dual_tone_light_pro_bind);
        binding.recyclerViewDualToneLightProBind.setAdapter(bindAdapter);
        binding.recyclerViewDualToneLightProBind.setLayoutManager(bindManager);
        bindAdapter.setList(bindBeanList);

        //未绑定区
        LinearLayoutManager unbindManager = new LinearLayoutManager(this);
        unbindAdapter = new DualToneLightProUnbindAdapter(R.layout.adapter_dual_tone_light_pro_unbind);
        binding.recyclerViewDualToneLightProUnbind.setAdapter(unbindAdapter);
        binding.recyclerViewDualToneLightProUnbind.setLayoutManager(unbindManager);
        unbindAdapter.setList(unbindBeanList);

        // The name box starts with the group's current name, and whatever it holds at save time is
        // sent as the new name.
        binding.editName.setText(electricBean.getElectricName());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        initBindItemClickListener();
        initUnbindItemClickListener();
        initSaveClick();
    }


    private void initSaveClick() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens only one confirm dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(binding.editName.getText().toString())) {
                            showToastShort(getString(R.string.lamp_group_name_cannot_be_empty));
                            return;
                        }
                        // A group needs at least two bound lights; with one, or none, the save
                        // stops here.
                        if (bindAdapter.getData().size() < 2) {
                            showToastShort(getString(R.string.please_select_two_or_more_devices_to_save));
                            return;
                        }
                        showSaveConfirmDialog();
                    }
                });
    }

    private void showSaveConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(DualToneLightProModifyGroupActivity.this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_save_it));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            // Runs only when the user confirms. Builds a JSON array with one object per bound
            // light, each holding only its eid, so two bound lights give an array of two objects.
            // The loading view is shown before the request and hidden in onModifyGroupResponse.
            @Override
            public void confirmDialog() {
                try {
                    JSONArray arrayItem = new JSONArray();
                    for (DualToneLightProBean item : bindAdapter.getData()) {
                        JSONObject object = new JSONObject();
                        object.put("eid", item.getEid());
                        arrayItem.put(object);
                    }
                    showLoading(getString(R.string.modify_ing));
                    Message message = handler.obtainMessage();
                    message.what = MODIFY_GROUP_WHAT;
                    // The group is addressed by its devid and electric id; the name is read again
                    // from the box here, not taken from the earlier check.
                    SendCmdToCloudUtil.getInstance().modifyDTLGroup(electricBean.getDevid(), message, electricBean.getElectricId(), binding.editName.getText().toString(), arrayItem.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        new XPopup.Builder(DualToneLightProModifyGroupActivity.this).asCustom(commonDialog).show();
    }

    /**
     * Rows in the bound list offer two actions: the delete icon moves the light to the unbound
     * list, and the power icon toggles it.
     */
    private void initBindItemClickListener() {
        bindAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.image_delete:
                        moveToUnbindList(position);
                        break;
                    case R.id.image_power:
                        toggleBindPower(position);
                        break;
                }
            }
        });
    }

    /**
     * Rows in the unbound list offer the add icon, which moves the light into the group, and the
     * same power toggle.
     */
    private void initUnbindItemClickListener() {
        unbindAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.image_add:
                        moveToBindList(position);
                        break;
                    case R.id.image_power:
                        toggleUnbindPower(position);
                        break;
                }
            }
        });
    }

    /**
     * A light may join the group only when isFailed is not 1 and isValid is not 0; each failing
     * case shows its own toast and leaves both lists as they are.
     */
    private void moveToBindList(int position) {
        List<DualToneLightProBean> list = unbindAdapter.getData();
        DualToneLightProBean beanNeedToRemove = list.get(position);
        if (beanNeedToRemove.getIsFailed() == Integer.parseInt("1")) {
            showToastShort(getString(R.string.the_appliance_is_offline));
            return;
        }
        if (beanNeedToRemove.getIsValid() == 0) {
            showToastShort(getString(R.string.this_appliance_is_not_available));
            return;
        }
        // The same bean object is appended to the end of the bound list and then removed from the
        // unbound list, so its status and other fields carry over unchanged.
        bindAdapter.addData(beanNeedToRemove);
        unbindAdapter.remove(beanNeedToRemove);
    }

    private void moveToUnbindList(int position) {
        List<DualToneLightProBean> list = bindAdapter.getData();
        DualToneLightProBean beanNeedToRemove = list.get(position);
        // The bean marked isItself can never be moved out, so from this screen the group always
        // keeps that light.
        if (beanNeedToRemove.isItself()) {
            showToastShort(getString(R.string.this_appliance_cannot_be_deleted));
            return;
        }
        bindAdapter.remove(beanNeedToRemove);
        unbindAdapter.addData(beanNeedToRemove);
    }

    /**
     * Flips the stored status at once (1 becomes 0; any other value becomes 1) and sends the
     * matching command for that light's eid through the group's devid. The icon shows the new
     * state before any reply arrives, and the reply handlers do not set it back.
     */
    private void toggleBindPower(int position) {
        List<DualToneLightProBean> list = bindAdapter.getData();
        DualToneLightProBean dualToneLightProBean = list.get(position);
        if (dualToneLightProBean.getStatus() == 1) {
            dualToneLightProBean.setStatus(0);
            Message message = handler.obtainMessage();
            message.what = LIGHT_OFF_WHAT;
            SendCmdToCloudUtil.getInstance().dualToneLightOff2(electricBean.getDevid(), message, dualToneLightProBean.getEid());
        }
        else {
            dualToneLightProBean.setStatus(1);
            Message message = handler.obtainMessage();
            message.what = LIGHT_ON_WHAT;
            SendCmdToCloudUtil.getInstance().dualToneLightOn2(electricBean.getDevid(), message, dualToneLightProBean.getEid());
        }
        // The "powerIcon" payload asks the adapter for a partial rebind of that row.
        bindAdapter.notifyItemChanged(position, "powerIcon");
    }

    /**
     * Works the same way as toggleBindPower, but on the unbound list and its adapter.
     */
    private void toggleUnbindPower(int position) {
        List<DualToneLightProBean> list = unbindAdapter.getData();
        DualToneLightProBean dualToneLightProBean = list.get(position);
        if (dualToneLightProBean.getStatus() == 1) {
            dualToneLightProBean.setStatus(0);
            Message message = handler.obtainMessage();
            message.what = LIGHT_OFF_WHAT;
            SendCmdToCloudUtil.getInstance().dualToneLightOff2(electricBean.getDevid(), message, dualToneLightProBean.getEid());
        }
        else {
            dualToneLightProBean.setStatus(1);
            Message message = handler.obtainMessage();
            message.what = LIGHT_ON_WHAT;
            SendCmdToCloudUtil.getInstance().dualToneLightOn2(electricBean.getDevid(), message, dualToneLightProBean.getEid());
        }
        unbindAdapter.notifyItemChanged(position, "powerIcon");
    }

    /**
     * hideLoading runs before parsing, so the spinner clears even when the reply is not valid
     * JSON. optString returns an empty string for a missing key, so a reply without status goes to
     * the failure branch and shows msg.
     */
    public final void onModifyGroupResponse(String resultJson) {
        hideLoading();
        try {
            JSONObject object = new JSONObject(resultJson);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (status.equals("1")) {
                showToastShort(getString(R.string.modify_success));
                // On success this screen closes and MainActivity is started.
                finish();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's msg text as a toast whatever the status value; if parsing fails, the
     * error is only printed.
     */
    private void onLightOnResponse(String resultJson) {
        try {
            JSONObject objectLightStatus = new JSONObject(resultJson);
            String status = objectLightStatus.optString("status");
            String msg = objectLightStatus.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works the same way as onLightOnResponse, for replies to the off command.
     */
    private void onLightOffResponse(String resultJson) {
        try {
            JSONObject objectLightStatus = new JSONObject(resultJson);
            String status = objectLightStatus.optString("status");
            String msg = objectLightStatus.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
