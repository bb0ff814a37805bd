/*
 * Shows the sub-keys of one WiFi device in a centered popup list so the user can pick one for WiFi
 * dual control. The constructor stores the device, onCreate fills the adapter from the device's
 * status list, and a tap reads that same list by position. A key whose dual-control value is
 * non-zero shows a toast and leaves the popup open. Any other key is passed to the listener set
 * through setSelectElectricSubOnListener, together with the device's appElectricId, and the popup
 * then closes.
 */
package com.calletor.solaiot.dialog.wifi_product;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_product.SelectWifiElectricSubAdapter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 选择WiFi设备的子按键（WiFi双控）：点击未设置双控的按键时回调设备的appElectricId和按键端口，然后关闭
 */
public class SelectWifiElectricSubDialog extends CenterPopupView {
    public Context context;

    public RecyclerView recyclerView;
    public SelectWifiElectricSubAdapter adapter;

    /**
     * The device whose keys are listed; onCreate and every tap read its status list, so it must be
     * non-null before the popup is shown.
     */
    public final ElectricBean electricBean;

    public SelectWifiElectricSubDialog(@NonNull Context context, ElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_electric_sub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler_view_electric_sub_list);
        adapter = new SelectWifiElectricSubAdapter(R.layout.adapter_select_electric_sub);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The click handler looks rows up by position in getElectricStatusBeanList rather than
        // through the adapter, so both must hold the rows in the same order.
        adapter.setList(electricBean.getElectricStatusBeanList());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // For example, a tap on the third row (position 2) selects the third entry of the
                // device's status list.
                ElectricStatusBean electricStatusBean = electricBean.getElectricStatusBeanList().get(position);
                // 已设置双控的按键不能再选
                if (electricStatusBean.getWifiDualController() != 0) {
                    Toast.makeText(context, context.getString(R.string.there_is_already_an_association), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectListener != null) {
                    // The second argument is the key's ZigBee port, not its row position; when no
                    // listener is set, a valid tap only closes the popup.
                    selectListener.select(electricBean.getAppElectricId(), electricStatusBean.getZigBeePort());
                }
                // Reached only for keys without dual control; a rejected key returns before this
                // line, so the user can pick again.
                dismiss();
            }
        });
    }

    /**
     * 选择子按键listener
     */
    public interface SelectElectricSubOnListener {
        void select(int electricId, int electricSubId);
    }

    /**
     * Optional; it may stay null, and the click handler checks for that before calling it.
     */
    public SelectElectricSubOnListener selectListener;

    public void setSelectElectricSubOnListener(SelectElectricSubOnListener listener) {
        this.selectListener = listener;
    }
}
