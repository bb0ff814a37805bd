/*
 * Runs on each throttled tap of the toolbar subtitle and shows the palm vein settings popup
 * anchored under it, sliding in from the top. The popup's reset and sensitivity entries call back
 * into the activity through its static helpers. Those start the reset confirmation or the
 * permission-then-Bluetooth flow.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein;

import com.calletor.solaiot.dialog.ttlock.TTLockPalmVeinSetDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.functions.Consumer;

public class PalmVeinSetMenuConsumer implements Consumer<Object> {
    public final TTLockPalmVeinActivity owner;

    public PalmVeinSetMenuConsumer(TTLockPalmVeinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) throws Exception {
        TTLockPalmVeinSetDialog dialog = new TTLockPalmVeinSetDialog(owner);
        dialog.setResetListener(() -> TTLockPalmVeinActivity.invokeShowResetDialog(owner));
        dialog.setSensitivityListener(() -> TTLockPalmVeinActivity.invokeSensitivityFlow(owner));
        new XPopup.Builder(owner)
                .atView(TTLockPalmVeinActivity.getBinding(owner).title.toolbarSubtitle)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(dialog)
                .show();
    }
}
