/*
 * Declares the lock-card list's view and presenter contract. The presenter pages, deletes and
 * clears cards on the server, and the view receives page data, a removed card id, a clear, an
 * empty result and a load-finished signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock.TTLockCardBean;

import java.util.List;

public interface TTLockCardContract {
    interface View extends IBaseView {
        /**
         * isRefresh tells the view whether records replace the list or extend it.
         */
        void getListCardResult(boolean hasMore, List<TTLockCardBean> records,boolean isRefresh);
        void deleteCardSuccess(int cardId);
        void clearCardSuccess();
        void getListCardEmpty();
        void getListCardFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        void getListCard(int familyId, String electricId, int pageNum, boolean isRefresh);
        void deleteCard(int familyId, String electricId, int operType, int cardId);
        void clearCard(int familyId, String electricId);
    }
}
