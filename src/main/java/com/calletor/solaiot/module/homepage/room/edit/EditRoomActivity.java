/*
 * Lets the user reorder, rename, move and delete the rooms of one floor, starting from a family
 * bean and a room list passed in the launching Intent. Row taps go to the move or modify screens
 * or to a delete dialog, and the toolbar action asks for confirmation before sending the current
 * list order to the presenter. The presenter reports back through deleteRoomResult and
 * sortRoomResult, which post EventBus events so other screens can update, while roomModify and
 * roomMove receive events and patch roomBeans and the adapter in place. roomBeans is the shared
 * state: indices taken from it at tap time pass through the presenter and are used again when the
 * result arrives.
 */
package com.calletor.solaiot.module.homepage.room.edit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.room.RoomEditListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityEditRoomBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.room.RoomDeleteEvent;
import com.calletor.solaiot.event.room.RoomModifyEvent;
import com.calletor.solaiot.event.room.RoomMoveEvent;
import com.calletor.solaiot.event.room.RoomSortEvent;
import com.calletor.solaiot.module.homepage.room.modify.ModifyRoomActivity;
import com.calletor.solaiot.module.homepage.room.move.MoveRoomActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑房间页面
 * 支持拖动排序、编辑、移动、删除等操作
 */
public class EditRoomActivity extends BaseMvpActivity<EditRoomContract.View, EditRoomContract.Presenter> implements EditRoomContract.View {

    public ActivityEditRoomBinding binding; // 视图绑定对象
    public RoomEditListAdapter adapter; // 房间列表适配器
    public AccountFamilyBean familyBean; // 家庭信息实体类
    /**
     * Filled in initData from the Intent; the adapter and the index-based handlers below both read
     * it, so a row position i is looked up as roomBeans.get(i).
     */
    public List<RoomBean> roomBeans; // 房间列表数据集合

    /**
     * 打开编辑房间页面
     *
     * @param context    上下文
     * @param familyBean 家庭信息实体类
     * @param roomBeans  房间列表数据集合
     */
    public static void openEditRoomActivity(Context context, AccountFamilyBean familyBean, ArrayList<RoomBean> roomBeans) {
        // These extra keys must match the ones initData reads back.
        Intent intent = new Intent(context, EditRoomActivity.class);
        intent.putExtra("account_family_bean", familyBean);
        intent.putParcelableArrayListExtra("room_bean_list", roomBeans);
        context.startActivity(intent);
    }

    @Override
    public EditRoomContract.View createView() {
        return this;
    }

    @Override
    public EditRoomContract.Presenter createPresenter() {
        return new EditRoomPresenter();
    }

    @Override
    public void initData() {
        // 解析传递的参数，获取家庭信息和房间列表数据
        familyBean = getIntent().getParcelableExtra("account_family_bean");
        roomBeans = getIntent().getParcelableArrayListExtra("room_bean_list");
    }

    @Override
    public void loadData() {
        // 加载数据操作，此处为空
    }

    @Override
    public void initListener() {
        // 绑定Item子项点击事件
        bindItemChildClicks();
        // 绑定排序点击事件
        bindSortClick();
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void initToolBar() {
        // 设置导航按钮点击事件，点击后关闭当前Activity
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        // 设置toolbar的标题和副标题
        binding.title.toolbarTitle.setText(familyBean.getFloorName());
        binding.title.toolbarSubtitle.setText(getString(R.string.sort));
    }

    /**
     * Registers with EventBus here so roomModify and roomMove get the events posted while the move
     * or modify screens are open; the adapter is built over roomBeans, so initData must have run
     * first.
     */
    @Override
    public void initView() {
        // 注册Eventbus
        EventBus.getDefault().register(this);
        // 初始化recyclerViewEditList的适配器并设置布局管理器
        adapter = new RoomEditListAdapter(R.layout.adapter_room_edit_list, roomBeans);

        // Dragging lets the user reorder rows; sortRooms later sends each room's index in
        // roomBeans as its sort value.
        adapter.getDraggableModule().setDragEnabled(true); // 设置允许拖动

        adapter.getDraggableModule().setSwipeEnabled(false); // 设置不允许滑动删除

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewEditRoomList.setAdapter(adapter);
        binding.recyclerViewEditRoomList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public View setLayoutView() {
        // 使用视图绑定对象初始化并返回视图
        binding = ActivityEditRoomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 绑定Item子项点击事件
     */
    public final void bindItemChildClicks() {
        // Item子项点击监听器，处理Item子项的点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int viewId = view.getId();
                // Dispatch is by the tapped child view's id; a tap on any other child does
                // nothing.
                if (viewId == R.id.image_move_to_floor) {// 移动项
                    openMoveRoom(i); // 打开移动房间页面
                } else if (viewId == R.id.image_edit) {// 编辑项
                    openModifyRoom(i); // 打开编辑房间页面
                } else if (viewId == R.id.image_delete) {// 删除项
                    showDeleteDialog(i); // 显示删除房间对话框
                }
            }
        });
    }

    /**
     * 绑定排序点击事件
     */
    private void bindSortClick() {
        // Throttled to the first click per second so one tap cannot open several confirm dialogs;
        // nothing is sent until the user confirms.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 显示确定排序对话框
                        CommonDialog dialog = new CommonDialog(EditRoomActivity.this);
                        dialog.setTitle(getString(R.string.room_sorting)); // 设置对话框标题
                        dialog.setContent(getString(R.string.are_you_sure_to_sort_by_the_current_room_order)); // 设置对话框内容
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // 用户点击了确定按钮，进行排序操作
                                sortRooms();
                            }
                        }); // 设置对话框确定按钮点击事件
                        new XPopup.Builder(EditRoomActivity.this).asCustom(dialog).show(); // 显示对话框
                    }
                });
    }


    /**
     * 显示删除房间对话框
     *
     * @param i Item位置
     */
    public final void showDeleteDialog(int i) {
        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(EditRoomActivity.this);
        commonDeleteDialog.setContent(getString(R.string.delete_room_hint));
        // The request goes out only on confirm; dismissing the dialog leaves the list untouched.
        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // 调用Presenter的方法删除房间
                presenter.deleteRoom(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyBean.getAppFloorId()), String.valueOf(roomBeans.get(i).getAppRoomId()), i);
            }
        });
        new XPopup.Builder(EditRoomActivity.this).asCustom(commonDeleteDialog).show();
    }

    /**
     * 打开编辑房间页面
     *
     * @param i Item位置
     */
    public final void openModifyRoom(int i) {
        // 打开编辑房间页面
        ModifyRoomActivity.openActivity(this, familyBean, roomBeans.get(i));
    }

    /**
     * 打开移动房间页面
     *
     * @param i Item位置
     */
    public final void openMoveRoom(int i) {
        // 打开移动房间页面
        MoveRoomActivity.openMoveRoomActivity(this, familyBean, roomBeans.get(i));
    }

    /**
     * 排序房间
     */
    public final void sortRooms() {
        try {
            JSONArray jsonArray = new JSONArray();
            // 遍历roomBeans，获取appRoomId和sort
            for (int i = 0; i < roomBeans.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appRoomId", roomBeans.get(i).getAppRoomId());
                jsonObject.put("sort", i);
                jsonArray.put(jsonObject);
            }
            // 调用Presenter的方法排序房间
            presenter.roomSort(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyBean.getAppFloorId()), jsonArray.toString());

        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and no request is made.
            e.printStackTrace();
        }
    }

    /**
     * 删除房间结果处理方法
     *
     * @param i Item位置
     */
    @Override
    public void deleteRoomResult(int i) {
        // 发起删除房间Event事件，修改上一级页面UI
        RoomDeleteEvent roomDeleteEvent = new RoomDeleteEvent();
        roomDeleteEvent.setAppFamilyId(familyBean.getAppFamilyId());
        roomDeleteEvent.setAppFloorId(familyBean.getAppFloorId());
        // The room id is read at index i before the removal below; removing first would shift the
        // list and put the wrong id, or an out-of-range index, into the event.
        roomDeleteEvent.setAppRoomId(roomBeans.get(i).getAppRoomId());
        EventBus.getDefault().post(roomDeleteEvent);
        // 删除房间
        roomBeans.remove(i);
        // The whole list is redrawn because every later row's position has shifted down by one.
        adapter.notifyDataSetChanged();
    }

    /**
     * 排序房间结果处理方法
     */
    @Override
    public void sortRoomResult() {
        // 发起房间排序Event事件，修改上一级页面UI
        RoomSortEvent roomSortEvent = new RoomSortEvent();
        roomSortEvent.setAppFamilyId(familyBean.getAppFamilyId());
        roomSortEvent.setAppFloorId(familyBean.getAppFloorId());
        // No room data is carried; receivers only learn which family and floor were re-sorted.
        EventBus.getDefault().post(roomSortEvent);
    }

    // 监听RoomModifyEvent事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomModify(RoomModifyEvent roomModifyEvent) {
        if (roomBeans == null) {
            return;
        }
        if (roomBeans.size() == 0) {
            return;
        }
        // Matches by appRoomId with ==, renames only the first match and redraws just that row; an
        // event for a room not in this list changes nothing.
        for (int i = 0; i < roomBeans.size(); i++) {
            RoomBean roomBean = roomBeans.get(i);
            if (roomBean.getAppRoomId() == roomModifyEvent.getAppRoomId()) {
                roomBean.setRoomName(roomModifyEvent.getRoomName());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    // 监听RoomMoveEvent事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomMove(RoomMoveEvent roomMoveEvent) {
        if (roomBeans == null) {
            return;
        }
        if (roomBeans.size() == 0) {
            return;
        }
        // The moved room is dropped from this list and the whole list is redrawn, since the rows
        // after it shift up; only the first room with a matching id is removed.
        for (int i = 0; i < roomBeans.size(); i++) {
            RoomBean roomBean = roomBeans.get(i);
            if (roomBean.getAppRoomId() == roomMoveEvent.getAppRoomId()) {
                roomBeans.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销Eventbus
        EventBus.getDefault().unregister(this);
    }
}
