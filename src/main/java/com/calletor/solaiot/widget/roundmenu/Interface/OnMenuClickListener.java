package com.calletor.solaiot.widget.roundmenu.Interface;

/**
 * 类含义: 环形菜单点击事件
 */
public interface OnMenuClickListener {
    /**
     * 点击事件回调
     * @param index 菜单id
     */
    void onMenuClick(int index);
}
