/*
 * Shows the current family's security-type devices for one floor and room so the user can pick one
 * to start a linkage. initData settles the floor and room from the saved selection or from
 * app-held beans, initView sets up the label and list, and loadData asks the presenter for the
 * family's floor structure and for the room's device list. The presenter answers through the
 * contract's View callbacks. The floor and room fields are shared by the refresh, retry and
 * room-picker paths, which all reload with them. Picking a device opens CreateLinkageActivity, and
 * an ElectricLinkageRefreshEvent closes this screen.
 */
package com.calletor.solaiot.module.intellect.security.create;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.security.SecuritySelectElectricAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivitySecurityCreateBinding;
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow;
import com.calletor.solaiot.event.electric.ElectricLinkageRefreshEvent;
import com.calletor.solaiot.module.homepage.electric.linkage.create.CreateLinkageActivity;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联动创建
 *
 */
public class SecurityCreateActivity extends BaseMvpActivity<SecurityCreateContract.View, SecurityCreateContract.Presenter>
        implements SecurityCreateContract.View {
    /**
     * Set in setLayoutView; every method that touches views goes through it, so it has to be set
     * before they run.
     */
    private ActivitySecurityCreateBinding binding;
    /**
     * Family bean taken from MyApplication; its getAppFamilyId is sent with every request, and its
     * floor fields serve as the fallback in initData.
     */
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    /**
     * Floor structure delivered by getFamilyStructSuccess; it is null until that arrives, and
     * while it is null a room-picker tap refetches instead of opening the picker.
     */
    private List<FamilyStructBean> familyStructList;
    /**
     * Current floor and room selection, read by the label, refresh, retry and picker; an id of -1
     * from saved settings counts as unset in initData.
     */
    private String floorName;
    private int floorId;
    private String roomName;
    private int roomId;
    private SecuritySelectElectricAdapter electricAdapter;

    @Override
    public SecurityCreateContract.View createView() {
        return this;
    }

    @Override
    public SecurityCreateContract.Presenter createPresenter() {
        return new SecurityCreatePresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivitySecurityCreateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        roomBean = MyApplication.getInstance().getRoomBean();
        floorName = MySpUtils.getSelectFloorName();
        floorId = MySpUtils.getSelectFloorId();

        roomName = MySpUtils.getSelectRoomName();
        roomId = MySpUtils.getSelectRoomId();
        // Any missing piece of the saved selection replaces all four values with the app-held
        // beans, but only when both beans exist; otherwise the saved values, -1 included, are
        // kept. Example: a saved floor "1F" with id 3 but roomId -1, with both beans present,
        // takes floor and room entirely from the beans.
        if (TextUtils.isEmpty(floorName)
                || TextUtils.isEmpty(roomName)
                || floorId == -1
                || roomId == -1) {
            if (accountFamilyBean != null && roomBean != null) {
                floorName = accountFamilyBean.getFloorName();
                floorId = accountFamilyBean.getAppFloorId();
                roomName = roomBean.getRoomName();
                roomId = roomBean.getAppRoomId();
            }
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_device));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout; bindRetryClick registers on it, so it has to
        // exist before initListener runs.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy so that electricLinkageRefresh can close
        // the screen.
        EventBus.getDefault().register(this);
        // Two spaces separate floor and room; the picker callback rebuilds the label in the same
        // format.
        binding.tvPositionInfo.setText(String.format("%s  %s", floorName, roomName));
        electricAdapter = new SecuritySelectElectricAdapter(R.layout.adapter_security_select_electric);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSecuritySelectElectric.setLayoutManager(linearLayoutManager);
        binding.recyclerViewSecuritySelectElectric.setAdapter(electricAdapter);
    }

    @Override
    public void initListener() {
        bindRetryClick();
        bindRoomSelectClick();
        bindRefreshListener();
        bindAdapterClick();
    }

    @Override
    public void loadData() {
        // The floor structure is fetched without a loading view because it only feeds the room
        // picker; the device list drives the loading, content, error and no-network states.
        presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
        showLoadingView();
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(floorId),
                String.valueOf(roomId));
    }

    @Override
    public void getFamilyStructSuccess(List<FamilyStructBean> familyStructList) {
        this.familyStructList = familyStructList;
    }

    @Override
    public void getRoomListElectricFinish() {
        // Called from the presenter's endRequest to stop the pull-to-refresh indicator.
        binding.refresh.finishRefresh();
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electricBeanList) {
        // A null or empty result clears the list and shows the empty-data layout, so the previous
        // room's devices do not linger.
        if (electricBeanList == null || electricBeanList.size() == 0) {
            electricAdapter.setList(null);
            electricAdapter.setEmptyView(R.layout.view_adapter_empty_data);
            return;
        }
        electricAdapter.setList(electricBeanList);
    }

    /**
     * 绑定Adapter的点击事件
     */
    private void bindAdapterClick() {
        electricAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which the last setList filled.
            CreateLinkageActivity.openActivity(this, electricAdapter.getData().get(position));
        });
    }

    /**
     * 绑定刷新监听
     */
    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads without the loading view, because the refresh header shows progress
                // until getRoomListElectricFinish.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(floorId),
                        String.valueOf(roomId));
            }
        });
    }

    /**
     * 绑定重试按钮点击
     */
    private void bindRetryClick() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry is reached from the status view's error state, so it switches back to
                // loading before it requests again.
                showLoadingView();
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(floorId),
                        String.valueOf(roomId));
            }
        });
    }

    /**
     * 绑定房间切换点击
     */
    private void bindRoomSelectClick() {
        // throttleFirst passes the first tap and drops any tap within the next second, so one
        // burst of taps opens one popup.
        RxView.clicks(binding.layoutSelectRoom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The structure is not loaded yet, or its fetch failed, so it is fetched
                        // again and nothing opens; a later tap shows the picker.
                        if (familyStructList == null) {
                            presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
                            return;
                        }
                        // The popup's width matches layoutSelectRoomTop, and the current floor and
                        // room are passed in as well.
                        SelectFloorAndRoomPopupWindow selectRoomPopupWindow = new SelectFloorAndRoomPopupWindow(SecurityCreateActivity.this,
                                binding.layoutSelectRoomTop.getWidth(),
                                familyStructList,
                                floorName,
                                floorId,
                                roomName,
                                roomId);
                        selectRoomPopupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.SelectOnListener() {
                            @Override
                            public void result(String floorName, int floorId, String roomName, int roomId) {
                                // Picking the floor and room already shown changes nothing and
                                // skips the reload.
                                if (floorId == SecurityCreateActivity.this.floorId && roomId == SecurityCreateActivity.this.roomId) {
                                    return;
                                }

                                // The fields are updated before the reload so that later refresh
                                // and retry use the new room too.
                                SecurityCreateActivity.this.floorId = floorId;
                                SecurityCreateActivity.this.floorName = floorName;
                                SecurityCreateActivity.this.roomId = roomId;
                                SecurityCreateActivity.this.roomName = roomName;
                                binding.tvPositionInfo.setText(String.format("%s  %s", SecurityCreateActivity.this.floorName, SecurityCreateActivity.this.roomName));

                                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(SecurityCreateActivity.this.floorId),
                                        String.valueOf(SecurityCreateActivity.this.roomId));
                            }
                        });
                        new XPopup.Builder(SecurityCreateActivity.this)
                                .isLightStatusBar(true)
                                .asCustom(selectRoomPopupWindow)
                                .show();
                    }
                });
    }

    /**
     * Runs on the main thread; any posted ElectricLinkageRefreshEvent finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricLinkageRefresh(ElectricLinkageRefreshEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
