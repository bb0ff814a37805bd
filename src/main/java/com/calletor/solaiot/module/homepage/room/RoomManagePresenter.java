/*
 * Fetches the rooms of one family floor through RoomModel and maps the response into RoomBean
 * objects for the view. The response string is passed through aesUtils.decrypt and parsed as a
 * JSON array; transport errors show the no-network view and server failures the error view. Each
 * request's Disposable is collected in compositeDisposable, which onDestroy clears. endRequest
 * calls getRoomListFinishFinish, which in RoomManageActivity ends the refresh animation.
 */
package com.calletor.solaiot.module.homepage.room;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.model.RoomModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：户型房间管理</p>
 */
public class RoomManagePresenter extends BasePresenter<RoomManageContract.View> implements RoomManageContract.Presenter {

    public final RoomModel roomModel = new RoomModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (null != compositeDisposable) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void getRoomList(String appFamilyId, String appFloorId) {
        roomModel.doGetRoomList(appFamilyId, appFloorId, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                if(null != getView()) {
                    // onError leads to the no-network state and onFailed to the generic error
                    // state, each showing the message handed over by BaseObserver.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if(null != getView()) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String responseBean) {
                try {
                    ArrayList<RoomBean> roomBeans = new ArrayList<>();
                    // Malformed decrypted text throws JSONException, caught below, so no result
                    // reaches the view; an empty array still yields an empty list and the content
                    // view.
                    JSONArray arrayItems = new JSONArray(aesUtils.decrypt(responseBean));
                    for (int k = 0; k < arrayItems.length(); k++) {
                        JSONObject item = arrayItems.optJSONObject(k);
                        RoomBean appRoomBean = new RoomBean();
                        // The opt getters default missing numeric fields to 0 and roomName to an
                        // empty string.
                        appRoomBean.setAppFamilyId(item.optInt("appFamilyId"));
                        appRoomBean.setAppFloorId(item.optInt("appFloorId"));
                        appRoomBean.setAppRoomId(item.optInt("appRoomId"));
                        appRoomBean.setCreateType(item.optInt("createType"));
                        appRoomBean.setIsDefault(item.optInt("isDefault"));
                        appRoomBean.setIsSyncValid(item.optInt("isSyncValid"));
                        appRoomBean.setRoomId(item.optInt("roomId"));
                        appRoomBean.setRoomName(item.optString("roomName"));
                        appRoomBean.setSort(item.optInt("sort"));
                        roomBeans.add(appRoomBean);
                    }
                    if (null != getView()) {
                        // showContentView runs before the result so the list replaces whichever
                        // status view, such as loading or error, was showing.
                        getView().showContentView();
                        getView().getRoomListResult(roomBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
                if(null != getView()) {
                    getView().getRoomListFinishFinish();
                }
            }
        });
    }
}
