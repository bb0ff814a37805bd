/*
 * Binds the dialog_header_style_3 layout, whose single view is the title TextView. bind stores
 * that one object as both root and dialogModalTitle, and does no id lookup.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calletor.solaiot.R;

public final class DialogHeaderStyle3Binding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView dialogModalTitle;

  public DialogHeaderStyle3Binding(@NonNull TextView rootView,
      @NonNull TextView dialogModalTitle) {
    this.rootView = rootView;
    this.dialogModalTitle = dialogModalTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached. The addView below does the attach, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_header_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderStyle3Binding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check reports rootView by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referencing the same view, so changing dialogModalTitle also changes what
    // getRoot returns.
    TextView dialogModalTitle = (TextView) rootView;
    return new DialogHeaderStyle3Binding((TextView) rootView, dialogModalTitle);
  }
}
