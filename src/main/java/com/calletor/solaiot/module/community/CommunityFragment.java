/*
 * Shows the user's communities on the home screen and opens fee payment for the chosen one. The
 * first load, pull-to-refresh and the status view's retry all ask the presenter for communities by
 * the phone number held in the application object. The presenter answers through
 * getCommunitySuccess and, when a request ends, getCommunityFinish. The received list and the
 * selected entry live in fields that the switch popup and the pay-fees button read, so both do
 * nothing until a non-empty list has arrived. A banner of three bundled images is set up apart
 * from the fetched data.
 */
package com.calletor.solaiot.module.community;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.databinding.FragmentCommunityBinding;
import com.calletor.solaiot.dialog.community.SelectCommunityDialog;
import com.calletor.solaiot.module.community.pay_fees.CommunityPayFeesActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommunityFragment extends BaseMvpFragment<CommunityContract.View, CommunityContract.Presenter> implements CommunityContract.View {

    private FragmentCommunityBinding binding;
    //存储小区信息列表
    private List<CommunityBean> communityList;
    //当前选中的小区
    private CommunityBean selectedCommunity;


    /**
     * The fragment serves as its own view, and each fragment builds a fresh CommunityPresenter.
     */
    @Override
    public CommunityContract.View createView() {
        return this;
    }

    @Override
    public CommunityContract.Presenter createPresenter() {
        return new CommunityPresenter();
    }

    @Override
    public View setLayoutView() {
        // The binding is kept in a field that every other method reads views through, so it must
        // be set here before any of them run.
        binding = FragmentCommunityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setupRefreshListener();
        setupCommunityClick();
        setupPayFeesClick();
        setupNoticeClicks();
        setupMessageClicks();
        setupServiceClicks();
        setupHouseClicks();
    }

    /**
     * 初始化沉浸式状态栏
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    /**
     * 初始化StatusView 在某些场景，比如网络请求，会出现几种很常见的状态，无数据，出错，网络错误，正在加载等。
     */
    @Override
    public void initStatusView() {
        //设置MutipleStatusView
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        // attach can return null, and the retry hook is only installed when it succeeds.
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                // Retry switches to the loading view first, unlike pull-to-refresh, which relies
                // on its own header animation.
                showLoadingView();
                presenter.getCommunity(MyApplication.getInstance().getPhoneNumber());
            });
        }
    }

    @Override
    public void initView() {
        setupBanner();
    }

    @Override
    public void loadData() {
        showLoadingView();
        presenter.getCommunity(MyApplication.getInstance().getPhoneNumber());
    }

    /**
     * description: 设置下拉刷新监听
     */
    private void setupRefreshListener() {
        //下拉刷新时重新获取小区列表
        binding.refresh.setOnRefreshListener(refresh -> {
            // No loading view here; the refresh header stays until the presenter's endRequest
            // triggers getCommunityFinish.
            presenter.getCommunity(MyApplication.getInstance().getPhoneNumber());
        });
    }


    /**
     * description: 设置切换小区按钮点击监听
     */
    private void setupCommunityClick() {
        // throttleFirst drops taps arriving within one second of a tap that got through, so a
        // double tap opens a single popup.
        RxView.clicks(binding.layoutCommunity)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Before the first successful fetch, or after one that returned nothing, the
                    // tap is ignored.
                    if (context != null && communityList != null && !communityList.isEmpty()) {
                        //弹出小区选择列表
                        SelectCommunityDialog selectCommunityDialog = new SelectCommunityDialog(context, communityList);
                        selectCommunityDialog.setSelectListener(selectCommunityBean -> {
                            // Each entry's selected flag is cleared before the picked one is
                            // flagged, so an earlier pick does not stay marked.
                            for (CommunityBean communityBean : communityList) {
                                communityBean.setSelected(false);
                                if (communityBean.getCommunityId() == selectCommunityBean.getCommunityId()) {
                                    selectedCommunity = selectCommunityBean;
                                    selectCommunityBean.setSelected(true);
                                    //设置小区名称
                                    binding.tvCommunityName.setText(selectedCommunity.getCompleteDirectory());
                                }
                            }
                        });
                        //设置动画弹出样式
                        new XPopup.Builder(context)
                                .atView(binding.layoutCommunity)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .asCustom(selectCommunityDialog)
                                .show();
                    }
                });
    }

    /**
     * description: 设置物业缴费按钮点击监听
     */
    private void setupPayFeesClick() {
        RxView.clicks(binding.layoutPayFees)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The extra key must match the one CommunityPayFeesActivity reads in initData;
                    // with no community selected the tap does nothing.
                    if (context != null && selectedCommunity != null) {
                        Intent intent = new Intent(context, CommunityPayFeesActivity.class);
                        intent.putExtra("selectCommunityBean", selectedCommunity);
                        startActivity(intent);
                    }
                });
    }

    private void setupNoticeClicks() {
    }

    private void setupMessageClicks() {
    }

    private void setupServiceClicks() {
    }

    private void setupHouseClicks() {
    }

    /**
     * description: 初始化轮播图
     */
    private void setupBanner() {
        // The adapter starts with no data; the three drawable ids are supplied by setDatas below,
        // and Glide loads each id, falling back to the same default image while loading or on
        // error.
        BannerImageAdapter<Integer> imageAdapter = new BannerImageAdapter<Integer>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                //使用 Glide 加载图片
                Glide.with(context).load(data)
                        .placeholder(R.drawable.ic_room_default)
                        .error(R.drawable.ic_room_default)
                        .into(holder.imageView);
            }
        };
        binding.banner.setAdapter(imageAdapter)
                .addBannerLifecycleObserver(this)//绑定生命周期
                .setBannerRound(12.0F);
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ic_recommend1);
        list.add(R.drawable.ic_recommend2);
        list.add(R.drawable.ic_recommend3);
        binding.banner.setDatas(list);
    }


    @Override
    public void getCommunityFinish() {
        // 关闭刷新动画
        binding.refresh.finishRefresh();
    }

    @Override
    public void getCommunitySuccess(List<CommunityBean> communityList) {
        //保存小区列表
        this.communityList = communityList;
        // On every successful fetch the first entry becomes the selection, so a refresh replaces
        // an earlier manual pick with the first community.
        if (communityList != null && !communityList.isEmpty()) {
            //设置默认选中项（选中第一个）
            selectedCommunity = communityList.get(0);
            selectedCommunity.setSelected(true);
            //设置小区名称
            binding.tvCommunityName.setText(selectedCommunity.getCompleteDirectory());
        } else {
            // Clearing the selection makes the pay-fees button ignore taps until a later fetch
            // returns communities.
            selectedCommunity = null;
            binding.tvCommunityName.setText("");
        }
    }

}
