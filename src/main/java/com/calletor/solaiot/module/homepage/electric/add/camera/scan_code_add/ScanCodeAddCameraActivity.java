/*
 * Scans a QR code with the device camera and, when the decoded text is all digits, opens
 * AddCameraActivity with a CameraBean carrying that text as the device ID. A DefaultCameraScan is
 * built over the preview view in initView. Its result callback stops further analysis and decides
 * between opening the add screen and showing an error toast. It then closes this screen either
 * way. A torch toggle and a throttled manual-add link are wired in initListeners, and the scanner
 * is released in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.scan_code_add;

import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.databinding.ActivityScanCodeAddCameraBinding;
import com.calletor.solaiot.module.homepage.electric.add.camera.add.AddCameraActivity;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import unnamed.RxConsumer;
import unnamed.RxViewHelper;

public class ScanCodeAddCameraActivity extends BaseActivity {
  public ActivityScanCodeAddCameraBinding binding;
  //扫描工具类
  public CameraScan scanner;

  @Override
  public void initToolbar() {
    binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    binding.textPrimary.setText(getText(R.string.scan_add_camera_title));
  }

  private void onNavigationClick(View view){
    finish();
  }

  @Override
  public View createContentView() {
    ActivityScanCodeAddCameraBinding binding = ActivityScanCodeAddCameraBinding.inflate(getLayoutInflater());
    this.binding = binding;
    return binding.getRoot();
  }

  @Override
  public void initIntentData() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    //初始化扫描工具View
    scanner = new DefaultCameraScan(this, binding.previewView);
    // Analysis is switched off before anything else so no second frame fires this callback while
    // the next screen is starting; returning true reports the result as handled here.
    scanner.setOnScanResultCallback(new CameraScan.OnScanResultCallback() {
      @Override
      public boolean onScanResultCallback(Result result) {
        scanner.setAnalyzeImage(false);
        if (isNumericId(result.getText())){
          CameraBean cameraBean = new CameraBean();
          cameraBean.setDeviceId(result.getText());
          AddCameraActivity.start(ScanCodeAddCameraActivity.this, cameraBean);
        }else {
          showToast("二维码格式错误");
        }
        // Finishes on both branches, so a bad code sends the user back rather than leaving the
        // scanner open with analysis turned off.
        finish();
        return true;
      }
    }).setVibrate(true) //设置是否震动
        .startCamera();

  }

  /**
   * @param inputStr
   * @return 判断字符串是否是数字
   */
  public boolean isNumericId(String inputStr) {
    // Matches only when every character is a digit 0-9, so "12345" passes and "A12" fails; since *
    // allows zero characters, an empty result also passes.
    Pattern pattern = Pattern.compile("[0-9]*");
    return pattern.matcher(inputStr).matches();
  }

  @Override
  public void onDestroy() {
    // Frees the camera held by the scanner before the base class tears the activity down.
    scanner.release();
    super.onDestroy();
  }

  /**
   * Reads the current torch state, flips it, and marks the icon selected to match, so the icon
   * shows on while the torch is lit.
   */
  public void toggleTorchState() {
    if (scanner != null) {
      boolean isTorch = scanner.isTorchEnabled();
      scanner.enableTorch(!isTorch);
      binding.imageView.setSelected(!isTorch);
    }
  }

  @Override
  public void initListeners() {
    binding.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toggleTorchState();
      }
    });
    //手动添加
    RxViewHelper.clicks(binding.textSecondary)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribe(new RxConsumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            // A null bean opens the add screen with no prefilled device ID, for manual entry;
            // throttleFirst drops repeat taps within one second.
            AddCameraActivity.start(ScanCodeAddCameraActivity.this, null);
          }
        });
  }
}
