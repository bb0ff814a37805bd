/*
 * A static help page opened from the scan screen's help button; it only inflates its layout and
 * sets the toolbar title and back navigation.
 */
package com.calletor.solaiot.module.homepage.electric.add.voice_panel;

import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAddVoicePanelViewHelpBinding;

/**
 * 帮助
 */
public class AddVoicePanelViewHelpActivity extends BaseActivity {

    public ActivityAddVoicePanelViewHelpBinding binding;

    @Override
    public void initData() {}

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getText(R.string.help));
    }

    @Override
    public void initView() {

    }

    @Override
    public View setLayoutView() {
        // initToolBar reads binding, so the layout must be inflated first.
        binding = ActivityAddVoicePanelViewHelpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
