/*
 * Declares the view/presenter pair for reordering scenes: sortScene takes a family id and an
 * ordered JSON array of group ids, and the view gets one success callback.
 */
package com.calletor.solaiot.module.intellect.my_intellect.sort;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public interface IntellectSortContract {
    interface View extends IBaseView {

        void sortSceneSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void sortScene(int appFamilyId, @NotNull JSONArray sceneGroupIds);
    }
}
