// Stand-in for the unserved MultipleStatusView library (com.classic.common): only the members this app
// calls, under the short names its callers use: a(view) wraps a content view, q() shows loading,
// g() shows the content, t() shows the error view, w(message) shows it with a message.
package com.classic.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {

    private final View content;
    private final ProgressBar loading;
    private final TextView error;

    private MultipleStatusView(Context context, View content) {
        super(context);
        this.content = content;
        loading = new ProgressBar(context);
        error = new TextView(context);
        error.setGravity(Gravity.CENTER);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        g();
    }

    /** Puts a status view where the content view was and the content view inside it. */
    public static MultipleStatusView a(View content) {
        ViewGroup parent = (ViewGroup) content.getParent();
        MultipleStatusView view = new MultipleStatusView(content.getContext(), content);
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(view, index, params);
        }
        view.addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        error.setOnClickListener(listener);
    }

    public void q() {
        show(loading);
    }

    public void g() {
        show(content);
    }

    public void t() {
        w(null);
    }

    public void w(String message) {
        error.setText(message);
        show(error);
    }

    private void show(View shown) {
        content.setVisibility(shown == content ? VISIBLE : GONE);
        loading.setVisibility(shown == loading ? VISIBLE : GONE);
        error.setVisibility(shown == error ? VISIBLE : GONE);
    }
}
