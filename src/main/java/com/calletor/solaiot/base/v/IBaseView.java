/*
 * Callbacks a presenter uses to drive the screen. They cover full-page states (empty, error,
 * loading, no network and content), short, success and failure toasts, and two loading dialogs
 * that are shown and hidden in pairs. The overloads without a message leave the text to the status
 * view.
 */
package com.calletor.solaiot.base.v;

/**
 * Description: 基本View
 */
public interface IBaseView {

    /*
     * 空状态
     */
    public void showEmptyView(String message);

    public void showEmptyView();

    /*
     * 错误状态
     */
    public void showErrorView(String message);

    public void showErrorView();

    /*
     * 加载中状态
     */
    public void showLoadingView(String message);

    public void showLoadingView();

    /*
     * 无网络状态
     */
    public void showNoNetworkView(String message);

    public void showNoNetworkView();

    /*
     * 接口返回数据状态
     */
    public void showContentView();

    /*
     * 短吐司
     */
    public void showToastShort(String message);

    /**
     * 加载网络时的Dialog
     * @param message
     */
    public void showLoading(String message);

    /**
     * 取消加载网络时的Dialog
     */
    public void hideLoading();

    /**
     * Pairs with hideBottomLoading, just as showLoading pairs with hideLoading.
     */
    public void showBottomLoading(String content);

    public void hideBottomLoading();

    /*
     * 失败吐司
     */
    public void showFailedToast(String message);

    /*
     * 成功吐司
     */
    public void showSuccessToast(String message);
}
