package com.calletor.solaiot.widget.roundmenu.Interface;

import android.view.MotionEvent;

/**
 * 类含义: 拖动和触摸事件相关接口
 */
public interface OnMenuTouchListener {
    /**
     * 拖动事件回调,用于获取坐标
     * @param event 拖动事件
     */
    void onTouch(MotionEvent event);
}
