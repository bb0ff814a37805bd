/*
 * Shows a bottom popup where the user picks a curtain position percentage for one appliance, then
 * writes that choice back into the appliance's bean. On creation it binds the views and shows the
 * name. If the bean already holds a setPosition command with JSON, it restores the stored value
 * onto the seek bar and label. The seek bar listener keeps the progress field and label in step.
 * Saving sets the command to setPosition, stores {"value": progress} as the bean's JSON, passes
 * the bean to the listener if one is set, and closes the popup.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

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
 * 选择窗帘命令弹窗
 * 1.设置百分比
 */
public class SelectCurtainCommandDialog extends BottomPopupView {

    // region 数据

    public Context context;                        //上下文内容
    /**
     * Receives the edited bean on save. It may stay null, in which case saving only updates the
     * bean and closes.
     */
    public SelectCommandListener selectCommandListener;

    public TextView cancelButton;                  //取消按钮
    public TextView saveButton;                    //保存按钮
    public TextView electricNameView;              //电器名称
    public SeekBar seekBar;                        //调节百分比
    public TextView progressText;                  //显示百分比
    /**
     * Holds the last seek bar value and is what save writes. If the bar is never moved and nothing
     * is restored, 0 is saved.
     */
    public int progress = 0;                       //调节的百分比（默认不调节）

    /**
     * The caller's own object: save calls setters on this reference, so its command and JSON
     * change before the listener runs.
     */
    public SelectElectricBean electricBean;        //选择电器实体类

    // endregion

    //构造
    public SelectCurtainCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    //设置选择命令监听
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }

    //region 核心方法

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_curtain_command;
    }

    @Override
    public int getPopupHeight() {
        // Fixed height of 400 dp, converted to pixels for the current screen density.
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // initView must run before initListener, because the listeners are attached to the fields
        // that initView looks up.
        initView();                 //初始化视图
        initListener();             //初始化监听
    }

    //endregion

    //region 初始化

    //初始化监听
    private void initListener() {
        //=========================== 取消按钮  ===========================
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //=========================== 保存按钮  ===========================
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                save();
            }
        });
        //=========================== 调节百分比 ===========================
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs only for changes after initListener; the restore in initView happens
                // earlier and does not reach this callback.
                progress = i;
                // Formats with the device locale, so 35 shows as "35%". The doubled percent sign
                // is the literal %.
                progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    //初始化视图
    private void initView() {
        //=========================== 取消按钮  ===========================
        cancelButton = findViewById(R.id.tv_cancel);
        //=========================== 保存按钮  ===========================
        saveButton = findViewById(R.id.tv_save);
        //=========================== 电器名称 ===========================
        electricNameView = findViewById(R.id.tv_electric_name);
        //=========================== 百分比 ===========================
        seekBar = findViewById(R.id.seek_bar);
        progressText = findViewById(R.id.tv_progress);


        // 电器名称
        electricNameView.setText(electricBean.getElectricName());

        //获取选择命令回显
        try {
            // Only a setPosition command is restored; any other command leaves the bar untouched.
            // getInterfaceSwitch must not be null, since equals is called on it.
            if (electricBean.getInterfaceSwitch().equals("setPosition")) {
                if (!TextUtils.isEmpty(electricBean.getJson())) {
                    JSONObject jsonObject = new JSONObject(electricBean.getJson());
                    // optInt falls back to 0 when "value" is absent or not numeric, so a stored {}
                    // shows 0%.
                    progress = jsonObject.optInt("value");
                    seekBar.setProgress(progress);
                    // Set by hand because the seek bar listener is not attached yet at this point.
                    progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
                }
            }
        } catch (JSONException e) {
            // Malformed stored JSON is only logged; progress then stays 0.
            e.printStackTrace();
        }


    }

    //endregion

    //region 功能方法

    //保存
    private void save() {

        try {
            //控制命令
            electricBean.setInterfaceSwitch("setPosition");
            JSONObject jsonObject = new JSONObject();
            // With the bar at 35, the bean's JSON becomes {"value":35}, the same shape initView
            // reads back.
            jsonObject.put("value", progress);
            electricBean.setJson(jsonObject.toString());

            if (selectCommandListener != null)
                selectCommandListener.select(electricBean);

            // Reached only when building the JSON succeeded. On a JSONException the popup stays
            // open and the listener is not called.
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //endregion

}
