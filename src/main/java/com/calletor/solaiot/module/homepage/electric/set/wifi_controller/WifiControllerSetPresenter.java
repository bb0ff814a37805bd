/*
 * Deletes or renames an IR remote by sending the family, floor, room and electric ids to the model
 * as a JSON string, then reports the outcome to the attached view. Each request's observer adds
 * its Disposable to compositeDisposable when it starts and shows a loading message. It hides that
 * message when the request ends, and shows a toast on success, failure or error. onDestroy clears
 * the set, so requests still pending are disposed. Every view call is guarded by a getView() null
 * check, because the view may be gone by the time a response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * wifiIR遥控器设置
 */
public class WifiControllerSetPresenter extends BasePresenter<WifiControllerSetContract.View> implements WifiControllerSetContract.Presenter {
    public final WifiControllerModel wifiControllerModel = new WifiControllerModel();
    public final AESUtils aesUtils = AESUtils.getInstance( AESUtils.CLOUD );

    @Override
    public void deleteWifiController( final String familyId , final String floorId , final String roomId , String electricId ) {
        try {
            // The ids are put as Java Strings, so they go out as JSON strings. For example,
            // familyId "3" yields {"appFamilyId":"3",…}, not a number.
            JSONObject jsonObjects = new JSONObject();
            jsonObjects.put( "appFamilyId" , familyId );
            jsonObjects.put( "appFloorId" , floorId );
            jsonObjects.put( "appRoomId" , roomId );
            jsonObjects.put( "appElectricId" , electricId );
            wifiControllerModel.doDeleteIrElectric( jsonObjects.toString() , new BaseObserver<String>() {
                @Override
                public void onSuccess( String data ) {
                    if (getView() != null) {
                        getView().showSuccessToast( MyApplication.getInstance().getString( R.string.delete_successfully ) );
                        // The toast is shown before the callback, so it still appears if the
                        // screen closes itself in deleteWifiControllerSuccess.
                        getView().deleteWifiControllerSuccess();
                    }
                }

                @Override
                public void onFailed( int code , String msg ) {
                    if (getView() != null) {
                        // Failure and error are handled the same way: only the server message is
                        // shown, and the code is ignored.
                        getView().showFailedToast( msg );
                    }
                }

                @Override
                public void onError( int code , String msg ) {
                    if (getView() != null) {
                        getView().showFailedToast( msg );
                    }
                }

                @Override
                public void startRequest( Disposable d ) {
                    // Registering here is what lets onDestroy dispose this request.
                    compositeDisposable.add( d );
                    if (getView() != null) {
                        getView().showLoading( MyApplication.getInstance().getString( R.string.deleting_in_progress ) );
                    }
                }

                @Override
                public void endRequest() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }
            } );
        } catch (JSONException e) {
            // If the body cannot be built, the exception is only printed. No request is sent, and
            // the view gets no callback and no loading dialog.
            e.printStackTrace();
        }
    }

    /**
     * Declared after the first method but set at construction, so it exists before any request
     * calls add.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void modifyWifiControllerName( String familyId , String floorId , String roomId , String electricId , final String deviceName ) {
        try {
            JSONObject jsonObjects = new JSONObject();
            jsonObjects.put( "appFamilyId" , familyId );
            jsonObjects.put( "appFloorId" , floorId );
            jsonObjects.put( "appRoomId" , roomId );
            jsonObjects.put( "appElectricId" , electricId );
            // Same body as the delete request plus deviceName.
            jsonObjects.put( "deviceName" , deviceName );
            new WifiControllerModel().doModifyIrElectric( jsonObjects.toString() , new BaseObserver<String>() {
                @Override
                public void onSuccess( String data ) {
                    if (getView() != null) {
                        getView().showSuccessToast( MyApplication.getInstance().getString( R.string.modify_success ) );
                        // Echoes the name that was sent rather than anything from the response;
                        // the data argument is not read.
                        getView().modifyWifiControllerNameSuccess( deviceName );
                    }
                }

                @Override
                public void onFailed( int code , String msg ) {
                    if (getView() != null) {
                        getView().showFailedToast( msg );
                    }
                }

                @Override
                public void onError( int code , String msg ) {
                    if (getView() != null) {
                        getView().showFailedToast( msg );
                    }
                }

                @Override
                public void startRequest( Disposable d ) {
                    // Same registration as for the delete request, so onDestroy also disposes a
                    // pending rename.
                    compositeDisposable.add( d );
                    if (getView() != null) {
                        getView().showLoading( MyApplication.getInstance().getString( R.string.modify_ing ) );
                    }
                }

                @Override
                public void endRequest() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }
            } );
        } catch (JSONException e) {
            // As with the delete request, a failure to build the body ends the call silently.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy( LifecycleOwner owner ) {
        super.onDestroy( owner );
        // CompositeDisposable.clear disposes every added Disposable but leaves the container
        // usable. That differs from dispose, which would refuse later additions.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
