// Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members this app calls.
// A full-window layer added over the activity's content; the subclass layout sits in one child.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    /** Holds the inflated getImplLayoutId() layout. */
    protected FrameLayout contentView;

    private boolean created;
    private boolean showing;
    private Boolean oldLightStatus;
    private Boolean oldLightNavigation;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** 0 means: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means: no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** 0 means: the layout's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 means: the layout's own height. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Where the content sits inside the full-window layer. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.getWindow() == null) {
            return this;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        ViewGroup host = decor.findViewById(android.R.id.content);
        if (host == null) {
            host = (ViewGroup) decor;
        }
        if (!created) {
            contentView = new Content(getContext());
            FrameLayout.LayoutParams lp = contentLayoutParams();
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (getPopupHeight() > 0) lp.height = getPopupHeight();
            addView(contentView, lp);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();

        if (popupInfo.isLightStatusBar || popupInfo.isLightNavigationBar) {
            WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(window, decor);
            if (popupInfo.isLightStatusBar) {
                oldLightStatus = bars.isAppearanceLightStatusBars();
                bars.setAppearanceLightStatusBars(true);
            }
            if (popupInfo.isLightNavigationBar) {
                oldLightNavigation = bars.isAppearanceLightNavigationBars();
                bars.setAppearanceLightNavigationBars(true);
            }
        }
        // Only ScrollAlphaFromTop is animated in this stub, so any other PopupAnimation shows the
        // content at once; XPopup plays its other show animations too.
        if (popupInfo.popupAnimation == PopupAnimation.ScrollAlphaFromTop) {
            contentView.setPivotY(0);
            contentView.setScaleY(0f);
            contentView.setAlpha(0f);
            contentView.animate().scaleY(1f).alpha(1f).setDuration(250).start();
        }
        if (popupInfo.autoOpenSoftInput) {
            final EditText editText = firstEditText(contentView);
            if (editText != null) {
                editText.post(() -> {
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                });
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        Activity activity = findActivity(getContext());
        if (activity != null && activity.getWindow() != null) {
            Window window = activity.getWindow();
            if (oldLightStatus != null || oldLightNavigation != null) {
                WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(window, window.getDecorView());
                if (oldLightStatus != null) bars.setAppearanceLightStatusBars(oldLightStatus);
                if (oldLightNavigation != null) bars.setAppearanceLightNavigationBars(oldLightNavigation);
            }
        }
        oldLightStatus = null;
        oldLightNavigation = null;
        View focus = findFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        if (contentView != null) {
            contentView.animate().cancel();
            contentView.setScaleY(1f);
            contentView.setAlpha(1f);
        }
        // The layer is removed at once and onDismiss runs right after, with no exit animation;
        // XPopup plays the dismiss animation before it removes the popup and calls onDismiss.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentView = null;
            created = false;
        }
    }

    /** Closes the popup, hiding the soft keyboard first when one is open. */
    public void smartDismiss() {
        dismiss();
    }

    /** A touch outside the content (the content itself takes its own touches). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The content box: takes its own touches and keeps within getMaxWidth()/getMaxHeight(). */
    private class Content extends FrameLayout {

        Content(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
