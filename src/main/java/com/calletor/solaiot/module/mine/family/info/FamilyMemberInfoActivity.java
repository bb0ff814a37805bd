/*
 * Shows one family member's details and lets the family bean's own user rename that member, change
 * their role or remove them, depending on both users' role codes. The two beans arrive as
 * parcelable Intent extras, are read in initData, and drive every visibility and enabled choice
 * made in initView. Clicks open XPopup dialogs whose confirm callbacks call the presenter with the
 * family id and the member id as decimal strings. The presenter's success callbacks then update
 * the labels and post EventBus events so the previous page can patch its own data; a removal also
 * closes this page.
 */
package com.calletor.solaiot.module.mine.family.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.databinding.ActivityFamilyMemberInfoBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.family.SelectFamilyLimitPopupWindow;
import com.calletor.solaiot.event.family.FamilyUserDeleteEvent;
import com.calletor.solaiot.event.family.FamilyUserModifyNickNameEvent;
import com.calletor.solaiot.event.family.FamilyUserModifyRoleEvent;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭成员详情页面
 */
public class FamilyMemberInfoActivity extends BaseMvpActivity<FamilyMemberInfoContract.View, FamilyMemberInfoContract.Presenter> implements FamilyMemberInfoContract.View {

    /**
     * Assigned only in setLayoutView, so that must have run before initToolBar, initView or
     * initListener touch any view through it.
     */
    private ActivityFamilyMemberInfoBinding binding;

    private FamilyBean familyBean;

    /**
     * The member being displayed, as opposed to familyBean.getFamilyUserBean(), whose role decides
     * what may be changed here.
     */
    private FamilyUserBean familyUserBean;

    /**
     * 打开家庭成员详情页面
     *
     * @param context 上下文
     */
    public static void openFamilyMemberInfoActivity(Context context, FamilyBean familyBean, FamilyUserBean familyUserBean) {
        // These extra keys must match the ones read in initData; otherwise both beans come back
        // null and initView throws on its first getter call.
        Intent intent = new Intent(context, FamilyMemberInfoActivity.class);
        intent.putExtra("family_bean", familyBean);
        intent.putExtra("family_user_bean", familyUserBean);
        context.startActivity(intent);
    }

    @Override
    public FamilyMemberInfoContract.View createView() {
        return this;
    }

    @Override
    public FamilyMemberInfoContract.Presenter createPresenter() {
        return new FamilyMemberInfoPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("family_bean");
        familyUserBean = intent.getParcelableExtra("family_user_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.family_member_info));
    }

    @Override
    public void initView() {
        // 设置用户名
        binding.tvFamilyMemberName.setText(familyUserBean.getFamilyNickName());
        // 设置加入家庭时间
        binding.tvJoinFamilyTime.setText(familyUserBean.getCreateTime());
        // 设置用户手机号
        binding.tvFamilyMemberPhone.setText(familyUserBean.getPhone());
        // 设置用户身份与角色
        if (familyUserBean.getRoleType() == 1) {
            binding.tvJoinFamily.setText(getString(R.string.establish_family));
            binding.tvRoleType.setText(R.string.creator);
        } else if (familyUserBean.getRoleType() == 2) {
            binding.tvJoinFamily.setText(getString(R.string.join_family));
            binding.tvRoleType.setText(R.string.admin);
        } else if (familyUserBean.getRoleType() == 0) {
            binding.tvJoinFamily.setText(getString(R.string.join_family));
            binding.tvRoleType.setText(R.string.member);
        }
        // 根据当前用户的角色决定能否修改昵称
        if (familyBean.getFamilyUserBean().getRoleType() == 1) {
            // 如果是创建者，为可编辑
            binding.imageModify.setVisibility(View.VISIBLE);
        } else if (familyBean.getFamilyUserBean().getRoleType() == 2) {
            // 如果是管理员，除了创建者都是可编辑
            if (familyUserBean.getRoleType() != 1) {
                binding.imageModify.setVisibility(View.VISIBLE);
            }
        } else if (familyBean.getFamilyUserBean().getRoleType() == 0) {
            // Matching ids mean the page is showing the family bean's own user.
            if (familyBean.getFamilyUserBean().getFamilyUserId() == familyUserBean.getFamilyUserId()) {
                // 如果是成员，只能编辑自己
                binding.imageModify.setVisibility(View.VISIBLE);
            }
        }
        // 如果自己是普通成员，就变灰，如果是其它身份就可以点左箭头
        if (familyBean.getFamilyUserBean().getFamilyUserId() == familyUserBean.getFamilyUserId()) {
            // 如果是自己，为不可编辑
            binding.imageArrowLeft.setVisibility(View.GONE);
            binding.layoutModifyLimit.setEnabled(false);
        } else if (familyBean.getFamilyUserBean().getRoleType() == 1) {
            // 如果是创建者，可以编辑角色
            binding.imageArrowLeft.setVisibility(View.VISIBLE);
            binding.layoutModifyLimit.setEnabled(true);
        } else if (familyBean.getFamilyUserBean().getRoleType() == 2) {
            // 如果是管理员，除了创建者都是可编辑
            if (familyUserBean.getRoleType() != 1) {
                binding.imageArrowLeft.setVisibility(View.VISIBLE);
                binding.layoutModifyLimit.setEnabled(true);
            }
        } else if (familyBean.getFamilyUserBean().getRoleType() == 0) {
            // 如果是成员，不让编辑角色
            binding.imageArrowLeft.setVisibility(View.GONE);
            binding.layoutModifyLimit.setEnabled(false);
        }
        // 根据当前用户的角色决定能否移出家庭
        if (familyBean.getFamilyUserBean().getFamilyUserId() == familyUserBean.getFamilyUserId()) {
            // 如果是自己肯定什么都不能动
            binding.layoutMoveFamily.setVisibility(View.GONE);
        } else if (familyBean.getFamilyUserBean().getRoleType() == 1) {
            // 如果是创建者，可以移出家庭
            binding.layoutMoveFamily.setVisibility(View.VISIBLE);
        } else if (familyBean.getFamilyUserBean().getRoleType() == 2) {
            // 如果是管理员，除了创建者都可以移出
            if (familyUserBean.getRoleType() != 1) {
                binding.layoutMoveFamily.setVisibility(View.VISIBLE);
            }
        } else if (familyBean.getFamilyUserBean().getRoleType() == 0) {
            // 如果是成员，肯定什么都不能动
            binding.layoutMoveFamily.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // 设置修改昵称监听
        setModifyClickListener();
        // 设置角色监听
        setLimitClickListener();
        // 设置移出家庭监听
        setMoveFamilyClickListener();
    }

    /**
     * 设置角色监听
     */
    private void setLimitClickListener() {
        // The popup reports the chosen role code, which is passed on unchanged; the role label is
        // only updated later in editRoleSuccess.
        binding.layoutModifyLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectFamilyLimitPopupWindow selectFamilyLimitPopupWindow = new SelectFamilyLimitPopupWindow(FamilyMemberInfoActivity.this,
                        getString(R.string.confirm));
                selectFamilyLimitPopupWindow.setSelectFamilyLimitResult(new SelectFamilyLimitPopupWindow.SelectFamilyLimitResult() {
                    @Override
                    public void result(int role) {
                        presenter.editRole(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyUserBean.getFamilyUserId()), role);
                    }
                });
                new XPopup.Builder(FamilyMemberInfoActivity.this)
                        .asCustom(selectFamilyLimitPopupWindow)
                        .show();
            }
        });
    }

    /**
     * 设置移出家庭监听
     */
    private void setMoveFamilyClickListener() {
        binding.layoutMoveFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removal request is sent only from the confirm callback below; closing the
                // dialog any other way sends nothing.
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(FamilyMemberInfoActivity.this);
                commonDeleteDialog.setTitle(getString(R.string.define_move_out_family));
                commonDeleteDialog.setContent(getString(R.string.move_out_family_hint));
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        presenter.moveFamily(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyUserBean.getFamilyUserId()));
                    }
                });
                new XPopup.Builder(FamilyMemberInfoActivity.this)
                        .asCustom(commonDeleteDialog)
                        .show();
            }
        });
    }

    /**
     * 设置修改昵称监听
     */
    private void setModifyClickListener() {
        binding.imageModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonEditDialog commonEditDialog = new CommonEditDialog(FamilyMemberInfoActivity.this);
                commonEditDialog.setTitle(getString(R.string.modify_nickname));
                commonEditDialog.setEditTextHint(getString(R.string.enter_modify_nickname));
                commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String text) {
                        // The typed text goes to the presenter as entered, and the name label
                        // changes only once the presenter reports success.
                        presenter.modifyNickName(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyUserBean.getFamilyUserId()), text);
                    }
                });
                // autoOpenSoftInput raises the keyboard as soon as the edit dialog shows.
                new XPopup.Builder(FamilyMemberInfoActivity.this)
                        .autoOpenSoftInput(true)
                        .asCustom(commonEditDialog)
                        .show();
            }
        });
    }

    /**
     * Left empty because everything shown comes from the Intent extras and nothing is fetched when
     * the page opens.
     */
    @Override
    public void loadData() {

    }

    /**
     * 设置修改昵称成功
     *
     * @param familyNickName 新昵称
     */
    @Override
    public void modifyNickNameSuccess(String familyNickName) {
        // Only the label changes; familyUserBean still holds the old nickname.
        binding.tvFamilyMemberName.setText(familyNickName);
        // 修改完昵称通知上一级页面修改数据
        FamilyUserModifyNickNameEvent familyUserModifyNickNameEvent = new FamilyUserModifyNickNameEvent();
        familyUserModifyNickNameEvent.setFamilyNickName(familyNickName);
        // The member id is what lets the receiving page find the matching entry.
        familyUserModifyNickNameEvent.setFamilyUserId(familyUserBean.getFamilyUserId());
        EventBus.getDefault().post(familyUserModifyNickNameEvent);
    }

    @Override
    public void editRoleSuccess(int role) {
        // Only codes 2 and 0 change the label; any other value keeps the old text but is still
        // posted in the event below.
        if (role == 2) {
            binding.tvRoleType.setText(getString(R.string.admin));
        } else if (role == 0){
            binding.tvRoleType.setText(getString(R.string.member));
        }
        // 修改完角色通知上一级页面修改数据
        FamilyUserModifyRoleEvent familyUserModifyRoleEvent = new FamilyUserModifyRoleEvent();
        familyUserModifyRoleEvent.setRoleType(role);
        familyUserModifyRoleEvent.setFamilyUserId(familyUserBean.getFamilyUserId());
        EventBus.getDefault().post(familyUserModifyRoleEvent);
    }

    @Override
    public void moveFamilySuccess() {
        // 移除家庭成功通知上一级页面删除
        FamilyUserDeleteEvent familyUserDeleteEvent = new FamilyUserDeleteEvent();
        familyUserDeleteEvent.setFamilyUserId(familyUserBean.getFamilyUserId());
        EventBus.getDefault().post(familyUserDeleteEvent);
        // The page closes after the event goes out, since the removed member has nothing left to
        // show here.
        finish();
    }

    @Override
    public View setLayoutView() {
        // Inflates the layout's view binding and hands its root to the base class as the content
        // view.
        binding = ActivityFamilyMemberInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
