/*
 * MVP contract for the template-room screen. The Presenter loads the unit-type templates and adds
 * one template to a family floor by id. The View receives the parsed list and is told when an add
 * succeeds.
 */
package com.calletor.solaiot.module.homepage.room.template;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.room.RoomUnitTypeTemplateBean;

import java.util.List;

/**
 * @desc: 模板房间Contract
 */
public interface TemplateRoomContract {

    interface View extends IBaseView {
        /**
         * 获得模板房间回调
         */
        void getRoomTemplateResult(List<RoomUnitTypeTemplateBean> unitTypeTemplates);

        /**
         * 添加模板房间成功
         */
        void addTemplateRoomSuccess();
    }

    /**
     * addTemplateRoom takes the ids in the order family, floor, template.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获得模板房间
         */
        void getRoomTemplate();

        /**
         * 添加模板房间
         *
         * @param appFamilyId    住户ID
         * @param appFloorId     楼层ID
         * @param templateRoomId 模板房间ID
         */
        void addTemplateRoom(int appFamilyId, int appFloorId, int templateRoomId);
         
    }
}
