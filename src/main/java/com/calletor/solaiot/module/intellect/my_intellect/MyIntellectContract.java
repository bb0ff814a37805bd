package com.calletor.solaiot.module.intellect.my_intellect;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.scene.SceneBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 我的智控
 */
public interface MyIntellectContract {

    /**
     * Every call is scoped by familyId. The lastToEnd flag of getList has a matching parameter in
     * View.getListSuccess.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取列表
         */
        void getList(int familyId, boolean lastToEnd);

        /**
         * 删除场景
         */
        void deleteScene(int familyId, int appSceneId);

        /**
         * 置顶场景
         */
        void topScene(int familyId, int appSceneId);

        /**
         * 场景触发
         */
        void sceneCmd(int familyId, int appSceneId);
    }

    /**
     * An empty list and a failed load have separate callbacks, getListEmpty and getListError.
     * getListFinish is a separate end signal.
     */
    interface View extends IBaseView {

        /**
         * 获取列表成功
         */
        void getListSuccess(@NotNull List<SceneBean> sceneBeanList, boolean lastToEnd);

        /**
         * 获取列表为空
         */
        void getListEmpty();

        /**
         * 获取列表失败
         */
        void getListError(@NotNull String errorMsg);

        /**
         * 获取列表结束
         */
        void getListFinish();

        /**
         * 删除场景成功
         */
        void deleteSceneSuccess(int sceneId);

        /**
         * 置顶场景成功
         */
        void topSceneSuccess();
    }
}
