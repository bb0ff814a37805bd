/*
 * Asks for a refresh of the my-intelligence list, with a scroll flag that stays false unless set
 * to true.
 */
package com.calletor.solaiot.event.my_intellect;

/**
 * @name 我的智能列表刷新事件
 */
public class MyIntellectRefreshEvent {

    public boolean scrollToPosition = false;

    public boolean isScrollToPosition() {
        return scrollToPosition;
    }

    public void setScrollToPosition(boolean scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }
}
