/*
 * Click handler for the QR page's Next button. It refuses to continue while the page has no
 * configuration string, and otherwise asks for confirmation. On confirm it starts the binding
 * query with that configuration. It reads the configuration and starts the query through
 * package-private members of QrCodeAddBriroLinCameraActivity, so it must stay in that package.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.qr_code_add;

import android.text.TextUtils;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

public class AddConfirmConsumer implements Consumer<Object> {

    private final QrCodeAddBriroLinCameraActivity activity;

    public AddConfirmConsumer(QrCodeAddBriroLinCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The configuration may still be empty when the page's own generation failed or has not
        // answered yet. In that case only a toast is shown.
        if (TextUtils.isEmpty(activity.getConfigure())) {
            activity.showToastShort(activity.getString(R.string.qr_code_generation_failed));
            return;
        }
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(activity.getString(R.string.reminder));
        dialog.setContent(activity.getString(R.string.are_you_sure_you_want_to_add_it));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // getConfigure is read again at confirm time, so a configuration generated while
                // the dialog was open is used.
                activity.startBindingQuery(activity.getConfigure());
            }
        });
        new XPopup.Builder(activity)
                .asCustom(dialog)
                .show();
    }
}
