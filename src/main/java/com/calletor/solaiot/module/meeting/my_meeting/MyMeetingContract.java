package com.calletor.solaiot.module.meeting.my_meeting;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.meeting.MyMeetingBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @explain 实现功能：我的会议的契约类
 **/
public interface MyMeetingContract {

    /**
     * 视图接口
     */
    interface View extends IBaseView {

        /**
         * 取消预约会议
         * @param meetingId / 会议id
         * @param meetScheduleId / meeting schedule id
         */
        void cancelMeetBookSuccess(int meetingId, int meetScheduleId);

        /**
         * 修改会议标题成功
         * @param meetingId / 会议id
         * @param meetScheduleId / meeting schedule id
         * @param title     / 会议标题
         */
        void modifyMeetTitleSuccess(int meetingId, int meetScheduleId, @NotNull String title);

        /**
         * 我的会议列表数据
         * @param hasMore   / 是否还有更多
         * @param list      / 我的会议列表数据
         * @param isRefresh / 是否下拉刷新
         */
        void listMeetBookSuccess(boolean hasMore, @NotNull List<MyMeetingBean> list, boolean isRefresh);

        /**
         * 我的会议列表数据为空
         */
        void listMeetBookEmpty();

        /**
         * 我的会议列表请求失败
         * @param msg / 错误信息
         */
        void listMeetBookError(@NotNull String msg);

        /**
         * 我的会议列表请求结束
         */
        void listMeetBookFinish();
    }

    /**
     * 业务接口
     */
    interface Presenter extends IBasePresenter<MyMeetingContract.View> {

        /**
         * 取消预约会议
         * @param meetingId / 会议id
         * @param meetScheduleId / meeting schedule id
         */
        void cancelMeetBook(int meetingId, int meetScheduleId);

        /**
         * 修改会议标题
         * @param meetingId / 会议id
         * @param meetScheduleId / meeting schedule id
         * @param title     / 会议标题
         */
        void modifyMeetTitle(int meetingId, int meetScheduleId, @NotNull String title);

        /**
         * 我的会议列表请求
         * @param category  / meeting category, sent as cate
         * @param pageNum   / 页码
         * @param isRefresh / 是否下拉刷新
         */
        void listMeetBook(int category, int pageNum, boolean isRefresh);
    }

}
