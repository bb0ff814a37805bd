package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 封面加载监听，加载失败时3秒后重新加载
 */
public class BriroLinCameraDoorbellPushActivity$CoverLoadListener implements RequestListener<Drawable> {
        private final BriroLinCameraDoorbellPushActivity activity;

        public BriroLinCameraDoorbellPushActivity$CoverLoadListener(BriroLinCameraDoorbellPushActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // A failed load retries after 3 seconds on the main thread and keeps retrying while it
            // fails; the timer lives in the activity's disposables, so answering or leaving
            // cancels it.
            activity.disposables.add(Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> activity.loadCoverImage()));
            // Returning false lets Glide carry on with its own failure handling.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide set the image on the target itself.
            return false;
        }
    }
