/*
 * Scans the local network for cameras for five seconds, then shows either the found devices or a
 * rescan prompt, and lets the user pick a result or switch to manual or QR-code adding. The SDK
 * search object reports each response to accept, which rebuilds cameraBeans. A five-second timer
 * started by startSearch then calls showSearchResults, which reads that list, fills the adapter
 * and stops the scan. Every route to another screen forwards this activity's own intent extras, so
 * the add screens can read account_family_bean, room_bean and electric_type.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.brirolin_camera.BriroLinCameraSearchListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.databinding.ActivitySearchCameraBinding;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.base.CameraResetActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.data.structure.Resp;
import com.brirolin.feature.binding.search.DeviceBindingSearchLan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements Consumer so the activity itself can receive the LAN search responses in accept.
 */
public class SearchCameraActivity extends BaseActivity implements Consumer<Resp<List<String>>> {

    private ActivitySearchCameraBinding binding;
    private CompositeDisposable disposables;
    private DeviceBindingSearchLan searchLan;
    private BriroLinCameraSearchListAdapter searchListAdapter;
    /**
     * Stays null until the first successful response. Each successful response replaces it, and it
     * is shared by accept, showSearchResults and the item click, where adapter positions index
     * into it.
     */
    private List<CameraBean> cameraBeans;
    private String electricType;

    @Override
    public View setLayoutView() {
        binding = ActivitySearchCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricType = intent.getStringExtra("electric_type");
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
    public void initView() {
        disposables = new CompositeDisposable();
        // This activity, being the Consumer, is handed to the search object, so responses arrive
        // in accept.
        searchLan = new DeviceBindingSearchLan(this, this);
        // The adapter receives electricType, which is set only after initData has run.
        searchListAdapter = new BriroLinCameraSearchListAdapter(R.layout.adapter_camera_search_list,electricType);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewCameraSearchList.setAdapter(searchListAdapter);
        binding.recyclerViewCameraSearchList.setLayoutManager(manager);
    }

    @Override
    public void loadData() {
        // The first scan starts automatically; later ones come from the subtitle or the rescan
        // button.
        startSearch();
    }

    @Override
    public void initListener() {
        // The "search again" subtitle and the rescan button both restart the whole search,
        // including a fresh five-second timer.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> startSearch());
        RxView.clicks(binding.btnRescan).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> startSearch());
        searchListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Uses the same list that showSearchResults gave the adapter, so the clicked position
            // matches the camera. The original intent is forwarded for its location and type
            // extras.
            AddBriroLinCameraActivity.openActivity(this, cameraBeans.get(position),getIntent());
        });
        RxView.clicks(binding.layoutManualAdd)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this,CameraResetActivity.class);
                    intent.putExtras(getIntent());
                    // 1 marks the manual-add entry and 2 the QR-code entry, so the next screen
                    // knows which path the user took.
                    intent.putExtra("camera_add_type",1);
                    startActivity(intent);
                });
        RxView.clicks(binding.layoutQrCodeAdd)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this,CameraResetActivity.class);
                    intent.putExtras(getIntent());
                    intent.putExtra("camera_add_type",2);
                    startActivity(intent);
                });
    }

    private void startSearch() {
        // Resets the screen to the searching state: the searching icon and tip are shown, and the
        // list, rescan tip and subtitle are hidden.
        binding.title.toolbarSubtitle.setVisibility(View.GONE);
        binding.layoutSearchCamera.setVisibility(View.VISIBLE);
        binding.imageSearchStatus.setImageResource(R.drawable.ic_camera_searching);
        binding.layoutSearchingTip.setVisibility(View.VISIBLE);
        binding.layoutRescanTip.setVisibility(View.GONE);
        binding.recyclerViewCameraSearchList.setVisibility(View.GONE);

        // After five seconds the result is delivered on the main thread, because showSearchResults
        // touches views. It is tracked so onDestroy can cancel it.
        Disposable disposable = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showSearchResults();
                });
        disposables.add(disposable);
        // The ripple animation runs until showSearchResults stops it.
        binding.diffuseView.start();

        if (searchLan != null) {
            searchLan.start();
        }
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
    public void accept(Resp<List<String>> resp) {
        // Only a successful response with non-null data replaces the list, so a failed response
        // keeps the previous results. For example, data ["A1","B2"] gives two beans whose name and
        // id are both "A1" and "B2", since the scan yields only ids. A successful empty list
        // leaves an empty list, which counts as no results.
        if (resp.getSuccess()) {
            List<String> deviceList = resp.getData();
            if (deviceList != null) {
                cameraBeans = new ArrayList<>();
                for (String deviceID : deviceList) {
                    CameraBean cameraBean = new CameraBean();
                    cameraBean.setDeviceName(deviceID);
                    cameraBean.setDeviceId(deviceID);
                    cameraBeans.add(cameraBean);
                }
            }
        }
    }

    private void showSearchResults() {
        // A null or empty list shows the not-found icon and the rescan tip. Otherwise the list and
        // the search-again subtitle are shown and the adapter gets the beans.
        if (cameraBeans == null || cameraBeans.size() == 0) {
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
            searchListAdapter.setList(cameraBeans);
        }
        // The animation and the scan are stopped in both branches, so each search lasts only until
        // the timer fires.
        binding.diffuseView.stop();
        if (searchLan != null) {
            searchLan.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing removes a pending timer so showSearchResults cannot touch views after
        // destruction, and the LAN scan is stopped as well.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
        if (searchLan != null) {
            searchLan.stop();
        }
    }
}
