/*
 * Gives typed access to the views of the dialog_select_curtain_2_command layout. These are three
 * image and container pairs for close, open and stop, a SeekBar, a progress text, two name texts,
 * and cancel and save texts. Either inflate overload builds the layout and delegates to bind. bind
 * resolves twelve child ids one after another and constructs the binding from them and the root.
 * Every field is final and non-null once bind returns, so callers can use them without checks.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectCurtain2CommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricClose;

  @NonNull
  public final ImageView imageElectricOpen;

  @NonNull
  public final ImageView imageElectricStop;

  @NonNull
  public final LinearLayout layoutElectricClose;

  @NonNull
  public final LinearLayout layoutElectricOpen;

  @NonNull
  public final LinearLayout layoutElectricStop;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName1;

  @NonNull
  public final TextView tvElectricName2;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSave;

  /**
   * Takes the views in the same order that bind finds them. The parameter order must match that
   * call, because several parameters share a type and a swap would compile but bind the wrong
   * view.
   */
  public DialogSelectCurtain2CommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricClose, @NonNull ImageView imageElectricOpen,
      @NonNull ImageView imageElectricStop, @NonNull LinearLayout layoutElectricClose,
      @NonNull LinearLayout layoutElectricOpen, @NonNull LinearLayout layoutElectricStop,
      @NonNull SeekBar seekBar, @NonNull TextView tvCancel, @NonNull TextView tvElectricName1,
      @NonNull TextView tvElectricName2, @NonNull TextView tvProgress, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageElectricClose = imageElectricClose;
    this.imageElectricOpen = imageElectricOpen;
    this.imageElectricStop = imageElectricStop;
    this.layoutElectricClose = layoutElectricClose;
    this.layoutElectricOpen = layoutElectricOpen;
    this.layoutElectricStop = layoutElectricStop;
    this.seekBar = seekBar;
    this.tvCancel = tvCancel;
    this.tvElectricName1 = tvElectricName1;
    this.tvElectricName2 = tvElectricName2;
    this.tvProgress = tvProgress;
    this.tvSave = tvSave;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, since ViewBinding allows a narrower
   * return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCurtain2CommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCurtain2CommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself. When
    // attachment is requested, it is done once by addView below.
    View root = inflater.inflate(R.layout.dialog_select_curtain_2_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCurtain2CommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // All twelve lookups must succeed to reach the return. A break skips it and leaves id set to
    // the lookup that failed, which the code after this block reports.
    missingId: {
      id = R.id.image_electric_close;
      ImageView imageElectricClose = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricClose == null) {
        break missingId;
      }

      id = R.id.image_electric_open;
      ImageView imageElectricOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricOpen == null) {
        break missingId;
      }

      id = R.id.image_electric_stop;
      ImageView imageElectricStop = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricStop == null) {
        break missingId;
      }

      id = R.id.layout_electric_close;
      LinearLayout layoutElectricClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricClose == null) {
        break missingId;
      }

      id = R.id.layout_electric_open;
      LinearLayout layoutElectricOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricOpen == null) {
        break missingId;
      }

      id = R.id.layout_electric_stop;
      LinearLayout layoutElectricStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricStop == null) {
        break missingId;
      }

      // seek_bar is looked up like any other child. If the layout's seek_bar were some other
      // widget type, this assignment would fail with ClassCastException.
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

      id = R.id.tv_electric_name_1;
      TextView tvElectricName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName1 == null) {
        break missingId;
      }

      id = R.id.tv_electric_name_2;
      TextView tvElectricName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName2 == null) {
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

      // Argument order mirrors the constructor. The root cast assumes the layout's top element is
      // a LinearLayout.
      return new DialogSelectCurtain2CommandBinding((LinearLayout) rootView, imageElectricClose,
          imageElectricOpen, imageElectricStop, layoutElectricClose, layoutElectricOpen,
          layoutElectricStop, seekBar, tvCancel, tvElectricName1, tvElectricName2, tvProgress,
          tvSave);
    }
    // For example, if tv_electric_name_1 is missing, the eight earlier lookups pass and id holds
    // R.id.tv_electric_name_1. The exception names that resource, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
