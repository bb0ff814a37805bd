/*
 * Loads unit-type room templates through RoomModel, AES-decrypts the response text, parses it as a
 * JSON array into beans and hands them to the view. It also submits add-template requests. Each
 * request's Disposable is collected in disposables, and onDestroy clears them all. Every view call
 * is guarded by a getView() null check. Loading the list uses the view's whole-page loading,
 * content and error states, while adding uses a loading dialog that is hidden in endRequest.
 */
package com.calletor.solaiot.module.homepage.room.template;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.room.RoomTemplateBean;
import com.calletor.solaiot.bean.room.RoomUnitTypeTemplateBean;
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

/**
 * @desc: 模板房间Presenter
 */
public class TemplateRoomPresenter extends BasePresenter<TemplateRoomContract.View> implements TemplateRoomContract.Presenter {

    /**
     * 房间模块Model：实现网络请求的一些方法
     */
    public final RoomModel roomModel;
    /**
     * AES加密工具类
     */
    public final AESUtils aesUtils;
    /**
     * CompositeDisposable集合(管理多个Disposable)
     */
    public final CompositeDisposable disposables;

    public TemplateRoomPresenter() {
        this.roomModel = new RoomModel();
        // The CLOUD instance decrypts the template list response; the add response is not
        // decrypted.
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    /**
     * 获得模板房间
     */
    @Override
    public void getRoomTemplate() {
        roomModel.doRoomTemplate(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Collecting the Disposable lets onDestroy cancel a request that is still running.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String encrypt) {
                try {
                    // The body arrives encrypted; once decrypted it is a JSON array with one
                    // object per unit type.
                    String decrypt = aesUtils.decrypt(encrypt);
                    JSONArray jsonArray = new JSONArray(decrypt);
                    List<RoomUnitTypeTemplateBean> roomUnitTypeTemplateBeanList =
                            new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        // The display name is built as buildStructure + "(" + countRoom + the
                        // between string + ")"; for example, buildStructure "3B" with countRoom 4
                        // gives "3B(4", then the between text, then ")".
                        RoomUnitTypeTemplateBean roomUnitTypeTemplateBean =
                                new RoomUnitTypeTemplateBean();
                        //户型名称
                        roomUnitTypeTemplateBean.setBuildStructure(
                                jsonObject.optString("buildStructure") + "("
                                        + jsonObject.optInt("countRoom") + MyApplication.getInstance().getString(R.string.between) + ")"
                        );
                        //房间数量
                        roomUnitTypeTemplateBean.setCountRoom(jsonObject.optInt("countRoom"));
                        //模板房间Id
                        roomUnitTypeTemplateBean.setTemplateRoomId(jsonObject.optInt("templateRoomId"));

                        //户型下房间列表信息
                        JSONArray roomArray = jsonObject.optJSONArray("roomNames");
                        // When "roomNames" is missing, the bean still gets an empty list rather
                        // than null.
                        List<RoomTemplateBean> roomTemplateBeanList = new ArrayList<>();
                        if (roomArray != null) {
                            for (int j = 0; j < roomArray.length(); j++) {
                                JSONObject roomJsonObject = roomArray.optJSONObject(j);
                                RoomTemplateBean roomTemplateBean = new RoomTemplateBean();
                                // Only "roomName" is read from each room entry.
                                roomTemplateBean.setRoomName(roomJsonObject.optString("roomName"));
                                roomTemplateBeanList.add(roomTemplateBean);
                            }
                        }
                        roomUnitTypeTemplateBean.setRoomTemplateBeanList(roomTemplateBeanList);

                        roomUnitTypeTemplateBeanList.add(roomUnitTypeTemplateBean);
                    }

                    // The list is delivered first, and then the page switches from loading to
                    // content.
                    if (getView() != null) {
                        getView().getRoomTemplateResult(roomUnitTypeTemplateBeanList);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    // A JSON parse failure switches the page to the error state with the exception
                    // message.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // onError shows the no-network state and onFailed shows the error state; both
                    // show the message from BaseObserver.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            // Nothing happens here because the loading page is replaced by showContentView or by
            // an error state.
            @Override
            public void endRequest() {
            }
        });
    }

    /**
     * 添加模板房间
     *
     * @param appFamilyId    住户ID
     * @param appFloorId     楼层ID
     * @param templateRoomId 模板房间ID
     */
    @Override
    public void addTemplateRoom(int appFamilyId, int appFloorId, int templateRoomId) {
        // The response body of the add request is not read; reaching onSuccess is enough.
        roomModel.doAddTemplateRoom(appFamilyId, appFloorId, templateRoomId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    // A loading dialog with the adding_in text stays up until endRequest hides it.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String encrypt) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.add_success));
                    // The toast is shown first, then the view callback, which posts the event and
                    // finishes the activity.
                    getView().addTemplateRoomSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // This is the only place that hides the adding dialog.
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every collected request and leaves the container usable, unlike
            // dispose.
            disposables.clear();
        }
    }
}
