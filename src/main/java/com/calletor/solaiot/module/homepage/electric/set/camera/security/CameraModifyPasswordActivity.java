/*
 * Lets the user change a camera device's password. The screen has three password fields, each with
 * clear and show/hide controls, and a confirm button that is enabled only while all three fields
 * hold text. On confirm, the new password must equal the confirmation. Both passwords are passed
 * through P2PHandler.EntryPassword and then setDevicePassword, and the device's replies come back
 * as RetSetDevicePassword and AckRetSetDevicePassword events on the main thread. A result of 0
 * starts requestModifyEye to store the new password on the server; if that request fails, the
 * device is set back to the original password, and the rollingBack flag keeps that second reply
 * from starting another server update.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.security;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraModifyPasswordBinding;
import com.calletor.solaiot.event.camera.AckRetSetDevicePassword;
import com.calletor.solaiot.event.camera.ModifyCameraPasswordEvent;
import com.calletor.solaiot.event.camera.RetSetDevicePassword;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.p2p.core.P2PHandler;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State is shared across asynchronous steps: modifyDevicePassword stores originalPassword and
 * newPassword, and the event handlers and requestModifyEye read them later, together with the
 * beans taken from the launching intent.
 */
public class CameraModifyPasswordActivity extends BaseActivity {

    /**
     * viewBinding实例
     */
    public ActivityCameraModifyPasswordBinding binding;

    /**
     * 用于控制原密码显隐
     */
    public boolean originalPasswordVisible = false;

    /**
     * 用于控制新密码显隐
     */
    public boolean newPasswordVisible = false;

    /**
     * 用于控制确认密码显隐
     */
    public boolean newPasswordAgainVisible = false;

    /**
     * 管理RxJava的Disposable添加和取消
     */
    public CompositeDisposable disposables;

    /**
     * 家庭数据实体类
     */
    public AccountFamilyBean accountFamilyBean;

    /**
     * 房间数据实体类
     */
    public RoomBean roomBean;

    /**
     * 电器数据实体类
     */
    public ElectricBean electricBean;

    /**
     * 原密码
     */
    public String originalPassword;

    /**
     * 新密码
     */
    public String newPassword;

    /**
     * True while the device is being set back to the original password
     */
    private boolean rollingBack = false;

    @Override
    public View setLayoutView() {
        // Every listener method reads views from this binding, so it must be inflated before any
        // of them run.
        binding = ActivityCameraModifyPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registration lets retSetDevicePassword and ackRetSetDevicePassword receive device
        // replies. onDestroy unregisters, so each register has a matching unregister.
        EventBus.getDefault().register(this);
        // requestModifyEye's startRequest adds to this container, so a server request made before
        // this line runs would hit a null field.
        disposables = new CompositeDisposable();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when a key is missing. accountFamilyBean and
        // electricBean are later dereferenced in modifyDevicePassword, the event handlers and
        // requestModifyEye, so the launching screen must supply these keys.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        // Going back only closes the screen. No device or server call is made.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(com.calletor.solaiot.R.string.modify_password));
    }

    /**
     * 原密码监听事件
     */
    @SuppressLint("CheckResult")
    public void editOriginalPasswordListener() {
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the clear
        // icon starts hidden for an empty field and then follows each edit. The two other fields
        // use the same pattern.
        RxTextView.textChanges(binding.editOriginalPassword).subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence.toString())) {
                binding.imageOriginalPasswordClean.setVisibility(View.GONE);
            } else {
                binding.imageOriginalPasswordClean.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 清空原密码输入监听
     */
    @SuppressLint("CheckResult")
    public void cleanOriginalPasswordListener() {
        RxView.clicks(binding.imageOriginalPasswordClean).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Setting empty text fires the textChanges subscribers. That hides this clear icon
                // and, through btnConfirmChangeListener, disables the confirm button.
                binding.editOriginalPassword.setText("");
            }
        });
    }

    /**
     * 新密码输入监听
     */
    @SuppressLint("CheckResult")
    public void editNewPasswordListener() {
        RxTextView.textChanges(binding.editNewPassword).subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence.toString())) {
                binding.imageNewPasswordClean.setVisibility(View.GONE);
            } else {
                binding.imageNewPasswordClean.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 清空新密码输入监听
     */
    @SuppressLint("CheckResult")
    public void cleanNewPasswordListener() {
        RxView.clicks(binding.imageNewPasswordClean).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.editNewPassword.setText("");
            }
        });
    }

    /**
     * 确认密码输入监听事件
     */
    @SuppressLint("CheckResult")
    public void editNewPasswordAgainListener() {
        RxTextView.textChanges(binding.editNewPasswordAgain).subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence.toString())) {
                binding.imageNewPasswordAgainClean.setVisibility(View.GONE);
            } else {
                binding.imageNewPasswordAgainClean.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 清空确认密码输入监听
     */
    @SuppressLint("CheckResult")
    public void cleanNewPasswordAgainListener() {
        RxView.clicks(binding.imageNewPasswordAgainClean).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.editNewPasswordAgain.setText("");
            }
        });
    }

    /**
     * 控制原密码是否显示
     */
    @SuppressLint("CheckResult")
    public void switchOriginalPasswordStatusListener() {
        RxView.clicks(binding.imageOriginalPasswordHide).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag records whether the text is currently shown in plain form. Each tap
                // flips the icon, the transformation and the flag together, so the three stay in
                // step.
                if (originalPasswordVisible) {
                    binding.imageOriginalPasswordHide.setImageResource(com.calletor.solaiot.R.drawable.ic_password_hide);
                    binding.editOriginalPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Replacing the transformation method moves the cursor, so the selection is
                    // set back to the end of the text.
                    binding.editOriginalPassword.setSelection(binding.editOriginalPassword.getText().length());
                    originalPasswordVisible = false;
                } else {
                    binding.imageOriginalPasswordHide.setImageResource(com.calletor.solaiot.R.drawable.ic_password_display);
                    // HideReturnsTransformationMethod displays the characters as typed, while
                    // PasswordTransformationMethod masks them.
                    binding.editOriginalPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.editOriginalPassword.setSelection(binding.editOriginalPassword.getText().length());
                    originalPasswordVisible = true;
                }
            }
        });
    }

    /**
     * 控制新密码是否显示
     */
    @SuppressLint("CheckResult")
    public void switchNewPasswordStatusListener() {
        RxView.clicks(binding.imageNewPasswordHide).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same toggle as for the original password, applied to the new-password field and
                // its own flag.
                if (newPasswordVisible) {
                    binding.imageNewPasswordHide.setImageResource(com.calletor.solaiot.R.drawable.ic_password_hide);
                    binding.editNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.editNewPassword.setSelection(binding.editNewPassword.getText().length());
                    newPasswordVisible = false;
                } else {
                    binding.imageNewPasswordHide.setImageResource(com.calletor.solaiot.R.drawable.ic_password_display);
                    binding.editNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.editNewPassword.setSelection(binding.editNewPassword.getText().length());
                    newPasswordVisible = true;
                }
            }
        });
    }

    /**
     * 控制确认密码是否显示
     */
    @SuppressLint("CheckResult")
    public void switchNewPasswordAgainStatusListener() {
        RxView.clicks(binding.imageNewPasswordAgainHide).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same toggle again, for the confirmation field and newPasswordAgainVisible.
                if (newPasswordAgainVisible) {
                    binding.imageNewPasswordAgainHide.setImageResource(com.calletor.solaiot.R.drawable.ic_password_hide);
                    binding.editNewPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.editNewPasswordAgain.setSelection(binding.editNewPasswordAgain.getText().length());
                    newPasswordAgainVisible = false;
                } else {
                    binding.imageNewPasswordAgainHide.setImageResource(com.calletor.solaiot.R.drawable.ic_password_display);
                    binding.editNewPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.editNewPasswordAgain.setSelection(binding.editNewPasswordAgain.getText().length());
                    newPasswordAgainVisible = true;
                }
            }
        });
    }

    /**
     * 确认按钮是否可以点击
     */
    @SuppressLint("CheckResult")
    public void btnConfirmChangeListener() {
        // combineLatest emits only after each of the three sources has emitted once. textChanges
        // emits at subscription, so it produces a value at once: three empty fields give true, and
        // the button starts disabled.
        Observable.combineLatest(
                RxTextView.textChanges(binding.editOriginalPassword),
                RxTextView.textChanges(binding.editNewPassword),
                RxTextView.textChanges(binding.editNewPasswordAgain),
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    @NonNull
                    public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2, @NonNull CharSequence charSequence3) throws Exception {
                        // The result is true when any field is empty. For example, "abc", "", ""
                        // gives true, and accept turns that into setEnabled(false). Only when all
                        // three hold text does the result become false, which enables the button.
                        return TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(charSequence2.toString()) || TextUtils.isEmpty(charSequence3.toString());
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                binding.btnConfirm.setEnabled(!aBoolean);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void bindConfirmButton() {
        // throttleFirst passes the first tap and drops any further taps for one second. This keeps
        // a double tap from sending two setDevicePassword requests while the first is still
        // pending.
        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                modifyDevicePassword();
            }
        });
    }

    public final void modifyDevicePassword() {
        // The texts are copied into fields because the reply handlers and requestModifyEye run
        // later and need these exact values for the server update and any rollback.
        originalPassword = binding.editOriginalPassword.getText().toString();
        newPassword = binding.editNewPassword.getText().toString();
        String newPasswordAgain = binding.editNewPasswordAgain.getText().toString();
        // The comparison uses String.equals, so it is exact and case-sensitive with no trimming.
        // "abc" against "abc " fails, and no device call is made.
        if (!newPassword.equals(newPasswordAgain)) {
            showToastShort(getString(com.calletor.solaiot.R.string.password_not_same));
            return;
        }

        //原密码
        String oldPasswordTemp = P2PHandler.getInstance().EntryPassword(originalPassword);
        //新密码
        String newPasswordTemp = P2PHandler.getInstance().EntryPassword(newPassword);
        // The loading indicator stays up until one of the event handlers or the server request's
        // endRequest hides it.
        showLoading(getString(com.calletor.solaiot.R.string.modify_ing));
        // Clearing the flag makes the next successful device reply count as a new change, so the
        // server update runs.
        rollingBack = false;
        // This call returns nothing that is used here. Its outcome arrives later as a
        // RetSetDevicePassword or AckRetSetDevicePassword event.
        P2PHandler.getInstance().setDevicePassword(electricBean.getElectricId(), oldPasswordTemp, newPasswordTemp, newPassword, newPassword, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops device replies that arrive after the screen is gone from reaching
        // this instance.
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            // Clearing disposes any CameraModel request still held in the container, so its
            // callbacks do not act on a destroyed screen.
            disposables.clear();
        }
    }

    @Override
    public void initListener() {
        // Each call subscribes once. Calling initListener again would add duplicate subscriptions
        // to the same views.
        editOriginalPasswordListener();
        cleanOriginalPasswordListener();
        switchOriginalPasswordStatusListener();
        editNewPasswordListener();
        cleanNewPasswordListener();
        switchNewPasswordStatusListener();
        editNewPasswordAgainListener();
        cleanNewPasswordAgainListener();
        switchNewPasswordAgainStatusListener();
        btnConfirmChangeListener();
        bindConfirmButton();
    }

    /**
     * 设备密码修改的返回
     *
     * @param event 返回结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetDevicePassword(RetSetDevicePassword event) {
        // Result 0 means the device accepted the change. Unless this reply is for a rollback, the
        // server record is updated next, and loading stays visible until that request ends.
        if (event.getResult() == 0) {
            // A 0 reply to a rollback only ends the rollback. Sending the server update again
            // would record the new password that was just undone.
            if (!rollingBack) {
                requestModifyEye();
            }
            // The flag is reset after either kind of success, so the next reply is treated as a
            // fresh change.
            rollingBack = false;
        } else {
            // This branch is also reached when a rollback gets a non-zero result. In that case
            // rollingBack stays true until modifyDevicePassword resets it.
            showFailedToast(getString(com.calletor.solaiot.R.string.operation_failed));
            hideLoading();
            //发送日志
            CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(),
                    getString(com.calletor.solaiot.R.string.operator_18),
                    getString(com.calletor.solaiot.R.string.user_changes_camera_password) + ":" +
                            getString(com.calletor.solaiot.R.string.operation_failed),
                    event.getResult(),
                    getString(com.calletor.solaiot.R.string.operator_fail));
        }
    }

    /**
     * 设备密码修改的返回
     *
     * @param event 返回结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetDevicePassword(AckRetSetDevicePassword event) {
        // Three result codes are handled, each with its own message. Each one hides the loading
        // indicator and logs the failure with the raw code. The handler ignores any other result.
        if (event.getResult() == 9999) {
            showFailedToast(getString(com.calletor.solaiot.R.string.original_password_error));
            hideLoading();
            //发送日志
            CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(),
                    getString(com.calletor.solaiot.R.string.operator_18),
                    getString(com.calletor.solaiot.R.string.user_changes_camera_password) + ":" +
                            getString(com.calletor.solaiot.R.string.original_password_error),
                    event.getResult(),
                    getString(com.calletor.solaiot.R.string.operator_fail));
        } else if (event.getResult() == 9998) {
            // Same handling as above, with the network_exception_9998 message.
            showFailedToast(getString(com.calletor.solaiot.R.string.network_exception_9998));
            hideLoading();
            //发送日志
            CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(),
                    getString(com.calletor.solaiot.R.string.operator_18),
                    getString(com.calletor.solaiot.R.string.user_changes_camera_password) + ":" +
                            getString(com.calletor.solaiot.R.string.network_exception_9998),
                    event.getResult(),
                    getString(com.calletor.solaiot.R.string.operator_fail));
        } else if (event.getResult() == 9996) {
            // Same handling again, with the insufficient_permissions_9996 message.
            showFailedToast(getString(com.calletor.solaiot.R.string.insufficient_permissions_9996));
            hideLoading();
            //发送日志
            CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(),
                    getString(com.calletor.solaiot.R.string.operator_18),
                    getString(com.calletor.solaiot.R.string.user_changes_camera_password) + ":" +
                            getString(com.calletor.solaiot.R.string.insufficient_permissions_9996),
                    event.getResult(),
                    getString(com.calletor.solaiot.R.string.operator_fail));
        }
    }

    /**
     * Runs only after the device has accepted the new password. If the server rejects the update,
     * the device is changed back so that device and server hold the same password again.
     */
    public final void requestModifyEye() {
        new CameraModel().doModifyEye(String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(electricBean.getAppElectricId()), newPassword, "", "1", new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String body) {
                        //发送日志
                        CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(),
                                getString(com.calletor.solaiot.R.string.operator_18),
                                getString(com.calletor.solaiot.R.string.user_changes_camera_password),
                                0,
                                getString(com.calletor.solaiot.R.string.operator_success));
                        //显示修改成功弹框
                        showSuccessToast(getString(com.calletor.solaiot.R.string.modify_success));

                        // Other EventBus subscribers receive the camera id and the new password
                        // from this event.
                        ModifyCameraPasswordEvent modifyCameraPasswordEvent = new ModifyCameraPasswordEvent();
                        modifyCameraPasswordEvent.setCameraId(electricBean.getElectricId());
                        modifyCameraPasswordEvent.setPassword(newPassword);
                        EventBus.getDefault().post(modifyCameraPasswordEvent);

                        // After success the screen opens MainActivity and closes itself, so the
                        // user does not return to this form.
                        startActivity(new Intent(CameraModifyPasswordActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String failed) {
                        showFailedToast(failed);

                        //服务器修改失败, 将设备密码改回原密码
                        String passwordTemp = P2PHandler.getInstance().EntryPassword(newPassword);
                        String newPasswordTemp = P2PHandler.getInstance().EntryPassword(originalPassword);
                        // The flag is set before the call so that retSetDevicePassword treats the
                        // coming 0 reply as the end of the rollback, not as a new change.
                        rollingBack = true;
                        P2PHandler.getInstance().setDevicePassword(electricBean.getElectricId(), passwordTemp, newPasswordTemp, originalPassword, originalPassword, 0);

                        //发送日志
                        CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(),
                                getString(com.calletor.solaiot.R.string.operator_18),
                                getString(com.calletor.solaiot.R.string.user_changes_camera_password) + ":" +
                                        failed,
                                1,
                                getString(com.calletor.solaiot.R.string.operator_fail));
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Same rollback as in onFailed, used when the request ends in an error
                        // instead of a failure response.
                        showFailedToast(error);

                        //服务器修改失败, 将设备密码改回原密码
                        String passwordTemp = P2PHandler.getInstance().EntryPassword(newPassword);
                        String newPasswordTemp = P2PHandler.getInstance().EntryPassword(originalPassword);
                        // Set before the device call for the same reason as in onFailed.
                        rollingBack = true;
                        P2PHandler.getInstance().setDevicePassword(electricBean.getElectricId(), passwordTemp, newPasswordTemp, originalPassword, originalPassword, 0);

                        //发送日志
                        CameraLogUtil.getInstance().sendCameraLog(electricBean.getElectricId(),
                                getString(com.calletor.solaiot.R.string.operator_18),
                                getString(com.calletor.solaiot.R.string.user_changes_camera_password) + ":" +
                                        error,
                                1,
                                getString(com.calletor.solaiot.R.string.operator_fail));
                    }

                    @Override
                    public void endRequest() {
                        // This hides the loading indicator that modifyDevicePassword showed once
                        // the server request has ended.
                        hideLoading();
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        // Adding the disposable lets onDestroy cancel this request through
                        // disposables.clear.
                        disposables.add(disposable);
                    }

                });
    }
}
