package com.calletor.solaiot.base.m;

/**
 * Empty interface. It declares no methods, so implementing it adds no obligations.
 */
public interface IBaseModel {
}
