/*
 * Holds typed references to the views of the dialog_human_sensor layout: a LinearLayout root, plus
 * and reduce frames, a RangeSeekBar, a value text, a title, and cancel and confirm texts. Both
 * inflate methods end in bind, and callers may also pass an already inflated root to bind
 * directly. bind looks up each child by ID in a fixed order and throws on the first one it cannot
 * find. So any instance it returns has every field filled with a view from that root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.jaygoo.widget.RangeSeekBar;

public final class DialogHumanSensorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutPlus;

  @NonNull
  public final FrameLayout layoutReduce;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * The constructor only stores the references it is given and does no lookup, so it does not
   * check that the views belong to the same layout.
   */
  public DialogHumanSensorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutPlus, @NonNull FrameLayout layoutReduce,
      @NonNull RangeSeekBar seekBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.layoutPlus = layoutPlus;
    this.layoutReduce = layoutReduce;
    this.seekBar = seekBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHumanSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHumanSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given; the parent only
    // supplies layout parameters. The addView below does the attaching, so the root is added once.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_human_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHumanSensorBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a failed lookup breaks out of the block,
    // the code below knows which view was missing.
    int id;
    missingId: {
      id = R.id.layout_plus;
      FrameLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = R.id.layout_reduce;
      FrameLayout layoutReduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutReduce == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogHumanSensorBinding((LinearLayout) rootView, layoutPlus, layoutReduce,
          seekBar, tvCancel, tvConfirm, tvTitle, tvValue);
    }
    // getResourceName turns the failing numeric ID into its full resource name, so a missing seek
    // bar gives a message ending in id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
