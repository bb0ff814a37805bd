/*
 * Shows and changes three camera alarm settings over the P2P link: which accounts receive alarm
 * pushes, motion-detection pushes and the alarm buzzer. loadData sends the read requests, and the
 * replies come back as EventBus events on the main thread. Those handlers fill in the switches and
 * the account list, and store bindIds and maxCount for the receive switch to use. Each switch tap
 * hides the switch behind a progress bar and sends a set command. The switch is restored by either
 * an ack event, where any result other than 9997 counts as a failure and undoes the tap, or a
 * result event, where 0 means success. For the receive switch, pendingServerOp carries the tap's
 * add or remove intent until the result arrives, and on success the device record is then added to
 * or deleted from the server.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.alarm;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraAlarmPushAccountAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.Contact;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCameraAlarmSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.camera.AckRetGetAlarmBindIdEvent;
import com.calletor.solaiot.event.camera.AckRetSetAlarmBindIdEvent;
import com.calletor.solaiot.event.camera.AckRetSetNpcSettingsBuzzerEvent;
import com.calletor.solaiot.event.camera.AckRetSetNpcSettingsMotionEvent;
import com.calletor.solaiot.event.camera.RetGetBindAlarmIdEvent;
import com.calletor.solaiot.event.camera.RetGetBuzzerEvent;
import com.calletor.solaiot.event.camera.RetGetMotionEvent;
import com.calletor.solaiot.event.camera.RetSetBindAlarmIdEvent;
import com.calletor.solaiot.event.camera.RetSetBuzzerEvent;
import com.calletor.solaiot.event.camera.RetSetMotionEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.CameraUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cydara.entity.DeviceSync;
import com.cydara.entity.OptionDeviceResult;
import com.cydara.subscribers.SubscriberListener;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 告警设置
 */
public class CameraAlarmSetActivity extends BaseActivity {

    /**
     * Inflated in setLayoutView. Every listener and event handler below reaches its views through
     * this binding.
     */
    public ActivityCameraAlarmSetBinding binding;

    public ElectricBean electricBean;

    /**
     * Set once in initData and passed as the device id in every P2P call and server request here.
     */
    public String electricId;

    /**
     * Holds the value that EntryPassword derives from the device password, not the stored password
     * itself. It is sent with every P2P command.
     */
    public String password;

    /**
     * 接收推送报警信息的账号
     */
    public String[] bindIds;

    /**
     * 总共能接收告警的账号数
     */
    public int maxCount;

    /**
     * 删除警报账号的Adapter
     */
    public CameraAlarmPushAccountAdapter adapter;

    /**
     * 开关点击后等待设备确认的服务器操作：0 无，1 添加，2 删除
     */
    private int pendingServerOp;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraAlarmSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        //获取传递的参数
        electricBean = getIntent().getParcelableExtra("electric_bean");
        // Depends on the "electric_bean" extra from the intent that opened this screen.
        electricId = electricBean.getElectricId();
        password = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
    }

    @Override
    public void initListener() {
        //接收告警信息switch的点击监听
        initReceiveAlarmSwitch();
        //接收告警信息账号的删除
        initAccountDeleteClick();
        //手机画面变化检测推送switch的点击监听
        initMotionSwitch();
        //报警检测声音设置switch的点击监听
        initBuzzerSwitch();
    }

    @Override
    public void initToolBar() {
        //toolbar点击
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.alarm_settings));
    }

    @Override
    public void initView() {
        // Subscribers receive events only while registered. This is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);

        //创建Adapter
        adapter = new CameraAlarmPushAccountAdapter(R.layout.adapter_camera_alarm_push_account);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecycleView
        binding.recyclerViewCameraAlarmPushAccount.setAdapter(adapter);
        binding.recyclerViewCameraAlarmPushAccount.setLayoutManager(manager);
    }

    @Override
    public void loadData() {
        //查询告警信息
        //获取设定值
        P2PHandler.getInstance().getNpcSettings(electricId, password, 0);
        // The reply is handled in retGetBindAlarmId, which sets bindIds and maxCount. The receive
        // switch reads both of them.
        P2PHandler.getInstance().getBindAlarmId(electricId, password, 0);
    }

    /**
     * 初始化接收告警信息的 Switch
     */
    public final void initReceiveAlarmSwitch() {
        binding.switchCompatReceiveAlarmInformation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //通过View.isPressed才能判定用户点击时需响应还是代码手动设置时的响应，不然会导致递归调用
                if (!compoundButton.isPressed()) {
                    return;
                }
                //先显示 progressBar 隐藏Switch
                binding.progressBarReceiveAlarmInformation.setVisibility(View.VISIBLE);
                binding.switchCompatReceiveAlarmInformation.setVisibility(View.GONE);
                // Turning the switch on appends this phone's user id to the current list. Turning
                // it off sends the list without that id.
                if (isChecked) {
                    //判断当前接收告警的账号是否已达到上限
                    if (bindIds.length >= maxCount) {
                        showToastShort(getString(R.string.alarm_push_limit));
                        binding.progressBarReceiveAlarmInformation.setVisibility(View.GONE);
                        binding.switchCompatReceiveAlarmInformation.setVisibility(View.VISIBLE);
                        binding.switchCompatReceiveAlarmInformation.setChecked(false);
                        return;
                    }
                    String userId = MyApplication.getInstance().getP2pUserId();
                    // For bindIds {"A","B"} and user "U", ids becomes {"A","B","U"} and the count
                    // sent is 3.
                    int size = bindIds.length;
                    String[] ids = new String[size + 1];
                    System.arraycopy(bindIds, 0, ids, 0, bindIds.length);
                    ids[size] = userId;
                    //设置到设备
                    P2PHandler.getInstance().setBindAlarmId(electricId, password, size + 1, ids, 0);
                    //设备确认后添加到服务器
                    pendingServerOp = 1;
                } else {
                    String userId = MyApplication.getInstance().getP2pUserId();
                    // Assumes the user's id appears exactly once in bindIds. For {"A","U","B"} and
                    // user "U", size is 2 and ids becomes {"A","B"}.
                    int size = bindIds.length - 1;
                    String[] ids = new String[size];
                    int i = 0;
                    for (String id : bindIds) {
                        if (!id.equals(userId)) {
                            ids[i] = id;
                            i++;
                        }
                    }
                    //如果ids数组为空，需要传递默认参数0
                    if (size == 0) {
                        ids = new String[]{"0"};
                    }
                    // The count passed is ids.length, which is 1 when the "0" placeholder is sent.
                    P2PHandler.getInstance().setBindAlarmId(electricId, password, ids.length, ids, 0);
                    //设备确认后删除服务器中相应数据
                    pendingServerOp = 2;
                }
            }
        });
    }

    /**
     * 初始化adapter关闭按钮的点击事件
     */
    public final void initAccountDeleteClick() {
        // Runs when a child view in an account row is clicked. The removal only happens after the
        // user confirms in the dialog.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //弹出对话框
                CommonDeleteDialog dialog = new CommonDeleteDialog(CameraAlarmSetActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                // The message joins the confirm prefix, the account id at that row and the
                // question suffix.
                dialog.setContent(getString(R.string.confirm_to_delete) + CameraAlarmSetActivity.this.adapter.getData().get(position) + getString(R.string.account_is_that_okay));
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        //确定删除
                        List<String> data = CameraAlarmSetActivity.this.adapter.getData();
                        String selectId = data.get(position);
                        String[] ids;
                        // Removing the last account sends the "0" placeholder, the same as the
                        // switch path does for an empty list.
                        if (data.size() == 1) {
                            ids = new String[]{"0"};
                        } else {
                            ids = new String[data.size() - 1];
                            int j = 0;
                            // Copies every entry except selectId. For data {"A","B","C"} and
                            // position 1, selectId is "B" and ids becomes {"A","C"}.
                            for (int i = 0; i < data.size(); i++) {
                                if (!selectId.equals(data.get(i))) {
                                    ids[j] = data.get(i);
                                    j++;
                                }
                            }
                        }
                        // pendingServerOp is not set here. On success, retSetBindAlarmId therefore
                        // re-queries the list but calls neither addCameraDevice nor
                        // deleteCameraDevice.
                        P2PHandler.getInstance().setBindAlarmId(electricId, password, ids.length, ids, 0);
                    }
                });
                new XPopup.Builder(CameraAlarmSetActivity.this).asCustom(dialog).show();
            }
        });
    }

    /**
     * 手机画面变化检测推送的点击监听
     */
    public final void initMotionSwitch() {
        binding.switchCompatMobileDetection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //通过View.isPressed才能判定用户点击时需响应还是代码手动设置时的响应，不然会导致递归调用
                if (!compoundButton.isPressed()) {
                    return;
                }
                //先显示 progressBar 隐藏Switch
                binding.progressBarMobileDetection.setVisibility(View.VISIBLE);
                binding.switchCompatMobileDetection.setVisibility(View.GONE);
                if (isChecked) {
                    // A motion state of 1 turns motion pushes on and 0 turns them off.
                    P2PHandler.getInstance().setMotion(electricId, password, 1, 0);
                } else {
                    P2PHandler.getInstance().setMotion(electricId, password, 0, 0);
                }
            }
        });
    }

    /**
     * 报警检测声音的点击监听
     */
    public final void initBuzzerSwitch() {
        binding.switchCompatBuzzer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //通过View.isPressed才能判定用户点击时需响应还是代码手动设置时的响应，不然会导致递归调用
                if (!buttonView.isPressed()) {
                    return;
                }
                //先显示 progressBar 隐藏Switch
                binding.progressBarBuzzer.setVisibility(View.VISIBLE);
                binding.switchCompatBuzzer.setVisibility(View.GONE);
                if (isChecked) {
                    // A buzzer state of 1 turns the buzzer on and 0 turns it off.
                    P2PHandler.getInstance().setBuzzer(electricId, password, 1, 0);
                } else {
                    P2PHandler.getInstance().setBuzzer(electricId, password, 0, 0);
                }
            }
        });
    }

    /**
     * 往服务器添加相机设备
     */
    public final void addCameraDevice() {
        // Builds a contact for this camera under the current P2P user, using the device id as its
        // name.
        Contact contact = new Contact();
        contact.contactId = electricId;
        contact.contactName = electricId;
        contact.contactPassword = password;
        contact.contactType = 7;
        contact.subType = 20;
        contact.setCustomId(0);
        contact.setMac("");
        contact.setPermission(0);
        contact.activeUser = MyApplication.getInstance().getP2pUserId();
        // The modify time is Unix time in seconds.
        contact.setModifyTime(String.valueOf(System.currentTimeMillis() / 1000));
        // The server call takes a DeviceSync, so the contact is converted for the current user
        // first.
        DeviceSync sync = CameraUtil.castContact2Device(contact, MyApplication.getInstance().getP2pUserId());
        // All callbacks are empty, so the server's answer and any error are ignored and nothing
        // changes on screen.
        HttpSend.getInstance().addDevice(sync, new SubscriberListener<OptionDeviceResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(OptionDeviceResult optionDeviceResult) {

            }

            @Override
            public void onError(String errorMsg, Throwable e) {

            }
        });
    }

    /**
     * 删除服务器相应的数据
     */
    public final void deleteCameraDevice() {
        String deviceId = electricId;
        // Here the modify time is the raw millisecond value.
        String modifyTime = String.valueOf(System.currentTimeMillis());
        // As in addCameraDevice, the outcome of the request is not handled.
        HttpSend.getInstance().deleteDevice(deviceId, modifyTime, new SubscriberListener<OptionDeviceResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(OptionDeviceResult optionDeviceResult) {

            }

            @Override
            public void onError(String errorMsg, Throwable e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the finished activity and keep calling
        // its handlers.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The acknowledgement of the bind-list request is received but ignored. Only retGetBindAlarmId
     * acts on the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetGetAlarmBindId(AckRetGetAlarmBindIdEvent event) {

    }

    //告警信息获取的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetBindAlarmId(RetGetBindAlarmIdEvent event) {
        // These are kept for the receive switch's next tap. Until this event arrives, bindIds is
        // unset.
        maxCount = event.getMaxCount();
        bindIds = event.getData();
        //判断当前的是否包含本机设备的id
        boolean have = false;
        // Compares each bound id with this phone's P2P user id and stops at the first match.
        for (String id : event.getData()) {
            //包含当前本机用户id
            if (id.equals(MyApplication.getInstance().getP2pUserId())) {
                have = true;
                break;
            }
        }
        binding.progressBarReceiveAlarmInformation.setVisibility(View.GONE);
        binding.switchCompatReceiveAlarmInformation.setVisibility(View.VISIBLE);
        // This is set from code, not a press, so the switch listener returns early and no set
        // command is sent.
        binding.switchCompatReceiveAlarmInformation.setChecked(have);

        // Accounts are listed only when this phone is one of them. For data {"A","B"} without the
        // user's id, the list is cleared even though two accounts are bound.
        if (have) {
            adapter.setList(Arrays.asList(event.getData()));
        } else {
            adapter.setList(null);
        }
    }

    //告警信息设置的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetAlarmBindId(AckRetSetAlarmBindIdEvent event) {
        //结果为9997时不做处理
        if (event.getResult() != 9997) {
            // Any ack result other than 9997 is treated as a failed setting.
            binding.progressBarReceiveAlarmInformation.setVisibility(View.GONE);
            binding.switchCompatReceiveAlarmInformation.setVisibility(View.VISIBLE);
            showToastShort(getString(R.string.setting_failed));
            // When a tap has flipped the switch, negating its state restores what it was
            // before the tap.
            if (pendingServerOp != 0) {
                binding.switchCompatReceiveAlarmInformation.setChecked(!binding.switchCompatReceiveAlarmInformation.isChecked());
            }
            // Reset so that a later result event cannot trigger a server add or delete for this
            // tap.
            pendingServerOp = 0;
            // Each outcome is logged with the device id, the operation labels, the result code and
            // a success or failure label.
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_26), getString(R.string.user_settings_for_receiving_alarm_information), event.getResult(), getString(R.string.operator_fail));
        }
    }

    //告警信息设置的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetBindAlarmId(RetSetBindAlarmIdEvent event) {
        // The switch is restored before the result is checked, so it comes back in both branches.
        binding.progressBarReceiveAlarmInformation.setVisibility(View.GONE);
        binding.switchCompatReceiveAlarmInformation.setVisibility(View.VISIBLE);
        // Only a result of 0 counts as success. Any other value reverts a tapped switch, as the
        // ack handler does.
        if (event.getResult() != 0) {
            showToastShort(getString(R.string.setting_failed));
            if (pendingServerOp != 0) {
                binding.switchCompatReceiveAlarmInformation.setChecked(!binding.switchCompatReceiveAlarmInformation.isChecked());
            }
            pendingServerOp = 0;
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_26), getString(R.string.user_settings_for_receiving_alarm_information), event.getResult(), getString(R.string.operator_fail));
        } else {
            showToastShort(getString(R.string.setting_successful));
            //重新获取最新的告警人
            P2PHandler.getInstance().getBindAlarmId(electricId, password, 0);
            // The server is updated only after the device has accepted the list: 1 adds the camera
            // record and 2 deletes it.
            if (pendingServerOp == 1) {
                addCameraDevice();
            } else if (pendingServerOp == 2) {
                deleteCameraDevice();
            }
            // Cleared so the next bind-list result, for example one from the delete dialog, starts
            // with no pending operation.
            pendingServerOp = 0;
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_26), getString(R.string.user_settings_for_receiving_alarm_information), event.getResult(), getString(R.string.operator_success));
        }
    }

    //移动侦测告警设置的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetNpcSettingsMotion(AckRetSetNpcSettingsMotionEvent event) {
        //结果为9997时不做处理
        if (event.getResult() != 9997) {
            binding.progressBarMobileDetection.setVisibility(View.GONE);
            binding.switchCompatMobileDetection.setVisibility(View.VISIBLE);
            showToastShort(getString(R.string.setting_failed));
            // This is undone unconditionally, because motion commands are only sent from a tap
            // that has already flipped the switch.
            binding.switchCompatMobileDetection.setChecked(!binding.switchCompatMobileDetection.isChecked());
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_27), getString(R.string.user_settings_for_motion_detection), event.getResult(), getString(R.string.operator_fail));
        }
    }

    //报警检测声音设置的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetNpcSettingsBuzzer(AckRetSetNpcSettingsBuzzerEvent event) {
        //结果为9997时不做处理
        if (event.getResult() != 9997) {
            binding.progressBarBuzzer.setVisibility(View.GONE);
            binding.switchCompatBuzzer.setVisibility(View.VISIBLE);
            showToastShort(getString(R.string.setting_failed));
            // This is flipped back the same way as the motion switch, since buzzer commands also
            // come only from a tap.
            binding.switchCompatBuzzer.setChecked(!binding.switchCompatBuzzer.isChecked());
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_28), getString(R.string.user_set_buzzer), event.getResult(), getString(R.string.operator_fail));
        }
    }

    //移动侦测告警设置的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetMotion(RetSetMotionEvent event) {
        binding.progressBarMobileDetection.setVisibility(View.GONE);
        binding.switchCompatMobileDetection.setVisibility(View.VISIBLE);
        // Only a result of 0 counts as success. Any other value restores the switch and logs a
        // failure.
        if (event.getResult() != 0) {
            showToastShort(getString(R.string.setting_failed));
            binding.switchCompatMobileDetection.setChecked(!binding.switchCompatMobileDetection.isChecked());
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_27), getString(R.string.user_settings_for_motion_detection), event.getResult(), getString(R.string.operator_fail));
        } else {
            showToastShort(getString(R.string.setting_successful));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_27), getString(R.string.user_settings_for_motion_detection), event.getResult(), getString(R.string.operator_success));
        }
    }

    //报警检测声音设置的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetBuzzer(RetSetBuzzerEvent event) {
        binding.progressBarBuzzer.setVisibility(View.GONE);
        binding.switchCompatBuzzer.setVisibility(View.VISIBLE);
        // Success and failure follow the same rule as retSetMotion.
        if (event.getResult() != 0) {
            showToastShort(getString(R.string.setting_failed));
            binding.switchCompatBuzzer.setChecked(!binding.switchCompatBuzzer.isChecked());
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_28), getString(R.string.user_set_buzzer), event.getResult(), getString(R.string.operator_fail));
        } else {
            showToastShort(getString(R.string.setting_successful));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_28), getString(R.string.user_set_buzzer), event.getResult(), getString(R.string.operator_success));
        }
    }

    //获取报警检测声音设置的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetBuzzer(RetGetBuzzerEvent event) {
        binding.progressBarBuzzer.setVisibility(View.GONE);
        binding.switchCompatBuzzer.setVisibility(View.VISIBLE);
        // A state of 0 turns the switch off, and any non-zero state turns it on.
        if (event.getState() == 0) {
            binding.switchCompatBuzzer.setChecked(false);
        } else {
            binding.switchCompatBuzzer.setChecked(true);
        }
    }

    //获取手机画面变化检测推送的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetMotion(RetGetMotionEvent event) {
        binding.progressBarMobileDetection.setVisibility(View.GONE);
        binding.switchCompatMobileDetection.setVisibility(View.VISIBLE);
        // Only a motion state of exactly 1 turns the switch on. Every other value turns it off.
        if (event.getMotionState() == 1) {
            binding.switchCompatMobileDetection.setChecked(true);
        } else {
            binding.switchCompatMobileDetection.setChecked(false);
        }
    }
}
