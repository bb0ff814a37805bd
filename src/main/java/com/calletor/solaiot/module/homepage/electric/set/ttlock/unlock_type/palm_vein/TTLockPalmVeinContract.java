/*
 * Pairs the palm vein screen with its presenter. The presenter loads pages of the list, deletes
 * one entry or clears them all on the server, and reports back through the View methods. The
 * activity uses getListPalmVeinFinish to stop both its refresh and load-more spinners.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock.TTLockPalmVeinBean;

import java.util.List;

public interface TTLockPalmVeinContract {

    interface View extends IBaseView {

        void getListPalmVeinResult(boolean hasMore, List<TTLockPalmVeinBean> list, boolean isRefresh);

        void getListPalmVeinEmpty();

        void getListPalmVeinFinish();

        void deletePalmVeinSuccess(int palmVeinId);

        void clearPalmVeinSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * isRefresh comes back in getListPalmVeinResult, so the view knows whether to replace or
         * append the page.
         */
        void getListPalmVein(int familyId, String electricId, int pageNum, boolean isRefresh);

        void deletePalmVein(int familyId, String electricId, int requestType, int palmVeinId);

        void clearPalmVein(int familyId, String electricId);

    }
}
