/*
 * Lets the user build a distance condition from an operator code and a number between MIN_VALUE
 * and MAX_VALUE, then posts it back on EventBus. initData reads the command and condition beans
 * from the Intent. It seeds comp and value from the command's JSON when both beans carry the same
 * cmd, or from defaults otherwise, and writes them into conditionBean at once. initView reads comp
 * and value to draw the operator buttons, slider and fixed range labels, so those fields must be
 * set before it runs. Each later operator click or slider release rebuilds conditionBean through
 * saveCondition, and the toolbar subtitle posts that bean and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.databinding.ActivityHumanSensorSelectCmd5Binding;
import com.calletor.solaiot.event.linkage.LinkageConditionEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HumanSensorSelectCmd5Activity extends BaseActivity {

    private ActivityHumanSensorSelectCmd5Binding binding;
    /**
     * Command passed in by Intent; its JSON seeds comp and value only when its cmd equals the
     * condition's cmd.
     */
    private LinkageCmdBean cmdBean;
    /**
     * Condition passed in by Intent and edited in place; this same object is what the confirm
     * click posts.
     */
    private LinkageConditionBean conditionBean;
    /**
     * Operator code as set by the three buttons ("it", "qe" or "gt"); a value read from JSON is
     * taken unchecked.
     */
    private String comp = "";
    /**
     * Threshold kept as text, e.g. "1.0" from the default branch, until a slider release rounds it
     * to a whole number.
     */
    private String value = "";

    /**
     * 最小值
     */
    public final static float MIN_VALUE = 1f;
    /**
     * 最大值
     */
    public final static float MAX_VALUE = 2000f;

    @Override
    public View setLayoutView() {
        binding = ActivityHumanSensorSelectCmd5Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the ones openActivity writes.
        cmdBean = intent.getParcelableExtra("linkageCmdBean");
        conditionBean = intent.getParcelableExtra("linkageConditionBean");

        if (cmdBean != null && conditionBean != null) {
            // A matching cmd reuses the saved JSON. Otherwise the defaults are "it" and
            // String.valueOf(1f), which is "1.0".
            if (cmdBean.getCmd().equals(conditionBean.getCmd())) {
                try {
                    JSONObject jsonObject = new JSONObject(cmdBean.getJson());
                    // optString gives "" for a missing key; an empty comp leaves every operator
                    // button grey and adds no operator word to the description.
                    comp = jsonObject.optString("comp");
                    value = jsonObject.optString("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                comp = "it";
                value = String.valueOf(MIN_VALUE);
            }
        }
        //保存条件
        saveCondition(comp, value);
    }

    @Override
    public void initListener() {
        //设置小于选择的点击事件
        setupLessThanClick();
        //设置等于选择的点击事件
        setupEqualClick();
        //设置大于选择的点击事件
        setupGreaterThanClick();
        //设置滑动条变化监听
        setupSeekBar();
        //设置确定按钮点击事件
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
        //设置给一个值传感器控制最大值和最小值
        binding.seekBar.setRange(MIN_VALUE, MAX_VALUE);
        //设置操作符按钮状态
        updateOperatorButtons();
        //设置数值
        DecimalFormat dec = new DecimalFormat("0");
        // Empty text shows as MIN_VALUE. "1.0" shows as 1, and halves round to even, e.g. "12.5"
        // shows 12.
        float progress = value.isEmpty() ? MIN_VALUE : Float.parseFloat(value);
        // Example: "1.0" parses to 1 and shows "1"; "1500.7" shows "1501".
        binding.tvValue.setText(dec.format(progress));
        // The slider thumb starts at the same parsed number that the text shows.
        binding.seekBar.setProgress(progress);
        // These labels are fixed text; changing MIN_VALUE or MAX_VALUE does not change them.
        binding.tvMinValue.setText(String.format("1%s", getString(R.string.centimeter)));
        binding.tvMaxValue.setText(String.format("2000%s", getString(R.string.centimeter)));
    }

    @Override
    public void loadData() {

    }

    /**
     * 设置确定按钮点击事件
     */
    private void setupConfirmClick() {
        // Posts the conditionBean that saveCondition has been updating, so it reflects the last
        // operator click or slider release.
        RxView.clicks(binding.title.toolbarSubtitle).subscribe(unit -> {
            //回传选中的条件
            EventBus.getDefault().post(new LinkageConditionEvent(conditionBean));
            finish();
        });
    }

    /**
     * 设置滑动条变化监听
     */
    private void setupSeekBar() {
        // The label follows the thumb on every change, but value and the condition change only
        // when a drag ends.
        binding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // min is the left thumb's value, rounded with the same pattern used when saving.
                String progress = new DecimalFormat("0").format(min);
                binding.tvValue.setText(progress);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Rounds the left thumb to a whole-number string, e.g. 1500.7 becomes "1501". This
                // replaces decimal text such as "1.0" from initData.
                value = new DecimalFormat("0").format(view.getLeftSeekBar().getProgress());
                saveCondition(comp, value);
            }
        });
    }

    /**
     * 设置小于选择点击事件
     */
    private void setupLessThanClick() {
        RxView.clicks(binding.tvLessThan).subscribe(unit -> {
            // Only the operator changes and value stays as it is; the buttons are redrawn and the
            // condition is rebuilt.
            comp = "it";
            updateOperatorButtons();
            saveCondition(comp, value);
        });
    }

    /**
     * 设置等于选择点击事件
     */
    private void setupEqualClick() {
        RxView.clicks(binding.tvEqual).subscribe(unit -> {
            comp = "qe";
            updateOperatorButtons();
            saveCondition(comp, value);
        });
    }

    /**
     * 设置大于选择点击事件
     */
    private void setupGreaterThanClick() {
        RxView.clicks(binding.tvGreaterThan).subscribe(unit -> {
            comp = "gt";
            updateOperatorButtons();
            saveCondition(comp, value);
        });
    }

    /**
     * 更新操作符按钮状态
     */
    private void updateOperatorButtons() {
        // A button turns white on blue only when comp equals its code; any other comp leaves all
        // three grey.
        binding.tvLessThan.setTextColor(ContextCompat.getColor(this, comp.equals("it") ? R.color.white : R.color.color_333333));
        binding.tvLessThan.setBackgroundResource(comp.equals("it") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
        binding.tvEqual.setTextColor(ContextCompat.getColor(this, comp.equals("qe") ? R.color.white : R.color.color_333333));
        binding.tvEqual.setBackgroundResource(comp.equals("qe") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
        binding.tvGreaterThan.setTextColor(ContextCompat.getColor(this, comp.equals("gt") ? R.color.white : R.color.color_333333));
        binding.tvGreaterThan.setBackgroundResource(comp.equals("gt") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
    }

    /**
     * 保存当前修改的条件
     *
     * @param comp  操作符
     * @param value 数值
     */
    private void saveCondition(String comp, String value) {
        // Builds the JSON stored on the condition and a readable description: the distance label,
        // the operator word, the value text and the centimeter unit. Example: comp "it" and value
        // "1.0" give the label, the less-than text, "1.0" and the unit.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("comp", comp);
            jsonObject.put("value", value);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.human_sensor_distance));

            // An unknown or empty comp matches no case, so the description has no operator word.
            switch (comp) {
                case "it":
                    stringBuilder.append(getString(R.string.less_than));
                    break;
                case "qe":
                    stringBuilder.append(getString(R.string.be_equal_to));
                    break;
                case "gt":
                    stringBuilder.append(getString(R.string.greater_than));
                    break;
            }
            stringBuilder.append(value).append(getString(R.string.centimeter));

            // Writes into the bean passed in by Intent; the result leaves this screen only when
            // the confirm click posts it.
            conditionBean.setJson(jsonObject.toString());
            conditionBean.setCmdDesc(stringBuilder.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param cmdBean       联动命令
     * @param conditionBean 联动条件
     * @描述: 人体传感器选择操作命令5界面跳转
     */
    public static void openActivity(Context mContext, LinkageCmdBean cmdBean, LinkageConditionBean conditionBean) {
        // Both beans go in as Parcelable extras under the keys initData reads.
        Intent intent = new Intent(mContext, HumanSensorSelectCmd5Activity.class);
        intent.putExtra("linkageCmdBean", cmdBean);
        intent.putExtra("linkageConditionBean", conditionBean);
        mContext.startActivity(intent);
    }
}
