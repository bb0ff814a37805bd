package com.calletor.solaiot.module.mine.set.function_module;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.FunctionModuleBean;

import java.util.List;

/**
 * MVP contract for the function module settings screen. Throughout, comFlag 1 means on and 2 means
 * off.
 */
public interface FunctionModuleContract {

    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取功能模块列表
         */
        void getFunctionModuleList();

        /**
         * 设置功能模块
         *
         * @param flag    模块
         * @param comFlag 1 打开 2 关闭
         */
        void setFunctionModule(int flag, int comFlag);
    }

    /**
     * The presenter calls these only while a view is attached.
     */
    interface View extends IBaseView {
        /**
         * 获取功能模块列表成功
         *
         * @param list 功能模块结果
         */
        void getFunctionModuleListSuccess(List<FunctionModuleBean> list);

        /**
         * 设置功能模块成功
         *
         * @param flag    模块
         * @param comFlag 1 打开 2 关闭
         */
        void setFunctionModuleSuccess(int flag, int comFlag);

        /**
         * 设置功能模块失败
         *
         * @param flag    模块
         * @param comFlag 1 打开 2 关闭
         */
        void setFunctionModuleFail(int flag, int comFlag);
    }

}
