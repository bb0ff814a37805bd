/*
 * Shows a 400dp bottom popup for choosing a curtain command: open, stop, close, or a target
 * position from the seek bar. The command field holds the single pending choice. The three buttons
 * exclude each other, and deselecting one or touching the seek bar falls back to "setPosition".
 * initView restores the saved command and position from the bean before the listeners exist. save
 * writes the pending choice back into the bean, adding a JSON value only for positions, then
 * passes the bean to the listener and dismisses.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 设置二代窗帘类命令
 */
public class SelectCurtain2CommandDialog extends BottomPopupView {
    public Context context;
    public SelectCommandListener listener;

    public TextView cancelView;
    public TextView saveView;
    public LinearLayout openLayout;
    public ImageView openImage;
    public LinearLayout stopLayout;
    public ImageView stopImage;
    public LinearLayout closeLayout;
    public ImageView closeImage;
    public SeekBar seekBar;
    public TextView progressText;
    public SelectElectricBean electricBean;

    /**
     * Position percentage sent with "setPosition"; it stays 0 unless restored from the bean or
     * moved on the seek bar.
     */
    public int progress = 0;               //进度
    /**
     * Pending command, one of "setPosition", "setOn", "setOff" or "stopRun"; the bean is only
     * changed when save copies it in.
     */
    public String command = "setPosition"; //窗帘类命令

    public SelectCurtain2CommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_curtain_2_command;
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
        cancelView = findViewById(R.id.tv_cancel);           //取消按钮
        saveView = findViewById(R.id.tv_save);               //保存按钮
        TextView electricName1View = findViewById(R.id.tv_electric_name_1); //电器名称1
        TextView electricName2View = findViewById(R.id.tv_electric_name_2); //电器名称2
        openLayout = findViewById(R.id.layout_electric_open);                //开布局
        openImage = findViewById(R.id.image_electric_open);                  //开
        stopLayout = findViewById(R.id.layout_electric_stop);                //停布局
        stopImage = findViewById(R.id.image_electric_stop);                  //停
        closeLayout = findViewById(R.id.layout_electric_close);              //关布局
        closeImage = findViewById(R.id.image_electric_close);                //关
        seekBar = findViewById(R.id.seek_bar);               //指示进度条
        progressText = findViewById(R.id.tv_progress);       //指示进度

        electricName1View.setText(electricBean.getElectricName());
        // Both name labels show the same appliance name.
        electricName2View.setText(electricBean.getElectricName());

        try {
            // Position is restored only when the saved command is "setPosition" and the JSON is
            // non-empty; e.g. {"value":45} sets the bar to 45 and shows "45%". The seek bar
            // listener isn't attached yet, so progress and its label are set here by hand. A
            // missing value gives 0, and invalid JSON jumps to the catch with progress left at 0.
            if (electricBean.getInterfaceSwitch().equals("setPosition") && !TextUtils.isEmpty(electricBean.getJson())) {
                JSONObject object = new JSONObject(electricBean.getJson());
                progress = object.optInt("value");
                seekBar.setProgress(progress);
                progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
            }
            // Preselects the button that matches the saved command and makes it pending; otherwise
            // command keeps its default "setPosition".
            if (electricBean.getInterfaceSwitch().equals("setOn")) {
                openImage.setSelected(true);
                command = "setOn";
            } else if (electricBean.getInterfaceSwitch().equals("setOff")) {
                closeImage.setSelected(true);
                command = "setOff";
            } else if (electricBean.getInterfaceSwitch().equals("stopRun")) {
                stopImage.setSelected(true);
                command = "stopRun";
            } else {
                openImage.setSelected(false);
                closeImage.setSelected(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        //取消按钮点击监听
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the bean unchanged, since choices live only in command and
                // progress until save.
                dismiss();
            }
        });

        //保存按钮点击监听
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        //开按钮点击监听
        openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button toggles: deselecting it falls back to "setPosition" with the current
                // progress, and selecting it deselects the other two.
                if (openImage.isSelected()) {
                    openImage.setSelected(false);
                    command = "setPosition";
                } else {
                    openImage.setSelected(true);
                    stopImage.setSelected(false);
                    closeImage.setSelected(false);
                    command = "setOn";
                }
            }
        });

        //停按钮点击监听
        stopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stopImage.isSelected()) {
                    stopImage.setSelected(false);
                    command = "setPosition";
                } else {
                    openImage.setSelected(false);
                    stopImage.setSelected(true);
                    closeImage.setSelected(false);
                    command = "stopRun";
                }
            }
        });

        //关按钮点击监听
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeImage.isSelected()) {
                    closeImage.setSelected(false);
                    command = "setPosition";
                } else {
                    openImage.setSelected(false);
                    stopImage.setSelected(false);
                    closeImage.setSelected(true);
                    command = "setOff";
                }
            }
        });

        //进度条改变监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i;
                progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                openImage.setSelected(false);
                stopImage.setSelected(false);
                closeImage.setSelected(false);

                command = "setPosition";
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void save() {
        try {
            // Only "setPosition" writes JSON, e.g. progress 30 stores {"value":30}; the other
            // commands leave the bean's existing JSON untouched.
            if (command.equals("setPosition")) {
                electricBean.setInterfaceSwitch("setPosition");
                JSONObject object = new JSONObject();
                object.put("value", progress);
                electricBean.setJson(object.toString());
            } else if (command.equals("setOn")) {
                electricBean.setInterfaceSwitch("setOn");
            } else if (command.equals("setOff")) {
                electricBean.setInterfaceSwitch("setOff");
            } else if (command.equals("stopRun")) {
                electricBean.setInterfaceSwitch("stopRun");
            }

            // The listener gets the edited bean; dismiss runs only if no JSONException was thrown.
            if (listener != null) {
                listener.select(electricBean);
            }
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setSelectCommandListener(SelectCommandListener listener) {
        this.listener = listener;
    }
}
