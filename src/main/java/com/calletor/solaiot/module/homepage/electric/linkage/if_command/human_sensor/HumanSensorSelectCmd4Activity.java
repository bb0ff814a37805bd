/*
 * Lets the user pick one of six human-body movement states as a linkage condition and posts it
 * back on EventBus. initData reads the command and condition beans from the Intent. It seeds state
 * from the command's JSON when both beans carry the same cmd, or uses "0" otherwise, and writes
 * the state into conditionBean. Each of the six layout clicks sets state to a code from "0" to
 * "5", redraws the check icons with initUi and rebuilds the condition with saveState. The toolbar
 * subtitle posts the edited conditionBean in a LinkageConditionEvent and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.databinding.ActivityHumanSensorSelectCmd4Binding;
import com.calletor.solaiot.event.linkage.LinkageConditionEvent;
import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人体传感器选择操作命令4界面
 */
public class HumanSensorSelectCmd4Activity extends BaseActivity {

    private ActivityHumanSensorSelectCmd4Binding binding;
    /**
     * Command passed in by Intent; its JSON seeds state only when its cmd equals the condition's
     * cmd.
     */
    private LinkageCmdBean cmdBean;
    /**
     * Condition edited in place by saveState and posted as it is on confirm.
     */
    private LinkageConditionBean conditionBean;
    /**
     * State code "0" to "5" as set by the six layouts; a value read from JSON is taken unchecked.
     */
    private String state = "";

    @Override
    public View setLayoutView() {
        binding = ActivityHumanSensorSelectCmd4Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        cmdBean = intent.getParcelableExtra("linkageCmdBean");
        conditionBean = intent.getParcelableExtra("linkageConditionBean");

        if (cmdBean != null && conditionBean != null) {
            // A matching cmd reuses the saved value. Otherwise the default is "0", the code the
            // layoutNothing click sets.
            if (cmdBean.getCmd().equals(conditionBean.getCmd())) {
                try {
                    JSONObject jsonObject = new JSONObject(cmdBean.getJson());
                    // optString gives "" for a missing key, which leaves no icon checked and no
                    // state text in the description.
                    state = jsonObject.optString("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                state = "0";
            }
        }
        //保存条件
        saveState(state);
    }

    @Override
    public void initListener() {
        //设置按钮点击事件
        setupNothingClick();
        setupMoveClick();
        setupMicroMotionClick();
        setupStaticClick();
        setupLeaveClick();
        setupNearClick();
        // Confirm posts whatever saveState last wrote, so the handlers above must call saveState
        // before any confirm.
        setupConfirmClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_if_condition));
        binding.title.toolbarSubtitle.setText(getString(R.string.next));
    }

    @Override
    public void initView() {
        // Draws the check icons from the state that initData set.
        initUi();
    }

    @Override
    public void loadData() {

    }

    /**
     * 设置各个项的点击事件
     */

    //设置无人点击事件
    private void setupNothingClick() {
        // Every handler here keeps the same order: set state, redraw the icons, then rebuild the
        // condition, so the screen and the bean stay in step.
        RxView.clicks(binding.layoutNothing).subscribe(integer -> {
            state = "0";
            initUi();
            saveState(state);
        });
    }

    //设置有人移动点击事件
    private void setupMoveClick() {
        RxView.clicks(binding.layoutMove).subscribe(integer -> {
            state = "1";
            initUi();
            saveState(state);
        });
    }

    //设置微动状态点击事件
    private void setupMicroMotionClick() {
        RxView.clicks(binding.layoutMicroMotion).subscribe(integer -> {
            state = "2";
            initUi();
            saveState(state);
        });
    }

    //设置静止点击事件
    private void setupStaticClick() {
        RxView.clicks(binding.layoutStatic).subscribe(integer -> {
            state = "3";
            initUi();
            saveState(state);
        });
    }

    //设置离开点击事件
    private void setupLeaveClick() {
        RxView.clicks(binding.layoutLeave).subscribe(integer -> {
            state = "4";
            initUi();
            saveState(state);
        });
    }

    //设置接近点击事件
    private void setupNearClick() {
        RxView.clicks(binding.layoutNear).subscribe(integer -> {
            state = "5";
            initUi();
            saveState(state);
        });
    }

    //初始化UI界面
    private void initUi() {
        // Each image is checked only when state equals its code; exactly one is checked for "0" to
        // "5", and none for anything else.
        binding.imageNothing.setImageResource(state.equals("0") ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageMove.setImageResource(state.equals("1") ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageMicroMotion.setImageResource(state.equals("2") ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageStatic.setImageResource(state.equals("3") ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageLeave.setImageResource(state.equals("4") ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageNear.setImageResource(state.equals("5") ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
    }

    /**
     * 设置确定按钮点击事件
     */
    private void setupConfirmClick() {
        // Posts the same conditionBean object that saveState has been updating.
        RxView.clicks(binding.title.toolbarSubtitle).subscribe(unit -> {
            //回传选中的条件
            EventBus.getDefault().post(new LinkageConditionEvent(conditionBean));
            finish();
        });
    }

    /**
     * 保存当前修改的条件
     *
     * @param state 人体运动状态
     */
    private void saveState(String state) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The JSON holds only a value key, the state code.
            jsonObject.put("value", state);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.human_sensor_human_body_movement_state));

            // Codes map to string resources shifted by one, e.g. "0" adds ..._state_1 and "5" adds
            // ..._state_6. Any other code adds no state text after the label.
            switch (state) {
                case "0":
                    stringBuilder.append(getString(R.string.human_sensor_human_body_movement_state_1));
                    break;
                case "1":
                    stringBuilder.append(getString(R.string.human_sensor_human_body_movement_state_2));
                    break;
                case "2":
                    stringBuilder.append(getString(R.string.human_sensor_human_body_movement_state_3));
                    break;
                case "3":
                    stringBuilder.append(getString(R.string.human_sensor_human_body_movement_state_4));
                    break;
                case "4":
                    stringBuilder.append(getString(R.string.human_sensor_human_body_movement_state_5));
                    break;
                case "5":
                    stringBuilder.append(getString(R.string.human_sensor_human_body_movement_state_6));
                    break;
            }
            // Writes into the bean passed in by Intent; nothing leaves this screen until confirm
            // posts it.
            conditionBean.setJson(jsonObject.toString());
            conditionBean.setCmdDesc(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param cmdBean       联动命令
     * @param conditionBean 联动条件
     * @描述: 人体传感器选择操作命令4界面跳转
     */
    public static void openActivity(Context mContext, LinkageCmdBean cmdBean, LinkageConditionBean conditionBean) {
        // Both beans go in as Parcelable extras under the keys initData reads.
        Intent intent = new Intent(mContext, HumanSensorSelectCmd4Activity.class);
        intent.putExtra("linkageCmdBean", cmdBean);
        intent.putExtra("linkageConditionBean", conditionBean);
        mContext.startActivity(intent);
    }
}
