/*
 * Lists the members of a family so the user can pick one to receive a lock. The opening screen
 * passes the family, room, device and lock detail beans as parcelable extras. The family ids drive
 * the member request, and the lock's phone is handed to the list adapter. Tapping a member opens a
 * confirmation through TransferItemClickListener, which reads this activity's fields through the
 * static getters and calls the presenter's transferLock. After a successful transfer the activity
 * opens MainActivity and closes itself.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.FamilyTransferLockAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockTransferBinding;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.ArrayList;

public class TTLockTransferActivity extends BaseMvpActivity<TTLockTransferContract.View, TTLockTransferContract.Presenter>
        implements TTLockTransferContract.View {

    public ActivityTtlockTransferBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public FamilyTransferLockAdapter adapter;
    public TTLockDetailBean lockDetailBean;

    /**
     * The extra keys here must match those that initData reads back with getParcelableExtra.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean detailBean) {
        Intent intent = new Intent(context, TTLockTransferActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("ttlock_detail_bean", detailBean);
        context.startActivity(intent);
    }

    /**
     * These static accessors give TransferItemClickListener the activity's field values at the
     * time of the click or the confirmation.
     */
    public static AccountFamilyBean getAccountFamilyBean(TTLockTransferActivity activity) {
        return activity.accountFamilyBean;
    }

    public static FamilyTransferLockAdapter getAdapter(TTLockTransferActivity activity) {
        return activity.adapter;
    }

    public static ElectricBean getElectricBean(TTLockTransferActivity activity) {
        return activity.electricBean;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockTransferBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // All four extras are expected, because loadData and initView dereference
        // accountFamilyBean and lockDetailBean without checks.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        lockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.transfer_lock));
    }

    @Override
    public void initListener() {
        // setItemClickListener needs the adapter built in initView, so initView has to run before
        // this.
        setRefreshListener();
        setItemClickListener();
    }

    @Override
    public void initView() {
        adapter = new FamilyTransferLockAdapter(R.layout.adapter_family_transfer_list, lockDetailBean.getPhone());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewTransferList.setAdapter(adapter);
        binding.recyclerViewTransferList.setLayoutManager(layoutManager);
    }

    @Override
    public void initStatusView() {
        // Retry switches back to the loading view and repeats the same family request that
        // loadData makes.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                presenter.getFamilyDetails(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getFamilyUserId());
            });
        }
    }

    @Override
    public void loadData() {
        showLoadingView();
        presenter.getFamilyDetails(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getFamilyUserId());
    }

    @Override
    public TTLockTransferContract.View createView() {
        return this;
    }

    @Override
    public TTLockTransferContract.Presenter createPresenter() {
        return new TTLockTransferPresenter();
    }

    @Override
    public void getFamilyDetailsResult(ArrayList<FamilyUserBean> userBeans) {
        // The adapter gets the new list before the visibility switch; a null or empty result hides
        // the list and shows the empty view instead.
        adapter.setList(userBeans);
        if (userBeans == null || userBeans.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerViewTransferList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerViewTransferList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getFamilyDetailsFinish() {
        // Called from the request's endRequest callback to stop the pull-to-refresh indicator.
        binding.refresh.finishRefresh();
    }

    @Override
    public void transferLockSuccess() {
        // Runs once the presenter reports success; it opens MainActivity and finishes this screen.
        startActivity(new Intent(TTLockTransferActivity.this, MainActivity.class));
        finish();
    }

    private void setRefreshListener() {
        // Pull-to-refresh repeats the family request without the loading view;
        // getFamilyDetailsFinish stops the indicator.
        binding.refresh.setOnRefreshListener(refreshLayout -> presenter.getFamilyDetails(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getFamilyUserId()));
    }

    public final void setItemClickListener() {
        adapter.setOnItemClickListener(new TransferItemClickListener(this));
    }
}
