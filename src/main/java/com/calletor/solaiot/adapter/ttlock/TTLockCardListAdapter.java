/*
 * Lists the cards of a lock, showing each card's name and a description built from its creation
 * time and type label, with a tv_invalid marker whose visibility depends on the card's end date.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.ttlock.TTLockCardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 锁卡列表适配器
 */
public class TTLockCardListAdapter extends BaseQuickAdapter<TTLockCardBean, BaseViewHolder> {

    public TTLockCardListAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * The card name is set before the try block, so it shows even when building the description
     * fails.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, TTLockCardBean item) {

        //卡名称
        holder.setText(R.id.tv_card_name, item.getCardName());
        // 描述
        try {
            // The pattern gives year, month, day, hour and minute as yyyy.MM.dd HH:mm in the
            // default zone; new Date reads the creation and end dates as milliseconds since the
            // epoch.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            StringBuilder stringBuilder = new StringBuilder();
            //添加时间
            stringBuilder.append(simpleDateFormat.format(new Date(item.getCreateDate())))
                    .append("  ");
            // Type 1 is permanent or limited time, told apart by the start and end dates. Type 4
            // is loop. Other types get only the creation time, and tv_invalid is hidden.
            if (item.getCardType() == 1) {
                //判断是永久还是限时
                if (item.getStartDate() == 0 && item.getEndDate() == 0) { //nStartDate=0和nEndDate=0，表示为永久
                    // Both dates being 0 is the permanent case; a card with only one of them at 0
                    // counts as limited time.
                    stringBuilder.append(getContext().getString(R.string.lock_password_permanent))
                            .append("  ");
                    //无效时间
                    holder.setGone(R.id.tv_invalid, true);


                } else {//表示为期限内
                    //设置类型
                    stringBuilder.append(getContext().getString(R.string.lock_password_limited_time))
                            .append("  ");
                    //有效时间

                    //当前系统时间小于结束时间，表示有效
                    boolean isValid = (System.currentTimeMillis() <= new Date(item.getEndDate()).getTime());
                    // tv_invalid stays hidden while now is at or before the end date, for example
                    // an end 1000 ms after now keeps it hidden; once now passes the end, it
                    // appears.
                    holder.setGone(R.id.tv_invalid, isValid);

                }
            } else if (item.getCardType() == 4) {
                //循环类型
                //设置类型
                stringBuilder.append(getContext().getString(R.string.lock_password_loop))
                        .append("  ");
                //有效时间

                //当前系统时间小于结束时间，表示有效
                boolean isValid = (System.currentTimeMillis() <= new Date(item.getEndDate()).getTime());
                // Loop cards use the same end-date test as limited-time cards; the start date is
                // not checked here.
                holder.setGone(R.id.tv_invalid, isValid);
            } else {
                holder.setGone(R.id.tv_invalid, true);
            }

            //设置描述
            holder.setText(R.id.tv_describe, stringBuilder.toString());
        } catch (Exception e) {
            // If any step throws, the exception is only printed and tv_describe keeps its previous
            // text, which on a recycled row belongs to another card.
            e.printStackTrace();
        }

    }


}
