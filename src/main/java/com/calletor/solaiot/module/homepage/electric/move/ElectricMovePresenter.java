/*
 * Fetches a floor's rooms through RoomModel and moves an electric item between rooms through
 * ElectricModel, reporting each step to the attached view. The room list is decrypted with the
 * cloud AESUtils instance, parsed as a JSON array and turned into RoomBeans; the move response
 * body is never read. Both requests add their Disposable to one CompositeDisposable that onDestroy
 * clears. Every view call is guarded by a null check on getView().
 */
package com.calletor.solaiot.module.homepage.electric.move;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.model.ElectricModel;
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
 * 移动电器
 */
public class ElectricMovePresenter extends BasePresenter<ElectricMoveContract.View> implements ElectricMoveContract.Presenter {

    private final RoomModel roomModel;
    private final ElectricModel electricModel;
    private final AESUtils aesUtils;
    private final CompositeDisposable disposables;

    public ElectricMovePresenter() {
        roomModel = new RoomModel();
        electricModel = new ElectricModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes any pending room-list and move requests while leaving the container
            // usable.
            disposables.clear();
        }
    }

    @Override
    public void getRoomList(String appFamilyId, String appFloorId, RoomBean roomBean) {
        // roomBean is the room the item currently sits in, and it is used only to leave that room
        // out of the result.
        roomModel.doGetRoomList(appFamilyId, appFloorId, new BaseObserver<String>() {


            @Override
            public void endRequest() {
                // Stops the pull-to-refresh spinner. This request shows no loading dialog, so
                // there is none to hide here.
                if (getView() != null) {
                    getView().getRoomListFinishFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError maps to the no-network state and onFailed to the generic error state, so
                // the two failures show different full-screen views rather than toasts.
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The request is only tracked here; the activity shows the loading view itself
                // before calling, where it needs one.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String roomList) {
                JSONArray jsonArrayRoom;
                try {
                    jsonArrayRoom = new JSONArray(aesUtils.decrypt(roomList));
                    ArrayList<RoomBean> roomBeanArrayList = new ArrayList<>();
                    // Rooms are filtered by appRoomId. With rooms 3, 5 and 7 and a roomBean id of
                    // 5, the view gets beans for 3 and 7 in the server's order. A missing
                    // appRoomId reads as 0, so that entry is dropped only when the current room's
                    // id is also 0.
                    for (int i = 0; i < jsonArrayRoom.length(); i++) {
                        JSONObject jsonObjectRoom = jsonArrayRoom.optJSONObject(i);
                        int appRoomId = jsonObjectRoom.optInt("appRoomId");
                        if (roomBean.getAppRoomId() != appRoomId) {
                            // Fields are copied one by one with optInt and optString, so absent
                            // keys become 0 or an empty string instead of failing the parse.
                            RoomBean thisRoomBean = new RoomBean();
                            thisRoomBean.setAppFamilyId(jsonObjectRoom.optInt("appFamilyId"));
                            thisRoomBean.setAppFloorId(jsonObjectRoom.optInt("appFloorId"));
                            thisRoomBean.setAppRoomId(jsonObjectRoom.optInt("appRoomId"));
                            thisRoomBean.setCreateType(jsonObjectRoom.optInt("createType"));
                            thisRoomBean.setIsDefault(jsonObjectRoom.optInt("isDefault"));
                            thisRoomBean.setIsSyncValid(jsonObjectRoom.optInt("isSyncValid"));
                            thisRoomBean.setRoomId(jsonObjectRoom.optInt("roomId"));
                            thisRoomBean.setRoomName(jsonObjectRoom.optString("roomName"));
                            thisRoomBean.setSort(jsonObjectRoom.optInt("sort"));

                            roomBeanArrayList.add(thisRoomBean);
                        }
                    }
                    if (getView() != null) {
                        // The list is handed over before showContentView, so the content appears
                        // already filled. An empty array still reaches the view, which then shows
                        // its empty layout.
                        getView().getRoomListResult(roomBeanArrayList);
                        getView().showContentView();
                    }

                } catch (JSONException e) {
                    // Decrypted output that is not a JSON array ends up here and is shown as a
                    // full-screen error.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void electricMove(String appFamilyId, String appFloorId, String appOldRoomId, String appNewRoomId, String appElectricId) {
        electricModel.doElectricMove(appFamilyId, appFloorId, appOldRoomId, appNewRoomId, appElectricId, new BaseObserver<String>() {


            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Hides the loading dialog opened in startRequest, so the two failure
                    // callbacks only need to show a toast.
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.moving_on));
                }
            }

            @Override
            public void onSuccess(String o) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.moving_successful));
                    // The room ids are parsed back from the strings the activity built with
                    // String.valueOf, so "12" becomes 12 again. The response body o is ignored,
                    // and reaching this callback alone counts as success.
                    getView().electricMoveSuccess(Integer.parseInt(appOldRoomId), Integer.parseInt(appNewRoomId));
                }
            }
        });
    }
}
