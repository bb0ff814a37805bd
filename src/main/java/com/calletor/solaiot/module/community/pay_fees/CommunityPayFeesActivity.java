/*
 * Lets the user pay fees for one house in a community passed in by the previous screen. Loading
 * first lists the user's houses in that community; the first house becomes the selection and its
 * fee details are then fetched, so the two presenter calls always run in that order. The details
 * fill in the property expiry date and four balances coloured by sign, and are kept for the fee
 * tiles. A popup picks another house and refetches its details, and a PayFeesRechargeEvent from
 * EventBus refetches them after a payment. Each of the five fee tiles opens WaterCostActivity with
 * the community, house, details and a category code, but only once all three are known.
 */
package com.calletor.solaiot.module.community.pay_fees;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.community.HouseBean;
import com.calletor.solaiot.bean.community.HouseDetailsBean;
import com.calletor.solaiot.databinding.ActivityCommunityPayFeesBinding;
import com.calletor.solaiot.dialog.community.SelectHouseDialog;
import com.calletor.solaiot.event.community.PayFeesRechargeEvent;
import com.calletor.solaiot.module.community.pay_fees.water_cost.WaterCostActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityPayFeesActivity extends BaseMvpActivity<CommunityPayFeesContract.View, CommunityPayFeesContract.Presenter> implements CommunityPayFeesContract.View {

    private ActivityCommunityPayFeesBinding binding;
    //当前选中的小区
    private CommunityBean communityBean;
    // 存储房产信息列表
    private List<HouseBean> houseList;
    // 当前选择交费的房屋
    private HouseBean selectedHouse;
    // 当前选择交费的房屋的金额信息
    private HouseDetailsBean houseDetails;

    @Override
    public CommunityPayFeesContract.View createView() {
        return this;
    }

    @Override
    public CommunityPayFeesContract.Presenter createPresenter() {
        return new CommunityPayFeesPresenter();
    }

    @Override
    public View setLayoutView() {
        // Every other method reaches the views through this binding, so it must be set before
        // them.
        binding = ActivityCommunityPayFeesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void getHouseAttrSuccess(HouseDetailsBean houseDetailsBean) {
        // Kept so the fee tiles can pass it on; it is only replaced by a later response, not
        // cleared when another house is picked.
        this.houseDetails = houseDetailsBean;
        // 设置有效日期
        binding.tvExpirationDate.setText(String.format("%s%s", getString(R.string.expiration_date), houseDetailsBean.getPropertyTime()));
        // 电费余额
        binding.tvElectricCostValue.setText(String.format("%s%s", getString(R.string.balance_yuan_), houseDetailsBean.getElectricityFree()));
        // 冷水费余额
        binding.tvColdWaterCostValue.setText(String.format("%s%s", getString(R.string.balance_yuan_), houseDetailsBean.getColdWaterFree()));
        // 热水费余额
        binding.tvHotWaterCostValue.setText(String.format("%s%s", getString(R.string.balance_yuan_), houseDetailsBean.getHotWaterFree()));
        // 燃气费余额
        binding.tvGasCostValue.setText(String.format("%s%s", getString(R.string.balance_yuan_), houseDetailsBean.getGasFree()));
        //设置各个费用的颜色（大于等于0灰色字体，小于0红色字体）
        binding.tvElectricCostValue.setTextColor(ContextCompat.getColor(this, Double.parseDouble(houseDetailsBean.getElectricityFree()) >= 0 ? R.color.color_999999 : R.color.color_fd3c31));
        binding.tvColdWaterCostValue.setTextColor(ContextCompat.getColor(this, Double.parseDouble(houseDetailsBean.getColdWaterFree()) >= 0 ? R.color.color_999999 : R.color.color_fd3c31));
        binding.tvHotWaterCostValue.setTextColor(ContextCompat.getColor(this, Double.parseDouble(houseDetailsBean.getHotWaterFree()) >= 0 ? R.color.color_999999 : R.color.color_fd3c31));
        binding.tvGasCostValue.setTextColor(ContextCompat.getColor(this, Double.parseDouble(houseDetailsBean.getGasFree()) >= 0 ? R.color.color_999999 : R.color.color_fd3c31));
    }

    @Override
    public void initData() {
        // The key matches the fragment's putExtra; every later request reads communityBean's id,
        // so the activity must be started with this extra.
        communityBean = getIntent().getParcelableExtra("selectCommunityBean");
    }

    @Override
    public void initListener() {
        setupRealEstateClick();
        setupPropertyPaymentClick();
        setupElectricityClick();
        setupColdWaterClick();
        setupHotWaterClick();
        setupGasClick();
    }

    @Override
    public void initStatusBar() {
        //设置状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initStatusView() {
        //设置MutipleStatusView
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry restarts from the house list, which in turn triggers a fresh details request.
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                presenter.listOwnerHouse(MyApplication.getInstance().getPhoneNumber(), communityBean.getCommunityId());
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // The back arrow simply finishes the activity.
        binding.title.toolbarTitle.setText(getString(R.string.pay_fees));
    }

    @Override
    public void initView() {
        //注册本类到EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void listOwnerHouseSuccess(List<HouseBean> houseBeans) {
        //保存房产列表
        this.houseList = houseBeans;
        // A null or empty list leaves selectedHouse and houseDetails unset, so the fee tiles keep
        // ignoring taps.
        if (houseBeans != null && !houseBeans.isEmpty()) {
            //设置默认选中项（选中第一个）
            selectedHouse = houseBeans.get(0);
            selectedHouse.setSelected(true);
            //设置房屋地址
            binding.tvRealEstateName.setText(selectedHouse.getCompleteDirectory());
            //获取房屋扩展属性（金额等）
            presenter.getHouseAttr(MyApplication.getInstance().getPhoneNumber(), communityBean.getCommunityId(), selectedHouse.getStructureId());
        }
    }

    @Override
    public void loadData() {
        showLoadingView();
        // Shows the loading view, then asks for the houses of the community received in initData.
        presenter.listOwnerHouse(MyApplication.getInstance().getPhoneNumber(), communityBean.getCommunityId());
    }


    /**
     * description: 注销EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * description: 交费后的回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFeesRecharge(PayFeesRechargeEvent event) {
        // Runs on the main thread and refetches the details of the currently selected house, so
        // balances reflect the payment; it needs selectedHouse to be set.
        presenter.getHouseAttr(MyApplication.getInstance().getPhoneNumber(), communityBean.getCommunityId(), selectedHouse.getStructureId());
    }

    /**
     * description: 设置房产地址按钮点击监听
     */
    private void setupRealEstateClick() {
        // Taps within one second of an accepted tap are dropped, so a double tap opens one popup.
        RxView.clicks(binding.layoutRealEstate)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The popup only opens once a non-empty house list has arrived.
                    if (houseList != null && !houseList.isEmpty()) {
                        //弹出房产地址列表
                        SelectHouseDialog selectHouseDialog = new SelectHouseDialog(this, houseList);
                        selectHouseDialog.setSelectListener(selectHouseBean -> {
                            // Each house's flag is cleared before the house whose structure id
                            // matches the pick is flagged, and only that match triggers a new
                            // details request.
                            for (HouseBean houseBean : houseList) {
                                houseBean.setSelected(false);
                                if (houseBean.getStructureId() == selectHouseBean.getStructureId()) {
                                    selectedHouse = selectHouseBean;
                                    selectHouseBean.setSelected(true);
                                    //设置房屋地址
                                    binding.tvRealEstateName.setText(selectedHouse.getCompleteDirectory());
                                    //获取房屋扩展属性（金额等）
                                    presenter.getHouseAttr(MyApplication.getInstance().getPhoneNumber(), communityBean.getCommunityId(), selectedHouse.getStructureId());
                                }
                            }
                        });
                        //设置动画弹出样式
                        new XPopup.Builder(this)
                                .atView(binding.layoutRealEstate)
                                .isCenterHorizontal(true)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .asCustom(selectHouseDialog)
                                .show();
                    }
                });
    }

    /**
     * description: 设置物业缴费按钮点击监听
     */
    private void setupPropertyPaymentClick() {
        RxView.clicks(binding.layoutPropertyPayment)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // All five fee tiles share this guard and these extras and differ only in the
                    // category code, so a tap before the details arrive does nothing.
                    if (communityBean != null && selectedHouse != null && houseDetails != null) {
                        Intent intent = new Intent(this, WaterCostActivity.class);
                        intent.putExtra("communityBean", communityBean);
                        intent.putExtra("houseBean", selectedHouse);
                        intent.putExtra("houseDetailsBean", houseDetails);
                        intent.putExtra("cate", 5);//服务类型（1 冷水费 2 电费 3 热水费 4 燃气费 5物业费）
                        startActivity(intent);
                    }
                });
    }

    /**
     * description: 设置电费按钮点击监听
     */
    private void setupElectricityClick() {
        // Same pattern as the property tile, with category 2.
        RxView.clicks(binding.layoutElectricityBill)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (communityBean != null && selectedHouse != null && houseDetails != null) {
                        Intent intent = new Intent(this, WaterCostActivity.class);
                        intent.putExtra("communityBean", communityBean);
                        intent.putExtra("houseBean", selectedHouse);
                        intent.putExtra("houseDetailsBean", houseDetails);
                        intent.putExtra("cate", 2);//服务类型（1 冷水费 2 电费 3 热水费 4 燃气费 5物业费）
                        startActivity(intent);
                    }
                });
    }

    /**
     * description: 设置冷水费按钮点击监听
     */
    private void setupColdWaterClick() {
        // Same pattern, with category 1.
        RxView.clicks(binding.layoutColdWaterFee)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (communityBean != null && selectedHouse != null && houseDetails != null) {
                        Intent intent = new Intent(this, WaterCostActivity.class);
                        intent.putExtra("communityBean", communityBean);
                        intent.putExtra("houseBean", selectedHouse);
                        intent.putExtra("houseDetailsBean", houseDetails);
                        intent.putExtra("cate", 1);//服务类型（1 冷水费 2 电费 3 热水费 4 燃气费 5物业费）
                        startActivity(intent);
                    }
                });
    }

    /**
     * description: 设置热水费按钮点击监听
     */
    private void setupHotWaterClick() {
        // Same pattern, with category 3.
        RxView.clicks(binding.layoutHotWaterFee)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (communityBean != null && selectedHouse != null && houseDetails != null) {
                        Intent intent = new Intent(this, WaterCostActivity.class);
                        intent.putExtra("communityBean", communityBean);
                        intent.putExtra("houseBean", selectedHouse);
                        intent.putExtra("houseDetailsBean", houseDetails);
                        intent.putExtra("cate", 3);//服务类型（1 冷水费 2 电费 3 热水费 4 燃气费 5物业费）
                        startActivity(intent);
                    }
                });
    }

    /**
     * description: 设置燃气费按钮点击监听
     */
    private void setupGasClick() {
        // Same pattern, with category 4; a tap before the house details have loaded does nothing.
        RxView.clicks(binding.layoutGasFee)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (communityBean != null && selectedHouse != null && houseDetails != null) {
                        Intent intent = new Intent(this, WaterCostActivity.class);
                        intent.putExtra("communityBean", communityBean);
                        intent.putExtra("houseBean", selectedHouse);
                        intent.putExtra("houseDetailsBean", houseDetails);
                        intent.putExtra("cate", 4);//服务类型（1 冷水费 2 电费 3 热水费 4 燃气费 5物业费）
                        startActivity(intent);
                    }
                });
    }

}
