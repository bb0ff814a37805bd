/*
 * Binds the activity_pad_control layout into one holder: a LinearLayout root with an image, two
 * RelativeLayout sections, a LinearLayout row, a text view and a toolbar bound through
 * IncludeToolbarMoreLayoutBinding. inflate always ends in bind. bind looks up these six children
 * by id in the order they are declared, wraps the toolbar, and returns the holder or throws for
 * the first id it cannot find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityPadControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imagePadControl;

  @NonNull
  public final RelativeLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final RelativeLayout layoutLog;

  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  /**
   * Each argument is stored once in a final field. The constructor only keeps references to views
   * that already exist in rootView's tree and creates none.
   */
  public ActivityPadControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePadControl, @NonNull RelativeLayout layoutDeviceInfo,
      @NonNull LinearLayout layoutElectricName, @NonNull RelativeLayout layoutLog,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imagePadControl = imagePadControl;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutElectricName = layoutElectricName;
    this.layoutLog = layoutLog;
    this.title = title;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPadControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPadControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout parameters here. The root joins
    // parent only through addView, so passing attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.activity_pad_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPadControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from this block is the only way to reach the throw below. A pass in which every
    // check succeeds returns from inside the block.
    missingId: {
      id = R.id.image_pad_control;
      ImageView imagePadControl = ViewBindings.findChildViewById(rootView, id);
      if (imagePadControl == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      RelativeLayout layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.layout_log;
      RelativeLayout layoutLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLog == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This screen binds its toolbar with IncludeToolbarMoreLayoutBinding rather than the
      // IncludeToolbarLayoutBinding used by the other screens here. Swapping the included layout
      // therefore means swapping this type and the title field's type too.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      return new ActivityPadControlBinding((LinearLayout) rootView, imagePadControl,
          layoutDeviceInfo, layoutElectricName, layoutLog, binding_title, tvElectricName);
    }
    // getResourceName turns the saved id into its full resource name. For example, a missing
    // tv_electric_name gives a message ending in ":id/tv_electric_name" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
