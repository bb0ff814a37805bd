/*
 * Declares the view/presenter pair for a paged scene-log screen. The log call takes a family, a
 * page number and a start and end time. The view gets either a page with a has-more flag, a finish
 * signal or an empty signal.
 */
package com.calletor.solaiot.module.intellect.my_intellect.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneLogBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IntellectLogContract {
    interface View extends IBaseView {

        void getLogResult(boolean hasMore, @NotNull List<? extends SceneLogBean> logList);

        void getLogFinish();

        void getLogEmpty();
    }

    interface Presenter extends IBasePresenter<View> {

        void log(int familyId, int pageNum, @NotNull String startTime, @NotNull String endTime);
    }
}
