/*
 * Lists security log entries with time, user and content, and shows a date bar only above the
 * first entry of each date.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 安防日志
 */
public class SecurityLogAdapter extends BaseQuickAdapter<ElectricLogBean, BaseViewHolder> {

    public SecurityLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Linear search for the first entry with the given date, returning its index or -1 when no
     * entry matches.
     */
    public int getPositionForDate(String character) {
        List<ElectricLogBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDate().equals(character)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricLogBean item) {
        helper.setText(R.id.tv_time,item.getTime());
        helper.setText(R.id.tv_user_name,item.getUserName());
        helper.setText(R.id.tv_content,item.getContent());
        // This works only when entries of the same date sit next to each other. The whole date
        // layout is hidden or shown, not just the text.
        if (getPositionForDate(item.getDate()) == helper.getLayoutPosition()) {
            helper.setGone(R.id.layout_date,false);
            helper.setText(R.id.tv_date,item.getDate());
        }else {
            helper.setGone(R.id.layout_date,true);
        }
    }
}
