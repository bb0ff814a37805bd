/*
 * Presenter for the lock card screen that deletes a single card, clears every card on a lock, and
 * fetches card list pages through TTLockModel, then pushes the outcome back to the attached view.
 * Each request hands its Disposable to the shared CompositeDisposable in startRequest, so
 * onDestroy can cancel whatever is still running. Every view callback is guarded by a getView()
 * null check, because the view can detach before a response arrives. List responses are
 * AES-decrypted and parsed by hand into TTLockCardBean objects before they reach the view.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock.TTLockCardBean;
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

public class TTLockCardPresenter extends BasePresenter<TTLockCardContract.View> implements TTLockCardContract.Presenter {

    public final TTLockModel model;
    /**
     * Cloud AES helper used only to decrypt the card list response in getListCard.
     */
    public final AESUtils aesUtils;

    //管理rxjava
    public final CompositeDisposable disposable;


    public TTLockCardPresenter() {
        model = new TTLockModel();

        //管理rxjava
        disposable = new CompositeDisposable();

        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Clearing the composite disposes every request added through startRequest, so no callback
        // reaches the view after the lifecycle owner is destroyed.
        super.onDestroy(owner);
        if (disposable != null) {
            //解除订阅
            disposable.clear();
        }
    }

    /**
     * 删除卡
     *
     * @param lockId     门锁id
     * @param lockData   门锁锁内数据
     * @param cardId     卡id
     * @param cardFromWx 卡来源
     */
    @Override
    public void deleteCard(int lockId, String lockData, int cardId, int cardFromWx) {
        // On success the view gets a toast plus deleteCardSuccess with the same cardFromWx value
        // it passed in. Failure and error both just toast the message, and endRequest hides the
        // loading indicator.
        model.doDeleteCard(lockId, lockData, cardId, cardFromWx, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteCardSuccess(cardFromWx);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 清空门锁所有卡
     *
     * @param lockId   门锁id
     * @param lockData 门锁锁内数据
     */
    @Override
    public void clearCard(int lockId, String lockData) {
        // Unlike deleteCard, this calls clearCardSuccess before the toast. Failure and error paths
        // only toast the server or network message.
        model.doClearCard(lockId, lockData, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().clearCardSuccess();
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.reset_successful));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }


    /**
     * 获取门锁卡列表
     *
     * @param lockId   门锁id
     * @param lockData 门锁锁内数据
     * @param page     页码
     */
    @Override
    public void getListCard(int lockId, String lockData, int page, boolean isLoadMore) {
        // isLoadMore is not sent to the model. It is only passed through to getListCardResult so
        // the view can tell whether to append the page or replace its list.
        model.doListCard(lockId, lockData, page, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    // Status code 2 counts as an empty card list, not a failure, so the empty
                    // state shows inside the normal content view.
                    if (code == 2) {
                        getView().getListCardEmpty();
                        getView().showContentView();
                    } else {
                        getView().showErrorView(message);
                    }
                }
            }

            // Transport errors are shown as the no-network view, which is separate from the
            // server-reported failures handled in onFailed.
            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The body arrives encrypted and must be decrypted before JSON parsing. A
                    // JSONException from either parsing step is only printed, so the view gets no
                    // list and no error view.
                    response = aesUtils.decrypt(response);
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject searchObject = jsonObject.optJSONObject("search");
                    // If either "search" or "itemList" is missing, nothing is passed to the view.
                    // Only the endRequest path, if it runs, still signals completion.
                    if (searchObject != null) {
                        // A missing isNext reads as false, which the view receives as "no further
                        // page".
                        boolean isNext = searchObject.optBoolean("isNext");
                        JSONArray array = jsonObject.optJSONArray("itemList");
                        if (array != null) {
                            List<TTLockCardBean> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                // Missing numeric fields default to 0 and missing strings to ""
                                // through the opt* getters, so a sparse item still produces a
                                // bean.
                                JSONObject itemObject = array.optJSONObject(i);
                                TTLockCardBean ttLockCardBean = new TTLockCardBean();
                                ttLockCardBean.setLockId(itemObject.optInt("lockId"));
                                ttLockCardBean.setCardName(itemObject.optString("cardName"));
                                ttLockCardBean.setCardNumber(itemObject.optString("cardNumber"));
                                ttLockCardBean.setCardId(itemObject.optInt("cardId"));
                                ttLockCardBean.setCardType(itemObject.optInt("cardType"));
                                ttLockCardBean.setStartDate(itemObject.optLong("startDate"));
                                ttLockCardBean.setEndDate(itemObject.optLong("endDate"));
                                ttLockCardBean.setCreateDate(itemObject.optLong("createDate"));
                                JSONArray cyclicConfigArray = itemObject.optJSONArray("cyclicConfig");
                                // Cyclic periods are only set when the array is present and
                                // non-empty. For example, an item with three
                                // weekDay/startTime/endTime entries gets a three-element list,
                                // while an item with [] leaves the bean's list untouched.
                                if (cyclicConfigArray != null) {
                                    if (cyclicConfigArray.length() > 0) {
                                        List<TTLockCardBean.CyclicConfig> cyclicConfigList = new ArrayList<>();
                                        for (int j = 0; j < cyclicConfigArray.length(); j++) {
                                            JSONObject cyclicConfigObject = cyclicConfigArray.optJSONObject(j);
                                            TTLockCardBean.CyclicConfig cyclicConfig = new TTLockCardBean.CyclicConfig();
                                            cyclicConfig.setWeekDay(cyclicConfigObject.optInt("weekDay"));
                                            cyclicConfig.setStartTime(cyclicConfigObject.optInt("startTime"));
                                            cyclicConfig.setEndTime(cyclicConfigObject.optInt("endTime"));
                                            cyclicConfigList.add(cyclicConfig);
                                        }
                                        ttLockCardBean.setCyclicConfigList(cyclicConfigList);
                                    }
                                }
                                list.add(ttLockCardBean);
                            }
                            if (getView() != null) {
                                // For example, an itemList of two cards with isNext true produces
                                // a two-bean list, and the view is told more pages exist.
                                getView().getListCardResult(isNext, list, isLoadMore);
                                getView().showContentView();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
                // This reports getListCardFinish rather than hideLoading, letting the view end its
                // refresh or load-more state whichever way the request ended.
                if (getView() != null) {
                    getView().getListCardFinish();
                }
            }
        });
    }
}
