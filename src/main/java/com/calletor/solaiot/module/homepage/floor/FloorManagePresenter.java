/*
 * Presenter for floor management that turns view actions into FloorModel requests and reports the
 * results to the FloorManageContract view. Each of the four request methods passes an anonymous
 * BaseObserver whose startRequest adds the request's Disposable to the shared compositeDisposable,
 * and onDestroy clears that container. Adding and deleting show a loading message, then a toast
 * and a success callback. The list and template requests pass the response through
 * aesUtils.decrypt, parse it as a JSON array and build bean lists. Every callback checks getView()
 * for null before it touches the view.
 */
package com.calletor.solaiot.module.homepage.floor;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.floor.FloorTemplateBean;
import com.calletor.solaiot.model.FloorModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloorManagePresenter extends BasePresenter<FloorManageContract.View>
        implements FloorManageContract.Presenter {

    public final FloorModel floorModel = new FloorModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds each request's Disposable from startRequest so onDestroy can dispose them all
     * together; clear() leaves the container usable afterwards, unlike dispose().
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public void addFloor(String appFamilyId, String floorName, int sort) {

        // The argument order differs from this method's own: the model takes the name and sort
        // first and the family id last.
        floorModel.doAddFloor(floorName, sort, appFamilyId,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        // Registering the request here, before any result arrives, lets onDestroy
                        // cancel a request that is still running.
                        compositeDisposable.add(d);
                        if (getView() != null) {
                            getView().showLoading(MyApplication.getInstance().getString(R.string.creating_in_progress));
                        }
                    }

                    @Override
                    public void onSuccess(String message) {
                        if (getView() != null) {
                            getView().showSuccessToast(MyApplication.getInstance().getString(R.string.new_created_successfully));
                            // Nothing from the response body is read here; the view is only told
                            // that the add succeeded.
                            getView().addFloorSuccess();
                        }
                    }

                    @Override
                    public void endRequest() {
                        if (getView() != null) {
                            // endRequest, not the success or error callbacks, is what removes the
                            // loading message.
                            getView().hideLoading();
                        }
                    }

                    // onError and onFailed both end in a failure toast of the given text, and the
                    // codes are ignored.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (getView() != null) {
                            getView().showFailedToast(errorMsg);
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
    public void deleteFloor(String appFamilyId, String appFloorId, int tagPosition) {

        floorModel.doDeleteFloor(appFamilyId, appFloorId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String message) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // tagPosition is not sent to the model; it is only handed back unchanged to
                    // deleteFloorSuccess.
                    getView().deleteFloorSuccess(tagPosition);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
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
    public void getFloorList(String appFamilyId) {
        floorModel.doGetFloorList(appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // No loading message is shown for the list; its state is shown through
                // showContentView, getFloorListFinish and the error views instead.
                compositeDisposable.add(d);

            }

            @Override
            public void onSuccess(String message) {
                try {
                    // The body is passed through aesUtils.decrypt before parsing. A parse failure
                    // is caught below and logged, and the view then gets neither a result nor the
                    // content view.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(message));
                    //Lưu trữ dữ liệu.
                    List<FloorBean> floorBeanList = new ArrayList<>();
                    //Sử dụng vòng lặp để tạo đối tượng đối tượng đại diện và chuyển từng trường.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        FloorBean floorBean = new FloorBean();
                        // optInt and optString fall back to 0 and "" when a key is absent.
                        floorBean.setAppFloorId(object.optInt("appFloorId"));
                        floorBean.setFloorName(object.optString("floorName"));
                        floorBean.setIsDefault(object.optInt("isDefault"));
                        floorBean.setRoomNumber(object.optInt("roomNumber"));
                        floorBean.setSort(object.optInt("sort"));
                        floorBeanList.add(floorBean);
                    }
                    // An empty array still reaches the view, as an empty list after
                    // showContentView.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getFloorListResult(floorBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Completion is reported through getFloorListFinish rather than hideLoading,
                    // because this request shows no loading message.
                    getView().getFloorListFinish();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A request error shows the no-network view, and a failure shows the error view,
                // each with the given text.
                if (getView() != null) {
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showErrorView(message);
                }
            }
        });
    }

    @Override
    public void getFloorTemplate() {
        floorModel.doFloorTemplate(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String message) {
                try {
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(message));
                    //Lưu trữ dữ liệu.
                    List<FloorTemplateBean> floorTemplateBeanList = new ArrayList<>();
                    //Sử dụng vòng lặp để tạo đối tượng đối tượng đại diện và chuyển từng trường.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        FloorTemplateBean templateBean = new FloorTemplateBean();
                        templateBean.setCommonName(object.optString("commonName"));
                        // getInt, unlike optString above, throws JSONException when floorSort is
                        // absent or not a number, so one such element drops the whole template
                        // list in the catch below.
                        templateBean.setFloorSort(object.getInt("floorSort"));
                        floorTemplateBeanList.add(templateBean);
                    }
                    if (getView() != null) {
                        getView().floorTemplateResult(floorTemplateBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The template request shows no loading or error state, and these three callbacks do
            // nothing.
            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // super.onDestroy runs first. Clearing afterwards disposes any request still pending, so
        // its results are no longer delivered.
        super.onDestroy(owner);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
