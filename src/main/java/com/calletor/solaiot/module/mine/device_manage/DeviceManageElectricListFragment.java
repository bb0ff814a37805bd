/*
 * Shows and manages the devices of one category for the current family as a paged list, with
 * pull-to-refresh and load-more sent through the presenter and reported back to the
 * getDeviceManagerList callbacks. After each page, it fills in each row's online state from
 * several sources: the app's gateway connections and cached gateway state map, per-device server
 * queries, a P2P status request for cameras, and host push events. A long press offers rename or
 * delete, and the chosen action is dispatched by the row's electricType to a matching backend.
 * That backend is either an HTTP model with an observer or a cloud command whose reply comes back
 * as a Message to FragmentHandler. The adapter's data list is the shared state that every path
 * reads and edits by index or by id, and EventBus events posted here and by other screens keep
 * that list in step. initView must run before the other methods, because it creates the handler,
 * the subscription container and the adapter that they all use.
 */
package com.calletor.solaiot.module.mine.device_manage;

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
import com.calletor.solaiot.adapter.device_manage.DeviceManageElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.FragmentDeviceManageElectricListBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.camera.DeleteCameraEvent;
import com.calletor.solaiot.event.camera.ModifyCameraPasswordEvent;
import com.calletor.solaiot.event.camera.RetFriendStatus;
import com.calletor.solaiot.event.door_lock.DeleteDoorLockEvent;
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent;
import com.calletor.solaiot.event.electric.DoubleControlAddEvent;
import com.calletor.solaiot.event.electric.DoubleControlDeleteEvent;
import com.calletor.solaiot.event.gateway.DeleteGatewayEvent;
import com.calletor.solaiot.event.pad_control.DeletePadControlEvent;
import com.calletor.solaiot.event.brirolin_camera.DeleteBriroLinCameraEvent;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraOnlineEvent;
import com.calletor.solaiot.event.ttlock.DeleteTTLockEvent;
import com.calletor.solaiot.event.ttlock_gateway.DeleteTTLockGatewayEvent;
import com.calletor.solaiot.event.tuya_device.DeleteTuyaDeviceEvent;
import com.calletor.solaiot.event.voice_control.DeleteVoiceControlEvent;
import com.calletor.solaiot.event.voice_panel.DeleteVoicePanelEvent;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.model.DoorLockModel;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.model.HostModel;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.ElectricUtil;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.model.HostStatusBean;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brirolin.core.device.manage.DeviceUnbind;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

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
 * The fragment is its own MVP view, because createView returns this, so the presenter's list
 * results arrive at the getDeviceManagerListSuccess, Finish, Error and Empty methods further down.
 */
public class DeviceManageElectricListFragment extends BaseMvpFragment<DeviceManageElectricListContract.View, DeviceManageElectricListContract.Presenter> implements DeviceManageElectricListContract.View {
    /**
     * Assigned only in setLayoutView. The refresh layout and the recycler view are reached only
     * through this binding, so every listener and callback that touches them depends on
     * setLayoutView having run first.
     */
    public FragmentDeviceManageElectricListBinding binding;

    /**
     * A 1-based number for the last page requested. Each full reload (first load, pull-to-refresh,
     * retry, add pushes) resets it to 1, and only a load-more with isHasMore set raises it by one.
     * Example: after pages 1 and 2 have loaded, the next load-more asks for page 3.
     */
    public int pageIndex = 1;
    /**
     * Copied from the hasMore flag of the last successful list reply. While it is false, a
     * load-more pull ends at once in the no-more-data state without sending a request. Every full
     * reload clears it first, so a stale true cannot trigger an extra page.
     */
    public boolean isHasMore = false;
    /**
     * Category code 1 to 10, chosen in initData from the label passed to getInstance. It stays 0
     * if the label is missing or matches no category, and that value is still passed to the
     * presenter as the list filter. addElectricFromPush and addRemoteControl compare against it to
     * decide whether to reload.
     */
    public int deviceType;
    /**
     * Its data list is the only store of rows. Handlers read and change adapter.getData() in place
     * and then call a notify method, so each list edit must stay paired with a notify call for the
     * screen to match the data.
     */
    public DeviceManageElectricListAdapter adapter;
    /**
     * Receives replies to the commands sent through SendCmdToCloudUtil. Each command is given a
     * Message taken from this handler, and that message's what, arg1 and data bundle later decide
     * how handleMessage treats the reply.
     */
    public FragmentHandler handler;
    /**
     * Each request observer adds its subscription here in startRequest. onDestroyView clears the
     * container, which disposes every request still pending when the view goes away.
     */
    public CompositeDisposable disposables;

    /**
     * Message codes for FragmentHandler. These three values are the only ones its switch acts on.
     * Any other what value passes through the switch with no effect, once the JSON fields have
     * been read.
     */
    public static final int MSG_UNBIND_GATEWAY = 17;
    /**
     * 删除电器
     */
    public static final int MSG_DELETE_ELECTRIC = 18;
    /**
     * 修改电器名字
     */
    public static final int MSG_MODIFY_ELECTRIC_NAME = 19;

    /**
     * A static nested class that holds the fragment only through a WeakReference, so a queued
     * reply does not keep a closed fragment in memory. It runs on the looper given to it, and
     * initView passes the main looper so that handleMessage may touch views.
     */
    public static class FragmentHandler extends Handler {
        public final WeakReference<DeviceManageElectricListFragment> fragment;

        public FragmentHandler(Looper looper, DeviceManageElectricListFragment fragment) {
            super(looper);
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The reply is dropped when the fragment has been collected or is no longer added,
            // because getString, the toasts and the adapter all need an attached fragment.
            DeviceManageElectricListFragment fragment = this.fragment.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            // msg.obj must be a JSONObject put there by the sender of the command. A status equal
            // to "1" is the only value treated as success, so a reply with no status field does
            // not match and is handled as a failure, with msg as the toast text.
            JSONObject object = (JSONObject) msg.obj;
            String status = object.optString("status");
            String errorMsg = object.optString("msg");
            switch (msg.what) {
                case MSG_DELETE_ELECTRIC:
                    // The loading dialog was opened by deleteElectricByCloud or deleteDtlGroup
                    // before sending, and it is closed here whether the delete worked or not.
                    fragment.hideLoading();
                    if (status.equals("1")) {
                        fragment.showSuccessToast(fragment.getString(R.string.delete_successfully));
                        // The row is found by the devId and electricId put in the data bundle
                        // by deleteElectricByCloud or deleteDtlGroup when the request was sent.
                        final String deleteDevId = msg.getData().getString("devId");
                        final String deleteElectricId = msg.getData().getString("electricId");
                        // The search uses the devId plus electricId pair stored in the bundle, not
                        // arg1, so the matching row is found even if rows moved while the command
                        // was pending. Only the first match is removed. If nothing matches, the
                        // list is left as it was.
                        for (int i = 0; i < fragment.adapter.getData().size(); i++) {
                            ElectricBean deleteBean = fragment.adapter.getData().get(i);
                            if (deleteBean.getDevid().equals(deleteDevId) && deleteBean.getElectricId().equals(deleteElectricId)) {
                                fragment.adapter.getData().remove(i);
                                break;
                            }
                        }
                        // A full refresh instead of notifyItemRemoved. It also runs when no row
                        // matched, and then it just redraws the unchanged list.
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.showFailedToast(errorMsg);
                    }
                    break;
                case MSG_MODIFY_ELECTRIC_NAME:
                    // The dialog opened by modifyGatewayName or modifyElectricNameByCloud is
                    // closed here for both outcomes.
                    fragment.hideLoading();
                    if (status.equals("1")) {
                        fragment.showSuccessToast(fragment.getString(R.string.modify_success));
                        // The new name comes from the bundle filled at send time, not from the
                        // reply, and arg1 is the row index recorded when the command was sent.
                        String electricName = msg.getData().getString("electricName");
                        fragment.adapter.getData().get(msg.arg1).setElectricName(electricName);
                        // The "electricName" payload lets the adapter redraw only the name part.
                        // The row bean is then posted on EventBus, and that post also reaches this
                        // fragment's own electricDataChange, which puts the same object back at
                        // its matching index.
                        fragment.adapter.notifyItemChanged(msg.arg1, "electricName");
                        EventBus.getDefault().post(fragment.adapter.getData().get(msg.arg1));
                    } else {
                        fragment.showFailedToast(errorMsg);
                    }
                    break;
                // Second step of a gateway delete, queued by unbindGateway. The reply's status is
                // not read in this branch, so deleteHost always follows, for the row index that
                // unbindGateway stored in arg1.
                case MSG_UNBIND_GATEWAY:// 网关解绑后，从服务器删除网关
                    deleteHostFor(fragment, msg.arg1);
                    break;
            }
        }
    }


    /**
     * The label must equal one of the string resources that initData compares against in the
     * current locale, since matching uses getString values. Any other text leaves deviceType at 0.
     */
    public static DeviceManageElectricListFragment getInstance(String deviceManageType) {
        DeviceManageElectricListFragment fragment = new DeviceManageElectricListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceManageType", deviceManageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DeviceManageElectricListContract.Presenter createPresenter() {
        return new DeviceManageElectricListPresenter();
    }

    @Override
    public DeviceManageElectricListContract.View createView() {
        return this;
    }


    @Override
    public void initData() {
        // Turns the label into a numeric deviceType by comparing it with one string resource after
        // another, and the first equal one wins. Example: a label equal to
        // getString(R.string.device_manage_curtain) gives 3. A null bundle or a null label leaves
        // the default 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String deviceManageType = bundle.getString("deviceManageType");
            if (deviceManageType != null) {
                if (deviceManageType.equals(getString(R.string.device_manage_gateway))) {
                    // 智能网关
                    deviceType = 1;
                } else if (deviceManageType.equals(getString(R.string.device_manage_panel))) {
                    // 智能面板
                    deviceType = 2;
                } else if (deviceManageType.equals(getString(R.string.device_manage_curtain))) {
                    // 智能窗帘
                    deviceType = 3;
                } else if (deviceManageType.equals(getString(R.string.device_manage_security))) {
                    // 安防设备
                    deviceType = 4;
                } else if (deviceManageType.equals(getString(R.string.device_manage_infrared_electric))) {
                    // 红外设备
                    deviceType = 5;
                } else if (deviceManageType.equals(getString(R.string.device_manage_voice_panel))) {
                    // 语音面板
                    deviceType = 6;
                } else if (deviceManageType.equals(getString(R.string.device_manage_pad_control))) {
                    // 平板控制
                    deviceType = 7;
                } else if (deviceManageType.equals(getString(R.string.smart_door_lock))) {
                    // 智能门锁
                    deviceType = 8;
                } else if (deviceManageType.equals(getString(R.string.smart_home_appliance))) {
                    // 智能家电
                    deviceType = 9;
                } else if (deviceManageType.equals(getString(R.string.smart_pets))) {
                    // 智能宠物
                    deviceType = 10;
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        // The binding is created here and its root becomes the fragment's view, so the later view
        // work in initView and the listeners depends on this call.
        binding = FragmentDeviceManageElectricListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Same reset as pull-to-refresh: paging goes back to page 1 and the request runs in
        // refresh mode. When no family is selected, requestDeviceList returns false and no
        // presenter callback will come, so the spinner is stopped here and a toast explains why.
        isHasMore = false;
        pageIndex = 1;
        if (!requestDeviceList(deviceType, pageIndex, true)) {
            binding.refresh.finishRefresh();
            showToastShort(getString(R.string.lack_family_info));
        }
    }

    @Override
    public void onDestroyView() {
        // EventBus.unregister pairs with the register in initView. If that pairing were lost, a
        // later register on the same object would throw, and events would keep reaching a fragment
        // with no view.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // clear disposes every request still pending, but the container can still be used.
        // initView builds a new container anyway when the view is created again.
        if (disposables != null) disposables.clear();
    }

    @Override
    public void initView() {
        // Subscribers in this class run only between this register and the unregister in
        // onDestroyView. They all use ThreadMode.MAIN, so each one may change the adapter
        // directly.
        EventBus.getDefault().register(this);
        // The handler is tied to the main looper, so the cloud-command replies handled in
        // handleMessage run on the UI thread.
        handler = new FragmentHandler(Looper.getMainLooper(), this);
        // A new container for each view instance. The observers add their subscriptions to it in
        // startRequest, so it must exist before any request is made.
        disposables = new CompositeDisposable();
        // Rows are bound with the given item layout. The click and long-click listeners are
        // attached later, in initListener.
        adapter = new DeviceManageElectricListAdapter(R.layout.adapter_device_manage_electric_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerViewDeviceManageElectricList.setAdapter(adapter);
        binding.recyclerViewDeviceManageElectricList.setLayoutManager(manager);
    }

    @Override
    public void initListener() {
        // Each helper only attaches a listener to the refresh layout or the adapter, and none of
        // them loads data. The first load comes from loadData.
        initRefreshListener();
        initLoadMoreListener();
        setupItemClickListener();
        setupItemLongClickListener();
    }

    /**
     * 推送的电器状态信息
     */
    private void updateElectricState(String data, int isFailed) {
        // Handles the online and offline host pushes. It reads eid and devId from the pushed JSON
        // and sets isFailed on the first row matching both, where the caller passes 0 for online
        // and 1 for offline. Bad JSON is logged and ignored, and a push for a row not on this page
        // changes nothing.
        try {
            JSONObject object = new JSONObject(data);
            String eid = object.optString("eid");
            String devId = object.optString("devId");
            List<ElectricBean> list = adapter.getData();
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    ElectricBean electricBean = list.get(i);
                    // An electric id is compared together with its gateway devId, the same pair
                    // key used by the delete handler and the push handlers.
                    if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(eid)) {
                        list.get(i).setIsFailed(isFailed);
                        // The "electricState" payload asks the adapter to redraw only the state
                        // part of the row. The return stops after the first match.
                        adapter.notifyItemChanged(i, "electricState");
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除电器时，显示删除确认对话框
     */
    public static void deleteFromDialog(DeviceManageElectricListFragment fragment, int position) {
        // A static bridge from the long-press popup, which holds the fragment only weakly, into
        // the fragment's private confirmation dialog.
        fragment.showDeleteDialog(position);
    }

    /**
     * 删除电器时，通过对话框进行二次确认
     */
    private void showDeleteDialog(final int position) {
        // A gateway gets a fixed warning text instead of its name. Removing one also removes every
        // row with its devId, through the DeleteGatewayEvent that deleteHost posts.
        String content;
        // 删除网关时，用网关的提示语
        if (adapter.getData().get(position).getElectricType().equals("zigBeeGateway")) {
            content = getString(R.string.remove_gateway_warning);
        } else {
            content = adapter.getData().get(position).getElectricName();
        }

        CommonDeleteDialog dialog = new CommonDeleteDialog(context);
        dialog.setContent(content);
        // The lambda keeps the position from the long press. The confirm tap comes later, so the
        // delete acts on whatever row holds that index when the user confirms.
        dialog.setConfirmListener(() -> dispatchDelete(DeviceManageElectricListFragment.this, position));

        // XPopup shows the custom dialog over the current context. Nothing runs until the confirm
        // listener fires, and cancelling sends no request.
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * 区分电器类型，删除不同的电器
     */
    public static void dispatchDelete(DeviceManageElectricListFragment fragment, int position) {
        // A static bridge from the dialog callback into the private per-type switch in
        // deleteElectric.
        fragment.deleteElectric(position);
    }

    /**
     * 修改电器名字时，显示修改名字对话框
     */
    public static void showRenameDialogFor(DeviceManageElectricListFragment fragment, int position) {
        // A static bridge from the long-press popup into the private rename dialog.
        fragment.showRenameDialog(position);
    }

    /**
     * 修改电器名字时，通过对话框进行二次确认
     */
    private void showRenameDialog(final int position) {
        CommonEditDialog dialog = new CommonEditDialog(context);
        dialog.setTitle(getString(R.string.modify_name));
        // The edit field starts with the row's current name, read at the moment the dialog opens.
        dialog.setEditContent(adapter.getData().get(position).getElectricName());
        // The confirmed text is passed as it is, with the position captured when the dialog was
        // built, to the per-type rename switch.
        dialog.setConfirmListener(name -> renameDispatch(DeviceManageElectricListFragment.this, name, position));
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * 区分电器类型，修改不同电器的名字
     */
    public static void renameDispatch(DeviceManageElectricListFragment fragment, String name, int position) {
        // A static bridge from the edit dialog callback into renameElectric.
        fragment.renameElectric(name, position);
    }


    /**
     * 查询当前电器在线状态
     */
    private void refreshGatewayState(int position) {
        // Judges a gateway-child row from shared app state, with no network call. If the row's
        // gateway connection is up, the cached state map entry for that devId supplies isFailed. A
        // missing connection, a missing map entry or a missing electricId all end in offline (1).
        // Example: the gateway is connected and its list holds this electricId with isFailed "0",
        // so the row shows online. If the same gateway is disconnected, the row gets 1 without the
        // map being read.
        List<ElectricBean> list = adapter.getData();
        ElectricBean electricBean = list.get(position);
        NetWork gateway = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (gateway != null && gateway.isConnected()) {
            for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                String devId = entry.getKey();
                List<GatewayElectricStateBean> gatewayElectricStateBeans = entry.getValue();
                if (devId.equals(electricBean.getDevid())) {
                    for (GatewayElectricStateBean bean : gatewayElectricStateBeans) {
                        if (bean.getElectricId().equals(electricBean.getElectricId())) {
                            // The cached isFailed is a string and is parsed here, so a non-numeric
                            // value would throw NumberFormatException out of this method and stop
                            // the refresh loop that called it.
                            list.get(position).setIsFailed(Integer.parseInt(bean.getIsFailed()));
                            adapter.notifyItemChanged(position, "electricState");
                            return;
                        }
                    }
                    // Leaves the map loop once the list for this devId has been searched without a
                    // hit, so the code drops to the offline mark below.
                    break;
                }
            }
            // Integer.parseInt("1") is simply 1, the offline value that the adapter's state
            // display reads through isFailed.
            list.get(position).setIsFailed(Integer.parseInt("1"));
            adapter.notifyItemChanged(position, "electricState");
        } else {
            list.get(position).setIsFailed(Integer.parseInt("1"));
            adapter.notifyItemChanged(position, "electricState");
        }
    }

    /**
     * 查询电器所属网关在线状态
     */
    private void refreshZigBeeGatewayOnline(int position) {
        // A gateway row is online exactly when MyApplication holds a NetWork for its devId that
        // reports connected. Example: no NetWork object for the devId gives 1, and a connected one
        // gives 0.
        ElectricBean electricBean = adapter.getData().get(position);
        NetWork gateway = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (gateway != null && gateway.isConnected()) {
            adapter.getData().get(position).setIsFailed(Integer.parseInt("0"));
        } else {
            adapter.getData().get(position).setIsFailed(Integer.parseInt("1"));
        }
        adapter.notifyItemChanged(position, "electricState");
    }

    /**
     * 查询所有电器在线状态
     */
    private void refreshAllElectricStates() {
        // Runs synchronously over every loaded row after each page arrives, so rows from earlier
        // pages are checked again. The checks that go to the server answer later and find their
        // row by appElectricId, not by the loop index.
        List<ElectricBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            String electricType = list.get(i).getElectricType();
            // Gateway rows are judged by the local connection. Music boxes, Pad and LockGateway
            // each query the server. Cameras are handled by requestFriendStatus and by BriroLin
            // online events instead.
            if (electricType.equals("zigBeeGateway")) {
                // The checks must stay in this order. Each named type has to be caught before the
                // final else, because refreshGatewayState marks any row without a connected
                // gateway and state entry as offline.
                refreshZigBeeGatewayOnline(i);
            } else if (electricType.equals("MusicBoxMini") || electricType.equals("MusicBoxScr")) {
                // 获取音乐盒在线状态
                refreshVoicePanelState(i);
            } else if (electricType.equals("Pad")) {
                // The Pad check goes to the server, and the row is updated only when the reply
                // arrives.
                refreshPadOnlineState(i);
            } else if (electricType.equals("wifiController")
                    || electricType.equals("wifiTV")
                    || electricType.equals("wifiFan")
                    || electricType.equals("wifiAir")
                    || electricType.equals("wifiDIYTV")
                    || electricType.equals("wifiDIYFan")
                    || electricType.equals("wifiDIYAir")
                    || electricType.equals("wifiDIY")
                    || electricType.equals("AirCompanion")
                    || electricType.equals("wifiAirComp")
                    || electricType.equals("wifiAirCompDIY")
                    || electricType.equals("JTB300505")
                    || electricType.equals("JTB300506")
                    || electricType.equals("JTB300507")
                    || electricType.equals("JTB300508")
                    || electricType.equals("ZB-IPDH08")
                    || electricType.equals("NBLock")
                    || electricType.equals("TTLock")
                    || electricType.equals("Tiv")
                    || electricType.equals("TivTiny")
                    || electricType.equals("TivStereo")
                    || electricType.equals("TivDoorBell")) {
                // 这些电器不在此查询在线状态
            } else if (electricType.equals("LockGateway")) {
                // 获取 门锁网关 在线状态
                refreshLockGatewayState(i);
            } else if (electricType.equals("WifiSmartSwitch")
                    || electricType.equals("WifiThermostat")
                    || electricType.equals("WifiAirMosquitoNet")
                    || electricType.equals("WifiMultilamp")
                    || electricType.equals("SmartPetHouse")
                    || electricType.equals("WifiTeaService")
                    || electricType.equals("WifiSofa")
                    || electricType.equals("WifiBed")
                    || electricType.equals("SmartPetHouseDog")
                    || electricType.equals("WifiCareBed")
                    || electricType.equals("WifiRollerShutter")
                    || electricType.equals("WifiCurtain2g")) {
                // Wifi 类电器不在此查询在线状态
            } else {
                // 其他类型电器可直接由网关获得在线信息;
                refreshGatewayState(i);
            }
        }
    }

    /**
     * 下拉刷新
     */
    private void initRefreshListener() {
        // Pull-to-refresh resets paging and asks for page 1 in refresh mode. The spinner is
        // stopped here only when no family is selected. Otherwise, stopping it is left to
        // getDeviceManagerListFinish.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isHasMore = false;
                pageIndex = 1;
                if (!requestDeviceList(deviceType, pageIndex, true)) {
                    binding.refresh.finishRefresh();
                    showToastShort(getString(R.string.lack_family_info));
                }
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 reported hasMore true, so pulling up asks for page 2. If that
                // reply reports false, the next pull ends with no-more-data without a request.
                if (isHasMore) {
                    // pageIndex is raised before the request is sent, so the presenter receives
                    // the new page number.
                    pageIndex = pageIndex + 1;
                    if (!requestDeviceList(deviceType, pageIndex, false)) {
                        binding.refresh.finishLoadMore();
                        showToastShort(getString(R.string.lack_family_info));
                    }
                } else {
                    // Puts the layout into its no-more-data state. That state stays until a reload
                    // calls setNoMoreData(false), as retry and the add handlers do.
                    binding.refresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * 获取Pad的在线状态
     */
    private void refreshPadOnlineState(int position) {
        // Asks the server for one Pad's state. The reply is AES-decrypted with the CLOUD key, and
        // the row to update is found by the appElectricId inside the reply, not by the position
        // passed in. Errors and failures are silent and leave the row's earlier state.
        ElectricBean electricBean = adapter.getData().get(position);
        ElectricModel model = new ElectricModel();
        model.doPadControlLine(electricBean.getAppFamilyId(), electricBean.getAppElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Only tracks the subscription. Unlike the rename and delete requests, these
                // background checks open no loading dialog.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    // optInt returns 0 for a missing field, so a reply without isFailed marks the
                    // matched row as online.
                    int appElectricId = object.optInt("appElectricId");
                    int isFailed = object.optInt("isFailed");
                    List<ElectricBean> list = adapter.getData();
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAppElectricId() == appElectricId) {
                                list.get(i).setIsFailed(isFailed);
                                adapter.notifyItemChanged(i, "electricState");
                                return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取音乐盒在线或离线状态
     */
    private void refreshVoicePanelState(int position) {
        // Same shape as refreshPadOnlineState but through VoicePanelModel, with the ids sent as
        // strings. The decrypted reply's appElectricId picks the row, and failures are silent.
        ElectricBean voiceControllerBean = adapter.getData().get(position);
        VoicePanelModel model = new VoicePanelModel();
        model.doVoicePanelOnOffLine(String.valueOf(voiceControllerBean.getAppFamilyId()),
                String.valueOf(voiceControllerBean.getAppElectricId()),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The row is changed only on a JSON parse that succeeds. Parse errors
                            // are only printed.
                            JSONObject object = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                            int appElectricId = object.optInt("appElectricId");
                            int isFailed = object.optInt("isFailed");
                            List<ElectricBean> list = adapter.getData();
                            if (list.size() != 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getAppElectricId() == appElectricId) {
                                        list.get(i).setIsFailed(isFailed);
                                        adapter.notifyItemChanged(i, "electricState");
                                        return;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取智能门锁网关在线状态
     */
    private void refreshLockGatewayState(int position) {
        // The lock-gateway detail request is keyed by electricId, yet the reply row is matched by
        // appElectricId. The server reports isOnline, which is turned round into isFailed.
        ElectricBean lockGatewayBean = adapter.getData().get(position);
        TTLockModel model = new TTLockModel();
        model.doGatewayDetail(lockGatewayBean.getAppFamilyId(), lockGatewayBean.getElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                            int appElectricId = object.optInt("appElectricId");
                            int isOnline = object.optInt("isOnline");
                            List<ElectricBean> list = adapter.getData();
                            if (list.size() != 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getAppElectricId() == appElectricId) {
                                        // Turning online into failed: isOnline 1 gives isFailed 0,
                                        // and any other value gives 1. Example: a missing isOnline
                                        // reads as 0 through optInt and marks the row offline.
                                        list.get(i).setIsFailed(Integer.parseInt(isOnline == 1 ? "0" : "1"));
                                        adapter.notifyItemChanged(i, "electricState");
                                        return;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 删除电器时触发的事件
     */
    private void deleteElectric(int position) {
        // Dispatches on electricType to one of many backends. On success, each target either
        // removes the row by its captured index itself or posts an event whose subscriber below
        // removes it, as the air-conditioner and infrared host deletes do.
        ElectricBean electricBean = adapter.getData().get(position);
        switch (electricBean.getElectricType()) {
            // A gateway is removed in two steps: a cloud unbind, then a server delete started from
            // FragmentHandler.
            case "zigBeeGateway":
                unbindGateway(electricBean, position);
                break;
            case "MusicBoxScr":
                deleteVoiceScr(electricBean, position);
                break;
            case "MusicBoxMini":
                deleteVoicePanelElectric(electricBean, position);
                break;
            case "Pad":
                deletePadElectric(electricBean, position);
                break;
            case "wifiController":
                deleteIrController(electricBean, position);
                break;
            case "wifiTV":
            case "wifiFan":
            case "wifiAir":
            case "wifiDIYTV":
            case "wifiDIYFan":
            case "wifiDIYAir":
            case "wifiDIY":
            case "AirCompanion":
            case "wifiAirComp":
            case "wifiAirCompDIY":
                deleteIrRemote(electricBean, position);
                break;
            case "JTB300505":
                deleteAirElectric(electricBean, position);
                break;
            case "JTB300506":
                deleteAirRemote(electricBean, position);
                break;
            case "JTB300507":
                deleteAirMini(electricBean, position);
                break;
            case "JTB300508":
                deleteAirMiniRemote(electricBean, position);
                break;
            // The light-group delete uses the cloud command path with the same handler message as
            // deleteElectricByCloud.
            case "DualToneLightProGroup":
                deleteDtlGroup(electricBean, position);
                break;
            case "ZB-IPDH08":
                deleteEyeCamera(electricBean, position);
                break;
            case "NBLock":
                deleteDoorLock3(electricBean, position);
                break;
            case "TTLock":
                deleteTTLock(electricBean, position);
                break;
            case "Tiv":
            case "TivTiny":
            case "TivStereo":
            case "TivDoorBell":
                deleteTivElectric2(electricBean, position);
                break;
            case "WifiSmartSwitch":
            case "WifiThermostat":
            case "WifiAirMosquitoNet":
                deleteTuyaElectric(electricBean, position);
                break;
            case "LockGateway":
                deleteLockGateway(electricBean, position);
                break;
            default:
                // Wifi 类常规电器通过 HTTP 接口删除，其余通过云端指令删除
                if (electricBean.getElectricType().equals("WifiMultilamp")
                        || electricBean.getElectricType().equals("SmartPetHouse")
                        || electricBean.getElectricType().equals("WifiTeaService")
                        || electricBean.getElectricType().equals("WifiSofa")
                        || electricBean.getElectricType().equals("WifiBed")
                        || electricBean.getElectricType().equals("SmartPetHouseDog")
                        || electricBean.getElectricType().equals("WifiCareBed")
                        || electricBean.getElectricType().equals("WifiRollerShutter")
                        || electricBean.getElectricType().equals("WifiCurtain2g")) {
                    // The Wifi types named above use the HTTP delete. Any type not named in any
                    // case here goes to the cloud command path below.
                    deleteCommonElectric(electricBean, position);
                } else {
                    deleteElectricByCloud(electricBean, position);
                }
                break;
        }
    }

    /**
     * 删除电器时触发事件监听
     */
    private void setupItemLongClickListener() {
        // The listener gets the fragment through a WeakReference and reaches the private dialogs
        // through the static bridges above.
        adapter.setOnItemLongClickListener(new DeviceManageElectricListFragment.ItemLongClickListener(this));
    }

    /**
     * 修改名字时触发的事件，按电器类型分发
     */
    private void renameElectric(String name, int position) {
        // Uses the same type groups as deleteElectric, except that wifiController shares the
        // remote rename. A type with no case here falls to the default branch, which sends it to
        // the cloud command path unless it is in the Wifi list.
        ElectricBean electricBean = adapter.getData().get(position);
        switch (electricBean.getElectricType()) {
            case "zigBeeGateway":
                // Gateway and cloud-path renames get their result through FragmentHandler, not
                // through an observer.
                modifyGatewayName(electricBean, name, position);
                break;
            case "MusicBoxScr":
                modifyVoiceScrName(electricBean, name, position);
                break;
            case "MusicBoxMini":
                modifyVoicePanelName(electricBean, name, position);
                break;
            case "Pad":
                modifyPadName(electricBean, name, position);
                break;
            case "wifiController":
            case "wifiTV":
            case "wifiFan":
            case "wifiAir":
            case "wifiDIYTV":
            case "wifiDIYFan":
            case "wifiDIYAir":
            case "wifiDIY":
            case "AirCompanion":
            case "wifiAirComp":
            case "wifiAirCompDIY":
                renameIrElectricName(electricBean, name, position);
                break;
            case "JTB300505":
                modifyAirElectricId(electricBean, name, position);
                break;
            case "JTB300506":
                modifyAirElectricName(electricBean, name, position);
                break;
            case "JTB300507":
                modifyAirMiniById(electricBean, name, position);
                break;
            case "JTB300508":
                modifyAirMini(electricBean, name, position);
                break;
            case "ZB-IPDH08":
                modifyEyeCamera(electricBean, name, position);
                break;
            case "NBLock":
                renameDoorLock(electricBean, name, position);
                break;
            case "TTLock":
                modifyTTLockName(electricBean, name, position);
                break;
            case "Tiv":
            case "TivTiny":
            case "TivStereo":
            case "TivDoorBell":
                modifyTivName(electricBean, name, position);
                break;
            case "WifiSmartSwitch":
            case "WifiThermostat":
            case "WifiAirMosquitoNet":
                renameTuyaElectric(electricBean, name, position);
                break;
            case "LockGateway":
                renameLockGateway(electricBean, name, position);
                break;
            default:
                if (electricBean.getElectricType().equals("WifiMultilamp")
                        || electricBean.getElectricType().equals("SmartPetHouse")
                        || electricBean.getElectricType().equals("WifiTeaService")
                        || electricBean.getElectricType().equals("WifiSofa")
                        || electricBean.getElectricType().equals("WifiBed")
                        || electricBean.getElectricType().equals("SmartPetHouseDog")
                        || electricBean.getElectricType().equals("WifiCareBed")
                        || electricBean.getElectricType().equals("WifiRollerShutter")
                        || electricBean.getElectricType().equals("WifiCurtain2g")) {
                    // An HTTP rename for the Wifi group. The category argument comes from
                    // ElectricUtil, based on the type.
                    modifyElectricName(electricBean, name, position);

                } else {
                    // Every other type, including DualToneLightProGroup, is renamed with a cloud
                    // command sent to its gateway.
                    modifyElectricNameByCloud(electricBean, name, position);
                }
                break;
        }
    }

    /**
     * 长按条目弹出修改名字/删除菜单
     */
    public static class ItemLongClickListener implements OnItemLongClickListener {
        /**
         * Weak, so a popup kept by the adapter does not keep a closed fragment in memory.
         */
        private final WeakReference<DeviceManageElectricListFragment> fragment;

        public ItemLongClickListener(DeviceManageElectricListFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            DeviceManageElectricListFragment fragment = this.fragment.get();
            // Returning false when the fragment is gone reports the long press as not handled, and
            // no popup opens.
            if (fragment == null) return false;
            // The popup is anchored to the pressed row with two entries. The callback index is the
            // entry's place in that array, so 0 is rename and 1 is delete.
            new XPopup.Builder(fragment.context)
                    .atView(view)
                    .isCenterHorizontal(true)
                    .isLightNavigationBar(true)
                    .asAttachList(
                            new String[]{fragment.getString(R.string.modify_name), fragment.getString(R.string.delete)},
                            null,
                            (position1, text) -> {
                                if (position1 == 0) {
                                    // 修改名字
                                    showRenameDialogFor(fragment, position);
                                } else if (position1 == 1) {
                                    // 删除电器
                                    deleteFromDialog(fragment, position);
                                }
                            })
                    .show();
            // Reports the long press as consumed once the popup has been asked to show.
            return true;
        }
    }

    /**
     * 点击条目进入电器详情
     */
    private void setupItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the row from the fragment's own adapter field rather than the raw-typed
                // callback adapter, so it gets a typed ElectricBean.
                ElectricBean electricBean = DeviceManageElectricListFragment.this.adapter.getData().get(position);
                // 非网关下的电器且设备不可用时，不允许进入电器详情
                if (!ElectricUtil.isElectricByGateway(electricBean.getElectricType()) && electricBean.getDeviceIsValid() == 0) {
                    showToastShort(getString(R.string.electrical_appliances_are_not_available));
                    return;
                }
                // ElectricUtil maps the type to a detail screen. A null intent means no screen
                // exists for that type, and the tap does nothing.
                Intent intent = ElectricUtil.electricTypeToElectricView(context, electricBean.getElectricType());
                if (intent != null) {
                    // Builds a fresh family bean from the app's current family, with the floor id
                    // and name taken from the row instead.
                    AccountFamilyBean accountFamilyBean = new AccountFamilyBean();
                    accountFamilyBean.setAppFamilyId(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
                    accountFamilyBean.setCommonName(MyApplication.getInstance().getAccountFamilyBean().getCommonName());
                    accountFamilyBean.setFamilyUserId(MyApplication.getInstance().getAccountFamilyBean().getFamilyUserId());
                    accountFamilyBean.setFamilyNickName(MyApplication.getInstance().getAccountFamilyBean().getFamilyNickName());
                    accountFamilyBean.setRoleType(MyApplication.getInstance().getAccountFamilyBean().getRoleType());
                    accountFamilyBean.setAppFloorId(electricBean.getAppFloorId());
                    accountFamilyBean.setFloorName(electricBean.getFloorName());

                    // The room bean is built from the current family id plus the row's floor, room
                    // and room name.
                    RoomBean roomBean = new RoomBean();
                    roomBean.setAppFamilyId(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
                    roomBean.setAppFloorId(electricBean.getAppFloorId());
                    roomBean.setAppRoomId(electricBean.getAppRoomId());
                    roomBean.setRoomName(electricBean.getRoomName());

                    // The detail screen receives these three extras under fixed keys, and the row
                    // bean is passed as it is.
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求网络数据
     * 修改常规电器名字
     */
    private void modifyElectricName(ElectricBean electricBean, String name, int position) {
        // HTTP rename for the Wifi group. startRequest opens the loading dialog and endRequest
        // closes it, so the error paths only need to show a toast.
        ElectricModel model = new ElectricModel();
        model.doModifyElectricName(electricBean.getAppFamilyId(), electricBean.getAppFloorId(),
                electricBean.getAppRoomId(), electricBean.getAppElectricId(),
                ElectricUtil.categoryByElectricType(electricBean.getElectricType()),
                name, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        // On success the new name is written into the row at the index captured
                        // when the dialog opened, only its name part is redrawn, and the bean is
                        // posted so that other screens and electricDataChange see the change.
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }


    /**
     * 修改NB门锁名字
     */
    private void renameDoorLock(ElectricBean doorLockBean, String name, int position) {
        // The NB lock rename goes through DoorLockModel with the family, floor, room and app
        // electric ids. It follows the same loading and success steps as modifyElectricName.
        DoorLockModel model = new DoorLockModel();
        model.updateDoorLock(doorLockBean.getAppFamilyId(),
                doorLockBean.getAppFloorId(),
                doorLockBean.getAppRoomId(),
                doorLockBean.getAppElectricId(),
                name,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }

    /**
     * 修改涂鸦设备名字
     */
    private void renameTuyaElectric(ElectricBean electricBean, String name, int position) {
        // 先在涂鸦平台修改设备名字
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", electricBean.getAccount(), electricBean.getPassword(), new ILoginCallback() {
            // Two tracks run at the same time. One is a Tuya SDK chain of login, home fetch,
            // rename and logout. The other is the server rename below. Only the server reply
            // drives the toast and the row, and Tuya errors are ignored.
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.newHomeInstance(electricBean.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        // electricId is the id handed to the Tuya SDK here. A null device instance
                        // skips the rename and still logs out.
                        ITuyaDevice tuyaDevice = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
                        if (tuyaDevice != null) {
                            // renameDevice is given a null callback, so the logout on the next
                            // line runs right after the rename is issued, without waiting for the
                            // result.
                            tuyaDevice.renameDevice(name, null);
                        }
                        TuyaHomeSdk.getUserInstance().logout(null);
                    }

                    @Override
                    public void onError(String s, String s1) {
                    }
                });
            }

            @Override
            public void onError(String s, String s1) {
            }
        });

        // The server rename builds its JSON here. A JSONException from put is only printed, and
        // then no request is sent.
        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId", electricBean.getAppFamilyId());
            object.put("appFloorId", electricBean.getAppFloorId());
            object.put("appRoomId", electricBean.getAppRoomId());
            object.put("appElectricId", electricBean.getAppElectricId());
            object.put("deviceName", name);
            WifiControllerModel model = new WifiControllerModel();
            model.doModifyIrElectric(object.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    showLoading(getString(R.string.modify_ing));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.modify_success));
                    adapter.getData().get(position).setElectricName(name);
                    adapter.notifyItemChanged(position, "electricName");
                    EventBus.getDefault().post(adapter.getData().get(position));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改门锁网关名字
     */
    private void renameLockGateway(ElectricBean lockGatewayBean, String name, int position) {
        // The lock-gateway rename is keyed by electricId, unlike most renames here, which use
        // appElectricId.
        TTLockModel model = new TTLockModel();
        model.doGatewayRename(lockGatewayBean.getAppFamilyId(),
                lockGatewayBean.getElectricId(),
                name,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });

    }


    /**
     * 修改摄像头名字
     */
    private void modifyEyeCamera(ElectricBean eyeCameraBean, String name, int position) {
        // The camera rename sends the family and app electric ids as strings, with the two fixed
        // arguments passed as they are.
        CameraModel model = new CameraModel();
        model.doModifyEye(String.valueOf(eyeCameraBean.getAppFamilyId()),
                String.valueOf(eyeCameraBean.getAppElectricId()),
                "",
                name,
                "2",
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }


    /**
     * 修改 Tiv 设备名字
     */
    private void modifyTivName(ElectricBean electricBean, String name, int position) {
        // BriroLin rename. Its outcome is also sent to the camera log.
        BriroLinModel model = new BriroLinModel();
        model.modifyTiv(electricBean.getAppFamilyId(),
                electricBean.getAppElectricId(),
                name,
                electricBean.getElectricType(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                        // The camera log records failures with the error text and result code 1.
                        // The success entry below uses the modify label and code 0.
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_3),
                                errorMsg,
                                1,
                                getString(R.string.operator_fail));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_3),
                                errorMsg,
                                1,
                                getString(R.string.operator_fail));
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));


                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_3),
                                getString(R.string.modify),
                                0,
                                getString(R.string.operator_success));
                    }
                });
    }

    /**
     * 修改门锁名字
     */
    private void modifyTTLockName(ElectricBean electricBean, String name, int position) {
        // The TTLock rename needs only the family id, the app electric id and the new name.
        TTLockModel model = new TTLockModel();
        model.modifyLock(electricBean.getAppFamilyId(),
                electricBean.getAppElectricId(),
                name,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }

    /**
     * 修改 MusicBoxScr 设备名字
     */
    private void modifyVoiceScrName(ElectricBean electricBean, String name, int position) {
        // MusicBoxScr is renamed with the same VoicePanelModel call as MusicBoxMini, with every id
        // converted to a string.
        VoicePanelModel model = new VoicePanelModel();
        model.doModifyVoicePanelName(String.valueOf(electricBean.getAppFamilyId()),
                String.valueOf(electricBean.getAppFloorId()),
                String.valueOf(electricBean.getAppRoomId()),
                String.valueOf(electricBean.getAppElectricId()),
                name, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }

    /**
     * 修改中控屏名字
     */
    private void modifyPadName(ElectricBean padControlBean, String name, int position) {
        // The same ElectricModel call as modifyElectricName, with the category derived from the
        // Pad type by ElectricUtil.
        ElectricModel model = new ElectricModel();
        model.doModifyElectricName(padControlBean.getAppFamilyId(),
                padControlBean.getAppFloorId(),
                padControlBean.getAppRoomId(),
                padControlBean.getAppElectricId(),
                ElectricUtil.categoryByElectricType(padControlBean.getElectricType()),
                name, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }

    /**
     * 修改音乐盒名字
     */
    private void modifyVoicePanelName(ElectricBean voiceControllerBean, String name, int position) {
        VoicePanelModel model = new VoicePanelModel();
        // The MusicBoxMini rename follows the same steps as modifyVoiceScrName.
        model.doModifyVoicePanelName(String.valueOf(voiceControllerBean.getAppFamilyId()),
                String.valueOf(voiceControllerBean.getAppFloorId()),
                String.valueOf(voiceControllerBean.getAppRoomId()),
                String.valueOf(voiceControllerBean.getAppElectricId()),
                name, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });

    }

    /**
     * 修改空调宝遥控器名字
     */
    private void modifyAirMini(ElectricBean airMini, String name, int position) {
        // The remote rename (JTB300508) passes its parentElectricId in the last id slot.
        // modifyAirMiniById passes the row's own electricId there, and that is the only difference
        // between the two.
        AirMiniModel model = new AirMiniModel();
        model.doModifyAir(airMini.getAppFamilyId(),
                airMini.getAppFloorId(),
                airMini.getAppRoomId(),
                airMini.getAppElectricId(),
                name,
                airMini.getParentElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }

    /**
     * 修改空调宝主机名字
     */
    private void modifyAirMiniById(ElectricBean electricBean, String name, int position) {
        AirMiniModel model = new AirMiniModel();
        // The host rename (JTB300507) puts its own electricId where the remote variant puts the
        // parent's.
        model.doModifyAir(electricBean.getAppFamilyId(),
                electricBean.getAppFloorId(),
                electricBean.getAppRoomId(),
                electricBean.getAppElectricId(),
                name,
                electricBean.getElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }

    /**
     * 修改空调遥控器名字
     */
    private void modifyAirElectricName(ElectricBean airElectric, String name, int position) {
        // The AirModel remote rename (JTB300506) passes the parentElectricId. It mirrors
        // modifyAirMini through a different model.
        AirModel model = new AirModel();
        model.doModifyAirElectric(airElectric.getAppFamilyId(),
                airElectric.getAppFloorId(),
                airElectric.getAppRoomId(),
                airElectric.getAppElectricId(),
                name,
                airElectric.getParentElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }

    /**
     * 修改空调主机名字
     */
    private void modifyAirElectricId(ElectricBean airElectric, String name, int position) {
        // The AirModel host rename (JTB300505) passes the row's own electricId in the slot where
        // the remote variant puts the parent id.
        AirModel model = new AirModel();
        model.doModifyAirElectric(airElectric.getAppFamilyId(),
                airElectric.getAppFloorId(),
                airElectric.getAppRoomId(),
                airElectric.getAppElectricId(),
                name,
                airElectric.getElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.modify_success));
                        adapter.getData().get(position).setElectricName(name);
                        adapter.notifyItemChanged(position, "electricName");
                        EventBus.getDefault().post(adapter.getData().get(position));
                    }
                });
    }

    /**
     * 修改红外电器名字（红外电器采用http请求）
     */
    private void renameIrElectricName(ElectricBean electricBean, String name, int position) {
        // Used for the infrared controller and all its remote types. The body carries appFamilyId,
        // appFloorId, appRoomId, appElectricId and deviceName, the same keys as the server half of
        // renameTuyaElectric.
        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId", electricBean.getAppFamilyId());
            object.put("appFloorId", electricBean.getAppFloorId());
            object.put("appRoomId", electricBean.getAppRoomId());
            object.put("appElectricId", electricBean.getAppElectricId());
            object.put("deviceName", name);
            WifiControllerModel model = new WifiControllerModel();
            model.doModifyIrElectric(object.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    showLoading(getString(R.string.modify_ing));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.modify_success));
                    adapter.getData().get(position).setElectricName(name);
                    adapter.notifyItemChanged(position, "electricName");
                    EventBus.getDefault().post(adapter.getData().get(position));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改网关名字
     */
    private void modifyGatewayName(ElectricBean gatewayBean, String name, int position) {
        // Cloud command path with no observer. showLoading runs first, because only the
        // MSG_MODIFY_ELECTRIC_NAME branch of FragmentHandler hides it. The reply comes back
        // through the message built here.
        showLoading(getString(R.string.modify_ing));
        // obtainMessage sets this handler as the message target, so SendCmdToCloudUtil can hand
        // the reply back to handleMessage.
        Message message = handler.obtainMessage();
        message.what = MSG_MODIFY_ELECTRIC_NAME;
        message.arg1 = position;
        Bundle bundle = new Bundle();
        // The handler reads the new name from this bundle and the row index from arg1, since the
        // reply JSON carries only status and msg.
        bundle.putString("electricName", name);
        message.setData(bundle);
        SendCmdToCloudUtil.getInstance().modifyServerName(gatewayBean.getDevid(), message, name);
    }


    /**
     * 修改云端电器名字
     */
    private void modifyElectricNameByCloud(ElectricBean electricBean, String name, int position) {
        // Same message setup as modifyGatewayName, but sent as a single-electric modify for this
        // electricId under its gateway devId. The fixed extra arguments are passed as they are.
        showLoading(getString(R.string.modify_ing));
        Message message = handler.obtainMessage();
        message.what = MSG_MODIFY_ELECTRIC_NAME;
        message.arg1 = position;
        Bundle bundle = new Bundle();
        bundle.putString("electricName", name);
        message.setData(bundle);
        SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(), message, electricBean.getElectricId(), "0", name, "", "", "");
    }

    /**
     * 解绑网关
     */
    private void unbindGateway(ElectricBean electricBean, int position) {
        // First of two steps. The unbind reply arrives as MSG_UNBIND_GATEWAY with the row index in
        // arg1, and the handler then calls deleteHost for that index. The loading dialog stays
        // open across both steps, and deleteHost's endRequest closes it.
        showLoading(getString(R.string.deleting_in_progress));
        Message message = handler.obtainMessage();
        message.what = MSG_UNBIND_GATEWAY;
        message.arg1 = position;
        // The unbind is sent to the gateway devId with the row's family id and the app's user id,
        // both as strings.
        SendCmdToCloudUtil.getInstance().unBindUserIdAndFamilyId(electricBean.getDevid(), message, String.valueOf(electricBean.getAppFamilyId()), String.valueOf(MyApplication.getInstance().getAppUserId()));
    }

    /**
     * 从服务器删除网关
     */
    private void deleteHost(int position) {
        // The bean is read at the index carried in the unbind message, so it is taken from the
        // list as it stands when the reply arrives.
        ElectricBean gatewayBean = adapter.getData().get(position);
        HostModel model = new HostModel();
        model.doDeleteHost(gatewayBean.getDevid(),
                String.valueOf(gatewayBean.getAppFamilyId()),
                String.valueOf(gatewayBean.getAppFloorId()),
                String.valueOf(gatewayBean.getAppRoomId()),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        // No showLoading here, because the dialog from unbindGateway is still
                        // open.
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        // Drops the gateway from MyApplication, removes the row, then posts
                        // DeleteGatewayEvent. This fragment's own deleteGateway subscriber also
                        // receives it and removes every remaining row with the same devId, such as
                        // the gateway's child devices.
                        MyApplication.getInstance().deleteGateway(gatewayBean.getDevid());
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeleteGatewayEvent event = new DeleteGatewayEvent();
                        event.setDevId(gatewayBean.getDevid());
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * 网关解绑后删除网关
     */
    public static void deleteHostFor(DeviceManageElectricListFragment fragment, int position) {
        fragment.deleteHost(position);
    }

    /**
     * 从云端服务器删除电器
     */
    private void deleteElectricByCloud(ElectricBean electricBean, int position) {
        // devId and electricId go into the bundle so that FragmentHandler finds the row by id when
        // the reply arrives, and arg1 is set as well.
        showLoading(getString(R.string.deleting_in_progress));
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_DELETE_ELECTRIC;
        Bundle bundle = new Bundle();
        bundle.putString("devId", electricBean.getDevid());
        bundle.putString("electricId", electricBean.getElectricId());
        message.setData(bundle);
        // 电器在线时正常删除，否则强制删除
        if (electricBean.getIsFailed() == Integer.parseInt("0")) {
            // Example: a row with isFailed 0 uses delElectric. A row with 1, for instance after a
            // host offline push, uses delEleForce. Both answer through the same
            // MSG_DELETE_ELECTRIC branch.
            SendCmdToCloudUtil.getInstance().delElectric(electricBean.getDevid(), message, String.valueOf(electricBean.getElectricId()));
        } else {
            SendCmdToCloudUtil.getInstance().delEleForce(electricBean.getDevid(), message, String.valueOf(electricBean.getElectricId()));
        }
    }

    /**
     * 删除双色灯组
     */
    public final void deleteDtlGroup(ElectricBean electricBean, int position) {
        // Same message and bundle as deleteElectricByCloud, but always the group delete command,
        // with no online check.
        showLoading(getString(R.string.deleting_in_progress));
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_DELETE_ELECTRIC;
        Bundle bundle = new Bundle();
        bundle.putString("devId", electricBean.getDevid());
        bundle.putString("electricId", electricBean.getElectricId());
        message.setData(bundle);
        SendCmdToCloudUtil.getInstance().delDTLGroup(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * 请求网络数据
     * 删除常规电器
     */
    private void deleteCommonElectric(ElectricBean electricBean, int position) {
        // HTTP delete for the Wifi group. On success it removes the row at the captured index and
        // posts DeleteElectricCommonEvent. The subscriber here then searches by electricId and
        // removes another row only if one still carries that id.
        ElectricModel model = new ElectricModel();
        model.doDeleteElectricName(electricBean.getAppFamilyId(), electricBean.getAppFloorId(),
                electricBean.getAppRoomId(), electricBean.getAppElectricId(),
                ElectricUtil.categoryByElectricType(electricBean.getElectricType()),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeleteElectricCommonEvent event = new DeleteElectricCommonEvent();
                        event.setElectricBean(electricBean);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deletePadElectric(ElectricBean padControlBean, int position) {
        // Same ElectricModel delete as deleteCommonElectric, with the Pad category. On success it
        // posts DeletePadControlEvent for other screens and for deletePadControl below.
        ElectricModel model = new ElectricModel();
        model.doDeleteElectricName(padControlBean.getAppFamilyId(), padControlBean.getAppFloorId(),
                padControlBean.getAppRoomId(), padControlBean.getAppElectricId(),
                ElectricUtil.categoryByElectricType(padControlBean.getElectricType()),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeletePadControlEvent event = new DeletePadControlEvent();
                        event.setElectricBean(padControlBean);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteAirMini(ElectricBean airMini, int position) {
        // The host delete passes its own electricId and does not change the list here. The event
        // below makes deleteAirConditionController remove the host row and every remote whose
        // parentElectricId equals that id.
        AirMiniModel model = new AirMiniModel();
        model.doDeleteAir(airMini.getAppFamilyId(),
                airMini.getAppFloorId(),
                airMini.getAppRoomId(),
                airMini.getAppElectricId(),
                airMini.getElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        // 删除该主机及其下的遥控器
                        DeleteAirConditionControllerEvent event = new DeleteAirConditionControllerEvent();
                        // The master id is the host's own electricId, which its remotes carry as
                        // their parentElectricId.
                        event.setMasterDeviceId(airMini.getElectricId());
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteAirMiniRemote(ElectricBean airMiniRemote, int position) {
        AirMiniModel model = new AirMiniModel();
        // The remote delete passes its parentElectricId in the slot where the host delete passes
        // its own id.
        model.doDeleteAir(airMiniRemote.getAppFamilyId(),
                airMiniRemote.getAppFloorId(),
                airMiniRemote.getAppRoomId(),
                airMiniRemote.getAppElectricId(),
                airMiniRemote.getParentElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        // The row is removed by index first, so the remote event's subscriber here
                        // finds no match to remove.
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        // 通知该主机下的该遥控器
                        DeleteAirConditionControllerRemoteEvent event = new DeleteAirConditionControllerRemoteEvent();
                        event.setMasterDeviceId(airMiniRemote.getParentElectricId());
                        event.setRemoteId(airMiniRemote.getElectricId());
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteAirElectric(ElectricBean airElectric, int position) {
        AirModel model = new AirModel();
        // The AirModel host delete (JTB300505) behaves like deleteAirMini. The list is updated
        // only by the posted event.
        model.doDeleteAirElectric(airElectric.getAppFamilyId(),
                airElectric.getAppFloorId(),
                airElectric.getAppRoomId(),
                airElectric.getAppElectricId(),
                airElectric.getElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        // 删除该主机及其下的遥控器
                        DeleteAirConditionControllerEvent event = new DeleteAirConditionControllerEvent();
                        // The same master id rule as deleteAirMini: one event removes the host and
                        // all its remotes from this list.
                        event.setMasterDeviceId(airElectric.getElectricId());
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteAirRemote(ElectricBean airRemote, int position) {
        AirModel model = new AirModel();
        // The AirModel remote delete (JTB300506) sends the parent id and removes its own row by
        // index on success.
        model.doDeleteAirElectric(airRemote.getAppFamilyId(),
                airRemote.getAppFloorId(),
                airRemote.getAppRoomId(),
                airRemote.getAppElectricId(),
                airRemote.getParentElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        // 通知该主机下的该遥控器
                        DeleteAirConditionControllerRemoteEvent event = new DeleteAirConditionControllerRemoteEvent();
                        event.setMasterDeviceId(airRemote.getParentElectricId());
                        event.setRemoteId(airRemote.getElectricId());
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteDoorLock3(ElectricBean doorLockBean, int position) {
        DoorLockModel model = new DoorLockModel();
        // The NB lock delete needs only the app electric id. The success event also reaches
        // deleteDoorLockEvent below, which by then finds nothing to remove.
        model.deleteDoorLock(doorLockBean.getAppElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);

                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeleteDoorLockEvent event = new DeleteDoorLockEvent();
                        event.setElectricBean(doorLockBean);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteVoicePanelElectric(ElectricBean voicePanelBean, int position) {
        VoicePanelModel model = new VoicePanelModel();
        // The MusicBoxMini delete sends the four ids as strings and posts DeleteVoicePanelEvent on
        // success.
        model.doDeleteVoicePanel(String.valueOf(voicePanelBean.getAppFamilyId()),
                String.valueOf(voicePanelBean.getAppFloorId()),
                String.valueOf(voicePanelBean.getAppRoomId()),
                String.valueOf(voicePanelBean.getAppElectricId()),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeleteVoicePanelEvent event = new DeleteVoicePanelEvent();
                        event.setElectricBean(voicePanelBean);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteVoiceScr(ElectricBean voiceScrBean, int position) {
        VoicePanelModel model = new VoicePanelModel();
        // The MusicBoxScr delete needs the family and app electric ids. Its
        // DeleteVoiceControlEvent makes deleteVoiceControlEvent here remove any row whose
        // parentElectricId is this electricId too.
        model.doDeleteVoiceScr(voiceScrBean.getAppFamilyId(),
                voiceScrBean.getAppElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeleteVoiceControlEvent event = new DeleteVoiceControlEvent();
                        event.setElectricBean(voiceScrBean);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteEyeCamera(ElectricBean eyeCameraBean, int position) {
        // Every outcome is written to the camera log: failures with code 1 and the error text
        // appended after a comma, and success with code 0.
        CameraModel model = new CameraModel();
        model.doDeleteEye(String.valueOf(eyeCameraBean.getAppFamilyId()),
                String.valueOf(eyeCameraBean.getAppFloorId()),
                String.valueOf(eyeCameraBean.getAppRoomId()),
                String.valueOf(eyeCameraBean.getAppElectricId()),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                        CameraLogUtil.getInstance().sendCameraLog(eyeCameraBean.getElectricId(),
                                getString(R.string.operator_2),
                                getString(R.string.user_failed_to_delete_camera) + "," + errorMsg,
                                1,
                                getString(R.string.operator_fail));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                        CameraLogUtil.getInstance().sendCameraLog(eyeCameraBean.getElectricId(),
                                getString(R.string.operator_2),
                                getString(R.string.user_failed_to_delete_camera) + "," + errorMsg,
                                1,
                                getString(R.string.operator_fail));
                    }

                    @Override
                    public void onSuccess(String data) {
                        CameraLogUtil.getInstance().sendCameraLog(eyeCameraBean.getElectricId(),
                                getString(R.string.operator_2),
                                getString(R.string.user_successfully_deleted_camera),
                                0,
                                getString(R.string.operator_success));
                        // After the server delete succeeds, the P2P library is told to drop the
                        // device, with the current time in milliseconds as a string and no
                        // callback, so its result is not awaited.
                        HttpSend.getInstance().deleteDevice(eyeCameraBean.getElectricId(), String.valueOf(System.currentTimeMillis()), null);
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeleteCameraEvent event = new DeleteCameraEvent();
                        event.setElectricBean(eyeCameraBean);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * A three-stage delete. It fetches the lock detail with the app's TTLock token, resets the
     * lock through the TTLock SDK using lockData and lockMac, and then deletes the record on the
     * server. The stage that ends the chain closes the loading dialog, so this first endRequest is
     * empty.
     */
    private void deleteTTLock(ElectricBean electricBean, int position) {
        // 删除TTLock电器时，先请求门锁详情，获取重置门锁所需的 lockData 与 lockMac
        TTLockModel model = new TTLockModel();
        model.doGetLockDetail(electricBean.getAppFamilyId(), electricBean.getElectricId(),
                MyApplication.getInstance().getTtLockToken(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                        // Hidden here directly, because this request's endRequest does nothing.
                        hideLoading();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Any other failure code shows the error and stops, with no reset and no
                        // server delete.
                        if (errorCode == 2) {
                            // 错误码为2时不重置门锁，直接从服务器删除
                            TTLockModel model = new TTLockModel();
                            model.deleteLock(electricBean.getAppFamilyId(),
                                    electricBean.getAppElectricId(), electricBean.getElectricId(),
                                    new BaseObserver<String>() {
                                        @Override
                                        public void startRequest(Disposable disposable) {
                                            // The inner delete adds its subscription without
                                            // reopening the dialog, which is still showing from
                                            // the detail request, and its endRequest closes it.
                                            disposables.add(disposable);
                                        }

                                        @Override
                                        public void endRequest() {
                                            hideLoading();
                                        }

                                        @Override
                                        public void onError(int errorCode, String errorMsg) {
                                            showFailedToast(errorMsg);
                                        }

                                        @Override
                                        public void onFailed(int errorCode, String errorMsg) {
                                            showFailedToast(errorMsg);
                                        }

                                        @Override
                                        public void onSuccess(String data) {
                                            showSuccessToast(getString(R.string.delete_successfully));
                                            // Same success steps as after a reset: remove the row,
                                            // post DeleteTTLockEvent and clear the cached lock
                                            // detail for this electricId.
                                            adapter.getData().remove(position);
                                            adapter.notifyDataSetChanged();
                                            DeleteTTLockEvent event = new DeleteTTLockEvent();
                                            event.setElectricBean(electricBean);
                                            EventBus.getDefault().post(event);
                                            // 删除成功后，需要删除Ttlock设备的缓存
                                            AppCacheUtils.getInstance().deleteTTLockDetailsData(electricBean.getElectricId());
                                        }
                                    });
                        } else {
                            showFailedToast(errorMsg);
                            hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The detail reply is AES-decrypted with the CLOUD key, and lockData
                            // and lockMac are read from its masterKey object.
                            JSONObject object = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                            JSONObject masterKeyJS = object.optJSONObject("masterKey");
                            String lockData = masterKeyJS.optString("lockData");
                            String lockMac = masterKeyJS.optString("lockMac");
                            // 重置门锁
                            TTLockClient.getDefault().resetLock(lockData, lockMac, new ResetLockCallback() {
                                @Override
                                public void onFail(LockError error) {
                                    // A failed reset shows the SDK error code as text through
                                    // TTLockErrorUtils, and the server record is left in place.
                                    showFailedToast(TTLockErrorUtils.errorCodeToDesc(context, error.getIntErrorCode()));
                                    hideLoading();
                                }

                                @Override
                                public void onResetLockSuccess() {
                                    // 删除智能电器
                                    TTLockModel model = new TTLockModel();
                                    // The server delete starts only after the SDK reports a
                                    // successful reset.
                                    model.deleteLock(electricBean.getAppFamilyId(),
                                            electricBean.getAppElectricId(), electricBean.getElectricId(),
                                            new BaseObserver<String>() {
                                                @Override
                                                public void startRequest(Disposable disposable) {
                                                    disposables.add(disposable);
                                                }

                                                @Override
                                                public void endRequest() {
                                                    hideLoading();
                                                }

                                                @Override
                                                public void onError(int errorCode, String errorMsg) {
                                                    showFailedToast(errorMsg);
                                                }

                                                @Override
                                                public void onFailed(int errorCode, String errorMsg) {
                                                    showFailedToast(errorMsg);
                                                }

                                                @Override
                                                public void onSuccess(String data) {
                                                    showSuccessToast(getString(R.string.delete_successfully));
                                                    adapter.getData().remove(position);
                                                    adapter.notifyDataSetChanged();
                                                    DeleteTTLockEvent event = new DeleteTTLockEvent();
                                                    event.setElectricBean(electricBean);
                                                    EventBus.getDefault().post(event);
                                                    // 删除成功后，需要删除Ttlock设备的缓存
                                                    AppCacheUtils.getInstance().deleteTTLockDetailsData(electricBean.getElectricId());
                                                }
                                            });
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * BriroLin device delete: unbind on the BriroLin platform, then delete from the server. The loading
     * dialog opens before both.
     */
    private void deleteTivElectric2(ElectricBean electricBean, int position) {
        showLoading(getString(R.string.deleting_in_progress));
        // 先从 BriroLin 平台解绑设备
        DeviceUnbind.require(electricBean.getElectricId(), ret -> {
        });
        // 再从服务器删除
        BriroLinModel model = new BriroLinModel();
        // The server delete is sent right after the unbind request, without waiting for its empty
        // callback, so it goes ahead whatever the unbind result is.
        model.deleteTivElectric(electricBean.getAppFamilyId(),
                electricBean.getAppFloorId(),
                electricBean.getAppRoomId(),
                electricBean.getAppElectricId(),
                electricBean.getElectricType(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        // The dialog was opened before the unbind, so this startRequest only
                        // tracks the subscription.
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);

                        // Failures go to the BriroLin camera log with result code 1.
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_2),
                                errorMsg,
                                1,
                                getString(R.string.operator_fail));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);

                        // Same log entry as onError: the delete label, the error text and code 1.
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_2),
                                errorMsg,
                                1,
                                getString(R.string.operator_fail));
                    }

                    @Override
                    public void onSuccess(String data) {
                        // DeleteBriroLinCameraEvent also reaches the DeleteBriroLinCameraEvent
                        // overload of deleteDoorLockEvent here, which finds no row left with this
                        // electricId.
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeleteBriroLinCameraEvent event = new DeleteBriroLinCameraEvent();
                        event.setElectricBean(electricBean);
                        EventBus.getDefault().post(event);

                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_2),
                                getString(R.string.delete),
                                0,
                                getString(R.string.operator_success));
                    }
                });
    }

    /**
     * Mirrors renameTuyaElectric: the Tuya SDK removal chain and the server delete run
     * independently, and only the server reply changes the list.
     */
    private void deleteTuyaElectric(ElectricBean electricBean, int position) {
        // 先在涂鸦平台移除设备
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", electricBean.getAccount(), electricBean.getPassword(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.newHomeInstance(electricBean.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        ITuyaDevice tuyaDevice = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
                        if (tuyaDevice != null) {
                            // removeDevice is given a null callback, and logout follows at once
                            // without waiting for it.
                            tuyaDevice.removeDevice(null);
                        }
                        TuyaHomeSdk.getUserInstance().logout(null);
                    }

                    @Override
                    public void onError(String s, String s1) {
                    }
                });
            }

            @Override
            public void onError(String s, String s1) {
            }
        });

        // The server delete body carries the four ids without deviceName, and it goes through the
        // same WifiControllerModel endpoint as the infrared deletes.
        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId", electricBean.getAppFamilyId());
            object.put("appFloorId", electricBean.getAppFloorId());
            object.put("appRoomId", electricBean.getAppRoomId());
            object.put("appElectricId", electricBean.getAppElectricId());
            WifiControllerModel model = new WifiControllerModel();
            model.doDeleteIrElectric(object.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    showLoading(getString(R.string.deleting_in_progress));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.delete_successfully));
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    DeleteTuyaDeviceEvent event = new DeleteTuyaDeviceEvent();
                    event.setElectricBean(electricBean);
                    EventBus.getDefault().post(event);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void deleteLockGateway(ElectricBean lockGatewayBean, int position) {
        // The lock-gateway delete sends both appElectricId and electricId, removes the row by
        // index, and posts DeleteTTLockGatewayEvent.
        TTLockModel model = new TTLockModel();
        model.doDeleteGateway(lockGatewayBean.getAppFamilyId(),
                lockGatewayBean.getAppElectricId(),
                lockGatewayBean.getElectricId(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.deleting_in_progress));
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        DeleteTTLockGatewayEvent event = new DeleteTTLockGatewayEvent();
                        event.setElectricBean(lockGatewayBean);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void deleteIrController(ElectricBean irControlBean, int position) {
        // Like the air-conditioner hosts, the row is not removed here. DeleteWifiControllerEvent
        // makes deleteWifiController remove the controller and every remote whose parentElectricId
        // matches its electricId.
        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId", irControlBean.getAppFamilyId());
            object.put("appFloorId", irControlBean.getAppFloorId());
            object.put("appRoomId", irControlBean.getAppRoomId());
            object.put("appElectricId", irControlBean.getAppElectricId());
            WifiControllerModel model = new WifiControllerModel();
            model.doDeleteIrElectric(object.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    showLoading(getString(R.string.deleting_in_progress));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.delete_successfully));
                    // 删除该红外主机及其下的遥控器
                    DeleteWifiControllerEvent event = new DeleteWifiControllerEvent();
                    // The controller's electricId is the id that its remotes hold as
                    // parentElectricId.
                    event.setInfraredId(irControlBean.getElectricId());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void deleteIrRemote(ElectricBean irRemoteBean, int position) {
        // Deletes a single infrared remote through the same endpoint as its controller, then
        // removes its row by index.
        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId", irRemoteBean.getAppFamilyId());
            object.put("appFloorId", irRemoteBean.getAppFloorId());
            object.put("appRoomId", irRemoteBean.getAppRoomId());
            object.put("appElectricId", irRemoteBean.getAppElectricId());
            WifiControllerModel model = new WifiControllerModel();
            model.doDeleteIrElectric(object.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    showLoading(getString(R.string.deleting_in_progress));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.delete_successfully));
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    // 通知该主机下的该遥控器
                    DeleteWifiControllerRemoteEvent event = new DeleteWifiControllerRemoteEvent();
                    // The event carries the parent controller id and the remote's own id, and both
                    // must match in the subscriber.
                    event.setInfraredId(irRemoteBean.getParentElectricId());
                    event.setRemoteId(irRemoteBean.getElectricId());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDeviceManagerListSuccess(boolean hasMore, List<ElectricBean> electricBeanList, boolean isRefresh) {
        // Called with one page of rows. In refresh mode setNewInstance(null) empties the list
        // first, so page 1 replaces the list; otherwise the rows are appended. Example: page 1
        // with 10 rows and then page 2 with 5 gives 15 rows, and the state checks run over all 15.
        this.isHasMore = hasMore;
        if (isRefresh) {
            adapter.setNewInstance(null);
        }

        // The empty view is set before rows are added, so an empty page still shows the empty
        // layout.
        adapter.setEmptyView(R.layout.view_adapter_empty_data_room_electric);
        adapter.addData(electricBeanList);

        // 查询所有电器的在线状态
        refreshAllElectricStates();

        // 请求摄像头的在线状态
        requestFriendStatus();
    }

    @Override
    public void getDeviceManagerListFinish(boolean hasMore) {
        // Stops both indicators. hasMore decides whether load-more stays available or switches to
        // no-more-data, and that state blocks further pulls until setNoMoreData(false).
        binding.refresh.finishRefresh();
        if (hasMore) {
            binding.refresh.finishLoadMore();
        } else {
            binding.refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getDeviceManagerListError(String message) {
        // Skips when the fragment is detached, because inflating the error view needs the
        // activity.
        if (getActivity() == null) {
            return;
        }
        // Inflated against the recycler view for its layout params but not attached, because the
        // adapter attaches it as the empty view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error,
                binding.recyclerViewDeviceManageElectricList, false);
        TextView textTip = view.findViewById(R.id.tv_error_tip);
        textTip.setText(message);
        TextView textRetry = view.findViewById(R.id.tv_retry);
        textRetry.setOnClickListener(v -> {
            // Retry clears a no-more-data state left by an earlier finish and then reloads from
            // page 1 like pull-to-refresh.
            binding.refresh.setNoMoreData(false);
            isHasMore = false;
            pageIndex = 1;
            if (!requestDeviceList(deviceType, pageIndex, true)) {
                binding.refresh.finishRefresh();
                showToastShort(getString(R.string.lack_family_info));
            }
        });

        // The list is emptied so that the adapter shows this error view instead of stale rows.
        adapter.setNewInstance(null);
        adapter.setEmptyView(view);
    }

    @Override
    public void getDeviceManagerListEmpty() {
        // Empties the list and shows the empty layout, which is the same layout used after a
        // successful page.
        adapter.setNewInstance(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data_room_electric);
    }

    /**
     * 获取设备列表
     */
    public final boolean requestDeviceList(int deviceType, int page, boolean showStatusView) {
        // Returns false without sending anything when no family is selected. Every caller then
        // stops the indicator and shows a toast, since no presenter callback will follow. Callers
        // pass true for page-1 loads and false for load-more.
        if (MyApplication.getInstance().getAccountFamilyBean() != null) {
            presenter.getDeviceManagerList(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), deviceType, page, showStatusView);
            return true;
        }
        return false;
    }

    /**
     * 请求摄像头（ZB-IPDH08）的在线状态
     */
    private void requestFriendStatus() {
        // Collects the electricIds of every ZB-IPDH08 row into an array and asks the P2P library
        // for their status. The answer comes later as a RetFriendStatus event, handled by
        // ackFriendStatus. Nothing is sent when the list holds no camera row.
        List<String> friendIdList = new ArrayList<>();
        List<ElectricBean> beanList = adapter.getData();
        if (beanList.size() != 0) {
            for (ElectricBean bean : beanList) {
                if (bean.getElectricType().equals("ZB-IPDH08")) {
                    friendIdList.add(bean.getElectricId());
                }
            }
            if (friendIdList.size() != 0) {
                String[] friendIdArray = new String[friendIdList.size()];
                for (int i = 0; i < friendIdList.size(); i++) {
                    String id = friendIdList.get(i);
                    friendIdArray[i] = id;
                }
                // The copied array is passed with a fixed second argument.
                P2PHandler.getInstance().getFriendStatus(friendIdArray, 2);
            }
        }
    }

    /**
     * 摄像头在线状态回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackFriendStatus(RetFriendStatus retFriendStatusEvent) {
        // ids and status are matched arrays, so status[j] belongs to ids[j]. Example: ids [A, B]
        // with status [0, 1] marks camera A offline (isFailed 1) and camera B online (0).
        String[] ids = retFriendStatusEvent.getContactIds();
        int[] status = retFriendStatusEvent.getStatus();
        List<ElectricBean> beanList = adapter.getData();
        if (beanList.size() != 0) {
            for (int i = 0; i < beanList.size(); i++) {
                ElectricBean bean = beanList.get(i);
                if (bean.getElectricType().equals("ZB-IPDH08")) {
                    // The inner loop does not stop at the first hit, so a row listed twice takes
                    // the value of its last entry.
                    for (int j = 0; j < ids.length; j++) {
                        if (bean.getElectricId().equals(ids[j])) {
                            // status 为 0 表示离线
                            int isFailed = status[j] == 0 ? 1 : 0;
                            beanList.get(i).setIsFailed(isFailed);
                            adapter.notifyItemChanged(i, "electricState");
                        }
                    }
                }
            }
        }
    }

    /**
     * 主机推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(@NonNull HostPushBean hostPushBean) {
        // Status codes are compared as strings. Any status other than the three handled here is
        // ignored.
        String status = hostPushBean.getStatus();
        switch (status) {
            case "5": {
                // "电器在线"的推送信息
                updateElectricState(hostPushBean.getData(), Integer.parseInt("0"));
                break;
            }
            case "30":
                // "电器离线"的推送信息
                updateElectricState(hostPushBean.getData(), Integer.parseInt("1"));
                break;
            case "26":
                // 电器新增、删除、修改的推送信息
                try {
                    // The operate field picks the change, and an operate value other than add, del
                    // or mod is ignored.
                    String operate = new JSONObject(hostPushBean.getData()).optString("operate");
                    switch (operate) {
                        case "add":
                            addElectricFromPush(hostPushBean.getData());
                            break;
                        case "del":
                            removeElectricFromPush(hostPushBean.getData());
                            break;
                        case "mod":
                            // 电器修改名字的推送信息
                            updateElectricFromPush(hostPushBean.getData());
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 删除电器的推送信息
     */
    private void removeElectricFromPush(String data) {
        // Only the first element of the data array is read, so a push listing several electrics
        // removes at most one row. The row is matched by devId plus ElectricID.
        try {
            JSONObject sourceObject = new JSONObject(data);
            JSONArray array = sourceObject.optJSONArray("data");
            if (array != null) {
                JSONObject object = array.optJSONObject(0);
                if (object != null) {
                    String ElectricID = object.optString("ElectricID");
                    String devId = object.optString("devId");
                    List<ElectricBean> list = adapter.getData();
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ElectricBean electricBean = list.get(i);
                            if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(ElectricID)) {
                                list.remove(i);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改电器名字的推送信息
     */
    private void updateElectricFromPush(String data) {
        // Renames the matched row. For the multi-way types listed below, it also copies each
        // sub-electric's name and HideFlag onto the status entry with the same ZigBeePort.
        try {
            JSONObject sourceObject = new JSONObject(data);
            JSONArray array = sourceObject.optJSONArray("data");
            if (array != null) {
                JSONObject object = array.optJSONObject(0);
                if (object != null) {
                    String devId = object.optString("devId");
                    String ElectricID = object.optString("ElectricID");
                    String ElectricName = object.optString("ElectricName");
                    String ElectricType = object.optString("ElectricType");

                    List<ElectricBean> list = adapter.getData();
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ElectricBean electricBean = list.get(i);
                            if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(ElectricID)) {
                                // The main name is set before the type check, so every matched
                                // type gets it.
                                list.get(i).setElectricName(ElectricName);
                                if (ElectricType.equals("multilamp")
                                        || ElectricType.equals("multilamp2")
                                        || ElectricType.equals("multilamp3")
                                        || ElectricType.equals("multilamp4")
                                        || ElectricType.equals("SmartBreaker")
                                        || ElectricType.equals("TeaService")
                                        || ElectricType.equals("TeaCabinet")) {
                                    // 多路电器 修改子电器名称
                                    JSONArray subArray = object.optJSONArray("MultiElectrics");
                                    if (subArray != null) {
                                        if (electricBean.getElectricStatusBeanList() != null && electricBean.getElectricStatusBeanList().size() != 0) {
                                            for (int j = 0; j < subArray.length(); j++) {
                                                JSONObject subObject = subArray.optJSONObject(j);
                                                for (ElectricStatusBean bean : electricBean.getElectricStatusBeanList()) {
                                                    // Example: a MultiElectrics entry with ZigBeePort
                                                    // "2" updates the status bean whose port is 2. A
                                                    // missing or non-numeric ZigBeePort or HideFlag
                                                    // throws NumberFormatException, which the
                                                    // JSONException catch below does not handle.
                                                    if (bean.getZigBeePort() == Integer.parseInt(subObject.optString("ZigBeePort"))) {
                                                        bean.setSubElectricName(subObject.optString("ElectricName"));
                                                        bean.setHideFlag(Integer.parseInt(subObject.optString("HideFlag")));
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A full item redraw without a payload, because sub-names and hide
                                // flags may have changed as well as the main name.
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增电器的推送信息
     */
    public final void addElectricFromPush(String data) {
        // Maps the pushed type to the same category codes as initData (2 panel, 3 curtain, 4
        // security) and reloads from page 1 only when the code equals deviceType. Example: a
        // "curtain" push on the curtain list (3) reloads, on the gateway list (1) nothing happens,
        // and an unlisted type keeps -1 and never matches.
        try {
            JSONObject sourceObject = new JSONObject(data);
            JSONArray array = sourceObject.optJSONArray("data");
            if (array != null) {
                JSONObject object = array.optJSONObject(0);
                if (object != null) {
                    String ElectricType = object.optString("ElectricType");
                    int type = -1;
                    switch (ElectricType) {
                        case "multilamp":
                        case "multilamp2":
                        case "multilamp3":
                        case "multilamp4":
                        case "sightpanel":
                        case "sightpanel2":
                        case "sightpanel3":
                        case "switchSocket":
                            type = 2;
                            break;
                        case "curtain":
                        case "rollershutter":
                        case "curtain2g":
                        case "lSCurtain":
                            type = 3;
                            break;
                        case "doormagnetic":         // 门磁
                        case "infraredSensors":      // 红外
                        case "ZB-IPDH08":
                        case "JTB100806":
                        case "doorsensor":
                        case "Tiv":
                        case "TivTiny":
                        case "TivStereo":
                        case "TivDoorBell":
                        case "HumitureSensor":       // 温湿度传感器
                        case "HumanSensor":          // 人体传感器
                        case "SmokeDetector":        // 烟感
                        case "FlameSensor":          // 火焰传感器
                        case "SLSSZ010F":
                        case "Waterdetector":        // 水浸传感器
                            type = 4;
                            break;
                    }
                    if (type == deviceType) {
                        // 新增电器属于当前列表类型时刷新列表
                        binding.refresh.setNoMoreData(false);
                        // The reload resets the paging state the same way as retry, after clearing
                        // the no-more-data flag.
                        isHasMore = false;
                        pageIndex = 1;
                        if (!requestDeviceList(deviceType, pageIndex, true)) {
                            binding.refresh.finishRefresh();
                            showToastShort(getString(R.string.lack_family_info));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保持服务器连接、断开连接相关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(@NonNull HostStatusBean hostStatusBean) {
        // When a gateway logs in, its own row goes online, and every gateway-child row, of any
        // gateway, is read again from the shared state map the way refreshGatewayState does, but
        // without the connection check. When a gateway logs out, every row with that devId is
        // marked offline, whatever its type.
        List<ElectricBean> list = adapter.getData();
        if (hostStatusBean.isLogin()) {
            if (list.size() != 0) {
                // The label lets a match found in the inner map loop move on to the next row,
                // skipping the offline mark below.
                electricLoop:
                for (int i = 0; i < list.size(); i++) {
                    ElectricBean electricBean = list.get(i);
                    // The exclusion list that follows names the same types that
                    // refreshAllElectricStates keeps away from refreshGatewayState. A type missing
                    // from it would be marked offline on every gateway login when it has no state
                    // entry.
                    if (electricBean.getElectricType().equals("zigBeeGateway")
                            && electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                        list.get(i).setIsFailed(Integer.parseInt("0"));
                        adapter.notifyItemChanged(i, "electricState");
                    } else if (!electricBean.getElectricType().equals("zigBeeGateway")
                            && !electricBean.getElectricType().equals("MusicBoxMini")
                            && !electricBean.getElectricType().equals("ZB-IPDH08")
                            && !electricBean.getElectricType().equals("wifiController")
                            && !electricBean.getElectricType().equals("wifiTV")
                            && !electricBean.getElectricType().equals("wifiFan")
                            && !electricBean.getElectricType().equals("wifiAir")
                            && !electricBean.getElectricType().equals("wifiDIYTV")
                            && !electricBean.getElectricType().equals("wifiDIYFan")
                            && !electricBean.getElectricType().equals("wifiDIYAir")
                            && !electricBean.getElectricType().equals("wifiDIY")
                            && !electricBean.getElectricType().equals("Pad")
                            && !electricBean.getElectricType().equals("JTB300505")
                            && !electricBean.getElectricType().equals("JTB300506")
                            && !electricBean.getElectricType().equals("AirCompanion")
                            && !electricBean.getElectricType().equals("wifiAirComp")
                            && !electricBean.getElectricType().equals("wifiAirCompDIY")
                            && !electricBean.getElectricType().equals("JTB300507")
                            && !electricBean.getElectricType().equals("JTB300508")
                            && !electricBean.getElectricType().equals("NBLock")
                            && !electricBean.getElectricType().equals("TivTiny")
                            && !electricBean.getElectricType().equals("Tiv")
                            && !electricBean.getElectricType().equals("TivStereo")
                            && !electricBean.getElectricType().equals("TivDoorBell")
                            && !electricBean.getElectricType().equals("TTLock")
                            && !electricBean.getElectricType().equals("WifiSmartSwitch")
                            && !electricBean.getElectricType().equals("WifiThermostat")
                            && !electricBean.getElectricType().equals("WifiAirMosquitoNet")
                            && !electricBean.getElectricType().equals("MusicBoxScr")
                            && !electricBean.getElectricType().equals("WifiMultilamp")
                            && !electricBean.getElectricType().equals("SmartPetHouse")
                            && !electricBean.getElectricType().equals("WifiTeaService")
                            && !electricBean.getElectricType().equals("WifiSofa")
                            && !electricBean.getElectricType().equals("WifiBed")
                            && !electricBean.getElectricType().equals("SmartPetHouseDog")
                            && !electricBean.getElectricType().equals("WifiCareBed")
                            && !electricBean.getElectricType().equals("WifiRollerShutter")
                            && !electricBean.getElectricType().equals("WifiCurtain2g")
                            && !electricBean.getElectricType().equals("LockGateway")) {
                        // 获取网关下的电器在线状态
                        for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                            String devId = entry.getKey();
                            List<GatewayElectricStateBean> gatewayElectricStateBeans = entry.getValue();
                            if (devId.equals(electricBean.getDevid())) {
                                for (GatewayElectricStateBean bean : gatewayElectricStateBeans) {
                                    if (bean.getElectricId().equals(electricBean.getElectricId())) {
                                        list.get(i).setIsFailed(Integer.parseInt(bean.getIsFailed()));
                                        adapter.notifyItemChanged(i, "electricState");
                                        continue electricLoop;
                                    }
                                }
                                // The entry for this devId was searched without a match, so the
                                // loop ends and the row falls to the offline mark.
                                break;
                            }
                        }
                        // Reached only when no map entry gave a state, for example when the map
                        // has no entry for the row's devId.
                        list.get(i).setIsFailed(Integer.parseInt("1"));
                        adapter.notifyItemChanged(i, "electricState");
                    }
                }
            }
        } else {
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    ElectricBean electricBean = list.get(i);
                    if (electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                        // Applies to the gateway row itself and to every child row under that
                        // devId.
                        adapter.getData().get(i).setIsFailed(Integer.parseInt("1"));
                        adapter.notifyItemChanged(i, "electricState");
                    }
                }
            }
        }
    }

    /**
     * 多控添加后同步子电器状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleControlAdd(@NonNull DoubleControlAddEvent event) {
        // Sets the dual-controller flag to 1 on each status entry of the matching row whose
        // ZigBeePort equals the event's port. No redraw is requested, so the change shows the next
        // time the row is bound.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getDevid().equals(event.getDevId()) && bean.getElectricId().equals(event.getElectricId())) {
                    List<ElectricStatusBean> beans = bean.getElectricStatusBeanList();
                    if (beans != null && beans.size() != 0) {
                        for (ElectricStatusBean bean1 : beans) {
                            if (bean1.getZigBeePort() == event.getZigBeePort()) {
                                bean1.setZigBeeDualController(1);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 多控删除后同步子电器状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleControlDelete(@NonNull DoubleControlDeleteEvent event) {
        // Same lookup as doubleControlAdd, but it clears the flag to 0. It also skips the redraw.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getDevid().equals(event.getDevId()) && bean.getElectricId().equals(event.getElectricId())) {
                    List<ElectricStatusBean> beans = bean.getElectricStatusBeanList();
                    if (beans != null && beans.size() != 0) {
                        for (ElectricStatusBean bean1 : beans) {
                            if (bean1.getZigBeePort() == event.getZigBeePort()) {
                                bean1.setZigBeeDualController(0);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * BriroLin 摄像头上线通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BriroLinCameraOnlineEvent(BriroLinCameraOnlineEvent onlineEvent) {
        // Only marks a BriroLin device online. Offline state is not set from this event.
        List<ElectricBean> list = adapter.getData();
        // Matched by electricId against the event's camera id only, and it stops at the first
        // match.
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(onlineEvent.getCameraId())) {
                    list.get(i).setIsFailed(Integer.parseInt("0"));
                    adapter.notifyItemChanged(i, "electricState");
                    return;
                }
            }
        }
    }

    /**
     * 修改摄像头密码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyCameraPasswordEvent(ModifyCameraPasswordEvent event) {
        // Stores the new password on the row bean so that a later tap passes it to the detail
        // screen inside the electric_bean extra.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(event.getCameraId())) {
                    bean.setDevicePwd(event.getPassword());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * 删除 BriroLin 摄像头
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDoorLockEvent(DeleteBriroLinCameraEvent event) {
        // EventBus picks the subscriber by parameter type. This method handles
        // DeleteBriroLinCameraEvent, and the other deleteDoorLockEvent handles DeleteDoorLockEvent.
        List<ElectricBean> list = adapter.getData();
        // Removes the first row whose electricId matches, whatever its devId or type.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(event.getElectricBean().getElectricId())) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 删除摄像头联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCamera(DeleteCameraEvent event) {
        // Fired by other screens after a camera is deleted, and also by deleteEyeCamera here,
        // after that method has already removed the row.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(event.getElectricBean().getElectricId())) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 删除网关联动界面传递过来的事件，移除该网关下的所有电器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteGateway(DeleteGatewayEvent event) {
        // Iterator.remove lets rows be dropped while walking the list. Every row whose devId
        // equals the gateway's is removed, and one full refresh follows.
        for (Iterator<ElectricBean> iterator = adapter.getData().iterator(); iterator.hasNext(); ) {
            if (iterator.next().getDevid().equals(event.getDevId())) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除空调主机联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(@NonNull DeleteAirConditionControllerEvent event) {
        // 上面传递进来的映射ID，其余子遥控器的关联ID
        String parentElectricId = event.getMasterDeviceId();
        // 上面传递进来的映射ID
        String electricId = event.getMasterDeviceId();
        // Both ids hold the same master id, so one pass removes the host (electricId match) and
        // all its remotes (parentElectricId match). Example: master X removes host X and every
        // remote whose parent is X.
        for (Iterator<ElectricBean> iterator = adapter.getData().iterator(); iterator.hasNext(); ) {
            ElectricBean bean = iterator.next();
            if (bean.getParentElectricId().equals(parentElectricId) || bean.getElectricId().equals(electricId)) {
                // 被删除的主机
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除空调遥控器联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(@NonNull DeleteAirConditionControllerRemoteEvent event) {
        // 上面传递进来的映射ID，我的关联ID
        String parentElectricId = event.getMasterDeviceId();
        // 上面传递进来的映射ID，我的映射ID
        String electricId = event.getRemoteId();
        // Both ids must match, so a remote with the same electricId under another host stays in
        // the list.
        List<ElectricBean> list = adapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ElectricBean bean = list.get(i);
            if (bean.getParentElectricId().equals(parentElectricId) && bean.getElectricId().equals(electricId)) {
                list.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 修改空调遥控器联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(@NonNull ModifyAirConditionControllerRemoteEvent event) {
        // 上面传递进来的映射ID，我的关联ID
        String parentElectricId = event.getMasterDeviceId();
        // 上面传递进来的映射ID，我的映射ID
        String electricId = event.getRemoteId();
        // Renames the remote found by parent and own id and redraws the whole item.
        List<ElectricBean> list = adapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ElectricBean bean = list.get(i);
            if (bean.getParentElectricId().equals(parentElectricId) && bean.getElectricId().equals(electricId)) {
                list.get(i).setElectricName(event.getRemoteName());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 删除红外主机联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiController(@NonNull DeleteWifiControllerEvent event) {
        // 上面传递进来的映射ID，其余子遥控器的关联ID
        String parentElectricId = event.getInfraredId();
        // 上面传递进来的映射ID
        String electricId = event.getInfraredId();
        // Same single pass as the air-conditioner host delete: the controller and all remotes
        // whose parent is its electricId are removed.
        for (Iterator<ElectricBean> iterator = adapter.getData().iterator(); iterator.hasNext(); ) {
            ElectricBean bean = iterator.next();
            if (bean.getParentElectricId().equals(parentElectricId) || bean.getElectricId().equals(electricId)) {
                // 被删除的主机
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 修改红外遥控器联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(@NonNull ModifyWifiControllerRemoteEvent event) {
        // 上面传递进来的映射ID，我的关联ID
        String parentElectricId = event.getInfraredId();
        // 上面传递进来的映射ID，我的映射ID
        String electricId = event.getRemoteId();
        // Renames the infrared remote matched by both ids. Nothing happens if it is not on the
        // loaded pages.
        List<ElectricBean> list = adapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ElectricBean bean = list.get(i);
            if (bean.getParentElectricId().equals(parentElectricId) && bean.getElectricId().equals(electricId)) {
                list.get(i).setElectricName(event.getRemoteName());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 删除红外遥控器联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(@NonNull DeleteWifiControllerRemoteEvent event) {
        // 上面传递进来的映射ID，我的关联ID
        String parentElectricId = event.getInfraredId();
        // 上面传递进来的映射ID，我的映射ID
        String electricId = event.getRemoteId();
        // Removes only the remote matched by both its parent id and its own id.
        List<ElectricBean> list = adapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ElectricBean bean = list.get(i);
            if (bean.getParentElectricId().equals(parentElectricId) && bean.getElectricId().equals(electricId)) {
                list.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 删除电器联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectricCommonEvent(@NonNull DeleteElectricCommonEvent event) {
        // Match by electricId only, and the first matching row is removed.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(event.getElectricBean().getElectricId())) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 删除中控屏联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletePadControl(@NonNull DeletePadControlEvent event) {
        // Removes the Pad row whose electricId matches the event's bean.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(event.getElectricBean().getElectricId())) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 删除音乐盒联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoicePanel(@NonNull DeleteVoicePanelEvent event) {
        // Removes the MusicBoxMini row whose electricId matches the event's bean.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(event.getElectricBean().getElectricId())) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 删除 MusicBoxScr 联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoiceControlEvent(@NonNull DeleteVoiceControlEvent event) {
        // 上面传递进来的映射ID，其余子遥控器的关联ID
        String parentElectricId = event.getElectricBean().getElectricId();
        // 上面传递进来的映射ID
        String electricId = event.getElectricBean().getElectricId();
        // Removes the MusicBoxScr row and any row whose parentElectricId is its electricId, in one
        // pass.
        for (Iterator<ElectricBean> iterator = adapter.getData().iterator(); iterator.hasNext(); ) {
            ElectricBean bean = iterator.next();
            if (bean.getParentElectricId().equals(parentElectricId) || bean.getElectricId().equals(electricId)) {
                // 被删除的主机
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除智能门锁联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDoorLockEvent(@NonNull DeleteDoorLockEvent deleteDoorLockEvent) {
        // Removes the first row whose electricId matches the NB lock in the event.
        List<ElectricBean> list = adapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ElectricBean bean = list.get(i);
            if (bean.getElectricId().equals(deleteDoorLockEvent.getElectricBean().getElectricId())) {
                list.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 删除ttlock联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTTLockEvent(@NonNull DeleteTTLockEvent deleteTTLockEvent) {
        // Removes the first row whose electricId matches the TTLock in the event.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(deleteTTLockEvent.getElectricBean().getElectricId())) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 删除门锁网关联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTTLockGatewayEvent(@NonNull DeleteTTLockGatewayEvent deleteTTLockGatewayEvent) {
        // Removes the first row whose electricId matches the lock gateway in the event.
        List<ElectricBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ElectricBean bean = list.get(i);
                if (bean.getElectricId().equals(deleteTTLockGatewayEvent.getElectricBean().getElectricId())) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 删除涂鸦设备联动界面传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTuyaDeviceEvent(@NonNull DeleteTuyaDeviceEvent deleteTuyaDeviceEvent) {
        // Removes the first row whose electricId matches the Tuya device in the event.
        List<ElectricBean> list = adapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ElectricBean bean = list.get(i);
            if (bean.getElectricId().equals(deleteTuyaDeviceEvent.getElectricBean().getElectricId())) {
                list.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 修改电器时，主界面刷新UI所用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricDataChange(ElectricBean electricBean) {
        // Replaces the matching row with the posted bean object, so later reads see every field
        // the sender changed, not just the name. The renames in this fragment post their own row
        // object, which is put back at the same place.
        List<ElectricBean> list = adapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ElectricBean bean = list.get(i);
            if (bean.getDevid().equals(electricBean.getDevid()) && bean.getElectricId().equals(electricBean.getElectricId())) {
                list.set(i, electricBean);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 添加遥控成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRemoteControl(AddRemoteControlEvent addRemoteControlEvent) {
        // 红外设备
        if (5 == deviceType) {
            // Only the infrared list (deviceType 5) reloads. It clears no-more-data and paging
            // first, like retry.
            binding.refresh.setNoMoreData(false);
            isHasMore = false;
            pageIndex = 1;
            if (!requestDeviceList(deviceType, pageIndex, true)) {
                binding.refresh.finishRefresh();
                showToastShort(getString(R.string.lack_family_info));
            }
        }
    }


}
