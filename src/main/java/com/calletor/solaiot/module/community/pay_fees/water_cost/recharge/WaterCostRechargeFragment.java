/*
 * Recharge screen for one house and one utility category. getInstance puts the beans into the
 * arguments, initData reads them back, and initView shows the house name and the balance for that
 * category. The confirm button is throttled and checks that an amount was entered. It then asks
 * for confirmation in a dialog and passes the amount to the presenter's pay. When payment
 * succeeds, paySuccess shows a toast and posts a PayFeesRechargeEvent on EventBus.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.community.HouseBean;
import com.calletor.solaiot.bean.community.HouseDetailsBean;
import com.calletor.solaiot.databinding.FragmentWaterCostRechargeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.community.PayFeesRechargeEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 缴费-用水费-充值
 * </pre>
 */
public class WaterCostRechargeFragment extends BaseMvpFragment<WaterCostRechargeContract.View, WaterCostRechargeContract.Presenter> implements WaterCostRechargeContract.View {
    public CommunityBean communityBean;//小区信息
    public HouseBean houseBean;//房间信息
    public HouseDetailsBean houseDetailsBean;//房间详情
    public int category;//1.冷水,2.电,3.热水,4.燃气,5.不显示余额

    /**
     * Stores the three parcelable beans and the category under the keys that initData reads.
     * "cate" must match on both sides, or category falls back to 0.
     */
    public static WaterCostRechargeFragment getInstance(CommunityBean communityBean, HouseBean houseBean, HouseDetailsBean houseDetailsBean, int category) {
        WaterCostRechargeFragment waterCostRechargeFragment = new WaterCostRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("communityBean", communityBean);
        bundle.putParcelable("houseBean", houseBean);
        bundle.putParcelable("houseDetailsBean", houseDetailsBean);
        bundle.putInt("cate", category);
        waterCostRechargeFragment.setArguments(bundle);
        return waterCostRechargeFragment;
    }

    /**
     * Set in setLayoutView; initView and bindConfirmClick both read it, so that call must have run
     * first.
     */
    public FragmentWaterCostRechargeBinding binding;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments every bean stays null and category stays 0, and initView would then
        // fail on houseBean.
        if (bundle != null) {
            communityBean = bundle.getParcelable("communityBean");
            houseBean = bundle.getParcelable("houseBean");
            houseDetailsBean = bundle.getParcelable("houseDetailsBean");
            category = bundle.getInt("cate");
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = FragmentWaterCostRechargeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        bindConfirmClick();
    }

    @Override
    public WaterCostRechargeContract.Presenter createPresenter() {
        return new WaterCostRechargePresenter();
    }

    @Override
    public WaterCostRechargeContract.View createView() {
        return this;
    }

    @Override
    public void initView() {
        binding.tvHouseName.setText(houseBean.getCompleteDirectory());
        // A category outside 1 to 5, including 0 from a missing argument, leaves the balance row
        // visible with the layout's own text.
        if (category == 1) {//1.冷水,2.电,3.热水,4.燃气,5.不显示余额
            binding.tvBalanceValue.setText(houseDetailsBean.getColdWaterFree());
        } else if (category == 2) {
            binding.tvBalanceValue.setText(houseDetailsBean.getElectricityFree());
        } else if (category == 3) {
            binding.tvBalanceValue.setText(houseDetailsBean.getHotWaterFree());
        } else if (category == 4) {
            binding.tvBalanceValue.setText(houseDetailsBean.getGasFree());
        } else if (category == 5) {
            binding.layoutBalanceYuan.setVisibility(View.GONE);
        }
    }

    /**
     * 充值确定
     */
    public final void bindConfirmClick() {
        // throttleFirst passes the first tap and drops any other tap in the following second, so a
        // double tap opens only one dialog.
        RxView.clicks(binding.btnConfirmRecharge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        unit -> {
                            // Only emptiness is checked; the amount goes to the server as the
                            // typed string, without being parsed as a number.
                            if (TextUtils.isEmpty(binding.edit.getText().toString())) {
                                showToastShort(getString(R.string.please_enter_the_recharge_amount));
                            } else {
                                CommonDialog commonDialog = new CommonDialog(context);
                                commonDialog.setTitle(getString(R.string.reminder));
                                commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_recharge));
                                commonDialog.setConfirmListener(() -> {
                                    // The amount is read again at confirmation, so the payment
                                    // uses whatever the field holds at that moment.
                                    presenter.pay(communityBean.getCommunityId(), houseBean.getStructureId(),
                                            category, binding.edit.getText().toString());
                                });
                                new XPopup.Builder(context).asCustom(commonDialog).show();
                            }
                        });
    }

    @Override
    public void paySuccess() {
        // getString needs the fragment to be attached, so a reply that arrives after the fragment
        // has left is dropped without a toast or an event.
        if (getActivity() != null && isAdded()) {
            showToastShort(getString(R.string.recharge_successful));
            // The event carries no data, so a subscriber learns only that a recharge finished.
            EventBus.getDefault().post(new PayFeesRechargeEvent());
        }
    }
}
