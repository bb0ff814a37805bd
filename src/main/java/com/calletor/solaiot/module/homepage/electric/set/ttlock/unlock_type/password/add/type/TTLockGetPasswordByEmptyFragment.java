/*
 * Lets the user confirm a dialog and then request a lock password from the presenter with no time
 * window, then shows the result with copy and regenerate actions. setLayoutView assigns the
 * binding, initData reads the four beans from the bundle that getInstance builds, and initListener
 * wires three throttled click handlers. Get password opens the confirm dialog. Its callback sends
 * the family id, the device id, the literal 4, the typed name and two empty strings.
 * getRandomPwdSuccess, the contract callback, swaps the form for the result panel and posts an
 * event on the default EventBus; regenerate swaps the panels back.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

import android.annotation.SuppressLint;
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
import com.calletor.solaiot.databinding.FragmentTtlockGetPasswordByEmptyBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockGetPasswordEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordContract;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordPresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取清空密码 Fragment
 */

public class TTLockGetPasswordByEmptyFragment extends BaseMvpFragment<TTLockGetPasswordContract.View, TTLockGetPasswordContract.Presenter> implements TTLockGetPasswordContract.View {

    /**
     * Assigned only in setLayoutView; every click handler and the success callback read it, so
     * inflation must happen before initListener runs.
     */
    public FragmentTtlockGetPasswordByEmptyBinding binding;

    /**
     * Filled only by initData from the arguments; the confirm callback reads accountFamilyBean and
     * electricBean, so they must have been passed through getInstance.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    /**
     * 绑定事件监听
     */
    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        // Each call subscribes to a different view, so their order does not change behaviour.
        bindGetPasswordClick();
        bindCopyClick();
        bindRegenerateClick();
    }

    /**
     * 点击了重新生成
     */
    @SuppressLint("CheckResult")
    private void bindRegenerateClick() {
        // Shows the form again so another password can be requested; the typed name is left as it
        // was, and the old password stays in the hidden panel until the next success overwrites
        // it.
        RxView.clicks(binding.layoutOperationSuccess.btnGetPassword).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    binding.layoutOperation.setVisibility(View.VISIBLE);
                    binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.GONE);
                });
    }

    /**
     * 点击了复制
     */
    @SuppressLint("CheckResult")
    private void bindCopyClick() {
        RxView.clicks(binding.layoutOperationSuccess.tvCopy).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // getActivity is null once the fragment is detached; in that case the tap does
                    // nothing and no toast appears.
                    if (getActivity() != null) {
                        // 将文字复制到粘贴板
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies whatever text the password view holds at tap time, which is the
                        // last value set by getRandomPwdSuccess.
                        ClipData clipData = ClipData.newPlainText("label", binding.layoutOperationSuccess.tvPassword.getText().toString());
                        clipboardManager.setPrimaryClip(clipData);
                        showToastShort(getString(R.string.copy_successful));
                    }
                });
    }

    /**
     * 点击了获取密码
     */
    @SuppressLint("CheckResult")
    private void bindGetPasswordClick() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap opens one dialog, not two.
        RxView.clicks(binding.btnGetPassword).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showConfirmDialog();
                });
    }

    /**
     * 显示确认对话框
     */
    public final void showConfirmDialog() {
        if (getActivity() != null) {
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setTitle(getString(R.string.reminder));
            dialog.setContent(getString(R.string.confirm_to_obtain_the_clear_password));
            dialog.setConfirmListener(() -> {
                // Runs only on confirm and reads the name field at that moment, not when the
                // dialog opened; the literal 4 is what this screen sends where the limited-time
                // screen sends 3, and both time arguments are empty strings.
                presenter.getRandomPwd(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), 4, binding.editPleaseNameThePassword.getText().toString(), "", "");
            });
            new XPopup.Builder(getActivity())
                    .asCustom(dialog)
                    .show();
        }
    }

    /**
     * 准备初始化数据
     */
    @Override
    public void initData() {
        // getArguments is null when the fragment was built without getInstance; the beans then
        // stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            ttlockDetailBean = bundle.getParcelable("ttlock_detail_bean");
        }
    }

    @Override
    public void initView() {

    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {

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
        binding = FragmentTtlockGetPasswordByEmptyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getRandomPwdSuccess(String randomPassword) {
        // The exact reverse of the regenerate handler, so the two panels are never both visible
        // through these paths.
        binding.layoutOperation.setVisibility(View.GONE);
        binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.VISIBLE);
        binding.layoutOperationSuccess.tvPassword.setText(randomPassword);

        // 发送获取密码成功事件
        TTLockGetPasswordEvent ttLockGetPasswordEvent = new TTLockGetPasswordEvent();
        // Posted after the UI is updated; the event is created empty, so subscribers learn only
        // that a password was obtained.
        EventBus.getDefault().post(ttLockGetPasswordEvent);
    }

    /**
     * 初始化
     *
     * @param accountFamilyBean 账号家庭实体类
     * @param roomBean          房间实体类
     * @param electricBean      智能设备实体类
     * @param ttlockDetailBean  智能门锁详情实体类
     * @return TTLockGetPasswordByEmptyFragment实例
     */
    public static TTLockGetPasswordByEmptyFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttlockDetailBean) {
        // The bundle keys here must match the ones initData reads, or the matching field comes
        // back null.
        TTLockGetPasswordByEmptyFragment ttLockGetPasswordByEmptyFragment = new TTLockGetPasswordByEmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("ttlock_detail_bean", ttlockDetailBean);
        ttLockGetPasswordByEmptyFragment.setArguments(bundle);
        return ttLockGetPasswordByEmptyFragment;
    }
}
