/*
 * Shows a number pad for using codes that were already learned, where a key becomes usable only
 * when its code is in the list the dialog is given. initView enables and recolors each key that
 * has a bean in infraredCodes, while keys without one keep the state the layout gives them. A
 * click is mapped to its "sola_" identifier, and the first bean with that key is looked up in the
 * same list and handed to the click listener. The list reference is kept rather than copied, and
 * it must be non-null before onCreate, which iterates it.
 */
package com.calletor.solaiot.dialog.wifi_controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 使用数字键
 */
public class NumberKeyDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * These are the same identifiers the learning dialog uses when it stores beans, so a list
     * produced there matches these cases; the "-/--" key is identified by "sola_-/--".
     */
    public static final String KEY_0 = "sola_0";
    public static final String KEY_1 = "sola_1";
    public static final String KEY_2 = "sola_2";
    public static final String KEY_3 = "sola_3";
    public static final String KEY_4 = "sola_4";
    public static final String KEY_5 = "sola_5";
    public static final String KEY_6 = "sola_6";
    public static final String KEY_7 = "sola_7";
    public static final String KEY_8 = "sola_8";
    public static final String KEY_9 = "sola_9";
    public static final String KEY_SPECIAL = "sola_-/--";

    public Context context;
    public TextView key1View;
    public TextView key2View;
    public TextView key3View;
    public TextView key4View;
    public TextView key5View;
    public TextView key6View;
    public TextView key7View;
    public TextView key8View;
    public TextView key9View;
    public TextView key0View;
    public TextView specialKeyView;
    /**
     * Read once in onCreate to set the key states and again on every click, so beans added after
     * onCreate are found on click but do not enable their key.
     */
    public List<InfraredCodeBean> infraredCodes;
    /**
     * Typed by the listener interface nested in TestNumberKeyDialog; when it is null, clicks do
     * nothing after the lookup.
     */
    public TestNumberKeyDialog.OnClickNumberKeyListener clickListener;

    public NumberKeyDialog(@NonNull Context context, List<InfraredCodeBean> infraredCodes) {
        super(context);
        this.context = context;
        this.infraredCodes = infraredCodes;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_test_number_key;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initListener() {
        key1View.setOnClickListener(this);
        key2View.setOnClickListener(this);
        key3View.setOnClickListener(this);
        key4View.setOnClickListener(this);
        key5View.setOnClickListener(this);
        key6View.setOnClickListener(this);
        key7View.setOnClickListener(this);
        key8View.setOnClickListener(this);
        key9View.setOnClickListener(this);
        specialKeyView.setOnClickListener(this);
        key0View.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        key1View = findViewById(R.id.tv_1_key);
        key2View = findViewById(R.id.tv_2_key);
        key3View = findViewById(R.id.tv_3_key);
        key4View = findViewById(R.id.tv_4_key);
        key5View = findViewById(R.id.tv_5_key);
        key6View = findViewById(R.id.tv_6_key);
        key7View = findViewById(R.id.tv_7_key);
        key8View = findViewById(R.id.tv_8_key);
        key9View = findViewById(R.id.tv_9_key);
        specialKeyView = findViewById(R.id.tv_special_key);
        key0View = findViewById(R.id.tv_0_key);
        // Each bean enables its key and sets the active text color; a key that appears twice is
        // simply set twice, and a bean with any other key falls into default and changes nothing.
        for (InfraredCodeBean item : infraredCodes) {
            switch (item.getKey()) {
                case KEY_0:
                    key0View.setEnabled(true);
                    key0View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_1:
                    key1View.setEnabled(true);
                    key1View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_2:
                    key2View.setEnabled(true);
                    key2View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_3:
                    key3View.setEnabled(true);
                    key3View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_4:
                    key4View.setEnabled(true);
                    key4View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_5:
                    key5View.setEnabled(true);
                    key5View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_6:
                    key6View.setEnabled(true);
                    key6View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_7:
                    key7View.setEnabled(true);
                    key7View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_8:
                    key8View.setEnabled(true);
                    key8View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_9:
                    key9View.setEnabled(true);
                    key9View.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                case KEY_SPECIAL:
                    specialKeyView.setEnabled(true);
                    specialKeyView.setTextColor(ContextCompat.getColor(context, R.color.color_76829F));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each view id maps to the identifier that initView used to enable that key.
        if (id == R.id.tv_1_key) {
            notifyKeyClick(KEY_1);
        } else if (id == R.id.tv_2_key) {
            notifyKeyClick(KEY_2);
        } else if (id == R.id.tv_3_key) {
            notifyKeyClick(KEY_3);
        } else if (id == R.id.tv_4_key) {
            notifyKeyClick(KEY_4);
        } else if (id == R.id.tv_5_key) {
            notifyKeyClick(KEY_5);
        } else if (id == R.id.tv_6_key) {
            notifyKeyClick(KEY_6);
        } else if (id == R.id.tv_7_key) {
            notifyKeyClick(KEY_7);
        } else if (id == R.id.tv_8_key) {
            notifyKeyClick(KEY_8);
        } else if (id == R.id.tv_9_key) {
            notifyKeyClick(KEY_9);
        } else if (id == R.id.tv_special_key) {
            notifyKeyClick(KEY_SPECIAL);
        } else if (id == R.id.tv_0_key) {
            notifyKeyClick(KEY_0);
        }
    }

    /**
     * 通知按键点击
     *
     * @param key 按键
     */
    private void notifyKeyClick(String key) {
        // This is a linear search for the first bean with the clicked key; if none matches nothing
        // happens, and the break stops after the first match so duplicates are never reported
        // twice.
        for (InfraredCodeBean item : infraredCodes) {
            if (!item.getKey().equals(key)) {
                continue;
            }
            // The bean is passed exactly as stored in the list, giving the caller both its code
            // and its label.
            if (clickListener != null) {
                clickListener.onClickNumberKey(item);
            }
            break;
        }
    }

    /**
     * 点击按键监听器
     *
     * @param listener 点击按键结果监听器
     */
    public void setOnClickNumberKeyListener(TestNumberKeyDialog.OnClickNumberKeyListener listener) {
        // Only the most recently set listener is kept.
        clickListener = listener;
    }

    /**
     * 点击数字键结果监听器
     */
    public interface OnClickNumberKeyListener {
        /**
         * Receives the stored bean for the key that was clicked.
         */
        void onClickNumberKey(InfraredCodeBean infraredCode);
    }

}
