/*
 * Binds the dialog_header_style_1 layout, whose root is itself the title TextView. No child lookup
 * is done: bind casts the root and stores the same object as both the root and dialogModalTitle.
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

public final class DialogHeaderStyle1Binding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView dialogModalTitle;

  public DialogHeaderStyle1Binding(@NonNull TextView rootView,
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
  public static DialogHeaderStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_header_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderStyle1Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check makes a null argument fail with the
    // message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView root is accepted, because no id is checked. A root of another type throws
    // ClassCastException.
    TextView dialogModalTitle = (TextView) rootView;
    return new DialogHeaderStyle1Binding((TextView) rootView, dialogModalTitle);
  }
}
