/*
 * Lets the user pick which air-condition companion devices of one appliance to use, and returns
 * the picks to the caller. initData reads the family, room and appliance extras, plus any list
 * that was already chosen. loadData, the retry button and pull-to-refresh all send the same
 * request through the presenter. The presenter answers through the success, empty and finish
 * callbacks. Row taps and the select-all toggle change each bean's selected flag in the adapter's
 * data. Saving returns only the flagged beans with RESULT_OK.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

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

/**
 * 创建描述： 选择空调伴侣设备数据
 */
public class SelectAirConditionControllerActivity extends BaseMvpActivity<SelectAirConditionControllerContract.View, SelectAirConditionControllerContract.Presenter> implements SelectAirConditionControllerContract.View {

    /**
     * Created in setLayoutView. The status view, toolbar, list and listeners are all reached
     * through it, so setLayoutView must run before the other init methods.
     */
    private ActivitySelectAirConditionControllerBinding binding;

    //- 传递过来的参数
    // 家庭
    private AccountFamilyBean familyBean;
    // 房间
    private RoomBean roomBean;
    // 家电
    private ElectricBean electricBean;
    // 选中的空调伴侣数据
    private List<AirConditionRemoteControlBean> remoteControlBeans;

    // 列表适配器
    private AirConditionControllerListAdapter listAdapter;

    @Override
    public View setLayoutView() {
        binding = ActivitySelectAirConditionControllerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // Callers must supply the family, room and appliance extras, because every request reads
        // them directly. This list may be absent; it is only passed on so the presenter can
        // pre-mark matching rows by appElectricId.
        remoteControlBeans = intent.getParcelableArrayListExtra("air_condition_remote_control_bean_list");
    }

    @Override
    public void initStatusView() {
        // Wraps layoutContent so loading, error and no-network states replace it. The retry button
        // shows the loading view and repeats the request that loadData sends.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    presenter.getListAirElectric(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getElectricId(), remoteControlBeans);
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_device));
        // The subtitle serves as the save button; its click is bound in bindSaveClick.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initView() {
        listAdapter = new AirConditionControllerListAdapter(R.layout.adapter_air_condition_controller_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewAirConditionControllerList.setLayoutManager(manager);
        binding.recyclerViewAirConditionControllerList.setAdapter(listAdapter);
    }

    @Override
    public void initListener() {
        bindSaveClick();
        bindRefreshListener();
        bindAdapterClicks();
        bindOverallControlClick();
    }

    @Override
    public void loadData() {
        showLoadingView();
        presenter.getListAirElectric(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getElectricId(), remoteControlBeans);
    }

    // 绑定适配器的点击事件
    private void bindAdapterClicks() {
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<AirConditionRemoteControlBean> list = listAdapter.getData();
                // Flips the flag on the adapter's own data object, so confirmSelection sees the
                // change without any extra copy.
                list.get(position).setSelected(!list.get(position).isSelected());
                // Passing a payload lets the adapter rebind just the choice image of this row
                // instead of the whole item.
                listAdapter.notifyItemChanged(position, "image_choice");
            }
        });
    }

    // 绑定全部控制的点击事件
    private void bindOverallControlClick() {
        RxView.clicks(binding.layoutOverallControl)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The select-all state is held only in the label text. For example, if the
                        // label reads all_select, every row is set true and the label switches to
                        // cancel_all_select; the next click reverses both.
                        if (binding.tvOverallControl.getText().toString().equals(getString(R.string.all_select))) {
                            binding.tvOverallControl.setText(getString(R.string.cancel_all_select));
                            binding.imageOverallControl.setImageResource(R.drawable.icon_check_circle);
                            for (AirConditionRemoteControlBean remoteControlBean : listAdapter.getData()) {
                                remoteControlBean.setSelected(true);
                            }
                        } else {
                            binding.tvOverallControl.setText(getString(R.string.all_select));
                            binding.imageOverallControl.setImageResource(R.drawable.icon_no_check_circle);
                            for (AirConditionRemoteControlBean remoteControlBean : listAdapter.getData()) {
                                remoteControlBean.setSelected(false);
                            }
                        }
                        // A full refresh is used because every row's flag may have changed.
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }


    // 绑定保存的点击事件
    private void bindSaveClick() {
        // throttleFirst drops any further taps within one second of the first, so a double tap
        // cannot set the result and finish twice.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        confirmSelection();
                    }
                });
    }

    /**
     * Collects flagged rows in list order. For example, with three rows where the first and third
     * are selected, two beans are returned. With none selected, a toast is shown and the screen
     * stays open.
     */
    private void confirmSelection() {
        List<AirConditionRemoteControlBean> list = listAdapter.getData();
        ArrayList<AirConditionRemoteControlBean> beans = new ArrayList<>();
        for (AirConditionRemoteControlBean remoteControlBean : list) {
            if (remoteControlBean.isSelected()) {
                beans.add(remoteControlBean);
            }
        }
        // 未选择空调
        if (beans.size() <= 0) {
            showToastShort(getString(R.string.select_at_least_one_air_conditioner));
            return;
        }
        // 返回选中的空调伴侣
        Intent intent = new Intent();
        // Uses the same key the list arrived under, so the caller reads the result back with the
        // key it sent.
        intent.putExtra("air_condition_remote_control_bean_list", beans);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 绑定界面下拉刷新的
    private void bindRefreshListener() {
        // 下拉刷新
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike loadData, this shows no loading view; the spinner stops in
                // getListAirElectricFinish. Selection marks are rebuilt from the list passed in at
                // start, so toggles made on screen are lost after a refresh.
                presenter.getListAirElectric(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getElectricId(), remoteControlBeans);
            }
        });
    }

    @Override
    public void getListAirElectricSuccess(List<AirConditionRemoteControlBean> beans) {
        // Replaces the adapter's whole data set with the freshly parsed rows.
        listAdapter.setList(beans);
    }

    @Override
    public void getListAirElectricFinish() {
        // Called from the presenter's endRequest so the pull-to-refresh spinner stops.
        binding.refresh.finishRefresh();
    }

    @Override
    public void getListAirElectricEmpty() {
        // The empty layout is set before the list is cleared so the adapter has it to show when it
        // holds no rows.
        listAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        listAdapter.setList(null);
    }
}
