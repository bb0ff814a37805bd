/*
 * Builds the binding configuration from the router name and password when the caller did not pass
 * one, then runs an eight-second hotspot search. The search object reports to accept, which turns
 * each SSID into a CameraBean, and the timer then stops the search and shows either the rescan
 * view or the list. Search restarts from the subtitle, the rescan button or a
 * CameraRefreshApEvent. A list tap opens the add screen only once a configuration is ready; the
 * not-found link leads to manual connection instead.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.ap_add;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraSearchListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.databinding.ActivityAutoConnectCameraApBinding;
import com.calletor.solaiot.event.camera.CameraRefreshApEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.data.structure.Resp;
import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;
import com.brirolin.feature.binding.search.DeviceBindingSearchAccessPoint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Searches for camera hotspots for 8 s and lists them. The chosen one is passed with `configure`
 * to ApAddBriroLinCameraActivity. This class is itself the search result callback.
 */
public class AutoConnectCameraApActivity extends BaseActivity implements Consumer<Resp<List<String>>> {

    /**
     * 定时器的订阅管理器
     */
    public CompositeDisposable disposables;

    /**
     * 摄像头热点搜索对象
     */
    public DeviceBindingSearchAccessPoint searchAccessPoint;

    /**
     * 路由器 Wi-Fi 名称和密码
     */
    public String wifiName;
    /**
     * Router password, passed with the name to DeviceBindingConfiguration.create.
     */
    public String wifiPassword;

    /**
     * Either received in the intent or filled in later by createBindingConfig; list taps are
     * blocked while it is empty.
     */
    public String configure;

    //扫描到的设备列表
    public List<CameraBean> foundCameras;
    /**
     * Created in initView; item positions from its click listener index into foundCameras.
     */
    public CameraSearchListAdapter cameraAdapter;

    public ActivityAutoConnectCameraApBinding binding;

    /**
     * The result arrives in a callback, so configure may still be empty right after this returns;
     * a failed result leaves it unchanged, and the next list tap tries again.
     */
    public final void createBindingConfig() {
        DeviceBindingConfiguration.create(wifiName, wifiPassword, resp -> {
            // 处理结果
            if (resp.getSuccess()) {
                this.configure = resp.getData();
            }
        });
    }

    public final void startSearch() {
        //切换到正常的搜索模式
        binding.title.toolbarSubtitle.setVisibility(View.GONE);
        // Resets the screen to the searching state, hiding the subtitle and the list until the
        // timer decides what to show.
        binding.layoutSearchCamera.setVisibility(View.VISIBLE);
        binding.imageSearchStatus.setImageResource(R.drawable.ic_camera_searching);
        binding.layoutSearchingTip.setVisibility(View.VISIBLE);
        binding.layoutRescanTip.setVisibility(View.GONE);
        binding.recyclerViewCameraSearchList.setVisibility(View.GONE);
        binding.diffuseView.start();
        if (searchAccessPoint != null) {
            searchAccessPoint.start();
        }
        //搜索8秒后结束
        Disposable searchAutoCameraTimeout =
               Observable.timer(8, TimeUnit.SECONDS)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe( aLong -> onSearchTimeout());
        // Added to disposables so cameraRefreshAp and onDestroy can cancel it before it fires.
        disposables.add(searchAutoCameraTimeout);
    }

    /**
     * Called from the timer on the main thread, so the view changes need no further thread switch.
     */
    public final void onSearchTimeout() {
        //搜索结束，根据结果切换界面
        binding.diffuseView.stop();
        if (searchAccessPoint != null) {
            searchAccessPoint.stop();
        }

        // Null means no successful response with data has arrived yet; empty means the last one
        // listed no hotspots. Either way the rescan hint replaces the list.
        if (foundCameras == null || foundCameras.size() == 0) {
            binding.title.toolbarSubtitle.setVisibility(View.GONE);
            binding.layoutSearchCamera.setVisibility(View.VISIBLE);
            binding.imageSearchStatus.setImageResource(R.drawable.ic_camera_no_search_found);
            binding.layoutSearchingTip.setVisibility(View.GONE);
            binding.layoutRescanTip.setVisibility(View.VISIBLE);
            binding.recyclerViewCameraSearchList.setVisibility(View.GONE);
        } else {
            binding.title.toolbarSubtitle.setVisibility(View.VISIBLE);
            binding.layoutSearchCamera.setVisibility(View.GONE);
            binding.recyclerViewCameraSearchList.setVisibility(View.VISIBLE);
            // The list reaches the adapter only here, after the search has stopped.
            cameraAdapter.setList(foundCameras);
        }
    }

    /**
     * Search callback registered through the constructor in initView; each successful response
     * with data replaces foundCameras entirely, while failed or null responses leave the previous
     * list in place.
     */
    @Override
    public void accept(Resp<List<String>> resp) {
        if (resp.getSuccess()) {
            List<String> cameraList = resp.getData();
            if (cameraList != null) {
                foundCameras = new ArrayList<>();
                for (String camera : cameraList) {
                    CameraBean cameraBean = new CameraBean();
                    cameraBean.setDeviceName(camera);
                    // The SSID serves as both display name and device id; the add screen joins the
                    // hotspot by that id.
                    cameraBean.setDeviceId(camera);
                    foundCameras.add(cameraBean);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, which the view updates in startSearch require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cameraRefreshAp(CameraRefreshApEvent event) {
        if (disposables != null) {
            // Clearing first cancels any pending search timer, so only the new search's timer ends
            // the search.
            disposables.clear();
        }

        // 重新开启Ap搜索
        startSearch();
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        // A non-empty value here means loadData skips building a new configuration.
        configure = intent.getStringExtra("configure");
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.search_device));
        binding.title.toolbarSubtitle.setText(getString(R.string.search_again));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAutoConnectCameraApBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //订阅EventBus
        EventBus.getDefault().register(this);

        disposables = new CompositeDisposable();

        // This activity is both the context and the result consumer.
        searchAccessPoint = new DeviceBindingSearchAccessPoint(this, this);
        // Set alongside the eight-second timer in startSearch; the timer, not this object,
        // switches the screen.
        searchAccessPoint.setDuration(8_000);

        cameraAdapter = new CameraSearchListAdapter(R.layout.adapter_camera_search_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraSearchList.setAdapter(cameraAdapter);
        binding.recyclerViewCameraSearchList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        // 重新搜索按钮点击事件
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startSearch();
                    }
                });

        // 为重新扫描按钮添加点击事件
        RxView.clicks(binding.btnRescan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startSearch();
                    }
                });

        // 摄像头列表item点击监听
        cameraAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Configuration not ready yet: the tap only starts another build, and the user
                // must tap again after it arrives.
                if (TextUtils.isEmpty(configure)) {
                    showToastShort(getString(R.string.failed_to_generate_binding_information));
                    createBindingConfig();
                    return;
                }

                // All extras this screen received are copied first, then cameraBean and configure
                // are set, the latter replacing any received value with the current one.
                Intent cameraIntent = new Intent(AutoConnectCameraApActivity.this, ApAddBriroLinCameraActivity.class);
                // 合并Activity所有intent
                cameraIntent.putExtras(getIntent());
                //传入选中的设备进行配网
                cameraIntent.putExtra("cameraBean", (Parcelable) foundCameras.get(position));
                cameraIntent.putExtra("configure", configure);
                startActivity(cameraIntent);
            }
        });

        RxView.clicks(binding.tvNotFoundCamera)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the manual flow without forwarding any extras.
                        startActivity(new Intent(AutoConnectCameraApActivity.this, ManualConnectCameraApActivity.class));
                    }
                });
    }

    @Override
    public void loadData() {
        if (TextUtils.isEmpty(configure)) {
            // Built from the router credentials only when the intent carried no configuration; the
            // search starts without waiting for it.
            createBindingConfig();
        }
        startSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退订EventBus
        EventBus.getDefault().unregister(this);

        if (searchAccessPoint != null) {
            searchAccessPoint.stop();
        }

        if (disposables != null) {
            // dispose() rather than clear(), since the group is not reused once the screen is
            // destroyed.
            disposables.dispose();
        }
    }
}
