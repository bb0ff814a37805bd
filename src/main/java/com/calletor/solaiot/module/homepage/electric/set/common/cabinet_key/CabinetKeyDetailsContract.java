/*
 * Declares the contract for cabinet key details: the presenter takes family, electric, baud and
 * device ids to change one sub-bit, and the view receives that sub-bit with its electric string.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * ClassName CabinetKeyDetailsContract
 *
 * @Description 开关柜钥匙详情契约
 */
public interface CabinetKeyDetailsContract {
    interface View extends IBaseView {
        void singleModifySubBitSuccess(int subBit, @NotNull String subBitElectric);
    }

    interface Presenter extends IBasePresenter<View> {
        void singleModifySubBit(int appFamilyId, int appElectricId, int baud, @NotNull String devId);
    }
}
