/*
 * Searches the local network for gateways while a radar image spins, then shows one of three
 * layouts: searching, not found, or a list of found hosts. A search starts from loadData, and both
 * the toolbar subtitle and the search-again button call loadData again. Tapping a listed host
 * whose bind user value is "0" opens AddGatewayActivity with that host and this page's own intent
 * extras; a long press shows the host's details in a dialog. A WiFi multicast lock is held from
 * initView until onDestroy, and hostList, set from the latest non-empty result, is what the item
 * listeners index into.
 */
package com.calletor.solaiot.module.homepage.electric.add.gateway;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.gateway.HostListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivitySearchGatewayBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solasdk.LocalSearchHostService;
import com.calletor.solasdk.listener.OnLocalSearchHostListener;
import com.calletor.solasdk.model.LocalHostBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索智能网关
 */
public class SearchGatewayActivity extends BaseActivity {

    private ActivitySearchGatewayBinding binding;
    private HostListAdapter adapter;
    private Animation radarAnimation;
    /**
     * Acquired in initView and released once in onDestroy; while held, the device accepts
     * multicast packets on WiFi, which the LAN search relies on.
     */
    private WifiManager.MulticastLock multicastLock;
    /**
     * Last non-empty search result; item listeners read it by adapter position, so it must be the
     * list most recently handed to the adapter.
     */
    private List<LocalHostBean> hostList;

    @Override
    public View setLayoutView() {
        binding = ActivitySearchGatewayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // 获取组播锁
        acquireMulticastLock();
        // 初始化雷达的动画
        radarAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置保持动画最后的状态
        radarAnimation.setFillAfter(true);
        // 设置动画的重复次数
        radarAnimation.setRepeatCount(-1);
        // 设置动画的时间
        radarAnimation.setDuration(2000);
        // Linear timing keeps the spin speed constant across the endless repeats, so each 2000 ms
        // turn runs straight into the next.
        radarAnimation.setInterpolator(new LinearInterpolator());
        // 适配器
        adapter = new HostListAdapter(R.layout.adapter_host_list, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewLocalHostList.setLayoutManager(layoutManager);
        binding.recyclerViewLocalHostList.setAdapter(adapter);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.search_device));
        // The subtitle serves as the search-again control; setupToolbarRefresh listens on it, and
        // loadData hides it while a search runs.
        binding.title.toolbarSubtitle.setText(getString(R.string.search_again));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initListener() {
        setupToolbarRefresh();
        setupSearchAgainButton();
        setupItemClick();
        setupItemLongClick();
    }

    /**
     * 标题栏副标题的重新搜索监听
     */
    private void setupToolbarRefresh() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Throttled to one accepted tap per second, so quick taps do not start
                        // overlapping searches.
                        loadData();
                    }
                });
    }

    @Override
    public void loadData() {
        // 开启雷达扫描的动画
        binding.title.toolbarSubtitle.setVisibility(View.GONE);
        // Only the searching layout shows while a search runs, and the subtitle stays hidden so it
        // cannot be tapped mid-search.
        binding.layoutSearching.setVisibility(View.VISIBLE);
        binding.layoutSearchFail.setVisibility(View.GONE);
        binding.layoutSearchSuccess.setVisibility(View.GONE);
        binding.imageSearchRadar.startAnimation(radarAnimation);

        // 局域网搜索
        LocalSearchHostService.getInstance().searchLocalHost(new OnLocalSearchHostListener() {
            @Override
            public void searchResult(List<LocalHostBean> searchList) {
                // 没有搜索到
                if (searchList == null || searchList.size() == 0) {
                    // A null or empty result shows the fail layout; hostList and the adapter keep
                    // their previous contents, which stay out of sight because the success layout
                    // is hidden.
                    binding.title.toolbarSubtitle.setVisibility(View.GONE);
                    binding.layoutSearchFail.setVisibility(View.VISIBLE);
                    binding.layoutSearching.setVisibility(View.GONE);
                    binding.layoutSearchSuccess.setVisibility(View.GONE);
                } else {
                    binding.title.toolbarSubtitle.setVisibility(View.VISIBLE);
                    binding.layoutSearchFail.setVisibility(View.GONE);
                    binding.layoutSearching.setVisibility(View.GONE);
                    binding.layoutSearchSuccess.setVisibility(View.VISIBLE);
                    // Assigned together with setList so that click positions index the same hosts
                    // the list displays.
                    hostList = searchList;
                    adapter.setList(hostList);
                }
            }

            @Override
            public void endSearch() {
                // 关闭雷达扫描的动画
                binding.imageSearchRadar.clearAnimation();
            }
        });
    }

    /**
     * 搜索失败,重新搜索
     */
    private void setupSearchAgainButton() {
        RxView.clicks(binding.btnSearchAgain)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadData();
                    }
                });
    }

    private void setupItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only a host whose getBindUser() is "0" opens the add page; passing getIntent()
                // forwards this page's extras, such as the family and room beans that
                // AddGatewayActivity reads in initData.
                LocalHostBean hostBean = hostList.get(position);
                if (hostBean.getBindUser().equals("0")) {
                    AddGatewayActivity.openActivity(SearchGatewayActivity.this, hostBean, getIntent());
                } else {
                    showToastShort(getString(R.string.only_unbound_smart_gateways_can_operate));
                }
            }
        });
    }

    private void setupItemLongClick() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 获取当前数据的homeId
                String homeId = hostList.get(position).getHomeId();
                // Model and version labels come from string resources followed by the host's
                // values; the four lines are joined with CRLF.
                String model = getString(R.string.model_) + hostList.get(position).getHostModel();
                String version = getString(R.string.edition_) + hostList.get(position).getVersion();
                String ip = hostList.get(position).getIp();
                CommonDialog dialog = new CommonDialog(SearchGatewayActivity.this);
                dialog.setTitle(getString(R.string.gateway_details));
                String content = "HomeId：" + homeId + "\r\n";
                content += model + "\r\n";
                content += version + "\r\n";
                content += "IP：" + ip;
                dialog.setContent(content);
                // The cancel button is turned off, leaving one close button.
                dialog.setCancelBtn(false);
                dialog.setConfirmStr(getString(R.string.close));
                new XPopup.Builder(SearchGatewayActivity.this).isLightStatusBar(true).asCustom(dialog).show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    /**
     * 获取WiFi组播锁,用于局域网搜索
     */
    private void acquireMulticastLock() {
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The lock is created with the tag "localWifi" and taken at once; each acquire needs a
        // matching release, which onDestroy makes.
        multicastLock = manager.createMulticastLock("localWifi");
        multicastLock.acquire();
    }

    @Override
    public void onDestroy() {
        // The search is closed, the radar animation cleared and the multicast lock released,
        // balancing the single acquire made in initView.
        super.onDestroy();
        // 关闭局域网搜索主机服务
        LocalSearchHostService.getInstance().closeSearch();
        // 关闭雷达扫描的动画
        binding.imageSearchRadar.clearAnimation();
        // 释放锁
        multicastLock.release();
    }
}
