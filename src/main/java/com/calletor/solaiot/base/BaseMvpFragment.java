/*
 * Fragment version of the MVP base. It wires the presenter and view in onViewCreated, before
 * BaseFragment runs initData, initView and initListener, so those steps can use the presenter. The
 * presenter observes the fragment's own lifecycle rather than the view's, so one presenter lasts
 * through view rebuilds.
 */
package com.calletor.solaiot.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public abstract class BaseMvpFragment<V extends IBaseView, P extends IBasePresenter<V>> extends BaseFragment {
    public P presenter;
    /**
     * Named v because onViewCreated's parameter is already called view.
     */
    public V v;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (presenter == null) {
            this.presenter = createPresenter();
            getLifecycle().addObserver(presenter);
        }
        if (this.v == null) {
            this.v = createView();
        }
        if (presenter != null && this.v != null) {
            // Runs on every onViewCreated, so a rebuilt view attaches the presenter to the view
            // again.
            presenter.attachView(this.v);
        }
        // Called last so the setup steps in BaseFragment run with the presenter already attached.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Kept through a recreated view and removed only after the presenter has had ON_DESTROY.
        if (presenter != null) {
            getLifecycle().removeObserver(presenter);
        }
    }

    public abstract P createPresenter();

    public abstract V createView();
}
