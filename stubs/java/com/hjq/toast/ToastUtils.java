// Stand-in for the unserved Toaster library (com.hjq.toast): only the members this app calls.
// Shows a real android.widget.Toast with the view and gravity last set.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BlackToastStyle;

public final class ToastUtils {

    private static Application application;
    private static BlackToastStyle style;
    private static int layoutId;
    private static int gravity;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Later toasts use this style (and drop a view set by setView). */
    public static void setStyle(BlackToastStyle toastStyle) {
        style = toastStyle;
        layoutId = 0;
        gravity = 0;
    }

    /** Later toasts use this layout; the text goes into its android:id/message or first TextView. */
    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int g) {
        gravity = g;
    }

    public static void show(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        // If init was never called, the stub falls back to the process's current application,
        // found by reflection, and shows nothing if that lookup fails. Toaster instead throws an
        // IllegalStateException when it has not been initialized.
        Context context = context();
        if (context == null) {
            return;
        }
        View view = null;
        if (layoutId != 0) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (style != null) {
            view = style.createView(context);
        }
        Toast toast;
        if (view == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            TextView message = view.findViewById(android.R.id.message);
            if (message == null) message = firstTextView(view);
            if (message != null) message.setText(text);
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        }
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        } else if (style != null && layoutId == 0) {
            toast.setGravity(style.getGravity(), 0, style.getYOffset(context));
        }
        toast.show();
    }

    private static Context context() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return application;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
