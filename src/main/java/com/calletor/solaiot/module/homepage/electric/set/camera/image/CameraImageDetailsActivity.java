/*
 * Pages through full-screen images for the paths passed from the grid screen, starting at the
 * tapped index and showing a current/total counter in the toolbar subtitle. currentPage is updated
 * by the page-change callback and is the index that the delete dialog acts on. A confirmed delete
 * removes that file, posts a CameraDeleteImageEvent so the grid drops the same path, and rebuilds
 * the pager on the shortened list.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.image;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.FileUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraImageFragmentAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityCameraImageDetailsBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.camera.CameraDeleteImageEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CameraImageDetailsActivity extends BaseActivity {

  public ActivityCameraImageDetailsBinding binding;
  public int currentPage;
  public ArrayList<String> imagePaths;

  @Override
  public View setLayoutView() {
    binding = ActivityCameraImageDetailsBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    // Defaults to 0 when the extra is absent; the counter shows it one-based, so index 2 of 5
    // paths reads 3/5.
    currentPage = intent.getIntExtra("currentPage", 0);
    imagePaths = intent.getStringArrayListExtra("cameraImageBeanList");
  }

  @Override
  public void initToolBar() {
    binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    binding.title.toolbarTitle.setText(getString(R.string.image));
    binding.title.toolbarSubtitle.setText(String.format(Locale.getDefault(), "%d/%d", currentPage + 1, imagePaths.size()));
  }

  @Override
  public void initView() {
    // 关闭 ViewPager2 内部 RecyclerView 的越界滚动效果
    View recyclerView = binding.viewPager.getChildAt(0);
    if (recyclerView instanceof RecyclerView) {
      recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    CameraImageFragmentAdapter cameraImageFragmentAdapter = new CameraImageFragmentAdapter(getSupportFragmentManager(), getLifecycle(), imagePaths);
    binding.viewPager.setAdapter(cameraImageFragmentAdapter);
    binding.viewPager.setCurrentItem(currentPage, false);
  }

  @Override
  public void initListener() {
    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    RxView.clicks(binding.imageDelete)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(o -> {
              showDeleteDialog();
            });
  }

  /**
   * Keeps currentPage and the counter current as the user swipes; it is unregistered in onDestroy.
   */
  public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
    @Override
    public void onPageSelected(int position) {
      currentPage = position;
      binding.title.toolbarSubtitle.setText(String.format(Locale.getDefault(), "%d/%d", currentPage + 1, imagePaths.size()));
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
  }

  private void showDeleteDialog() {
    CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(CameraImageDetailsActivity.this);
    commonDeleteDialog.setTitle(getString(R.string.reminder));
    commonDeleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete));
    commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
      @Override
      public void confirm() {
        // 删除图片
        FileUtils.delete(imagePaths.get(currentPage));

        // The path is read again before remove(currentPage) below, so the posted path is the one
        // just deleted; swapping the order would report the image that followed it.
        CameraDeleteImageEvent event = new CameraDeleteImageEvent();
        event.setImagePath(imagePaths.get(currentPage));
        EventBus.getDefault().post(event);

        // remove(int) removes by index, not by value.
        imagePaths.remove(currentPage);

        if (imagePaths == null || imagePaths.size() == 0) {
          finish();
        } else {
          // A fresh adapter makes the pager rebuild its pages from the shortened path list.
          binding.viewPager.setAdapter(new CameraImageFragmentAdapter(getSupportFragmentManager(), getLifecycle(), imagePaths));
          // setAdapter resets the pager to page 0 without a callback, so currentPage is set here.
          currentPage = Math.max(currentPage - 1, 0);
          // With 4 images and index 2 deleted, 3 remain, currentPage becomes 1 and the counter
          // reads 2/3; deleting index 0 keeps index 0, which now shows the former second image as
          // 1/3.
          binding.viewPager.setCurrentItem(currentPage);
          binding.title.toolbarSubtitle.setText(String.format(Locale.getDefault(), "%d/%d", currentPage + 1, imagePaths.size()));
        }
      }
    });
    XPopup.Builder builder = new XPopup.Builder(CameraImageDetailsActivity.this).isLightStatusBar(true);
    builder.asCustom(commonDeleteDialog).show();
  }

  @Override
  public void loadData() {

  }

}
