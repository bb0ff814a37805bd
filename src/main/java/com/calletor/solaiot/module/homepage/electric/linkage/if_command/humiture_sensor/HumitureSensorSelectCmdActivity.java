/*
 * Lets the user build an IF condition for a temperature or humidity sensor by choosing a
 * comparison code ("it", "qe" or "gt") and a threshold on a range seek bar. openActivity passes a
 * command bean and a condition bean as intent extras, and initData reads them back to seed the
 * operator and value. Each operator tap or finished drag updates those two fields and calls
 * buildCmd, which writes a JSON string and a readable description into the shared
 * linkageCondition. Tapping the toolbar subtitle posts that same condition object through EventBus
 * and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.if_command.humiture_sensor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.databinding.ActivityHumitureSensorSelectCmdBinding;
import com.calletor.solaiot.event.linkage.LinkageConditionEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择温湿度传感器条件Activity
 */
public class HumitureSensorSelectCmdActivity extends BaseActivity {
    /*===================================自定义变量区================================*/
    public ActivityHumitureSensorSelectCmdBinding binding;
    public LinkageCmdBean linkageCmd;
    public LinkageConditionBean linkageCondition;
    /**
     * Holds one of the codes "it", "gt" or "qe", which the buttons and buildCmd test against; it
     * starts empty until initData assigns it.
     */
    public String operator = "";//操作符
    public String value = "";//操作值
    /**
     * These bounds set the seek bar range and the min/max labels, and give the default threshold;
     * String.valueOf(-10f) yields "-10.0".
     */
    public static final float MIN_TEMPERATURE = -10;
    public static final float MAX_TEMPERATURE = 60;
    public static final float MIN_HUMIDITY = 0;
    public static final float MAX_HUMIDITY = 100;
    /*===================================自定义方法区================================*/

    /**
     * 构建参数
     */
    private void buildCmd(String operator,String value){
        try {
            //根据条件类型构建cmd
            JSONObject json=new JSONObject();
            // "comp" carries the operator code and "value" the threshold text; initData reads
            // these same keys back from a saved command's JSON.
            json.put("comp",operator);
            json.put("value",value);
            //显示条件
            StringBuilder cmdDesc = new StringBuilder();
            // The prefix depends on the condition type, so any cmd other than the two handled
            // cases adds no label.
            switch (linkageCondition.getCmd()){
                case "temperature" ://温度
                    cmdDesc.append(getString(R.string.temperature));//温度
                    break;
                case "humidity" ://湿度
                    cmdDesc.append(getString(R.string.humidity));//湿度
                    break;
            }
            // An empty or unrecognised operator appends no comparison word.
            switch (operator){
                case "it"://小于
                    cmdDesc.append(getString(R.string.less_than));
                    break;
                case "gt"://大于
                    cmdDesc.append(getString(R.string.greater_than));
                    break;
                case "qe"://等于
                    cmdDesc.append(getString(R.string.be_equal_to));
                    break;
            }
            //值
            cmdDesc.append(value);
            // Adds the unit after the number. For example, temperature with "gt" and "25.0" gives
            // the temperature label, the greater-than label, "25.0" and the temperature symbol.
            switch (linkageCondition.getCmd()){
                case "temperature" ://温度
                    cmdDesc.append(getString(R.string.temp_symbol));//温度符号
                    break;
                case "humidity" ://湿度
                    cmdDesc.append(getString(R.string.percentage_symbol));//百分比符号
                    break;
            }
            // Both results go onto the shared linkageCondition, and that object is what
            // bindNextClick later posts.
            linkageCondition.setJson(json.toString());
            linkageCondition.setCmdDesc(cmdDesc.toString());
        }catch (JSONException e) {
            // If JSON building fails, the condition keeps whatever json and description it held
            // before.
            e.printStackTrace();
        }
    }
    /**
     * 点击小于 监听函数
     */
    private void bindLessThanClick(){
        // Each tap replaces the operator, restyles all three buttons and rebuilds with the current
        // value.
        RxView.clicks(binding.tvLessThan).subscribe(unit -> {
            operator = "it";
            updateOperatorButtons();
            buildCmd(operator, value);
        });
    }
    /**
     * 更新按钮状态
     */
    private void updateOperatorButtons() {
        // The selected button gets white text on the blue background, and the others get dark text
        // on grey, so at most one of the three buttons is highlighted.
        binding.tvLessThan.setTextColor(ContextCompat.getColor(this, operator.equals("it") ? R.color.white : R.color.color_333333));
        binding.tvLessThan.setBackgroundResource(operator.equals("it") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
        binding.tvEqual.setTextColor(ContextCompat.getColor(this, operator.equals("qe") ? R.color.white : R.color.color_333333));
        binding.tvEqual.setBackgroundResource(operator.equals("qe") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
        binding.tvGreaterThan.setTextColor(ContextCompat.getColor(this, operator.equals("gt") ? R.color.white : R.color.color_333333));
        binding.tvGreaterThan.setBackgroundResource(operator.equals("gt") ? R.drawable.bg_blue_corners_30 : R.drawable.bg_grey_corners_30);
    }
    /**
     * 点击等于 监听函数
     */
    private void bindEqualClick(){
        RxView.clicks(binding.tvEqual).subscribe(unit -> {
            operator = "qe";
            updateOperatorButtons();
            buildCmd(operator, value);
        });
    }
    /**
     * 点击大于 监听函数
     */
    private void bindGreaterThanClick(){
        RxView.clicks(binding.tvGreaterThan).subscribe(unit -> {
            operator = "gt";
            updateOperatorButtons();
            buildCmd(operator, value);
        });
    }
    /**
     * 绑定滑块范围控制监听
     */
    private void bindSeekBar(){
        binding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // This live label uses the default locale, so the decimal separator may differ
                // from a dot. The value field is not touched while the user drags.
                String leftDesc = new DecimalFormat("0.0").format(leftValue);//保留一位小数
                binding.tvValue.setText(leftDesc);
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isSingleClick) {
                // Locale.US keeps a dot separator, so the stored text can later go through
                // Float.parseFloat in initView. For example, progress 23.46 formats as "23.5".
                String leftDesc = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(view.getLeftSeekBar().getProgress());//保留一位小数
                // The threshold is committed only when the drag ends, and that is the point where
                // the condition gets rebuilt.
                value = leftDesc;
                buildCmd(operator, value);
            }
        });
    }
    /**
     * 点击下一步 监听函数
     */
    private void bindNextClick(){
        RxView.clicks(binding.title.toolbarSubtitle).subscribe(unit -> {
            //返回数据
            EventBus.getDefault().post(new LinkageConditionEvent(linkageCondition));
            finish();
        });
    }

    /*===================================框架方法区================================*/
    @Override
    public View setLayoutView() {
        // The binding assigned here is used by every other view method in this class.
        binding = ActivityHumitureSensorSelectCmdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        // These extra keys match the ones set in openActivity.
        linkageCmd=intent.getParcelableExtra("linkageCmdBean");
        linkageCondition=intent.getParcelableExtra("linkageConditionBean");
        //设置数据
        if (linkageCmd != null && linkageCondition != null) {
            //判断cmd是否一样
            if (linkageCmd.getCmd().equals(linkageCondition.getCmd())){
                try {
                    // The saved operator and value are restored only when the saved command's type
                    // equals the condition's type.
                    JSONObject json=new JSONObject(linkageCmd.getJson());
                    // optString returns an empty string when a key is absent.
                    operator = json.optString("comp");
                    value = json.optString("value");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }else {
                // Otherwise the defaults are "it" and the type's minimum bound; for temperature
                // the value becomes "-10.0".
                switch (linkageCondition.getCmd()) {
                    case "temperature"://温度
                        operator = "it";
                        value = String.valueOf(MIN_TEMPERATURE);
                        break;
                    case "humidity"://湿度
                        operator = "it";
                        value = String.valueOf(MIN_HUMIDITY);
                        break;
                }
            }
        }
        //构建指令
        buildCmd(operator, value);
    }

    @Override
    public void initListener() {
        bindLessThanClick();
        bindEqualClick();
        bindGreaterThanClick();
        bindSeekBar();
        bindNextClick();
    }

    @Override
    public void initToolBar() {
        // Navigating back closes the screen without posting, so no condition is returned.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_if_condition));//选择IF条件
        binding.title.toolbarSubtitle.setText(getString(R.string.next));//下一步
    }

    @Override
    public void initView() {
        // This chooses the slider range, the unit symbol and the bound labels by type; "%s" on a
        // float prints forms such as "-10.0" followed by the symbol.
        switch (linkageCondition.getCmd()) {
            case "temperature"://温度
                binding.seekBar.setRange(MIN_TEMPERATURE, MAX_TEMPERATURE);
                binding.tvSymbol.setText(getString(R.string.temp_symbol));//温度符号
                binding.tvMinValue.setText(String.format("%s%s", MIN_TEMPERATURE, getString(R.string.temp_symbol)));
                binding.tvMaxValue.setText(String.format("%s%s", MAX_TEMPERATURE, getString(R.string.temp_symbol)));
                break;
            case "humidity"://湿度
                binding.seekBar.setRange(MIN_HUMIDITY, MAX_HUMIDITY);
                binding.tvSymbol.setText(getString(R.string.percentage_symbol));//百分比符号
                binding.tvMinValue.setText(String.format("%s%s", MIN_HUMIDITY, getString(R.string.percentage_symbol)));
                binding.tvMaxValue.setText(String.format("%s%s", MAX_HUMIDITY, getString(R.string.percentage_symbol)));
                break;
        }
        //设置按钮
        updateOperatorButtons();
        //设置值
        binding.tvValue.setText(value);
        // This parses the value text as a float to place the slider, so the value must be a
        // dot-separated number.
        binding.seekBar.setProgress(Float.parseFloat(value));
    }

    /**
     * 开启页面
     * @param context 上下文
     * @param linkageCmd LinkageCmdBean
     * @param linkageCondition LinkageConditionBean
     */
    public static void openActivity(Context context, LinkageCmdBean linkageCmd, LinkageConditionBean linkageCondition){
        // These extra keys must stay in step with the ones initData reads.
        Intent intent=new Intent(context,HumitureSensorSelectCmdActivity.class);
        intent.putExtra("linkageCmdBean",linkageCmd);
        intent.putExtra("linkageConditionBean",linkageCondition);
        context.startActivity(intent);
    }
}
