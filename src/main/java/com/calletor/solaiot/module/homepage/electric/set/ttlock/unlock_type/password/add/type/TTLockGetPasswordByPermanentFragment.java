/*
 * Lets the user request a permanent lock password. After a confirm dialog, the presenter's
 * getRandomPwd is called with a fixed type value of 2, the typed name, and empty start and end
 * strings, since no time window is collected. On success the form is swapped for a result panel
 * that shows the password and offers copy and retry, and a TTLockGetPasswordEvent is posted on the
 * default EventBus. The beans it needs arrive in the arguments set by getInstance.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockGetPasswordByPermanentBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockGetPasswordEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordContract;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordPresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the MVP view for the presenter it creates; it holds no pickers or selection state, so
 * the only input read at confirm time is the password name field.
 */
public class TTLockGetPasswordByPermanentFragment extends
        BaseMvpFragment<TTLockGetPasswordContract.View, TTLockGetPasswordContract.Presenter> implements TTLockGetPasswordContract.View {

    public FragmentTtlockGetPasswordByPermanentBinding binding;
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean detailBean;

    @Override
    public void initData() {
        // Keys must match those written by getInstance; if the arguments are missing, familyBean
        // and electricBean stay null and the confirm step still calls getters on them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            familyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            detailBean = bundle.getParcelable("ttlock_detail_bean");
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        bindGetPasswordClick();
        bindCopyClick();
        bindSuccessGetAgainClick();
    }

    @Override
    public View setLayoutView() {
        binding = FragmentTtlockGetPasswordByPermanentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockGetPasswordContract.Presenter createPresenter() {
        return new TTLockGetPasswordPresenter();
    }

    @Override
    public TTLockGetPasswordContract.View createView() {
        return this;
    }

    public static TTLockGetPasswordByPermanentFragment getInstance(AccountFamilyBean familyBean, RoomBean roomBean,
                                                                   ElectricBean electricBean, TTLockDetailBean detailBean) {
        TTLockGetPasswordByPermanentFragment fragment = new TTLockGetPasswordByPermanentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", familyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("ttlock_detail_bean", detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Presenter callback on success: hides the form, shows the returned password in the result
     * panel, and posts the event for the default EventBus's subscribers.
     */
    @Override
    public void getRandomPwdSuccess(String password) {
        binding.layoutOperation.setVisibility(View.GONE);
        binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.VISIBLE);
        binding.layoutOperationSuccess.tvPassword.setText(password);
        TTLockGetPasswordEvent event = new TTLockGetPasswordEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * 获取密码
     */
    private void bindGetPasswordClick() {
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens one dialog; no input is checked before confirming.
        RxView.clicks(binding.btnGetPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showConfirmDialog();
        });
    }

    /**
     * 复制
     */
    private void bindCopyClick() {
        RxView.clicks(binding.layoutOperationSuccess.tvCopy).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Copying needs the Activity to reach the clipboard service; the copied text is
            // whatever the password field shows.
            if (getActivity() == null) return;
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", binding.layoutOperationSuccess.tvPassword.getText().toString());
            cm.setPrimaryClip(clipData);
            showToastShort(getString(R.string.copy_successful));
        });
    }

    /**
     * 再次获取
     */
    private void bindSuccessGetAgainClick() {
        RxView.clicks(binding.layoutOperationSuccess.btnGetPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Only switches the panels back; the name typed before stays in place.
            binding.layoutOperation.setVisibility(View.VISIBLE);
            binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.GONE);
        });
    }

    /**
     * 确认获取密码
     */
    private void showConfirmDialog() {
        // With no Activity the click does nothing and no message is shown.
        if (getActivity() == null) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.confirm_to_obtain_a_permanent_password));
        commonDialog.setConfirmListener(() -> {
            // The 2 and the two empty strings fill the slots where the loop screen passes a day's
            // type and dated start and end times; the name is sent as typed, even when empty.
            presenter.getRandomPwd(familyBean.getAppFamilyId(), electricBean.getElectricId(), 2,
                    binding.editPleaseNameThePassword.getText().toString(), "", "");
        });
        new XPopup.Builder(getActivity())
                .asCustom(commonDialog)
                .show();
    }


}
