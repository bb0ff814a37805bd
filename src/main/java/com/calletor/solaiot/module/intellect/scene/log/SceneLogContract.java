/*
 * Defines the scene-log presenter call, which takes a family id, a page and a date range, and the
 * three view callbacks it answers with: a page of rows, no data, or request finished.
 */
package com.calletor.solaiot.module.intellect.scene.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneLogBean;

import java.util.List;

/**
 * Description: 场景日志
 */
public interface SceneLogContract {

    interface Presenter extends IBasePresenter<View> {

        //获取日志
        void getSightLog(String familyId, int page, String startDate, String endDate);
    }

    interface View extends IBaseView {

        //请求日志成功
        void getSightLogResult(boolean isNext, List<SceneLogBean> sceneLogBeanList);

        //请求日志为空
        void getSightLogEmpty();

        //请求日志完成
        void getSightLogFinish();
    }
}
