/*
 * Step one of QR-code pairing: shows a QR code for the string passed through openActivity.
 * loadData encodes the string into a 250 dp bitmap on an IO thread and sets it on the main thread.
 * Tapping the code opens EnlargeQrCodeActivity, and the next button opens SelectDeviceActivity.
 * Both get this screen's whole intent, so "qr_code_info" and the caller's extras travel along the
 * pairing chain.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityGenerateQrCodeBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.king.zxing.util.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 二维码配网 步骤1：生成二维码
 */
public class GenerateQrCodeActivity extends BaseActivity {

    private ActivityGenerateQrCodeBinding binding;

    private String qrCodeInfo;

    @Override
    public View setLayoutView() {
        binding = ActivityGenerateQrCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Entry point for this step: stores the QR text under "qr_code_info" and merges in the extras
     * of the caller's intent.
     */
    public static void openActivity(Context context, String qrCodeInfo, Intent intent) {
        Intent generateQRCodeIntent = new Intent(context, GenerateQrCodeActivity.class);
        // 传递二维码内容
        generateQRCodeIntent.putExtra("qr_code_info", qrCodeInfo);
        // Merged after the QR text, so an extra of the same name in intent would replace it.
        generateQRCodeIntent.putExtras(intent);
        context.startActivity(generateQRCodeIntent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.connect_network));
    }

    @Override
    public void initData() {
        // 获取二维码内容
        qrCodeInfo = getIntent().getStringExtra("qr_code_info");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // 放大二维码
        RxView.clicks(binding.imageQrCode).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 跳转到放大二维码界面
                        Intent intent = new Intent(GenerateQrCodeActivity.this,
                                EnlargeQrCodeActivity.class);
                        // The forwarded intent is how EnlargeQrCodeActivity receives
                        // "qr_code_info" to draw its larger copy.
                        intent.putExtras(GenerateQrCodeActivity.this.getIntent());
                        startActivity(intent);
                    }
                });
        // 下一步
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 跳转到选择设备界面
                        Intent intent = new Intent(GenerateQrCodeActivity.this,
                                SelectDeviceActivity.class);
                        // SelectDeviceActivity passes its own intent on to AddCameraActivity, so
                        // these extras reach the add step.
                        intent.putExtras(GenerateQrCodeActivity.this.getIntent());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void loadData() {
        generateQrCode();
    }

    /**
     * Reads qrCodeInfo, so it depends on initData having stored the extra first.
     */
    private void generateQrCode() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                // Drawn at 250 dp here, against 350 dp on the enlarged screen; e.g. at density 2
                // this is 500 px.
                Bitmap bitmap = CodeUtils.createQRCode(qrCodeInfo,
                        SizeUtils.dp2px(250));
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        binding.imageQrCode.setImageBitmap(bitmap);
                    }
                });
    }
}
