/*
 * When a Wi-Fi row is tapped, opens an edit dialog that asks for that network's password. It
 * attaches a WifiPasswordConfirmListener carrying the tapped position, so the confirm step can
 * look up the SSID and send the change.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.network;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

public class WifiItemClickListener implements OnItemClickListener {

    public final BriroLinCameraNetworkActivity activity;

    public WifiItemClickListener(BriroLinCameraNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CommonEditDialog dialog = new CommonEditDialog(activity);
        dialog.setTitle(activity.getString(R.string.lock_wifi_password));
        dialog.setEditTextHint(activity.getString(R.string.enter_wifi_password));
        // Only the position is passed on; the SSID is read from the adapter later, when the user
        // confirms.
        dialog.setConfirmListener(new WifiPasswordConfirmListener(this, position));
        new XPopup.Builder(activity).asCustom(dialog).show();
    }
}
