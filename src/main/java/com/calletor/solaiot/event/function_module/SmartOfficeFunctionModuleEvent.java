/*
 * Carries one on/off flag for the smart office module; the constructor requires it and the setter
 * can change it later.
 */
package com.calletor.solaiot.event.function_module;

/**
 * @name 智慧办公功能模块事件
 */
public class SmartOfficeFunctionModuleEvent {

    public boolean state;

    public SmartOfficeFunctionModuleEvent(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
