/*
 * Fetches a family's floors and one floor's rooms through FloorModel and RoomModel. Each response
 * is decrypted with the cloud AES helper, parsed from a JSON array into beans, and handed to the
 * view. Every request's Disposable goes into one CompositeDisposable, which is cleared in
 * onDestroy. Room requests drive the status view (content, error or no network) and end the
 * refresh in endRequest, while floor request problems only show a toast.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.key;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.model.FloorModel;
import com.calletor.solaiot.model.RoomModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ElectricKeySelectPositionPresenter extends BasePresenter<ElectricKeySelectPositionContract.View> implements ElectricKeySelectPositionContract.Presenter {

    public final RoomModel roomModel;
    public final FloorModel floorModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable compositeDisposable;

    public ElectricKeySelectPositionPresenter() {
        roomModel = new RoomModel();
        floorModel = new FloorModel();
        // The cipher helper is obtained for AESUtils.CLOUD, and both parsers decrypt with it.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getRoomList(String appFamilyId, String appFloorId) {
        roomModel.doGetRoomList(appFamilyId, appFloorId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The payload is an encrypted string that decrypts to a JSON array of rooms. A
                    // malformed array is caught below and only logged, so no result reaches the
                    // view and it keeps its old list.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    ArrayList<RoomBean> roomList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        RoomBean roomBean = new RoomBean();
                        // optInt and optString return 0 or an empty string for a missing key, so a
                        // room without appRoomId gets id 0 instead of failing the parse.
                        roomBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        roomBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        roomBean.setAppRoomId(jsonObject.optInt("appRoomId"));
                        roomBean.setCreateType(jsonObject.optInt("createType"));
                        roomBean.setIsDefault(jsonObject.optInt("isDefault"));
                        roomBean.setIsSyncValid(jsonObject.optInt("isSyncValid"));
                        roomBean.setRoomId(jsonObject.optInt("roomId"));
                        roomBean.setRoomName(jsonObject.optString("roomName"));
                        roomBean.setSort(jsonObject.optInt("sort"));
                        roomList.add(roomBean);
                    }
                    // The null check skips delivery when no view is attached, such as a reply that
                    // arrives after the screen is gone.
                    if (getView() != null) {
                        getView().getRoomListResult(roomList);
                        getView().showContentView();
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // onFailed shows the error view with the server message, and onError shows the
                // no-network view; both replace the list with a status page whose retry asks for
                // rooms again.
                if (getView() != null) getView().showErrorView(message);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showNoNetworkView(msg);
            }

            @Override
            public void endRequest() {
                if (getView() != null) getView().getRoomListFinishFinish();
            }

        });
    }

    @Override
    public void getFloorList(String appFamilyId) {
        floorModel.doGetFloorList(appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Uses the same decrypt-and-parse as rooms, but the result only fills the
                    // floor picker, so no status view is changed.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    List<FloorBean> floorList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        FloorBean floorBean = new FloorBean();
                        floorBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        floorBean.setFloorName(jsonObject.optString("floorName"));
                        floorBean.setIsDefault(jsonObject.optInt("isDefault"));
                        // Like the other fields, roomNumber and sort use optInt, so a missing value
                        // defaults to 0 instead of failing the parse.
                        floorBean.setRoomNumber(jsonObject.optInt("roomNumber"));
                        floorBean.setSort(jsonObject.optInt("sort"));
                        floorList.add(floorBean);
                    }
                    if (getView() != null) {
                        getView().getFloorListResult(floorList);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Floor failures only show a toast and leave the activity's floorList null, so the
                // next floor tap asks again.
                if (getView() != null) getView().showToastShort(message);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showToastShort(msg);
            }

            @Override
            public void endRequest() {}

        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Clearing disposes every request added in startRequest, so their callbacks stop once the
        // screen is destroyed.
        super.onDestroy(owner);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

}
