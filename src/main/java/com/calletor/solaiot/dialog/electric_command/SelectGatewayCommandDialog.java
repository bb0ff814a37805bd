/*
 * Bottom-sheet popup that lets the user choose an on or off command for one appliance and writes
 * the choice back into the SelectElectricBean given to the constructor. onCreate binds the views,
 * shows the appliance name and preselects the image that matches the bean's current
 * interfaceSwitch value, then attaches the click handlers. The two option rows work as a toggle
 * pair in which at most one image is selected. Until confirm is tapped, that selected state is the
 * only record of the choice. save then copies it into the bean, passes the bean to the listener if
 * one is set and closes the popup.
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
 * 网关指令弹窗
 */
public class SelectGatewayCommandDialog extends BottomPopupView {
    /**
     * Held for the Toast and the string lookup in save.
     */
    public Context context;

    //电器名称Text
    public TextView electricNameText;
    //全开指令区域Layout
    public LinearLayout openLayout;
    //全关指令区域Layout
    public LinearLayout closeLayout;
    //取消Text
    public TextView cancelText;
    //确定Text
    public TextView saveText;

    //全开Image
    public ImageView openImage;
    //全关Image
    public ImageView closeImage;

    //选择指令Listener
    public SelectCommandListener listener;
    //已选择的指令
    public final SelectElectricBean electricBean;

    /**
     * The bean is stored as given, so save changes the caller's object in place, and that same
     * instance reaches the listener.
     */
    public SelectGatewayCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_gateway_command;
    }

    @Override
    public int getPopupHeight() {
        // A fixed height of 400 dp, converted to pixels for the screen density.
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        // Views can be found only after the base class has inflated the layout, so initView must
        // follow super.onCreate. initListener must follow initView because it attaches handlers to
        // the fields initView fills.
        super.onCreate();
        initView();
        initListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        cancelText = findViewById(R.id.tv_cancel);
        saveText = findViewById(R.id.tv_save);
        electricNameText = findViewById(R.id.tv_electric_name);
        openLayout = findViewById(R.id.layout_electric_open);
        openImage = findViewById(R.id.image_electric_open);
        closeLayout = findViewById(R.id.layout_electric_close);
        closeImage = findViewById(R.id.image_electric_close);

        electricNameText.setText(electricBean.getElectricName());

        // Any value other than the two known strings leaves both images unselected, so the user
        // has to pick one before save will accept it.
        if (electricBean.getInterfaceSwitch().equals("broadcastOn")) {
            openImage.setSelected(true);
        } else if (electricBean.getInterfaceSwitch().equals("broadcastOff")) {
            closeImage.setSelected(true);
        } else {
            openImage.setSelected(false);
            closeImage.setSelected(false);
        }
    }

    /**
     * 初始化所需要的事件监听
     */
    private void initListener() {
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // Tapping an already selected row clears it. Otherwise the row is selected and the other
        // one is cleared: with off selected, tapping on gives on selected and off cleared.
        openLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openImage.isSelected()) {
                    openImage.setSelected(false);
                } else {
                    openImage.setSelected(true);
                    closeImage.setSelected(false);
                }
            }
        });

        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeImage.isSelected()) {
                    closeImage.setSelected(false);
                } else {
                    closeImage.setSelected(true);
                    openImage.setSelected(false);
                }
            }
        });

    }

    /**
     * 保存已选择的指令
     */
    private void save() {
        // With nothing selected, the bean is left unchanged, the popup stays open and only a hint
        // is shown.
        if (!openImage.isSelected() && !closeImage.isSelected()) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            return;
        }

        if (openImage.isSelected()) {
            electricBean.setInterfaceSwitch("broadcastOn");
        } else if (closeImage.isSelected()) {
            electricBean.setInterfaceSwitch("broadcastOff");
        }

        // The bean has already been updated at this point, whether or not a listener is set.
        if (listener != null) {
            listener.select(electricBean);
        }

        dismiss();

    }

    /**
     * Must be set before confirm is tapped for the choice to be delivered.
     */
    public void setSelectCommandListener(SelectCommandListener listener) {
        this.listener = listener;
    }

}
