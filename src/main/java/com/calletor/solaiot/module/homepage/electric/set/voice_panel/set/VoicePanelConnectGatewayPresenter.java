/*
 * Fetches the gateways linked to a voice panel through VoicePanelModel, decrypts the response with
 * the cloud AES instance, parses the resulting JSON array into beans and passes them to the View.
 * Each request's Disposable is added to disposables and cleared in onDestroy, so pending requests
 * are dropped when the lifecycle owner is destroyed. Every View call is guarded by getView() !=
 * null. Error code 2 is reported as an empty list, other failures as a toast, and endRequest ends
 * the refresh.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.voice_panel.VoicePanelConnectGatewayBean;
import com.calletor.solaiot.model.VoicePanelModel;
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
 * @describe describe 语音面板连接网关
 */

public class VoicePanelConnectGatewayPresenter extends BasePresenter<VoicePanelConnectGatewayContract.View>
        implements VoicePanelConnectGatewayContract.Presenter {

    public final VoicePanelModel voicePanelModel = new VoicePanelModel();

    /**
     * Decrypts every onSuccess payload before it is parsed.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Collects the Disposable of each request as it starts, so onDestroy can stop any that are
     * still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // Clearing disposes all held requests, and their callbacks no longer reach a destroyed
            // View.
            disposables.clear();
        }
    }

    @Override
    public void voiceConnectGateway(int familyId, int appElectricId, String electricId) {
        voicePanelModel.doVoiceConnectGateway(familyId, appElectricId, electricId,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String respData) {
                        //解密数据
                        try {
                            // The decrypted text must be a JSON array; anything else throws
                            // JSONException, which is only logged, so the View keeps its previous
                            // list.
                            JSONArray decryptArray = new JSONArray(aesUtils.decrypt(respData));
                            // A zero-length array makes no View call, so the old rows stay; the
                            // empty state is shown only through onError with code 2.
                            if (decryptArray.length() != 0) {
                                List<VoicePanelConnectGatewayBean> connectGatewayList = new ArrayList<>();
                                for (int i = 0; i < decryptArray.length(); i++) {
                                    JSONObject tempJson = decryptArray.optJSONObject(i);
                                    VoicePanelConnectGatewayBean connectGateway = new VoicePanelConnectGatewayBean();
                                    // Missing keys fall back to "" for optString and 0 for optInt,
                                    // so a row without disableState reads as 0 and the activity
                                    // offers to disable it.
                                    connectGateway.setFloorName(tempJson.optString("floorName"));
                                    connectGateway.setDeviceId(tempJson.optString("deviceId"));
                                    connectGateway.setRoomName(tempJson.optString("roomName"));
                                    connectGateway.setVoiceConnectGatewayId(tempJson.optInt("voiceConnectGatewayId"));
                                    connectGateway.setOnline(tempJson.optInt("online"));
                                    connectGateway.setDisableState(tempJson.optInt("disableState"));
                                    connectGateway.setGwname(tempJson.optString("gwname"));
                                    connectGateway.setDevid(tempJson.optString("devid"));
                                    connectGatewayList.add(connectGateway);
                                }
                                //更新成功
                                if (getView() != null) {
                                    getView().voiceConnectGatewaySuccess(connectGatewayList);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        if (getView() != null) {
                            // Failures reported through onFailed show only errMsg; the list is
                            // left as it was.
                            getView().showToastShort(errMsg);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Code 2 means the server has no data: for example, a panel with no linked
                        // gateways clears the list and shows the empty view instead of a toast.
                        if (errCode == 2) {
                            //空数据
                            if (getView() != null) {
                                getView().voiceConnectGatewayEmpty();
                            }
                        } else {
                            if (getView() != null) {
                                getView().showToastShort(errMsg);
                            }
                        }
                    }

                    @Override
                    public void endRequest() {
                        //结束刷新
                        if (getView() != null) {
                            // Stops the pull-to-refresh spinner, which the activity otherwise
                            // leaves running.
                            getView().voiceConnectGatewayFinish();
                        }
                    }
                });
    }

}
