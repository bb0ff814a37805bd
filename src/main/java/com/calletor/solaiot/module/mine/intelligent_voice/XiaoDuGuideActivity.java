/*
 * Shows a guide screen whose layoutGuide row opens the tutorial page in WebViewActivity, using the
 * address from BaseUtils.getXiaoDuUrl and the tutorial string as the page title.
 */
package com.calletor.solaiot.module.mine.intelligent_voice;

import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityXiaoDuGuideBinding;
import com.calletor.solaiot.module.web.WebViewActivity;
import com.calletor.solaiot.utils.BaseUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class XiaoDuGuideActivity extends BaseActivity {

    /**
     * Assigned in setLayoutView; initListener and initToolBar read it, so it must be set before
     * either runs.
     */
    public ActivityXiaoDuGuideBinding binding;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only the first click in each one-second window opens the web page, so a double tap does
        // not open it twice.
        RxView.clicks(binding.layoutGuide)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.showWebView(XiaoDuGuideActivity.this, BaseUtils.getXiaoDuUrl(), getString(R.string.tutorial));
                    }
                });
    }

    @Override
    public void initToolBar() {
        // Only the back navigation is wired here; no title text is set in code.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public View setLayoutView() {
        binding = ActivityXiaoDuGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }
}
