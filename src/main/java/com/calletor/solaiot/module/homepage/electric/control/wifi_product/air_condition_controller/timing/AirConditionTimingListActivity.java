/*
 * Shows an air conditioner controller's scheduled timers as a paged, pull-to-refresh list and lets
 * the user add, edit, delete, enable or disable them. The family, room and device beans come from
 * the launching Intent and are passed on to the add and edit screens. Every reload sets pageNum to
 * 1, clears hasMore and empties the adapter before it asks the presenter for page 1. Each page the
 * presenter returns appends rows, advances pageNum and sets hasMore, which decides whether
 * load-more sends a request. Delete and switch requests carry the row position, and the
 * presenter's callbacks use it to remove or update that row.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionTimingListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionTimingListBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.air_condition_controller.AirConditionControllerTimingRefreshEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 空调控制器定时列表
public class AirConditionTimingListActivity extends BaseMvpActivity<AirConditionTimingListContract.TimingView,
        AirConditionTimingListContract.Presenter> implements AirConditionTimingListContract.TimingView {

    /**
     * Read in initData from the Intent extra "account_family_bean"; its app family id goes into
     * the list and switch requests.
     */
    public AccountFamilyBean accountFamilyBean;

    /**
     * Only forwarded to the add and edit screens; no request here uses it.
     */
    public RoomBean roomBean;

    /**
     * Its electric id names the device in every list, switch and delete request.
     */
    public ElectricBean electricBean;

    public ActivityAirConditionTimingListBinding binding;

    public AirConditionTimingListAdapter adapter;

    /**
     * Page number to request next. It goes back to 1 whenever the list is cleared, and each
     * received page advances it.
     */
    public int pageNum = 1;

    /**
     * Copied from the server's isNext flag for the last page received. It starts false and returns
     * to false on every reset, so a load-more before a page arrives only ends the spinner and
     * shows the no-more toast.
     */
    public boolean hasMore = false;

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.timed_list));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        // Read under the same keys this screen uses when it starts the add and edit screens.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");

        roomBean = intent.getParcelableExtra("room_bean");

        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public AirConditionTimingListContract.Presenter createPresenter() {
        return new AirConditionTimingListPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionTimingListBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Unregistered in onDestroy, so the refresh event is handled only while this screen
        // exists.
        EventBus.getDefault().register(this);

        adapter = new AirConditionTimingListAdapter(R.layout.adapter_air_condition_timing_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerViewAirConditionTimingList.setLayoutManager(layoutManager);

        binding.recyclerViewAirConditionTimingList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // autoRefresh runs the refresh listener, so the first page goes through the same reset as
        // a pull-to-refresh.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        // Retry after an error view shows the loading view, then does the same reset and page-1
        // load as a pull-to-refresh.
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoadingView();

            hasMore = false;

            pageNum = 1;

            // Clearing before the request means the first result's addData lands on an empty list
            // instead of after stale rows.
            adapter.setList(null);

            presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), pageNum);
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;

                pageNum = 1;

                adapter.setList(null);

                presenter.getListAirTimer(electricBean.getElectricId(),
                        accountFamilyBean.getAppFamilyId(), pageNum);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: the first page came back with isNext true, so pageNum is 2 and this
                // requests page 2. With isNext false no request is sent, so the spinner is stopped
                // here instead of in getListAirTimerFinish.
                if (hasMore) {
                    presenter.getListAirTimer(electricBean.getElectricId(),
                            accountFamilyBean.getAppFamilyId(), pageNum);
                } else {
                    binding.refresh.finishLoadMore();

                    showToastShort(getString(R.string.no_more));
                }
            }
        });

        // throttleFirst lets through only the first tap in each one-second window, so a quick
        // double tap opens one add screen.
        RxView.clicks(binding.tvAddTiming).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionTimingListActivity.this,
                                AirConditionAddTimingActivity.class);

                        intent.putExtra("account_family_bean", accountFamilyBean);

                        intent.putExtra("room_bean", roomBean);

                        intent.putExtra("electric_bean", electricBean);

                        startActivity(intent);
                    }
                });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                // Uses the activity's adapter field, because the parameter of the same name hides
                // it.
                startEditTiming(AirConditionTimingListActivity.this.adapter.getData().get(position));
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter,
                                           @NonNull View view, int position) {
                // Returning true consumes the long press so it is not also handled as a click.
                showDeleteDialog(position);
                return true;
            }
        });

        adapter.setOnStateListener(new AirConditionTimingListAdapter.OnStateListener() {
            @Override
            public void clickState(int position, boolean isSelector) {
                // isSelector is the state the user chose: true sends status 1 (enable) and false
                // sends 2 (disable). The position comes back in the success or failure callback.
                if (isSelector) {
                    presenter.airTimerSwitch(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                            adapter.getData().get(position).getTaskTimerId(), 1, position);
                } else {
                    presenter.airTimerSwitch(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                            adapter.getData().get(position).getTaskTimerId(), 2, position);
                }
            }
        });
    }

    public final void showDeleteDialog(int position) {
        // The row bean is read now. The request uses its timer id and its own app family id, and
        // delAirTimerSuccess later removes the row at the position passed along.
        AirConditionControllerTimingBean airConditionControllerTimingBean = adapter.getData().get(position);

        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(this);

        commonDeleteDialog.setTitle(getString(R.string.reminder));

        commonDeleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete));

        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                presenter.delAirTimer(airConditionControllerTimingBean.getAppFamilyId(),
                        electricBean.getElectricId(), airConditionControllerTimingBean.getTaskTimerId(),
                        position);
            }
        });

        new XPopup.Builder(this).asCustom(commonDeleteDialog).show();
    }

    public final void startEditTiming(AirConditionControllerTimingBean airConditionControllerTimingBean) {
        Intent intent = new Intent(this,
                AirConditionEditTimingActivity.class);

        intent.putExtra("account_family_bean", accountFamilyBean);

        intent.putExtra("room_bean", roomBean);

        intent.putExtra("electric_bean", electricBean);

        intent.putExtra("airConditionControllerTimingBean", airConditionControllerTimingBean);

        startActivity(intent);
    }

    @Override
    public AirConditionTimingListContract.TimingView createView() {
        return this;
    }

    @Override
    public void getListAirTimerResult(boolean hasMore,
                                      List<AirConditionControllerTimingBean> airConditionControllerTimingBeanList) {
        this.hasMore = hasMore;

        // Advanced for every page received, even an empty one, so the next load-more asks for the
        // following page.
        pageNum++;

        adapter.addData(airConditionControllerTimingBeanList);
    }

    @Override
    public void getListAirTimerFinish() {
        // Stops both indicators, because this follows a refresh and a load-more alike.
        binding.refresh.finishRefresh();

        binding.refresh.finishLoadMore();
    }

    @Override
    public void getListAirTimerEmpty() {
        // Reached when the presenter gets failure code 2; the empty layout shows while the adapter
        // has no rows.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    /**
     * The switch already shows the state the user chose. The item takes the status the server
     * accepted, which a later failure or rebind shows.
     */
    @Override
    public void airTimerSwitchSuccess(int position, int status) {
        adapter.getData().get(position).setCurrentStatus(status);
    }

    @Override
    public void airTimerSwitchFail(int position) {
        // getViewByPosition gives null when the row has no bound view, and then nothing is reset
        // here.
        SwitchCompat scSwitchCompat = (SwitchCompat) adapter.getViewByPosition(position,
                R.id.switch_compat);

        if (scSwitchCompat != null) {
            // Puts the switch back to the last status the server accepted: checked only when
            // currentStatus is 1.
            scSwitchCompat.setChecked(adapter.getData().get(position).getCurrentStatus() == 1);
        }
    }

    @Override
    public void delAirTimerSuccess(int position) {
        adapter.removeAt(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(AirConditionControllerTimingRefreshEvent airConditionControllerTimingRefreshEvent) {
        hasMore = false;

        pageNum = 1;

        adapter.setList(null);

        presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), pageNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
