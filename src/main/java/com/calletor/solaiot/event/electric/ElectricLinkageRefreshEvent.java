/*
 * Carries one flag, scrollToPosition, which is explicitly initialised to false, so an event whose
 * flag is never set reports false.
 */
package com.calletor.solaiot.event.electric;

/**
 * EventBus 设备联动刷新 EventBean对象
 */
public class ElectricLinkageRefreshEvent {
    public boolean scrollToPosition = false;

    public boolean isScrollToPosition() {
        return scrollToPosition;
    }

    public void setScrollToPosition(boolean scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }
}
