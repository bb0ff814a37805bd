/*
 * Opens the heat-mode wind picker for TestCustomLearnAirConditionerStep1Activity. It shows an
 * XPopup dialog built from the activity's heatWindList. On a result it stores the new list in
 * heatWindList and rewrites tvHeatModeWind in the space-separated form that refreshSummaryViews
 * also uses.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn;

import android.view.View;

import com.calletor.solaiot.dialog.wifi_controller.AirConditionerSelectWindDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class HeatModeWindListener implements View.OnClickListener {

    private final TestCustomLearnAirConditionerStep1Activity activity;

    public HeatModeWindListener(TestCustomLearnAirConditionerStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AirConditionerSelectWindDialog dialog = new AirConditionerSelectWindDialog(activity, activity.heatWindList);

        dialog.setSelectWindListener(new AirConditionerSelectWindDialog.SelectWindListener() {
            @Override
            public void selectWindResult(ArrayList<String> list) {

                // The whole field is swapped for the dialog's list, so this list is what the next
                // dialog and startStudy see.
                activity.heatWindList = list;

                // Appending a space after each entry turns "A" and "B" into "A B ". No entries
                // leave the label empty.
                StringBuilder windBuilder = new StringBuilder();

                for (String wind : activity.heatWindList) {

                    windBuilder.append(wind);

                    windBuilder.append(" ");

                }

                activity.binding.tvHeatModeWind.setText(windBuilder.toString());

            }
        });

        new XPopup.Builder(activity).asCustom(dialog).show();

    }

}
