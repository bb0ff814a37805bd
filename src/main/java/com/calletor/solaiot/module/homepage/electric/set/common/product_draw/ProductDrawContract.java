/*
 * A view and presenter contract for changing an electric appliance's icon: the presenter takes a
 * user id, an appliance id and an icon URL, and the view receives a success message.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.product_draw;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface ProductDrawContract {

  public interface View extends IBaseView {

    void changeElectricIconSuccess(@NotNull String msg);

  }

  public interface Presenter extends IBasePresenter<View> {

    void changeElectricIcon(int userId, int electricId, @NotNull String iconUrl);

  }

}
