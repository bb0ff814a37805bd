/*
 * Runs a periodic background job for the current family's TTLock locks, plus a Bluetooth readiness
 * check. startService records the family ID and, when the cached log switch is on, starts a timer.
 * On each tick the job fetches the family's lock list from the server and decrypts it. It then
 * picks one lock at random, reads its operation log over Bluetooth through the TTLock SDK, and
 * uploads that log. The familyId field and the disposables container are shared across these
 * steps, and stopService cancels the timer and any tracked list request.
 */
package com.calletor.solaiot.service;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;

import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.hjq.permissions.XXPermissions;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.entity.LockError;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTLockService {

    public static volatile TTLockService instance;
    /**
     * This holds the timer and the lock-list requests, so that clear() cancels both. Upload
     * requests are not added to it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public int familyId;

    public static TTLockService getInstance() {
        if (instance == null) {
            synchronized (TTLockService.class) {
                if (instance == null) {
                    instance = new TTLockService();
                }
            }
        }
        return instance;
    }

    /**
     * 检查蓝牙权限和开关是否开启
     *
     * @param context 上下文
     * @return 结果 true允许执行蓝牙操作，false禁止执行
     */
    public boolean checkPermission(Context context) {
        // Fine location is always required. On Android 12 (API level S) and above, BLUETOOTH_SCAN
        // and BLUETOOTH_CONNECT are also required. The method returns true only if every listed
        // permission is granted and a Bluetooth adapter exists and is enabled.
        List<String> permission = new ArrayList<>();
        permission.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission.add("android.permission.BLUETOOTH_SCAN");
            permission.add("android.permission.BLUETOOTH_CONNECT");
        }
        boolean boo = true;
        if (XXPermissions.isGranted(context, permission)) {
            //获取蓝牙管理器
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                boo = false;
            }
        } else {
            boo = false;
        }
        return boo;
    }

    /**
     * 初始化开启定时任务
     *
     * @param familyId 家庭id
     */
    public void startService(int familyId) {
        // The family ID is stored before the switch check, so uploadLockRecord uses the latest
        // family even when the timer is not started.
        this.familyId = familyId;
        if (!AppCacheUtils.getInstance().getTtLockLogSwitch()) {
            return;
        }
        // Clearing disposes the previous timer and any in-flight list request before a new timer
        // is added, so repeated calls never stack timers. A CompositeDisposable stays usable after
        // clear().
        disposables.clear();

        // The first tick fires after 30 s and then every 120 s (30, 150, 270 s, and so on).
        // Observable.interval runs the ticks on RxJava's computation scheduler.
        Disposable disposable = Observable.interval(30, 120, TimeUnit.SECONDS)
                .subscribe(aLong -> loadFamilyLocks(familyId));
        disposables.add(disposable);
    }

    /**
     * 取消所有定时器任务
     */
    public void stopService() {
        disposables.clear();
    }

    /**
     * 获取家庭下所有门锁
     *
     * @param familyId 家庭id
     */
    public final void loadFamilyLocks(int familyId) {
        TTLockModel lockModel = new TTLockModel();
        lockModel.doListFamilyLock(familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // The list request is tracked alongside the timer, so stopService also cancels a
                // request that is still pending.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The server returns the lock list as an encrypted string. It is decrypted
                    // with the cloud key into a JSON array of objects, each with lockId, lockData
                    // and lockMac.
                    String json = AESUtils.getInstance(AESUtils.CLOUD).decrypt(response);
                    JSONArray jsonArray = new JSONArray(json);
                    // An empty list stops here. fetchOperationLog needs at least one lock, because
                    // Random.nextInt(0) throws IllegalArgumentException.
                    if (jsonArray.length() == 0) return;
                    List<TTLockDetailBean> detailBeans = new ArrayList<>();
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        TTLockDetailBean bean = new TTLockDetailBean();
                        bean.setLockId(jsonObject.optInt("lockId"));
                        bean.setLockData(jsonObject.optString("lockData"));
                        bean.setLockMac(jsonObject.optString("lockMac"));
                        detailBeans.add(bean);
                    }
                    //获取锁的操作记录
                    fetchOperationLog(detailBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 获取随机一把锁的操作记录
     *
     * @param detailBeans 锁详情数据列表
     */
    public final void fetchOperationLog(List<TTLockDetailBean> detailBeans) {
        // nextInt(size) picks an index from 0 to size − 1. With three locks, the index is 0, 1 or
        // 2. Only one lock is read per tick, so over many ticks every lock gets sampled.
        TTLockDetailBean ttLockDetailBean = detailBeans.get(new Random().nextInt(detailBeans.size()));
        TTLockClient.getDefault().getOperationLog(0, ttLockDetailBean.getLockData(), ttLockDetailBean.getLockMac(), new GetOperationLogCallback() {
            @Override
            public void onGetLogSuccess(String log) {
                // The SDK delivers the log as a string, which is passed on unchanged together with
                // the lock ID as text.
                uploadLockRecord(String.valueOf(ttLockDetailBean.getLockId()), log);
            }

            @Override
            public void onFail(LockError error) {

            }
        });
    }

    /**
     * 上传锁的操作记录
     *
     * @param lockId 门锁id
     * @param log    操作记录
     */
    public final void uploadLockRecord(String lockId, String log) {
        TTLockModel lockModel = new TTLockModel();
        // The upload uses the familyId field set by startService. The result and any error are
        // ignored, and its disposable is not tracked, so stopService does not cancel an upload
        // that is already running.
        lockModel.doUploadLockRecord(familyId, lockId, log, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {

            }

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void endRequest() {

            }
        });
    }
}
