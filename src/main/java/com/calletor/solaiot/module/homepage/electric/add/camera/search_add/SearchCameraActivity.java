/*
 * Runs a LAN scan for cameras through the shared ShakeManager and lets the user pick a result or
 * switch to manual or QR-code adding. loadData and both "search again" controls call startSearch,
 * which resets the list and switches the screen to its searching state. The ShakeListener
 * callbacks then collect unique device ids into cameraList. When the scan completes, the list is
 * either shown or replaced by the not-found view. Picking a row passes that CameraBean, plus the
 * intent this screen was opened with, to AddCameraActivity. The scan is closed in onStop.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.search_add;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraSearchListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.databinding.ActivitySearchCameraBinding;
import com.calletor.solaiot.module.homepage.electric.add.camera.AddCameraActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.CameraResetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jwkj.device.entity.LocalDevice;
import com.jwkj.device.shake.ShakeListener;
import com.jwkj.device.shake.ShakeManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchCameraActivity extends BaseActivity {
    public ActivitySearchCameraBinding binding;
    public CameraSearchListAdapter adapter;
    /**
     * Rebuilt by every startSearch and filled only from onNext; it reaches the adapter only when
     * the scan completes.
     */
    public List<CameraBean> cameraList;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so quick taps cannot start overlapping scans.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        startSearch();
                    }
                });

        RxView.clicks(binding.btnRescan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        startSearch();
                    }
                });

        // Manual and QR-code adding both open CameraResetActivity and differ only in
        // camera_add_type, which is 1 here and 2 below.
        RxView.clicks(binding.layoutManualAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        Intent intent = new Intent(SearchCameraActivity.this, CameraResetActivity.class);
                        // Copies every extra this activity received, so the next screen gets the
                        // same context data plus the add type.
                        intent.putExtras(getIntent());
                        intent.putExtra("camera_add_type", 1);
                        startActivity(intent);
                    }
                });

        RxView.clicks(binding.layoutQrCodeAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        Intent intent = new Intent(SearchCameraActivity.this, CameraResetActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("camera_add_type", 2);
                        startActivity(intent);
                    }
                });

        // adapter is created in initView, so it must exist before this listener is registered.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes cameraList, the list handed to the adapter when the last scan
                // completed; the original intent is forwarded with the chosen camera.
                AddCameraActivity.openActivity(SearchCameraActivity.this, cameraList.get(position), getIntent());
            }
        });
    }

    /**
     * @note 设置状态栏文字、背景色
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * @note 设置Title
     */
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> SearchCameraActivity.this.finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.search_device));
        binding.title.toolbarSubtitle.setText(getString(R.string.search_again));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        //摄像搜索列表
        adapter = new CameraSearchListAdapter(R.layout.adapter_camera_search_list);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewCameraSearchList.setAdapter(adapter);
        binding.recyclerViewCameraSearchList.setLayoutManager(manager);
    }

    @Override
    public void loadData() {
        startSearch();
    }

    /**
     * Puts the screen in the searching state: the subtitle and the result list are hidden, and the
     * searching tip is shown with the searching icon. A previous result list is dropped because
     * cameraList is replaced.
     */
    private void startSearch() {
        cameraList = new ArrayList<>();
        binding.title.toolbarSubtitle.setVisibility(View.GONE);
        binding.layoutSearchCamera.setVisibility(View.VISIBLE);
        binding.imageSearchStatus.setImageResource(R.drawable.ic_camera_searching);
        binding.layoutSearchingTip.setVisibility(View.VISIBLE);
        binding.layoutRescanTip.setVisibility(View.GONE);
        binding.recyclerViewCameraSearchList.setVisibility(View.GONE);

        // Each callback below updates binding directly; they are the only writers of cameraList
        // during a scan.
        ShakeManager.getInstance()
                .setSearchTime(1000)
                .schedule(1, 1000)
                .shaking(new ShakeListener() {
                    @Override
                    public void onStart() {
                        binding.diffuseView.start();
                    }

                    @Override
                    public void onNext(LocalDevice localDevice) {
                        // Devices can be reported more than once, so an id already in the list is
                        // ignored. For example, the reports A, B, A leave two entries.
                        for (CameraBean cameraBean : cameraList) {
                            if (cameraBean.getDeviceId().equals(localDevice.getId())) {
                                return;
                            }
                        }

                        // Only the device id is copied into the bean; no other field of
                        // LocalDevice is kept.
                        CameraBean device = new CameraBean();
                        device.setDeviceId(localDevice.getId());
                        cameraList.add(device);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves the same screen as an empty result: the not-found icon
                        // and the rescan tip, with the list hidden.
                        binding.diffuseView.stop();
                        binding.title.toolbarSubtitle.setVisibility(View.GONE);
                        binding.layoutSearchCamera.setVisibility(View.VISIBLE);
                        binding.imageSearchStatus.setImageResource(R.drawable.ic_camera_no_search_found);
                        binding.layoutSearchingTip.setVisibility(View.GONE);
                        binding.layoutRescanTip.setVisibility(View.VISIBLE);
                        binding.recyclerViewCameraSearchList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCompleted() {
                        binding.diffuseView.stop();
                        // The empty case shows the rescan tip. Otherwise the list replaces the
                        // search panel, and the subtitle comes back as the way to scan again.
                        if (cameraList.size() == 0) {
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
                            adapter.setList(cameraList);
                        }
                    }
                });

    }

    @Override
    public View setLayoutView() {
        binding = ActivitySearchCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Closes the scan whenever the activity stops, so leaving this screen ends the search.
        // Coming back does not restart it; only the search controls do.
        ShakeManager.getInstance().closeShake();
    }
}
