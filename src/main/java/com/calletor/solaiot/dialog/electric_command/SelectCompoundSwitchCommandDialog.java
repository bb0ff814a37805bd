/*
 * Shows a 400dp bottom popup for choosing a compound switch command: one on/off command for the
 * main appliance, or separate on/off commands for its sub-appliances. Choosing one side clears the
 * other. onCreate finds the views, attaches the click handlers and then loads the state from the
 * bean, so the handlers rely on loadData having built subBeans before any tap. Every tap writes
 * straight into the passed bean and its sub-beans. save checks that at least one command exists,
 * sets the bind flags, hands the bean to the listener and dismisses.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.SelectCompoundSwitchElectricSubAdapter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择复合开关命令dialog
 */
public class SelectCompoundSwitchCommandDialog extends BottomPopupView {
    public Context context;
    /**
     * Optional: save calls it only when it has been set through setSelectCommandListener.
     */
    public SelectCommandListener listener;

    public TextView cancelView;           //取消按钮
    public TextView saveView;             //保存按钮
    public LinearLayout openAllLayout;    //开按钮布局
    public ImageView openAllImage;        //开按钮
    public LinearLayout closeAllLayout;   //关按钮布局
    public ImageView closeAllImage;       //关按钮
    public RecyclerView recyclerView;
    /**
     * Edited in place: its interfaceSwitch holds "cosSetOn", "cosSetOff" or "" for no main
     * command, and every equals call on it expects it to be non-null.
     */
    public SelectElectricBean electricBean;
    public SelectCompoundSwitchElectricSubAdapter subAdapter;
    /**
     * Only the sub-beans whose compFlag is 1, in list order; adapter positions index into this
     * list, so it must stay in step with the adapter's data.
     */
    public List<SelectElectricSubBean> subBeans;

    public SelectCompoundSwitchCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_compound_switch_command;
    }

    @Override
    public int getPopupHeight() {
        // Fixed height of 400dp, converted to pixels for the current screen density.
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Order matters: the views must be found before listeners are attached to them, and
        // loadData needs the adapter created in initView.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        saveView = findViewById(R.id.tv_save);
        openAllLayout = findViewById(R.id.layout_electric_all_open);
        openAllImage = findViewById(R.id.image_electric_all_open);
        closeAllLayout = findViewById(R.id.layout_electric_all_close);
        closeAllImage = findViewById(R.id.image_electric_all_close);
        recyclerView = findViewById(R.id.recycler_view_select_compound_switch_electric_sub);

        TextView electricNameView = findViewById(R.id.tv_electric_name);
        electricNameView.setText(electricBean.getElectricName());

        subAdapter = new SelectCompoundSwitchElectricSubAdapter(R.layout.adapter_select_compound_switch_electric_sub);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(subAdapter);
    }

    private void initListener() {
        //取消按钮
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing undoes nothing: taps have already written their commands into the
                // beans.
                dismiss();
            }
        });

        //保存按钮
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        //子电器命令控制
        subAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter was filled from subBeans, so the same position picks the bean of the
                // tapped row.
                SelectElectricSubBean subBean = subBeans.get(position);
                int id = view.getId();
                // Open and close on a row toggle as a pair: tapping the active one clears the row
                // to "", and tapping the other replaces it, e.g. a row on "cosSetOff" becomes
                // "cosSetOn" when open is tapped.
                if(id == R.id.layout_electric_sub_open) {
                    if(subBean.getInterfaceSwitch().equals("cosSetOn")) {
                        subBean.setInterfaceSwitch("");
                    } else {
                        subBean.setInterfaceSwitch("cosSetOn");

                        // Giving any row a command cancels the main command and unticks both main
                        // buttons; clearing a row leaves the main command as it is.
                        electricBean.setInterfaceSwitch("");
                        openAllImage.setImageResource(R.drawable.icon_no_check_circle);
                        closeAllImage.setImageResource(R.drawable.icon_no_check_circle);
                    }
                } else if(id == R.id.layout_electric_sub_close) {
                    if(subBean.getInterfaceSwitch().equals("cosSetOff")) {
                        subBean.setInterfaceSwitch("");
                    } else {
                        subBean.setInterfaceSwitch("cosSetOff");

                        electricBean.setInterfaceSwitch("");
                        openAllImage.setImageResource(R.drawable.icon_no_check_circle);
                        closeAllImage.setImageResource(R.drawable.icon_no_check_circle);
                    }
                }
                // Re-binds only this row so it reflects the new value.
                subAdapter.notifyItemChanged(position);
            }
        });

        //主电器开按钮
        openAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between "cosSetOn" and ""; from "cosSetOff" it goes straight to
                // "cosSetOn".
                if(electricBean.getInterfaceSwitch().equals("cosSetOn")) {
                    electricBean.setInterfaceSwitch("");
                } else {
                    electricBean.setInterfaceSwitch("cosSetOn");
                }
                // The ticks follow the new value, and a main command wipes every row command so
                // that only the main one remains.
                if(electricBean.getInterfaceSwitch().equals("cosSetOn")) {
                    openAllImage.setImageResource(R.drawable.icon_check_circle);
                    closeAllImage.setImageResource(R.drawable.icon_no_check_circle);

                    //清空子电器命令
                    for(SelectElectricSubBean item : subBeans) {
                        item.setInterfaceSwitch("");
                    }
                    subAdapter.notifyDataSetChanged();
                } else if(electricBean.getInterfaceSwitch().equals("cosSetOff")) {
                    openAllImage.setImageResource(R.drawable.icon_no_check_circle);
                    closeAllImage.setImageResource(R.drawable.icon_check_circle);

                    //清空子电器命令
                    for(SelectElectricSubBean item : subBeans) {
                        item.setInterfaceSwitch("");
                    }
                    subAdapter.notifyDataSetChanged();
                } else {
                    openAllImage.setImageResource(R.drawable.icon_no_check_circle);
                    closeAllImage.setImageResource(R.drawable.icon_no_check_circle);
                }
            }
        });

        //主电器关按钮
        closeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the open handler: toggles between "cosSetOff" and "", and from
                // "cosSetOn" goes straight to "cosSetOff".
                if(electricBean.getInterfaceSwitch().equals("cosSetOff")) {
                    electricBean.setInterfaceSwitch("");
                } else {
                    electricBean.setInterfaceSwitch("cosSetOff");
                }
                if(electricBean.getInterfaceSwitch().equals("cosSetOn")) {
                    openAllImage.setImageResource(R.drawable.icon_check_circle);
                    closeAllImage.setImageResource(R.drawable.icon_no_check_circle);

                    //清空子电器命令
                    for(SelectElectricSubBean item : subBeans) {
                        item.setInterfaceSwitch("");
                    }
                    subAdapter.notifyDataSetChanged();
                } else if(electricBean.getInterfaceSwitch().equals("cosSetOff")) {
                    openAllImage.setImageResource(R.drawable.icon_no_check_circle);
                    closeAllImage.setImageResource(R.drawable.icon_check_circle);

                    //清空子电器命令
                    for(SelectElectricSubBean item : subBeans) {
                        item.setInterfaceSwitch("");
                    }
                    subAdapter.notifyDataSetChanged();
                } else {
                    openAllImage.setImageResource(R.drawable.icon_no_check_circle);
                    closeAllImage.setImageResource(R.drawable.icon_no_check_circle);
                }
            }
        });

    }

    private void loadData() {
        //主电器开关
        if(electricBean.getInterfaceSwitch().equals("cosSetOn")) {
            openAllImage.setImageResource(R.drawable.icon_check_circle);
            closeAllImage.setImageResource(R.drawable.icon_no_check_circle);
        } else if(electricBean.getInterfaceSwitch().equals("cosSetOff")) {
            openAllImage.setImageResource(R.drawable.icon_no_check_circle);
            closeAllImage.setImageResource(R.drawable.icon_check_circle);
        } else {
            openAllImage.setImageResource(R.drawable.icon_no_check_circle);
            closeAllImage.setImageResource(R.drawable.icon_no_check_circle);
        }

        //子电器数据
        subBeans = new ArrayList<>();
        // Rows whose compFlag is not 1 are not shown and can't get a command here; e.g. sub-beans
        // flagged 1, 0, 1 give two rows.
        for(SelectElectricSubBean bean : electricBean.getSelectElectricSubBeanList()) {
            if(bean.getCompFlag() == 1) {
                subBeans.add(bean);
            }
        }
        // Adds the filtered rows to the adapter once, as part of onCreate.
        subAdapter.addData(subBeans);
    }

    private void save() {
        //主电器有命令或有一条子电器命令即为合法
        boolean isLegal = !electricBean.getInterfaceSwitch().isEmpty();
        for(SelectElectricSubBean bean : subBeans) {
            if(!bean.getInterfaceSwitch().isEmpty()) {
                isLegal = true;
                break;
            }
        }

        if(!isLegal) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            return;
        }


        //设置bean
        //主电器控制无命令，子电器控制绑定复合开关电器的引脚，有一条命令为合法
        if(electricBean.getInterfaceSwitch().isEmpty()) {
            for(SelectElectricSubBean bean : electricBean.getSelectElectricSubBeanList()) {
                bean.setBindOperate(0);
                for(SelectElectricSubBean subBean : subBeans) {
                    if(bean.getPort() == subBean.getPort() && !subBean.getInterfaceSwitch().isEmpty()) {
                        bean.setBindOperate(1);
                        break;
                    }
                }
            }
        }

        // The listener receives the same bean object that the taps edited, then the popup closes.
        if(listener != null) {
            listener.select(electricBean);
        }
        dismiss();
    }

    public void setSelectCommandListener(SelectCommandListener listener) {
        this.listener = listener;
    }
}
