/*
 * Gives typed access to the adapter_camera_alarm_push_account layout: a LinearLayout root with a
 * delete ImageView and one TextView. The inflate overloads create the layout and forward its root
 * to bind. Bind then resolves both children or throws, naming the one that is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterCameraAlarmPushAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView tvAlarmPushAccount;

  public AdapterCameraAlarmPushAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDelete, @NonNull TextView tvAlarmPushAccount) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.tvAlarmPushAccount = tvAlarmPushAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraAlarmPushAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraAlarmPushAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attachment is kept false so the returned view
    // is the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.adapter_camera_alarm_push_account, parent, false);
    // If this flag is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraAlarmPushAccountBinding bind(@NonNull View rootView) {
    int id;
    // The delete image is resolved before the text view, so when both are absent the error names
    // image_delete.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.tv_alarm_push_account;
      TextView tvAlarmPushAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPushAccount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout. Reaching this
      // point means both lookups succeeded.
      return new AdapterCameraAlarmPushAccountBinding((LinearLayout) rootView, imageDelete,
          tvAlarmPushAccount);
    }
    // Turns the saved integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
