/*
 * Fetches the appliances of one control group for a family, decrypts the AES-encrypted response
 * and turns its JSON array into SelectElectricBean objects, each with an optional list of
 * SelectElectricSubBean entries, then hands the list to the view. The request outcome drives the
 * view through four states: loading, no network, error and content. Every request's Disposable
 * goes into one shared CompositeDisposable, and onDestroy clears it. Every view call is guarded by
 * a getView() null check, because a response can arrive after the view has detached.
 */
package com.calletor.solaiot.module.intellect.group_control.modify;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.model.SceneModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupControlDetailsPresenter extends BasePresenter<GroupControlDetailsContract.View> implements GroupControlDetailsContract.Presenter{
    /**
     * Performs the group appliance request; the presenter only supplies the observer that reacts
     * to its result.
     */
    public final SceneModel sceneModel = new SceneModel();
    /**
     * Used only in onSuccess, to turn the encrypted response body into plain JSON text.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);//aes加密解密工具类
    /**
     * Collects the subscription of every request started through startRequest, so that onDestroy
     * can cancel them all together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();//网络请求订阅管理

    @Override
    public void getGroupElectric(int appFamilyId, int groupId) {//获取电器集合
        // onError maps to the no-network view, onFailed to the error view with the server message,
        // and onSuccess to the content view or, on a parse failure, the error view.
        sceneModel.doGetGroupElectric(appFamilyId, groupId, new BaseObserver<String>() {
            @Override
            public void onError(int error, String errorInfo) {
                if(getView()!=null){
                    getView().showNoNetworkView(errorInfo);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if(getView()!=null){
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // The subscription is registered before the view check, so it can still be
                // cancelled in onDestroy when no view is attached.
                disposables.add(d);
                if(getView()!=null){
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String data) {
                try{
                    // The response body is AES encrypted and must be decrypted before it is
                    // parsed. A JSONException here is printed and the view is shown the error
                    // view.
                    data = aesUtils.decrypt(data);
                    JSONArray jsonArray = new JSONArray(data);
                    List<SelectElectricBean> selectElectricBeanList = new ArrayList<>();
                    // Each array element becomes one bean, and the list keeps the response order.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        SelectElectricBean bean = new SelectElectricBean();
                        // opt getters return 0 or an empty string for missing keys instead of
                        // throwing, so a record with absent fields still yields a bean. The
                        // response key is spelled "devid" and feeds setDevId.
                        bean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        bean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        bean.setFloorName(jsonObject.optString("floorName"));
                        bean.setAppRoomId(jsonObject.optInt("appRoomId"));
                        bean.setRoomName(jsonObject.optString("roomName"));
                        bean.setDeviceRemoveFlag(jsonObject.optInt("deviceRemoveFlag"));
                        bean.setDevId(jsonObject.optString("devid"));
                        bean.setElectricId(jsonObject.optString("electricId"));
                        bean.setAppElectricId(jsonObject.optInt("appElectricId"));
                        bean.setElectricName(jsonObject.optString("electricName"));
                        bean.setElectricType(jsonObject.optString("electricType"));

                        // The sub list is set only when the array exists and has entries; for a
                        // missing key or [] no setter is called, and the bean keeps its own
                        // default.
                        JSONArray selectElectricSubBeans = jsonObject.optJSONArray("groupElectricSubList");
                        if(selectElectricSubBeans!=null){
                            if(selectElectricSubBeans.length()!=0){
                                List<SelectElectricSubBean> subBeanList = new ArrayList<>();
                                for(int j=0;j<selectElectricSubBeans.length();j++){
                                    JSONObject subJsonObject = selectElectricSubBeans.optJSONObject(j);
                                    SelectElectricSubBean subBean = new SelectElectricSubBean();
                                    subBean.setBindOperate(subJsonObject.optInt("bindOperate"));
                                    subBean.setPort(subJsonObject.optInt("port"));
                                    subBean.setSubElectricName(subJsonObject.optString("subElectricName"));
                                    // hideFlag is read here, but submitModify in the modify screen
                                    // does not send it back.
                                    subBean.setHideFlag(subJsonObject.optInt("hideFlag"));
                                    subBeanList.add(subBean);
                                }
                                bean.setSelectElectricSubBeanList(subBeanList);
                            }
                        }
                        selectElectricBeanList.add(bean);
                    }
                    // The content view replaces the loading view before the list is delivered; an
                    // empty array still reaches this point and delivers an empty list.
                    if(getView()!=null){
                        getView().showContentView();
                        getView().getGroupElectricSuccess(selectElectricBeanList);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    if(getView()!=null){
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // CompositeDisposable.clear() disposes every pending request so its callbacks no longer
        // run after destruction, and the container stays reusable.
        if (null != disposables) {
            disposables.clear();
        }
    }
}
