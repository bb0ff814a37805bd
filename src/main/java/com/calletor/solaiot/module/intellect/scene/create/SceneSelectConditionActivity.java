/*
 * Lets the user pick one of three scene trigger kinds and forwards the choice to
 * SceneSelectCommandActivity. initListener wires each of the three clickable rows to its own
 * RxView click stream. Manual execution opens the next screen at once. Timing and loop first show
 * a wheel TimePicker and open the next screen only from the picker's callback. Every path builds a
 * fresh SceneConditionsBean with its own condition menu value (2, 3 or 1), and the picker paths
 * add a zero-padded time string; each passes true as the second argument.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.databinding.ActivitySceneSelectConditionBinding;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 选择条件
 */
public class SceneSelectConditionActivity extends BaseActivity {

    /**
     * View binding created in setLayoutView; the toolbar and click methods dereference it, so they
     * depend on setLayoutView having run first.
     */
    public ActivitySceneSelectConditionBinding binding;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        // The navigation icon only closes the screen and sets no result.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_condition));
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivitySceneSelectConditionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // Each row gets its own subscription, and each ignores clicks that arrive within one
        // second of the last accepted one.
        initManualExecutionClick();
        initTimingClick();
        initLoopClick();
    }

    /**
     * 手动执行
     */
    public final void initManualExecutionClick() {
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // opens the next screen only once.
        RxView.clicks(binding.layoutManualExecution)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SceneConditionsBean sceneConditionsBean = new SceneConditionsBean();
                        // Manual execution carries no time, so only the menu value is set before
                        // opening command selection.
                        sceneConditionsBean.setConditionMenu(2);
                        SceneSelectCommandActivity.openActivity(SceneSelectConditionActivity.this, true, sceneConditionsBean);
                    }
                });
    }

    /**
     * 定时
     */
    private void initTimingClick() {
        RxView.clicks(binding.layoutTiming)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A new picker is built for every accepted click, so no wheel state
                        // carries over between openings.
                        TimePicker picker = new TimePicker(SceneSelectConditionActivity.this);
                        picker.setBodyWidth(200);
                        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                        // Preselects 09:00:00; the picked second is ignored by the callback below.
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(9, 0, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                SceneConditionsBean sceneConditionsBean = new SceneConditionsBean();
                                sceneConditionsBean.setConditionMenu(3);
                                // Keeps only hour and minute, each padded to two digits; for
                                // example, hour 9 and minute 5 give "09:05".
                                sceneConditionsBean.setDefineTime((String.format("%02d", hour) + ":" + String.format("%02d", minute)));
                                SceneSelectCommandActivity.openActivity(SceneSelectConditionActivity.this, true, sceneConditionsBean);
                            }
                        });
                        picker.show();
                    }
                });
    }

    /**
     * 循环
     */
    public final void initLoopClick() {
        RxView.clicks(binding.layoutLoop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TimePicker picker = new TimePicker(SceneSelectConditionActivity.this);
                        picker.setBodyWidth(240);
                        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                        // Time mode 1 is set only here; the timing picker keeps the wheel layout's
                        // default mode.
                        picker.getWheelLayout().setTimeMode(1);
                        // Starts at zero rather than the 09:00 used for timing.
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(0, 0, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                SceneConditionsBean sceneConditionsBean = new SceneConditionsBean();
                                sceneConditionsBean.setConditionMenu(1);
                                // The interval keeps all three fields as HH:mm:ss; for example, 1
                                // hour, 30 minutes and 5 seconds become "01:30:05".
                                sceneConditionsBean.setIntervalTime(String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));
                                SceneSelectCommandActivity.openActivity(SceneSelectConditionActivity.this, true, sceneConditionsBean);
                            }
                        });
                        picker.show();
                    }
                });
    }
}
