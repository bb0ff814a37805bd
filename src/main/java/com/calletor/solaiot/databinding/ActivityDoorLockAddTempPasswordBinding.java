/*
 * Binds the activity_door_lock_add_temp_password layout: two AppCompatButtons, four TextViews and
 * an included toolbar held as its own binding, all under a LinearLayout root. The two inflate
 * overloads create the tree from the layout resource and pass it to bind. bind resolves the seven
 * children in id order and builds the binding only when every one is present. A missing child ends
 * in a NullPointerException naming its resource, so a layout edit that drops or renames one of
 * these ids fails at binding time instead of later at use.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityDoorLockAddTempPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnGeneratePassword;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCopyPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTip;

  public ActivityDoorLockAddTempPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull AppCompatButton btnGeneratePassword,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCopyPassword,
      @NonNull TextView tvPassword, @NonNull TextView tvTimeTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnGeneratePassword = btnGeneratePassword;
    this.title = title;
    this.tvCopyPassword = tvCopyPassword;
    this.tvPassword = tvPassword;
    this.tvTimeTip = tvTimeTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockAddTempPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller is left to place getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockAddTempPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the return value is the layout root itself, which bind needs; the
    // manual addView below does the attaching and would throw on a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_door_lock_add_temp_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockAddTempPasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_generate_password;
      AppCompatButton btnGeneratePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePassword == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar's root view is wrapped right after it is found, before any of the
      // text views are checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_copy_password;
      TextView tvCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityDoorLockAddTempPasswordBinding((LinearLayout) rootView, btnFinish,
          btnGeneratePassword, binding_title, tvCopyPassword, tvPassword, tvTimeTip, tvTip);
    }
    // The resource name replaces the bare integer, so a missing tv_tip is reported with a name
    // ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
