/*
 * Shows an attached popup with rows to add a room, edit a room and, optionally, add one from a
 * template, forwarding each tap to its own listener. Whether the template row appears depends on
 * the templateRoomVisible flag at creation time, so setTemplateRoom has to be called before the
 * popup is first created. Unlike the sheet popups, clicks here are not throttled and do not close
 * the popup; closing is left to the listeners or the caller.
 */
package com.calletor.solaiot.dialog.room;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * @Description：房间编辑弹窗
 */
public class RoomEditPopupWindow extends AttachPopupView {
    /* 添加房间布局 */
    public RelativeLayout addRoomLayout;
    /* 编辑房间布局 */
    public RelativeLayout editRoomLayout;
    /* 添加房间模板 */
    public RelativeLayout templateRoomLayout;
    /* 添加房间监听 */
    public AddRoomListener addRoomListener;
    /* 编辑房间监听 */
    public EditRoomListener editRoomListener;
    /* 房间模板是否可见 */
    public boolean templateRoomVisible = false;
    /* 房间模板监听 */
    public TemplateRoomListener templateRoomListener;

    public RoomEditPopupWindow(@NonNull Context context) {
        super(context);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_room_edit;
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
        //添加房间
        addRoomLayout = findViewById(R.id.layout_add_room);
        //编辑房间
        editRoomLayout = findViewById(R.id.layout_edit_room);
        //添加房间模板
        templateRoomLayout = findViewById(R.id.layout_room_template);
        // The flag is read only here, during onCreate; a hidden row uses GONE, so it takes no
        // space in the layout.
        templateRoomLayout.setVisibility(templateRoomVisible ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        //添加房间
        addRoomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调
                if (addRoomListener != null) {
                    // Each tap calls the listener directly, without throttling, and leaves the
                    // popup open.
                    addRoomListener.addRoom();
                }
            }
        });
        //编辑房间
        editRoomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调
                if (editRoomListener != null) {
                    editRoomListener.editRoom();
                }
            }
        });
        //房间模板
        templateRoomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调
                if (templateRoomListener != null) {
                    // While the template row is GONE it cannot be tapped, so this listener only
                    // fires when setTemplateRoom(true) was called before creation.
                    templateRoomListener.templateRoom();
                }
            }
        });
    }

    /**
     * 添加房间监听事件
     */
    public interface AddRoomListener {

        /**
         * 添加房间
         */
        void addRoom();
    }

    public void setAddRoomListener(AddRoomListener addRoomListener) {
        this.addRoomListener = addRoomListener;
    }

    /**
     * 编辑房间监听事件
     */
    public interface EditRoomListener {

        /**
         * 编辑房间
         */
        void editRoom();
    }

    public void setEditRoomListener(EditRoomListener editRoomListener) {
        this.editRoomListener = editRoomListener;
    }

    /**
     * 房间模板监听事件
     */
    public interface TemplateRoomListener {

        /**
         * 房间模板
         */
        void templateRoom();
    }

    public void setTemplateRoomListener(TemplateRoomListener templateRoomListener) {
        this.templateRoomListener = templateRoomListener;
    }

    public void setTemplateRoom(boolean visible) {
        // Only stores the flag; if the popup has already been created, the template row keeps the
        // visibility it was given then.
        this.templateRoomVisible = visible;
    }
}
