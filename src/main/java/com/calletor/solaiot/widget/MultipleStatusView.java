/*
 * Frame layout that shows at most one of its children at a time and records which status is
 * active. Status views are inflated on first use from layout ids read in the constructor (with
 * defaults), added as children and then switched by visibility. The content view comes from
 * attach, from a contentView layout id, or from the first XML child. Each show method sets the
 * status, inflates its view if needed, sets optional text and then hides every other child.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;

/**
 * 多状态视图：加载中、空数据、错误、无网络和内容。
 * attach 把目标视图在它的父布局里换成本视图，目标视图作为内容放在里面；
 * 其余状态视图在第一次显示时才加载。空数据、错误和无网络视图的点击交给重试监听。
 */
public class MultipleStatusView extends FrameLayout {

    /**
     * These are the values getViewStatus returns; the status starts as STATUS_CONTENT before any
     * show call.
     */
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private int emptyViewResId;
    private int errorViewResId;
    private int loadingViewResId;
    private int noNetworkViewResId;
    private int contentViewResId;

    /**
     * Each stays null until first shown. Once added it remains a child, so later calls only toggle
     * visibility.
     */
    private View emptyView;
    private View errorView;
    private View loadingView;
    private View noNetworkView;
    private View contentView;

    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(@NonNull Context context) {
        this(context, null);
    }

    public MultipleStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        emptyViewResId = a.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.empty_view);
        errorViewResId = a.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.error_view);
        loadingViewResId = a.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.loading_view);
        noNetworkViewResId = a.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.no_network_view);
        contentViewResId = a.getResourceId(R.styleable.MultipleStatusView_contentView, View.NO_ID);
        a.recycle();
    }

    /**
     * 把 view 在父布局中替换为一个 MultipleStatusView，view 成为它的内容视图。
     * 父布局中的位置和布局参数不变。
     */
    public static MultipleStatusView attach(@NonNull View view) {
        // onFinishInflate only runs for inflated views, so attach sets contentView directly
        // further down.
        MultipleStatusView statusView = new MultipleStatusView(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view with no parent is simply wrapped, and the caller has to add the returned view
        // somewhere.
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The view must leave its parent before statusView can take it, or addView would
            // throw. Reinserting at the same index with the old params keeps the sibling order and
            // the layout.
            parent.removeViewAt(index);
            parent.addView(statusView, index, params);
        }
        statusView.contentView = view;
        // The content is re-added with MATCH_PARENT params in place of its old ones.
        statusView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return statusView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A contentView id takes priority over XML children. Otherwise the first child becomes the
        // content, and showContent hides any further children.
        if (contentView == null && contentViewResId != View.NO_ID) {
            contentView = LayoutInflater.from(getContext()).inflate(contentViewResId, this, false);
            addView(contentView);
        } else if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        showContent();
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * 空数据、错误和无网络视图被点击时回调
     */
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public final void showLoading() {
        showLoading(null);
    }

    /**
     * Unlike the empty, error and no-network views, the loading view is inflated without a retry
     * click.
     */
    public final void showLoading(String content) {
        viewStatus = STATUS_LOADING;
        if (loadingView == null) {
            loadingView = inflateStatusView(loadingViewResId, false);
        }
        setStatusText(loadingView, R.id.loading_view_text, content);
        showViewOnly(loadingView);
    }

    public final void showEmpty() {
        showEmpty(null);
    }

    public final void showEmpty(String content) {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) {
            emptyView = inflateStatusView(emptyViewResId, true);
        }
        setStatusText(emptyView, R.id.empty_view_text, content);
        showViewOnly(emptyView);
    }

    public final void showError() {
        showError(null);
    }

    public final void showError(String content) {
        viewStatus = STATUS_ERROR;
        if (errorView == null) {
            errorView = inflateStatusView(errorViewResId, true);
        }
        setStatusText(errorView, R.id.error_view_text, content);
        showViewOnly(errorView);
    }

    public final void showNoNetwork() {
        showNoNetwork(null);
    }

    public final void showNoNetwork(String content) {
        viewStatus = STATUS_NO_NETWORK;
        if (noNetworkView == null) {
            noNetworkView = inflateStatusView(noNetworkViewResId, true);
        }
        setStatusText(noNetworkView, R.id.no_network_view_text, content);
        showViewOnly(noNetworkView);
    }

    public final void showContent() {
        viewStatus = STATUS_CONTENT;
        showViewOnly(contentView);
    }

    /**
     * The listener is read when the click happens, so setting it after the view is inflated still
     * works.
     */
    private View inflateStatusView(int layoutId, boolean retry) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        if (retry) {
            view.setOnClickListener(v -> {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onClick(v);
                }
            });
        }
        // The view is added as the last child, so it draws above the content, and showViewOnly
        // hides the others anyway.
        addView(view);
        return view;
    }

    /**
     * 内容为空时显示布局里的默认文字
     */
    private void setStatusText(View statusView, int textId, String content) {
        TextView textView = statusView.findViewById(textId);
        // A layout without the expected text id simply skips the text.
        if (textView == null) {
            return;
        }
        // The first call stores the layout's original text in the tag, so a null or empty content
        // later restores it. For example, showError("Timeout") followed by showError() shows the
        // layout text again. The tag on that TextView is therefore reserved for this.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        textView.setText(TextUtils.isEmpty(content) ? (CharSequence) textView.getTag() : content);
    }

    private void showViewOnly(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Passing null, as showContent does when there is no content view, hides every child.
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }
}
