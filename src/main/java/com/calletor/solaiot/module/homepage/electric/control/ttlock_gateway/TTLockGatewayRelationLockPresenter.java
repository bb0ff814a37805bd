/*
 * Loads the locks bound to a gateway for one family and electric id, decrypts the cloud response,
 * and moves the view between content, empty, error and no-network states. getListGatewayLock hands
 * an observer to TTLockModel. The observer adds its subscription to a shared CompositeDisposable,
 * which onDestroy clears so no request outlives the lifecycle owner. Each callback checks
 * getView() for null before touching the view.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayRelationLockBean;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTLockGatewayRelationLockPresenter
    extends BasePresenter<TTLockGatewayRelationLockContract.View>
    implements TTLockGatewayRelationLockContract.Presenter {

  /**
   * Network model that performs the gateway lock list request.
   */
  public final TTLockModel lockModel;

  public final AESUtils aesUtils;

  /**
   * Holds each request subscription made by this presenter so onDestroy can drop them together.
   */
  public final CompositeDisposable disposables;

  public TTLockGatewayRelationLockPresenter() {
    lockModel = new TTLockModel();
    disposables = new CompositeDisposable();
    aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    super.onDestroy(owner);
    if (disposables != null) {
      disposables.clear();
    }
  }

  @Override
  public void getListGatewayLock(int appFamilyId, String electricId) {
    lockModel.doListGatewayLock(appFamilyId, electricId, new BaseObserver<String>() {
      @Override
      public void startRequest(Disposable d) {
        disposables.add(d);
      }

      @Override
      public void onSuccess(String s) {
        try {
          // The response is an encrypted JSON array, so it is decrypted with the cloud AES
          // instance before parsing; a malformed result goes to the catch below.
          JSONArray jsonArray = new JSONArray(AESUtils
              .getInstance(AESUtils.CLOUD).decrypt(s));
          // An empty array shows the empty state, as failure code 2 does in onFailed.
          if (jsonArray.length() == 0) {
            if (getView() != null) {
              getView().showContentView();
              getView().getListGatewayLockEmpty();
            }
            return;
          }
          List<TTLockGatewayRelationLockBean> lockBeans = new ArrayList<>();
          // Fields are read with opt getters, so a missing key becomes 0, 0L or an empty string
          // instead of throwing.
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            TTLockGatewayRelationLockBean bean = new TTLockGatewayRelationLockBean();
            bean.setLockId(object.optInt("lockId"));
            bean.setElectricQuantity(object.optInt("electricQuantity"));
            bean.setRssi(object.optInt("rssi"));
            bean.setLockAlias(object.optString("lockAlias"));
            bean.setUpdateDate(object.optLong("updateDate"));
            bean.setLockMac(object.optString("lockMac"));
            bean.setLockName(object.optString("lockName"));
            bean.setLockNameBoke(object.optString("lockNameBoke"));
            lockBeans.add(bean);
          }
          // The parsed list is handed to the view before it switches to the content view.
          if (getView() != null) {
            getView().getListGatewayLockSuccess(lockBeans);
            getView().showContentView();
          }
        } catch (JSONException e) {
          // A parse failure is only logged, and no view method is called from this branch.
          e.printStackTrace();
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        // Code 2 is treated as an empty lock list rather than an error
        if (errorCode == 2) {
          if (getView() != null) {
            getView().showContentView();
            getView().getListGatewayLockEmpty();
          }
        } else {
          if (getView() != null) {
            // Any other server error code replaces the screen with the error view showing the
            // server's message.
            getView().showErrorView(errorMsg);
          }
        }
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        // Transport-level errors show the no-network view with the message, while server error
        // codes are handled in onFailed.
        if (getView() != null) {
          getView().showNoNetworkView(errorMsg);
        }
      }

      @Override
      public void endRequest() {
        if (getView() != null) {
          // Tells the view the list request is over; this presenter does nothing else at that
          // point.
          getView().getListGatewayLockFinish();
        }
      }
    });
  }
}
