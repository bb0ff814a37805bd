/*
 * Shows the family's collected devices in a RecyclerView and keeps each row's online state, camera
 * defence state, name and presence in the list up to date. presenter.getCollectList fills
 * electricList through getCollectListSuccess, which then starts per-type state refreshes from the
 * shared gateway cache, server queries or the P2P camera layer. Button taps send commands whose
 * Message carries the row position to CollectionHandler on the main looper. EventBus subscribers,
 * registered in initView and unregistered in onDestroyView, find rows by device and electric ids,
 * change electricList in place and then notify the adapter, which was given that same list object.
 */
package com.calletor.solaiot.module.homepage.electric.collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.HomePageElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.FragmentCollectionBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.camera.AckGetRemoteDefence;
import com.calletor.solaiot.event.camera.AckSetRemoteDefence;
import com.calletor.solaiot.event.camera.DeleteCameraEvent;
import com.calletor.solaiot.event.camera.InitCameraServiceEvent;
import com.calletor.solaiot.event.camera.ModifyCameraPasswordEvent;
import com.calletor.solaiot.event.camera.RetFriendStatus;
import com.calletor.solaiot.event.camera.RetGetRemoteDefence;
import com.calletor.solaiot.event.camera.RetSetRemoteDefence;
import com.calletor.solaiot.event.door_lock.DeleteDoorLockEvent;
import com.calletor.solaiot.event.electric.CollectionElectricCancelEvent;
import com.calletor.solaiot.event.electric.CollectionElectricEvent;
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent;
import com.calletor.solaiot.event.electric.DoubleControlAddEvent;
import com.calletor.solaiot.event.electric.DoubleControlDeleteEvent;
import com.calletor.solaiot.event.gateway.DeleteGatewayEvent;
import com.calletor.solaiot.event.gateway.GatewayElectricStateEvent;
import com.calletor.solaiot.event.pad_control.DeletePadControlEvent;
import com.calletor.solaiot.event.brirolin_camera.DeleteBriroLinCameraEvent;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraOnlineEvent;
import com.calletor.solaiot.event.ttlock.DeleteTTLockEvent;
import com.calletor.solaiot.event.ttlock_gateway.DeleteTTLockGatewayEvent;
import com.calletor.solaiot.event.tuya_device.DeleteTuyaDeviceEvent;
import com.calletor.solaiot.event.voice_control.DeleteVoiceControlEvent;
import com.calletor.solaiot.event.voice_panel.DeleteVoicePanelEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.ElectricUtil;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.model.HostStatusBean;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own view in the MVP pair, so the presenter built in createPresenter reports
 * back to the getCollectList* methods here. Data for the rows lives only in electricList, and
 * every handler below reads or edits it by index or by matching ids.
 */
public class CollectionFragment extends BaseMvpFragment<CollectionContract.CollectionViewContract, CollectionContract.CollectionPresenterContract> implements CollectionContract.CollectionViewContract {

    /**
     * Set in setLayoutView; initStatusView and initView both reach the recycler view through it,
     * so they need setLayoutView to have run first.
     */
    public FragmentCollectionBinding binding;
    /**
     * Read from the arguments in initData. loadData, the retry button, the WifiMultilamp commands,
     * the server state queries and cancelCollect all read its app family id.
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * Null until the first list result arrives; getCollectListEmpty replaces it with an empty
     * list. Its indexes are the adapter positions used by the click handlers, the refresh methods
     * and CollectionHandler, and the subscribers check it for null before scanning it.
     */
    public List<ElectricBean> electricList;
    public HomePageElectricListAdapter adapter;
    /**
     * True between onResume and onPause. Camera operation logs in the defence subscribers and the
     * friend-status request in initCameraServiceEvent are sent only while it is true.
     */
    public boolean isResumed;
    /**
     * Holds the subscriptions of the server requests started in this fragment; each BaseObserver
     * adds its disposable in startRequest so onDestroyView can dispose them together.
     */
    public CompositeDisposable disposables;
    /**
     * Created in initView on the main looper; the command methods take their Messages from it so
     * that replies are handled on the UI thread together with the MAIN-mode subscribers.
     */
    public CollectionHandler handler;
    /**
     * Stored in Message.what by the command methods; handleMessage acts only on messages carrying
     * this value.
     */
    public static final int MSG_ELECTRIC_STATE = 20;

    /**
     * The family travels in the arguments under "account_family_bean", the same key initData reads
     * back; renaming one without the other leaves accountFamilyBean unset.
     */
    public static CollectionFragment getInstance(AccountFamilyBean accountFamilyBean) {
        CollectionFragment collectionFragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("account_family_bean", accountFamilyBean);
        collectionFragment.setArguments(args);
        return collectionFragment;
    }

    @Override
    public CollectionContract.CollectionPresenterContract createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public CollectionContract.CollectionViewContract createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        // binding must be assigned here before initStatusView and initView, which read
        // binding.recyclerViewElectricList.
        binding = FragmentCollectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // With no arguments accountFamilyBean keeps whatever it held, and the methods that read
        // its family id get nothing from here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
        }
    }

    @Override
    public void initStatusView() {
        // Wraps the device list in the status view; this needs binding from setLayoutView.
        multipleStatusView = MultipleStatusView.attach(binding.recyclerViewElectricList);
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroyView, so the @Subscribe
        // methods below run only while the view exists and the adapter created a few lines down is
        // there to notify.
        EventBus.getDefault().register(this);
        // A fresh container for each view; onDestroyView clears the one built here.
        disposables = new CompositeDisposable();
        handler = new CollectionHandler(Looper.getMainLooper(), this);
        // The adapter starts without data; rows arrive through setNewInstance in the
        // getCollectList* methods.
        adapter = new HomePageElectricListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerViewElectricList.setAdapter(adapter);
        binding.recyclerViewElectricList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {
        // Needs accountFamilyBean from initData. The same request is repeated by the retry button
        // in getCollectListError and by collectionElectric on CollectionElectricEvent.
        presenter.getCollectList(accountFamilyBean.getAppFamilyId());
    }

    @Override
    public void initListener() {
        // All three listeners are set on adapter, so this has to run after initView created it.
        bindItemClickListener();
        bindChildClickListener();
        bindLongClickListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read by the camera subscribers and initCameraServiceEvent to decide whether to log or
        // request friend status.
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the subscribers from editing electricList and notifying an adapter
        // whose view is gone.
        EventBus.getDefault().unregister(this);
        // disposables is null if initView never ran; clear() disposes every request added in
        // startRequest while keeping the container itself usable.
        if (disposables != null) {
            disposables.clear();
        }
    }

    private void bindChildClickListener() {
        // Dispatches on the id of the tapped child view. Each branch passes the adapter position
        // straight to a command method, which reads electricList at that index, so the list and
        // the adapter must hold the same rows in the same order.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.tv_open) {
                    turnOn(position);
                } else if (viewId == R.id.tv_close) {
                    turnOff(position);
                } else if (viewId == R.id.tv_rise) {
                    rise(position);
                } else if (viewId == R.id.tv_drop) {
                    drop(position);
                } else if (viewId == R.id.tv_expand) {
                    expand(position);
                } else if (viewId == R.id.tv_shutting) {
                    shut(position);
                } else if (viewId == R.id.image_camera_defence) {
                    toggleCameraDefence(position);
                }
            }
        });
    }

    private void bindItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row is looked up in electricList by adapter position.
                ElectricBean electricBean = electricList.get(position);
                // Devices reached through a gateway open even when deviceIsValid is 0; any other
                // device with deviceIsValid 0 gets a toast and the screen is not opened.
                if (!ElectricUtil.isElectricByGateway(electricBean.getElectricType())) {
                    if (electricBean.getDeviceIsValid() == 0) {
                        showToastShort(getString(R.string.electrical_appliances_are_not_available));
                        return;
                    }
                }
                // ElectricUtil picks the detail screen from the electric type; when it returns
                // null the tap does nothing further.
                Intent intent = ElectricUtil.electricTypeToElectricView(context, electricBean.getElectricType());
                if (intent != null) {
                    // The RoomBean is built from the device's own family, floor and room ids and
                    // room name, and passed with the family and the device itself to the detail
                    // screen.
                    RoomBean roomBean = new RoomBean();
                    roomBean.setAppFamilyId(electricBean.getAppFamilyId());
                    roomBean.setAppFloorId(electricBean.getAppFloorId());
                    roomBean.setAppRoomId(electricBean.getAppRoomId());
                    roomBean.setRoomName(electricBean.getRoomName());
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    startActivity(intent);
                }
            }
        });
    }

    private void bindLongClickListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is captured at the moment of the press; returning true consumes the long
                // press so it does not also count as an item click.
                ElectricBean cancelledBean = electricList.get(position);
                CommonDialog commonDialog = new CommonDialog(context);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_cancel_the_collection));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // Runs only after the user confirms, and uses the item captured at the
                        // long press.
                        cancelCollect(cancelledBean);
                    }
                });
                // The confirm dialog is shown through XPopup; cancelCollect runs only from its
                // confirm listener.
                new XPopup.Builder(context).asCustom(commonDialog).show();
                return true;
            }
        });
    }

    /**
     * The Message carries the row position in arg1 and MSG_ELECTRIC_STATE in what;
     * CollectionHandler reads both and expects obj to hold a JSONObject reply. WifiMultilamp goes
     * through the presenter and leaves the message unused, and types not listed in the switch send
     * nothing.
     */
    private void turnOff(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_ELECTRIC_STATE;
        switch (electricList.get(position).getElectricType()) {
            case "WifiMultilamp":
                // Sends the "switchoff" command by appElectricId for the whole WifiMultilamp,
                // passing 0 and an empty string as the remaining arguments.
                presenter.wifiCommand(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), "switchoff", 0, "");
                break;
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                // The four multilamp variants share one close command, addressed by the gateway
                // devid and the electric id.
                SendCmdToCloudUtil.getInstance().setFullClose(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "switchSocket":
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "DualToneLightProGroup":
                // DualToneLightProGroup has its own group off command; switchSocket above uses the
                // plain off command.
                SendCmdToCloudUtil.getInstance().setDTLGroupOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "CompoundSwitch":
                // CompoundSwitch uses cosSetOff with 0 as its last argument, matching the 0 passed
                // to cosSetOn in turnOn.
                SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors turnOff with the same message set-up and per-type dispatch, sending "switchon" and
     * the matching on commands instead.
     */
    private void turnOn(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_ELECTRIC_STATE;
        switch (electricBean.getElectricType()) {
            case "WifiMultilamp":
                //多联灯(wifi)
                presenter.wifiCommand(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), "switchon", 0, "");
                break;
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                //多联灯
                SendCmdToCloudUtil.getInstance().setFullOpen(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "switchSocket":
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "DualToneLightProGroup":
                SendCmdToCloudUtil.getInstance().setDTLGroupOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "CompoundSwitch":
                //复合开关
                SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * No type check here: any row that shows the rise button sends the rise command with the same
     * message set-up as turnOff.
     */
    private void rise(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_ELECTRIC_STATE;
        SendCmdToCloudUtil.getInstance().rise(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * Same as rise but with the drop command.
     */
    private void drop(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_ELECTRIC_STATE;
        SendCmdToCloudUtil.getInstance().drop(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * lSCurtain and curtain2g use the plain on command, while curtain sets position 0; shut uses
     * off and position 99 for the same three types. Other types send nothing.
     */
    private void expand(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_ELECTRIC_STATE;
        switch (electricList.get(position).getElectricType()) {
            case "lSCurtain":
            case "curtain2g":
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "curtain":
                //窗帘
                SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Counterpart of expand with the off command and position 99.
     */
    private void shut(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_ELECTRIC_STATE;
        switch (electricList.get(position).getElectricType()) {
            case "lSCurtain":
            case "curtain2g":
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "curtain":
                //窗帘
                SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), 99);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the app-wide gateway connection for the row's devid: a connected NetWork gives
     * isFailed 0, a missing or disconnected one gives 1. The "electricState" payload lets the
     * adapter redraw only the state part of the row.
     */
    private void refreshZigBeeGatewayState(int position) {
        ElectricBean electricBean = electricList.get(position);
        NetWork netWork = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (netWork != null && netWork.isConnected()) {
            // Integer.parseInt("0") evaluates to 0, and parseInt("1") below to 1.
            electricList.get(position).setIsFailed(Integer.parseInt("0"));
        } else {
            electricList.get(position).setIsFailed(Integer.parseInt("1"));
        }
        adapter.notifyItemChanged(position, "electricState");
    }

    /**
     * Gathers the electric id of every ZB-IPDH08 row and asks P2PHandler for their status in one
     * call; ackFriendStatus later matches RetFriendStatus ids against the same rows. With no such
     * rows nothing is sent.
     */
    private void requestFriendStatus() {
        List<String> contactIdList = new ArrayList<>();
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (ElectricBean electricBean : electricList) {
            String electricType = electricBean.getElectricType();
            if (electricType.equals("ZB-IPDH08")) {
                contactIdList.add(electricBean.getElectricId());
            }
        }
        // The ids are copied into an array because getFriendStatus takes String[].
        if (contactIdList.size() != 0) {
            String[] strings = new String[contactIdList.size()];
            for (int i = 0; i < contactIdList.size(); i++) {
                strings[i] = contactIdList.get(i);
            }
            P2PHandler.getInstance().getFriendStatus(strings, 2);
        }
    }

    /**
     * Reads the row's stored defence state: state 1 sends 0 to setRemoteDefence and state 0 sends
     * 1. Any other state does nothing and shows no loading. In this file the loading is hidden
     * from ackSetRemoteDefence and retSetRemoteDefence.
     */
    private void toggleCameraDefence(int position) {
        ElectricBean electricBean = electricList.get(position);
        if (electricBean.getCameraDefenceState() == 1) {
            showLoading(getString(R.string.demolition_in_progress));
            // The stored devicePwd goes through EntryPassword before it is sent;
            // modifyCameraPasswordEvent keeps devicePwd current for this step.
            String encryptedPassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
            P2PHandler.getInstance().setRemoteDefence(electricBean.getElectricId(), encryptedPassword, 0, 0);
        } else if (electricBean.getCameraDefenceState() == 0) {
            showLoading(getString(R.string.defense_in_progress));
            String encryptedPassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
            P2PHandler.getInstance().setRemoteDefence(electricBean.getElectricId(), encryptedPassword, 1, 0);
        }
    }

    /**
     * Queries the server for the lock gateway detail. The reply is matched back by appElectricId
     * rather than by the position passed in, so the right row is updated even if rows were added
     * or removed while the request ran.
     */
    private void refreshLockGatewayState(int position) {
        TTLockModel ttLockModel = new TTLockModel();
        ttLockModel.doGatewayDetail(accountFamilyBean.getAppFamilyId(), electricList.get(position).getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Adding the disposable lets onDestroyView cancel this request.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String responseBody) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // The response body is decrypted with the CLOUD key set before it is parsed as
                    // JSON.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(responseBody));
                    int appElectricId = jsonObject.optInt("appElectricId");
                    int electricState = jsonObject.optInt("isOnline");
                    if (electricList == null || electricList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < electricList.size(); i++) {
                        if (electricList.get(i).getAppElectricId() == appElectricId) {
                            // Inverts online into failed: isOnline 1 gives "0", and any other
                            // value, including a missing key that optInt reads as 0, gives "1". So
                            // an online gateway ends with isFailed 0.
                            String electricStateStr = (electricState == 1) ? "0" : "1";
                            electricList.get(i).setIsFailed(Integer.parseInt(electricStateStr));
                            adapter.notifyItemChanged(i, "electricState");
                            // appElectricId is matched to one row only; the loop stops at the
                            // first hit.
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors and failures are ignored here, so the row keeps its previous state; the same
            // holds for the other two server refreshes.
            @Override
            public void onError(int onError, String errorMessage) {

            }

            @Override
            public void onFailed(int onFailed, String error) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Same shape as refreshLockGatewayState, but the reply's isFailed is copied as it is. A reply
     * without isFailed reads as 0 through optInt and marks the row online.
     */
    private void refreshPadState(int position) {
        ElectricModel electricModel = new ElectricModel();
        electricModel.doPadControlLine(accountFamilyBean.getAppFamilyId(), electricList.get(position).getAppElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String responseBody) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(responseBody));
                    int appElectricId = jsonObject.optInt("appElectricId");
                    int electricState = jsonObject.optInt("isFailed");
                    if (electricList == null || electricList.size() == 0) {
                        return;
                    }
                    // The match is by appElectricId from the reply, not by the position the
                    // request was made for.
                    for (int i = 0; i < electricList.size(); i++) {
                        if (electricList.get(i).getAppElectricId() == appElectricId) {
                            electricList.get(i).setIsFailed(electricState);
                            adapter.notifyItemChanged(i, "electricState");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int onError, String errorMessage) {

            }

            @Override
            public void onFailed(int onFailed, String error) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Same reply handling as refreshPadState; this API takes the family id and appElectricId as
     * strings.
     */
    private void refreshVoicePanelState(int position) {
        VoicePanelModel voicePanelModel = new VoicePanelModel();
        voicePanelModel.doVoicePanelOnOffLine(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricList.get(position).getAppElectricId()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String responseBody) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(responseBody));
                    int appElectricId = jsonObject.optInt("appElectricId");
                    // isFailed is copied directly, so 0 marks the panel online and 1 offline, as
                    // in the pad refresh.
                    int electricState = jsonObject.optInt("isFailed");
                    if (electricList == null || electricList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < electricList.size(); i++) {
                        if (electricList.get(i).getAppElectricId() == appElectricId) {
                            electricList.get(i).setIsFailed(electricState);
                            adapter.notifyItemChanged(i, "electricState");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int onError, String errorMessage) {

            }

            @Override
            public void onFailed(int onFailed, String error) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * For a connected gateway, looks in the shared state cache under the row's devid and copies
     * the cached isFailed of the entry with the same electricId. Example: devid "G1" is connected
     * and cache["G1"] holds electricId "E2" with isFailed "0", so row E2 gets 0, while a row E3
     * absent from that list falls through to 1.
     */
    private void refreshGatewayState(int position) {
        ElectricBean electricBean = electricList.get(position);
        NetWork netWork = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (netWork != null && netWork.isConnected()) {
            // Walks every map entry and skips those whose key is not the row's devid, so only that
            // gateway's list is searched.
            for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                String key = entry.getKey();
                List<GatewayElectricStateBean> gatewayElectricStateBeanList = entry.getValue();
                if (!key.equals(electricBean.getDevid())) {
                    continue;
                }
                for (GatewayElectricStateBean gatewayElectricStateBean : gatewayElectricStateBeanList) {
                    if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                        // The cache holds isFailed as a string, so it is parsed; the early return
                        // skips the fallback below.
                        electricList.get(position).setIsFailed(Integer.parseInt(gatewayElectricStateBean.getIsFailed()));
                        adapter.notifyItemChanged(position, "electricState");
                        return;
                    }
                }
            }
            // Connected gateway but no cached entry for this device: the row is marked failed.
            electricList.get(position).setIsFailed(Integer.parseInt("1"));
            adapter.notifyItemChanged(position, "electricState");
        } else {
            // Gateway missing or disconnected: the device behind it is marked failed without
            // consulting the cache.
            electricList.get(position).setIsFailed(Integer.parseInt("1"));
            adapter.notifyItemChanged(position, "electricState");
        }
    }

    /**
     * Picks a state source per row by electric type: zigBeeGateway rows check the local
     * connection, MusicBoxMini and MusicBoxScr query the voice panel API, Pad queries the pad API
     * and LockGateway the lock gateway API. Types in the two exclusion lists get nothing here. Any
     * type outside them, such as switchSocket or multilamp, reads the gateway state cache through
     * refreshGatewayState.
     */
    private void refreshDeviceStates() {
        for (int i = 0; i < electricList.size(); i++) {
            String electricType = electricList.get(i).getElectricType();
            if (electricType.equals("zigBeeGateway")) {

                refreshZigBeeGatewayState(i);
            } else if (electricType.equals("MusicBoxMini") || electricType.equals("MusicBoxScr")) {

                refreshVoicePanelState(i);
            } else if (electricType.equals("Pad")) {

                refreshPadState(i);
            } else if (!electricType.equals("wifiController") &&
                    !electricType.equals("wifiTV") &&
                    !electricType.equals("wifiFan") &&
                    !electricType.equals("wifiAir") &&
                    !electricType.equals("wifiDIYTV") &&
                    !electricType.equals("wifiDIYFan") &&
                    !electricType.equals("wifiDIYAir") &&
                    !electricType.equals("wifiDIY") &&
                    !electricType.equals("AirCompanion") &&
                    !electricType.equals("wifiAirComp") &&
                    !electricType.equals("wifiAirCompDIY") &&
                    !electricType.equals("JTB300505") &&
                    !electricType.equals("JTB300506") &&
                    !electricType.equals("JTB300507") &&
                    !electricType.equals("JTB300508") &&
                    !electricType.equals("ZB-IPDH08") &&
                    !electricType.equals("NBLock") &&
                    !electricType.equals("TTLock") &&
                    !electricType.equals("Tiv") &&
                    !electricType.equals("TivTiny") &&
                    !electricType.equals("TivStereo") &&
                    !electricType.equals("TivDoorBell")) {

                // LockGateway is not in the list above, so it reaches this check and uses the
                // server query.
                if (electricType.equals("LockGateway")) {

                    refreshLockGatewayState(i);
                } else if (!electricType.equals("WifiSmartSwitch") && !electricType.equals("WifiThermostat") &&
                        !electricType.equals("WifiAirMosquitoNet") && !electricType.equals("WifiMultilamp") &&
                        !electricType.equals("SmartPetHouse") && !electricType.equals("WifiTeaService") &&
                        !electricType.equals("WifiSofa") && !electricType.equals("WifiBed") &&
                        !electricType.equals("SmartPetHouseDog") && !electricType.equals("WifiCareBed") &&
                        !electricType.equals("WifiRollerShutter") && !electricType.equals("WifiCurtain2g")) {
                    refreshGatewayState(i);
                }
            }
        }
    }


    @Override
    public void getCollectListSuccess(List<ElectricBean> electricBeans) {
        // electricList is set before the refreshes because refreshDeviceStates and
        // requestFriendStatus read it by index.
        electricList = electricBeans;
        adapter.setEmptyView(R.layout.view_adapter_empty_data_room_electric);
        // The adapter gets the same list object; the subscribers below edit electricList and then
        // only notify, so the rows follow those edits only while the adapter keeps this object.
        adapter.setNewInstance(electricBeans);
        // Refreshes run after the adapter has its data, since they notify items by position.
        // Server refreshes finish later and match by appElectricId; the local ones update at once.
        refreshDeviceStates();
        requestFriendStatus();
    }

    @Override
    public void getCollectListEmpty() {
        // An empty list instead of null, so later subscribers see size 0, and no state refreshes
        // start.
        electricList = new ArrayList<>();
        adapter.setEmptyView(R.layout.view_adapter_empty_data_room_electric);
        adapter.setNewInstance(electricList);
    }

    @Override
    public void getCollectListError(String errorMessage) {
        // Without an activity there is nothing to inflate the error view with, so the call is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        // Clears the adapter's data so the error view shows; electricList keeps what it held
        // before.
        adapter.setNewInstance(null);
        // Inflated with the recycler view as parent but not attached, so it gets layout params
        // suited to that parent.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error, binding.recyclerViewElectricList, false);
        TextView tvErrorTip = emptyView.findViewById(R.id.tv_error_tip);
        TextView tvRetry = emptyView.findViewById(R.id.tv_retry);
        tvErrorTip.setText(errorMessage);
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view and repeats the loadData request.
                showLoadingView();
                presenter.getCollectList(accountFamilyBean.getAppFamilyId());
            }
        });
        adapter.setEmptyView(emptyView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BriroLinCameraOnlineEvent(BriroLinCameraOnlineEvent briroLinCameraOnlineEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(briroLinCameraOnlineEvent.getCameraId())) {
                electricList.get(i).setIsFailed(Integer.parseInt("0"));
                adapter.notifyItemChanged(i, "electricState");
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackFriendStatus(RetFriendStatus retFriendStatus) {
        String[] contactIds = retFriendStatus.getContactIds();
        int[] status = retFriendStatus.getStatus();
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            // Only ZB-IPDH08 rows are compared, the same rows requestFriendStatus asked about.
            if (electricBean.getElectricType().equals("ZB-IPDH08")) {
                for (int j = 0; j < contactIds.length; j++) {
                    if (electricBean.getElectricId().equals(contactIds[j])) {
                        int isFailed = 0;
                        // Status 0 is treated as unreachable: the defence state becomes 3 and the
                        // row is marked failed.
                        if (status[j] == 0) {
                            electricList.get(i).setCameraDefenceState(3);
                            isFailed = 1;
                            adapter.notifyItemChanged(i, "cameraDefenceState");
                        } else {
                            // A reachable camera is asked for its current defence state with its
                            // stored password.
                            String encryptedPassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
                            P2PHandler.getInstance().getDefenceStates(electricBean.getElectricId(), encryptedPassword, 0);
                            isFailed = 0;
                        }
                        // The failed flag is written on both paths and redrawn through the
                        // "electricState" payload.
                        electricList.get(i).setIsFailed(isFailed);
                        adapter.notifyItemChanged(i, "electricState");
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackGetRemoteDefence(AckGetRemoteDefence ackGetRemoteDefence) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (ackGetRemoteDefence.getContactId().equals(electricBean.getElectricId())) {
                if (ackGetRemoteDefence.getResult() != 9997) {
                    electricList.get(i).setCameraDefenceState(3);
                    adapter.notifyItemChanged(i, "cameraDefenceState");
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackSetRemoteDefence(AckSetRemoteDefence ackSetRemoteDefence) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (ackSetRemoteDefence.getContactId().equals(electricBean.getElectricId())) {
                if (ackSetRemoteDefence.getResult() != 9997) {
                    electricList.get(i).setCameraDefenceState(3);
                    adapter.notifyItemChanged(i, "cameraDefenceState");
                    if (isResumed) {
                        CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_6),
                                getString(R.string.user_settings_for_security_ack), ackSetRemoteDefence.getResult(), getString(R.string.operator_fail));
                    }
                    hideLoading();
                    showFailedToast(getString(R.string.setting_failed));
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetRemoteDefence(RetGetRemoteDefence retGetRemoteDefence) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (retGetRemoteDefence.getContactId().equals(electricBean.getElectricId())) {
                if (retGetRemoteDefence.getState() == 1) {
                    electricList.get(i).setCameraDefenceState(1);
                } else if (retGetRemoteDefence.getState() == 0) {
                    electricList.get(i).setCameraDefenceState(0);
                }
                adapter.notifyItemChanged(i, "cameraDefenceState");
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetRemoteDefence(RetSetRemoteDefence retSetRemoteDefence) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (retSetRemoteDefence.getContactId().equals(electricBean.getElectricId())) {
                if (retSetRemoteDefence.getResult() == 0) {
                    if (electricBean.getCameraDefenceState() == 1) {
                        electricList.get(i).setCameraDefenceState(0);
                        adapter.notifyItemChanged(i, "cameraDefenceState");
                        if (isResumed) {
                            CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_6),
                                    getString(R.string.user_settings_for_disarming), 0, getString(R.string.operator_success));
                        }
                        hideLoading();
                        showSuccessToast(getString(R.string.successfully_disarmed));
                    } else if (electricBean.getCameraDefenceState() == 0) {
                        electricList.get(i).setCameraDefenceState(1);
                        adapter.notifyItemChanged(i, "cameraDefenceState");
                        if (isResumed) {
                            CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_6),
                                    getString(R.string.user_settings_for_security_deployment), 0, getString(R.string.operator_success));
                        }
                        hideLoading();
                        showSuccessToast(getString(R.string.successfully_deployed_defense));
                    }
                } else {
                    electricList.get(i).setCameraDefenceState(3);
                    adapter.notifyItemChanged(i, "cameraDefenceState");
                    if (isResumed) {
                        CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_6),
                                getString(R.string.user_settings_for_security), retSetRemoteDefence.getResult(), getString(R.string.operator_fail));
                    }
                    hideLoading();
                    showFailedToast(getString(R.string.setting_failed));
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(HostPushBean hostPushBean) {
        String status = hostPushBean.getStatus();
        switch (status) {
            case "5":
                //电器网关设备状态--在线
                updateElectricFailed(hostPushBean.getData(), Integer.parseInt("0"));
                break;
            case "26":
                try {
                    // data is parsed here only for operate; updateElectric and removeElectric
                    // parse it again. Malformed JSON is only printed and the push is dropped.
                    JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                    String operateType = jsonObject.optString("operate");
                    if (operateType.equals("mod")) {
                        //修改
                        updateElectric(hostPushBean.getData());

                    } else if (operateType.equals("del")) {
                        //删除
                        removeElectric(hostPushBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "30":
                //电器网关设备状态--离线
                updateElectricFailed(hostPushBean.getData(), Integer.parseInt("1"));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean hostStatusBean) {
        if (hostStatusBean.isLogin()) {
            if (electricList == null || electricList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricList.size(); i++) {
                ElectricBean electricBean = electricList.get(i);
                // continue keeps the gateway row out of the cache lookup below.
                if (electricBean.getElectricType().equals("zigBeeGateway") && electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                    electricList.get(i).setIsFailed(Integer.parseInt("0"));
                    adapter.notifyItemChanged(i, "electricState");
                    continue;
                }
                // Rows of the types in this list are skipped; every other row is re-read from the
                // shared state cache, on whichever gateway its devid names, not only the one in
                // this event.
                if (!electricBean.getElectricType().equals("zigBeeGateway") && !electricBean.getElectricType().equals("MusicBoxMini") && !electricBean.getElectricType().equals("ZB-IPDH08") && !electricBean.getElectricType().equals("wifiController") &&
                        !electricBean.getElectricType().equals("wifiTV") && !electricBean.getElectricType().equals("wifiFan") && !electricBean.getElectricType().equals("wifiAir") &&
                        !electricBean.getElectricType().equals("wifiDIYTV") && !electricBean.getElectricType().equals("wifiDIYFan") && !electricBean.getElectricType().equals("wifiDIYAir") &&
                        !electricBean.getElectricType().equals("wifiDIY") && !electricBean.getElectricType().equals("Pad") && !electricBean.getElectricType().equals("JTB300505") &&
                        !electricBean.getElectricType().equals("JTB300506") && !electricBean.getElectricType().equals("AirCompanion") && !electricBean.getElectricType().equals("wifiAirComp") &&
                        !electricBean.getElectricType().equals("wifiAirCompDIY") && !electricBean.getElectricType().equals("JTB300507") && !electricBean.getElectricType().equals("JTB300508") &&
                        !electricBean.getElectricType().equals("NBLock") && !electricBean.getElectricType().equals("Tiv") && !electricBean.getElectricType().equals("TivTiny") &&
                        !electricBean.getElectricType().equals("TivStereo") && !electricBean.getElectricType().equals("TivDoorBell") && !electricBean.getElectricType().equals("TTLock") &&
                        !electricBean.getElectricType().equals("WifiSmartSwitch") && !electricBean.getElectricType().equals("WifiThermostat") && !electricBean.getElectricType().equals("WifiAirMosquitoNet")
                        && !electricBean.getElectricType().equals("MusicBoxScr") && !electricBean.getElectricType().equals("WifiMultilamp") && !electricBean.getElectricType().equals("SmartPetHouse") &&
                        !electricBean.getElectricType().equals("WifiTeaService") && !electricBean.getElectricType().equals("WifiSofa") && !electricBean.getElectricType().equals("WifiBed") &&
                        !electricBean.getElectricType().equals("SmartPetHouseDog") && !electricBean.getElectricType().equals("WifiCareBed") && !electricBean.getElectricType().equals("WifiRollerShutter") &&
                        !electricBean.getElectricType().equals("WifiCurtain2g") && !electricBean.getElectricType().equals("LockGateway")) {

                    //在网关缓存的电器状态中查找，找不到则视为离线
                    GatewayElectricStateBean matchedStateBean = null;
                    for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                        String key = entry.getKey();
                        List<GatewayElectricStateBean> gatewayElectricStateBeanList = entry.getValue();
                        if (key.equals(electricBean.getDevid())) {
                            for (GatewayElectricStateBean gatewayElectricStateBean : gatewayElectricStateBeanList) {
                                if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                                    matchedStateBean = gatewayElectricStateBean;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // Example: row E2 on "G1" with cache["G1"] holding E2 as "0" gets 0; a row
                    // whose devid has no cache entry, or whose id is missing from it, gets 1.
                    if (matchedStateBean != null) {
                        electricList.get(i).setIsFailed(Integer.parseInt(matchedStateBean.getIsFailed()));
                        adapter.notifyItemChanged(i, "electricState");
                    } else {
                        electricList.get(i).setIsFailed(Integer.parseInt("1"));
                        adapter.notifyItemChanged(i, "electricState");
                    }
                }
            }
        } else {
            // Logout marks every row whose devid equals the event's devId as failed, whatever its
            // type, including the gateway row itself.
            if (electricList == null || electricList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricList.size(); i++) {
                ElectricBean electricBean = electricList.get(i);
                if (electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                    electricList.get(i).setIsFailed(Integer.parseInt("1"));
                    adapter.notifyItemChanged(i, "electricState");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCameraServiceEvent(InitCameraServiceEvent initCameraServiceEvent) {
        if (initCameraServiceEvent.isSuccess() && isResumed) {
            requestFriendStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleControlAdd(DoubleControlAddEvent doubleControlAddEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getDevid().equals(doubleControlAddEvent.getDevId()) &&
                    electricBean.getElectricId().equals(doubleControlAddEvent.getElectricId())) {

                List<ElectricStatusBean> electricStatusBeanList = electricBean.getElectricStatusBeanList();
                if (electricStatusBeanList == null || electricStatusBeanList.size() == 0) {
                    return;
                }
                for (ElectricStatusBean electricStatusBean : electricStatusBeanList) {
                    //匹配zigbee端口
                    if (electricStatusBean.getZigBeePort() == doubleControlAddEvent.getZigBeePort()) {
                        //设置为双控开关 --双控
                        electricStatusBean.setZigBeeDualController(1);
                    }
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleControlDelete(DoubleControlDeleteEvent doubleControlDeleteEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getDevid().equals(doubleControlDeleteEvent.getDevId()) &&
                    electricBean.getElectricId().equals(doubleControlDeleteEvent.getElectricId())) {
                List<ElectricStatusBean> electricStatusBeanList = electricBean.getElectricStatusBeanList();
                if (electricStatusBeanList == null || electricStatusBeanList.size() == 0) {
                    return;
                }
                for (ElectricStatusBean electricStatusBean : electricStatusBeanList) {
                    //匹配zigbee端口
                    if (electricStatusBean.getZigBeePort() == doubleControlDeleteEvent.getZigBeePort()) {
                        //设置为双控开关 --单控
                        electricStatusBean.setZigBeeDualController(0);
                    }
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricDataChange(ElectricBean electricBean) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean thisElectricBean = electricList.get(i);
            if (thisElectricBean.getDevid().equals(electricBean.getDevid()) && thisElectricBean.getElectricId().equals(electricBean.getElectricId())) {
                electricList.set(i, electricBean);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionElectric(CollectionElectricEvent collectionElectricEvent) {
        presenter.getCollectList(accountFamilyBean.getAppFamilyId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyCameraPasswordEvent(ModifyCameraPasswordEvent modifyCameraPasswordEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(modifyCameraPasswordEvent.getCameraId())) {
                electricList.get(i).setDevicePwd(modifyCameraPasswordEvent.getPassword());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteGateway(DeleteGatewayEvent deleteGatewayEvent) {
        if (electricList == null) {
            return;
        }
        Iterator<ElectricBean> iterator = electricList.iterator();
        while (iterator.hasNext()) {
            ElectricBean electricBean = iterator.next();
            if (electricBean.getDevid().equals(deleteGatewayEvent.getDevId())) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCamera(DeleteCameraEvent deleteCameraEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deleteCameraEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDoorLockEvent(DeleteBriroLinCameraEvent deleteBriroLinCameraEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deleteBriroLinCameraEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDoorLockEvent(DeleteDoorLockEvent deleteDoorLockEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deleteDoorLockEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTTLockEvent(DeleteTTLockEvent deleteTTLockEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deleteTTLockEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoiceControlEvent(DeleteVoiceControlEvent deleteVoiceControlEvent) {
        if (electricList == null) {
            return;
        }
        Iterator<ElectricBean> it = electricList.iterator();
        while (it.hasNext()) {
            ElectricBean electricBean = it.next();
            if (electricBean.getParentElectricId().equals(deleteVoiceControlEvent.getElectricBean().getElectricId()) ||
                    electricBean.getElectricId().equals(deleteVoiceControlEvent.getElectricBean().getElectricId())) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoicePanel(DeleteVoicePanelEvent deleteVoicePanelEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deleteVoicePanelEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(DeleteAirConditionControllerEvent deleteAirConditionControllerEvent) {
        if (electricList == null) {
            return;
        }
        Iterator<ElectricBean> it = electricList.iterator();
        while (it.hasNext()) {
            ElectricBean electricBean = it.next();
            if (electricBean.getParentElectricId().equals(deleteAirConditionControllerEvent.getMasterDeviceId()) ||
                    electricBean.getElectricId().equals(deleteAirConditionControllerEvent.getMasterDeviceId())) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent deleteAirConditionControllerRemoteEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getParentElectricId().equals(deleteAirConditionControllerRemoteEvent.getMasterDeviceId()) &&
                    electricBeanTemp.getElectricId().equals(deleteAirConditionControllerRemoteEvent.getRemoteId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent modifyAirConditionControllerRemoteEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getParentElectricId().equals(modifyAirConditionControllerRemoteEvent.getMasterDeviceId()) &&
                    electricBeanTemp.getElectricId().equals(modifyAirConditionControllerRemoteEvent.getRemoteId())) {
                electricList.get(i).setElectricName(modifyAirConditionControllerRemoteEvent.getRemoteName());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent modifyWifiControllerRemoteEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getParentElectricId().equals(modifyWifiControllerRemoteEvent.getInfraredId()) &&
                    electricBeanTemp.getElectricId().equals(modifyWifiControllerRemoteEvent.getRemoteId())) {
                electricList.get(i).setElectricName(modifyWifiControllerRemoteEvent.getRemoteName());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletePadControl(DeletePadControlEvent deletePadControlEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deletePadControlEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTuyaDeviceEvent(DeleteTuyaDeviceEvent deleteTuyaDeviceEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deleteTuyaDeviceEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTTLockGatewayEvent(DeleteTTLockGatewayEvent deleteTTLockGatewayEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deleteTTLockGatewayEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent deleteWifiControllerRemoteEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getParentElectricId().equals(deleteWifiControllerRemoteEvent.getInfraredId()) &&
                    electricBeanTemp.getElectricId().equals(deleteWifiControllerRemoteEvent.getRemoteId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiController(DeleteWifiControllerEvent deleteWifiControllerEvent) {
        if (electricList == null) {
            return;
        }
        Iterator<ElectricBean> it = electricList.iterator();
        while (it.hasNext()) {
            ElectricBean electricBean = it.next();
            if (electricBean.getParentElectricId().equals(deleteWifiControllerEvent.getInfraredId()) ||
                    electricBean.getElectricId().equals(deleteWifiControllerEvent.getInfraredId())) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectricCommonEvent(DeleteElectricCommonEvent deleteElectricCommonEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBeanTemp = electricList.get(i);
            if (electricBeanTemp.getElectricId().equals(deleteElectricCommonEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gatewayElectricState(GatewayElectricStateEvent gatewayElectricStateEvent) {
        List<GatewayElectricStateBean> gatewayElectricStateBeanList = gatewayElectricStateEvent.getGatewayElectricStateBeanList();
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        if (gatewayElectricStateBeanList == null || gatewayElectricStateBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricType().equals("zigBeeGateway") || electricBean.getElectricType().equals("MusicBoxMini") ||
                    electricBean.getElectricType().equals("ZB-IPDH08") || electricBean.getElectricType().equals("wifiController") ||
                    electricBean.getElectricType().equals("wifiTV") || electricBean.getElectricType().equals("wifiFan") ||
                    electricBean.getElectricType().equals("wifiAir") || electricBean.getElectricType().equals("wifiDIYTV") ||
                    electricBean.getElectricType().equals("wifiDIYFan") || electricBean.getElectricType().equals("wifiDIYAir") ||
                    electricBean.getElectricType().equals("wifiDIY") || electricBean.getElectricType().equals("Pad") || electricBean.getElectricType().equals("JTB300505") ||
                    electricBean.getElectricType().equals("JTB300506") || electricBean.getElectricType().equals("AirCompanion") || electricBean.getElectricType().equals("wifiAirComp") ||
                    electricBean.getElectricType().equals("wifiAirCompDIY") || electricBean.getElectricType().equals("JTB300507") || electricBean.getElectricType().equals("JTB300508") ||
                    electricBean.getElectricType().equals("NBLock") || electricBean.getElectricType().equals("Tiv") || electricBean.getElectricType().equals("TivTiny") ||
                    electricBean.getElectricType().equals("TivStereo") || electricBean.getElectricType().equals("TivDoorBell") || electricBean.getElectricType().equals("TTLock") ||
                    electricBean.getElectricType().equals("WifiSmartSwitch") || electricBean.getElectricType().equals("WifiThermostat") || electricBean.getElectricType().equals("WifiAirMosquitoNet")
                    || electricBean.getElectricType().equals("MusicBoxScr") || electricBean.getElectricType().equals("WifiMultilamp") || electricBean.getElectricType().equals("SmartPetHouse") ||
                    electricBean.getElectricType().equals("WifiTeaService") || electricBean.getElectricType().equals("WifiSofa") || electricBean.getElectricType().equals("WifiBed") ||
                    electricBean.getElectricType().equals("SmartPetHouseDog") || electricBean.getElectricType().equals("WifiCareBed") || electricBean.getElectricType().equals("WifiRollerShutter") ||
                    electricBean.getElectricType().equals("WifiCurtain2g") || electricBean.getElectricType().equals("LockGateway")) {
                continue;
            }
            // Only the first entry's devId is compared; rows on other gateways are not searched.
            if (electricBean.getDevid().equals(gatewayElectricStateBeanList.get(0).getDevId())) {
                for (GatewayElectricStateBean gatewayElectricStateBean : gatewayElectricStateBeanList) {
                    if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                        // Rows on this gateway that are absent from the batch keep their current
                        // state.
                        electricList.get(i).setIsFailed(Integer.parseInt(gatewayElectricStateBean.getIsFailed()));
                        adapter.notifyItemChanged(i, "electricState");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reads "eid" and "devId" from the push data and sets isFailed on the first row matching both;
     * an empty list or no match changes nothing.
     */
    private void updateElectricFailed(String data, int isFailed) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String eid = jsonObject.optString("eid");
            String devId = jsonObject.optString("devId");
            if (electricList == null || electricList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricList.size(); i++) {
                ElectricBean electricBean = electricList.get(i);
                if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(eid)) {
                    electricList.get(i).setIsFailed(isFailed);
                    adapter.notifyItemChanged(i, "electricState");
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only data[0], with the keys "ElectricID", "ElectricName" and "ElectricType" (other
     * than the "eid" used by updateElectricFailed). The matching row is renamed, and for
     * multi-gang types its sub-switch names and hide flags are updated by ZigBee port.
     */
    private void updateElectric(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray == null) {
                return;
            }
            // Only the first entry of the data array is applied.
            JSONObject newJsonObject = dataArray.optJSONObject(0);
            if (newJsonObject == null) {
                return;
            }
            String devId = newJsonObject.optString("devId");
            String eid = newJsonObject.optString("ElectricID");
            String electricName = newJsonObject.optString("ElectricName");
            String electricType = newJsonObject.optString("ElectricType");
            if (electricList == null || electricList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricList.size(); i++) {
                ElectricBean electricBean = electricList.get(i);
                if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(eid)) {
                    electricList.get(i).setElectricName(electricName);
                    // The type checked is the one in the push, not the row's stored type.
                    if (electricType.equals("multilamp") || electricType.equals("multilamp2")
                            || electricType.equals("multilamp3") || electricType.equals("multilamp4")
                            || electricType.equals("SmartBreaker") || electricType.equals("TeaService") || electricType.equals("TeaCabinet")) {
                        JSONArray multiElectricsArray = newJsonObject.optJSONArray("MultiElectrics");
                        if (multiElectricsArray != null && electricBean.getElectricStatusBeanList() != null
                                && electricBean.getElectricStatusBeanList().size() != 0) {
                            List<ElectricStatusBean> electricStatusBeanList = electricBean.getElectricStatusBeanList();
                            // For each pushed port, only the first status entry with the same port
                            // is changed; ports with no match are skipped.
                            for (int j = 0; j < multiElectricsArray.length(); j++) {
                                JSONObject electricStatusJsonObject = multiElectricsArray.optJSONObject(j);
                                for (ElectricStatusBean electricStatusBean : electricStatusBeanList) {
                                    // ZigBeePort and HideFlag are parsed with Integer.parseInt, so
                                    // they must arrive as numeric strings; the catch below handles
                                    // only JSONException.
                                    if (electricStatusBean.getZigBeePort() == Integer.parseInt(electricStatusJsonObject.optString("ZigBeePort"))) {
                                        //开关名称
                                        electricStatusBean.setSubElectricName(electricStatusJsonObject.optString("ElectricName"));
                                        //设备隐藏标志
                                        electricStatusBean.setHideFlag(Integer.parseInt(electricStatusJsonObject.optString("HideFlag")));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Full rebind, since the name and the sub-switch data may both have changed.
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "ElectricID" and "devId" from data[0] and removes the first row matching both.
     */
    private void removeElectric(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray == null) {
                return;
            }
            JSONObject newJsonObject = dataArray.optJSONObject(0);
            if (newJsonObject == null) {
                return;
            }
            String eid = newJsonObject.optString("ElectricID");
            String devId = newJsonObject.optString("devId");
            if (electricList == null || electricList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricList.size(); i++) {
                ElectricBean electricBean = electricList.get(i);
                if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(eid)) {
                    electricList.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The item was taken at the long press, so the answer acts on that item even if the list has
     * changed by then.
     */
    public final void cancelCollect(ElectricBean cancelledBean) {
        ElectricModel electricModel = new ElectricModel();
        // The request is keyed by family id and the row's appElectricId.
        electricModel.doDeleteCollect(accountFamilyBean.getAppFamilyId(), cancelledBean.getAppElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                // Loading shows when the request starts; endRequest hides it on every outcome.
                showLoading(getString(R.string.cancelling_in_progress));
            }

            @Override
            public void onSuccess(String responseBody) {
                showSuccessToast(getString(R.string.cancel_successfully));
                // The cancel event is built from the item taken at the start, and that same item
                // is then removed wherever it now sits.
                CollectionElectricCancelEvent collectionElectricCancelEvent = new CollectionElectricCancelEvent();
                collectionElectricCancelEvent.setFamilyId(accountFamilyBean.getAppFamilyId());
                collectionElectricCancelEvent.setFloorId(cancelledBean.getAppFloorId());
                collectionElectricCancelEvent.setRoomId(cancelledBean.getAppRoomId());
                collectionElectricCancelEvent.setAppElectricId(cancelledBean.getAppElectricId());
                // Other subscribers to CollectionElectricCancelEvent receive the family, floor,
                // room and app electric ids of the removed device.
                EventBus.getDefault().post(collectionElectricCancelEvent);
                // List.remove(Object) drops the first element equal to the captured bean, so the
                // removal does not depend on its current position.
                electricList.remove(cancelledBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int onError, String errorMessage) {
                // On error or failure the list is left as it was and only a toast is shown.
                showFailedToast(errorMessage);
            }

            @Override
            public void onFailed(int onFailed, String error) {
                showFailedToast(error);
            }

            @Override
            public void endRequest() {
                hideLoading();
            }
        });
    }

    /**
     * Static with a WeakReference so pending command replies do not keep a destroyed fragment
     * reachable.
     */
    public static class CollectionHandler extends Handler {
        public final WeakReference<CollectionFragment> fragmentRef;

        public CollectionHandler(Looper looper, CollectionFragment fragment) {
            super(looper);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            CollectionFragment fragment = fragmentRef.get();
            // Replies for a collected or detached fragment are dropped.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }

            // obj is cast before what is checked, so every message sent to this handler must carry
            // a JSONObject.
            JSONObject jsonObject = (JSONObject) msg.obj;
            String status = jsonObject.optString("status");
            String msgContent = jsonObject.optString("msg");
            if (msg.what == MSG_ELECTRIC_STATE) {
                // Status "1" takes the success path; any other status shows the reply's msg text
                // as a short toast.
                if (status.equals("1")) {
                    //指令成功但设备仍显示离线时，推送在线状态
                    if (fragment.electricList.get(msg.arg1).getIsFailed() == Integer.parseInt("1")) {
                        try {
                            // Builds the push in the shape hostPushBean expects for status "5".
                            // Example: row 2 holds E5 on "G1" with isFailed 1; a reply with status
                            // "1" posts {status 5, eid E5, devId G1}, and updateElectricFailed
                            // sets row 2 to isFailed 0.
                            HostPushBean hostPushBean = new HostPushBean();
                            hostPushBean.setStatus("5");
                            JSONObject statusJsonObject = new JSONObject();
                            statusJsonObject.put("status", 5);
                            statusJsonObject.put("eid", fragment.electricList.get(msg.arg1).getElectricId());
                            statusJsonObject.put("devId", fragment.electricList.get(msg.arg1).getDevid());
                            hostPushBean.setData(statusJsonObject.toString());
                            // Posted on the bus, so every subscriber to HostPushBean receives it,
                            // not only this fragment.
                            EventBus.getDefault().post(hostPushBean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    fragment.showToastShort(msgContent);
                }
            }
        }
    }
}
