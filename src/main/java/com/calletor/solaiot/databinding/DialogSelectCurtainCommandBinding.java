/*
 * Gives typed access to the five child views of the dialog_select_curtain_command layout under a
 * LinearLayout root. These are a SeekBar with its progress text, a name text, and cancel and save
 * texts. The inflate overloads create the layout and feed it to bind. bind looks the views up in
 * order and builds the binding only if all of them are present.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectCurtainCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSave;

  public DialogSelectCurtainCommandBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBar, @NonNull TextView tvCancel, @NonNull TextView tvElectricName,
      @NonNull TextView tvProgress, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvCancel = tvCancel;
    this.tvElectricName = tvElectricName;
    this.tvProgress = tvProgress;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCurtainCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCurtainCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams here. Whether the root joins parent is decided by
    // attachToParent in the next step.
    View root = inflater.inflate(R.layout.dialog_select_curtain_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCurtainCommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // seek_bar is checked first, so when it is absent the message names it regardless of what else
    // is missing.
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, which is what lets the
      // constructor's NonNull parameters hold.
      return new DialogSelectCurtainCommandBinding((LinearLayout) rootView, seekBar, tvCancel,
          tvElectricName, tvProgress, tvSave);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the message
    // shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
