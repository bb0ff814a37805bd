/*
 * Opens the auto-mode wind picker for TestCustomLearnAirConditionerStep1Activity. The XPopup
 * dialog receives the activity's autoWindList. When the dialog reports a result, the listener
 * stores the new list on the activity and rewrites the tvAutoModeWind text.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn;

import android.view.View;

import com.calletor.solaiot.dialog.wifi_controller.AirConditionerSelectWindDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class AutoModeWindListener implements View.OnClickListener {

    private final TestCustomLearnAirConditionerStep1Activity activity;

    public AutoModeWindListener(TestCustomLearnAirConditionerStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AirConditionerSelectWindDialog dialog = new AirConditionerSelectWindDialog(activity, activity.autoWindList);

        dialog.setSelectWindListener(new AirConditionerSelectWindDialog.SelectWindListener() {
            @Override
            public void selectWindResult(ArrayList<String> list) {

                // The returned list replaces the field outright, so startStudy later sends exactly
                // this list as autoWindList.
                activity.autoWindList = list;

                // Each entry is followed by one space, so a list of "A" and "B" shows as "A B "
                // with a trailing space, and an empty list shows empty text.
                StringBuilder windBuilder = new StringBuilder();

                for (String wind : activity.autoWindList) {

                    windBuilder.append(wind);

                    windBuilder.append(" ");

                }

                activity.binding.tvAutoModeWind.setText(windBuilder.toString());

            }
        });

        new XPopup.Builder(activity).asCustom(dialog).show();

    }

}
