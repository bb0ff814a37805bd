/*
 * Bottom sheet that lets the user pick which ports of a smart breaker get the switch-on command.
 * onCreate finds the views, wires the handlers, then fills a horizontal list with the sub-items
 * whose hide flag is 1, pre-checking those already set to setSwitchOn. Taps flip an item's
 * selected flag in commandList. save needs at least one checked item; it rewrites every sub-item
 * of the shared electricBean by port, hands the bean to the listener if one is set, and closes.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.SelectSmartBreakerCommandAdapter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择智能断路器指令弹框
 */
public class SelectSmartBreakerCommandDialog extends BottomPopupView {

    public Context context;
    public RecyclerView recyclerView;
    public SelectSmartBreakerCommandAdapter adapter;
    public SelectCommandListener selectCommandListener;
    /**
     * The caller's bean, edited in place by save; the listener receives this same object back.
     */
    public SelectElectricBean electricBean;
    /**
     * Listed sub-items in display order, added to the adapter in the same order, so an adapter
     * position indexes straight into this list.
     */
    public List<SelectElectricSubBean> commandList;
    public TextView cancelButton;
    public TextView saveButton;

    public SelectSmartBreakerCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_smart_breaker_command;
    }

    @Override
    public int getPopupHeight() {
        // Fixed sheet height of 400 dp, converted to pixels for the current screen density.
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initView must come first: initListener attaches handlers to the buttons and adapter it
        // creates, and loadCommandList feeds that adapter.
        initView();
        initListener();
        loadCommandList();
    }

    private void initView() {
        cancelButton = findViewById(R.id.tv_cancel);
        saveButton = findViewById(R.id.tv_save);
        recyclerView = findViewById(R.id.recycler_view_select_smart_breaker_command);
        TextView electricName = findViewById(R.id.tv_electric_name);
        electricName.setText(electricBean.getElectricName());
        adapter = new SelectSmartBreakerCommandAdapter(R.layout.adapter_select_smart_breaker_command);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void loadCommandList() {
        commandList = new ArrayList<>();
        for (SelectElectricSubBean subBean : electricBean.getSelectElectricSubBeanList()) {
            // Only sub-items with hide flag 1 are shown; the others never enter commandList but
            // are still reset in save.
            if (subBean.getHideFlag() == 1) {
                // The check state comes from the stored command, so an item already set to
                // setSwitchOn opens checked and any other value opens unchecked.
                subBean.setSelected(subBean.getInterfaceSwitch().equals("setSwitchOn"));
                commandList.add(subBean);
            }
        }
        adapter.addData(commandList);
    }

    private void initListener() {
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only the model flag changes here, then the whole list is redrawn; electricBean
                // is not touched until save.
                commandList.get(position).setSelected(!commandList.get(position).isSelected());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void save() {
        // Stops at the first checked item, since one is enough to allow saving.
        boolean isSelectCommand = false;
        for (SelectElectricSubBean subBean : commandList) {
            if (subBean.isSelected()) {
                isSelectCommand = true;
                break;
            }
        }
        if (isSelectCommand) {
            // Every sub-item, listed or not, is first cleared to an empty command with bind
            // operate 0, then switched on only if a checked listed item has the same port.
            // Example: listed ports 1, 2 and 3 with 1 and 3 checked leave ports 1 and 3 as
            // setSwitchOn with 1, and port 2 plus any unlisted port empty with 0.
            for (SelectElectricSubBean subBean : electricBean.getSelectElectricSubBeanList()) {
                subBean.setInterfaceSwitch("");
                subBean.setBindOperate(0);
                for (SelectElectricSubBean selectSubBean : commandList) {
                    if (subBean.getPort() == selectSubBean.getPort() && selectSubBean.isSelected()) {
                        subBean.setInterfaceSwitch("setSwitchOn");
                        subBean.setBindOperate(1);
                        break;
                    }
                }
            }
            // The listener is optional; without one the edits still stay on the bean the caller
            // passed in.
            if (selectCommandListener != null) {
                selectCommandListener.select(electricBean);
            }
            dismiss();
        } else {
            // With nothing checked the sheet stays open and the bean keeps its earlier commands.
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * save reads this field when the save button is pressed, so it only has to be set before that
     * click.
     */
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }

}
