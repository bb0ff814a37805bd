/*
 * Shows a paged list of door-lock temporary passwords that it requests with status 2 for one
 * electric device. The family, room and electric beans travel in the argument Bundle built by
 * getInstance and are read back in initData. Pull-to-refresh resets the page and the list and
 * loads page 1, while load-more asks for the next page only when hasNext is true. The presenter's
 * callbacks then append rows, show an empty view, or show an error view with a retry button.
 * loadData starts the first load through autoRefresh.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.invalid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.door_lock.DoorLockTempPasswordInvalidAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.door_lock.DoorLockTempPasswordBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.FragmentDoorLockTempPasswordInvalidBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DoorLockTempPasswordInvalidFragment extends BaseMvpFragment<DoorLockTempPasswordInvalidContract.View, DoorLockTempPasswordInvalidContract.Presenter> implements DoorLockTempPasswordInvalidContract.View {

    public FragmentDoorLockTempPasswordInvalidBinding binding;

    public DoorLockTempPasswordInvalidAdapter adapter;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    public ElectricBean electricBean;

    /**
     * One-based number of the last page requested. It is reset to 1 on refresh and retry, and
     * raised by one before each load-more.
     */
    public int page = 1;

    /**
     * Holds the last isNext value from the presenter. It starts false and is reset to false on
     * refresh, so load-more is refused until a page reports that more exist.
     */
    public boolean hasNext = false;

    public static DoorLockTempPasswordInvalidFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        DoorLockTempPasswordInvalidFragment fragment = new DoorLockTempPasswordInvalidFragment();
        // These keys must match the ones read back in initData.
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DoorLockTempPasswordInvalidContract.View createView() {
        return this;
    }

    @Override
    public DoorLockTempPasswordInvalidContract.Presenter createPresenter() {
        return new DoorLockTempPasswordInvalidPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = FragmentDoorLockTempPasswordInvalidBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            accountFamilyBean = arguments.getParcelable("account_family_bean");
            roomBean = arguments.getParcelable("room_bean");
            electricBean = arguments.getParcelable("electric_bean");
        }
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        adapter = new DoorLockTempPasswordInvalidAdapter(R.layout.adapter_door_lock_temp_password_invalid);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewTempPasswordInvalid.setAdapter(adapter);
        binding.recyclerViewTempPasswordInvalid.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        initRefreshListener();
        initLoadMoreListener();
    }

    @Override
    public void loadData() {
        // autoRefresh fires the listener set in initRefreshListener, so the first page loads by
        // the same path as a manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void getDoorLockTempPwdFinish() {
        // Both indicators are finished, because this callback does not say whether a refresh or a
        // load-more started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getDoorLockTempPwdResult(boolean hasNext, List<DoorLockTempPasswordBean> list) {
        this.hasNext = hasNext;
        // Pages accumulate here. Refresh and retry empty the adapter with setList(null) first, so
        // page 1 starts a new list and later pages are appended after it.
        adapter.addData(list);
    }

    @Override
    public void getDoorLockTempPwdEmpty() {
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getDoorLockTempPwdError(String msg) {
        // The error view is inflated from the activity, so there is nothing to build without one.
        if (getActivity() == null) {
            return;
        }
        // Emptying the data lets the error view, set as the empty view below, take the place of
        // the rows.
        adapter.setNewInstance(null);
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error,
                binding.recyclerViewTempPasswordInvalid, false);
        TextView tipTextView = errorView.findViewById(R.id.tv_error_tip);
        tipTextView.setText(msg);
        TextView retryTextView = errorView.findViewById(R.id.tv_retry);
        retryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Performs the same reset as a pull-to-refresh, but the progress shows in the
                // status view, and the error view is removed so it does not stay up during the
                // request.
                showLoadingView();
                hasNext = false;
                page = 1;
                adapter.setList(null);
                adapter.removeEmptyView();
                // status 2 requests the invalid temporary passwords
                presenter.getDoorLockTempPwd(2, page, electricBean.getElectricId());
            }
        });
        adapter.setEmptyView(errorView);
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, a pull sets page back to 1, empties
                // the list and asks for page 1 again.
                hasNext = false;
                page = 1;
                adapter.setList(null);
                presenter.getDoorLockTempPwd(2, page, electricBean.getElectricId());
            }
        });
    }

    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With hasNext false, no request is made: the load-more indicator closes at once
                // and a no-more toast is shown.
                if (!hasNext) {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                    return;
                }
                // page is raised before the call, so after page 1 reported isNext true, this call
                // requests page 2.
                page++;
                presenter.getDoorLockTempPwd(2, page, electricBean.getElectricId());
            }
        });
    }

}
