/*
 * Lets the user choose one of the current family's gateways to build a group control on. The list
 * comes from the presenter, using the family id held by MyApplication, and each gateway's online
 * flag is taken from the app's live NetWork connection for its devId. HostStatusBean events on
 * EventBus keep that flag current while the screen is open. EventBus is registered in initView and
 * unregistered in onDestroy. Tapping a connected gateway opens CreateGroupControlActivity with
 * that gateway's bean. A gateway that is unknown or offline gets a toast or an offline dialog
 * instead.
 */
package com.calletor.solaiot.module.intellect.group_control.create;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.group_control.GroupControlSelectGatewayAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.gateway.GatewayBean;
import com.calletor.solaiot.databinding.ActivityGroupControlSelectGatewayBinding;
import com.calletor.solaiot.dialog.base.GatewayOffLineDialog;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostStatusBean;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupControlSelectGatewayActivity
        extends BaseMvpActivity<GroupControlSelectGatewayContract.View, GroupControlSelectGatewayContract.Presenter>
        implements GroupControlSelectGatewayContract.View {

    private GroupControlSelectGatewayAdapter adapter;
    private ActivityGroupControlSelectGatewayBinding binding;

    @Override
    public GroupControlSelectGatewayContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGroupControlSelectGatewayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GroupControlSelectGatewayContract.Presenter createPresenter() {
        return new GroupControlSelectGatewayPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initStatusView() {
        // The status overlay wraps the refresh layout. Retry repeats the same host-list request
        // that loadData makes.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showContentView();
                    presenter.getHostList(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()));
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_gateway));
    }

    @Override
    public void initView() {
        // Registers for HostStatusBean events; this must be paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        adapter = new GroupControlSelectGatewayAdapter(R.layout.adapter_group_control_select_gateway);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewGroupControlSelectGateway.setLayoutManager(manager);
        binding.recyclerViewGroupControlSelectGateway.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        showContentView();
        presenter.getHostList(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes adapter data. Only the first gateway with a
     * matching devId is updated, and the "gatewayState" payload asks the adapter for a partial
     * rebind of that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean bean) {
        // 主机连接状态改变
        List<GatewayBean> beanList = adapter.getData();
        if (beanList.size() != 0) {
            for (int i = 0; i < beanList.size(); i++) {
                GatewayBean gatewayBean = beanList.get(i);
                if (gatewayBean.getDevId().equals(bean.getDevId())) {
                    gatewayBean.setOnLine(bean.isLogin());
                    // 主机状态
                    adapter.notifyItemChanged(i, "gatewayState");
                    break;
                }
            }
        }
    }

    @Override
    public void initListener() {
        // A pull-to-refresh both reloads the list and asks the app to log in to every gateway
        // again. Online flags are computed from getGateway when the new list arrives, and later
        // changes come through hostStatusBean.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getHostList(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()));
                // 重新连接所有网关
                MyApplication.getInstance().loginAgainGateway();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is named explicitly because the listener's own adapter
                // parameter hides it.
                GatewayBean gatewayBean = GroupControlSelectGatewayActivity.this.adapter.getData().get(position);
                NetWork netWork = MyApplication.getInstance().getGateway(gatewayBean.getDevId());
                if (netWork == null) {
                    // 主机不存在
                    showToastShort(getString(R.string.intelligent_gateway_does_not_exist));
                    return;
                }
                // The checks run in order: the gateway must exist, then be connected. If it is
                // offline, a phone with no network gets a toast, and otherwise the offline dialog
                // is shown.
                if (!netWork.isConnected()) {
                    // 主机不在线
                    if (!NetworkUtils.isConnected()) {
                        // 网络异常
                        showToastShort(getString(R.string.network_request_error_4));
                        return;
                    }
                    new XPopup.Builder(GroupControlSelectGatewayActivity.this)
                            .asCustom(new GatewayOffLineDialog(GroupControlSelectGatewayActivity.this,
                                    netWork.getDeviceName(), netWork.getDeviceId()))
                            .show();
                    return;
                }
                Intent intent = new Intent(GroupControlSelectGatewayActivity.this, CreateGroupControlActivity.class);
                // The cast only works if GatewayBean implements Parcelable. The bean is passed
                // under the key "gateway_bean".
                intent.putExtra("gateway_bean", (Parcelable) GroupControlSelectGatewayActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Called when the host request ends, so the pull-to-refresh spinner stops whether the request
     * succeeded or not.
     */
    @Override
    public void getHostListFinish() {
        binding.refresh.finishRefresh();
    }

    @Override
    public void getHostListSuccess(List<GatewayBean> beanList) {
        // Online state is a snapshot taken at load time; a gateway with no NetWork entry counts as
        // offline.
        for (GatewayBean gatewayBean : beanList) {
            NetWork netWork = MyApplication.getInstance().getGateway(gatewayBean.getDevId());
            gatewayBean.setOnLine(netWork != null && netWork.isConnected());
        }
        adapter.setList(beanList);
        // The empty-data layout is only set when the list has no gateways.
        if (beanList.size() == 0) {
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }
}
