/*
 * Holds typed references to the views of the activity_invite_family layout: a button, a phone
 * number field, an image view, a text view and the included toolbar. Both inflate overloads end in
 * bind, which finds each child by id and wraps the toolbar in its own binding. bind either returns
 * a fully populated instance or throws, naming the first id it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 邀请填入绑定
 */
public final class ActivityInviteFamilyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final ImageView imageQrCode;

  /**
   * Nested binding over the view found under R.id.title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvRefreshTime;

  public ActivityInviteFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText editPhoneNumber,
      @NonNull ImageView imageQrCode, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPhoneNumber = editPhoneNumber;
    this.imageQrCode = imageQrCode;
    this.title = title;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, this takes the same path as the one-argument
   * overload. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityInviteFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFamilyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break carries the failing id out of the block. If
    // image_qr_code is absent, btn_next and edit_phone_number are found, the break follows, and
    // neither title nor tv_refresh_time is checked.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_qr_code;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built here, before tv_refresh_time is searched, so a missing
      // tv_refresh_time discards it along with everything else.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInviteFamilyBinding((LinearLayout) rootView, btnNext, editPhoneNumber,
          imageQrCode, binding_title, tvRefreshTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
