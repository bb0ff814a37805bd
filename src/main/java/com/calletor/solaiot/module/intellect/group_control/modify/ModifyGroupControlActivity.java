/*
 * Edits an existing group control. It receives the group bean and its appliance list by intent,
 * and lets the user rename the group by typing or by tapping a recommended name. The user can also
 * add appliances through the command-selection screen, delete them after confirmation, and change
 * lamp key or breaker bindings through dialogs. On save it validates the input, asks for
 * confirmation and serialises the name and appliance list to JSON. It sends the result through
 * SendCmdToCloudUtil together with a Message obtained from ModifyGroupControlHandler. The reply
 * comes back on the main looper as MODIFY_GROUP_MESSAGE, and handleModifyResult closes this screen
 * and the details screen on success. selectedElectricBeans is both what the appliance list adapter
 * is built from and what the request body is made of.
 */
package com.calletor.solaiot.module.intellect.group_control.modify;

import android.app.Activity;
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
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.calletor.solaiot.bean.group_control.GroupControlRecommendNameBean;
import com.calletor.solaiot.databinding.ActivityModifyGroupControlBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.group_control.GroupControlSelectLampKeyDialog;
import com.calletor.solaiot.dialog.group_control.SmartBreakerSelectLampKeyDialog;
import com.calletor.solaiot.event.group_control.GroupControlListRefreshEvent;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.module.intellect.group_control.create.GroupControlSelectCommandActivity;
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

public class ModifyGroupControlActivity extends BaseActivity{

    /**
     * Created in initView on the main looper. submitModify obtains its result message from it, so
     * the reply is handled on the UI thread.
     */
    public ModifyGroupControlHandler handler;
    /**
     * 集控推荐名称适配器
     */
    public GroupControlRecommendNameAdapter recommendNameAdapter;
    /**
     * 电器列表适配器
     */
    public GroupControlElectricListAdapter electricListAdapter;
    /**
     * 集控推荐名称列表
     */
    public List<GroupControlRecommendNameBean> recommendNames;
    // 接收上一页面所传递的电器集合
    public ArrayList<SelectElectricBean> selectedElectricBeans;
    // 集控列表项实体
    public GroupControlListBean groupControlBean;
    /**
     * Routes the modify result in handleMessage; messages with any other what value are ignored.
     */
    public static final int MODIFY_GROUP_MESSAGE = 1022;
    public ActivityModifyGroupControlBinding binding;


    /**
     * onActivityResult accepts a returned appliance only when it carries this request code.
     */
    public static final int SELECT_COMMAND_REQUEST = 1012;

    /**
     * A static class holding only a weak reference, so a message still queued after the activity
     * is gone does not keep it in memory; such a message is simply dropped.
     */
    public static class ModifyGroupControlHandler extends Handler {

        public final WeakReference<ModifyGroupControlActivity> activityWeakReference;

        public ModifyGroupControlHandler(Looper looper, ModifyGroupControlActivity activity) {
            super(looper);
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ModifyGroupControlActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MODIFY_GROUP_MESSAGE:// 发送修改网络组网结果
                    // Whoever sends this message must set msg.obj; its string form is the JSON
                    // reply parsed by handleModifyResult.
                    activity.handleModifyResult(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityModifyGroupControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // 获取上一页面带过来的数据
        Intent intent = getIntent();
        // These keys must match the caller's extras. initView reads groupControlBean without a
        // null check, so the caller must supply it.
        groupControlBean = intent.getParcelableExtra("GroupControlListBean");
        selectedElectricBeans = intent.getParcelableArrayListExtra("SelectElectricBeanList");

        // Eight fixed names, in display order, from string resources; the three-column grid lays
        // them out as rows of 3, 3 and 2.
        recommendNames = new ArrayList<>();
        recommendNames.add(new GroupControlRecommendNameBean(getString(R.string.away_home)));
        recommendNames.add(new GroupControlRecommendNameBean(getString(R.string.go_home)));
        recommendNames.add(new GroupControlRecommendNameBean(getString(R.string.device_all_open)));
        recommendNames.add(new GroupControlRecommendNameBean(getString(R.string.device_all_close)));
        recommendNames.add(new GroupControlRecommendNameBean(getString(R.string.curtain_all_open)));
        recommendNames.add(new GroupControlRecommendNameBean(getString(R.string.curtain_all_close)));
        recommendNames.add(new GroupControlRecommendNameBean(getString(R.string.lamp_all_open)));
        recommendNames.add(new GroupControlRecommendNameBean(getString(R.string.lamp_all_close)));
    }

    @Override
    public void initView() {
        // Built before any save can be clicked, because submitModify uses it to obtain the result
        // message.
        handler = new ModifyGroupControlHandler(getMainLooper(),this);
        // 设置集控名称
        binding.editGroupControlName.setText(groupControlBean.getGroupControllerName());

        recommendNameAdapter = new GroupControlRecommendNameAdapter(R.layout.adapter_group_control_recommend_name,recommendNames);

        // Three columns, matching the span count of 3 given to the spacing decoration below so
        // both agree on the layout.
        GridLayoutManager recommendNameLayoutManager = new GridLayoutManager(this, 3);

        binding.recyclerViewGroupControlRecommendName.setLayoutManager(recommendNameLayoutManager);
        binding.recyclerViewGroupControlRecommendName.setAdapter(recommendNameAdapter);
        // 为集控推荐名称列表添加间隔线
        binding.recyclerViewGroupControlRecommendName.addItemDecoration(new GridSpacingItemDecoration(3,40,false));

        // 创建电器列表适配器
        electricListAdapter = new GroupControlElectricListAdapter(R.layout.adapter_group_control_electric_list,selectedElectricBeans);

        // 电器列表布局管理器
        LinearLayoutManager electricListLayoutManager = new LinearLayoutManager(this);

        binding.recyclerViewElectricList.setLayoutManager(electricListLayoutManager);
        binding.recyclerViewElectricList.setAdapter(electricListAdapter);
    }

    @Override
    public void initListener() {
        // Each setup method uses the adapters and the handler built in initView, so initView must
        // have run first.
        setupRecommendNameClick(); // 推荐名称点击
        setupAddElectricClick(); // 添加电器
        setupDeleteListener(); // 删除电器
        setupElectricItemClick(); // 电器点击事件
        setupSaveClick(); // 保存设置
    }

    private void setupRecommendNameClick() {
        recommendNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The name field is overwritten with the chosen name, and the cursor moves to the
                // end so typing continues after it.
                recommendNameAdapter.select(position);
                binding.editGroupControlName.setText(recommendNames.get(position).getGroupControlRecommendName());
                binding.editGroupControlName.setSelection(binding.editGroupControlName.getText().length());
            }
        });
    }

    private void setupAddElectricClick() {
        RxView.clicks(binding.imageAddElectric)
                .throttleFirst(1, TimeUnit.SECONDS)// 1秒内多次点击只响应一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // Opens command selection for this group's device; the chosen appliance
                        // comes back through onActivityResult under SELECT_COMMAND_REQUEST.
                        GroupControlSelectCommandActivity
                                .openActivity(ModifyGroupControlActivity.this,
                                        groupControlBean.getDeviceId());
                    }
                });
    }

    private void setupDeleteListener() {
        electricListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // A click on any child view of a row opens the delete confirmation. The position
                // is captured at click time, and removal happens only if the user confirms.
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(ModifyGroupControlActivity.this);
                deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Removes by index. A full rebind follows so that every later row shifts
                        // up and redraws with its new position.
                        selectedElectricBeans.remove(position);
                        electricListAdapter.notifyDataSetChanged();
                    }
                });
                new XPopup.Builder(ModifyGroupControlActivity.this)
                        .asCustom(deleteDialog)
                        .show();
            }
        });
    }

    private void setupElectricItemClick() {
        electricListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onElectricItemClick(position);
            }
        });
    }

    private void setupSaveClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS) // 1秒内多次点击只相应第一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // Checks run in order: empty name, then empty list, then the confirmation
                        // dialog. A name of " " passes, because isEmpty only tests for zero
                        // length.
                        if (TextUtils.isEmpty(binding.editGroupControlName.getText().toString())) {
                            showToastShort(getString(R.string.please_enter_group_control_name));
                            return;
                        }

                        // The null test covers the case where the intent carried no appliance
                        // list.
                        if (selectedElectricBeans == null || selectedElectricBeans.size() == 0) {
                            showToastShort(getString(R.string.please_add_a_group_control_device));
                            return;
                        }
                        showModifyConfirmDialog();
                    }

                });
    }

    /**
     * Only the confirm callback submits; dismissing the dialog leaves everything unchanged.
     */
    private void showModifyConfirmDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.are_you_sure_you_want_to_modify_this_group_control));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                submitModify();
            }
        });
        new XPopup.Builder(this)
                .isLightStatusBar(true)
                .asCustom(dialog)
                .show();
    }

    private void onElectricItemClick(int position) {
        SelectElectricBean selectElectricBean = selectedElectricBeans.get(position);
        // The four multilamp variants share the lamp key dialog and SmartBreaker gets its own;
        // tapping an appliance of any other type does nothing.
        switch (selectElectricBean.getElectricType()) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                showLampKeyDialog(position, selectElectricBean);
                break;
            case "SmartBreaker":
                showSmartBreakerDialog(position, selectElectricBean);
                break;
        }
    }

    /**
     * 智能断路器
     *
     * @param position            电器位置
     * @param selectElectricBean  电器信息
     */
    private void showSmartBreakerDialog(int position, SelectElectricBean selectElectricBean) {
        SmartBreakerSelectLampKeyDialog smartBreakerSelectLampKeyDialog = new SmartBreakerSelectLampKeyDialog(this, selectElectricBean);
        smartBreakerSelectLampKeyDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean e) {
                // The edited bean returned by the dialog replaces the entry at the same index, and
                // only that row is redrawn.
                selectedElectricBeans.set(position, e);
                electricListAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(smartBreakerSelectLampKeyDialog)
                .show();
    }

    /**
     * 顯示虚拟按键弹窗
     *
     * @param position 位置
     * @param selectElectricBean 被选中的电器信息
     */
    private void showLampKeyDialog(int position, SelectElectricBean selectElectricBean) {
        GroupControlSelectLampKeyDialog groupControlSelectLampKeyDialog
                = new GroupControlSelectLampKeyDialog(this, selectElectricBean);
        groupControlSelectLampKeyDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean e) {
                // Same replace-and-redraw as the breaker dialog, applied to multilamp appliances.
                selectedElectricBeans.set(position, e);
                electricListAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(groupControlSelectLampKeyDialog)
                .show();
    }

    /**
     * Builds the request body. Top-level fields come from the app's current family and user, the
     * current text of the name field, and the group bean's devid and hostGroupId.
     * groupElectricList holds one object per appliance, in list order. Sub entries are sent only
     * when the list is non-empty, and carry just subElectricName, port and bindOperate. For
     * example, an appliance with two sub entries gets a groupElectricSubList of two objects.
     */
    private void submitModify() {
        try {
            JSONObject groupControlJsonObject = new JSONObject();
            groupControlJsonObject.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            groupControlJsonObject.put("groupControllerName", binding.editGroupControlName.getText().toString());
            groupControlJsonObject.put("devid", groupControlBean.getDeviceId());
            groupControlJsonObject.put("hostGroupId", groupControlBean.getHostGroupId());
            groupControlJsonObject.put("userId", MyApplication.getInstance().getAppUserId());
            JSONArray electricJsonArray = new JSONArray();
            JSONObject electricJsonObject;
            for (SelectElectricBean e : selectedElectricBeans) {
                electricJsonObject = new JSONObject();
                electricJsonObject.put("electricId", e.getElectricId());
                electricJsonObject.put("electricName", e.getElectricName());
                electricJsonObject.put("electricType", e.getElectricType());
                electricJsonObject.put("deviceRemoveFlag", e.getDeviceRemoveFlag());
                electricJsonObject.put("devid", e.getDevId());
                // 虚拟电器集合不为空
                List<SelectElectricSubBean> selectSubBeans = e.getSelectElectricSubBeanList();
                if (selectSubBeans != null && selectSubBeans.size() != 0) {
                    JSONObject electricSubJsonObject;
                    JSONArray electricSubArray = new JSONArray();
                    for (SelectElectricSubBean bean : selectSubBeans) {
                        electricSubJsonObject = new JSONObject();
                        electricSubJsonObject.put("subElectricName", bean.getSubElectricName());
                        electricSubJsonObject.put("port", bean.getPort());
                        electricSubJsonObject.put("bindOperate", bean.getBindOperate());
                        electricSubArray.put(electricSubJsonObject);
                    }
                    electricJsonObject.put("groupElectricSubList", electricSubArray);
                }
                electricJsonArray.put(electricJsonObject);
            }
            groupControlJsonObject.put("groupElectricList", electricJsonArray);
            LogUtils.e(groupControlJsonObject.toString());
            // Loading is shown only once the body has been built, and handleModifyResult hides it.
            showLoading(getString(R.string.modify_ing));
            // Because the message comes from handler.obtainMessage(), its target is this handler;
            // what is set so handleMessage routes the reply to handleModifyResult.
            Message msg = handler.obtainMessage();
            msg.what = MODIFY_GROUP_MESSAGE;
            SendCmdToCloudUtil.getInstance().modifyGroup(groupControlBean.getDeviceId(), msg,
                    groupControlJsonObject.toString());

        } catch (JSONException e) {
            // A JSON build failure is only printed: no request is sent, no loading is shown and
            // the user gets no toast.
            e.printStackTrace();
        }
    }

    /**
     * 处理修改结果
     * @param data 服务端返回参数
     */
    public final void handleModifyResult(String data) {
        // Hidden first, so the loading view closes whether the reply succeeds, fails or cannot be
        // parsed.
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // The server message is shown for both success and failure.
            showToastShort(msg);
            // Only a status of "1" counts as success; any other value, or a missing status, leaves
            // the screen open after the toast.
            if (status.equals("1")) {
                GroupControlListRefreshEvent refreshEvent = new GroupControlListRefreshEvent();
                // Posts a refresh event so that any GroupControlListRefreshEvent subscriber can
                // reload the group list.
                EventBus.getDefault().post(refreshEvent);
                // The details screen is closed as well, so the user lands on the screen before it
                // rather than on outdated details.
                ActivityUtils.finishActivity(GroupControlDetailsActivity.class);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showToastShort(getString(R.string.modification_failed));
        }
    }


    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold; a cancelled result or one without data is ignored.
        if (requestCode == SELECT_COMMAND_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            SelectElectricBean selectElectricBean = data.getParcelableExtra("select_electric_bean");
            // The new appliance is appended at the end, and the list scrolls to index size - 1.
            // With three appliances, for example, it scrolls to position 2.
            selectedElectricBeans.add(selectElectricBean);
            electricListAdapter.setList(selectedElectricBeans);
            binding.recyclerViewElectricList.scrollToPosition(electricListAdapter.getData().size()-1);
        }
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
        // Back navigation finishes without saving, so any unsaved edits are discarded.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.modify_group));
        // The subtitle serves as the save button; its click is handled in setupSaveClick.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }
}
