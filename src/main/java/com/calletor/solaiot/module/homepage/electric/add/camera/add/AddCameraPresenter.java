/*
 * Sends the add-camera and log requests for AddCameraView through CameraRepository. Each request
 * hands its ss0 handle to disposables when it starts, and onDestroy releases them all through
 * disposables.d(). Add results drive the view's messages, its loading indicator and onAddSuccess,
 * while log results are ignored.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.add;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.net.base.BaseObserver;

import unnamed.AddCameraView;
import unnamed.CameraRepository;
import unnamed.CipherHelper;
import unnamed.rs0;
import unnamed.ss0;

public class AddCameraPresenter extends BasePresenter<AddCameraView> implements AddCameraContract.Presenter {

     public final CameraRepository cameraRepository;
     /**
      * Collects the handle of every request started by this presenter so that onDestroy can
      * release them together.
      */
     public final rs0 disposables;

     {
         cameraRepository = new CameraRepository();
         CipherHelper.setKey("YOUR_SECRET_KEY");
         disposables = new rs0();
     }

     @Override
     public void addCamera(String jsonString) {
         cameraRepository.addCamera(jsonString, new BaseObserver<String>() {
             @Override
             public void startRequest(ss0 disposable) {
                 disposables.b(disposable);
             }

             @Override
             public void onSuccess(String o) {
                 // getView can be null once the view is detached, so each callback checks before
                 // touching it.
                 if (getView() != null) {
                     getView().showSuccessMessage("添加成功");
                     getView().onAddSuccess();
                 }
             }

             @Override
             public void endRequest() {
                 // Hides the loading indicator that AddCameraActivity.addCamera showed before the
                 // request.
                 if (getView() != null) {
                     getView().hideLoading();
                 }
             }

             @Override
             public void onError(int errorCode, String msg) {
                 if (getView() != null) {
                     getView().showErrorMessage(msg);
                 }
             }

             @Override
             public void onFailed(int errorCode, String msg) {
                 if (getView() != null) {
                     getView().showErrorMessage(msg);
                 }
             }
         });
     }

     @Override
     public void reportAddLog(String jsonString) {
         // The log callbacks are left empty, so success and both error paths stay silent and a
         // failed log never shows anything to the user.
         cameraRepository.reportLog(jsonString, new BaseObserver<String>() {
             @Override
             public void startRequest(ss0 disposable) {
                 disposables.b(disposable);
             }

             @Override
             public void onSuccess(String o) {

             }

             @Override
             public void endRequest() {

             }

             @Override
             public void onError(int errorCode, String msg) {

             }

             @Override
             public void onFailed(int errorCode, String msg) {

             }
         });
     }

     @Override
     public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
         // Releases every handle collected by both request methods after the base presenter has
         // done its own destroy work.
         if (disposables != null) {
             disposables.d();
         }
    }
}
