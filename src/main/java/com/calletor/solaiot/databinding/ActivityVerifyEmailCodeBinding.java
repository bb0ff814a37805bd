/*
 * Gives the email code verification screen typed, non-null access to its code input view,
 * countdown text, mail address text and toolbar. Both inflate methods end in bind, which finds the
 * four required views in order. If any is absent, bind throws a NullPointerException naming the
 * first one missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class ActivityVerifyEmailCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerificationCodeInputView inputView;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMailAddress;

  /**
   * All four views must already belong to rootView's tree. The constructor only stores them and
   * checks nothing.
   */
  public ActivityVerifyEmailCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeInputView inputView, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvCountdown, @NonNull TextView tvMailAddress) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.title = title;
    this.tvCountdown = tvCountdown;
    this.tvMailAddress = tvMailAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root. Attaching happens on
    // the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if tv_countdown is missing, id is left at
    // R.id.tv_countdown, and tv_mail_address is never searched.
    missingId: {
      id = R.id.input_view;
      VerificationCodeInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the root of an included toolbar layout, then wrapped
      // in its own binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_mail_address;
      TextView tvMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAddress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws a
      // ClassCastException.
      return new ActivityVerifyEmailCodeBinding((LinearLayout) rootView, inputView, binding_title,
          tvCountdown, tvMailAddress);
    }
    // Only reached through a break, when id holds the missing view's id. The name is resolved from
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
