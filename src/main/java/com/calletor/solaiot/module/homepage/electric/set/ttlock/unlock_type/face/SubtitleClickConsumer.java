/*
 * Handles a throttled tap on the toolbar subtitle by opening a panel anchored under it. The
 * panel's two buttons hand control back to the activity's showResetConfirm and
 * requestSensitivitySetup.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face;

import com.calletor.solaiot.dialog.ttlock.TTLockPalmVeinSetDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.functions.Consumer;

//点击 toolbar 副标题时执行，弹出重置 / 灵敏度设置面板，并由面板回调分别触发重置弹窗 / 灵敏度页。
public class SubtitleClickConsumer implements Consumer<Object> {

    private final TTLockFaceActivity activity;

    public SubtitleClickConsumer(TTLockFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object unit) throws Exception {
        //创建弹窗，包含重置按钮和灵敏度设置按钮
        TTLockPalmVeinSetDialog dialog = new TTLockPalmVeinSetDialog(activity);
        // Both choices end in the activity's Bluetooth permission request, each after setting its
        // own pendingAction. Reset goes through a confirm dialog first.
        dialog.setResetListener(() -> activity.showResetConfirm());
        dialog.setSensitivityListener(() -> activity.requestSensitivitySetup());
        //把 dialog 挂在副标题下方，以从上方滑入的动画显示
        new XPopup.Builder(activity)
                .atView(activity.binding.title.toolbarSubtitle)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(dialog)
                .show();
    }
}
