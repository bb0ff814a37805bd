package com.calletor.solaiot.module.meeting.meeting_reservation.meeting_time;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.meeting.MeetingTimeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @explain 实现功能：预约会议时间的契约类
 */
public interface MeetingTimeContract {

    /**
     * 视图接口
     */
    interface View extends IBaseView {

        /**
         * 会议时间列表请求成功
         * @param list / 会议时间列表
         */
        void listMeetScheduleSuccess(@NotNull List<MeetingTimeBean> list,int position);
    }

    /**
     * 业务接口
     */
    interface Presenter extends IBasePresenter<MeetingTimeContract.View> {

        /**
         * 会议时间列表请求
         * @param roomId / 会议室id
         * @param date   / 预约日期
         * @param index / 角标
         */
        void listMeetSchedule(int roomId, @NotNull String date,int index);


       //计算费用
        void getTotalPrice(int roomId, @NotNull String reserveStartTime, @NotNull String reserveEndTime);
    }

}
