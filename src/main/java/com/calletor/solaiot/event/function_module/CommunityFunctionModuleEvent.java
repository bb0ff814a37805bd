/*
 * Carries one on/off flag for the community function module; the constructor requires it and the
 * setter can change it later.
 */
package com.calletor.solaiot.event.function_module;

/**
 * @name 智慧社区功能模块事件
 */
public class CommunityFunctionModuleEvent {

    public boolean state;

    public CommunityFunctionModuleEvent(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
