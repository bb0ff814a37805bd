/*
 * Binds the activity_curtain_reversal layout, which needs only a button and an included toolbar,
 * to final fields. inflate builds the tree and hands its root to bind. bind checks btn_reversal
 * first and title second, throws on the first one missing, and otherwise wraps the toolbar view
 * with IncludeToolbarLayoutBinding before constructing the binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 窗帘反转布局 ViewBinding 类
 */
@SuppressWarnings("ALL")
public final class ActivityCurtainReversalBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnReversal;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    public ActivityCurtainReversalBinding(@NonNull LinearLayout rootView,
                                           @NonNull AppCompatButton btnReversal, @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.btnReversal = btnReversal;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurtainReversalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; if attachToParent is true it must
     * be non-null because addView is then called on it.
     */
    @NonNull
    public static ActivityCurtainReversalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_curtain_reversal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurtainReversalBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still set to it, so the throw below
        // names that view, for example btn_reversal when the button is absent.
        missingId:
        {
            id = R.id.btn_reversal;
            AppCompatButton btnReversal = ViewBindings.findChildViewById(rootView, id);
            if (btnReversal == null) {
                break missingId;
            }

            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

            // The root is cast to LinearLayout, so the layout's top-level element has to be one.
            return new ActivityCurtainReversalBinding((LinearLayout) rootView, btnReversal, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
