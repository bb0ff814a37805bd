/*
 * Shows a firmware-update screen that has only a titled toolbar whose back navigation finishes it;
 * the data, view, loading and listener hooks do nothing.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.info;

import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityElectricUpdateBinding;

public class ElectricUpdateActivity extends BaseActivity {

    public ActivityElectricUpdateBinding binding;

    /**
     * initToolBar reads binding, so it depends on this inflate having run first.
     */
    @Override
    public View setLayoutView() {
        binding = ActivityElectricUpdateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.firmware_update));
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

    @Override
    public void initListener() {

    }
}
