// Stand-in for the unserved VerificationCodeInputView library (com.wynsbin.vciv): only the members this
// app calls. One digit field of 6 places (vciv_et_number in the layout changes it); each change calls
// onInput(), a full code calls onComplete(code).
package com.wynsbin.vciv;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeInputView extends LinearLayout {

    private final int number;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = 6;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("vciv_et_number".equals(attrs.getAttributeName(i))) count = attrs.getAttributeIntValue(i, count);
        }
        number = count;
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(1f);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener == null) return;
                onInputListener.onInput();
                if (s.length() == number) onInputListener.onComplete(s.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnInputListener {

        void onComplete(String code);

        void onInput();
    }

    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }
}
