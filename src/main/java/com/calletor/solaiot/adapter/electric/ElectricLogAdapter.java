/*
 * Lists log entries with time, user and content, and shows a date header only above the first
 * entry of each date.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 电器日志
 */
public class ElectricLogAdapter extends BaseQuickAdapter<ElectricLogBean, BaseViewHolder> {


    public ElectricLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the index of the first entry whose date equals the given string, or -1 if none does.
     * The scan runs over the whole list on every call.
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
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_content, item.getContent());

        // A date shows only on the row where its first match sits. With dates A, A, B the lookup
        // gives 0, 0, 2, so rows 0 and 2 show the date and row 1 hides it. Entries must be grouped
        // by date: with A, B, A the last row gets no header.
        if (getPositionForDate(item.getDate()) == helper.getLayoutPosition()) {
            helper.setText(R.id.tv_date, item.getDate());
            helper.setGone(R.id.tv_date,false);
        }else {
            helper.setGone(R.id.tv_date,true);
        }

    }
}
