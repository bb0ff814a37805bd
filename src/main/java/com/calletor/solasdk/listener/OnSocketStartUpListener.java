/*
 * Callback that receives a socket start-up result as one integer connection state.
 */
package com.calletor.solasdk.listener;

/**
 * Socket启动结果监听器
 */
public interface OnSocketStartUpListener {
    void socketStartUpResult(int connectState);
}
