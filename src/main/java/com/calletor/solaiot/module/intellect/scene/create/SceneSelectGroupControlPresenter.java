/*
 * Fetches one page of group controls for a family through SceneModel and decrypts the string
 * response with the cloud AES helper. It then parses the result into GroupControlListBean items
 * for the view. Results reach the view only through the BaseObserver callbacks, and each callback
 * first checks that a view is still attached. Every request's Disposable is collected in one
 * CompositeDisposable, which onDestroy clears so that pending requests are disposed with the
 * screen.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.calletor.solaiot.model.SceneModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择群控灯
 */
public class SceneSelectGroupControlPresenter extends BasePresenter<SceneSelectGroupControlContract.View> implements SceneSelectGroupControlContract.Presenter {

    public final SceneModel sceneModel = new SceneModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds every request's subscription, added in startRequest, so onDestroy can dispose all of
     * them at once.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void getGroupList(int familyId, int page, boolean clearCache) {
        // The clearCache flag is captured by the observer and returned unchanged to the view on
        // success.
        sceneModel.doGetGroupList(familyId, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // A decrypted text that is not valid JSON throws JSONException, which is only
                    // printed, so the view gets neither a success nor an empty callback.
                    JSONObject decryptJson = new JSONObject(aesUtils.decrypt(s));

                    JSONObject searchObj = decryptJson.optJSONObject("search");
                    // A response without a search object or without an itemList array produces no
                    // success callback either.
                    if (searchObj != null) {
                        // optBoolean yields false when isNext is missing, which makes the view
                        // refuse further load-more.
                        boolean hasMore1 = searchObj.optBoolean("isNext");

                        JSONArray itemListJsonArray = decryptJson.optJSONArray("itemList");
                        if (itemListJsonArray != null) {
                            List<GroupControlListBean> groupControlList = new ArrayList<>();
                            for (int i = 0; i < itemListJsonArray.length(); i++) {
                                JSONObject itemListJsonObject = itemListJsonArray.optJSONObject(i);
                                GroupControlListBean groupControlListBean = new GroupControlListBean();
                                // Missing fields fall back to the opt defaults: 0 for the ints and
                                // an empty string for devid and the name.
                                groupControlListBean.setAppFamilyId(itemListJsonObject.optInt("appFamilyId"));
                                groupControlListBean.setCountDevice(itemListJsonObject.optInt("countDevice"));
                                groupControlListBean.setDeviceId(itemListJsonObject.optString("devid"));
                                groupControlListBean.setGroupControllerName(itemListJsonObject.optString("groupControllerName"));
                                groupControlListBean.setGroupId(itemListJsonObject.optInt("groupId"));
                                groupControlListBean.setHostGroupId(itemListJsonObject.optInt("hostGroupId"));
                                groupControlListBean.setAppUserId(itemListJsonObject.optInt("userId"));
                                groupControlList.add(groupControlListBean);
                            }

                            // An empty itemList still reaches the view as a successful page with
                            // no rows.
                            if (getView() != null) {
                                getView().getGroupListSuccess(hasMore1, groupControlList, clearCache);
                            }
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
                // Lets the view stop both refresh indicators once the request ends.
                if (getView() != null) {
                    getView().getGroupListFinish();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }

            @Override
            public void onFailed(int failedCode, String failedMessage) {
                if (getView() != null) {
                    // 2: no data
                    if (failedCode == 2) {
                        // The view uses its own page counter to decide whether this means an empty
                        // list or only the end of a load-more.
                        getView().getGroupListEmpty();
                    } else {
                        getView().showToastShort(failedMessage);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every collected subscription but leaves the container usable.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
