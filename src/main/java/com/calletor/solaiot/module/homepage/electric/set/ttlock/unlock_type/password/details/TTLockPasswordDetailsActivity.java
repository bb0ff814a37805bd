/*
 * Shows the details of one lock password passed in through the intent, and lets the user copy it.
 * initData reads the beans from the extras, and initView formats passwordBean into the text views.
 * The validity text depends on keyboardPwdType. Type 2 shows the permanent label. Types 5 to 14
 * show an hour-and-minute range followed by the label from getTermTypeName. Any other type shows
 * the bean's own start and end strings on two lines. The copy button copies whatever tvPassword
 * currently shows.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockPasswordBean;
import com.calletor.solaiot.databinding.ActivityTtlockPasswordDetailsBinding;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Both contracts are empty, so the presenter serves this screen only through the base lifecycle.
 */
public class TTLockPasswordDetailsActivity extends BaseMvpActivity<TTLockPasswordDetailsContract.View,
        TTLockPasswordDetailsContract.Presenter> implements TTLockPasswordDetailsContract.View {

    public ActivityTtlockPasswordDetailsBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;
    /**
     * getParcelableExtra returns null when the extra is absent. showPasswordDetails then fails on
     * its first line, and the catch block swallows the error.
     */
    public TTLockPasswordBean passwordBean;

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttlockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
        passwordBean = intent.getParcelableExtra("ttlock_password_bean");
    }

    @Override
    public TTLockPasswordDetailsContract.View createView() {
        return this;
    }

    @Override
    public TTLockPasswordDetailsContract.Presenter createPresenter() {
        return new TTLockPasswordDetailsPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockPasswordDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        showPasswordDetails();
    }

    private void showPasswordDetails() {
        // Any exception stops the formatting at that point. Fields already set keep their new
        // text, and the rest keep their layout defaults.
        try {
            binding.tvPassword.setText(passwordBean.getKeyboardPwd());
            binding.tvName.setText(passwordBean.getKeyboardPwdName());

            if (passwordBean.getKeyboardPwdType() == 2) {
                binding.tvTermOfValidity.setText(getString(R.string.lock_password_permanent));
            } else if (passwordBean.getKeyboardPwdType() >= 5 && passwordBean.getKeyboardPwdType() <= 14) {
                String valid = getTermTypeName(passwordBean.getKeyboardPwdType());
                // new Date takes milliseconds since the epoch. SimpleDateFormat renders them in
                // the device's default time zone.
                DateFormat dateFormat = new SimpleDateFormat("HH:mm");
                String start = dateFormat.format(new Date(passwordBean.getStartDate()));
                String end = dateFormat.format(new Date(passwordBean.getEndDate()));
                binding.tvTermOfValidity.setText(start + "-" + end + " " + valid);
            } else {
                // Types 1, 3, 4 and any unknown code use the bean's preformatted strings as they
                // are, with no parsing here.
                String valid = passwordBean.getStartDateTime() + "\n" + passwordBean.getEndDateTime();
                binding.tvTermOfValidity.setText(valid);
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            // The creation time comes from sendDate, formatted with the year, so it stays
            // unambiguous across days.
            String createTime = formatter.format(new Date(passwordBean.getSendDate()));
            binding.tvCreationTime.setText(createTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initToolBar() {
        // The toolbar's back arrow closes the screen.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.password_details));
    }

    @Override
    public void initListener() {
        setupCopyClick();
    }

    public final void setupCopyClick() {
        // The copy is throttled to one per second. It reads the shown text rather than the bean,
        // so after a failed formatting step it copies the layout's default text.
        RxView.clicks(binding.tvCopy).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //将文本内容放到系统剪贴板里。
            ClipData clipData = ClipData.newPlainText("label", binding.tvPassword.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            showToastShort(getString(R.string.copy_successful));
        });
    }

    /**
     * Maps password type codes 1 to 14 to localized labels. Any other code, such as 0 or 15,
     * returns an empty string. showPasswordDetails calls it only for codes 5 to 14.
     */
    public final String getTermTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 1:
                typeName = getString(R.string.lock_password_single_time);
                break;
            case 2:
                typeName = getString(R.string.lock_password_permanent);
                break;
            case 3:
                typeName = getString(R.string.lock_password_limited_time);
                break;
            case 4:
                typeName = getString(R.string.clear_code);
                break;
            case 5:
                typeName = getString(R.string.weekend);
                break;
            case 6:
                typeName = getString(R.string.everyday);
                break;
            case 7:
                typeName = getString(R.string.lock_weekday);
                break;
            case 8:
                typeName = getString(R.string.monday);
                break;
            case 9:
                typeName = getString(R.string.tuesday);
                break;
            case 10:
                typeName = getString(R.string.wednesday);
                break;
            case 11:
                typeName = getString(R.string.thursday);
                break;
            case 12:
                typeName = getString(R.string.friday);
                break;
            case 13:
                typeName = getString(R.string.saturday);
                break;
            case 14:
                typeName = getString(R.string.sunday);
                break;
        }
        return typeName;
    }
}
