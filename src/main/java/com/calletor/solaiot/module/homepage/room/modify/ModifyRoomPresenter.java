/*
 * Forwards a room edit to RoomModel and turns the request's lifecycle callbacks into view calls: a
 * loading dialog while it runs, a toast on success, error or failure, and modifyRoomResult only on
 * success. Each subscription is kept in a CompositeDisposable that is cleared when the owner is
 * destroyed. Every view call is guarded, because the view may already be detached when a callback
 * arrives.
 */
package com.calletor.solaiot.module.homepage.room.modify;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.RoomModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class ModifyRoomPresenter extends BasePresenter<ModifyRoomContract.View> implements ModifyRoomContract.Presenter {

    private final RoomModel roomModel;
    private final CompositeDisposable disposables;

    public ModifyRoomPresenter() {
        super();
        roomModel = new RoomModel();
        disposables = new CompositeDisposable();
    }

    @Override
    public void modifyRoom(String appFamilyId, String appFloorId, String appRoomId, String roomName, File file) {
        // The file is passed through unchanged and may be null when no new picture was chosen.
        roomModel.doModifyRoom(appFamilyId, appFloorId, appRoomId, roomName, file, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String message) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // Reports the roomName argument captured from this call, not anything taken
                    // from the response message.
                    getView().modifyRoomResult(roomName);
                }
            }

            @Override
            public void onError(int code, String message) {
                // onError and onFailed are handled alike: the message is shown, and
                // modifyRoomResult is not called, so the screen stays open for another try.
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every subscription added in startRequest, so a request still in flight
        // cannot call back into a destroyed view.
        disposables.clear();
    }
}
