package com.calletor.solaiot.module.mine;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.AppUpgradeBean;

/**
 * @explain类的作用：我的 契约类
 */
public interface MineContract {

    /**
     * 视图接口
     */
    interface View extends IBaseView {
        /**
         * app版本升级
         *
         * @param isShowWindow /是否显示升级弹窗
         * @param bean         /升级信息
         */
        void versionUpgrade(boolean isShowWindow, AppUpgradeBean bean);
    }

    /**
     * 业务接口
     */
    interface Presenter extends IBasePresenter<MineContract.View> {
        /**
         * 检查app版本更新
         *
         * @param isShowWindow /是否显示升级弹窗
         */
        void checkVersionUpdate(boolean isShowWindow);
    }
}
