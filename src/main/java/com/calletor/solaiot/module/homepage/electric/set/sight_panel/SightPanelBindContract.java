/*
 * Contract between the scene panel bind screen and its presenter. The presenter loads a family's
 * scenes by id string and returns the list, which may be null, through getSightListSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.set.sight_panel;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneBean;

import java.util.List;

public interface SightPanelBindContract {
    interface View extends IBaseView {
        void getSightListSuccess(List<SceneBean> sceneList);
    }
    interface Presenter extends IBasePresenter<View> {
        /**
         * @Description 获取该家庭下的场景列表
         */
        void getSightList(String appFamilyId);
    }
}
