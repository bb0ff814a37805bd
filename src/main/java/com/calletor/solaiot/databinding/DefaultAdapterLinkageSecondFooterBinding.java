/*
 * Binds the default_adapter_linkage_second_footer layout, whose FrameLayout root has no bound
 * children, so the binding only exposes that root. The inflate overloads create it from the
 * layout, and bind wraps it after a null check.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calletor.solaiot.R;

public final class DefaultAdapterLinkageSecondFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DefaultAdapterLinkageSecondFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAdapterLinkageSecondFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_adapter_linkage_second_footer, parent, false);
    // parent must be non-null here; inflation above used attachToRoot false, so the root is added
    // by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondFooterBinding bind(@NonNull View rootView) {
    // With no child lookups that can fail, this check and the FrameLayout cast below are the only
    // ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DefaultAdapterLinkageSecondFooterBinding((FrameLayout) rootView);
  }
}
