/*
 * Runs a camera search through the CameraSearchManager singleton and lists each distinct device ID
 * it reports. startSearch is called from initData and from two buttons. It clears cameraList and
 * shows the searching layout, then registers a listener whose callbacks switch the layouts.
 * onFound only gathers into cameraList. The adapter receives the list in onFinish, and item taps
 * index into that same list. Other buttons open the QR scanner after a camera permission request,
 * or open the device reset screen, and onStop halts any running search.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.search;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraSearchListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivitySearchCameraBinding;
import com.calletor.solaiot.module.homepage.electric.add.camera.add.AddCameraActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add.DeviceResetActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.scan_code_add.ScanCodeAddCameraActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CameraSearchListener;
import unnamed.CameraSearchManager;
import unnamed.RxConsumer;
import unnamed.RxViewHelper;
import unnamed.SearchedCamera;
import unnamed.StatusBarConfig;

/*
* 搜索摄像机
* Search the camera
 */
public class SearchCameraActivity extends BaseActivity {

  public ActivitySearchCameraBinding binding;
  public List<CameraBean> cameraList;

  public CameraSearchListAdapter adapter;

  @Override
  public void initStatusBar() {
    StatusBarConfig config = StatusBarConfig.with(this);
    config.fitsSystemWindows(true);
    config.statusBarColor(R.color.title_background);
    config.statusBarDarkFont(true);
    config.init();
  }

  @Override
  public void initToolbar() {
    // The secondary title text is the search-again action; startSearch hides it, and it reappears
    // only when a search ends with results.
    binding.titleBar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    binding.titleBar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.title_background));
    binding.titleBar.textPrimary.setText(getString(R.string.search_camera_title));
    binding.titleBar.textSecondary.setText(getString(R.string.search_camera_again));
    binding.titleBar.textSecondary.setTextColor(ContextCompat.getColor(this,R.color.text_color));
  }

  @Override
  public void initIntentData() {
    Intent intent = getIntent();
    AccountFamilyBean accountFamilyBean = (AccountFamilyBean)intent.getParcelableExtra("account_family_bean");
    RoomBean roomBean = (RoomBean)intent.getParcelableExtra("room_bean");
  }

  @Override
  public void initData() {
    startSearch();
  }

  @Override
  public View createContentView() {
    ActivitySearchCameraBinding binding = ActivitySearchCameraBinding.inflate(getLayoutInflater());
    this.binding = binding;

    return binding.getRoot();
  }

  @Override
  public void initView() {
    //设备列表
    adapter = new CameraSearchListAdapter(R.layout.room_item_camera_device);
    // Rows come from the adapter, which is filled only in onFinish via setList(cameraList).
    LinearLayoutManager manager = new LinearLayoutManager(this);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setLayoutManager(manager);
  }

  @Override
  public void initListeners() {
    //toolbar右侧文字点击重新搜索
    RxViewHelper.clicks(binding.titleBar.textSecondary)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribe(new RxConsumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            startSearch();
          }
        });
    //开始搜索按钮
    RxViewHelper.clicks(binding.startSearchButton)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribe(new RxConsumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            startSearch();
          }
        });
    //扫描二维码
    RxViewHelper.clicks(binding.scanCodeButton)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribe(new RxConsumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            requestCameraPermission();
          }
        });
    //重置摄像机
    RxViewHelper.clicks(binding.resetCameraButton)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribe(new RxConsumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            startActivity(new Intent(SearchCameraActivity.this, DeviceResetActivity.class));
          }
        });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
          @NonNull View view, int i) {
        // The position maps to cameraList because that list is what was passed to adapter.setList
        // when the search finished.
        AddCameraActivity.start(SearchCameraActivity.this,cameraList.get(i));
      }
    });
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops the shared search whenever the screen leaves view, so the singleton does not keep
    // reporting to this activity's views.
    CameraSearchManager.getInstance().stopSearch();
  }

  private void onNavigationClick(View view) {
    finish();
  }

  /**
   * 开始搜索
   */
  public final void startSearch(){
    // A fresh list per search makes results from an earlier run drop out, and the layouts below
    // reset to the searching state.
    cameraList = new ArrayList<>();
    binding.titleBar.textSecondary.setVisibility(View.GONE);
    binding.layoutSearchStatus.setVisibility(View.VISIBLE);
    binding.imageSearchStatus.setImageResource(R.drawable.search_camera_searching_bg);
    binding.layoutSearching.setVisibility(View.VISIBLE);
    binding.layoutSearchFail.setVisibility(View.GONE);
    binding.recyclerView.setVisibility(View.GONE);
    CameraSearchManager searchManager = CameraSearchManager.getInstance();
    // Both values are 2 * 500, which is 1000.
    searchManager.setTimeout(2 * 500);
    searchManager.setRepeat(1, 2 * 500);
    searchManager.search(new CameraSearchListener() {
      @Override
      public void onFinish() {
        binding.searchAnimView.stop();
        // An empty list gets the same fail layout as onError; otherwise the status area is hidden
        // and the list and search-again text are shown.
        if (cameraList.size() == 0){
          binding.titleBar.textSecondary.setVisibility(View.GONE);
          binding.layoutSearchStatus.setVisibility(View.VISIBLE);
          binding.imageSearchStatus.setImageResource(R.drawable.search_camera_fail_bg);
          binding.layoutSearching.setVisibility(View.GONE);
          binding.layoutSearchFail.setVisibility(View.VISIBLE);
          binding.recyclerView.setVisibility(View.GONE);
        }else {
          binding.titleBar.textSecondary.setVisibility(View.VISIBLE);
          binding.layoutSearchStatus.setVisibility(View.GONE);
          binding.recyclerView.setVisibility(View.VISIBLE);
          adapter.setList(cameraList);
        }
      }

      @Override
      public void onError(Throwable th) {
        binding.searchAnimView.stop();
        binding.titleBar.textSecondary.setVisibility(View.GONE);
        binding.layoutSearchStatus.setVisibility(View.VISIBLE);
        binding.imageSearchStatus.setImageResource(R.drawable.search_camera_fail_bg);
        binding.layoutSearching.setVisibility(View.GONE);
        binding.layoutSearchFail.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
      }

      @Override
      public void onFound(SearchedCamera camera) {
        // Deduplicates by device ID with a linear scan. If the same ID is reported twice, as can
        // happen across repeated rounds, the second report finds the existing entry and is
        // dropped.
        boolean isExist = false;
        for (CameraBean cameraBean : cameraList){
          if (cameraBean.getDeviceId().equals(camera.getDeviceId())){
            isExist = true;
            break;
          }
        }
        if (!isExist){
          CameraBean cameraBean = new CameraBean();
          cameraBean.setDeviceId(camera.getDeviceId());
          cameraList.add(cameraBean);
        }
      }

      @Override
      public void onStart() {
        binding.searchAnimView.start();
      }
    });
  }

  /**
   * 动态申请相机权限
   */
  public final void requestCameraPermission() {
    XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
      @Override
      public void onGranted(List<String> permissions, boolean all) {
        // all is true only if every requested permission was granted; a partial grant shows the
        // failure toast instead of opening the scanner.
        if (all) {
          //申请成功
          startActivity(new Intent(SearchCameraActivity.this, ScanCodeAddCameraActivity.class));
        } else {
          //权限申请失败
          showToast(getString(R.string.permission_camera_storage_failure_prompt_text));
        }
      }

      @Override
      public void onDenied(List<String> permissions, boolean never) {
        // When never is true the permission has been permanently denied, so a different hint is
        // shown than for an ordinary refusal.
        if (never) {
          showToast(getString(R.string.service_agreement_permission_reject_tip));
        } else {
          showToast(getString(R.string.permission_camera_storage_deny_prompt_text));
        }
      }
    });
  }
}
