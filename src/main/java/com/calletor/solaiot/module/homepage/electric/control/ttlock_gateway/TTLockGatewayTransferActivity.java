/*
 * Screen for handing a TTLock gateway over to another member of the current family. openActivity
 * packs the family, room, electric and gateway beans into the intent, and initData unpacks them.
 * loadData, pull-to-refresh and the status view's retry all ask the presenter for the family's
 * member list, which comes back through getFamilyDetailsResult and getFamilyDetailsFinish. Tapping
 * a member opens a confirmation dialog through TransferItemClickListener, whose confirm calls
 * transferGateway, and a successful transfer returns to MainActivity.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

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
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayBean;
import com.calletor.solaiot.databinding.ActivityTtlockGatewayTransferBinding;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.ArrayList;

public class TTLockGatewayTransferActivity
    extends BaseMvpActivity<TTLockGatewayTransferContract.View, TTLockGatewayTransferContract.Presenter>
    implements TTLockGatewayTransferContract.View {

  /**
   * Shows the family members; TransferItemClickListener also reads its data list by the tapped
   * position.
   */
  public FamilyTransferLockAdapter adapter;

  public AccountFamilyBean accountFamilyBean;

  public RoomBean roomBean;

  public ElectricBean electricBean;

  public TTLockGatewayBean gatewayBean;

  public ActivityTtlockGatewayTransferBinding binding;

  /**
   * These static accessors let TransferItemClickListener, a separate class, read this screen's
   * state.
   */
  public static AccountFamilyBean getAccountFamilyBean(TTLockGatewayTransferActivity activity) {
    return activity.accountFamilyBean;
  }

  public static FamilyTransferLockAdapter getAdapter(TTLockGatewayTransferActivity activity) {
    return activity.adapter;
  }

  public static ElectricBean getElectricBean(TTLockGatewayTransferActivity activity) {
    return activity.electricBean;
  }

  @Override
  public TTLockGatewayTransferContract.Presenter createPresenter() {
    return new TTLockGatewayTransferPresenter();
  }

  @Override
  public TTLockGatewayTransferContract.View createView() {
    return this;
  }

  @Override
  public void transferGatewaySuccess() {
    // A completed transfer leaves the flow by opening MainActivity and closing this screen.
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  @Override
  public void getFamilyDetailsFinish() {
    // Stops the pull-to-refresh animation once the member request has ended.
    binding.refresh.finishRefresh();
  }

  @Override
  public void getFamilyDetailsResult(ArrayList<FamilyUserBean> familyList) {
    // The adapter gets the list first, then a null or empty list shows the empty view in place of
    // the recycler view.
    adapter.setList(familyList);
    if (familyList == null || familyList.isEmpty()) {
      binding.emptyView.setVisibility(View.VISIBLE);
      binding.recyclerViewTransferList.setVisibility(View.GONE);
    } else {
      binding.emptyView.setVisibility(View.GONE);
      binding.recyclerViewTransferList.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    // Keys must match those written by openActivity. A missing extra leaves the field null, and
    // accountFamilyBean and gatewayBean are later dereferenced without checks.
    accountFamilyBean = intent.getParcelableExtra("account_family_bean");
    roomBean = intent.getParcelableExtra("room_bean");
    electricBean = intent.getParcelableExtra("electric_bean");
    gatewayBean = intent.getParcelableExtra("ttlock_gateway_bean");
  }

  @Override
  public void initView() {
    // Needs gatewayBean already set by initData; its phone is passed to the adapter along with the
    // row layout.
    adapter = new FamilyTransferLockAdapter(R.layout.adapter_family_transfer_list, gatewayBean.getPhone());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    binding.recyclerViewTransferList.setAdapter(adapter);
    binding.recyclerViewTransferList.setLayoutManager(linearLayoutManager);
  }

  @Override
  public void initListener() {
    setRefreshListener();
    setItemClickListener();
  }

  private void setRefreshListener() {
    // A pull-to-refresh requests the same family's members again, using both ids from
    // accountFamilyBean.
    binding.refresh.setOnRefreshListener(refreshLayout ->
        presenter.getFamilyDetails(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getFamilyUserId()));
  }

  private void setItemClickListener() {
    adapter.setOnItemClickListener(new TransferItemClickListener(this));
  }

  @Override
  public void initStatusView() {
    // The status view wraps the refresh layout so loading, error and no-network states can replace
    // it. attach may return null, and then no retry handler is set.
    multipleStatusView = MultipleStatusView.attach(binding.refresh);
    if (multipleStatusView != null) {
      multipleStatusView.setOnRetryClickListener(v -> {
        showLoadingView();
        presenter.getFamilyDetails(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getFamilyUserId());
      });
    }
  }

  @Override
  public void initToolBar() {
    binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    binding.title.toolbarTitle.setText(getString(R.string.transfer_gateway));
  }

  @Override
  public View setLayoutView() {
    binding = ActivityTtlockGatewayTransferBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void loadData() {
    // The first load shows the loading state before the request; presenter callbacks later replace
    // it with content, error or no-network.
    showLoadingView();
    presenter.getFamilyDetails(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getFamilyUserId());
  }

  /**
   * Entry point for this screen; the four beans go in as parcelable extras under the keys initData
   * reads.
   */
  public static void openActivity(Context context, AccountFamilyBean familyBean, RoomBean roomBean,
                                 ElectricBean electricBean, TTLockGatewayBean gatewayBean) {
    Intent intent = new Intent(context, TTLockGatewayTransferActivity.class);
    intent.putExtra("account_family_bean", familyBean);
    intent.putExtra("room_bean", roomBean);
    intent.putExtra("electric_bean", electricBean);
    intent.putExtra("ttlock_gateway_bean", gatewayBean);
    context.startActivity(intent);
  }
}
