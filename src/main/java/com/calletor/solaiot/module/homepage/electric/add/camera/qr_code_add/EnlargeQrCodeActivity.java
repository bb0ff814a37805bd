/*
 * Shows the pairing QR code at a larger size. initData stores the "qr_code_info" extra, and
 * loadData then encodes that string into a 350 dp bitmap on an IO thread and sets it on the image
 * view on the main thread. Tapping the close image finishes the screen. The generation reads the
 * stored field, so the extra must be read before loadData starts it.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityEnlargeQrCodeBinding;
import com.king.zxing.util.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 放大二维码界面
 */
public class EnlargeQrCodeActivity extends BaseActivity {

    private ActivityEnlargeQrCodeBinding binding;

    private String qrCodeInfo;

    @Override
    public View setLayoutView() {
        binding = ActivityEnlargeQrCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData() {
        // 二维码内容
        qrCodeInfo = getIntent().getStringExtra("qr_code_info");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        generateQrCode();
    }

    private void generateQrCode() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                // dp2px scales by screen density, e.g. 350 dp at density 3 gives 1050 px; encoding
                // runs on the IO scheduler and only the finished bitmap is handed to the main
                // thread.
                Bitmap bitmap = CodeUtils.createQRCode(qrCodeInfo,
                        SizeUtils.dp2px(350));
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Runs on the main thread because of observeOn, which the view update
                        // needs.
                        binding.imageQrCode.setImageBitmap(bitmap);
                    }
                });
    }
}
