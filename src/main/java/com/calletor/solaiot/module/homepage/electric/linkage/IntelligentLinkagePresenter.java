/*
 * Lists, deletes and enables or disables linkage rules for a family, floor, room and user through
 * CreateLinkageModel, and reports each result to the attached IntelligentLinkageView. Every
 * request passes its handle to the shared compositeDisposable in startRequest, and onDestroy
 * disposes that container when the owner is destroyed. List responses are decrypted with
 * cipherHelper and parsed from a JSON array into LinkageBean objects with nested command, action
 * and gateway beans. Toggle responses are decrypted for a security state that is broadcast through
 * EventDispatcher. Each view call is guarded by a null check because a callback may arrive after
 * the view has detached.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.bean.linkage.LinkageBean;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.scene.SelectSceneBean;
import com.calletor.solaiot.net.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherHelper;
import unnamed.CreateLinkageModel;
import unnamed.DisposableContainer;
import unnamed.EventDispatcher;
import unnamed.IntelligentLinkageView;
import unnamed.LinkageRefreshEvent;
import unnamed.RequestHandle;
import unnamed.SecurityStateEvent;

public class IntelligentLinkagePresenter extends BasePresenter<IntelligentLinkageView> implements IntelligentLinkageContract.Presenter {
	/**
	 * Performs the network calls; each method passes it an observer whose callbacks drive the
	 * view.
	 */
	public final CreateLinkageModel createLinkageModel = new CreateLinkageModel();
	// Decrypts the server's response payloads
	public final CipherHelper cipherHelper = CipherHelper.create("YOUR_CIPHER_KEY");
	/**
	 * Collects the request handle of every call started in this presenter so that onDestroy can
	 * dispose them together.
	 */
	public final DisposableContainer compositeDisposable = new DisposableContainer();

	@Override
	public void loadLinkages(String familyId, String floorId, String roomId, String userId, boolean loadMore) {
		// loadMore plays no part in the request itself; it is only forwarded to showLinkageList,
		// in both the success path and the errorCode 2 path.
		createLinkageModel.queryLinkageList(familyId, floorId, roomId, userId, new BaseObserver<String>() {
			@Override
			public void startRequest(RequestHandle disposable) {
				compositeDisposable.add(disposable);
			}

			@Override
			public void onError(int errorCode, String message) {
				if (getView() != null) {
					getView().showErrorView(message);
				}
			}

			@Override
			public void onSuccess(String obj) {
				try {
					List<LinkageBean> linkageBeanList = new ArrayList<>();
					// The decrypted payload must be a JSON array. Anything else throws
					// JSONException, and the view then shows the error view.
					JSONArray jsonArray = new JSONArray(cipherHelper.decrypt(obj));

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.optJSONObject(i);

						LinkageBean linkageBean = new LinkageBean();
						// Missing numeric keys read as 0 through optInt, so a sparse entry still
						// yields a bean instead of failing the list.
						linkageBean.setAppElectricId(jsonObject.optInt("appElectricId"));
						linkageBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
						linkageBean.setAppFloorId(jsonObject.optInt("appFloorId"));
						linkageBean.setAppRoomId(jsonObject.optInt("appRoomId"));
						linkageBean.setCurrentStatus(jsonObject.optInt("currentStatus"));
						linkageBean.setElectricId(jsonObject.optString("electricId"));
						linkageBean.setElectricType(jsonObject.optString("electricType"));
						linkageBean.setLinkName(jsonObject.optString("linkName"));
						linkageBean.setLinkedId(jsonObject.optInt("linkedId"));
						linkageBean.setValidTime(jsonObject.optString("validTime"));
						linkageBean.setElectricId(jsonObject.optString("electricId"));
						linkageBean.setElectricName(jsonObject.optString("electricName"));
						linkageBean.setElectricType(jsonObject.optString("electricType"));
						linkageBean.setDevid(jsonObject.optString("devid"));

						// The command bean is attached to every linkage at the setLinkageCmdBean
						// call below. Its action list is set only when "actions" is a non-empty
						// array.
						LinkageCmdBean linkageCmdBean = new LinkageCmdBean();
						linkageCmdBean.setCmd(jsonObject.optString("cmd"));
						JSONArray actionsJsonArray = jsonObject.optJSONArray("actions");

						if (actionsJsonArray != null && actionsJsonArray.length() > 0) {
							List<LinkageActionBean> linkageActionBeanList = new ArrayList<>();
							for (int j = 0; j < actionsJsonArray.length(); j++) {

								JSONObject actionJsonObject = actionsJsonArray.optJSONObject(j);

								LinkageActionBean linkageActionBean = new LinkageActionBean();
								linkageActionBean.setActionMenu(actionJsonObject.optInt("actionMenu"));
								// actionMenu 2 carries a device target and becomes a
								// SelectElectricBean, and 3 carries a scene id and name and
								// becomes a SelectSceneBean. Any other value keeps only the
								// actionMenu number.
								if (actionJsonObject.optInt("actionMenu") == 2) {

									SelectElectricBean selectElectricBean = new SelectElectricBean();
									selectElectricBean.setDeviceRemoveFlag(actionJsonObject.optInt("deviceRemoveFlag"));
									selectElectricBean.setDevId(actionJsonObject.optString("devid"));
									selectElectricBean.setElectricId(actionJsonObject.optString("electricId"));
									selectElectricBean.setAppElectricId(actionJsonObject.optInt("appElectricId"));
									selectElectricBean.setElectricName(actionJsonObject.optString("electricName"));
									selectElectricBean.setElectricType(actionJsonObject.optString("electricType"));
									selectElectricBean.setInterfaceSwitch(actionJsonObject.optString("interfaceSwitch"));
									// The "json" field is kept only for curtain devices.
									// Re-parsing it as a JSONObject checks that it is a JSON
									// object, and a malformed value throws JSONException, which
									// fails the whole list.
									if (!actionJsonObject.isNull("json")) {
										if ("curtain".equals(actionJsonObject.optString("electricType"))) {
											String jsonString = actionJsonObject.optString("json");
											JSONObject jsonObject2 = new JSONObject(jsonString);
											selectElectricBean.setJson(jsonObject2.toString());
										}
									}
									JSONArray linkedActionSubListJsonArray = actionJsonObject.optJSONArray("linkedActionSubList");
									// Unlike "actions", an empty sub-list is still stored as an
									// empty list here; only a missing or non-array key leaves it
									// unset.
									if (linkedActionSubListJsonArray != null) {
										List<SelectElectricSubBean> subBeanList = new ArrayList<>();
										for (int k = 0; k < linkedActionSubListJsonArray.length(); k++) {
											JSONObject jsonObject2 = linkedActionSubListJsonArray.optJSONObject(k);
											SelectElectricSubBean selectElectricSubBean = new SelectElectricSubBean();
											selectElectricSubBean.setInterfaceSwitch(jsonObject2.optString("interfaceSwitch"));
											selectElectricSubBean.setPort(jsonObject2.optInt("port"));
											selectElectricSubBean.setSubElectricName(jsonObject2.optString("subElectricName"));
											selectElectricSubBean.setBindOperate(jsonObject2.optInt("bindOperate"));
											subBeanList.add(selectElectricSubBean);
										}
										selectElectricBean.setSelectElectricSubBeanList(subBeanList);
									}
									linkageActionBean.setSelectElectricBean(selectElectricBean);
								} else if (actionJsonObject.optInt("actionMenu") == 3) {
									SelectSceneBean selectSceneBean = new SelectSceneBean();
									selectSceneBean.setSightId(actionJsonObject.optInt("sightId"));
									selectSceneBean.setSightName(actionJsonObject.optString("sightName"));
									linkageActionBean.setSelectSceneBean(selectSceneBean);
								}
								linkageActionBeanList.add(linkageActionBean);
							}
							linkageCmdBean.setLinkageActionBeanList(linkageActionBeanList);
						}

						linkageBean.setLinkageCmdBean(linkageCmdBean);
						// Each gateway records a device id and its gatewaySync flag. A missing or
						// empty "devices" array leaves the gateway list unset.
						JSONArray devicesJsonArray = jsonObject.optJSONArray("devices");
						if (devicesJsonArray != null && devicesJsonArray.length() > 0) {
							List<LinkageBean.Gateway> gatewayBeanList = new ArrayList<>();
							for (int x = 0; x < devicesJsonArray.length(); x++) {
								JSONObject gatewayJsonObject = devicesJsonArray.optJSONObject(x);
								LinkageBean.Gateway gatewayBean = new LinkageBean.Gateway();
								gatewayBean.setDevId(gatewayJsonObject.optString("devid"));
								gatewayBean.setGatewaySync(gatewayJsonObject.optInt("gatewaySync"));
								gatewayBeanList.add(gatewayBean);
							}
							linkageBean.setGatewayList(gatewayBeanList);
						}
						linkageBeanList.add(linkageBean);
					}

					// An empty server array also reaches this point, so the view receives an empty
					// list rather than an error.
					if (getView() != null) {
						getView().showContent();
						getView().showLinkageList(linkageBeanList, loadMore);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (getView() != null) {
						getView().showErrorView(e.getMessage());
					}
				}

			}

			@Override
			public void onFailed(int errorCode, String message) {
				if (getView() != null) {
					// errorCode 2 is not shown as a failure: the view receives a null list with
					// the same loadMore flag. Every other code shows the failed view.
					if (errorCode == 2) {
						getView().showLinkageList(null, loadMore);
					} else {
						getView().showFailedView(message);
					}
				}
			}

			@Override
			public void endRequest() {
				// finishRefresh is called only here and not in the success, error or failure
				// handlers.
				if (getView() != null) {
					getView().finishRefresh();
				}
			}
		});
	}

	@Override
	public void deleteLinkage(String familyId, String floorId, String roomId, String userId, int appElectricId, int position) {
		createLinkageModel.deleteLinkage(familyId, floorId, roomId, userId, appElectricId, new BaseObserver<String>() {
			@Override
			public void startRequest(RequestHandle disposable) {
				compositeDisposable.add(disposable);
				if (getView() != null) {
					// The loading dialog opened here is closed only in endRequest.
					getView().showLoading("删除中");
				}
			}

			@Override
			public void onError(int errorCode, String message) {
				if (getView() != null) {
					getView().showErrorToast(message);
				}
			}

			@Override
			public void onSuccess(String obj) {
				if (getView() != null) {
					getView().showSuccessToast("删除成功");
					getView().removeLinkageItem(position);
				}
				// The refresh event is posted outside the view check, so it goes out even when the
				// view has already detached.
				LinkageRefreshEvent linkageRefreshEvent = new LinkageRefreshEvent();
				EventDispatcher.getInstance().post(linkageRefreshEvent);
			}

			@Override
			public void onFailed(int errorCode, String message) {
				if (getView() != null) {
					getView().showErrorToast(message);
				}
			}

			@Override
			public void endRequest() {
				if (getView() != null) {
					getView().hideLoading();
				}
			}
		});
	}

	@Override
	public void toggleLinkage(String familyId, String floorId, String roomId, String userId, int linkedId, int linkageState, int position) {
		createLinkageModel.updateLinkageState(familyId, floorId, roomId, userId, linkedId, linkageState, new BaseObserver<String>() {
			@Override
			public void startRequest(RequestHandle disposable) {
				compositeDisposable.add(disposable);
			}

			@Override
			public void endRequest() {
			}

			@Override
			public void onError(int errorCode, String message) {
				if (getView() != null) {
					getView().showErrorToast(message);
					getView().resetLinkageSwitch(position);
				}
			}

			@Override
			public void onSuccess(String obj) {
				// The view is updated before the response is decrypted. A payload that fails to
				// parse still leaves the new state shown but posts no security event.
				if (getView() != null) {
					getView().updateLinkageState(linkageState, position);
					if (linkageState == 1) {
						getView().showSuccessToast("启用成功");
					} else {
						getView().showSuccessToast("禁用成功");
					}
				}

				try {
					JSONObject jsonObject = new JSONObject(cipherHelper.decrypt(obj));
					// optInt yields 0 when securityState is absent, and that 0 is still broadcast.
					int securityState = jsonObject.optInt("securityState");
					SecurityStateEvent securityStateEvent = new SecurityStateEvent();
					securityStateEvent.setSecurityState(securityState);
					EventDispatcher.getInstance().post(securityStateEvent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailed(int errorCode, String message) {
				if (getView() != null) {
					getView().showErrorToast(message);
					getView().resetLinkageSwitch(position);
				}
			}

		});
	}

	@Override
	public void onDestroy(LifecycleOwner owner) {
		super.onDestroy(owner);
		// Disposes every handle added in startRequest, so pending requests are released together
		// with the screen.
		if (compositeDisposable != null) {
			compositeDisposable.dispose();
		}
	}

}
