/*
 * Shows a bottom popup where the user picks how a timed air-conditioner action repeats: only once,
 * every day, or a set of weekdays. The choice is returned as a mode code plus a JSON string. The
 * constructor takes the current mode and JSON, and onCreate binds the views, wires the row taps
 * and then marks the saved choice. Selection lives only in each row image's selected flag, and the
 * tap handlers keep "once", "every day" and individual weekdays from being selected together. Save
 * reads those flags, rebuilds mode and repeatJson, reports them to the listener if one is set, and
 * closes the popup.
 */
package com.calletor.solaiot.dialog.electric_command.air_condition_controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.calletor.solaiot.R;
import com.lxj.xpopup.core.BottomPopupView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionControllerTimingLoopDialog extends BottomPopupView {

    private TextView cancelText;
    private TextView saveText;

    private RelativeLayout onlyOnceLayout;
    private ImageView onlyOnceImage;
    private RelativeLayout everyDayLayout;
    private ImageView everyDayImage;
    private RelativeLayout mondayLayout;
    private ImageView mondayImage;
    private RelativeLayout tuesdayLayout;
    private ImageView tuesdayImage;
    private RelativeLayout wednesdayLayout;
    private ImageView wednesdayImage;
    private RelativeLayout thursdayLayout;
    private ImageView thursdayImage;
    private RelativeLayout fridayLayout;
    private ImageView fridayImage;
    private RelativeLayout saturdayLayout;
    private ImageView saturdayImage;
    private RelativeLayout sundayLayout;
    private ImageView sundayImage;

    /**
     * Kept so save can read the localized toast text.
     */
    private Context context;
    /**
     * Codes as used in this class: 1 means every day, 2 means only once and 3 means specific
     * weekdays; any other value starts the popup with nothing selected.
     */
    private int mode;
    /**
     * For mode 3, a JSON array of objects that each hold a "week" number from 1 (Monday) to 7
     * (Sunday); save sets it to an empty string for modes 1 and 2.
     */
    private String repeatJson;

    /**
     * Optional; when it is null, save still closes the popup but reports nothing.
     */
    private OnSelect listener;

    public AirConditionControllerTimingLoopDialog(@NonNull Context context, int mode, String repeatJson) {
        super(context);
        this.context = context;
        this.mode = mode;
        this.repeatJson = repeatJson;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_air_condition_controller_timing_loop;
    }

    @Override
    protected void onCreate() {
        // The order matters: views must be looked up before the listeners or the saved selection
        // touch them.
        super.onCreate();
        initView();
        initListener();

        // Runs after the listeners are wired but sets the flags directly, so none of the
        // exclusivity rules in the tap handlers apply while restoring.
        applySavedSelection();
    }

    private void initView () {
        cancelText = findViewById(R.id.tv_cancel);
        saveText = findViewById(R.id.tv_save);

        onlyOnceLayout = findViewById(R.id.layout_only_once);
        onlyOnceImage = findViewById(R.id.image_only_once);
        everyDayLayout = findViewById(R.id.layout_every_day);
        everyDayImage = findViewById(R.id.image_every_day);
        mondayLayout = findViewById(R.id.layout_monday);
        mondayImage = findViewById(R.id.image_monday);
        tuesdayLayout = findViewById(R.id.layout_tuesday);
        tuesdayImage = findViewById(R.id.image_tuesday);
        wednesdayLayout = findViewById(R.id.layout_wednesday);
        wednesdayImage = findViewById(R.id.image_wednesday);
        thursdayLayout = findViewById(R.id.layout_thursday);
        thursdayImage = findViewById(R.id.image_thursday);
        fridayLayout = findViewById(R.id.layout_friday);
        fridayImage = findViewById(R.id.image_friday);
        saturdayLayout = findViewById(R.id.layout_saturday);
        saturdayImage = findViewById(R.id.image_saturday);
        sundayLayout = findViewById(R.id.layout_sunday);
        sundayImage = findViewById(R.id.image_sunday);
    }

    private void initListener(){
        cancelText.setOnClickListener(view -> dismiss());
        saveText.setOnClickListener(view -> save());
        // Toggles "once" and clears every other option, so tapping it a second time leaves nothing
        // selected at all.
        onlyOnceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onlyOnceImage.setSelected(!onlyOnceImage.isSelected());
                everyDayImage.setSelected(false);
                mondayImage.setSelected(false);
                tuesdayImage.setSelected(false);
                wednesdayImage.setSelected(false);
                thursdayImage.setSelected(false);
                fridayImage.setSelected(false);
                saturdayImage.setSelected(false);
                sundayImage.setSelected(false);
            }
        });
        // Works like the "once" row: it toggles "every day" and clears "once" and all seven
        // weekdays.
        everyDayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onlyOnceImage.setSelected(false);
                everyDayImage.setSelected(!everyDayImage.isSelected());
                mondayImage.setSelected(false);
                tuesdayImage.setSelected(false);
                wednesdayImage.setSelected(false);
                thursdayImage.setSelected(false);
                fridayImage.setSelected(false);
                saturdayImage.setSelected(false);
                sundayImage.setSelected(false);
            }
        });
        // Each weekday row flips only its own flag, then leaves updateSelection to resolve
        // conflicts with "once" and "every day".
        mondayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mondayImage.setSelected(!mondayImage.isSelected());

                updateSelection();
            }
        });
        tuesdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tuesdayImage.setSelected(!tuesdayImage.isSelected());

                updateSelection();
            }
        });
        wednesdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                wednesdayImage.setSelected(!wednesdayImage.isSelected());

                updateSelection();
            }
        });
        thursdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                thursdayImage.setSelected(!thursdayImage.isSelected());

                updateSelection();
            }
        });
        fridayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fridayImage.setSelected(!fridayImage.isSelected());

                updateSelection();
            }
        });
        saturdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                saturdayImage.setSelected(!saturdayImage.isSelected());

                updateSelection();
            }
        });
        sundayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sundayImage.setSelected(!sundayImage.isSelected());

                updateSelection();
            }
        });
    }

    /**
     * Any weekday tap clears "once". If all seven days end up selected, they collapse into "every
     * day": with Monday to Saturday on, tapping Sunday turns "every day" on and clears the seven
     * day flags. Otherwise "every day" is cleared, so tapping Monday while "every day" was on
     * leaves only Monday selected.
     */
    private void updateSelection(){
        onlyOnceImage.setSelected(false);
        if ((mondayImage.isSelected() && tuesdayImage.isSelected() && tuesdayImage.isSelected() &&
                wednesdayImage.isSelected() && thursdayImage.isSelected() && fridayImage.isSelected() &&
                saturdayImage.isSelected() && sundayImage.isSelected())) {
            everyDayImage.setSelected(true);
            mondayImage.setSelected(false);
            tuesdayImage.setSelected(false);
            wednesdayImage.setSelected(false);
            thursdayImage.setSelected(false);
            fridayImage.setSelected(false);
            saturdayImage.setSelected(false);
            sundayImage.setSelected(false);
        } else {
            everyDayImage.setSelected(false);
        }
    }

    /**
     * Turns the constructor's mode and JSON back into selected flags; it runs once, from onCreate.
     */
    private void applySavedSelection(){
        try {
            if (mode == 2) {
                onlyOnceImage.setSelected(true);
            } else if (mode == 1) {
                everyDayImage.setSelected(true);
            } else if (mode == 3) {
                // A malformed string throws here, before any day is marked, and the catch below
                // only logs it.
                JSONArray jsonArray = new JSONArray(repeatJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // optInt returns 0 when "week" is missing or not a number, which matches no
                    // case, so that entry is skipped; a repeated day just sets the same flag
                    // again.
                    switch (jsonObject.optInt("week")) {
                        case 1:
                            mondayImage.setSelected(true);
                            break;
                        case 2:
                            tuesdayImage.setSelected(true);
                            break;
                        case 3:
                            wednesdayImage.setSelected(true);
                            break;
                        case 4:
                            thursdayImage.setSelected(true);
                            break;
                        case 5:
                            fridayImage.setSelected(true);
                            break;
                        case 6:
                            saturdayImage.setSelected(true);
                            break;
                        case 7:
                            sundayImage.setSelected(true);
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void save () {
        // With nothing selected, a toast is shown and the popup stays open; mode and repeatJson
        // keep their earlier values.
        if (!mondayImage.isSelected() && !tuesdayImage.isSelected() && !wednesdayImage.isSelected() && !thursdayImage.isSelected() && !fridayImage.isSelected() && !saturdayImage.isSelected() && !sundayImage.isSelected() && !onlyOnceImage.isSelected() && !everyDayImage.isSelected()) {
            ToastUtils.showShort(context.getString(R.string.please_select_a_time_period));

        }else {
            // The checks run in the order once, every day, weekdays; because the tap handlers keep
            // these apart, only the branch for the actual choice matters.
            if (onlyOnceImage.isSelected()) {
                mode = 2;
                repeatJson = "";
            } else if (everyDayImage.isSelected()) {
                mode = 1;
                repeatJson = "";
            } else {
                try {
                    mode = 3;
                    // Days are added in Monday-to-Sunday order whatever order they were tapped in.
                    // For example, selecting Wednesday and then Monday gives
                    // [{"week":1},{"week":3}].
                    JSONArray jsonArray = new JSONArray();
                    if (mondayImage.isSelected()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("week", 1);
                        jsonArray.put(jsonObject);
                    }
                    if (tuesdayImage.isSelected()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("week", 2);
                        jsonArray.put(jsonObject);
                    }
                    if (wednesdayImage.isSelected()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("week", 3);
                        jsonArray.put(jsonObject);
                    }
                    if (thursdayImage.isSelected()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("week", 4);
                        jsonArray.put(jsonObject);
                    }
                    if (fridayImage.isSelected()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("week", 5);
                        jsonArray.put(jsonObject);
                    }
                    if (saturdayImage.isSelected()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("week", 6);
                        jsonArray.put(jsonObject);
                    }
                    if (sundayImage.isSelected()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("week", 7);
                        jsonArray.put(jsonObject);
                    }
                    repeatJson = jsonArray.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The fields are updated before the callback, so the popup's own state matches what
            // the listener receives.
            if (listener != null) {
                listener.select(mode, repeatJson);
            }
            // Only reached when something was selected; the empty case above never closes the
            // popup.
            dismiss();
        }
    }

    /**
     * Must be called before the user taps save to receive the result; a later call replaces the
     * earlier listener.
     */
    public void setOnSelect(OnSelect listener){
        this.listener = listener;
    }

    /**
     * Receives the mode code and the repeat JSON, which is an empty string for modes 1 and 2 and a
     * weekday array for mode 3.
     */
    public interface OnSelect {

        void select(int mode, String timinType);
    }
}
