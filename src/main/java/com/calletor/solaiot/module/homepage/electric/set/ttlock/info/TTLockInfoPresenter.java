/*
 * Sends the lock info screen's three updates to the server through TTLockModel and routes each
 * outcome back to the view. Every request registers its Disposable in one CompositeDisposable, and
 * onDestroy clears it. Each callback also checks getView() for null before touching the view. On
 * success the view gets a toast plus the value originally passed in, not anything from the
 * response. Only modifyLock shows the loading indicator itself; for the other two the activity has
 * already shown it, and endRequest hides it in all three.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.info;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TTLockInfoPresenter extends BasePresenter<TTLockInfoContract.View> implements TTLockInfoContract.Presenter {

  public final TTLockModel model = new TTLockModel();
  public final AESUtils aesUtils;
  /**
   * Collects the disposable of every request this presenter starts. clear in onDestroy disposes
   * them all, and unlike dispose it leaves the container usable.
   */
  public final CompositeDisposable disposables;

  public TTLockInfoPresenter() {
    aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    disposables = new CompositeDisposable();
  }

  @Override
  public void changeAdminPwd(int appFamilyId, String deviceId, int type, String password) {
    model.doChangeAdminPwd(appFamilyId, deviceId, type, password, new BaseObserver<String>() {
      @Override
      public void startRequest(Disposable disposable) {
        // No showLoading here, because the activity opened the indicator before writing the
        // passcode to the lock.
        disposables.add(disposable);
      }

      @Override
      public void endRequest() {
        // Hides the indicator the activity opened before the Bluetooth step.
        if (getView() != null) {
          getView().hideLoading();
        }
      }

      @Override
      public void onSuccess(String code) {
        // The view may already be detached when the response arrives. In that case the result is
        // dropped silently.
        if (getView() != null) {
          getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
          // password is the argument captured from changeAdminPwd. The response string code is
          // ignored.
          getView().changeAdminPwdSuccess(password);
        }
      }

      @Override
      public void onFailed(int code, String message) {
        if (getView() != null) {
          // onFailed and onError are handled alike, and the message is shown as it is.
          getView().showFailedToast(message);
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().showFailedToast(message);
        }
      }
    });
  }

  @Override
  public void modifyLock(int appFamilyId, int appDeviceId, String deviceName) {
    model.modifyLock(appFamilyId, appDeviceId, deviceName, new BaseObserver<String>() {
      @Override
      public void startRequest(Disposable disposable) {
        // Renaming has no Bluetooth step before it, so the presenter opens the loading indicator
        // itself.
        disposables.add(disposable);
        if (getView() != null) {
          getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
        }
      }

      @Override
      public void endRequest() {
        if (getView() != null) {
          getView().hideLoading();
        }
      }

      @Override
      public void onSuccess(String code) {
        if (getView() != null) {
          getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
          // deviceName is the text the user typed. The activity copies it into electricBean and
          // posts it.
          getView().modifyLockSuccess(deviceName);
        }
      }

      @Override
      public void onFailed(int code, String message) {
        if (getView() != null) {
          getView().showFailedToast(message);
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().showFailedToast(message);
        }
      }
    });
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    super.onDestroy(owner);
    // Adding to the container after this still works, because clear does not dispose the container
    // itself.
    if (disposables != null) {
      disposables.clear();
    }
  }

  @Override
  public void updateElectricQuantity(int appFamilyId, String deviceId, int quantity) {
    model.doUpdateElectricQuantity(appFamilyId, deviceId, quantity, new BaseObserver<String>() {
      @Override
      public void startRequest(Disposable disposable) {
        // As with the passcode, the activity showed loading before reading the battery level from
        // the lock.
        disposables.add(disposable);
      }

      @Override
      public void endRequest() {
        if (getView() != null) {
          getView().hideLoading();
        }
      }

      @Override
      public void onSuccess(String code) {
        if (getView() != null) {
          getView().showSuccessToast(MyApplication.getInstance().getString(R.string.update_successful));
          // quantity is the level read from the lock and passed in by the activity, for example
          // 85.
          getView().updateElectricQuantitySuccess(quantity);
        }
      }

      @Override
      public void onFailed(int code, String message) {
        if (getView() != null) {
          getView().showFailedToast(message);
        }
      }

      @Override
      public void onError(int code, String message) {
        // A transport error and a server failure look the same to the user.
        if (getView() != null) {
          getView().showFailedToast(message);
        }
      }
    });
  }
}
