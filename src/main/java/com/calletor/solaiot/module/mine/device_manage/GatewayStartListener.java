/*
 * Start-up callback for a reused gateway connection that HostListObserver restarts because it was
 * disconnected. When start-up reports 10001, it asks SendCmdToCloudUtil for the state of all
 * devices on that connection, with replies going to the presenter's ElectricStateHandler.
 */
package com.calletor.solaiot.module.mine.device_manage;

import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.listener.OnSocketStartUpListener;
import com.calletor.solasdk.net.NetWork;

public class GatewayStartListener implements OnSocketStartUpListener {

    private final HostListObserver hostListObserver;
    private final NetWork netWork;

    public GatewayStartListener(HostListObserver hostListObserver, NetWork netWork) {
        this.hostListObserver = hostListObserver;
        this.netWork = netWork;
    }

    @Override
    public void socketStartUpResult(int startStatus) {
        // Any other start status is ignored, so no state request is sent for that connection.
        if (startStatus == 10001)
            SendCmdToCloudUtil.getInstance().
                    getAllEleState(netWork,
                            DeviceManageElectricListPresenter.getStateHandler(hostListObserver.presenter).
                                    obtainMessage());
    }
}
