/*
 * Lists LocalHostBean hosts by name, with a tip line chosen from the bind-user string. The value
 * "1" shows the already-bound text in the accent colour, "0" shows the unbound text, and any other
 * value shows the zwave_gateway text, both in grey.
 */
package com.calletor.solaiot.adapter.gateway;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solasdk.model.LocalHostBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HostListAdapter extends BaseQuickAdapter<LocalHostBean, BaseViewHolder> {


    public HostListAdapter(int item_host_list, @Nullable List<LocalHostBean> data) {
        super(item_host_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LocalHostBean localHostBean) {
        helper.setText(R.id.tv_host_name, localHostBean.getName());
        // equals is invoked on getBindUser(), so that value must not be null. Each branch sets
        // both text and colour, so recycled rows stay consistent.
        if (localHostBean.getBindUser().equals("1")) {
            helper.setText(R.id.tv_tip, getContext().getString(R.string.family_already_bound));
            helper.setTextColorRes(R.id.tv_tip, R.color.color_0B84FF);
        } else if (localHostBean.getBindUser().equals("0")){
            helper.setText(R.id.tv_tip, getContext().getString(R.string.unbound_family));
            helper.setTextColorRes(R.id.tv_tip, R.color.color_666666);
        } else {
            helper.setText(R.id.tv_tip, getContext().getString(R.string.zwave_gateway));
            helper.setTextColorRes(R.id.tv_tip, R.color.color_666666);
        }

    }
}
