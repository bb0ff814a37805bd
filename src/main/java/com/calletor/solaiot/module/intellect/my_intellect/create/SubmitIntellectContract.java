package com.calletor.solaiot.module.intellect.my_intellect.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 保存智控
 */
public interface SubmitIntellectContract {

    /**
     * conditions and actions are passed as JSON values, not strings, and are marked non-null along with
     * name.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 添加场景
         *
         * @param familyId 家庭ID
         * @param name     场景名称
         */
        void addScene(int familyId, @NotNull String name, @NotNull JSONObject conditions, @NotNull JSONArray actions);
    }

    /**
     * Only success has its own callback in this contract.
     */
    interface View extends IBaseView {

        /**
         * 添加场景成功
         */
        void addSceneSuccess();
    }
}
