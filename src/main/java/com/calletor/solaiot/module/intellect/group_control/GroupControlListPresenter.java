/*
 * Loads group-control list pages through SceneModel, pins a group, and reports the results to the
 * view. When the network is connected and the login is not local, each page is fetched, stored in
 * AppCacheUtils under its family id and page, then parsed. Otherwise the cached page is used, and
 * the network is tried only when no cache exists. Parsing decrypts with the CLOUD AES instance,
 * reads search.isNext and itemList into beans, and hands them to getGroupListSuccess. Each
 * request's Disposable goes into one CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.intellect.group_control;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.calletor.solaiot.model.SceneModel;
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

/**
 * 群控列表P层
 */
public class GroupControlListPresenter extends BasePresenter<GroupControlListContract.View> implements GroupControlListContract.Presenter {

    public final SceneModel sceneModel = new SceneModel();

    /**
     * Both network replies and cached text pass through this decrypt, because the cache stores the
     * raw reply.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getGroupList(int appFamilyId, int page, boolean isFirstPage) {
        // The network is used only when it is connected and the login is not local; either
        // condition failing switches to the cache first.
        if (NetworkUtils.isConnected() && !MyApplication.getInstance().isLocalLogin()) {
            sceneModel.doGetGroupList(appFamilyId, page, new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(String returnJsonData) {
                    //缓存数据
                    AppCacheUtils.getInstance().setGroupControlList(appFamilyId, page, returnJsonData);
                    //解析数据
                    parseGroupList(appFamilyId, page, isFirstPage, returnJsonData);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (getView() != null) {
                        // Code 2 is treated as an empty list and shows the empty view. Any other
                        // failure shows the error view with the server message.
                        if (code == 2) {
                            getView().getGroupListEmpty();
                        } else {
                            getView().getGroupListError(msg);
                        }
                    }
                }

                @Override
                public void onError(int httpCode, String msg) {
                    if (getView() != null) {
                        getView().getGroupListError(msg);
                    }
                }

                @Override
                public void endRequest() {
                    // Runs at the end of the request, restoring the content view and closing
                    // refresh and load-more.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getGroupListFinish();
                    }
                }
            });
        } else {
            String cacheData = AppCacheUtils.getInstance().getGroupControlList(appFamilyId, page);
            if (!TextUtils.isEmpty(cacheData)) {
                parseGroupList(appFamilyId, page, isFirstPage, cacheData);
                // No observer runs on the cache path, so the view is finished here directly.
                getView().showContentView();
                getView().getGroupListFinish();
            } else {
                // With no cached page, the network is still tried, using the same callbacks as the
                // online branch.
                sceneModel.doGetGroupList(appFamilyId, page, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String returnJsonData) {
                        //缓存数据
                        AppCacheUtils.getInstance().setGroupControlList(appFamilyId, page, returnJsonData);
                        //解析数据
                        parseGroupList(appFamilyId, page, isFirstPage, returnJsonData);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (getView() != null) {
                            if (code == 2) {
                                getView().getGroupListEmpty();
                            } else {
                                getView().getGroupListError(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int httpCode, String msg) {
                        if (getView() != null) {
                            getView().getGroupListError(msg);
                        }
                    }

                    @Override
                    public void endRequest() {
                        if (getView() != null) {
                            getView().showContentView();
                            getView().getGroupListFinish();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void topGroupControl(int appFamilyId, int groupId) {
        // The loading dialog is shown when the request starts and hidden in endRequest. On success
        // the view reloads the list through topGroupControlSuccess.
        sceneModel.doGroupTop(appFamilyId, groupId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.placed_at_the_top));
                }
            }

            @Override
            public void onSuccess(String returnJsonData) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.top_successfully_placed));
                    getView().topGroupControlSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int httpCode, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        //页面销毁时关闭当前页面创建的数据请求
        if (disposables != null) disposables.clear();
    }

    /**
     * If search or itemList is missing, no list callback is made, and the request's finish
     * callback is the only one. An empty itemList still reports success with an empty list. For
     * example, {"search":{"isNext":true},"itemList":[{...}]} gives one bean and hasNext true.
     */
    public final void parseGroupList(int appFamilyId, int page, boolean isFirstPage, String returnJsonData) {
        try {
            String plaintext = aesUtils.decrypt(returnJsonData);
            JSONObject jsonObject = new JSONObject(plaintext);
            JSONObject searchInfo = jsonObject.optJSONObject("search");

            if (searchInfo != null) {
                // optBoolean gives false when isNext is absent, so load-more then stops.
                boolean isNext = searchInfo.optBoolean("isNext");

                List<GroupControlListBean> groupControlListBeans = null;
                JSONArray itemList = jsonObject.optJSONArray("itemList");
                if (itemList != null) {
                    groupControlListBeans = new ArrayList<>();
                    for (int i = 0; i < itemList.length(); i++) {
                        JSONObject item = itemList.optJSONObject(i);
                        GroupControlListBean groupControlListBean = new GroupControlListBean();
                        // Missing keys give 0 through optInt and an empty string through
                        // optString, so a row without devid gets an empty device id.
                        groupControlListBean.setAppFamilyId(item.optInt("appFamilyId"));
                        groupControlListBean.setCountDevice(item.optInt("countDevice"));
                        groupControlListBean.setDeviceId(item.optString("devid"));
                        groupControlListBean.setGroupControllerName(item.optString("groupControllerName"));
                        groupControlListBean.setGroupId(item.optInt("groupId"));
                        groupControlListBean.setHostGroupId(item.optInt("hostGroupId"));
                        groupControlListBean.setAppUserId(item.optInt("userId"));
                        groupControlListBeans.add(groupControlListBean);
                    }

                    if (getView() != null) {
                        getView().getGroupListSuccess(isNext, groupControlListBeans, isFirstPage);
                    }
                }
            }
        } catch (JSONException e) {
            // A reply that does not parse as JSON is logged, and no list callback is made.
            e.printStackTrace();
        }
    }
}
