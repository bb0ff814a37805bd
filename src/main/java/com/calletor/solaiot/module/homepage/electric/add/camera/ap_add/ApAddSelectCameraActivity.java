/*
 * Searches for camera access points and lists them for AP network setup. startSearch first puts
 * the screen into a searching state and reads the matching SSIDs from WifiTool. After a
 * three-second delay it either shows the not-found state with a rescan prompt, or builds one
 * CameraBean per SSID and fills the list. The subtitle button, the rescan button, a
 * CameraRefreshApEvent and loadData all restart the search, and tapping an entry forwards this
 * screen's extras plus the chosen camera to ApAddCameraActivity. initView must run before
 * initListener and startSearch, since it creates the adapter, the disposable container and the
 * WifiTool they use.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraSearchListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.databinding.ActivityApAddSelectCameraBinding;
import com.calletor.solaiot.event.camera.CameraRefreshApEvent;
import com.calletor.solaiot.utils.WifiTool;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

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
 * 摄像头只有AP配网
 */
public class ApAddSelectCameraActivity extends BaseActivity {

    public ActivityApAddSelectCameraBinding binding;
    public WifiTool wifiTool;
    public CameraSearchListAdapter adapter;
    /**
     * Replaced with a new list at the start of each search and handed to the adapter when results
     * arrive; the item click handler reads the chosen camera from it by position.
     */
    public List<CameraBean> cameraList;
    /**
     * Holds the pending search timer; cleared on each new search and on destroy so an old timer
     * cannot update the views.
     */
    public CompositeDisposable disposables;

    @Override
    public View setLayoutView() {
        binding = ActivityApAddSelectCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {}

    /**
     * Requests a fresh scan from outside this screen; delivered on the main thread because
     * startSearch changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cameraRefreshAp(CameraRefreshApEvent event) {
        startSearch();
    }

    @Override
    public void initListener() {
        // throttleFirst drops further taps within one second of the first, so a double tap does
        // not start two searches back to back.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> startSearch());

        RxView.clicks(binding.btnRescan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> startSearch());

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ApAddSelectCameraActivity.this, ApAddCameraActivity.class);
            // Copies every extra this screen received, so data passed in by the caller travels on
            // to the next step alongside the selected camera.
            intent.putExtras(getIntent());
            intent.putExtra("cameraBean", cameraList.get(position));
            startActivity(intent);
        });

        RxView.clicks(binding.tvNotFoundCamera)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(unit -> startActivity(new Intent(this, ConnectCameraApActivity.class)));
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
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.search_device));
        binding.title.toolbarSubtitle.setText(getString(R.string.search_again));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        wifiTool = new WifiTool(getApplicationContext());
        adapter = new CameraSearchListAdapter(R.layout.adapter_camera_search_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraSearchList.setAdapter(adapter);
        binding.recyclerViewCameraSearchList.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        startSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // disposables is created in initView, so this check covers a destroy that happens before
        // initView has run.
        if (disposables != null) {
            disposables.clear();
        }
    }

    public final void startSearch() {
        // Cancels any search still waiting, so restarting within the three seconds yields one
        // result update instead of two.
        disposables.clear();
        cameraList = new ArrayList<>();
        binding.title.toolbarSubtitle.setVisibility(View.GONE);
        binding.layoutSearchCamera.setVisibility(View.VISIBLE);
        binding.imageSearchStatus.setImageResource(R.drawable.ic_camera_searching);
        binding.layoutSearchingTip.setVisibility(View.VISIBLE);
        binding.layoutRescanTip.setVisibility(View.GONE);
        binding.recyclerViewCameraSearchList.setVisibility(View.GONE);
        binding.diffuseView.start();

        // The SSID list is read now, when the search starts; the three-second timer only delays
        // showing it.
        List<String> ssids = wifiTool.accordSsid();
        Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> {
                    // Null and empty results are handled alike: both show the not-found image and
                    // the rescan tip.
                    if (ssids == null || ssids.size() == 0) {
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
                        for (String s : ssids) {
                            CameraBean cameraBean = new CameraBean();
                            cameraBean.setCameraApName(s);
                            // The device id is the SSID with its first six characters removed, so
                            // an eight-character SSID gives its last two characters; an SSID
                            // shorter than six characters makes substring throw.
                            cameraBean.setDeviceId(s.substring(6));
                            cameraList.add(cameraBean);
                        }
                        adapter.setList(cameraList);
                    }
                    // Stops the animation in both branches, once the result is shown.
                    binding.diffuseView.stop();
                });
        disposables.add(disposable);
    }

}
