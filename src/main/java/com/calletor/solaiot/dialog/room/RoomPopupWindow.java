/*
 * Shows an attached popup listing the family's rooms, plus a manage row. Picking a room posts a
 * RoomSwitchEvent carrying that RoomBean on the default EventBus and closes the popup, so the
 * change reaches whatever subscribers are registered rather than a callback. The manage row opens
 * the room management screen for the given family and closes the popup. The room list and family
 * are fixed at construction, and the list is passed straight to the adapter.
 */
package com.calletor.solaiot.dialog.room;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.room.RoomPopupWindowAdapter;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.event.room.RoomSwitchEvent;
import com.calletor.solaiot.module.homepage.room.RoomManageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.AttachPopupView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description：房间选择弹窗
 */
public class RoomPopupWindow extends AttachPopupView {
    /* 房间列表 */
    public final List<RoomBean> rooms;
    /* 上下文 */
    public Context context;
    /* 房间列表视图 */
    public RecyclerView roomListView;
    /* 管理布局 */
    public RelativeLayout manageLayout;
    /* 房间列表适配器 */
    public RoomPopupWindowAdapter adapter;
    /* 家庭用户信息 */
    public final AccountFamilyBean accountFamily;

    public RoomPopupWindow(@NonNull Context context, AccountFamilyBean accountFamily, List<RoomBean> rooms) {
        super(context);
        this.context = context;
        this.accountFamily = accountFamily;
        this.rooms = rooms;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_room;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化View
        initView();
        //初始化监听
        initListener();
    }

    private void initView() {
        //房间列表
        roomListView = findViewById(R.id.recycler_view_room_list);
        //管理布局
        manageLayout = findViewById(R.id.layout_room_manage);
        //适配器
        adapter = new RoomPopupWindowAdapter(R.layout.adapter_room_popup_window, rooms);
        // The default LinearLayoutManager stacks the rooms vertically in list order, which is the
        // order click positions are counted in.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //适配
        roomListView.setAdapter(adapter);
        roomListView.setLayoutManager(layoutManager);
    }

    private void initListener() {
        //列表点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //发送房间切换通知
                RoomSwitchEvent switchEvent = new RoomSwitchEvent();
                // The clicked position indexes the rooms field, so this relies on the adapter
                // showing this same list in the same order; for example, tapping the third row
                // posts rooms.get(2).
                switchEvent.setRoomBean(rooms.get(position));
                EventBus.getDefault().post(switchEvent);
                //执行关闭
                smartDismiss();
            }
        });
        //管理布局点击
        RxView.clicks(manageLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Clicks on the manage row are throttled to one per second, so a double tap does
                // not open the management screen twice; the popup closes right after starting it.
                RoomManageActivity.openRoomManageActivity(context, accountFamily);
                //执行关闭
                smartDismiss();
            }
        });
    }

    /**
     * 设置最大限制高度
     */
    @Override
    public int getMaxHeight() {
        // The popup is capped at 320 dp converted to pixels, so a long room list does not make it
        // taller than that.
        return SizeUtils.dp2px(320);
    }
}
