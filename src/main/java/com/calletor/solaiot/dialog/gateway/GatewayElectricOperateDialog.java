/*
 * A bottom sheet offering delete and rename, forwarding each choice to its own listener. onCreate
 * looks up the two rows and then binds a throttled click to each. Every handled tap calls the
 * matching listener, if one is set, and then closes the sheet. The listeners are read at tap time,
 * so they can be set through the setters at any point before a tap.
 */
package com.calletor.solaiot.dialog.gateway;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GatewayElectricOperateDialog extends BottomPopupView {

    /**
     * 删除
     */
    public LinearLayout deleteLayout;
    /**
     * 重命名
     */
    public LinearLayout renameLayout;
    /**
     * 删除监听器
     */
    public ElectricDeleteListener deleteListener;
    /**
     * 重命名监听器
     */
    public ElectricRenameListener renameListener;

    public GatewayElectricOperateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gateway_electric_operate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views come first, because the click bindings in initListener subscribe to the layouts
        // that initView assigns.
        initView();
        initListener();
    }

    private void initListener() {
        bindDeleteClick();
        bindRenameClick();
    }

    /**
     * 点击删除
     */
    private void bindDeleteClick() {
        RxView.clicks(deleteLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (deleteListener != null) {
                            deleteListener.delete();
                        }
                        // The sheet closes even when no delete listener is set; the rename handler
                        // below works the same way.
                        smartDismiss();
                    }
                });
    }

    /**
     * 点击重命名
     */
    private void bindRenameClick() {
        RxView.clicks(renameLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (renameListener != null) {
                            renameListener.rename();
                        }
                        smartDismiss();
                    }
                });

    }

    private void initView() {

        deleteLayout = findViewById(R.id.layout_delete);
        renameLayout = findViewById(R.id.layout_rename);
    }

    public void setElectricDeleteListener(ElectricDeleteListener electricDeleteListener) {
        this.deleteListener = electricDeleteListener;
    }

    public void setElectricRenameListener(ElectricRenameListener electricRenameListener) {
        this.renameListener = electricRenameListener;
    }

    public interface ElectricDeleteListener {
        void delete();
    }

    public interface ElectricRenameListener {
        void rename();
    }
}
