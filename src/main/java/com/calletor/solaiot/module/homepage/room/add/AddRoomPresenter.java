/*
 * Sends the add-room request through RoomModel and turns its observer callbacks into view updates:
 * a loading indicator while it runs, a toast with the server or error message on failure, and on
 * success a toast followed by addRoomSuccess. Each request's subscription is kept so it can be
 * cancelled when the lifecycle owner is destroyed.
 */
package com.calletor.solaiot.module.homepage.room.add;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.RoomModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class AddRoomPresenter extends BasePresenter<AddRoomContract.View> implements AddRoomContract.Presenter {
    public final RoomModel roomModel = new RoomModel();
    public final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void addRoom(String appFamilyId, String appFloorId, String roomName, File roomImage) {
        roomModel.doAddRoom(appFamilyId, appFloorId, roomName,roomImage, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Keeping the subscription lets onDestroy cancel a request that is still in
                // flight.
                disposables.add(d);
                // Every callback checks getView, since the view may already be detached when the
                // response arrives.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addRoomSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (getView() != null) {
                    getView().showFailedToast(error);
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
        if (disposables != null) {
            // clear disposes every held subscription, so no callback reaches the closed screen;
            // the composite can still take new subscriptions afterwards.
            disposables.clear();
        }
    }
}
