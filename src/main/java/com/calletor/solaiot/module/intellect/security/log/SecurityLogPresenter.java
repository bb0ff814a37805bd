/*
 * Fetches one page of security log through ElectricModel and decrypts the response body. It then
 * flattens the nested itemList and listDate arrays into LinkageLogBean rows for the view. Failures
 * follow three paths: onFailed with code 2 shows the empty view, other codes show the error view,
 * and onError shows the no-network view. Every request's subscription is kept in a
 * CompositeDisposable that is cleared on destroy. The view is null-checked before each callback
 * because it may already be detached.
 */
package com.calletor.solaiot.module.intellect.security.log;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.linkage.LinkageLogBean;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityLogPresenter extends BasePresenter<SecurityLogContract.View> implements SecurityLogContract.Presenter {

    private final ElectricModel electricModel;
    private final AESUtils aesUtils;
    /**
     * Holds the subscription of every started request, and clear() in onDestroy disposes them so
     * late responses do not reach a closed screen.
     */
    private final CompositeDisposable disposables;

    public SecurityLogPresenter() {
        electricModel = new ElectricModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);//aes加密或解密工具实例
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void getSecurityLog(int familyId, String startDate, String endDate, int pageIndex) {
        electricModel.doSecurityLog(familyId, startDate, endDate, pageIndex, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The response body is encrypted and must be decrypted before parsing. A parse
                    // failure shows the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));
                    // If "search" or "itemList" is missing, the view gets no data, and only the
                    // end-of-request callback reaches it.
                    JSONObject paging = jsonObject.optJSONObject("search");
                    if (paging != null) {
                        // optBoolean gives false when "isNext" is missing, which turns off
                        // load-more in the view.
                        boolean hasMore = paging.optBoolean("isNext");
                        JSONArray itemList = jsonObject.optJSONArray("itemList");
                        if (itemList != null) {
                            List<LinkageLogBean> list = new ArrayList<>();
                            // Entries are flattened in order; for example, two groups holding 3
                            // and 2 listDate entries yield 5 beans, 3 then 2.
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject itemObject = itemList.optJSONObject(i);
                                JSONArray listDate = itemObject.optJSONArray("listDate");
                                // A group without a listDate array adds no rows.
                                if (listDate == null) continue;
                                for (int j = 0; j < listDate.length(); j++) {
                                    JSONObject contentObject = listDate.optJSONObject(j);
                                    // optString returns an empty string for a missing key, so a
                                    // bean's fields are never null from here.
                                    String result = contentObject.optString("result");
                                    String itemDate = contentObject.optString("itemDate");
                                    String itemTime = contentObject.optString("itemTime");
                                    LinkageLogBean linkageLogBean = new LinkageLogBean();
                                    linkageLogBean.setContent(result);
                                    linkageLogBean.setDate(itemDate);
                                    linkageLogBean.setTime(itemTime);
                                    list.add(linkageLogBean);
                                }
                            }
                            if (getView() != null) {
                                // The content view is shown before the rows are added, so even a
                                // page with zero entries replaces any loading or error view.
                                getView().showContentView();
                                getView().getSecurityLogResult(hasMore, list);
                            }
                        }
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
                    // Code 2 counts as a result with no rows: the content view stays visible and
                    // the adapter shows its empty layout.
                    if (code == 2) {
                        //list空
                        getView().showContentView();
                        getView().getSecurityLogEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int error, String message) {
                if (getView() != null) {
                    // Errors from onError show the no-network view with the message from the
                    // observer.
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                // Lets the view finish its refresh and load-more indicators once the request is
                // over.
                if (getView() != null) {
                    getView().getSecurityLogFinish();
                }
            }
        });
    }
}
