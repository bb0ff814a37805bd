package com.calletor.solaiot.event.family;

/**
 * @name 家庭转让事件
 */
public class FamilyTransferEvent {
}
