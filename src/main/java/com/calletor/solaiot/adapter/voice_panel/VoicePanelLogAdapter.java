/*
 * Lists voice-panel log entries, each showing time and content. A date label appears only on the
 * first row of its date, so entries with the same date are expected to be adjacent. The first-row
 * lookup scans the data linearly on each bind.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.voice_panel.VoicePanelLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 语音面板日志
 */
public class VoicePanelLogAdapter extends BaseQuickAdapter<VoicePanelLogBean, BaseViewHolder> {

    public VoicePanelLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 返回第一个日期等于 date 的位置，没有时返回 -1
     */
    public int getPositionForDate(String date) {
        List<VoicePanelLogBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDate().equals(date)) {
                // Returns at the first equal date; a null date on a scanned entry throws
                // NullPointerException.
                return i;
            }
        }
        return -1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VoicePanelLogBean item) {
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_content, item.getContent());
        // 同一天的日志只在第一条上显示日期
        if (getPositionForDate(item.getDate()) == helper.getLayoutPosition()) {
            // Example: for dates [A, A, B], rows 0 and 2 show their date label and row 1 does not.
            helper.setText(R.id.tv_date, item.getDate());
            helper.setGone(R.id.tv_date, false);
        } else {
            // Explicitly hidden so a recycled row does not carry over a date from a previous bind.
            helper.setGone(R.id.tv_date, true);
        }
    }
}
