/*
 * Confirmation screen shown after a lock is added. The toolbar's back arrow just closes it, while
 * the finish button opens MainActivity and then closes this screen.
 */
package com.calletor.solaiot.module.homepage.electric.add.door_lock;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAddDoorLockSuccessBinding;
import com.calletor.solaiot.module.MainActivity;

public class AddDoorLockSuccessActivity extends BaseActivity {
    /**
     * Assigned in setLayoutView; initToolBar and initListener both read it.
     */
    public ActivityAddDoorLockSuccessBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityAddDoorLockSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getText(R.string.smart_door_lock));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent sets no flags, so how MainActivity sits in the back stack depends on
                // its own launch settings.
                startActivity(new Intent(AddDoorLockSuccessActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }
}
