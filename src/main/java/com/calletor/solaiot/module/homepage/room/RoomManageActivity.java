/*
 * Shows the rooms of one floor of a family, taken from the AccountFamilyBean passed in the
 * launching intent, and offers add, edit and template screens from a popup on the toolbar
 * subtitle. Loading goes through the presenter's getRoomList, triggered by pull-to-refresh, the
 * retry button and the add and sort events; results come back through getRoomListResult and
 * getRoomListFinishFinish. The activity is registered with EventBus from initView until onDestroy,
 * and while registered, delete, rename and move events edit the cached roomList in place instead
 * of reloading.
 */
package com.calletor.solaiot.module.homepage.room;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.room.RoomListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityRoomManageBinding;
import com.calletor.solaiot.dialog.room.RoomEditPopupWindow;
import com.calletor.solaiot.event.room.RoomAddEvent;
import com.calletor.solaiot.event.room.RoomDeleteEvent;
import com.calletor.solaiot.event.room.RoomModifyEvent;
import com.calletor.solaiot.event.room.RoomMoveEvent;
import com.calletor.solaiot.event.room.RoomSortEvent;
import com.calletor.solaiot.module.homepage.room.add.AddRoomActivity;
import com.calletor.solaiot.module.homepage.room.edit.EditRoomActivity;
import com.calletor.solaiot.module.homepage.room.template.TemplateRoomActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：户型房间管理界面</p>
 */
public class RoomManageActivity extends BaseMvpActivity<RoomManageContract.View, RoomManageContract.Presenter> implements RoomManageContract.View {

    public ActivityRoomManageBinding binding;
    public RoomListAdapter roomListAdapter;
    public AccountFamilyBean accountFamilyBean;
    /**
     * Null until the first successful load, which is why the edit action and the event handlers
     * test it before use.
     */
    public ArrayList<RoomBean> roomList;

    /**
     * The bean travels as a Parcelable extra under "account_family_bean", the key initData reads
     * back; it must not be null, because the toolbar, listeners and handlers all dereference it.
     */
    public static void openRoomManageActivity(Context context, AccountFamilyBean accountFamilyBean) {
        Intent intent = new Intent(context, RoomManageActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityRoomManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        accountFamilyBean = getIntent().getParcelableExtra("account_family_bean");
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // initRetryListener only installs its retry listener if multipleStatusView has been
        // assigned here.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        roomListAdapter = new RoomListAdapter(R.layout.adapter_room_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewRoomList.setAdapter(roomListAdapter);
        binding.recyclerViewRoomList.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        // autoRefresh plays the refresh animation and fires the OnRefreshListener set in
        // initRefreshListener, so the first load takes the same path as a manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Depends on accountFamilyBean having been filled by initData; the subtitle set below
        // doubles as the edit button wired in initEditPopupClick.
        binding.title.toolbarTitle.setText(accountFamilyBean.getFloorName());
        binding.title.toolbarSubtitle.setText(getString(R.string.common_edit));
    }

    @Override
    public void initListener() {
        initRetryListener();
        initEditPopupClick();
        initRefreshListener();
    }

    /**
     * 重试
     */
    private void initRetryListener(){
        if (null != multipleStatusView) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to the loading state before retrying so the error or no-network
                    // view is replaced; both IDs are sent as decimal strings.
                    showLoadingView();
                    presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()));
                }
            });
        }
    }

    /**
     * 下拉刷新
     */
    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()));
            }
        });
    }

    /**
     * 编辑弹窗
     */
    public final void initEditPopupClick() {
        // throttleFirst lets the first click through and drops any others within the following
        // second, so a double tap cannot stack two popups.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // roleType 0 gets only a no-permission toast; any other value opens the
                        // popup.
                        if (accountFamilyBean.getRoleType() == 0) {
                            showToastShort(getString(R.string.no_operation_permission));
                        } else {
                            RoomEditPopupWindow popup = new RoomEditPopupWindow(RoomManageActivity.this);
                            // userFlag 0 sets the template option to false and 1 sets it to true;
                            // any other value leaves the popup's own default untouched.
                            if (MyApplication.getInstance().getUserFlag() == 0) {
                                popup.setTemplateRoom(false);
                            } else if (MyApplication.getInstance().getUserFlag() == 1) {
                                popup.setTemplateRoom(true);
                            }
                            popup.setAddRoomListener(new RoomEditPopupWindow.AddRoomListener() {
                                @Override
                                public void addRoom() {
                                    AddRoomActivity.openAddRoomActivity(RoomManageActivity.this, accountFamilyBean);
                                    popup.smartDismiss();
                                }
                            });
                            popup.setEditRoomListener(new RoomEditPopupWindow.EditRoomListener() {
                                @Override
                                public void editRoom() {
                                    // The edit screen is given the loaded rooms, so before the
                                    // first successful load this tap does nothing and the popup
                                    // stays open.
                                    if (null != roomList) {
                                        EditRoomActivity.openEditRoomActivity(RoomManageActivity.this, accountFamilyBean, roomList);
                                        popup.smartDismiss();
                                    }
                                }
                            });
                            popup.setTemplateRoomListener(new RoomEditPopupWindow.TemplateRoomListener() {
                                @Override
                                public void templateRoom() {
                                    TemplateRoomActivity.openActivity(RoomManageActivity.this, accountFamilyBean);
                                    popup.smartDismiss();
                                }
                            });
                            new XPopup.Builder(RoomManageActivity.this)
                                    .atView(binding.title.toolbarSubtitle)
                                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                    .asCustom(popup)
                                    .show();
                        }
                    }
                });
    }

    @Override
    public RoomManageContract.Presenter createPresenter() {
        return new RoomManagePresenter();
    }

    @Override
    public RoomManageContract.View createView() {
        return this;
    }

    @Override
    public void initStatusView() {

    }

    @Override
    public void getRoomListResult(ArrayList<RoomBean> roomBeanList) {
        // The event handlers below change roomList in place and then only notify the adapter, so
        // they rely on this being the same list the adapter shows.
        this.roomList = roomBeanList;
        roomListAdapter.setNewInstance(roomBeanList);
    }

    @Override
    public void getRoomListFinishFinish() {
        // Called from the presenter's endRequest; it stops the refresh animation started by
        // autoRefresh or a manual pull.
        binding.refresh.finishRefresh();
    }

    /**
     * 添加设备房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomAdd(RoomAddEvent roomAddEvent) {
        // Additions are not patched locally; the list is fetched again, which replaces roomList
        // through getRoomListResult.
        presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()));
    }

    /**
     * 删除设备房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomDelete(RoomDeleteEvent roomDeleteEvent) {
        if (null == roomList || roomList.size() == 0) {
            return;
        }
        // Removes only the first room whose appRoomId matches, then stops: for IDs [5, 8, 9] and
        // an event for 8, index 1 goes and the list becomes [5, 9]. An unknown ID changes nothing.
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).getAppRoomId() == roomDeleteEvent.getAppRoomId()) {
                roomList.remove(i);
                roomListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 修改名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomModify(RoomModifyEvent roomModifyEvent) {
        if (null == roomList || roomList.size() == 0) {
            return;
        }
        for (int i = 0; i < roomList.size(); i++) {
            RoomBean appRoomBean = roomList.get(i);
            // Renames the matching RoomBean in place and redraws only that row with
            // notifyItemChanged.
            if (appRoomBean.getAppRoomId() == roomModifyEvent.getAppRoomId()) {
                appRoomBean.setRoomName(roomModifyEvent.getRoomName());
                roomListAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 移动房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomMove(RoomMoveEvent roomMoveEvent) {
        if (null == roomList || roomList.size() == 0) {
            return;
        }
        for (int i = 0; i < roomList.size(); i++) {
            // Handled like a deletion: the first room with the matching appRoomId is removed from
            // this list and the adapter refreshed.
            if(roomList.get(i).getAppRoomId() == roomMoveEvent.getAppRoomId()){
                roomList.remove(i);
                roomListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 设备房间排序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomSort(RoomSortEvent roomSortEvent) {
        // Reordering is not applied locally; the whole list is requested again from the presenter.
        presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
