/*
 * Screen for adding a room to the family and floor passed in through the launching Intent: the
 * user types or taps a suggested name, picks a cover picture, and taps the toolbar's finish text
 * to upload both through the presenter. Picture sources form a chain of activity-result launchers:
 * the camera or gallery result feeds cropImage, whose crop result is decoded and re-encoded into a
 * fixed file that becomes compressedFile. A preset picture instead goes through
 * setDefaultRoomPicture into that same file. compressedFile is the state shared by every path, and
 * it is what the finish check and the upload read. On success the screen posts a RoomAddEvent and
 * closes.
 */
package com.calletor.solaiot.module.homepage.room.add;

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
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.room.RoomRecommendNameAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.SelectRoomNameBean;
import com.calletor.solaiot.databinding.ActivityAddRoomBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.room.RoomAddEvent;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddRoomActivity extends BaseMvpActivity<AddRoomContract.View, AddRoomContract.Presenter> implements AddRoomContract.View {
    public ActivityAddRoomBinding binding;
    public RoomRecommendNameAdapter recommendNameAdapter;
    public List<SelectRoomNameBean> roomNameList;
    public AccountFamilyBean familyBean;
    public ActivityResultLauncher<Intent> roomPictureSelectLauncher;
    public ActivityResultLauncher<Intent> takePictureLauncher;
    public PermissionDescriptionDialog permissionDialog;
    /**
     * Target file the camera app writes to; launchCamera sets it before the camera starts, and the
     * camera result callback reads it back.
     */
    public File photographFile;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;
    /**
     * File the crop output lands in; cropImage sets it, and on Android 11 and later the crop
     * callback replaces it with the path read from the MediaStore row.
     */
    public File cropFile;
    /**
     * MediaStore row inserted by cropImage on Android 11 and later; older versions do not use it.
     */
    public Uri cropOutputUri;
    /**
     * Cover image to upload; null means there is no usable picture, which blocks the finish
     * action.
     */
    public File compressedFile;
    /**
     * Starts this screen; the family bean goes under the key that initData reads back, so the two
     * keys must stay equal.
     */
    public static void openAddRoomActivity(Context context,AccountFamilyBean familyBean) {
        Intent intent = new Intent(context, AddRoomActivity.class);
        intent.putExtra("account_family_bean",familyBean);
        context.startActivity(intent);
    }
    @Override
    public AddRoomContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        familyBean = getIntent().getParcelableExtra("account_family_bean");
        // Twelve suggested names shown in the grid; setDefaultRoomPicture checks the same twelve
        // strings, so a name added here needs a matching branch there to get its own picture.
        roomNameList = new ArrayList<>();
        roomNameList.add(new SelectRoomNameBean(getString(R.string.parlour)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.master_bedroom)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.second_bedroom)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.children_room)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.study_room)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.restaurant)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.kitchen)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.toilet)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.balcony)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.office)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.corridor)));
        roomNameList.add(new SelectRoomNameBean(getString(R.string.garage)));
    }

    @Override
    public void initListener() {
        // Needs recommendNameAdapter and binding from initView, so initView must run first.
        bindRecommendItemClick();
        bindRoomPictureClick();
        bindFinishClick();
    }


    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_room));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void initView() {
        // Launchers are registered during setup because registerForActivityResult has to be called
        // before the activity reaches the started state.
        registerRoomPictureSelectLauncher();
        registerCameraLauncher();
        registerGalleryLauncher();
        registerCropLauncher();
        // Built from roomNameList, so initData must have filled the list before this runs.
        recommendNameAdapter = new RoomRecommendNameAdapter(R.layout.adapter_room_recommend_name, roomNameList);
        // Four suggestions per row; the decoration gets the same column count so its spacing lines
        // up with the grid.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.recyclerViewRoomRecommendNameList.setLayoutManager(manager);
        binding.recyclerViewRoomRecommendNameList.setAdapter(recommendNameAdapter);
        int spacing = 40;
        binding.recyclerViewRoomRecommendNameList.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
    }

    @Override
    public void loadData() {
        // An empty name matches no branch in setDefaultRoomPicture, so the default room drawable
        // is written to compressedFile; this lets the user finish without choosing a picture.
        setDefaultRoomPicture("");
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAddRoomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AddRoomContract.Presenter createPresenter() {
        return new AddRoomPresenter();
    }
    private void bindRecommendItemClick() {
        recommendNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped suggestion in the adapter, copies its name into the input and
                // moves the cursor to the end so further typing appends.
                recommendNameAdapter.select(position);
                binding.editRoomName.setText(roomNameList.get(position).getRoomName());
                binding.editRoomName.setSelection(binding.editRoomName.getText().length());
            }
        });
    }
    public final void bindRoomPictureClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens one popup instead of two.
        RxView.clicks(binding.layoutRoomPicture)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new PictureSourceConsumer(this));
    }
    /**
     * permissionType picks what runs once every requested permission is granted: 2 opens the
     * camera, 3 opens the gallery picker, and any other value only dismisses the dialog.
     */
    public final void requestPermissions(int permissionType) {
        XXPermissions.with(this).permission("android.permission.CAMERA").permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO").permission("android.permission.READ_MEDIA_AUDIO")
                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // all is false when only part of the list was granted; then nothing is
                        // launched and a toast is shown.
                        if (all) {
                            if (permissionType == 2) {
                                launchCamera();
                            } else if (permissionType == 3) {
                                launchGalleryPicker();
                            }
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        // The description dialog from checkPermissions is closed on both outcomes;
                        // the field stays null if no description dialog was ever shown.
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // doNotAskAgain picks a different message, since the system will no longer
                        // show its own prompt.
                        if (doNotAskAgain) {
                            showToastShort(getString(R.string.permission_denied_authorization_grant_manually));
                        } else {
                            showToastShort(getString(R.string.permission_not_granted));
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }
    public final void registerCameraLauncher() {
        takePictureLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // No data is read from the result; the photo is expected in
                        // photographFile, which launchCamera set, so it is wrapped in a
                        // FileProvider URI and sent to cropping.
                        if (result.getResultCode() == RESULT_OK) {
                            Uri imageUri = FileProvider.getUriForFile(AddRoomActivity.this,
                                    AppUtils.getAppPackageName() + ".fileprovider",
                                    photographFile);
                            cropImage(imageUri);
                        }
                    }
                });
    }
    public final void registerGalleryLauncher() {
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The picked image's content URI goes to cropping as is; a cancelled pick
                        // or a missing URI does nothing.
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            Uri data = result.getData().getData();
                            if (data != null) {
                                Uri imageUri = data;
                                cropImage(imageUri);
                            }
                        }
                    }
                });
    }
    public final void registerCropLauncher() {
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            try {
                                // 裁剪完成后，加载并显示裁剪后的图片
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    String[] projection = {MediaStore.Images.Media.DATA};
                                    Cursor cursor = getContentResolver().query(cropOutputUri, projection, null, null, null);
                                    if (cursor != null) {
                                        try {
                                            // If the row has no result, cropFile keeps the path
                                            // cropImage set.
                                            if (cursor.moveToFirst()) {
                                                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                                String filePath = cursor.getString(columnIndex);
                                                cropFile = new File(filePath);
                                            }
                                        } finally {
                                            cursor.close();
                                        }
                                    }
                                }

                                // The crop result is reopened through the app's FileProvider
                                // rather than read as a plain path.
                                Uri coverUri = FileProvider.getUriForFile(AddRoomActivity.this,
                                        AppUtils.getAppPackageName() + ".fileprovider",
                                        cropFile);
                                InputStream inputStream = getContentResolver().openInputStream(coverUri);
                                Bitmap croppedBitmap;
                                try {
                                    croppedBitmap = BitmapFactory.decodeStream(inputStream);
                                } finally {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                }
                                // 存到私有目录新文件
                                File privateDir = new File(getExternalFilesDir("boke/roomPicture").getAbsolutePath());
                                compressedFile = new File(privateDir, "compress.png");
                                // 使用 FileOutputStream 保存图片
                                FileOutputStream fos = new FileOutputStream(compressedFile);
                                try {
                                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                                } finally {
                                    fos.close();
                                }

                                // Memory and disk caches are skipped because the path never
                                // changes, so a cached entry would show the previous picture.
                                Glide.with(AddRoomActivity.this)
                                        .load(compressedFile)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .transform(new CenterCrop(), new RoundedCorners(40))
                                        .into(binding.imageRoomPicture);
                            } catch (IOException e) {
                                // Clearing compressedFile makes the finish action ask for a
                                // picture instead of uploading.
                                e.printStackTrace();
                                compressedFile = null;
                                showToastShort(e.toString());
                            }
                        }
                    }
                });
    }
    public final void registerRoomPictureSelectLauncher() {
        roomPictureSelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only the returned name is used, and setDefaultRoomPicture maps it to a
                        // bundled drawable; any result carrying the bean is applied, whatever its
                        // result code.
                        if (result.getData() != null && result.getData().getParcelableExtra("SelectRoomNameBean") != null) {
                            SelectRoomNameBean roomNameBean = result.getData().getParcelableExtra("SelectRoomNameBean");
                            setDefaultRoomPicture(roomNameBean.getRoomName());
                        }
                    }
                }
        );
    }

    public final void launchRoomPictureSelect() {
        // Opens the preset picture screen; its answer arrives in the launcher from
        // registerRoomPictureSelectLauncher.
        Intent intent = new Intent(this, RoomPictureSelectActivity.class);
        roomPictureSelectLauncher.launch(intent);
    }

    // 拍照
    public final void launchCamera() {
        // Creates the private directory if needed; setDefaultRoomPicture and the crop callback
        // write compress.png into the same directory.
        File privateDir = new File(getExternalFilesDir("boke/roomPicture").getAbsolutePath());
        if (!privateDir.exists()) {
            privateDir.mkdirs();
        }
        photographFile = new File(privateDir, "photograph.png");
        // The camera app writes into this file through the FileProvider URI, so it is given read
        // and write grants on it.
        Uri imageUri = FileProvider.getUriForFile(this,
                AppUtils.getAppPackageName() + ".fileprovider",
                photographFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureLauncher.launch(cameraIntent);
    }
    // 从相册选择图片
    public final void launchGalleryPicker() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageLauncher.launch(pickIntent);
    }
    /**
     * Sends the image to a crop activity for a 4:2 frame and has it write the result to a file
     * rather than returning bitmap data; the crop launcher then reads that file.
     */
    public final void cropImage(Uri imageUri) {
        // 1. 创建裁剪意图
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(imageUri, "image/*");
        // 2. 设置裁剪的选项
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 4); // x方向等比
        cropIntent.putExtra("aspectY", 2); // y方向等比
        cropIntent.putExtra("scale", true);  // 截图等比例
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG);  // 截图的输出格式
        cropIntent.putExtra("return-data", false);  // 不通过 Intent 返回图片数据
        // 3. 设置输出文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), "crop.png");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, cropFile.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "crop.png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            cropOutputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        } else {
            cropFile = new File(getExternalFilesDir("boke/roomPicture").getAbsolutePath(),
                    "crop.png");
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        }
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 4. 启动裁剪页面并处理裁剪结果
        cropLauncher.launch(cropIntent);
    }
    /**
     * If any permission is missing, a description dialog is shown above the system prompt; either
     * way requestPermissions decides what to launch, and when everything is already granted it
     * launches at once.
     */
    public final void checkPermissions(int permissionType) {
        if (!XXPermissions.isGranted(this, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_5));
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .isCenterHorizontal(true).offsetY(150)
                    .asCustom(permissionDialog).show();
            requestPermissions(permissionType);
        } else {
            requestPermissions(permissionType);
        }
    }
    private void bindFinishClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object unused) throws Exception {
                    // Checks run in order: an empty name blocks first, then a missing picture;
                    // only then is the upload started, with both ids turned into strings.
                    if (TextUtils.isEmpty(binding.editRoomName.getText().toString())) {
                        showToastShort(getString(R.string.enter_room_name));
                    } else if (compressedFile == null) {
                        showToastShort(getString(R.string.please_select_an_image));
                    } else {
                        // 添加房间
                        presenter.addRoom(""+familyBean.getAppFamilyId(), ""+familyBean.getAppFloorId(), binding.editRoomName.getText().toString(),
                                compressedFile);
                    }

                }
            });
    }

    /**
     * Maps a room name to a bundled drawable, using the default drawable for an empty or unknown
     * name. It writes that drawable as a quality-50 JPEG into the same compress.png used by
     * cropped pictures, so the latest choice from either path is what gets uploaded.
     */
    public final void setDefaultRoomPicture(String selectRoomName) {
        int drawableId;
        if (getString(R.string.parlour).equals(selectRoomName)) {
            drawableId = R.drawable.ic_parlour;
        } else if (getString(R.string.master_bedroom).equals(selectRoomName)) {
            drawableId = R.drawable.ic_master_bedroom;
        } else if (getString(R.string.second_bedroom).equals(selectRoomName)) {
            drawableId = R.drawable.ic_second_bedroom;
        } else if (getString(R.string.children_room).equals(selectRoomName)) {
            drawableId = R.drawable.ic_children_room;
        } else if (getString(R.string.study_room).equals(selectRoomName)) {
            drawableId = R.drawable.ic_study_room;
        } else if (getString(R.string.restaurant).equals(selectRoomName)) {
            drawableId = R.drawable.ic_restaurant;
        } else if (getString(R.string.kitchen).equals(selectRoomName)) {
            drawableId = R.drawable.ic_kitchen;
        } else if (getString(R.string.toilet).equals(selectRoomName)) {
            drawableId = R.drawable.ic_toilet;
        } else if (getString(R.string.balcony).equals(selectRoomName)) {
            drawableId = R.drawable.ic_balcony;
        } else if (getString(R.string.office).equals(selectRoomName)) {
            drawableId = R.drawable.ic_office;
        } else if (getString(R.string.corridor).equals(selectRoomName)) {
            drawableId = R.drawable.ic_corridor;
        } else if (getString(R.string.garage).equals(selectRoomName)) {
            drawableId = R.drawable.ic_garage;
        } else {
            drawableId = R.drawable.ic_room_default;
        }
        // 设置默认图片
        try {
            Bitmap croppedBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
            File privateDir = new File(getExternalFilesDir("boke/roomPicture").getAbsolutePath());
            compressedFile = new File(privateDir, "compress.png");
            FileOutputStream fos = new FileOutputStream(compressedFile);
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();
            // Caches are bypassed here as in the crop callback, since the file path is reused.
            Glide.with(AddRoomActivity.this)
                    .load(compressedFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new CenterCrop(), new RoundedCorners(40))
                    .into(binding.imageRoomPicture);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addRoomSuccess() {
        // 刷新
        RoomAddEvent roomAddEvent = new RoomAddEvent();
        // Carries the family and floor ids so subscribers to RoomAddEvent on the default EventBus
        // can refresh that floor before this screen closes.
        roomAddEvent.setAppFamilyId(familyBean.getAppFamilyId());
        roomAddEvent.setAppFloorId(familyBean.getAppFloorId());
        EventBus.getDefault().post(roomAddEvent);
        finish();
    }
}
