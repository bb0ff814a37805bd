/*
 * Shows one room's device list and runs the per-row actions: on/off, rise/drop and curtain
 * buttons, camera arm/disarm, rename, delete, bookmark, sort and move. The list arrives from the
 * presenter in getRoomListElectricSuccess, which hands the same list object to the adapter and
 * then refreshes each row's online flag by device type. After that, electricList is edited in
 * place by BaseObserver callbacks, by cloud-util replies that RoomElectricHandler receives on the
 * main looper under the MSG_ codes, and by EventBus subscribers, and each edit is followed by an
 * adapter notification. Rename and delete choose a path by electricType in applyRename and
 * dispatchDelete. Many deletes post an event that this fragment also receives, so cascades such as
 * a gateway taking its sub-devices with it run through the subscribers.
 */
package com.calletor.solaiot.module.homepage.electric;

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
import com.calletor.solaiot.databinding.FragmentRoomElectricBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.air_condition_controller.AddAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.camera.AckGetRemoteDefence;
import com.calletor.solaiot.event.camera.AckSetRemoteDefence;
import com.calletor.solaiot.event.camera.AddCameraEvent;
import com.calletor.solaiot.event.camera.DeleteCameraEvent;
import com.calletor.solaiot.event.camera.InitCameraServiceEvent;
import com.calletor.solaiot.event.camera.ModifyCameraPasswordEvent;
import com.calletor.solaiot.event.camera.RetFriendStatus;
import com.calletor.solaiot.event.camera.RetGetRemoteDefence;
import com.calletor.solaiot.event.camera.RetSetRemoteDefence;
import com.calletor.solaiot.event.door_lock.AddDoorLockEvent;
import com.calletor.solaiot.event.door_lock.DeleteDoorLockEvent;
import com.calletor.solaiot.event.electric.AddElectricCommonEvent;
import com.calletor.solaiot.event.electric.CollectionElectricCancelEvent;
import com.calletor.solaiot.event.electric.CollectionElectricEvent;
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent;
import com.calletor.solaiot.event.electric.DoubleControlAddEvent;
import com.calletor.solaiot.event.electric.DoubleControlDeleteEvent;
import com.calletor.solaiot.event.electric.MoveElectricEvent;
import com.calletor.solaiot.event.electric.SortElectricEvent;
import com.calletor.solaiot.event.gateway.AddGatewayEvent;
import com.calletor.solaiot.event.gateway.DeleteGatewayEvent;
import com.calletor.solaiot.event.gateway.GatewayElectricStateEvent;
import com.calletor.solaiot.event.pad_control.AddPadControlEvent;
import com.calletor.solaiot.event.pad_control.DeletePadControlEvent;
import com.calletor.solaiot.event.brirolin_camera.AddBriroLinCameraEvent;
import com.calletor.solaiot.event.brirolin_camera.DeleteBriroLinCameraEvent;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraOnlineEvent;
import com.calletor.solaiot.event.ttlock.AddTTLockEvent;
import com.calletor.solaiot.event.ttlock.DeleteTTLockEvent;
import com.calletor.solaiot.event.ttlock_gateway.AddTTLockGatewayEvent;
import com.calletor.solaiot.event.ttlock_gateway.DeleteTTLockGatewayEvent;
import com.calletor.solaiot.event.tuya_device.DeleteTuyaDeviceEvent;
import com.calletor.solaiot.event.voice_control.AddVoiceControlEvent;
import com.calletor.solaiot.event.voice_control.DeleteVoiceControlEvent;
import com.calletor.solaiot.event.voice_panel.AddVoicePanelEvent;
import com.calletor.solaiot.event.voice_panel.DeleteVoicePanelEvent;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.event.wifi_controller.AddWifiControllerEvent;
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
import com.calletor.solaiot.module.homepage.electric.move.ElectricMoveActivity;
import com.calletor.solaiot.module.homepage.electric.sort.ElectricSortActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.ElectricUtil;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.model.HostStatusBean;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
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
 * 我的家庭-房间-电器列表
 *
 * @name RoomElectricFragment
 */
public class RoomElectricFragment extends BaseMvpFragment<RoomElectricContract.View, RoomElectricContract.Presenter> implements RoomElectricContract.View {
    /**
     * Message.what codes that tag cloud-util replies for RoomElectricHandler. MSG_UNBIND replies
     * carry the gateway row index in arg1, and the handler goes straight on to deleteHost with it.
     */
    public static final int MSG_UNBIND = 17;
    /**
     * MSG_DELETE replies carry devId and electricId in the message data bundle. The handler finds
     * the row to remove by that pair rather than by arg1, so the right row is removed even if
     * positions shifted while the command was pending.
     */
    public static final int MSG_DELETE = 18;
    /**
     * MSG_RENAME replies carry the new name under the key electricName in the data bundle and the
     * row index in arg1. The name is applied only when the reply status is "1".
     */
    public static final int MSG_RENAME = 19;
    /**
     * MSG_CONTROL tags switch, curtain and rise/drop commands. arg1 is the row index, which the
     * handler uses to switch a row still flagged offline to online after a successful command.
     */
    public static final int MSG_CONTROL = 20;
    /**
     * Family and floor read back from the fragment arguments in initData. Most server requests
     * send its ids, and the add and sort event handlers compare against them to decide whether an
     * event concerns this room.
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * The room this list shows. Room pushes in hostPushBean, add events, sort events and move
     * events are matched against its appRoomId, so events for other rooms leave this list
     * untouched.
     */
    public RoomBean roomBean;
    /**
     * List shown by the adapter. It is replaced wholesale by the load, empty and sort results and
     * otherwise changed in place, so each change must be followed by an adapter notify call. It is
     * null until the first load result arrives, which is why most subscribers check it before
     * looping.
     */
    public List<ElectricBean> electricList;
    /**
     * Created in initView; the click, child-click and long-click listeners are attached to it in
     * initListener. getData() on it returns the same list as electricList once a load result has
     * been applied.
     */
    public HomePageElectricListAdapter adapter;
    /**
     * Inflated in setLayoutView. Its recycler view holds the list and is also the anchor for the
     * status view and the empty and error views.
     */
    public FragmentRoomElectricBinding binding;
    /**
     * True between onResume and onPause. Camera log uploads after defence replies and the camera
     * re-query after service start-up only happen while it is true.
     */
    public boolean visible;
    /**
     * Collects the Disposable of each model request from its startRequest callback, so
     * onDestroyView can cancel requests still running when the view goes away.
     */
    public CompositeDisposable disposables;
    /**
     * Main-looper handler for cloud-util replies. Created in initView, so it must exist before any
     * command, cloud delete or cloud rename method obtains a message from it.
     */
    public RoomElectricHandler handler;

    /**
     * 根据推送删除电器
     */
    private void removeElectricByPush(String json) {
        // Handles a room "del" push. Only the first element of the data array is read, and a row
        // is removed only when both devId and ElectricID match it.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray != null) {
                JSONObject dataJsonObject = dataArray.optJSONObject(0);
                if (dataJsonObject != null) {
                    String electricId = dataJsonObject.optString("ElectricID");
                    String devId = dataJsonObject.optString("devId");
                    // A push that arrives before the first load, or into an empty room, is parsed
                    // but changes nothing.
                    if (electricList == null || electricList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < electricList.size(); i++) {
                        ElectricBean electricBean = electricList.get(i);
                        if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(electricId)) {
                            // Removing inside the index loop is fine here because the loop breaks
                            // right after. A full data-set notification follows because every row
                            // after index i moves up by one.
                            electricList.remove(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A push body that fails to parse is only logged, and the list is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * 绑定按钮点击事件
     */
    private void bindChildClickListener() {
        // Routes the row's buttons by view id. The position is an adapter position, and it indexes
        // electricList directly because the adapter and electricList share one list. Button ids
        // with no branch below are ignored.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_open) {
                    //开启 打开 展开
                    turnOn(position);
                } else if (id == R.id.tv_close) {
                    //关闭 关闭 收拢
                    turnOff(position);
                } else if (id == R.id.tv_rise) {
                    //升， 升高
                    sendRise(position);
                } else if (id == R.id.tv_drop) {
                    //降， 降低
                    sendDrop(position);
                } else if (id == R.id.tv_expand) {
                    //展开 窗帘
                    openCurtain(position);
                } else if (id == R.id.tv_shutting) {
                    //收拢 窗帘
                    closeCurtain(position);
                } else if (id == R.id.image_camera_defence) {
                    //摄像头布防
                    toggleDefence(position);
                }
            }
        });
    }

    /**
     * 绑定ItemClick
     */
    private void bindItemClickListener() {
        // Tapping a row opens that device's own screen, passing the family, the room and the row's
        // bean as extras under the same keys used for the fragment arguments.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ElectricBean electricBean = electricList.get(position);
                // Gateway-based types open regardless of deviceIsValid. Other types open only when
                // deviceIsValid is non-zero, and otherwise a toast says the device is not
                // available.
                if (ElectricUtil.isElectricByGateway(electricBean.getElectricType()) || electricBean.getDeviceIsValid() != 0) {
                    //跳转核心界面
                    Intent intent = ElectricUtil.electricTypeToElectricView(context, electricBean.getElectricType());
                    // When no intent comes back for the row's type, the tap does nothing.
                    if (intent != null) {
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                } else {
                    showToastShort(getString(R.string.electrical_appliances_are_not_available));
                }
            }
        });
    }

    /**
     * Asks for confirmation before any delete. A gateway row shows the gateway warning text, since
     * removing a gateway also clears every row sharing its devId through deleteGateway, and any
     * other row shows its own name. The position captured now is passed unchanged to
     * dispatchDelete on confirm.
     */
    private void confirmDelete(final int position) {
        String messageText;
        if (electricList.get(position).getElectricType().equals("zigBeeGateway")) {
            messageText = getString(R.string.remove_gateway_warning);
        } else {
            messageText = electricList.get(position).getElectricName();
        }
        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(context);
        commonDeleteDialog.setContent(messageText);
        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                dispatchDelete(position);
            }
        });
        new XPopup.Builder(context).asCustom(commonDeleteDialog).show();
    }

    /**
     * The long-click listener is given this fragment and reaches the actions below through the
     * static entry points.
     */
    private void bindItemLongClickListener() {
        adapter.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    /**
     * Static entry points that ItemLongClickListener uses to reach the long-press actions.
     */
    public static void deleteElectric(RoomElectricFragment fragment, int position) {
        // Shares its name with the instance deleteElectric(ElectricBean, int), the cloud-util
        // delete; the parameter types decide which one runs. This one only opens the confirm
        // dialog.
        fragment.confirmDelete(position);
    }

    public static void sortElectric(RoomElectricFragment fragment, int position) {
        // Opens the sort screen for the whole list, but only when there are at least two rows. It
        // shares its name with the SortElectricEvent subscriber that takes the sorted list back
        // in.
        fragment.openSortActivity(position);
    }

    public static void moveElectric(RoomElectricFragment fragment, int position) {
        // Opens the move screen for the row. The result returns as a MoveElectricEvent to the
        // subscriber that shares this name.
        fragment.openMoveActivity(position);
    }

    public static void renameElectric(RoomElectricFragment fragment, int position) {
        // Opens the name dialog; the confirmed text goes to applyRename, which picks the server or
        // cloud path by type. It is distinct from the instance renameElectric, which is the
        // cloud-util rename used by default.
        fragment.showRenameDialog(position);
    }

    public static void collectElectric(RoomElectricFragment fragment, int position) {
        // Shows the bookmark confirm dialog, which calls addCollection on confirm.
        fragment.showBookmarkDialog(position);
    }

    /**
     * 修改设备名称
     */
    private void showRenameDialog(final int position) {
        // The dialog is prefilled with the current name. The confirmed text and the position
        // captured here are handed to applyRename.
        CommonEditDialog commonEditDialog = new CommonEditDialog(context);
        commonEditDialog.setTitle(getString(R.string.modify_name));
        commonEditDialog.setEditContent(electricList.get(position).getElectricName());
        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String editContent) {
                applyRename(editContent, position);
            }
        });
        new XPopup.Builder(context).asCustom(commonEditDialog).show();
    }

    /**
     * 根据推送更新电器信息
     */
    private void updateElectricByPush(String json) {
        // Handles a room "mod" push for the matching row: the name is always updated, and for the
        // multi-port types listed below the per-port names and hide flags are updated as well.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray != null) {
                JSONObject dataJsonObject = dataArray.optJSONObject(0);
                if (dataJsonObject != null) {
                    String devId = dataJsonObject.optString("devId");
                    String electricId = dataJsonObject.optString("ElectricID");
                    String electricName = dataJsonObject.optString("ElectricName");
                    String electricType = dataJsonObject.optString("ElectricType");
                    if (electricList != null && !electricList.isEmpty()) {
                        for (int i = 0; i < electricList.size(); i++) {
                            ElectricBean electricBean = electricList.get(i);
                            // Matched on devId plus ElectricID, as in removeElectricByPush; rows
                            // whose pair matches nothing are left alone.
                            if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(electricId)) {
                                electricList.get(i).setElectricName(electricName);
                                // The type checked here comes from the push, not from the stored
                                // row. Other types get only the new name.
                                if (electricType.equals("multilamp") || electricType.equals("multilamp2") || electricType.equals("multilamp3") || electricType.equals("multilamp4") || electricType.equals("SmartBreaker") || electricType.equals("TeaService") || electricType.equals("TeaCabinet")) {
                                    JSONArray multiArray = dataJsonObject.optJSONArray("MultiElectrics");
                                    if (multiArray != null && electricBean.getElectricStatusBeanList() != null && !electricBean.getElectricStatusBeanList().isEmpty()) {
                                        // Each MultiElectrics entry is matched to a status bean by
                                        // ZigBeePort. For example, an entry with ZigBeePort "2",
                                        // ElectricName "Left" and HideFlag "1" renames the port-2
                                        // status bean to Left and sets its hide flag to 1; an
                                        // entry whose port matches no status bean changes nothing.
                                        for (int j = 0; j < multiArray.length(); j++) {
                                            JSONObject multiJsonObject = multiArray.optJSONObject(j);
                                            for (ElectricStatusBean electricStatusBean : electricBean.getElectricStatusBeanList()) {
                                                // Port and hide flag arrive as strings and are
                                                // parsed to int for comparison and storage.
                                                if (electricStatusBean.getZigBeePort() == Integer.parseInt(multiJsonObject.optString("ZigBeePort"))) {
                                                    electricStatusBean.setSubElectricName(multiJsonObject.optString("ElectricName"));
                                                    electricStatusBean.setHideFlag(Integer.parseInt(multiJsonObject.optString("HideFlag")));
                                                    // One status bean per port is updated; the break
                                                    // moves on to the next push entry.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // A full rebind with no payload, because both the name and the
                                // sub-port data may have changed.
                                adapter.notifyItemChanged(i);
                                break;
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
     * 此处仅修改状态
     */
    private void updateElectricState(String jsonB, int flag) {
        // Sets isFailed on the row matching both eid and devId from the push. hostPushBean passes
        // 0 for status "5" and 1 for status "30", and RoomElectricHandler's own status "5" post
        // also ends up here.
        try {
            JSONObject jsonObject = new JSONObject(jsonB);
            String eid = jsonObject.optString("eid");
            String devId = jsonObject.optString("devId");
            if (electricList == null || electricList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricList.size(); i++) {
                ElectricBean electricBean = electricList.get(i);
                if (electricBean.getDevid().equals(devId) && electricBean.getElectricId().equals(eid)) {
                    electricList.get(i).setIsFailed(flag);
                    // The electricState payload tells the adapter which part of the row changed.
                    adapter.notifyItemChanged(i, "electricState");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Factory for this fragment. It stores family and room as parcelable arguments under keys that
     * initData reads back, so the keys in both places must stay the same.
     */
    public static RoomElectricFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean) {
        RoomElectricFragment roomElectricFragment = new RoomElectricFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        roomElectricFragment.setArguments(bundle);
        return roomElectricFragment;
    }

    /**
     * Works out a gateway sub-device's online flag from the app-wide state cache, with no network
     * request. For example, gateway devId G is connected and the cache maps G to [{electricId 3,
     * isFailed "0"}]: row (G, 3) gets 0, while row (G, 4) finds no entry and gets 1. A gateway
     * with no connection object, or one not connected, sets the row to 1 at once.
     */
    private void queryWifiState(final int position) {
        ElectricBean electricBean = electricList.get(position);
        NetWork netWork = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (netWork != null && netWork.isConnected()) {
            Map<String, List<GatewayElectricStateBean>> electricHashMap = MyApplication.getInstance().getElectricStateHashMap();
            for (Map.Entry<String, List<GatewayElectricStateBean>> entry : electricHashMap.entrySet()) {
                String key = entry.getKey();
                List<GatewayElectricStateBean> value = entry.getValue();
                // Only the cache entry for this row's own gateway is looked at; the break below
                // stops after it whether or not the row was found.
                if (!key.equals(electricBean.getDevid())) {
                    continue;
                }
                for (GatewayElectricStateBean bean : value) {
                    if (bean.getElectricId().equals(electricBean.getElectricId())) {
                        // The cached flag is stored as a string and parsed here.
                        electricList.get(position).setIsFailed(Integer.parseInt(bean.getIsFailed()));
                        adapter.notifyItemChanged(position, "electricState");
                        // Returning here skips the offline fallback below.
                        return;
                    }
                }
                break;
            }
            //未找到对应状态则视为离线
            electricList.get(position).setIsFailed(Integer.parseInt("1"));
            adapter.notifyItemChanged(position, "electricState");
        } else {
            electricList.get(position).setIsFailed(Integer.parseInt("1"));
            adapter.notifyItemChanged(position, "electricState");
        }
    }

    /**
     * Runs once per load, right after the list has been handed to the adapter. Each row goes to
     * the refresh that fits its type: gateways by their connection, MusicBox and Pad rows by a
     * server request, lock gateways by a gateway detail request, and any type not named below by
     * queryWifiState. The skip lists here must stay in step with those in gatewayElectricState and
     * hostStatusBean, since a type left out of all of them is treated as a gateway sub-device
     * everywhere.
     */
    private void refreshAllElectricStates() {
        for (int i = 0; i < electricList.size(); i++) {
            String electricType = electricList.get(i).getElectricType();
            if (electricType.equals("zigBeeGateway")) {
                // Each branch continues, so a row is refreshed by one path only.
                refreshGatewayState(i);
                continue;
            }
            if (electricType.equals("MusicBoxMini") || electricType.equals("MusicBoxScr")) {
                refreshVoicePanelState(i);
                continue;
            }
            if (electricType.equals("Pad")) {
                refreshPadState(i);
                continue;
            }
            // These types are not refreshed here. ZB-IPDH08 cameras are covered by
            // queryCameraFriendStatus, which getRoomListElectricSuccess calls right after this
            // method. Tiv types are covered by BriroLinCameraOnlineEvent. The rest keep the state
            // they were loaded with.
            if (electricType.equals("wifiController") || electricType.equals("wifiTV") || electricType.equals("wifiFan") || electricType.equals("wifiAir") || electricType.equals("wifiDIYTV") || electricType.equals("wifiDIYFan") || electricType.equals("wifiDIYAir") || electricType.equals("wifiDIY") || electricType.equals("AirCompanion") || electricType.equals("wifiAirComp") || electricType.equals("wifiAirCompDIY") || electricType.equals("JTB300505") || electricType.equals("JTB300506") || electricType.equals("JTB300507") || electricType.equals("JTB300508") || electricType.equals("ZB-IPDH08") || electricType.equals("NBLock") || electricType.equals("TTLock") || electricType.equals("Tiv") || electricType.equals("TivTiny") || electricType.equals("TivStereo") || electricType.equals("TivDoorBell")) {
                continue;
            }
            if (electricType.equals("LockGateway")) {
                refreshLockGatewayState(i);
                continue;
            }
            // These Wifi types also keep the flag they were loaded with.
            if (electricType.equals("WifiSmartSwitch") || electricType.equals("WifiThermostat") || electricType.equals("WifiAirMosquitoNet") || electricType.equals("WifiMultilamp") || electricType.equals("SmartPetHouse") || electricType.equals("WifiTeaService") || electricType.equals("WifiSofa") || electricType.equals("WifiBed") || electricType.equals("SmartPetHouseDog") || electricType.equals("WifiCareBed") || electricType.equals("WifiRollerShutter") || electricType.equals("WifiCurtain2g")) {
                continue;
            }
            // Any remaining type is treated as a gateway sub-device and read from the cached
            // gateway states.
            queryWifiState(i);
        }
    }

    /**
     * Sends the off or close command for the row's type. The message carries MSG_CONTROL and the
     * row index so the reply can switch an offline row back online. WifiMultilamp goes through the
     * presenter's wifiCommand instead, so no handler reply comes back for it; a type with no case
     * sends nothing.
     */
    private void turnOff(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_CONTROL;
        switch (electricList.get(position).getElectricType()) {
            //关
            case "WifiMultilamp":
                presenter.wifiCommand(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), "switchoff", 0, "");
                break;
            case "switchSocket":
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                // All four multilamp variants share setFullClose, as turnOn shares setFullOpen for
                // them.
                SendCmdToCloudUtil.getInstance().setFullClose(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "CompoundSwitch":
                SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                break;
            case "DualToneLightProGroup":
                SendCmdToCloudUtil.getInstance().setDTLGroupOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
        }
    }

    /**
     * Sends drop for any row whose drop button was pressed, with no type check. The reply comes
     * back as MSG_CONTROL for this row index.
     */
    private void sendDrop(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_CONTROL;
        //签 下， 降低
        SendCmdToCloudUtil.getInstance().drop(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * "curtain" rows are driven by position, 0 here and 99 in closeCurtain, while lSCurtain and
     * curtain2g use plain on and off. Any other type sends nothing.
     */
    private void openCurtain(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_CONTROL;
        //签 展开 窗帘 判断类型
        switch (electricList.get(position).getElectricType()) {
            //展开
            case "curtain":
                SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                break;
            case "lSCurtain":
            case "curtain2g":
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
        }
    }

    /**
     * Counterpart of turnOff with the on or open command for each type, including the presenter
     * path for WifiMultilamp that produces no handler reply.
     */
    private void turnOn(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_CONTROL;
        //开启 打开 展开 判断类型
        switch (electricBean.getElectricType()) {
            case "WifiMultilamp":
                presenter.wifiCommand(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), "switchon", 0, "");
                break;
            case "switchSocket":
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                SendCmdToCloudUtil.getInstance().setFullOpen(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "CompoundSwitch":
                SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                break;
            case "DualToneLightProGroup":
                SendCmdToCloudUtil.getInstance().setDTLGroupOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
        }
    }

    /**
     * Counterpart of sendDrop: same message shape, MSG_CONTROL reply, and no type check.
     */
    private void sendRise(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_CONTROL;
        //升 上，升高
        SendCmdToCloudUtil.getInstance().rise(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * Counterpart of openCurtain: position 99 for "curtain", setOff for lSCurtain and curtain2g,
     * nothing for other types.
     */
    private void closeCurtain(int position) {
        ElectricBean electricBean = electricList.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = position;
        message.what = MSG_CONTROL;
        //收拢 窗帘 判断类型
        switch (electricList.get(position).getElectricType()) {
            //收拢
            case "curtain":
                SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), 99);
                break;
            case "lSCurtain":
            case "curtain2g":
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
        }
    }

    /**
     * 摄像头布防、撤防
     */
    public final void toggleDefence(int position) {
        // Only defence states 1 and 0 start a request. Any other state, such as the 3 set when a
        // camera is reported offline, makes the tap do nothing. The loading dialog shown here
        // stays up until retSetRemoteDefence or ackSetRemoteDefence hides it.
        ElectricBean electricBean = electricList.get(position);
        if (electricBean.getCameraDefenceState() == 1) {
            showLoading(getString(R.string.demolition_in_progress));
            //撤防
            String accountId = electricBean.getElectricId();
            // The stored device password goes through EntryPassword before it is sent, the same
            // way ackFriendStatus prepares it; modifyCameraPasswordEvent keeps the stored value
            // current.
            String password = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
            //布撤防 0撤防 1布防
            int type = 0;
            P2PHandler.getInstance().setRemoteDefence(accountId, password, type, 0);
        } else if (electricBean.getCameraDefenceState() == 0) {
            showLoading(getString(R.string.defense_in_progress));
            //布防
            String accountId = electricBean.getElectricId();
            String password = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
            P2PHandler.getInstance().setRemoteDefence(accountId, password, 1, 0);
        }
    }

    /**
     * Deletes a JTB300507 row on the server using the row's own electricId. The row is not removed
     * here. Instead the posted DeleteAirConditionControllerEvent reaches
     * deleteAirConditionController in this fragment, which removes this row and every row whose
     * parentElectricId is its electricId, so the controller and its remotes go together.
     */
    public final void deleteAirMini(final ElectricBean electricBean, final int finalI) {
        AirMiniModel airModel = new AirMiniModel();
        airModel.doDeleteAir(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Keeping the Disposable lets onDestroyView cancel the request; every model
                // request in this class registers its Disposable this way.
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                //删除主机删除其他所有附属空调伴侣及梅林
                DeleteAirConditionControllerEvent deleteAirConditionControllerEvent = new DeleteAirConditionControllerEvent();
                deleteAirConditionControllerEvent.setMasterDeviceId(electricBean.getElectricId());
                EventBus.getDefault().post(deleteAirConditionControllerEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Two independent steps start together. The first is a TuyaHomeSdk chain of login with the
     * row's own account, home detail lookup, device removal and logout. The second is the server
     * delete of the row. Only the server result touches the list and the loading dialog, and a
     * failure anywhere in the SDK chain is silent and does not stop the server delete.
     */
    public final void deleteTuyaDevice(final ElectricBean electricBean, final int finalI) {
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", electricBean.getAccount(), electricBean.getPassword(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Long homeId = electricBean.getHomeId();
                TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        ITuyaDevice iTuyaDevice = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
                        if (iTuyaDevice != null)
                            iTuyaDevice.removeDevice(null);
                        // The session opened with the row's account is closed again right after
                        // the remove call.
                        TuyaHomeSdk.getUserInstance().logout(null);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        // The server-side delete uses the same body and model call as deleteWifiIrController.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("appElectricId", electricBean.getAppElectricId());
            WifiControllerModel model = new WifiControllerModel();
            model.doDeleteIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                    showLoading(getString(R.string.deleting_in_progress));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.delete_successfully));
                    // Removal is by the index captured at confirm time, so the row must still sit
                    // at finalI when the reply arrives.
                    electricList.remove(finalI);
                    adapter.notifyDataSetChanged();
                    // The event also reaches deleteTuyaDeviceEvent in this fragment, which finds
                    // nothing left to remove by the time it runs.
                    DeleteTuyaDeviceEvent deleteTuyaDeviceEvent = new DeleteTuyaDeviceEvent();
                    deleteTuyaDeviceEvent.setElectricBean(electricBean);
                    EventBus.getDefault().post(deleteTuyaDeviceEvent);
                }

                @Override
                public void onError(int code, String desc) {
                    showFailedToast(desc);
                }

                @Override
                public void onFailed(int code, String desc) {
                    showFailedToast(desc);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a JTB300508 row. The server call gets the parent's id rather than the row's own. The
     * row is removed locally, and the posted event carries both the parent id and this row's
     * electricId, so deleteAirConditionControllerRemote can match the pair; in this fragment it
     * then finds nothing left.
     */
    public final void deleteAirMiniRemote(final ElectricBean electricBean, final int finalI) {
        AirMiniModel airModel = new AirMiniModel();
        //注意此处获取主机的deviceId，否则无法获取对应关系
        airModel.doDeleteAir(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getParentElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeleteAirConditionControllerRemoteEvent deleteAirConditionControllerRemoteEvent = new DeleteAirConditionControllerRemoteEvent();
                deleteAirConditionControllerRemoteEvent.setMasterDeviceId(electricBean.getParentElectricId());
                deleteAirConditionControllerRemoteEvent.setRemoteId(electricBean.getElectricId());
                EventBus.getDefault().post(deleteAirConditionControllerRemoteEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);

            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Deletes a MusicBoxScr row using only the family id and appElectricId. After the local
     * removal, the posted DeleteVoiceControlEvent reaches deleteVoiceControlEvent here, which also
     * removes every row whose parentElectricId equals this row's electricId.
     */
    public final void deleteVoiceScr(final ElectricBean electricBean, final int finalI) {
        VoicePanelModel voicePanelModel = new VoicePanelModel();
        voicePanelModel.doDeleteVoiceScr(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeleteVoiceControlEvent deleteVoiceControlEvent = new DeleteVoiceControlEvent();
                deleteVoiceControlEvent.setElectricBean(electricBean);
                EventBus.getDefault().post(deleteVoiceControlEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Reached from applyRename for JTB300508 rows. It sends the parent's electricId, the same id
     * deleteAirMiniRemote sends when deleting that type.
     */
    public final void modifyAirMiniName(final ElectricBean electricBean, final String editContent, final int position) {
        AirMiniModel airModel = new AirMiniModel();
        airModel.doModifyAir(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), editContent, electricBean.getParentElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                // The name changes locally only after the server confirms it; on failure the row
                // keeps its old name and only a toast appears.
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                // adapter.getData() is the same list as electricList, so the bean posted here is
                // the one just renamed. The post reaches electricDataChange in this fragment and
                // any other ElectricBean subscriber.
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Reached for MusicBoxScr. It makes the same doModifyVoicePanelName call as
     * modifyMusicBoxName, with each id turned into a string first.
     */
    public final void modifyVoicePanelName(final ElectricBean electricBean, final String editContent, final int position) {
        VoicePanelModel voicePanelModel = new VoicePanelModel();
        voicePanelModel.doModifyVoicePanelName(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), editContent, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Reached for JTB300507 rows. It sends the row's own electricId, the same id deleteAirMini
     * sends when deleting that type.
     */
    public final void modifyAirMiniRemoteName(final ElectricBean electricBean, final String editContent, final int position) {
        AirMiniModel airModel = new AirMiniModel();
        //注意此处获取主机的deviceId，否则无法获取对应关系
        airModel.doModifyAir(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), editContent, electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Deletes a MusicBoxMini row; every id is sent as a string. The posted DeleteVoicePanelEvent
     * comes back to deleteVoicePanel here, which matches by electricId and so finds nothing after
     * the local removal.
     */
    public final void deleteVoicePanelDevice(final ElectricBean electricBean, final int finalI) {
        VoicePanelModel voicePanelModel = new VoicePanelModel();
        voicePanelModel.doDeleteVoicePanel(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeleteVoicePanelEvent deleteVoicePanelEvent = new DeleteVoicePanelEvent();
                deleteVoicePanelEvent.setElectricBean(electricBean);
                EventBus.getDefault().post(deleteVoicePanelEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Deletes a ZB-IPDH08 camera on the server. On success it uploads a log entry, removes the
     * camera's P2P configuration through HttpSend with the current time as a string, then removes
     * the row and posts DeleteCameraEvent. Both failure callbacks upload a log entry with the
     * error text appended and a status of 1.
     */
    public final void deleteEyeCamera(final ElectricBean electricBean, final int finalI) {
        CameraModel cameraModel = new CameraModel();
        cameraModel.doDeleteEye(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                //日志上传
                CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_2), getString(R.string.user_deletes_camera), 0, getString(R.string.operator_success));
                //删除P2P配置
                HttpSend.getInstance().deleteDevice(electricBean.getElectricId(), String.valueOf(System.currentTimeMillis()), null);
                showSuccessToast(getString(R.string.delete_successfully));
                // The P2P cleanup and log upload above are started before the row leaves the list,
                // while electricBean still holds the camera's id.
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeleteCameraEvent deleteCameraEvent = new DeleteCameraEvent();
                deleteCameraEvent.setElectricBean(electricBean);
                EventBus.getDefault().post(deleteCameraEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
                //日志上传
                CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_2), getString(R.string.user_deletes_camera) + ":" + desc, 1, getString(R.string.operator_fail));
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
                //日志上传
                CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_2), getString(R.string.user_deletes_camera) + ":" + desc, 1, getString(R.string.operator_fail));
            }
        });
    }

    /**
     * Reached for MusicBoxMini; the request is identical to modifyVoicePanelName's.
     */
    public final void modifyMusicBoxName(final ElectricBean electricBean, final String editContent, final int position) {
        VoicePanelModel voicePanelModel = new VoicePanelModel();
        voicePanelModel.doModifyVoicePanelName(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), editContent, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Renames a ZB-IPDH08 camera using the family id and appElectricId; the empty string and "2"
     * are fixed arguments of doModifyEye. Success updates the row and posts the bean like the
     * other server renames.
     */
    public final void modifyCameraName(final ElectricBean electricBean, final String editContent, final int position) {
        CameraModel cameraModel = new CameraModel();
        cameraModel.doModifyEye(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()), "", editContent, "2", new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Deletes a wifiController row on the server. Like deleteAirMini it leaves the list alone: the
     * posted DeleteWifiControllerEvent reaches deleteWifiController here, which removes the
     * controller and every remote whose parentElectricId is the controller's electricId.
     */
    public final void deleteWifiIrController(final ElectricBean electricBean, final int finalI) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("appElectricId", electricBean.getAppElectricId());
            WifiControllerModel model = new WifiControllerModel();
            model.doDeleteIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                    showLoading(getString(R.string.deleting_in_progress));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.delete_successfully));
                    //删除对应红外控制及其他附属遥控设备
                    DeleteWifiControllerEvent deleteWifiControllerEvent = new DeleteWifiControllerEvent();
                    deleteWifiControllerEvent.setInfraredId(electricBean.getElectricId());
                    EventBus.getDefault().post(deleteWifiControllerEvent);
                }

                @Override
                public void onError(int code, String desc) {
                    showFailedToast(desc);
                }

                @Override
                public void onFailed(int code, String desc) {
                    showFailedToast(desc);
                }
            });
        } catch (JSONException e) {
            // If building the body throws, no request is sent, so no loading dialog appears and
            // the list stays as it is.
            e.printStackTrace();
        }
    }

    /**
     * Deletes an NBLock row by appElectricId alone; no family, floor or room id is sent. The
     * posted event returns to deleteDoorLockEvent here, which finds the row already gone.
     */
    public final void deleteDoorLock2(final ElectricBean electricBean, final int finalI) {
        DoorLockModel doorLockModel = new DoorLockModel();
        doorLockModel.deleteDoorLock(electricBean.getAppElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeleteDoorLockEvent deleteDoorLockEvent = new DeleteDoorLockEvent();
                deleteDoorLockEvent.setElectricBean(electricBean);
                EventBus.getDefault().post(deleteDoorLockEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Deletes one remote under a wifi infrared controller, for every remote type listed in
     * dispatchDelete. Unlike deleteWifiIrController, it removes the row locally, and the posted
     * event carries the parent controller id and the remote id so deleteWifiControllerRemote can
     * match both; in this fragment it then finds nothing left.
     */
    public final void deleteWifiRemote(final ElectricBean electricBean, final int finalI) {
        JSONObject jsonObject = new JSONObject();
        //注意此处获取主机的deviceId，而不是空调伴侣id
        try {
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("appElectricId", electricBean.getAppElectricId());
            WifiControllerModel model = new WifiControllerModel();
            model.doDeleteIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                    showLoading(getString(R.string.deleting_in_progress));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.delete_successfully));
                    electricList.remove(finalI);
                    adapter.notifyDataSetChanged();
                    DeleteWifiControllerRemoteEvent deleteWifiControllerRemoteEvent = new DeleteWifiControllerRemoteEvent();
                    deleteWifiControllerRemoteEvent.setInfraredId(electricBean.getParentElectricId());
                    deleteWifiControllerRemoteEvent.setRemoteId(electricBean.getElectricId());
                    EventBus.getDefault().post(deleteWifiControllerRemoteEvent);
                }

                @Override
                public void onError(int code, String desc) {
                    showFailedToast(desc);
                }

                @Override
                public void onFailed(int code, String desc) {
                    showFailedToast(desc);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NBLock rename through the door-lock model; on success the row's name is updated locally and
     * the bean is posted, as in the other server renames.
     */
    public final void modifyDoorLockName(final ElectricBean electricBean, final String editContent, final int position) {
        DoorLockModel doorLockModel = new DoorLockModel();
        doorLockModel.updateDoorLock(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), editContent, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Used for each wifi remote type and for wifiController itself. The body holds the same ids as
     * the delete calls plus deviceName for the new name.
     */
    public final void modifyWifiRemoteName(final ElectricBean electricBean, final String editContent, final int position) {
        JSONObject jsonObject = new JSONObject();
        //注意此处获取主机的deviceId，而不是空调伴侣id
        try {
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("appElectricId", electricBean.getAppElectricId());
            jsonObject.put("deviceName", editContent);
            WifiControllerModel model = new WifiControllerModel();
            model.doModifyIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                    showLoading(getString(R.string.modify_ing));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.modify_success));
                    electricList.get(position).setElectricName(editContent);
                    adapter.notifyItemChanged(position, "electricName");
                    EventBus.getDefault().post(adapter.getData().get(position));
                }

                @Override
                public void onError(int code, String desc) {
                    showFailedToast(desc);
                }

                @Override
                public void onFailed(int code, String desc) {
                    showFailedToast(desc);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * DualToneLightProGroup delete through the cloud util. The message is built like
     * deleteElectric's, with devId and electricId in its data, so the MSG_DELETE reply removes the
     * row by that pair. The loading dialog shown here is hidden by that handler branch.
     */
    public final void deleteDualToneGroup(final ElectricBean electricBean, final int finalI) {
        showLoading(getString(R.string.deleting_in_progress));
        Message message = handler.obtainMessage();
        message.arg1 = finalI;
        message.what = MSG_DELETE;
        Bundle bundle = new Bundle();
        bundle.putString("devId", electricBean.getDevid());
        bundle.putString("electricId", electricBean.getElectricId());
        message.setData(bundle);
        SendCmdToCloudUtil.getInstance().delDTLGroup(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * Deletes the WifiMultilamp group of types listed in dispatchDelete. The category argument
     * comes from ElectricUtil.categoryByElectricType for the row's type, so the same call serves
     * every type in that group.
     */
    public final void deleteWifiElectric(final ElectricBean electricBean, final int finalI) {
        ElectricModel model = new ElectricModel();
        model.doDeleteElectricName(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), ElectricUtil.categoryByElectricType(electricBean.getElectricType()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeleteElectricCommonEvent deleteElectricCommonEvent = new DeleteElectricCommonEvent();
                deleteElectricCommonEvent.setElectricBean(electricBean);
                EventBus.getDefault().post(deleteElectricCommonEvent);
            }

            @Override
            public void onError(int status, String errorMsg) {
                showFailedToast(errorMsg);
            }

            @Override
            public void onFailed(int status, String errorMsg) {
                showFailedToast(errorMsg);
            }
        });
    }

    /**
     * Full reload of this room, used for room "add" pushes. The result arrives in
     * getRoomListElectricSuccess, which replaces electricList and refreshes every row's state.
     */
    public final void reloadRoomElectrics() {
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
    }

    /**
     * Rename counterpart of deleteWifiElectric: the same category argument plus the new name.
     */
    public final void modifyWifiElectricName(final ElectricBean electricBean, final String editContent, final int position) {
        ElectricModel model = new ElectricModel();
        model.doModifyElectricName(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), ElectricUtil.categoryByElectricType(electricBean.getElectricType()), editContent, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * 显示收藏弹窗
     */
    public final void showBookmarkDialog(final int position) {
        // The dialog text is the confirm string, the row's name and the trailing question string
        // joined with no separator.
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.confirm_to_bookmark) + electricList.get(position).getElectricName() + getString(R.string.is_that_okay));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The bean is read again at confirm time using the position captured when the
                // dialog opened.
                addCollection(electricList.get(position), position);
            }
        });
        new XPopup.Builder(context).asCustom(commonDialog).show();
    }

    /**
     * 添加收藏
     */
    public final void addCollection(final ElectricBean electricBean, final int position) {
        // Bookmarks the row on the server. On success only the collect flag is set to 1 and
        // redrawn, and a CollectionElectricEvent with no data is posted. Removing a bookmark comes
        // in the other direction as CollectionElectricCancelEvent.
        ElectricModel model = new ElectricModel();
        model.doAddCollect(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.in_collection));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.collection_successful));
                electricBean.setCollectFlag(1);
                adapter.notifyItemChanged(position, "collectFlag");
                CollectionElectricEvent collectionElectricEvent = new CollectionElectricEvent();
                EventBus.getDefault().post(collectionElectricEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Chooses the delete path for the confirmed row by electricType. There are three styles:
     * cloud-util commands answered through RoomElectricHandler (gateway unbind,
     * DualToneLightProGroup and the default), model requests with BaseObserver callbacks, and
     * SDK-plus-server pairs for the TuyaHomeSdk types and TTLock. A type not named here falls to
     * the default cloud delete; applyRename has the matching table for renames.
     */
    public final void dispatchDelete(int position) {
        ElectricBean electricBean = electricList.get(position);
        switch (electricBean.getElectricType()) {
            case "zigBeeGateway":
                // Gateways are unbound through the cloud first; deleteHost runs only when the
                // unbind reply arrives.
                unbindGateway(electricBean, position);
                break;
            case "ZB-IPDH08":
                deleteEyeCamera(electricBean, position);
                break;
            case "MusicBoxMini":
                deleteVoicePanelDevice(electricBean, position);
                break;
            case "MusicBoxScr":
                deleteVoiceScr(electricBean, position);
                break;
            case "Pad":
                deletePadControl2(electricBean, position);
                break;
            case "wifiController":
                // The controller itself goes through deleteWifiIrController, whose event cascade
                // also removes all of its remotes.
                deleteWifiIrController(electricBean, position);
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
                // Every wifi remote type shares deleteWifiRemote, which removes only the one
                // remote.
                deleteWifiRemote(electricBean, position);
                break;
            case "JTB300505":
                // The four JTB types split into controllers (JTB300505, JTB300507), whose deletes
                // cascade through deleteAirConditionController, and remotes (JTB300506,
                // JTB300508), which are removed singly.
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
            case "NBLock":
                deleteDoorLock2(electricBean, position);
                break;
            case "Tiv":
            case "TivTiny":
            case "TivStereo":
            case "TivDoorBell":
                deleteBriroLinDevice(electricBean, position);
                break;
            case "TTLock":
                deleteTTLock(electricBean, position);
                break;
            case "LockGateway":
                deleteTTLockGateway(electricBean, position);
                break;
            case "DualToneLightProGroup":
                deleteDualToneGroup(electricBean, position);
                break;
            case "WifiSmartSwitch":
            case "WifiThermostat":
            case "WifiAirMosquitoNet":
                deleteTuyaDevice(electricBean, position);
                break;
            case "WifiMultilamp":
            case "SmartPetHouse":
            case "WifiTeaService":
            case "WifiSofa":
            case "WifiBed":
            case "SmartPetHouseDog":
            case "WifiCareBed":
            case "WifiRollerShutter":
            case "WifiCurtain2g":
                deleteWifiElectric(electricBean, position);
                break;
            default:
                // Any type not named above, such as switchSocket or the multilamp types, is
                // deleted through the cloud util by deleteElectric.
                deleteElectric(electricBean, position);
                break;
        }
    }

    public final void openMoveActivity(int position) {
        // The move screen gets the family, the room and the row's bean; the outcome comes back as
        // a MoveElectricEvent.
        ElectricMoveActivity.openActivity(context, accountFamilyBean, roomBean, electricList.get(position));
    }

    /**
     * 摄像头在线信息推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BriroLinCameraOnlineEvent(BriroLinCameraOnlineEvent briroLinCameraOnlineEvent) {
        // Matches on electricId alone, against every row type, and only ever sets the flag to
        // online.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            if (electricList.get(i).getElectricId().equals(briroLinCameraOnlineEvent.getCameraId())) {
                electricList.get(i).setIsFailed(Integer.parseInt("0"));
                adapter.notifyItemChanged(i, "electricState");
                break;
            }
        }
    }

    /**
     * Rename counterpart of dispatchDelete, choosing the path by electricType. JTB300507 uses
     * modifyAirMiniRemoteName and JTB300508 uses modifyAirMiniName, so each type sends the same id
     * (its own electricId for JTB300507, the parent id for JTB300508) as that type's delete path.
     */
    public final void applyRename(String editContent, int position) {
        ElectricBean electricBean = electricList.get(position);
        switch (electricBean.getElectricType()) {
            case "zigBeeGateway":
                // The gateway and default renames are cloud-util commands answered by MSG_RENAME;
                // every other case is a model request.
                renameGateway(electricBean, editContent, position);
                break;
            case "ZB-IPDH08":
                modifyCameraName(electricBean, editContent, position);
                break;
            case "MusicBoxMini":
                modifyMusicBoxName(electricBean, editContent, position);
                break;
            case "MusicBoxScr":
                modifyVoicePanelName(electricBean, editContent, position);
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
            case "wifiController":
                modifyWifiRemoteName(electricBean, editContent, position);
                break;
            case "JTB300505":
                modifyAirElectricName(electricBean, editContent, position);
                break;
            case "JTB300506":
                modifyAirElectricRemoteName(electricBean, editContent, position);
                break;
            case "JTB300507":
                modifyAirMiniRemoteName(electricBean, editContent, position);
                break;
            case "JTB300508":
                modifyAirMiniName(electricBean, editContent, position);
                break;
            case "NBLock":
                modifyDoorLockName(electricBean, editContent, position);
                break;
            case "LockGateway":
                renameTTLockGateway(electricBean, editContent, position);
                break;
            case "Tiv":
            case "TivTiny":
            case "TivStereo":
            case "TivDoorBell":
                modifyTivName(electricBean, editContent, position);
                break;
            case "TTLock":
                modifyTTLockName(electricBean, editContent, position);
                break;
            case "Pad":
                renamePad(electricBean, editContent, position);
                break;
            case "WifiSmartSwitch":
            case "WifiThermostat":
            case "WifiAirMosquitoNet":
                renameWifiSmartDevice(electricBean, editContent, position);
                break;
            case "WifiMultilamp":
            case "SmartPetHouse":
            case "WifiTeaService":
            case "WifiSofa":
            case "WifiBed":
            case "SmartPetHouseDog":
            case "WifiCareBed":
            case "WifiRollerShutter":
            case "WifiCurtain2g":
                modifyWifiElectricName(electricBean, editContent, position);
                break;
            default:
                // The cloud-util single-device rename for every type not named above.
                renameElectric(electricBean, editContent, position);
                break;
        }
    }

    /**
     * 排序
     */
    public final void openSortActivity(int position) {
        // A single row has nothing to reorder, so the sort screen opens only for two or more rows.
        // The cast expects electricList to be an ArrayList. The sorted list comes back as a
        // SortElectricEvent.
        if (electricList != null && electricList.size() > 1) {
            ElectricSortActivity.openActivity(context, accountFamilyBean, roomBean, (ArrayList<ElectricBean>) electricList);
        }
    }

    /**
     * First step of gateway removal: asks the cloud to unbind this user and family from the
     * gateway. The reply comes back as MSG_UNBIND with the row index in arg1, and the handler then
     * calls deleteHost for the server record. The loading dialog shown here stays up across both
     * steps until deleteHost's request ends.
     */
    public final void unbindGateway(final ElectricBean electricBean, final int position) {
        showLoading(getString(R.string.deleting_in_progress));
        Message message = handler.obtainMessage();
        message.what = MSG_UNBIND;
        message.arg1 = position;
        SendCmdToCloudUtil.getInstance().unBindUserIdAndFamilyId(electricBean.getDevid(), message, String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(MyApplication.getInstance().getAppUserId()));
    }

    /**
     * Second step of gateway removal, run from the MSG_UNBIND reply. On success the gateway's
     * connection is dropped from MyApplication, the gateway row is removed by index, and
     * DeleteGatewayEvent comes back to deleteGateway here, which removes every remaining row with
     * the same devId, that is, the devices reached through that gateway.
     */
    public final void deleteHost(int clickPosition) {
        final ElectricBean electricBean = electricList.get(clickPosition);
        HostModel hostModel = new HostModel();
        hostModel.doDeleteHost(electricBean.getDevid(), String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), new BaseObserver<String>() {
            @Override

            public void startRequest(Disposable d) {
                // No loading dialog is shown here: the one from unbindGateway is still up, and
                // endRequest below hides it.
                disposables.add(d);

            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                MyApplication.getInstance().deleteGateway(electricBean.getDevid());
                electricList.remove(clickPosition);
                adapter.notifyDataSetChanged();
                //通知其他页面网关已删除
                DeleteGatewayEvent deleteGatewayEvent = new DeleteGatewayEvent();
                deleteGatewayEvent.setDevId(electricBean.getDevid());
                EventBus.getDefault().post(deleteGatewayEvent);
            }

            @Override
            public void onError(int status, String errorMsg) {
                showFailedToast(errorMsg);
            }

            @Override
            public void onFailed(int status, String errorMsg) {
                showFailedToast(errorMsg);
            }
        });
    }

    /**
     * A row flagged online (isFailed 0) gets the normal delete, and any other flag uses the forced
     * delete. The reply comes back as MSG_DELETE with devId and electricId in its data.
     */
    public final void deleteElectric(final ElectricBean electricBean, final int finalI) {
        // This dialog is hidden by the MSG_DELETE branch of RoomElectricHandler when the reply
        // arrives.
        showLoading(getString(R.string.deleting_in_progress));
        Message message = handler.obtainMessage();
        message.arg1 = finalI;
        message.what = MSG_DELETE;
        Bundle bundle = new Bundle();
        bundle.putString("devId", electricBean.getDevid());
        bundle.putString("electricId", electricBean.getElectricId());
        message.setData(bundle);
        if (electricBean.getIsFailed() == Integer.parseInt("0")) {
            //正常删除
            SendCmdToCloudUtil.getInstance().delElectric(electricBean.getDevid(), message, String.valueOf(electricBean.getElectricId()));
        } else {
            //强制删除
            SendCmdToCloudUtil.getInstance().delEleForce(electricBean.getDevid(), message, String.valueOf(electricBean.getElectricId()));
        }
    }

    /**
     * 摄像头在线状态信息推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackFriendStatus(RetFriendStatus retFriendStatus) {
        // contactIds and status are parallel arrays: the status at index j belongs to the camera
        // id at index j.
        String contactIds[] = retFriendStatus.getContactIds();
        int status[] = retFriendStatus.getStatus();
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            // Only ZB-IPDH08 rows take part, and each is checked against every reported id.
            if (electricBean.getElectricType().equals("ZB-IPDH08")) {
                for (int j = 0; j < contactIds.length; j++) {
                    if (electricBean.getElectricId().equals(contactIds[j])) {
                        if (status[j] == 0) {
                            //摄像头离线
                            electricList.get(i).setCameraDefenceState(3);
                            adapter.notifyItemChanged(i, "cameraDefenceState");
                            electricList.get(i).setIsFailed(1);
                            adapter.notifyItemChanged(i, "electricState");
                        } else {
                            //请求设备状态
                            String accountId = electricBean.getElectricId();
                            String password = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
                            // Asks the camera for its defence state; retGetRemoteDefence and
                            // ackGetRemoteDefence are the subscribers here that update the stored
                            // state.
                            P2PHandler.getInstance().getDefenceStates(accountId, password, 0);
                            electricList.get(i).setIsFailed(0);
                            adapter.notifyItemChanged(i, "electricState");
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取布防状态推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackGetRemoteDefence(AckGetRemoteDefence ackGetRemoteDefence) {
        // Finds the first row with this contact id. Any result other than 9997 sets defence state
        // 3 and redraws the row, while 9997 leaves the row as it is.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (ackGetRemoteDefence.getContactId().equals(electricBean.getElectricId())) {
                if (ackGetRemoteDefence.getResult() != 9997) {
                    //设置离线状态
                    electricList.get(i).setCameraDefenceState(3);
                    adapter.notifyItemChanged(i, "cameraDefenceState");
                }
                break;
            }
        }
    }

    /**
     * 布防设置推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackSetRemoteDefence(AckSetRemoteDefence ackSetRemoteDefence) {
        // Handles only the failure side of a defence request: with a result other than 9997 it
        // sets defence state 3, uploads a failure log while visible, closes the loading dialog
        // from toggleDefence and shows the failure toast. With 9997 nothing happens here.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (ackSetRemoteDefence.getContactId().equals(electricBean.getElectricId())) {
                if (ackSetRemoteDefence.getResult() != 9997) {
                    //更新UI
                    electricList.get(i).setCameraDefenceState(3);
                    adapter.notifyItemChanged(i, "cameraDefenceState");
                    if (visible) {
                        CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_6), getString(R.string.user_settings_for_security_ack), ackSetRemoteDefence.getResult(), getString(R.string.operator_fail));
                    }
                    hideLoading();
                    showFailedToast(getString(R.string.setting_failed));
                }
                break;
            }
        }
    }

    /**
     * 添加空调控制器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAirConditionController(AddAirConditionControllerEvent addAirConditionControllerEvent) {
        // Add events carry family, floor and room ids, and only the fragment whose three ids all
        // match reloads, by a full presenter fetch rather than inserting the new row. For example,
        // an event for family 1, floor 2, room 5 reloads the room-5 fragment and is ignored by the
        // rest.
        if (accountFamilyBean.getAppFamilyId() == addAirConditionControllerEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addAirConditionControllerEvent.getAppFloorId() && roomBean.getAppRoomId() == addAirConditionControllerEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCamera(AddCameraEvent addCameraEvent) {
        // Same three-id filter and full reload for a newly added camera; its status is then
        // queried again through getRoomListElectricSuccess.
        if (accountFamilyBean.getAppFamilyId() == addCameraEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addCameraEvent.getAppFloorId() && roomBean.getAppRoomId() == addCameraEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDoorLockEvent(AddDoorLockEvent addDoorLockEvent) {
        // Same filter and full reload for a new door lock.
        if (accountFamilyBean.getAppFamilyId() == addDoorLockEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addDoorLockEvent.getAppFloorId() && roomBean.getAppRoomId() == addDoorLockEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addElectricCommonEvent(AddElectricCommonEvent addElectricCommonEvent) {
        // Same filter and full reload for a device added through the common add flow.
        if (accountFamilyBean.getAppFamilyId() == addElectricCommonEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addElectricCommonEvent.getAppFloorId() && roomBean.getAppRoomId() == addElectricCommonEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGateway(AddGatewayEvent addGatewayEvent) {
        // Same filter and full reload for a new gateway; its online flag then comes from
        // refreshGatewayState.
        if (accountFamilyBean.getAppFamilyId() == addGatewayEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addGatewayEvent.getAppFloorId() && roomBean.getAppRoomId() == addGatewayEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPadControl(AddPadControlEvent addPadControlEvent) {
        // Same filter and full reload for a new Pad; its online flag then comes from
        // refreshPadState.
        if (accountFamilyBean.getAppFamilyId() == addPadControlEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addPadControlEvent.getAppFloorId() && roomBean.getAppRoomId() == addPadControlEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRemoteControl(AddRemoteControlEvent addRemoteControlEvent) {
        // Same filter and full reload for a new remote under a wifi controller.
        if (accountFamilyBean.getAppFamilyId() == addRemoteControlEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addRemoteControlEvent.getAppFloorId() && roomBean.getAppRoomId() == addRemoteControlEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTTLockEvent(AddTTLockEvent addTTLockEvent) {
        // Same filter and full reload for a new TTLock.
        if (accountFamilyBean.getAppFamilyId() == addTTLockEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addTTLockEvent.getAppFloorId() && roomBean.getAppRoomId() == addTTLockEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTTLockGatewayEvent(AddTTLockGatewayEvent addTTLockGatewayEvent) {
        // Same filter and full reload for a new lock gateway, which is then refreshed by
        // refreshLockGatewayState.
        if (accountFamilyBean.getAppFamilyId() == addTTLockGatewayEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addTTLockGatewayEvent.getAppFloorId() && roomBean.getAppRoomId() == addTTLockGatewayEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBriroLinCamera(AddBriroLinCameraEvent addBriroLinCameraEvent) {
        // Same filter and full reload for a new camera of the Tiv family.
        if (accountFamilyBean.getAppFamilyId() == addBriroLinCameraEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addBriroLinCameraEvent.getAppFloorId() && roomBean.getAppRoomId() == addBriroLinCameraEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addVoiceControlEvent(AddVoiceControlEvent addVoiceControlEvent) {
        // Same filter and full reload for a new voice control device.
        if (accountFamilyBean.getAppFamilyId() == addVoiceControlEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addVoiceControlEvent.getAppFloorId() && roomBean.getAppRoomId() == addVoiceControlEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addVoicePanel(AddVoicePanelEvent addVoicePanelEvent) {
        // Same filter and full reload for a new voice panel.
        if (accountFamilyBean.getAppFamilyId() == addVoicePanelEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addVoicePanelEvent.getAppFloorId() && roomBean.getAppRoomId() == addVoicePanelEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addWifiController(AddWifiControllerEvent addWifiControllerEvent) {
        // Same filter and full reload for a new wifi controller.
        if (accountFamilyBean.getAppFamilyId() == addWifiControllerEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == addWifiControllerEvent.getAppFloorId() && roomBean.getAppRoomId() == addWifiControllerEvent.getAppRoomId()) {
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
        }
    }

    /**
     * Cloud-util rename used by default. The new name travels in the message data under
     * electricName and the row index in arg1, and the MSG_RENAME branch of the handler applies it
     * only when the reply status is "1". The "0" and empty strings are fixed arguments of
     * eleSingleModify.
     */
    public final void renameElectric(ElectricBean electricBean, String editContent, int position) {
        showLoading(getString(R.string.modify_ing));
        Message message = handler.obtainMessage();
        message.what = MSG_RENAME;
        message.arg1 = position;
        Bundle bundle = new Bundle();
        bundle.putString("electricName", editContent);
        message.setData(bundle);
        SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(), message, electricBean.getElectricId(), "0", editContent, "", "", "");
    }

    /**
     * 收藏取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionElectricCancelEvent(CollectionElectricCancelEvent collectionElectricCancelEvent) {
        // Clears the bookmark flag on the row whose appElectricId matches; the ids are compared as
        // numbers.
        if (electricList == null || electricList.isEmpty()) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getAppElectricId() == collectionElectricCancelEvent.getAppElectricId()) {
                electricBean.setCollectFlag(0);
                adapter.notifyItemChanged(i, "collectFlag");
                break;
            }
        }
    }

    @Override
    public RoomElectricContract.View createView() {
        // The fragment is its own MVP view, so presenter results arrive in the getRoomListElectric
        // callbacks below.
        return this;
    }

    /**
     * Gateways are renamed through modifyServerName, but the reply takes the same MSG_RENAME path
     * as renameElectric.
     */
    public final void renameGateway(ElectricBean electricBean, String editContent, int position) {
        showLoading(getString(R.string.modify_ing));
        Message message = handler.obtainMessage();
        message.what = MSG_RENAME;
        message.arg1 = position;
        Bundle bundle = new Bundle();
        bundle.putString("electricName", editContent);
        message.setData(bundle);
        SendCmdToCloudUtil.getInstance().modifyServerName(electricBean.getDevid(), message, editContent);
    }

    /**
     * 删除主机删除其他所有附属空调伴侣及梅林
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(DeleteAirConditionControllerEvent deleteAirConditionControllerEvent) {
        // Cascade for a deleted air controller: removes the controller row itself (electricId
        // equal to the master id) and every row whose parentElectricId equals it. An Iterator is
        // used because several rows can go in one pass.
        Iterator<ElectricBean> iterator = electricList.iterator();
        while (iterator.hasNext()) {
            ElectricBean electricBean = iterator.next();
            if (electricBean.getParentElectricId().equals(deleteAirConditionControllerEvent.getMasterDeviceId()) || electricBean.getElectricId().equals(deleteAirConditionControllerEvent.getMasterDeviceId())) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除空调控制器远程设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent deleteAirConditionControllerRemoteEvent) {
        // Removes only the row matching both the controller id, as parentElectricId, and the
        // remote id, so a remote with the same id under another controller stays.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getParentElectricId().equals(deleteAirConditionControllerRemoteEvent.getMasterDeviceId()) && electricBean.getElectricId().equals(deleteAirConditionControllerRemoteEvent.getRemoteId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCamera(DeleteCameraEvent deleteCameraEvent) {
        // Removes the camera row by electricId. When this fragment made the delete itself, the row
        // is already gone and nothing matches.
        if (electricList == null || electricList.size() == 0)
            return;
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deleteCameraEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDoorLockEvent(DeleteDoorLockEvent deleteDoorLockEvent) {
        // Removes the door lock row by electricId, in the same shape as the other single-row
        // delete subscribers.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deleteDoorLockEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectricCommonEvent(DeleteElectricCommonEvent deleteElectricCommonEvent) {
        // Removes the row by electricId for deletes made through the common delete flow, including
        // deleteWifiElectric's event.
        if (electricList == null || electricList.size() == 0)
            return;
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deleteElectricCommonEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteGateway(DeleteGatewayEvent deleteGatewayEvent) {
        // Removes every row sharing the deleted gateway's devId: the gateway row, if still
        // present, and every device reached through it. For example, rows (G, gateway), (G, 3) and
        // (H, 1) with devId G deleted leave only (H, 1).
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
    public void deletePadControl(DeletePadControlEvent deletePadControlEvent) {
        // Removes the Pad row by electricId; after deletePadControl2 it finds nothing left.
        if (electricList == null || electricList.size() == 0)
            return;
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deletePadControlEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTTLockEvent(DeleteTTLockEvent deleteTTLockEvent) {
        // Removes the TTLock row by electricId; after deleteTTLock it finds nothing left.
        if (electricList == null || electricList.size() == 0)
            return;
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deleteTTLockEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTTLockGatewayEvent(DeleteTTLockGatewayEvent deleteTTLockGatewayEvent) {
        // Removes the lock gateway row by electricId; after deleteTTLockGateway it finds nothing
        // left.
        if (electricList == null || electricList.size() == 0)
            return;
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deleteTTLockGatewayEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTuyaDeviceEvent(DeleteTuyaDeviceEvent deleteTuyaDeviceEvent) {
        // Removes the device row by electricId; after deleteTuyaDevice it finds nothing left.
        if (electricList == null || electricList.size() == 0)
            return;
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deleteTuyaDeviceEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 删除对应语音面板及其场景面板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoiceControlEvent(DeleteVoiceControlEvent deleteVoiceControlEvent) {
        // Cascade for a deleted MusicBoxScr: the row itself and every row whose parentElectricId
        // is its electricId, in the same way as the controller cascades.
        Iterator<ElectricBean> iterator = electricList.iterator();
        while (iterator.hasNext()) {
            ElectricBean electricBean = iterator.next();
            if (electricBean.getParentElectricId().equals(deleteVoiceControlEvent.getElectricBean().getElectricId()) || electricBean.getElectricId().equals(deleteVoiceControlEvent.getElectricBean().getElectricId())) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoicePanel(DeleteVoicePanelEvent deleteVoicePanelEvent) {
        // Removes the voice panel row by electricId; after deleteVoicePanelDevice it finds nothing
        // left.
        if (electricList == null || electricList.size() == 0)
            return;
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deleteVoicePanelEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 删除对应红外控制及其他附属遥控设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiController(DeleteWifiControllerEvent deleteWifiControllerEvent) {
        // Cascade for a deleted infrared controller: the controller row plus every remote whose
        // parentElectricId is the controller's electricId.
        Iterator<ElectricBean> iterator = electricList.iterator();
        while (iterator.hasNext()) {
            ElectricBean electricBean = iterator.next();
            if (electricBean.getParentElectricId().equals(deleteWifiControllerEvent.getInfraredId()) || electricBean.getElectricId().equals(deleteWifiControllerEvent.getInfraredId())) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent deleteWifiControllerRemoteEvent) {
        // Matches both the parent controller id and the remote id, as
        // deleteAirConditionControllerRemote does.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getParentElectricId().equals(deleteWifiControllerRemoteEvent.getInfraredId()) && electricBean.getElectricId().equals(deleteWifiControllerRemoteEvent.getRemoteId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleControlAdd(DoubleControlAddEvent doubleControlAddEvent) {
        // Marks the ZigBee port of the matching device as dual-controlled (1). Only the stored
        // status bean changes, and no adapter notification is sent. If the device has no status
        // beans the whole handler returns.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getDevid().equals(doubleControlAddEvent.getDevId()) && electricBean.getElectricId().equals(doubleControlAddEvent.getElectricId())) {
                List<ElectricStatusBean> statusBeans = electricBean.getElectricStatusBeanList();
                if (statusBeans == null || statusBeans.size() == 0) {
                    return;
                }
                // Every status bean on that port is updated, not just the first one.
                for (ElectricStatusBean eletricStatusBean : statusBeans) {
                    if (eletricStatusBean.getZigBeePort() == doubleControlAddEvent.getZigBeePort()) {
                        eletricStatusBean.setZigBeeDualController(1);
                    }
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleControlDelete(DoubleControlDeleteEvent doubleControlDeleteEvent) {
        // Reverse of doubleControlAdd: sets the port's dual-control flag back to 0, with the same
        // matching and no adapter notification.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getDevid().equals(doubleControlDeleteEvent.getDevId()) && electricBean.getElectricId().equals(doubleControlDeleteEvent.getElectricId())) {
                List<ElectricStatusBean> elelectricStatusBeanList = electricBean.getElectricStatusBeanList();
                if (elelectricStatusBeanList == null || elelectricStatusBeanList.size() == 0) {
                    return;
                }
                for (ElectricStatusBean electricStatusBean : elelectricStatusBeanList) {
                    if (electricStatusBean.getZigBeePort() == doubleControlDeleteEvent.getZigBeePort()) {
                        electricStatusBean.setZigBeeDualController(0);
                    }
                }
                break;
            }
        }
    }

    /**
     * A gateway's online flag comes straight from the app's gateway connection: connected gives 0,
     * and a missing or disconnected connection gives 1. No request is made.
     */
    public final void refreshGatewayState(int position) {
        ElectricBean electricBean = electricList.get(position);
        NetWork netWork = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (netWork != null && netWork.isConnected()) {
            electricList.get(position).setIsFailed(Integer.parseInt("0"));
        } else {
            electricList.get(position).setIsFailed(Integer.parseInt("1"));
        }
        adapter.notifyItemChanged(position, "electricState");
    }

    /**
     * 电器信息的修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricDataChange(ElectricBean electricBean) {
        // Receives ElectricBean posts, including the ones the rename handlers here send after a
        // successful rename. The row matching devId and electricId is replaced by the posted bean
        // and fully rebound; for this fragment's own posts the bean already is the list entry.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean bean = electricList.get(i);
            if (bean.getDevid().equals(electricBean.getDevid()) && bean.getElectricId().equals(electricBean.getElectricId())) {
                electricList.set(i, electricBean);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Asks the server for the lock gateway's details and maps isOnline onto isFailed, which runs
     * the other way: isOnline 1 gives isFailed 0, and any other value gives 1. The reply is
     * matched by the appElectricId it carries, not by position, so list changes during the request
     * do not put the flag on the wrong row. Errors are ignored and the row keeps its loaded flag.
     */
    public final void refreshLockGatewayState(int position) {
        TTLockModel model = new TTLockModel();
        model.doGatewayDetail(accountFamilyBean.getAppFamilyId(), electricList.get(position).getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The reply body is decrypted through AESUtils.getInstance(AESUtils.CLOUD)
                    // before parsing, as in the other detail requests.
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    int gatewayElectricId = jsonObject.optInt("appElectricId");
                    int onLine = jsonObject.optInt("isOnline");
                    if (electricList == null || electricList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < electricList.size(); i++) {
                        if (electricList.get(i).getAppElectricId() == gatewayElectricId) {
                            //在线状态 0在线 1离线
                            electricList.get(i).setIsFailed(Integer.parseInt(onLine == 1 ? "0" : "1"));
                            adapter.notifyItemChanged(i, "electricState");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onFailed(int code, String desc) {
            }
        });
    }

    /**
     * Pad online flag from the server. The reply's isFailed is copied as is (0 online, 1 offline)
     * onto the row with the same appElectricId, so the match does not depend on the position
     * passed in.
     */
    public final void refreshPadState(int position) {
        ElectricModel electricModel = new ElectricModel();
        electricModel.doPadControlLine(accountFamilyBean.getAppFamilyId(),  electricList.get(position).getAppElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    int appElectricId = jsonObject.optInt("appElectricId");
                    int isFailed = jsonObject.optInt("isFailed");
                    if (electricList == null || electricList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < electricList.size(); i++) {
                        if (electricList.get(i).getAppElectricId() == appElectricId) {
                            //0在线，1 离线
                            electricList.get(i).setIsFailed(isFailed);
                            adapter.notifyItemChanged(i,"electricState");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onFailed(int code, String desc) {

            }
        });
    }

    /**
     * 子设备状态更新推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gatewayElectricState(GatewayElectricStateEvent gatewayElectricStateEvent) {
        // Sub-device states pushed by one gateway. Each type that is not a gateway sub-device is
        // skipped, using the same list as refreshAllElectricStates and hostStatusBean, and the
        // remaining rows are matched by devId and electricId.
        List<GatewayElectricStateBean> gatewayElectricStateBeanList = gatewayElectricStateEvent.getGatewayElectricStateBeanList();
        if (electricList == null || electricList.size() == 0 || gatewayElectricStateBeanList == null || gatewayElectricStateBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricType().equals("zigBeeGateway")
                    || electricBean.getElectricType().equals("MusicBoxMini")
                    || electricBean.getElectricType().equals("ZB-IPDH08")
                    || electricBean.getElectricType().equals("wifiController")
                    || electricBean.getElectricType().equals("wifiTV")
                    || electricBean.getElectricType().equals("wifiFan")
                    || electricBean.getElectricType().equals("wifiAir")
                    || electricBean.getElectricType().equals("wifiDIYTV")
                    || electricBean.getElectricType().equals("wifiDIYFan")
                    || electricBean.getElectricType().equals("wifiDIYAir")
                    || electricBean.getElectricType().equals("wifiDIY")
                    || electricBean.getElectricType().equals("Pad")
                    || electricBean.getElectricType().equals("JTB300505")
                    || electricBean.getElectricType().equals("JTB300506")
                    || electricBean.getElectricType().equals("AirCompanion")
                    || electricBean.getElectricType().equals("wifiAirComp")
                    || electricBean.getElectricType().equals("wifiAirCompDIY")
                    || electricBean.getElectricType().equals("JTB300507")
                    || electricBean.getElectricType().equals("JTB300508")
                    || electricBean.getElectricType().equals("NBLock")
                    || electricBean.getElectricType().equals("Tiv")
                    || electricBean.getElectricType().equals("TivTiny")
                    || electricBean.getElectricType().equals("TivStereo")
                    || electricBean.getElectricType().equals("TivDoorBell")
                    || electricBean.getElectricType().equals("TTLock")
                    || electricBean.getElectricType().equals("WifiSmartSwitch")
                    || electricBean.getElectricType().equals("WifiThermostat")
                    || electricBean.getElectricType().equals("WifiAirMosquitoNet")
                    || electricBean.getElectricType().equals("MusicBoxScr")
                    || electricBean.getElectricType().equals("WifiMultilamp")
                    || electricBean.getElectricType().equals("SmartPetHouse")
                    || electricBean.getElectricType().equals("WifiTeaService")
                    || electricBean.getElectricType().equals("WifiSofa")
                    || electricBean.getElectricType().equals("WifiBed")
                    || electricBean.getElectricType().equals("SmartPetHouseDog")
                    || electricBean.getElectricType().equals("WifiCareBed")
                    || electricBean.getElectricType().equals("WifiRollerShutter")
                    || electricBean.getElectricType().equals("WifiCurtain2g")
                    || electricBean.getElectricType().equals("LockGateway")) {
                continue;
            }
            // Only the first entry's devId is compared, so each event is expected to carry a
            // single gateway's states. For example, states (G, 3, "1") and (G, 4, "0") set row (G,
            // 3) offline and (G, 4) online. Rows not in the push keep their flag, unlike
            // queryWifiState, which sets them offline.
            if (electricBean.getDevid().equals(gatewayElectricStateBeanList.get(0).getDevId())) {
                for (GatewayElectricStateBean gatewayElectricStateBean : gatewayElectricStateBeanList) {
                    if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                        electricList.get(i).setIsFailed(Integer.parseInt(gatewayElectricStateBean.getIsFailed()));
                        adapter.notifyItemChanged(i, "electricState");
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void getRoomListElectricEmpty() {
        // A fresh empty list rather than null, so later events that add or remove rows have a list
        // to work on.
        electricList = new ArrayList<>();
        adapter.setEmptyView(R.layout.view_adapter_empty_data_room_electric);
        adapter.setNewInstance(electricList);
    }

    @Override
    public void getRoomListElectricError(String error) {
        // Skipped when the fragment is detached, since the error view needs the activity to
        // inflate.
        if (getActivity() != null) {
            // Clearing the adapter's data lets the error view show in the empty-view slot;
            // electricList keeps whatever it held before.
            adapter.setNewInstance(null);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error, binding.recyclerViewElectricList, false);
            TextView errorTipView = view.findViewById(R.id.tv_error_tip);
            errorTipView.setText(error);
            TextView retryView = view.findViewById(R.id.tv_retry);
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry shows the loading view and repeats the load; the outcome lands in one
                    // of the three getRoomListElectric callbacks.
                    showLoadingView();
                    presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
                }
            });
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> data) {
        // From here on electricList and the adapter share this list. Later edits change
        // electricList and only notify the adapter, so the list passed to setNewInstance must stay
        // the one in electricList.
        electricList = data;
        adapter.setEmptyView(R.layout.view_adapter_empty_data_room_electric);
        adapter.setNewInstance(data);
        // States are refreshed after the adapter holds the list, because each refresh notifies
        // items by position.
        refreshAllElectricStates();
        // Camera rows get their flags from ackFriendStatus once the camera service answers this
        // query.
        queryCameraFriendStatus();
    }

    /**
     * MusicBox online flag from the server. The reply's isFailed is copied as is onto the row with
     * the matching appElectricId, and the ids are sent as strings.
     */
    public final void refreshVoicePanelState(int position) {
        VoicePanelModel model = new VoicePanelModel();
        model.doVoicePanelOnOffLine(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricList.get(position).getAppElectricId()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    int gatewayElectricId = jsonObject.optInt("appElectricId");
                    int onLine = jsonObject.optInt("isFailed");
                    if (electricList == null || electricList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < electricList.size(); i++) {
                        if (electricList.get(i).getAppElectricId() == gatewayElectricId) {
                            electricList.get(i).setIsFailed(onLine);
                            adapter.notifyItemChanged(i, "electricState");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onFailed(int code, String desc) {
            }
        });
    }

    /**
     * 主机推送事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(HostPushBean hostPushBean) {
        // Gateway pushes routed by status string: "5" and "30" set the matching row's isFailed to
        // 0 and 1, and "26" carries changes to a room's list. Other statuses are ignored.
        // RoomElectricHandler also posts a status "5" push itself to mark a row online after a
        // successful command.
        switch (hostPushBean.getStatus()) {
            case "5":
                updateElectricState(hostPushBean.getData(), Integer.parseInt("0"));
                break;
            case "30":
                updateElectricState(hostPushBean.getData(), Integer.parseInt("1"));
                break;
            case "26":
                //房间内电器添加、删除、修改的推送
                try {
                    JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                    String operate = jsonObject.optString("operate");
                    String rid = jsonObject.optString("rid");
                    // Each operation acts only when rid equals this room's appRoomId as a string.
                    // For example, operate "del" with rid "12" is applied by the fragment for room
                    // 12 and ignored by the rest. Additions reload the list, while deletions and
                    // modifications are applied in place.
                    if (operate.equals("add") && rid.equals(String.valueOf(roomBean.getAppRoomId()))) {
                        reloadRoomElectrics();
                    } else if (operate.equals("del") && rid.equals(String.valueOf(roomBean.getAppRoomId()))) {
                        removeElectricByPush(hostPushBean.getData());
                    } else if (operate.equals("mod") && rid.equals(String.valueOf(roomBean.getAppRoomId()))) {
                        updateElectricByPush(hostPushBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean hostStatusBean) {
        // A gateway coming online or going offline. On login, the gateway row with that devId is
        // marked online, and every gateway sub-device row in the list, whichever gateway it
        // belongs to, is read again from the app's state cache, with rows not found there set
        // offline. On logout, every row with that devId is set offline, whatever its type.
        if (hostStatusBean.isLogin()) {
            //上线
            if (electricList == null || electricList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricList.size(); i++) {
                ElectricBean electricBean = electricList.get(i);
                //Gateway
                if (electricBean.getElectricType().equals("zigBeeGateway")) {
                    if (electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                        electricList.get(i).setIsFailed(Integer.parseInt("0"));
                        adapter.notifyItemChanged(i, "electricState");
                    }
                    continue;
                }
                //其他子设备
                if (electricBean.getElectricType().equals("MusicBoxMini") || electricBean.getElectricType().equals("ZB-IPDH08") || electricBean.getElectricType().equals("wifiController") || electricBean.getElectricType().equals("wifiTV") || electricBean.getElectricType().equals("wifiFan") || electricBean.getElectricType().equals("wifiAir") || electricBean.getElectricType().equals("wifiDIYTV") || electricBean.getElectricType().equals("wifiDIYFan") || electricBean.getElectricType().equals("wifiDIYAir") || electricBean.getElectricType().equals("wifiDIY") || electricBean.getElectricType().equals("Pad") || electricBean.getElectricType().equals("JTB300505") || electricBean.getElectricType().equals("JTB300506") || electricBean.getElectricType().equals("JTB300507") || electricBean.getElectricType().equals("JTB300508") || electricBean.getElectricType().equals("AirCompanion") || electricBean.getElectricType().equals("wifiAirComp") || electricBean.getElectricType().equals("wifiAirCompDIY") || electricBean.getElectricType().equals("NBLock") || electricBean.getElectricType().equals("Tiv") || electricBean.getElectricType().equals("TivTiny") || electricBean.getElectricType().equals("TivStereo") || electricBean.getElectricType().equals("TivDoorBell") || electricBean.getElectricType().equals("TTLock") || electricBean.getElectricType().equals("WifiSmartSwitch") || electricBean.getElectricType().equals("WifiThermostat") || electricBean.getElectricType().equals("WifiAirMosquitoNet") || electricBean.getElectricType().equals("MusicBoxScr") || electricBean.getElectricType().equals("WifiMultilamp") || electricBean.getElectricType().equals("SmartPetHouse") || electricBean.getElectricType().equals("WifiTeaService") || electricBean.getElectricType().equals("WifiSofa") || electricBean.getElectricType().equals("WifiBed") || electricBean.getElectricType().equals("SmartPetHouseDog") || electricBean.getElectricType().equals("WifiCareBed") || electricBean.getElectricType().equals("WifiRollerShutter") || electricBean.getElectricType().equals("WifiCurtain2g") || electricBean.getElectricType().equals("LockGateway")) {
                    // Types that are not gateway sub-devices are left to their own refresh paths,
                    // as in refreshAllElectricStates.
                    continue;
                }
                Map<String, List<GatewayElectricStateBean>> electricHashMap = MyApplication.getInstance().getElectricStateHashMap();
                boolean updated = false;
                for (Map.Entry<String, List<GatewayElectricStateBean>> entry : electricHashMap.entrySet()) {
                    String devId = entry.getKey();
                    List<GatewayElectricStateBean> electricStateBeanList = entry.getValue();
                    if (devId.equals(electricBean.getDevid())) {
                        for (GatewayElectricStateBean gatewayElectricStateBean : electricStateBeanList) {
                            if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                                electricList.get(i).setIsFailed(Integer.parseInt(gatewayElectricStateBean.getIsFailed()));
                                adapter.notifyItemChanged(i, "electricState");
                                updated = true;
                                break;
                            }
                        }
                        // Only the cache entry for the row's own gateway is inspected; the
                        // fallback below runs when that entry is missing or holds no matching
                        // electricId.
                        break;
                    }
                }
                //未找到对应状态则视为离线
                if (!updated) {
                    electricList.get(i).setIsFailed(Integer.parseInt("1"));
                    adapter.notifyItemChanged(i, "electricState");
                }
            }
        } else {
            //下线
            if (electricList == null || electricList.size() == 0) {
                return;
            }
            // Logout does not skip any type: every row whose devId is the gateway's is set
            // offline.
            for (int i = 0; i < electricList.size(); i++) {
                ElectricBean electricBean = electricList.get(i);
                if (electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                    electricList.get(i).setIsFailed(Integer.parseInt("1"));
                    adapter.notifyItemChanged(i, "electricState");
                }
            }
        }
    }

    /**
     * Collects the electricIds of all ZB-IPDH08 rows and asks the camera service for their status
     * in one call; with no such rows nothing is sent. ackFriendStatus is the subscriber here that
     * applies the returned status.
     */
    public final void queryCameraFriendStatus() {
        String contactIds[];
        List<String> contactIdsList = new ArrayList<>();
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (ElectricBean electricBean : electricList) {
            if (electricBean.getElectricType().equals("ZB-IPDH08")) {
                contactIdsList.add(electricBean.getElectricId());
            }
        }
        if (contactIdsList.size() != 0) {
            // Copied into an array because getFriendStatus takes a String array.
            contactIds = new String[contactIdsList.size()];
            for (int i = 0; i < contactIdsList.size(); i++) {
                contactIds[i] = contactIdsList.get(i);
            }
            //向服务器请求摄像头状态
            P2PHandler.getInstance().getFriendStatus(contactIds, 2);
        }
    }

    /**
     * 摄像头服务初始化回调UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCameraServiceEvent(InitCameraServiceEvent initCameraServiceEvent) {
        // When the camera service finishes starting, the status query is repeated, but only while
        // the fragment is resumed.
        if (initCameraServiceEvent.isSuccess() && visible) {
            queryCameraFriendStatus();
        }
    }

    @Override
    public void initData() {
        // Reads back the beans stored by getInstance; without arguments both stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
        }
    }

    @Override
    public void initListener() {
        // All three bindings use the adapter created in initView, so initView must run first.
        bindItemClickListener();
        bindChildClickListener();
        bindItemLongClickListener();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the recycler view, so binding must already be inflated by
        // setLayoutView.
        multipleStatusView = MultipleStatusView.attach(binding.recyclerViewElectricList);
    }

    @Override
    public void initView() {
        // Registering here pairs with the unregister in onDestroyView. The handler is bound to the
        // main looper so cloud replies change the list on the UI thread, like every subscriber
        // here, which all use the MAIN thread mode.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        handler = new RoomElectricHandler(Looper.getMainLooper(), this);
        adapter = new HomePageElectricListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerViewElectricList.setAdapter(adapter);
        binding.recyclerViewElectricList.setLayoutManager(layoutManager);
    }

    /**
     * Pad delete through the generic electric delete with the category for the Pad type. The
     * posted DeletePadControlEvent comes back to deletePadControl here and finds nothing left.
     */
    public final void deletePadControl2(final ElectricBean electricBean, final int finalI) {
        ElectricModel model = new ElectricModel();
        model.doDeleteElectricName(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), ElectricUtil.categoryByElectricType(electricBean.getElectricType()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeletePadControlEvent deletePadControlEvent = new DeletePadControlEvent();
                deletePadControlEvent.setElectricBean(electricBean);
                EventBus.getDefault().post(deletePadControlEvent);
            }

            @Override
            public void onError(int status, String errorMsg) {
                showFailedToast(errorMsg);
            }

            @Override
            public void onFailed(int status, String errorMsg) {
                showFailedToast(errorMsg);
            }
        });
    }

    /**
     * Pad rename through the generic electric rename, with the same category argument as
     * deletePadControl2.
     */
    public final void renamePad(final ElectricBean electricBean, final String editContent, final int position) {
        ElectricModel model = new ElectricModel();
        model.doModifyElectricName(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), ElectricUtil.categoryByElectricType(electricBean.getElectricType()), editContent, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int status, String errorMsg) {
                showFailedToast(errorMsg);
            }

            @Override
            public void onFailed(int status, String errorMsg) {
                showFailedToast(errorMsg);
            }
        });
    }

    @Override
    public void loadData() {
        // First fetch of the room. The same request is repeated by add events, by the retry button
        // and by "add" room pushes.
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()));
    }

    /**
     * 修改对应空调控制器远程设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent modifyAirConditionControllerRemoteEvent) {
        // Renames a remote in place when both the parent controller id and the remote id match,
        // then rebinds the whole row.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getParentElectricId().equals(modifyAirConditionControllerRemoteEvent.getMasterDeviceId()) && electricBean.getElectricId().equals(modifyAirConditionControllerRemoteEvent.getRemoteId())) {
                electricList.get(i).setElectricName(modifyAirConditionControllerRemoteEvent.getRemoteName());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyCameraPasswordEvent(ModifyCameraPasswordEvent modifyCameraPasswordEvent) {
        // Keeps the stored camera password current, because toggleDefence and ackFriendStatus
        // derive the command password from it.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(modifyCameraPasswordEvent.getCameraId())) {
                electricList.get(i).setDevicePwd(modifyCameraPasswordEvent.getPassword());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 修改对应红外控制及其他附属遥控设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent modifyWifiControllerRemoteEvent) {
        // Renames a remote under an infrared controller when both controller id and remote id
        // match.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getParentElectricId().equals(modifyWifiControllerRemoteEvent.getInfraredId()) && electricBean.getElectricId().equals(modifyWifiControllerRemoteEvent.getRemoteId())) {
                electricList.get(i).setElectricName(modifyWifiControllerRemoteEvent.getRemoteName());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveElectric(MoveElectricEvent moveElectricEvent) {
        // A move can touch two fragments: the source room removes the row by appElectricId, and
        // the destination room appends the event's bean at the end. When source and destination
        // are the same room, both steps run here and the row ends up last.
        if (roomBean.getAppRoomId() == moveElectricEvent.getFromAppRoomId()) {
            if (electricList != null && electricList.size() != 0) {
                for (int i = 0; i < electricList.size(); i++) {
                    ElectricBean electricBean = electricList.get(i);
                    if (electricBean.getAppElectricId() == moveElectricEvent.getElectricBean().getAppElectricId()) {
                        electricList.remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        if (roomBean.getAppRoomId() == moveElectricEvent.getToAppRoomId()) {
            electricList.add(moveElectricEvent.getElectricBean());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops further events, and clearing the disposables cancels model requests
        // still running so their callbacks do not reach the destroyed views. Cloud replies already
        // queued on the handler are stopped by its isAdded check instead.
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so camera log uploads and the camera re-query stop while the fragment is not in
        // front.
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again so camera log uploads and the re-query after camera service start-up resume.
        visible = true;
    }

    /**
     * 获取布防状态响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetRemoteDefence(RetGetRemoteDefence retGetRemoteDefence) {
        // Copies a reported defence state of 1 or 0 onto the camera row; any other reported value
        // leaves the stored state as it is but still redraws it.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (retGetRemoteDefence.getContactId().equals(electricBean.getElectricId())) {
                //更新设备列表里此摄像头的布防状态
                if (retGetRemoteDefence.getState() == 1) {
                    electricList.get(i).setCameraDefenceState(1);
                } else if (retGetRemoteDefence.getState() == 0) {
                    electricList.get(i).setCameraDefenceState(0);
                }
                adapter.notifyItemChanged(i, "cameraDefenceState");
                break;
            }
        }
    }

    /**
     * 布防设置响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetRemoteDefence(RetSetRemoteDefence retSetRemoteDefence) {
        // Result of a toggleDefence request. The new state is found by flipping the stored one: 1
        // becomes 0 and 0 becomes 1. Result 0 counts as success; any other result sets state 3,
        // uploads a failure log while visible and shows the failure toast. The loading dialog from
        // toggleDefence is closed on both outcomes.
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (retSetRemoteDefence.getContactId().equals(electricBean.getElectricId())) {
                //设置成功
                if (retSetRemoteDefence.getResult() == 0) {
                    if (electricBean.getCameraDefenceState() == 1) {
                        //撤防成功，警示器状态图片更新
                        electricList.get(i).setCameraDefenceState(0);
                        adapter.notifyItemChanged(i, "cameraDefenceState");
                        //日志上传
                        if (visible) {
                            CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_6), getString(R.string.user_settings_for_disarming), 0, getString(R.string.operator_success));
                        }
                        hideLoading();
                        showSuccessToast(getString(R.string.successfully_disarmed));
                    } else if (electricBean.getCameraDefenceState() == 0) {
                        //布防成功，警示器状态图片更新
                        electricList.get(i).setCameraDefenceState(1);
                        adapter.notifyItemChanged(i, "cameraDefenceState");
                        //日志上传
                        if (visible) {
                            CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_6), getString(R.string.user_settings_for_security_deployment), 0, getString(R.string.operator_success));
                        }
                        hideLoading();
                        showSuccessToast(getString(R.string.successfully_deployed_defense));
                    }
                } else {
                    //设置失败
                    electricList.get(i).setCameraDefenceState(3);
                    adapter.notifyItemChanged(i, "cameraDefenceState");
                    if (visible) {
                        CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(), getString(R.string.operator_6), getString(R.string.user_settings_for_security_deployment), retSetRemoteDefence.getResult(), getString(R.string.operator_fail));
                    }
                    hideLoading();
                    showFailedToast(getString(R.string.setting_failed));
                }
                break;
            }
        }
    }

    @Override
    public View setLayoutView() {
        // The binding must be inflated here before initStatusView and initView use its recycler
        // view.
        binding = FragmentRoomElectricBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortElectric(SortElectricEvent sortElectricEvent) {
        // The sort screen's result replaces the list for the matching room. electricList and the
        // adapter get the same new list, so they stay one object.
        if (accountFamilyBean.getAppFamilyId() == sortElectricEvent.getAppFamilyId() && accountFamilyBean.getAppFloorId() == sortElectricEvent.getAppFloorId() && roomBean.getAppRoomId() == sortElectricEvent.getAppRoomId()) {
            electricList = sortElectricEvent.getElectricBeanList();
            adapter.setNewInstance(electricList);
        }
    }

    /**
     * Deletes a Tiv-family row in two independent parts: DeviceUnbind.require with a callback that
     * ignores its result, and the server delete. Only the server result changes the list and
     * writes the camera log. The loading dialog is shown up front, so startRequest does not show
     * it again.
     */
    public final void deleteBriroLinDevice(final ElectricBean electricBean, final int finalI) {
        showLoading(getString(R.string.deleting_in_progress));
        DeviceUnbind.require(electricBean.getElectricId(), ret -> {
        });
        BriroLinModel briroLinModel = new BriroLinModel();
        briroLinModel.deleteTivElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getElectricType(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeleteBriroLinCameraEvent deleteBriroLinCameraEvent = new DeleteBriroLinCameraEvent();
                deleteBriroLinCameraEvent.setElectricBean(electricBean);
                // The event comes back to the DeleteBriroLinCameraEvent subscriber at the end of
                // this class, which finds nothing left.
                EventBus.getDefault().post(deleteBriroLinCameraEvent);
                //删除
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_2), getString(R.string.delete), 0, getString(R.string.operator_success));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
                //删除
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_2), desc, 1, getString(R.string.operator_fail));
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
                //删除
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_2), desc, 1, getString(R.string.operator_fail));
            }
        });
    }

    /**
     * Server rename for the Tiv types, with the row's type sent along. Success and both failure
     * callbacks each upload a camera log entry.
     */
    public final void modifyTivName(final ElectricBean electricBean, final String editContent, final int position) {
        BriroLinModel briroLinModel = new BriroLinModel();
        briroLinModel.modifyTiv(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), editContent, electricBean.getElectricType(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
                //修改
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_3), getString(R.string.modify), 0, getString(R.string.operator_success));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
                //修改
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_3), desc, 1, getString(R.string.operator_fail));
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
                //修改
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_3), desc, 1, getString(R.string.operator_fail));
            }
        });
    }

    /**
     * TTLock removal chain: fetch the lock details with the stored TTLock token, reset the lock
     * through TTLockClient with lockData and lockMac from masterKey, then delete it on the server.
     * One loading dialog spans the chain: the outer endRequest leaves it up, and it is closed by
     * the final delete's endRequest or by a failure branch.
     */
    public final void deleteTTLock(final ElectricBean electricBean, final int finalI) {
        TTLockModel ttLockModel = new TTLockModel();
        ttLockModel.doGetLockDetail(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), MyApplication.getInstance().getTtLockToken(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Decrypted through AESUtils like the other detail replies; masterKey supplies
                    // both reset inputs.
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    JSONObject masterKeyJsonObject = jsonObject.optJSONObject("masterKey");
                    String lockData = masterKeyJsonObject.optString("lockData");
                    String lockMac = masterKeyJsonObject.optString("lockMac");
                    TTLockClient.getDefault().resetLock(lockData, lockMac, new ResetLockCallback() {
                        @Override
                        public void onResetLockSuccess() {
                            TTLockModel ttLockModel2 = new TTLockModel();
                            ttLockModel2.deleteLock(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), electricBean.getElectricId(), new BaseObserver<String>() {
                                @Override
                                public void startRequest(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void endRequest() {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    showSuccessToast(getString(R.string.delete_successfully));
                                    electricList.remove(finalI);
                                    adapter.notifyDataSetChanged();
                                    DeleteTTLockEvent deleteTTLockEvent = new DeleteTTLockEvent();
                                    deleteTTLockEvent.setElectricBean(electricBean);
                                    EventBus.getDefault().post(deleteTTLockEvent);
                                    // The cached lock details for this electricId are dropped once
                                    // the lock is gone, on both delete paths.
                                    AppCacheUtils.getInstance().deleteTTLockDetailsData(electricBean.getElectricId());
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    showFailedToast(desc);
                                }

                                @Override
                                public void onFailed(int code, String desc) {
                                    showFailedToast(desc);
                                }
                            });
                        }

                        @Override
                        public void onFail(LockError error) {
                            // A failed reset stops the chain: the server record stays and the
                            // error code is turned into text by TTLockErrorUtils.
                            showFailedToast(TTLockErrorUtils.errorCodeToDesc(context, error.getIntErrorCode()));
                            hideLoading();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
                hideLoading();
            }

            @Override
            public void onFailed(int code, String desc) {
                // Failure code 2 from the detail request skips the reset and goes straight to the
                // server delete; any other code ends the chain with a toast.
                if (code == 2) {
                    TTLockModel ttLockModel1 = new TTLockModel();
                    ttLockModel1.deleteLock(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), electricBean.getElectricId(), new BaseObserver<String>() {
                        @Override
                        public void startRequest(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void endRequest() {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String data) {
                            showSuccessToast(getString(R.string.delete_successfully));
                            electricList.remove(finalI);
                            adapter.notifyDataSetChanged();
                            DeleteTTLockEvent deleteTTLockEvent = new DeleteTTLockEvent();
                            deleteTTLockEvent.setElectricBean(electricBean);
                            EventBus.getDefault().post(deleteTTLockEvent);
                            AppCacheUtils.getInstance().deleteTTLockDetailsData(electricBean.getElectricId());
                        }

                        @Override
                        public void onError(int code, String desc) {
                            showFailedToast(desc);
                        }

                        @Override
                        public void onFailed(int code, String desc) {
                            showFailedToast(desc);
                        }
                    });
                } else {
                    showFailedToast(desc);
                    hideLoading();
                }
            }
        });
    }

    /**
     * JTB300505 delete with the row's own electricId. As in deleteAirMini, the list change comes
     * from deleteAirConditionController receiving the posted event, which removes the controller
     * and its remotes.
     */
    public final void deleteAirElectric(final ElectricBean electricBean, final int finalI) {
        AirModel hostModel = new AirModel();
        hostModel.doDeleteAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                //删除主机删除其他所有附属空调伴侣及梅林
                DeleteAirConditionControllerEvent deleteAirConditionControllerEvent = new DeleteAirConditionControllerEvent();
                deleteAirConditionControllerEvent.setMasterDeviceId(electricBean.getElectricId());
                EventBus.getDefault().post(deleteAirConditionControllerEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Lock gateway delete with both appElectricId and electricId. The row is removed by the
     * captured index, and the posted event reaches deleteTTLockGatewayEvent here, which finds
     * nothing left.
     */
    public final void deleteTTLockGateway(final ElectricBean electricBean, final int finalI) {
        TTLockModel ttLockModel = new TTLockModel();
        ttLockModel.doDeleteGateway(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                //删除网关
                DeleteTTLockGatewayEvent deleteTTLockGatewayEvent = new DeleteTTLockGatewayEvent();
                deleteTTLockGatewayEvent.setElectricBean(electricBean);
                EventBus.getDefault().post(deleteTTLockGatewayEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * JTB300506 delete. The server gets the parent's electricId, the row is removed locally, and
     * the remote event matches on parent plus remote id.
     */
    public final void deleteAirRemote(final ElectricBean electricBean, final int finalI) {
        AirModel airModel = new AirModel();
        airModel.doDeleteAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getParentElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.delete_successfully));
                electricList.remove(finalI);
                adapter.notifyDataSetChanged();
                DeleteAirConditionControllerRemoteEvent deleteAirConditionControllerRemoteEvent = new DeleteAirConditionControllerRemoteEvent();
                deleteAirConditionControllerRemoteEvent.setMasterDeviceId(electricBean.getParentElectricId());
                deleteAirConditionControllerRemoteEvent.setRemoteId(electricBean.getElectricId());
                EventBus.getDefault().post(deleteAirConditionControllerRemoteEvent);
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Sends the gateway's electricId, not its appElectricId, along with the new name.
     */
    public final void renameTTLockGateway(final ElectricBean electricBean, final String editContent, final int position) {
        TTLockModel ttLockModel = new TTLockModel();
        ttLockModel.doGatewayRename(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), editContent, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * JTB300506 rename with the parent's electricId, the same id deleteAirRemote sends.
     */
    public final void modifyAirElectricRemoteName(final ElectricBean electricBean, final String editContent, final int position) {
        AirModel airModel = new AirModel();
        airModel.doModifyAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), editContent, electricBean.getParentElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * TTLock rename by appElectricId through the lock model; no lock-side call is made, unlike the
     * delete chain.
     */
    public final void modifyTTLockName(final ElectricBean electricBean, final String editContent, final int position) {
        TTLockModel ttLockModel = new TTLockModel();
        ttLockModel.modifyLock(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), editContent, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * JTB300505 rename with the row's own electricId, matching deleteAirElectric.
     */
    public final void modifyAirElectricName(final ElectricBean electricBean, final String editContent, final int position) {
        AirModel airModel = new AirModel();
        airModel.doModifyAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), editContent, electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoading(getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.modify_success));
                electricList.get(position).setElectricName(editContent);
                adapter.notifyItemChanged(position, "electricName");
                EventBus.getDefault().post(adapter.getData().get(position));
            }

            @Override
            public void onError(int code, String desc) {
                showFailedToast(desc);
            }

            @Override
            public void onFailed(int code, String desc) {
                showFailedToast(desc);
            }
        });
    }

    /**
     * Rename counterpart of deleteTuyaDevice: a TuyaHomeSdk rename chain and a server rename start
     * together, and only the server result updates the row and closes the dialog.
     */
    public final void renameWifiSmartDevice(final ElectricBean electricBean, final String editContent, final int position) {
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", electricBean.getAccount(), electricBean.getPassword(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Long homeId = electricBean.getHomeId();
                TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        ITuyaDevice iTuyaDevice = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
                        if (iTuyaDevice != null)
                            iTuyaDevice.renameDevice(editContent, null);
                        TuyaHomeSdk.getUserInstance().logout(null);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("appElectricId", electricBean.getAppElectricId());
            jsonObject.put("deviceName", editContent);
            WifiControllerModel model = new WifiControllerModel();
            model.doModifyIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                    showLoading(getString(R.string.modify_ing));
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.modify_success));
                    electricList.get(position).setElectricName(editContent);
                    adapter.notifyItemChanged(position, "electricName");
                    EventBus.getDefault().post(adapter.getData().get(position));
                }

                @Override
                public void onError(int code, String desc) {
                    showFailedToast(desc);
                }

                @Override
                public void onFailed(int code, String desc) {
                    showFailedToast(desc);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RoomElectricContract.Presenter createPresenter() {
        // A new presenter per fragment; its results come back through the
        // RoomElectricContract.View callbacks above.
        return new RoomElectricPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDoorLockEvent(DeleteBriroLinCameraEvent deleteBriroLinCameraEvent) {
        if (electricList == null || electricList.size() == 0) {
            return;
        }
        for (int i = 0; i < electricList.size(); i++) {
            ElectricBean electricBean = electricList.get(i);
            if (electricBean.getElectricId().equals(deleteBriroLinCameraEvent.getElectricBean().getElectricId())) {
                electricList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Receives cloud-util replies on the main looper. It keeps only a weak reference so a queued
     * reply does not hold a destroyed fragment, and it drops replies once the fragment is no
     * longer added.
     */
    public static class RoomElectricHandler extends Handler {
        public final WeakReference<RoomElectricFragment> fragmentRef;

        public RoomElectricHandler(Looper looper, RoomElectricFragment fragment) {
            super(looper);
            fragmentRef = new WeakReference<RoomElectricFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final RoomElectricFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                String msgStr, status;
                JSONObject jsonObject;
                // Every message routed here must carry the reply as a JSONObject in obj; status
                // "1" means success, and msg is the text shown on failure.
                jsonObject = (JSONObject) msg.obj;
                status = jsonObject.optString("status");
                msgStr = jsonObject.optString("msg");
                switch (msg.what) {
                    case MSG_UNBIND:
                        // The unbind reply goes straight on to the server delete of the gateway at
                        // the index stored by unbindGateway.
                        fragment.deleteHost(msg.arg1);
                        break;
                    case MSG_DELETE:
                        fragment.hideLoading();
                        if (status.equals("1")) {
                            fragment.showSuccessToast(fragment.getString(R.string.delete_successfully));
                            // The row is found by the devId and electricId put in the data bundle
                            // by deleteElectric or deleteDualToneGroup when the request was sent.
                            final String deleteDevId = msg.getData().getString("devId");
                            final String deleteElectricId = msg.getData().getString("electricId");
                            for (int i = 0; i < fragment.electricList.size(); i++) {
                                ElectricBean deleteBean = fragment.electricList.get(i);
                                if (deleteBean.getDevid().equals(deleteDevId) && deleteBean.getElectricId().equals(deleteElectricId)) {
                                    fragment.electricList.remove(i);
                                    break;
                                }
                            }
                            fragment.adapter.notifyDataSetChanged();
                        } else {
                            fragment.showFailedToast(msgStr);
                        }
                        break;
                    case MSG_RENAME:
                        fragment.hideLoading();
                        if (status.equals("1")) {
                            fragment.showSuccessToast(fragment.getString(R.string.modify_success));
                            final String name = msg.getData().getString("electricName");
                            // The row is found by arg1, the index stored when the rename was sent.
                            fragment.electricList.get(msg.arg1).setElectricName(name);
                            fragment.adapter.notifyItemChanged(msg.arg1, "electricName");
                        } else {
                            fragment.showFailedToast(msgStr);
                        }
                        break;
                    case MSG_CONTROL:
                        if (status.equals("1")) {
                            // After a successful command, a row still flagged offline is switched
                            // online by posting a status "5" push; hostPushBean receives it and
                            // calls updateElectricState with 0 for this eid and devId. Rows
                            // already online are left alone.
                            if (fragment.electricList.get(msg.arg1).getIsFailed() == Integer.parseInt("1")) {
                                //离线状态则立即更新在线状态
                                try {
                                    HostPushBean hostPushBean = new HostPushBean();
                                    hostPushBean.setStatus("5");
                                    JSONObject jsonObject1 = new JSONObject();
                                    jsonObject1.put("status", 5);
                                    jsonObject1.put("eid", fragment.electricList.get(msg.arg1).getElectricId());
                                    jsonObject1.put("devId", fragment.electricList.get(msg.arg1).getDevid());
                                    hostPushBean.setData(jsonObject1.toString());
                                    EventBus.getDefault().post(hostPushBean);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A failed command shows the reply's msg as a short toast and leaves
                            // the row unchanged.
                            fragment.showToastShort(msgStr);
                        }
                        break;
                }
            }
        }
    }
}
