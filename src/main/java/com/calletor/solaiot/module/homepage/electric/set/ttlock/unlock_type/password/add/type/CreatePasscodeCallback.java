/*
 * Receives the lock SDK's result for a custom passcode request sent from the custom-password
 * fragment. On success it stores the passcode the SDK reports in the fragment. It then passes that
 * passcode to the fragment's presenter, together with the family, device, type, name and validity
 * window read from the fragment. On failure it ends the loading state and shows a localized error
 * toast.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

import android.content.Context;
import android.widget.Toast;

import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.ttlock.bl.sdk.callback.CreateCustomPasscodeCallback;
import com.ttlock.bl.sdk.entity.LockError;

/**
 * 部件名称 门锁密码添加模块--自定义密码方式模块--锁回调事件
 */
public class CreatePasscodeCallback implements CreateCustomPasscodeCallback {
    public final TTLockGetPasswordByCustomFragment fragment;

    public CreatePasscodeCallback(TTLockGetPasswordByCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateCustomPasscodeSuccess(String s) {
        TTLockGetPasswordByCustomFragment.setGeneratedPassword(fragment, s);
        // The literal 1 goes out unchanged with every save. The name is read from the name field
        // as it stands when this callback runs, not when the request was made.
        fragment.presenter.addCustomPwd(TTLockGetPasswordByCustomFragment.getAccountFamilyBean(fragment).getAppFamilyId(), TTLockGetPasswordByCustomFragment.getElectricBean(fragment).getElectricId(),
                1, TTLockGetPasswordByCustomFragment.getPasswordType(fragment), TTLockGetPasswordByCustomFragment.getBinding(fragment).editName.getText().toString(),
                TTLockGetPasswordByCustomFragment.getGeneratedPassword(fragment), TTLockGetPasswordByCustomFragment.getTakeEffectTime(fragment), TTLockGetPasswordByCustomFragment.getExpirationTime(fragment));
    }

    @Override
    public void onFail(LockError lockError) {
        fragment.hideLoading();
        // Tells the user why the passcode was not set.
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, TTLockErrorUtils.errorCodeToDesc(context, lockError.getIntErrorCode()), Toast.LENGTH_SHORT).show();
        }
    }
}
