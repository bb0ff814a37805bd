package com.calletor.solaiot.module.homepage;

import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.dialog.family.FamilyManagePopupWindow;
import com.calletor.solaiot.event.electric.ElectricLinkageRefreshEvent;
import com.calletor.solaiot.event.group_control.GroupControlListRefreshEvent;
import com.calletor.solaiot.event.my_intellect.MyIntellectRefreshEvent;
import com.calletor.solaiot.event.scene.SceneListRefreshEvent;
import com.calletor.solaiot.utils.MySpUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 点击家庭布局显示选择家庭pop
 */

public class FamilyLayoutClickConsumer implements Consumer<Object> {

    private final HomePageFragment homePageFragment;

    public FamilyLayoutClickConsumer(HomePageFragment homePageFragment) {
        this.homePageFragment = homePageFragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The family picker opens only after a family has been loaded.
        if (HomePageFragment.getAccountFamilyBean2(homePageFragment) == null) {
            return;
        }

        FamilyManagePopupWindow popupWindow = new FamilyManagePopupWindow(homePageFragment.context, HomePageFragment.getAccountFamilyBean2(homePageFragment));

        popupWindow.setSelectListener(new FamilyManagePopupWindow.SelectListener() {

            @Override
            public void selectResult(AccountFamilyBean accountFamilyBean) {
                // Picking a different family switches family and clears the saved floor and room
                // selection. The same family with a different floor only reloads rooms. Picking
                // the family and floor already shown does nothing.
                if (HomePageFragment.getAccountFamilyBean2(homePageFragment).getAppFamilyId() != accountFamilyBean.getAppFamilyId()) {
                    // 选中家庭和之前显示家庭不一致，刷新
                    HomePageFragment.setAccountFamilyBean(homePageFragment, accountFamilyBean);
                    // 保存当前家庭
                    MyApplication.getInstance().setAccountFamilyBean(HomePageFragment.getAccountFamilyBean2(homePageFragment));
                    // 直接切换当前显示的家庭
                    homePageFragment.presenter.switchFamily(HomePageFragment.getAccountFamilyBean2(homePageFragment).getAppFamilyId(), HomePageFragment.getAccountFamilyBean2(homePageFragment).getAppFloorId());
                    // Labels update at once from the newly stored family. The floor name is hidden
                    // when it equals the default name, as in refreshResult.
                    HomePageFragment.getBinding(homePageFragment).tvFamilyName.setText(HomePageFragment.getAccountFamilyBean2(homePageFragment).getCommonName());
                    HomePageFragment.getBinding(homePageFragment).tvFloorName.setText(HomePageFragment.getAccountFamilyBean2(homePageFragment).getFloorName());
                    if (HomePageFragment.getAccountFamilyBean2(homePageFragment).getFloorName().equals(homePageFragment.getString(R.string.common_default))) {
                        HomePageFragment.getBinding(homePageFragment).tvFloorName.setVisibility(View.GONE);
                    } else {
                        HomePageFragment.getBinding(homePageFragment).tvFloorName.setVisibility(View.VISIBLE);
                    }
                    HomePageFragment.getBinding(homePageFragment).layoutFamily.setVisibility(View.VISIBLE);
                    // 仅当切换了家庭，才删除选中楼层房间信息
                    MySpUtils.removeSelectFloorName();
                    MySpUtils.removeSelectFloorId();
                    MySpUtils.removeSelectRoomName();
                    MySpUtils.removeSelectRoomId();

                    // The reload waits 300 ms and then runs on the main thread. The timer joins
                    // the fragment's composite, so onDestroyView cancels it if the view goes
                    // first.
                    Disposable disposable = Observable.timer(300, TimeUnit.MILLISECONDS) //
                            .subscribeOn(Schedulers.io()) //
                            .observeOn(AndroidSchedulers.mainThread()) //
                            .subscribe(aLong -> {
                                // Other screens' lists are told to refresh, then the host and room
                                // lists are fetched for the new family id.
                                homePageFragment.showLoadingView();
                                // 刷新其他界面列表
                                EventBus.getDefault().post(new SceneListRefreshEvent());
                                EventBus.getDefault().post(new GroupControlListRefreshEvent());
                                EventBus.getDefault().post(new ElectricLinkageRefreshEvent());
                                EventBus.getDefault().post(new MyIntellectRefreshEvent());
                                // 切换家庭获取网关列表
                                homePageFragment.presenter.getHostList(String.valueOf(HomePageFragment.getAccountFamilyBean2(homePageFragment).getAppFamilyId()));
                                // 切换家庭获取房间列表
                                homePageFragment.presenter.getRoomList(HomePageFragment.getAccountFamilyBean2(homePageFragment));
                            });
                    HomePageFragment.getDisposables(homePageFragment).add(disposable);
                } else if (HomePageFragment.getAccountFamilyBean2(homePageFragment).getAppFloorId() != accountFamilyBean.getAppFloorId()) {
                    // 相同的家庭，选中楼层不是之前显示的楼层
                    HomePageFragment.setAccountFamilyBean(homePageFragment, accountFamilyBean);
                    // 保存当前家庭
                    MyApplication.getInstance().setAccountFamilyBean(HomePageFragment.getAccountFamilyBean2(homePageFragment));
                    // 直接切换当前显示的家庭
                    homePageFragment.presenter.switchFamily(HomePageFragment.getAccountFamilyBean2(homePageFragment).getAppFamilyId(), HomePageFragment.getAccountFamilyBean2(homePageFragment).getAppFloorId());
                    HomePageFragment.getBinding(homePageFragment).tvFamilyName.setText(HomePageFragment.getAccountFamilyBean2(homePageFragment).getCommonName());
                    HomePageFragment.getBinding(homePageFragment).tvFloorName.setText(HomePageFragment.getAccountFamilyBean2(homePageFragment).getFloorName());
                    if (HomePageFragment.getAccountFamilyBean2(homePageFragment).getFloorName().equals(homePageFragment.getString(R.string.common_default))) {
                        HomePageFragment.getBinding(homePageFragment).tvFloorName.setVisibility(View.GONE);
                    } else {
                        HomePageFragment.getBinding(homePageFragment).tvFloorName.setVisibility(View.VISIBLE);
                    }
                    HomePageFragment.getBinding(homePageFragment).layoutFamily.setVisibility(View.VISIBLE);

                    // A floor change within the same family keeps the saved selection and the
                    // other lists. Only the room list is refetched, after the same 300 ms delay.
                    Disposable disposable = Observable.timer(300, TimeUnit.MILLISECONDS) //
                            .subscribeOn(Schedulers.io()) //
                            .observeOn(AndroidSchedulers.mainThread()) //
                            .subscribe(aLong -> {
                                // 获取房间列表
                                homePageFragment.presenter.getRoomList(HomePageFragment.getAccountFamilyBean2(homePageFragment));
                            });
                    HomePageFragment.getDisposables(homePageFragment).add(disposable);
                }
            }
        });

        new XPopup.Builder(homePageFragment.context)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Left)
                .asCustom(popupWindow)
                .show();
    }
}
