/*
 * Offers a bottom sheet for choosing where a room picture comes from: the app's built-in pictures,
 * the camera, or the photo album, plus a cancel row. Each source has its own single-method
 * listener interface and setter, so a caller registers only the ones it needs before showing the
 * popup. onCreate first finds the four text views and then subscribes a click stream to each. The
 * three source rows call their listener if one is set and then close the sheet, while cancel only
 * closes it.
 */
package com.calletor.solaiot.dialog.room;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @Description：房间图片来源弹窗（选择系统提供图片资源，拍照资源，从相册获取资源）
 */
public class PictureSelectionSourcePopupWindow extends BottomPopupView {
    /* 选择系统提供图片资源 */
    public TextView defaultGalleryView;
    /* 拍照获取图片资源 */
    public TextView photographView;
    /* 从相册获取图片资源 */
    public TextView selectFromAlbumView;
    /* 取消 */
    public TextView cancelView;
    /* 默认图库点击回调 */
    public DefaultGalleryOnClickListener defaultGalleryListener;
    /* 拍照点击回调 */
    public PhotographOnClickListener photographListener;
    /* 从相册选择点击回调 */
    public SelectFromAlbumOnClickListener selectFromAlbumListener;
    /* 上下文 */
    public Context context;

    public PictureSelectionSourcePopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_picture_selection_source;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initView must run before initListener, because the click streams are built from the
        // views it looks up; in the other order, RxView.clicks would receive null views.
        initView();
        initListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //默认图库
        defaultGalleryView = findViewById(R.id.tv_default_gallery);
        //拍照
        photographView = findViewById(R.id.tv_photograph);
        //从相册选择
        selectFromAlbumView = findViewById(R.id.tv_select_from_album);
        //取消
        cancelView = findViewById(R.id.tv_cancel);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        //默认图库
        RxView.clicks(defaultGalleryView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            // Every row's clicks are throttled to one per second by throttleFirst, which keeps a
            // double tap from firing the callback twice.
            @Override
            public void accept(Object o) throws Exception {
                // Listeners are read at click time, so setting one after the popup is shown still
                // takes effect; an unset listener just means the tap closes the sheet with no
                // callback.
                if (defaultGalleryListener != null) {
                    defaultGalleryListener.onClick();
                }
                smartDismiss();
            }
        });
        //拍照
        RxView.clicks(photographView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (photographListener != null) {
                    photographListener.onClick();
                }
                smartDismiss();
            }
        });
        //从相册选择
        RxView.clicks(selectFromAlbumView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (selectFromAlbumListener != null) {
                    selectFromAlbumListener.onClick();
                }
                smartDismiss();
            }
        });
        //取消
        RxView.clicks(cancelView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Cancel calls no listener; it only closes the sheet.
                smartDismiss();
            }
        });
    }

    /**
     * 拍照点击回调
     */
    public interface PhotographOnClickListener {

        /**
         * 拍照点击回调
         */
        void onClick();
    }

    /**
     * The three interfaces share the same onClick() signature but are distinct types, so a
     * listener built for one row cannot be passed to another row's setter.
     */
    public void setPhotographOnClickListener(PhotographOnClickListener photographListener) {
        this.photographListener = photographListener;
    }

    /**
     * 从相册选择点击回调
     */
    public interface SelectFromAlbumOnClickListener {

        /**
         * 从相册选择点击回调
         */
        void onClick();
    }

    public void setSelectFromAlbumOnClickListener(SelectFromAlbumOnClickListener selectFromAlbumListener) {
        this.selectFromAlbumListener = selectFromAlbumListener;
    }

    /**
     * 默认图库点击回调
     */
    public interface DefaultGalleryOnClickListener {

        /**
         * 默认图库点击回调
         */
        void onClick();
    }

    public void setDefaultGalleryOnClickListener(DefaultGalleryOnClickListener defaultGalleryListener) {
        this.defaultGalleryListener = defaultGalleryListener;
    }
}
