/*
 * Binds the activity_cabinet_key_modify_icon layout, whose required children are three ImageViews,
 * three FrameLayouts and the title, into final typed references. inflate produces the root, and
 * bind finds the seven children by id in the fixed order below and passes them to the constructor;
 * getRoot returns the root LinearLayout. Binding is all or nothing: the first absent child throws,
 * so bind never returns a partly filled instance.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCabinetKeyModifyIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageSendTea;

  @NonNull
  public final ImageView imageTeaCabinetLamp;

  @NonNull
  public final ImageView imageTeaServiceLamp;

  @NonNull
  public final FrameLayout layoutSendTea;

  @NonNull
  public final FrameLayout layoutTeaCabinetLamp;

  @NonNull
  public final FrameLayout layoutTeaServiceLamp;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Takes the views exactly as found. The argument order must match the order bind passes them in,
   * because the three ImageView and three FrameLayout parameters would silently accept each
   * other's values.
   */
  public ActivityCabinetKeyModifyIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSendTea,
      @NonNull ImageView imageTeaCabinetLamp, @NonNull ImageView imageTeaServiceLamp,
      @NonNull FrameLayout layoutSendTea, @NonNull FrameLayout layoutTeaCabinetLamp,
      @NonNull FrameLayout layoutTeaServiceLamp, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageSendTea = imageSendTea;
    this.imageTeaCabinetLamp = imageTeaCabinetLamp;
    this.imageTeaServiceLamp = imageTeaServiceLamp;
    this.layoutSendTea = layoutSendTea;
    this.layoutTeaCabinetLamp = layoutTeaCabinetLamp;
    this.layoutTeaServiceLamp = layoutTeaServiceLamp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCabinetKeyModifyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCabinetKeyModifyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to shape the root's layout params; whether the
    // root is added is decided by attachToParent just below.
    View root = inflater.inflate(R.layout.activity_cabinet_key_modify_icon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCabinetKeyModifyIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image_send_tea;
      // If image_tea_service_lamp and layout_send_tea are both absent, this lookup and the next
      // succeed and the third fails, so layout_send_tea is never searched.
      ImageView imageSendTea = ViewBindings.findChildViewById(rootView, id);
      if (imageSendTea == null) {
        break missingId;
      }

      id = R.id.image_tea_cabinet_lamp;
      ImageView imageTeaCabinetLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaCabinetLamp == null) {
        break missingId;
      }

      id = R.id.image_tea_service_lamp;
      ImageView imageTeaServiceLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaServiceLamp == null) {
        break missingId;
      }

      id = R.id.layout_send_tea;
      // The generic call casts the result to FrameLayout; a view with this id but another type
      // throws ClassCastException.
      FrameLayout layoutSendTea = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendTea == null) {
        break missingId;
      }

      id = R.id.layout_tea_cabinet_lamp;
      FrameLayout layoutTeaCabinetLamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeaCabinetLamp == null) {
        break missingId;
      }

      id = R.id.layout_tea_service_lamp;
      FrameLayout layoutTeaServiceLamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeaServiceLamp == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The view is wrapped only after the null check, and the constructor receives this nested
      // binding rather than the found View.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityCabinetKeyModifyIconBinding((LinearLayout) rootView,
          imageSendTea, imageTeaCabinetLamp, imageTeaServiceLamp,
          layoutSendTea, layoutTeaCabinetLamp, layoutTeaServiceLamp, binding_title);
    }
    // The exception names the first view that was not found, as package:id/entry, e.g.
    // com.calletor.solaiot:id/layout_send_tea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
