/*
 * Declares the view/presenter pair behind the scene list: listing, pinning, deleting and switching
 * scenes, with family and sight ids passed as strings. Callbacks that act on one row carry its
 * position back to the view.
 */
package com.calletor.solaiot.module.intellect.scene;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneBean;

import java.util.List;

public interface SceneModeContract {
    interface View extends IBaseView {
        void topSightSuccess();

        void getSightListEmpty();

        void getSightListError(String message);

        /**
         * refreshList is the flag passed to getSightList; the fragment uses it to decide whether
         * to scroll to the last row.
         */
        void getSightListSuccess(List<SceneBean> sceneList, boolean refreshList);

        void deleteSightSuccess(int position);

        void getSightListFinish();

        void sightStateSuccess(String state, int position);

        void sightStateFailed(int position);
    }

    interface Presenter extends IBasePresenter<View> {
        void topSight(String jsonString);

        void getSightList(String familyId, boolean refreshList);

        void deleteSight(String familyId, String sightId, int position);

        void sightState(String familyId, String sightId, String status, int position);
    }
}
