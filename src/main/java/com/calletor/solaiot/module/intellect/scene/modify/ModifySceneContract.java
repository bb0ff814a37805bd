/*
 * Defines the edit-scene presenter calls, which load one scene's details and submit a modified
 * scene as JSON text, and the view callbacks that receive the parsed scene and the saved scene id.
 */
package com.calletor.solaiot.module.intellect.scene.modify;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneBean;

/**
 * Description: 修改场景
 */
public interface ModifySceneContract {

    interface Presenter extends IBasePresenter<View> {

        //获取场景详情
        void getSightDetail(String familyId, String sightId);

        //修改场景
        void modifySight(String json);
    }

    interface View extends IBaseView {

        //获取场景详情
        void getSightDetailSuccess(SceneBean sceneBean);

        //修改场景
        void modifySightSuccess(int sightId);
    }
}
