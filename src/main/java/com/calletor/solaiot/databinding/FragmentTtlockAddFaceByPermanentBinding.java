/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its three required children by
 * type. inflate inflates the layout resource and passes the root to bind. bind finds each child by
 * id in the order btn_next, edit_please_enter_name, layout_operation, and throws an exception
 * naming the first one it cannot find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentTtlockAddFaceByPermanentBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText editPleaseEnterName;

  @NonNull
  public final LinearLayout layoutOperation;

  public FragmentTtlockAddFaceByPermanentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText editPleaseEnterName,
      @NonNull LinearLayout layoutOperation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPleaseEnterName = editPleaseEnterName;
    this.layoutOperation = layoutOperation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtlockAddFaceByPermanentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockAddFaceByPermanentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value rather than the parent, while the parent
    // argument still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ttlock_add_face_by_permanent, parent, false);
    // Attaching is manual, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockAddFaceByPermanentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // When several views are absent, only the first in lookup order is reported, because each
    // failed check leaves the block at once.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_please_enter_name;
      EditText editPleaseEnterName = ViewBindings.findChildViewById(rootView, id);
      if (editPleaseEnterName == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      return new FragmentTtlockAddFaceByPermanentBinding((FrameLayout) rootView, btnNext,
          editPleaseEnterName, layoutOperation);
    }
    // Converts the last stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
