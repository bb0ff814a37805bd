/*
 * Presents a bottom sheet where the user picks an on or off command for a dual-tone light group,
 * plus an optional color temperature and brightness, and writes the choice back into the given
 * SelectElectricBean. onCreate first runs initView, which loads the bean's saved switch and JSON
 * into selection markers and slider positions, then initListener, which wires the toggles and
 * sliders. The selected state of each ImageView acts as a checkbox. The colorTemperature and
 * brightness fields hold device-unit values shared between the slider handlers and save. save
 * checks the markers, rewrites the bean's switch and JSON in place, notifies the listener if one
 * is set, and dismisses the sheet.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.text.TextUtils;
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

public class SelectDualToneLightProGroupCommandDialog extends BottomPopupView {
    public final Context context;
    public TextView cancelButton;
    public TextView saveButton;

    public LinearLayout electricOpenLayout;
    public ImageView electricOpenImage;
    public LinearLayout electricCloseLayout;
    public ImageView electricCloseImage;

    public FrameLayout colorTemperatureLayout;
    public ImageView colorTemperatureImage;
    public SeekBar colorTemperatureSeekBar;
    public TextView colorTemperatureValue;

    public FrameLayout brightnessLayout;
    public ImageView brightnessImage;
    public SeekBar brightnessSeekBar;
    public TextView brightnessValue;

    /**
     * These are device-unit values that save reads when the matching marker is selected. 1000 is
     * the low end of the color temperature range. Brightness starts at 1, which matches the floor
     * the brightness slider enforces.
     */
    public int colorTemperature = 1000;
    public int brightness = 1;

    /**
     * save mutates this bean in place, and the listener receives the same instance.
     */
    public final SelectElectricBean electricBean;
    public SelectCommandListener commandListener;

    public SelectDualToneLightProGroupCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_dual_tone_light_adapter_command;
    }

    @Override
    public int getPopupHeight() {
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initView() {
        cancelButton = findViewById(R.id.tv_cancel);
        saveButton = findViewById(R.id.tv_save);
        TextView electricNameView = findViewById(R.id.tv_electric_name);

        electricOpenLayout = findViewById(R.id.layout_electric_open);
        electricOpenImage = findViewById(R.id.image_electric_open);
        electricCloseLayout = findViewById(R.id.layout_electric_close);
        electricCloseImage = findViewById(R.id.image_electric_close);


        colorTemperatureLayout = findViewById(R.id.layout_color_temperature);
        colorTemperatureImage = findViewById(R.id.image_color_temperature);
        colorTemperatureSeekBar = findViewById(R.id.seek_bar_color_temperature);
        colorTemperatureValue = findViewById(R.id.tv_color_temperature_value);

        brightnessLayout = findViewById(R.id.layout_brightness);
        brightnessImage = findViewById(R.id.image_brightness);
        brightnessSeekBar = findViewById(R.id.seek_bar_brightness);
        brightnessValue = findViewById(R.id.tv_brightness_value);

        electricNameView.setText(electricBean.getElectricName());

        // Only the two group switch names preselect a power choice; any other value leaves both
        // cleared.
        if (electricBean.getInterfaceSwitch().equals("setDTLGroupOn")) {
            electricOpenImage.setSelected(true);
        } else if (electricBean.getInterfaceSwitch().equals("setDTLGroupOff")) {
            electricCloseImage.setSelected(true);
        } else {
            electricOpenImage.setSelected(false);
            electricCloseImage.setSelected(false);
        }

        try {
            if (!TextUtils.isEmpty(electricBean.getJson())) {
                JSONObject jsonObject = new JSONObject(electricBean.getJson());

                // -1 marks a key that is absent from the stored JSON.
                colorTemperature = jsonObject.optInt("setDTLGroupCT", -1);
                brightness = jsonObject.optInt("setDTLGroupBrt", -1);

                if (colorTemperature != -1) {
                    colorTemperatureImage.setSelected(true);
                    //色温范围1000-6500
                    int value = (int) ((colorTemperature - 1000) / 5500.0 * 100);
                    colorTemperatureSeekBar.setProgress(value);
                    colorTemperatureValue.setText(String.format(Locale.getDefault(), "%d%%", value));
                } else {
                    colorTemperatureImage.setSelected(false);
                    // Resets the -1 sentinel so that enabling color temperature later saves 1000
                    // rather than -1.
                    colorTemperature = 1000;
                }

                if (brightness != -1) {
                    brightnessImage.setSelected(true);
                    //亮度范围0-255
                    int value = (int) (brightness / 255.0 * 100);
                    brightnessSeekBar.setProgress(value);
                    brightnessValue.setText(String.format(Locale.getDefault(), "%d%%", value));
                } else {
                    brightnessImage.setSelected(false);
                    // Resets the sentinel for the same reason as color temperature, using the
                    // minimum brightness of 1.
                    brightness = 1;
                }

            } else {
                // With no stored JSON, neither attribute is marked and both fields keep their
                // defaults.
                colorTemperatureImage.setSelected(false);
                brightnessImage.setSelected(false);
            }

        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, so on malformed JSON no attribute
            // marker is set and the fields keep their defaults.
            e.printStackTrace();
        }

    }

    private void initListener() {
        cancelButton.setOnClickListener(view -> dismiss());

        saveButton.setOnClickListener(view -> save());


        // Selecting open clears close. Deselecting open leaves close as it was, so both can end up
        // unselected.
        electricOpenLayout.setOnClickListener(view -> {
            if (electricOpenImage.isSelected()) {
                electricOpenImage.setSelected(false);
            } else {
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }
        });

        // Choosing close also clears both attribute markers. Every attribute handler below selects
        // open and clears close. Together these keep attributes tied to the on command after any
        // user action.
        electricCloseLayout.setOnClickListener(view -> {
            if (electricCloseImage.isSelected()) {
                electricCloseImage.setSelected(false);
            } else {
                electricCloseImage.setSelected(true);
                electricOpenImage.setSelected(false);
                colorTemperatureImage.setSelected(false);
                brightnessImage.setSelected(false);
            }
        });

        // Marking color temperature implies the on command.
        colorTemperatureLayout.setOnClickListener(view -> {
            if (colorTemperatureImage.isSelected()) {
                colorTemperatureImage.setSelected(false);
            } else {
                colorTemperatureImage.setSelected(true);
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }
        });

        colorTemperatureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the slider percentage, not the stored device value.
                colorTemperatureValue.setText(String.format(Locale.getDefault(), "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the slider counts as choosing the attribute, so dragging alone is
                // enough to include it on save.
                colorTemperatureImage.setSelected(true);
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }

            // The device value is updated only when the user releases the slider. Integer math
            // maps progress 50 to 1000 + 275000 / 100 = 3750, and progress 100 to 6500.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //1000-6500
                colorTemperature = 1000 + seekBar.getProgress() * 5500 / 100;
            }
        });

        // Same rule as color temperature: marking brightness selects open and clears close.
        brightnessLayout.setOnClickListener(view -> {
            if (brightnessImage.isSelected()) {
                brightnessImage.setSelected(false);
            } else {
                brightnessImage.setSelected(true);
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }
        });

        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Like the color temperature label, this shows the slider percentage rather than
                // the 0-255 value.
                brightnessValue.setText(String.format(Locale.getDefault(), "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the brightness slider marks it and forces the on command.
                brightnessImage.setSelected(true);
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Integer math truncates the result. For example, progress 50 gives 12750 / 100 =
                // 127, and progress 0 gives 0.
                brightness = seekBar.getProgress() * 255 / 100;

                // Raises 0 to 1 so that a saved brightness is never 0.
                if (brightness == 0) {
                    brightness = 1;
                }
            }
        });


    }

    private void save() {
        try {
            // A power choice is required; attribute markers alone are rejected with a toast and
            // the sheet stays open.
            if (!electricOpenImage.isSelected() && !electricCloseImage.isSelected()) {
                Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
                return;
            }

            // Open is checked first, so it wins if both markers are somehow set.
            if (electricOpenImage.isSelected()) {
                electricBean.setInterfaceSwitch("setDTLGroupOn");
            } else if (electricCloseImage.isSelected()) {
                electricBean.setInterfaceSwitch("setDTLGroupOff");
            }

            // The JSON is built fresh, so keys from the old JSON whose markers are cleared are
            // dropped.
            JSONObject jsonObject = new JSONObject();

            if (colorTemperatureImage.isSelected()) {
                jsonObject.put("setDTLGroupCT", colorTemperature);
            }

            if (brightnessImage.isSelected()) {
                jsonObject.put("setDTLGroupBrt", brightness);
            }

            // With no attribute marked, an empty string is stored instead of "{}", which initView
            // then reads as having no attributes.
            if (colorTemperatureImage.isSelected() || brightnessImage.isSelected()) {
                electricBean.setJson(jsonObject.toString());
            } else {
                electricBean.setJson("");
            }

            // The bean has already been changed whether or not a listener is set. The sheet is
            // dismissed only after the whole save path completes.
            if (commandListener != null) {
                commandListener.select(electricBean);
            }
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setSelectCommandListener(SelectCommandListener commandListener) {
        this.commandListener = commandListener;
    }
}
