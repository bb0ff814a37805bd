/*
 * Watches one group and forwards group changes and data point updates for it to an IGroupListener.
 * Updates arrive both as MQTT beans and as event bus events. The constructor registers the monitor
 * with the MQTT manager for two bean types and with the event bus. unregisterListeners undoes all
 * three registrations, and it must be called to stop delivery. onResult dispatches by bean type.
 * Removal is reported for group-change mode 0 or a status event with status 1, and info updates
 * for mode 2.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.confusebean.MQ_37_GroupChangedBean;
import com.tuya.smart.interior.device.confusebean.MQ_47_GroupDpsUpdateBean;
import com.tuya.smart.interior.event.GroupDpsUpdateEvent;
import com.tuya.smart.interior.event.GroupDpsUpdateEventModel;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IGroupListener;

public class GroupMonitor implements IDeviceMqttProtocolListener
        , GroupDpsUpdateEvent {

    public static final String TAG = "TuyaGroupMonitorManager";

    public final long groupId;

    public final IGroupListener listener;

    /**
     * The listener check runs before any registration, so a rejected construction leaves nothing
     * registered.
     */
    public GroupMonitor(long groupId, IGroupListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        this.groupId = groupId;
        // The MQTT registrations happen before the listener field is set, which is one reason each
        // handler checks the listener for null.
        DeviceManager.getMqttManager().registerDeviceMqttListener(MQ_37_GroupChangedBean.class, this);
        DeviceManager.getMqttManager().registerDeviceMqttListener(MQ_47_GroupDpsUpdateBean.class, this);
        this.listener = listener;
        TuyaBaseSdk.getEventBus().register(this);
    }

    public void unregisterListeners() {
        TuyaBaseSdk.getEventBus().unregister(this);
        DeviceManager.getMqttManager().unRegisterDeviceMqttListener(MQ_37_GroupChangedBean.class, this);
        DeviceManager.getMqttManager().unRegisterDeviceMqttListener(MQ_47_GroupDpsUpdateBean.class, this);
    }


    @Override
    public void onEventMainThread(GroupDpsUpdateEventModel groupDpsUpdateEventModel) {
        if (groupDpsUpdateEventModel != null) {
            long grpId = groupDpsUpdateEventModel.getGroupId();
            // Events are broadcast for every group, so only those whose id equals this monitor's
            // groupId are passed on.
            if (listener != null && grpId == groupId) {
                listener.onDpUpdate(grpId, groupDpsUpdateEventModel.getDps());
            }
        }
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof MQ_37_GroupChangedBean) {
            handleGroupChanged((MQ_37_GroupChangedBean) result);
        } else if (result instanceof MQ_47_GroupDpsUpdateBean) {
            handleDpsUpdate((MQ_47_GroupDpsUpdateBean) result);
        }
    }

    private void handleGroupChanged(final MQ_37_GroupChangedBean bean) {
        // Mode 0 means removal and mode 2 means info update; any other mode is ignored.
        if (bean.getMode() == 0) {//remove
            if (listener != null && bean.getGroupId() == this.groupId) {
                listener.onGroupRemoved(bean.getGroupId());
            }
        } else if (bean.getMode() == 2) {
            //update
            if (listener != null && bean.getGroupId() == this.groupId) {
                listener.onGroupInfoUpdate(this.groupId);
            }
        }
    }

    public void onEventMainThread(GroupStatusEvent groupStatusEvent) {
        if (groupStatusEvent != null) {
            long grpId = groupStatusEvent.getGroupId();
            if (listener != null && grpId == this.groupId) {
                // Only status 1 is treated as removal; other statuses are dropped.
                if (groupStatusEvent.getStatus() == 1)
                    listener.onGroupRemoved(groupId);
            }
        }
    }

    private void handleDpsUpdate(MQ_47_GroupDpsUpdateBean bean) {
        if (listener == null || bean == null) {
            return;
        }
        if (bean.getGroupId() != groupId) {
            return;
        }
        // Updates are dropped while GroupRespManager holds no cached response bean for this group.
        if (GroupRespManager.getInstance().getGroupRespBean(groupId) == null) {
            return;
        }
        // One message may fire both callbacks, first the code map and then the raw dp string.
        if (bean.getDpCodeMap() != null) {
            listener.onDpCodeUpdate(bean.getGroupId(), bean.getDpCodeMap());
        }
        if (!TextUtils.isEmpty(bean.getDp())) {
            listener.onDpUpdate(bean.getGroupId(), bean.getDp());
        }
    }
}
