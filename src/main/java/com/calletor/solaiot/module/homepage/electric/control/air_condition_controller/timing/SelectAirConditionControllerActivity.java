/*
 * Lets the user pick one or more air-conditioner remote controls and hands the picked list back to
 * the screen that opened it. The family, room and electric beans arrive as intent extras in
 * initData, together with an earlier selection. loadData, pull-to-refresh and the retry button all
 * send the same request through the presenter, which returns rows with the earlier picks already
 * flagged. Taps on single rows or on the select-all bar flip each bean's selected flag inside the
 * adapter's own data. The save action then collects the flagged beans into the result intent.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivitySelectAirConditionControllerBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectAirConditionControllerActivity extends BaseMvpActivity<SelectAirConditionControllerContract.View,
        SelectAirConditionControllerContract.Presenter> implements SelectAirConditionControllerContract.View {

    /**
     * View binding created in setLayoutView; every other method reaches the widgets through it.
     */
    private ActivitySelectAirConditionControllerBinding binding;

    // 传入的家庭、房间、电器数据
    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;

    // 选中数据源
    private List<AirConditionRemoteControlBean> remoteControlBeans;

    // 列表适配器
    private AirConditionControllerListAdapter adapter;

    /**
     * 初始化列表点击
     */
    private void initItemClick() {
        // Only the tapped bean is flipped, and only that position is notified, with the payload
        // "image_choice", so the row gets a partial rebind instead of a full redraw.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 获取数据
                List<AirConditionRemoteControlBean> remoteControlBeans = SelectAirConditionControllerActivity.this.adapter.getData();
                // 修改状态
                remoteControlBeans.get(position).setSelected(!remoteControlBeans.get(position).isSelected());
                // 更改状态
                SelectAirConditionControllerActivity.this.adapter.notifyItemChanged(position, "image_choice");
            }
        });
    }

    @Override
    public SelectAirConditionControllerContract.View createView() {
        return this;
    }

    @Override
    public SelectAirConditionControllerContract.Presenter createPresenter() {
        return new SelectAirConditionControllerPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivitySelectAirConditionControllerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // accountFamily, room and electric are dereferenced without null checks in loadData, the
        // refresh listener and the retry handler, so the opener must supply all three extras.
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        // The earlier selection is only handed to the presenter as a lookup for pre-flagging rows;
        // the presenter tolerates it being null or empty.
        remoteControlBeans = intent.getParcelableArrayListExtra("air_condition_remote_control_bean_list");
    }

    /**
     * 初始化全部控制
     */
    private void initOverallControl() {
        // The label text itself holds the state: if it reads all_select, every bean is flagged and
        // the label flips to cancel_all_select, otherwise every bean is cleared and the label
        // flips back.
        RxView.clicks(binding.layoutOverallControl).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 判断状态
                if (binding.tvOverallControl.getText().toString()
                        .equals(getString(R.string.all_select))) {
                    binding.tvOverallControl.setText(getString(R.string.cancel_all_select));
                    binding.imageOverallControl.setImageResource(R.drawable.icon_check_circle);
                    // 修改状态
                    for (AirConditionRemoteControlBean bean : adapter.getData()) {
                        bean.setSelected(true);
                    }
                } else {
                    binding.tvOverallControl.setText(getString(R.string.all_select));
                    binding.imageOverallControl.setImageResource(R.drawable.icon_no_check_circle);
                    // 修改状态
                    for (AirConditionRemoteControlBean bean : adapter.getData()) {
                        bean.setSelected(false);
                    }
                }

                // A whole-list notify is used because every row's flag may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initToolBar() {
        // The toolbar subtitle doubles as the save action; its click is wired in initSaveButton,
        // not here.
        binding.title
                .toolbar
                .setNavigationOnClickListener(view -> onBackClick(view));
        binding.title.toolbarTitle.setText(getString(R.string.select_device));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initStatusView() {
        // The null check covers attach returning no status view, in which case no retry handler
        // exists; retry shows loading and repeats exactly the request loadData sends.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 显示状态
                    showLoadingView();
                    // 加载数据
                    presenter.getListAirElectric(
                            accountFamily.getAppFamilyId(),
                            accountFamily.getAppFloorId(),
                            room.getAppRoomId(),
                            electric.getAppElectricId(),
                            electric.getElectricId(),
                            remoteControlBeans
                    );
                }
            });
        }
    }

    @Override
    public void initListener() {
        // initItemClick and initOverallControl use the adapter directly, so initView must already
        // have created it before this runs.
        initSaveButton();
        initRefresh();
        initItemClick();
        initOverallControl();
    }

    /**
     * 初始化保存按钮
     */
    private void initSaveButton() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap on save runs confirmSelection once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 确认选中
                        confirmSelection();
                    }
                });
    }

    /**
     * 左侧图标点击
     *
     * @param view 控件
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        binding.refresh
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Unlike loadData this does not show the loading view; the refresh spinner
                        // is stopped by getListAirElectricFinish when the presenter's request
                        // ends.
                        presenter.getListAirElectric(
                                accountFamily.getAppFamilyId(),
                                accountFamily.getAppFloorId(),
                                room.getAppRoomId(),
                                electric.getAppElectricId(),
                                electric.getElectricId(),
                                remoteControlBeans
                        );
                    }
                });
    }

    /**
     * 确认选中
     */
    private void confirmSelection() {
        // 获取数据源
        List<AirConditionRemoteControlBean> beans = adapter.getData();
        // 过滤数据源
        ArrayList<AirConditionRemoteControlBean> selectedList = new ArrayList<>();
        // Example: with four rows of which the second and fourth are flagged, selectedList holds
        // those two beans in list order.
        for (AirConditionRemoteControlBean bean : beans) {
            if (bean.isSelected()) {
                selectedList.add(bean);
            }
        }

        // With nothing flagged the screen stays open after the toast and no result is set.
        if (selectedList.size() <= 0) {
            // 提示
            showToastShort(getString(R.string.select_at_least_one_air_conditioner));
            // 退出
            return;
        }

        // 数据回传
        Intent intent = new Intent();
        // The result uses the same extra key the incoming selection was read from, so the caller
        // reads both with one key.
        intent.putExtra("air_condition_remote_control_bean_list", selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView() {
        // 列表初始化
        adapter = new AirConditionControllerListAdapter(R.layout.adapter_air_condition_controller_list);
        // 创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A default LinearLayoutManager stacks one controller per row vertically.
        binding.recyclerViewAirConditionControllerList.setLayoutManager(layoutManager);
        binding.recyclerViewAirConditionControllerList.setAdapter(adapter);
    }

    /**
     * showLoadingView covers the content until the presenter calls showContentView, showErrorView
     * or showNoNetworkView.
     */
    @Override
    public void loadData() {
        // 显示加载状态
        showLoadingView();
        // 加载数据
        presenter.getListAirElectric(
                accountFamily.getAppFamilyId(),
                accountFamily.getAppFloorId(),
                room.getAppRoomId(),
                electric.getAppElectricId(),
                electric.getElectricId(),
                remoteControlBeans
        );
    }

    @Override
    public void getListAirElectricEmpty() {
        // The empty view is set first so that clearing the rows leaves it visible.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
        adapter.setList(null);
    }

    @Override
    public void getListAirElectricFinish() {
        // Called from the presenter's endRequest hook, so the spinner is stopped from one place
        // instead of in each result callback.
        binding.refresh.finishRefresh();
    }


    @Override
    public void getListAirElectricSuccess(List<AirConditionRemoteControlBean> remoteControlBeans) {
        // Replaces all rows; the beans already carry their selected flags from the presenter.
        adapter.setList(remoteControlBeans);
    }
}
