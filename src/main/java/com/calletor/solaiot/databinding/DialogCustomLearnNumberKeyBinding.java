/*
 * Gives typed access to the dialog_custom_learn_number_key layout: a ConstraintLayout root with
 * twelve TextViews, one for each digit 0 to 9 plus tvSpecialKey. Both inflate overloads inflate
 * the layout and hand the root to bind, and bind can also be called on an existing view. bind
 * resolves the ids in the order 0 through 9 and then the special key. It constructs the binding
 * only when all twelve are present, so each field is non-null once an instance exists.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogCustomLearnNumberKeyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv0Key;

  @NonNull
  public final TextView tv1Key;

  @NonNull
  public final TextView tv2Key;

  @NonNull
  public final TextView tv3Key;

  @NonNull
  public final TextView tv4Key;

  @NonNull
  public final TextView tv5Key;

  @NonNull
  public final TextView tv6Key;

  @NonNull
  public final TextView tv7Key;

  @NonNull
  public final TextView tv8Key;

  @NonNull
  public final TextView tv9Key;

  @NonNull
  public final TextView tvSpecialKey;

  /**
   * Parameters map one-to-one onto fields in the order bind passes them. Swapping two TextView
   * arguments would still compile but would bind the wrong keys.
   */
  public DialogCustomLearnNumberKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv0Key, @NonNull TextView tv1Key, @NonNull TextView tv2Key,
      @NonNull TextView tv3Key, @NonNull TextView tv4Key, @NonNull TextView tv5Key,
      @NonNull TextView tv6Key, @NonNull TextView tv7Key, @NonNull TextView tv8Key,
      @NonNull TextView tv9Key, @NonNull TextView tvSpecialKey) {
    this.rootView = rootView;
    this.tv0Key = tv0Key;
    this.tv1Key = tv1Key;
    this.tv2Key = tv2Key;
    this.tv3Key = tv3Key;
    this.tv4Key = tv4Key;
    this.tv5Key = tv5Key;
    this.tv6Key = tv6Key;
    this.tv7Key = tv7Key;
    this.tv8Key = tv8Key;
    this.tv9Key = tv9Key;
    this.tvSpecialKey = tvSpecialKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLearnNumberKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLearnNumberKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is always false. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_learn_number_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLearnNumberKeyBinding bind(@NonNull View rootView) {
    int id;
    // If tv_5_key is missing, the lookups for 0 to 4 succeed and id is left at R.id.tv_5_key. The
    // break skips the remaining lookups, and the exception names tv_5_key. A layout missing
    // several keys reports only the first one in this order.
    missingId: {
      id = R.id.tv_0_key;
      TextView tv0Key = ViewBindings.findChildViewById(rootView, id);
      if (tv0Key == null) {
        break missingId;
      }

      id = R.id.tv_1_key;
      TextView tv1Key = ViewBindings.findChildViewById(rootView, id);
      if (tv1Key == null) {
        break missingId;
      }

      id = R.id.tv_2_key;
      TextView tv2Key = ViewBindings.findChildViewById(rootView, id);
      if (tv2Key == null) {
        break missingId;
      }

      id = R.id.tv_3_key;
      TextView tv3Key = ViewBindings.findChildViewById(rootView, id);
      if (tv3Key == null) {
        break missingId;
      }

      id = R.id.tv_4_key;
      TextView tv4Key = ViewBindings.findChildViewById(rootView, id);
      if (tv4Key == null) {
        break missingId;
      }

      id = R.id.tv_5_key;
      TextView tv5Key = ViewBindings.findChildViewById(rootView, id);
      if (tv5Key == null) {
        break missingId;
      }

      id = R.id.tv_6_key;
      TextView tv6Key = ViewBindings.findChildViewById(rootView, id);
      if (tv6Key == null) {
        break missingId;
      }

      id = R.id.tv_7_key;
      TextView tv7Key = ViewBindings.findChildViewById(rootView, id);
      if (tv7Key == null) {
        break missingId;
      }

      id = R.id.tv_8_key;
      TextView tv8Key = ViewBindings.findChildViewById(rootView, id);
      if (tv8Key == null) {
        break missingId;
      }

      id = R.id.tv_9_key;
      TextView tv9Key = ViewBindings.findChildViewById(rootView, id);
      if (tv9Key == null) {
        break missingId;
      }

      id = R.id.tv_special_key;
      TextView tvSpecialKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialKey == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogCustomLearnNumberKeyBinding((ConstraintLayout) rootView, tv0Key, tv1Key,
          tv2Key, tv3Key, tv4Key, tv5Key, tv6Key, tv7Key, tv8Key, tv9Key, tvSpecialKey);
    }
    // Converts the int id kept from the failed lookup into its resource name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
