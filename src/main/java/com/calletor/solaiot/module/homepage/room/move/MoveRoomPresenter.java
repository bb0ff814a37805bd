/*
 * Runs the move-room screen's four network calls through FloorModel and RoomModel and turns their
 * outcomes into view callbacks. Template and floor list responses arrive as strings that are
 * decrypted with the CLOUD AES instance and parsed as JSON arrays into beans. The add and move
 * responses are never read; only their success or failure matters. Every request's Disposable is
 * collected so that onDestroy can clear them, and each callback checks getView() for null before
 * touching the view.
 */
package com.calletor.solaiot.module.homepage.room.move;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.floor.FloorTemplateBean;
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

public class MoveRoomPresenter  extends BasePresenter<MoveRoomContract.View> implements MoveRoomContract.Presenter {
    public final FloorModel floorModel = new FloorModel();
    public final RoomModel roomModel = new RoomModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Filled in each startRequest and cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void getFloorTemplate() {
        floorModel.doFloorTemplate(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String aesData) {
                try {
                    // The decrypted payload must be a JSON array. A JSONException drops the whole
                    // list with no view callback, so the activity's template cache stays null.
                    JSONArray json = new JSONArray(aesUtils.decrypt(aesData) );
                    List<FloorTemplateBean> list = new ArrayList<>();
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.optJSONObject(i);
                        FloorTemplateBean floorTemplateBean = new FloorTemplateBean();
                        floorTemplateBean.setCommonName(jsonObject.optString("commonName"));
                        // getInt throws when floorSort is missing or not a number, unlike
                        // optString, so a single bad entry discards the entire template list.
                        floorTemplateBean.setFloorSort(jsonObject.getInt("floorSort"));
                        list.add(floorTemplateBean);
                    }
                    if (getView() != null) {
                        getView().floorTemplateResult(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Template failures give no feedback; the activity asks again on the next tap of
            // create floor.
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError(int httpStatus, String msg) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void addFloor(String familyId, String floorName, int floorSort) {
        floorModel.doAddFloor(floorName, floorSort, familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null){
                    // This loading dialog stays up until endRequest hides it.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String aesData) {
                if (getView() != null){
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    // The view reacts by reloading the floor list.
                    getView().addFloorSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null){
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int httpStatus, String msg) {
                if (getView() != null){
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null){
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getFloorList(AccountFamilyBean familyBean) {
        // familyBean must be non-null, because its family id is read before the request is sent.
        floorModel.doGetFloorList(String.valueOf(familyBean.getAppFamilyId()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String aesData) {
                try {
                    JSONArray json = new JSONArray(aesUtils.decrypt(aesData) );
                    List<FloorBean> list = new ArrayList<>();
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.optJSONObject(i);
                        FloorBean floorBean = new FloorBean();
                        // The opt getters give 0 or "" for absent fields.
                        floorBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        floorBean.setFloorName(jsonObject.optString("floorName"));
                        floorBean.setIsDefault(jsonObject.optInt("isDefault"));
                        floorBean.setRoomNumber(jsonObject.optInt("roomNumber"));
                        floorBean.setSort(jsonObject.optInt("sort"));
                        list.add(floorBean);
                    }
                    if (getView() != null) {
                        getView().getFloorListResult(list);
                        // The content view is shown only after the list has been handed over, so
                        // the rows are present when it appears.
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // A server-reported failure shows the error view with its message, while
                    // onError shows the no-network view instead.
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void onError(int httpStatus, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Lets the activity stop its pull-to-refresh spinner.
                    getView().getFloorListFinish();
                }
            }
        });
    }

    @Override
    public void moveRoom(String appFamilyId, String appRoomIds, String appFloorId, String appToFloorId) {
        // The four strings are passed through unchanged from the activity's confirm handler.
        roomModel.doMoveRoom(appFamilyId, appRoomIds, appFloorId, appToFloorId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null){
                    getView().showLoading(MyApplication.getInstance().getString(R.string.in_migration));
                }
            }

            @Override
            public void onSuccess(String aesData) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.migration_successful));
                    // The activity posts its RoomMoveEvent and finishes in response.
                    getView().moveRoomSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null){
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int httpStatus, String msg) {
                if (getView() != null){
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null){
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // Clearing disposes every collected request, which stops pending callbacks from
            // reaching a destroyed view.
            disposables.clear();
        }
    }
}
