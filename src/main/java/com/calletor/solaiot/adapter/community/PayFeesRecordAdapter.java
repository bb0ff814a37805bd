/*
 * Renders payment record rows for one of two record kinds fixed at construction. Recharge rows
 * show a plus-signed amount and deduction rows a minus-signed one. Every row also shows its
 * creation time, and a running balance unless the display mode is 5.
 */
package com.calletor.solaiot.adapter.community;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.community.PayFeesRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 缴费记录适配器
 */
public class PayFeesRecordAdapter extends BaseQuickAdapter<PayFeesRecordBean, BaseViewHolder> {

    //充值记录
    public static final int RECHARGE_RECORD = 0x01;
    //扣费记录
    public static final int DEDUCTION_RECORD = 0x02;

    //记录类型
    public int recordType;
    //缴费模式
    public int displayMode;

    /**
     * recordType should be RECHARGE_RECORD or DEDUCTION_RECORD. Any other value makes convert skip
     * both the type label and the amount. Changing either public field takes effect only on rows
     * bound afterwards.
     */
    public PayFeesRecordAdapter(int layoutResId, int recordType,int displayMode) {
        super(layoutResId);
        this.recordType = recordType;
        this.displayMode = displayMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayFeesRecordBean item) {
        switch (recordType){
            case RECHARGE_RECORD:
                helper.setText(R.id.tv_record_type,getContext().getString(R.string.recharge));
                // For example, a getFree of 50 shows as +¥50. The value is joined to the prefix as
                // it is, with no number formatting.
                helper.setText(R.id.tv_free,"+¥" + item.getFree());
                break;

            case DEDUCTION_RECORD:
                helper.setText(R.id.tv_record_type,getContext().getString(R.string.charging));
                helper.setText(R.id.tv_free,"-¥" + item.getFree());
                break;

            default:
        }
        helper.setText(R.id.tv_record_time,item.getCreateTime());
        switch (displayMode){
            //该缴费模式下不需要显示当前余额
            case 5:
                break;

            default:
                // In every mode except 5, the balance is the localized label followed directly by
                // getCurrentFree.
                helper.setText(R.id.tv_current_free,getContext().getString(R.string.balance_yuan_) + item.getCurrentFree());
                break;
        }
    }
}
