/*
 * Plain mutable holder for a module name and two integer flags; it is neither Parcelable nor
 * Serializable, so it cannot go into a Bundle as is.
 */
package com.calletor.solaiot.bean.account;

public class FunctionModuleBean {
    private int comFlag;
    private int flag;
    private String comName;

    public int getComFlag() {
        return comFlag;
    }

    public String getComName() {
        return comName;
    }

    public int getFlag() {
        return flag;
    }

    public void setComFlag(int comFlag) {
        this.comFlag = comFlag;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
