/*
 * Shows the water meter of one house and lets the user act on it. loadData fetches meter details
 * unless cate is 5; in that case it shows the second layout and sends no request.
 * costDetailSuccess stores the returned PayFeesDeviceBean, and the sync and gate buttons later
 * read the meter id from it. Each button opens a confirmation dialog, and only the confirm sends
 * the request. A gate change updates the stored bean's switch state locally, a sync reloads the
 * details, and a simulated arrears opens MainActivity.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.community.HouseBean;
import com.calletor.solaiot.bean.community.HouseDetailsBean;
import com.calletor.solaiot.bean.community.PayFeesDeviceBean;
import com.calletor.solaiot.databinding.FragmentWaterCostDeviceBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

public class WaterCostDeviceFragment extends BaseMvpFragment<WaterCostDeviceContract.View, WaterCostDeviceContract.Presenter> implements WaterCostDeviceContract.View {
    public FragmentWaterCostDeviceBinding binding;
    public CommunityBean communityBean;
    public HouseBean houseBean;
    public HouseDetailsBean houseDetailsBean;
    public int cate;
    /**
     * Null until the first detail response; the sync and gate confirm actions read its id, and
     * sendTapSuccess updates its switch state.
     */
    public PayFeesDeviceBean deviceBean;

    /**
     * Packs the beans and cate into the arguments Bundle under the keys that initData reads back.
     */
    public static WaterCostDeviceFragment getInstance(CommunityBean communityBean, HouseBean houseBean, HouseDetailsBean houseDetailsBean, int cate) {
        WaterCostDeviceFragment fragment = new WaterCostDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("communityBean", communityBean);
        bundle.putParcelable("houseBean", houseBean);
        bundle.putParcelable("houseDetailsBean", houseDetailsBean);
        bundle.putInt("cate", cate);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        if (getArguments() != null) {
            communityBean = getArguments().getParcelable("communityBean");
            houseBean = getArguments().getParcelable("houseBean");
            houseDetailsBean = getArguments().getParcelable("houseDetailsBean");
            cate = getArguments().getInt("cate");
        }
    }

    @Override
    public void initView() {


    }

    @Override
    public void initStatusView() {
        // The status view wraps layoutContent, and its retry repeats the detail request.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                presenter.costDetail(MyApplication.getInstance().getPhoneNumber(), communityBean.getCommunityId(), houseBean.getStructureId(), cate);
            });
        }
    }

    @Override
    public void loadData() {
        // cate 5 shows only layoutType2 and sends no detail request, so deviceBean stays null for
        // that screen.
        if (cate != 5) {
            binding.layoutType1.setVisibility(View.VISIBLE);
            binding.layoutType2.setVisibility(View.GONE);

            showLoadingView();
            presenter.costDetail(MyApplication.getInstance().getPhoneNumber(), communityBean.getCommunityId(), houseBean.getStructureId(), cate);
        } else {
            binding.layoutType1.setVisibility(View.GONE);
            binding.layoutType2.setVisibility(View.VISIBLE);
            showContentView();
        }
    }


    @Override
    public void costDetailSuccess(PayFeesDeviceBean deviceBean) {
        if (getActivity() == null || !isAdded())
            return;
        this.deviceBean = deviceBean;
        binding.tvWaterMeterNumber.setText(String.format("%d", deviceBean.getId()));
        // The reading and its unit are joined with no space between them.
        binding.tvCurrentReading.setText(deviceBean.getMeter() + deviceBean.getUnit());
        // Any switch value other than "on" is shown as closed.
        if (deviceBean.getDeviceSwitch().equals("on")) {
            binding.tvGateStatus.setText(getString(R.string.open_));
        } else {
            binding.tvGateStatus.setText(getString(R.string.close_));
        }
        binding.tvReadTime.setText(deviceBean.getMeterTime());
    }

    @Override
    public void sendTapSuccess(int action) {
        if (getActivity() == null || !isAdded())
            return;
        // With no details loaded there is no bean to update, so the label is left unchanged.
        if (deviceBean == null)
            return;
        // 1 and 2 match the actions sent by the open and close buttons. Any other action leaves
        // the stored state as it was, and the label is redrawn from it.
        if (action == 1) {
            deviceBean.setDeviceSwitch("on");
        } else if (action == 2) {
            deviceBean.setDeviceSwitch("off");
        }
        if (deviceBean.getDeviceSwitch().equals("on")) {
            binding.tvGateStatus.setText(getString(R.string.open_));
        } else {
            binding.tvGateStatus.setText(getString(R.string.close_));
        }
    }


    @Override
    public void syncMeterSuccess() {
        if (getActivity() == null || !isAdded())
            return;
        // Refetches the details so the new reading and read time appear; no loading view is shown
        // for this request.
        presenter.costDetail(MyApplication.getInstance().getPhoneNumber(), communityBean.getCommunityId(), houseBean.getStructureId(), cate);
    }

    @Override
    public void unpaidBillSuccess() {
        if (getActivity() == null || !isAdded())
            return;
        // A successful arrears simulation leaves this screen for MainActivity.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
    }


    @Override
    public WaterCostDeviceContract.Presenter createPresenter() {
        return new WaterCostDevicePresenter();
    }

    @Override
    public WaterCostDeviceContract.View createView() {
        return this;
    }


    @Override
    public void initListener() {
        initSyncReadClick();
        initCloseGateClick();
        initOpenGateClick();
        initSimulateArrearsClick();
        initSimulateArrears2Click();
    }

    public final void initSyncReadClick() {
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens one dialog, not two.
        RxView.clicks(binding.btnSyncRead).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_synchronize_the_readings));
            // deviceBean is read when the user confirms, so it holds the id from the latest detail
            // response.
            commonDialog.setConfirmListener(() ->
                    presenter.syncMeter(communityBean.getCommunityId(), houseBean.getStructureId(), deviceBean.getId()));
            new XPopup.Builder(context)
                    .asCustom(commonDialog)
                    .show();
        });
    }

    public final void initCloseGateClick() {
        RxView.clicks(binding.btnCloseGate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_close_the_gate));
            commonDialog.setConfirmListener(() ->
                    presenter.sendTap(communityBean.getCommunityId(), houseBean.getStructureId(), deviceBean.getId(), 2));
            new XPopup.Builder(context)
                    .asCustom(commonDialog)
                    .show();
        });

    }

    public final void initOpenGateClick() {
        RxView.clicks(binding.btnOpenGate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_open_the_gate));
            commonDialog.setConfirmListener(() ->
                    presenter.sendTap(communityBean.getCommunityId(), houseBean.getStructureId(), deviceBean.getId(), 1));
            new XPopup.Builder(context)
                    .asCustom(commonDialog)
                    .show();
        });
    }

    public final void initSimulateArrearsClick() {
        RxView.clicks(binding.btnSimulateArrears).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_simulate_overdue_payments));
            // cate is sent as the type of the unpaid bill.
            commonDialog.setConfirmListener(() ->
                    presenter.unpaidBill(communityBean.getCommunityId(), houseBean.getStructureId(), cate));
            new XPopup.Builder(context)
                    .asCustom(commonDialog)
                    .show();
        });
    }

    public final void initSimulateArrears2Click() {
        // Same dialog and request as the first arrears button, bound to a second button.
        RxView.clicks(binding.btnSimulateArrears2).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_simulate_overdue_payments));
            commonDialog.setConfirmListener(() ->
                    presenter.unpaidBill(communityBean.getCommunityId(), houseBean.getStructureId(), cate));
            new XPopup.Builder(context)
                    .asCustom(commonDialog)
                    .show();
        });
    }


    @Override
    public View setLayoutView() {
        // binding is assigned here, and every other method that touches the views reads it.
        binding = FragmentWaterCostDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
