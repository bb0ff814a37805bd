/*
 * Pairs the gateway transfer screen with its presenter: the presenter loads a family's members and
 * performs the transfer, and the view gets the member list, a finish signal for that load, and
 * transfer success.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyUserBean;

import java.util.ArrayList;

public interface TTLockGatewayTransferContract {

  interface View extends IBaseView {
    void transferGatewaySuccess();
    void getFamilyDetailsFinish();
    void getFamilyDetailsResult(ArrayList<FamilyUserBean> familyList);
  }

  interface Presenter extends IBasePresenter<View> {
    void transferGateway(int familyId, String electricId, int familyUserId);
    void getFamilyDetails(int familyId, int userId);
  }
}
