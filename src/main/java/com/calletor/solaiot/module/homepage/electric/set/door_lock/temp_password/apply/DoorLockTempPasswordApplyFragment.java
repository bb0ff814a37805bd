/*
 * Shows a device's temporary password application records in a pull-to-refresh list that loads
 * page by page. The page and hasMore fields hold the paging state: refresh, the error retry and an
 * AddDoorLockTempPasswordEvent each reset them to page 1, clear the adapter and request again.
 * Load-more advances page only when the previous result said more records exist. Results are
 * appended to the adapter, and getDoorLockTempPwdFinish stops both the refresh and load-more
 * indicators. Tapping a row's child view copies that row's password to the clipboard.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.apply;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.door_lock.DoorLockTempPasswordApplyAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.door_lock.DoorLockTempPasswordBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.FragmentDoorLockTempPasswordApplyBinding;
import com.calletor.solaiot.event.door_lock.AddDoorLockTempPasswordEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 门锁临时密码申请记录列表页面
 */
public class DoorLockTempPasswordApplyFragment
        extends BaseMvpFragment<DoorLockTempPasswordApplyContract.View, DoorLockTempPasswordApplyContract.Presenter>
        implements DoorLockTempPasswordApplyContract.View {

    public FragmentDoorLockTempPasswordApplyBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    public DoorLockTempPasswordApplyAdapter adapter;
    /**
     * One-based index of the last requested page; for example, after the first load and two
     * load-mores it is 3.
     */
    public int page = 1;
    /**
     * Set from each result; load-more only fetches the next page while this is true.
     */
    public boolean hasMore = false;

    public DoorLockTempPasswordApplyFragment() {

    }

    /**
     * Packs the three beans into the arguments under the keys initData reads back, so they survive
     * fragment recreation.
     */
    public static DoorLockTempPasswordApplyFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean,
                                                                ElectricBean electricBean) {
        DoorLockTempPasswordApplyFragment fragment = new DoorLockTempPasswordApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DoorLockTempPasswordApplyContract.View createView() {
        return this;
    }

    @Override
    public void getDoorLockTempPwdEmpty() {
        // Uses the adapter's empty-view slot, which the error path also fills with its own layout.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getDoorLockTempPwdError(String errorMsg) {
        if (getActivity() == null) {
            return;
        }
        // Drops all rows so that the error layout set as the empty view below is what shows.
        adapter.setNewInstance(null);
        // Inflated with the RecyclerView as parent but not attached, so its layout params suit the
        // list; the adapter attaches it when it becomes the empty view.
        View errorLayout = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_adapter_error,
                        binding.recyclerViewTempPasswordApply,
                        false);
        TextView errorTipText = errorLayout.findViewById(R.id.tv_error_tip);
        errorTipText.setText(errorMsg);
        TextView errorRetryText = errorLayout.findViewById(R.id.tv_retry);
        errorRetryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示加载中动画
                showLoadingView();
                // Same reset as a pull-to-refresh, done by hand because the refresh header is not
                // triggered from here.
                hasMore = false;
                page = 1;
                adapter.setList(null);
                presenter.getDoorLockTempPwd(1, page, electricBean.getElectricId());
            }
        });
        adapter.setEmptyView(errorLayout);
    }

    @Override
    public void getDoorLockTempPwdFinish() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getDoorLockTempPwdResult(boolean hasMore, List<DoorLockTempPasswordBean> doorLockTempPasswordBeans) {
        // Rows are appended rather than replaced, which is why every first-page load clears the
        // adapter beforehand.
        this.hasMore = hasMore;
        adapter.addData(doorLockTempPasswordBeans);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
        }
    }

    @Override
    public void initListener() {
        initRefreshListener();
        initLoadMoreListener();
        initItemChildClickListener();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        adapter = new DoorLockTempPasswordApplyAdapter(R.layout.adapter_door_lock_temp_password_apply);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        binding.recyclerViewTempPasswordApply.setAdapter(adapter);
        binding.recyclerViewTempPasswordApply.setLayoutManager(layoutManager);
    }

    @Override
    public View setLayoutView() {
        binding = FragmentDoorLockTempPasswordApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 创建Presenter
     */
    @Override
    public DoorLockTempPasswordApplyContract.Presenter createPresenter() {
        return new DoorLockTempPasswordApplyPresenter();
    }

    /**
     * 初始化数据
     */
    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener, so the first page loads through the same reset
        // path as a manual pull.
        binding.refresh.autoRefresh();
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //获取门锁临时密码申请记录
                hasMore = false;
                page = 1;
                adapter.setList(null);
                // Every request in this fragment passes 1 as the status.
                presenter.getDoorLockTempPwd(1, page, electricBean.getElectricId());
            }
        });
    }

    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: if page 2 came back with hasMore true, this asks for page 3; with
                // hasMore false the indicator is stopped at once and no request is sent.
                if (hasMore) {
                    page = page + 1;
                    //获取门锁临时密码申请记录
                    presenter.getDoorLockTempPwd(1, page, electricBean.getElectricId());
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    private void initItemChildClickListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                // The callback's adapter parameter shadows the field, hence the qualified
                // reference below; position indexes the adapter's current data list.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("label",
                        DoorLockTempPasswordApplyFragment.this.adapter.getData().get(position).getPassword());
                //添加ClipData对象到剪切板中
                clipboardManager.setPrimaryClip(clipData);
                //弹出提示消息
                showToastShort(getString(R.string.copy_successful));
            }
        });
    }

    /**
     * DoorLockAddTempPasswordActivity posts this after generating a password; it runs on the main
     * thread because it changes the adapter and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDoorLockTempPasswordEvent(AddDoorLockTempPasswordEvent event) {
        hasMore = false;
        page = 1;
        adapter.setList(null);
        presenter.getDoorLockTempPwd(1, page, electricBean.getElectricId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
