/*
 * Ties the favourites screen to its presenter. The presenter loads a family's favourite appliances
 * and sends Wi-Fi switch commands. The view receives the loaded list, an empty result, or an error
 * message.
 */
package com.calletor.solaiot.module.homepage.electric.collection;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;

import java.util.List;

public class CollectionContract {
    public interface CollectionPresenterContract extends IBasePresenter<CollectionViewContract> {
        /**
         * 获取我的收藏列表
         *
         * @param accountFamilyId 来源家庭id
         */
        void getCollectList(int accountFamilyId);
        /**
         * wifi命令
         */
        void wifiCommand(int hostElectricId, int appElectricStatusId, String electricId, int status, String antilock);
    }

    public interface CollectionViewContract extends IBaseView {
        /**
         * 获取我的收藏列表成功
         */
        void getCollectListSuccess(List<ElectricBean> electricList);
        /**
         * 获取我的收藏列表为空
         */
        void getCollectListEmpty();
        /**
         * 获取我的收藏列表失败
         */
        void getCollectListError(String errorMessage);
    }
}
