/*
 * Bottom popup that edits one human-sensor setting, kept as a number in text form. The caller
 * passes the setting kind, which is one of the int constants at the end of the class, and the
 * current value. onCreate picks the title and seek-bar range for that kind, shows the value and
 * moves the bar to it, and only then binds the controls. The value field is the shared state: the
 * minus and plus buttons step it within the bar's limits, the bar's change callback rewrites it in
 * a per-kind format, and confirm passes it to selectListener before closing.
 */
package com.calletor.solaiot.dialog.electric;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HumanSensorDialog extends BottomPopupView {
    /**
     * Used to resolve the title strings in initView.
     */
    public Context context;

    public TextView titleView;
    public TextView valueView;

    public FrameLayout reduceLayout;
    public RangeSeekBar seekBar;
    public FrameLayout plusLayout;

    public TextView cancelView;
    public TextView confirmView;

    /**
     * One of the setting constants below, and read by every per-kind switch in this class. A
     * number matching none of them leaves the title and range as the layout sets them.
     */
    public int sensorType;
    /**
     * Current value as text. It must parse as a number when the dialog opens, and the plus and
     * minus handlers for whole-number kinds read it with Integer.parseInt.
     */
    public String value;

    /**
     * Only stores the arguments, because the views exist only once onCreate runs.
     */
    public HumanSensorDialog(@NonNull Context context, int sensorType, String value) {
        super(context);
        this.context = context;
        this.sensorType = sensorType;
        this.value = value;
    }

    /**
     * 初始化布局文件
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_human_sensor;
    }


    /**
     * Views are looked up and filled before any listener is bound, so the initial setProgress call
     * happens before the bar's change listener is set.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化视图
        initView();

        // 初始化监听器
        initListener();

        // 加载扩展数据
        loadViewData();
    }

    private void initView() {
        this.titleView = findViewById(R.id.tv_title);
        this.valueView = findViewById(R.id.tv_value);
        this.reduceLayout = findViewById(R.id.layout_reduce);
        this.seekBar = findViewById(R.id.seek_bar);
        this.plusLayout = findViewById(R.id.layout_plus);
        this.cancelView = findViewById(R.id.tv_cancel);
        this.confirmView = findViewById(R.id.tv_confirm);

        // 设置标题
        switch (this.sensorType) {
            // Each kind has its own title string; a kind outside the constants keeps the layout's
            // title text.
            case TRIGGER_LEVEL:
                this.titleView.setText(this.context.getString(R.string.trigger_level));
                break;
            case SENSITIVITY:
                this.titleView.setText(this.context.getString(R.string.sensitivity));
                break;
            case RECENT_DETECTION_DISTANCE:
                this.titleView.setText(this.context.getString(R.string.recent_detection_distance));
                break;
            case FARTHEST_DETECTION_DISTANCE:
                this.titleView.setText(this.context.getString(R.string.farthest_detection_distance));
                break;
            case TARGET_CONFIRMATION_TIME:
                this.titleView.setText(this.context.getString(R.string.target_confirmation_time));
                break;
            case TARGET_DISAPPEARANCE_TIME:
                this.titleView.setText(this.context.getString(R.string.target_disappearance_time));
                break;
            case EXISTENCE_RETENTION_TIME:
                this.titleView.setText(this.context.getString(R.string.existence_retention_time));
                break;
            case MOBILE_ANTI_FALSE_ALARM_DETECTION:
                this.titleView.setText(this.context.getString(R.string.mobile_anti_false_alarm_detection));
                break;
            case TRIGGER_INDENTATION_LEVEL:
                this.titleView.setText(this.context.getString(R.string.trigger_indentation_level));
                break;
        }

        // 设置值范围
        switch (this.sensorType) {
            // Both level kinds share the range 0..3, and the two distance kinds share 0..9.5. The
            // plus and minus handlers compare against these limits through getMaxProgress and
            // getMinProgress.
            case TRIGGER_LEVEL:
            case TRIGGER_INDENTATION_LEVEL:
                // 0-3
                this.seekBar.setRange(0, 3);
                break;
            case SENSITIVITY:
                // 0-9
                this.seekBar.setRange(0, 9);
                break;
            case RECENT_DETECTION_DISTANCE:
            case FARTHEST_DETECTION_DISTANCE:
                // 0.0-9.5
                this.seekBar.setRange(0, 9.5f);
                break;
            case TARGET_CONFIRMATION_TIME:
                // 0-0.5
                this.seekBar.setRange(0, 0.5f);
                break;
            case EXISTENCE_RETENTION_TIME:
                // 0-28800
                this.seekBar.setRange(0, 28800);
                break;
            case TARGET_DISAPPEARANCE_TIME:
                // 2-1500
                this.seekBar.setRange(2, 1500);
                break;
            case MOBILE_ANTI_FALSE_ALARM_DETECTION:
                // 0-20
                this.seekBar.setRange(0, 20);
                break;
        }
        // The text is shown exactly as passed in. Float.parseFloat throws if value is null or not
        // numeric, so callers must pass a number such as "4" or "2.5".
        this.valueView.setText(this.value);
        this.seekBar.setProgress(Float.parseFloat(this.value));

    }


    private void loadViewData() {

    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 点击-
        bindMinusClick();
        // 点击＋
        bindPlusClick();
        // 拖动seekBar
        bindRangeListener();

        // 点击取消
        bindCancelClick();
        // 点击确定
        bindConfirmClick();
    }

    /**
     * 点击＋
     */
    @SuppressLint("CheckResult")
    public final void bindPlusClick() {
        // Each tap computes the next value from the current text: +1 for the whole-number kinds
        // and the disappearance time, and +0.1 for the distances and the confirmation time.
        RxView.clicks(this.plusLayout).subscribe((a) -> {
                float plusValue = -1;
                switch (this.sensorType) {
                    case TRIGGER_LEVEL:
                    case TRIGGER_INDENTATION_LEVEL:
                        plusValue = Integer.parseInt(this.value) + 1;
                        break;
                    case SENSITIVITY:
                        plusValue = Integer.parseInt(this.value) + 1;
                        break;
                    case RECENT_DETECTION_DISTANCE:
                    case FARTHEST_DETECTION_DISTANCE:
                        plusValue = Float.parseFloat(this.value) + 0.1f;
                        break;
                    case TARGET_CONFIRMATION_TIME:
                        plusValue = Float.parseFloat(this.value) + 0.1f;
                        break;
                    case EXISTENCE_RETENTION_TIME:
                        plusValue = Integer.parseInt(this.value) + 1;
                        break;
                    case TARGET_DISAPPEARANCE_TIME:
                        plusValue = Float.parseFloat(this.value) + 1;
                        break;
                    case MOBILE_ANTI_FALSE_ALARM_DETECTION:
                        plusValue = Integer.parseInt(this.value) + 1;
                        break;
                }
                // A step past the bar's top is dropped with no change. For example, sensitivity at
                // "9" gives 10, above the maximum 9, so the tap does nothing. Otherwise the new
                // float is stored through String.valueOf, so 3.0f becomes "3.0", and the bar
                // follows it.
                if (plusValue <= this.seekBar.getMaxProgress()) {
                    this.value = String.valueOf(plusValue);
                    this.valueView.setText(this.value);
                    this.seekBar.setProgress(Float.parseFloat(this.value));
                }
        });
    }


    /**
     * 点击-
     */
    @SuppressLint("CheckResult")
    public final void bindMinusClick() {
        // Mirror of the plus handler, subtracting the same per-kind steps.
        RxView.clicks(this.reduceLayout).subscribe((a) -> {
            float reduceValue = -1;
            switch (this.sensorType) {
                case TRIGGER_LEVEL:
                case TRIGGER_INDENTATION_LEVEL:
                    reduceValue = Integer.parseInt(this.value) - 1;
                    break;
                case SENSITIVITY:
                    reduceValue = Integer.parseInt(this.value) - 1;
                    break;
                case RECENT_DETECTION_DISTANCE:
                case FARTHEST_DETECTION_DISTANCE:
                    reduceValue = Float.parseFloat(this.value) - 0.1f;
                    break;
                case TARGET_CONFIRMATION_TIME:
                    reduceValue = Float.parseFloat(this.value) - 0.1f;
                    break;
                case EXISTENCE_RETENTION_TIME:
                    reduceValue = Integer.parseInt(this.value) - 1;
                    break;
                case TARGET_DISAPPEARANCE_TIME:
                    reduceValue = Float.parseFloat(this.value) - 1;
                    break;
                case MOBILE_ANTI_FALSE_ALARM_DETECTION:
                    reduceValue = Integer.parseInt(this.value) - 1;
                    break;
            }
            // A step below the bar's bottom is dropped. For example, a distance at "0.05" gives
            // about -0.05, which is under 0, so the value stays.
            if (reduceValue >= this.seekBar.getMinProgress()) {
                this.value = String.valueOf(reduceValue);
                this.valueView.setText(this.value);
                this.seekBar.setProgress(Float.parseFloat(this.value));
            }
        });
    }

    /**
     * 拖动seekBar
     */
    private void bindRangeListener() {
        // Only the left thumb value is used. isFromUser is not checked, so the text is rewritten
        // the same way whether the bar moved by a drag or by code.
        this.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                switch (sensorType) {
                    case TRIGGER_LEVEL:
                    case TRIGGER_INDENTATION_LEVEL:
                    case SENSITIVITY:
                    case EXISTENCE_RETENTION_TIME:
                    case MOBILE_ANTI_FALSE_ALARM_DETECTION:
                        // Whole-number kinds use DecimalFormat's default half-even rounding, so
                        // 3.6 shows "4" and 2.5 shows "2".
                        value = new DecimalFormat("0").format(leftValue);
                        valueView.setText(value);
                        break;
                    case RECENT_DETECTION_DISTANCE:
                    case FARTHEST_DETECTION_DISTANCE:
                        // Distances are first rounded to one decimal, then printed with two. For
                        // example, 4.26 becomes round(42.6) = 43, and 43 / 10 = 4.3, shown as
                        // "4.30". Locale.US keeps a dot as the separator, so the text parses back
                        // with Float.parseFloat.
                        value = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((float) Math.round(leftValue * 10) / 10);
                        valueView.setText(value);
                        break;
                    case TARGET_CONFIRMATION_TIME:
                        // Printed with one decimal and half-even rounding, so 0.26 shows "0.3".
                        value = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(leftValue);
                        valueView.setText(value);
                        break;
                    case TARGET_DISAPPEARANCE_TIME:
                        // Rounded to a whole number but printed with one decimal; for example,
                        // 37.6 becomes 38 and shows "38.0".
                        value = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format((float) Math.round(leftValue));
                        valueView.setText(value);
                        break;
                    default:
                        // Reached only for a kind outside the constants, and shows the stored text
                        // again unchanged.
                        valueView.setText(value);
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * 点击取消
     */
    @SuppressLint("CheckResult")
    private void bindCancelClick() {
        // throttleFirst keeps the first tap in each one-second window and drops the rest. Closing
        // this way never calls the listener.
        RxView.clicks(this.cancelView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((a) -> smartDismiss());
    }


    /**
     * 点击确定
     */
    @SuppressLint("CheckResult")
    private void bindConfirmClick() {
        // Uses the same one-second throttle as cancel, so a quick double tap reports the value
        // once.
        RxView.clicks(this.confirmView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((a) -> {
                    // With no listener set the dialog simply closes. The value reported is
                    // whatever the last button tap or bar change stored.
                    if (this.selectListener != null) {
                        this.selectListener.selectResult(this.value);
                    }
                    smartDismiss();
                });
    }

    /**
     * 传值Listener
     */
    public interface SelectListener {
        /**
         * Receives value in the format its last update left, for example "4.30" after dragging a
         * distance or "3.0" after a plus tap.
         */
        void selectResult(String value);
    }

    public SelectListener selectListener;

    /**
     * The confirm handler reads this field at tap time, so it must be set before the user
     * confirms.
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 触发点位
     */
    public static final int TRIGGER_LEVEL = 0x44;
    /**
     * 触发压痕点位
     */
    public static final int TRIGGER_INDENTATION_LEVEL = 0x55;
    /**
     * 灵敏度
     */
    public static final int SENSITIVITY = 0x11;
    /**
     * 最近检测距离
     */
    public static final int RECENT_DETECTION_DISTANCE = 0x22;
    /**
     * 最远检测距离
     */
    public static final int FARTHEST_DETECTION_DISTANCE = 0x33;
    /**
     * 目标确认时间
     */
    public static final int TARGET_CONFIRMATION_TIME = 0x66;
    /**
     * 目标消失时间
     */
    public static final int TARGET_DISAPPEARANCE_TIME = 0x77;
    /**
     * 存在保持时间
     */
    public static final int EXISTENCE_RETENTION_TIME = 0x88;
    /**
     * 移动防误报检测
     */
    public static final int MOBILE_ANTI_FALSE_ALARM_DETECTION = 0x99;
}
