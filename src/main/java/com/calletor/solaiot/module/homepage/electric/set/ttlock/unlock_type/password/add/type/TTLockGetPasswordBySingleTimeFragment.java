/*
 * Lets the user request a single-use password for a lock. Beans passed through the fragment
 * arguments are restored in initData. Clicking the get-password button opens a confirmation
 * dialog, and confirming hands the family id, device id and typed text to the presenter.
 * getRandomPwdSuccess then swaps the operation panel for the success panel, shows the password and
 * posts an event. The success panel's copy button puts the password on the clipboard, and its
 * regenerate button switches back to the operation panel. Every listener reads binding, so
 * setLayoutView must run before initListener.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockGetPasswordBySingleTimeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockGetPasswordEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordContract;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordPresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own MVP view, since createView returns this, and it receives the presenter's
 * result through getRandomPwdSuccess.
 */
public class TTLockGetPasswordBySingleTimeFragment extends BaseMvpFragment<TTLockGetPasswordContract.View, TTLockGetPasswordContract.Presenter>
        implements TTLockGetPasswordContract.View {

    /**
     * Assigned in setLayoutView and null before then; every click handler and getRandomPwdSuccess
     * dereference it.
     */
    public FragmentTtlockGetPasswordBySingleTimeBinding binding;

    /**
     * These stay null when the fragment has no arguments. accountFamilyBean and electricBean are
     * dereferenced in the confirm listener, so a null there throws when the user confirms.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    /**
     * The bundle keys must match those read in initData, or the beans come back null.
     */
    public static TTLockGetPasswordBySingleTimeFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean
            roomBean, ElectricBean electricBean, TTLockDetailBean ttlockDetailBean) {

        TTLockGetPasswordBySingleTimeFragment instance = new TTLockGetPasswordBySingleTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("ttlock_detail_bean", ttlockDetailBean);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // getArguments returns null for an instance built without getInstance, and all four beans
        // then stay null.
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            ttlockDetailBean = bundle.getParcelable("ttlock_detail_bean");
        }
    }

    @Override
    public TTLockGetPasswordContract.View createView() {
        return this;
    }

    @Override
    public TTLockGetPasswordContract.Presenter createPresenter() {
        return new TTLockGetPasswordPresenter();
    }


    @Override
    public View setLayoutView() {
        binding = FragmentTtlockGetPasswordBySingleTimeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setupGetPasswordClick();
        setupCopyClick();
        setupRegenerateClick();
    }

    private void setupRegenerateClick() {
        // throttleFirst drops further taps within one second of an accepted tap, so taps at 0 ms
        // and 400 ms give one event. The old password text is kept and is overwritten on the next
        // success.
        RxView.clicks(binding.layoutOperationSuccess.btnGetPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            binding.layoutOperation.setVisibility(View.VISIBLE);
            binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.GONE);

        });
    }

    private void setupGetPasswordClick() {
        // Each accepted tap opens a new dialog. The request goes out only from the dialog's
        // confirm listener.
        RxView.clicks(binding.btnGetPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showConfirmDialog();
        });
    }

    private void setupCopyClick() {
        RxView.clicks(binding.layoutOperationSuccess.tvCopy).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            FragmentActivity activity = getActivity();
            // getActivity is null once the fragment is detached, and the copy is then skipped
            // without a toast.
            if (activity != null) {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("label", binding.layoutOperationSuccess.tvPassword.getText()
                        .toString());
                clipboardManager.setPrimaryClip(clipData);
                showToastShort(getString(R.string.copy_successful));
            }
        });
    }

    private void showConfirmDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(getString(R.string.reminder));
            dialog.setContent(getString(R.string.confirm_to_obtain_a_single_password));
            // The editPassword text is read when the user confirms, not when the dialog is built.
            // Type 1 is the code that getTermTypeName labels as single-time.
            dialog.setConfirmListener(() -> presenter.getRandomPwd(accountFamilyBean.getAppFamilyId(), electricBean
                    .getElectricId(), 1, binding.editPassword.getText().toString(), "", ""));
            new XPopup.Builder(getActivity()).asCustom(dialog).show();
        }
    }

    @Override
    public void getRandomPwdSuccess(String keyboardPwd) {
        binding.layoutOperation.setVisibility(View.GONE);
        binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.VISIBLE);
        binding.layoutOperationSuccess.tvPassword.setText(keyboardPwd);

        // The event carries no data, so subscribers only learn that a password was obtained.
        TTLockGetPasswordEvent event = new TTLockGetPasswordEvent();
        EventBus.getDefault()
                .post(event);
    }
}
