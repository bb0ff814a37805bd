/*
 * Runs the room sort and delete requests through RoomModel and passes each outcome on to the
 * attached view. Each request's Disposable is collected in disposables when it starts and cleared
 * in onDestroy, so pending requests are dropped with the screen. Every callback checks getView()
 * for null first, since the view can be gone by the time a response arrives.
 */
package com.calletor.solaiot.module.homepage.room.edit;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.RoomModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 编辑房间Presenter类
 * 实现EditRoomContract.Presenter接口，处理编辑房间模块的业务逻辑
 */
public class EditRoomPresenter extends BasePresenter<EditRoomContract.View> implements EditRoomContract.Presenter {

    public final RoomModel roomModel = new RoomModel(); // 房间Model实体类
    public final CompositeDisposable disposables = new CompositeDisposable(); // 管理RxJava订阅链的容器


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every request added in startRequest, and the container stays usable
        // afterwards.
        disposables.clear(); // 清除所有订阅链
    }

    /**
     * 房间排序方法
     *
     * @param appFamilyId 账号所属家庭id
     * @param adapterFloorId 家庭楼层id
     * @param Json 排序的Json字符串
     */
    @Override
    public void roomSort(String appFamilyId, String adapterFloorId, String Json) {
        roomModel.doRoomSort(appFamilyId, adapterFloorId, Json, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // endRequest hides the loading dialog that startRequest showed.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    // sortRoomResult runs before the toast and posts the sort event; the view's
                    // list is not changed here because it is already in the order that was sent.
                    getView().sortRoomResult();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.sorting_successful));
                }
            }

            // onFailed and onError both just toast the message; the code and state numbers are
            // ignored.
            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // Added before anything else so that onDestroy can cancel the request.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.sorting_in_progress));
                }
            }

            @Override
            public void onError(int state, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    /**
     * 删除房间方法
     *
     * @param appFamilyId 家庭ID
     * @param appFloorId  楼层ID
     * @param appRoomId   房间ID
     * @param i 房间索引
     */
    @Override
    public void deleteRoom(String appFamilyId, String appFloorId, String appRoomId, int i) {
        // Same callback pattern as roomSort, with its own loading text and success toast.
        roomModel.doDeleteRoom(appFamilyId, appFloorId, appRoomId, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // The index i from the dialog is handed back unchanged, so the view removes
                    // the row that was at that position when the delete was confirmed.
                    getView().deleteRoomResult(i);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onError(int state, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }
}
