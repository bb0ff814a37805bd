/*
 * Lets the user choose how a scene is triggered from three cards: manual execution, a time of day,
 * or a repeating interval. Each choice builds a new SceneConditionsBean tagged with its own menu
 * code and passes it to the optional SelectOnListener. The manual card reports at once. The timing
 * and loop cards open a wheel TimePicker and report only when a time is picked, after this sheet
 * has already begun closing. Card clicks are throttled, so one tap cannot open two pickers.
 */
package com.calletor.solaiot.dialog.scene;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SceneWheneverSelectPopupWindow extends BottomPopupView
{
    public ImageView deleteImage;
    public CardView manualExecutionLayout;
    public CardView timingLayout;
    public CardView loopLayout;

    /**
     * Kept because the pickers need it cast to Activity; if this popup is built with a context
     * that is not an Activity, the timing and loop clicks throw ClassCastException.
     */
    public Context context;
    /**
     * May be null, in which case the chosen conditions are built and then discarded.
     */
    public SelectOnListener selectListener;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_scene_whenever_select;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    public SceneWheneverSelectPopupWindow(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    private void initListener() {
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without reporting any condition.
                dismiss();
            }
        });

        // throttleFirst lets the first click through and drops the rest for one second.
        RxView.clicks(manualExecutionLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SceneConditionsBean bean = new SceneConditionsBean();
                        // Menu code 2 marks the manual choice; timing uses 3 and loop uses 1.
                        bean.setConditionMenu(2);
                        if(selectListener != null) {
                            selectListener.select(bean);
                        }
                        dismiss();
                    }
                });

        RxView.clicks(timingLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TimePicker picker = new TimePicker((Activity) context);
                        picker.setBodyWidth(200);
                        // Labels the hour, minute and second wheels with localized strings.
                        picker.getWheelLayout().setTimeLabel(context.getString(R.string.hour), context.getString(R.string.minute_single), context.getString(R.string.second));
                        // The wheel opens at 09:00:00.
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(9, 0, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                SceneConditionsBean bean = new SceneConditionsBean();
                                bean.setConditionMenu(3);
                                // Seconds are dropped and each part is padded with a leading zero,
                                // so hour 9, minute 5, second 30 gives "09:05".
                                bean.setDefineTime(String.format("%02d", hour) + ":" + String.format("%02d", minute));
                                if(selectListener != null) {
                                    selectListener.select(bean);
                                }
                            }
                        });
                        picker.show();
                        // The picker is shown first, and its callback still uses selectListener
                        // after this sheet closes.
                        smartDismiss();
                    }
                });

        RxView.clicks(loopLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TimePicker picker = new TimePicker((Activity) context);
                        picker.setBodyWidth(240);
                        picker.getWheelLayout().setTimeLabel(context.getString(R.string.hour), context.getString(R.string.minute_single), context.getString(R.string.second));
                        picker.getWheelLayout().setTimeMode(1);
                        // The wheel opens at 00:00:00.
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(0, 0, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                SceneConditionsBean bean = new SceneConditionsBean();
                                bean.setConditionMenu(1);
                                // Keeps all three parts, each padded with a leading zero, so 1 h 2
                                // min 3 s gives "01:02:03".
                                bean.setIntervalTime(String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));
                                if(selectListener != null) {
                                    selectListener.select(bean);
                                }
                            }
                        });
                        picker.show();
                        // Same order as the timing card: show the picker, then close this sheet.
                        smartDismiss();
                    }
                });
    }

    private void initView() {
        deleteImage = findViewById(R.id.image_delete);
        manualExecutionLayout = findViewById(R.id.layout_manual_execution);
        timingLayout = findViewById(R.id.layout_timing);
        // The cards are found here, before initListener subscribes to them.
        loopLayout = findViewById(R.id.layout_loop);
    }

    /**
     * 设置选择监听器
     */
    public void setSelectOnListener(SelectOnListener listener) {
        this.selectListener = listener;
    }

    public interface SelectOnListener {
        /**
         * 返回条件对象
         */
        void select(SceneConditionsBean conditionsBean);
    }
}
