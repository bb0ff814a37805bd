/*
 * Bottom-sheet action menu with up to five rows: delete, sort, move, rename and collection. Each
 * row has a boolean visibility flag and a one-method listener interface; the flags are applied
 * once when the popup is created, and the listeners are read when a row is tapped. A tap,
 * throttled to one per second per row, calls that row's listener if set and then dismisses the
 * popup.
 */
package com.calletor.solaiot.dialog.electric;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ElectricOperateDialog extends BottomPopupView {
    public LinearLayout deleteLayout;
    public LinearLayout sortLayout;
    public LinearLayout moveLayout;
    public LinearLayout renameLayout;
    public LinearLayout collectionLayout;
    public ElectricDeleteListener deleteListener;
    public ElectricSortListener sortListener;
    public ElectricMoveListener moveListener;
    public ElectricRenameListener renameListener;
    public ElectricCollectionListener collectionListener;
    /**
     * A true value shows the row: initView maps true to VISIBLE and false to GONE. All five
     * default to true, so every row appears unless a caller passes false.
     */
    public boolean layoutDeleteGone = true;
    public boolean layoutSortGone = true;
    public boolean layoutMoveGone = true;
    public boolean layoutRenameGone = true;
    public boolean layoutCollectionGone = true;

    public ElectricOperateDialog(@NonNull Context context) {
        super(context);
    }

    public interface ElectricDeleteListener {
        void delete();
    }

    public interface ElectricSortListener {
        void sort();
    }

    public interface ElectricMoveListener {
        void move();
    }

    public interface ElectricRenameListener {
        void rename();
    }

    public interface ElectricCollectionListener {
        void collection();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_electric_operate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        // initView must run first because each bind method subscribes to a layout field that
        // initView assigns.
        initListener();
    }

    private void initListener() {
        bindDeleteClick();
        bindSortClick();
        bindMoveClick();
        bindRenameClick();
        bindCollectionClick();
    }

    private void initView() {
        deleteLayout = findViewById(R.id.layout_delete);
        sortLayout = findViewById(R.id.layout_sort);
        moveLayout = findViewById(R.id.layout_move);
        renameLayout = findViewById(R.id.layout_rename);
        collectionLayout = findViewById(R.id.layout_collection);

        // The flags are read only here, while the popup is being created, so the setLayout setters
        // must be called before the popup is first shown; later calls leave visibility unchanged.
        deleteLayout.setVisibility(layoutDeleteGone ? VISIBLE : GONE);
        sortLayout.setVisibility(layoutSortGone ? VISIBLE : GONE);
        moveLayout.setVisibility(layoutMoveGone ? VISIBLE : GONE);
        renameLayout.setVisibility(layoutRenameGone ? VISIBLE : GONE);
        collectionLayout.setVisibility(layoutCollectionGone ? VISIBLE : GONE);

    }

    public final void bindDeleteClick() {
        RxView.clicks(deleteLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (deleteListener != null) {
                            deleteListener.delete();
                        }
                        // Dismisses after the callback, so the listener runs while the popup is
                        // still showing.
                        smartDismiss();
                    }
                });
    }

    public final void bindSortClick() {
        RxView.clicks(sortLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (sortListener != null) {
                            sortListener.sort();
                        }
                        smartDismiss();
                    }
                });
    }

    public final void bindMoveClick() {
        RxView.clicks(moveLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (moveListener != null) {
                            moveListener.move();
                        }
                        smartDismiss();
                    }
                });
    }

    public final void bindRenameClick() {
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

    public final void bindCollectionClick() {
        RxView.clicks(collectionLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (collectionListener != null) {
                            collectionListener.collection();
                        }
                        smartDismiss();
                    }
                });
    }


    /**
     * Listener setters may be called before or after showing, since each binding reads its field
     * only at tap time.
     */
    public void setElectricCollectionListener(ElectricCollectionListener collectionListener) {
        this.collectionListener = collectionListener;
    }

    public void setElectricDeleteListener(ElectricDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setElectricMoveListener(ElectricMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setElectricRenameListener(ElectricRenameListener renameListener) {
        this.renameListener = renameListener;
    }

    public void setElectricSortListener(ElectricSortListener sortListener) {
        this.sortListener = sortListener;
    }

    /**
     * Passing false hides the collection row, provided it is called before the popup is created.
     */
    public void setLayoutCollectionGone(boolean layoutCollectionGone) {
        this.layoutCollectionGone = layoutCollectionGone;
    }

    /**
     * Passing false hides the delete row; the delete subscription still exists, but a row set to
     * GONE cannot be tapped.
     */
    public void setLayoutDeleteGone(boolean layoutDeleteGone) {
        this.layoutDeleteGone = layoutDeleteGone;
    }

    public void setLayoutMoveGone(boolean layoutMoveGone) {
        this.layoutMoveGone = layoutMoveGone;
    }

    public void setLayoutRenameGone(boolean layoutRenameGone) {
        this.layoutRenameGone = layoutRenameGone;
    }

    public void setLayoutSortGone(boolean layoutSortGone) {
        this.layoutSortGone = layoutSortGone;
    }
}
