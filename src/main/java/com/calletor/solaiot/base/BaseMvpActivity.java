/*
 * Activity base that builds the presenter and view before super.onCreate, so both exist while the
 * superclass's creation steps run. The presenter is added as a lifecycle observer, which lets it
 * receive lifecycle events and detach its view on ON_DESTROY. It is then attached to the view from
 * createView.
 */
package com.calletor.solaiot.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public abstract class BaseMvpActivity<V extends IBaseView, P extends IBasePresenter<V>> extends BaseActivity {
    public P presenter;
    public V view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The null checks keep a presenter or view that is already set instead of replacing it.
        if (presenter == null) {
            this.presenter = createPresenter();
            getLifecycle().addObserver(presenter);
        }
        if (view == null) {
            this.view = createView();
        }
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            getLifecycle().removeObserver(presenter);
        }
    }

    public abstract P createPresenter();

    public abstract V createView();
}
