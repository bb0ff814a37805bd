/*
 * Centered dialog that shows a family name and a join button, and hands the join tap to a callback
 * supplied by the caller. The name is read once, in initView during onCreate. For the name to
 * appear in the text view, setFamilyName must therefore be called before the dialog is shown.
 */
package com.calletor.solaiot.dialog.family;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ScanJoinFamilyDialog extends CenterPopupView {

    public Button joinButton;

    public TextView familyNameView;

    public ScanJoinFamilyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_scan_join_family;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    /*-----------------------------------------Init-----------------------------------------*/
    private void initListener() {
        // throttleFirst lets one tap through per second. The callback runs if one is set, and the
        // dialog then closes either way.
        RxView.clicks(joinButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (joinListener != null) {
                    joinListener.join();
                }
                smartDismiss();
            }
        });
    }

    private void initView() {
        familyNameView = findViewById(R.id.tv_family_name);
        joinButton = findViewById(R.id.btn_join_family);

        familyNameView.setText(familyName);
    }

    /*-----------------------------------------Inner Member-----------------------------------------*/
    public String familyName;

    /**
     * Only stores the value; calling it after onCreate does not update the text view.
     */
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public interface JoinFamilyListener {
        void join();
    }

    public JoinFamilyListener joinListener;

    public void setJoinFamilyListener(JoinFamilyListener joinFamilyListener) {
        this.joinListener = joinFamilyListener;
    }
}
