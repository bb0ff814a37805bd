/*
 * A full-screen picker like the group-control one, but it shows only the sub-items whose hideFlag
 * is 1. initView builds filteredSubBeans from the device's sub-item list and gives it to the
 * adapter, so row positions refer to the filtered list. Taps toggle bindOperate on those entries.
 * The filtered list holds the bean objects themselves, not copies, so a toggle changes the objects
 * electricBean supplied. The finish button sends electricBean to commandListener only if some
 * sub-item has bindOperate 1.
 */
package com.calletor.solaiot.dialog.group_control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.group_control.GroupControlSelectLampKeyAdapter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.List;

public class SmartBreakerSelectLampKeyDialog extends FullScreenPopupView {

    /**
     * toolBar
     */
    public Toolbar toolbar;
    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 副标题
     */
    public TextView subtitleView;
    /**
     * 按键列表
     */
    public RecyclerView recyclerView;
    /**
     * bottom bt
     */
    public Button finishButton;
    /**
     * Adapter
     */
    public GroupControlSelectLampKeyAdapter adapter;
    /**
     * 选择电器数据
     */
    public SelectElectricBean electricBean;
    /**
     * 选择监听器
     */
    public SelectCommandListener commandListener;
    /**
     * 用于存储过滤后的输出按钮数据
     */
    public List<SelectElectricSubBean> filteredSubBeans;

    public SmartBreakerSelectLampKeyDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_group_control_select_lamp_key;
    }

    //创建 View 完毕后的操作
    @Override
    public void onCreate() {
        super.onCreate();

        // initView must run first, because it creates filteredSubBeans and the adapter that
        // initListener uses.
        initView();
        initListener();
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(v -> dismiss());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // 获取过滤后列表中的对应项
                SelectElectricSubBean filteredBean = filteredSubBeans.get(i);

                // 更新过滤后列表中对应项的选择状态
                if (filteredBean.getBindOperate() == 1) {
                    filteredBean.setBindOperate(0);
                } else {
                    filteredBean.setBindOperate(1);
                }

                // 只更新过滤列表的显示
                adapter.notifyItemChanged(i);
            }
        });

        // 完成按钮点击事件，数据在这里回传
        finishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查所有原始列表中的项，确保有至少一个被选择
                boolean hasSelection = false;
                // The scan covers the full list, including entries that were filtered out, so a
                // hidden entry whose bindOperate is already 1 also counts as a selection.
                for (SelectElectricSubBean commandBean : electricBean.getSelectElectricSubBeanList()) {
                    if (commandBean.getBindOperate() == 1) {
                        hasSelection = true;
                        break;
                    }
                }

                if (hasSelection) {
                    if (commandListener != null) {
                        // Sends the whole electricBean, not filteredSubBeans, so the caller sees
                        // every sub-item with its bindOperate value.
                        commandListener.select(electricBean);
                    }
                    dismiss();
                } else {
                    // 未选择任何指令
                    ToastUtils.show(getContext().getString(R.string.select_at_least_one_button));
                }
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_title);
        subtitleView = findViewById(R.id.toolbar_subtitle);
        recyclerView = findViewById(R.id.recycler_view_group_control_select_lamp_key);
        finishButton = findViewById(R.id.btn_finish);

        // 设置电器名称
        titleView.setText(electricBean.getElectricName());

        // 创建过滤后的输出按钮列表 (只包含 hideFlag == 1 的项)
        filteredSubBeans = new ArrayList<>();
        for (SelectElectricSubBean bean : electricBean.getSelectElectricSubBeanList()) {
            // Only 1 passes; 0 or any other value is dropped. If nothing passes, the list stays
            // empty and the dialog shows no rows.
            if (bean.getHideFlag() == 1) {
                filteredSubBeans.add(bean);
            }
        }

        // 设置电器命令列表 - 使用过滤后的列表
        adapter = new GroupControlSelectLampKeyAdapter(R.layout.adapter_group_control_select_lamp_key, filteredSubBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * SelectElectricBean list 数据回传
     *
     * @param selectCommandListener
     */
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.commandListener = selectCommandListener;
    }
}
