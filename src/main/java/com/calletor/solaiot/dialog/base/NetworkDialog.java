/*
 * Shows a positioned popup for the no-network state, whose whole layout acts as one tap target
 * that opens the system Settings screen through Settings.ACTION_SETTINGS. The constructor context
 * is kept only to start that activity from the click handler.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.PositionPopupView;

public class NetworkDialog extends PositionPopupView {

    public Context context;

    public RelativeLayout noNetworkLayout;

    public NetworkDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_network;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        noNetworkLayout = findViewById(R.id.layout_no_network);
        // The listener sits on the enclosing layout, so a tap anywhere inside it opens Settings.
        noNetworkLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }
}
