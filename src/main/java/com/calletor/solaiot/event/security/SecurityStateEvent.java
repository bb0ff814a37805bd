/*
 * Carries one int security state, 0 until set, with a matching getter and setter.
 */
package com.calletor.solaiot.event.security;

public class SecurityStateEvent {
    public int securityState;

    public int getSecurityState() {
        return securityState;
    }

    public void setSecurityState(int securityState) {
        this.securityState = securityState;
    }
}
