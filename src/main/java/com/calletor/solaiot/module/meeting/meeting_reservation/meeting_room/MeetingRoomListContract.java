package com.calletor.solaiot.module.meeting.meeting_reservation.meeting_room;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.meeting.MeetingRoomBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @explain 实现功能：会议室列表的契约类
 */
public interface MeetingRoomListContract {

    /**
     * 视图接口
     */
    interface View extends IBaseView {

        /**
         * 会议室列表请求结束
         */
        void getListMeetFinish();

        /**
         * 获取会议室列表为空
         */
        void getListMeetEmpty();

        /**
         * 获取会议室列表成功
         * @param list / 会议室列表数据
         */
        void getListMeetResult(@NotNull List<MeetingRoomBean> list);
    }

    /**
     * 业务接口
     */
    interface Presenter extends IBasePresenter<MeetingRoomListContract.View> {

        /**
         * 获取会议室列表
         */
        void getListMeet();
    }

}
