/*
 * Builds a new group control (one-key control) for the gateway passed in the launching intent. The
 * user picks one of the recommended names or types one, adds appliances one at a time through a
 * selection screen whose result comes back in onActivityResult, and can open a key dialog per
 * appliance row to edit that entry. Saving validates, asks for confirmation, serializes the name
 * and selectedElectricList to JSON and hands it to SendCmdToCloudUtil with a Message from the
 * handler. The reply arrives through that handler on the main looper; a status of "1" posts a list
 * refresh event and closes this screen and the gateway selection screen.
 */
package com.calletor.solaiot.module.intellect.group_control.create;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.group_control.GroupControlElectricListAdapter;
import com.calletor.solaiot.adapter.group_control.GroupControlRecommendNameAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.gateway.GatewayBean;
import com.calletor.solaiot.bean.group_control.GroupControlRecommendNameBean;
import com.calletor.solaiot.databinding.ActivityCreateGroupControlBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.group_control.GroupControlSelectLampKeyDialog;
import com.calletor.solaiot.dialog.group_control.SmartBreakerSelectLampKeyDialog;
import com.calletor.solaiot.event.group_control.GroupControlListRefreshEvent;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建分组（一键控制）
 */
public class CreateGroupControlActivity extends BaseActivity {

    /**
     * Created in setLayoutView; every view access goes through it, so setLayoutView must run
     * before the toolbar, view and listener setup.
     */
    public ActivityCreateGroupControlBinding binding;

    /**
     * Read once from the "gateway_bean" extra; its devId is used without a null check when opening
     * the appliance picker and when building the request, so the launching intent must carry it.
     */
    public GatewayBean gatewayBean;

    // 推荐名称
    public List<GroupControlRecommendNameBean> recommendNameList;

    /**
     * Single-select grid adapter over recommendNameList; select(position) marks the tapped name as
     * chosen.
     */
    public GroupControlRecommendNameAdapter recommendNameAdapter;

    /**
     * The same list instance backs electricListAdapter and is what createGroupControl serializes,
     * so adapter positions are indexes into this list and each change to it is followed by an
     * adapter notify call.
     */
    public List<SelectElectricBean> selectedElectricList;

    public GroupControlElectricListAdapter electricListAdapter;

    // 网关电器选择界面
    public static final int SELECT_COMMAND_REQUEST = 1012;

    //创建一键控制信息
    public static final int CREATE_GROUP_CONTROL_MESSAGE = 1022;

    /**
     * Created in initView on the main looper, so it must exist before createGroupControl obtains a
     * message from it.
     */
    public CreateGroupControlHandler handler;

    /**
     * Static, and holding the activity only weakly, so a queued reply does not keep a finished
     * activity in memory.
     */
    public static class CreateGroupControlHandler extends Handler {

        public final WeakReference<CreateGroupControlActivity> activityReference;

        public CreateGroupControlHandler(@NonNull Looper looper, CreateGroupControlActivity activity) {
            super(looper);
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // If the activity has already been collected the reply is dropped silently.
            final CreateGroupControlActivity createGroupControlActivity = activityReference.get();
            if (createGroupControlActivity != null) {
                int messageType = msg.what;
                // Only CREATE_GROUP_CONTROL_MESSAGE is handled; msg.obj is converted with
                // toString, so whatever sends the message back must set obj.
                if (messageType == CREATE_GROUP_CONTROL_MESSAGE) {
                    //创建的一键控制模式的信息
                    createGroupControlActivity.onCreateGroupControlResult(msg.obj.toString());
                }
            }
        }
    }


    @Override
    public View setLayoutView() {
        binding = ActivityCreateGroupControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Missing extra leaves gatewayBean null.
        gatewayBean = getIntent().getParcelableExtra("gateway_bean");
        // 分组推荐名称
        recommendNameList = new ArrayList<>();
        // Eight fixed names, shown in the three-column grid in this order.
        recommendNameList.add(new GroupControlRecommendNameBean(getString(R.string.away_home)));
        recommendNameList.add(new GroupControlRecommendNameBean(getString(R.string.go_home)));
        recommendNameList.add(new GroupControlRecommendNameBean(getString(R.string.device_all_open)));
        recommendNameList.add(new GroupControlRecommendNameBean(getString(R.string.device_all_close)));
        recommendNameList.add(new GroupControlRecommendNameBean(getString(R.string.curtain_all_open)));
        recommendNameList.add(new GroupControlRecommendNameBean(getString(R.string.curtain_all_close)));
        recommendNameList.add(new GroupControlRecommendNameBean(getString(R.string.lamp_all_open)));
        recommendNameList.add(new GroupControlRecommendNameBean(getString(R.string.lamp_all_close)));
    }

    @Override
    public void initListener() {
        // 初始化分组推荐名称的选中事件监听器
        initRecommendNameListener();
        // 初始化添加电器点击事件监听器
        initAddElectricListener();
        // 初始化电器项子项点击事件监听器
        initElectricItemChildClickListener();
        // 初始化电器项点击事件监听器
        initElectricItemClickListener();
        // 初始化保存按钮点击事件监听器
        initSaveListener();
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
        // Navigating back finishes without saving anything; the subtitle text doubles as the save
        // button wired in initSaveListener.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.create_group));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initView() {
        handler = new CreateGroupControlHandler(getMainLooper(), this);
        // 初始化选中电器集合
        selectedElectricList = new ArrayList<>();

        // 初始化分组推荐名称布局
        recommendNameAdapter = new GroupControlRecommendNameAdapter(R.layout.adapter_group_control_recommend_name, recommendNameList);
        // The span count passed to GridSpacingItemDecoration below must match these three columns
        // for the spacing to line up.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewGroupControlRecommendName.setLayoutManager(layoutManager);
        binding.recyclerViewGroupControlRecommendName.setAdapter(recommendNameAdapter);
        int spacing = 30;
        int spanCount = 3;
        binding.recyclerViewGroupControlRecommendName.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));

        // 初始化电器列表布局
        electricListAdapter = new GroupControlElectricListAdapter(R.layout.adapter_group_control_electric_list, selectedElectricList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewElectricList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewElectricList.setAdapter(electricListAdapter);
    }

    /**
     * Nothing is loaded: the appliance list starts empty and grows only through onActivityResult.
     */
    @Override
    public void loadData() {
    }

    @SuppressLint("CheckResult")
    private void initSaveListener() {
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a quick double tap opens only one confirmation dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // 判断是否输入了分组名称
                    if (TextUtils.isEmpty(binding.editGroupControlName.getText().toString())) {
                        showToastShort(getString(R.string.please_enter_group_control_name));
                        return;
                    }
                    // 判读是否添加了设备
                    if (selectedElectricList == null || selectedElectricList.size() == 0) {
                        showToastShort(getString(R.string.please_add_a_group_control_device));
                        return;
                    }
                    // 确认创建分组
                    showConfirmCreateDialog();
                });
    }

    public final void initElectricItemChildClickListener() {
        // 子项点击时弹出删除对应电器的确认框
        electricListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 删除电器的确认对话框
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(CreateGroupControlActivity.this);
                deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // 删除此项
                        selectedElectricList.remove(position);
                        // A full refresh rebinds every row, so rows below the removed one get
                        // their new positions.
                        electricListAdapter.notifyDataSetChanged();
                    }
                });
                new XPopup.Builder(CreateGroupControlActivity.this)
                        .asCustom(deleteDialog)
                        .show();
            }
        });
    }

    public final void initRecommendNameListener() {
        // Picking a recommended name overwrites whatever was typed; the field stays editable
        // afterwards.
        recommendNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 选中当前项
                recommendNameAdapter.select(position);
                // 将选中的推荐名称设置为一键控制名称
                binding.editGroupControlName.setText(recommendNameList.get(position).getGroupControlRecommendName());
                // 设置光标位置到文字末尾
                binding.editGroupControlName.setSelection(binding.editGroupControlName.getText().length());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initAddElectricListener() {
        // Throttled like the save button; opens the appliance picker for this gateway's devId.
        RxView.clicks(binding.imageAddElectric)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 跳转到选择电器界面
                        GroupControlSelectCommandActivity.openActivity(CreateGroupControlActivity.this, gatewayBean.getDevId());
                    }
                });
    }

    public final void initElectricItemClickListener() {
        // Tapping a row opens the key dialog that matches the appliance type.
        electricListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onElectricItemSelected(position);
            }
        });
    }

    /**
     * 确认创建分组对话框
     */
    public final void showConfirmCreateDialog() {
        // Only the confirm button triggers createGroupControl; dismissing the dialog sends
        // nothing.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_create_this_group_control));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                createGroupControl();
            }
        });
        new XPopup.Builder(this)
                .isLightStatusBar(true)
                .asCustom(commonDialog)
                .show();
    }

    private void onElectricItemSelected(int pos) {
        SelectElectricBean electricBean = selectedElectricList.get(pos);
        // "SmartBreaker" opens the breaker dialog and the four multilamp variants open the lamp
        // key dialog; any other type does nothing on tap.
        switch (electricBean.getElectricType()) {
            case "SmartBreaker":
                showSmartBreakerDialog(pos, electricBean);
                break;
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                showLampKeyDialog(pos, electricBean);
                break;
        }

    }

    private void showLampKeyDialog(int pos, SelectElectricBean electricBean) {
        // The dialog works on the current bean and hands back an edited one through
        // SelectCommandListener.
        GroupControlSelectLampKeyDialog dialog = new GroupControlSelectLampKeyDialog(this, electricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // The returned bean replaces the entry at the captured index, and
                // notifyItemChanged redraws only that row.
                selectedElectricList.set(pos, selectElectricBean);
                electricListAdapter.notifyItemChanged(pos);
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    public final void showSmartBreakerDialog(int pos, SelectElectricBean electricBean) {
        // Same flow as showLampKeyDialog but with the breaker-specific dialog.
        SmartBreakerSelectLampKeyDialog dialog = new SmartBreakerSelectLampKeyDialog(this, electricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                selectedElectricList.set(pos, selectElectricBean);
                electricListAdapter.notifyItemChanged(pos);
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * 创建分组
     */
    public final void createGroupControl() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Example: name "Go home" with one multilamp2 row holding two sub keys yields one
            // entry in groupElectricList whose groupElectricSubList has two objects of
            // subElectricName, port and bindOperate.
            jsonObject.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            jsonObject.put("groupControllerName", binding.editGroupControlName.getText().toString());
            jsonObject.put("devid", gatewayBean.getDevId());
            jsonObject.put("userId", MyApplication.getInstance().getAppUserId());

            JSONArray groupElectricList = new JSONArray();
            for (SelectElectricBean selectElectricBean : selectedElectricList) {
                JSONObject electricObject = new JSONObject();
                electricObject.put("electricId", selectElectricBean.getElectricId());
                electricObject.put("electricName", selectElectricBean.getElectricName());
                electricObject.put("electricType", selectElectricBean.getElectricType());
                electricObject.put("devid", selectElectricBean.getDevId());
                // 一键控制设置的子电器
                List<SelectElectricSubBean> selectElectricSubBeanList = selectElectricBean.getSelectElectricSubBeanList();
                // Rows with a null or empty sub list get no groupElectricSubList key at all rather
                // than an empty array.
                if (selectElectricSubBeanList != null && selectElectricSubBeanList.size() != 0) {
                    JSONArray subElectricList = new JSONArray();
                    for (SelectElectricSubBean selectElectricSubBean : selectElectricSubBeanList) {
                        JSONObject subElectric = new JSONObject();
                        subElectric.put("subElectricName", selectElectricSubBean.getSubElectricName());
                        subElectric.put("port", selectElectricSubBean.getPort());
                        subElectric.put("bindOperate", selectElectricSubBean.getBindOperate());
                        subElectricList.put(subElectric);
                    }
                    electricObject.put("groupElectricSubList", subElectricList);
                }
                groupElectricList.put(electricObject);
            }
            jsonObject.put("groupElectricList", groupElectricList);
            // Logs the full request payload at error level.
            LogUtils.e(jsonObject.toString());
            // 显示loading框
            showLoading(getString(R.string.creating_in_progress));
            // obtainMessage ties the message to this handler, which is how the reply is routed
            // back to handleMessage.
            Message message = handler.obtainMessage();
            message.what = CREATE_GROUP_CONTROL_MESSAGE;
            SendCmdToCloudUtil.getInstance().addGroupControl(gatewayBean.getDevId(), message, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 一键控制模式服务器操作的最终结果
     *
     * @param result 操作的结果信息
     */
    public final void onCreateGroupControlResult(final String result) {
        //关闭loading进度框
        hideLoading();

        try {
            // The server msg is shown as a toast whatever the status; optString yields an empty
            // string for a missing status, which counts as failure.
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);

            // Any status other than "1" keeps the screen open with its data intact, so the user
            // can save again.
            if (status.equals("1")) {
                // 创建分组成功
                GroupControlListRefreshEvent refreshEvent = new GroupControlListRefreshEvent();
                // Lets any subscribed list screen reload so the new group control appears.
                EventBus.getDefault().post(refreshEvent);
                // 关闭选择分组网关界面
                ActivityUtils.finishActivity(GroupControlSelectGatewayActivity.class);
                finish();
            }
        } catch (JSONException e) {
            // Unparseable replies are only logged; the loading dialog has already been hidden and
            // no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled result or null data leave the list unchanged.
        if (requestCode == SELECT_COMMAND_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    SelectElectricBean selectElectricBean = data.getParcelableExtra("select_electric_bean");
                    // No duplicate check is made, so picking the same appliance again adds a
                    // second row.
                    selectedElectricList.add(selectElectricBean);
                    // setList receives the same list instance the adapter already holds,
                    // refreshing every row; the scroll then brings the newly appended row into
                    // view.
                    electricListAdapter.setList(selectedElectricList);
                    // 滚动至最下方
                    binding.recyclerViewElectricList.scrollToPosition(electricListAdapter.getData().size() - 1);
                }
            }
        }
    }
}
