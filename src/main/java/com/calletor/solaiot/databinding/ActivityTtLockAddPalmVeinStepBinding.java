/*
 * Gives typed access to the activity_tt_lock_add_palm_vein_step layout: a start button, a tip
 * label and the included toolbar. Both inflate methods pass the inflated root to bind, which finds
 * the three children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class ActivityTtLockAddPalmVeinStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStartAdd;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * bind requires a TextView under the tv_tip id.
   */
  @NonNull
  public final TextView tvTip;

  public ActivityTtLockAddPalmVeinStepBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStartAdd, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnStartAdd = btnStartAdd;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtLockAddPalmVeinStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtLockAddPalmVeinStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the explicit addView below attaches it only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tt_lock_add_palm_vein_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtLockAddPalmVeinStepBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the missing view's id for the
    // message below.
    missingId: {
      id = R.id.btn_start_add;
      AppCompatButton btnStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAdd == null) {
        break missingId;
      }

      id = R.id.title;
      // The included toolbar is found untyped and then bound by its own binding class; a null here
      // breaks out first.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Built only when btn_start_add, title and tv_tip were all found; a root that is not a
      // LinearLayout fails at this cast.
      return new ActivityTtLockAddPalmVeinStepBinding((LinearLayout) rootView, btnStartAdd,
          binding_title, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
