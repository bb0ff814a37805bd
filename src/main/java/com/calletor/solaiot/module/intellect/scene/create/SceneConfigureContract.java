/*
 * Declares the contract for creating a scene: addSight takes a JSON string, and the view receives
 * the new sightId.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface SceneConfigureContract {

    interface View extends IBaseView {

        void addSightSuccess(int sightId);
    }

    interface Presenter extends IBasePresenter<View> {

        void addSight(String jsonString);

    }
}
