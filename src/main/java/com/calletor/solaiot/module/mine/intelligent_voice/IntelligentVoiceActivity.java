/*
 * Shows the intelligent voice menu and opens XiaoDuGuideActivity when its layoutXiaoDu row is
 * tapped. initListener wires that click through openXiaoDuGuide, and the toolbar's back arrow
 * finishes the screen.
 */
package com.calletor.solaiot.module.mine.intelligent_voice;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityIntelligentVoiceBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class IntelligentVoiceActivity extends BaseActivity {

    /**
     * Assigned in setLayoutView; openXiaoDuGuide and initToolBar read it, so it must exist before
     * they run.
     */
    public ActivityIntelligentVoiceBinding binding;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        openXiaoDuGuide();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.intelligent_voice));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityIntelligentVoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    public final void openXiaoDuGuide(){
        // throttleFirst lets one click through per second, so quick repeat taps start one guide
        // screen rather than a stack of them.
        RxView.clicks(binding.layoutXiaoDu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(IntelligentVoiceActivity.this, XiaoDuGuideActivity.class));
                    }
                });
    }

}
