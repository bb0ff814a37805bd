/*
 * Pairs the face-list screen with its presenter. The presenter takes list, delete and clear
 * requests keyed by space id and equipment id, and answers through the view methods.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock.TTLockFaceBean;

import java.util.List;

public interface TTLockFaceContract {
    interface View extends IBaseView {
        void getListFaceResult(boolean hasNextPage, List<TTLockFaceBean> list, boolean isRefresh);

        void getListFaceFinish();

        void getListFaceEmpty();

        void deleteFaceSuccess(int faceId);

        void clearFaceSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * isRefresh comes back in getListFaceResult, where it chooses between replacing and
         * appending.
         */
        void getListFace(int spaceId, String equipmentId, int pageNum, boolean isRefresh);

        void deleteFace(int spaceId, String equipmentId, int buyerId, int faceId);

        void clearFace(int spaceId, String equipmentId);
    }
}
