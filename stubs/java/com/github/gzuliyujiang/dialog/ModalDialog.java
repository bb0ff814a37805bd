// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): the bottom dialog the pickers
// share (a header with cancel / title / ok over a body view). Subclasses give the body in createBodyView()
// and act in onOk(); a subclass may give its own header in createHeaderView(), whose cancel, ok and title
// views are found by the ids dialog_modal_cancel, dialog_modal_ok and dialog_modal_title.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {

    protected final Activity activity;
    protected View headerView;
    protected View bodyView;
    protected View footerView;
    protected TextView titleView;
    protected TextView cancelView;
    protected TextView okView;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        headerView = createHeaderView();
        if (headerView != null) root.addView(headerView);
        bodyView = createBodyView();
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(bodyView, bodyParams);
        footerView = createFooterView();
        if (footerView != null) root.addView(footerView);
        if (titleView == null) titleView = findNamed(root, "dialog_modal_title");
        if (cancelView == null) cancelView = findNamed(root, "dialog_modal_cancel");
        if (okView == null) okView = findNamed(root, "dialog_modal_ok");
        if (cancelView != null) cancelView.setOnClickListener(v -> {
            onCancel();
            dismiss();
        });
        if (okView != null) okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Cancel on the left, the title in the middle, ok on the right. */
    protected View createHeaderView() {
        int pad = dp(16);
        FrameLayout header = new FrameLayout(activity);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(pad, pad, pad, pad);
        header.addView(cancelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setPadding(pad, pad, pad, pad);
        header.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        okView.setPadding(pad, pad, pad, pad);
        header.addView(okView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        return header;
    }

    protected abstract View createBodyView();

    protected View createFooterView() {
        return null;
    }

    /**
     * In this stub, onCancel is an empty default that a picker need not override. In the library,
     * ModalDialog declares onCancel abstract, so each subclass supplies it.
     */
    protected void onCancel() {
    }

    protected abstract void onOk();

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getCancelView() {
        return cancelView;
    }

    public final TextView getOkView() {
        return okView;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(activity.getText(titleId));
    }

    /** Width of the body in dp. */
    public void setBodyWidth(int dp) {
        ViewGroup.LayoutParams params = bodyView.getLayoutParams();
        params.width = dp(dp);
        bodyView.setLayoutParams(params);
    }

    protected final int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The library finds these header views by its own compiled R.id values. This stub looks each
     * name up at runtime in the app's package instead. If the app declares no such id,
     * getIdentifier returns 0, the view stays null and no click listener is set on it.
     */
    private TextView findNamed(View root, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }
}
