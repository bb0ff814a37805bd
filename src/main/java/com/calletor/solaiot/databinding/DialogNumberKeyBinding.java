/*
 * Binds the views of the number key dialog layout to typed fields, so callers can reach the ten
 * numbered key views and the special key view without repeated lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind resolves every child in a fixed order and
 * builds an instance only when all of them exist. The fields are final and set once in the
 * constructor, so an instance keeps the views that were found at bind time.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogNumberKeyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv0Key;

  /**
   * Unlike the other numbered keys, this field is an AppCompatButton. The assignment in bind casts
   * the view under tv_1_key to that type, so a plain TextView with that id would fail with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatButton tv1Key;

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

  public DialogNumberKeyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv0Key,
      @NonNull AppCompatButton tv1Key, @NonNull TextView tv2Key, @NonNull TextView tv3Key,
      @NonNull TextView tv4Key, @NonNull TextView tv5Key, @NonNull TextView tv6Key,
      @NonNull TextView tv7Key, @NonNull TextView tv8Key, @NonNull TextView tv9Key,
      @NonNull TextView tvSpecialKey) {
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
  public static DialogNumberKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams, and false
    // keeps the root detached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the root pick up LayoutParams from
    // that parent without being attached. The attach happens only on the next line, so a true flag
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_number_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberKeyBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, which the error message then names.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first miss. For example, if tv_0_key and
      // tv_1_key are found but tv_2_key is not, id stays at R.id.tv_2_key, the block is exited,
      // and tv_3_key through tv_special_key are never searched.
      id = R.id.tv_0_key;
      TextView tv0Key = ViewBindings.findChildViewById(rootView, id);
      if (tv0Key == null) {
        break missingId;
      }

      id = R.id.tv_1_key;
      AppCompatButton tv1Key = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all children were found.
      return new DialogNumberKeyBinding((ConstraintLayout) rootView, tv0Key, tv1Key, tv2Key, tv3Key,
          tv4Key, tv5Key, tv6Key, tv7Key, tv8Key, tv9Key, tvSpecialKey);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception text shows a readable resource name instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
