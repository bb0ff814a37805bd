/*
 * Pairs the view callbacks with the single paged request that DoorLockTempPasswordInvalidFragment
 * uses, answered through finish, result, empty or error.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.invalid;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.door_lock.DoorLockTempPasswordBean;

import java.util.List;

public interface DoorLockTempPasswordInvalidContract {

    interface View extends IBaseView {

        void getDoorLockTempPwdFinish();

        /**
         * hasNext says whether a further page may be requested, and list holds only the items of
         * this page.
         */
        void getDoorLockTempPwdResult(boolean hasNext, List<DoorLockTempPasswordBean> list);

        void getDoorLockTempPwdEmpty();

        void getDoorLockTempPwdError(String msg);

    }

    interface Presenter extends IBasePresenter<DoorLockTempPasswordInvalidContract.View> {

        void getDoorLockTempPwd(int status, int page, String electricId);

    }

}
