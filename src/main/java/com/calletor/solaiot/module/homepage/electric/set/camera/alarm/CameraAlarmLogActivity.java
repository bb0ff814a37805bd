/*
 * Lists a camera's locally stored alarm snapshots, the .jpg files under the app's external files
 * directory in a folder named by the camera's electricId. A tap opens one image in
 * CameraAlarmEnlargeImageActivity, a long press deletes one file, and the toolbar subtitle deletes
 * them all, each deletion after a confirmation dialog. Loading runs through pull-to-refresh:
 * loadData triggers autoRefresh, whose listener calls loadAlarmList. The listeners attach to
 * adapter, so initListener must run after initView creates it. electricBean from the intent must
 * be non-null, because its id names the folder.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.alarm;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraAlarmLogAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraAlarmLogBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraAlarmLogActivity extends BaseActivity {

    public ActivityCameraAlarmLogBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Holds the image File objects, so its list positions map directly onto files on disk.
     */
    public CameraAlarmLogAdapter adapter;

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        initRefreshListener();
        initItemLongClickListener();
        initDeleteAllClick();
        initItemClickListener();
    }

    private void initItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(CameraAlarmLogActivity.this, CameraAlarmEnlargeImageActivity.class);
                // File is Serializable, so the tapped item can be passed whole to the enlarge
                // screen under the "File" key that screen reads.
                intent.putExtra("File", (Serializable) CameraAlarmLogActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    public final void initDeleteAllClick() {
        // throttleFirst ignores further taps for one second after the first, so rapid tapping
        // opens only one confirmation dialog.
        RxView.clicks(binding.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(CameraAlarmLogActivity.this);
                        commonDeleteDialog.setTitle(getString(R.string.reminder));
                        commonDeleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete_all_alarm_images));
                        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // Clears the folder for this camera, for example <external
                                // files>/boke/cameraAlarmPicture/12 for electricId "12", which is
                                // the same path loadAlarmList reads.
                                boolean isSuccess = FileUtils.deleteFilesInDir(new File(getExternalFilesDir("boke/cameraAlarmPicture") + "/" + electricBean.getElectricId()));
                                if (isSuccess) {
                                    showToastShort(getString(R.string.delete_successfully));
                                    // The empty view is set before the list is emptied, so the
                                    // cleared list shows the placeholder instead of a blank area.
                                    adapter.setEmptyView(R.layout.view_adapter_empty_data);
                                    adapter.setList(null);
                                } else {
                                    showToastShort(getString(R.string.delete_failed));
                                }
                            }
                        });
                        new XPopup.Builder(CameraAlarmLogActivity.this)
                                .asCustom(commonDeleteDialog)
                                .show();
                    }
                });
    }

    private void initItemLongClickListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(CameraAlarmLogActivity.this);
                commonDeleteDialog.setTitle(getString(R.string.reminder));
                commonDeleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete_this_alarm_image));
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The position is captured when the dialog opens and looked up only on
                        // confirm, so the file is resolved against the list as it is then.
                        File file = CameraAlarmLogActivity.this.adapter.getData().get(position);
                        boolean isSuccess = FileUtils.delete(file);
                        if (isSuccess) {
                            showToastShort(getString(R.string.delete_successfully));
                            // The entry is removed by item rather than by position, and only after
                            // the file was actually deleted, so the list and the disk stay in
                            // step.
                            CameraAlarmLogActivity.this.adapter.remove(file);
                            // When the last file is removed, the placeholder is installed just as
                            // it is after deleting all files.
                            if (CameraAlarmLogActivity.this.adapter.getData().size() == 0) {
                                CameraAlarmLogActivity.this.adapter.setEmptyView(R.layout.view_adapter_empty_data);
                                CameraAlarmLogActivity.this.adapter.setList(null);
                            }
                        } else {
                            showToastShort(getString(R.string.delete_failed));
                        }
                    }
                });
                new XPopup.Builder(CameraAlarmLogActivity.this)
                        .asCustom(commonDeleteDialog)
                        .show();
                // Returning true marks the long press as handled, so it is not also treated as a
                // tap that opens the image.
                return true;
            }
        });
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAlarmList();
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbarTitle.setText(getString(R.string.alarm_records));
    }

    @Override
    public void initView() {
        // The adapter receives the camera's id and name for its rows.
        adapter = new CameraAlarmLogAdapter(R.layout.adapter_camera_alarm_log, electricBean.getElectricId(), electricBean.getElectricName());
        binding.recyclerViewCameraAlarmLog.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewCameraAlarmLog.setAdapter(adapter);
    }

    private void loadAlarmList() {
        // Only paths ending exactly in ".jpg" are listed, so the match is case-sensitive and other
        // files in the folder are ignored.
        List<File> listFilesInDir = FileUtils.listFilesInDirWithFilter(new File(getExternalFilesDir("boke/cameraAlarmPicture") + "/" + electricBean.getElectricId()), new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getAbsolutePath().endsWith(".jpg");
            }
        });
        // A null result and an empty one are treated alike, for example when no alarm has been
        // saved yet.
        if (listFilesInDir == null || listFilesInDir.size() == 0) {
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
            adapter.setList(null);
        } else {
            adapter.setList(listFilesInDir);
        }
        // Called on every path, so the refresh indicator always stops, whether or not files were
        // found.
        binding.refresh.finishRefresh();
    }

    @Override
    public void loadData() {
        // Starts the refresh animation and fires the refresh listener, so the first load goes
        // through loadAlarmList like any manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCameraAlarmLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
