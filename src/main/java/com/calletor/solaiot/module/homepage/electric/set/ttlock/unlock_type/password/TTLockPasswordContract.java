/*
 * Declares the MVP pair behind the passcode list screen. The activity implements View and drives
 * Presenter: it calls getListLockPwd with isRefresh true for page 1 and false for the next page,
 * deletePwd after a passcode is removed from the lock, and updateLockData with the lockData that a
 * reset returns.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock.TTLockPasswordBean;

import java.util.List;

public interface TTLockPasswordContract {

    interface View extends IBaseView {

        void getListLockPwdEmpty();

        void getListLockPwdFinish();

        void getListLockPwdResult(boolean hasMore, List<TTLockPasswordBean> ttLockPasswordBeanList, boolean isRefresh);

        void deletePwdSuccess(int keyboardPwdId);

        void updateLockDataSuccess(String updateLockData);

    }

    interface Presenter extends IBasePresenter<View> {

        void getListLockPwd(int appFamilyId, String electricId, int pageNum, boolean isRefresh);

        void deletePwd(int appFamilyId, String electricId, int keyboardPwdId, int callBackType);

        void updateLockData(int appFamilyId, String electricId, String updateLockData);

    }

}
