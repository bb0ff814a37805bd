package com.calletor.solaiot.module.mine.family.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyLogBean;

import java.util.List;

/**
 * getOperateLogResult appends one page, getOperateLogEmpty marks no records (code 2), and
 * getOperateLogFinish is called from endRequest.
 */
public interface FamilyLogContract {

    interface View extends IBaseView {
        /**
         * 获取历史记录接口返回成功
         * @param hasNextPage 是否有下一页
         * @param list 日志列表
         */
        void getOperateLogResult(boolean hasNextPage, List<FamilyLogBean> list);

        /**
         * 获取历史记录接口返回空列表
         */
        void getOperateLogEmpty();

        /**
         * 获取历史记录接口请求停止
         */
        void getOperateLogFinish();
    }

    /**
     * pageIndex starts at 1; the filters are passed through unchanged, with "" when unset.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取历史记录接口
         * @param familyId 家庭id
         * @param pageIndex 页数
         * @param startDate 开始日期
         * @param endDate 结束日期
         * @param phone 手机号码
         */
        void getOperateLog(String familyId, int pageIndex, String startDate, String endDate, String phone);
    }
}
