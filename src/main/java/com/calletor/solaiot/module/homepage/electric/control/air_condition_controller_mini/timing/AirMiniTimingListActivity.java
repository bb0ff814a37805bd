/*
 * Shows the timers of one air-conditioner device as a paged list, loaded through the presenter,
 * and lets the user add, edit, delete and enable or disable them. Pull-to-refresh, the retry
 * button and an AirConditionControllerTimingRefreshEvent each reset page and hasMore, clear the
 * adapter and request page 1. Load-more asks for the next page only when the last response said
 * more exist. Results come back through the View callbacks: getListAirTimerResult appends rows and
 * advances page, and getListAirTimerFinish stops the refresh header and load-more footer. The
 * family, room and device beans arrive as Intent extras and are forwarded unchanged to the add and
 * edit screens.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.timing;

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
import com.calletor.solaiot.databinding.ActivityAirMiniTimingListBinding;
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

public class AirMiniTimingListActivity extends BaseMvpActivity<AirMiniTimingListContract.View, AirMiniTimingListContract.Presenter>
        implements AirMiniTimingListContract.View {

    /**
     * Created in setLayoutView; every other init method dereferences it, so they depend on
     * setLayoutView having run first.
     */
    private ActivityAirMiniTimingListBinding binding;

    /**
     * Filled from Intent extras in initData; electricBean and accountFamilyBean supply the ids for
     * every list and switch request.
     */
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;

    private AirConditionTimingListAdapter timingListAdapter;

    /**
     * Page number to request next. It always restarts at 1 when the list is cleared, and each
     * received page advances it.
     */
    private int page = 1;
    /**
     * Copied from the last page's "isNext" flag; while false, load-more shows a toast instead of
     * sending a request.
     */
    private boolean hasMore = false;

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.title.toolbarTitle.setText(getString(R.string.timed_list));
    }

    @Override
    public void initStatusView() {
        // Attached to layoutContent, so loading, error and no-network views replace only the
        // content area and leave the toolbar visible.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniTimingListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null for a missing key, and the listeners dereference
        // electricBean and accountFamilyBean, so the launching screen must put all three keys.
        this.accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        this.roomBean = intent.getParcelableExtra("room_bean");
        this.electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so refresh events reach the list only
        // while this screen exists.
        EventBus.getDefault().register(this);
        timingListAdapter = new AirConditionTimingListAdapter(R.layout.adapter_air_condition_timing_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirMiniTimingList.setLayoutManager(layoutManager);
        binding.recyclerViewAirMiniTimingList.setAdapter(timingListAdapter);
    }

    @Override
    public void loadData() {
        // autoRefresh fires the OnRefreshListener set in initListener, so the first load goes
        // through the same reset path as a manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry first shows the full-page loading view, then does the same reset as
                // pull-to-refresh.
                showLoadingView();
                hasMore = false;
                page = 1;
                // Emptying the adapter matters because getListAirTimerResult appends with addData;
                // without it page 1 would be added after the old rows.
                timingListAdapter.setList(null);
                presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), page);
            }
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                page = 1;
                timingListAdapter.setList(null);
                presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), page);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points at the next page, because each result increments it; after
                // pages 1 and 2 arrive, page is 3.
                if (hasMore) {
                    presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), page);
                } else {
                    // No request is sent here, so getListAirTimerFinish never runs; the footer
                    // must be stopped directly.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });

        //添加定时
        RxView.clicks(binding.tvAddTiming)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // throttleFirst on the click stream lets this run at most once per second;
                        // putExtras copies all of this screen's extras, so the add screen gets the
                        // same three beans.
                        Intent intent = new Intent(AirMiniTimingListActivity.this, AirMiniAddTimingActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });


        timingListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Passes the bean held by the adapter at the tapped index, which is then sent as
                // an extra.
                openEditTiming(timingListAdapter.getData().get(position));
            }
        });


        timingListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                confirmDeleteTimer(position);
                // Returning true marks the long press as handled.
                return true;
            }
        });


        timingListAdapter.setOnStateListener(new AirConditionTimingListAdapter.OnStateListener() {
            @Override
            public void clickState(int position, boolean open) {
                // Status 1 asks to enable and 2 to disable; the position travels with the request
                // so airTimerSwitchFail can find this row's switch.
                if (open) {
                    presenter.airTimerSwitch(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), timingListAdapter.getData().get(position).getTaskTimerId(), 1, position);
                } else {
                    presenter.airTimerSwitch(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), timingListAdapter.getData().get(position).getTaskTimerId(), 2, position);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public AirMiniTimingListContract.Presenter createPresenter() {
        return new AirMiniTimingListPresenter();
    }

    @Override
    public AirMiniTimingListContract.View createView() {
        return this;
    }

    //确认删除定时
    private void confirmDeleteTimer(int position) {
        // Bean and position are captured when the dialog opens; delAirTimerSuccess later removes
        // the row at that same position.
        AirConditionControllerTimingBean bean = timingListAdapter.getData().get(position);
        CommonDeleteDialog deleteDialog = new CommonDeleteDialog(this);
        deleteDialog.setTitle(getString(R.string.reminder));
        deleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete));
        deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // The family id comes from the timer bean itself, not from accountFamilyBean.
                presenter.delAirTimer(bean.getAppFamilyId(), electricBean.getElectricId(), bean.getTaskTimerId(), position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(deleteDialog)
                .show();
    }

    //打开编辑定时
    private void openEditTiming(AirConditionControllerTimingBean bean) {
        Intent intent = new Intent(this, AirMiniEditTimingActivity.class);
        intent.putExtras(getIntent());
        // The edit screen gets the same extras as this one plus the tapped timer under this key.
        intent.putExtra("airConditionControllerTimingBean", bean);
        startActivity(intent);
    }

    //点击返回
    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void airTimerSwitchSuccess(int position) {
    }

    @Override
    public void airTimerSwitchFail(int position) {
        // getViewByPosition returns null when no bound view holds that row, in which case the
        // switch is left as it is.
        SwitchCompat switchCompat = (SwitchCompat) timingListAdapter.getViewByPosition(position, R.id.switch_compat);
        if (switchCompat != null) {
            // Puts the switch back to the stored state: currentStatus 1 shows checked, any other
            // value unchecked.
            switchCompat.setChecked(timingListAdapter.getData().get(position).getCurrentStatus() == 1);
        }
    }

    @Override
    public void getListAirTimerFinish() {
        // Called from the list request's endRequest; it stops both the refresh header and the
        // load-more footer, since either may have started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getListAirTimerResult(boolean hasMore, List<AirConditionControllerTimingBean> airConditionTimingList) {
        this.hasMore = hasMore;
        // Advancing after each page keeps page one ahead of the last received page: after page 1
        // arrives, page becomes 2 for the next load-more.
        page += 1;
        timingListAdapter.addData(airConditionTimingList);
    }

    @Override
    public void getListAirTimerEmpty() {
        // Reached when the list request fails with code 2; the adapter shows this layout while it
        // holds no rows.
        timingListAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void delAirTimerSuccess(int position) {
        // If the last row was removed, the empty layout is shown, as after an empty first load.
        timingListAdapter.removeAt(position);
        if (timingListAdapter.getData().size() == 0) {
            timingListAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(AirConditionControllerTimingRefreshEvent event) {
        // Runs on the main thread and does the same reset as pull-to-refresh, reloading from page
        // 1 without animating the refresh header.
        hasMore = false;
        page = 1;
        timingListAdapter.setList(null);
        presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), page);
    }

}
