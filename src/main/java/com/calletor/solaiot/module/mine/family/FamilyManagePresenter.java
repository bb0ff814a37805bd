/*
 * Drives the family-management screen. Each Presenter method hands a request to FamilyModel along
 * with an anonymous BaseObserver, and that observer turns the network callbacks into View calls.
 * Every startRequest adds its Disposable to one shared CompositeDisposable, which onDestroy
 * clears. The two list requests AES-decrypt the response string into a JSON array and map each
 * element to beans. The action requests ignore the response body and only show a toast and notify
 * the view. Every View call is guarded by getView() != null, so callbacks that arrive while no
 * view is attached are skipped.
 */
package com.calletor.solaiot.module.mine.family;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.bean.family.InviteFamilyBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyManagePresenter extends BasePresenter<FamilyManageContract.View>
        implements FamilyManageContract.Presenter {

    /**
     * Built once in the constructor and reused for every request; all server calls in this class
     * go through it.
     */
    public final FamilyModel model;
    /**
     * Decrypts the raw response strings of getFamilyList and getInviteList before they are parsed
     * as JSON; the action requests do not use it.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects the Disposable of each request started here so onDestroy can cancel any that are
     * still running; entries stay in it after a request ends until it is cleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public FamilyManagePresenter() {
        model = new FamilyModel();
    }

    @Override
    public void getFamilyList() {
        // Results map to three view states. Success gives the parsed list with showContentView. A
        // server failure or unparsable data gives showErrorView, and onError gives
        // showNoNetworkView. Separately, endRequest tells the view through getFamilyListFinish
        // that the request is over.
        model.doGetFamilyList(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getFamilyListFinish();
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // On a JSONException the stack trace is printed and the view shows the error
                    // view instead of the content.
                    JSONArray array = new JSONArray(aesUtils.decrypt(data));
                    // The org.json opt getters do not throw on a missing key: optInt yields 0 and
                    // optString yields an empty string, so an element lacking roomNum still
                    // produces a bean with roomNum 0.
                    List<FamilyBean> familyList = new ArrayList<>();
                    FamilyBean bean;
                    FamilyUserBean userBean;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        bean = new FamilyBean();
                        bean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        bean.setCommonName(jsonObject.optString("commonName"));
                        bean.setElectricNum(jsonObject.optInt("elecNum"));
                        bean.setFloorNum(jsonObject.optInt("floorNum"));
                        bean.setIsDefault(jsonObject.optInt("isDefault"));
                        bean.setRoomNum(jsonObject.optInt("roomNum"));
                        bean.setTag(jsonObject.optInt("tag"));
                        // The user fields are read from the same JSON object as the family fields,
                        // then copied into a separate FamilyUserBean that is attached to the
                        // family bean.
                        userBean = new FamilyUserBean();
                        userBean.setCreateTime(jsonObject.optString("createTime"));
                        userBean.setFamilyNickName(jsonObject.optString("familyNickName"));
                        userBean.setFamilyUserId(jsonObject.optInt("familyUserId"));
                        userBean.setRoleType(jsonObject.optInt("roleType"));
                        bean.setFamilyUserBean(userBean);
                        familyList.add(bean);
                    }
                    // An empty array still reaches this point and delivers an empty list together
                    // with showContentView.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getFamilyListResult(familyList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }
        });
    }

    @Override
    public void addFamily(String commonName) {
        // Loading text is shown in startRequest and hidden in endRequest. On success the response
        // body is not read. Both server failure and onError show the message as a failed toast
        // rather than switching the page view.
        model.doAddFamily(commonName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.newly_created));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.created_successfully));
                    getView().addFamilySuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void addPadQr(int padAppFamilyId, String padDeviceId, long padTimestamp) {
        // Uses the same loading and toast flow as scanCodeAddFamily and reports success through
        // the same scanCodeAddFamilySuccess callback, so the view handles both kinds of join
        // alike.
        model.doAddPadQr(padAppFamilyId, padDeviceId, padTimestamp, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.join_in));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.join_successfully));
                    getView().scanCodeAddFamilySuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void scanCodeAddFamily(String qrCode) {
        // Passes the scanned QR string to the model unchanged; this presenter neither parses nor
        // checks it.
        model.doScanCodeAddFamily(qrCode, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.join_in));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.join_successfully));
                    getView().scanCodeAddFamilySuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void getInviteList() {
        // No loading indicator is shown for this request, so endRequest has nothing to undo;
        // failures use the page-level error and no-network views as getFamilyList does.
        model.doGetInviteList(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONArray array = new JSONArray(aesUtils.decrypt(data));
                    List<InviteFamilyBean> beanList = new ArrayList<>();
                    FamilyBean familyBean;
                    InviteFamilyBean bean;
                    JSONObject object;
                    for (int i = 0; i < array.length(); i++) {
                        object = array.optJSONObject(i);
                        bean = new InviteFamilyBean();
                        // object is repointed at the nested appFamily object here, so the invite's
                        // own fields below are read again from array.optJSONObject(i) rather than
                        // from object.
                        object = object.optJSONObject("appFamily");
                        familyBean = new FamilyBean();
                        familyBean.setCommonName(object.optString("commonName"));
                        familyBean.setElectricNum(object.optInt("elecNum"));
                        familyBean.setFloorNum(object.optInt("floorNum"));
                        familyBean.setIsDefault(object.optInt("isDefault"));
                        familyBean.setRoomNum(object.optInt("roomNum"));
                        bean.setFamilyBean(familyBean);
                        bean.setInviteId(array.optJSONObject(i).optInt("inviteId"));
                        bean.setIsAnswer(array.optJSONObject(i).optInt("isAnswer"));
                        bean.setRoleType(array.optJSONObject(i).optInt("roleType"));
                        // nickName and phone come from a nested userInfo object on the invite
                        // element, not from appFamily.
                        bean.setNickName(array.optJSONObject(i).optJSONObject("userInfo").optString("nickName"));
                        bean.setPhone(array.optJSONObject(i).optJSONObject("userInfo").optString("phone"));
                        beanList.add(bean);
                    }
                    if (getView() != null) {
                        getView().getInviteListResult(beanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // code 2: no pending invitations
                if (code == 2) {
                    if (getView() != null) {
                        // This branch hands the view null rather than an empty list, so
                        // getInviteListResult must treat null as an empty result; the parsed path
                        // always passes a non-null list.
                        getView().getInviteListResult(null);
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }
        });
    }

    @Override
    public void replyInvite(String inviteId, int isAnswer) {
        // inviteId arrives as a String and isAnswer as an int, and both go to the model unchanged.
        // On success the view gets a toast and replyInviteSuccess; on either failure path it gets
        // only a toast.
        model.doReplyInvite(inviteId, isAnswer, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.sending));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.sent_successfully));
                    getView().replyInviteSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // super.onDestroy runs first, then clear disposes every request still held in the set;
        // unlike dispose, clear leaves the set usable for later additions.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
