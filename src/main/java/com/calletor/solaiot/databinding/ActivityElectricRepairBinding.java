/*
 * Gives typed access to the views of the activity_electric_repair layout: three buttons, two
 * images, a description text and a toolbar include. inflate builds the tree and hands it to bind,
 * which checks each required child in turn. bind returns an instance only when all seven are
 * present; otherwise it throws, naming the first missing ID. The root must be a LinearLayout
 * because bind casts it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityElectricRepairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView imageElectricRepairAround;

  @NonNull
  public final ImageView imageElectricRepairCenter;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricRepairDesc;

  public ActivityElectricRepairBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnFinish,
      @NonNull AppCompatButton btnRetry, @NonNull ImageView imageElectricRepairAround,
      @NonNull ImageView imageElectricRepairCenter, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvElectricRepairDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.btnRetry = btnRetry;
    this.imageElectricRepairAround = imageElectricRepairAround;
    this.imageElectricRepairCenter = imageElectricRepairCenter;
    this.title = title;
    this.tvElectricRepairDesc = tvElectricRepairDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_electric_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricRepairBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed below, so if several views are absent only the first one in
    // this order is reported.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.image_electric_repair_around;
      ImageView imageElectricRepairAround = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricRepairAround == null) {
        break missingId;
      }

      id = R.id.image_electric_repair_center;
      ImageView imageElectricRepairCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricRepairCenter == null) {
        break missingId;
      }

      // The include's container is found as a plain View and then passed to
      // IncludeToolbarLayoutBinding.bind, so the title field holds that binding rather than the
      // View.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_repair_desc;
      TextView tvElectricRepairDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricRepairDesc == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityElectricRepairBinding((LinearLayout) rootView, btnCancel, btnFinish,
          btnRetry, imageElectricRepairAround, imageElectricRepairCenter, binding_title,
          tvElectricRepairDesc);
    }
    // Example: if btn_retry is absent, id still holds R.id.btn_retry and the message ends with its
    // resource name; the image, toolbar and text lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
