/*
 * Binds lock event log rows: a date header shown only on the first row of each server date, the
 * user who acted, the lock time with an event description, and a success or failure tag. convert
 * reads the adapter's whole current data list through getPositionForDate, so the rows of one date
 * need to be adjacent for the header to appear once per group. The device bean given to the
 * constructor supplies the fallback name when an entry has no user name. getEventText turns
 * record-type numbers into display strings.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.ttlock.TTLockLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TTLockLogAdapter extends BaseQuickAdapter<TTLockLogBean, BaseViewHolder> {

    /**
     * Public, and read in convert whenever an entry has no user name, so it must be non-null
     * before such a row is bound.
     */
    public ElectricBean electricBean;

    public TTLockLogAdapter(int layoutResId, ElectricBean electricBean) {
        super(layoutResId);
        this.electricBean = electricBean;
    }

    //得到当前日期第一次出现的position
    private int getPositionForDate(String date) {
        // Scans from the start of the data list, so each bind costs time linear in the list size.
        // The scan stops at the first entry whose server date equals the given string.
        List<TTLockLogBean> dataList = getData();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getServerDateTime().equals(date))
                return i;
        }
        // -1 means no entry has that date. It never equals a real position, so the header would
        // then stay hidden.
        return -1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TTLockLogBean ttLockLogBean) {
        // 判断当前项的日期和当前日期第一次出现项的日期是否相同，如果相同就显示悬停日期，不相同就隐藏
        if (getPositionForDate(ttLockLogBean.getServerDateTime()) == getItemPosition(ttLockLogBean)) {
            // With dates A, A, B at positions 0 to 2, rows 0 and 2 match their first occurrence
            // and show the header, while row 1 finds 0 and hides it. With A, B, A, the last row
            // also finds 0 and gets no header.
            baseViewHolder.setGone(R.id.tv_date, false);
            baseViewHolder.setText(R.id.tv_date, ttLockLogBean.getServerDateTime());
        } else {
            baseViewHolder.setGone(R.id.tv_date, true);
        }
        String username;
        // A null or empty user name falls back to the device name from the constructor bean.
        if (ttLockLogBean.getUsername() != null && !ttLockLogBean.getUsername().isEmpty()) {
            //用户名
            username = ttLockLogBean.getUsername();
        } else {
            username = electricBean.getElectricName();
        }
        baseViewHolder.setText(R.id.tv_username, username);
        // The event line is the lock-side time string, one space, then the text for the record
        // type. The row therefore shows when the lock recorded the event, while the header uses
        // the server date.
        String eventName = ttLockLogBean.getLockDateTime() + " " + getEventText(ttLockLogBean.getRecordType());
        baseViewHolder.setText(R.id.tv_event, eventName);
        // A success value of 1 shows a blue success tag, 0 shows a red failure tag, and any other
        // value hides the tag. Each branch sets visibility, so a recycled row does not carry over
        // the previous row's tag state.
        if (ttLockLogBean.getSuccess() == 1) {
            baseViewHolder.setGone(R.id.tv_result, false);
            baseViewHolder.setText(R.id.tv_result, getContext().getString(R.string.success));
            baseViewHolder.setTextColorRes(R.id.tv_result, R.color.color_0A84FF);
        } else if (ttLockLogBean.getSuccess() == 0) {
            baseViewHolder.setGone(R.id.tv_result, false);
            baseViewHolder.setText(R.id.tv_result, getContext().getString(R.string.fail));
            baseViewHolder.setTextColorRes(R.id.tv_result, R.color.color_fd3c31);
        } else {
            baseViewHolder.setGone(R.id.tv_result, true);
        }
    }

    // Maps a lock record type to its display text; unknown types get the type number appended
    public final String getEventText(int recordType) {
        // Only the listed codes have their own strings. Gaps such as 2, 3, 13 to 28, 38 to 41, 56,
        // 70, 72 to 74 and 87 fall to the default. For an unlisted code such as 99, the default
        // returns the type-1 text with 99 appended directly, with no space between.
        switch (recordType) {
            case 1:
                return getContext().getString(R.string.tt_lock_event_1);
            case 4:
                return getContext().getString(R.string.tt_lock_event_4);
            case 5:
                return getContext().getString(R.string.tt_lock_event_5);
            case 6:
                return getContext().getString(R.string.tt_lock_event_6);
            case 7:
                return getContext().getString(R.string.tt_lock_event_7);
            case 8:
                return getContext().getString(R.string.tt_lock_event_8);
            case 9:
                return getContext().getString(R.string.tt_lock_event_9);
            case 10:
                return getContext().getString(R.string.tt_lock_event_10);
            case 11:
                return getContext().getString(R.string.tt_lock_event_11);
            case 12:
                return getContext().getString(R.string.tt_lock_event_12);
            case 29:
                return getContext().getString(R.string.tt_lock_event_29);
            case 30:
                return getContext().getString(R.string.tt_lock_event_30);
            case 31:
                return getContext().getString(R.string.tt_lock_event_31);
            case 32:
                return getContext().getString(R.string.tt_lock_event_32);
            case 33:
                return getContext().getString(R.string.tt_lock_event_33);
            case 34:
                return getContext().getString(R.string.tt_lock_event_34);
            case 35:
                return getContext().getString(R.string.tt_lock_event_35);
            case 36:
                return getContext().getString(R.string.tt_lock_event_36);
            case 37:
                return getContext().getString(R.string.tt_lock_event_37);
            case 42:
                return getContext().getString(R.string.tt_lock_event_42);
            case 43:
                return getContext().getString(R.string.tt_lock_event_43);
            case 44:
                return getContext().getString(R.string.tt_lock_event_44);
            case 45:
                return getContext().getString(R.string.tt_lock_event_45);
            case 46:
                return getContext().getString(R.string.tt_lock_event_46);
            case 47:
                return getContext().getString(R.string.tt_lock_event_47);
            case 48:
                return getContext().getString(R.string.tt_lock_event_48);
            case 49:
                return getContext().getString(R.string.tt_lock_event_49);
            case 50:
                return getContext().getString(R.string.tt_lock_event_50);
            case 51:
                return getContext().getString(R.string.tt_lock_event_51);
            case 52:
                return getContext().getString(R.string.tt_lock_event_52);
            case 53:
                return getContext().getString(R.string.tt_lock_event_53);
            case 54:
                return getContext().getString(R.string.tt_lock_event_54);
            case 55:
                return getContext().getString(R.string.tt_lock_event_55);
            case 57:
                return getContext().getString(R.string.tt_lock_event_57);
            case 58:
                return getContext().getString(R.string.tt_lock_event_58);
            case 59:
                return getContext().getString(R.string.tt_lock_event_59);
            case 60:
                return getContext().getString(R.string.tt_lock_event_60);
            case 61:
                return getContext().getString(R.string.tt_lock_event_61);
            case 62:
                return getContext().getString(R.string.tt_lock_event_62);
            case 63:
                return getContext().getString(R.string.tt_lock_event_63);
            case 64:
                return getContext().getString(R.string.tt_lock_event_64);
            case 65:
                return getContext().getString(R.string.tt_lock_event_65);
            case 66:
                return getContext().getString(R.string.tt_lock_event_66);
            case 67:
                return getContext().getString(R.string.tt_lock_event_67);
            case 68:
                return getContext().getString(R.string.tt_lock_event_68);
            case 69:
                return getContext().getString(R.string.tt_lock_event_69);
            case 71:
                return getContext().getString(R.string.tt_lock_event_71);
            case 75:
                return getContext().getString(R.string.tt_lock_event_75);
            case 76:
                return getContext().getString(R.string.tt_lock_event_76);
            case 77:
                return getContext().getString(R.string.tt_lock_event_77);
            case 78:
                return getContext().getString(R.string.tt_lock_event_78);
            case 79:
                return getContext().getString(R.string.tt_lock_event_79);
            case 80:
                return getContext().getString(R.string.tt_lock_event_80);
            case 81:
                return getContext().getString(R.string.tt_lock_event_81);
            case 82:
                return getContext().getString(R.string.tt_lock_event_82);
            case 83:
                return getContext().getString(R.string.tt_lock_event_83);
            case 84:
                return getContext().getString(R.string.tt_lock_event_84);
            case 85:
                return getContext().getString(R.string.tt_lock_event_85);
            case 86:
                return getContext().getString(R.string.tt_lock_event_86);
            case 88:
                return getContext().getString(R.string.tt_lock_event_88);
            default:
                return getContext().getString(R.string.tt_lock_event_1) + recordType;
        }
    }
}
