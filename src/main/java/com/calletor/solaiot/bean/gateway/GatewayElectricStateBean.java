/*
 * Plain holder pairing a gateway id with one appliance id and its failure status string; unlike
 * the other gateway beans it is not Parcelable and has only the implicit no-argument constructor.
 */
package com.calletor.solaiot.bean.gateway;

/**
 * @Description: 网关电器的状态
 */
public class GatewayElectricStateBean {

    private String devId;//网关ID

    private String electricId;//电器id

    private String isFailed;//0正常 1失败

    public String getDevId() {
        return devId;
    }

    public String getElectricId() {
        return electricId;
    }

    public String getIsFailed() {
        return isFailed;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setIsFailed(String isFailed) {
        this.isFailed = isFailed;
    }
}
