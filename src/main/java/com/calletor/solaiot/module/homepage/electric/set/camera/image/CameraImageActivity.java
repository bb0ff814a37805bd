/*
 * Lists the .jpg screenshots kept under the app's external Pictures/screenshot folder whose path
 * contains the current electric's id, and shows them in a three-column grid where a tap opens
 * CameraImageDetailsActivity and a selection mode allows bulk deletion. The toolbar subtitle text
 * doubles as the selection state, while isSelectionMode decides whether a tap opens the viewer or
 * toggles a bean's selected flag. enterSelectionMode and exitSelectionMode keep the toolbar, the
 * delete bar and every bean in step. Deletions made in the viewer come back as a
 * CameraDeleteImageEvent that drops the matching bean from imageList.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.image;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraImageListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraImageBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraImageBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.camera.CameraDeleteImageEvent;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraImageActivity extends BaseActivity {

  public ActivityCameraImageBinding binding;

  public AccountFamilyBean accountFamilyBean;
  public RoomBean roomBean;
  /**
   * Must be present in the launching intent, because loadImageList calls getElectricId on it for
   * every file it checks.
   */
  public ElectricBean electricBean;

  /**
   * Replaced on each loadImageList call, then changed in place by selection and deletion code
   * before the adapter is notified; the click handlers index it with adapter positions.
   */
  public List<CameraImageBean> imageList;
  public CameraImageListAdapter adapter;

  // 当前是否为选择模式
  public boolean isSelectionMode = false;

  @Override
  public View setLayoutView() {
    binding = ActivityCameraImageBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    accountFamilyBean = intent.getParcelableExtra("account_family_bean");
    roomBean = intent.getParcelableExtra("room_bean");
    electricBean = intent.getParcelableExtra("electric_bean");
  }

  @Override
  public void initToolBar() {
    binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 非选择模式时直接关闭页面
        if (!isSelectionMode) {
          finish();
          return;
        }
        // 退出选择模式
        exitSelectionMode(getString(R.string.select));
      }
    });
    binding.title.toolbarTitle.setText(getString(R.string.image));

    binding.title.toolbarSubtitle.setText(getString(R.string.select));

    binding.title.toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The displayed text is the state: the select string enters selection mode with nothing
        // preselected, all_select marks every bean and switches the label to cancel, and cancel
        // clears every bean and switches back. When no images exist the subtitle is blank, so no
        // branch matches and taps do nothing.
        if (binding.title.toolbarSubtitle.getText().toString().equals(getString(R.string.select))) {
          // 进入选择模式
          enterSelectionMode(-1);
        } else if (binding.title.toolbarSubtitle.getText().toString().equals(getString(R.string.all_select))) {
          binding.title.toolbarSubtitle.setText(getString(R.string.cancel));
          for (CameraImageBean bean : imageList) {
            bean.setSelected(true);
          }
          adapter.notifyDataSetChanged();
        } else if (binding.title.toolbarSubtitle.getText().toString().equals(getString(R.string.cancel))) {
          binding.title.toolbarSubtitle.setText(getString(R.string.all_select));
          for (CameraImageBean bean : imageList) {
            bean.setSelected(false);
          }
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  @Override
  public void initView() {
    // Registered here and unregistered in onDestroy so that cameraDeleteImage receives deletions
    // posted by the details screen.
    EventBus.getDefault().register(this);

    adapter = new CameraImageListAdapter(R.layout.adapter_camera_image_list);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    binding.recyclerViewCameraImageList.setAdapter(adapter);
    binding.recyclerViewCameraImageList.setLayoutManager(gridLayoutManager);
    binding.recyclerViewCameraImageList.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
  }

  @Override
  public void initListener() {
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // All paths go in list order together with the tapped position, so the pager opens on the
        // same image and can swipe to the rest.
        if (!isSelectionMode) {
          ArrayList<String> list = new ArrayList<>();
          for (CameraImageBean bean : imageList) {
            list.add(bean.getFile().getAbsolutePath());
          }
          // 点击进入图片详情
          Intent intent = new Intent(CameraImageActivity.this, CameraImageDetailsActivity.class);
          intent.putExtra("currentPage", position);
          intent.putStringArrayListExtra("cameraImageBeanList", list);
          startActivity(intent);
          return;
        }
        // 更新当前项的选择状态
        imageList.get(position).setSelected(!imageList.get(position).isSelected());
        // A single-item change with a payload refreshes only this cell instead of the whole grid.
        CameraImageActivity.this.adapter.notifyItemChanged(position, "image");
      }
    });

    adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // 进入选择模式
        enterSelectionMode(position);
        return true;
      }
    });

    // throttleFirst lets through only the first tap in each one-second window, so rapid taps open
    // a single confirmation dialog.
    RxView.clicks(binding.layoutDelete)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Exception {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(CameraImageActivity.this);
                commonDeleteDialog.setTitle(getString(R.string.reminder));
                commonDeleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete));
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                  @Override
                  public void confirm() {
                    // 删除图片
                    deleteSelectedImages();
                  }
                });
                XPopup.Builder builder = new XPopup.Builder(CameraImageActivity.this).isLightStatusBar(true);
                builder.asCustom(commonDeleteDialog).show();
              }
            });
  }

  @Override
  public void loadData() {
    loadImageList();
  }

  /**
   * 加载图片列表
   */
  public final void loadImageList() {
    // Keeps a file only if its absolute path ends in .jpg and contains the electric's id; a .png
    // carrying that id, or a .jpg for another id, is skipped.
    List<File> list = FileUtils.listFilesInDirWithFilter(getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/screenshot"), new FileFilter() {
      @Override
      public boolean accept(File pathname) {
        return pathname.getAbsolutePath().endsWith(".jpg") && pathname.getAbsolutePath().contains(electricBean.getElectricId());
      }
    });
    // Always a fresh non-null list after this call, even when the filter returns null or nothing.
    imageList = new ArrayList<>();
    if (list != null && list.size() != 0) {
      for (File file : list) {
        CameraImageBean bean = new CameraImageBean();
        bean.setFile(file);
        imageList.add(bean);
      }
    }
    // The subtitle is cleared so the select toggle cannot enter selection mode on an empty grid.
    if (imageList.size() == 0) {
      binding.title.toolbarSubtitle.setText("");
      // 显示空布局
      binding.recyclerViewCameraImageList.setVisibility(View.GONE);
      binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
    } else {
      binding.recyclerViewCameraImageList.setVisibility(View.VISIBLE);
      binding.layoutEmpty.getRoot().setVisibility(View.GONE);
      adapter.setNewInstance(imageList);
    }
  }

  /**
   * 进入选择模式
   */
  public final void enterSelectionMode(int position) {
    // Does nothing while already selecting, so a long press in selection mode does not select the
    // pressed item.
    if (!isSelectionMode) {
      isSelectionMode = true;
      // 更新工具栏
      binding.title.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_blue_close));
      binding.title.toolbarSubtitle.setText(getString(R.string.all_select));

      // 显示删除布局
      binding.layoutDelete.setVisibility(View.VISIBLE);

      for (CameraImageBean bean : imageList) {
        bean.setDisplay(true);
      }
      // The value -1 comes from the subtitle's select action and preselects nothing; a long press
      // passes its own position, so that item starts out selected.
      if (position != -1) {
        imageList.get(position).setSelected(true);
      }
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 退出选择模式
   *
   * @param text 工具栏副标题文字
   */
  public final void exitSelectionMode(String text) {
    // Does nothing outside selection mode. Callers pass an empty string once the list is empty, so
    // the subtitle stays blank; otherwise they pass the select string.
    if (isSelectionMode) {
      isSelectionMode = false;
      // 更新工具栏
      binding.title.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_baseline_keyboard_arrow_left_24));
      binding.title.toolbarSubtitle.setText(text);

      // 隐藏删除布局
      binding.layoutDelete.setVisibility(View.GONE);

      for (CameraImageBean bean : imageList) {
        bean.setDisplay(false);
        bean.setSelected(false);
      }
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 删除选择的图片
   */
  public final void deleteSelectedImages() {
    // The outer loop only checks whether any bean is selected. On the first hit, a single iterator
    // pass deletes the file and removes the bean for every selected entry, and the method then
    // returns at once, since continuing the outer for-each over the shrunken list can throw
    // ConcurrentModificationException. For example, with [A selected, B, C selected], A's and C's
    // files are deleted and the list becomes [B].
    for (CameraImageBean bean : imageList) {
      if (bean.isSelected()) {
        Iterator<CameraImageBean> iterator = imageList.iterator();
        while (iterator.hasNext()) {
          CameraImageBean bean1 = iterator.next();
          if (bean1.isSelected()) {
            FileUtils.delete(bean1.getFile());
            iterator.remove();
          }
        }
        if (imageList.size() == 0) {
          // 显示空布局
          binding.recyclerViewCameraImageList.setVisibility(View.GONE);
          binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
          // 退出选择模式
          exitSelectionMode("");
        } else {
          binding.recyclerViewCameraImageList.setVisibility(View.VISIBLE);
          binding.layoutEmpty.getRoot().setVisibility(View.GONE);
          // Selection mode stays on, and no remaining bean is selected because every selected one
          // was removed.
          adapter.notifyDataSetChanged();
        }
        return;
      }
    }
    // Reached only when no bean is selected at the moment the deletion is confirmed.
    showToastShort(getString(R.string.please_select_an_image_and_then_delete_it));
  }

  /**
   * eventbus订阅事件:删除图片
   *
   * @param event 被删除图片的事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void cameraDeleteImage(CameraDeleteImageEvent event) {
    // Removes at most the first bean whose path equals the event's path. The break stops the
    // for-each right after remove, before it can throw ConcurrentModificationException. A path
    // that is not in the list changes nothing, but the views are still refreshed.
    for (CameraImageBean bean : imageList) {
      if (bean.getFile().getAbsolutePath().equals(event.getImagePath())) {
        imageList.remove(bean);
        break;
      }
    }

    if (imageList.size() == 0) {
      // 显示空布局
      binding.recyclerViewCameraImageList.setVisibility(View.GONE);
      binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
      // Cleared here directly, because exitSelectionMode changes the subtitle only while in
      // selection mode.
      binding.title.toolbarSubtitle.setText("");
      // 退出选择模式
      exitSelectionMode("");
    } else {
      binding.recyclerViewCameraImageList.setVisibility(View.VISIBLE);
      binding.layoutEmpty.getRoot().setVisibility(View.GONE);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
