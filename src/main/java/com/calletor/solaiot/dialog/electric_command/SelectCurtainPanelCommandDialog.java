/*
 * Shows a bottom popup where the user picks one of three curtain panel commands (open, stop or
 * close) and writes the choice into the appliance bean. The selected state of the three icons is
 * the only record of the choice. initView selects the icon matching the bean's stored command, and
 * the three click handlers keep at most one icon selected. save then maps the selected icon to
 * setOn, setOff or stopRun. With nothing selected, save shows a toast and keeps the popup open;
 * otherwise it passes the bean to the listener if one is set and dismisses.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择窗帘遥控面板命令弹窗
 * 1.设置开、关、停
 */
public class SelectCurtainPanelCommandDialog extends BottomPopupView {

    // region 数据

    public Context context;                        //上下文内容
    /**
     * Receives the edited bean on save. If it is never set, saving only changes the bean and
     * closes the popup.
     */
    public SelectCommandListener selectCommandListener;

    public TextView cancelButton;                  //取消按钮
    public TextView saveButton;                    //保存按钮
    public LinearLayout openLayout;                //开布局
    public ImageView openIcon;                     //开
    public LinearLayout stopLayout;                //停止布局
    public ImageView stopIcon;                     //停止
    public LinearLayout closeLayout;               //关布局
    public ImageView closeIcon;                    //关

    /**
     * The caller's own object: save writes the chosen command into this reference before notifying
     * the listener.
     */
    public SelectElectricBean electricBean;        //选择电器实体类

    // endregion

    //构造
    public SelectCurtainPanelCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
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
        // Inflates dialog_select_electric_fan_command, which must contain every view id looked up
        // in initView, or those lookups return null.
        return R.layout.dialog_select_electric_fan_command;
    }

    @Override
    public int getPopupHeight() {
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // initView must come first, since initListener attaches handlers to the views it finds.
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
        //=========================== 开 ===========================
        openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the selected option clears it, leaving no choice. Clicking an
                // unselected one selects it and clears the other two, so the icons behave like
                // radio buttons that can also be unset. The stop and close handlers below follow
                // the same rule.
                if (openIcon.isSelected()) {
                    openIcon.setSelected(false);
                } else {
                    openIcon.setSelected(true);
                    stopIcon.setSelected(false);
                    closeIcon.setSelected(false);
                }

            }
        });
        //=========================== 停 ===========================
        stopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stopIcon.isSelected()) {
                    stopIcon.setSelected(false);
                } else {
                    openIcon.setSelected(false);
                    stopIcon.setSelected(true);
                    closeIcon.setSelected(false);
                }

            }
        });
        //=========================== 关 ===========================
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeIcon.isSelected()) {
                    closeIcon.setSelected(false);
                } else {
                    openIcon.setSelected(false);
                    stopIcon.setSelected(false);
                    closeIcon.setSelected(true);
                }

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
        TextView electricNameView = findViewById(R.id.tv_electric_name);
        //=========================== 开 ===========================
        openLayout = findViewById(R.id.layout_electric_open);
        openIcon = findViewById(R.id.image_electric_open);
        //=========================== 停止 ===========================
        stopLayout = findViewById(R.id.layout_electric_stop);
        stopIcon = findViewById(R.id.image_electric_stop);
        //=========================== 关 ===========================
        closeLayout = findViewById(R.id.layout_electric_close);
        closeIcon = findViewById(R.id.image_electric_close);

        // 电器名称
        electricNameView.setText(electricBean.getElectricName());

        //获取选择命令
        if (electricBean.getInterfaceSwitch().equals("setOn")) {
            openIcon.setSelected(true);           //开
        } else if (electricBean.getInterfaceSwitch().equals("stopRun")) {
            stopIcon.setSelected(true);           //停止
        } else if (electricBean.getInterfaceSwitch().equals("setOff")) {
            closeIcon.setSelected(true);          //关闭
        } else {
            // For any other stored command, open and close are cleared; nothing here selects stop.
            openIcon.setSelected(false);
            closeIcon.setSelected(false);
        }


    }

    //endregion

    //region 功能方法

    //保存
    private void save() {

        // With no icon selected, a toast asks for at least one command and the bean is left
        // unchanged.
        if (!openIcon.isSelected() && !closeIcon.isSelected() && !stopIcon.isSelected()) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            return;
        }
        //控制命令
        if (openIcon.isSelected()) {
            electricBean.setInterfaceSwitch("setOn");
        } else if (closeIcon.isSelected()) {
            electricBean.setInterfaceSwitch("setOff");
        } else if (stopIcon.isSelected()) {
            electricBean.setInterfaceSwitch("stopRun");
        }

        // The listener is optional; without it the choice only lives in the bean.
        if (selectCommandListener != null)
            selectCommandListener.select(electricBean);

        // Only reached past the empty-selection guard, so an empty choice never closes the popup.
        dismiss();
    }

    //endregion

}
