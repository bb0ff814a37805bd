/*
 * Implements IDefaultPanel on top of the device business object from TYDeviceManager.
 * getDeviceInfo starts a chain of three asynchronous queries on the id given to init: device info
 * fills id, name, category and product id; the specification builds the function list; the status
 * fills each function's current value and marks the bean standard. Each step passes SDK failures
 * straight to the caller's callback, and success is reported only by the last step or by an early
 * non-standard exit. sendCommand turns a JSON command into one status entry and sends it to the
 * same device; it needs an earlier getDeviceInfo call so the bean exists.
 */
package com.tuya.smart.androiddefaultpanelbase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tuya.iotapp.device.api.IDevice;
import com.tuya.iotapp.device.api.TYDeviceManager;
import com.tuya.iotapp.device.bean.DeviceBean;
import com.tuya.iotapp.device.bean.DeviceSpecificationBean;
import com.tuya.iotapp.device.bean.DeviceStatusBean;
import com.tuya.iotapp.device.bean.StandardCommandBean;
import com.tuya.iotapp.network.response.ResultListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.androiddefaultpanel.api.IDefaultPanel;
import com.tuya.smart.androiddefaultpanel.api.IPanelCallback;
import com.tuya.smart.androiddefaultpanel.api.IPanelDevListener;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.bean.PanelCommandBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IoTAppSDKPanel implements IDefaultPanel {
    public static final String TAG = "IoTAppSDKPanel";
    /**
     * Created afresh by each getDeviceInfo call and filled in place by the query chain; while it
     * is still null, sendCommand fails with "-1".
     */
    private DefaultPanelBean defaultPanelBean;
    private IPanelDevListener iPanelDevListener;


    /**
     * Set by init and used for every device request, so init must come before getDeviceInfo or
     * sendCommand.
     */
    private String devId;

    private IDevice getIDevice() {
        return TYDeviceManager.Companion.getDeviceBusiness();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getDeviceInfo(IPanelCallback<DefaultPanelBean> iPanelCallback) {
        if (iPanelCallback == null) {
            return;
        }
        // A new bean per call keeps fields from an earlier device or request out of this result.
        defaultPanelBean = new DefaultPanelBean();
        queryDeviceInfo(iPanelCallback);
    }


    @Override
    public void getI18nMap(IPanelCallback<Map<String, Map<String, Object>>> iPanelCallback) {
        if (iPanelCallback == null) {
            return;
        }
        // No translations are provided here; a non-null callback always gets an empty map.
        iPanelCallback.onSuccess(Collections.emptyMap());
    }

    @Override
    public void init(String devId) {
        this.devId = devId;
    }

    @Override
    public void sendCommand(String command, IPanelCallback<String> iPanelCallback) {
        if (iPanelCallback == null) {
            return;
        }
        if (command == null) {
            L.i(TAG, "invalid command");
            iPanelCallback.onError("-2", "empty command");
            return;
        }
        if (defaultPanelBean == null) {
            L.i(TAG, "invalid defaultPanelBean");
            iPanelCallback.onError("-1", "empty data");
            return;
        }
        // Error codes used here are "-2" for a null command, "-1" before any device info, and "-3"
        // for unparsable JSON or a send reported as false; other codes come from the SDK failure.
        try {
            // For example, {"code":"switch_1","value":true} becomes one DeviceStatusBean with that
            // code and value, and on success the original command string is echoed back.
            PanelCommandBean panelCommandBean = JSON.parseObject(command, PanelCommandBean.class);
            List<DeviceStatusBean> list = new ArrayList<>();
            list.add(new DeviceStatusBean(panelCommandBean.code, panelCommandBean.value));
            L.i(TAG, JSON.toJSONString(list));
            getIDevice().sendCommands(devId, list, new ResultListener<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (aBoolean) {
                        iPanelCallback.onSuccess(command);
                    } else {
                        iPanelCallback.onError("-3", "error command");
                    }
                }

                public void onFailure(String code, String error) {
                    L.e(TAG, "publishDps onError dps:" + command + ", code:" + code + ", error:" + error)
                    ; iPanelCallback.onError(code, error);
                }
            });
        } catch (JSONException e) {
            // fastjson's JSONException is unchecked, so this catch handles malformed command text
            // thrown by parseObject.
            L.i(TAG, "invalid command");
            iPanelCallback.onError("-3", "error command");
            return;
        }

    }

    @Override
    public void setDevListener(IPanelDevListener iPanelDevListener) {
        this.iPanelDevListener = iPanelDevListener;
    }


    private void queryDeviceInfo(IPanelCallback<DefaultPanelBean> iPanelCallback) {
        if (iPanelCallback == null) {
            return;
        }
        if (defaultPanelBean == null) {
            iPanelCallback.onError("-1", "empty data");
            return;
        }
        // First step of the chain: a null reply ends it with "-1", otherwise the specification
        // query follows.
        getIDevice().queryDeviceInfo(devId, new ResultListener<DeviceBean>() {
            public void onFailure(String code, String error) {
                iPanelCallback.onError(code, error);
            }

            @Override
            public void onSuccess(DeviceBean deviceBean) {
                if (deviceBean == null) {
                    iPanelCallback.onError("-1", "empty data");
                    return;
                }
                defaultPanelBean.setDevId(deviceBean.getId());
                defaultPanelBean.setDeviceName(deviceBean.getName());
                defaultPanelBean.setCategory(deviceBean.getCategory());
                defaultPanelBean.setProductId(deviceBean.getProductId());
                L.i(TAG, JSON.toJSONString(deviceBean));

                queryDeviceCommand(iPanelCallback);
            }
        });
    }

    private void queryDeviceCommand(IPanelCallback<DefaultPanelBean> iPanelCallback) {
        if (iPanelCallback == null) {
            return;
        }
        if (defaultPanelBean == null) {
            iPanelCallback.onError("-1", "empty data");
            return;
        }
        getIDevice().queryDeviceSpecification(devId, new ResultListener<DeviceSpecificationBean>() {
            public void onFailure(String code, String error) {
                iPanelCallback.onError(code, error);
            }

            @Override
            public void onSuccess(DeviceSpecificationBean deviceBean) {
                // A missing or empty status list ends the chain early with success and standard
                // set to false, without building a function list, which StandardPanelActivity
                // answers with its non-standard tip.
                if (deviceBean == null || deviceBean.getStatus() == null || deviceBean.getStatus().size() == 0) {
                    defaultPanelBean.setStandard(false);
                    iPanelCallback.onSuccess(defaultPanelBean);
                    return;
                }
                L.i(TAG, JSON.toJSONString(deviceBean));

                // Functions are passed as the writable set and status entries as the items to
                // show; see the two-list setFunctions.
                setFunctions(deviceBean.getFunctions(),deviceBean.getStatus());

                queryDeviceStatus(iPanelCallback);
            }
        });

    }

    private void queryDeviceStatus(IPanelCallback<DefaultPanelBean> iPanelCallback) {
        if (iPanelCallback == null) {
            return;
        }
        if (defaultPanelBean == null) {
            iPanelCallback.onError("-1", "empty data");
            return;
        }
        getIDevice().queryDeviceStatus(devId, new ResultListener<List<DeviceStatusBean>>() {
            public void onFailure(String code, String error) {
                iPanelCallback.onError(code, error);
            }

            @Override
            public void onSuccess(List<DeviceStatusBean> deviceBean) {
                // An empty status list still succeeds but marks the device non-standard, so the
                // activity looks up the panel under the empty category using the functions already
                // built.
                if (deviceBean == null || deviceBean.isEmpty()) {
                    defaultPanelBean.setStandard(false);
                    iPanelCallback.onSuccess(defaultPanelBean);
                    return;
                }
                L.i(TAG, JSON.toJSONString(deviceBean));
                setDeviceStatus(deviceBean);
                defaultPanelBean.setStandard(true);
                iPanelCallback.onSuccess(defaultPanelBean);

            }
        });
    }

    private void setDeviceStatus(List<DeviceStatusBean> deviceBean) {
        // Builds a code-to-value map from the status list (a repeated code keeps its last value),
        // then gives each function the value for its code, or null if there is none. With status
        // switch_1=true and functions switch_1 and countdown_1, switch_1 gets true and countdown_1
        // gets null.
        Map<String, Object> map = new HashMap<>();
        for (DeviceStatusBean bean : deviceBean) {
            map.put(bean.getCode(), bean.getValue());
        }
        for (DefaultPanelItemBean functionsDTO : defaultPanelBean.getFunctions()) {
            functionsDTO.setDps(map.get(functionsDTO.getCode()));
        }
    }

    /**
     * Builds one panel item per command with element MIDDLE, leaving mode and icon unset, and
     * replaces the bean's function list.
     */
    public void setFunctions(StandardCommandBean[] standardCommandBeans){
        List<DefaultPanelItemBean> functionsDTOList = new ArrayList<>();
        for (StandardCommandBean commandBean : standardCommandBeans) {
            DefaultPanelItemBean functionsDTO = new DefaultPanelItemBean();
            functionsDTO.setCode(commandBean.getCode());
            functionsDTO.setName(commandBean.getName());
            functionsDTO.setProperty(commandBean.getValues());
            functionsDTO.setSchemaType(commandBean.getType());
            functionsDTO.setElement("MIDDLE");
            functionsDTOList.add(functionsDTO);
        }
        defaultPanelBean.setFunctions(functionsDTOList);
    }

    /**
     * Items come only from the second list; the first list only decides the mode. With rw holding
     * switch_1 and ro holding switch_1 and cur_power, switch_1 becomes "rw" and cur_power "ro",
     * while a code found only in rw gets no item.
     */
    public void setFunctions(List<StandardCommandBean> rw,List<StandardCommandBean> ro){
        List<DefaultPanelItemBean> functionsDTOList = new ArrayList<>();
        // Used as a set of writable codes: each value equals its key and is only checked for null.
        Map<String,String> map=new HashMap<>();
        for (StandardCommandBean bean : rw) {
            map.put(bean.getCode(), bean.getCode());
        }
        for (StandardCommandBean commandBean : ro) {
            DefaultPanelItemBean functionsDTO = new DefaultPanelItemBean();
            functionsDTO.setCode(commandBean.getCode());
            functionsDTO.setName(commandBean.getName());
            functionsDTO.setProperty(commandBean.getValues());
            functionsDTO.setSchemaType(commandBean.getType());
            functionsDTO.setIcon("icon-dp_mode");
            functionsDTO.setElement("MIDDLE");
            if(map.get(commandBean.getCode())!=null){
                functionsDTO.setMode("rw");
            }else{
                functionsDTO.setMode("ro");

            }
            functionsDTOList.add(functionsDTO);
        }
        defaultPanelBean.setFunctions(functionsDTOList);
    }
}
