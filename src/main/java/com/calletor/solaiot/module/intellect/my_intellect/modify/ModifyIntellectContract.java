/*
 * Declares the view/presenter pair for editing one scene. The detail call loads a scene by family
 * and scene id, and the view receives it as a SceneBean. The modifyScene call sends a new name, a
 * relation object and an action list, answered by a bare success callback.
 */
package com.calletor.solaiot.module.intellect.my_intellect.modify;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneBean;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ModifyIntellectContract {
    public interface View extends IBaseView {

        void detailSuccess(@NotNull SceneBean sceneBean);

        void modifySceneSuccess();
    }

    public interface Presenter extends IBasePresenter<View> {

        void detail(int appFamilyId, int sceneId);

        void modifyScene(int appFamilyId, int sceneId, @NotNull String sightName,
                         @NotNull JSONObject relation, @NotNull JSONArray actionList);
    }
}
