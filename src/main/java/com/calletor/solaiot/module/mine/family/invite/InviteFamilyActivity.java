/*
 * Shows a screen for inviting a new member into a family, either by typing a phone number or by
 * scanning a QR code. initData reads the family and role from intent extras. The send button uses
 * them after validating the number, passing the IDs to the presenter as strings. generateQrCode
 * uses them to build an encrypted JSON payload and renders it off the main thread. A successful
 * invite is reported back through inviteSuccess, which closes the screen.
 */
package com.calletor.solaiot.module.mine.family.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.databinding.ActivityInviteFamilyBinding;
import com.calletor.solaiot.utils.AESUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.king.zxing.util.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过手机号邀请成员
 */
public class InviteFamilyActivity extends BaseMvpActivity<InviteFamilyContract.View,
        InviteFamilyContract.Presenter> implements InviteFamilyContract.View {

    /**
     * Family to invite into, read from the "family_bean" extra; it is dereferenced on every send
     * and every QR build, so the extra must be present.
     */
    public FamilyBean familyBean;

    /**
     * Role given to the invitee, -1 when the "role_type" extra is absent; it goes to the presenter
     * as a string and into the QR payload as a number.
     */
    public int roleType;

    public ActivityInviteFamilyBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityInviteFamilyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("family_bean");
        roleType = intent.getIntExtra("role_type", -1);
    }

    @Override
    public InviteFamilyContract.View createView() {
        return this;
    }

    @Override
    public InviteFamilyContract.Presenter createPresenter() {
        return new InviteFamilyPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        //生成二维码
        generateQrCode();
    }

    @Override
    public void initListener() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap sends
        // one invite; an invalid number only shows a toast and nothing is sent.
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String phoneNumber = binding.editPhoneNumber.getText().toString();
                if (RegexUtils.isMobileExact(phoneNumber)) {
                    presenter.addInvite(familyBean.getAppFamilyId() + "", familyBean.getFamilyUserBean().getFamilyUserId() + "", phoneNumber, roleType + "");
                } else {
                    showToastShort(getString(R.string.enter_correct_phone_number));
                }
            }
        });
        RxView.clicks(binding.tvRefreshTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Regenerating gives a different code each time because the payload carries the
                // current time.
                generateQrCode();
            }
        });
    }

    /**
     * 生成二维码
     */
    private void generateQrCode() {
        // A JSONException here is only printed, and whatever fields were added before it are still
        // encrypted and shown.
        JSONObject generateQrcode = new JSONObject();
        try {
            generateQrcode.put("familyName", familyBean.getCommonName());
            generateQrcode.put("familyUserId", familyBean.getFamilyUserBean().getFamilyUserId());
            generateQrcode.put("appFamilyId", familyBean.getAppFamilyId());
            generateQrcode.put("roleType", roleType);
            generateQrcode.put("timestamp", Calendar.getInstance().getTimeInMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted with the CLOUD instance of AESUtils, so the QR content is the
        // ciphertext rather than readable JSON.
        String encodeString = AESUtils.getInstance(AESUtils.CLOUD).encrypt(generateQrcode.toString());
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                        // The 800 pixel bitmap is built on the io scheduler, and the result is set
                        // on the ImageView on the main thread.
                        Bitmap qrCode = CodeUtils.createQRCode(encodeString, 800);
                        emitter.onNext(qrCode);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        binding.imageQrCode.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((view) -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.invite_new_family));
    }

    @Override
    public void inviteSuccess() {
        finish();
    }

    public static void openInviteFamilyActivity(Context context, FamilyBean familyBean, int
            roleType) {
        Intent intent = new Intent(context, InviteFamilyActivity.class);
        // Both extras use the same keys that initData reads back.
        intent.putExtra("family_bean", familyBean);
        intent.putExtra("role_type", roleType);
        context.startActivity(intent);
    }

}
