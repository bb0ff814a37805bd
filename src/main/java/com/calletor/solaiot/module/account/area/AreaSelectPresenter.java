/*
 * Loads the country and area list for the area picker. getCountry asks AccountModel for an
 * encrypted string, decrypts it with the AES helper, parses the JSON array into AreaBean groups
 * that each hold AreaCollectionBean code and name entries, and hands the list to the view. One
 * BaseObserver drives the view's loading, content, error and no-network states. Every disposable
 * passed to startRequest goes into one CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.account.area;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.account.AreaBean;
import com.calletor.solaiot.bean.account.AreaCollectionBean;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class AreaSelectPresenter extends BasePresenter<AreaSelectContract.View> implements AreaSelectContract.Presenter {

    @NotNull
    public final AccountModel accountModel = new AccountModel();

    /**
     * One decryptor instance, used for every response this presenter handles.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Collects request subscriptions so onDestroy can dispose them all at once; clear() leaves the
     * container usable for a later getCountry call.
     */
    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getCountry() {
        // Every view call in these callbacks goes through getView() with a null check, because the
        // view may already be detached when the response arrives.
        accountModel.doGetCountry(new BaseObserver<String>() {

            @Override
            public void startRequest(@Nullable Disposable disposable) {
                // Keeping the disposable lets onDestroy dispose a request that is still running
                // when the screen is destroyed.
                if(disposable != null){
                    disposables.add(disposable);
                }
                AreaSelectContract.View view = getView();
                if(view != null){
                    view.showLoadingView();
                }
            }

            @Override
            public void onSuccess(@Nullable String t) {
                try {
                    // Example payload after decryption:
                    // [{"label":"A","listDate":[{"code":"X","name":"Y"}]}] gives one AreaBean
                    // labelled "A" whose list holds one entry with code "X" and name "Y". A
                    // missing label, code or name becomes "" through optString.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(t));
                    List<AreaBean> areaBeanList = new ArrayList<>();
                    for (int i = 0, len = jsonArray.length(); i < len; i++){
                        JSONObject oj = jsonArray.optJSONObject(i);
                        String label = oj.optString("label");
                        JSONArray collectionArray = oj.optJSONArray("listDate");
                        AreaBean areaBean = new AreaBean();
                        areaBean.setLabel(label);
                        // When an item has no "listDate" array, the bean is added without a
                        // collection list ever being set.
                        if(collectionArray != null){
                            List<AreaCollectionBean> areaCollectionBeanList = new ArrayList<>();
                            for (int j = 0, len2 = collectionArray.length(); j < len2; j++){
                                JSONObject dataOj = collectionArray.optJSONObject(j);
                                String code = dataOj.optString("code");
                                String name = dataOj.optString("name");
                                AreaCollectionBean areaCollectionBean = new AreaCollectionBean();
                                areaCollectionBean.setCode(code);
                                areaCollectionBean.setName(name);
                                areaCollectionBeanList.add(areaCollectionBean);
                            }
                            areaBean.setAreaCollectionBeanList(areaCollectionBeanList);
                        }
                        areaBeanList.add(areaBean);
                    }

                    AreaSelectContract.View view = getView();
                    if(view != null){
                        view.getCountrySuccess(areaBeanList);
                    }
                    // getView() is read again, so if the view detaches during getCountrySuccess,
                    // showContentView is skipped instead of called on a stale reference.
                    view = getView();
                    if(view != null){
                        view.showContentView();
                    }
                } catch (Throwable throwable) {
                    // A parse or decryption failure is not turned into an error view here. It
                    // propagates out of onSuccess unchanged, checked exceptions included.
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                // onFailed shows the generic error view with the message.
                AreaSelectContract.View view = getView();
                if(view != null){
                    view.showErrorView(msg);
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                // onError shows the no-network view with the message.
                AreaSelectContract.View view = getView();
                if(view != null){
                    view.showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {

            }

            // Rethrows any throwable, checked ones included, without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });
    }

    @Override
    public void onDestroy(@Nullable LifecycleOwner lifecycleOwner) {
        super.onDestroy(lifecycleOwner);
        // Runs after the base teardown and disposes any request still in flight, so no callback
        // reaches the destroyed screen through these subscriptions.
        disposables.clear();
    }

}
