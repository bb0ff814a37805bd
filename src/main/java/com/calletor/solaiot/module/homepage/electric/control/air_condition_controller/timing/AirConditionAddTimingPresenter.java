/*
 * Sends the prepared timer JSON through AirModel and passes the outcome to the add-timer screen.
 * While the request runs a loading dialog is shown; success calls addAirTimerSuccess and then
 * shows a success toast, and both error callbacks show the returned message as a short toast. Each
 * request's Disposable is collected so that onDestroy can clear all of them.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AirConditionAddTimingPresenter extends BasePresenter<AirConditionAddTimingContract.View> implements AirConditionAddTimingContract.Presenter {
	private final AirModel airModel = new AirModel();
	private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
	/**
	 * Holds the subscription of every request started here; clearing it in onDestroy disposes them
	 * so that late results do not reach a screen that has closed.
	 */
	private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
	
	@Override
	public void onDestroy(LifecycleOwner owner) {
		super.onDestroy(owner);
		mCompositeDisposable.clear();
	}
	
	@Override
	public void addAirTimer(String airTimer) {
		BaseObserver<String> addAirTimerObserver = new BaseObserver<String>() {
			@Override
			public void startRequest(Disposable disposable) {
				mCompositeDisposable.add(disposable);
				// Every callback checks for a view first, because the screen may already be
				// detached when the response arrives.
				if (null != getView()) {
					getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
				}
			}
			
			@Override
			public void endRequest() {
				if (null != getView()) {
					getView().hideLoading();
				}
			}
			
			@Override
			public void onSuccess(String data) {
				if (null != getView()) {
					getView().addAirTimerSuccess();
					getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
				}
			}
			
			@Override
			public void onError(int code, String errorMsg) {
				if (null != getView()) {
					getView().showToastShort(errorMsg);
				}
			}
			
			@Override
			public void onFailed(int code, String errorMsg) {
				if (null != getView()) {
					getView().showToastShort(errorMsg);
				}
			}
		};
		// AirModel runs the request and drives the observer's callbacks.
		airModel.addAirTimer(airTimer, addAirTimerObserver);
	}
}
