/*
 * Defines both sides of the scene picker: the presenter loads a family's scenes by id, and the
 * view receives a filled list, an empty signal, or an end-of-request signal.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.execute_scene;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneBean;

import java.util.List;

public interface LinkageSelectSceneContract {

    interface View extends IBaseView {

        /**
         * 获取情景列表成功
         * @param sceneList 情景列表
         */
        void getSightListSuccess(List<SceneBean> sceneList);

        /**
         * 获取列表为空
         */
        void getSightListEmpty();

        /**
         * 获取结束
         */
        void getSightListFinish();
    }


    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取情景列表
         * @param appFamilyId 家庭ID
         */
        void getSightList(int appFamilyId);
    }

}
