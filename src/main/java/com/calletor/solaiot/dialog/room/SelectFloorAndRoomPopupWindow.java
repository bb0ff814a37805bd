/*
 * Shows a centered popup with two four-column grids, floors above rooms, so the user can pick one
 * floor and one of its rooms. The constructor stores the starting floor and room ids, and onCreate
 * builds the views, attaches click handlers and then marks the starting selection. Floor and room
 * clicks update the four selection fields and keep roomList equal to the list the room adapter
 * shows. Confirm saves the selection through MySpUtils and passes it to the listener when one is
 * set, then dismisses the popup.
 */
package com.calletor.solaiot.dialog.room;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.floor.SelectFloorAdapter;
import com.calletor.solaiot.adapter.room.SelectRoomAdapter;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.calletor.solaiot.utils.MySpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class SelectFloorAndRoomPopupWindow extends CenterPopupView {

    public Context context;
    /**
     * Returned by getMaxWidth as the popup's upper width limit.
     */
    public int maxWidth;
    //楼层和房间列表
    public List<FamilyStructBean> floorList;
    /**
     * Rooms of the selected floor; it stays null until refreshSelection or a floor click sets it,
     * and room clicks index into it, so it must match what roomAdapter shows.
     */
    public List<FamilyStructBean.RoomListBean> roomList;
    /**
     * The current selection, seeded from the constructor, updated by clicks and reported on
     * confirm.
     */
    public String floorName;
    public int floorId;
    public String roomName;
    public int roomId;

    public RecyclerView floorRecyclerView;
    public RecyclerView roomRecyclerView;
    public Button confirmButton;

    public SelectFloorAdapter floorAdapter;
    public SelectRoomAdapter roomAdapter;

    public SelectOnListener selectListener;

    /**
     * The listener is only consulted when confirm is pressed; without one, nothing is saved or
     * reported.
     */
    public void setSelectOnListener(SelectOnListener listener){
        this.selectListener = listener;
    }

    public SelectFloorAndRoomPopupWindow(@NonNull Context context, int maxWidth, List<FamilyStructBean> floorList, String floorName, int floorId, String roomName, int roomId) {
        super(context);
        this.context = context;
        this.maxWidth = maxWidth;
        this.floorList = floorList;
        this.floorName = floorName;
        this.floorId = floorId;
        this.roomName = roomName;
        this.roomId = roomId;
    }

    @Override
    public int getImplLayoutId() {
        //最外层容器
        return R.layout.popup_window_select_floor_and_room;
    }

    @Override
    public int getMaxWidth() {
        //最大宽度
        return maxWidth;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: initView creates the adapters that initListener and refreshSelection use,
        // so calling either first would hit null adapters.
        initView();
        initListener();
        refreshSelection();
    }

    private void initListener() {
        floorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                floorAdapter.select(position);
                // The tapped floor becomes the selection and its rooms replace roomList before the
                // room grid is refilled.
                floorId = floorList.get(position).getAppFloorId();
                floorName = floorList.get(position).getFloorName();
                roomList = floorList.get(position).getAppRoomList();
                //需要遍历自动选中房间列表
                boolean roomFound = false;
                // Tries to keep the current roomId; for example, with roomId 12 and the new floor
                // holding rooms 11 and 12, room 12 stays selected, otherwise the first room of the
                // floor is taken below.
                for (FamilyStructBean.RoomListBean roomListBean : roomList) {
                    if (roomListBean.getAppRoomId() == roomId){
                        roomListBean.setSelected(true);
                        roomFound = true;
                        roomId = roomListBean.getAppRoomId();
                        roomName = roomListBean.getRoomName();
                    }else {
                        roomListBean.setSelected(false);
                    }
                }
                if (!roomFound && !roomList.isEmpty()){
                    // An empty room list leaves no room selected.
                    roomList.get(0).setSelected(true);
                    roomId = roomList.get(0).getAppRoomId();
                    roomName = roomList.get(0).getRoomName();
                }
                // Refilling the room adapter last lets it show the selected flags just set.
                roomAdapter.setList(roomList);
            }
        });

        roomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                roomAdapter.select(position);
                // position is read from roomList, which is the list last passed to
                // roomAdapter.setList.
                roomName = roomList.get(position).getRoomName();
                roomId = roomList.get(position).getAppRoomId();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving happens only with a listener set; the popup is dismissed either way.
                if (selectListener != null){
                    MySpUtils.saveSelectFloorName(floorName);
                    MySpUtils.saveSelectFloorId(floorId);
                    MySpUtils.saveSelectRoomId(roomId);
                    MySpUtils.saveSelectRoomName(roomName);
                    selectListener.result(floorName,floorId,roomName,roomId);
                }
                smartDismiss();
            }
        });

    }


    //初始化控件
    private void initView() {
        floorRecyclerView = findViewById(R.id.recycler_view_select_floor);
        roomRecyclerView = findViewById(R.id.recycler_view_select_room);
        confirmButton = findViewById(R.id.btn_confirm);

        floorAdapter = new SelectFloorAdapter(R.layout.adapter_select_floor_and_room);
        GridLayoutManager floorLayoutManager = new GridLayoutManager(context,4);
        floorRecyclerView.setLayoutManager(floorLayoutManager);
        floorRecyclerView.setAdapter(floorAdapter);
        floorRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,50,false));

        roomAdapter = new SelectRoomAdapter(R.layout.adapter_select_floor_and_room);

        GridLayoutManager roomManager = new GridLayoutManager(context,4);
        roomRecyclerView.setLayoutManager(roomManager);
        roomRecyclerView.setAdapter(roomAdapter);
        roomRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,50,false));

    }

    /**
     * Receives the confirmed floor name, floor id, room name and room id, in that order.
     */
    public interface SelectOnListener{
        void result(String floorName,int floorId,String roomName,int roomId);
    }

    /**
     * Marks the floor whose id equals floorId and takes its rooms; if several floors match, the
     * last one wins.
     */
    private void refreshSelection(){
        for (FamilyStructBean familyStructBean : floorList){
            if (familyStructBean.getAppFloorId() == floorId){
                familyStructBean.setSelected(true);
                roomList = familyStructBean.getAppRoomList();

            }else {
                familyStructBean.setSelected(false);
            }
        }
        //未匹配到楼层时默认选中第一个楼层
        if (roomList == null){
            // roomList is still null here only because no floor matched, so floorList must hold at
            // least one floor.
            floorList.get(0).setSelected(true);
            floorName = floorList.get(0).getFloorName();
            floorId = floorList.get(0).getAppFloorId();
            roomList = floorList.get(0).getAppRoomList();
        }

        boolean roomFound = false;
        for (FamilyStructBean.RoomListBean roomListBean : roomList){
            // When the room matches, roomId and roomName keep the values passed to the
            // constructor.
            if (roomListBean.getAppRoomId() == roomId){
                roomListBean.setSelected(true);
                roomFound = true;
            }else {
                roomListBean.setSelected(false);
            }
        }
        // If roomId is missing from this floor, the first room is selected. An empty room list
        // leaves no room selected.
        if (!roomFound && !roomList.isEmpty()){
            roomList.get(0).setSelected(true);
            roomId = roomList.get(0).getAppRoomId();
            roomName = roomList.get(0).getRoomName();
        }

        // Both lists are handed to the adapters only after their selected flags are set.
        floorAdapter.setList(floorList);
        roomAdapter.setList(roomList);
    }

}
