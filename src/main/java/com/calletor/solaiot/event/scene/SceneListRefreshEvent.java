/*
 * Carries one boolean that starts out false; the setter or direct field access can turn it on.
 */
package com.calletor.solaiot.event.scene;

public class SceneListRefreshEvent {

    public boolean scrollToPosition = false;

    public boolean isScrollToPosition() {
        return scrollToPosition;
    }

    public void setScrollToPosition(boolean scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }
}
