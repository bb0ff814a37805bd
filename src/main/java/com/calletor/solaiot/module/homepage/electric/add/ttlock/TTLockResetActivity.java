/*
 * Shows the lock reset instructions. The next button opens TTLockSelectDeviceActivity and passes
 * on every extra this screen received, and those extras are where that screen reads its family and
 * room beans.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityTtlockResetBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TTLockResetActivity extends BaseActivity {

    /**
     * Created in setLayoutView; initToolBar and initListener read it, so they must run after
     * setLayoutView.
     */
    public ActivityTtlockResetBinding binding;

    @Override
    public void initListener() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens the next screen once.
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(TTLockResetActivity.this, TTLockSelectDeviceActivity.class);
                        // 把上一个页面传递过来的数据继续向下传递
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.reset_device));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }
}
