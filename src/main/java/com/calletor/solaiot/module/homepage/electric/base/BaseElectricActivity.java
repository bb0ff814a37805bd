/*
 * Shared base for appliance screens. It reads the family, room and appliance parcelables from the
 * launching intent, and sets a light status bar with dark icons. It registers with EventBus from
 * initView until onDestroy. It also builds an endless, linear, centre-pivoted rotation that
 * subclasses can start on a refresh view.
 */
package com.calletor.solaiot.module.homepage.electric.base;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 电器操作界面的公共基类
 */
public abstract class BaseElectricActivity extends BaseActivity {

    /**
     * Each of these is null when the matching extra ("account_family_bean", "room_bean",
     * "electric_bean") is absent from the intent.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public Animation refreshAnimation;
    @Override
    public void initData() {
        // 获取传入值
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public void initView() {
        // 注册
        EventBus.getDefault().register(this);
        // Turns 0 to 359 degrees around the view's own centre (0.5, 0.5), once every 2000 ms,
        // repeating forever. fillAfter keeps the last angle when stopped.
        refreshAnimation = new RotateAnimation(
                0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        refreshAnimation.setFillAfter(true);
        refreshAnimation.setRepeatCount(Animation.INFINITE);
        //执行时长
        refreshAnimation.setDuration(2000);
        refreshAnimation.setInterpolator(new LinearInterpolator());//不停顿
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
