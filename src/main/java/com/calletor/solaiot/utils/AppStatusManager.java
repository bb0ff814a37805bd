/*
 * Holds one process-wide integer app status in a lazily created shared instance.
 */
package com.calletor.solaiot.utils;

/**
 * Description 保存程序状态
 */
public class AppStatusManager {
    public static AppStatusManager instance;
    /**
     * Stays -1 until setAppStatus is first called.
     */
    public int appStatus = -1;

    public static AppStatusManager getInstance(){
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }


    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(final int status) {
        this.appStatus = status;
    }
}
