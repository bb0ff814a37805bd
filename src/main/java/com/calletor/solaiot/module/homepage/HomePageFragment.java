package com.calletor.solaiot.module.homepage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.RoomElectricAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyQrCodeBean;
import com.calletor.solaiot.bean.find_device.AutoFindDeviceStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.FragmentHomePageBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.dialog.family.FamilyQrCodeDialog;
import com.calletor.solaiot.dialog.family.ScanJoinFamilyDialog;
import com.calletor.solaiot.dialog.find_device.FindDeviceDialog;
import com.calletor.solaiot.dialog.room.RoomPopupWindow;
import com.calletor.solaiot.event.camera.AlarmPushEvent;
import com.calletor.solaiot.event.family.FamilyDeleteEvent;
import com.calletor.solaiot.event.family.FamilyModifyNickNameEvent;
import com.calletor.solaiot.event.family.FamilyUnreadEvent;
import com.calletor.solaiot.event.family.MessageAllReadEvent;
import com.calletor.solaiot.event.family.MessageUnreadChangesEvent;
import com.calletor.solaiot.event.floor.FloorDeleteEvent;
import com.calletor.solaiot.event.notice.NoticeUnreadChangesEvent;
import com.calletor.solaiot.event.notice.NoticeUnreadEvent;
import com.calletor.solaiot.event.room.RoomAddEvent;
import com.calletor.solaiot.event.room.RoomDeleteEvent;
import com.calletor.solaiot.event.room.RoomModifyEvent;
import com.calletor.solaiot.event.room.RoomMoveEvent;
import com.calletor.solaiot.event.room.RoomSortEvent;
import com.calletor.solaiot.event.room.RoomSwitchEvent;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.module.homepage.electric.add.template.ElectricTemplateActivity;
import com.calletor.solaiot.module.homepage.electric.control.camera.CameraAlarmPushActivity;
import com.calletor.solaiot.module.homepage.message.MessageListActivity;
import com.calletor.solaiot.module.homepage.notice.NoticeListActivity;
import com.calletor.solaiot.module.mine.family.scan.ScanCodeJoinFamilyActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.calletor.solaiot.service.TTLockService;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppBarStateChangeListener;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BlackToastStyle;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页Fragment
 */
public class HomePageFragment extends BaseMvpFragment<HomePageContract.View, HomePageContract.Presenter> implements HomePageContract.View, NetworkUtils.OnNetworkStatusChangedListener {

    private FragmentHomePageBinding binding;

    /**
     * 家庭信息
     */
    private AccountFamilyBean accountFamilyBean;

    /**
     * 房间信息
     */
    private RoomBean roomBean;

    /**
     * 当前楼层房间列表
     */
    private List<RoomBean> roomList;

    /**
     * 报警推送时用于查找设备的列表
     */
    private List<ElectricBean> electricList;

    private CompositeDisposable disposables;

    private PermissionDescriptionDialog permissionDialog;

    /**
     * Shows a find-device dialog for a scanned device, at most one open at a time per device name.
     * autoFindDeviceList records which names have been seen and whether their dialog is open.
     */
    private class AutoFindDeviceReceiver extends BroadcastReceiver {

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the home page is not showing are dropped without being
            // recorded. The same device can still pop up once the page is visible again.
            if (!isVisible() || !isVisible) {
                return;
            }

            // 发现设备
            ScanResult result = intent.getParcelableExtra("BluetoothDevice");
            if (result == null) {
                return;
            }

            if (HomePageFragment.this.context == null) {
                return;
            }

            // 查找该设备是否被忽略
            for (String ignore : MyApplication.getInstance().getAutoFindDeviceIgnore()) {
                // Device names on the application's ignore list never produce a dialog.
                if (ignore.equals(result.getDevice().getName())) {
                    return;
                }
            }

            // 如果扫描到新设备，检查是否已经弹出过自动发现设备弹窗
            for (int i = 0; i < autoFindDeviceList.size(); i++) {
                AutoFindDeviceStatusBean item = autoFindDeviceList.get(i);
                // A known device name reopens its dialog only after the earlier one was dismissed,
                // since dismissal sets display back to false. While the dialog is open, further
                // broadcasts for it are ignored.
                if (item.getScanResult().getDevice().getName().equals(result.getDevice().getName())) {
                    for (int j = 0; j < autoFindDeviceList.size(); j++) {
                        AutoFindDeviceStatusBean status = autoFindDeviceList.get(j);
                        if (status.getScanResult().getDevice().getName().equals(result.getDevice().getName())) {
                            if (!status.isDisplay()) {
                                // 未显示
                                showFindDeviceDialog(result);
                                // 修改状态为已显示
                                status.setDisplay(true);
                            }
                            return;
                        }
                    }
                    return;
                }
            }

            // On the first sighting of a name, the entry is stored already marked as shown, so
            // repeated scans of the same device do not stack dialogs.
            showFindDeviceDialog(result);
            // 加入到已显示列表
            autoFindDeviceList.add(new AutoFindDeviceStatusBean(result, true));
        }
    }

    private AutoFindDeviceReceiver receiver;

    private List<AutoFindDeviceStatusBean> autoFindDeviceList;

    private TabLayoutMediator tabLayoutMediator;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            int tabCount = binding.tabRoomList.getTabCount();

            for (int index = 0; index < tabCount; index++) {
                TabLayout.Tab tab = binding.tabRoomList.getTabAt(index);
                // Every tab's custom view is the TextView created by the TabLayoutMediator in
                // refreshResult. Changing that view type breaks this cast.
                TextView tabLabel = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    // The selected tab is drawn at 20sp in the dark color. All others go back to
                    // 17sp grey, the size the mediator starts them with.
                    tabLabel.setTextSize(20);
                    tabLabel.setTextColor(ContextCompat.getColor(context, R.color.color_0D0C0B));
                } else {
                    tabLabel.setTextSize(17);
                    tabLabel.setTextColor(ContextCompat.getColor(context, R.color.color_757F8E));
                }
            }

            // Pager positions index roomList directly because the same list backs the adapter, the
            // tabs and the banner.
            roomBean = roomList.get(position);

            // Banner pages sit one ahead of the room positions. For example, room 0 shows banner
            // item 1 and room 3 shows item 4.
            binding.banner.setCurrentItem(position + 1);

            // The collection page uses room id -1 and is never saved as the current room, so the
            // stored room is always a real one.
            if (roomBean.getAppRoomId() != -1) {
                // 点击收藏界面不存储房间
                MyApplication.getInstance().setRoomBean(roomBean);
            }
        }
    };

    /**
     * These static accessors let FamilyLayoutClickConsumer read and replace the fragment's state.
     */
    public static AccountFamilyBean getAccountFamilyBean2(HomePageFragment fragment) {
        return fragment.accountFamilyBean;
    }

    public static void setAccountFamilyBean(HomePageFragment fragment, AccountFamilyBean accountFamilyBean) {
        fragment.accountFamilyBean = accountFamilyBean;
    }

    public static FragmentHomePageBinding getBinding(HomePageFragment fragment) {
        return fragment.binding;
    }

    public static CompositeDisposable getDisposables(HomePageFragment fragment) {
        return fragment.disposables;
    }

    /**
     * 消息列表
     */
    public final void initMessageClick() {
        // throttleFirst lets one click per second through, so fast taps open only one list screen.
        RxView.clicks(binding.layoutMessage).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> MessageListActivity.openActivity(context, accountFamilyBean, roomBean));
    }

    /**
     * 无网络布局
     */
    public final void initNoNetworkClick() {
        RxView.clicks(binding.layoutNoNetwork) //
                .subscribe(object -> {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);

                    startActivity(intent);
                });
    }

    /**
     * Retry loading
     */
    private void initRetryClick() {
        // Retry shows the loading view and restarts from the family list, the same entry point as
        // loadData.
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoadingView();
            presenter.getFamilyList();
        });
    }

    /**
     * 点击通知
     */
    public final void initNoticeClick() {
        RxView.clicks(binding.layoutNotice).throttleFirst(1, TimeUnit.SECONDS) //
                .subscribe(object -> NoticeListActivity.openActivity(context));
    }

    /**
     * 点击切换房间
     */
    public final void initRoomListExpansionClick() {
        binding.layoutRoomListExpansion.setOnClickListener(v -> {
            // Nothing is shown until a family and its room list have been loaded.
            if (accountFamilyBean == null || roomList == null) {
                return;
            }

            RoomPopupWindow popupWindow = new RoomPopupWindow(context, accountFamilyBean, roomList);

            new XPopup.Builder(context)
                    .atView(binding.imageRoomListExpansion)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .asCustom(popupWindow)
                    .show();
        });
    }

    /**
     * 获取家庭列表完成后，刷新家庭及房间显示
     */
    @Override
    public void refreshResult(AccountFamilyBean accountFamilyBean1, List<RoomBean> roomBeanList) {
        // The current family and room come from the application, not from the argument. The
        // argument only supplies the unread counts, names, family id and floor id used below.
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        roomBean = MyApplication.getInstance().getRoomBean();

        // 刷新通知消息数量
        int unReadAnnmNum = accountFamilyBean1.getUnReadAnnmNum();
        binding.tvNoticeNum.setVisibility(unReadAnnmNum <= 0 ? View.GONE : View.VISIBLE);
        // Counts of 100 or more show as "99+", so 150 gives "99+" and 99 gives "99". Zero or a
        // negative count hides the badge.
        binding.tvNoticeNum.setText(unReadAnnmNum >= 100 ? "99+" : String.valueOf(unReadAnnmNum));

        // 刷新消息盒子数量
        int unReadMsgBoxNum = accountFamilyBean1.getUnReadMsgBoxNum();
        binding.tvMessageNum.setVisibility(unReadMsgBoxNum <= 0 ? View.GONE : View.VISIBLE);
        binding.tvMessageNum.setText(unReadMsgBoxNum < 100 ? String.valueOf(unReadMsgBoxNum) : "99+");

        // 获取智能锁访问令牌
        requestTtLockToken(accountFamilyBean1.getAppFamilyId());

        // 有权限时启动智能锁服务
        if (context != null && TTLockService.getInstance().checkPermission(context)) {
            // The lock service starts only when its permission check passes; otherwise it stays
            // stopped until a later refresh.
            TTLockService.getInstance().startService(accountFamilyBean1.getAppFamilyId());
        }

        /* 开启自动发现设备服务 */

        if (context != null) {
            // The auto-find service likewise starts only with its permissions granted. Without a
            // context neither service is started.
            AutoFindDeviceService autoFindDeviceService = AutoFindDeviceService.INSTANCE;
            if (autoFindDeviceService.checkPermission(context)) {
                autoFindDeviceService.startService();
            }
        }

        if (roomBeanList != null && !roomBeanList.isEmpty()) {
            // The collection entry (room id -1) goes in at index 0 only when the list does not
            // already start with it. Calling this again with roomList, as roomDelete and roomMove
            // do, therefore never adds a second one. A null or empty list gets no collection
            // entry.
            if (roomBeanList.get(0).getAppRoomId() != -1) {
                // 添加收藏
                RoomBean collectionBean = new RoomBean();
                collectionBean.setAppFamilyId(accountFamilyBean1.getAppFamilyId());
                collectionBean.setAppFloorId(accountFamilyBean1.getAppFloorId());
                collectionBean.setAppRoomId(-1);
                collectionBean.setRoomName(getString(R.string.collection));
                // The list passed in is modified in place, so roomList and the caller's list both
                // hold the inserted entry.
                roomBeanList.add(0, collectionBean);
            }
        }
        roomList = roomBeanList;

        binding.tvFamilyName.setText(accountFamilyBean1.getCommonName());
        binding.tvFloorName.setText(accountFamilyBean1.getFloorName());
        // A floor whose name equals the default string is hidden, leaving just the family name.
        if (accountFamilyBean1.getFloorName().equals(getString(R.string.common_default))) {
            binding.tvFloorName.setVisibility(View.GONE);
        } else {
            binding.tvFloorName.setVisibility(View.VISIBLE);
        }
        binding.layoutFamily.setVisibility(View.VISIBLE);

        // A new adapter is built on every refresh so the pages match the current room list.
        binding.viewPagerRoomElectric.setAdapter(new RoomElectricAdapter(getChildFragmentManager(), getLifecycle(), accountFamilyBean1, roomBeanList));
        binding.viewPagerRoomElectric.unregisterOnPageChangeCallback(pageChangeCallback);
        binding.viewPagerRoomElectric.registerOnPageChangeCallback(pageChangeCallback);

        // Tabs start in the unselected style, 17sp grey; onPageSelected restyles the current one.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(binding.tabRoomList, binding.viewPagerRoomElectric, (tab, position) -> {
            TextView textView = new TextView(context);
            textView.setText(roomBeanList.get(position).getRoomName());
            textView.setTextSize(17);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_757F8E));
            tab.setCustomView(textView);
        });
        tabLayoutMediator.attach();

        // 更新头背景图片
        binding.banner.setDatas(roomBeanList);
    }

    @Override
    public void refreshFinish() {
        binding.refresh.finishRefresh();
    }

    /**
     * 初始化刷新控件监听，刷新数据
     */
    private void initRefreshListener() {
        // Pull to refresh reloads from the family list; refreshFinish stops the spinner.
        binding.refresh.setOnRefreshListener(refreshLayout -> presenter.getFamilyList());
    }

    /**
     * 解密获取智能锁信息
     */
    private void parseTtLockToken(String what) {
        try {
            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
            // 获取解密数据
            String decrypt = aesUtils.decrypt(what);
            // The decrypted text must be a JSON object whose "token" object holds access_token,
            // uid and pwd. Missing fields come back as "" or 0 from the opt getters. On invalid
            // JSON, the exception is caught before any setter runs, so the stored values stay as
            // they were.
            JSONObject jsonObject = new JSONObject(decrypt);
            JSONObject tokenJson = jsonObject.optJSONObject("token");
            String accessToken = tokenJson.optString("access_token");
            int uid = tokenJson.optInt("uid");
            String pwd = tokenJson.optString("pwd");

            MyApplication.getInstance().setTtLockToken(accessToken);
            MyApplication.getInstance().setTtLockUid(uid);
            MyApplication.getInstance().setTtLockPwd(pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示发现设备弹出窗
     */
    @SuppressLint("MissingPermission")
    private void showFindDeviceDialog(ScanResult result) {
        // Passes the current family and room along with the scan result.
        FindDeviceDialog dialog = new FindDeviceDialog(context, result, accountFamilyBean, roomBean);
        dialog.setDismissListener(result1 -> {
            // 关闭对话框后，修改是否显示状态为未显示
            for (int index = 0; index < autoFindDeviceList.size(); index++) {
                AutoFindDeviceStatusBean item = autoFindDeviceList.get(index);
                // Dismissing clears the shown flag of the first entry with this device name,
                // letting the next broadcast for it open the dialog again.
                if (item.getScanResult().getDevice().getName().equals(result1.getDevice().getName())) {
                    item.setDisplay(false);
                    break;
                }
            }
        });
        new XPopup.Builder(context)
                .asCustom(dialog)
                .show();
    }

    private void requestCameraAndScan() {
        // 动态申请权限
        XXPermissions.with(context)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            Intent intent = new Intent(context, ScanCodeJoinFamilyActivity.class);
                            // Request code 0x11 must match the check in onActivityResult.
                            startActivityForResult(intent, 0x11);
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        // The explanation dialog opened in initAddFamilyClick is dismissed
                        // whatever the outcome.
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // doNotAskAgain means the system will not show the prompt again, so the
                        // user is told to grant it manually.
                        if (doNotAskAgain) {
                            showToastShort(getString(R.string.permission_denied_authorization_grant_manually));
                        } else {
                            showToastShort(getString(R.string.permission_not_granted));
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    private void requestTtLockToken(int familyId) {
        // The cached token is parsed first, so lock credentials are available before the network
        // call returns.
        String ttLockToken = AppCacheUtils.getInstance().getTtLockToken();
        // 先从缓存中解析获取信息
        if (!TextUtils.isEmpty(ttLockToken)) {
            parseTtLockToken(ttLockToken);
        }

        TTLockModel model = new TTLockModel();
        model.doGetToken(familyId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // Added to the composite so onDestroyView cancels a request that has not finished.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String bean) {
                // Only a successful response replaces the cache. Errors and failures leave the
                // cached values in use.
                AppCacheUtils.getInstance().setTtLockToken(bean);
                parseTtLockToken(bean);
            }

            @Override
            public void onError(int showType, String errorMsg) {

            }

            @Override
            public void onFailed(int showType, String errorMsg) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 点击家庭布局显示选择家庭pop
     */
    public final void initFamilyClick() {
        RxView.clicks(binding.layoutFamily) //
                // 防抖动1秒
                .throttleFirst(1, TimeUnit.SECONDS) //
                .subscribe(new FamilyLayoutClickConsumer(this));
    }

    /**
     * 点击显示二维码
     */
    public final void initFamilyQrCodeClick() {
        RxView.clicks(binding.imageFamilyQrCode) //
                // 防抖动1秒
                .throttleFirst(1, TimeUnit.SECONDS) //
                .subscribe(aVoid -> {
                    if (accountFamilyBean == null) {
                        // 提示没家庭，不显示二维码
                        ToastUtils.setStyle(new BlackToastStyle());
                        ToastUtils.show(getString(R.string.please_choose_a_family_first));
                    } else {
                        if (getActivity() != null) {
                            FamilyQrCodeDialog dialog = new FamilyQrCodeDialog(getActivity(), accountFamilyBean.getAppFamilyId(), accountFamilyBean.getCommonName(), accountFamilyBean.getFamilyUserId());

                            new XPopup.Builder(getActivity())
                                    .isLightStatusBar(true)
                                    .asCustom(dialog)
                                    .show();
                        }
                    }
                });
    }

    /**
     * 点击添加家庭
     */
    public final void initAddFamilyClick() {
        RxView.clicks(binding.imageAddFamily) //
                // 防抖动1秒
                .throttleFirst(1, TimeUnit.SECONDS) //
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        // The explanation dialog appears only while camera permission is missing.
                        // The request runs either way and opens the scanner at once when
                        // permission is already granted.
                        if (!XXPermissions.isGranted(context, Manifest.permission.CAMERA)) {
                            permissionDialog = new PermissionDescriptionDialog(context);
                            permissionDialog.setContent(getString(R.string.permission_description_2));
                            new XPopup.Builder(context)
                                    .isDestroyOnDismiss(true)
                                    .isCenterHorizontal(true)
                                    .offsetY(150)
                                    .asCustom(permissionDialog)
                                    .show();
                        }

                        requestCameraAndScan();
                    }
                });
    }

    /**
     * 扫描二维码
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 0x11 that carries data is handled.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 0x11) {
            FamilyQrCodeBean familyQrCodeBean = data.getParcelableExtra("family_qr_code_bean");
            // 家庭二维码加入家庭
            if (familyQrCodeBean.getQrCodeSourceType() == 1) {
                ScanJoinFamilyDialog dialog = new ScanJoinFamilyDialog(context);
                dialog.setFamilyName(familyQrCodeBean.getFamilyName());
                dialog.setJoinFamilyListener(new ScanJoinFamilyDialog.JoinFamilyListener() {

                    @Override
                    public void join() {
                        try {
                            // The QR code's user id, family id, role and timestamp are sent back
                            // exactly as scanned.
                            JSONObject object = new JSONObject();
                            object.put("familyUserId", familyQrCodeBean.getFamilyUserId());
                            object.put("appFamilyId", familyQrCodeBean.getAppFamilyId());
                            object.put("roleType", familyQrCodeBean.getRoleType());
                            object.put("timestamp", familyQrCodeBean.getTimestamp());

                            FamilyModel familyModel = new FamilyModel();
                            familyModel.doScanCodeAddFamily(object.toString(), new BaseObserver<String>() {

                                @Override
                                public void startRequest(Disposable d) {
                                    // Tracked so onDestroyView cancels the join request. The
                                    // loading view stays up until endRequest.
                                    disposables.add(d);
                                    showLoading(getString(R.string.join_in));
                                }

                                @Override
                                public void onSuccess(String bean) {
                                    showSuccessToast(getString(R.string.join_successfully));
                                }

                                @Override
                                public void onError(int showType, String errorMsg) {
                                    showFailedToast(errorMsg);
                                }

                                @Override
                                public void onFailed(int showType, String errorMsg) {
                                    showFailedToast(errorMsg);
                                }

                                @Override
                                public void endRequest() {
                                    hideLoading();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                new XPopup.Builder(context)
                        .asCustom(dialog)
                        .show();
                // 平板二维码加入家庭
            } else if (familyQrCodeBean.getQrCodeSourceType() == 2) {
                ScanJoinFamilyDialog dialog = new ScanJoinFamilyDialog(context);
                dialog.setFamilyName(familyQrCodeBean.getPadAppFamilyName());
                dialog.setJoinFamilyListener(new ScanJoinFamilyDialog.JoinFamilyListener() {

                    @Override
                    public void join() {
                        FamilyModel familyModel = new FamilyModel();
                        familyModel.doAddPadQr(familyQrCodeBean.getPadAppFamilyId(), familyQrCodeBean.getPadDeviceId(), familyQrCodeBean.getPadTimestamp(), new BaseObserver<String>() {

                            @Override
                            public void startRequest(Disposable d) {
                                disposables.add(d);
                                showLoading(getString(R.string.join_in));
                            }

                            @Override
                            public void onSuccess(String bean) {
                                showSuccessToast(getString(R.string.join_successfully));
                            }

                            @Override
                            public void onError(int showType, String errorMsg) {
                                showFailedToast(errorMsg);
                            }

                            @Override
                            public void onFailed(int showType, String errorMsg) {
                                showFailedToast(errorMsg);
                            }

                            @Override
                            public void endRequest() {
                                hideLoading();
                            }
                        });
                    }
                });

                new XPopup.Builder(context)
                        .asCustom(dialog)
                        .show();
            }
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Network callbacks only toggle the no-network layout; the state at start comes from
        // checkNetworkAvailable.
        binding.layoutNoNetwork.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnected() {
        binding.layoutNoNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * 添加房间成功，刷新当前家庭、楼层所有房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomAdd(RoomAddEvent event) {
        if (accountFamilyBean == null) {
            return;
        }
        // Only rooms of the family and floor on screen matter; events for other families or floors
        // are ignored.
        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }
        if (accountFamilyBean.getAppFloorId() != event.getAppFloorId()) {
            return;
        }

        // Refetches the full room list of this floor rather than patching roomList.
        presenter.getRoomList(accountFamilyBean);
    }

    /**
     * 删除房间成功，刷新当前家庭、楼层所有房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomDelete(RoomDeleteEvent event) {
        if (accountFamilyBean == null) {
            return;
        }
        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }
        if (accountFamilyBean.getAppFloorId() != event.getAppFloorId()) {
            return;
        }

        // 删除当前界面的房间
        if (roomList == null || roomList.size() == 0) {
            return;
        }

        // Removes the room locally instead of refetching. refreshResult then rebuilds the pager,
        // tabs and banner from the shortened list and keeps the existing collection entry at index
        // 0.
        for (int index = 0; index < roomList.size(); index++) {
            RoomBean roomBean = roomList.get(index);
            if (roomBean.getAppRoomId() == event.getAppRoomId()) {
                roomList.remove(index);
                refreshResult(accountFamilyBean, roomList);
                break;
            }
        }
    }

    /**
     * 修改房间成功，刷新当前家庭、楼层所有房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomModify(RoomModifyEvent event) {
        if (accountFamilyBean == null) {
            return;
        }
        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }
        if (accountFamilyBean.getAppFloorId() != event.getAppFloorId()) {
            return;
        }

        presenter.getRoomList(accountFamilyBean);
    }

    /**
     * 房间转移成功，刷新当前家庭、楼层所有房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomMove(RoomMoveEvent event) {
        if (accountFamilyBean == null) {
            return;
        }
        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }
        if (accountFamilyBean.getAppFloorId() != event.getAppFloorId()) {
            return;
        }


        // 删除当前界面的房间
        if (roomList == null || roomList.size() == 0) {
            return;
        }

        // Moving a room off this floor is handled like a delete: the room is dropped from this
        // floor's list.
        for (int index = 0; index < roomList.size(); index++) {
            RoomBean roomBean = roomList.get(index);
            if (roomBean.getAppRoomId() == event.getAppRoomId()) {
                roomList.remove(index);
                refreshResult(accountFamilyBean, roomList);
                break;
            }
        }
    }

    /**
     * 房间排序成功，刷新当前家庭、楼层所有房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomSort(RoomSortEvent event) {
        if (accountFamilyBean == null) {
            return;
        }
        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }
        if (accountFamilyBean.getAppFloorId() != event.getAppFloorId()) {
            return;
        }

        presenter.getRoomList(accountFamilyBean);
    }

    /**
     * 其他位置切换房间，收到该事件，切换到指定房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomSwitch(RoomSwitchEvent event) {
        // 如果是当前房间，不需要切换
        if (roomBean.getAppRoomId() == event.getRoomBean().getAppRoomId()) {
            return;
        }
        if (roomList == null || roomList.size() <= 0) {
            return;
        }
        for (int index = 0; index < roomList.size(); index++) {
            // The matching index doubles as the pager position. setCurrentItem triggers
            // onPageSelected, which updates roomBean and the stored room. If the room is not on
            // this floor, nothing changes.
            if (roomList.get(index).getAppRoomId() == event.getRoomBean().getAppRoomId()) {
                // 点击切换到指定房间
                binding.viewPagerRoomElectric.setCurrentItem(index);
                break;
            }
        }
    }

    /**
     * 通知未读数减一
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeUnreadChangesEvent(NoticeUnreadChangesEvent event) {
        // Each event lowers the local count by one. Once it reaches 0 or less, the badge is
        // hidden.
        if (accountFamilyBean == null) {
            return;
        }
        int unReadNum = accountFamilyBean.getUnReadAnnmNum() - 1;
        accountFamilyBean.setUnReadAnnmNum(unReadNum);
        binding.tvNoticeNum.setVisibility(unReadNum <= 0 ? View.GONE : View.VISIBLE);
        binding.tvNoticeNum.setText(unReadNum >= 100 ? "99+" : String.valueOf(unReadNum));
    }

    /**
     * 消息未读数减一
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageUnreadChangesEvent(MessageUnreadChangesEvent event) {
        // Only the message count of the family on screen is changed.
        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }
        int unReadNum = accountFamilyBean.getUnReadMsgBoxNum() - 1;
        accountFamilyBean.setUnReadMsgBoxNum(unReadNum);
        binding.tvMessageNum.setVisibility(unReadNum <= 0 ? View.GONE : View.VISIBLE);
        binding.tvMessageNum.setText(unReadNum >= 100 ? "99+" : String.valueOf(unReadNum));
    }

    /**
     * 全部已读后，未读数设为0
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageAllReadEvent(MessageAllReadEvent event) {
        accountFamilyBean.setUnReadMsgBoxNum(0);
        binding.tvMessageNum.setVisibility(View.GONE);
        // The text is reset to "0" while the badge stays hidden.
        binding.tvMessageNum.setText(String.format(Locale.getDefault(), "%d", accountFamilyBean.getUnReadMsgBoxNum()));
    }

    /**
     * 删除家庭成功后，重新获取家庭列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFamily(FamilyDeleteEvent event) {
        if (accountFamilyBean == null) {
            return;
        }

        // Deleting another family leaves this page as it is.
        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }

        // 不是当前家庭，不做处理，是当前家庭，重新获取家庭列表。
        presenter.getFamilyList();
    }

    /**
     * 删除楼层成功后，重新获取家庭列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFloor(FloorDeleteEvent event) {
        if (accountFamilyBean == null) {
            return;
        }
        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }

        // Only deleting the floor on screen reloads; the family list then supplies a new current
        // floor.
        if (accountFamilyBean.getAppFloorId() != event.getAppFloorId()) {
            return;
        }

        // 不是当前楼层，不做处理，是当前楼层，重新获取家庭列表。
        presenter.getFamilyList();
    }

    /**
     * 报警推送事件
     *
     * @param event 推送事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alarmPush(AlarmPushEvent event) {
        // With no cached device list, the presenter loads it and familyEyeListResult opens the
        // alarm screen.
        if (electricList == null || electricList.size() == 0) {
            presenter.familyEyeList(String.valueOf(accountFamilyBean.getAppFamilyId()), event);
            return;
        }

        for (ElectricBean item : electricList) {
            // Devices are matched by electric id against the event's source id. The room bean is
            // rebuilt from the device's own family, floor and room.
            if (item.getElectricId().equals(event.getSrcId())) {
                RoomBean roomBean = new RoomBean();
                roomBean.setAppFamilyId(item.getAppFamilyId());
                roomBean.setAppFloorId(item.getAppFloorId());
                roomBean.setAppRoomId(item.getAppRoomId());
                roomBean.setRoomName(item.getRoomName());

                Intent intent = new Intent(context, CameraAlarmPushActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", item);
                intent.putExtra("AlarmPushEvent", event);
                startActivity(intent);
                return;
            }
        }

        // No cached device matched, so the list is reloaded in case the cache is out of date.
        presenter.familyEyeList(String.valueOf(accountFamilyBean.getAppFamilyId()), event);
    }

    /**
     * 获取设备列表后，打开对应设备的报警推送界面
     */
    @Override
    public void familyEyeListResult(List<ElectricBean> electricBeanList, AlarmPushEvent event) {
        // Replaces the cache used by alarmPush. When no device matches the source id, nothing
        // opens.
        electricList = electricBeanList;

        for (ElectricBean item : electricList) {
            if (!item.getElectricId().equals(event.getSrcId())) {
                continue;
            }

            RoomBean roomBean = new RoomBean();
            roomBean.setAppFamilyId(item.getAppFamilyId());
            roomBean.setAppFloorId(item.getAppFloorId());
            roomBean.setAppRoomId(item.getAppRoomId());
            roomBean.setRoomName(item.getRoomName());

            Intent intent = new Intent(context, CameraAlarmPushActivity.class);
            intent.putExtra("account_family_bean", accountFamilyBean);
            intent.putExtra("room_bean", roomBean);
            intent.putExtra("electric_bean", item);
            intent.putExtra("AlarmPushEvent", event);
            startActivity(intent);

            break;
        }
    }

    /**
     * 修改家庭的别名事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNickName(FamilyModifyNickNameEvent event) {
        if (accountFamilyBean == null) {
            return;
        }

        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }

        // 是当前家庭，修改首页展示的家庭名称
        accountFamilyBean.setCommonName(event.getCommonName());
        binding.tvFamilyName.setText(accountFamilyBean.getCommonName());
    }

    /**
     * 家庭消息的未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void familyUnreadEvent(FamilyUnreadEvent event) {
        // 展示家庭未读消息

        if (accountFamilyBean.getAppFamilyId() != event.getAppFamilyId()) {
            return;
        }

        // 是当前家庭，修改首页展示的消息盒子数量
        int unReadNum = event.getUnReadNum();
        // Takes the count from the event as it is rather than adjusting the local one.
        accountFamilyBean.setUnReadMsgBoxNum(unReadNum);
        binding.tvMessageNum.setVisibility(unReadNum <= 0 ? View.GONE : View.VISIBLE);
        binding.tvMessageNum.setText(unReadNum >= 100 ? "99+" : String.valueOf(unReadNum));
    }

    /**
     * 更新通知未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeUnreadEvent(NoticeUnreadEvent event) {
        // Notice counts are applied without checking which family they belong to.
        int unReadNum = event.getUnReadNum();
        accountFamilyBean.setUnReadAnnmNum(unReadNum);
        binding.tvNoticeNum.setVisibility(unReadNum <= 0 ? View.GONE : View.VISIBLE);
        binding.tvNoticeNum.setText(unReadNum >= 100 ? "99+" : String.valueOf(unReadNum));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        // The status view is attached to the refresh layout, so the loading, error and retry
        // states appear in its place.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes what initView registered: network listener, broadcast receiver, EventBus and
        // pending work.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        if (context != null) {
            // Unregistered under the same context check used when registering.
            context.unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);

        if (disposables != null) {
            // clear cancels pending requests and the family-switch timers added by
            // FamilyLayoutClickConsumer.
            disposables.clear();
        }

        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        binding.viewPagerRoomElectric.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public HomePageContract.View createView() {
        return this;
    }

    @Override
    public HomePageContract.Presenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public View setLayoutView() {
        binding = FragmentHomePageBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    /**
     * 检查网络连接
     */
    public final void checkNetworkAvailable() {
        // NetworkUtils.isAvailable runs on the io scheduler because the check may block. Only the
        // offline case is shown here; hiding the layout is left to onConnected.
        Observable.<Boolean>create(emitter -> {
            // 检查网络连接
            emitter.onNext(NetworkUtils.isAvailable());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribe((Consumer<Boolean>) aBoolean -> {
                    if (!aBoolean) {
                        // 显示无网络布局
                        binding.layoutNoNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void initView() {
        // 检查网络连接
        checkNetworkAvailable();

        // 网络监听
        NetworkUtils.registerNetworkStatusChangedListener(this);

        // 注册自动发现设备广播
        receiver = new AutoFindDeviceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("app_auto_find_device");
        if (context != null) {
            // Registered as not exported, so only broadcasts from this app with the action above
            // reach the receiver. Without a context the receiver is never registered.
            ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        EventBus.getDefault().register(this);

        // Created here, so requests and timers started before initView would have no composite to
        // join.
        disposables = new CompositeDisposable();

        // 禁用掉Overscroll效果
        View viewChild = binding.viewPagerRoomElectric.getChildAt(0);
        // ViewPager2's first child is its internal RecyclerView, which is where overscroll has to
        // be turned off.
        if (viewChild instanceof RecyclerView) {
            ((RecyclerView) viewChild).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }

        // 背景展示图banner初始化
        binding.banner.setAdapter(new BannerImageAdapter<RoomBean>(null) {

            // The banner starts empty and refreshResult supplies the rooms. Auto loop and swiping
            // are off, so it moves only with the room pager.
            @Override
            public void onBindView(BannerImageHolder holder, RoomBean data, int position, int size) {
                // Rooms without an image, or whose image fails to load, show the default room
                // picture.
                Glide.with(context).load(data.getUrlImage()) //
                        .placeholder(R.drawable.ic_room_default) //
                        .error(R.drawable.ic_room_default) //
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this) //
                .isAutoLoop(false) //
                .setUserInputEnabled(false);

        // 自动发现设备的显示状态列表
        autoFindDeviceList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        initNoNetworkClick();
        initRetryClick();
        initNoticeClick();
        initMessageClick();
        initFamilyClick();
        initFamilyQrCodeClick();
        initAddFamilyClick();
        initAddElectricClick();
        initRoomListExpansionClick();
        // 下拉刷新
        initRefreshListener();

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate scroll positions keep whichever status bar color was set last.
                if (state == State.EXPANDED) {
                    // 展开状态
                    binding.statusBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    // 折叠状态
                    binding.statusBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f5f7));
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        showLoadingView();
        presenter.getFamilyList();
    }

    /**
     * 从首页点击添加电器
     */
    public final void initAddElectricClick() {
        RxView.clicks(binding.imageAddElectric) //
                .throttleFirst(1, TimeUnit.SECONDS) //
                .subscribe(new Consumer<Object>() { //

                    @Override
                    public void accept(Object o) throws Exception {
                        // Adding a device needs a loaded family and room.
                        if (null == accountFamilyBean || null == roomBean) {
                            showToastShort(getString(R.string.lack_family_info));
                            return;
                        }

                        // Role type 0 has no permission to add devices.
                        if (accountFamilyBean.getRoleType() == 0) {
                            showToastShort(getString(R.string.no_operation_permission));
                            return;
                        }

                        // Devices cannot be added on the collection page.
                        if (roomBean.getAppRoomId() == -1) {
                            showToastShort(getString(R.string.collection_no_add_electric));
                            return;
                        }
                        ElectricTemplateActivity.openActivity(context, accountFamilyBean, roomBean);
                    }
                });
    }
}
