/*
 * Lets the user build a light-level condition for a human-sensor linkage: one of three comparison
 * codes against a value from 0 to 2000 lux. initData reads the beans passed by openActivity and
 * restores comparator and value from the saved JSON when the commands match, otherwise falling
 * back to "it" and MIN_VALUE. initView then seeds the seek bar, value label and operator
 * highlights from those fields. The operator buttons and the seek bar's release callback update
 * the shared fields and call updateCondition, which rewrites the bean's JSON and description, and
 * the toolbar subtitle posts the bean through EventBus and closes the screen.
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
import com.calletor.solaiot.databinding.ActivityHumanSensorSelectCmd2Binding;
import com.calletor.solaiot.event.linkage.LinkageConditionEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HumanSensorSelectCmd2Activity extends BaseActivity {

    /**
     * Range of the seek bar, also the default value when no saved one is restored.
     */
    public static final float MIN_VALUE = 0F;
    public static final float MAX_VALUE = 2000F;
    public ActivityHumanSensorSelectCmd2Binding binding;
    public LinkageConditionBean conditionBean;
    public LinkageCmdBean cmdBean;
    /**
     * Stay empty when either bean is missing; initView then treats an empty value as MIN_VALUE and
     * no operator button is highlighted.
     */
    public String comparator = "";
    public String compareValue = "";

    public static void openActivity(Context context, LinkageCmdBean cmdBean, LinkageConditionBean conditionBean) {
        Intent intent = new Intent(context, HumanSensorSelectCmd2Activity.class);
        intent.putExtra("linkageCmdBean", cmdBean);
        intent.putExtra("linkageConditionBean", conditionBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        cmdBean = intent.getParcelableExtra("linkageCmdBean");
        conditionBean = intent.getParcelableExtra("linkageConditionBean");

        if (cmdBean != null && conditionBean != null) {
            if (cmdBean.getCmd().equals(conditionBean.getCmd())) {
                try {
                    JSONObject jsonObject = new JSONObject(cmdBean.getJson());
                    // optString returns an empty string for a missing key, which leaves no button
                    // highlighted and no operator text in the description.
                    comparator = jsonObject.optString("comp");
                    compareValue = jsonObject.optString("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                comparator = "it";
                // String.valueOf(0F) is "0.0", so the stored value and description read 0.0 until
                // the seek bar is released, after which they hold whole-number strings.
                compareValue = String.valueOf(MIN_VALUE);
            }
        }
        updateCondition(comparator, compareValue);
    }

    @Override
    public void initListener() {
        initLessClick();
        initEqualClick();
        initGreaterClick();
        initSeekBar();
        initConfirmClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_if_condition));
        binding.title.toolbarSubtitle.setText(getString(R.string.next));
    }

    @Override
    public void initView() {
        binding.seekBar.setRange(MIN_VALUE, MAX_VALUE);
        refreshOperatorButtons();
        DecimalFormat decimalFormat = new DecimalFormat("0");
        float value = compareValue.isEmpty() ? MIN_VALUE : Float.parseFloat(compareValue);
        // Pattern "0" drops the fraction with rounding, e.g. 12.6 shows as 13 and 0.0 as 0.
        binding.tvValue.setText(decimalFormat.format(value));
        binding.seekBar.setProgress(value);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityHumanSensorSelectCmd2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    /**
     * 初始化小于按钮
     */
    public final void initLessClick() {
        RxView.clicks(binding.tvLessThan).subscribe(v -> {
            comparator = "it";
            refreshOperatorButtons();
            updateCondition(comparator, compareValue);
        });
    }

    /**
     * 初始化等于按钮
     */
    public final void initEqualClick() {
        RxView.clicks(binding.tvEqual).subscribe(v -> {
            comparator = "qe";
            refreshOperatorButtons();
            updateCondition(comparator, compareValue);
        });
    }

    /**
     * 初始化大于按钮
     */
    public final void initGreaterClick() {
        RxView.clicks(binding.tvGreaterThan).subscribe(v -> {
            comparator = "gt";
            refreshOperatorButtons();
            updateCondition(comparator, compareValue);
        });
    }

    /**
     * 刷新运算符按钮
     */
    public final void refreshOperatorButtons() {
        // Each button is blue with white text only when its code equals comparator, grey
        // otherwise, so at most one appears selected.
        binding.tvLessThan.setTextColor(ContextCompat.getColor(this, comparator.equals("it") ? R.color.white : R.color.color_333333));
        binding.tvLessThan.setBackgroundResource(comparator.equals("it") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
        binding.tvEqual.setTextColor(ContextCompat.getColor(this, comparator.equals("qe") ? R.color.white : R.color.color_333333));
        binding.tvEqual.setBackgroundResource(comparator.equals("qe") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
        binding.tvGreaterThan.setTextColor(ContextCompat.getColor(this, comparator.equals("gt") ? R.color.white : R.color.color_333333));
        binding.tvGreaterThan.setBackgroundResource(comparator.equals("gt") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
    }

    /**
     * 初始化SeekBar的监听
     */
    public final void initSeekBar() {
        binding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                //把浮点数字转换为字符串，防止出现两位小数情况
                DecimalFormat decimalFormat = new DecimalFormat("0");
                // Only the label follows the drag; compareValue and the condition change once the
                // touch ends.
                String result = decimalFormat.format(leftValue);
                binding.tvValue.setText(result);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                //把浮点数字转换为字符串，防止出现两位小数情况
                DecimalFormat decimalFormat = new DecimalFormat("0");
                // Reads the left thumb's progress, rounded to a whole number, and saves it as the
                // new comparison value.
                String result = decimalFormat.format(view.getLeftSeekBar().getProgress());
                compareValue = result;

                //更新状态
                updateCondition(comparator, compareValue);
            }
        });
    }

    /**
     * 初始化确认按钮
     */
    private void initConfirmClick() {
        RxView.clicks(binding.title.toolbarSubtitle).subscribe(v -> {
            EventBus.getDefault().post(new LinkageConditionEvent(conditionBean));
            finish();
        });
    }

    /**
     * 更新条件内容
     *
     * @param comparator   选择的运算符
     * @param compareValue 输入的数值
     */
    public final void updateCondition(String comparator, String compareValue) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("comp", comparator);
            jsonObject.put("value", compareValue);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.human_sensor_light_perception));
            // A comparator outside the three codes adds no operator text.
            switch (comparator) {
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
            // E.g. "gt" and "350" yield the prefix, the greater-than text and "350lux", with JSON
            // comp "gt" and value stored as the string "350".
            stringBuilder.append(compareValue).append("lux");
            // The bean is updated in place, so the confirm click posts whatever the last update
            // wrote.
            conditionBean.setJson(jsonObject.toString());
            conditionBean.setCmdDesc(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
