/*
 * Runs a live preview screen for a two-lens camera. One DeviceFacade connection feeds a
 * SharedChannelDeviceLiveMediaSource that pulls camera streams 0 and 1, and two DeviceMediaRender
 * instances each filter one stream into its own view. Startup goes through the permission check
 * and then reconnect. The connection listener builds the alarm, talkback, microphone, pan-tilt and
 * signal instructions and starts playback while the screen is resumed, and the first decoded frame
 * switches the layout to the playing state. selectedRenderIndex decides which screen screenshots,
 * recordings, resolution changes and the full-screen picture-in-picture layout act on. A paged
 * list of linked appliances is loaded from the cloud, kept current by EventBus host events, and
 * controlled by cloud commands whose replies come back through MessageHandler.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.binocular;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraDefinitionBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraBinocularBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.camera.CameraElectricListRefreshEvent;
import com.calletor.solaiot.event.brirolin_camera.DeleteBriroLinCameraEvent;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraOnlineEvent;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular.BriroLinCameraContract;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular.BriroLinCameraPresenter;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.BriroLinCameraSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.add_electric.BriroLinCameraAddElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_record.BriroLinCameraAlertRecordActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.CameraUtil;
import com.calletor.solaiot.utils.ElectricUtil;
import com.calletor.solaiot.utils.FileUtil;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MyP2pView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.calletor.solaiot.widget.roundmenu.Interface.OnMenuClickListener;
import com.calletor.solaiot.widget.roundmenu.Interface.OnMenuLongClickListener;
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
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.device.manage.DeviceInfoQuery;
import com.brirolin.core.device.talk.DeviceTalkback;
import com.brirolin.core.media.render.AudioMode;
import com.brirolin.core.media.render.DeviceMediaRender;
import com.brirolin.core.media.render.DeviceScreenRecord;
import com.brirolin.core.media.source.impl.live.LiveResolutions;
import com.brirolin.core.media.source.impl.live.SharedChannelDeviceLiveMediaSource;
import com.brirolin.core.universal.instructions.AlarmInstruction;
import com.brirolin.core.universal.instructions.MicrophoneInstruction;
import com.brirolin.core.universal.instructions.PtzInstruction;
import com.brirolin.core.universal.instructions.SignalLevelInstruction;
import com.tg.data.media.AvSyncController;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 双目摄像头预览页面
 */
public class BriroLinCameraBinocularActivity extends BaseMvpActivity<BriroLinCameraContract.View, BriroLinCameraContract.Presenter>
        implements BriroLinCameraContract.View {
    public static final String TAG = "BriroLinCameraBinocularActivity";
    /**
     * Set in setLayoutView, and every view access in this class goes through it, so nothing may
     * touch views before setLayoutView has run.
     */
    public ActivityBriroLinCameraBinocularBinding binding;
    public View rootView;
    // 账户对象
    public AccountFamilyBean accountFamilyBean;
    // 房间对象
    public RoomBean roomBean;
    // 摄像头对象
    public ElectricBean electricBean;
    // 页面是否处于前台，连接成功后据此决定是否开始播放
    public boolean isResumed2;
    // 是否静音
    public boolean isAudioMuted = true;
    // 设备连接
    public DeviceFacade deviceFacade;
    // 直播源，同时提供两路画面
    public SharedChannelDeviceLiveMediaSource liveMediaSource;
    // 播放器
    public DeviceMediaRender primaryRender;
    /**
     * Renders camera stream 1 into p2pView2 with audio disabled. The primary render, on stream 0,
     * is the one whose mute state, audio channel and talkback-related output are switched by this
     * screen.
     */
    public DeviceMediaRender secondaryRender;
    // 是否全屏
    public boolean isFullScreen = false;
    // 对讲机
    public DeviceTalkback talkback;
    // 麦克风
    public MicrophoneInstruction microphoneInstruction;
    // 云台
    public PtzInstruction ptzInstruction;
    // 是否正在录像
    public boolean isRecording = false;
    // 正在录像的播放屏
    private int recordingRenderIndex = 0;
    // 保持视音频同步的控制器
    public final AvSyncController avSyncController = new AvSyncController();
    // 处理电器控制指令响应
    public MessageHandler messageHandler;
    // 是否已布防
    public boolean isDefenceOn;
    // 所有的清晰度
    public List<BriroLinCameraDefinitionBean> definitionList;
    // 主屏选中的清晰度
    public BriroLinCameraDefinitionBean primaryDefinition;
    // 副屏选中的清晰度
    public BriroLinCameraDefinitionBean secondaryDefinition;
    /**
     * Message.what value set on every appliance command message built by open, close, rise, drop,
     * expand and shutting. MessageHandler handles no other value.
     */
    public static final int COMMAND_MESSAGE_WHAT = 0x14;
    /**
     * Collects the request subscriptions handed over by startRequest in loadElectricList and
     * removeBindElectric, so clearing it in onDestroy disposes any request still in flight.
     */
    public CompositeDisposable disposables;
    // 电器列表适配器
    public CameraElectricListAdapter electricListAdapter;
    // 选中的播放屏幕(0:主屏 1:副屏)
    public int selectedRenderIndex = 0;
    // 录屏名称
    public static final String VIDEO_RECORD_TEMP_FILE_NAME = "brirolin_camera_video_record_temp.mp4";
    // 录屏暂存目录
    public File videoRecordCacheDir;
    // 录屏导出目录
    public File videoRecordExportDir;
    // 当前电器列表页码
    public int currentPage = 1;
    // 电器列表是否有更多
    public boolean hasMorePages = false;
    // 电器列表是否已加载过
    public boolean isElectricListShown = false;
    // p2p界面高度
    public int p2pViewHeight;
    // 权限描述弹窗
    public PermissionDescriptionDialog permissionDialog;

    /**
     * 连接状态监听
     */
    public final Consumer<ConnectStatus> connectStatusListener = connectStatus -> {
        // Every status callback is logged with its error code, message and status before the
        // branch below picks a layout.
        LogUtils.d(TAG,
                "ErrorCode-->" + connectStatus.getErrorCode(),
                "ErrorMessage-->" + connectStatus.getErrorMessage(),
                "Status-->" + connectStatus.getStatus());
        // A successful connect sets up the device instructions again, because initInstructions
        // builds new instruction objects over deviceFacade on each call. Playback starts here only
        // while isResumed2 is true; otherwise onResume starts it once the screen returns to the
        // foreground.
        if (connectStatus.getStatus() == Status.SUCCESS) {
            initInstructions();
            if (isResumed2) {
                startCamera();
            }
        } else {
            // Any status other than success first stops the source and both renders and ends a
            // running recording through stopCamera, and only then chooses the layout to show.
            stopCamera();
            if (connectStatus.getStatus() == Status.DISCONNECTED_BY_DEVICE) {
                showErrorUi(getString(R.string.equipment_active_disconnect_the_connection));
            } else if (connectStatus.getStatus() == Status.FAILED) {
                // A failed connect with error code -3 calls presenter.shareTiv for this camera and
                // the current user id instead of showing an error. shareTivSuccess then retries
                // through reconnect, and shareTivFail shows the returned text on the error layout.
                if (connectStatus.getErrorCode() == -3) {
                    presenter.shareTiv(this.accountFamilyBean.getAppFamilyId(), electricBean.getElectricType(), MyApplication.getInstance().getBriroLinUserId(), electricBean.getElectricId(), 0x400);
                } else {
                    showErrorUi(connectStatus.getErrorMessage());
                }
            } else {
                // Statuses other than success, device disconnect and failure fall back to the
                // loading layout.
                initUi();
            }
        }
    };

    @Override
    public BriroLinCameraContract.View createView() {
        // The activity itself serves as the contract view handed to the presenter.
        return this;
    }

    @Override
    public BriroLinCameraContract.Presenter createPresenter() {
        // shareTiv is the one presenter call made by this screen; its result comes back through
        // shareTivSuccess and shareTivFail.
        return new BriroLinCameraPresenter();
    }

    // 连接中页面
    private void initUi() {
        // 加载
        binding.layoutLoading.setVisibility(View.VISIBLE);
        // 异常
        binding.layoutError.setVisibility(View.GONE);
        // 离线
        binding.layoutOffline.setVisibility(View.GONE);
        // 请说话
        binding.layoutPleaseSpeak.setVisibility(View.GONE);
        // 录屏提醒
        binding.layoutVideotapeTip.setVisibility(View.GONE);
        // 拍照栏
        binding.layoutScreenTool.setVisibility(View.GONE);
        // 扇形菜单
        binding.roundMenuView.setVisibility(View.GONE);
        // 主屏选中框
        binding.viewNumberOfRoutes1Frame.setVisibility(View.INVISIBLE);
        // 副屏选中框
        binding.viewNumberOfRoutes2Frame.setVisibility(View.INVISIBLE);
    }

    /**
     * Static entry point that BinocularRenderStatusObserver uses to show the playing state.
     */
    public static void showPlayingState(BriroLinCameraBinocularActivity activity) {
        // Delegates to the private showPlayingUi. That method changes views, so callers need to be
        // on the main thread, as the first-frame callback in initDevice ensures with
        // runOnUiThread.
        activity.showPlayingUi();
    }

    // 播放状态页面
    private void showPlayingUi() {
        // 加载
        binding.layoutLoading.setVisibility(View.GONE);
        // 异常
        binding.layoutError.setVisibility(View.GONE);
        // 离线
        binding.layoutOffline.setVisibility(View.GONE);
        // 请说话
        binding.layoutPleaseSpeak.setVisibility(View.GONE);
        // 录屏提醒
        binding.layoutVideotapeTip.setVisibility(View.GONE);

        // 拍照栏
        binding.layoutScreenTool.setVisibility(View.VISIBLE);
        // 扇形菜单
        binding.roundMenuView.setVisibility(View.VISIBLE);

        // The speed, signal and frame-rate badges are shown or hidden per camera from flags cached
        // under this electricId. They are read again on every call, so a change saved elsewhere
        // appears the next time the playing layout is applied.
        boolean briroLinCameraSpeed = AppCacheUtils.getInstance().getBriroLinCameraSpeed(electricBean.getElectricId());
        boolean briroLinCameraSignalIntensity = AppCacheUtils.getInstance().getBriroLinCameraSignalIntensity(electricBean.getElectricId());
        boolean briroLinCameraFrameRate = AppCacheUtils.getInstance().getBriroLinCameraFrameRate(electricBean.getElectricId());
        // 摄像头网速
        binding.layoutSpeed.setVisibility(briroLinCameraSpeed ? View.VISIBLE : View.GONE);
        // 摄像头信号强度
        binding.layoutSignalIntensity.setVisibility(briroLinCameraSignalIntensity ? View.VISIBLE : View.GONE);
        // 摄像头帧率
        binding.layoutFrameRate.setVisibility(briroLinCameraFrameRate ? View.VISIBLE : View.GONE);
        // In full screen the selection frames are left as they are, because updateFullScreen keeps
        // both invisible there.
        if (!isFullScreen) {
            // 主屏选中框
            binding.viewNumberOfRoutes1Frame.setVisibility(selectedRenderIndex == 0 ? View.VISIBLE : View.INVISIBLE);
            // 副屏选中框
            binding.viewNumberOfRoutes2Frame.setVisibility(selectedRenderIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // 连接异常页面
    private void showErrorUi(String errMsg) {
        // 加载
        binding.layoutLoading.setVisibility(View.GONE);
        // 异常
        binding.layoutError.setVisibility(View.VISIBLE);
        // 异常提示
        binding.tvCameraErrorTip.setText(errMsg);
        // 离线
        binding.layoutOffline.setVisibility(View.GONE);
        // 请说话
        binding.layoutPleaseSpeak.setVisibility(View.GONE);
        // 录屏提醒
        binding.layoutVideotapeTip.setVisibility(View.GONE);
        // 拍照栏
        binding.layoutScreenTool.setVisibility(View.GONE);
        // 扇形菜单
        binding.roundMenuView.setVisibility(View.GONE);
        // 主屏选中框
        binding.viewNumberOfRoutes1Frame.setVisibility(View.INVISIBLE);
        // 副屏选中框
        binding.viewNumberOfRoutes2Frame.setVisibility(View.INVISIBLE);
    }

    // 不在线页面
    public final void showOfflineUi() {
        // 加载
        binding.layoutLoading.setVisibility(View.GONE);
        // 异常
        binding.layoutError.setVisibility(View.GONE);
        // 离线
        binding.layoutOffline.setVisibility(View.VISIBLE);
        // 请说话
        binding.layoutPleaseSpeak.setVisibility(View.GONE);
        // 录屏提醒
        binding.layoutVideotapeTip.setVisibility(View.GONE);
        // 拍照栏
        binding.layoutScreenTool.setVisibility(View.GONE);
        // 扇形菜单
        binding.roundMenuView.setVisibility(View.GONE);
        // 主屏选中框
        binding.viewNumberOfRoutes1Frame.setVisibility(View.INVISIBLE);
        // 副屏选中框
        binding.viewNumberOfRoutes2Frame.setVisibility(View.INVISIBLE);
    }

    /**
     * The press handler changes the hint layout and icon and logs the action even before the first
     * connect. Audio is only sent when talkback exists, which it does after a successful connect,
     * and the device is still connected.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initSpeakListener() {
        // 按住说话
        binding.imageNavSpeak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL are consumed. Pressing switches the
                // primary render to communication audio and starts talkback. Releasing or a
                // cancelled touch switches back to normal audio and stops talkback.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 请语音对话
                        binding.layoutPleaseSpeak.setVisibility(View.VISIBLE);
                        binding.imageNavSpeak.setImageResource(R.drawable.ic_s_open_speak);
                        // 切换为通话输出通道
                        if (primaryRender != null) {
                            primaryRender.setAudioOutputChannel(AudioMode.MODE_IN_COMMUNICATION);
                        }
                        if (talkback != null && deviceFacade.connected()) {
                            talkback.start();
                        }
                        // 操作日志
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_33), getString(R.string.camera_voice_dialogue_settings_open), 0, getString(R.string.operator_success));
                        // Returning true for the down event is what makes the view receive the
                        // matching up or cancel event later.
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 请语音对话
                        binding.layoutPleaseSpeak.setVisibility(View.GONE);
                        binding.imageNavSpeak.setImageResource(R.drawable.ic_s_close_speak);
                        // 切回正常输出通道
                        if (primaryRender != null) {
                            primaryRender.setAudioOutputChannel(AudioMode.MODE_NORMAL);
                        }
                        // Stop is called whenever talkback exists, with no connection check, so a
                        // release after the connection dropped still reaches talkback.stop.
                        if (talkback != null) {
                            talkback.stop();
                        }
                        // 操作日志
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_33), getString(R.string.camera_voice_dialogue_settings_close), 0, getString(R.string.operator_success));
                        return true;
                    default:
                        break;
                }
                // Move and all other actions are not consumed.
                return false;
            }
        });
    }

    /**
     * Clicks are throttled to one per second. The frame comes from whichever render
     * selectedRenderIndex points at, and the capture is refused with a toast unless the device is
     * connected and that render is playing.
     */
    private void initScreenshotListener() {
        // 截图
        RxView.clicks(binding.tvScreenshot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    // 根据当前选中的播放屏获取相对应的DeviceMediaRender
                    DeviceMediaRender render = null;
                    if (selectedRenderIndex == 0) {
                        render = primaryRender;
                    } else if (selectedRenderIndex == 1) {
                        render = secondaryRender;
                    }

                    if (!deviceFacade.connected() || render == null || !render.getPlaying()) {
                        showToastShort(getString(R.string.screenshot_failed_camera_not_connected));
                        return;
                    }

                    // 获取播放器当前帧位图
                    Bitmap bitmap = render.screenshot();

                    // 创建存放截图的文件
                    File screenshotDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/screenshot");
                    // Screenshots go to a screenshot folder under the app's own external Pictures
                    // directory, which is created when absent.
                    FileUtils.createOrExistsDir(screenshotDir);
                    // The file name joins the electricId and a yyyy_MM_dd_HH_mm_ss timestamp.
                    // Because of the one-second throttle, two accepted clicks are at least a
                    // second apart and so produce different names.
                    File screenshotFile = new File(screenshotDir, electricBean.getElectricId() + "_" + TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg");

                    // 把截取的位图输出至文件
                    try (FileOutputStream fileOut = new FileOutputStream(screenshotFile)) {
                        // Written as JPEG at quality 100. The stream is closed by
                        // try-with-resources even when writing throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A write error ends here without the success toast or the operation log
                        // entry.
                        return;
                    }
                    // 截图成功
                    showToastShort(getString(R.string.screenshot_successful));
                    // 操作日志
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_9), getString(R.string.camera_screenshot), 0, getString(R.string.operator_success));
                });
    }

    /**
     * Applies an edit pushed by the host, status 26 with operate mod. The first element of data
     * names the appliance by devId and ElectricID, and the matching list item takes the new
     * ElectricName.
     */
    private void modifyElectric(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // 获取data的具体内容
            JSONArray dataArr = jsonObject.optJSONArray("data");
            if (dataArr != null) {
                // 被编辑的电器信息
                JSONObject electric = dataArr.optJSONObject(0);
                if (electric != null) {
                    String devId = electric.optString("devId");
                    String electricId = electric.optString("ElectricID");
                    String electricName = electric.optString("ElectricName");
                    String electricType = electric.optString("ElectricType");
                    // 现有的电器集合
                    List<ElectricBean> list = electricListAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        // 现有的电器
                        ElectricBean bean = list.get(i);
                        // Both the gateway devId and the electricId must match. Only the first
                        // match is updated, after which the loop stops.
                        if (bean.getDevid().equals(devId) && bean.getElectricId().equals(electricId)) {
                            list.get(i).setElectricName(electricName);
                            // 多路电器需要同步子电器信息
                            if (electricType.equals("multilamp") ||
                                    electricType.equals("multilamp2") ||
                                    electricType.equals("multilamp3") ||
                                    electricType.equals("multilamp4") ||
                                    electricType.equals("SmartBreaker") ||
                                    electricType.equals("TeaService") ||
                                    electricType.equals("TeaCabinet")) {
                                // 获取子电器信息
                                JSONArray dataArrs = electric.optJSONArray("MultiElectrics");
                                if (dataArrs != null) {
                                    // An item with no sub-status list, or an empty one, gets only
                                    // the new top-level name.
                                    if (bean.getElectricStatusBeanList() != null && bean.getElectricStatusBeanList().size() != 0) {
                                        for (int ii = 0; ii < dataArrs.length(); ii++) {
                                            JSONObject setElectricElectric = dataArrs.optJSONObject(ii);
                                            for (ElectricStatusBean elect : bean.getElectricStatusBeanList()) {
                                                if (elect.getZigBeePort() == Integer.parseInt(setElectricElectric.optString("ZigBeePort"))) {
                                                    // 子电器名称
                                                    elect.setSubElectricName(setElectricElectric.optString("ElectricName"));
                                                    // 隐藏标识
                                                    elect.setHideFlag(Integer.parseInt(setElectricElectric.optString("HideFlag")));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // 刷新电器
                            electricListAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; in that case the list is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Handles a delete push, status 26 with operate del. The first list item whose devId and
     * electricId match the first data element is removed, and the whole list is rebound. A missing
     * data array, an empty list or no match changes nothing.
     */
    public final void deleteElectric(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // 获取data的具体内容
            JSONArray dataArr = jsonObject.optJSONArray("data");
            if (dataArr != null) {
                JSONObject electric = dataArr.optJSONObject(0);
                if (electric != null) {
                    String electricId = electric.optString("ElectricID");
                    String devId = electric.optString("devId");
                    List<ElectricBean> list = electricListAdapter.getData();
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ElectricBean bean = list.get(i);
                            if (bean.getDevid().equals(devId) && bean.getElectricId().equals(electricId)) {
                                list.remove(i);
                                // 刷新电器
                                electricListAdapter.notifyDataSetChanged();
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
     * Sets isFailed on the item that matches the push's eid and devId. hostPushBean passes 0 for
     * status 5 and 1 for status 30. Only the state part of the row is rebound, through the
     * electricState payload.
     */
    public final void updateElectricFailed(String result, int isFailed) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String electricId = jsonObject.optString("eid");
            String devId = jsonObject.optString("devId");
            List<ElectricBean> list = electricListAdapter.getData();
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    ElectricBean bean = list.get(i);
                    if (bean.getDevid().equals(devId) && bean.getElectricId().equals(electricId)) {
                        list.get(i).setIsFailed(isFailed);
                        // 刷新电器
                        electricListAdapter.notifyItemChanged(i, "electricState");
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes one item's isFailed from the app-wide gateway connection and state map. For
     * example, with a connected gateway for the item's devId and a state entry for its electricId
     * holding "0", the item becomes 0. With the gateway connected but no entry found, it becomes
     * 1. With the gateway missing or disconnected, it also becomes 1.
     */
    public final void updateElectricState(int position) {
        List<ElectricBean> list = electricListAdapter.getData();
        ElectricBean bean = list.get(position);
        // 网关状态
        NetWork gateway = MyApplication.getInstance().getGateway(bean.getDevid());
        if (gateway != null && gateway.isConnected()) {
            for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                String key = entry.getKey();
                List<GatewayElectricStateBean> value = entry.getValue();
                // Only the map entry keyed by this item's devId is searched. Once that entry is
                // checked without a match, the loop breaks and the item falls through to offline.
                if (!key.equals(bean.getDevid())) {
                    continue;
                }
                for (GatewayElectricStateBean state : value) {
                    // The entry's isFailed is stored as a string and parsed to int here.
                    if (state.getElectricId().equals(bean.getElectricId())) {
                        // 设置电器状态
                        list.get(position).setIsFailed(Integer.parseInt(state.getIsFailed()));
                        // 刷新电器状态
                        electricListAdapter.notifyItemChanged(position, "electricState");
                        return;
                    }
                }
                break;
            }
            // 未获取到该电器的状态，设为离线
            list.get(position).setIsFailed(Integer.parseInt("1"));
            electricListAdapter.notifyItemChanged(position, "electricState");
            return;
        }
        // 网关不在线，设为离线
        list.get(position).setIsFailed(Integer.parseInt("1"));
        electricListAdapter.notifyItemChanged(position, "electricState");
    }

    /**
     * Used in full screen when the selection changes. The selected view fills the container, and
     * the other shrinks to a 600 by 400 pixel inset at the top. That inset is brought to the front
     * so it draws over the full-size view. Index values other than 0 and 1 change no layout.
     */
    public final void updatePictureInPicture() {
        if (selectedRenderIndex == 0) {
            ViewGroup.LayoutParams surface1LayoutParams = binding.p2pView1.getLayoutParams();
            surface1LayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            surface1LayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.p2pView1.setLayoutParams(surface1LayoutParams);

            FrameLayout.LayoutParams surface2LayoutParams = (FrameLayout.LayoutParams) binding.p2pView2.getLayoutParams();
            surface2LayoutParams.width = 600;
            surface2LayoutParams.height = 400;
            surface2LayoutParams.gravity = Gravity.TOP;
            binding.p2pView2.setLayoutParams(surface2LayoutParams);

            binding.p2pView2.bringToFront();
        } else if (selectedRenderIndex == 1) {
            ViewGroup.LayoutParams surface2LayoutParams = binding.p2pView2.getLayoutParams();
            surface2LayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            surface2LayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.p2pView2.setLayoutParams(surface2LayoutParams);

            FrameLayout.LayoutParams surface1LayoutParams = (FrameLayout.LayoutParams) binding.p2pView1.getLayoutParams();
            surface1LayoutParams.width = 600;
            surface1LayoutParams.height = 400;
            surface1LayoutParams.gravity = Gravity.TOP;
            binding.p2pView1.setLayoutParams(surface1LayoutParams);

            binding.p2pView1.bringToFront();
        }

        // The two renders are asked to resize only while the device is connected. Both
        // primaryRender and secondaryRender are used here, so initDevice must already have run.
        if (deviceFacade.connected()) {
            primaryRender.resize();
            secondaryRender.resize();
        }
    }

    @Override
    public void initData() {
        // 获取数据
        Intent intent = getIntent();
        // The three parcelables come from the launching screen. initToolBar and initDevice read
        // electricBean directly, so these extras must be present.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initStatusBar() {
        // 沉浸状态栏
        addStatusBar();

    }

    @Override
    public void initToolBar() {
        // 返回
        binding.title.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // 标题显示摄像头名称
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public View setLayoutView() {
        // 绑定布局文件
        binding = ActivityBriroLinCameraBinocularBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        electricListAdapter = new CameraElectricListAdapter();
        binding.recyclerViewCameraElectricList.setAdapter(electricListAdapter);
        binding.recyclerViewCameraElectricList.setLayoutManager(new LinearLayoutManager(this));

        // Recordings are first written to a temporary file in this app-specific directory and are
        // then copied into a folder named after the package under the public Movies directory.
        File cacheDir = getExternalFilesDir("acme/cameraVideotape");
        // getExternalFilesDir returns null when shared storage is unavailable; requireNonNull
        // turns that into an immediate exception here.
        this.videoRecordCacheDir = new File(Objects.requireNonNull(cacheDir).getAbsolutePath());
        this.videoRecordExportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + AppUtils.getAppPackageName());

        // Built on the main looper, so replies to appliance commands are handled on the UI thread
        // where the adapter and toasts can be used.
        messageHandler = new MessageHandler(getMainLooper(), this);

        // Posting waits until the container has been laid out, so getHeight returns its measured
        // height and not zero.
        binding.layoutP2pView.post(new Runnable() {
            @Override
            public void run() {
                // p2p界面高度
                p2pViewHeight = binding.layoutP2pView.getHeight();
                FrameLayout.LayoutParams surface1LayoutParams = (FrameLayout.LayoutParams) binding.p2pView1.getLayoutParams();
                surface1LayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // In the split layout each view gets half the height plus one pixel, so integer
                // division never leaves a gap. A height of 801 gives 401 for each view, and 800
                // also gives 401 for each.
                surface1LayoutParams.height = p2pViewHeight / 2 + 1;
                binding.p2pView1.setLayoutParams(surface1LayoutParams);

                FrameLayout.LayoutParams surface2LayoutParams = (FrameLayout.LayoutParams) binding.p2pView2.getLayoutParams();
                surface2LayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                surface2LayoutParams.height = p2pViewHeight / 2 + 1;
                // The second view is placed at the bottom of the container, so the two halves
                // stack one above the other.
                surface2LayoutParams.gravity = Gravity.BOTTOM;
                binding.p2pView2.setLayoutParams(surface2LayoutParams);
            }
        });
        // deviceFacade is created here, and it must exist before reconnect runs. reconnect is
        // reached from loadData through the permission callback.
        initDevice();
    }

    // 创建设备连接、直播源和两个播放器
    private void initDevice() {
        // One DeviceFacade per camera id. connectStatusListener is attached before any connect
        // call, which only happens later in reconnect, so no status change from that connect is
        // missed.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusListener);
        liveMediaSource = new SharedChannelDeviceLiveMediaSource(deviceFacade);
        // The first received frame triggers the playing layout. runOnUiThread moves the layout
        // change onto the main thread before views are touched.
        liveMediaSource.observeFirstFrameReceived(() -> {
            runOnUiThread(() -> showPlayingUi());
            // 操作日志
            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_4), getString(R.string.turn_on_the_camera), 0, getString(R.string.operator_success));
        });
        // 同时拉取两路画面
        liveMediaSource.getCameraIndexSet().add(0);
        // Camera indexes 0 and 1 are both requested from the one shared source; each render below
        // filters out one of them.
        liveMediaSource.getCameraIndexSet().add(1);
        // The reported bitrate is multiplied by 8 and printed with one decimal, so a value of 12.5
        // shows as 100.0Kbps.
        liveMediaSource.setOnBitrate(bitrate -> runOnUiThread(() ->
                // 网速
                binding.tvSpeed.setText(String.format(Locale.getDefault(), "%.1fKbps", bitrate.doubleValue() * 8.0))));
        // The frame rate is printed as a whole number after the frame_rate_ label text.
        liveMediaSource.setOnFrameRate(frameRate -> runOnUiThread(() ->
                // 帧率
                binding.layoutFrameRate.setText(String.format("%s%s", getString(R.string.frame_rate_), frameRate.intValue()))));

        // 主屏只渲染第0路画面
        primaryRender = new DeviceMediaRender(this, liveMediaSource);
        // Keeps only the frames from camera index 0 for this render.
        primaryRender.setVideoFrameFilter(new DeviceMediaRender.MediaFrameFilterByCameraIndex(0));
        // Starts muted, which matches the initial true value of isAudioMuted.
        primaryRender.mute(true);
        // Only the primary render gets a render status observer.
        primaryRender.setRenderStatusObserver(new BinocularRenderStatusObserver(this));
        primaryRender.setScaleMode(DeviceMediaRender.ScaleMode.FILL);
        primaryRender.attach(binding.p2pView1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both renders are given the same avSyncController instance.
        primaryRender.setAvSyncController(avSyncController);

        // 副屏只渲染第1路画面，不输出声音
        secondaryRender = new DeviceMediaRender(this, liveMediaSource);
        // Keeps only the frames from camera index 1 for this render.
        secondaryRender.setVideoFrameFilter(new DeviceMediaRender.MediaFrameFilterByCameraIndex(1));
        secondaryRender.setScaleMode(DeviceMediaRender.ScaleMode.FILL);
        secondaryRender.attach(binding.p2pView2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Audio is off here, so sound only ever comes through the primary render.
        secondaryRender.enableAudio(false);
        secondaryRender.setAvSyncController(avSyncController);
    }

    @Override
    public void loadData() {
        // Startup goes through the permission check. A full grant then either shows the offline
        // layout or connects.
        checkPermissions();
    }

    @Override
    public void initListener() {
        // 设置
        initSettingListener();
        // 画面区域
        initPrimaryViewListener();
        // Screen 0 and screen 1 get separate touch handlers; only screen 1 turns swipes into
        // pan-tilt moves.
        initSecondaryViewListener();
        // 异常页面重连
        initErrorListener();
        // 离线页面重连
        initReconnectListener();
        // 布防
        initDefenceListener();
        // 静音
        initMuteListener();
        // 对讲
        initSpeakListener();
        // 录像回放
        initAlarmRecordsListener();
        // 关联电器
        initNavElectricListener();
        // 转动摄像机
        initMenuClickListener();
        initMenuLongClickListener();
        // 录屏
        initScreenRecordListener();
        initVideotapeTipListener();
        // 截图
        initScreenshotListener();
        // 清晰度
        initDefinitionListener();
        // 全屏
        initFullScreenListener();
        // 画中画
        initPictureInPictureListener();
        // 添加关联电器
        initAddElectricListener();
        // 刷新
        initRefreshListener();
        // 加载更多
        initLoadMoreListener();
        // 点击电器
        initItemClickListener();
        // 电器控制按钮
        initItemChildClickListener();
        // 长按删除电器
        initItemLongClickListener();
    }

    @Override
    public void shareTivSuccess() {
        // A successful shareTiv, which follows the -3 connect failure, retries the connection.
        reconnect();
    }

    @Override
    public void shareTivFail(String result) {
        // The failure text from shareTiv replaces the loading layout with the error layout.
        showErrorUi(result);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onDestroy() {
        // Tear-down unregisters from EventBus, disposes pending requests, disconnects the device
        // and detaches the status listener, in that order.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // disposables is created in initView, so it is null only if initView never ran.
        if (disposables != null) {
            disposables.clear();
        }
        deviceFacade.disconnect();
        deviceFacade.unObserveConnectStatus(connectStatusListener);
    }

    /**
     * 获取权限
     */
    private void checkPermissions() {
        // 未授权时先显示权限说明
        if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            // The description dialog appears only while a permission is missing, but the request
            // runs in both branches. Both result callbacks dismiss the dialog if it exists.
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_6));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            requestPermissions();
        } else {
            requestPermissions();
        }
    }

    /**
     * Asks for storage write and audio recording together. When all are granted, electricBean's
     * isFailed decides the next step: 1 shows the offline layout without connecting, and any other
     * value reconnects.
     */
    private void requestPermissions() {
        // 获取权限
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (all) {
                    if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                        showOfflineUi();
                    } else {
                        reconnect();
                    }
                } else {
                    // A partial grant only shows a toast; no connection is attempted.
                    Toast.makeText(BriroLinCameraBinocularActivity.this, getString(R.string.some_permissions_not_granted), Toast.LENGTH_SHORT).show();
                }
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                // When never is true, further prompts are blocked, so the toast points the user to
                // granting the permissions by hand.
                if (never) {
                    Toast.makeText(BriroLinCameraBinocularActivity.this, getString(R.string.permission_denied_authorization_grant_manually), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BriroLinCameraBinocularActivity.this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
                }
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }
        });
    }

    /**
     * Turns on the shared source and then both renders, each only if it is not already running.
     * Repeated calls from onResume, onRestart and the connect listener therefore leave running
     * parts alone.
     */
    private void startCamera() {
        if (liveMediaSource != null && !liveMediaSource.getProduceEnabled()) {
            liveMediaSource.enableProduce(true);
        }
        if (primaryRender != null && !primaryRender.getPlaying()) {
            primaryRender.play(true);
        }
        if (secondaryRender != null && !secondaryRender.getPlaying()) {
            secondaryRender.play(true);
        }
    }

    /**
     * Runs on every successful connect. Each call replaces talkback, microphoneInstruction and
     * ptzInstruction with new objects bound to deviceFacade, and queries defence state, supported
     * resolutions and signal level again.
     */
    public final void initInstructions() {
        // 布防状态
        queryBuzzerStatus();
        // 对讲机
        initTalkback();
        // 麦克风指令
        initMicrophone();
        // 云台
        initPtz();
        // 清晰度列表
        queryResolutions();
        // 信号强度
        querySignalLevel();
    }

    /**
     * 布防状态
     */
    public final void queryBuzzerStatus() {
        // Result data of true means defence is on. Any other value, including null, counts as off
        // because of Boolean.TRUE.equals.
        new AlarmInstruction(deviceFacade).currentBuzzerStatus(result -> {
            if (result.getSuccess()) {
                isDefenceOn = Boolean.TRUE.equals(result.getData());
                if (isDefenceOn) {
                    binding.imageNavDefence.setVisibility(View.VISIBLE);
                    binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_on);
                    binding.progressNavDefence.setVisibility(View.GONE);
                    binding.tvNavDefenceStates.setText(getString(R.string.defence_on));
                } else {
                    binding.imageNavDefence.setVisibility(View.VISIBLE);
                    binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_off);
                    binding.progressNavDefence.setVisibility(View.GONE);
                    binding.tvNavDefenceStates.setText(getString(R.string.defence_off));
                }
            } else {
                // A failed query shows the warning icon and alarm text, and isDefenceOn keeps its
                // last value.
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_defence_warning);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getString(R.string.alarm));
            }
        });
    }

    /**
     * 对讲机
     */
    private void initTalkback() {
        // Talkback runs in communication audio mode, the same mode the press handler switches
        // primaryRender's output channel to.
        talkback = new DeviceTalkback(deviceFacade);
        // 设置为语音对讲模式
        talkback.setMode(AudioMode.MODE_IN_COMMUNICATION);
    }

    /**
     * 麦克风指令
     */
    public final void initMicrophone() {
        microphoneInstruction = new MicrophoneInstruction(deviceFacade);
    }

    /**
     * 云台
     */
    public final void initPtz() {
        ptzInstruction = new PtzInstruction(deviceFacade);
    }

    /**
     * 查询支持的清晰度
     */
    private void queryResolutions() {
        // The current resolution is read before the query, so the matching entry becomes the
        // starting choice for both screens. If no entry matches, primaryDefinition and
        // secondaryDefinition keep their earlier values, which are null before the first match.
        int resolution = liveMediaSource.currentVideoResolution();
        liveMediaSource.querySupportedResolutions(result -> {
            if (result.getSuccess()) {
                List<LiveResolutions> resolutionsList = result.getData();
                if (resolutionsList != null) {
                    // Each successful reply with data replaces definitionList. An unsuccessful
                    // reply or null data leaves the previous list in place.
                    definitionList = new ArrayList<>();
                    for (LiveResolutions resolutions : resolutionsList) {
                        BriroLinCameraDefinitionBean bean = new BriroLinCameraDefinitionBean();
                        bean.setLabel(resolutions.getLabel());
                        bean.setValue(resolutions.getValue());
                        bean.setDefinitionDes(CameraUtil.cameraDefinition(BriroLinCameraBinocularActivity.this, resolutions.getLabel()));
                        definitionList.add(bean);

                        if (resolution == resolutions.getValue()) {
                            primaryDefinition = bean;
                            secondaryDefinition = bean;
                        }
                    }
                }
            }
        });
    }

    /**
     * Tapping the error layout retries the connection, at most once per second.
     */
    private void initErrorListener() {
        // 点击异常页面重新连接
        RxView.clicks(binding.layoutError)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> reconnect());
    }

    /**
     * Shows the loading layout first and then connects. The outcome arrives later through
     * connectStatusListener.
     */
    public final void reconnect() {
        initUi();
        // 重新连接
        deviceFacade.connect();
    }

    /**
     * The offline layout's button asks the server for the device's online status before attempting
     * anything. Clicks are throttled to one per second.
     */
    public final void initReconnectListener() {
        // 重新连接
        RxView.clicks(binding.btnCameraReconnect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    // 设备状态查询
                    DeviceInfoQuery.requireOnlineStatus(electricBean.getElectricId(), brirolinOnlineStatusEntityResp -> {
                        if (brirolinOnlineStatusEntityResp.getSuccess()) {
                            // 是否在线
                            boolean isDeviceOnline = brirolinOnlineStatusEntityResp.getData().isOnline();
                            // The local isFailed is updated from the answer, so the loadData call
                            // below no longer takes the offline branch when the device is online.
                            electricBean.setIsFailed(isDeviceOnline ? Integer.parseInt("0") : Integer.parseInt("1"));
                            if (isDeviceOnline) {
                                BriroLinCameraOnlineEvent briroLinCameraOnlineEvent = new BriroLinCameraOnlineEvent();
                                briroLinCameraOnlineEvent.setCameraId(electricBean.getElectricId());
                                // Other subscribers learn that this camera came online through the
                                // posted event, which carries the camera id.
                                EventBus.getDefault().post(briroLinCameraOnlineEvent);
                                // loadData runs the permission flow again, and that flow
                                // reconnects once every permission is granted.
                                loadData();
                            } else {
                                // 设备离线请检查网络
                                showToastShort(getString(R.string.the_device_is_offline_please_check_the_network));
                            }
                        } else {
                            // 设备状态查询失败，请稍后重试
                            showToastShort(getString(R.string.device_status_query_failed_please_try_again));
                        }
                    });
                });
    }

    public final void initDefenceListener() {
        // 布防/撤防
        RxView.clicks(binding.layoutNavDefence)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    // The icon is swapped for a progress spinner while the request is pending.
                    binding.imageNavDefence.setVisibility(View.GONE);
                    binding.progressNavDefence.setVisibility(View.VISIBLE);
                    AlarmInstruction alarmInstruction = new AlarmInstruction(deviceFacade);
                    // Asks the device for the opposite of isDefenceOn. isDefenceOn flips only
                    // after a successful reply, so a failure keeps the previous value.
                    alarmInstruction.updateBuzzerStatus(!isDefenceOn, result -> {
                        if (result.getSuccess()) {
                            isDefenceOn = !isDefenceOn;
                            if (isDefenceOn) {
                                binding.imageNavDefence.setVisibility(View.VISIBLE);
                                binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_on);
                                binding.progressNavDefence.setVisibility(View.GONE);
                                binding.tvNavDefenceStates.setText(getString(R.string.defence_on));
                            } else {
                                binding.imageNavDefence.setVisibility(View.VISIBLE);
                                binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_off);
                                binding.progressNavDefence.setVisibility(View.GONE);
                                binding.tvNavDefenceStates.setText(getString(R.string.defence_off));
                            }
                            // 设置成功
                            showToastShort(getString(R.string.setting_successful));
                            // 操作日志
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_6), getString(R.string.camera_security_settings_are_set_to) + getString(isDefenceOn ? R.string.defence_on : R.string.defence_off), 0, getString(R.string.operator_success));
                        } else {
                            // On failure the warning icon and alarm text are shown, and the log
                            // entry is written with result 1 instead of 0.
                            binding.imageNavDefence.setVisibility(View.VISIBLE);
                            binding.imageNavDefence.setImageResource(R.drawable.ic_defence_warning);
                            binding.progressNavDefence.setVisibility(View.GONE);
                            binding.tvNavDefenceStates.setText(getString(R.string.alarm));
                            // 设置失败
                            showToastShort(getString(R.string.setting_failed));
                            // 操作日志
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_6), getString(R.string.camera_security_settings), 1, getString(R.string.operator_fail));
                        }
                    });
                });
    }

    // 静音
    public final void initMuteListener() {
        // Only primaryRender is muted or unmuted, since it is the one render with audio. While
        // muted the icon is ic_s_mute_off, and while sound is on it is ic_s_mute_on.
        RxView.clicks(binding.layoutNavMute)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    if (primaryRender != null) {
                        isAudioMuted = !isAudioMuted;
                        primaryRender.mute(isAudioMuted);
                        binding.imageNavMute.setImageResource(isAudioMuted ? R.drawable.ic_s_mute_off : R.drawable.ic_s_mute_on);
                        // 操作日志
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_32), getString(R.string.camera_mute_setting_is_set_to) + getString(isAudioMuted ? R.string.electric_close : R.string.electric_open), 0, getString(R.string.operator_success));
                    }
                });
    }

    // 全屏
    public final void initFullScreenListener() {
        // Unlike most buttons here this click is not throttled; each click toggles isFullScreen
        // and redoes the layout.
        RxView.clicks(binding.imageFullScreen2)
                .subscribe(obj -> {
                    isFullScreen = !isFullScreen;
                    updateFullScreen();
                });
    }

    /**
     * Hides the toolbar and operation panels in full screen and shows them otherwise. The
     * selection frames are forced invisible in full screen, and landscape or portrait is requested
     * to match.
     */
    public final void updateFullScreen() {
        binding.title.toolbar.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        binding.layoutNavOperation.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        binding.layoutOperation.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        // 主屏选中框
        binding.viewNumberOfRoutes1Frame.setVisibility(isFullScreen ? View.INVISIBLE : selectedRenderIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        // 副屏选中框
        binding.viewNumberOfRoutes2Frame.setVisibility(isFullScreen ? View.INVISIBLE : selectedRenderIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both views are made visible again, so an inset hidden through the picture-in-picture
        // toggle returns whenever full screen is entered or left.
        binding.p2pView1.setVisibility(View.VISIBLE);
        binding.p2pView2.setVisibility(View.VISIBLE);
        // Full screen starts with picture-in-picture on. The label text also serves as the toggle
        // state read by initPictureInPictureListener.
        if (isFullScreen) {
            // 显示画中画开关
            binding.tvPictureInPicture.setVisibility(View.VISIBLE);
            binding.tvPictureInPicture.setText(getString(R.string.close_picture_in_picture));

            // Same layout as updatePictureInPicture: the selected view fills the container, and
            // the other becomes a 600 by 400 pixel top inset drawn in front.
            if (selectedRenderIndex == 0) {
                ViewGroup.LayoutParams surface1LayoutParams = binding.p2pView1.getLayoutParams();
                surface1LayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                surface1LayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.p2pView1.setLayoutParams(surface1LayoutParams);

                FrameLayout.LayoutParams surface2LayoutParams = (FrameLayout.LayoutParams) binding.p2pView2.getLayoutParams();
                surface2LayoutParams.width = 600;
                surface2LayoutParams.height = 400;
                surface2LayoutParams.gravity = Gravity.TOP;
                binding.p2pView2.setLayoutParams(surface2LayoutParams);

                binding.p2pView2.bringToFront();
            } else if (selectedRenderIndex == 1) {
                ViewGroup.LayoutParams surface2LayoutParams = binding.p2pView2.getLayoutParams();
                surface2LayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                surface2LayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.p2pView2.setLayoutParams(surface2LayoutParams);

                FrameLayout.LayoutParams surface1LayoutParams = (FrameLayout.LayoutParams) binding.p2pView1.getLayoutParams();
                surface1LayoutParams.width = 600;
                surface1LayoutParams.height = 400;
                surface1LayoutParams.gravity = Gravity.TOP;
                binding.p2pView1.setLayoutParams(surface1LayoutParams);

                binding.p2pView1.bringToFront();
            }
        } else {
            // 隐藏画中画开关
            binding.tvPictureInPicture.setVisibility(View.GONE);

            // Leaving full screen restores the half-and-half split from p2pViewHeight, which
            // initView measured once. Both changes are posted to the views' queues instead of
            // being applied at once.
            binding.p2pView1.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.p2pView1.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = p2pViewHeight / 2 + 1;
                    binding.p2pView1.setLayoutParams(layoutParams);
                }
            });
            binding.p2pView2.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.p2pView2.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = p2pViewHeight / 2 + 1;
                    layoutParams.gravity = Gravity.BOTTOM;
                    binding.p2pView2.setLayoutParams(layoutParams);
                }
            });
        }

        // The renders resize to the new layout only while the device is connected.
        if (deviceFacade.connected()) {
            primaryRender.resize();
            secondaryRender.resize();
        }
    }

    public final void initSettingListener() {
        // Opens the settings screen with the same family, room and camera beans this screen
        // received.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> BriroLinCameraSetActivity.openActivity(BriroLinCameraBinocularActivity.this, accountFamilyBean, roomBean, electricBean));
    }

    public final void initPrimaryViewListener() {
        binding.p2pView1.setP2pViewListener(new MyP2pView.P2pViewListener() {
            @Override
            public void singleClick() {
                // 隐藏操作组件/显示操作组件
                int visibility = binding.layoutScreenTool.getVisibility();
                // A tap toggles the tool bar. When the tap also moves the selection from screen 1
                // to screen 0, the bar is forced visible below. A switch therefore always ends
                // with the bar shown, and only a tap on the screen that is already selected can
                // hide it.
                binding.layoutScreenTool.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (selectedRenderIndex == 1) {
                    selectedRenderIndex = 0;
                    if (!isFullScreen) {
                        binding.viewNumberOfRoutes1Frame.setVisibility(View.VISIBLE);
                        binding.viewNumberOfRoutes2Frame.setVisibility(View.INVISIBLE);
                    }
                    // In full screen the newly selected view must become the large one, so the
                    // inset and full-size views swap.
                    if (isFullScreen) {
                        updatePictureInPicture();
                    }
                    // 显示拍照栏
                    binding.layoutScreenTool.setVisibility(View.VISIBLE);
                    String definition = "";
                    // The stored label is mapped to its localized name. A null definition or an
                    // unknown label shows empty text.
                    switch (primaryDefinition != null ? primaryDefinition.getLabel() : "") {
                        case "HD":
                            definition = getString(R.string.definition_hd);
                            break;
                        case "SD":
                            definition = getString(R.string.definition_sd);
                            break;
                        case "FHD":
                            definition = getString(R.string.definition_fhd);
                            break;
                        case "UHD":
                            definition = getString(R.string.definition_uhd);
                            break;
                        case "WQHD":
                            definition = getString(R.string.definition_wqhd);
                            break;
                    }
                    // 清晰度
                    binding.tvScreenDefinition.setText(definition);
                }
            }

            // Swipes on screen 0 do nothing; pan-tilt swipes are handled only by screen 1's
            // listener.
            @Override
            public void slideUp() {

            }

            @Override
            public void slideDown() {

            }

            @Override
            public void slideLeft() {

            }

            @Override
            public void slideRight() {

            }
        });
    }

    public final void initSecondaryViewListener() {
        binding.p2pView2.setP2pViewListener(new MyP2pView.P2pViewListener() {
            @Override
            public void singleClick() {
                // 隐藏操作组件/显示操作组件
                int visibility = binding.layoutScreenTool.getVisibility();
                binding.layoutScreenTool.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Mirrors screen 0's handler: selecting screen 1 moves the frame and, in full
                // screen, swaps the inset.
                if (selectedRenderIndex == 0) {
                    selectedRenderIndex = 1;
                    if (!isFullScreen) {
                        binding.viewNumberOfRoutes1Frame.setVisibility(View.INVISIBLE);
                        binding.viewNumberOfRoutes2Frame.setVisibility(View.VISIBLE);
                    }
                    if (isFullScreen) {
                        updatePictureInPicture();
                    }
                    // 显示拍照栏
                    binding.layoutScreenTool.setVisibility(View.VISIBLE);
                    String definition = "";
                    // Shows the resolution last chosen for screen 1, or empty text when none is
                    // known.
                    switch (secondaryDefinition != null ? secondaryDefinition.getLabel() : "") {
                        case "HD":
                            definition = getString(R.string.definition_hd);
                            break;
                        case "SD":
                            definition = getString(R.string.definition_sd);
                            break;
                        case "FHD":
                            definition = getString(R.string.definition_fhd);
                            break;
                        case "UHD":
                            definition = getString(R.string.definition_uhd);
                            break;
                        case "WQHD":
                            definition = getString(R.string.definition_wqhd);
                            break;
                    }
                    // 清晰度
                    binding.tvScreenDefinition.setText(definition);
                }
            }

            @Override
            public void slideUp() {
                // 发送一个短向上转动(PTZ)指令
                if (ptzInstruction != null) {
                    // Sends a short move with 0 as the second argument, and the reply is ignored.
                    // ptzInstruction is null until the first successful connect, so swipes before
                    // then do nothing.
                    ptzInstruction.move(PtzInstruction.Direction.SHORT_UP, 0, result -> {
                    });
                }
            }

            @Override
            public void slideDown() {
                // 发送一个短向下转动(PTZ)指令
                if (ptzInstruction != null) {
                    ptzInstruction.move(PtzInstruction.Direction.SHORT_DOWN, 0, result -> {
                    });
                }
            }

            @Override
            public void slideLeft() {
                // 发送一个短向左转动(PTZ)指令
                if (ptzInstruction != null) {
                    ptzInstruction.move(PtzInstruction.Direction.SHORT_LEFT, 0, result -> {
                    });
                }
            }

            @Override
            public void slideRight() {
                // 发送一个短向右转动(PTZ)指令
                if (ptzInstruction != null) {
                    ptzInstruction.move(PtzInstruction.Direction.SHORT_RIGHT, 0, result -> {
                    });
                }
            }
        });
    }

    /**
     * Stops recording on the render where it started, recordingRenderIndex, even if the selection
     * has changed since then.
     */
    public final void initVideotapeTipListener() {
        // 点击录屏提醒结束录屏
        RxView.clicks(binding.layoutVideotapeTip)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finishScreenRecord(recordingRenderIndex));
    }

    /**
     * The parameter shadows the field of the same name. Nothing happens while disconnected or when
     * that render is not playing, and in that case isRecording and the tip layout stay as they
     * are.
     */
    public final void finishScreenRecord(int selectedRenderIndex) {
        if (deviceFacade == null || !deviceFacade.connected()) {
            return;
        }

        // 根据当前选中的播放屏获取相对应的DeviceMediaRender
        DeviceMediaRender render = null;
        if (selectedRenderIndex == 0) {
            render = primaryRender;
        } else if (selectedRenderIndex == 1) {
            render = secondaryRender;
        }

        if (render == null || !render.getPlaying()) {
            return;
        }

        // The recording is finished into the fixed temporary file name. The result callback is
        // handed to the main thread before any views are touched.
        render.screenRecord().finish(videoRecordCacheDir + File.separator + VIDEO_RECORD_TEMP_FILE_NAME, result -> {
            runOnUiThread(() -> {
                if (result) {
                    // 把暂存目录的录屏文件复制到公共存储区
                    FileUtil.copySandFileToExternalUri(BriroLinCameraBinocularActivity.this, electricBean.getElectricId(), videoRecordCacheDir + File.separator + VIDEO_RECORD_TEMP_FILE_NAME, videoRecordExportDir);
                    isRecording = false;
                    binding.layoutVideotapeTip.setVisibility(View.GONE);
                    // 录制完成，请在相册中查看
                    Toast.makeText(BriroLinCameraBinocularActivity.this, getString(R.string.recording_successful_please_check_in_the_album), Toast.LENGTH_SHORT).show();
                    // 通知系统公共目录文件更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(videoRecordExportDir));
                    sendBroadcast(intent);
                    // 操作日志
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_30), getString(R.string.recording_successful_please_check_in_the_album), 0, getString(R.string.operator_success));
                } else {
                    // 录屏异常
                    Toast.makeText(BriroLinCameraBinocularActivity.this, getString(R.string.the_video_recording_is_abnormal), Toast.LENGTH_SHORT).show();
                    // 操作日志
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_30), getString(R.string.the_video_recording_is_abnormal), 1, getString(R.string.operator_fail));
                }
            });
        });
    }

    /**
     * This click is not throttled. Without a resolution list it only queries again, and the picker
     * opens on a later click once a reply has filled definitionList.
     */
    private void initDefinitionListener() {
        // 切换清晰度
        RxView.clicks(binding.tvScreenDefinition)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (definitionList != null) {
                            MyOptionPicker definitionDialog = new MyOptionPicker(BriroLinCameraBinocularActivity.this);
                            definitionDialog.setData(definitionList);
                            definitionDialog.setOnOptionPickedListener(new BinocularOptionPickedListener(BriroLinCameraBinocularActivity.this));
                            definitionDialog.show();
                        } else {
                            queryResolutions();
                        }
                    }
                });

    }

    /**
     * position indexes definitionList as it was handed to the picker. A selectedRenderIndex of 0
     * updates primaryDefinition, and any other value updates secondaryDefinition. The same index
     * goes to switchVideoResolution as its first argument, together with the entry's value.
     */
    public final void switchDefinition(int position) {
        if (liveMediaSource != null) {
            BriroLinCameraDefinitionBean definition = definitionList.get(position);
            if (selectedRenderIndex == 0) {
                primaryDefinition = definition;
            } else {
                secondaryDefinition = definition;
            }
            liveMediaSource.switchVideoResolution(selectedRenderIndex, definition.getValue());
            // The label is mapped to its localized name for the button text and the log entry. An
            // unknown label gives empty text.
            String tvDefinition = "";
            switch (definition.getLabel()) {
                case "HD":
                    tvDefinition = getString(R.string.definition_hd);
                    break;
                case "SD":
                    tvDefinition = getString(R.string.definition_sd);
                    break;
                case "FHD":
                    tvDefinition = getString(R.string.definition_fhd);
                    break;
                case "UHD":
                    tvDefinition = getString(R.string.definition_uhd);
                    break;
                case "WQHD":
                    tvDefinition = getString(R.string.definition_wqhd);
                    break;
            }

            // 清晰度
            binding.tvScreenDefinition.setText(tvDefinition);

            // 操作日志
            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_10), getString(R.string.clarity_is_set_to) + tvDefinition, 0, getString(R.string.operator_success));
        }
    }

    /**
     * The label text holds the toggle state. open_picture_in_picture shows the inset of the
     * unselected screen, and close_picture_in_picture hides it. Only the unselected view is
     * touched.
     */
    public final void initPictureInPictureListener() {
        // 画中画
        RxView.clicks(binding.tvPictureInPicture)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (binding.tvPictureInPicture.getText().toString().equals(getString(R.string.open_picture_in_picture))) {
                            binding.tvPictureInPicture.setText(getString(R.string.close_picture_in_picture));
                            if (selectedRenderIndex == 0) {
                                binding.p2pView2.setVisibility(View.VISIBLE);
                            } else if (selectedRenderIndex == 1) {
                                binding.p2pView1.setVisibility(View.VISIBLE);
                            }
                        } else if (binding.tvPictureInPicture.getText().toString().equals(getString(R.string.close_picture_in_picture))) {
                            binding.tvPictureInPicture.setText(getString(R.string.open_picture_in_picture));
                            if (selectedRenderIndex == 0) {
                                binding.p2pView2.setVisibility(View.GONE);
                            } else if (selectedRenderIndex == 1) {
                                binding.p2pView1.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    public final void initAddElectricListener() {
        // Opens the add-appliance screen for this camera with the same three beans as extras.
        RxView.clicks(binding.layoutAddElectric)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(BriroLinCameraBinocularActivity.this, BriroLinCameraAddElectricActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Pull-to-refresh starts again at page 1 and replaces the list.
     */
    public final void initRefreshListener() {
        binding.layoutElectricList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMorePages = false;
                currentPage = 1;
                loadElectricList(currentPage, true);
            }
        });
    }

    public final void initLoadMoreListener() {
        binding.layoutElectricList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested only if the last reply reported more pages; otherwise
                // the load-more spinner is closed at once.
                if (hasMorePages) {
                    currentPage++;
                    loadElectricList(currentPage, false);
                } else {
                    binding.layoutElectricList.finishLoadMore();
                }
            }
        });
    }

    public final void initItemClickListener() {
        electricListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This local electricBean shadows the camera field, so the extras carry the tapped
                // appliance. ElectricUtil picks the control screen by type, and a type it maps to
                // null opens nothing.
                ElectricBean electricBean = electricListAdapter.getData().get(position);
                Intent intent = ElectricUtil.electricTypeToElectricView(BriroLinCameraBinocularActivity.this, electricBean.getElectricType());
                if (intent != null) {
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    startActivity(intent);
                }
            }
        });
    }

    public final void initItemChildClickListener() {
        electricListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Button ids are dispatched to the command methods below, each given the row
                // position.
                if (view.getId() == R.id.tv_open) {
                    open(position);
                } else if (view.getId() == R.id.tv_close) {
                    close(position);
                } else if (view.getId() == R.id.tv_rise) {
                    rise(position);
                } else if (view.getId() == R.id.tv_drop) {
                    drop(position);
                } else if (view.getId() == R.id.tv_expand) {
                    expand(position);
                } else if (view.getId() == R.id.tv_shutting) {
                    shutting(position);
                }
            }
        });
    }

    public final void initItemLongClickListener() {
        electricListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position is captured at the long press, and removeBindElectric resolves it
                // to a bean only when confirm fires.
                List<ElectricBean> sourceElectricList = electricListAdapter.getData();
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(BriroLinCameraBinocularActivity.this);
                deleteDialog.setTitle(getString(R.string.reminder));
                deleteDialog.setContent(getString(R.string.confirm_to_remove) + sourceElectricList.get(position).getElectricName() + getString(R.string.is_it_a_binding));
                deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        removeBindElectric(position);
                    }
                });
                new XPopup.Builder(BriroLinCameraBinocularActivity.this)
                        .asCustom(deleteDialog)
                        .show();
                // Returning true consumes the long press so the normal click does not also fire.
                return true;
            }
        });
    }

    public final void initNavElectricListener() {
        // 关联电器
        RxView.clicks(binding.layoutNavElectric)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The text of tvNavElectric holds the toggle state between the appliance
                        // list and return. Page 1 loads only on the first opening; later openings
                        // reuse the list, which refresh, load-more and events keep current.
                        if (binding.tvNavElectric.getText().toString().equals(getString(R.string.electric))) {
                            binding.imageNavElectric.setImageResource(R.drawable.ic_blue_return);
                            binding.tvNavElectric.setText(getString(R.string.common_return));
                            binding.tvNavElectric.setTextColor(ContextCompat.getColor(BriroLinCameraBinocularActivity.this, R.color.color_0B84FF));

                            binding.layoutElectricList.setVisibility(View.VISIBLE);
                            // 首次展开时加载第一页
                            if (!isElectricListShown) {
                                isElectricListShown = true;
                                hasMorePages = false;
                                currentPage = 1;
                                loadElectricList(currentPage, true);
                            }
                        } else if (binding.tvNavElectric.getText().toString().equals(getString(R.string.common_return))) {
                            binding.imageNavElectric.setImageResource(R.drawable.ic_s_electric);
                            binding.tvNavElectric.setText(getString(R.string.electric));
                            binding.tvNavElectric.setTextColor(ContextCompat.getColor(BriroLinCameraBinocularActivity.this, R.color.color_666666));

                            binding.layoutElectricList.setVisibility(View.GONE);
                        }

                    }
                });
    }

    public final void initAlarmRecordsListener() {
        // 录像回放
        RxView.clicks(binding.layoutNavAlarmRecords)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Every extra from this screen's intent is forwarded unchanged to the
                        // alert record screen.
                        Intent intent = new Intent(BriroLinCameraBinocularActivity.this, BriroLinCameraAlertRecordActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void initMenuClickListener() {
        binding.roundMenuView.setOnMenuClickListener(new OnMenuClickListener() {
            @Override
            public void onMenuClick(int index) {
                // 发送一个短转动(PTZ)指令
                if (ptzInstruction != null) {
                    // Menu indexes map clockwise: 0 up, 1 right, 2 down, 3 left. Each sends a
                    // short move whose reply is ignored.
                    if (index == 0) {
                        ptzInstruction.move(PtzInstruction.Direction.SHORT_UP, 0, result -> {
                        });
                    } else if (index == 1) {
                        ptzInstruction.move(PtzInstruction.Direction.SHORT_RIGHT, 0, result -> {
                        });
                    } else if (index == 2) {
                        ptzInstruction.move(PtzInstruction.Direction.SHORT_DOWN, 0, result -> {
                        });
                    } else if (index == 3) {
                        ptzInstruction.move(PtzInstruction.Direction.SHORT_LEFT, 0, result -> {
                        });
                    }
                }
            }
        });
    }

    /**
     * A long press sends a continuous move in the pressed direction, and release sends STOP.
     * Before the first successful connect both do nothing.
     */
    public final void initMenuLongClickListener() {
        binding.roundMenuView.setOnMenuLongClickListener(new OnMenuLongClickListener() {
            @Override
            public void onMenuLongClick(int index) {
                // 长按持续转动
                if (ptzInstruction == null) {
                    return;
                }

                if (index == 0) {
                    ptzInstruction.move(PtzInstruction.Direction.UP, 0, result -> {
                    });
                } else if (index == 1) {
                    ptzInstruction.move(PtzInstruction.Direction.RIGHT, 0, result -> {
                    });
                } else if (index == 2) {
                    ptzInstruction.move(PtzInstruction.Direction.DOWN, 0, result -> {
                    });
                } else if (index == 3) {
                    ptzInstruction.move(PtzInstruction.Direction.LEFT, 0, result -> {
                    });
                }
            }

            @Override
            public void onCancelMenuLongClick() {
                // 松开停止转动
                if (ptzInstruction == null) {
                    return;
                }

                ptzInstruction.move(PtzInstruction.Direction.STOP, 0, result -> {
                });
            }
        });
    }

    /**
     * 信号强度
     */
    public final void querySignalLevel() {
        // Levels are banded by 25: 0 to 24 show icon 1, 25 to 49 icon 2, 50 to 74 icon 3, and
        // anything else icon 4. A level of 60, for example, shows icon 3. A failed query leaves
        // the icon as it was.
        SignalLevelInstruction signalLevelInstruction = new SignalLevelInstruction(deviceFacade);
        signalLevelInstruction.current(result -> {
            if (result.getSuccess()) {
                int level = result.getData().getSignalLevel();
                if (level >= 0 && level < 25) {
                    binding.layoutSignalIntensity.setImageResource(R.drawable.ic_tan_ge_camera_signal_strength_1);
                } else if (level >= 25 && level < 50) {
                    binding.layoutSignalIntensity.setImageResource(R.drawable.ic_tan_ge_camera_signal_strength_2);
                } else if (level >= 50 && level < 75) {
                    binding.layoutSignalIntensity.setImageResource(R.drawable.ic_tan_ge_camera_signal_strength_3);
                } else {
                    binding.layoutSignalIntensity.setImageResource(R.drawable.ic_tan_ge_camera_signal_strength_4);
                }
            }
        });
    }

    /**
     * The checks run in this order: already recording, not connected, and selected render not
     * playing. Each shows its own toast and stops there.
     */
    public final void initScreenRecordListener() {
        // 录屏
        RxView.clicks(binding.tvScreenRecording)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 已经正在录屏了
                        if (isRecording) {
                            showToastShort(getString(R.string.recording_screen_stop_screen_recording));
                            return;
                        }

                        // 未连接到设备
                        if (deviceFacade == null || !deviceFacade.connected()) {
                            showToastShort(getString(R.string.the_current_camera_is_not_connected));
                            return;
                        }

                        // 根据当前选中的播放屏检查相对应的DeviceMediaRender
                        if (selectedRenderIndex == 0) {
                            if (primaryRender == null || !primaryRender.getPlaying()) {
                                // 当前摄像头未播放
                                showToastShort(getString(R.string.the_current_camera_is_not_playing));
                                return;
                            }
                        } else if (selectedRenderIndex == 1) {
                            if (secondaryRender == null || !secondaryRender.getPlaying()) {
                                // 当前摄像头未播放
                                showToastShort(getString(R.string.the_current_camera_is_not_playing));
                                return;
                            }
                        }
                        // 开启录屏
                        startScreenRecord(selectedRenderIndex);
                    }
                });
    }

    /**
     * Creates both directories if needed, attaches a duration observer and then starts recording.
     * recordingRenderIndex remembers the render so that finishScreenRecord stops the right one.
     */
    public final void startScreenRecord(int selectedRenderIndex) {
        // 根据当前选中的播放屏获取相对应的DeviceMediaRender
        DeviceMediaRender render = null;
        if (selectedRenderIndex == 0) {
            render = primaryRender;
        } else if (selectedRenderIndex == 1) {
            render = secondaryRender;
        }

        if (render == null) {
            return;
        }

        // 创建录屏文件缓存目录
        if (!videoRecordCacheDir.exists()) {
            videoRecordCacheDir.mkdirs();
        }

        // 创建录屏导出目录
        if (!videoRecordExportDir.exists()) {
            videoRecordExportDir.mkdirs();
        }

        // 监听录屏时长
        render.screenRecord().setRecordStatusObserver(new DeviceScreenRecord.RecordStatusObserver() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(boolean success) {

            }

            @Override
            public void onDurationUpdate(long durationMillis) {
                // Minutes are the total whole minutes, and seconds are what remains within the
                // current minute. For example, 125300 ms gives 2 and 5, shown as 02:05. Past 99
                // minutes the minute field simply grows wider.
                String duration = String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMillis), TimeUnit.MILLISECONDS.toSeconds(durationMillis % TimeUnit.SECONDS.toMillis(60)));
                binding.tvScreenRecordingTime.setText(duration);
            }
        });

        // 显示录屏时长
        binding.tvScreenRecordingTime.setText("00:00");

        // start returns a boolean, and isRecording, recordingRenderIndex and the tip layout change
        // only when it is true.
        boolean result = render.screenRecord().start();
        if (result) {
            isRecording = true;
            recordingRenderIndex = selectedRenderIndex;
            binding.layoutVideotapeTip.setVisibility(View.VISIBLE);
            // 开始录屏
            Toast.makeText(this, getString(R.string.start_recording), Toast.LENGTH_SHORT).show();
            // 操作日志
            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_29), getString(R.string.start_recording), 0, getString(R.string.operator_success));
        } else {
            // 初始化录屏失败
            Toast.makeText(this, getString(R.string.initialization_recording_failed), Toast.LENGTH_SHORT).show();
            // 操作日志
            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_29), getString(R.string.initialize_recording), 1, getString(R.string.operator_fail));
        }
    }

    /**
     * Fetches one page of appliances linked to this camera. The reply is decrypted with the CLOUD
     * AESUtils instance first. hasMorePages comes from search.isNext, while the items are read
     * from the top-level itemList, not from inside search.
     */
    public final void loadElectricList(int page, boolean firstFlag) {
        BriroLinModel briroLinModel = new BriroLinModel();
        briroLinModel.listBindElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), electricBean.getElectricId(), electricBean.getElectricType(), page, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // 获取解密后的数据
                    String data = AESUtils.getInstance(AESUtils.CLOUD).decrypt(result);
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject dataObj = jsonObject.optJSONObject("search");
                    if (dataObj != null) {
                        // Without a search object nothing is parsed, and hasMorePages keeps its
                        // previous value.
                        hasMorePages = dataObj.optBoolean("isNext");
                        JSONArray dataArr = jsonObject.optJSONArray("itemList");
                        if (dataArr != null) {
                            List<ElectricBean> list = new ArrayList<>();
                            for (int i = 0; i < dataArr.length(); i++) {
                                JSONObject dataObj2 = dataArr.optJSONObject(i);
                                ElectricBean bean = new ElectricBean();
                                bean.setAppFamilyId(dataObj2.optInt("appFamilyId"));
                                bean.setAppFloorId(dataObj2.optInt("appFloorId"));
                                bean.setFloorName(dataObj2.optString("floorName"));
                                bean.setAppRoomId(dataObj2.optInt("appRoomId"));
                                bean.setRoomName(dataObj2.optString("roomName"));
                                bean.setAppElectricId(dataObj2.optInt("appElectricId"));
                                bean.setCheckingTime(dataObj2.optInt("checkingTime"));
                                bean.setDevid(dataObj2.optString("devid"));
                                bean.setElectricId(dataObj2.optString("electricId"));
                                bean.setElectricName(dataObj2.optString("electricName"));
                                bean.setElectricType(dataObj2.optString("electricType"));
                                bean.setHostElectricId(dataObj2.optInt("hostElectricId"));
                                bean.setIp(dataObj2.optString("ip"));
                                // isFailed from the server is a starting value;
                                // refreshElectricStates below may overwrite it from gateway state
                                // for some types.
                                bean.setIsFailed(dataObj2.optInt("isFailed"));
                                bean.setDeviceIsValid(dataObj2.optInt("deviceIsValid"));
                                bean.setLevel(dataObj2.optString("level"));
                                bean.setNodeId(dataObj2.optLong("nodeId"));
                                bean.setPort(dataObj2.optInt("port"));
                                bean.setSort(dataObj2.optInt("sort"));
                                bean.setSource(dataObj2.optInt("source"));
                                bean.setZwaveType(dataObj2.optString("zwaveType"));
                                bean.setDevicePwd(dataObj2.optString("devicePwd"));
                                bean.setParentElectricId(dataObj2.optString("parentElectricId"));

                                // The sub-status list is filled only when appElectricStatusList is
                                // present; otherwise the bean's list is never set.
                                JSONArray dataArr2 = dataObj2.optJSONArray("appElectricStatusList");
                                if (dataArr2 != null) {
                                    List<ElectricStatusBean> list2 = new ArrayList<>();
                                    for (int ii = 0; ii < dataArr2.length(); ii++) {
                                        JSONObject dataObj3 = dataArr2.optJSONObject(ii);
                                        ElectricStatusBean bean2 = new ElectricStatusBean();
                                        bean2.setAppElectricStatusId(dataObj3.optInt("appElectricStatusId"));
                                        bean2.setElectricIcon(dataObj3.optString("electricIcon"));
                                        bean2.setElectricId(dataObj3.optString("electricId"));
                                        bean2.setSort(dataObj3.optInt("sort"));
                                        bean2.setStatus(dataObj3.optInt("status"));
                                        bean2.setSubElectricName(dataObj3.optString("subElectricName"));
                                        bean2.setZigBeePort(dataObj3.optInt("zigBeePort"));
                                        bean2.setZwavePort(dataObj3.optInt("zwavePort"));
                                        bean2.setZigBeeDualController(dataObj3.optInt("zigBeeDualController"));
                                        bean2.setZigBeeTape(dataObj3.optInt("zigBeeTape"));
                                        bean2.setHideFlag(dataObj3.optInt("hideFlag"));
                                        bean2.setAppRoomId(dataObj3.optInt("appRoomId"));
                                        bean2.setRoomName(dataObj3.optString("roomName"));
                                        bean2.setAppFloorId(dataObj3.optInt("appFloorId"));
                                        bean2.setFloorName(dataObj3.optString("floorName"));
                                        list2.add(bean2);
                                    }
                                    bean.setElectricStatusBeanList(list2);
                                }
                                list.add(bean);
                            }
                            // firstFlag clears the adapter before appending, so page 1 replaces
                            // the list and later pages are added to its end.
                            if (firstFlag) {
                                electricListAdapter.setNewInstance(null);
                            }
                            electricListAdapter.addData(list);
                            // After every page, the online state is recomputed across the whole
                            // list, not just the new rows.
                            refreshElectricStates();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On an error the paging is reset and the list emptied; the same happens in
                // onFailed.
                hasMorePages = false;
                currentPage = 1;
                electricListAdapter.setNewInstance(null);
                Toast.makeText(BriroLinCameraBinocularActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hasMorePages = false;
                currentPage = 1;
                electricListAdapter.setNewInstance(null);
                Toast.makeText(BriroLinCameraBinocularActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The request's subscription joins disposables so onDestroy can dispose it.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                // Closes the refresh and load-more indicators. When hasMorePages is false, the
                // list is marked as having no more data.
                binding.layoutElectricList.finishRefresh();
                if (hasMorePages) {
                    binding.layoutElectricList.finishLoadMore();
                } else {
                    binding.layoutElectricList.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    // 设置状态栏
    public void addStatusBar() {
        // Used in portrait: the layout fits the system windows, the status bar is white and its
        // icons are dark.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                // 状态栏字体为深色
                .statusBarDarkFont(true)
                .init();
    }

    // 清除状态栏
    public void clearStatusBar() {
        // Used in landscape: the layout no longer fits the system windows and the system bars are
        // hidden.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * Wraps the base context with the saved language before the activity uses it, so resources
     * load in that locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // 按设置的语言包装Context
        super.attachBaseContext(LanguageUtils.setApplicationLocale(newBase, LanguageUtils.getLanguage(newBase), ""));
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (isFullScreen) {
            // Back in full screen returns to the portrait split layout instead of closing the
            // screen.
            isFullScreen = false;
            updateFullScreen();
            return;
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The saved language is applied again first. Landscape then sets the fullscreen window
        // flag and hides the bars, while portrait clears the flag and restores the white status
        // bar.
        super.onConfigurationChanged(newConfig);
        // 系统配置变化时重新设置应用语言
        LanguageUtils.setApplicationLocale(this, LanguageUtils.getLanguage(this), "");
        // 判断屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏窗口
            setFullScreenWindow(true);
            // 清除状态栏
            this.clearStatusBar();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 非全屏窗口
            setFullScreenWindow(false);
            // 重绘状态栏
            this.addStatusBar();
        }
    }

    // 全屏切换
    public final void setFullScreenWindow(boolean isLandscape) {
        if (isLandscape) {
            // 打开全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // 关闭全屏
            getWindow().clearFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The connect listener reads this flag to decide whether a successful connect should start
        // playback.
        isResumed2 = true;
        // When already connected, playback restarts here; otherwise the connection listener starts it.
        if (deviceFacade != null && deviceFacade.connected()) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the foreground stops playback and ends any recording without exporting it,
        // because the copy and media scan happen only in finishScreenRecord.
        isResumed2 = false;
        stopCamera();
    }

    /**
     * Called from onPause and from every non-success connect status. A running recording is ended
     * on both renders through the no-argument finish, and the tip layout is hidden.
     */
    private void stopCamera() {
        // 如果正在录屏则结束录屏
        if (isRecording) {
            primaryRender.screenRecord().finish();
            secondaryRender.screenRecord().finish();
            isRecording = false;
            binding.layoutVideotapeTip.setVisibility(View.GONE);
        }

        // The source stops producing before the renders stop playing, which is the reverse of the
        // order used in startCamera.
        if (liveMediaSource != null && liveMediaSource.getProduceEnabled()) {
            liveMediaSource.enableProduce(false);
        }

        if (primaryRender != null && primaryRender.getPlaying()) {
            primaryRender.play(false);
        }
        if (secondaryRender != null && secondaryRender.getPlaying()) {
            secondaryRender.play(false);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // While connected, shows the loading UI and restarts the source and both renders that
        // onPause stopped. The first frame callback switches back to the playing UI.
        if (deviceFacade != null && deviceFacade.connected()) {
            initUi();
        }
        // startCamera runs even when not connected; its null and state guards decide what is
        // actually started.
        startCamera();
    }

    /**
     * The bean is read when the call is made and removed by identity on success, so rows that
     * moved meanwhile do not change which item is removed.
     */
    public final void removeBindElectric(int position) {
        ElectricBean electric = electricListAdapter.getData().get(position);
        BriroLinModel briroLinModel = new BriroLinModel();
        // Uses the tapped item's appElectricId together with this camera's electricId and type to
        // identify the binding to remove.
        briroLinModel.removeBriroLinBindElectric(accountFamilyBean.getAppFamilyId(), electric.getAppElectricId(), electricBean.getElectricId(), electricBean.getElectricType(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                electricListAdapter.remove(electric);
                // 移除成功
                Toast.makeText(BriroLinCameraBinocularActivity.this, getString(R.string.removal_successful), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(BriroLinCameraBinocularActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Toast.makeText(BriroLinCameraBinocularActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the multilamp variants and switchSocket send a command; any other type sends nothing.
     */
    public final void close(int position) {
        List<ElectricBean> sourceElectricList = electricListAdapter.getData();
        ElectricBean electricBean = sourceElectricList.get(position);
        Message message = messageHandler.obtainMessage();
        // arg1 carries the appElectricId, so MessageHandler can find the row again by id rather
        // than by position.
        message.arg1 = electricBean.getAppElectricId();
        message.what = COMMAND_MESSAGE_WHAT;
        switch (sourceElectricList.get(position).getElectricType()) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                SendCmdToCloudUtil.getInstance().setFullClose(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "switchSocket":
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
        }
    }

    /**
     * Sent for every item type with no type check. The reply comes back to messageHandler with
     * this item's appElectricId.
     */
    public final void drop(int position) {
        List<ElectricBean> sourceElectricList = electricListAdapter.getData();
        ElectricBean electricBean = sourceElectricList.get(position);
        Message message = messageHandler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = COMMAND_MESSAGE_WHAT;
        SendCmdToCloudUtil.getInstance().drop(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * For lSCurtain and curtain2g this sends setOn, and for curtain it sets position 0. shutting
     * uses setOff and position 99 for the same types. Other types send nothing.
     */
    public final void expand(int position) {
        List<ElectricBean> sourceElectricList = electricListAdapter.getData();
        ElectricBean electricBean = sourceElectricList.get(position);
        Message message = messageHandler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = COMMAND_MESSAGE_WHAT;
        switch (sourceElectricList.get(position).getElectricType()) {
            case "lSCurtain":
            case "curtain2g":
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "curtain":
                SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                break;
        }
    }

    /**
     * Same type rules as close, using setFullOpen for the multilamp variants and setOn for
     * switchSocket.
     */
    public final void open(int position) {
        ElectricBean electricBean = electricListAdapter.getData().get(position);
        Message message = messageHandler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = COMMAND_MESSAGE_WHAT;
        switch (electricBean.getElectricType()) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                SendCmdToCloudUtil.getInstance().setFullOpen(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "switchSocket":
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
        }
    }

    /**
     * Sent for every item type with no type check. The reply comes back to messageHandler with
     * this item's appElectricId.
     */
    public final void rise(int position) {
        ElectricBean electricBean = electricListAdapter.getData().get(position);
        Message message = messageHandler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = COMMAND_MESSAGE_WHAT;
        SendCmdToCloudUtil.getInstance().rise(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * The counterpart of expand for the same three curtain types.
     */
    public final void shutting(int position) {
        List<ElectricBean> sourceElectricList = electricListAdapter.getData();
        ElectricBean electricBean = sourceElectricList.get(position);
        Message message = messageHandler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = COMMAND_MESSAGE_WHAT;
        switch (sourceElectricList.get(position).getElectricType()) {
            case "lSCurtain":
            case "curtain2g":
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "curtain":
                SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), 99);
                break;
        }
    }

    /**
     * Only these types have their online flag recomputed from gateway state; every other type
     * keeps the isFailed value from the server reply.
     */
    public final void refreshElectricStates() {
        List<ElectricBean> list = electricListAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            String electricType = list.get(i).getElectricType();
            // 需要同步在线状态的电器类型
            if (electricType.equals("multilamp") ||
                    electricType.equals("multilamp2") ||
                    electricType.equals("multilamp3") ||
                    electricType.equals("multilamp4") ||
                    electricType.equals("switchSocket") ||
                    electricType.equals("curtain") ||
                    electricType.equals("curtain2g") ||
                    electricType.equals("lSCurtain") ||
                    electricType.equals("rollershutter")) {
                updateElectricState(i);
            }
        }
    }

    /**
     * Every ElectricBean posted on EventBus arrives here. Only a bean with this camera's
     * appElectricId replaces electricBean and renames the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean eventBean) {
        // 是否是当前的摄像头
        if (electricBean.getAppElectricId() == eventBean.getAppElectricId()) {
            electricBean = eventBean;
            // 修改标题名称
            binding.title.toolbarTitle.setText(eventBean.getElectricName());
        }
    }

    /**
     * Closes the screen when the deleted camera's appElectricId matches this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCamera(DeleteBriroLinCameraEvent eventBean) {
        // 是否是当前的摄像头
        if (electricBean.getAppElectricId() == eventBean.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * Reloads page 1 from scratch when another screen changes the linked appliances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cameraElectricListRefresh(CameraElectricListRefreshEvent eventBean) {
        // 加载第一页
        hasMorePages = false;
        currentPage = 1;
        loadElectricList(1, true);
    }

    /**
     * Login: gateway items on that devId go online. Items of other types outside the exclusion
     * list are looked up in the state map under their own devId, whichever gateway they belong to,
     * and an item with no entry is marked offline. Logout: every item on that devId goes offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean event) {
        List<ElectricBean> list = electricListAdapter.getData();
        if (event.isLogin()) {
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    ElectricBean electricBean = list.get(i);
                    // 网关本身随主机上线
                    if (electricBean.getElectricType().equals("zigBeeGateway") &&
                            electricBean.getDevid().equals(event.getDevId())) {
                        list.get(i).setIsFailed(Integer.parseInt("0"));
                        // 刷新电器
                        electricListAdapter.notifyItemChanged(i, "electricState");
                    } else if (!electricBean.getElectricType().equals("zigBeeGateway") &&
                            !electricBean.getElectricType().equals("MusicBoxMini") &&
                            !electricBean.getElectricType().equals("ZB-IPDH08") &&
                            !electricBean.getElectricType().equals("wifiController") &&
                            !electricBean.getElectricType().equals("wifiTV") &&
                            !electricBean.getElectricType().equals("wifiFan") &&
                            !electricBean.getElectricType().equals("wifiAir") &&
                            !electricBean.getElectricType().equals("wifiDIYTV") &&
                            !electricBean.getElectricType().equals("wifiDIYFan") &&
                            !electricBean.getElectricType().equals("wifiDIYAir") &&
                            !electricBean.getElectricType().equals("wifiDIY") &&
                            !electricBean.getElectricType().equals("Pad") &&
                            !electricBean.getElectricType().equals("JTB300505") &&
                            !electricBean.getElectricType().equals("JTB300506") &&
                            !electricBean.getElectricType().equals("AirCompanion") &&
                            !electricBean.getElectricType().equals("wifiAirComp") &&
                            !electricBean.getElectricType().equals("wifiAirCompDIY")) {
                        // Tracks whether the state map gave this item a value; without one the
                        // item is marked offline below.
                        boolean findReceiveFlag = false;
                        for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                            String devId = entry.getKey();
                            List<GatewayElectricStateBean> result = entry.getValue();
                            if (devId.equals(electricBean.getDevid())) {
                                for (GatewayElectricStateBean state : result) {
                                    if (state.getElectricId().equals(electricBean.getElectricId())) {
                                        // 设置电器状态
                                        int electricState = Integer.parseInt(state.getIsFailed());
                                        list.get(i).setIsFailed(electricState);
                                        // 刷新电器状态
                                        electricListAdapter.notifyItemChanged(i, "electricState");
                                        findReceiveFlag = true;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        // 主机连接成功，但是未获取到该电器的状态，则设为离线
                        if (!findReceiveFlag) {
                            // 设置电器状态
                            int electricState = Integer.parseInt("1");
                            list.get(i).setIsFailed(electricState);
                            // 刷新电器状态
                            electricListAdapter.notifyItemChanged(i, "electricState");
                        }
                    }
                }
            }
        } else {
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    ElectricBean electricBean = list.get(i);
                    // On logout only items whose devId matches the event's gateway change.
                    if (electricBean.getDevid().equals(event.getDevId())) {
                        list.get(i).setIsFailed(Integer.parseInt("1"));
                        // 刷新电器状态
                        electricListAdapter.notifyItemChanged(i, "electricState");
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(HostPushBean hostPublishBean) {
        // Push status codes handled here are 5, 30 and 26 with operate del or mod; any other code
        // is ignored.
        switch (hostPublishBean.getStatus()) {
            case "5":
                // 电器在线
                updateElectricFailed(hostPublishBean.getData(), Integer.parseInt("0"));
                break;
            case "30":
                // 电器离线
                updateElectricFailed(hostPublishBean.getData(), Integer.parseInt("1"));
                break;
            case "26":
                // 可能移除或者修改了电器
                try {
                    // The operate field decides between deleteElectric and modifyElectric. Other
                    // values, or a malformed payload that is only logged, change nothing.
                    String result = new JSONObject(hostPublishBean.getData()).optString("operate");
                    switch (result) {
                        case "del":
                            deleteElectric(hostPublishBean.getData());
                            break;
                        case "mod":
                            modifyElectric(hostPublishBean.getData());
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference, so a message still queued after the screen
     * closes does not keep it alive and is dropped once the reference is cleared.
     */
    public static class MessageHandler extends Handler {

        public final WeakReference<BriroLinCameraBinocularActivity> activityRef;

        public MessageHandler(Looper looper, BriroLinCameraBinocularActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            BriroLinCameraBinocularActivity activity = activityRef.get();
            if (activity != null) {
                // msg.obj must be the JSONObject reply from the command call. msg.arg1 is the
                // appElectricId of the item the command was sent for, so the reply is matched to
                // the list item as it is now, not by position.
                JSONObject jsonObject = (JSONObject) msg.obj;

                // 返回码
                String status = jsonObject.optString("status");
                // 返回信息
                String message = jsonObject.optString("msg");

                // A status of 1 means the command succeeded; any other value shows the reply's msg
                // text as a toast.
                switch (msg.what) {
                    case COMMAND_MESSAGE_WHAT:
                        // 不成功
                        if (!status.equals("1")) {
                            // 显示失败信息
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            // 指令执行成功但电器仍标记为离线时，发送一次上线推送
                            ElectricBean target = null;
                            for (ElectricBean item : activity.electricListAdapter.getData()) {
                                if (item.getAppElectricId() == msg.arg1) {
                                    target = item;
                                    break;
                                }
                            }
                            // A success for a row still marked offline posts a made-up status 5
                            // push. hostPushBean passes it to updateElectricFailed with 0, which
                            // marks that row online.
                            if (target != null && target.getIsFailed() == Integer.parseInt("1")) {
                                // 封装EventBus数据对象
                                try {
                                    HostPushBean hostPushBean = new HostPushBean();
                                    hostPushBean.setStatus("5");
                                    JSONObject circuitJson = new JSONObject();
                                    // The eid and devId keys match what updateElectricFailed reads
                                    // to find the row.
                                    circuitJson.put("status", 5);
                                    circuitJson.put("eid", target.getElectricId());
                                    circuitJson.put("devId", target.getDevid());
                                    hostPushBean.setData(circuitJson.toString());
                                    // 通过EventBus发送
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
