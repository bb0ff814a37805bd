/*
 * Bottom sheet for choosing when a timed remote action repeats, edited as a seven-character code
 * of '0' and '1' flags running from Monday to Sunday. onCreate binds the views, wires the click
 * handlers and then marks the rows from the code passed in, where "0000000" means run only once.
 * The "only once" row and the weekday rows exclude each other: tapping one side clears the other.
 * Save rebuilds the code from the marked rows, hands it to the OnSelect callback if one is set and
 * closes the sheet; cancel closes it without a callback.
 */
package com.calletor.solaiot.dialog.air_condition_companion;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.calletor.solaiot.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 远程遥控-弹框：重复/循环
 */
public class AirConditionCompanionRemoteTimingLoopDialog extends BottomPopupView {

    /**
     * 上下文
     */
    public Context dialogContext;
    /**
     * 重复/循环的码
     */
    public String repeatCode;
    // 选择监听器
    public OnSelect onSelect;

    /**
     * The per-row choices live only in each image's selected state, which save() reads back to
     * build the code.
     */
    public TextView cancelView, saveView;
    public RelativeLayout onlyOnceLayout, mondayLayout, tuesdayLayout,
            wednesdayLayout, thursdayLayout, fridayLayout, saturdayLayout, sundayLayout;
    public ImageView onlyOnceImage, mondayImage, tuesdayImage,
            wednesdayImage, thursdayImage, fridayImage, saturdayImage, sundayImage;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param code    重复/循环的码
     */
    public AirConditionCompanionRemoteTimingLoopDialog(@NonNull Context context, String code) {
        super(context);

        this.dialogContext = context;
        // Expected to be null, empty, or at least seven characters long, because setDataView()
        // reads positions 0 to 6.
        this.repeatCode = code;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_air_condition_companion_remote_timing_loop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
        // Runs last because it needs the images that initView() has bound.
        setDataView();
    }

    /**
     * 初始化View控件
     */
    private void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        saveView = findViewById(R.id.tv_save);

        onlyOnceLayout = findViewById(R.id.layout_only_once);
        onlyOnceImage = findViewById(R.id.image_only_once);
        mondayLayout = findViewById(R.id.layout_monday);
        mondayImage = findViewById(R.id.image_monday);
        tuesdayLayout = findViewById(R.id.layout_tuesday);
        tuesdayImage = findViewById(R.id.image_tuesday);
        wednesdayLayout = findViewById(R.id.layout_wednesday);
        wednesdayImage = findViewById(R.id.image_wednesday);
        thursdayLayout = findViewById(R.id.layout_thursday);
        thursdayImage = findViewById(R.id.image_thursday);
        fridayLayout = findViewById(R.id.layout_friday);
        fridayImage = findViewById(R.id.image_friday);
        saturdayLayout = findViewById(R.id.layout_saturday);
        saturdayImage = findViewById(R.id.image_saturday);
        sundayLayout = findViewById(R.id.layout_sunday);
        sundayImage = findViewById(R.id.image_sunday);
    }

    /**
     * 初始化控件监听
     */
    private void initListener() {
        // 取消点击事件
        cancelView.setOnClickListener(v -> dismiss());
        // 保存点击事件
        saveView.setOnClickListener(v -> save());

        // 仅此一次的点击事件
        onlyOnceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles "only once" and clears every weekday, so the two kinds of choice are
                // never marked together; tapping it again when it is marked leaves nothing
                // selected, which save() rejects.
                onlyOnceImage.setSelected(!onlyOnceImage.isSelected());
                mondayImage.setSelected(false);
                tuesdayImage.setSelected(false);
                wednesdayImage.setSelected(false);
                thursdayImage.setSelected(false);
                fridayImage.setSelected(false);
                saturdayImage.setSelected(false);
                sundayImage.setSelected(false);
            }
        });

        // 周一点击事件
        mondayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any weekday tap clears "only once"; the handlers for the other six days follow
                // the same pattern for their own day.
                onlyOnceImage.setSelected(false);
                mondayImage.setSelected(!mondayImage.isSelected());
            }
        });

        // 周二点击事件
        tuesdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyOnceImage.setSelected(false);
                tuesdayImage.setSelected(!tuesdayImage.isSelected());
            }
        });

        // 周三点击事件
        wednesdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyOnceImage.setSelected(false);
                wednesdayImage.setSelected(!wednesdayImage.isSelected());
            }
        });

        // 周四点击事件
        thursdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyOnceImage.setSelected(false);
                thursdayImage.setSelected(!thursdayImage.isSelected());
            }

        });

        // 周五点击事件
        fridayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyOnceImage.setSelected(false);
                fridayImage.setSelected(!fridayImage.isSelected());
            }

        });

        // 周六点击事件
        saturdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyOnceImage.setSelected(false);
                saturdayImage.setSelected(!saturdayImage.isSelected());

            }
        });

        // 周日点击事件
        sundayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyOnceImage.setSelected(false);
                sundayImage.setSelected(!sundayImage.isSelected());
            }
        });
    }

    /**
     * 初始化界面数据
     */
    private void setDataView() {
        // With no code, every row stays unmarked until the user picks one. Otherwise position 0 is
        // Monday through position 6 for Sunday, with '1' marking a repeat day: "1000100" marks
        // Monday and Friday, and "0000000" marks only the once row. Characters past the seventh
        // are ignored.
        if (TextUtils.isEmpty(repeatCode)) {
            return;
        }

        // 仅此一次
        onlyOnceImage.setSelected("0000000".equals(repeatCode));
        // 周一
        mondayImage.setSelected("1".equals(repeatCode.substring(0, 1)));
        // 周二
        tuesdayImage.setSelected("1".equals(repeatCode.substring(1, 2)));
        // 周三
        wednesdayImage.setSelected("1".equals(repeatCode.substring(2, 3)));
        // 周四
        thursdayImage.setSelected("1".equals(repeatCode.substring(3, 4)));
        // 周五
        fridayImage.setSelected("1".equals(repeatCode.substring(4, 5)));
        // 周六
        saturdayImage.setSelected("1".equals(repeatCode.substring(5, 6)));
        // 周日
        sundayImage.setSelected("1".equals(repeatCode.substring(6, 7)));
    }

    /**
     * 选择
     */
    public interface OnSelect {
        /**
         * 选择
         *
         * @param selectData 选择的数据-重复循环码
         */
        void select(String selectData);
    }

    /**
     * 设置监听
     *
     * @param onSelect 监听
     */
    public void setOnSelect(OnSelect onSelect) {
        // save() calls this listener with the new code; with no listener set, saving still closes
        // the sheet.
        this.onSelect = onSelect;
    }

    // 保存
    private void save() {

        // 至少要选择一个时间段
        if (!mondayImage.isSelected() && !tuesdayImage.isSelected() && !wednesdayImage.isSelected()
                && !thursdayImage.isSelected() && !fridayImage.isSelected() && !saturdayImage.isSelected()
                && !sundayImage.isSelected() && !onlyOnceImage.isSelected()) {
            // Nothing is marked, for example after a marked row was tapped off, so the sheet stays
            // open and no code is sent.
            ToastUtils.showShort(dialogContext.getString(R.string.please_select_a_time_period));
            return;
        }

        // Only the weekday branch below uses this builder.
        StringBuilder sb = new StringBuilder();

        if (onlyOnceImage.isSelected()) {
            // 选择了仅此一次
            repeatCode = "0000000";
        } else {
            // 默认都不选
            String[] codeArray = new String[]{"0", "0", "0", "0", "0", "0", "0"};
            // 周一重复
            if (mondayImage.isSelected()) {
                // The indexes match the positions setDataView() reads, with Monday first.
                codeArray[0] = "1";
            }
            // 周二重复
            if (tuesdayImage.isSelected()) {
                codeArray[1] = "1";
            }
            // 周三重复
            if (wednesdayImage.isSelected()) {
                codeArray[2] = "1";
            }
            // 周四重复
            if (thursdayImage.isSelected()) {
                codeArray[3] = "1";
            }
            // 周五重复
            if (fridayImage.isSelected()) {
                codeArray[4] = "1";
            }
            // 周六重复
            if (saturdayImage.isSelected()) {
                codeArray[5] = "1";
            }
            // 周日重复
            if (sundayImage.isSelected()) {
                // Sunday is the last flag, at position 6.
                codeArray[6] = "1";
            }

            // 拼接成重复码
            for (String dateText : codeArray) {
                // Joins the seven flags in order: Tuesday and Sunday selected give "0100001".
                sb.append(dateText);
            }

            // Overwrites the field, so the new choice replaces the code that was passed in.
            repeatCode = sb.toString();
        }

        // The callback receives the final code; the sheet closes whether or not a callback is set.
        if (onSelect != null) {
            // 保存
            onSelect.select(repeatCode);
        }
        // 关闭
        dismiss();
    }
}
