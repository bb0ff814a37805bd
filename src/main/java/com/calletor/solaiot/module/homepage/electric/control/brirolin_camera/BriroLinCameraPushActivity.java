/*
 * Screen for one camera push message. It shows the alarm thumbnail, message type, event time and
 * device name from the ElectricBean in the intent, and offers three actions. Download asks for
 * write-storage permission and then saves the thumbnail into a Pictures subfolder. Live view and
 * push settings each open another screen with the same three intent extras and close this one.
 * initView reads electricBean, which initData sets, and creates the CompositeDisposable used by
 * the thumbnail retry timers; onDestroy clears it to cancel a pending retry.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraPushBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.binocular.BriroLinCameraBinocularActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular.BriroLinCameraActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice.BriroLinCameraNoticeActivity;
import com.calletor.solaiot.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class BriroLinCameraPushActivity extends BaseActivity {

    public ActivityBriroLinCameraPushBinding binding;

    public ElectricBean electricBean;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    /**
     * Created in initView. It holds only the thumbnail retry timers; the click subscriptions are
     * not added to it.
     */
    public CompositeDisposable disposables;

    public File cameraAlarmDir; // 应用私有目录，用于临时存储

    public File saveDir; // 公共图片目录+包名，用于保存照片

    /**
     * Created only when storage permission is missing at tap time. The permission callbacks
     * dismiss it once the request resolves.
     */
    public PermissionDescriptionDialog permissionDialog;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraPushBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The three extras are read under the same keys that the live-view and notice screens
        // receive below.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.message_notification));

    }

    @Override
    public void initView() {
        // Must exist before loadThumbnail, because a failed load schedules a retry whose
        // Disposable is added here.
        disposables = new CompositeDisposable();
        loadThumbnail();
        binding.tvMessageType.setText(electricBean.getCameraPushType());
        binding.tvEventTime.setText(electricBean.getCameraPushTime());
        binding.tvEquipmentName.setText(electricBean.getElectricName());

        // getExternalFilesDir can return null when external storage is unavailable. requireNonNull
        // turns that into a NullPointerException right here instead of a failure later during
        // saving.
        cameraAlarmDir = new File(Objects.requireNonNull(getExternalFilesDir("sampleco/cameraAlarmPicture")).getAbsolutePath());
        // The target is the public Pictures directory joined with the app's package name as a
        // subfolder.
        saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + AppUtils.getAppPackageName());

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        bindDownloadClick();
        bindRealTimeClick();
        bindSetPushClick();
    }

    public final void bindDownloadClick() {
        // throttleFirst passes the first tap and drops any others for one second, so a double tap
        // starts only one permission request.
        RxView.clicks(binding.tvDownloadImages)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                        checkAndRequestStoragePermission();
                });
    }


    private void checkAndRequestStoragePermission() {
        // Both branches end in requestStoragePermission. The branch for missing permission first
        // shows a description dialog alongside the system prompt, and the permission callbacks
        // dismiss that dialog.
        if (!XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // 请求权限
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_11));
            XPopup.Builder builder1 = new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150);
            builder1.asCustom(permissionDialog).show();
            requestStoragePermission();
        } else {
            // 已经有权限，继续执行保存操作
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // all is false when only part of the requested set was granted. With the
                        // single permission asked for here, saving starts only on a full grant.
                        if (all) {
                            saveThumbnailToAlbum();
                        } else {
                            Toast.makeText(BriroLinCameraPushActivity.this,
                                    BriroLinCameraPushActivity.this.getString(R.string.some_permissions_not_granted),
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Stays null when no dialog was ever created because permission was
                        // already held on the first tap.
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never is true when further prompts are blocked, so the toast points the
                        // user to granting the permission manually.
                        if (never) {
                            Toast.makeText(BriroLinCameraPushActivity.this,
                                    BriroLinCameraPushActivity.this.getString(R.string.permission_denied_authorization_grant_manually),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BriroLinCameraPushActivity.this,BriroLinCameraPushActivity.this.getString(R.string.permission_not_granted),Toast.LENGTH_SHORT).show();
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    public final void bindRealTimeClick() {
        RxView.clicks(binding.layoutViewRealTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent;
                    // "TivStereo" devices open the binocular live view; every other electric type
                    // opens the monocular one.
                    if (electricBean.getElectricType().equals("TivStereo")) {
                        intent = new Intent(BriroLinCameraPushActivity.this, BriroLinCameraBinocularActivity.class);
                    } else {
                        intent = new Intent(BriroLinCameraPushActivity.this, BriroLinCameraActivity.class);
                    }
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    // finish() takes this message screen off the back stack, so leaving live view
                    // does not return here.
                    startActivity(intent);
                    finish();
                });

    }

    public final void bindSetPushClick() {
        RxView.clicks(binding.tvSetPush)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(BriroLinCameraPushActivity.this, BriroLinCameraNoticeActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    // The notice settings screen gets the same three extras and likewise replaces
                    // this screen.
                    startActivity(intent);
                    finish();
                });
    }

    /**
     * On a failed load the listener schedules another attempt three seconds later, so loading
     * keeps being retried for as long as it fails, until the timer is cancelled. Returning false
     * from both callbacks lets Glide still update the ImageView itself.
     */
    private void loadThumbnail() {
        Glide.with(this)
                .load(electricBean.getCameraThumbnailPath())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        scheduleLoadThumbnail();
                        return false;
                    }
                })
                .into(binding.image);
    }

    public final void scheduleLoadThumbnail() {
        // The timer waits on the io scheduler and calls loadThumbnail back on the main thread,
        // where Glide requests into a view must start. Its Disposable goes into disposables, so
        // onDestroy stops a pending retry.
        Disposable disposable = io.reactivex.Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> loadThumbnail());
        disposables.add(disposable);
    }

    @SuppressLint("CheckResult")
    public final void saveThumbnailToAlbum() {
        // Loads the thumbnail again as a Bitmap, writes it as a quality-100 JPEG named after the
        // device id into the private folder, then copies that file into saveDir. For electricId
        // "12" the file is cameraAlarmDir/12.jpg, and the source path given to the copy is built
        // the same way.
        Glide.with(this)
                .asBitmap()
                .load(electricBean.getCameraThumbnailPath())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Both folders are created if missing before any file is written.
                        FileUtils.createOrExistsDir(cameraAlarmDir);
                        FileUtils.createOrExistsDir(saveDir);
                        File file = new File(cameraAlarmDir, electricBean.getElectricId() + ".jpg");

                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            // 将 Bitmap 写入 File 对象
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                            FileUtil.copySandFileToExternalUri2(BriroLinCameraPushActivity.this,
                                    electricBean.getElectricId(),
                                    cameraAlarmDir + File.separator + electricBean.getElectricId() + ".jpg",
                                    saveDir);

                            Toast.makeText(BriroLinCameraPushActivity.this,
                                            getString(R.string.saved_successfully_please_check_in_the_album),
                                            Toast.LENGTH_SHORT)
                                    .show();

                            // The media-scan broadcast is sent for the saveDir folder URI, not for
                            // the single copied file.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(saveDir);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        } catch (IOException e) {
                            // An IOException from opening the stream or anywhere in the block
                            // above shows the save-failed toast; the success toast and the
                            // broadcast are skipped.
                            Toast.makeText(BriroLinCameraPushActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the activity being destroyed before initView created the
        // container.
        if (disposables != null) {
            disposables.clear();
        }
    }

}
