/*
 * Defines the pay-fees screen's MVP pair: the presenter lists the houses a phone number holds in a
 * community and fetches one house's fee details by structure id, and each result goes to its own
 * view callback.
 */
package com.calletor.solaiot.module.community.pay_fees;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.community.HouseBean;
import com.calletor.solaiot.bean.community.HouseDetailsBean;

import java.util.List;

public interface CommunityPayFeesContract {

    interface View extends IBaseView{

        void listOwnerHouseSuccess(List<HouseBean> HouseList);

        void getHouseAttrSuccess(HouseDetailsBean houseDetailsBean);

    }

    interface Presenter extends IBasePresenter<View>{

        void listOwnerHouse(String phoneNumber, int communityId);

        void getHouseAttr(String phoneNumber, int communityId, int structureId);

    }

}
