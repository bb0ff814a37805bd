/*
 * Holds a lock model, a cloud AES helper and a disposable container for the password details
 * screen. No method here uses them. On destroy it clears the container after the base teardown.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.details;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;

public class TTLockPasswordDetailsPresenter extends BasePresenter<TTLockPasswordDetailsContract.View>
        implements TTLockPasswordDetailsContract.Presenter {

    public final TTLockModel ttLockModel = new TTLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every held subscription but leaves the container usable, unlike
            // dispose.
            disposables.clear();
        }
    }
}
