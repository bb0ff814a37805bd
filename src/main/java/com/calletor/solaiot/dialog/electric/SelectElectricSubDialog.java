/*
 * Center popup that lists the status entries of one ElectricBean so the user can pick one for
 * linkage. onCreate builds the RecyclerView with its adapter, attaches the tap handler, and then
 * fills the adapter from the bean. A tap on an entry whose getZigBeeDualController() is non-zero
 * shows a toast and leaves the popup open. Any other tap passes the bean's id and the entry's
 * ZigBee port to linkageListener and dismisses.
 */
package com.calletor.solaiot.dialog.electric;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.SelectElectricSubAdapter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.CenterPopupView;

public class SelectElectricSubDialog extends CenterPopupView {
    public Context context;

    public RecyclerView recyclerView;
    public SelectElectricSubAdapter adapter;

    /**
     * Both filling the list and resolving a tap read getElectricStatusBeanList() from this bean.
     */
    public final ElectricBean electricBean;

    public SelectElectricSubDialog(@NonNull Context context, ElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    /**
     * 初始化布局文件
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_electric_sub;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化视图
        initView();

        // 初始化监听器
        initListener();

        // 绑定状态列表
        bindStatusList();
    }

    private void initView() {
        this.recyclerView = findViewById(R.id.recycler_view_electric_sub_list);
        this.adapter = new SelectElectricSubAdapter(R.layout.adapter_select_electric_sub);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void bindStatusList() {
        // Row positions follow this list's order, and the tap handler uses that order to index
        // back into the bean.
        this.adapter.setList(this.electricBean.getElectricStatusBeanList());

    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Indexes the bean's list with the adapter position, so rows and list entries must
                // stay in the same order.
                ElectricStatusBean electricStatusBean = electricBean.getElectricStatusBeanList().get(position);
                // A non-zero value is treated as already associated. The return skips dismiss(),
                // so the user can pick another entry.
                if(electricStatusBean.getZigBeeDualController() != 0){
                    Toast.makeText(context, context.getString(R.string.there_is_already_an_association), Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    // With a null listener the popup still dismisses.
                    if (linkageListener != null) {
                        linkageListener.select(electricBean.getElectricId(), electricStatusBean.getZigBeePort());
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * 联动设置子电起listener
     */
    public interface SelectLinkageElectricSubOnListener {
        /**
         * Receives the owning bean's id and the chosen entry's ZigBee port.
         */
        void select(String electricId, int zigbeePort);
    }

    public SelectLinkageElectricSubOnListener linkageListener;

    public void setSelectLinkageElectricSubOnListener(SelectLinkageElectricSubOnListener listener) {
        this.linkageListener = listener;
    }
}
