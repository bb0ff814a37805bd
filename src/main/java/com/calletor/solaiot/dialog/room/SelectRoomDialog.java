/*
 * Shows a popup attached to an anchor view with a vertical list of rooms, capped at 320 dp high.
 * The list passed to the constructor feeds the adapter, and tapping a row hands the matching
 * RoomBean to the listener, if one is set, and then dismisses the popup.
 */
package com.calletor.solaiot.dialog.room;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.room.RoomPopupWindowAdapter;
import com.calletor.solaiot.bean.room.RoomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

public class SelectRoomDialog extends AttachPopupView {

    public Context context;
    /**
     * Also indexed by click position, so it should stay the same list the adapter shows.
     */
    public List<RoomBean> roomList;

    public RecyclerView recyclerView;
    public RoomPopupWindowAdapter adapter;

    public OnClickSelectListener listener;

    public void setOnClickSelectListener(OnClickSelectListener listener){
        this.listener = listener;
    }

    public SelectRoomDialog(@NonNull Context context, List<RoomBean> roomList) {
        super(context);
        this.context = context;
        this.roomList = roomList;
    }

    @Override
    public int getImplLayoutId() {
        //最外层容器
        return R.layout.dialog_select_room;
    }

    @Override
    public int getMaxHeight() {
        // SizeUtils converts 320 dp to pixels for the current screen density.
        return SizeUtils.dp2px(320);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initView must run first because initListener attaches to the adapter it creates.
        initView();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null){
                    listener.select(roomList.get(position));
                }
                // Dismissal happens whether or not a listener is set.
                dismiss();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view_select_room_list);
        adapter = new RoomPopupWindowAdapter(R.layout.adapter_room_popup_window,roomList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Called with the tapped room.
     */
    public interface OnClickSelectListener{
        void select(RoomBean roomBean);
    }
}
