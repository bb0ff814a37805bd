/*
 * Presents the lock's fingerprint list screen: it sends delete, clear and paged list requests
 * through TTLockModel and turns each outcome into calls on the contract view. Each request gets
 * its own BaseObserver whose startRequest adds the subscription to one shared CompositeDisposable,
 * and onDestroy clears that container so pending requests are disposed when the screen goes away.
 * List responses are decrypted with the CLOUD AES instance, parsed from JSON into
 * TTLockFingerprintBean objects and handed to the view along with the paging flag. Every callback
 * checks getView() for null before touching the view.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock.TTLockFingerprintBean;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTLockFingerprintPresenter extends BasePresenter<TTLockFingerprintContract.View> implements TTLockFingerprintContract.Presenter {

    public final TTLockModel model; // 数据

    /**
     * Used only to decrypt list responses; delete and clear responses go to the view without being
     * decrypted.
     */
    public final AESUtils aesUtils;

    //针对RxJava 2.x回收订阅
    public final CompositeDisposable disposables;

    /**
     * All three collaborators are created here and the fields are final, so none of them is null
     * after construction.
     */
    public TTLockFingerprintPresenter() {
        model = new TTLockModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void deleteFinger(int lockId, String lockToken, int fingerprintId, int position) {
        // position is passed to the model and also captured by the callback, so after a successful
        // delete the view is told which row to remove.
        model.doDeleteFinger(lockId, lockToken, fingerprintId, position, new BaseObserver<String>() {
            // Hides loading separately from the outcome callbacks, so the error paths below only
            // need to show a toast and leave the list unchanged.
            @Override
            public void endRequest() {
                // 添加finally
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int errorNo, String errorMessage) {
                // 连接错误
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }

            @Override
            public void onFailed(int errorNo, String errorMessage) {
                // 返回错误
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // 订阅
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // The toast is shown before the row is removed, the reverse of the order
                    // clearFinger uses on success.
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteFingerSuccess(position);
                }
            }
        });
    }

    @Override
    public void clearFinger(int lockId, String lockToken) {
        // Same callback pattern as deleteFinger, but the success path takes no position because
        // the whole list is affected at once.
        model.doClearFinger(lockId, lockToken, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // 添加finally
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int errorNo, String errorMessage) {
                // 连接错误
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }

            @Override
            public void onFailed(int errorNo, String errorMessage) {
                // 返回错误
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // 订阅
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().clearFingerSuccess();
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.reset_successful));
                }
            }
        });
    }

    @Override
    public void getListFinger(int lockId, String lockToken, int pageNo, boolean isRefresh) {
        // pageNo selects the page to fetch; isRefresh is not sent to the model and is only handed
        // unchanged to getListFingerResult.
        model.doListFinger(lockId, lockToken, pageNo, new BaseObserver<String>() {
            // Ends the list's loading state instead of calling hideLoading, and does so even when
            // the success body is skipped below.
            @Override
            public void endRequest() {
                // 添加finally
                if (getView() != null) {
                    getView().getListFingerFinish();
                }
            }

            // Connection-level errors switch to the no-network view rather than showing a toast as
            // the other requests do.
            @Override
            public void onError(int errorNo, String errorMessage) {
                // 连接错误
                if (getView() != null) {
                    getView().showNoNetworkView(errorMessage);
                }
            }

            @Override
            public void onFailed(int errorNo, String errorMessage) {
                // 返回错误
                if (getView() != null) {
                    // errorNo 2 is handled as an empty list rather than a failure: the view gets
                    // the empty callback and still switches to the content view, while any other
                    // code shows the error view with the message.
                    if (errorNo == 2) {
                        getView().getListFingerEmpty();// 数据为空
                        getView().showContentView();// 加载成功
                    } else {
                        getView().showErrorView(errorMessage);
                    }
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // 订阅
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {

                try {
                    /**
                     * 解密数据
                     */
                    String jsonStr = aesUtils.decrypt(response);
                    // The plaintext must be a JSON object holding a "search" object and an
                    // "itemList" array.
                    JSONObject responseObj = new JSONObject(jsonStr);
                    /**
                     * 获取搜索对象
                     */
                    JSONObject searchObj = responseObj.optJSONObject("search");
                    // If "search" or "itemList" is missing, nothing is sent to the view and only
                    // getListFingerFinish from endRequest runs.
                    if (searchObj != null) {
                        // A missing "isNext" reads as false through optBoolean.
                        boolean isNext = searchObj.optBoolean("isNext");
                        /**
                         * 获取分页数据
                         */
                        JSONArray itemListArr = responseObj.optJSONArray("itemList");
                        if (itemListArr != null) {
                            List<TTLockFingerprintBean> data = new ArrayList<>();
                            for (int i = 0; i < itemListArr.length(); i++) {
                                // Missing numeric fields fall back to the org.json opt defaults (0
                                // for ints and longs) instead of throwing.
                                JSONObject item = itemListArr.optJSONObject(i);
                                TTLockFingerprintBean fingerprint = new TTLockFingerprintBean();
                                fingerprint.setLockId(item.optInt("lockId"));// 锁ID
                                fingerprint.setFingerprintName(item.optString("fingerprintName"));// 指纹名称
                                fingerprint.setFingerprintNumber(item.optString("fingerprintNumber"));// 指纹编号
                                fingerprint.setFingerprintId(item.optInt("fingerprintId"));// 指纹ID
                                fingerprint.setFingerprintType(item.optInt("fingerprintType"));// 指纹类型
                                fingerprint.setStartDate(item.optLong("startDate"));// 开始时间戳
                                fingerprint.setEndDate(item.optLong("endDate"));// 结束时间戳
                                fingerprint.setCreateDate(item.optLong("createDate"));// 添加时间

                                JSONArray cyclicConfigArr = item.optJSONArray("cyclicConfig");// 循环配置
                                // A cyclicConfig array with two entries, say weekDay 1 and weekDay
                                // 3, yields two CyclicConfig objects in that order; an absent or
                                // empty array leaves the bean's list unset.
                                if (cyclicConfigArr != null && cyclicConfigArr.length() > 0) {
                                    List<TTLockFingerprintBean.CyclicConfig> configList = new ArrayList<>();
                                    for (int j = 0; j < cyclicConfigArr.length(); j++) {
                                        JSONObject config = cyclicConfigArr.optJSONObject(j);
                                        TTLockFingerprintBean.CyclicConfig cyclicConfig = new TTLockFingerprintBean.CyclicConfig();
                                        cyclicConfig.setWeekDay(config.optInt("weekDay"));
                                        cyclicConfig.setStartTime(config.optInt("startTime"));
                                        cyclicConfig.setEndTime(config.optInt("endTime"));
                                        configList.add(cyclicConfig);
                                    }
                                    fingerprint.setCyclicConfigList(configList);
                                }

                                data.add(fingerprint);
                            }
                            // The view is checked again after parsing, and the results are
                            // delivered before the content view is shown.
                            if (getView() != null) {
                                getView().getListFingerResult(isNext, data, isRefresh);
                                getView().showContentView();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, so the view is left with whatever
                    // getListFingerFinish set.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every subscription added in startRequest but, unlike dispose, leaves
            // the container usable.
            disposables.clear();
        }
    }
}
