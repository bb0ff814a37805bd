/*
 * Turns AppBarLayout offset updates into three states and calls onStateChanged only when the state
 * actually changes.
 */
package com.calletor.solaiot.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Description 顶部导航栏状态工具类
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        // 展开
        EXPANDED,
        // 折叠
        COLLAPSED,
        // 停靠
        IDLE
    }

    /**
     * The state starts as IDLE, so a first offset strictly between 0 and the full range fires no
     * callback.
     */
    public State state = State.IDLE;
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
