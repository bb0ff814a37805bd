/*
 * Shows the user's families and pending family invitations in two lists and lets the user open a
 * family, answer an invite, create a family or join one by scanning a code. Every network action
 * goes through the presenter, which reports back through the View callbacks; those callbacks store
 * the returned lists and feed the adapters. initView must run before initListener because the
 * listeners use the adapters and status view it creates. EventBus events from other screens patch
 * or reload the family list while the screen is registered, from initView until onDestroy.
 * Pull-to-refresh, retry and invite replies all reload both lists.
 */
package com.calletor.solaiot.module.mine.family;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.FamilyListAdapter;
import com.calletor.solaiot.adapter.family.InviteFamilyListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyQrCodeBean;
import com.calletor.solaiot.bean.family.InviteFamilyBean;
import com.calletor.solaiot.databinding.ActivityFamilyManageBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.dialog.family.CreateFamilyTypePopupWindow;
import com.calletor.solaiot.dialog.family.ScanJoinFamilyDialog;
import com.calletor.solaiot.event.family.FamilyDeleteEvent;
import com.calletor.solaiot.event.family.FamilyModifyNickNameEvent;
import com.calletor.solaiot.event.family.FamilyTransferEvent;
import com.calletor.solaiot.module.mine.family.details.FamilyActivity;
import com.calletor.solaiot.module.mine.family.scan.ScanCodeJoinFamilyActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家庭管理界面
 */
public class FamilyManageActivity extends BaseMvpActivity<FamilyManageContract.View, FamilyManageContract.Presenter> implements FamilyManageContract.View {

    /**
     * View binding inflated in setLayoutView; every view reference in this class goes through it,
     * so it must exist before initView runs.
     */
    public ActivityFamilyManageBinding binding;

    /**
     * Latest family list from getFamilyListResult, which also hands it to familyAdapter, so click
     * positions and event lookups index into the same rows the user sees; null until the first
     * result arrives.
     */
    public List<FamilyBean> familyList;

    public FamilyListAdapter familyAdapter;

    /**
     * Latest invite list; the agree and refuse dialogs read the entry at the clicked position from
     * it.
     */
    public List<InviteFamilyBean> inviteList;

    public InviteFamilyListAdapter inviteAdapter;

    /**
     * Request code for the scan screen; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_SCAN_JOIN_FAMILY = 0x11;

    /**
     * Camera permission explanation dialog, kept as a field so both permission callbacks can
     * dismiss it; stays null until a scan is started without the permission.
     */
    public PermissionDescriptionDialog permissionDialog;

    @Override
    public View setLayoutView() {
        binding = ActivityFamilyManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public FamilyManageContract.Presenter createPresenter() {
        return new FamilyManagePresenter();
    }

    @Override
    public FamilyManageContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below run only
        // while the screen exists.
        EventBus.getDefault().register(this);
        // Wraps the refresh layout so loading and retry states can replace the content;
        // initRetryClick needs this value to be set first.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        familyAdapter = new FamilyListAdapter(R.layout.adapter_family_list);
        LinearLayoutManager familyLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewFamilyList.setLayoutManager(familyLayoutManager);
        binding.recyclerViewFamilyList.setAdapter(familyAdapter);
        inviteAdapter = new InviteFamilyListAdapter(R.layout.adapter_invite_family_list);
        LinearLayoutManager inviteLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewInviteFamilyList.setLayoutManager(inviteLayoutManager);
        binding.recyclerViewInviteFamilyList.setAdapter(inviteAdapter);
    }

    @Override
    public void initListener() {
        // Each helper below uses the adapters or the status view created in initView, so this must
        // run after it.
        initRetryClick();
        initCreateFamilyClick();
        initRefreshListener();
        initFamilyItemClick();
        initInviteItemClick();
    }

    /**
     * 初始化点击重试的监听器
     */
    public final void initRetryClick() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state, then requests both lists again, because the screen
                // needs both to be current.
                showLoadingView();
                presenter.getFamilyList();
                presenter.getInviteList();
            }
        });
    }

    /**
     * 初始化创建家庭监听器
     */
    public final void initCreateFamilyClick() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens only one popup.
        RxView.clicks(binding.toolbarSubtitle)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CreateFamilyTypePopupWindow popup = new CreateFamilyTypePopupWindow(FamilyManageActivity.this);
                        popup.setScanListener(new CreateFamilyTypePopupWindow.ScanListener() {
                            @Override
                            public void scan() {
                                startScanWithPermission();
                            }
                        });
                        popup.setCreateListener(new CreateFamilyTypePopupWindow.CreateListener() {
                            @Override
                            public void create() {
                                showCreateFamilyDialog();
                            }
                        });
                        // Anchors the popup to the toolbar subtitle, so it opens from the button
                        // that was tapped.
                        new XPopup.Builder(FamilyManageActivity.this)
                                .atView(binding.toolbarSubtitle)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .asCustom(popup)
                                .show();
                    }
                });
    }

    /**
     * 初始化刷新监听器
     */
    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both lists are requested, but only getFamilyListFinish stops the refresh
                // spinner, so the invite request does not end it.
                presenter.getFamilyList();
                presenter.getInviteList();
            }
        });
    }

    /**
     * 初始化家庭列表点击事件
     */
    public final void initFamilyItemClick() {
        familyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes familyList, which lines up with the adapter rows because the
                // same list was given to the adapter.
                FamilyActivity.openFamilyActivity(FamilyManageActivity.this, familyList.get(position));
            }
        });
    }

    /**
     * 初始化邀请列表的监听事件
     */
    public final void initInviteItemClick() {
        inviteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // All child views share one listener, so the clicked view's id picks refuse or
                // agree; clicks on any other child do nothing.
                if (view.getId() == R.id.layout_refuse) {
                    showRefuseInviteDialog(position);
                } else if (view.getId() == R.id.layout_agree) {
                    showAgreeInviteDialog(position);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // autoRefresh starts the refresh animation and fires the refresh listener, so the first
        // load takes the same path as pull-to-refresh.
        binding.refresh.autoRefresh();
    }

    /**
     * 显示同意邀请的弹框
     *
     * @param position 列表的下标
     */
    public final void showAgreeInviteDialog(int position) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.agree_join_family_hint));
        // The agree dialog names the inviter by phone number.
        dialog.setContent(inviteList.get(position).getPhone() + " " + getString(R.string.invite_you_join_family));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Agree sends reply type 1 and refuse sends 2; the invite id becomes a string by
                // concatenation.
                presenter.replyInvite(inviteList.get(position).getInviteId() + "", 1);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 显示拒绝邀请的弹框
     *
     * @param position 列表的下标
     */
    public final void showRefuseInviteDialog(int position) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.refuse_join_family_hint));
        // The refuse dialog names the inviter by nickname.
        dialog.setContent(inviteList.get(position).getNickName() + " " + getString(R.string.invite_you_join_family));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                presenter.replyInvite(inviteList.get(position).getInviteId() + "", 2);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    public void getFamilyListResult(List<FamilyBean> familyBeans) {
        // Kept so that later clicks and events can index the same list the adapter shows.
        this.familyList = familyBeans;
        familyAdapter.setNewInstance(familyBeans);
    }

    @Override
    public void getFamilyListFinish() {
        // Only this callback ends the pull-to-refresh animation.
        binding.refresh.finishRefresh();
    }

    @Override
    public void getInviteListResult(List<InviteFamilyBean> inviteBeans) {
        this.inviteList = inviteBeans;
        inviteAdapter.setList(inviteBeans);
        // A null or empty invite list hides the invite section.
        if (inviteBeans == null || inviteBeans.isEmpty()) binding.layoutInviteFamily.setVisibility(View.GONE);
        else binding.layoutInviteFamily.setVisibility(View.VISIBLE);
    }

    @Override
    public void replyInviteSuccess() {
        // Reloads both lists so the family list and the invite list both reflect the reply.
        presenter.getFamilyList();
        presenter.getInviteList();
    }

    /**
     * 显示创建家庭的弹框
     */
    public final void showCreateFamilyDialog() {
        CommonEditDialog dialog = new CommonEditDialog(this);
        dialog.setTitle(getString(R.string.create_family));
        dialog.setEditTextHint(getString(R.string.enter_family_name));
        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String content) {
                // The typed name is passed on unchanged; on success addFamilySuccess reloads the
                // family list.
                presenter.addFamily(content);
            }
        });
        // autoOpenSoftInput opens the keyboard together with the dialog, so the name can be typed
        // at once.
        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    @Override
    public void initToolBar() {
        // The navigation icon closes the screen.
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbarTitle.setText(getString(R.string.family_manage));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFamily(FamilyDeleteEvent event) {
        // Returns early when no list has loaded yet or it is empty.
        if (familyList == null) return;
        if (familyList.size() == 0) return;
        // Removes only the first family with a matching id and then redraws the whole adapter; any
        // later duplicate stays.
        for (int i = 0; i < familyList.size(); i++) {
            if (familyList.get(i).getAppFamilyId() == event.getAppFamilyId()) {
                familyList.remove(i);
                familyAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void familyTransfer(FamilyTransferEvent event) {
        // A transfer is not patched locally; the family list is fetched again instead.
        presenter.getFamilyList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNickName(FamilyModifyNickNameEvent event) {
        if (familyList == null) return;
        if (familyList.size() == 0) return;
        // Updates the matching family's name in place and redraws only that row, so no reload is
        // needed.
        for (int i = 0; i < familyList.size(); i++) {
            FamilyBean familyBean = familyList.get(i);
            if (familyBean.getAppFamilyId() == event.getAppFamilyId()) {
                familyBean.setCommonName(event.getCommonName());
                familyAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void addFamilySuccess() {
        // Only the family list is reloaded, because creating a family does not touch the invite
        // list.
        presenter.getFamilyList();
    }

    @Override
    public void scanCodeAddFamilySuccess() {
        // As with creation, only the family list is reloaded after joining by scan.
        presenter.getFamilyList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result with data from this screen's scan request; a cancelled
        // scan does nothing.
        if (requestCode == REQUEST_SCAN_JOIN_FAMILY && resultCode == RESULT_OK && data != null) {
            FamilyQrCodeBean qrCodeBean = data.getParcelableExtra("family_qr_code_bean");
            // Source type 1 sends a JSON body to scanCodeAddFamily, type 2 sends the pad fields to
            // addPadQr, and any other type is ignored.
            if (qrCodeBean.getQrCodeSourceType() == 1) {
                ScanJoinFamilyDialog dialog = new ScanJoinFamilyDialog(this);
                dialog.setFamilyName(qrCodeBean.getFamilyName());
                dialog.setJoinFamilyListener(new ScanJoinFamilyDialog.JoinFamilyListener() {
                    @Override
                    public void join() {
                        try {
                            // The four code fields are packed into one JSON string; if building it
                            // throws, the error is printed and no request is sent.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("familyUserId", qrCodeBean.getFamilyUserId());
                            jsonObject.put("appFamilyId", qrCodeBean.getAppFamilyId());
                            jsonObject.put("roleType", qrCodeBean.getRoleType());
                            jsonObject.put("timestamp", qrCodeBean.getTimestamp());
                            presenter.scanCodeAddFamily(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                new XPopup.Builder(this).asCustom(dialog).show();
            } else if (qrCodeBean.getQrCodeSourceType() == 2) {
                ScanJoinFamilyDialog dialog = new ScanJoinFamilyDialog(this);
                dialog.setFamilyName(qrCodeBean.getPadAppFamilyName());
                dialog.setJoinFamilyListener(new ScanJoinFamilyDialog.JoinFamilyListener() {
                    @Override
                    public void join() {
                        // Passes the pad family id, device id and timestamp from the scanned code
                        // as separate arguments.
                        presenter.addPadQr(qrCodeBean.getPadAppFamilyId(), qrCodeBean.getPadDeviceId(), qrCodeBean.getPadTimestamp());
                    }
                });
                new XPopup.Builder(this).asCustom(dialog).show();
            }
        }
    }

    /**
     * 扫码添加家庭,进行权限校验
     */
    public final void startScanWithPermission() {
        // Without camera permission an explanation dialog is shown while the system request runs;
        // with permission the request goes ahead without it.
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_2));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog).show();
            scanFamilyCheckPermission();
        } else {
            scanFamilyCheckPermission();
        }
    }

    public void scanFamilyCheckPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(FamilyManageActivity.this, ScanCodeJoinFamilyActivity.class);
                            // Started for a result so onActivityResult receives the scanned code
                            // under REQUEST_SCAN_JOIN_FAMILY.
                            startActivityForResult(intent, REQUEST_SCAN_JOIN_FAMILY);
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        // The explanation dialog is dismissed in both callbacks, however the
                        // request ends.
                        if (permissionDialog != null) permissionDialog.dismiss();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never means the permission was denied permanently, so the toast asks the
                        // user to grant it manually.
                        if (never) {
                            showToastShort(getString(R.string.permission_denied_authorization_grant_manually));
                        } else {
                            showToastShort(getString(R.string.permission_not_granted));
                        }
                        if (permissionDialog != null) permissionDialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this screen, matching the registration in initView.
        EventBus.getDefault().unregister(this);
    }

}
