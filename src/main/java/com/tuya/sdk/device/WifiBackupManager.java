/*
 * Sends a device's backup Wi-Fi list and reports the device's answer through one stored callback.
 * setBackupWifiList splits the entries by whether they carry a password. Without new entries it
 * sends a plain wifiSettingBackup request; otherwise it fetches a secure key, encrypts and signs
 * both lists, and sends wifiSettingNew. The answer arrives later through onBackupResult, which
 * parses it and resolves whichever callback the latest request stored, so overlapping requests
 * share that field.
 */
package com.tuya.sdk.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.device.wifibackup.bean.NewWifiBean;
import com.tuya.sdk.device.wifibackup.bean.WifiCommonBean;
import com.tuya.sdk.device.wifibackup.bean.WifiSecureBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiBackup;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiListInfo;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WifiBackupManager extends BaseWifiBackup implements ITuyaWifiBackup {
    public static final String TAG = "TuyaWifiBackup";

    public WifiBackupManager(String str) {
        super(str);
    }

    @Override
    public void onBackupResult(String str, JSONObject jSONObject) {
        // c becomes 0 for "wifiSettingBackup", 1 for "wifiSettingNew" and -1 otherwise. The hash
        // comparison only narrows the candidates, and equals confirms the exact string.
        int c;
        int hashCode = str.hashCode();
        if (hashCode != 759291677) {
            if (hashCode == 1795241509 && str.equals("wifiSettingNew")) {
                c = 1;
            } else {
                c = -1;
            }
        } else if (str.equals("wifiSettingBackup")) {
            c = 0;
        } else {
            c = -1;
        }
        // Answers to other request types, or those arriving when no callback is set, are dropped.
        if ((c == 0 || c == 1) && this.callback != null) {
            BackupWifiResultBean backupWifiResultBean = JSON.parseObject(jSONObject.toJSONString(), BackupWifiResultBean.class);
            int i = backupWifiResultBean.resCode;
            // resCode 0 means success. Any other code is passed on as text, so resCode 3 gives
            // onError("3", "Set failed.").
            if (i == 0) {
                this.callback.onSuccess(backupWifiResultBean);
                return;
            }
            this.callback.onError(String.valueOf(i), "Set failed.");
        }
    }

    @Override
    public void setBackupWifiList(List<BackupWifiBean> list, final ITuyaDataCallback<BackupWifiResultBean> iTuyaDataCallback) {
        // The callback is stored before branching so that onBackupResult and the key-request error
        // path can both reach it.
        this.callback = iTuyaDataCallback;
        // A null list is treated as empty, which sends a wifiSettingBackup request with an empty
        // list.
        if (list == null) {
            list = new ArrayList<>();
        }
        ArrayList<BackupWifiBean> backupList = new ArrayList<>();
        ArrayList<BackupWifiBean> newList = new ArrayList<>();
        // entries carrying a password are new networks, the rest are already known backups
        for (BackupWifiBean backupWifiBean : list) {
            // For [A without password, B with password "x"], backupList is [A] and newList is [B],
            // so the encrypted wifiSettingNew path is taken.
            if (backupWifiBean.passwd == null) {
                backupList.add(backupWifiBean);
            } else {
                newList.add(backupWifiBean);
            }
        }
        if (!newList.isEmpty()) {
            L.i(TAG, "contains new wifi");
            sendNewWifiList(backupList, newList, iTuyaDataCallback);
            return;
        }
        L.i(TAG, "just send backup wifi");
        WifiCommonBean wifiCommonBean = new WifiCommonBean<>();
        wifiCommonBean.reqType = "wifiSettingBackup";
        BackupWifiListInfo backupWifiListInfo = new BackupWifiListInfo();
        backupWifiListInfo.devId = this.devId;
        backupWifiListInfo.tId = getTid();
        // The original list is sent here; it holds the same entries as backupList because newList
        // is empty on this path.
        backupWifiListInfo.backupList = list;
        wifiCommonBean.data = backupWifiListInfo;
        String jSONString = JSON.toJSONString(wifiCommonBean);
        sendRequest(wifiCommonBean.reqType, jSONString);
    }

    private void sendNewWifiList(final ArrayList<BackupWifiBean> backupList, final ArrayList<BackupWifiBean> newList, ITuyaDataCallback<BackupWifiResultBean> iTuyaDataCallback) {
        // Without a device bean there is no local key to sign with, so the call fails with "-1"
        // before any key request and the callback is not stored.
        if (this.deviceBean == null) {
            iTuyaDataCallback.onError("-1", "Could not get deviceBean.");
            return;
        }
        this.callback = iTuyaDataCallback;
        requestSecureKey(new ITuyaDataCallback<WifiSecureBean>() {
            @Override
            public void onSuccess(WifiSecureBean wifiSecureBean) {
                NewWifiBean newWifiBean = new NewWifiBean();
                newWifiBean.reqType = "wifiSettingNew";
                newWifiBean.devId = WifiBackupManager.this.devId;
                WifiBackupManager wifiBackupManager = WifiBackupManager.this;
                newWifiBean.tId = wifiBackupManager.getTid();
                HashMap hashMap = new HashMap<>();
                hashMap.put("backupList", backupList);
                hashMap.put("newList", newList);
                // Both lists go into one JSON map. The map is passed with the local key, the ECDH
                // private key from ecdhInfo and the returned pubkey to encryptAndSign, together
                // with newWifiBean, before newWifiBean is serialized and sent.
                WifiBackupManager.encryptAndSign(WifiBackupManager.this.deviceBean.getLocalKey(), WifiBackupManager.this.ecdhInfo.ecdhPrivateKey, wifiSecureBean.pubkey, JSON.toJSONString(hashMap), newWifiBean);
                String jSONString = JSON.toJSONString(newWifiBean);
                WifiBackupManager.this.sendRequest(newWifiBean.reqType, jSONString);
            }

            @Override
            public void onError(String code, String error) {
                // The error goes to the callback field as it is now, which a later call may have
                // replaced.
                ITuyaDataCallback<BackupWifiResultBean> resultCallback = WifiBackupManager.this.callback;
                if (resultCallback != null) {
                    resultCallback.onError(code, error);
                }
            }
        });
    }
}
