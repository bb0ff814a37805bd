/*
 * Shows a screen for editing an existing room's name and picture, sends both to the presenter, and
 * broadcasts the change once it is saved. The family and room arrive as intent extras read in
 * initData. initView prefills the name field and registers the four result launchers. A picture
 * comes from one of three routes: a default image chosen by room name, a camera shot, or a gallery
 * pick. The last two go through an external crop step, and every route ends by writing
 * compressedFile, which the save click hands to the presenter; on success modifyRoomResult posts a
 * RoomModifyEvent on EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.room.modify;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.room.SelectRoomNameBean;
import com.calletor.solaiot.databinding.ActivityModifyRoomBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.dialog.room.PictureSelectionSourcePopupWindow;
import com.calletor.solaiot.event.room.RoomModifyEvent;
import com.calletor.solaiot.module.homepage.room.add.RoomPictureSelectActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ModifyRoomActivity extends BaseMvpActivity<ModifyRoomContract.View, ModifyRoomContract.Presenter> implements ModifyRoomContract.View {

    /**
     * Inflated in setLayoutView; every method that touches views reads it, so it must already be
     * set when the toolbar, view and click setup run.
     */
    private ActivityModifyRoomBinding binding;

    /**
     * 从房间图片选择页面跳转过来的图片
     */
    private ActivityResultLauncher<Intent> roomPictureLauncher;

    /**
     * 启动相机拍照
     */
    private ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * 从相册获取图片
     */
    private ActivityResultLauncher<Intent> pickLauncher;

    /**
     * 裁剪图片
     */
    private ActivityResultLauncher<Intent> cropLauncher;

    /**
     * Both beans are read from the intent without null checks, so the screen must be opened
     * through openActivity or with both extras present; they supply the IDs for the save request
     * and the change event.
     */
    private AccountFamilyBean accountFamily;
    private RoomBean roomBean;

    /**
     * 压缩后，上传的图片
     */
    private File compressedFile;
    /**
     * Output file handed to the camera in launchCamera; the camera callback reads it back from
     * here.
     */
    private File photographFile;

    /**
     * 在Android 11上获取到的Uri路径
     */
    private Uri cropUri;
    /**
     * Crop output location: startCrop sets it before launching, and on Android 11 and later the
     * crop callback replaces it with the path looked up from the MediaStore row.
     */
    private File cropFile;

    /**
     * 权限说明弹框
     */
    private PermissionDescriptionDialog permissionDialog;

    /**
     * The extra keys here must match the ones initData reads back.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean) {
        Intent intent = new Intent(context, ModifyRoomActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        context.startActivity(intent);
    }

    @Override
    public ModifyRoomContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
    }

    @Override
    public void initListener() {
        bindPictureClick();
        bindSaveClick();
    }

    @Override
    public void initToolBar() {
        // The toolbar subtitle doubles as the save button; its click is wired in bindSaveClick.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.modify_room));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void initView() {
        // Prefills the current name so saving without edits resends the same name.
        binding.editRoomName.setText(roomBean.getRoomName());
        //创建启动
        initRoomNameLauncher();
        initCameraLauncher();
        initGalleryLauncher();
        initCropLauncher();
    }

    @Override
    public void loadData() {

    }

    /**
     * Called by the presenter only on success, with the name that was submitted; the event carries
     * family, floor and room IDs so listeners can tell which room changed, and the floor ID comes
     * from the family bean, not the room.
     */
    @Override
    public void modifyRoomResult(String roomName) {
        //通知房间已修改
        RoomModifyEvent event = new RoomModifyEvent();
        event.setAppFamilyId(accountFamily.getAppFamilyId());
        event.setAppFloorId(accountFamily.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        event.setRoomName(roomName);
        EventBus.getDefault().post(event);

        finish();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityModifyRoomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public ModifyRoomContract.Presenter createPresenter() {
        return new ModifyRoomPresenter();
    }

    /**
     * 选择房间名称后，加载对应的默认图片
     */
    private void initRoomNameLauncher() {
        // Only a returned intent that holds a SelectRoomNameBean triggers the default picture; the
        // result code is not checked, and anything else leaves the current picture unchanged.
        roomPictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null && result.getData().getParcelableExtra("SelectRoomNameBean") != null) {
                    SelectRoomNameBean selectRoomNameBean = result.getData().getParcelableExtra("SelectRoomNameBean");
                    //加载默认图片
                    applyDefaultRoomPicture(selectRoomNameBean.getRoomName());
                }
            }
        });
    }

    /**
     * throttleFirst keeps only the first tap in each one-second window, so a double tap sends one
     * request. The name is read at click time, and compressedFile is passed as it stands, null
     * when no new picture was prepared or the last crop failed.
     */
    private void bindSaveClick() {
        //finish
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(number -> {
            presenter.modifyRoom(String.valueOf(accountFamily.getAppFamilyId()), String.valueOf(accountFamily.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), binding.editRoomName.getText().toString(), compressedFile);
        });
    }

    /**
     * A fresh popup is built on every click. Its three options map to the default-picture list,
     * the camera (code 2) and the album (code 3), and the last two go through the permission check
     * first.
     */
    private void bindPictureClick() {
        RxView.clicks(binding.layoutRoomPicture)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object number) throws Exception {
                        PictureSelectionSourcePopupWindow pictureSelectionSourcePopupWindow = new PictureSelectionSourcePopupWindow(ModifyRoomActivity.this);
                        pictureSelectionSourcePopupWindow.setDefaultGalleryOnClickListener(() -> {
                            launchRoomPictureSelect();
                        });
                        pictureSelectionSourcePopupWindow.setPhotographOnClickListener(() -> {
                            ensurePermissions(2);
                        });
                        pictureSelectionSourcePopupWindow.setSelectFromAlbumOnClickListener(() -> {
                            //验证权限
                            ensurePermissions(3);
                        });
                        //显示弹出框
                        new XPopup.Builder(ModifyRoomActivity.this)
                                .asCustom(pictureSelectionSourcePopupWindow)
                                .show();
                    }
                });
    }

    private void launchRoomPictureSelect() {
        Intent intent = new Intent(ModifyRoomActivity.this, RoomPictureSelectActivity.class);
        roomPictureLauncher.launch(intent);
    }

    /**
     * getExternalFilesDir gives an app-specific folder; mkdirs creates the subfolder on first use.
     */
    private void launchCamera() {
        File file = new File(getExternalFilesDir("boke/roomPicture").getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        //通过 FileProvider 把拍照输出文件交给相机
        photographFile = new File(file, "photograph.png");
        // The authority must match the one declared for the app's FileProvider, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(ModifyRoomActivity.this, AppUtils.getAppPackageName() + ".fileprovider", photographFile);
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //添加读写权限
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraLauncher.launch(i);
    }

    /**
     * If any of the five permissions is missing, an explanatory dialog is shown and the request is
     * made; if all are granted, the request is made directly. Either way the outcome is handled in
     * requestMediaPermissions, whose callbacks dismiss the dialog. Only way 2 (camera) and 3
     * (album) lead anywhere.
     */
    private void ensurePermissions(int way) {
        if (!XXPermissions.isGranted(ModifyRoomActivity.this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
        )) {
            //权限弹框
            permissionDialog = new PermissionDescriptionDialog(ModifyRoomActivity.this);
            permissionDialog.setContent(getString(R.string.permission_description_5));
            XPopup.Builder dialog = new XPopup.Builder(ModifyRoomActivity.this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150);
            dialog.asCustom(permissionDialog).show();
            requestMediaPermissions(way);
        } else {
            requestMediaPermissions(way);
        }
    }

    private void requestMediaPermissions(int way) {
        //同时请求多个权限，开始请求权限
        XXPermissions.with(ModifyRoomActivity.this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .permission(Manifest.permission.READ_MEDIA_AUDIO)
                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(@NonNull List<String> list, boolean b) {
                        // b chooses between the two toasts: true shows the message asking for a
                        // manual grant in settings, false the plain not-granted message.
                        if (b) {
                            showToastShort(getString(R.string.permission_denied_authorization_grant_manually));
                        } else {
                            showToastShort(getString(R.string.permission_not_granted));
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        // The picker only opens when b is true; otherwise a toast is shown and
                        // nothing is launched.
                        if (b) {
                            if (way == 2) {
                                //相机
                                launchCamera();
                            } else if (way == 3) {
                                pickFromGallery();
                            }
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    private void pickFromGallery() {
        // ACTION_PICK on the external images collection returns the chosen image's content URI in
        // the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickLauncher.launch(intent);
    }

    /**
     * 从相册选择图片后，开始裁剪
     */
    private void initGalleryLauncher() {
        // Cancelling, or a result without a data URI, does nothing; only a picked image goes on to
        // cropping.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                //拿图片
                if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    Uri imageUri = result.getData().getData();
                    //开始裁剪图片
                    startCrop(imageUri);
                }
            }
        });
    }

    private void initCameraLauncher() {
        // The image is read back from photographFile, the same file passed as EXTRA_OUTPUT, not
        // from the result intent; a cancelled shot leaves everything unchanged.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    //读取图片
                    Uri resultUri = FileProvider.getUriForFile(ModifyRoomActivity.this, AppUtils.getAppPackageName() + ".fileprovider", photographFile);
                    //开始裁剪图片
                    startCrop(resultUri);
                }
            }
        });
    }

    private void initCropLauncher() {
        // Turns the crop output into the upload file. On Android 11 and later the output is a
        // MediaStore row, so its DATA column is queried for a file path into cropFile; on older
        // versions cropFile is already the app-folder file set in startCrop. The image is opened
        // through FileProvider, decoded, re-encoded as JPEG at quality 50 into compress.png,
        // overwriting any earlier one, and shown.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    try {
                        //裁剪后的图片的 File 路径
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            //拿 Uri
                            String[] projection = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(cropUri, projection, null, null, null);
                            if (cursor != null) {
                                try {
                                    if (cursor.moveToFirst()) {
                                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                                        //拿到路径
                                        cropFile = new File(path);
                                    }
                                } finally {
                                    // Closed in finally so the cursor is released even if reading
                                    // the column throws.
                                    cursor.close();
                                }
                            }
                        }
                        //通过 FileProvider 读取裁剪后的图片
                        Uri resultUri = FileProvider.getUriForFile(ModifyRoomActivity.this, AppUtils.getAppPackageName() + ".fileprovider", cropFile);
                        InputStream inputStream = getContentResolver().openInputStream(resultUri);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        } finally {
                            // The stream is closed whether or not decoding succeeds.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }
                        //生成文件
                        File file = new File(getExternalFilesDir("boke/roomPicture").getAbsolutePath());
                        compressedFile = new File(file, "compress.png");
                        FileOutputStream fos = new FileOutputStream(compressedFile);
                        try {
                            // Quality runs from 0 to 100; 50 trades size for detail, and the bytes
                            // are JPEG even though the file name ends in .png.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        } finally {
                            // Closing in finally releases the file handle even if compression
                            // throws.
                            fos.close();
                        }
                        //直接加载
                        Glide.with(ModifyRoomActivity.this)
                                .load(compressedFile)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transform(new CenterCrop(), new RoundedCorners(40))
                                .into(binding.imageRoomPicture);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Clearing the file means a later save sends no picture rather than a
                        // half-written one; the toast shows the exception text.
                        compressedFile = null;
                        showToastShort(e.toString());
                    }
                }
            }
        });
    }

    /**
     * 开始裁剪图片
     */
    private void startCrop(Uri picUri) {
        //裁剪图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        // aspectX 4 and aspectY 2 ask for a 2:1 crop, e.g. 400 by 200. With return-data false the
        // cropper writes to EXTRA_OUTPUT instead of returning the bitmap in the intent.
        intent.setDataAndType(picUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 2);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG);
        intent.putExtra("return-data", false);
        // On Android 11 and later a MediaStore row is inserted for crop.png in the public Pictures
        // folder and its content URI becomes the output; below that a file URI into the app folder
        // is used. The crop callback reads whichever of cropUri and cropFile this branch set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //在 Android 11+ 中，通过 MediaStore 创建输出 Uri
            cropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), "crop.png");
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, cropFile.getAbsolutePath());
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "crop.png");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            cropUri = ModifyRoomActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        } else {
            //在 Android 11- 中，直接输出到应用目录下的文件
            cropFile = new File(getExternalFilesDir("boke/roomPicture").getAbsolutePath(), "crop.png");
            Uri uri = Uri.fromFile(cropFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        //加读权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //跳起裁剪器
        cropLauncher.launch(intent);
    }

    /**
     * 加载默认图片
     */
    private void applyDefaultRoomPicture(String roomName) {
        // The name is compared with each localized room-name string in turn and the first match
        // picks the drawable, e.g. a name equal to getString(R.string.kitchen) gives ic_kitchen;
        // an unmatched or null name keeps ic_room_default.
        int imageRes = R.drawable.ic_room_default;
        if (getString(R.string.parlour).equals(roomName)) {
            imageRes = R.drawable.ic_parlour;
        } else if (getString(R.string.master_bedroom).equals(roomName)) {
            imageRes = R.drawable.ic_master_bedroom;
        } else if (getString(R.string.second_bedroom).equals(roomName)) {
            imageRes = R.drawable.ic_second_bedroom;
        } else if (getString(R.string.children_room).equals(roomName)) {
            imageRes = R.drawable.ic_children_room;
        } else if (getString(R.string.study_room).equals(roomName)) {
            imageRes = R.drawable.ic_study_room;
        } else if (getString(R.string.restaurant).equals(roomName)) {
            imageRes = R.drawable.ic_restaurant;
        } else if (getString(R.string.kitchen).equals(roomName)) {
            imageRes = R.drawable.ic_kitchen;
        } else if (getString(R.string.toilet).equals(roomName)) {
            imageRes = R.drawable.ic_toilet;
        } else if (getString(R.string.balcony).equals(roomName)) {
            imageRes = R.drawable.ic_balcony;
        } else if (getString(R.string.office).equals(roomName)) {
            imageRes = R.drawable.ic_office;
        } else if (getString(R.string.corridor).equals(roomName)) {
            imageRes = R.drawable.ic_corridor;
        } else if (getString(R.string.garage).equals(roomName)) {
            imageRes = R.drawable.ic_garage;
        } else {
            imageRes = R.drawable.ic_room_default;
        }
        //拿到图片 转流
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageRes);
        //生成文件
        File file = new File(getExternalFilesDir("boke/roomPicture").getAbsolutePath());
        compressedFile = new File(file, "compress.png");
        try {
            FileOutputStream fos = new FileOutputStream(compressedFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();

            //直接加载
            Glide.with(ModifyRoomActivity.this)
                    .load(compressedFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new CenterCrop(), new RoundedCorners(40))
                    .into(binding.imageRoomPicture);

        } catch (IOException e) {
            // A write failure is only logged; no toast is shown.
            e.printStackTrace();
        }
    }
}
