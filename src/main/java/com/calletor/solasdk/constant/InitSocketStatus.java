/*
 * Integer results for socket initialisation: 2000 means success and 2001 means failure.
 */
package com.calletor.solasdk.constant;

public class InitSocketStatus {
    public final static int INIT_SOCKET_SUCCESS = 2000;
    public final static int INIT_SOCKET_FAIL = 2001;
}
