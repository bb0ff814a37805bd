/*
 * Declares the calls between the scene picker page and its presenter: the view asks for one
 * family's scene list, and the presenter answers through the view callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneBean;

import java.util.List;

/**
 * 语音面板设置按键-选择情景契约
 */
public interface VoicePanelSelectSceneContract {
    interface View extends IBaseView {
        void getSightListSuccess(List<SceneBean> sceneBeanList);

        void getSightListEmpty();

        void getSightListFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        void getSightList(int appFamilyId);
    }
}
