/*
 * Pairs the community screen's view and presenter: the presenter fetches communities for a phone
 * number, and the view receives the list plus a signal when the request ends.
 */
package com.calletor.solaiot.module.community;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.community.CommunityBean;

import java.util.List;

public interface CommunityContract {

    interface View extends IBaseView{

        void getCommunityFinish();

        void getCommunitySuccess(List<CommunityBean> communityList);

    }

    interface Presenter extends IBasePresenter<View>{

        void getCommunity(String phoneNumber);

    }

}
