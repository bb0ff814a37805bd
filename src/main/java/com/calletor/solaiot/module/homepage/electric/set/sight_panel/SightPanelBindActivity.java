/*
 * Lets the user pick a scene of the current family to bind to one port of a scene panel device.
 * initData reads the family, room, device and port status from Parcelable intent extras. loadData
 * asks the presenter for the family's scenes, and getSightListSuccess fills the adapter. Tapping a
 * scene calls showBindConfirm, which rejects the scene that is already linked and any scene that
 * is not manual. After the user confirms, it sends a JSON bind command to the cloud along with a
 * Message owned by ActivityHandler. The handler routes BIND_MESSAGE_WHAT messages to
 * onBindResponse, which on success updates the adapter, posts a SightPanelEvent and closes the
 * screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.sight_panel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.SightPanelBindListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.SightPanelDetailBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.databinding.ActivitySightPanelBindBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.electric.SightPanelEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 开关面板选择绑定场景模式
 */
public class SightPanelBindActivity extends BaseMvpActivity<SightPanelBindContract.View, SightPanelBindContract.Presenter> implements SightPanelBindContract.View {
    public ActivitySightPanelBindBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Port status entry for the panel. Its ZigBee port goes into the bind command.
     */
    public SightPanelDetailBean.AppElectricStatusListBean electricStatusBean;

    /**
     * Assigned only when the user confirms the dialog. onBindResponse stores it as the adapter's
     * relation scene.
     */
    public SceneBean selectedScene;       // 选中的场景模式

    public SightPanelBindListAdapter adapter;

    public SightPanelBindActivity.ActivityHandler handler;
    /**
     * Tags bind reply messages. handleMessage ignores any other what value.
     */
    public static final int BIND_MESSAGE_WHAT = 17;

    /**
     * The handler is static and holds the activity through a WeakReference, so messages queued on
     * the main looper do not keep a finished activity alive. A message that arrives after the
     * activity has been collected is dropped.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<SightPanelBindActivity> activity;

        public ActivityHandler(Looper looper, SightPanelBindActivity targetActivity) {
            super(looper);
            activity = new WeakReference<>(targetActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final SightPanelBindActivity activity = this.activity.get();
            if (activity != null) {
                switch (msg.what) {
                    case BIND_MESSAGE_WHAT:
                        // msg.obj must be non-null because its string form is parsed as JSON.
                        // getData carries the sightId and sightName that showBindConfirm put
                        // there.
                        dispatchBindResponse(activity, msg.obj.toString(), msg.getData());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivitySightPanelBindBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SightPanelBindContract.View createView() {
        return this;
    }

    @Override
    public SightPanelBindContract.Presenter createPresenter() {
        return new SightPanelBindPresenter();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.recyclerViewSightPanelBindList);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // All four extras are needed: accountFamilyBean in loadData, and electricBean and
        // electricStatusBean when the bind command is built.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        electricStatusBean = intent.getParcelableExtra("app_electric_status_list_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> SightPanelBindActivity.this.finish());
        binding.title.toolbarTitle.setText(getText(R.string.select_scene));
    }

    @Override
    public void initView() {
        // The handler is built on the main looper, so handleMessage and onBindResponse run on the
        // UI thread, where toasts and adapter updates are made.
        handler = new SightPanelBindActivity.ActivityHandler(getMainLooper(), this);

        adapter = new SightPanelBindListAdapter(R.layout.adapter_sight_panel_bind_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSightPanelBindList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewSightPanelBindList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The family id is sent as a string. The result comes back in getSightListSuccess.
        presenter.getSightList(String.valueOf(accountFamilyBean.getAppFamilyId()));
    }

    /**
     * @Description 获取场景列表成功
     */
    @Override
    public void getSightListSuccess(List<SceneBean> sceneList) {
        // A null list is what the presenter passes when the server answers with error code 2. Both
        // null and an empty list show the empty-data view.
        if (sceneList == null || sceneList.size() == 0) {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data); // 如果数据为空展示空数据视图
        } else {
            adapter.setList(sceneList);
        }
    }

    @Override
    public void initListener() {
        // 某个场景被点击
        adapter.setOnItemClickListener((adapter, view, position) -> showBindConfirm(position));
    }


    /**
     * @Description 显示绑定确认弹窗
     */
    public final void showBindConfirm(int position) {
        // 如果已经绑定了该场景模式则不允许重复绑定
        if (adapter.getRelationSceneBean() != null && adapter.getRelationSceneBean().getSightId() == adapter.getData().get(position).getSightId()) {
            // Example: if the relation scene has sightId 5 and the tapped row also has sightId 5,
            // only this toast is shown and no dialog opens.
            showToastShort(getString(R.string.cannot_bind_repeatedly));
            return;
        }

        // 条件类型为1或3的场景不是手动执行，不能绑定
        if (adapter.getData().get(position).getSceneConditionsBean() != null && adapter.getData().get(position).getSceneConditionsBean().getConditionMenu() != 1 && adapter.getData().get(position).getSceneConditionsBean().getConditionMenu() != 3) {
            // The dialog opens only when conditionMenu is neither 1 nor 3; any other value shows
            // the non-manual toast. A scene without a conditions bean also shows that toast.
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(getString(R.string.select_scene));
            dialog.setContent(getString(R.string.confirm_to_bind) + adapter.getData().get(position).getSightName() + getString(R.string.is_that_okay));
            dialog.setConfirmListener(() -> {
                // The confirm lambda reads the captured position again, so the list must not
                // change while the dialog is open.
                selectedScene = adapter.getData().get(position);

                // 发送绑定开关面板数据
                try {
                    JSONObject object = new JSONObject();
                    // The command identifies the device by devid and electricId, the panel port by
                    // its ZigBee port, and the scene by sightId.
                    object.put("devid", electricBean.getDevid());
                    object.put("electricId", electricBean.getElectricId());
                    object.put("port", electricStatusBean.getZigBeePort());
                    object.put("sightId", selectedScene.getSightId());

                    // obtainMessage makes this handler the message's target, so whoever sends it
                    // later lands in handleMessage.
                    Message msg = handler.obtainMessage();
                    msg.what = BIND_MESSAGE_WHAT;
                    Bundle bundle = new Bundle();
                    // The chosen scene's id and name travel with the message, so the reply side
                    // can post them in the event.
                    bundle.putInt("sightId", selectedScene.getSightId());
                    bundle.putString("sightName", selectedScene.getSightName());
                    msg.setData(bundle);
                    // The cloud sender receives the device id, the prepared message and the JSON
                    // text.
                    SendCmdToCloudUtil.getInstance().sightPanelAss(electricBean.getDevid(), msg, object.toString());
                } catch (JSONException e) {
                    // If building the JSON fails, the error is only logged and nothing is sent.
                    e.printStackTrace();
                }
            });
            // The confirm lambda runs only if the user accepts the dialog.
            new XPopup.Builder(this).asCustom(dialog).show();
        } else {
            showToastShort(getString(R.string.cannot_bind_non_manual_execution_scenario_mode));
        }
    }

    /**
     * @Description 场景绑定面板结果
     */
    public static void dispatchBindResponse(SightPanelBindActivity activity, String content, Bundle bundle) {
        // Static bridge that lets the static handler call into the activity it reached through the
        // weak reference.
        activity.onBindResponse(content, bundle);
    }

    public final void onBindResponse(String content, Bundle bundle) {
        try {
            JSONObject bindResObj = new JSONObject(content);
            // A missing key does not throw. Only text that is not a JSON object reaches the catch.
            String bindResStatus = bindResObj.optString("status");
            String bindResMsg = bindResObj.optString("msg");

            // The server message is shown for every reply, whether or not the bind succeeded.
            this.showToastShort(bindResMsg);    // 消息提示
            // 绑定成功
            if (bindResStatus.equals("1")) {
                // Only status "1" counts as success; a reply with status "0" shows its msg and
                // leaves the screen open. Setting the relation scene makes a later tap on the same
                // scene hit the duplicate check.
                adapter.setRelationSceneBean(selectedScene);
                adapter.notifyDataSetChanged();

                // 通知列表更新
                int relationSightId = bundle.getInt("sightId");
                String relationSightName = bundle.getString("sightName");
                // Listeners of SightPanelEvent receive the new scene's id and name, taken from the
                // message bundle.
                EventBus.getDefault().post(new SightPanelEvent(relationSightId, relationSightName));

                finish();   // 关闭窗口
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
