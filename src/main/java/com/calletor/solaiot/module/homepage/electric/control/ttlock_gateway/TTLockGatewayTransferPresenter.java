/*
 * Backs the gateway transfer screen with two requests: one loads and decrypts a family's member
 * list through FamilyModel, the other asks TTLockModel to move a gateway to a chosen family user.
 * Both observers add their subscriptions to one CompositeDisposable that onDestroy clears, and
 * each view call is guarded by a null check on getView(). The member load reports through the
 * content, error and no-network views. The transfer uses a loading dialog and toasts, so the
 * member list stays on screen while it runs.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTLockGatewayTransferPresenter
    extends BasePresenter<TTLockGatewayTransferContract.View>
    implements TTLockGatewayTransferContract.Presenter {

  public final TTLockModel lockModel;
  public final FamilyModel familyModel;

  public final AESUtils aesUtils;

  /**
   * Shared by both requests so onDestroy can drop every outstanding subscription at once.
   */
  public final CompositeDisposable disposables;

  public TTLockGatewayTransferPresenter() {
    familyModel = new FamilyModel();
    lockModel = new TTLockModel();
    aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    disposables = new CompositeDisposable();
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    super.onDestroy(owner);
    if (disposables != null) {
      disposables.clear();
    }
  }

  @Override
  public void transferGateway(int appFamilyId, String electricId, int familyUserId) {
    lockModel.doTransferGateway(appFamilyId, electricId, familyUserId, new BaseObserver<String>() {
      @Override
      public void startRequest(Disposable d) {
        disposables.add(d);
        if (getView() != null) {
          // The loading text comes from application resources because this presenter holds no
          // Context of its own.
          getView().showLoading(MyApplication.getInstance()
              .getString(R.string.transferring));
        }
      }

      @Override
      public void onSuccess(String s) {
        if (getView() != null) {
          // The success toast comes before transferGatewaySuccess, which in the activity opens
          // MainActivity and closes the screen.
          getView().showSuccessToast(MyApplication.getInstance().getString(R.string.transfer_successful));
          getView().transferGatewaySuccess();
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        if (getView() != null) {
          // Server failures and transport errors both end in a failed toast only, with no change
          // to the screen's state view.
          getView().showFailedToast(errorMsg);
        }
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        if (getView() != null) {
          getView().showFailedToast(errorMsg);
        }
      }

      @Override
      public void endRequest() {
        if (getView() != null) {
          // Dismisses the loading dialog that startRequest showed.
          getView().hideLoading();
        }
      }
    });
  }

  @Override
  public void getFamilyDetails(int familyId, int userId) {
    // Only the family id is sent, as a string; the response carries the whole member list for that
    // family.
    familyModel.doFamilyDetails(String.valueOf(familyId), new BaseObserver<String>() {
      @Override
      public void startRequest(Disposable d) {
        disposables.add(d);
      }

      @Override
      public void onSuccess(String s) {
        try {
          // The decrypted payload is a JSON object whose appFamilyUserList array holds one entry
          // per member.
          JSONObject object = new JSONObject(aesUtils.decrypt(s));
          JSONArray jsonArray = object.optJSONArray("appFamilyUserList");
          // Without that array the method returns with no view callback, so the screen keeps
          // whatever state it already showed.
          if (jsonArray == null) {
            return;
          }
          ArrayList<FamilyUserBean> familyUserBeans = new ArrayList<>();
          // opt getters turn absent fields into an empty string or 0 instead of throwing.
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject familyObject = jsonArray.optJSONObject(i);
            FamilyUserBean userBean = new FamilyUserBean();
            userBean.setCreateTime(familyObject.optString("createTime"));
            userBean.setFamilyNickName(familyObject.optString("familyNickName"));
            userBean.setFamilyUserId(familyObject.optInt("familyUserId"));
            userBean.setRoleType(familyObject.optInt("roleType"));
            userBean.setNickName(familyObject.optString("nickName"));
            userBean.setPhone(familyObject.optString("phone"));
            familyUserBeans.add(userBean);
          }
          if (getView() != null) {
            // The content view is shown before the list is handed over; an empty list still
            // reaches the view, which then shows its empty view.
            getView().showContentView();
            getView().getFamilyDetailsResult(familyUserBeans);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          // A parse failure is logged and also surfaced through the error view with the exception
          // message.
          if (getView() != null) {
            getView().showErrorView(e.getMessage());
          }
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        if (getView() != null) {
          getView().showErrorView(errorMsg);
        }
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        if (getView() != null) {
          // Transport errors show the no-network view, whose retry button in the activity repeats
          // this same request.
          getView().showNoNetworkView(errorMsg);
        }
      }

      @Override
      public void endRequest() {
        if (getView() != null) {
          // Lets the activity stop its pull-to-refresh animation.
          getView().getFamilyDetailsFinish();
        }
      }
    });
  }
}
