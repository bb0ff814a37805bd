/*
 * Step two of QR-code pairing: searches the local network for cameras through ShakeManager and
 * lists those found for the user to pick. loadData, the toolbar subtitle and the rescan button all
 * call startSearch. startSearch resets cameraList, switches the UI to its searching state and
 * registers a listener. The listener runs the animation in onStart, collects unique device IDs in
 * onNext and, in onCompleted or onError, switches to either a no-result state or the list. Tapping
 * a row opens AddCameraActivity with the chosen camera and this screen's extras, and onStop closes
 * the search.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraSearchListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.databinding.ActivitySelectDeviceBinding;
import com.calletor.solaiot.module.homepage.electric.add.camera.AddCameraActivity;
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

/**
 * <p>
 * 二维码配网 步骤2：选择设备
 */
public class SelectDeviceActivity extends BaseActivity {

    private ActivitySelectDeviceBinding binding;

    /**
     * Devices found in the current round; replaced by a fresh list at each search and handed to
     * the adapter only when the round completes with results.
     */
    private List<CameraBean> cameraList;

    private CameraSearchListAdapter adapter;

    @Override
    public View setLayoutView() {
        binding = ActivitySelectDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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

        // The subtitle doubles as the "search again" action; it is hidden while searching and when
        // nothing is found, and shown only once results are listed.
        binding.title.toolbarSubtitle.setText(getString(R.string.search_again));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // 摄像头列表
        adapter = new CameraSearchListAdapter(R.layout.adapter_camera_search_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewCameraSearchList.setAdapter(adapter);
        binding.recyclerViewCameraSearchList.setLayoutManager(manager);
    }

    @Override
    public void initListener() {
        // 重新搜索
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startSearch();
                    }
                });
        RxView.clicks(binding.btnRescan).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startSearch();
                    }
                });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                // The position is looked up in cameraList; the list is only visible after a round
                // completes with results, when the adapter has been given that list.
                AddCameraActivity.openActivity(SelectDeviceActivity.this,
                        cameraList.get(position), getIntent());
            }
        });
    }

    @Override
    public void loadData() {
        startSearch();
    }

    /**
     * <p>
     * 开始搜索
     */
    private void startSearch() {
        // A new list per round means devices from an earlier search are dropped, and duplicate
        // checks apply within this round only.
        cameraList = new ArrayList<>();
        // Searching state: the rescan subtitle and the result list are hidden, and the searching
        // image and tip are shown.
        binding.title.toolbarSubtitle.setVisibility(View.GONE);
        binding.layoutSearchCamera.setVisibility(View.VISIBLE);
        binding.imageSearchStatus.setImageResource(R.drawable.ic_camera_searching);
        binding.layoutSearchingTip.setVisibility(View.VISIBLE);
        binding.layoutRescanTip.setVisibility(View.GONE);
        binding.recyclerViewCameraSearchList.setVisibility(View.GONE);
        // The listener below drives every UI change for the round; the timing values are passed
        // straight to the library.
        ShakeManager.getInstance()
                .setSearchTime(1000)
                .schedule(1, 1000)
                .shaking(new ShakeListener() {
                    @Override
                    public void onCompleted() {
                        // Stops the animation started in onStart before the state is switched.
                        binding.diffuseView.stop();
                        // Zero devices leads to the no-result image with the rescan tip; any found
                        // device leads to the list with the subtitle visible.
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
                            // Devices are only handed to the adapter here, so they appear together
                            // at the end of the round, not one by one.
                            adapter.setList(cameraList);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed search ends in the same no-result state as an empty one, so the
                        // user can rescan.
                        binding.diffuseView.stop();
                        binding.title.toolbarSubtitle.setVisibility(View.GONE);
                        binding.layoutSearchCamera.setVisibility(View.VISIBLE);
                        binding.imageSearchStatus.setImageResource(R.drawable.ic_camera_no_search_found);
                        binding.layoutSearchingTip.setVisibility(View.GONE);
                        binding.layoutRescanTip.setVisibility(View.VISIBLE);
                        binding.recyclerViewCameraSearchList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(LocalDevice localDevice) {
                        // Linear scan by device ID: if the same ID is reported twice in one round,
                        // the second report is ignored.
                        for (CameraBean cameraBean : cameraList) {
                            if (cameraBean.getDeviceId().equals(localDevice.getId())) {
                                return;
                            }
                        }
                        // Only the device ID is filled in; it is what AddCameraActivity receives
                        // through the tapped item.
                        CameraBean cameraBean = new CameraBean();
                        cameraBean.setDeviceId(localDevice.getId());
                        cameraList.add(cameraBean);
                    }

                    @Override
                    public void onStart() {
                        binding.diffuseView.start();
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the shake search when the screen stops ends the round, so a search cut short
        // this way does not finish by itself.
        ShakeManager.getInstance().closeShake();
    }
}
