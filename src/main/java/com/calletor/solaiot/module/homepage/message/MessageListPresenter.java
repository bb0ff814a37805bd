/*
 * Loads the family list and the message box for the message screen, and sends delete and mark-read
 * requests, each through FamilyModel with an inline BaseObserver whose results go back to the
 * view. Every request's Disposable goes into one CompositeDisposable, which onDestroy clears.
 * Response strings are AES-decrypted with the shared helper before org.json parses them into
 * FamilyBean, FloorBean or MessageBean lists. The family list also goes through AppCacheUtils: a
 * successful response is stored as received, and that stored copy is parsed when offline or when
 * the request fails. Each view call is guarded by a null check on getView().
 */
package com.calletor.solaiot.module.homepage.message;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.bean.family.MessageBean;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListPresenter extends BasePresenter<MessageListContract.View> implements MessageListContract.Presenter {


    /**
     * Model that issues every request in this presenter; each call takes an observer whose
     * callbacks are defined inline below.
     */
    public final FamilyModel familyModel;
    /**
     * 用来处理RxJava内存泄漏的问题
     */
    public final CompositeDisposable disposables;
    /**
     * AES helper for CLOUD; the cached family list and every response payload are decrypted with
     * it before JSON parsing.
     */
    public final AESUtils aesUtils;

    /**
     * All three collaborators are created here, so each presenter instance has its own model,
     * helper reference and disposable container.
     */
    public MessageListPresenter() {
        familyModel = new FamilyModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getFamilyList() {
        // Offline with a non-empty cache, the cached string is parsed and no request is made.
        // Offline with an empty cache falls through, and the request is still tried.
        if (!NetworkUtils.isConnected()) {

            String dataCache = AppCacheUtils.getInstance().getFamilyListData();

            if (!TextUtils.isEmpty(dataCache)) {
                parseFamilyList(dataCache);
                return;
            }

        }

        // Network path: the cache is written only in onSuccess, so a failed request never replaces
        // the last good copy.
        familyModel.doGetFamilyList(new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                //Rxjava内存泄漏处理
                disposables.add(d);
            }

            // On error, the cached copy is the fallback. With nothing cached, the view gets no
            // callback at all and keeps whatever it showed before.
            @Override
            public void onError(int errorCode, String message) {
                //请求失败
                String dataCache = AppCacheUtils.getInstance().getFamilyListData();

                if (!TextUtils.isEmpty(dataCache)) {
                    parseFamilyList(dataCache);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure with a code is handled exactly like an error, so the same cache
                // fallback applies.
                onError(code, message);
            }

            @Override
            public void onSuccess(String data) {
                // The undecrypted response string is cached before parsing, so the offline branch
                // and the error fallback decrypt it the same way as a fresh response.
                AppCacheUtils.getInstance().setFamilyListData(data);

                parseFamilyList(data);
            }

            @Override
            public void endRequest() {

            }

        });

    }

    /**
     * Decrypts the payload, expects a JSON array of family objects, and maps each one to a
     * FamilyBean with a nested FamilyUserBean. When appFloorList is present, it also builds a
     * FloorBean list. Missing numeric keys become 0 and missing strings become an empty string
     * through optInt and optString. A JSONException is only printed, so the view then gets no
     * callback.
     */
    private void parseFamilyList(String data) {
        try {
            JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));

            List<FamilyBean> familyBeanList = new ArrayList<>();


            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);

                FamilyBean familyBean = new FamilyBean();
                familyBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                familyBean.setCommonName(jsonObject.optString("commonName"));
                familyBean.setElectricNum(jsonObject.optInt("elecNum"));
                familyBean.setFloorNum(jsonObject.optInt("floorNum"));
                familyBean.setIsDefault(jsonObject.optInt("isDefault"));
                familyBean.setRoomNum(jsonObject.optInt("roomNum"));
                familyBean.setSwitchFamily(jsonObject.optInt("switchFamily"));
                // The explicit 0 default matches optInt's own fallback, so an absent unread count
                // reads as 0.
                familyBean.setUnReadMsgBoxNum(jsonObject.optInt("unReadMsgBoxNum", 0));
                familyBean.setUnReadAnnmNum(jsonObject.optInt("unReadAnnmNum", 0));

                // The user fields sit on the same JSON object as the family fields and are split
                // off into their own bean here.
                FamilyUserBean familyUserBean = new FamilyUserBean();
                familyUserBean.setCreateTime(jsonObject.optString("createTime"));
                familyUserBean.setFamilyNickName(jsonObject.optString("familyNickName"));
                familyUserBean.setFamilyUserId(jsonObject.optInt("familyUserId"));
                familyUserBean.setRoleType(jsonObject.optInt("roleType"));

                familyBean.setFamilyUserBean(familyUserBean);


                JSONArray floorJsonArray = jsonObject.optJSONArray("appFloorList");

                // Without appFloorList the floor list setter is not called for that family.
                if (floorJsonArray != null) {
                    List<FloorBean> floorBeanList = new ArrayList<>();
                    for (int j = 0; j < floorJsonArray.length(); j++) {
                        JSONObject floorJsonObject = floorJsonArray.optJSONObject(j);

                        FloorBean floorBean = new FloorBean();
                        floorBean.setAppFloorId(floorJsonObject.optInt("appFloorId"));
                        floorBean.setFloorName(floorJsonObject.optString("floorName"));
                        floorBean.setIsDefault(floorJsonObject.optInt("isDefault"));
                        floorBean.setRoomNumber(floorJsonObject.optInt("roomNumber"));
                        floorBean.setSort(floorJsonObject.optInt("sort"));
                        floorBean.setSwitchFloor(floorJsonObject.optInt("switchFloor"));

                        floorBeanList.add(floorBean);
                    }

                    familyBean.setFloorListBeanList(floorBeanList);
                }

                familyBeanList.add(familyBean);

            }


            // The whole list is delivered in one call after the loop. An empty array yields an
            // empty list, not a missing callback.
            if (getView() != null) {
                getView().getFamilyListSuccess(familyBeanList);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of messages. isRefresh is not sent to the model; it is passed through to
     * listMsgBoxSuccess so the view can choose between replacing and appending.
     */
    @Override
    public void listMsgBox(int familySelectType, int appFamilyId, int pageIndex, boolean isRefresh) {

        familyModel.doListMsgBox(familySelectType, appFamilyId, pageIndex, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                //Rxjava内存泄漏处理
                disposables.add(d);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    // The error path shows the no-network view with the observer's message.
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    // Code 2 is treated as the no-data case: the view is told the list is empty
                    // and the content view is shown instead of an error. Any other code shows the
                    // error view with the message.
                    if (code == 2) {
                        //无数据
                        getView().listMsgBoxEmpty();
                        getView().showContentView();
                    } else {
                        getView().showErrorView(message);
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));

                    // The unread count is read from the top level and handed to the view together
                    // with the page.
                    int unReadNum = jsonObject.optInt("unReadNum");

                    JSONObject searchJsonObject = jsonObject.optJSONObject("search");

                    // Paging info lives under search. If search or itemList is absent, this
                    // callback calls no view method.
                    if (null != searchJsonObject) {

                        // isNext becomes hasMore; for example, isNext true on page 1 tells the
                        // view that page 2 can be requested.
                        boolean hasMore = searchJsonObject.optBoolean("isNext");

                        // itemList is read from the top-level object, next to search, not from
                        // inside it.
                        JSONArray jsonArray = jsonObject.optJSONArray("itemList");

                        if (jsonArray != null) {
                            List<MessageBean> annmBeanList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                                MessageBean messageBean = new MessageBean();

                                messageBean.setAppFamilyId(jsonObject1.optInt("appFamilyId"));
                                messageBean.setCommonName(jsonObject1.optString("commonName"));
                                messageBean.setCreateTime(jsonObject1.optString("createTime"));
                                messageBean.setCreateTimeFormat(jsonObject1.optString("createTimeFormat"));
                                messageBean.setReadFlag(jsonObject1.optInt("readFlag"));
                                messageBean.setMsgBoxUserId(jsonObject1.optInt("msgBoxUserId"));
                                messageBean.setMessageContent(jsonObject1.optString("messageContent"));
                                messageBean.setEventCate(jsonObject1.optInt("eventCate"));
                                messageBean.setElectricId(jsonObject1.optString("electricId"));
                                messageBean.setElectricName(jsonObject1.optString("electricName"));
                                messageBean.setElectricType(jsonObject1.optString("electricType"));
                                messageBean.setFloorName(jsonObject1.optString("floorName"));
                                messageBean.setRoomName(jsonObject1.optString("roomName"));
                                messageBean.setDevId(jsonObject1.optString("devid"));
                                messageBean.setSightName(jsonObject1.optString("sightName"));
                                annmBeanList.add(messageBean);
                            }

                            // The content view is shown before the rows are handed over, so a
                            // screen that was in a status state switches back to the list.
                            if (getView() != null) {
                                getView().showContentView();
                                getView().listMsgBoxSuccess(hasMore, unReadNum, annmBeanList, isRefresh);
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
                // Tells the view the request has ended, separately from the result callbacks
                // above.
                if (getView() != null) {
                    getView().listMsgBoxFinish();
                }
            }

        });
    }

    /**
     * Deletes one message. msgBoxUserId and the adapter position are captured by the observer and
     * echoed back in delMsgBoxSuccess, so the view can remove that row without searching. Both
     * failure paths only show the message as a short toast.
     */
    @Override
    public void delMsgBox(int msgBoxUserId, int position) {
        familyModel.doDelMsgBox(msgBoxUserId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                //Rxjava内存泄漏处理
                disposables.add(d);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().delMsgBoxSuccess(msgBoxUserId, position);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Marks every message in the given family scope as read. The response body is ignored, and
     * only markAllReadMsgSuccess is signalled.
     */
    @Override
    public void markAllReadMsg(int familySelectType, int appFamilyId) {
        familyModel.doMarkAllReadMsg(familySelectType, appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                //Rxjava内存泄漏处理
                disposables.add(d);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().markAllReadMsgSuccess();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Marks one message read. Both failure callbacks are empty, so only success reaches the view,
     * with the id and position passed back.
     */
    @Override
    public void markAsReadMsg(int msgBoxUserId, int position) {
        familyModel.doMarkAsReadMsg(msgBoxUserId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                //Rxjava内存泄漏处理
                disposables.add(d);
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().markAsReadMsgSuccess(msgBoxUserId, position);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every request subscription still held, so later results are not delivered
        // into a destroyed screen. The container stays usable after clear.
        if (disposables != null) {
            disposables.clear();
        }
    }

}
