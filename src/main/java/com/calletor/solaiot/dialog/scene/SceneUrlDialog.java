/*
 * Collects one line of text in a bottom sheet, optionally filled in beforehand, and hands it to an
 * EnterContentListener on confirm; cancel just closes.
 */
package com.calletor.solaiot.dialog.scene;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.BottomPopupView;

public class SceneUrlDialog extends BottomPopupView
{
    public EditText urlEdit;
    public TextView cancelView;
    public TextView confirmView;

    public EnterContentListener enterContentListener;
    /**
     * Read only once, in initView, so setDefaultValue must be called before the popup is created
     * to take effect.
     */
    public String defaultValue;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_scene_url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    public SceneUrlDialog(@NonNull Context context) {
        super(context);
    }

    private void initListener() {
        cancelView.setOnClickListener(view -> dismiss());

        confirmView.setOnClickListener(view -> {
            // Only the empty string is rejected; text of only spaces passes, and on rejection the
            // sheet stays open showing the error.
            if(urlEdit.getText().toString().isEmpty()) {
                urlEdit.setError(getContext().getString(R.string.url_cannot_be_empty));
                return;
            }
            // With no listener set, confirm does nothing and the sheet stays open.
            if(enterContentListener != null) {
                enterContentListener.enterContent(urlEdit.getText().toString());
                dismiss();
            }
        });
    }

    private void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        urlEdit = findViewById(R.id.edit_url);

        if(defaultValue != null && !defaultValue.isEmpty()) {
            urlEdit.setText(defaultValue);
            // Puts the cursor after the last character, at index 3 for a value of three
            // characters.
            urlEdit.setSelection(defaultValue.length());
        }
    }

    public void setEnterContentListener(EnterContentListener enterContentListener) {
        this.enterContentListener = enterContentListener;
    }

    public interface EnterContentListener {
        void enterContent(String content);
    }

    public void setDefaultValue(String url) {
        this.defaultValue = url;
    }
}
