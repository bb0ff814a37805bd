/*
 * Pairs the fingerprint list screen with its presenter: the presenter loads pages and removes
 * server records, and the view receives each outcome.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock.TTLockFingerprintBean;

import java.util.List;

public interface TTLockFingerprintContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * pageNum starts at 1, and refresh is passed back so the view knows whether to replace or
         * append.
         */
        void getListFinger(int familyId, String electricId, int pageNum, boolean refresh);

        void deleteFinger(int familyId, String electricId, int type, int fingerId);

        void clearFinger(int familyId, String electricId);

    }

    interface View extends IBaseView {

        /**
         * hasNext becomes the view's hasMore, which decides whether load-more sends a request.
         */
        void getListFingerResult(boolean hasNext, List<TTLockFingerprintBean> items, boolean isRefresh);

        void getListFingerEmpty();

        void getListFingerFinish();

        void deleteFingerSuccess(int fingerId);

        void clearFingerSuccess();

    }

}
