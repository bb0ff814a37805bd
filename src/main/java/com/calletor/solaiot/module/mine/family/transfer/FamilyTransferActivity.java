/*
 * Shows the members of a family, other than the current user, as candidates for a family transfer.
 * openActivity passes the family and its member list in intent extras; initData reads them and
 * removes the current user, and loadData shows either the list or an empty view. Pull-to-refresh
 * and the error view's retry ask the presenter for fresh details. The presenter answers through
 * getFamilyDetailsResult, which replaces both familyUserList and the adapter data, and
 * getFamilyDetailsFinish, which stops the refresh animation. Tapping a member opens a confirmation
 * dialog whose confirm action starts the transfer verification screen for that member.
 */
package com.calletor.solaiot.module.mine.family.transfer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.FamilyTransferListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.databinding.ActivityFamilyTransferBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

/**
 * @description: 家庭转移Activity
 */
public class FamilyTransferActivity extends BaseMvpActivity<FamilyTransferContract.View, FamilyTransferContract.Presenter>
        implements FamilyTransferContract.View {
    public ActivityFamilyTransferBinding binding;
    /**
     * Family being transferred; its appFamilyId keys refresh requests and its own user identifies
     * the member to hide.
     */
    public FamilyBean familyBean;
    /**
     * Member list that backs the adapter; item clicks read the tapped member from it by position,
     * so it must stay in step with the adapter data.
     */
    public ArrayList<FamilyUserBean> familyUserList;

    public FamilyTransferListAdapter adapter;

    /**
     * The extras keys written here must match the ones initData reads.
     */
    public static void openActivity(Context context, FamilyBean familyBean, ArrayList<FamilyUserBean> familyUserList) {
        Intent intent = new Intent(context, FamilyTransferActivity.class);
        intent.putExtra("family_bean", familyBean);
        intent.putParcelableArrayListExtra("family_user_list", familyUserList);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        bindRetryListener();
        bindRefreshListener();
        bindItemClickListener();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout; bindRetryListener relies on it, so it must
        // exist before initListener runs.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.transfer_of_family));
    }

    @Override
    public void initView() {
        adapter = new FamilyTransferListAdapter(R.layout.adapter_family_transfer_list, familyUserList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewFamilyTransferList.setAdapter(adapter);
        binding.recyclerViewFamilyTransferList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Restores the family and member list written by openActivity.
        familyBean = intent.getParcelableExtra("family_bean");
        familyUserList = intent.getParcelableArrayListExtra("family_user_list");

        //手动移除当前家庭用户
        for (FamilyUserBean familyUserBean : familyUserList) {
            // Matches the current user by familyUserId, so at most the first match is removed.
            if (familyUserBean.getFamilyUserId() == familyBean.getFamilyUserBean().getFamilyUserId()) {
                familyUserList.remove(familyUserBean);
                // The loop must stop right after the removal, because continuing a for-each over a
                // list that was just modified throws ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public void loadData() {
        // Chooses between the empty view and the list from the list passed in by the caller; no
        // request is made here.
        if (familyUserList == null || familyUserList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerViewFamilyTransferList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerViewFamilyTransferList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityFamilyTransferBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public FamilyTransferContract.Presenter createPresenter() {
        return new FamilyTransferPresenter();
    }

    @Override
    public FamilyTransferContract.View createView() {
        return this;
    }

    @Override
    public void getFamilyDetailsFinish() {
        //获取家庭详情完成
        binding.refresh.finishRefresh();
    }

    @Override
    public void getFamilyDetailsResult(ArrayList<FamilyUserBean> familyUserList) {
        // Refreshed data replaces the list passed in by the caller. The presenter has already
        // dropped the current user, so this list needs no further filtering.
        this.familyUserList = familyUserList;
        adapter.setNewInstance(familyUserList);

        //设置空View
        if (familyUserList == null || familyUserList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerViewFamilyTransferList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerViewFamilyTransferList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定重试点击监听
     */
    private void bindRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                // The loading view is shown before the request, and the presenter later swaps it
                // for the content, error or no-network view.
                presenter.getFamilyDetails(familyBean);
            }
        });
    }

    /**
     * 绑定刷新监听
     */
    private void bindRefreshListener() {
        // The refresh animation is stopped through getFamilyDetailsFinish once the request ends,
        // whether it succeeded or failed.
        binding.refresh.setOnRefreshListener(refreshLayout -> presenter.getFamilyDetails(familyBean));
    }

    /**
     * 绑定子项点击
     */
    private void bindItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(FamilyTransferActivity.this);
                commonDeleteDialog.setTitle(getString(R.string.family_transfer_dialog_title));
                // The dialog text is the transfer prompt followed by the tapped member's family
                // nickname.
                commonDeleteDialog.setContent(getString(R.string.transfer_to_user) +
                        familyUserList.get(position).getFamilyNickName());
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        //跳转验证页面
                        FamilyTransferVerifyActivity.openActivity(FamilyTransferActivity.this,
                                familyBean,
                                familyUserList.get(position));
                    }
                });

                new XPopup.Builder(FamilyTransferActivity.this).asCustom(commonDeleteDialog).show();
            }
        });
    }
}
