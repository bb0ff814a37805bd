/*
 * Sends the door-lock list and secret requests through DoorLockModel and turns their outcomes into
 * View callbacks. List responses arrive as encrypted strings, are decrypted with the cloud
 * AESUtils instance and parsed into OpenDoorLockTypeBean rows. Each request's Disposable joins one
 * CompositeDisposable that is cleared when the lifecycle owner is destroyed, and every callback
 * checks getView() for null before using it.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockTypeBean;
import com.calletor.solaiot.model.DoorLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenDoorLockTypePresenter extends BasePresenter<OpenDoorLockTypeContract.View> implements OpenDoorLockTypeContract.Presenter {

    public final DoorLockModel doorLockModel = new DoorLockModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the Disposable of each request started here, so onDestroy can cancel any still
     * running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 获取开门方式列表
     * @param suitId
     * @param page
     */
    @Override
    public void getDoorLockOpenWay(String suitId, int page) {

        doorLockModel.getDoorLockOpenWay(page, suitId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onSuccess(String data) {

                try {
                    // If decryption output is not valid JSON, the JSONException is printed and no
                    // result reaches the view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    JSONObject search = jsonObject.optJSONObject("search");

                    // A response without a "search" object or an "itemList" array produces no
                    // result callback.
                    if(search != null){
                        // A missing isNext reads as false, which turns off load-more in the view.
                        boolean isNext = search.optBoolean("isNext");

                        JSONArray itemList = jsonObject.optJSONArray("itemList");
                        if(itemList != null){
                            List<OpenDoorLockTypeBean> openDoorLockTypeBeans = new ArrayList<>();

                            for(int i = 0; i < itemList.length(); i++){

                                // Missing fields fall back to optInt's 0 and optString's empty
                                // string, and rows keep the server's order.
                                JSONObject openDoorLockTypeBeanJsonObject = itemList.optJSONObject(i);
                                OpenDoorLockTypeBean openDoorLockTypeBean = new OpenDoorLockTypeBean();
                                openDoorLockTypeBean.setAuthMode(openDoorLockTypeBeanJsonObject.optInt("authMode"));
                                openDoorLockTypeBean.setDeviceId(openDoorLockTypeBeanJsonObject.optString("deviceId"));
                                openDoorLockTypeBean.setLockUserId(openDoorLockTypeBeanJsonObject.optString("lockUserId"));
                                openDoorLockTypeBean.setKeyCode(openDoorLockTypeBeanJsonObject.optString("keyCode"));
                                openDoorLockTypeBean.setAuthModeStatus(openDoorLockTypeBeanJsonObject.optInt("authModeStatus"));
                                openDoorLockTypeBeans.add(openDoorLockTypeBean);
                            }

                            if(getView() != null){

                                // The content view is shown before the rows are handed over,
                                // replacing any loading or error view.
                                getView().showContentView();
                                getView().getDoorLockOpenWayResult(isNext, openDoorLockTypeBeans);
                            }

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void endRequest() {

                if(getView() != null){
                    getView().getDoorLockOpenWayFinish();
                }
            }

            /**
             * 请求失败
             * @param code
             * @param message
             */
            @Override
            public void onFailed(int code, String message) {
                if(getView() != null){
                    // Code 2 is treated as an empty list: content view plus the empty placeholder
                    // rather than the error view; any other code shows the error view with the
                    // server's message.
                    if(code == 2){

                        getView().showContentView();
                        getView().getDoorLockOpenWayEmpty();
                    }else{
                        getView().showErrorView(message);
                    }
                }
            }

            /**
             * 请求出错
             * @param code
             * @param message
             */

            @Override
            public void onError(int code, String message) {

                if(getView() != null){
                    // Errors, as opposed to failed responses, show the no-network view with the
                    // message.
                    getView().showNoNetworkView(message);
                }
            }
        });

    }

    /**
     * 删除，冻结，解冻
     * @param operation 2删除，3冻结，4解冻
     * @param lockAuthMode
     * @param keyCode
     * @param lockUserId
     * @param position
     */
    @Override
    public void addDoorLockSecret(int operation, int lockAuthMode, String keyCode, String lockUserId, String suitId, int position) {

        doorLockModel.addDoorLockSecret(operation, lockAuthMode, keyCode, lockUserId, suitId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {

                // The loading dialog shown here is hidden in endRequest.
                disposables.add(d);
                if(getView() != null){
                    getView().showLoading(MyApplication.getInstance().getString(R.string.in_operation));
                }

            }

            @Override
            public void onSuccess(String data) {

                if(getView() != null){
                    // The response body is not read; operation and position are echoed back so the
                    // view can update the row the action started from.
                    getView().addDoorLockSecretSuccess(operation, position);
                }

            }

            @Override
            public void endRequest() {
                if(getView() != null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if(getView() != null){
                    // A failure only shows a toast, so the list keeps its old state.
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onError(int code, String message) {

                if(getView() != null){
                    getView().showFailedToast(message);
                }
            }
        });

    }



    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables!=null){
            // clear cancels pending requests so no callback reaches a destroyed view, and unlike
            // dispose it leaves the container usable.
            disposables.clear();
        }
    }
}
