/*
 * Runs the lock firmware check for the view: it calls TTLockModel.doUpgradeCheck, decrypts the
 * response string with the CLOUD AESUtils instance, parses it as JSON and hands the fields to
 * upgradeCheckSuccess. Request subscriptions are collected in disposables and cleared in
 * onDestroy, so in-flight requests are disposed when the lifecycle ends. Each callback checks
 * getView() for null before touching the view.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.upgrade;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class TTLockUpgradePresenter extends BasePresenter<TTLockUpgradeContract.View> implements TTLockUpgradeContract.Presenter {
	public final TTLockModel model;
	public final AESUtils aesUtils;
	public final CompositeDisposable disposables;

	public TTLockUpgradePresenter() {
		model = new TTLockModel();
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
	public void upgradeCheck(int appFamilyId, String electricId, String imei, int gatewayVersion) {
		model.doUpgradeCheck(appFamilyId, electricId, imei, gatewayVersion, new BaseObserver<String>() {
			@Override
			public void onError(int code, String errorMsg) {
				// onError shows the no-network view with the message, while onFailed shows the
				// error view.
				if (getView() != null) {
					getView().showNoNetworkView(errorMsg);
				}
			}

			@Override
			public void onFailed(int code, String msg) {
				if (getView() != null) {
					getView().showErrorView(msg);
				}
			}

			@Override
			public void startRequest(Disposable d) {
				disposables.add(d);
				if (getView() != null) {
					getView().showLoadingView();
				}
			}

			@Override
			public void onSuccess(String t) {
				try {
					// optInt and optString return 0 and "" for missing keys, so a response without
					// needUpgrade is shown as already the latest version. A JSONException is shown
					// in the error view.
					final String decrypt = aesUtils.decrypt(t);
					final JSONObject jsonObject = new JSONObject(decrypt);
					final int needUpgrade = jsonObject.optInt("needUpgrade");
					final String clientId = jsonObject.optString("clientId");
					final String firmwareRevision = jsonObject
							.optString("firmwareRevision");//当前固件版本号
					final String version = jsonObject.optString("version");//最新版本号
					if (getView() != null) {
						getView().showContentView();
						getView().upgradeCheckSuccess(needUpgrade, clientId, firmwareRevision, version);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (getView() != null) {
						getView().showErrorView(e.getMessage());
					}
				}
			}

			@Override
			public void endRequest() {

			}
		});
	}


}
