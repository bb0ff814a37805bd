/*
 * Declares the details screen's contract: the presenter loads a group's appliances by family and
 * group id, and the view receives them as a list of appliance beans.
 */
package com.calletor.solaiot.module.intellect.group_control.modify;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.SelectElectricBean;

import java.util.List;

public interface GroupControlDetailsContract {

    interface View extends IBaseView {

        void getGroupElectricSuccess(List<SelectElectricBean> list);
    }

    interface Presenter extends IBasePresenter<View> {

        void getGroupElectric(int appFamilyId, int groupId);
    }
}
