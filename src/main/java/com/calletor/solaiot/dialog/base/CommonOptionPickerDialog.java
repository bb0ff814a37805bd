/*
 * Bottom popup that lets the user pick one string from a list on a wheel and reports the chosen
 * index. The constructor takes the list and the starting index, and onCreate loads them into the
 * wheel. The wheel's selection callback keeps currentItem in step with the wheel position. Confirm
 * hands currentItem to the optional SelectItemListener and dismisses, while cancel only dismisses.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class CommonOptionPickerDialog extends BottomPopupView {

    public Context context;

    public List<String> items;

    public TextView cancelView;

    public TextView titleView;

    public TextView confirmView;

    public WheelView wheelView;

    public String title;

    public int initial;

    public int currentItem;

    public CommonOptionPickerDialog.SelectItemListener selectItemListener;

    public CommonOptionPickerDialog(@NonNull Context context, int initial, String title, List<String> items) {
        super(context);
        this.context = context;
        this.title = title;
        this.initial = initial;
        // currentItem starts equal to initial, so confirming without scrolling reports the
        // starting index; for example, initial 2 confirms as 2.
        this.currentItem = initial;
        this.items = items;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common_option_picker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initListener() {
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectItemListener != null) {
                    // The value passed is the index into items, not the string at that index.
                    selectItemListener.item(currentItem);
                }
                dismiss();
            }
        });
        // Only onWheelSelected matters here; the scroll, state and loop callbacks are required by
        // the interface and left empty.
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                currentItem = position;
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
    }

    private void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.tv_confirm);
        wheelView = findViewById(R.id.wheel_view);
        titleView.setText(title);
        // With a null list the wheel gets no data, yet confirm still reports the initial index
        // because the constructor already set currentItem.
        if (items != null) {
            wheelView.setData(items, initial);
        }
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public interface SelectItemListener {
        void item(int item);
    }

}
