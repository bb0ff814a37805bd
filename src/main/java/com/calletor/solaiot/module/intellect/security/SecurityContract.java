/*
 * Declares the security-linkage screen's contract. The presenter loads linkage pages, deletes a
 * linkage, switches a linkage's current status and changes the security state. The view receives
 * paged results, the outcome of each row operation by position, and the securityState the server
 * returns.
 */
package com.calletor.solaiot.module.intellect.security;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.linkage.LinkageBean;

import java.util.List;

public interface SecurityContract {

    interface Presenter extends IBasePresenter<SecurityContract.View> {

        /**
         * page selects which page to fetch. refresh is handed back unchanged with the results.
         */
        void getHomePageLinked(int appFamilyId, int page, boolean refresh);

        /**
         * pos is not sent to the server. It only comes back in the success callback to identify
         * the row.
         */
        void deleteElectricListLinked(String electricId, String electricType, String devId, String linkName, int appFamilyId, int pos);

        void updateCurrentStatusLinked(String electricId, String electricType, String devId, String linkName, int appFamilyId, int currentStatus, int pos);

        void modifySecurityState(int appFamilyId, int securityState);
    }

    interface View extends IBaseView {

        void getHomePageLinkedFinish();

        void getHomePageLinkedSuccess(boolean isNext, List<LinkageBean> linkageBeanList, boolean refresh);

        void getHomePageLinkedError(String msg);

        void getHomePageLinkedEmpty();

        void deleteElectricListLinkedSuccess(int pos, int securityState);

        void updateElectricListLinkedSuccess(int currentStatus, int pos, int securityState);

        void updateElectricListLinkedFailed(int pos);

        void modifySecurityStateSuccess(List<String> devIds, int securityState);

        void initSecurityUi(int securityState);
    }

}
