/*
 * Binds rows that each show a function module's name and an on/off switch. User toggles are
 * reported through an optional listener with the row's position and new state.
 */
package com.calletor.solaiot.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.account.FunctionModuleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FunctionModuleAdapter extends BaseQuickAdapter<FunctionModuleBean, BaseViewHolder> {

    /**
     * Null until setSelectListener is called; while null, switch taps change only the switch and
     * are reported nowhere.
     */
    public SelectListener selectListener;

    public FunctionModuleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public interface SelectListener {
        void select(int position, boolean open);
    }

    public void setSelectListener(SelectListener listener) {
        selectListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FunctionModuleBean functionModuleBean) {
        baseViewHolder.setText(R.id.tv_function_module_name, functionModuleBean.getComName());

        SwitchCompat switchCompat = baseViewHolder.getView(R.id.switch_compat);
        // Only a comFlag of exactly 1 shows the switch as on; 0 or any other value shows it off.
        switchCompat.setChecked(functionModuleBean.getComFlag() == 1);

        // The listener is replaced on every bind because row views are recycled, so a tap always
        // refers to the bean bound last rather than one shown earlier in that view.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // only react to user taps, not to programmatic setChecked calls
            if (buttonView.isPressed()){
                if (selectListener != null){
                    // The position is looked up from the bean at tap time instead of being
                    // captured at bind, so it follows the current order of the adapter's data.
                    selectListener.select(getItemPosition(functionModuleBean), isChecked);
                }
            }
        });
    }
}
