/*
 * Binds one learned air-conditioner code per row. The wind volume and temperature are parsed out
 * of the key name, and the test and delete actions are coloured by whether a code is stored and by
 * the delete flag.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import android.text.TextUtils;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomLearnAirConditionerAdapter extends BaseQuickAdapter<InfraredCodeBean, BaseViewHolder> {

    public CustomLearnAirConditionerAdapter(int layoutResId, @Nullable List<InfraredCodeBean> data) {
        super(layoutResId, data);
        // These ids are registered as child-click views, so a child-click listener set on this
        // adapter receives taps on the learn, test and delete views of any row.
        addChildClickViewIds(R.id.tv_learn, R.id.tv_test, R.id.tv_delete);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, InfraredCodeBean infraredCodeBean) {
        // Key name holds the wind volume and temperature as its second and third "_" parts
        String keyName = infraredCodeBean.getKeyName();
        // A key name such as "ac_High_26" gives wind "High" and temperature "26"; fewer than three
        // parts throws ArrayIndexOutOfBoundsException, and a null key name throws
        // NullPointerException.
        String[] split = keyName.split("_");
        String windName = split[1];
        String tempValue = split[2];
        baseViewHolder.setText(R.id.tv_wind, getContext().getString(R.string.air_volume_) + windName);
        // A temperature part of "0" shows no temperature text.
        if (!"0".equals(tempValue)) {
            baseViewHolder.setText(R.id.tv_temp, tempValue + "℃");
        } else {
            baseViewHolder.setText(R.id.tv_temp, "");
        }
        // A null or empty code greys the test action; any stored code shows it in blue.
        if (TextUtils.isEmpty(infraredCodeBean.getCode())) {
            baseViewHolder.setTextColorRes(R.id.tv_test, R.color.color_999999);
        } else {
            baseViewHolder.setTextColorRes(R.id.tv_test, R.color.color_0B84FF);
        }
        // Both branches set the label and the colour, so a recycled row never keeps the other
        // state's text.
        if (infraredCodeBean.isDelete()) {
            baseViewHolder.setText(R.id.tv_delete, getContext().getString(R.string.delete_code));
            baseViewHolder.setTextColorRes(R.id.tv_delete, R.color.color_999999);
        } else {
            baseViewHolder.setText(R.id.tv_delete, getContext().getString(R.string.delete));
            baseViewHolder.setTextColorRes(R.id.tv_delete, R.color.color_0B84FF);
        }
    }

}
