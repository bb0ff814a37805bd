/*
 * Shows a camera's live peer-to-peer stream with controls for defence state, sound, hold-to-talk,
 * picture quality, screenshots, recording and pan moves. It also shows a paged list of devices
 * bound to the camera, whose buttons send cloud commands. On start it checks permissions and makes
 * sure the app holds camera-cloud session values, fetching, registering or logging in as needed.
 * It then starts the camera service and asks whether the camera is online. Replies arrive as
 * EventBus events on the main thread; they move the screen between loading, offline, error and
 * connected, and place the call whose handle later stream calls pass.
 */
package com.calletor.solaiot.module.homepage.electric.control.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraElectricListAdapter;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.camera.AckGetRemoteDefence;
import com.calletor.solaiot.event.camera.AckSetRemoteDefence;
import com.calletor.solaiot.event.camera.CameraAccept;
import com.calletor.solaiot.event.camera.CameraConnectReady;
import com.calletor.solaiot.event.camera.CameraElectricListRefreshEvent;
import com.calletor.solaiot.event.camera.CameraReject;
import com.calletor.solaiot.event.camera.DeleteCameraEvent;
import com.calletor.solaiot.event.camera.InitCameraServiceEvent;
import com.calletor.solaiot.event.camera.RetFriendStatus;
import com.calletor.solaiot.event.camera.RetGetRemoteDefence;
import com.calletor.solaiot.event.camera.RetPlayNumber;
import com.calletor.solaiot.event.camera.RetSetRemoteDefence;
import com.calletor.solaiot.listener.P2PListener;
import com.calletor.solaiot.listener.SettingListener;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.module.homepage.electric.set.camera.CameraSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.add_electric.CameraAddElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.alarm.CameraAlarmLogActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.service.CameraService;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.ElectricUtil;
import com.calletor.solaiot.utils.FileUtil;
import com.calletor.solaiot.utils.GenerateRandomUtils;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.roundmenu.Interface.OnMenuClickListener;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.model.HostStatusBean;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.lxj.xpopup.XPopup;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraActivity extends BaseMonitorActivity {

    /**
     * Every recording is written to this one name inside cacheDir, so each new recording
     * overwrites the previous temp file. stopVideoRecording copies it out to moviesDir, but only
     * when the stop reports success.
     */
    public static final String RECORD_TEMP_FILE_NAME = "camera_video_record_temp.mp4";
    /**
     * Read from the account_family_bean extra. Its family id scopes the bound-device list
     * requests, and the bean is passed on to every screen opened from here.
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * Read from the room_bean extra and only passed on, unchanged, to the settings, add-device,
     * alarm-log and device-control screens.
     */
    public RoomBean roomBean;
    /**
     * The camera being shown, read from the electric_bean extra. initData reads its id and
     * password at once, so the extra must be present. modifyElectricName replaces it when a
     * renamed copy arrives on the bus.
     */
    public ElectricBean electricBean;
    /**
     * Taken from the isOpenRecord extra. The first CameraConnectReady clears it and starts a
     * recording, so a later reconnect on the same page does not start another one.
     */
    private boolean openRecordOnConnect;
    private ActivityCameraBinding binding;
    /**
     * Wraps binding.content. It covers only the service startup stage (content, loading or
     * no-network with a retry button); the call's own loading, error and offline states use
     * separate layouts in the binding.
     */
    private MultipleStatusView statusView;
    //0 横屏，1 反向横屏，2 竖屏，-1 未设置
    private int requestedOrientation = -1;
    /**
     * Set when the full-screen button requests landscape, so an upright sensor reading does not
     * undo it; cleared once the sensor reports a landscape angle.
     */
    private boolean fullScreenRequested = false;
    /**
     * Width of the default display in pixels, read once in initDisplayMetrics. Both half-screen
     * layouts size the video from it as screenWidth * 9 / 16.
     */
    private int screenWidth;
    //1 半屏，2 全屏
    private int screenMode;
    /**
     * Set to true only when AckGetRemoteDefence reports 9997 for this camera, and cleared by any
     * other result of that acknowledgement. Both defence buttons send a change only while it is
     * true.
     */
    private boolean defenceLocked = false;
    /**
     * Decides the music-stream volume that the mute buttons, and the end of a talk-back press,
     * apply: true gives maxVolume and false gives 0. It starts false, which matches the volume of
     * 0 set in initView.
     */
    private boolean muted = false;
    private OrientationEventListener orientationListener;
    /**
     * Tracks whether the half-screen tool bar is showing, so a single tap on the video can flip
     * it. applyHalfScreenLayout sets it to true and applyFullScreenLayout sets it to false.
     */
    private boolean halfScreenToolShown = false;
    /**
     * The same flag for the full-screen tool bar, which applyFullScreenLayout shows and
     * applyHalfScreenLayout hides.
     */
    private boolean fullScreenToolShown = false;
    /**
     * Result of the last InitCameraServiceEvent. After a full permission grant it decides between
     * asking the camera's status straight away and starting the service first.
     */
    private boolean serviceReady = false;
    /**
     * Last known defence state: 1 or 0 as stored from RetGetRemoteDefence, then flipped locally
     * after each successful change. With any other value, applyDefenceToggle sends nothing.
     */
    private int defenceState;
    /**
     * True between onStart and onStop. The accept, reject and connect-ready handlers and the
     * delayed call start do nothing while it is false, so stream events that arrive after the page
     * is hidden do not touch it.
     */
    private boolean visible = false;
    /**
     * Set when CameraConnectReady is handled while the page is visible. onStop logs a camera close
     * only when it is set, then clears it, so one close is logged per connection.
     */
    private boolean connected = false;
    /**
     * The camera's id from the intent bean. It is the P2P contact id for the status query, the
     * call and defence requests, and the remote-defence handlers ignore any event whose contact id
     * differs.
     */
    private String electricId;
    /**
     * The device password converted by P2PHandler.EntryPassword in initData. It is sent with every
     * defence query, defence change and call.
     */
    private String entryPassword;
    /**
     * Handle returned by P2PHandler.call in startCall. Stream, audio, recording, screenshot,
     * quality and pan calls all pass it, and it holds 0 until the first call is placed.
     */
    private int callHandle;
    //1 高清，2 标清，0 流畅
    private int videoMode;
    /**
     * Music-stream volume found when the view was set up. onDestroy puts it back, since this page
     * changes that stream for the whole device.
     */
    private AudioManager audioManager;
    private int originalVolume;
    /**
     * Maximum volume of the music stream; it is applied whenever muted is true.
     */
    private int maxVolume;
    /**
     * Last page of the bound-device list that was asked for, starting at 1. Load-more raises it
     * before the request, and any refresh or request error sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Mirrors the isNext flag of the last parsed reply. It gates load-more and chooses the footer
     * state in endRequest.
     */
    private boolean hasMorePages = false;
    /**
     * Becomes true the first time the device panel opens and is never cleared. The automatic first
     * load therefore happens once; later loads come from pull-to-refresh or
     * CameraElectricListRefreshEvent.
     */
    private boolean electricListOpen = false;
    private CameraElectricListAdapter electricAdapter;
    /**
     * App-specific external folder that holds the temp recording.
     */
    private File cacheDir;
    /**
     * A folder named after the app's package inside the public Movies directory; finished
     * recordings are copied here and then scanned.
     */
    private File moviesDir;
    /**
     * True while a recording is running. It is stopped before each quality change and in onStop,
     * so a recording never outlives the stream it was started on.
     */
    private boolean recording = false;
    /**
     * Collects the Rx timers and list-request subscriptions so onDestroy can clear them. A pending
     * timer then cannot touch the views of a destroyed page.
     */
    private CompositeDisposable disposables;
    /**
     * The what value stamped on every command message; ElectricHandler acts only on messages
     * carrying it.
     */
    public static final int CMD_MESSAGE_WHAT = 20;
    /**
     * Created on the main looper in initView. Command messages obtained from it are handed to the
     * cloud command helper and come back with the JSON reply in obj.
     */
    private ElectricHandler handler;
    /**
     * Explanation dialog, created only when a permission is missing. It is kept in a field so
     * either permission callback can dismiss it.
     */
    private PermissionDescriptionDialog permissionDialog;

    /**
     * Success marks the service ready and goes straight on to the status query. Failure shows the
     * no-network view, whose retry button runs startCameraServiceIfReady again, and logs the
     * failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCameraServiceEvent(InitCameraServiceEvent event) {
        if (event.isSuccess()) {
            serviceReady = true;
            statusView.showContent();
            requestFriendStatus();
        } else {
            serviceReady = false;
            statusView.showNoNetwork();

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_4), getString(R.string.initialize_camera_service), 1, getString(R.string.operator_fail));
        }
    }

    /**
     * Puts the video area back into its loading state and both defence buttons into spinners, then
     * asks whether the camera is online. The retry and reconnect buttons also call it, so every
     * attempt starts from the same screen; the answer arrives as RetFriendStatus.
     */
    public final void requestFriendStatus() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutCameraOffline.setVisibility(View.GONE);
        binding.roundMenuView.setVisibility(View.GONE);
        binding.layoutVideotape.setVisibility(View.GONE);
        binding.layoutCameraOfflineTip.setVisibility(View.GONE);
        binding.imageNavDefence.setVisibility(View.GONE);
        binding.progressNavDefence.setVisibility(View.VISIBLE);
        binding.tvNavDefenceStates.setText(getText(R.string.alarm));
        binding.imageDefence.setVisibility(View.GONE);
        binding.progressDefence.setVisibility(View.VISIBLE);
        // The query takes an array, and here it holds only this camera's id, so ackFriendStatus
        // reads only the first status entry.
        String[] contactIds = {electricId};
        P2PHandler.getInstance().getFriendStatus(contactIds, 2);
    }

    /**
     * Static entry points that CameraInitTask runs in order on its worker thread.
     */
    public static void delegateRequestDefenceStates(CameraActivity activity) {
        activity.requestDefenceStates();
    }

    public static void delegateStartCall(CameraActivity activity) {
        activity.startCall();
    }

    /**
     * Asks for the camera's defence state. The reply comes back as RetGetRemoteDefence with a
     * state, or as AckGetRemoteDefence with a result code.
     */
    public final void requestDefenceStates() {
        P2PHandler.getInstance().getDefenceStates(electricId, entryPassword, 0);
    }

    /**
     * Runs when the camera accepts the call. Type and scale from the event are stored on the video
     * view, and applyFullScreenLayout reads them later to choose half or full scaling. The view is
     * bound to callHandle before audio and playback are opened on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accept(CameraAccept cameraAccept) {
        if (visible) {
            pView.setType(cameraAccept.getType());
            pView.setScale(cameraAccept.getState());
            pView.changeWindow(callHandle);
            P2PHandler.getInstance().openAudioAndStartPlaying(callHandle, 1);
        }
    }

    /**
     * A first status of 0 is treated as offline: the offline layout and warning icons show and a
     * failure is logged. Any other value registers the contacts' library versions, then places the
     * call and asks the defence state after a delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackFriendStatus(RetFriendStatus retFriendStatus) {
        int[] status = retFriendStatus.getStatus();
        if (status[0] == 0) {
            //离线
            binding.layoutLoading.setVisibility(View.GONE);
            binding.layoutError.setVisibility(View.GONE);
            binding.layoutCameraOffline.setVisibility(View.VISIBLE);
            binding.roundMenuView.setVisibility(View.GONE);
            binding.layoutVideotape.setVisibility(View.GONE);
            binding.layoutCameraOfflineTip.setVisibility(View.VISIBLE);
            binding.imageNavDefence.setVisibility(View.VISIBLE);
            binding.imageNavDefence.setImageResource(R.drawable.ic_defence_warning);
            binding.progressNavDefence.setVisibility(View.GONE);
            binding.tvNavDefenceStates.setText(getText(R.string.alarm));
            binding.imageDefence.setVisibility(View.VISIBLE);
            binding.imageDefence.setImageResource(R.drawable.ic_defence_warning);
            binding.progressDefence.setVisibility(View.GONE);

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_4), getString(R.string.the_user_opens_the_camera_device_offline), 1, getString(R.string.operator_fail));
        } else {
            String[] contactIds = retFriendStatus.getContactIds();
            short[] p2pLibVersion = retFriendStatus.getP2pLibVersion();
            // Each contact id is parsed as a decimal int. An id with a leading zero also gets bit
            // 31 set: 0x80 << 24 is 0x80000000, so "0123" becomes 123 | 0x80000000 = -2147483525.
            // An id longer than int range makes parseInt throw.
            int[] contactIdsInt = new int[contactIds.length];
            for (int i = 0; i < contactIds.length; i++) {
                contactIdsInt[i] = Integer.parseInt(contactIds[i]);
                if (contactIds[i].startsWith("0")) {
                    contactIdsInt[i] |= 0x80 << 24;
                }
            }
            MediaPlayer.setP2PLibVersion(contactIdsInt, p2pLibVersion, contactIdsInt.length);
            //延时发起呼叫并获取布防状态
            new Handler().postDelayed(() -> this.runOnUiThread(() -> {
                // visible is checked when the 200 ms delay ends, because the page may have stopped
                // in the meantime. The defence query below runs either way.
                if (visible) {
                    startCall();
                }
                requestDefenceStates();
            }), 200L);
        }
    }

    /**
     * States 1 and 0 swap the spinners for the on or off icons. Any other state is still stored in
     * defenceState, but the spinners from requestFriendStatus stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetRemoteDefence(RetGetRemoteDefence retGetRemoteDefence) {
        String contactId = retGetRemoteDefence.getContactId();
        if (contactId.equals(electricId)) {
            defenceState = retGetRemoteDefence.getState();
            if (retGetRemoteDefence.getState() == 1) {
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_on);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getText(R.string.defence_on));
                binding.imageDefence.setVisibility(View.VISIBLE);
                binding.imageDefence.setImageResource(R.drawable.ic_b_defence_on);
                binding.progressDefence.setVisibility(View.GONE);
            } else if (retGetRemoteDefence.getState() == 0) {
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_off);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getText(R.string.defence_off));
                binding.imageDefence.setVisibility(View.VISIBLE);
                binding.imageDefence.setImageResource(R.drawable.ic_b_defence_off);
                binding.progressDefence.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A result of 9997 sets defenceLocked, which both defence buttons require before they send
     * anything, and leaves the icons untouched. Any other result clears the flag and shows the
     * warning icon in place of both spinners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackGetRemoteDefence(AckGetRemoteDefence ackGetRemoteDefence) {
        String contactId = ackGetRemoteDefence.getContactId();
        if (contactId.equals(electricId)) {
            if (ackGetRemoteDefence.getResult() == 9997) {
                defenceLocked = true;
            } else {
                defenceLocked = false;
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_defence_warning);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getText(R.string.alarm));
                binding.imageDefence.setVisibility(View.VISIBLE);
                binding.imageDefence.setImageResource(R.drawable.ic_defence_warning);
                binding.progressDefence.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the error layout with the event's reason text; tapping that layout calls
     * requestFriendStatus for a new attempt. Nothing happens when the page is not visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reject(CameraReject cameraReject) {
        if (visible) {
            binding.layoutLoading.setVisibility(View.GONE);
            binding.layoutError.setVisibility(View.VISIBLE);
            binding.tvCameraErrorTip.setText(cameraReject.getReason());
            binding.layoutCameraOffline.setVisibility(View.GONE);
            binding.roundMenuView.setVisibility(View.GONE);
            binding.layoutVideotape.setVisibility(View.GONE);
            binding.layoutCameraOfflineTip.setVisibility(View.GONE);

            if (cameraReject.getReasonCode() != 9) {//原因码为9时不上传日志
                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_4), getString(R.string.user_opens_camera_abnormally) + cameraReject.getReason(), cameraReject.getReasonCode(), getString(R.string.operator_fail));
            }
        }
    }

    /**
     * The stream is up: the controls and recording bar appear and the view starts rendering on
     * callHandle. The orientation listener is enabled only here, so rotating the phone before a
     * connection does not switch layouts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectReady(CameraConnectReady cameraConnectReady) {
        if (visible) {
            binding.layoutLoading.setVisibility(View.GONE);
            binding.layoutError.setVisibility(View.GONE);
            binding.layoutCameraOffline.setVisibility(View.GONE);
            binding.roundMenuView.setVisibility(View.VISIBLE);
            binding.layoutVideotape.setVisibility(View.VISIBLE);
            binding.layoutCameraOfflineTip.setVisibility(View.GONE);
            pView.sendStartBrod(callHandle);
            if (orientationListener != null) {
                orientationListener.enable();
            }
            // From here on onStop logs a camera close for this session.
            connected = true;

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_4), getString(R.string.the_user_opens_the_camera), 0, getString(R.string.operator_success));

            // Recording starts 500 ms after the connection, on the main thread. recording is
            // checked again when the timer fires, so a recording started by hand in between is
            // left running and not started twice.
            if (openRecordOnConnect) {
                openRecordOnConnect = false;
                Disposable disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (!recording) {
                                    startVideoRecording();
                                }
                            }
                        });
                // The timer goes into disposables, so onDestroy cancels it if the page closes
                // before it fires.
                disposables.add(disposable);
            }
        }
    }

    /**
     * Closes the page when the deleted device has the same appElectricId as this camera; events
     * for other devices are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCamera(DeleteCameraEvent deleteCameraEvent) {
        if (electricBean.getAppElectricId() == deleteCameraEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * Subscribes to every ElectricBean posted on the bus. Only one with this camera's
     * appElectricId replaces the held bean, so screens opened from here afterwards get the new
     * name too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * Clears paging and reloads page 1, replacing the rows the same way pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cameraElectricListRefresh(CameraElectricListRefreshEvent cameraElectricListRefreshEvent) {
        hasMorePages = false;
        pageIndex = 1;
        loadElectricListPage(pageIndex, true);
    }

    /**
     * Shows the viewer count for 4 seconds. Each event starts its own timer, so with two events 2
     * s apart the first timer hides the banner 2 s after the second count appeared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retPlayNumber(RetPlayNumber retPlayNumber) {
        binding.layoutViewNumber.setVisibility(View.VISIBLE);
        binding.tvViewNumber.setText(getString(R.string.number_of_online_viewers) + retPlayNumber.getNumber());
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.layoutViewNumber.setVisibility(View.GONE);
                        binding.tvViewNumber.setText("");
                    }
                });
        disposables.add(disposable);
    }

    /**
     * A result of 0 means the change took effect. The state is flipped from the locally held value
     * rather than read from the event: 1 becomes 0 with the off icons, 0 becomes 1 with the on
     * icons. Any other result shows the warning icons and logs the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetRemoteDefence(RetSetRemoteDefence retSetRemoteDefence) {
        String contactId = retSetRemoteDefence.getContactId();
        if (contactId.equals(electricId)) {
            if (retSetRemoteDefence.getResult() == 0) {
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.progressDefence.setVisibility(View.GONE);
                if (defenceState == 1) {
                    defenceState = 0;
                    binding.imageNavDefence.setVisibility(View.VISIBLE);
                    binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_off);
                    binding.tvNavDefenceStates.setText(getText(R.string.defence_off));
                    binding.imageDefence.setVisibility(View.VISIBLE);
                    binding.imageDefence.setImageResource(R.drawable.ic_b_defence_off);

                    CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_6), getString(R.string.user_settings_for_disarming), 0, getString(R.string.operator_success));
                } else if (defenceState == 0) {
                    defenceState = 1;
                    binding.imageNavDefence.setVisibility(View.VISIBLE);
                    binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_on);
                    binding.tvNavDefenceStates.setText(getText(R.string.defence_on));
                    binding.imageDefence.setVisibility(View.VISIBLE);
                    binding.imageDefence.setImageResource(R.drawable.ic_b_defence_on);

                    CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_6), getString(R.string.user_settings_for_security_deployment), 0, getString(R.string.operator_success));
                }
            } else {
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_defence_warning);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getText(R.string.alarm));
                binding.imageDefence.setVisibility(View.VISIBLE);
                binding.imageDefence.setImageResource(R.drawable.ic_defence_warning);
                binding.progressDefence.setVisibility(View.GONE);

                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_6), getString(R.string.user_settings_for_security), retSetRemoteDefence.getResult(), getString(R.string.operator_fail));
            }
        }
    }

    /**
     * Unlike the get acknowledgement, a result of 9997 changes nothing here. Every other result
     * replaces the spinners with warning icons and logs the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackSetRemoteDefence(AckSetRemoteDefence ackSetRemoteDefence) {
        String contactId = ackSetRemoteDefence.getContactId();
        if (contactId.equals(electricId)) {
            if (ackSetRemoteDefence.getResult() != 9997) {
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_defence_warning);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getText(R.string.alarm));
                binding.imageDefence.setVisibility(View.VISIBLE);
                binding.imageDefence.setImageResource(R.drawable.ic_defence_warning);
                binding.progressDefence.setVisibility(View.GONE);

                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_6), getString(R.string.user_settings_for_security_ack), ackSetRemoteDefence.getResult(), getString(R.string.operator_fail));
            }
        }
    }

    /**
     * These callbacks from the monitor base class are left empty, so this page takes no action on
     * them.
     */
    @Override
    public void onGoFront() {

    }

    @Override
    public void onGoBack() {

    }

    @Override
    public void turnCamera() {

    }

    @Override
    public void onVideoPTS(long pts) {

    }

    /**
     * Always answers 0 to the base class.
     */
    @Override
    public int getActivityInfo_2() {
        return 0;
    }

    @Override
    public void onExit() {

    }

    /**
     * Called after saveImage in takeScreenshot. Only the success flag is used, to choose the toast
     * and the result written to the camera log.
     */
    @Override
    public void onCaptureScreenResult(boolean isSuccess, int SessionId, boolean bSnapShot) {
        if (isSuccess) {
            Toast.makeText(this, getString(R.string.screenshot_successful), Toast.LENGTH_SHORT).show();

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_9), getString(R.string.user_clicks_on_camera_to_take_a_screenshot), 0, getString(R.string.operator_success));
        } else {
            Toast.makeText(this, getString(R.string.screenshot_failed), Toast.LENGTH_SHORT).show();

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_9), getString(R.string.user_clicks_on_camera_to_take_a_screenshot), 1, getString(R.string.operator_fail));
        }
    }

    /**
     * Sends a pan control code on the current call; the round menu maps its four positions to
     * codes 2, 0, 3 and 1.
     */
    @Override
    public void native_p2p_control(int control) {
        MediaPlayer.getInstance().native_p2p_control(callHandle, control);
    }

    @Override
    public void onP2PViewFilling() {

    }

    /**
     * A tap first closes both quality pickers, then flips the tool bar for the current screenMode.
     * A screenMode other than 1 or 2 leaves the tool bars as they are.
     */
    @Override
    public void onP2PViewSingleTap() {
        binding.layoutHalfScreenDefinition.setVisibility(View.GONE);
        binding.layoutFullScreenDefinition.setVisibility(View.GONE);
        if (screenMode == 1) {
            if (halfScreenToolShown) {
                halfScreenToolShown = false;
                binding.layoutHalfScreenTool.setVisibility(View.GONE);
            } else {
                halfScreenToolShown = true;
                binding.layoutHalfScreenTool.setVisibility(View.VISIBLE);
            }
        } else if (screenMode == 2) {
            if (fullScreenToolShown) {
                fullScreenToolShown = false;
                binding.layoutFullScreenTool.setVisibility(View.GONE);
            } else {
                fullScreenToolShown = true;
                binding.layoutFullScreenTool.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Push status "5" marks the matching row online (isFailed 0) and "30" marks it failed
     * (isFailed 1). Status "26" carries a device change whose operate field is either del or mod;
     * other operate values are ignored. ElectricHandler also posts a status "5" push of its own
     * after a successful command.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(HostPushBean hostPushBean) {
        String status = hostPushBean.getStatus();
        switch (status) {
            case "5":
                updateElectricState(hostPushBean.getData(), Integer.parseInt("0"));
                break;
            case "26":
                // A payload that is not valid JSON is only printed, and the list stays as it was.
                try {
                    JSONObject statusObject = new JSONObject(hostPushBean.getData());
                    String operate = statusObject.optString("operate");
                    switch (operate) {
                        case "del":
                            handleElectricDeleted(hostPushBean.getData());
                            break;
                        case "mod":
                            updateElectricFromJson(hostPushBean.getData());
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "30":
                updateElectricState(hostPushBean.getData(), Integer.parseInt("1"));
                break;
        }
    }

    /**
     * On a host login, the gateway row with that devId goes online, rows of the types listed below
     * are skipped, and every other row takes its isFailed from the app-wide gateway state map, or
     * 1 when no entry is found. On a logout, every row on that devId is marked failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean hostStatusBean) {
        List<ElectricBean> electricBeanList = electricAdapter.getData();
        if (hostStatusBean.isLogin()) {
            if (electricBeanList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricBeanList.size(); i++) {
                ElectricBean electricBean = electricBeanList.get(i);
                // A gateway row counts as the reporting host only when its devid matches. A
                // gateway row for another devid falls into the skip list below instead.
                if (electricBean.getElectricType().equals("zigBeeGateway") && electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                    electricBeanList.get(i).setIsFailed(Integer.parseInt("0"));
                    electricAdapter.notifyItemChanged(i, "electricState");
                } else {
                    if (electricBean.getElectricType().equals("zigBeeGateway") || electricBean.getElectricType().equals("MusicBoxMini")
                            || electricBean.getElectricType().equals("ZB-IPDH08") || electricBean.getElectricType().equals("wifiController")
                            || electricBean.getElectricType().equals("wifiTV") || electricBean.getElectricType().equals("wifiFan")
                            || electricBean.getElectricType().equals("wifiAir") || electricBean.getElectricType().equals("wifiDIYTV")
                            || electricBean.getElectricType().equals("wifiDIYFan") || electricBean.getElectricType().equals("wifiDIYAir")
                            || electricBean.getElectricType().equals("wifiDIY") || electricBean.getElectricType().equals("Pad")
                            || electricBean.getElectricType().equals("JTB300505") || electricBean.getElectricType().equals("JTB300506")
                            || electricBean.getElectricType().equals("AirCompanion") || electricBean.getElectricType().equals("wifiAirComp")
                            || electricBean.getElectricType().equals("wifiAirCompDIY")) {
                        continue;
                    }
                    // isFailed stays true until a state entry with this row's devid and electricId
                    // turns up. The map loop stops at the first matching devid key even when that
                    // gateway has no entry for the row, so the row is then marked failed.
                    boolean isFailed = true;
                    for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                        String devId = entry.getKey();
                        List<GatewayElectricStateBean> gatewayElectricStateBeanList = entry.getValue();
                        if (devId.equals(electricBean.getDevid())) {
                            for (GatewayElectricStateBean gatewayElectricStateBean : gatewayElectricStateBeanList) {
                                if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                                    isFailed = false;
                                    electricBeanList.get(i).setIsFailed(Integer.parseInt(gatewayElectricStateBean.getIsFailed()));
                                    electricAdapter.notifyItemChanged(i, "electricState");
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    if (isFailed) {
                        electricBeanList.get(i).setIsFailed(Integer.parseInt("1"));
                        electricAdapter.notifyItemChanged(i, "electricState");
                    }
                }
            }
        } else {
            if (electricBeanList.size() == 0) {
                return;
            }
            for (int i = 0; i < electricBeanList.size(); i++) {
                String devid = electricBeanList.get(i).getDevid();
                if (devid.equals(hostStatusBean.getDevId())) {
                    electricBeanList.get(i).setIsFailed(Integer.parseInt("1"));
                    electricAdapter.notifyItemChanged(i, "electricState");
                }
            }
        }
    }

    /**
     * Applies the portrait status-bar look through addStatusBar.
     */
    public void initStatusBar() {
        addStatusBar();
    }

    /**
     * White status bar with dark icons, with content laid out below it. clearStausBar below does
     * the opposite, hiding the bars so content can fill the window.
     */
    @Override
    public void addStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void clearStausBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * Wraps the base context in the saved app language before super is called, so this page's
     * resources resolve in that language. onConfigurationChanged applies the language again on
     * every configuration change.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        String language = LanguageUtils.getLanguage(newBase);
        newBase = LanguageUtils.setApplicationLocale(newBase, language, "");
        super.attachBaseContext(newBase);
    }

    /**
     * Order matters here. The binding must exist before statusView. initData runs before the
     * toolbar and view setup because both read electricBean. initView runs before initListener,
     * which needs the adapter, statusView and audio manager created there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        statusView = MultipleStatusView.attach(binding.content);

        initStatusBar();

        initData();

        initToolBar();

        initView();

        initListener();

        loadData();
    }

    /**
     * Switches the layout whenever the system reports a new orientation, whether it came from the
     * sensor listener or from the full-screen and half-screen buttons. An undefined orientation
     * leaves the layout as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtils.setApplicationLocale(this, LanguageUtils.getLanguage(this), "");
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyFullScreenLayout(newConfig);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyHalfScreenLayout(newConfig);
        }
    }

    /**
     * Each return to the foreground re-checks permissions, and their grant is what starts or
     * restarts the connection chain. That is how a call ended in onStop is placed again.
     */
    @Override
    public void onStart() {
        super.onStart();
        visible = true;
        checkRecordPermission();
    }

    /**
     * Leaves no call open in the background: the sensor listener stops, late stream events are
     * ignored through visible, a running recording is stopped and copied, and the call on
     * callHandle is ended. The close is logged only if a connection was made.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        visible = false;
        if (connected) {
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_5), getString(R.string.user_turns_off_camera), 0, getString(R.string.operator_success));
        }
        connected = false;
        if (recording) {
            stopVideoRecording();
        }
        P2PHandler.getInstance().finish(callHandle);
    }

    /**
     * Undoes what setup changed beyond this page: the bus registration, the music-stream volume,
     * pending timers and requests, and the two app-wide flags set in initData and initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        }
        if (disposables != null) {
            disposables.clear();
        }
        MyApplication.getInstance().setWatchingCamera(false);
        MyApplication.getInstance().setReceivedAlarmPushNotifications(false);
    }

    /**
     * Reads the three beans and the record flag from the intent. The camera's id and its converted
     * password are taken at once, and the app-wide watching flag is raised; onDestroy lowers it.
     */
    private void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        openRecordOnConnect = intent.getBooleanExtra("isOpenRecord", false);
        electricId = electricBean.getElectricId();
        entryPassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
        MyApplication.getInstance().setWatchingCamera(true);
    }

    /**
     * The back arrow closes the page. The title starts as the device name and is updated later by
     * modifyElectricName.
     */
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    /**
     * Builds everything the listeners and events rely on: the reply handler, recording folders,
     * bus registration, disposables, the video view and its half-screen size, the audio setup and
     * the device list adapter.
     */
    private void initView() {
        handler = new ElectricHandler(getMainLooper(), this);

        MyApplication.getInstance().setReceivedAlarmPushNotifications(true);

        // A recording is written to app-specific storage first and copied to the public Movies
        // folder when it stops.
        cacheDir = new File(getExternalFilesDir("media/cameraVideotape").getAbsolutePath());
        moviesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() +
                File.separator + AppUtils.getAppPackageName());

        // Registered here, before any request is sent, so no reply event can arrive while the page
        // is not listening; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        disposables = new CompositeDisposable();

        pView = findViewById(R.id.p2p_view);
        pView.setShakeHeadPermission(true);

        initP2PView(7, 1);

        // Must run before setupHalfScreenLayoutHelper, which sizes the video from screenWidth;
        // while screenWidth is still 0 the video area would get a height of 0.
        initDisplayMetrics();

        setupHalfScreenLayoutHelper();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The music stream starts at 0, which matches muted being false; the volume read just
        // above is restored in onDestroy.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

        electricAdapter = new CameraElectricListAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraElectricList.setAdapter(electricAdapter);
        binding.recyclerViewCameraElectricList.setLayoutManager(layoutManager);
    }

    /**
     * Puts the page into half-screen mode before any call exists, so halfScreen receives
     * callHandle 0. Example: a screen 1080 px wide gives a video area 1080 * 9 / 16 = 607 px tall,
     * because integer division drops the .5.
     */
    public final void setupHalfScreenLayoutHelper() {
        screenMode = 1;
        setHalfScreen(true);
        isFullScreen = false;
        pView.halfScreen(callHandle);
        int height = screenWidth * 9 / 16;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        binding.layoutP2pView.setLayoutParams(layoutParams);
        binding.title.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the default display's width once. applyHalfScreenLayout reuses this value, so it is
     * not measured again after a rotation.
     */
    public final void initDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    /**
     * Wires every control. The orientation listener is created here but stays disabled until
     * connectReady enables it.
     */
    private void initListener() {
        setupRetryClick();

        setupTitleClick();

        initOrientationListener();

        setupHangupClick();
        setupFullScreenImageClickHelper();
        setupHalfScreenImageClickHelper();
        setupDefenceNavClick();
        setupDefenceClick();
        setupMuteNavClick();
        setupMuteClick();
        setupSpeakNavTouch();
        setupSpeakTouch();
        setupScreenshotNavClick();
        setupScreenshotClick();
        setupElectricNavClick();
        setupTitleClickListener();
        /*半屏下的布局*/
        setupHalfScreenDefinitionToggle();
        setupHalfScreenHdClick();
        setupHalfScreenSdClick();
        setupHalfScreenLdClick();
        /*全屏下的布局*/
        setupFullScreenDefinitionToggle();
        setupFullScreenHdClick();
        setupFullScreenSdClick();
        setupFullScreenLdClick();

        setupErrorClick();

        setupReconnectClick();

        setupAddElectricClick();

        setupRefreshListener();

        setupLoadMoreListener();

        setupItemClickListener();

        setupChildClickListener();

        setupLongClickListener();

        setupVideotapeClick();

        setupAlarmRecordsClick();
    }

    /**
     * Retry on the no-network view goes back to the service startup step, not to the status query.
     */
    private void setupRetryClick() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                startCameraServiceIfReady();
            }
        });
    }

    /**
     * The toolbar subtitle opens the camera settings. throttleFirst passes only the first click in
     * each second, so a quick double tap opens one screen.
     */
    private void setupTitleClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CameraSetActivity.openActivity(CameraActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    public final void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // A reading of -1 means the sensor has no usable angle, for example with the phone
                // lying flat, so the orientation is left alone.
                if (orientation == -1) {
                    return;
                }
                // Angles from 21 to 349 go by band: 70–110 gives reverse landscape, 160–200
                // portrait, 250–290 landscape. Angles between the bands keep the current
                // orientation. 0–20 and 350–359 give portrait, unless full screen was tapped.
                if (orientation < 350 && orientation > 20) {
                    // A landscape band clears the full-screen hold, so a later near-upright
                    // reading may turn back to portrait. setRequestedOrientation is called only
                    // when the side actually changes, not on every sensor tick.
                    if (orientation >= 70 && orientation <= 110) {
                        //转向左横屏
                        fullScreenRequested = false;
                        if (requestedOrientation != 1) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            requestedOrientation = 1;
                        }
                    } else if (orientation >= 160 && orientation <= 200) {
                        //转向竖屏
                        if (requestedOrientation != 2) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            requestedOrientation = 2;
                        }
                    } else if (orientation >= 250 && orientation <= 290) {
                        //转向右横屏
                        fullScreenRequested = false;
                        if (requestedOrientation != 0) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            requestedOrientation = 0;
                        }
                    }
                } else {
                    //转向竖屏
                    if (requestedOrientation != 2 && !fullScreenRequested) {
                        // Example: after the full-screen button, a reading of 5 keeps landscape. A
                        // reading of 270 clears the hold, and a later reading of 5 then turns back
                        // to portrait.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        requestedOrientation = 2;
                    }
                }
            }
        };
    }

    /**
     * Goes back to portrait and records 2 in requestedOrientation, so the sensor listener does not
     * request portrait again. The layout change itself follows in onConfigurationChanged.
     */
    public final void setupHalfScreenImageClickHelper() {
        RxView.clicks(binding.imageHalfScreen).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                requestedOrientation = 2;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    private void setupFullScreenImageClickHelper() {
        RxView.clicks(binding.imageFullScreen).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The hold is set before landscape is requested, so a near-upright sensor reading
                // right after does not undo it. The value 0 matches the 250–290 band, so that band
                // does not request the same side again.
                fullScreenRequested = true;
                requestedOrientation = 0;

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    /**
     * A running recording is stopped first, before the stream changes quality. HD is stored as
     * videoMode 1 and sent to the library as 7, and both quality labels change so the half and
     * full screens agree.
     */
    public final void setupHalfScreenHdClick() {
        binding.tvHalfScreenHd.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                if (recording) {
                    stopVideoRecording();
                }

                videoMode = 1;

                binding.tvHalfScreenDefinition.setText(getText(R.string.video_mode_hd));
                binding.tvFullScreenDefinition.setText(getText(R.string.video_mode_hd));
                P2PHandler.getInstance().setVideoMode(7, callHandle);
                binding.layoutHalfScreenDefinition.setVisibility(View.GONE);

                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_10), getString(R.string.user_switches_camera_clarity_) + getText(R.string.video_mode_hd), 0, getString(R.string.operator_success));
            }
        });
    }

    /**
     * Standard quality: the recording is stopped first, videoMode becomes 2 and the library
     * receives 5. Only the half-screen picker is closed.
     */
    public final void setupHalfScreenSdClick() {
        binding.tvHalfScreenSd.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                if (recording) {
                    stopVideoRecording();
                }

                videoMode = 2;

                binding.tvHalfScreenDefinition.setText(getText(R.string.video_mode_sd));
                binding.tvFullScreenDefinition.setText(getText(R.string.video_mode_sd));

                P2PHandler.getInstance().setVideoMode(5, callHandle);

                binding.layoutHalfScreenDefinition.setVisibility(View.GONE);

                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_10), getString(R.string.user_switches_camera_clarity_) + getText(R.string.video_mode_sd), 0, getString(R.string.operator_success));
            }
        });
    }

    /**
     * Low quality: the recording is stopped first, videoMode becomes 0 and the library receives 6.
     */
    public final void setupHalfScreenLdClick() {
        binding.tvHalfScreenLd.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                if (recording) {
                    stopVideoRecording();
                }

                videoMode = 0;

                binding.tvHalfScreenDefinition.setText(getText(R.string.video_mode_ld));
                binding.tvFullScreenDefinition.setText(getText(R.string.video_mode_ld));
                P2PHandler.getInstance().setVideoMode(6, callHandle);

                binding.layoutHalfScreenDefinition.setVisibility(View.GONE);

                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_10), getString(R.string.user_switches_camera_clarity_) + getText(R.string.video_mode_ld), 0, getString(R.string.operator_success));
            }
        });
    }

    /**
     * Ends the call before closing the page; onStop will later call finish on the same handle
     * again.
     */
    public final void setupHangupClick() {
        RxView.clicks(binding.imageHangup).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                P2PHandler.getInstance().finish(callHandle);
                finish();
            }
        });
    }

    /**
     * Before the half-screen picker opens, the entry for the current videoMode is coloured. Only
     * GONE and VISIBLE are handled, so a picker in any other state does not react.
     */
    public final void setupHalfScreenDefinitionToggle() {
        binding.tvHalfScreenDefinition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutHalfScreenDefinition.getVisibility() == View.GONE) {
                    updateHalfScreenVideoModeText();
                    binding.layoutHalfScreenDefinition.setVisibility(View.VISIBLE);
                } else if (binding.layoutHalfScreenDefinition.getVisibility() == View.VISIBLE) {
                    binding.layoutHalfScreenDefinition.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The same toggle for the full-screen picker, which uses its own three entries.
     */
    public final void setupFullScreenDefinitionToggle() {
        binding.tvFullScreenDefinition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutFullScreenDefinition.getVisibility() == View.GONE) {
                    updateFullScreenVideoModeText();
                    binding.layoutFullScreenDefinition.setVisibility(View.VISIBLE);
                } else if (binding.layoutFullScreenDefinition.getVisibility() == View.VISIBLE) {
                    binding.layoutFullScreenDefinition.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Full-screen HD choice. It does the same as the half-screen one (videoMode 1, library value
     * 7) but closes the full-screen picker.
     */
    public final void setupFullScreenHdClick() {
        binding.tvFullScreenHd.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                if (recording) {
                    stopVideoRecording();
                }

                videoMode = 1;

                binding.tvHalfScreenDefinition.setText(getText(R.string.video_mode_hd));
                binding.tvFullScreenDefinition.setText(getText(R.string.video_mode_hd));
                P2PHandler.getInstance().setVideoMode(7, callHandle);
                binding.layoutFullScreenDefinition.setVisibility(View.GONE);

                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_10), getString(R.string.user_switches_camera_clarity_) + getText(R.string.video_mode_hd), 0, getString(R.string.operator_success));
            }
        });
    }

    /**
     * Full-screen standard choice: videoMode 2 and library value 5, stopping any recording first.
     */
    public final void setupFullScreenSdClick() {
        binding.tvFullScreenSd.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                if (recording) {
                    stopVideoRecording();
                }

                videoMode = 2;

                binding.tvHalfScreenDefinition.setText(getText(R.string.video_mode_sd));
                binding.tvFullScreenDefinition.setText(getText(R.string.video_mode_sd));

                P2PHandler.getInstance().setVideoMode(5, callHandle);

                binding.layoutFullScreenDefinition.setVisibility(View.GONE);

                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_10), getString(R.string.user_switches_camera_clarity_) + getText(R.string.video_mode_sd), 0, getString(R.string.operator_success));
            }
        });
    }

    /**
     * Full-screen low choice: videoMode 0 and library value 6, stopping any recording first.
     */
    public final void setupFullScreenLdClick() {
        binding.tvFullScreenLd.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                if (recording) {
                    stopVideoRecording();
                }

                videoMode = 0;

                binding.tvHalfScreenDefinition.setText(getText(R.string.video_mode_ld));
                binding.tvFullScreenDefinition.setText(getText(R.string.video_mode_ld));

                P2PHandler.getInstance().setVideoMode(6, callHandle);

                binding.layoutFullScreenDefinition.setVisibility(View.GONE);

                CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_10), getString(R.string.user_switches_camera_clarity_) + getText(R.string.video_mode_ld), 0, getString(R.string.operator_success));
            }
        });
    }

    /**
     * Swaps the large defence icon for a spinner and sends the opposite state, but only while
     * defenceLocked is true; otherwise the tap does nothing. The result comes back as
     * RetSetRemoteDefence or AckSetRemoteDefence.
     */
    private void setupDefenceClick() {
        RxView.clicks(binding.layoutDefence)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (defenceLocked) {
                            binding.imageDefence.setVisibility(View.GONE);
                            binding.progressDefence.setVisibility(View.VISIBLE);
                            applyDefenceToggle();
                        }
                    }
                });
    }

    /**
     * The toolbar version of the defence button: it shows the spinner on the small icon and
     * follows the same defenceLocked rule.
     */
    public final void setupDefenceNavClick() {
        RxView.clicks(binding.layoutNavDefence)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (defenceLocked) {
                            binding.imageNavDefence.setVisibility(View.GONE);
                            binding.progressNavDefence.setVisibility(View.VISIBLE);
                            applyDefenceToggle();
                        }
                    }
                });
    }

    /**
     * Flips muted and applies it to both icon sets and to the music stream: false gives volume 0,
     * true gives maxVolume. The toolbar button below does exactly the same, so both buttons share
     * one state.
     */
    private void setupMuteClick() {
        RxView.clicks(binding.imageMute)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (muted) {
                            muted = false;

                            binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_off);
                            binding.imageMute.setImageResource(R.drawable.ic_b_mute_off);

                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

                            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_7), getString(R.string.user_set_mute), 0, getString(R.string.operator_success));
                        } else {
                            muted = true;

                            binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_on);
                            binding.imageMute.setImageResource(R.drawable.ic_b_mute_on);

                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

                            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_7), getString(R.string.user_setting_not_to_mute), 0, getString(R.string.operator_success));
                        }
                    }
                });
    }

    /**
     * The toolbar copy of the mute toggle, acting on the same muted flag and volumes.
     */
    public final void setupMuteNavClick() {
        RxView.clicks(binding.layoutNavMute)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (muted) {
                            muted = false;

                            binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_off);
                            binding.imageMute.setImageResource(R.drawable.ic_b_mute_off);

                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

                            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_7), getString(R.string.user_set_mute), 0, getString(R.string.operator_success));
                        } else {
                            muted = true;

                            binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_on);
                            binding.imageMute.setImageResource(R.drawable.ic_b_mute_on);

                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

                            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_7), getString(R.string.user_setting_not_to_mute), 0, getString(R.string.operator_success));
                        }
                    }
                });
    }

    /**
     * Sends the opposite of defenceState: 1 sends 0 and 0 sends 1. Any other value sends nothing,
     * and the spinner the caller showed stays until another defence event arrives.
     */
    public final void applyDefenceToggle() {
        if (defenceState == 1) {
            P2PHandler.getInstance().setRemoteDefence(electricId, entryPassword, 0, 0);
        } else if (defenceState == 0) {
            P2PHandler.getInstance().setRemoteDefence(electricId, entryPassword, 1, 0);
        }
    }

    private void setupScreenshotClick() {
        RxView.clicks(binding.imageScreenshot).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                takeScreenshot();
            }
        });
    }

    public final void setupScreenshotNavClick() {
        RxView.clicks(binding.layoutNavScreenshot).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                takeScreenshot();
            }
        });
    }

    /**
     * Saves into a screenshot folder in the app's pictures area, created if missing. The file is
     * named after the camera id and the current time, e.g. <id>_yyyy_MM_dd_HH_mm_ss.jpg. The
     * outcome arrives through onCaptureScreenResult.
     */
    public final void takeScreenshot() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/screenshot");
        FileUtils.createOrExistsDir(dir);
        String time = TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        File file = new File(dir, electricBean.getElectricId() + "_" + time + ".jpg");
        saveImage(callHandle, file.getAbsolutePath());
    }

    /**
     * Hold to talk. On press, the call's microphone is opened through setMute(callHandle, false)
     * and the speaker stream goes to 0. On release, the microphone is muted again and the volume
     * goes back to what muted says. Returning true on press keeps the release coming to this
     * listener; any other action returns false and changes nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupSpeakTouch() {
        binding.imageSpeak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setMute(callHandle, false);

                        binding.layoutPleaseSpeak.setVisibility(View.VISIBLE);

                        binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_off);
                        binding.imageMute.setImageResource(R.drawable.ic_b_mute_off);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

                        binding.imageNavSpeak.setImageResource(R.drawable.ic_s_open_speak);
                        binding.imageSpeak.setImageResource(R.drawable.ic_b_open_speak);

                        CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_8), getString(R.string.user_opens_microphone), 0, getString(R.string.operator_success));
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The release restores the state from before the press, so talking does
                        // not change the mute setting.
                        setMute(callHandle, true);

                        binding.layoutPleaseSpeak.setVisibility(View.GONE);

                        if (!muted) {
                            binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_off);
                            binding.imageMute.setImageResource(R.drawable.ic_b_mute_off);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        } else {
                            binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_on);
                            binding.imageMute.setImageResource(R.drawable.ic_b_mute_on);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                        }
                        binding.imageNavSpeak.setImageResource(R.drawable.ic_s_close_speak);
                        binding.imageSpeak.setImageResource(R.drawable.ic_b_close_speak);

                        CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_8), getString(R.string.user_turns_off_microphone), 0, getString(R.string.operator_success));
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * The toolbar copy of hold-to-talk. It shares the same icons, volume rules and muted flag with
     * the large button.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupSpeakNavTouch() {
        binding.imageNavSpeak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setMute(callHandle, false);

                        binding.layoutPleaseSpeak.setVisibility(View.VISIBLE);

                        binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_off);
                        binding.imageMute.setImageResource(R.drawable.ic_b_mute_off);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

                        binding.imageNavSpeak.setImageResource(R.drawable.ic_s_open_speak);
                        binding.imageSpeak.setImageResource(R.drawable.ic_b_open_speak);

                        CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_8), getString(R.string.user_opens_microphone), 0, getString(R.string.operator_success));
                        return true;
                    case MotionEvent.ACTION_UP:
                        setMute(callHandle, true);

                        binding.layoutPleaseSpeak.setVisibility(View.GONE);

                        if (!muted) {
                            binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_off);
                            binding.imageMute.setImageResource(R.drawable.ic_b_mute_off);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        } else {
                            binding.imageNavMute.setImageResource(R.drawable.ic_s_mute_on);
                            binding.imageMute.setImageResource(R.drawable.ic_b_mute_on);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                        }
                        binding.imageNavSpeak.setImageResource(R.drawable.ic_s_close_speak);
                        binding.imageSpeak.setImageResource(R.drawable.ic_b_close_speak);

                        CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_8), getString(R.string.user_turns_off_microphone), 0, getString(R.string.operator_success));
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * The button's current label is its state: the electric label opens the list panel and turns
     * the button into a return button, and the return label closes the panel. There is no
     * throttle, so each tap toggles.
     */
    private void setupElectricNavClick() {
        RxView.clicks(binding.layoutNavElectric).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (binding.tvNavElectric.getText().toString().equals(getString(R.string.electric))) {
                    binding.imageNavElectric.setImageResource(R.drawable.ic_blue_return);
                    binding.tvNavElectric.setText(getString(R.string.common_return));
                    binding.tvNavElectric.setTextColor(ContextCompat.getColor(CameraActivity.this, R.color.color_0B84FF));
                    binding.layoutElectricList.setVisibility(View.VISIBLE);

                    // Only the first opening loads page 1. Later openings show the list as it was
                    // left.
                    if (!electricListOpen) {
                        electricListOpen = true;
                        hasMorePages = false;
                        pageIndex = 1;
                        loadElectricListPage(pageIndex, true);
                    }
                } else if (binding.tvNavElectric.getText().toString().equals(getString(R.string.common_return))) {
                    binding.imageNavElectric.setImageResource(R.drawable.ic_s_electric);
                    binding.tvNavElectric.setText(getString(R.string.electric));
                    binding.tvNavElectric.setTextColor(ContextCompat.getColor(CameraActivity.this, R.color.color_666666));
                    binding.layoutElectricList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps the round menu's four positions to pan codes through native_p2p_control; any other
     * position does nothing.
     */
    private void setupTitleClickListener() {
        binding.roundMenuView.setOnMenuClickListener(new OnMenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                if (position == 0) {
                    native_p2p_control(2);
                } else if (position == 1) {
                    native_p2p_control(0);
                } else if (position == 2) {
                    native_p2p_control(3);
                } else if (position == 3) {
                    native_p2p_control(1);
                }
            }
        });
    }

    /**
     * Tapping the error layout restarts from the status query, which assumes the service is
     * already up.
     */
    public final void setupErrorClick() {
        RxView.clicks(binding.layoutError).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                requestFriendStatus();
            }
        });
    }

    /**
     * The reconnect button on the offline layout also restarts from the status query, throttled to
     * one tap per 500 ms.
     */
    public final void setupReconnectClick() {
        RxView.clicks(binding.btnCameraReconnect).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                requestFriendStatus();
            }
        });
    }

    /**
     * Opens the screen for binding more devices to this camera, passing along the same three
     * beans.
     */
    private void setupAddElectricClick() {
        RxView.clicks(binding.layoutAddElectric)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraActivity.this, CameraAddElectricActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Opens this camera's alarm log, passing along the same three beans.
     */
    public final void setupAlarmRecordsClick() {
        RxView.clicks(binding.imageAlarmRecords)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraActivity.this, CameraAlarmLogActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Pull-to-refresh clears paging state and reloads page 1, replacing the rows.
     */
    private void setupRefreshListener() {
        binding.layoutElectricList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMorePages = false;
                pageIndex = 1;
                loadElectricListPage(pageIndex, true);
            }
        });
    }

    /**
     * Loads the next page only while hasMorePages is true; otherwise the load-more spinner ends at
     * once. Example: after page 1 with isNext true, the next pull raises pageIndex to 2 and asks
     * for page 2.
     */
    private void setupLoadMoreListener() {
        binding.layoutElectricList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMorePages) {
                    pageIndex++;
                    loadElectricListPage(pageIndex, false);
                } else {
                    binding.layoutElectricList.finishLoadMore();
                }
            }
        });
    }

    /**
     * Opens the control screen that ElectricUtil picks for the row's type and passes it the tapped
     * row's bean. A type with no screen gives null, and the tap does nothing.
     */
    private void setupItemClickListener() {
        electricAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ElectricBean electricBean = electricAdapter.getData().get(position);
                Intent intent = ElectricUtil.electricTypeToElectricView(CameraActivity.this, electricBean.getElectricType());
                if (intent != null) {
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Dispatches on the id of the tapped button to the send method for that action; the position
     * is used at once to read the row.
     */
    private void setupChildClickListener() {
        // Inline buttons on a row send cloud commands. The row's appElectricId travels in the
        // reply message so the matching row can be updated.
        electricAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();

                if (id == R.id.tv_open) {
                    sendOpenCommand(position);
                } else if (id == R.id.tv_close) {
                    sendCloseCommand(position);
                } else if (id == R.id.tv_rise) {
                    sendRiseCommand(position);
                } else if (id == R.id.tv_drop) {
                    sendDropCommand(position);
                } else if (id == R.id.tv_expand) {
                    sendExpandCommand(position);
                } else if (id == R.id.tv_shutting) {
                    sendShuttingCommand(position);
                }
            }
        });
    }

    /**
     * Asks for confirmation before unbinding the pressed row, and returns true to mark the long
     * press as handled.
     */
    private void setupLongClickListener() {
        electricAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<ElectricBean> electricBeanList = electricAdapter.getData();
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(CameraActivity.this);
                deleteDialog.setTitle(getString(R.string.reminder));
                deleteDialog.setContent(getString(R.string.confirm_to_remove) + electricBeanList.get(position).getElectricName() + getString(R.string.is_it_a_binding));
                deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        removeElectricBinding(position);
                    }
                });
                new XPopup.Builder(CameraActivity.this).asCustom(deleteDialog).show();
                return true;
            }
        });
    }

    /**
     * One button both starts and stops recording, based on recording, throttled to one tap per
     * second.
     */
    public final void setupVideotapeClick() {
        RxView.clicks(binding.imageVideotape).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!recording) {
                    startVideoRecording();
                } else {
                    stopVideoRecording();
                }
            }
        });
    }

    private void loadData() {
    }

    /**
     * Logs in to the camera cloud. Error code "0" stores the five session values that
     * startCameraServiceIfReady checks, initialises the P2P library with the app's listeners and
     * starts the camera service. Any other code shows the returned error on the no-network view.
     */
    private void loginEyeAccount(String account, String pwd) {
        SubscriberListener<LoginGResult> subscriberListener = new SubscriberListener<LoginGResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(LoginGResult loginGResult) {
                String errorCode = loginGResult.getError_code();

                if (errorCode.equals("0")) {
                    MyApplication.getInstance().setP2pUserId(loginGResult.getUserID());
                    MyApplication.getInstance().setP2pVerifyCode1(loginGResult.getP2PVerifyCode1());
                    MyApplication.getInstance().setP2pVerifyCode2(loginGResult.getP2PVerifyCode2());
                    MyApplication.getInstance().setSessionId(loginGResult.getSessionID());
                    MyApplication.getInstance().setSessionId2(loginGResult.getSessionID2());

                    P2PHandler.getInstance().p2pInit(MyApplication.getInstance(), new P2PListener(), new SettingListener());

                    CameraService.getInstance().startService();
                } else {
                    statusView.showNoNetwork(loginGResult.getError());
                }
            }

            @Override
            public void onError(String errMsg, Throwable throwable) {
                statusView.showNoNetwork(errMsg);
            }
        };
        HttpSend.getInstance().login(account, pwd, "", subscriberListener);
    }

    /**
     * Runs after a new camera-cloud account has been registered. It reports the account through
     * CameraModel, stores it in the app and logs in with it; an error or failure shows on the
     * no-network view and ends the chain.
     */
    private void addEyeUser(String account, String pwd) {
        new CameraModel().doAddEyeUser(account, pwd, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {

            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String s) {
                MyApplication.getInstance().setCameraAccount(account);
                MyApplication.getInstance().setCameraPassword(pwd);
                loginEyeAccount(account, pwd);
            }

            @Override
            public void onError(int i, String s) {
                statusView.showNoNetwork(s);
            }

            @Override
            public void onFailed(int i, String s) {
                statusView.showNoNetwork(s);
            }
        });
    }

    /**
     * Fetches the camera account. The reply is decrypted with the cloud AES instance, then eyeName
     * and eyePwd are stored and used to log in. A failure code of 10 leads to registering a new
     * account; other failures and errors show on the no-network view.
     */
    public void getEyeUserInfo() {
        new CameraModel().doGetEyeUserInfo(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {

            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils aesUtils2 = AESUtils.getInstance(AESUtils.CLOUD);

                    String decryptString = aesUtils2.decrypt(s);
                    JSONObject json = new JSONObject(decryptString);
                    String eyeName = json.optString("eyeName");
                    String eyePwd = json.optString("eyePwd");

                    MyApplication.getInstance().setCameraAccount(eyeName);
                    MyApplication.getInstance().setCameraPassword(eyePwd);
                    loginEyeAccount(eyeName, eyePwd);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s) {
                statusView.showNoNetwork(s);
            }

            @Override
            public void onFailed(int i, String s) {
                if (i == 10) {
                    registerEyeUser();
                } else {
                    statusView.showNoNetwork(s);
                }
            }
        });
    }

    /**
     * Registers a generated email and password with the camera cloud; when the result code is "0",
     * the same pair goes to addEyeUser. The pair lives only in this call, so a failed attempt
     * leaves nothing stored.
     */
    private void registerEyeUser() {
        String account = GenerateRandomUtils.generateEmail();
        String pwd = GenerateRandomUtils.generatPassword();
        SubscriberListener<HttpResult> subscriberListener = new SubscriberListener<HttpResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.getError_code().equals("0")) {
                    addEyeUser(account, pwd);
                } else {
                    statusView.showNoNetwork(httpResult.getError());
                }
            }

            @Override
            public void onError(String errMsg, Throwable throwable) {
                statusView.showNoNetwork(errMsg);
            }
        };
        HttpSend.getInstance().register("1", account, "", "", pwd, pwd, "", "1", "", "", "", subscriberListener);
    }

    /**
     * If any of the five session values is empty, the flow goes through getEyeUserInfo, which logs
     * in (registering first if needed) and then starts the service. With all five present, the
     * service starts directly.
     */
    private void startCameraServiceIfReady() {
        if (TextUtils.isEmpty(MyApplication.getInstance().getP2pUserId()) ||
                TextUtils.isEmpty(MyApplication.getInstance().getSessionId()) ||
                TextUtils.isEmpty(MyApplication.getInstance().getSessionId2()) ||
                TextUtils.isEmpty(MyApplication.getInstance().getP2pVerifyCode1()) ||
                TextUtils.isEmpty(MyApplication.getInstance().getP2pVerifyCode2())) {
            getEyeUserInfo();
        } else {
            CameraService.getInstance().startService();
        }
    }

    /**
     * Only lamp, socket and curtain rows take their state from the local gateway. Rows of other
     * types keep the isFailed value the server sent.
     */
    private void refreshAllElectricStates() {
        List<ElectricBean> electricBeans = electricAdapter.getData();
        for (int i = 0; i < electricBeans.size(); i++) {
            ElectricBean electricBeanItem = electricBeans.get(i);
            String electricType = electricBeanItem.getElectricType();
            if (electricType.equals("multilamp") || electricType.equals("multilamp2") || electricType.equals("multilamp3") || electricType.equals("multilamp4")
                    || electricType.equals("switchSocket") || electricType.equals("curtain") || electricType.equals("curtain2g")
                    || electricType.equals("lSCurtain") || electricType.equals("rollershutter")) {
                refreshElectricStateFromGateway(i);
            }
        }
    }

    /**
     * Marks the row failed when its gateway is missing, not connected, or holds no state for the
     * row; otherwise it copies the gateway's isFailed. Each branch notifies with the electricState
     * payload, which RecyclerView hands to the partial bind.
     */
    private void refreshElectricStateFromGateway(int position) {
        List<ElectricBean> electricBeans = electricAdapter.getData();
        ElectricBean electricBean = electricBeans.get(position);
        NetWork netWork = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (netWork == null) {//未添加网关或者网关未实例化
            electricBeans.get(position).setIsFailed(Integer.parseInt("1"));
            electricAdapter.notifyItemChanged(position, "electricState");
            return;
        }
        if (!netWork.isConnected()) {//未连接网关
            electricBeans.get(position).setIsFailed(Integer.parseInt("1"));
            electricAdapter.notifyItemChanged(position, "electricState");
            return;
        }
        for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
            String devid = entry.getKey();
            List<GatewayElectricStateBean> gatewayElectricStateBeanList = entry.getValue();
            if (devid.equals(electricBean.getDevid())) {
                for (GatewayElectricStateBean gatewayElectricStateBean : gatewayElectricStateBeanList) {
                    if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                        electricBeans.get(position).setIsFailed(Integer.parseInt(gatewayElectricStateBean.getIsFailed()));
                        electricAdapter.notifyItemChanged(position, "electricState");
                        return;
                    }
                }
                break;
            }
        }
        //网关状态中未找到该设备
        electricBeans.get(position).setIsFailed(Integer.parseInt("1"));
        electricAdapter.notifyItemChanged(position, "electricState");
    }

    /**
     * Fetches one page of devices bound to this camera within the family. A refresh empties the
     * adapter only after a page has been parsed, while request errors and failures clear the list
     * and reset paging.
     */
    private void loadElectricListPage(int page, boolean refresh) {
        new CameraModel().doListEyeBindElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), electricId, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // The request is added to disposables so onDestroy cancels it if the page closes
                // first.
                disposables.add(disposable);
            }

            // Stops both spinners. The footer shows no-more-data whenever hasMorePages is false at
            // the moment this runs.
            @Override
            public void endRequest() {
                binding.layoutElectricList.finishRefresh();
                if (hasMorePages) {
                    binding.layoutElectricList.finishLoadMore();
                } else {
                    binding.layoutElectricList.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

                    String decryptString = aesUtils.decrypt(s);
                    JSONObject electricListObject = new JSONObject(decryptString);

                    JSONObject searchObject = electricListObject.optJSONObject("search");
                    // A missing search object ends the handler with the list and hasMorePages
                    // unchanged. A missing itemList ends it after hasMorePages has been updated.
                    if (searchObject == null) {
                        return;
                    }

                    hasMorePages = searchObject.optBoolean("isNext");

                    JSONArray electricListArray = electricListObject.optJSONArray("itemList");
                    if (electricListArray == null) {
                        return;
                    }

                    List<ElectricBean> electricBeanList = new ArrayList<>();
                    for (int i = 0; i < electricListArray.length(); i++) {
                        // Missing keys become 0 or "" through the opt getters, so a sparse row
                        // still builds a bean.
                        JSONObject jsonObject = electricListArray.optJSONObject(i);
                        ElectricBean electricBeanItem = new ElectricBean();
                        electricBeanItem.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        electricBeanItem.setAppFloorId(jsonObject.optInt("appFloorId"));
                        electricBeanItem.setFloorName(jsonObject.optString("floorName"));
                        electricBeanItem.setAppRoomId(jsonObject.optInt("appRoomId"));
                        electricBeanItem.setRoomName(jsonObject.optString("roomName"));
                        electricBeanItem.setAppElectricId(jsonObject.optInt("appElectricId"));
                        electricBeanItem.setCheckingTime(jsonObject.optInt("checkingTime"));
                        electricBeanItem.setDevid(jsonObject.optString("devid"));
                        electricBeanItem.setElectricId(jsonObject.optString("electricId"));
                        electricBeanItem.setElectricName(jsonObject.optString("electricName"));
                        electricBeanItem.setElectricType(jsonObject.optString("electricType"));
                        electricBeanItem.setHostElectricId(jsonObject.optInt("hostElectricId"));
                        electricBeanItem.setIp(jsonObject.optString("ip"));
                        electricBeanItem.setIsFailed(jsonObject.optInt("isFailed"));
                        electricBeanItem.setDeviceIsValid(jsonObject.optInt("deviceIsValid"));
                        electricBeanItem.setLevel(jsonObject.optString("level"));
                        electricBeanItem.setNodeId(jsonObject.optLong("nodeId"));
                        electricBeanItem.setPort(jsonObject.optInt("port"));
                        electricBeanItem.setSort(jsonObject.optInt("sort"));
                        electricBeanItem.setSource(jsonObject.optInt("source"));
                        electricBeanItem.setZwaveType(jsonObject.optString("zwaveType"));
                        electricBeanItem.setDevicePwd(jsonObject.optString("devicePwd"));
                        electricBeanItem.setParentElectricId(jsonObject.optString("parentElectricId"));

                        JSONArray appElectricStatusArray = jsonObject.optJSONArray("appElectricStatusList");
                        if (appElectricStatusArray != null) {
                            List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                            for (int j = 0; j < appElectricStatusArray.length(); j++) {
                                JSONObject appElectricStatusObject = appElectricStatusArray.optJSONObject(j);
                                ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                electricStatusBean.setAppElectricStatusId(appElectricStatusObject.optInt("appElectricStatusId"));
                                electricStatusBean.setElectricIcon(appElectricStatusObject.optString("electricIcon"));
                                electricStatusBean.setElectricId(appElectricStatusObject.optString("electricId"));
                                electricStatusBean.setSort(appElectricStatusObject.optInt("sort"));
                                electricStatusBean.setStatus(appElectricStatusObject.optInt("status"));
                                electricStatusBean.setSubElectricName(appElectricStatusObject.optString("subElectricName"));
                                electricStatusBean.setZigBeePort(appElectricStatusObject.optInt("zigBeePort"));
                                electricStatusBean.setZwavePort(appElectricStatusObject.optInt("zwavePort"));
                                electricStatusBean.setZigBeeDualController(appElectricStatusObject.optInt("zigBeeDualController"));
                                electricStatusBean.setZigBeeTape(appElectricStatusObject.optInt("zigBeeTape"));
                                electricStatusBean.setHideFlag(appElectricStatusObject.optInt("hideFlag"));
                                electricStatusBean.setAppRoomId(appElectricStatusObject.optInt("appRoomId"));
                                electricStatusBean.setRoomName(appElectricStatusObject.optString("roomName"));
                                electricStatusBean.setAppFloorId(appElectricStatusObject.optInt("appFloorId"));
                                electricStatusBean.setFloorName(appElectricStatusObject.optString("floorName"));

                                electricStatusBeanList.add(electricStatusBean);
                            }
                            electricBeanItem.setElectricStatusBeanList(electricStatusBeanList);
                        }

                        electricBeanList.add(electricBeanItem);
                    }

                    // Clearing happens after parsing, so an exception above leaves the current
                    // rows on screen.
                    if (refresh) {
                        electricAdapter.setNewInstance(null);
                    }

                    electricAdapter.addData(electricBeanList);

                    // New rows start with the server's isFailed; the local gateway state then
                    // overrides it for lamp, socket and curtain rows.
                    refreshAllElectricStates();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On an error the list is emptied and paging goes back to page 1, so the next
            // load-more asks nothing until a refresh succeeds.
            @Override
            public void onError(int i, String s) {
                hasMorePages = false;
                pageIndex = 1;

                electricAdapter.setNewInstance(null);

                Toast.makeText(CameraActivity.this, s, Toast.LENGTH_SHORT).show();
            }

            // A failure is handled like an error: paging is reset, the rows are cleared and the
            // message is shown.
            @Override
            public void onFailed(int i, String s) {
                hasMorePages = false;
                pageIndex = 1;

                electricAdapter.setNewInstance(null);

                Toast.makeText(CameraActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The row's bean is taken when the dialog is confirmed and removed by identity on success, so
     * rows added or removed in the meantime do not shift the target.
     */
    private void removeElectricBinding(int position) {
        ElectricBean electricBean = electricAdapter.getData().get(position);
        new CameraModel().doRemoveEyeBindElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), electricId, electricBean.getAppElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String s) {
                electricAdapter.remove(electricBean);
                Toast.makeText(CameraActivity.this, getString(R.string.removal_successful), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int i, String s) {
                Toast.makeText(CameraActivity.this, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int i, String s) {
                Toast.makeText(CameraActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The explanation dialog appears only when the microphone or storage permission is missing,
     * but the request runs every time. Its grant callback is what moves the connection chain on.
     */
    private void checkRecordPermission() {
        if (!XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_6));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
        }
        requestRecordPermissions();
    }

    /**
     * Only a full grant moves on: to the status query when the service is ready, otherwise to
     * starting the service. A partial grant or a denial shows a toast and leaves the page waiting,
     * and the dialog is dismissed in every case.
     */
    private void requestRecordPermissions() {
        XXPermissions.with(this)
                .permission("android.permission.RECORD_AUDIO")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            //所有权限已授权
                            if (serviceReady) {
                                requestFriendStatus();
                            } else {
                                startCameraServiceIfReady();
                            }
                        } else {
                            //部分权限已授权
                            Toast.makeText(CameraActivity.this, getString(R.string.some_permissions_not_granted), Toast.LENGTH_SHORT).show();
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never is true when the user has chosen not to be asked again, so the
                        // toast tells them to grant the permission by hand.
                        if (never) {
                            Toast.makeText(CameraActivity.this, getString(R.string.permission_denied_authorization_grant_manually), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CameraActivity.this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Each call starts in standard quality, videoMode 2, so both labels are reset to SD and made
     * visible. The call uses the stored P2P user id and entryPassword, and its returned handle
     * replaces callHandle.
     */
    public final void startCall() {
        videoMode = 2;
        binding.tvHalfScreenDefinition.setVisibility(View.VISIBLE);
        binding.tvHalfScreenDefinition.setText(getText(R.string.video_mode_sd));
        binding.tvFullScreenDefinition.setVisibility(View.VISIBLE);
        binding.tvFullScreenDefinition.setText(getText(R.string.video_mode_sd));
        callHandle = P2PHandler.getInstance().call(MyApplication.getInstance().getP2pUserId(), entryPassword, true, 1, electricId, "", "", 2, electricId, 0);
    }

    /**
     * Portrait layout: a 16:9 video under the toolbar, with the half-screen tools shown and the
     * full-screen tools hidden. The view calls are posted to pView so they run after this method
     * returns, once the new size has been set on its parent.
     */
    public final void applyHalfScreenLayout(Configuration newConfig) {
        screenMode = 1;
        setHalfScreen(true);
        isFullScreen = false;
        int height = screenWidth * 9 / 16;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        binding.layoutP2pView.setLayoutParams(layoutParams);
        binding.title.toolbar.setVisibility(View.VISIBLE);

        fullScreenToolShown = false;
        binding.layoutFullScreenDefinition.setVisibility(View.GONE);
        binding.layoutFullScreenTool.setVisibility(View.GONE);

        halfScreenToolShown = true;
        binding.layoutHalfScreenDefinition.setVisibility(View.GONE);
        binding.layoutHalfScreenTool.setVisibility(View.VISIBLE);

        pView.post(new Runnable() {
            @Override
            public void run() {
                pView.halfScreen(callHandle);
                pView.setOritation(callHandle, newConfig.orientation);
            }
        });
    }

    /**
     * Landscape layout: the video fills the page and the toolbar and half-screen tools are hidden.
     * The full-screen tool bar is shown at once.
     */
    public final void applyFullScreenLayout(Configuration newConfig) {
        screenMode = 2;
        setHalfScreen(false);
        isFullScreen = true;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.layoutP2pView.setLayoutParams(layoutParams);
        binding.title.toolbar.setVisibility(View.GONE);

        fullScreenToolShown = true;
        binding.layoutFullScreenDefinition.setVisibility(View.GONE);
        binding.layoutFullScreenTool.setVisibility(View.VISIBLE);

        halfScreenToolShown = false;
        binding.layoutHalfScreenDefinition.setVisibility(View.GONE);
        binding.layoutHalfScreenTool.setVisibility(View.GONE);

        pView.post(new Runnable() {
            @Override
            public void run() {
                // Type and scale come from the last CameraAccept. A type-1 stream with scale 0
                // stays half-scaled with setIsLand(true), and every other combination is scaled to
                // full screen.
                if (pView.getType() == 1) {
                    if (pView.getScale() == 0) {
                        setIsLand(true);
                        isFullScreen = false;
                        pView.halfScreen(callHandle);
                    } else {
                        setIsLand(false);
                        isFullScreen = true;
                        pView.fullScreen(callHandle);
                    }
                } else {
                    setIsLand(false);
                    isFullScreen = true;
                    pView.fullScreen(callHandle);
                }
                pView.setOritation(callHandle, newConfig.orientation);
            }
        });
    }

    /**
     * Colours the entry for the current videoMode blue and the other two white. A videoMode other
     * than 0, 1 or 2 leaves the colours as they were.
     */
    public void updateHalfScreenVideoModeText() {
        if (videoMode == 1) {
            binding.tvHalfScreenHd.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
            binding.tvHalfScreenSd.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tvHalfScreenLd.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (videoMode == 2) {
            binding.tvHalfScreenHd.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tvHalfScreenSd.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
            binding.tvHalfScreenLd.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (videoMode == 0) {
            binding.tvHalfScreenHd.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tvHalfScreenSd.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tvHalfScreenLd.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        }
    }

    /**
     * Same colouring for the full-screen picker's three entries.
     */
    public void updateFullScreenVideoModeText() {
        if (videoMode == 1) {
            binding.tvFullScreenHd.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
            binding.tvFullScreenSd.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tvFullScreenLd.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (videoMode == 2) {
            binding.tvFullScreenHd.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tvFullScreenSd.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
            binding.tvFullScreenLd.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (videoMode == 0) {
            binding.tvFullScreenHd.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tvFullScreenSd.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tvFullScreenLd.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        }
    }

    /**
     * Creates both folders if they are missing, then records the current call into the temp file.
     * recording becomes true only when the library reports success; on failure the button stays in
     * its start state.
     */
    private void startVideoRecording() {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        if (!moviesDir.exists()) {
            moviesDir.mkdirs();
        }

        if (P2PHandler.getInstance().starRecoding(callHandle, cacheDir + File.separator + RECORD_TEMP_FILE_NAME)) {
            recording = true;
            binding.imageVideotape.setImageResource(R.drawable.ic_camera_alarm_videotape_start);
            binding.tvVideotape.setText(getString(R.string.stop_recording));
            binding.layoutVideotapeTip.setVisibility(View.VISIBLE);
            Toast.makeText(this, getString(R.string.start_recording), Toast.LENGTH_SHORT).show();

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_29), getString(R.string.user_starts_camera_recording), 0, getString(R.string.operator_success));
        } else {
            Toast.makeText(this, getString(R.string.initialization_recording_failed), Toast.LENGTH_SHORT).show();

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_29), getString(R.string.user_starts_camera_recording), 1, getString(R.string.operator_fail));
        }
    }

    private void stopVideoRecording() {
        // A non-zero result from stopRecoding counts as success. A result of 0 keeps recording
        // true, so the next tap tries to stop again.
        if (P2PHandler.getInstance().stopRecoding(callHandle) != 0) {
            // The temp file is copied into moviesDir, with the camera id passed along to the copy
            // helper.
            FileUtil.copySandFileToExternalUri(this, electricId, cacheDir + File.separator + RECORD_TEMP_FILE_NAME, moviesDir);
            recording = false;

            binding.imageVideotape.setImageResource(R.drawable.ic_camera_alarm_videotape_stop);
            binding.tvVideotape.setText(getString(R.string.start_recording));
            binding.layoutVideotapeTip.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.recording_successful), Toast.LENGTH_SHORT).show();

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_30), getString(R.string.user_stops_camera_recording), 0, getString(R.string.operator_success));

            //刷新相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast names the Movies folder so gallery apps can pick up the new file.
            intent.setData(Uri.fromFile(moviesDir));
            sendBroadcast(intent);
        } else {
            Toast.makeText(this, getString(R.string.the_video_recording_is_abnormal), Toast.LENGTH_SHORT).show();

            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_30), getString(R.string.user_stops_camera_recording), 1, getString(R.string.operator_fail));
        }
    }

    /**
     * The reply message is built first: what marks it as a command reply and arg1 carries the
     * row's appElectricId, which ElectricHandler uses to find the row again. Lamps get a full open
     * and sockets get on; other types send nothing.
     */
    private void sendOpenCommand(int position) {
        List<ElectricBean> electricBeans = electricAdapter.getData();
        ElectricBean electricBeanItem = electricBeans.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = electricBeanItem.getAppElectricId();
        message.what = CMD_MESSAGE_WHAT;
        String electricType = electricBeanItem.getElectricType();
        switch (electricType) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                //多灯
                SendCmdToCloudUtil.getInstance().setFullOpen(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId());
                break;
            case "switchSocket":
                //插座
                SendCmdToCloudUtil.getInstance().setOn(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId());
                break;
        }
    }

    /**
     * Mirror of the open command: lamps get a full close and sockets get off; other types send
     * nothing.
     */
    private void sendCloseCommand(int position) {
        List<ElectricBean> electricBeans = electricAdapter.getData();
        ElectricBean electricBeanItem = electricBeans.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = electricBeanItem.getAppElectricId();
        message.what = CMD_MESSAGE_WHAT;
        String electricType = electricBeans.get(position).getElectricType();
        switch (electricType) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                //多灯
                SendCmdToCloudUtil.getInstance().setFullClose(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId());
                break;
            case "switchSocket":
                //插座
                SendCmdToCloudUtil.getInstance().setOff(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId());
                break;
        }
    }

    /**
     * Sends rise for any row type, with the same reply message set-up.
     */
    private void sendRiseCommand(int position) {
        List<ElectricBean> electricBeans = electricAdapter.getData();
        ElectricBean electricBeanItem = electricBeans.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = electricBeanItem.getAppElectricId();
        message.what = CMD_MESSAGE_WHAT;
        SendCmdToCloudUtil.getInstance().rise(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId());
    }

    /**
     * Sends drop for any row type, with the same reply message set-up.
     */
    private void sendDropCommand(int position) {
        List<ElectricBean> electricBeans = electricAdapter.getData();
        ElectricBean electricBeanItem = electricBeans.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = electricBeanItem.getAppElectricId();
        message.what = CMD_MESSAGE_WHAT;
        SendCmdToCloudUtil.getInstance().drop(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId());
    }

    /**
     * curtain2g and lSCurtain rows are opened with setOn; curtain rows are sent setPosition with
     * 0. Other types send nothing.
     */
    private void sendExpandCommand(int position) {
        List<ElectricBean> electricBeans = electricAdapter.getData();
        ElectricBean electricBeanItem = electricBeans.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = electricBeanItem.getAppElectricId();
        message.what = CMD_MESSAGE_WHAT;
        String electricType = electricBeans.get(position).getElectricType();
        switch (electricType) {
            case "curtain2g":
            case "lSCurtain":
                //窗帘
                SendCmdToCloudUtil.getInstance().setOn(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId());
                break;
            case "curtain":
                //电机窗帘
                SendCmdToCloudUtil.getInstance().setPosition(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId(), 0);
                break;
        }
    }

    /**
     * curtain2g and lSCurtain rows are closed with setOff; curtain rows are sent setPosition with
     * 99. Other types send nothing.
     */
    private void sendShuttingCommand(int position) {
        List<ElectricBean> electricBeans = electricAdapter.getData();
        ElectricBean electricBeanItem = electricBeans.get(position);
        Message message = handler.obtainMessage();
        message.arg1 = electricBeanItem.getAppElectricId();
        message.what = CMD_MESSAGE_WHAT;
        String electricType = electricBeans.get(position).getElectricType();
        switch (electricType) {
            case "curtain2g":
            case "lSCurtain":
                //窗帘
                SendCmdToCloudUtil.getInstance().setOff(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId());
                break;
            case "curtain":
                //电机窗帘
                SendCmdToCloudUtil.getInstance().setPosition(electricBeanItem.getDevid(), message, electricBeanItem.getElectricId(), 99);
                break;
        }
    }

    /**
     * Handles a "mod" push. The first data entry names the device by devId and ElectricID, and its
     * row gets the new name. For the listed types, each MultiElectrics entry updates the
     * sub-device with the same zigBeePort; entries with no matching port are skipped, and no
     * sub-device is added.
     */
    private void updateElectricFromJson(String jsonString) {
        try {
            JSONObject root = new JSONObject(jsonString);
            JSONArray dataArray = root.optJSONArray("data");
            if (dataArray != null) {
                JSONObject dataObject = dataArray.optJSONObject(0);
                if (dataObject != null) {
                    String devId = dataObject.optString("devId");
                    String eid = dataObject.optString("ElectricID");
                    String eName = dataObject.optString("ElectricName");
                    String electricType = dataObject.optString("ElectricType");

                    List<ElectricBean> cameraElectricList = electricAdapter.getData();
                    if (cameraElectricList.size() != 0) {
                        for (int i = 0; i < cameraElectricList.size(); i++) {
                            ElectricBean cameraElectricItem = cameraElectricList.get(i);
                            if (cameraElectricItem.getDevid().equals(devId) && cameraElectricItem.getElectricId().equals(eid)) {
                                cameraElectricList.get(i).setElectricName(eName);
                                if (electricType.equals("multilamp") || electricType.equals("multilamp2") || electricType.equals("multilamp3") || electricType.equals("multilamp4")
                                        || electricType.equals("SmartBreaker") || electricType.equals("TeaService")
                                        || electricType.equals("TeaCabinet")) {
                                    JSONArray multiArray = dataObject.optJSONArray("MultiElectrics");
                                    if (multiArray != null && cameraElectricItem.getElectricStatusBeanList() != null
                                            && cameraElectricItem.getElectricStatusBeanList().size() != 0) {
                                        for (int j = 0; j < multiArray.length(); j++) {
                                            JSONObject multiJsonObject = multiArray.optJSONObject(j);
                                            for (ElectricStatusBean electricStatusBean : cameraElectricItem.getElectricStatusBeanList()) {
                                                // ZigBeePort and HideFlag must be numeric. parseInt
                                                // throws NumberFormatException on anything else, and
                                                // the JSONException catch below does not take it.
                                                String zigbeeport = multiJsonObject.optString("ZigBeePort");
                                                String subEName = multiJsonObject.optString("ElectricName");
                                                String hideFlag = multiJsonObject.optString("HideFlag");
                                                //刷新已有子设备
                                                if (electricStatusBean.getZigBeePort() == Integer.parseInt(zigbeeport)) {
                                                    electricStatusBean.setSubElectricName(subEName);
                                                    electricStatusBean.setHideFlag(Integer.parseInt(hideFlag));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Notified without a payload because the name changed, so the
                                // whole row is bound again.
                                electricAdapter.notifyItemChanged(i);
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
     * Handles a "del" push: the first row matching both ElectricID and devId is removed straight
     * from the adapter's backing list, and then the whole list is redrawn.
     */
    private void handleElectricDeleted(String jsonString) {
        try {
            JSONObject root = new JSONObject(jsonString);
            JSONArray dataArray = root.optJSONArray("data");
            if (dataArray != null) {
                JSONObject dataObject = dataArray.optJSONObject(0);
                if (dataObject != null) {
                    String eid = dataObject.optString("ElectricID");
                    String devId = dataObject.optString("devId");

                    List<ElectricBean> cameraElectricList = electricAdapter.getData();
                    if (cameraElectricList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < cameraElectricList.size(); i++) {
                        ElectricBean cameraElectricItem = cameraElectricList.get(i);
                        if (cameraElectricItem.getDevid().equals(devId) && cameraElectricItem.getElectricId().equals(eid)) {
                            cameraElectricList.remove(i);
                            electricAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies an online or failed state to the first row matching both eid and devId. Pushes for
     * devices that are not in the list are ignored.
     */
    private void updateElectricState(String jsonString, int isFailed) {
        try {
            JSONObject electricStateObject = new JSONObject(jsonString);
            String eid = electricStateObject.optString("eid");
            String devId = electricStateObject.optString("devId");

            List<ElectricBean> cameraElectricList = electricAdapter.getData();
            if (cameraElectricList.size() != 0) {
                for (int i = 0; i < cameraElectricList.size(); i++) {
                    ElectricBean cameraElectricItem = cameraElectricList.get(i);
                    if (cameraElectricItem.getDevid().equals(devId) && cameraElectricItem.getElectricId().equals(eid)) {
                        cameraElectricList.get(i).setIsFailed(isFailed);
                        electricAdapter.notifyItemChanged(i, "electricState");
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives cloud command replies on the main looper. It holds the page only through a weak
     * reference, so a reply that arrives after the page has been collected is dropped.
     */
    public static class ElectricHandler extends Handler {

        public final WeakReference<CameraActivity> activityWeakReference;

        public ElectricHandler(@NonNull Looper looper, CameraActivity cameraActivity) {
            super(looper);
            activityWeakReference = new WeakReference<>(cameraActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            CameraActivity cameraActivity = activityWeakReference.get();
            if (cameraActivity != null) {
                // Every message must carry a JSONObject in obj, because it is cast and read before
                // what is checked.
                JSONObject cmdObject = ((JSONObject) msg.obj);
                String status = cmdObject.optString("status");
                String resultMsg = cmdObject.optString("msg");

                switch (msg.what) {
                    case CMD_MESSAGE_WHAT:
                        // Any status other than "1" shows the reply's msg text as a toast.
                        if (!status.equals("1")) {
                            Toast.makeText(cameraActivity, resultMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            // arg1 is the appElectricId of the row the command was sent for. The
                            // row is looked up in the list as it is now; if it is gone, nothing is done.
                            ElectricBean target = null;
                            for (ElectricBean item : cameraActivity.electricAdapter.getData()) {
                                if (item.getAppElectricId() == msg.arg1) {
                                    target = item;
                                    break;
                                }
                            }
                            // A row that was marked failed but has just answered a command is
                            // brought back online. A status "5" push, like the one a host sends,
                            // is posted so that hostPushBean handles it along its usual path. Rows
                            // already online are left alone.
                            if (target != null && target.getIsFailed() == Integer.parseInt("1")) {
                                try {
                                    HostPushBean hostPushBean = new HostPushBean();
                                    hostPushBean.setStatus("5");
                                    JSONObject object = new JSONObject();
                                    object.put("status", 5);
                                    object.put("eid", target.getElectricId());
                                    object.put("devId", target.getDevid());
                                    hostPushBean.setData(object.toString());
                                    EventBus.getDefault().post(hostPushBean);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                }
            }
        }
    }
}
