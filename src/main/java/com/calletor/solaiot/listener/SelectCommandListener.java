/*
 * Single-method callback interface that receives one SelectElectricBean through select.
 */
package com.calletor.solaiot.listener;

import com.calletor.solaiot.bean.electric.SelectElectricBean;

public interface SelectCommandListener {

    void select(SelectElectricBean selectElectricBean);
}
