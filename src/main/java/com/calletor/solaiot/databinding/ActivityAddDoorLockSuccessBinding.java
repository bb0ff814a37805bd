/*
 * Binds the door-lock-added layout, exposing a finish button and the included toolbar under a
 * LinearLayout root. Both inflate overloads finish in bind, which looks up btn_finish and then
 * title. It throws a NullPointerException naming the first absent id.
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
 * 添加门锁成功---> 界面
 */
public final class ActivityAddDoorLockSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 完成
   */
  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddDoorLockSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDoorLockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, the same as the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoorLockSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; parent only provides layout params, and
    // attaching is left to the caller's flag.
    View root = inflater.inflate(R.layout.activity_add_door_lock_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoorLockSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are only two lookups, and the toolbar is checked second, so a layout lacking both
    // reports btn_finish.
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar's View is wrapped in its own binding type before the constructor runs.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityAddDoorLockSuccessBinding((LinearLayout) rootView, btnFinish,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
