/*
 * Loads a resident's owned houses and one house's fee details for the pay-fees screen through
 * CommunityModel, decrypting each string response with the CLOUD AESUtils instance and parsing it
 * as JSON before handing beans to the view. Each request's Disposable is collected in one
 * CompositeDisposable from startRequest, and onDestroy clears it so pending requests stop reaching
 * the view. Every view call is guarded by getView() != null, because a response can arrive after
 * the view has detached.
 */
package com.calletor.solaiot.module.community.pay_fees;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.community.HouseBean;
import com.calletor.solaiot.bean.community.HouseDetailsBean;
import com.calletor.solaiot.model.CommunityModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityPayFeesPresenter extends BasePresenter<CommunityPayFeesContract.View> implements CommunityPayFeesContract.Presenter {

    public final CommunityModel communityModel = new CommunityModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getHouseAttr(String phoneNumber, int communityId, int structureId) {
        communityModel.doGetHouseAttr(phoneNumber, communityId, structureId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String e) {
                // Errors and failures of the detail request only show a toast, whereas the
                // house-list request swaps in full-screen error views.
                if (getView() != null) getView().showToastShort(e);
            }

            @Override
            public void onFailed(int code, String r) {
                if (getView() != null) getView().showToastShort(r);
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The response body must be decrypted before JSONObject can parse it; a parse
                    // failure lands in the JSONException catch below.
                    JSONObject object = new JSONObject(aesUtils.decrypt(result));
                    HouseDetailsBean detailsBean = new HouseDetailsBean();
                    detailsBean.setRoomNumber(object.optInt("roomNumber"));
                    detailsBean.setPropertyTime(object.optString("propertyTime"));
                    // Fees are formatted to two decimals under a fixed locale so the separator is
                    // a dot, e.g. 12.5 becomes "12.50"; a missing key makes optDouble return NaN,
                    // which formats as "NaN".
                    detailsBean.setElectricityFree(String.format(Locale.CHINA, "%.2f", object.optDouble("electricityFree")));

                    detailsBean.setColdWaterFree(String.format(Locale.CHINA, "%.2f", object.optDouble("coldWaterFree")));

                    detailsBean.setHotWaterFree(String.format(Locale.CHINA, "%.2f", object.optDouble("hotWaterFree")));

                    detailsBean.setGasFree(String.format(Locale.CHINA, "%.2f", object.optDouble("gasFree")));

                    if (getView() != null) getView().getHouseAttrSuccess(detailsBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void listOwnerHouse(String phoneNumber, int communityId) {
        communityModel.doListOwnerHouse(phoneNumber, communityId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String e) {
                // Transport errors show the no-network view, while failures reported by the server
                // show the generic error view.
                if (getView() != null) getView().showNoNetworkView(e);
            }

            @Override
            public void onFailed(int code, String r) {
                if (getView() != null) getView().showErrorView(r);
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The decrypted body is a JSON array with one object per owned house; an empty
                    // array yields an empty list, which is still delivered.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(result));
                    List<HouseBean> houses = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        int cid = object.optInt("communityId");
                        int sid = object.optInt("structureId");
                        String compeleteDirectory = object.optString("completeDirectory");
                        HouseBean houseBean = new HouseBean();
                        // Missing keys fall back to the optInt and optString defaults instead of
                        // throwing.
                        houseBean.setCommunityId(object.optInt("communityId"));
                        houseBean.setStructureId(object.optInt("structureId"));
                        houseBean.setCompleteDirectory(object.optString("completeDirectory"));
                        houses.add(houseBean);
                    }
                    if (getView() != null) {
                        // The list is handed over before the content view is shown, so the content
                        // appears with the houses already bound.
                        getView().listOwnerHouseSuccess(houses);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
        // clear() disposes every tracked request but, unlike dispose(), leaves the container able
        // to accept new ones.
        if (disposables != null) disposables.clear();
    }
}
