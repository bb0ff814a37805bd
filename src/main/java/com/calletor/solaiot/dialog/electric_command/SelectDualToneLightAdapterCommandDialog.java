/*
 * A bottom popup that edits one SelectElectricBean's switch command and JSON payload for a
 * dual-tone light. initView reads the bean's interface switch and JSON to set the on/off marks,
 * the two marks for colour temperature and brightness, and the two seek bars. The click and seek
 * listeners keep these marks consistent and turn slider positions into stored kelvin and
 * brightness values. save writes the result back into the same bean and hands it to the listener.
 * The selected flag of each ImageView is the only record of what is chosen, and save reads only
 * those flags.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 选择电源指令(双色灯驱动板) 弹出层
 */
@SuppressWarnings("all")
public class SelectDualToneLightAdapterCommandDialog extends BottomPopupView {

    /**
     * Kept only so save can build the Toast shown when neither on nor off is chosen.
     */
    private final Context context;

    /**
     * 取消 按钮
     */
    private TextView cancelText;

    /**
     * 保存 按钮
     */
    private TextView saveText;

    /**
     * 电器开指令布局
     */
    private LinearLayout electricOpenLayout;

    private ImageView electricOpenImage;

    private LinearLayout electricCloseLayout;

    private ImageView electricCloseImage;

    private FrameLayout colorTemperatureLayout;

    private ImageView colorTemperatureImage;

    private SeekBar colorTemperatureSeekBar;

    private TextView colorTemperatureValue;

    private FrameLayout brightnessLayout;

    private ImageView brightnessImage;

    private SeekBar brightnessSeekBar;

    private TextView brightnessValue;

    /**
     * Colour temperature in kelvin, 1000 to 6500. It keeps the default 1000 until the JSON or a
     * finished drag sets it, and it is written out only while the colour temperature mark is
     * selected.
     */
    private int colorTemperature = 1000;

    /**
     * Brightness on a 1 to 255 scale. It defaults to 1, and the stop-tracking handler never lets
     * it fall to 0.
     */
    private int brightness = 1;

    /**
     * Edited in place: save changes this instance and passes the same object to the listener.
     */
    private final SelectElectricBean electricBean;

    private SelectCommandListener commandListener;

    public SelectDualToneLightAdapterCommandDialog(@NonNull Context context, SelectElectricBean selectElectricBean) {
        super(context);
        this.context = context;
        this.electricBean = selectElectricBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_dual_tone_light_adapter_command;
    }

    @Override
    protected int getPopupHeight() {
        // Fixed popup height of 400dp, converted to pixels for the current screen.
        return SizeUtils.dp2px(400);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because initListener attaches listeners to the views that
        // initView looks up.
        initView();
        initListener();
    }

    private void initListener() {
        //取消
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //保存
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        //电器开
        electricOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the on mark. Selecting it clears off. Deselecting it leaves the colour
                // temperature and brightness marks as they are.
                if (electricOpenImage.isSelected()) {
                    electricOpenImage.setSelected(false);
                } else {
                    electricOpenImage.setSelected(true);
                    electricCloseImage.setSelected(false);
                }
            }
        });

        //电器关
        electricCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting off also clears on, colour temperature and brightness. As a result, a
                // later save emits the off command with an empty JSON string.
                if (electricCloseImage.isSelected()) {
                    electricCloseImage.setSelected(false);
                } else {
                    electricCloseImage.setSelected(true);
                    electricOpenImage.setSelected(false);
                    colorTemperatureImage.setSelected(false);
                    brightnessImage.setSelected(false);
                }
            }
        });

        //设置色温
        colorTemperatureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting colour temperature also forces on and clears off, since a level is
                // only sent with the on command. Deselecting it leaves on selected.
                if (colorTemperatureImage.isSelected()) {
                    colorTemperatureImage.setSelected(false);
                } else {
                    colorTemperatureImage.setSelected(true);
                    electricOpenImage.setSelected(true);
                    electricCloseImage.setSelected(false);
                }
            }
        });

        //设置亮度
        brightnessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as colour temperature: selecting brightness forces on and clears
                // off.
                if (brightnessImage.isSelected()) {
                    brightnessImage.setSelected(false);
                } else {
                    brightnessImage.setSelected(true);
                    electricOpenImage.setSelected(true);
                    electricCloseImage.setSelected(false);
                }
            }
        });


        //色温监听器
        colorTemperatureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw slider progress as a percentage, not kelvin.
                // Programmatic setProgress in initView also passes through here.
                colorTemperatureValue.setText(String.format(Locale.getDefault(), "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the slider counts as choosing the setting, so its mark and the on
                // command are selected before any value changes.
                colorTemperatureImage.setSelected(true);
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }

            // The stored value changes only when a drag ends, and it treats progress as a
            // percentage. For example, progress 50 gives 50*5500/100+1000 = 3750K, and progress
            // 100 gives 6500K.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //转换为 1000 - 6500k
                colorTemperature = (seekBar.getProgress() * 5500) / 100 + 1000;
            }
        });

        //亮度监听器
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brightnessValue.setText(String.format(Locale.getDefault(), "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                brightnessImage.setSelected(true);
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }

            // Integer division truncates. For example, progress 30 gives 7650/100 = 76, and
            // progress 0 gives 0, which is raised to 1 so the stored value stays within 1 to 255.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //转换为 1 - 255
                brightness = (seekBar.getProgress() * 255) / 100;
                if (brightness == 0) {
                    brightness = 1;
                }
            }
        });
    }

    /*
      初始化视图
     */
    private void initView() {
        cancelText = findViewById(R.id.tv_cancel);
        saveText = findViewById(R.id.tv_save);
        // Local only: the name is set once here and never updated afterwards.
        TextView electricNameText = findViewById(R.id.tv_electric_name);
        electricOpenLayout = findViewById(R.id.layout_electric_open);
        electricOpenImage =findViewById(R.id.image_electric_open);
        electricCloseLayout = findViewById(R.id.layout_electric_close);
        electricCloseImage =findViewById(R.id.image_electric_close);
        colorTemperatureLayout = findViewById(R.id.layout_color_temperature);
        colorTemperatureImage = findViewById(R.id.image_color_temperature);
        colorTemperatureSeekBar = findViewById(R.id.seek_bar_color_temperature);
        colorTemperatureValue = findViewById(R.id.tv_color_temperature_value);
        brightnessLayout = findViewById(R.id.layout_brightness);
        brightnessImage = findViewById(R.id.image_brightness);
        brightnessSeekBar = findViewById(R.id.seek_bar_brightness);
        brightnessValue = findViewById(R.id.tv_brightness_value);

        //显示电器名称
        electricNameText.setText(electricBean.getElectricName());

        //初始化开关按钮
        if (electricBean.getInterfaceSwitch().equals("dualToneLightOn2")) {
            // On指令
            electricOpenImage.setSelected(true);
        } else if (electricBean.getInterfaceSwitch().equals("dualToneLightOff2")) {
            //Off指令
            electricCloseImage.setSelected(true);
        } else {
            //空指令
            electricOpenImage.setSelected(false);
            // Any switch value other than the two known commands shows neither mark.
            electricCloseImage.setSelected(false);
        }

        //初始化色温、亮度
        try {
            //获取json指令
            if (!TextUtils.isEmpty(electricBean.getJson())) {
                JSONObject jsonObject = new JSONObject(electricBean.getJson());
                // optInt returns the -1 fallback when the key is absent or not numeric. This -1
                // marks "not set" in the checks below.
                colorTemperature = jsonObject.optInt("dualToneLightCT", -1);
                brightness = jsonObject.optInt("dualToneLightBRT2", -1);

                //设置色温进度和文本
                if (colorTemperature != -1) {
                    colorTemperatureImage.setSelected(true);
                    // Inverse of the stop-tracking mapping. For example, 3750K gives
                    // (2750/5500)*100 = 50, and the cast truncates any fraction.
                    int process = (int) (((colorTemperature - 1000) / 5500.0) * 100);
                    colorTemperatureSeekBar.setProgress(process);
                    colorTemperatureValue.setText(String.format(Locale.getDefault(), "%d%%", process));
                } else {
                    // Falls back to the default so that a later save has a valid value if the user
                    // selects the mark without dragging.
                    colorTemperature = 1000;
                    colorTemperatureImage.setSelected(false);
                }

                //设置亮度进度和文本
                if (brightness != -1) {
                    brightnessImage.setSelected(true);
                    // Inverse of the brightness mapping, truncated by the cast. For example, 76
                    // gives 29.8, which shows as 29.
                    int process = (int) ((brightness / 255.0) * 100);
                    brightnessSeekBar.setProgress(process);
                    brightnessValue.setText(String.format(Locale.getDefault(), "%d%%", process));
                } else {
                    // Reset from -1 to the default 1, for the same reason as the colour
                    // temperature fallback.
                    brightness = 1;
                    brightnessImage.setSelected(false);
                }
            } else {
                // With no JSON, neither level is selected, and both values keep their defaults of
                // 1000 and 1.
                colorTemperatureImage.setSelected(false);
                brightnessImage.setSelected(false);
            }
        } catch (JSONException e) {
            // If the JSON cannot be parsed, the constructor throws before any field is assigned.
            // The trace is printed, and the level marks and seek bars stay unset.
            e.printStackTrace();
        }
    }

    /*
      保存
     */
    private void save() {
        try {
            //开、关指令必须要有一个被选中
            if (!electricOpenImage.isSelected() && !electricCloseImage.isSelected()) {
                Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
                return;
            }

            //设置开、关指令
            if (electricOpenImage.isSelected()) {
                // On is checked first. The listeners never leave both marks selected, so at most
                // one branch applies.
                electricBean.setInterfaceSwitch("dualToneLightOn2");
            } else if (electricCloseImage.isSelected()) {
                electricBean.setInterfaceSwitch("dualToneLightOff2");
            }

            //json指令
            JSONObject jsonObject = new JSONObject();

            // Only the levels whose marks are selected go into the JSON. For example, with only
            // brightness selected and a value of 76, the result is {"dualToneLightBRT2":76}.
            if (colorTemperatureImage.isSelected()) {
                jsonObject.put("dualToneLightCT", colorTemperature);
            }
            if (brightnessImage.isSelected()){
                jsonObject.put("dualToneLightBRT2",brightness);
            }

            // With no level selected, the bean stores an empty string rather than "{}". initView
            // treats that empty string as "no JSON".
            if (!colorTemperatureImage.isSelected() && !brightnessImage.isSelected()) {
                //json指令为空
                electricBean.setJson("");
            } else {
                //设置指令
                electricBean.setJson(jsonObject.toString());
            }

            //回调选择结果
            if (commandListener != null) {
                // A missing listener is skipped, but the bean has already been changed above.
                commandListener.select(electricBean);
            }

            // Reached only after the bean has been updated, so a failed validation keeps the popup
            // open.
            dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before save runs, or the result is not reported to anyone.
     */
    public void setSelectCommandListener(SelectCommandListener commandListener) {
        this.commandListener = commandListener;
    }
}
