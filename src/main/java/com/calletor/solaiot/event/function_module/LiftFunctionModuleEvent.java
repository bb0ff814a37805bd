/*
 * Carries one on/off flag for the lift control module; the constructor requires it and the setter
 * can change it later.
 */
package com.calletor.solaiot.event.function_module;

/**
 * @name 梯控的功能模块事件
 */
public class LiftFunctionModuleEvent {

    public boolean state;

    public LiftFunctionModuleEvent(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
