/*
 * Defines the two sides of the open-method list screen: the presenter takes list and secret
 * requests, and the view receives page results, the empty and finished signals, and the success of
 * a delete, freeze or thaw with the list position it came from.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockTypeBean;

import java.util.List;

public interface OpenDoorLockTypeContract {

    /**
     * Results come back through the View methods below, not as return values.
     */
    interface Presenter extends IBasePresenter<View>{

        /**
         * 获取开门方式列表
         * @param suitId
         */
        void getDoorLockOpenWay(String suitId, int page);

        /**
         * 删除，冻结，解冻密码
         * @param operation
         * @param lockAuthMode
         * @param keyCode
         * @param lockUserId
         */
        void addDoorLockSecret(int operation, int lockAuthMode, String keyCode, String lockUserId, String suitId, int position);


    }

    interface View extends IBaseView {

        /**
         * 获取开门方式列表
         * @param hasMore
         * @param openDoorLockTypeBeans
         */
        void getDoorLockOpenWayResult(boolean hasMore, List<OpenDoorLockTypeBean> openDoorLockTypeBeans);

        /**
         * 获取开门方式列表为空
         */
        void getDoorLockOpenWayEmpty();

        /**
         * 获取开门方式列表结束
         */
        void getDoorLockOpenWayFinish();

        /**
         * 删除，冻结，解冻密码
         */
        void addDoorLockSecretSuccess(int operation, int position);

    }
}
