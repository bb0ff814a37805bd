/*
 * Lists the devices chosen for a group control, each with its icon, its name, a status label
 * driven by the remove flag, and a comma-separated summary of the sub-items whose bind flag is 1.
 * The delete icon on every row is registered as a child click target, so removal is handled
 * through the adapter's child click listener.
 */
package com.calletor.solaiot.adapter.group_control;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupControlElectricListAdapter extends BaseQuickAdapter<SelectElectricBean, BaseViewHolder> {

    public GroupControlElectricListAdapter(int layoutId, @Nullable List<SelectElectricBean> data) {
        super(layoutId, data);
        // Registering the delete icon routes its taps to the child click listener instead of the
        // row click listener.
        addChildClickViewIds(R.id.image_delete);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SelectElectricBean selectElectricBean) {
        helper.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(selectElectricBean.getElectricType()));
        helper.setText(R.id.tv_electric_name, selectElectricBean.getElectricName());

        // Flag 1 hides the status label and 0 shows it. Other values keep the recycled row's
        // previous visibility.
        if (selectElectricBean.getDeviceRemoveFlag() == 1) {
            helper.setGone(R.id.tv_electric_status, true);
        } else if (selectElectricBean.getDeviceRemoveFlag() == 0) {
            helper.setGone(R.id.tv_electric_status, false);
        }

        // Collects the names of sub-items bound to the operation, each followed by a comma.
        StringBuilder stringBuilder = new StringBuilder();
        List<SelectElectricSubBean> selectElectricSubBeans = selectElectricBean.getSelectElectricSubBeanList();
        // A null or empty sub-item list leaves the builder empty, which gives a blank action text.
        if (selectElectricSubBeans != null && selectElectricSubBeans.size() != 0) {
            for (SelectElectricSubBean bean : selectElectricSubBeans) {
                if (bean.getBindOperate() == 1) {
                    stringBuilder.append(bean.getSubElectricName());
                    stringBuilder.append(",");
                }
            }
        }


        // Drops the trailing comma. Bound sub-items A and B build "A,B," and display as "A,B".
        if (stringBuilder.length() != 0) {
            helper.setText(R.id.tv_electric_action, stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
            // Setting empty text explicitly stops a recycled row from showing the previous item's
            // summary.
            helper.setText(R.id.tv_electric_action, "");
        }
    }
}
