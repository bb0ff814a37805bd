/*
 * A full-screen picker listing a device's sub-items, where the user toggles which ones to bind and
 * confirms with at least one chosen. initView titles the toolbar with the device name and shows
 * the sub-item list in a RecyclerView; initListener then wires closing, row toggles and the finish
 * button. Toggles write bindOperate straight into the sub-item objects of electricBean. The finish
 * button passes that same electricBean to commandListener, so the caller reads the choices from
 * the object it handed in.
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

public class GroupControlSelectLampKeyDialog extends FullScreenPopupView {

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

    public GroupControlSelectLampKeyDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        // Must not be null, because initView reads its name and sub-item list during onCreate.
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

        initView();
        // Listeners come last, because the adapter and the views they attach to are created in
        // initView.
        initListener();
    }

    private void initListener() {
        // Closing from the toolbar skips the callback, but any toggles already written into the
        // sub-items stay in place.
        toolbar.setNavigationOnClickListener(v -> dismiss());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Position i indexes the list from getSelectElectricSubBeanList(), the same call
                // that supplied the adapter's data. A value of 1 becomes 0, and any other value,
                // such as 0, becomes 1.
                if (electricBean.getSelectElectricSubBeanList().get(i).getBindOperate() == 1) {
                    electricBean.getSelectElectricSubBeanList().get(i).setBindOperate(0);
                } else {
                    electricBean.getSelectElectricSubBeanList().get(i).setBindOperate(1);
                }
                // Redraws only row i so it shows the new check state.
                adapter.notifyItemChanged(i);
            }
        });

        // 完成按钮点击事件，数据在这里回传
        finishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops at the first sub-item with bindOperate 1. With an empty list or nothing
                // selected, the loop ends and the toast below is shown while the dialog stays
                // open.
                for (SelectElectricSubBean commandBean : electricBean.getSelectElectricSubBeanList()) {
                    if (commandBean.getBindOperate() == 1) {
                        if (commandListener != null) {
                            commandListener.select(electricBean);
                        }
                        dismiss();
                        return;
                    }
                }
                //未选择任何指令
                ToastUtils.show(getContext().getString(R.string.select_at_least_one_button));
            }
        });
    }

    private void initView() {

        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_title);
        subtitleView = findViewById(R.id.toolbar_subtitle);
        recyclerView = findViewById(R.id.recycler_view_group_control_select_lamp_key);
        finishButton = findViewById(R.id.btn_finish);

        //设置电器名称
        titleView.setText(electricBean.getElectricName());

        //设置电器命令列表
        adapter = new GroupControlSelectLampKeyAdapter(R.layout.adapter_group_control_select_lamp_key, electricBean.getSelectElectricSubBeanList());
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
