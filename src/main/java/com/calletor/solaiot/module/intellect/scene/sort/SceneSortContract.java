/*
 * Pairs the scene-sort screen with its presenter. The presenter sends the order, and the view's
 * own callback covers only success.
 */
package com.calletor.solaiot.module.intellect.scene.sort;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public class SceneSortContract {

    public interface View extends IBaseView {

        void sceneSortSuccess();

    }

    public interface Presenter extends IBasePresenter<View> {

        void sceneSort(String jsonArray);
    }
}
