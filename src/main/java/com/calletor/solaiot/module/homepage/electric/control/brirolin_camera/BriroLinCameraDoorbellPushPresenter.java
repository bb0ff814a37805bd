/*
 * Presenter for a camera's linked door-bell locks, remote unlock and sharing, passing each outcome
 * to the attached view. Each request goes through a model with a BaseObserver whose startRequest
 * adds the request's Disposable to one shared CompositeDisposable, and onDestroy clears it so
 * pending requests are disposed when the lifecycle owner ends. Every callback checks getView() for
 * null first, so a result arriving after the view detaches is dropped. Lock list responses are
 * AES-decrypted and parsed by hand into ElectricBean objects. Unlock and share responses are not
 * read; only whether they arrive matters.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BriroLinCameraDoorbellPushPresenter extends BasePresenter<BriroLinCameraDoorbellPushContract.View> implements BriroLinCameraDoorbellPushContract.Presenter {

    /**
     * Serves both the lock list request and the share request.
     */
    public final BriroLinModel briroLinModel = new BriroLinModel();
    /**
     * Used only by remoteUnlock.
     */
    public TTLockModel ttLockModel = new TTLockModel();

    /**
     * Responses from briroLinModel are decrypted with this instance before JSON parsing.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the Disposable of every request made here. clear() disposes them but leaves the
     * container usable.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void listDoorBellLock(int type, String electricId, String parentElectricId) {
        // The outer call's onError and onFailed report failure to the view. On success the same
        // request is sent again, and the list comes from that second call.
        briroLinModel.listDoorBellLock(type, electricId, parentElectricId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().listDoorBellLockFail();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().listDoorBellLockFail();
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                briroLinModel.listDoorBellLock(type, electricId, parentElectricId, new BaseObserver<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().listDoorBellLockFail();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (getView() != null) {
                            getView().listDoorBellLockFail();
                        }
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            List<ElectricBean> list = new ArrayList<>();
                            // If the decrypted text does not parse as a JSON array, the
                            // JSONException branch below sends listDoorBellLockFail instead of a
                            // list.
                            JSONArray jsonArray = new JSONArray(aesUtils.decrypt(response));
                            // An empty array skips the loop, and the view still gets
                            // listDoorBellLockSuccess with an empty list.
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    ElectricBean electricBean = new ElectricBean();
                                    // The opt getters put defaults in place of absent keys (0 for
                                    // numbers, an empty string for optString) rather than
                                    // throwing, so a record with missing fields still yields a
                                    // bean.
                                    electricBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                                    electricBean.setCheckingTime(jsonObject.optInt("checkingTime"));
                                    electricBean.setDevid(jsonObject.optString("devid"));
                                    electricBean.setElectricId(jsonObject.optString("electricId"));
                                    electricBean.setElectricName(jsonObject.optString("electricName"));
                                    electricBean.setElectricType(jsonObject.optString("electricType"));
                                    electricBean.setHostElectricId(jsonObject.optInt("hostElectricId"));
                                    electricBean.setIp(jsonObject.optString("ip"));
                                    electricBean.setIsFailed(jsonObject.optInt("isFailed"));
                                    electricBean.setDeviceIsValid(jsonObject.optInt("deviceIsValid"));
                                    electricBean.setLevel(jsonObject.optString("level"));
                                    // nodeId is the only field read as a long. electricId and
                                    // parentElectricId are read as strings, while appElectricId
                                    // and hostElectricId are ints.
                                    electricBean.setNodeId(jsonObject.optLong("nodeId"));
                                    electricBean.setPort(jsonObject.optInt("port"));
                                    electricBean.setSort(jsonObject.optInt("sort"));
                                    electricBean.setSource(jsonObject.optInt("source"));
                                    electricBean.setZwaveType(jsonObject.optString("zwaveType"));
                                    electricBean.setParentElectricId(jsonObject.optString("parentElectricId"));
                                    list.add(electricBean);
                                }
                            }
                            if (getView() != null) {
                                getView().listDoorBellLockSuccess(list);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().listDoorBellLockFail();
                            }
                        }
                    }

                    // No loading indicator is shown for the list request, so there is nothing to
                    // hide when it ends.
                    @Override
                    public void endRequest() {
                    }
                });
            }

            @Override
            public void endRequest() {
            }
        });
    }

    /**
     * Goes through ttLockModel, not briroLinModel. The loading shown in startRequest is hidden in
     * endRequest, and both failure paths show the msg they receive as a toast.
     */
    @Override
    public void remoteUnlock(int electricType, String cameraId) {
        ttLockModel.doRemoteUnlock(electricType,cameraId, new BaseObserver<String>() {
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
                // The request is registered before the loading indicator appears, so destroying
                // the presenter also disposes a request that is still showing its loading state.
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.unlocking_in_progress));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.unlocked_successfully));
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
    public void shareTiv(int type, String electricId, int mac, String controllerId, int controllerType) {
        briroLinModel.shareTiv(type, electricId, mac, controllerId, controllerType, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().shareTivFail(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().shareTivFail(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().shareTivSuccess();}
            }

            @Override
            public void endRequest() {
            }
        });
    }

}
