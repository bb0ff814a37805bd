/*
 * Callback that receives a local login result as an integer code and a message.
 */
package com.calletor.solasdk.listener;

public interface OnLocalLoginHostListener {
    void localLoginResult(int code,String msg);
}
