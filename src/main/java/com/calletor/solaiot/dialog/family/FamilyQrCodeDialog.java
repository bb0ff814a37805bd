/*
 * Centered dialog that shows a family invitation as a QR code. The constructor takes the family
 * id, the family name and the current user's family user id. onCreate binds the views, wires the
 * close, refresh and help actions, then draws the first code. generateQrCode packs these values, a
 * fixed roleType of 0 and the current time into JSON, encrypts the JSON with the CLOUD AES
 * instance, and renders an 800-pixel QR bitmap on the io scheduler before setting it on the image
 * view.
 */
package com.calletor.solaiot.dialog.family;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.module.web.WebViewActivity;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.BaseUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 家庭邀请二维码
 */
public class FamilyQrCodeDialog extends CenterPopupView {

    public int appFamilyId;// 家庭ID

    public int familyUserId;// 当前用户ID

    public String familyName;// 家庭名称

    public TextView familyNameView;// 家庭名称显示

    public ImageView qrCodeView;// 二维码

    public TextView refreshTimeView;// 重新生成二维码

    public TextView helpView;// 帮助

    public ImageView closeView;// 关闭

    public FamilyQrCodeDialog(@NonNull Context context, int appFamilyId, String familyName, int familyUserId) {
        super(context);
        this.appFamilyId = appFamilyId;
        this.familyName = familyName;
        this.familyUserId = familyUserId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_family_qr_code;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
        generateQrCode();
    }

    /*-----------------------------------------Init-----------------------------------------*/
    private void initListener() {
        closeView.setOnClickListener(v -> dismiss());
        // Refresh rebuilds the code, and the new timestamp makes its content differ from the
        // previous one. throttleFirst lets at most one rebuild start per second.
        RxView.clicks(refreshTimeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                generateQrCode();
            }
        });
        RxView.clicks(helpView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the help page URL supplied by BaseUtils in WebViewActivity.
                WebViewActivity.showWebView(getContext(), BaseUtils.getFamilyQRCodeUrl(), "");
            }
        });
    }

    private void initView() {
        closeView = findViewById(R.id.image_close);
        familyNameView = findViewById(R.id.tv_family_name);
        qrCodeView = findViewById(R.id.image_qr_code);
        refreshTimeView = findViewById(R.id.tv_refresh_time);
        helpView = findViewById(R.id.tv_help);

        // The family name is followed directly by the localized QR code label, with no separator
        // added here.
        familyNameView.setText(familyName + getContext().getString(R.string.qr_code));
    }

    /*-----------------------------------------Logic-----------------------------------------*/
    private void generateQrCode() {
        JSONObject joinFamilyJson = new JSONObject();
        try {
            joinFamilyJson.put("familyName", familyName);
            joinFamilyJson.put("familyUserId", familyUserId);
            joinFamilyJson.put("appFamilyId", appFamilyId);
            joinFamilyJson.put("roleType", 0);
            // Milliseconds since the epoch at the time of generation, so each call produces a
            // different payload.
            joinFamilyJson.put("timestamp", Calendar.getInstance().getTimeInMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        // Encryption runs on the calling thread; only the bitmap drawing below moves to the io
        // scheduler.
        String encrypt = aesUtils.encrypt(joinFamilyJson.toString());
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                // 800 is the edge length in pixels passed to CodeUtils. The emitter delivers one
                // bitmap and then completes.
                emitter.onNext(CodeUtils.createQRCode(encrypt, 800));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // observeOn the main thread makes this view update legal, because Android views
                // may only be touched from the UI thread.
                qrCodeView.setImageBitmap(bitmap);
            }
        });
    }
}
