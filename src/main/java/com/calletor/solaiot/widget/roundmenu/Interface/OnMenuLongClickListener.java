package com.calletor.solaiot.widget.roundmenu.Interface;

/**
 * 类含义: 环形菜单长按事件
 */
public interface OnMenuLongClickListener {
    /**
     * 长按菜单
     * @param index 菜单id
     */
    void onMenuLongClick(int index);

    /**
     * Called without an index, unlike onMenuLongClick, so an implementation cannot tell from the
     * call which menu item the cancelled long press was on.
     */
    void onCancelMenuLongClick();
}
