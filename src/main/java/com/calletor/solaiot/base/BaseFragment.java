/*
 * Base fragment that runs subclass setup in a fixed order, loads data once per created view, and
 * implements IBaseView through an optional MultipleStatusView, toasts and XPopup loading dialogs.
 * The subclass builds the whole view in setLayoutView. Once it exists, initStatusView, initData,
 * initView and initListener run in that order. isLoaded is cleared in onDestroyView, so a fragment
 * whose view is rebuilt calls loadData again on its next resume. The context is held from onAttach
 * to onDetach and is the context used to build both dialogs.
 */
package com.calletor.solaiot.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.dialog.base.CommonBottomLoadingDialog;
import com.calletor.solaiot.dialog.base.CommonLoadingDialog;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BlackToastStyle;
import com.lxj.xpopup.XPopup;

public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * Set in onAttach and cleared in onDetach. The dialog methods build with it, so outside that
     * window they pass null.
     */
    public Context context;
    /**
     * True from the first onResume after a view is created until onDestroyView. It stops loadData
     * from running on every resume.
     */
    public boolean isLoaded = false;
    public boolean isVisible = false;
    public CommonLoadingDialog loadingDialog;
    public CommonBottomLoadingDialog bottomLoadingDialog;

    /**
     * Null until a subclass assigns it, usually in initStatusView. Until then every show*View
     * method does nothing.
     */
    public MultipleStatusView multipleStatusView;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater, container and saved state are not used here, so the subclass must inflate
        // or build its own root view.
        return setLayoutView();
    }

    public abstract View setLayoutView();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs first so that multipleStatusView can be set before initData or initView try to show
        // a state.
        initStatusView();
        initData();
        initView();
        initListener();
    }

    public void initStatusView() {
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    public void initStatusBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        initStatusBar();
        // Example: the first resume calls loadData, and a later pause and resume skips it. After
        // onDestroyView and a new view, the next resume loads again.
        if (!isLoaded) {
            loadData();
            isLoaded = true;
        }
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }

    public abstract void loadData();

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void showEmptyView(String message) {
        if (multipleStatusView != null) multipleStatusView.showEmpty(message);
    }

    @Override
    public void showEmptyView() {
        if (multipleStatusView != null) multipleStatusView.showEmpty();
    }

    @Override
    public void showErrorView(String message) {
        if (multipleStatusView != null) multipleStatusView.showError(message);
    }

    @Override
    public void showErrorView() {
        if (multipleStatusView != null) multipleStatusView.showError();
    }

    @Override
    public void showLoadingView(String message) {
        if (multipleStatusView != null) multipleStatusView.showLoading(message);
    }

    @Override
    public void showLoadingView() {
        if (multipleStatusView != null) multipleStatusView.showLoading();
    }

    @Override
    public void showNoNetworkView(String message) {
        if (multipleStatusView != null) multipleStatusView.showNoNetwork(message);
    }

    @Override
    public void showNoNetworkView() {
        if (multipleStatusView != null) multipleStatusView.showNoNetwork();
    }

    @Override
    public void showContentView() {
        if (multipleStatusView != null) multipleStatusView.showContent();
    }

    @Override
    public void showToastShort(String message) {
        // ToastUtils settings are shared static state, so each toast method sets its own look
        // right before showing.
        ToastUtils.setStyle(new BlackToastStyle());
        ToastUtils.show(message);
    }

    @Override
    public void showLoading(String message) {
        // The dialog is reused while shown, and hideLoading drops it so the next call builds a new
        // one. A tap outside cannot close it.
        if (loadingDialog == null) loadingDialog = new CommonLoadingDialog(context);
        loadingDialog.setContent(message);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(loadingDialog)
                .show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if no dialog is held.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showBottomLoading(String message) {
        // Same reuse rule as showLoading, but without dismissOnTouchOutside(false).
        if (bottomLoadingDialog == null) bottomLoadingDialog = new CommonBottomLoadingDialog(context);
        bottomLoadingDialog.setContent(message);
        new XPopup.Builder(context)
                .asCustom(bottomLoadingDialog)
                .show();
    }

    @Override
    public void hideBottomLoading() {
        if (bottomLoadingDialog != null) {
            bottomLoadingDialog.dismiss();
            bottomLoadingDialog = null;
        }
    }

    @Override
    public void showFailedToast(String message) {
        // Uses a custom failure layout centred on screen. showSuccessToast does the same with its
        // own layout.
        ToastUtils.setView(R.layout.toast_failed_view);
        ToastUtils.setGravity(Gravity.CENTER);
        ToastUtils.show(message);
    }

    @Override
    public void showSuccessToast(String message) {
        ToastUtils.setView(R.layout.toast_success_view);
        ToastUtils.setGravity(Gravity.CENTER);
        ToastUtils.show(message);
    }
}
