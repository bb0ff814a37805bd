/*
 * Keeps a visitor's granted items and the device-supported items as two bit masks, with each item
 * addressed by its bit index.
 */
package com.p2p.core.permission;

public class VisitorPermission {
    long permission = 0;
    long supportPermission;

    public VisitorPermission(long permission) {
        this.permission = permission;
    }

    public VisitorPermission(long permission, long supportPermission) {
        this.permission = permission;
        this.supportPermission = supportPermission;
    }

    public static final int START_PERMISSION_INDEX = 3;
    public static final int END_PERMISSION_INDEX = 8;

    /**
     * 判断权限是否支持设备
     */
    public boolean isSupport(int index) {
        // For example, supportPermission 0b1000 gives true for index 3 only.
        return (supportPermission >> index & 1) == 0x01;
    }

    /**
     * 设置设备权限掩码.
     */
    public void setPermission(long permission) {
        this.permission = permission;
    }

    public long getPermission() {
        return this.permission;
    }


    public int getItemPermission(int index) {
        return (int) (permission >> index & 1);

    }

    /**
     * 设置指定权限
     *
     * @param index 权限位
     * @param value 1 为开启，其他为关闭
     */
    public void setItemPermission(int index, int value) {

        long pow = (long) Math.pow(2, index);
        if (value == 1) {
            // Setting index 3 ORs in 8; clearing ANDs with Long.MAX_VALUE minus 2^index, which
            // clears that bit and bit 63.
            permission = value << index | permission;
        } else {
            permission = Long.MAX_VALUE - pow & permission;
        }

    }
}
