/*
 * Requests the dual-control detail for one switch through `ElectricModel` and decrypts the reply
 * with the cloud AES instance. It parses the JSON into a `DoubleControlBean` and hands it to the
 * view. Failure code 2 is reported as a null bean, meaning no link yet. Other failures and parse
 * errors show the error view, and `onError` shows the no-network view. Each request's disposable
 * is collected so `onDestroy` can cancel pending work.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.double_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.DoubleControlBean;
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

/**
 * 双向控制联动
 */
class DoubleControlLinkagePresenter extends BasePresenter<DoubleControlLinkageContract.View> implements DoubleControlLinkageContract.Presenter {

    public final ElectricModel electricModel = new ElectricModel();

    /**
     * Shared instance keyed by `AESUtils.CLOUD`; the reply is decrypted before it can be parsed as
     * JSON.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the disposable of every request started here so `onDestroy` can dispose them all at
     * once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DoubleControlLinkagePresenter() {
    }

    @Override
    public void getElectricDualDetail(String familyId, String floorId, String roomId, String electricId) {

        electricModel.doGetElectricDualDetail(familyId, floorId, roomId, electricId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {

                // Without this, a request still running after destroy could not be cancelled.
                disposables.add(disposable);
            }

            @Override
            public void onError(int code, String msg) {

                //当前网络不正常,无网络
                if (getView() != null) {
                    // The msg is passed through unchanged for the no-network view to display.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onSuccess(String result) {

                try {

                    // If decryption output is not valid JSON, the stack trace is printed and the
                    // view is shown the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));

                    DoubleControlBean doubleControlBean = new DoubleControlBean();

                    // `optInt` gives 0 when the key is missing, a type that the activity's 1/2
                    // branches do not match.
                    int linkType = jsonObject.optInt("linkType");

                    doubleControlBean.setLinkType(linkType);

                    // If "data" is missing or not an array, the bean's list setter is never
                    // called.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");

                    if (jsonArray != null) {
                        List<DoubleControlBean.DoubleControlElectricBean> doubleControlElectricBeanList = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.optJSONObject(i);
                            DoubleControlBean.DoubleControlElectricBean electricBean = new DoubleControlBean.DoubleControlElectricBean();
                            electricBean.setElectricId(object.optString("electricId"));
                            electricBean.setElectricName(object.optString("electricName"));
                            // Missing numeric ports become 0 through `optInt`, and missing strings
                            // become empty strings through `optString`.
                            electricBean.setZigBeePort(object.optInt("zigBeePort"));
                            electricBean.setSubElectricName(object.optString("subElectricName"));
                            electricBean.setPassiveElectricId(object.optString("passiveElectricId"));
                            electricBean.setPassiveElectricName(object.optString("passiveElectricName"));
                            electricBean.setPassiveZigBeePort(object.optInt("passiveZigBeePort"));
                            electricBean.setPassiveSubElectricName(object.optString("passiveSubElectricName"));
                            electricBean.setTag(object.optInt("tag"));

                            doubleControlElectricBeanList.add(electricBean);
                        }

                        doubleControlBean.setDoubleControlElectricBeanList(doubleControlElectricBeanList);
                    }

                    // The view may already be detached when the reply arrives, so every callback
                    // checks `getView()` before using it.
                    if (getView() != null) {
                        getView().getElectricDualDetailSuccess(doubleControlBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

                // Code 2 is treated as "no dual-control info yet", not as an error; the activity
                // then resets `linkType` to -1 and hides both icons.
                if (errorCode == 2) {
                    if (getView() != null) {
                        //这里只代表还没有双向控制的控制信息
                        getView().getElectricDualDetailSuccess(null);
                    }
                } else {

                    //请求失败
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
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

        if (disposables != null) {
            // `clear` disposes every collected request, so no callback reaches the view after
            // destroy.
            disposables.clear();
        }
    }
}
