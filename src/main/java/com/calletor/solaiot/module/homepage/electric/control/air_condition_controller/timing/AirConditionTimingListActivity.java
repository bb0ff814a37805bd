/*
 * Shows one appliance's air-condition-controller timers as a paged list, with pull-to-refresh,
 * load-more, add, edit, enable/disable and delete. initData reads the family, room and appliance
 * beans from the intent, and every presenter request is built from them. The activity starts each
 * request, and the presenter calls back through the IView methods at the end of this class.
 * pageIndex and hasNextPage carry the paging state between those calls. A reload from refresh,
 * retry or an EventBus refresh event always resets both fields and clears the adapter before page
 * 1 is requested again.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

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

/**
 * 空调控制器定时列表
 */
public class AirConditionTimingListActivity extends BaseMvpActivity<AirConditionTimingListContract.IView, AirConditionTimingListContract.IPresenter> implements AirConditionTimingListContract.IView {

    /**
     * Inflated in setLayoutView; every view access in this class goes through it, so it must be
     * set before initToolBar, initView or initListener touch it.
     */
    private ActivityAirConditionTimingListBinding binding;

    //    账号下家庭
    private AccountFamilyBean accountFamilyBean;
    //    房间
    private RoomBean roomBean;
    //    智能电器
    private ElectricBean electricBean;

    /**
     * Holds the loaded timer rows; each position sent to the presenter indexes into its data list,
     * and the switch and delete callbacks use that position to find the row again.
     */
    private AirConditionTimingListAdapter adapter;

    /**
     * Page number to request next. Refresh, retry and refresh events reset it to 1, and each
     * received page advances it.
     */
    private int pageIndex = 1;
    /**
     * Copied from the "isNext" flag of the last page received; load-more only sends a request
     * while this is true.
     */
    private boolean hasNextPage = false;

    @Override
    public void initData() {
        // The same three extra keys are passed on to the add and edit screens; if a key is missing
        // the field is null, and every later list, switch or delete request reads electricBean and
        // accountFamilyBean.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        binding.title.toolbarTitle.setText(getString(R.string.timed_list));
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        adapter = new AirConditionTimingListAdapter(R.layout.adapter_air_condition_timing_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirConditionTimingList.setLayoutManager(layoutManager);
        binding.recyclerViewAirConditionTimingList.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initStatusView() {
        // multipleStatusView is inherited; it lays the loading, error and no-network states over
        // layoutContent, and initListener puts a retry handler on it, so it must be attached
        // first.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void loadData() {
        // autoRefresh runs the OnRefreshListener set in initListener, so the first load takes the
        // same reset path as a pull-to-refresh.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        //异常布局重试按钮
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasNextPage = false;
                pageIndex = 1;
                // The list is cleared before page 1 is requested because getListAirTimerResult
                // appends with addData; without this the new rows would follow the old ones.
                adapter.setList(null);
                presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), pageIndex);
            }
        });

        //刷新
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNextPage = false;
                pageIndex = 1;
                adapter.setList(null);
                presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), pageIndex);
            }
        });
        //加载更多
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex already names the next page, because each result advanced it; after
                // pages 1 and 2 have arrived it is 3.
                if (hasNextPage) {
                    presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), pageIndex);
                } else {
                    // No request is sent on this branch, so getListAirTimerFinish never runs; the
                    // footer has to be closed here or it would keep spinning.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens one add screen, not two.
        RxView.clicks(binding.tvAddTiming)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        Intent intent = new Intent(AirConditionTimingListActivity.this, AirConditionAddTimingActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the activity's own adapter field, not the listener parameter of the
                // same name, to get the typed timer bean for the tapped row.
                AirConditionControllerTimingBean airConditionControllerTimingBean = AirConditionTimingListActivity.this.adapter.getData().get(position);
                openEditTimer(airConditionControllerTimingBean);
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returning true consumes the long press, so releasing it does not also fire the
                // item click that opens the edit screen.
                confirmDeleteTimer(position);
                return true;
            }
        });

        adapter.setOnStateListener(new AirConditionTimingListAdapter.OnStateListener() {
            @Override
            public void clickState(int position, boolean isChecked) {
                // The switch state maps to the on/off code the presenter sends: 1 to enable, 2 to
                // disable. The position goes with the request so a failure can restore that row's
                // switch.
                if (isChecked) {
                    //启用
                    presenter.airTimerSwitch(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), adapter.getData().get(position).getTaskTimerId(), 1, position);
                } else {
                    //禁用
                    presenter.airTimerSwitch(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), adapter.getData().get(position).getTaskTimerId(), 2, position);
                }
            }
        });
    }

    /**
     * 确认删除定时
     */
    private void confirmDeleteTimer(int position) {
        // The bean is captured when the dialog opens; on confirm, the delete uses that bean's own
        // family id and timer id, and the position lets delAirTimerSuccess remove the same row.
        AirConditionControllerTimingBean airConditionControllerTimingBean = adapter.getData().get(position);

        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_delete));
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                presenter.delAirTimer(airConditionControllerTimingBean.getAppFamilyId(), electricBean.getElectricId(), airConditionControllerTimingBean.getTaskTimerId(), position);
            }
        });
        new XPopup.Builder(AirConditionTimingListActivity.this)
                .asCustom(dialog)
                .show();
    }

    /**
     * 打开编辑定时
     *
     * @param airConditionControllerTimingBean 当前定时数据
     */
    private void openEditTimer(AirConditionControllerTimingBean airConditionControllerTimingBean) {
        Intent intent = new Intent(this, AirConditionEditTimingActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("airConditionControllerTimingBean", airConditionControllerTimingBean);
        startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionTimingListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirConditionTimingListContract.IPresenter createPresenter() {
        return new AirConditionTimingListPresenter();
    }

    @Override
    public AirConditionTimingListContract.IView createView() {
        return this;
    }

    @Override
    public void getListAirTimerFinish() {
        // Both indicators are closed because the same request serves refresh and load-more; the
        // presenter calls this from its endRequest.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getListAirTimerEmpty() {
        // The empty view is drawn by the adapter only while its data list is empty, which a reload
        // has already cleared.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getListAirTimerResult(boolean isNext, List<AirConditionControllerTimingBean> list) {
        // Example: page 1 arrives with isNext true, so hasNextPage becomes true and pageIndex
        // becomes 2; the rows are appended after any already loaded.
        hasNextPage = isNext;
        pageIndex += 1;
        adapter.addData(list);
    }

    /**
     * Nothing to update, because the switch already shows the state the user toggled to.
     */
    @Override
    public void airTimerSwitchSuccess(int position) {
    }

    @Override
    public void airTimerSwitchFail(int position) {
        // getViewByPosition returns null when the row is not currently bound, so only a visible
        // switch is put back.
        SwitchCompat switchCompat = (SwitchCompat) adapter.getViewByPosition(position, R.id.switch_compat);
        if (switchCompat != null) {
            AirConditionControllerTimingBean airConditionControllerTimingBean = adapter.getData().get(position);
            // The switch is reset from the bean's currentStatus: 1 means checked, and any other
            // value means unchecked.
            boolean status = airConditionControllerTimingBean.getCurrentStatus() == 1 ? true : false;
            switchCompat.setChecked(status);
        }
    }

    @Override
    public void delAirTimerSuccess(int position) {
        // Removes the row only after the server confirms; a failed delete leaves the list
        // unchanged.
        adapter.removeAt(position);
    }

    /**
     * 处理各个页面的定时数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(AirConditionControllerTimingRefreshEvent refreshEvent) {
        // Runs on the main thread whenever this event is posted, and reloads from page 1 with the
        // same reset as pull-to-refresh.
        hasNextPage = false;
        pageIndex = 1;
        adapter.setList(null);
        presenter.getListAirTimer(electricBean.getElectricId(), accountFamilyBean.getAppFamilyId(), pageIndex);
    }
}
