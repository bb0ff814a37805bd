/*
 * Shows the paged list of timers for one device, using the family, room and device beans passed in
 * the intent. A refresh, a retry or a refresh event resets paging, clears the adapter and asks the
 * presenter for page 1. Each page the presenter returns is appended and advances the page counter,
 * and load-more only sends a request while the server reports another page. Tapping a row opens
 * the edit screen, a long press confirms a delete, and the row switch enables or disables the
 * timer, with the presenter reporting back by row position. The EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing;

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

public class AirMiniTimingListActivity extends BaseMvpActivity<AirMiniTimingListContract.View, AirMiniTimingListContract.Presenter> implements AirMiniTimingListContract.View {

    /**
     * Set in setLayoutView; every later method reaches its views through it.
     */
    private ActivityAirMiniTimingListBinding binding;

    /**
     * Read from the intent in initData; the request code calls getters on accountFamily and
     * electric directly, so callers must supply these extras.
     */
    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;
    private AirConditionTimingListAdapter timingAdapter;
    /**
     * Page number to request next. It starts at 1, and each received page advances it.
     */
    private int page = 1;
    /**
     * Copied from the server's isNext on each page. Reset to false on every reload, so load-more
     * is refused until the first page arrives.
     */
    private boolean hasNext = false;

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniTimingListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniTimingListContract.Presenter createPresenter() {
        return new AirMiniTimingListPresenter();
    }

    @Override
    public AirMiniTimingListContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.timed_list));
    }

    @Override
    public void initView() {
        // Needed for deleteAirConditionController to receive events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        timingAdapter = new AirConditionTimingListAdapter(R.layout.adapter_air_condition_timing_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirMiniTimingList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewAirMiniTimingList.setAdapter(timingAdapter);
    }

    @Override
    public void initListener() {

        // Same reset as pull-to-refresh, plus the loading view, since the status view is showing
        // an error in place of the list.
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoadingView();
            hasNext = false;
            page = 1;
            // Results are appended with addData, so the old rows must go first or a reload would
            // duplicate them.
            timingAdapter.setList(null);
            presenter.getListAirTimer(electric.getElectricId(), accountFamily.getAppFamilyId(), page);
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNext = false;
                page = 1;
                timingAdapter.setList(null);
                presenter.getListAirTimer(electric.getElectricId(), accountFamily.getAppFamilyId(), page);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 arrives with isNext true, page is 2, so this requests page
                // 2.
                if (hasNext) {
                    presenter.getListAirTimer(electric.getElectricId(), accountFamily.getAppFamilyId(), page);
                } else {
                    // No request is sent here, so getListAirTimerFinish will not run; the footer
                    // must be closed here.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });

        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens the add screen once.
        RxView.clicks(binding.tvAddTiming)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirMiniTimingListActivity.this, AirMiniAddTimingActivity.class);
                        // Copies all incoming extras, so the add screen gets the same family, room
                        // and device beans.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });


        timingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position indexes the adapter data directly; the bean goes to the edit screen.
                editTiming(timingAdapter.getData().get(position));
            }
        });


        timingAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returning true consumes the long press, so the item click does not also open the
                // edit screen.
                promptDelete(position);
                return true;
            }
        });

        timingAdapter.setOnStateListener(new AirConditionTimingListAdapter.OnStateListener() {
            @Override
            public void clickState(int position, boolean isChecked) {
                // Checked maps to status 1 and unchecked to 2. The position is passed through so
                // the callback can update or roll back the same row.
                if (isChecked) {
                    presenter.airTimerSwitch(accountFamily.getAppFamilyId(), electric.getElectricId(), timingAdapter.getData().get(position).getTaskTimerId(), 1, position);
                } else {
                    presenter.airTimerSwitch(accountFamily.getAppFamilyId(), electric.getElectricId(), timingAdapter.getData().get(position).getTaskTimerId(), 2, position);
                }
            }
        });

    }

    @Override
    public void loadData() {
        // autoRefresh fires the onRefresh listener above, so the first load takes the same reset
        // path as pull-to-refresh.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initStatusView() {
        // Wraps layoutContent. The retry listener and the presenter's show*View calls switch
        // between content, error and no-network states through it.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void promptDelete(int position) {
        // The bean is read now, so the delete uses its ids even if the dialog stays open. The
        // position is still passed so the row can be removed on success.
        AirConditionControllerTimingBean airConditionControllerTimingBean = timingAdapter.getData().get(position);
        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_delete));
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // The family id comes from the timer bean, not from accountFamily as in the other
                // requests.
                presenter.delAirTimer(airConditionControllerTimingBean.getAppFamilyId(), electric.getElectricId(), airConditionControllerTimingBean.getTaskTimerId(), position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void editTiming(AirConditionControllerTimingBean airConditionControllerTimingBean) {
        Intent intent = new Intent(this, AirMiniEditTimingActivity.class);
        intent.putExtras(getIntent());
        // The chosen timer travels with the copied extras.
        intent.putExtra("airConditionControllerTimingBean", airConditionControllerTimingBean);
        startActivity(intent);
    }

    /**
     * The switch already shows the new state. The bean takes the status the server accepted, which
     * a later failure or rebind shows.
     */
    @Override
    public void airTimerSwitchSuccess(int position, int status) {
        timingAdapter.getData().get(position).setCurrentStatus(status);
    }

    @Override
    public void airTimerSwitchFail(int position) {
        // getViewByPosition returns null when the row is not bound on screen. The bean is
        // unchanged on failure, so a later bind still shows the accepted status.
        SwitchCompat switchCompat = (SwitchCompat) timingAdapter.getViewByPosition(position, R.id.switch_compat);
        if (switchCompat != null) {
            AirConditionControllerTimingBean airConditionControllerTimingBean = timingAdapter.getData().get(position);
            // The bean holds the last status the server accepted, so the switch goes back to it. A
            // status of 1 shows as checked.
            switchCompat.setChecked(airConditionControllerTimingBean.getCurrentStatus() == 1);
        }
    }

    @Override
    public void getListAirTimerResult(boolean isNext, List<AirConditionControllerTimingBean> airConditionControllerTimingBeandList) {
        // page advances on every received page, whatever isNext says.
        hasNext = isNext;
        page++;
        // Appends only; replacement comes from the setList(null) done before each page-1 request.
        timingAdapter.addData(airConditionControllerTimingBeandList);
    }

    @Override
    public void getListAirTimerFinish() {
        // The same callback ends either a refresh or a load-more, so both indicators are closed.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getListAirTimerEmpty() {
        // Reached when the presenter gets failure code 2 for the list.
        timingAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void delAirTimerSuccess(int position) {
        // removeAt shifts the later rows, so the position must still match the row that was
        // confirmed. When the last row goes, the empty view replaces the list.
        timingAdapter.removeAt(position);
        if (timingAdapter.getData().size() == 0) {
            timingAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(AirConditionControllerTimingRefreshEvent airConditionControllerTimingRefreshEvent) {
        // Delivered on the main thread, so it can touch the adapter. Any posted refresh event
        // reloads from page 1 the same way pull-to-refresh does.
        hasNext = false;
        page = 1;
        timingAdapter.setList(null);
        presenter.getListAirTimer(electric.getElectricId(), accountFamily.getAppFamilyId(), page);
    }

}
