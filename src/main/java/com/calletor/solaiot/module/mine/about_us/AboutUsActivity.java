/*
 * Shows the about screen: setLayoutView inflates the view binding and returns its root to
 * BaseActivity, and initToolBar makes the toolbar's back navigation finish the activity and sets
 * the localized title. The other lifecycle hooks are left empty.
 */
package com.calletor.solaiot.module.mine.about_us;

import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAboutUsBinding;

/**
 * 我的 - 关于
 */
public class AboutUsActivity extends BaseActivity {

    public ActivityAboutUsBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {}

    @Override
    public void initListener() {}

    @Override
    public void loadData() {}

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> {AboutUsActivity.this.finish();});
        binding.title.toolbarTitle.setText(getText(R.string.about_us));
    }
}
