/*
 * Shows the trigger conditions an electric device can offer in a linkage and returns the one the
 * user picks. initConditionList builds the list from the device's electric type. State conditions
 * go straight back to the caller as a RESULT_OK extra. Threshold and timed conditions open a
 * further picker page that gets cmdBean and the chosen item. While that page is open, this one
 * stays registered on the default EventBus and finishes when a LinkageConditionEvent arrives.
 * initData must run before initView, which passes cmdBean to the adapter, and initView must run
 * before initListener and loadData, which use conditionAdapter.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.if_command.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.linkage.LinkageSelectConditionAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.databinding.ActivityLinkageElectricSelectConditionBinding;
import com.calletor.solaiot.event.linkage.LinkageConditionEvent;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd1Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd2Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd3Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd4Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd5Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.humiture_sensor.HumitureSensorSelectCmdActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  选择电器的触发条件
 */
public class LinkageElectricSelectConditionActivity extends BaseActivity {

    public ActivityLinkageElectricSelectConditionBinding binding;

    public ElectricBean electricBean;

    /**
     * Passed unchanged to the adapter and to every sub-picker page.
     */
    public LinkageCmdBean cmdBean;

    /**
     * Rebuilt on each initConditionList call; adapter rows and click positions index this same
     * list.
     */
    public List<LinkageConditionBean> conditionList;

    public LinkageSelectConditionAdapter conditionAdapter;

    /**
     * The context must be an Activity for the cast; a directly picked condition comes back under
     * request code 1012 as the "linkage_condition_bean" extra, and both extra keys must match
     * those read in initData.
     */
    public static void openActivity(Context context, ElectricBean electricBean, LinkageCmdBean cmdBean) {
        Intent intent = new Intent(context, LinkageElectricSelectConditionActivity.class);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("linkageCmdBean", cmdBean);
        ((Activity) context).startActivityForResult(intent, 1012);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityLinkageElectricSelectConditionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
        cmdBean = intent.getParcelableExtra("linkageCmdBean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_if_condition));
    }

    @Override
    public void initView() {
        // Registered before any sub-page can open, so an event posted while one is shown reaches
        // LinkageCondition; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // The adapter receives cmdBean along with the row layout.
        conditionAdapter = new LinkageSelectConditionAdapter(R.layout.adapter_linkage_select_condition, cmdBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewLinkageElectricSelectCondition.setLayoutManager(linearLayoutManager);
        binding.recyclerViewLinkageElectricSelectCondition.setAdapter(conditionAdapter);
    }

    @Override
    public void initListener() {
        // 设置item点击事件
        conditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Branches on the row's cmd string; any cmd not listed as a case is treated as a
                // state condition and returned at once.
                switch (conditionList.get(position).getCmd()) {
                    /* 按条件判断情况 */
                    case "temperature":
                    case "humidity":
                        // 选择温/湿度传感器的条件
                        HumitureSensorSelectCmdActivity.openActivity(LinkageElectricSelectConditionActivity.this, cmdBean, conditionList.get(position));
                        break;

                    case "noOneTime":
                    case "someOneTime":
                        // 选择人体传感器的条件
                        HumanSensorSelectCmd1Activity.openActivity(LinkageElectricSelectConditionActivity.this, cmdBean, conditionList.get(position));
                        break;

                    case "lightSen":
                        // 选择人体传感器的条件(光感)
                        HumanSensorSelectCmd2Activity.openActivity(LinkageElectricSelectConditionActivity.this, cmdBean, conditionList.get(position));
                        break;

                    case "light":
                        // 选择人体传感器的条件(光照)
                        HumanSensorSelectCmd3Activity.openActivity(LinkageElectricSelectConditionActivity.this, cmdBean, conditionList.get(position));
                        break;

                    case "someOneStatus":
                        // 选择人体传感器的条件(人体活动状态)
                        HumanSensorSelectCmd4Activity.openActivity(LinkageElectricSelectConditionActivity.this, cmdBean, conditionList.get(position));
                        break;

                    case "distance":
                        // 选择人体传感器的条件(距离)
                        HumanSensorSelectCmd5Activity.openActivity(LinkageElectricSelectConditionActivity.this, cmdBean, conditionList.get(position));
                        break;

                    /* 按状态判断 */
                    default:
                        // The tapped item is cast to Parcelable for the intent, and this page
                        // finishes with it as the result; for example, a door sensor's "setOn" row
                        // returns without opening another page.
                        Intent intent = new Intent();
                        intent.putExtra("linkage_condition_bean", (Parcelable) conditionList.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The list is built locally from the device type, with no request.
        initConditionList();
    }

    public final void initConditionList() {
        conditionList = new ArrayList<>();
        // electricBean must be non-null here; an electric type with no matching case leaves the
        // list empty, so the page shows no rows.
        switch (electricBean.getElectricType()) {
            case "NBLock":
                conditionList.add(new LinkageConditionBean("doorLockOpen", getString(R.string.open_)));
                conditionList.add(new LinkageConditionBean("doorLockClose", getString(R.string.close_)));
                break;

            case "doorsensor":
            case "doormagnetic":
                // Door sensor and door magnetic types share the same open/close pair.
                conditionList.add(new LinkageConditionBean("setOn", getString(R.string.open_)));
                conditionList.add(new LinkageConditionBean("setOff", getString(R.string.close_)));
                break;

            case "Waterdetector":
                // The alarm and normal cmd strings repeat across the water, flame and smoke
                // detectors; only the label differs between them.
                conditionList.add(new LinkageConditionBean("alarm", getString(R.string.water_immersion_alarm)));
                conditionList.add(new LinkageConditionBean("normal", getString(R.string.normal)));
                break;

            case "FlameSensor":
                conditionList.add(new LinkageConditionBean("alarm", getString(R.string.gas_alarm)));
                conditionList.add(new LinkageConditionBean("normal", getString(R.string.normal)));
                break;

            case "SmokeDetector":
                conditionList.add(new LinkageConditionBean("alarm", getString(R.string.smoke_alarm)));
                conditionList.add(new LinkageConditionBean("normal", getString(R.string.normal)));
                conditionList.add(new LinkageConditionBean("check", getString(R.string.testing_in_progress)));
                // The smoke detector is the only type with check and unknown states, giving four
                // rows.
                conditionList.add(new LinkageConditionBean("unknown", getString(R.string.unknown_state)));
                break;

            case "HumanSensor":
                // HumanSensor offers five conditions: two plain states, two timed ones and light
                // perception.
                conditionList.add(new LinkageConditionBean("noOne", getString(R.string.human_sensor_no_one)));
                conditionList.add(new LinkageConditionBean("someOne", getString(R.string.human_sensor_some_one)));
                conditionList.add(new LinkageConditionBean("noOneTime", getString(R.string.human_sensor_no_one_time)));
                conditionList.add(new LinkageConditionBean("someOneTime", getString(R.string.human_sensor_some_one_time)));
                conditionList.add(new LinkageConditionBean("lightSen", getString(R.string.human_sensor_light_perception)));
                break;

            case "ZG-205Z":
                // ZG-205Z repeats the first four human-sensor conditions, then adds illuminance,
                // movement state and distance instead of lightSen, seven rows in all.
                conditionList.add(new LinkageConditionBean("noOne", getString(R.string.human_sensor_no_one)));
                conditionList.add(new LinkageConditionBean("someOne", getString(R.string.human_sensor_some_one)));
                conditionList.add(new LinkageConditionBean("noOneTime", getString(R.string.human_sensor_no_one_time)));
                conditionList.add(new LinkageConditionBean("someOneTime", getString(R.string.human_sensor_some_one_time)));
                conditionList.add(new LinkageConditionBean("light", getString(R.string.human_sensor_illuminance)));
                conditionList.add(new LinkageConditionBean("someOneStatus", getString(R.string.human_sensor_human_body_movement_state)));
                conditionList.add(new LinkageConditionBean("distance", getString(R.string.human_sensor_distance)));
                break;

            case "HumitureSensor":
                conditionList.add(new LinkageConditionBean("temperature", getString(R.string.temperature)));
                conditionList.add(new LinkageConditionBean("humidity", getString(R.string.humidity)));
                break;
        }
        // Set even when the list is empty, so the adapter then shows no rows.
        conditionAdapter.setList(conditionList);
    }

    /**
     * 接收联动条件事件,关闭页面
     * @param linkageConditionEvent LinkageConditionEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LinkageCondition(LinkageConditionEvent linkageConditionEvent) {
        // Any LinkageConditionEvent closes this page, whatever it holds; the MAIN thread mode
        // delivers it on the main thread, so finish runs there.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no later event reaches the destroyed page.
        EventBus.getDefault().unregister(this);
    }
}
