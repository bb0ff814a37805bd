/*
 * Binds the add-door-lock layout: one add button, one EditText and the included toolbar under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind resolves the three
 * ids in order and throws on the first one absent, so a binding built on that path never holds
 * null views.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 添加门锁---> 界面
 */
public final class ActivityAddDoorLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 添加按钮
   */
  @NonNull
  public final AppCompatButton btnAdd;

  /**
   * 输入框
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddDoorLockBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull EditText edit, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edit = edit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDoorLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoorLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_door_lock, parent, false);
    // Runs only with a non-null parent; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoorLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Fields are passed in declaration order. btnAdd, edit and the toolbar binding cannot be
      // mixed up since their types differ.
      return new ActivityAddDoorLockBinding((LinearLayout) rootView, btnAdd, edit, binding_title);
    }
    // Example: if btn_add is absent, id still holds R.id.btn_add and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
