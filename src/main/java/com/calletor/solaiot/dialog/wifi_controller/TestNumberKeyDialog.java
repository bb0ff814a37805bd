/*
 * Shows a bottom popup numeric keypad that sends infrared codes through a callback. The
 * constructor stores the code list. onCreate binds the eleven key views, enables and recolours
 * only those whose key string matches some code's key, then registers this dialog as the click
 * handler for all of them. A click maps the view id to a key string, pressKey finds the first code
 * with that key, and that code goes to the listener set by setOnClickNumberKeyListener.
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

public class TestNumberKeyDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * These key strings are compared with InfraredCodeBean.getKey() in both initView and pressKey,
     * so a code is bound to a button only when its key equals one of them exactly.
     */
    public final static String KEY_0 = "0";
    public final static String KEY_1 = "1";
    public final static String KEY_2 = "2";
    public final static  String KEY_3 = "3";
    public final static String KEY_4 = "4";
    public final static String KEY_5 = "5";
    public final static String KEY_6 = "6";
    public final static String KEY_7 = "7";
    public final static String KEY_8 = "8";
    public final static String KEY_9 = "9";

    /**
     * The extra button is matched by exact string equality, just like the digit keys.
     */
    public final static String KEY_SPECIAL = "-/--";

    public Context context;

    public TestNumberKeyDialog(@NonNull Context context,List<InfraredCodeBean> infraredCodes) {
        super(context);
        this.context = context;
        this.infraredCodes = infraredCodes;
    }

    public TextView key1View, key2View, key3View, key4View, key5View, key6View, key7View, key8View, key9View, key0View, specialKeyView;

    /**
     * Must be non-null with non-null keys: initView iterates it and switches on each key, and a
     * null list or null key throws NullPointerException.
     */
    public List<InfraredCodeBean> infraredCodes;

    /**
     * Optional; when null, presses still scan the list but nothing is delivered.
     */
    public OnClickNumberKeyListener numberKeyListener;

    /**
     * Linear scan that delivers only the first code whose key equals the pressed key, so with
     * duplicate keys later entries are never sent and a key with no code does nothing. For
     * example, a click on tv_5_key calls pressKey("5") and hands the first code with key "5" to
     * the listener.
     */
    private void pressKey(String key) {
        for (InfraredCodeBean code : infraredCodes) {
            String infraredKey = code.getKey();
            if (infraredKey.equals(key)) {
                if (numberKeyListener != null)
                    numberKeyListener.onClickNumberKey(code);
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initView must run before initListener, because the listener setup dereferences the view
        // fields that initView assigns; swapping them throws NullPointerException.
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

        // Only keys present in the code list are enabled and given the colour; views for other
        // keys keep whatever state the layout gives them. Duplicate keys just repeat the same
        // settings, and keys matching no constant fall through the switch untouched.
        for (InfraredCodeBean code : infraredCodes) {
            String key = code.getKey();
            switch (key) {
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
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        // The layout must contain all eleven ids looked up in initView, otherwise findViewById
        // returns null and initListener fails.
        return R.layout.dialog_test_number_key;
    }

    /**
     * Can be set before or after show, since pressKey reads the field at click time.
     */
    public void setOnClickNumberKeyListener(OnClickNumberKeyListener listener) {
        this.numberKeyListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Maps each view id back to its key constant; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.tv_1_key:
                pressKey(KEY_1);
                break;
            case R.id.tv_2_key:
                pressKey(KEY_2);
                break;
            case R.id.tv_3_key:
                pressKey(KEY_3);
                break;
            case R.id.tv_4_key:
                pressKey(KEY_4);
                break;
            case R.id.tv_5_key:
                pressKey(KEY_5);
                break;
            case R.id.tv_6_key:
                pressKey(KEY_6);
                break;
            case R.id.tv_7_key:
                pressKey(KEY_7);
                break;
            case R.id.tv_8_key:
                pressKey(KEY_8);
                break;
            case R.id.tv_9_key:
                pressKey(KEY_9);
                break;
            case R.id.tv_special_key:
                pressKey(KEY_SPECIAL);
                break;
            case R.id.tv_0_key:
                pressKey(KEY_0);
                break;
        }
    }

    /**
     * Called from onClick on the main thread with the full InfraredCodeBean matched for the
     * pressed key.
     */
    public interface OnClickNumberKeyListener {

        void onClickNumberKey(InfraredCodeBean infraredCode);
    }
}
