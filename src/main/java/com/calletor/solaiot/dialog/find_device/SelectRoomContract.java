/*
 * Contract that pairs a presenter, which loads the rooms for an account and family, with a view
 * that receives the resulting room list.
 */
package com.calletor.solaiot.dialog.find_device;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.room.RoomBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SelectRoomContract {

    interface Presenter extends IBasePresenter<SelectRoomContract.View> {

        void getRoomList(@NotNull String accountId, @NotNull String familyId);
    }

    interface View extends IBaseView{

        void getRoomListSuccess(@NotNull List<? extends RoomBean> roomBeanList);
    }
}
