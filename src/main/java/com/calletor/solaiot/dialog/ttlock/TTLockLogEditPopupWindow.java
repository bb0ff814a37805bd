/*
 * Shows a small popup attached to an anchor view with two tappable rows, named for reading and
 * deleting lock logs. Tapping either row calls the matching optional callback and then closes the
 * popup. The callbacks live in public fields, so the caller can set them at any time before a tap.
 */
package com.calletor.solaiot.dialog.ttlock;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * @description: 门锁日志编辑弹窗
 */
public class TTLockLogEditPopupWindow extends AttachPopupView {

    public RelativeLayout readLogLayout, deleteLogLayout;

    //读取日志回调
    public interface ReadLogListener{
        void read();
    }
    public ReadLogListener readLogListener;
    /**
     * The click handler reads this field when the tap happens, not when the handler is attached,
     * so setting it after the popup is shown still takes effect.
     */
    public void setReadLogListener(ReadLogListener readLogListener) {
        this.readLogListener = readLogListener;
    }

    //删除日志回调
    public interface DeleteLogListener{
        void delete();
    }
    public DeleteLogListener deleteLogListener;
    public void setDeleteLogListener(DeleteLogListener deleteLogListener) {
        this.deleteLogListener = deleteLogListener;
    }

    public TTLockLogEditPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_ttlock_log_edit;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The order matters: initListener attaches handlers to the views that initView looks up,
        // and those views only exist after super.onCreate has built the layout.
        initView();
        initListener();
    }

    private void initView(){
        readLogLayout = findViewById(R.id.layout_read_log);
        deleteLogLayout = findViewById(R.id.layout_delete_log);
    }


    private void initListener(){
        // The callback runs first and the popup closes afterward. With no listener set, a tap only
        // closes the popup.
        readLogLayout.setOnClickListener(view -> {
            if (readLogListener != null){
                readLogListener.read();
            }
            smartDismiss();
        });

        deleteLogLayout.setOnClickListener(view -> {
            if (deleteLogListener != null){
                deleteLogListener.delete();
            }
            smartDismiss();
        });

    }

}
