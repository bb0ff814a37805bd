/*
 * Offers a bottom sheet with three actions, sort, delete and top, and forwards each to its own
 * optional listener. onCreate looks up the three rows. Each bind method then turns a row's clicks
 * into a throttled RxJava stream that calls the listener, if there is one, and then closes the
 * sheet. The listeners are plain fields read when a click arrives, so the setters may be called at
 * any point before the user taps.
 */
package com.calletor.solaiot.dialog.scene;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SceneOperateDialog extends BottomPopupView
{
    public LinearLayout sortLayout;
    public LinearLayout deleteLayout;
    public LinearLayout topLayout;

    /**
     * Each listener may stay null; the matching row then only closes the sheet.
     */
    public SceneSortListener sortListener;
    public SceneDeleteListener deleteListener;
    public SceneTopListener topListener;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_scene_operate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        // Runs after initView because RxView.clicks needs the row views already found.
        initListener();
    }

    public SceneOperateDialog(@NonNull Context context) {
        super(context);
    }

    private void initListener() {
        bindDeleteClick();
        bindSortClick();
        bindTopClick();
    }

    private void initView() {
        deleteLayout = findViewById(R.id.layout_delete);
        sortLayout = findViewById(R.id.layout_sort);
        topLayout = findViewById(R.id.layout_top);
    }

    private void bindSortClick() {
        // throttleFirst passes the first click and drops any more within the next second, so a
        // double tap calls sort once.
        RxView.clicks(sortLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(sortListener != null) {
                            sortListener.sort();
                        }
                        // Closes the sheet whether or not a listener handled the click.
                        smartDismiss();
                    }
                });
    }

    private void bindDeleteClick() {
        RxView.clicks(deleteLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(deleteListener != null) {
                            deleteListener.delete();
                        }
                        smartDismiss();
                    }
                });
    }

    /**
     * Follows the same pattern as the other rows: at most one click per second reaches the top
     * listener, then the sheet closes.
     */
    public final void bindTopClick() {
        RxView.clicks(topLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(topListener != null) {
                            topListener.top();
                        }
                        smartDismiss();
                    }
                });
    }

    /**
     * A plain assignment; passing null disables the callback.
     */
    public void setSceneSortListener(SceneSortListener sortListener) {
        this.sortListener = sortListener;
    }

    public void setSceneDeleteListener(SceneDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    public interface SceneSortListener {
        void sort();
    }

    public interface SceneDeleteListener {
        void delete();
    }

    public interface SceneTopListener {
        void top();
    }

    public void setSceneTopListener(SceneTopListener topListener) {
        this.topListener = topListener;
    }
}
