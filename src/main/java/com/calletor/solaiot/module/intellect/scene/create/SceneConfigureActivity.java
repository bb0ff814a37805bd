/*
 * Lets the user name a scene, choose how a timed trigger repeats, and submit the scene built from
 * one condition and a list of actions passed in through the launching Intent. initData reads the
 * condition and actions and builds twelve suggested names, and initView wires the name grid and,
 * for condition menu 3, shows the repeat chips with everyday preselected. The chip handlers, the
 * repeat-time result and submitScene all share one mutable conditionsBean. submitScene turns the
 * beans into a JSON payload, fills in missing gateway ids, gathers the distinct gateways, and
 * hands the payload to the presenter, asking first when any gateway is offline. addSightSuccess
 * then sends the new sight id to each gateway and, after a two-second wait, refreshes the scene
 * list and returns to the main screen.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.scene.SceneRecommendNameAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBitBean;
import com.calletor.solaiot.bean.scene.SceneActionsBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.bean.scene.SelectSceneNameBean;
import com.calletor.solaiot.databinding.ActivitySceneConfigureBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.scene.SceneListRefreshEvent;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.GatewayUtil;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the activity and the view of its MVP contract: the presenter created here
 * receives the payload from submitScene, and addSightSuccess is the contract callback handled
 * below.
 */
public class SceneConfigureActivity extends BaseMvpActivity<SceneConfigureContract.View, SceneConfigureContract.Presenter>
        implements SceneConfigureContract.View {

    /**
     * Request code checked in onActivityResult; only results that carry this code change the
     * repeat setting.
     */
    public static final int REPEAT_TIME_ACTION_REQUEST = 0x3F3;
    public ActivitySceneConfigureBinding binding;
    /**
     * Shared, mutable trigger condition. The chip handlers rewrite its executionType and weekName,
     * onActivityResult replaces it with the returned bean, and submitScene reads it. initView and
     * submitScene read it directly, so the launching Intent must carry it.
     */
    public SceneConditionsBean conditionsBean;
    /**
     * Actions in execution order. submitScene uses each index as sortNumber and writes fallback
     * gateway ids back into these beans.
     */
    public List<SceneActionsBean> actionsList;
    /**
     * Backing list of recommendNameAdapter, so an adapter position indexes this list directly.
     */
    public List<SelectSceneNameBean> sceneNames;
    public SceneRecommendNameAdapter recommendNameAdapter;
    /**
     * Holds the post-save timer so that onDestroy can cancel it; it is created in initView.
     */
    public CompositeDisposable disposables;
    /**
     * Distinct gateway ids from the last submitScene that got past the URL-action gateway check.
     * addSightSuccess sends the new sight id to each of them and does nothing while this is null.
     */
    public List<String> devIds;

    @Override
    public SceneConfigureContract.Presenter createPresenter() {
        return new SceneConfigurePresenter();
    }

    @Override
    public SceneConfigureContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        // Kept in a field because every handler below reaches its views through it.
        binding = ActivitySceneConfigureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the ones openActivity writes. The conditions bean is required, and
        // submitScene iterates the actions list.
        conditionsBean = intent.getParcelableExtra("scene_conditions_bean");
        actionsList = intent.getParcelableArrayListExtra("scene_actions_bean_list");
        // Fixed list of twelve suggestions in grid order; tapping one copies its text into the
        // name field.
        sceneNames = new ArrayList<>();
        sceneNames.add(new SelectSceneNameBean(getString(R.string.home_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.leave_home_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.dining_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.sleep_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.wake_up_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.viewing_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.end_of_movie_viewing)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.conference_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.end_of_conference)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.working_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.off_duty_mode)));
        sceneNames.add(new SelectSceneNameBean(getString(R.string.reception_mode)));
    }

    @Override
    public void initListener() {
        bindRecommendNameClick();
        bindRepeatTimeClick();
        bindMondayToFridayClick();
        bindWeekendClick();
        bindEverydayClick();
        bindFinishButton();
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
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.scene_configure));
    }

    @Override
    public void initView() {
        // Created before any subscription is stored; onDestroy null-checks it in case this step
        // never ran.
        disposables = new CompositeDisposable();
        recommendNameAdapter = new SceneRecommendNameAdapter(R.layout.adapter_scene_recommend_name, sceneNames);
        // Three columns; the spacing decoration below is built with the same column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewSceneRecommendName.setLayoutManager(gridLayoutManager);
        binding.recyclerViewSceneRecommendName.setAdapter(recommendNameAdapter);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 40, false);
        binding.recyclerViewSceneRecommendName.addItemDecoration(decoration);
        // The repeat chips apply only to condition menu 3. For that menu, everyday is preselected,
        // which overwrites any incoming executionType and weekName with type 3 and an empty
        // string. This relies on initData having already set conditionsBean.
        if (conditionsBean.getConditionMenu() == 3) {
            binding.layoutTimingCondition.setVisibility(View.VISIBLE);
            applyEveryday();
        } else {
            binding.layoutTimingCondition.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Choosing a suggestion highlights it in the adapter, replaces the text in the name field, and
     * places the cursor after the last character so typing continues at the end.
     */
    private void bindRecommendNameClick() {
        this.recommendNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                recommendNameAdapter.select(position);
                binding.editSceneName.setText(sceneNames.get(position).getSceneName());
                binding.editSceneName.setSelection(binding.editSceneName.getText().length());
            }
        });
    }

    /**
     * throttleFirst passes the first click and drops any others within the next second, so a quick
     * double tap cannot open the repeat-time screen twice. The current conditionsBean is passed to
     * that screen.
     */
    public final void bindRepeatTimeClick() {
        RxView.clicks(binding.tvRepeatTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SceneRepeatTimeSelectActivity.openActivity(SceneConfigureActivity.this, conditionsBean);
                    }
                });
    }

    /**
     * Uses the same one-second throttle as the other chips.
     */
    public final void bindMondayToFridayClick() {
        RxView.clicks(binding.tvMondayToFriday)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyMondayToFriday();
                    }
                });
    }

    /**
     * Highlights only the weekday chip, sets the label and stores a weekly schedule in
     * conditionsBean.
     */
    public final void applyMondayToFriday() {
        binding.tvMondayToFriday.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.tvMondayToFriday.setBackgroundResource(R.drawable.bg_scene_timing_select);
        binding.tvSaturdayAndSunday.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        binding.tvSaturdayAndSunday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
        binding.tvEveryday.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        binding.tvEveryday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);

        binding.tvRepeatTime.setText(getString(R.string.monday_to_Friday));

        // The loop produces the weekName string
        // [{"week":1},{"week":2},{"week":3},{"week":4},{"week":5}]. These are the same week
        // numbers that onActivityResult maps, 1 to Monday through 7 to Sunday.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 1; i <= 5; i++) {
                JSONObject timingObject = new JSONObject();
                timingObject.put("week", i);
                jsonArray.put(timingObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Type 2 is the only execution type for which submitScene sends weekName.
        conditionsBean.setExecutionType(2);
        conditionsBean.setWeekName(jsonArray.toString());
    }

    public final void bindWeekendClick() {
        RxView.clicks(binding.tvSaturdayAndSunday)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyWeekend();
                    }
                });
    }

    /**
     * Mirror of applyMondayToFriday for the weekend chip: weekName becomes [{"week":6},{"week":7}]
     * with execution type 2.
     */
    public final void applyWeekend() {
        binding.tvMondayToFriday.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        binding.tvMondayToFriday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
        binding.tvSaturdayAndSunday.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.tvSaturdayAndSunday.setBackgroundResource(R.drawable.bg_scene_timing_select);
        binding.tvEveryday.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        binding.tvEveryday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);

        binding.tvRepeatTime.setText(getString(R.string.saturday_and_sunday));

        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject saturdayObject = new JSONObject();
            saturdayObject.put("week", 6);
            jsonArray.put(saturdayObject);
            JSONObject sundayObject = new JSONObject();
            sundayObject.put("week", 7);
            jsonArray.put(sundayObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        conditionsBean.setExecutionType(2);
        conditionsBean.setWeekName(jsonArray.toString());
    }

    public final void bindEverydayClick() {
        RxView.clicks(binding.tvEveryday)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyEveryday();
                    }
                });
    }

    /**
     * Selects the everyday chip and sets execution type 3 with an empty weekName. submitScene
     * sends no weekName for type 3, so the empty string never reaches the payload.
     */
    public final void applyEveryday() {
        binding.tvMondayToFriday.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        binding.tvMondayToFriday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
        binding.tvSaturdayAndSunday.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        binding.tvSaturdayAndSunday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
        binding.tvEveryday.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.tvEveryday.setBackgroundResource(R.drawable.bg_scene_timing_select);

        binding.tvRepeatTime.setText(getString(R.string.everyday));

        conditionsBean.setExecutionType(3);
        conditionsBean.setWeekName("");
    }

    /**
     * Throttled so that a double tap on finish cannot submit the scene twice within one second.
     */
    private void bindFinishButton() {
        RxView.clicks(binding.btnFinish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitScene();
                    }
                });
    }

    /**
     * Builds and sends the scene in a fixed order: name check, conditions, actions with missing
     * gateway ids filled in, URL-action gateway check, distinct gateway list, empty-gateway check,
     * and then either an offline confirmation or a direct presenter.addSight. Each early return
     * shows a toast and sends nothing. A JSONException is only printed, and the scene stays
     * unsent.
     */
    public final void submitScene() {
        // Checked before any JSON work, so an empty name leaves the action beans unchanged.
        if (TextUtils.isEmpty(binding.editSceneName.getText().toString())) {
            showToastShort(getString(R.string.the_scenario_name_cannot_be_empty));
            return;
        }

        try {
            JSONObject sightObject = new JSONObject();
            sightObject.put("sightName", binding.editSceneName.getText().toString());
            // The family id comes from the account held by the application object and is read at
            // submit time, not when the screen opened.
            sightObject.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());

            JSONObject conditionsObject = new JSONObject();
            // Only the fields for the chosen condition menu are sent. Menu 1 adds intervalTime,
            // menu 2 sends the menu alone, and menu 3 adds defineTime and executionType, with
            // weekName only for type 2. Any other menu value leaves conditions as an empty object.
            if (conditionsBean.getConditionMenu() == 1) {
                conditionsObject.put("conditionMenu", conditionsBean.getConditionMenu());
                conditionsObject.put("intervalTime", conditionsBean.getIntervalTime());
            } else if (conditionsBean.getConditionMenu() == 2) {
                conditionsObject.put("conditionMenu", conditionsBean.getConditionMenu());
            } else if (conditionsBean.getConditionMenu() == 3) {
                conditionsObject.put("conditionMenu", conditionsBean.getConditionMenu());
                conditionsObject.put("defineTime", conditionsBean.getDefineTime());
                if (conditionsBean.getExecutionType() == 1) {
                    conditionsObject.put("executionType", conditionsBean.getExecutionType());
                } else if (conditionsBean.getExecutionType() == 2) {
                    conditionsObject.put("executionType", conditionsBean.getExecutionType());
                    conditionsObject.put("weekName", conditionsBean.getWeekName());
                } else if (conditionsBean.getExecutionType() == 3) {
                    conditionsObject.put("executionType", conditionsBean.getExecutionType());
                }
            }
            sightObject.put("conditions", conditionsObject);

            JSONArray actionsArray = new JSONArray();
            // sortNumber is the list index, so the order of actionsList is the execution order
            // that gets sent. An action menu outside 1 to 4 yields an empty object, which is still
            // added to the array.
            for (int i = 0; i < actionsList.size(); i++) {
                JSONObject actionObject = new JSONObject();
                SceneActionsBean sceneActionsBean = actionsList.get(i);
                // Menu 1 carries only a delay and names no gateway, so it adds nothing to devIds
                // later.
                if (sceneActionsBean.getActionMenu() == 1) {
                    actionObject.put("actionMenu", sceneActionsBean.getActionMenu());
                    actionObject.put("delayTime", sceneActionsBean.getDelayTime());
                    actionObject.put("sortNumber", i);
                } else if (sceneActionsBean.getActionMenu() == 2) {
                    actionObject.put("actionMenu", 2);
                    actionObject.put("sortNumber", i);
                    // When no device id was chosen, a gateway is picked. The first choice is the
                    // first connected entry in HashMap iteration order, which is not insertion
                    // order. If none is connected, the first entry is used whatever its state, and
                    // an empty map leaves the empty string. The choice is written back into the
                    // bean so the devIds pass below sees it.
                    if (TextUtils.isEmpty(sceneActionsBean.getSelectElectricBean().getDevId())) {
                        String firstDeviceId = "";
                        HashMap<String, NetWork> gatewayList = MyApplication.getInstance().getNetWorkHashMap();
                        boolean isOnline = false;
                        for (Map.Entry<String, NetWork> entry : gatewayList.entrySet()) {
                            NetWork netWork = entry.getValue();
                            if (netWork.isConnected()) {
                                firstDeviceId = entry.getKey();
                                isOnline = true;
                                break;
                            }
                        }

                        if (!isOnline) {
                            for (Map.Entry<String, NetWork> entry : gatewayList.entrySet()) {
                                firstDeviceId = entry.getKey();
                                break;
                            }
                        }
                        sceneActionsBean.getSelectElectricBean().setDevId(firstDeviceId);
                    }
                    actionObject.put("devid", sceneActionsBean.getSelectElectricBean().getDevId());
                    actionObject.put("electricId", sceneActionsBean.getSelectElectricBean().getElectricId());
                    actionObject.put("appElectricId", sceneActionsBean.getSelectElectricBean().getAppElectricId());
                    actionObject.put("electricName", sceneActionsBean.getSelectElectricBean().getElectricName());
                    actionObject.put("electricType", sceneActionsBean.getSelectElectricBean().getElectricType());
                    actionObject.put("interfaceSwitch", sceneActionsBean.getSelectElectricBean().getInterfaceSwitch());
                    actionObject.put("parentElectricId", sceneActionsBean.getSelectElectricBean().getParentElectricId());
                    actionObject.put("parentElectricIcon", sceneActionsBean.getSelectElectricBean().getParentElectricIcon());
                    // json is sent only when non-empty, so the key is absent rather than blank.
                    if (!TextUtils.isEmpty(sceneActionsBean.getSelectElectricBean().getJson())) {
                        actionObject.put("json", sceneActionsBean.getSelectElectricBean().getJson());
                    }
                    // Sub entries and their nested bit entries are sent only when their lists are
                    // non-null and non-empty; otherwise the sightActionSubList or sightBitList key
                    // is left out. For example, one sub entry with two bits gives a
                    // sightActionSubList of one object whose sightBitList holds two objects.
                    if (sceneActionsBean.getSelectElectricBean().getSelectElectricSubBeanList() != null
                            && !sceneActionsBean.getSelectElectricBean().getSelectElectricSubBeanList().isEmpty()) {
                        JSONArray actionSubArray = new JSONArray();
                        List<SelectElectricSubBean> subBeanList = sceneActionsBean.getSelectElectricBean().getSelectElectricSubBeanList();
                        for (int j = 0; j < subBeanList.size(); j++) {
                            SelectElectricSubBean selectSubBean = subBeanList.get(j);
                            JSONObject actionSubObject = new JSONObject();
                            actionSubObject.put("port", selectSubBean.getPort());
                            actionSubObject.put("interfaceSwitch", selectSubBean.getInterfaceSwitch());
                            actionSubObject.put("subElectricName", selectSubBean.getSubElectricName());
                            actionSubObject.put("bindOperate", selectSubBean.getBindOperate());
                            if (selectSubBean.getSelectElectricSubBitBeanList() != null && !selectSubBean.getSelectElectricSubBitBeanList().isEmpty()) {
                                JSONArray sightBitArray = new JSONArray();
                                for (int k = 0; k < selectSubBean.getSelectElectricSubBitBeanList().size(); k++) {
                                    SelectElectricSubBitBean bitBean = selectSubBean.getSelectElectricSubBitBeanList().get(k);
                                    JSONObject sightBitObject = new JSONObject();
                                    sightBitObject.put("bitPort", bitBean.getBitPort());
                                    sightBitObject.put("bitElectricName", bitBean.getBitElectricName());
                                    sightBitObject.put("bindOperate", bitBean.getBindOperate());
                                    sightBitObject.put("interfaceSwitch", bitBean.getInterfaceSwitch());
                                    sightBitArray.put(sightBitObject);
                                }
                                actionSubObject.put("sightBitList", sightBitArray);
                            }
                            actionSubArray.put(actionSubObject);
                        }
                        actionObject.put("sightActionSubList", actionSubArray);
                    }
                } else if (sceneActionsBean.getActionMenu() == 3) {
                    actionObject.put("actionMenu", 3);
                    actionObject.put("sortNumber", i);
                    actionObject.put("devid", sceneActionsBean.getSelectElectricBean().getDevId());
                    actionObject.put("groupControllerName", sceneActionsBean.getSelectElectricBean().getGroupControllerName());
                    actionObject.put("groupId", sceneActionsBean.getSelectElectricBean().getGroupId());
                    actionObject.put("hostGroupId", sceneActionsBean.getSelectElectricBean().getHostGroupId());
                    actionObject.put("interfaceSwitch", sceneActionsBean.getSelectElectricBean().getInterfaceSwitch());
                } else if (sceneActionsBean.getActionMenu() == 4) {
                    actionObject.put("actionMenu", sceneActionsBean.getActionMenu());
                    actionObject.put("interfaceSwitch", sceneActionsBean.getInterfaceSwitch());

                    // The URL is wrapped in an object and stored in its string form, so json holds
                    // text like {"url":"..."} rather than a nested object.
                    JSONObject actionJson = new JSONObject();
                    actionJson.put("url", sceneActionsBean.getUrl());
                    actionObject.put("json", actionJson.toString());

                    actionObject.put("sortNumber", i);

                    // Only a connected gateway that passes GatewayUtil.gatewayVersionContrast
                    // against "1.6.0" is picked, and there is no offline fallback. If none
                    // qualifies, the empty string is written back and the check after the loop
                    // rejects the scene.
                    if (TextUtils.isEmpty(sceneActionsBean.getDevId())) {
                        String firstDeviceId = "";
                        HashMap<String, NetWork> gatewayList = MyApplication.getInstance().getNetWorkHashMap();
                        for (Map.Entry<String, NetWork> entry : gatewayList.entrySet()) {
                            NetWork netWork = entry.getValue();
                            if (netWork.isConnected() && GatewayUtil.INSTANCE.gatewayVersionContrast(netWork.getDeviceVersion(), "1.6.0")) {
                                firstDeviceId = entry.getKey();
                                break;
                            }
                        }
                        sceneActionsBean.setDevId(firstDeviceId);
                    }
                    actionObject.put("devid", sceneActionsBean.getDevId());
                }
                actionsArray.put(actionObject);
            }
            sightObject.put("actions", actionsArray);

            // Runs after the whole payload is built, so fallback ids chosen above for other
            // actions stay written into their beans even when this check aborts.
            for (int i = 0; i < actionsList.size(); i++) {
                if (actionsList.get(i).getActionMenu() == 4) {
                    if (actionsList.get(i).getDevId().isEmpty()) {
                        showToastShort(getString(R.string.url_version_check));
                        return;
                    }
                }
            }

            // 收集动作所用网关的设备Id
            devIds = new ArrayList<>();
            // Menus 2 and 3 read the id from the selected electric bean, and menu 4 reads it from
            // the action bean itself. Empty ids are skipped, and contains keeps each id once, in
            // first-seen order. For example, actions on gateways A, B, A give devIds [A, B].
            for (int i = 0; i < actionsList.size(); i++) {
                if (actionsList.get(i).getActionMenu() == 2 || actionsList.get(i).getActionMenu() == 3) {
                    String devId = actionsList.get(i).getSelectElectricBean().getDevId();
                    if (!TextUtils.isEmpty(devId) && !devIds.contains(devId)) {
                        devIds.add(devId);
                    }
                }
                if (actionsList.get(i).getActionMenu() == 4) {
                    String devId = actionsList.get(i).getDevId();
                    if (!TextUtils.isEmpty(devId) && !devIds.contains(devId)) {
                        devIds.add(devId);
                    }
                }
            }

            // One {"devid": id} object for each distinct gateway.
            JSONArray devicesArray = new JSONArray();
            for (String devId : devIds) {
                JSONObject devicesObject = new JSONObject();
                devicesObject.put("devid", devId);
                devicesArray.put(devicesObject);
            }
            sightObject.put("devices", devicesArray);

            // Logs the full payload before the gateway checks, so it also appears for scenes that
            // are rejected next.
            LogUtils.i(sightObject.toString());

            // Reached when no action named a gateway. Examples are a list of delay actions only,
            // or fallbacks that found an empty gateway map.
            if (devIds.size() == 0) {
                showToastShort(getString(R.string.missing_gateway));
                return;
            }

            // A gateway counts as offline when the application has no connection object for it or
            // that object reports not connected. One offline gateway is enough to trigger the
            // question.
            boolean isOffline = false;
            for (String devId : devIds) {
                NetWork netWork = MyApplication.getInstance().getGateway(devId);
                if (netWork == null || !netWork.isConnected()) {
                    isOffline = true;
                }
            }

            // On the offline path, addSight is called only from the dialog's confirm listener.
            if (isOffline) {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_add_it));
                commonDialog.setContent(getString(R.string.gateway_offline_please_check_before_adding));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        presenter.addSight(sightObject.toString());
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(commonDialog)
                        .show();
            } else {
                presenter.addSight(sightObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REPEAT_TIME_ACTION_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    conditionsBean = data.getParcelableExtra("scene_conditions_bean");
                    // Type 1 clears every chip and shows the execute-once label.
                    if (conditionsBean.getExecutionType() == 1) {
                        binding.tvMondayToFriday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_999999));
                        binding.tvMondayToFriday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
                        binding.tvSaturdayAndSunday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_999999));
                        binding.tvSaturdayAndSunday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
                        binding.tvEveryday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_999999));
                        binding.tvEveryday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);

                        binding.tvRepeatTime.setText(getString(R.string.execute_once));
                    } else if (conditionsBean.getExecutionType() == 3) {
                        binding.tvMondayToFriday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_999999));
                        binding.tvMondayToFriday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
                        binding.tvSaturdayAndSunday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_999999));
                        binding.tvSaturdayAndSunday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
                        binding.tvEveryday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_0B84FF));
                        binding.tvEveryday.setBackgroundResource(R.drawable.bg_scene_timing_select);

                        binding.tvRepeatTime.setText(getString(R.string.everyday));
                    } else if (conditionsBean.getExecutionType() == 2) {
                        binding.tvMondayToFriday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_999999));
                        binding.tvMondayToFriday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
                        binding.tvSaturdayAndSunday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_999999));
                        binding.tvSaturdayAndSunday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);
                        binding.tvEveryday.setTextColor(ContextCompat.getColor(SceneConfigureActivity.this, R.color.color_999999));
                        binding.tvEveryday.setBackgroundResource(R.drawable.bg_scene_timing_no_select);

                        try {
                            // Each week number from 1 to 7 appends that day's name and a comma,
                            // and the last character is then dropped. For example,
                            // [{"week":1},{"week":3}] shows the Monday and Wednesday names joined
                            // by one comma. Numbers outside 1 to 7 are skipped.
                            StringBuilder stringBuilder = new StringBuilder();
                            JSONArray jsonArray = new JSONArray(conditionsBean.getWeekName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject timingObject = jsonArray.optJSONObject(i);
                                int week = timingObject.optInt("week");
                                if (week == 1) {
                                    stringBuilder.append(getString(R.string.monday));
                                    stringBuilder.append(",");
                                } else if (week == 2) {
                                    stringBuilder.append(getString(R.string.tuesday));
                                    stringBuilder.append(",");
                                } else if (week == 3) {
                                    stringBuilder.append(getString(R.string.wednesday));
                                    stringBuilder.append(",");
                                } else if (week == 4) {
                                    stringBuilder.append(getString(R.string.thursday));
                                    stringBuilder.append(",");
                                } else if (week == 5) {
                                    stringBuilder.append(getString(R.string.friday));
                                    stringBuilder.append(",");
                                } else if (week == 6) {
                                    stringBuilder.append(getString(R.string.saturday));
                                    stringBuilder.append(",");
                                } else if (week == 7) {
                                    stringBuilder.append(getString(R.string.sunday));
                                    stringBuilder.append(",");
                                }
                            }
                            binding.tvRepeatTime.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void addSightSuccess(int sightId) {
        if (devIds == null) {
            return;
        }

        for (String devId : devIds) {
            SendCmdToCloudUtil.getInstance().updateSightElectric(devId, null, String.valueOf(sightId));
        }

        // 延时两秒
        Disposable disposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hideLoading();
                        showSuccessToast(getString(R.string.add_success));
                        SceneListRefreshEvent sceneListRefreshEvent = new SceneListRefreshEvent();
                        sceneListRefreshEvent.setScrollToPosition(true);
                        EventBus.getDefault().post(sceneListRefreshEvent);
                        startActivity(new Intent(SceneConfigureActivity.this, MainActivity.class));
                        finish();
                    }
                });
        // Stored in disposables so that onDestroy cancels a pending timer and none of the
        // navigation runs after the activity is gone.
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the stored timer; the null check covers destruction before initView
        // created the set.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Launch entry point that packs the condition and actions under the keys initData reads. The
     * actions must be an ArrayList to go in as a parcelable list extra.
     */
    public static void openActivity(Context context, SceneConditionsBean conditionsBean, ArrayList<SceneActionsBean> actionsList) {
        Intent intent = new Intent(context, SceneConfigureActivity.class);
        intent.putExtra("scene_conditions_bean", conditionsBean);
        intent.putParcelableArrayListExtra("scene_actions_bean_list", actionsList);
        context.startActivity(intent);
    }

}
