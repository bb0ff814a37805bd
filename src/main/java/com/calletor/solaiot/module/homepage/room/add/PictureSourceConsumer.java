/*
 * Reacts to each throttled tap on the room picture by showing a popup with three sources: the
 * preset picture screen, the camera and the album. The last two go through the activity's
 * permission check with types 2 and 3, which requestPermissions maps to the camera and the
 * gallery.
 */
package com.calletor.solaiot.module.homepage.room.add;

import com.calletor.solaiot.dialog.room.PictureSelectionSourcePopupWindow;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

public class PictureSourceConsumer implements Consumer<Object> {
    public final AddRoomActivity activity;
    public PictureSourceConsumer(AddRoomActivity activity) {
        this.activity = activity;
    }
    @Override
    public void accept(Object unused) throws Exception {
        PictureSelectionSourcePopupWindow popupWindow = new PictureSelectionSourcePopupWindow(activity);
        popupWindow.setDefaultGalleryOnClickListener(() -> activity.launchRoomPictureSelect());
        // 权限跳转/申请
        popupWindow.setPhotographOnClickListener(() -> activity.checkPermissions(2));
        // 权限跳转/申请
        popupWindow.setSelectFromAlbumOnClickListener(() -> activity.checkPermissions(3));
        new XPopup.Builder(activity).asCustom(popupWindow).show();
    }
}
