/*
 * Draws a chart of one day's readings for either temperature (tab type 0) or humidity (type 1).
 * getInstance packs the family, room and device beans and the type into arguments, which initData
 * reads back. loadData hands a FragmentHandler message to SendCmdToCloudUtil together with today's
 * date. The handler passes the message's obj text to parseResponse, which turns the data array
 * into x labels and numeric y values and feeds them to buildChartOptions. The resulting
 * area-spline chart gets a tooltip whose unit suffix depends on the type.
 */
package com.calletor.solaiot.module.homepage.electric.control.humiture_sensor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.FragmentHumitureSensorBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartModel;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AASeriesElement;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AATooltip;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 温湿度
 */

public class HumitureSensorFragment extends BaseFragment {
    /**
     * Same value as the activity's tag, but it is only ever seen by this fragment's own handler.
     */
    public static final int MESSAGE_WHAT_INFO = 0x11;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public int tabType;

    public FragmentHandler handler;

    public FragmentHumitureSensorBinding binding;

    /**
     * Arguments survive fragment re-creation, unlike constructor parameters; showTab builds a
     * fresh instance for each tab tap.
     */
    public static HumitureSensorFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, int type) {
        HumitureSensorFragment fragment = new HumitureSensorFragment();
        Bundle args = new Bundle();
        args.putParcelable("account_family_bean", accountFamilyBean);
        args.putParcelable("room_bean", roomBean);
        args.putParcelable("electric_bean", electricBean);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public static class FragmentHandler extends Handler {
        public final WeakReference<HumitureSensorFragment> fragmentWeakReference;

        public FragmentHandler(Looper mainLooper, HumitureSensorFragment fragment) {
            super(mainLooper);
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            HumitureSensorFragment fragment = fragmentWeakReference.get();
            // A fragment replaced by a later tab tap is no longer added, so a late reply for it is
            // dropped instead of drawing into a detached view.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            if (msg.what == MESSAGE_WHAT_INFO) {
                fragment.parseResponse(msg.obj.toString());
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = FragmentHumitureSensorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            // Without a type argument the fragment falls back to 0, the temperature chart.
            tabType = bundle.getInt("type", 0);
        }
    }

    @Override
    public void initView() {
        handler = new FragmentHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void initListener() {

    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void loadData() {
        Message msg = handler.obtainMessage();
        msg.what = MESSAGE_WHAT_INFO;
        // Today's date in yyyy-MM-dd form, so the request covers the current day only.
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        // The request carries the tab type, so the temperature and humidity tabs ask for different
        // series; the fixed 0 is passed through unchanged.
        SendCmdToCloudUtil.getInstance().getHTInfo(electricBean.getDevid(), msg, electricBean.getElectricId(), tabType, 0, date);
    }

    /**
     * Only status "1" with a data array draws the chart; any other status toasts msg, and an empty
     * array draws a chart with no points.
     */
    public final void parseResponse(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                if (jsonArray != null) {
                    String[] xArr = new String[jsonArray.length()];
                    Object[] yArr = new Object[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonRecordObject = jsonArray.optJSONObject(i);
                        xArr[i] = jsonRecordObject.optString("x");
                        // Each y is parsed as a Double. One non-numeric y throws a
                        // NumberFormatException, which is caught below, so nothing is drawn for
                        // that reply.
                        yArr[i] = Double.valueOf(jsonRecordObject.optString("y"));
                    }
                    AAOptions aaOptions = buildChartOptions(xArr, yArr);
                    // Replaces any chart drawn by an earlier reply.
                    binding.chartView.aa_drawChartWithChartOptions(aaOptions);
                }
            } else {
                showToastShort(msg);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The series name comes from the tab type, as does the tooltip. For a temperature point with x
     * "10:00" and y 23.5, the tooltip shows "10:00" over "23.5℃"; the humidity tab appends "%"
     * instead.
     */
    public final AAOptions buildChartOptions(String[] xArr, Object[] yArr) {
        String type;
        if (tabType == 0) {
            type = getString(R.string.temperature);
        } else {
            type = getString(R.string.humidity);
        }
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .categories(xArr)
                .dataLabelsEnabled(false)
                .yAxisGridLineWidth(1f)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name(type)
                                .color("#6cb5ff")//波浪线的颜色为浅天蓝色
                                .fillOpacity(0.2)
                                .data(yArr)
                });
        // The tooltip is set on the converted options, which is why the model is converted before
        // returning.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        if (tabType == 0) {
            // The formatter is JavaScript run by the chart view. It prints this.x in 13px white
            // text above this.y in 15px white text with the unit, on the same blue as the series
            // line.
            aaOptions.tooltip(new AATooltip().useHTML(true).formatter(("function () {\n" +
                    "        let wholeContentStr ='<span style=\\\"' + 'color:white; font-size:13px\\\"' + '>' + this.x + '</span><br/>';\n" +
                    "        let spanStyleStartStr ='<span style=\\\"' + 'color:white; font-size:15px\\\"' + '>' + this.y + '℃' + '</span><br/>';\n" +
                    "        return wholeContentStr += spanStyleStartStr;\n" +
                    "    }"))
                    .backgroundColor("#6cb5ff"));
        } else {
            aaOptions.tooltip(new AATooltip().useHTML(true).formatter(("function () {\n" +
                    "        let wholeContentStr ='<span style=\\\"' + 'color:white; font-size:13px\\\"' + '>' + this.x + '</span><br/>';\n" +
                    "        let spanStyleStartStr ='<span style=\\\"' + 'color:white; font-size:15px\\\"' + '>' + this.y + '%' +'</span><br/>';\n" +
                    "        return wholeContentStr += spanStyleStartStr;\n" +
                    "    }"))
                    .backgroundColor("#6cb5ff"));
        }
        return aaOptions;
    }
}
