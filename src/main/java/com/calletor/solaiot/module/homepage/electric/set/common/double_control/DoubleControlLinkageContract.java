package com.calletor.solaiot.module.homepage.electric.set.common.double_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.DoubleControlBean;

/**
 * 双键控制关联
 */
public interface DoubleControlLinkageContract {

    /**
     * Loads the dual-control detail for one switch. The ids are passed as strings.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取双向控制开关关联信息
         *
         * @param familyId   用户家庭id
         * @param floorId    楼层Id
         * @param roomId     房间id
         * @param electricId 开关id
         */
        void getElectricDualDetail(String familyId, String floorId, String roomId, String electricId);
    }

    /**
     * getElectricDualDetailSuccess may receive null, meaning no dual-control record exists yet.
     */
    interface View extends IBaseView {

        /**
         * 获取双向控制开关关联信息成功
         *
         * @param doubleControlBean 双向控制联动
         */
        void getElectricDualDetailSuccess(DoubleControlBean doubleControlBean);
    }
}
