/*
 * Hosts the app's main screen: a bottom navigation bar whose buttons switch between six fragments
 * in one container, with the door, community and meeting tabs shown only when their module flags
 * are on. On start it fetches or creates the camera ("eye") account and the Wi-Fi controller
 * account, logs in over P2P, and starts timers for a version-upgrade check, a
 * notification-permission prompt and an announcement popup. EventBus subscribers open detail
 * screens for pushes, apply gateway pushes to the application-wide electric state map, and hide or
 * remove tabs when a module is switched. All RxJava timers and requests go into one
 * CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AppUpgradeBean;
import com.calletor.solaiot.bean.account.FunctionModuleBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.bean.notice.NoticeDetailsBean;
import com.calletor.solaiot.databinding.ActivityMainBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.notice.NoticeDialog;
import com.calletor.solaiot.dialog.upgrade.AppUpgradeDialog;
import com.calletor.solaiot.event.function_module.CommunityFunctionModuleEvent;
import com.calletor.solaiot.event.function_module.LiftFunctionModuleEvent;
import com.calletor.solaiot.event.function_module.SmartOfficeFunctionModuleEvent;
import com.calletor.solaiot.event.notice.NoticeUnreadChangesEvent;
import com.calletor.solaiot.event.push.AppPushEvent;
import com.calletor.solaiot.listener.P2PListener;
import com.calletor.solaiot.listener.SettingListener;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.community.CommunityFragment;
import com.calletor.solaiot.module.community.pay_fees.CommunityPayFeesActivity;
import com.calletor.solaiot.module.door.DoorFragment;
import com.calletor.solaiot.module.homepage.HomePageFragment;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.BriroLinCameraDoorbellPushActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.BriroLinCameraPushActivity;
import com.calletor.solaiot.module.intellect.IntellectFragment;
import com.calletor.solaiot.module.meeting.MeetingFragment;
import com.calletor.solaiot.module.mine.MineFragment;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.service.CameraService;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.GenerateRandomUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.model.HostStatusBean;
import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP view: createView hands this activity to the MainPresenter from createPresenter, and the
 * presenter's results come back through the MainContract.View methods implemented below
 * (androidTipsResult, versionUpgrade, getShowAnnmSuccess, addReadAnnmSuccess,
 * getFunctionModuleListSuccess).
 */
public class MainActivity extends BaseMvpActivity<MainContract.View, MainContract.Presenter> implements MainContract.View {

    /**
     * Assigned in setLayoutView; every navigation button and visibility change goes through it, so
     * nothing may touch it before the layout is inflated.
     */
    ActivityMainBinding binding;

    /**
     * Each tab fragment below stays null until its button is first tapped. A non-null field means
     * the fragment has been added to this manager. The three module event handlers set their field
     * back to null after removing it, so the next tap creates a fresh instance.
     */
    private FragmentManager fragmentManager;
    private HomePageFragment homePageFragment;
    private IntellectFragment intellectFragment;
    private MineFragment mineFragment;
    private DoorFragment doorFragment;
    private CommunityFragment communityFragment;
    private MeetingFragment meetingFragment;

    /**
     * Starts at 0, so the first back press always gives a gap far above 2000 ms and only shows the
     * exit toast.
     */
    private long lastBackPressTime; // 用于存储上次返回按钮按下的时间

    /**
     * Created in initData. The timers and every request's startRequest add to it, so it must exist
     * before any of them run or they fail with a NullPointerException.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Kept so onActivityResult can retry the same file after the user comes back from the
     * unknown-sources settings screen.
     */
    private File installFile; // 需要安装的文件
    /**
     * Matched in onActivityResult to tell the return from the install-permission screen apart from
     * other results.
     */
    private static final int REQUEST_CODE_INSTALL = 0x11; // 权限申请码

    /**
     * Last value passed to androidTipsResult: 1 and 2 trigger a version check, and 2 also makes
     * the upgrade dialog forced.
     */
    private int androidTipsState;

    /**
     * Most recent announcement dialog, kept so addReadAnnmSuccess can close it once the read mark
     * is accepted.
     */
    private NoticeDialog noticeDialog;

    /**
     * Does not call super, so this override writes nothing into outState.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Returns this activity as the view the presenter reports to.
     */
    @Override

    public MainContract.View createView() {
        return this;
    }

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Inflates the view binding and returns its root as the content view, which makes binding
     * usable for initView and initListener.
     */
    @NonNull
    @Override
    public View setLayoutView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Left empty: this screen sets up no toolbar.
     */
    @Override
    public void initToolBar() {


    }

    @Override
    public void initView() {
        // Registers the @Subscribe methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();

        //获取 门锁 模块
        boolean liftFunctionModule = MySpUtils.getLiftFunctionModule();
        // Uses the flag saved by the last getFunctionModuleListSuccess, so the tab shows or hides
        // at once, before the server's module list arrives.
        binding.rbNavOpenTheDoor.setVisibility(liftFunctionModule ? View.VISIBLE : View.GONE);

        //获取 社区 模块
        boolean communityFunctionModule = MySpUtils.getCommunityFunctionModule();
        binding.rbNavCommunity.setVisibility(communityFunctionModule ? View.VISIBLE : View.GONE);

        //获取 智慧会议 模块
        boolean smartOfficeFunctionModule = MySpUtils.getSmartOfficeFunctionModule();
        binding.rbNavMeetingReservation.setVisibility(smartOfficeFunctionModule ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        // Every tab listener follows one pattern in a single transaction: hide all created
        // fragments, add this one on first use or show it otherwise, then raise its lifecycle cap
        // to RESUMED. Example: tapping Mine while Home is open hides Home and caps it at STARTED,
        // then adds Mine and lets it resume.
        binding.rbNavHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                hideAllFragments(fragmentTransaction);
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    fragmentTransaction.add(R.id.fragment, homePageFragment);
                } else {
                    fragmentTransaction.show(homePageFragment);
                }
                // Must come after hideAllFragments, which has just capped this same fragment at
                // STARTED if it already exists; the later call in the transaction raises it back
                // to RESUMED.
                fragmentTransaction.setMaxLifecycle(homePageFragment, Lifecycle.State.RESUMED);
                fragmentTransaction.commit();
            }
        });
        binding.rbNavSceneMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                hideAllFragments(fragmentTransaction);
                if (intellectFragment == null) {
                    intellectFragment = new IntellectFragment();
                    fragmentTransaction.add(R.id.fragment, intellectFragment);
                } else {
                    fragmentTransaction.show(intellectFragment);
                }
                fragmentTransaction.setMaxLifecycle(intellectFragment, Lifecycle.State.RESUMED);
                fragmentTransaction.commit();
            }
        });
        binding.rbNavMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                hideAllFragments(fragmentTransaction);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.fragment, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                fragmentTransaction.setMaxLifecycle(mineFragment, Lifecycle.State.RESUMED);
                fragmentTransaction.commit();
            }
        });
        // Same pattern as the other tabs; doorFragment may have been reset to null by
        // liftFunctionModule, in which case a new instance is added here.
        binding.rbNavOpenTheDoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                hideAllFragments(fragmentTransaction);
                if (doorFragment == null) {
                    doorFragment = new DoorFragment();
                    fragmentTransaction.add(R.id.fragment, doorFragment);
                } else {
                    fragmentTransaction.show(doorFragment);
                }
                fragmentTransaction.setMaxLifecycle(doorFragment, Lifecycle.State.RESUMED);
                fragmentTransaction.commit();
            }
        });

        // Same pattern; communityFragment can be reset to null by communityFunctionModule.
        binding.rbNavCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                hideAllFragments(fragmentTransaction);
                if (communityFragment == null) {
                    communityFragment = new CommunityFragment();
                    fragmentTransaction.add(R.id.fragment, communityFragment);
                } else {
                    fragmentTransaction.show(communityFragment);
                }
                fragmentTransaction.setMaxLifecycle(communityFragment, Lifecycle.State.RESUMED);
                fragmentTransaction.commit();
            }
        });

        // Same pattern; meetingFragment can be reset to null by smartOfficeFunctionModule.
        binding.rbNavMeetingReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                hideAllFragments(fragmentTransaction);
                if (meetingFragment == null) {
                    meetingFragment = new MeetingFragment();
                    fragmentTransaction.add(R.id.fragment, meetingFragment);
                } else {
                    fragmentTransaction.show(meetingFragment);
                }
                fragmentTransaction.setMaxLifecycle(meetingFragment, Lifecycle.State.RESUMED);
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public void initData() {
        // Created before the two account requests because their startRequest callbacks add
        // disposables to it.
        compositeDisposable = new CompositeDisposable();
        // Both account lookups run independently; each stores its credentials in MyApplication
        // when it completes, and only the eye account chain goes on to a P2P login.
        getEyeUserInfo();
        fetchTuyaUser();

        //初始化第三方SDK
        MyApplication.getInstance().initThirdSdk();
    }

    /**
     * 直接版本升级提示
     */
    private void checkAndroidTips() {
        // Waits 2 seconds, then asks the presenter for the tip state unless isUpdateApp is already
        // true, which the upgrade dialog's cancel listener sets. With no scheduler given, the
        // timer and this callback run on RxJava's computation scheduler.
        Disposable subscribe = Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (!MyApplication.getInstance().isUpdateApp()) {
                    presenter.androidTips();
                }
            }
        });
        // Added so onDestroy cancels the timer if the activity closes within the 2 seconds.
        compositeDisposable.add(subscribe);
    }

    @Override
    public void loadData() {
        // Clicking the home button runs its listener, so the home fragment is created and resumed
        // by the same path as a user tap.
        binding.rbNavHomePage.performClick();
        // The result reaches getFunctionModuleListSuccess, which saves the module flags and
        // updates the three optional tabs.
        presenter.getFunctionModuleList();

        // Startup timers: upgrade check after 2 s, notification prompt after 2 s, announcement
        // after 3 s.
        checkAndroidTips();

        showNotificationPermissionDialog();

        //公告
        scheduleAnnouncement();
    }

    // 展示通知栏权限提示
    private void showNotificationPermissionDialog() {
        // Counts on the io scheduler, then switches to the main thread because the dialog is built
        // and shown from the callback.
        Disposable subscribe = Observable.timer(2, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())// 主线程中弹窗
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Shows the prompt only while notifications are off for the app; this
                        // check runs again each time loadData runs.
                        if (!NotificationManagerCompat.from(MyApplication.getInstance()).areNotificationsEnabled()) {
                            CommonDialog commonDialog = new CommonDialog(MainActivity.this);
                            commonDialog.setTitle(MainActivity.this.getString(R.string.reminder));
                            commonDialog.setContent(MainActivity.this.getString(R.string.notice_bar_permission_description));
                            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                                @Override
                                public void confirmDialog() {
                                    // Confirming sends the user to system settings; nothing else
                                    // in this class re-checks the result.
                                    openNotificationSettings();
                                }
                            });
                            BasePopupView basePopupView = new XPopup.Builder(MainActivity.this)
                                    .asCustom(commonDialog);
                            basePopupView.show();
                        }
                    }
                });
        compositeDisposable.add(subscribe);


    }

    /**
     * 打开系统通知设置页
     */
    private void openNotificationSettings() {
        // Below Android O the app notification settings action is used with the app_package and
        // app_uid extras; on O and later the app details settings page for this package is opened
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK is set only on this branch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public void versionUpgrade(AppUpgradeBean appUpgradeBean) {
        // Forced only for tip state 2: androidTipsResult(1) leads to a dialog the user can cancel,
        // androidTipsResult(2) to a forced one.
        boolean forced = androidTipsState == 2;
        AppUpgradeDialog appUpgradeDialog = new AppUpgradeDialog(this, appUpgradeBean, forced);
        appUpgradeDialog.setOnCancelUpgradeListener(new AppUpgradeDialog.OnCancelUpgradeListener() {
            @Override
            public void onCancelUpgrade() {
                // Sets the application flag that makes later checkAndroidTips timers skip the tip
                // request.
                MyApplication.getInstance().setUpdateApp(true);
            }
        });
        appUpgradeDialog.setOnInstallListener(new AppUpgradeDialog.onInstallListener() {
            @Override
            public void install(File file) {
                // Stored before installApk so that, if the install permission is missing,
                // onActivityResult can retry with the same file.
                installFile = file;
                installApk(file);
            }
        });
        // Back press and outside taps are disabled, so the popup closes only through the dialog's
        // own actions.
        BasePopupView popupView = new XPopup.Builder(MainActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(appUpgradeDialog);
        popupView.show();
    }

    @Override
    public void androidTipsResult(int androidTipsState) {
        this.androidTipsState = androidTipsState;
        // States 1 and 2 share the version check; 0 and any other value do nothing beyond the
        // state stored above.
        switch (androidTipsState) {
            case 1:
            case 2: {
                presenter.checkVersionUpdate();
                break;
            }
            case 0:
            default: {
                break;
            }
        }
    }

    /**
     * 处理推送消息，打开对应的界面
     *
     * @param appPushEvent 推送过来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appPushEvent(AppPushEvent appPushEvent) {
        // The tag picks the screen: "doorbell" opens the doorbell push screen, "gas" the pay-fees
        // screen, any other tag the camera push screen. getTag must not be null here, or equals
        // throws.
        Intent intent = null;
        if (appPushEvent.getTag().equals("doorbell")) {
            //视频对讲
            intent = new Intent(this, BriroLinCameraDoorbellPushActivity.class);
        } else if (appPushEvent.getTag().equals("gas")) {
            //燃气表提醒，跳转到充值界面
            intent = new Intent(this, CommunityPayFeesActivity.class);
        } else {
            //抓拍照片提醒
            intent = new Intent(this, BriroLinCameraPushActivity.class);
        }
        // The same four extras are put on whichever screen was chosen, so each target receives all
        // of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("account_family_bean", appPushEvent.getAccountFamilyBean());
        intent.putExtra("room_bean", appPushEvent.getRoomBean());
        intent.putExtra("electric_bean", appPushEvent.getElectricBean());
        intent.putExtra("selectCommunityBean", appPushEvent.getCommunityBean());
        startActivity(intent);
    }


    /**
     * 处理主机推送的数据，更新本地电器状态或发送传感器报警广播
     *
     * @param hostPushBean 主机推送的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(HostPushBean hostPushBean) {
        // A switch on a String throws NullPointerException when getStatus returns null; status
        // values not listed fall to default and are ignored.
        switch (hostPushBean.getStatus()) {
            case "26": {
                // Status "26" carries an add or delete of an electric for a gateway; see
                // updateElectricState.
                updateElectricState(hostPushBean.getData());
                //解析并添加、删除网关上的电器操作
                break;
            }
            case "30": {
                // Statuses "30" and "5" both mark one electric, setting its failed flag to "1" or
                // "0".
                setElectricFailed(hostPushBean.getData(), "1");
                break;
            }
            case "5": {
                setElectricFailed(hostPushBean.getData(), "0");
                break;
            }

            case "39": {
                // Status "39" is passed on unparsed as an "app_sensor_alarm" broadcast; setPackage
                // limits delivery to receivers inside the app's package.
                Intent intent = new Intent();
                intent.putExtra("data", hostPushBean.getData());
                intent.setAction("app_sensor_alarm");
                intent.setPackage("com.calletor.solaiot");
                MyApplication.getInstance().sendBroadcast(intent);
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * Receives HostStatusBean events and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean hostStatusBean) {
    }

    /**
     * Finds the gateway entry whose key equals devId, then the first electric in its list with id
     * eid, and sets its failed flag. Example: data {"eid":"7","devId":"A"} with A mapped to
     * electrics 3 and 7 changes electric 7 only. A known gateway without that eid returns
     * unchanged; an unknown gateway ends the loop with no change. Malformed JSON is logged and
     * ignored.
     */
    private void setElectricFailed(String data, String isFailed) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            String eid = jsonObject.optString("eid");
            String devId = jsonObject.optString("devId");
            for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                String key = entry.getKey();
                List<GatewayElectricStateBean> electricStateList = entry.getValue();
                if (devId.equals(key)) {
                    for (GatewayElectricStateBean gatewayElectricStateBean : electricStateList) {
                        if (gatewayElectricStateBean.getElectricId().equals(eid)) {
                            gatewayElectricStateBean.setIsFailed(isFailed);
                            // Returning here stops after the first match, so a duplicated electric
                            // id only has its first entry updated.
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 接收家庭大网关推送过来的电器状态
     */
    private void updateElectricState(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only "add" and "del" are handled; any other operate value leaves the map unchanged.
            String operate = jsonObject.optString("operate");
            // Only the first element of the array is used; a null or empty array means nothing is
            // done.
            JSONArray dataArray = jsonObject.optJSONArray("data");

            if (operate.equals("add")) {
                if (dataArray != null && dataArray.length() > 0) {
                    JSONObject dataObject = dataArray.optJSONObject(0);

                    String electricID = dataObject.optString("ElectricID");
                    String isFailed = dataObject.optString("IsFailed");
                    String devId = dataObject.optString("devId");
                    //先判断HashMap中是否已存在该网关的电器列表
                    boolean flag = false;
                    out:
                    for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                        String key = entry.getKey();
                        List<GatewayElectricStateBean> electricStateList = entry.getValue();
                        if (key.equals(devId)) {
                            GatewayElectricStateBean gatewayElectricStateBean = new GatewayElectricStateBean();
                            gatewayElectricStateBean.setElectricId(electricID);
                            gatewayElectricStateBean.setIsFailed(isFailed);
                            gatewayElectricStateBean.setDevId(devId);
                            // Appends without checking for an existing entry, so an add for an
                            // ElectricID already in the list leaves two entries with that id.
                            electricStateList.add(gatewayElectricStateBean);
                            flag = true;
                            break out;
                        }
                    }

                    // No list yet for this gateway: a one-element list is created and registered
                    // through addElectricState under devId.
                    if (!flag) {
                        //插电的数据
                        List<GatewayElectricStateBean> outletList = new ArrayList<>();
                        GatewayElectricStateBean gatewayElectricStateBean = new GatewayElectricStateBean();
                        gatewayElectricStateBean.setElectricId(electricID);
                        gatewayElectricStateBean.setIsFailed(isFailed);
                        gatewayElectricStateBean.setDevId(devId);
                        outletList.add(gatewayElectricStateBean);
                        MyApplication.getInstance().addElectricState(outletList.get(0).getDevId(), outletList);
                    }
                }

            } else if (operate.equals("del")) {
                if (dataArray != null && dataArray.length() > 0) {
                    JSONObject dataObject = dataArray.optJSONObject(0);

                    String electricID = dataObject.optString("ElectricID");
                    String devId = dataObject.optString("devId");
                    //先判断HashMap中是否已存在相同的插电数据，存在则移除，不存在则不处理
                    out:
                    for (Map.Entry<String, List<GatewayElectricStateBean>> entry : MyApplication.getInstance().getElectricStateHashMap().entrySet()) {
                        String key = entry.getKey();
                        List<GatewayElectricStateBean> electricStateList = entry.getValue();
                        if (key.equals(devId)) {
                            // Finds only the first entry with this ElectricID. Example: a list
                            // [E1, E2, E1] after a del for E1 becomes [E2, E1].
                            int index = -1;
                            for (int i = 0; i < electricStateList.size(); i++) {
                                if (electricStateList.get(i).getElectricId().equals(electricID)) {
                                    index = i;
                                    break;
                                }
                            }

                            if (index != -1) {
                                // index is an int, so this calls List.remove(int) and removes by
                                // position, not by object.
                                electricStateList.remove(index);
                            }
                            // Stops after the matching gateway whether or not an entry was
                            // removed; a gateway not in the map is ignored.
                            break out;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏所有的fragment
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Hides every fragment created so far and caps each at STARTED, including the one the
        // caller is about to show; callers raise that one back to RESUMED later in the same
        // transaction. Null fields are skipped, so tabs never opened stay untouched.
        if (homePageFragment != null) {
            fragmentTransaction.hide(homePageFragment);
            fragmentTransaction.setMaxLifecycle(homePageFragment, Lifecycle.State.STARTED);
        }
        if (intellectFragment != null) {
            fragmentTransaction.hide(intellectFragment);
            fragmentTransaction.setMaxLifecycle(intellectFragment, Lifecycle.State.STARTED);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
            fragmentTransaction.setMaxLifecycle(mineFragment, Lifecycle.State.STARTED);
        }
        if (doorFragment != null) {
            fragmentTransaction.hide(doorFragment);
            fragmentTransaction.setMaxLifecycle(doorFragment, Lifecycle.State.STARTED);
        }
        if (communityFragment != null) {
            fragmentTransaction.hide(communityFragment);
            fragmentTransaction.setMaxLifecycle(communityFragment, Lifecycle.State.STARTED);
        }
        if (meetingFragment != null) {
            fragmentTransaction.hide(meetingFragment);
            fragmentTransaction.setMaxLifecycle(meetingFragment, Lifecycle.State.STARTED);
        }
    }

    @Override
    public void getShowAnnmSuccess(NoticeDetailsBean noticeDetailsBean) {
        // A new dialog is created per announcement and replaces the stored reference, so only the
        // latest one can be dismissed by addReadAnnmSuccess.
        noticeDialog = new NoticeDialog(MainActivity.this, noticeDetailsBean);
        noticeDialog.setConfirmListener(new NoticeDialog.ConfirmListener() {
            @Override
            public void confirm(NoticeDetailsBean noticeDetailsBean) {
                // Confirming only reports the announcement as read; the dialog stays open until
                // addReadAnnmSuccess dismisses it.
                presenter.addReadAnnm(noticeDetailsBean.getAnnmId());
            }
        });
        BasePopupView basePopupView = new XPopup.Builder(MainActivity.this)
                .asCustom(noticeDialog);
        basePopupView.show();
    }

    @Override
    public void addReadAnnmSuccess(int addReadAnnmState) {
        // addReadAnnmState is not checked: any success callback closes the dialog and posts
        // NoticeUnreadChangesEvent so subscribers can refresh unread counts.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        EventBus.getDefault().post(new NoticeUnreadChangesEvent());
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms finish the activity. Example: a press at 10000 ms records the
        // time; a press at 11500 ms gives 1500, which is not above 2000, so it finishes; a press
        // at 12500 ms instead gives 2500, shows the toast again and resets the time.
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - lastBackPressTime) > 2000) { // 如果距离上次按下按钮超过2秒则重新记录
            showToastShort(getString(R.string.common_exit_app));
            lastBackPressTime = currentTimeMillis;
        } else { // 否则真正退出应用程序并销毁Activity
            finish();
        }
    }

    @Override
    public void getFunctionModuleListSuccess(List<FunctionModuleBean> functionModuleList) {
        // Flag 1 is the door module, 2 community, 3 meeting; comFlag 1 turns a module on and any
        // other value off. Each result is saved for initView and applied to the tab, but no
        // fragment is removed here. Modules missing from the list keep their current state, and
        // unknown flags are ignored.
        for (FunctionModuleBean functionModuleBean : functionModuleList) {
            if (functionModuleBean.getFlag() == 1) {
                //开门模块
                MySpUtils.saveLiftFunctionModule(functionModuleBean.getComFlag() == 1);
                binding.rbNavOpenTheDoor.setVisibility(functionModuleBean.getComFlag() == 1 ? View.VISIBLE : View.GONE);
            } else if (functionModuleBean.getFlag() == 2) {
                //社区模块
                MySpUtils.saveCommunityFunctionModule(functionModuleBean.getComFlag() == 1);
                binding.rbNavCommunity.setVisibility(functionModuleBean.getComFlag() == 1 ? View.VISIBLE : View.GONE);
            } else if (functionModuleBean.getFlag() == 3) {
                //智慧会议模块
                MySpUtils.saveSmartOfficeFunctionModule(functionModuleBean.getComFlag() == 1);
                binding.rbNavMeetingReservation.setVisibility(functionModuleBean.getComFlag() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 门锁开关状态更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liftFunctionModule(LiftFunctionModuleEvent liftFunctionModuleEvent) {
        // The tab follows the event state. When the module is switched off, any created door
        // fragment is removed and the field cleared, so a later switch back on and a tap build a
        // new one. If that fragment was the one on screen, the container is left empty until
        // another tab is tapped.
        binding.rbNavOpenTheDoor.setVisibility(liftFunctionModuleEvent.isState() ? View.VISIBLE : View.GONE);

        //移除
        if (!liftFunctionModuleEvent.isState()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (doorFragment != null) {
                fragmentTransaction.remove(doorFragment);
                // commitAllowingStateLoss lets the removal go through even after the activity's
                // state has been saved, where commit would throw IllegalStateException.
                fragmentTransaction.commitAllowingStateLoss();
                doorFragment = null;
            }
        }
    }

    /**
     * 社区开关状态更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void communityFunctionModule(CommunityFunctionModuleEvent communityFunctionModuleEvent) {
        // Same handling as the door tab, for the community tab and communityFragment.
        binding.rbNavCommunity.setVisibility(communityFunctionModuleEvent.isState() ? View.VISIBLE : View.GONE);

        //移除
        if (!communityFunctionModuleEvent.isState()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (communityFragment != null) {
                fragmentTransaction.remove(communityFragment);
                fragmentTransaction.commitAllowingStateLoss();
                communityFragment = null;
            }
        }
    }

    /**
     * 智慧办公开关状态更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void smartOfficeFunctionModule(SmartOfficeFunctionModuleEvent smartOfficeFunctionModuleEvent) {
        // Same handling as the door tab, for the meeting tab and meetingFragment.
        binding.rbNavMeetingReservation.setVisibility(smartOfficeFunctionModuleEvent.isState() ? View.VISIBLE : View.GONE);

        //移除
        if (!smartOfficeFunctionModuleEvent.isState()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (meetingFragment != null) {
                fragmentTransaction.remove(meetingFragment);
                fragmentTransaction.commitAllowingStateLoss();
                meetingFragment = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

        if (compositeDisposable != null) {
            // clear disposes every pending timer and request, so their callbacks no longer run for
            // this destroyed activity.
            compositeDisposable.clear();
        }
    }

    /**
     * 安装app
     *
     * @param file 需要安装的文件
     */
    private void installApk(File file) {
        // A null or missing file only shows a toast, so a failed download does not reach the
        // installer.
        if (file == null || !file.exists()) {
            // 安装文件无效
            showToastShort(getString(R.string.the_installation_file_does_not_exist));
            return;
        }
        // On Android O and later installing needs the unknown-sources permission. Without it the
        // user is sent to that settings screen for this package, and onActivityResult calls this
        // method again with installFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            //没有权限
            if (!hasInstallPermission) {
                //引导去开启权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_INSTALL);
                // 已经引导去系统设置界面授权
                return;
            }
        }

        // Opens the system installer with a content URI and the APK MIME type; the grant flags let
        // the installer read the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 施加临时授权
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 读取 Uri 权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);  // 写入 Uri 权限
        // FileProvider.getUriForFile throws IllegalArgumentException unless the file lies under a
        // path configured for a provider with this authority.
        Uri data = FileProvider.getUriForFile(this, AppConstants.PROVIDER_AUTHORITY, file);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the return from the install-permission screen, and only when a file was
        // stored. It checks the permission again: still denied shows a toast, granted retries
        // installApk. Below O nothing happens, since installApk never defers there.
        if (requestCode == REQUEST_CODE_INSTALL && installFile != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    showToastShort(getString(R.string.permission_not_granted));
                    return;
                }
                //已授权
                installApk(installFile);
            }
        }

    }

    /**
     * Creates a new eye account from a random email and password; when the response's error_code
     * is "0" the same pair is registered through addEyeUser. Errors are ignored, so the chain just
     * stops.
     */
    private void registerEyeUser() {
        String email = GenerateRandomUtils.generateEmail();
        String password = GenerateRandomUtils.generatPassword();
        SubscriberListener<HttpResult> httpResultSubscriberListener = new SubscriberListener<HttpResult>() {
            @Override
            public void onError(String code, Throwable e) {
            }

            @Override
            public void onNext(HttpResult result) {
                if (result.getError_code().equals("0")) {
                    addEyeUser(email, password);
                }
            }

            @Override
            public void onStart() {
            }
        };
        // The fixed and blank arguments are passed as they are; only the generated email and
        // password vary between calls.
        HttpSend.getInstance().register("1", email, "", "", password, password, "", "1", "", "", "", httpResultSubscriberListener);
    }

    /**
     * 主机注册绿眼用户
     */
    private void addEyeUser(String email, String password) {
        // After the backend accepts the pair, the credentials are stored in MyApplication and used
        // for the P2P login. Errors and failures are ignored.
        new CameraModel().doAddEyeUser(email, password, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Each request's disposable goes into the shared container so onDestroy can cancel
                // it.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String s) {
                MyApplication.getInstance().setCameraAccount(email);
                MyApplication.getInstance().setCameraPassword(password);

                //接口获取调用完毕后
                p2pLogin(email, password);
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * p2p 登录
     */
    private void p2pLogin(String eyeName, String eyePwd) {
        // On error_code "0" the user id, both verify codes and both session ids are saved in
        // MyApplication, then the P2P handler is initialised with new listeners and the camera
        // service is started. Other results and errors do nothing.
        final SubscriberListener<LoginGResult> loginGResultSubscriberListener = new SubscriberListener<LoginGResult>() {
            @Override
            public void onError(String code, Throwable e) {
            }

            @Override
            public void onNext(LoginGResult result) {
                if (result.getError_code().equals("0")) {
                    //保存 p2p 登录 相关信息到 APP
                    MyApplication.getInstance().setP2pUserId(result.getUserID());
                    MyApplication.getInstance().setP2pVerifyCode1((result.getP2PVerifyCode1()));
                    MyApplication.getInstance().setP2pVerifyCode2(result.getP2PVerifyCode2());
                    MyApplication.getInstance().setSessionId(result.getSessionID());
                    MyApplication.getInstance().setSessionId2(result.getSessionID2());
                    // 初始化p2p监听
                    P2PHandler.getInstance().p2pInit(MyApplication.getInstance(), new P2PListener(), new SettingListener());
                    CameraService.getInstance().startService();
                }
            }

            @Override
            public void onStart() {
            }
        };

        HttpSend.getInstance().login(eyeName, eyePwd, "", loginGResultSubscriberListener);
    }

    /**
     * Entry point of the eye account chain: success decrypts the response and logs in with the
     * stored name and password; failure code 10 leads to registerEyeUser, then addEyeUser, then
     * p2pLogin. Other failure codes stop the chain.
     */
    public void getEyeUserInfo() {
        new CameraModel().doGetEyeUserInfo(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // The response is decrypted with the CLOUD AES instance before being parsed; a
                    // JSONException is logged and no login follows.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));
                    String eyeName = jsonObject.optString("eyeName");
                    String eyePwd = jsonObject.optString("eyePwd");
                    MyApplication.getInstance().setCameraAccount(eyeName);
                    MyApplication.getInstance().setCameraPassword(eyePwd);

                    //接口获取调用完毕后
                    p2pLogin(eyeName, eyePwd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onFailed(int code, String msg) {
                //绿眼用户不存在，需要去添加
                if (code == 10) {
                    registerEyeUser();
                }
            }
        });
    }

    /**
     * Loads the Wi-Fi controller account: success decrypts the response and stores account and
     * password in MyApplication. Failure code 2 creates a new random pair and registers it through
     * addTuyaUser; other codes are ignored. No login is started here.
     */
    private void fetchTuyaUser() {
        new WifiControllerModel().doGetUser(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));
                    String account = jsonObject.optString("account");
                    String password = jsonObject.optString("password");

                    MyApplication.getInstance().setTuyaAccount(account);
                    MyApplication.getInstance().setTuyaPassword(password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onFailed(int code, String msg) {
                if (code == 2) {
                    //用户不存在
                    String account = "SOLA" + GenerateRandomUtils.generateEmail();
                    String password = GenerateRandomUtils.generatPassword();

                    //接口获取调用完毕后
                    addTuyaUser(account, password);
                }
            }
        });
    }

    /**
     * Sends the account and password as a plain JSON body. On success the same pair is stored, so
     * it ends in the same state as a successful fetchTuyaUser. Failures are ignored.
     */
    private void addTuyaUser(String account, String password) {
        JSONObject jsonObject = new JSONObject();
        // put declares JSONException, so it is caught and logged; the body is sent afterwards
        // either way.
        try {
            jsonObject.put("account", account);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new WifiControllerModel().doAddUser(jsonObject.toString(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String s) {
                MyApplication.getInstance().setTuyaAccount(account);
                MyApplication.getInstance().setTuyaPassword(password);
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * After 3 seconds asks the presenter for an announcement to show; a result arrives in
     * getShowAnnmSuccess. With no scheduler given, the timer callback runs on RxJava's computation
     * scheduler.
     */
    private void scheduleAnnouncement() {
        Disposable disposable = Observable.timer(3, TimeUnit.SECONDS).subscribe(timer -> {
            presenter.getShowAnnm();
        });
        // Added so onDestroy cancels the request if the activity closes before the 3 seconds pass.
        compositeDisposable.add(disposable);
    }

}
