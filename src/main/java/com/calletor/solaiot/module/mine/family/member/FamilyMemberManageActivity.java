/*
 * Shows the members of one family, passed in through the launch Intent, in a RecyclerView. The
 * user can open a member's details or confirm moving a member out. Pull-to-refresh and the error
 * view's retry button reload the list through the presenter, and the result replaces both
 * familyUserList and the adapter's data. A confirmed move-out removes the member here and posts
 * the shortened list on EventBus. The screen also listens for nickname, role and delete events
 * from other screens and patches its list in place, staying registered from initView until
 * onDestroy.
 */
package com.calletor.solaiot.module.mine.family.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.FamilyMemberManageListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.databinding.ActivityFamilyMemberManageBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.family.FamilyUserBeanListEvent;
import com.calletor.solaiot.event.family.FamilyUserDeleteEvent;
import com.calletor.solaiot.event.family.FamilyUserModifyNickNameEvent;
import com.calletor.solaiot.event.family.FamilyUserModifyRoleEvent;
import com.calletor.solaiot.module.mine.family.info.FamilyMemberInfoActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyMemberManageActivity extends BaseMvpActivity<FamilyMemberManageContract.View, FamilyMemberManageContract.Presenter> implements FamilyMemberManageContract.View {

    public ActivityFamilyMemberManageBinding binding;

    public FamilyMemberManageListAdapter adapter;

    // Family information
    public FamilyBean familyBean;

    // List of family members
    public ArrayList<FamilyUserBean> familyUserList;

    /**
     * Builds the launch Intent. The two extra keys must match the ones initData reads back, or the
     * screen starts with null familyBean and familyUserList.
     */
    public static void openFamilyMemberManageActivity(Context context, FamilyBean familyBean, ArrayList<FamilyUserBean> familyUserArrayList) {
        Intent intent = new Intent(context, FamilyMemberManageActivity.class);
        intent.putExtra("family_bean", familyBean);
        intent.putParcelableArrayListExtra("family_user_list", familyUserArrayList);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityFamilyMemberManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Only reads the Intent extras. The adapter built in initView starts from these values, and
     * loadData fetches nothing.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("family_bean");
        familyUserList = intent.getParcelableArrayListExtra("family_user_list");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.family_member_management));
    }

    @Override
    public void initView() {
        // Registers for the @Subscribe handlers below. The matching unregister is in onDestroy, so
        // each registration is balanced when the screen is destroyed.
        EventBus.getDefault().register(this);
        // multipleStatusView is assigned here and bindRetryClickListener reads it, so initView has
        // to run before initListener.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);

        // The adapter receives the family as well as the members. bindItemClickListener and
        // bindItemChildClickListener call methods on it, so it must exist before initListener.
        adapter = new FamilyMemberManageListAdapter(R.layout.adapter_family_member_manage_list, familyUserList, familyBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewFamilyMemberManageList.setLayoutManager(layoutManager);
        binding.recyclerViewFamilyMemberManageList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        bindRetryClickListener();
        bindRefreshListener();
        bindItemClickListener();
        bindItemChildClickListener();
    }

    /**
     * Left empty because the first list comes from the Intent. A server fetch happens only on
     * pull-to-refresh or retry.
     */
    @Override
    public void loadData() {

    }

    /**
     * Retry shows the loading view first. The presenter's callbacks then switch to the content,
     * error or no-network view.
     */
    private void bindRetryClickListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                presenter.familyDetails(String.valueOf(familyBean.getAppFamilyId()));
            }
        });
    }

    /**
     * A pull-to-refresh refetches by family id. The refresh spinner is stopped by
     * familyDetailsResultFinish, which the presenter calls from endRequest.
     */
    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.familyDetails(String.valueOf(familyBean.getAppFamilyId()));
            }
        });
    }

    private void bindItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes familyUserList. This holds the member the user tapped because
                // familyDetailsResult keeps the field and the adapter data set to the same list.
                FamilyMemberInfoActivity.openFamilyMemberInfoActivity(FamilyMemberManageActivity.this,
                        familyBean, familyUserList.get(position));
            }
        });
    }

    /**
     * Any child click opens the move-out confirmation. The member at the position captured when
     * the dialog opens is the one whose id travels through the presenter back to moveFamilySuccess.
     */
    private void bindItemChildClickListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(FamilyMemberManageActivity.this);
                commonDeleteDialog.setTitle(getString(R.string.define_move_out_family));
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        presenter.moveFamily(String.valueOf(familyBean.getAppFamilyId()),
                                familyUserList.get(position).getFamilyUserId());
                    }
                });
                // The confirm listener runs only when the user accepts the dialog. Dismissing it
                // sends no request.
                new XPopup.Builder(FamilyMemberManageActivity.this).asCustom(commonDeleteDialog).show();
            }
        });
    }

    @Override
    public FamilyMemberManageContract.Presenter createPresenter() {
        return new FamilyMemberManagePresenter();
    }

    @Override
    public FamilyMemberManageContract.View createView() {
        return this;
    }

    @Override
    public void familyDetailsResult(ArrayList<FamilyUserBean> familyUserBeans) {
        // Updating the field as well as the adapter keeps item positions, removeMember and the
        // event handlers working on the list that is displayed.
        this.familyUserList = familyUserBeans;
        // Refresh data
        adapter.setNewInstance(familyUserBeans);
    }

    @Override
    public void familyDetailsResultFinish() {
        // Stops the pull-to-refresh animation once the fetch has ended, whether it succeeded or
        // failed.
        binding.refresh.finishRefresh();
    }

    /**
     * Removes the moved member, found by its familyUserId in the current list. It then
     * broadcasts the shortened list so other screens holding members can update.
     */
    @Override
    public void moveFamilySuccess(int familyUserId) {
        removeMember(familyUserId);
        // Refresh data
        adapter.notifyDataSetChanged();

        // Update data collection and broadcast
        FamilyUserBeanListEvent familyUserBeanListEvent = new FamilyUserBeanListEvent();
        // Posts the list object this screen holds after the removal, so subscribers receive
        // exactly the remaining members.
        familyUserBeanListEvent.setFamilyUserBeanArrayList(familyUserList);
        EventBus.getDefault().post(familyUserBeanListEvent);
    }

    /**
     * Finds the first member whose familyUserId matches the event, sets the nickname and redraws
     * only that row. For example, an event for id 7 that matches index 2 calls
     * notifyItemChanged(2). A null or empty list, or no match, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNickName(FamilyUserModifyNickNameEvent event) {
        if (familyUserList != null && familyUserList.size() != 0) {
            for (int i = 0; i < familyUserList.size(); i++) {
                FamilyUserBean familyUserBean = familyUserList.get(i);
                if (familyUserBean.getFamilyUserId() == event.getFamilyUserId()) {
                    familyUserBean.setFamilyNickName(event.getFamilyNickName());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Same lookup as modifyNickName, but it copies the role type. Only the first member with the
     * id is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyRole(FamilyUserModifyRoleEvent event) {
        if (familyUserList != null && familyUserList.size() != 0) {
            for (int i = 0; i < familyUserList.size(); i++) {
                FamilyUserBean familyUserBean = familyUserList.get(i);
                if (familyUserBean.getFamilyUserId() == event.getFamilyUserId()) {
                    familyUserBean.setRoleType(event.getRoleType());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Unlike moveFamilySuccess, this does not post the list again. The adapter is notified only
     * when a member was actually removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFamily(FamilyUserDeleteEvent event) {
        if (removeMember(event.getFamilyUserId())) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Removes the first member with this familyUserId; false if the list holds none. */
    private boolean removeMember(int familyUserId) {
        // A null list returns false. Removing inside the loop is safe because the method returns
        // at once, so indexes never shift during the scan.
        if (familyUserList != null) {
            for (int i = 0; i < familyUserList.size(); i++) {
                if (familyUserList.get(i).getFamilyUserId() == familyUserId) {
                    familyUserList.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base class's onDestroy, so events stop reaching this destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
