/*
 * Lets the user teach a remote's number pad (digits 0–9 and a "-/--" key) by long-pressing a key,
 * and replay a learned code by short-clicking it. A long press opens a WifiControllerLearnDialog,
 * and the code it reports is stored in the shared infraredCodes list under that key's "sola_"
 * identifier. The key's background changes the first time it is learned, and the whole list goes
 * to the registered result listener. A short click looks the key up in the same list and, if a
 * code is stored, sends it through WifiControllerModel, tracking the request in disposables so
 * dismiss can cancel it. onCreate must run before either handler, because it creates both the list
 * and the disposable container.
 */
package com.calletor.solaiot.dialog.wifi_controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义红外码按键
 */
public class CustomLearnNumberKeyDialog extends BottomPopupView implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Each button has a pair of constants: the KEY_ value is the identifier stored as the bean's
     * key and used for lookup, and the matching DIGIT_ value is the label stored as its keyName;
     * for example, a long press on 1 stores key "sola_1" with keyName "1".
     */
    public static final String KEY_0 = "sola_0";
    public static final String DIGIT_0 = "0";
    public static final String KEY_1 = "sola_1";
    public static final String DIGIT_1 = "1";
    public static final String KEY_2 = "sola_2";
    public static final String DIGIT_2 = "2";
    public static final String KEY_3 = "sola_3";
    public static final String DIGIT_3 = "3";
    public static final String KEY_4 = "sola_4";
    public static final String DIGIT_4 = "4";
    public static final String KEY_5 = "sola_5";
    public static final String DIGIT_5 = "5";
    public static final String KEY_6 = "sola_6";
    public static final String DIGIT_6 = "6";
    public static final String KEY_7 = "sola_7";
    public static final String DIGIT_7 = "7";
    public static final String KEY_8 = "sola_8";
    public static final String DIGIT_8 = "8";
    public static final String KEY_9 = "sola_9";
    public static final String DIGIT_9 = "9";
    public static final String KEY_SPECIAL = "sola_-/--";
    public static final String SPECIAL_LABEL = "-/--";

    public Context context;
    public String deviceId;
    public CompositeDisposable disposables;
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
     * Replaced by a new learn dialog on every long press, so only the most recent one is
     * referenced here.
     */
    public WifiControllerLearnDialog learnDialog;
    /**
     * Holds at most one bean per key, because learning a key again overwrites the existing bean's
     * code instead of adding another; the list is created empty in onCreate.
     */
    public List<InfraredCodeBean> infraredCodes;
    public String productKey;
    /**
     * May stay null, in which case learned codes are still stored but no one is notified.
     */
    public LearnNumberKeyInfraredCodeListener learnListener;

    public CustomLearnNumberKeyDialog(@NonNull Context context, String deviceId, String productKey) {
        super(context);
        this.context = context;
        this.deviceId = deviceId;
        this.productKey = productKey;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_custom_learn_number_key;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both must exist before any click, since sendInfraredCode adds to disposables and both
        // handlers iterate infraredCodes.
        disposables = new CompositeDisposable();
        infraredCodes = new ArrayList<>();
        // initView must come before initListener, which dereferences every view that initView
        // looked up.
        initView();
        initListener();
    }

    private void initListener() {
        key1View.setOnClickListener(this);
        key1View.setOnLongClickListener(this);
        key2View.setOnClickListener(this);
        key2View.setOnLongClickListener(this);
        key3View.setOnClickListener(this);
        key3View.setOnLongClickListener(this);
        key4View.setOnClickListener(this);
        key4View.setOnLongClickListener(this);
        key5View.setOnClickListener(this);
        key5View.setOnLongClickListener(this);
        key6View.setOnClickListener(this);
        key6View.setOnLongClickListener(this);
        key7View.setOnClickListener(this);
        key7View.setOnLongClickListener(this);
        key8View.setOnClickListener(this);
        key8View.setOnLongClickListener(this);
        key9View.setOnClickListener(this);
        key9View.setOnLongClickListener(this);
        specialKeyView.setOnClickListener(this);
        specialKeyView.setOnLongClickListener(this);
        key0View.setOnClickListener(this);
        key0View.setOnLongClickListener(this);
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
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposes every request added in startRequest that is still running; the null check
        // covers a dismiss before onCreate has created the container.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onClick(View v) {
        // A short click only replays a code already learned for that key; ids not listed here are
        // ignored.
        int id = v.getId();
        if (id == R.id.tv_1_key) {
            sendInfraredCode(KEY_1);
        } else if (id == R.id.tv_2_key) {
            sendInfraredCode(KEY_2);
        } else if (id == R.id.tv_3_key) {
            sendInfraredCode(KEY_3);
        } else if (id == R.id.tv_4_key) {
            sendInfraredCode(KEY_4);
        } else if (id == R.id.tv_5_key) {
            sendInfraredCode(KEY_5);
        } else if (id == R.id.tv_6_key) {
            sendInfraredCode(KEY_6);
        } else if (id == R.id.tv_7_key) {
            sendInfraredCode(KEY_7);
        } else if (id == R.id.tv_8_key) {
            sendInfraredCode(KEY_8);
        } else if (id == R.id.tv_9_key) {
            sendInfraredCode(KEY_9);
        } else if (id == R.id.tv_special_key) {
            sendInfraredCode(KEY_SPECIAL);
        } else if (id == R.id.tv_0_key) {
            sendInfraredCode(KEY_0);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_1_key) {
            learnInfraredCode(key1View, KEY_1, DIGIT_1);
        } else if (id == R.id.tv_2_key) {
            learnInfraredCode(key2View, KEY_2, DIGIT_2);
        } else if (id == R.id.tv_3_key) {
            learnInfraredCode(key3View, KEY_3, DIGIT_3);
        } else if (id == R.id.tv_4_key) {
            learnInfraredCode(key4View, KEY_4, DIGIT_4);
        } else if (id == R.id.tv_5_key) {
            learnInfraredCode(key5View, KEY_5, DIGIT_5);
        } else if (id == R.id.tv_6_key) {
            learnInfraredCode(key6View, KEY_6, DIGIT_6);
        } else if (id == R.id.tv_7_key) {
            learnInfraredCode(key7View, KEY_7, DIGIT_7);
        } else if (id == R.id.tv_8_key) {
            learnInfraredCode(key8View, KEY_8, DIGIT_8);
        } else if (id == R.id.tv_9_key) {
            learnInfraredCode(key9View, KEY_9, DIGIT_9);
        } else if (id == R.id.tv_special_key) {
            learnInfraredCode(specialKeyView, KEY_SPECIAL, SPECIAL_LABEL);
        } else if (id == R.id.tv_0_key) {
            learnInfraredCode(key0View, KEY_0, DIGIT_0);
        }
        // Returning true consumes the long press, so onClick does not also run for the same key.
        // The key sends its learned code only on a separate short click.
        return true;
    }

    /**
     * 学习红外码
     *
     * @param keyView 按键View
     * @param key 按键编号
     * @param keyName 按键名称
     */
    public final void learnInfraredCode(TextView keyView, String key, String keyName) {
        // A fresh learn dialog is built for each press, and its callback captures this key's view,
        // identifier and label so the result is filed under the key that was pressed.
        learnDialog = new WifiControllerLearnDialog(context, deviceId);
        learnDialog.setLearnInfraredCodeListener(code -> {
            // If the key was learned before, its bean is updated in place: for example, relearning
            // "sola_3" replaces that bean's code, the list size stays the same and the background
            // is left unchanged.
            boolean hasLearned = false;
            for (InfraredCodeBean item : infraredCodes) {
                if (item.getKey().equals(key)) {
                    item.setCode(code);
                    hasLearned = true;
                    break;
                }
            }
            // On the first learn for this key, a new bean is appended and the key switches to the
            // learned background style; this is the only place the background changes.
            if (!hasLearned) {
                InfraredCodeBean learnItem = new InfraredCodeBean();
                learnItem.setCode(code);
                learnItem.setKeyName(keyName);
                learnItem.setKey(key);
                infraredCodes.add(learnItem);
                keyView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_wifi_controller_number_key_style));
            }
            // The listener receives the dialog's own list rather than a copy, so later learns also
            // change the list it holds.
            if (learnListener != null) {
                learnListener.learnNumberKeyInfraredCodeResult(infraredCodes);
            }
        });
        new XPopup.Builder(context).asCustom(learnDialog).show();
    }

    /**
     * 发送红外码
     *
     * @param key 按键
     */
    private void sendInfraredCode(String key) {
        // The defaults stay empty when no bean matches the key, and the emptiness check below
        // turns that into a silent return; a bean whose code is null or empty is skipped the same
        // way.
        String keyName = "";
        String code = "";
        for (InfraredCodeBean item : infraredCodes) {
            if (item.getKey().equals(key)) {
                code = item.getCode();
                keyName = item.getKeyName();
                break;
            }
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // A new model is created for each send, and the request carries the device id, the product
        // key, the stored code and the key's label.
        new WifiControllerModel().sendInfraredCodeFromLearn(deviceId, productKey, code, keyName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registered here so that dismiss can dispose the request.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The response body is decrypted with the CLOUD AES instance and read as JSON;
                    // only a false success flag is reported, as a toast of the server's code and
                    // message, while a successful send shows nothing.
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    boolean success = jsonObject.optBoolean("success");
                    if (!success) {
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(context, code + " " + msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that does not parse as JSON is only logged, and the user sees no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String msg) {
                // Both error paths show only the message text, unlike the success=false case,
                // which also shows the code.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 监听器
     *
     * @param listener 学习数字键红外码结果监听器
     */
    public void setLearnNumberKeyInfraredCodeListener(LearnNumberKeyInfraredCodeListener listener) {
        // The callback reads this field each time a learn result arrives, so whichever listener is
        // set at that moment is the one called.
        learnListener = listener;
    }

    /**
     * 学习数字键红外码结果监听器
     */
    public interface LearnNumberKeyInfraredCodeListener {
        /**
         * 学习数字键红外码结果
         *
         * @param infraredCodeList 当前已学习的红外码列表
         */
        void learnNumberKeyInfraredCodeResult(List<InfraredCodeBean> infraredCodeList);
    }

}
