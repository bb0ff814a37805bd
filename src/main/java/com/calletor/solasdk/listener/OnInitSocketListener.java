/*
 * Callback for an initSocket result, INIT_SOCKET_SUCCESS or INIT_SOCKET_FAIL, delivered on the
 * main thread.
 */
package com.calletor.solasdk.listener;

public interface OnInitSocketListener {
    void initSocketResult(int initState);
}
