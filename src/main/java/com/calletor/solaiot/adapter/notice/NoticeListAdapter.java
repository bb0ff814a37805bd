/*
 * Binds each notice to a row with its title and creation date, and shows the unread marker only
 * when the read flag is 0.
 */
package com.calletor.solaiot.adapter.notice;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.notice.NoticeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 消息通知
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    /**
     * The given layout must contain image_unread, tv_notice_title and tv_notice_time.
     */
    public NoticeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NoticeBean item) {
        // 设置是否已读
        helper.setVisible(R.id.image_unread, item.getReadFlag() == 0);
        helper.setText(R.id.tv_notice_title, item.getTitle());
        helper.setText(R.id.tv_notice_time, item.getCreateDate());
    }

}
