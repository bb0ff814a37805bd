/*
 * Displays and manages one family passed in as the "family_bean" parcelable extra. The header
 * fields come straight from that FamilyBean, while FamilyPresenter fetches the member list and
 * hands it to familyDetailsResult. The current user's role type, read from
 * familyBean.getFamilyUserBean(), decides which actions are allowed and whether leaving deletes
 * the family or quits it. The member list lives in familyUserBeans, which the adapter, the
 * navigation clicks and the EventBus handlers all share, and the handlers patch it in place. A
 * successful delete, quit or rename posts an EventBus event carrying the family id, and delete and
 * quit then close the screen.
 */
package com.calletor.solaiot.module.mine.family.details;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.FamilyMemberListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.databinding.ActivityFamilyBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.family.SelectFamilyLimitPopupWindow;
import com.calletor.solaiot.event.family.FamilyDeleteEvent;
import com.calletor.solaiot.event.family.FamilyModifyNickNameEvent;
import com.calletor.solaiot.event.family.FamilyUserBeanListEvent;
import com.calletor.solaiot.event.family.FamilyUserDeleteEvent;
import com.calletor.solaiot.event.family.FamilyUserModifyNickNameEvent;
import com.calletor.solaiot.event.family.FamilyUserModifyRoleEvent;
import com.calletor.solaiot.module.mine.family.info.FamilyMemberInfoActivity;
import com.calletor.solaiot.module.mine.family.invite.InviteFamilyActivity;
import com.calletor.solaiot.module.mine.family.log.FamilyLogActivity;
import com.calletor.solaiot.module.mine.family.member.FamilyMemberManageActivity;
import com.calletor.solaiot.module.mine.family.transfer.FamilyTransferActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyActivity extends BaseMvpActivity<FamilyContract.View, FamilyContract.Presenter> implements FamilyContract.View {
    /**
     * View binding inflated in setLayoutView; every other view access goes through it, so
     * setLayoutView must run before any other lifecycle hook touches views.
     */
    public ActivityFamilyBinding binding;

    /**
     * Read from the intent in initData and used without null checks by initToolBar, initView,
     * loadData and every click handler. Only its common name is changed later, by
     * modifyFamilyNameSuccess.
     */
    public FamilyBean familyBean;

    /**
     * Null until the first member list arrives from familyDetailsResult or a
     * FamilyUserBeanListEvent; the member-management and transfer clicks do nothing while it is
     * null. The event handlers below edit this list in place.
     */
    public ArrayList<FamilyUserBean> familyUserBeans;

    /**
     * Created in initView rather than at construction, so bindItemClick and the event handlers
     * depend on initView having already run.
     */
    public FamilyMemberListAdapter memberAdapter; //适配器

    /**
     * The bean travels as a parcelable extra under the same "family_bean" key that initData reads
     * back, so the two keys must stay equal.
     */
    public static void openFamilyActivity(Context context, FamilyBean familyBean) {
        Intent intent = new Intent(context, FamilyActivity.class);
        intent.putExtra("family_bean", familyBean);
        context.startActivity(intent);
    }

    @Override
    public FamilyContract.Presenter createPresenter() {
        return new FamilyPresenter();
    }

    @Override
    public FamilyContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityFamilyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        // Attaches to layoutContent only, so the loading, error and no-network states set by the
        // presenter replace that area and leave the toolbar usable.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initData() {
        // Must run before initToolBar and initView, which read familyBean straight away.
        familyBean = getIntent().getParcelableExtra("family_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(familyBean.getCommonName());
        // The subtitle serves as the invite button; it starts disabled and familyDetailsResult
        // enables it, so the disabled view ignores taps until the member list has loaded.
        binding.title.toolbarSubtitle.setText(getString(R.string.invite_new_family));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.title.toolbarSubtitle.setEnabled(false);
    }

    @Override
    public void initListener() {
        // bindItemClick registers on memberAdapter, which only exists after initView, so this
        // method must run after initView.
        bindRetryClick();
        bindInviteClick();
        bindFamilyNameClick();
        bindMemberManagementClick();
        bindItemClick();
        bindFamilyLogClick();
        bindTransferClick();
        bindLeaveClick();
    }

    /**
     * 刷新回调
     */
    private void bindRetryClick() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry issues the same details request that loadData makes on first load, again
                // keyed by the family id as a string.
                presenter.familyDetails(String.valueOf(familyBean.getAppFamilyId()));
            }
        });
    }


    /**
     * 邀请家庭成员
     */
    public final void bindInviteClick() {
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // opens one popup, not two; the other bind methods use the same guard.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Role type 0 is refused with a toast; any other role type picks an invite limit
                // in the popup, and the chosen limitType goes to InviteFamilyActivity together
                // with the family bean.
                if (familyBean.getFamilyUserBean().getRoleType() == 0) {
                    showToastShort(getString(R.string.no_operation_permission));
                } else {
                    SelectFamilyLimitPopupWindow selectFamilyLimitPopupWindow = new SelectFamilyLimitPopupWindow(FamilyActivity.this, getString(R.string.next));
                    selectFamilyLimitPopupWindow.setSelectFamilyLimitResult(new SelectFamilyLimitPopupWindow.SelectFamilyLimitResult() {
                        @Override
                        public void result(int limitType) {
                            InviteFamilyActivity.openInviteFamilyActivity(FamilyActivity.this, familyBean, limitType);
                        }
                    });
                    new XPopup.Builder(FamilyActivity.this)
                            .asCustom(selectFamilyLimitPopupWindow)
                            .show();
                }
            }
        });
    }

    /**
     * 家庭名称修改
     */
    public final void bindFamilyNameClick() {
        RxView.clicks(binding.layoutFamilyName).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (familyBean.getFamilyUserBean().getRoleType() == 0) {
                    showToastShort(getString(R.string.no_operation_permission));
                } else {
                    CommonEditDialog commonEditDialog = new CommonEditDialog(FamilyActivity.this);
                    commonEditDialog.setTitle(getString(R.string.modify_family_name));
                    // Prefilled with the name currently shown, which modifyFamilyNameSuccess keeps
                    // in step with familyBean.
                    commonEditDialog.setEditContent(binding.tvFamilyName.getText().toString());
                    commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                        @Override
                        public void confirm(String content) {
                            // The entered text is sent as is; the screen and familyBean change
                            // only when modifyFamilyNameSuccess is called back with the same text.
                            presenter.modifyFamilyName(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyBean.getFamilyUserBean().getFamilyUserId()), content);
                        }
                    });

                    // autoOpenSoftInput raises the keyboard as soon as the edit dialog opens.
                    new XPopup.Builder(FamilyActivity.this)
                            .autoOpenSoftInput(true)
                            .asCustom(commonEditDialog)
                            .show();
                }
            }
        });
    }

    /**
     * 家庭成员管理
     */
    public final void bindMemberManagementClick() {
        RxView.clicks(binding.layoutFamilyMemberManagement).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Ignored until a member list has loaded, because the next screen is given the
                // list itself.
                if (familyUserBeans != null) {
                    FamilyMemberManageActivity.openFamilyMemberManageActivity(FamilyActivity.this, familyBean, familyUserBeans);
                }
            }
        });
    }


    /**
     * 单击条目
     */
    public final void bindItemClick() {
        memberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes familyUserBeans directly, which matches the rows because the
                // adapter was given that same list through setNewInstance.
                FamilyMemberInfoActivity.openFamilyMemberInfoActivity(FamilyActivity.this, familyBean, familyUserBeans.get(position));
            }
        });
    }


    /**
     * 操作记录
     */
    public final void bindFamilyLogClick() {
        RxView.clicks(binding.layoutFamilyLog).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Needs only the family bean, so unlike management and transfer it is not gated on
                // the member list.
                FamilyLogActivity.openActivity(FamilyActivity.this, familyBean);
            }
        });
    }

    /**
     * 转让家庭
     */
    public final void bindTransferClick() {
        RxView.clicks(binding.layoutTransferOfFamily).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same guard as member management: the transfer screen receives the loaded member
                // list.
                if (familyUserBeans != null) {
                    FamilyTransferActivity.openActivity(FamilyActivity.this, familyBean, familyUserBeans);
                }
            }
        });
    }


    /**
     * 删除家庭或者退出家庭
     */
    public final void bindLeaveClick() {
        RxView.clicks(binding.layoutLeave).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(FamilyActivity.this);
                // Role type 1 deletes the family, while role types 2 and 0 quit it. The title
                // chosen here and the request sent in confirm use the same test, so both must
                // change together. The role is read again when confirm runs rather than captured
                // now.
                if (familyBean.getFamilyUserBean().getRoleType() == 1) {
                    commonDeleteDialog.setTitle(getString(R.string.define_delete_family));
                } else if (familyBean.getFamilyUserBean().getRoleType() == 2 ||
                        familyBean.getFamilyUserBean().getRoleType() == 0) {
                    commonDeleteDialog.setTitle(getString(R.string.define_quit_family));
                }
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        if (familyBean.getFamilyUserBean().getRoleType() == 1) {
                            presenter.deleteFamily(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyBean.getFamilyUserBean().getFamilyUserId()));
                        } else if (familyBean.getFamilyUserBean().getRoleType() == 2 ||
                                familyBean.getFamilyUserBean().getRoleType() == 0) {
                            presenter.quitFamily(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyBean.getFamilyUserBean().getFamilyUserId()));
                        }
                    }
                });

                new XPopup.Builder(FamilyActivity.this)
                        .asCustom(commonDeleteDialog)
                        .show();
            }
        });
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below receive
        // events only between the two.
        EventBus.getDefault().register(this);
        binding.tvFamilyName.setText(familyBean.getCommonName());
        // Each count is followed by its unit text; for example a floor count of 3 yields "3 " plus
        // the R.string.layer text, with the digits formatted for the device locale.
        binding.tvFloorNumber.setText(String.format(Locale.getDefault(), "%d %s", familyBean.getFloorNum(), getString(R.string.layer)));
        binding.tvRoomNumber.setText(String.format(Locale.getDefault(), "%d %s", familyBean.getRoomNum(), getString(R.string.individual)));
        binding.tvElectricNumber.setText(String.format(Locale.getDefault(), "%d %s", familyBean.getElectricNum(), getString(R.string.individual)));
        //初始化成员列表适配器
        memberAdapter = new FamilyMemberListAdapter(R.layout.adapter_family_member_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so members appear as one row that scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerViewFamilyMemberList.setLayoutManager(layoutManager);
        binding.recyclerViewFamilyMemberList.setAdapter(memberAdapter);

        // Only role type 1 sees the transfer row, and the same role gets the delete label in place
        // of quit, matching the branch in bindLeaveClick.
        if (familyBean.getFamilyUserBean().getRoleType() == 1) {
            binding.layoutTransferOfFamily.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTransferOfFamily.setVisibility(View.GONE);
        }

        if (familyBean.getFamilyUserBean().getRoleType() == 1) {
            binding.tvLeave.setText(getString(R.string.delete_family));
        } else {
            binding.tvLeave.setText(getString(R.string.quit_family));
        }

    }

    @Override
    public void loadData() {
        // The only automatic fetch; the outcome comes back through familyDetailsResult or the
        // status view.
        presenter.familyDetails(String.valueOf(familyBean.getAppFamilyId()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends delivery of EventBus events to this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFamily(FamilyUserBeanListEvent familyUserBeanListEvent) {
        // Replaces the list wholesale with the one the event carries; later in-place edits then
        // act on that list.
        familyUserBeans = familyUserBeanListEvent.getFamilyUserBeanArrayList();
        memberAdapter.setNewInstance(familyUserBeans);
    }

    @Override
    public void familyDetailsResult(ArrayList<FamilyUserBean> result) {
        // Enables the invite subtitle that initToolBar disabled.
        binding.title.toolbarSubtitle.setEnabled(true);
        familyUserBeans = result;
        binding.recyclerViewFamilyMemberList.setVisibility(View.VISIBLE);
        memberAdapter.setNewInstance(result);
    }

    @Override
    public void deleteFamilySuccess() {
        // Delete and quit both post the same FamilyDeleteEvent with this family's id, so
        // subscribers treat the two alike, and then the screen closes.
        FamilyDeleteEvent familyDeleteEvent = new FamilyDeleteEvent();
        familyDeleteEvent.setAppFamilyId(familyBean.getAppFamilyId());
        EventBus.getDefault().post(familyDeleteEvent);
        finish();
    }

    @Override
    public void quitFamilySuccess() {
        FamilyDeleteEvent familyDeleteEvent = new FamilyDeleteEvent();
        familyDeleteEvent.setAppFamilyId(familyBean.getAppFamilyId());
        EventBus.getDefault().post(familyDeleteEvent);
        finish();
    }

    @Override
    public void modifyFamilyNameSuccess(String commonName) {
        // Updates the bean, the toolbar title and the name row so all three show the new name,
        // then posts the id and name for subscribers.
        familyBean.setCommonName(commonName);
        binding.title.toolbarTitle.setText(commonName);
        binding.tvFamilyName.setText(commonName);
        FamilyModifyNickNameEvent familyModifyNickNameEvent = new FamilyModifyNickNameEvent();
        familyModifyNickNameEvent.setAppFamilyId(familyBean.getAppFamilyId());
        familyModifyNickNameEvent.setCommonName(commonName);
        EventBus.getDefault().post(familyModifyNickNameEvent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFamily(FamilyUserDeleteEvent familyUserDeleteEvent) {
        // Removes only the first member whose id matches, then redraws the whole list; an unknown
        // id, or a list not yet loaded, changes nothing.
        if (familyUserBeans != null && familyUserBeans.size() != 0) {
            for (int i = 0; i < familyUserBeans.size(); i++) {
                if (familyUserBeans.get(i).getFamilyUserId() == familyUserDeleteEvent.getFamilyUserId()) {
                    familyUserBeans.remove(i);
                    memberAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNickName(FamilyUserModifyNickNameEvent familyUserModifyNickNameEvent) {
        // Finds the first member with the event's id, sets its family nickname and redraws just
        // that row through notifyItemChanged(i).
        if (familyUserBeans != null && familyUserBeans.size() != 0) {
            for (int i = 0; i < familyUserBeans.size(); i++) {
                FamilyUserBean familyUserBean = familyUserBeans.get(i);
                if (familyUserBean.getFamilyUserId() == familyUserModifyNickNameEvent.getFamilyUserId()) {
                    familyUserBean.setFamilyNickName(familyUserModifyNickNameEvent.getFamilyNickName());
                    memberAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyRole(FamilyUserModifyRoleEvent familyUserModifyRoleEvent) {
        // Same lookup as modifyNickName, but copies the event's role type onto the matching member
        // and redraws that one row.
        if (familyUserBeans != null && familyUserBeans.size() != 0) {
            for (int i = 0; i < familyUserBeans.size(); i++) {
                FamilyUserBean familyUserBean = familyUserBeans.get(i);
                if (familyUserBean.getFamilyUserId() == familyUserModifyRoleEvent.getFamilyUserId()) {
                    familyUserBean.setRoleType(familyUserModifyRoleEvent.getRoleType());
                    memberAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
