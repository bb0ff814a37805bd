/*
 * Connects the views of the camera sound settings screen to typed fields. There are two SeekBars,
 * each with value, minimum and maximum TextViews, plus a switch, a content container and the
 * shared toolbar binding. inflate builds the tree from R.layout.activity_tan_ge_camera_sound_set
 * and hands its root to bind. bind looks up each id in order and stops with a NullPointerException
 * naming the first one absent. If every id is found, bind passes the views to the constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * All fields are final and are set only by the constructor.
 */
public final class ActivityBriroLinCameraSoundSetBinding implements ViewBinding {

  /**
   * This is the root LinearLayout. bind casts its argument to this type, so another root class
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Each SeekBar is paired by name with three TextViews. This class sets no range, progress or
   * listener on any of them.
   */
  @NonNull
  public final SeekBar seekBarHornValue;

  @NonNull
  public final SeekBar seekBarMicrophoneValue;

  /**
   * This switch is found by the id switch_compat and is the only SwitchCompat in this binding.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvHorn;

  @NonNull
  public final TextView tvHornMaxValue;

  @NonNull
  public final TextView tvHornMinValue;

  @NonNull
  public final TextView tvHornValue;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvMicrophoneMaxValue;

  @NonNull
  public final TextView tvMicrophoneMinValue;

  @NonNull
  public final TextView tvMicrophoneValue;

  /**
   * Stores each reference as given. Presence and type are checked in bind, not here.
   */
  public ActivityBriroLinCameraSoundSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull SeekBar seekBarHornValue,
      @NonNull SeekBar seekBarMicrophoneValue, @NonNull SwitchCompat switchCompat,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvHorn,
      @NonNull TextView tvHornMaxValue, @NonNull TextView tvHornMinValue,
      @NonNull TextView tvHornValue, @NonNull TextView tvMicrophone,
      @NonNull TextView tvMicrophoneMaxValue, @NonNull TextView tvMicrophoneMinValue,
      @NonNull TextView tvMicrophoneValue) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.seekBarHornValue = seekBarHornValue;
    this.seekBarMicrophoneValue = seekBarMicrophoneValue;
    this.switchCompat = switchCompat;
    this.title = title;
    this.tvHorn = tvHorn;
    this.tvHornMaxValue = tvHornMaxValue;
    this.tvHornMinValue = tvHornMinValue;
    this.tvHornValue = tvHornValue;
    this.tvMicrophone = tvMicrophone;
    this.tvMicrophoneMaxValue = tvMicrophoneMaxValue;
    this.tvMicrophoneMinValue = tvMicrophoneMinValue;
    this.tvMicrophoneValue = tvMicrophoneValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_sound_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw even after the root has been added to parent.
    return bind(root);
  }

  /**
   * Walks the required ids in source order and returns the binding only if all of them resolve. A
   * view found under an id but of the wrong class fails on the cast, not as missing.
   */
  @NonNull
  public static ActivityBriroLinCameraSoundSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.seek_bar_horn_value;
      SeekBar seekBarHornValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarHornValue == null) {
        break missingId;
      }

      id = R.id.seek_bar_microphone_value;
      SeekBar seekBarMicrophoneValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMicrophoneValue == null) {
        // Example: if both SeekBars exist but switch_compat does not, the break after that lookup
        // leaves id set to R.id.switch_compat, and that name appears in the exception.
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar view is wrapped immediately, and only the wrapper binding is passed to the
      // constructor.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_horn;
      TextView tvHorn = ViewBindings.findChildViewById(rootView, id);
      if (tvHorn == null) {
        break missingId;
      }

      id = R.id.tv_horn_max_value;
      TextView tvHornMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHornMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_horn_min_value;
      TextView tvHornMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHornMinValue == null) {
        break missingId;
      }

      id = R.id.tv_horn_value;
      TextView tvHornValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHornValue == null) {
        break missingId;
      }

      id = R.id.tv_microphone;
      TextView tvMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_microphone_max_value;
      TextView tvMicrophoneMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_microphone_min_value;
      TextView tvMicrophoneMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneMinValue == null) {
        break missingId;
      }

      id = R.id.tv_microphone_value;
      TextView tvMicrophoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneValue == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several adjacent TextViews share a
      // type, so a swapped pair would still compile.
      return new ActivityBriroLinCameraSoundSetBinding((LinearLayout) rootView, layoutContent,
          seekBarHornValue, seekBarMicrophoneValue, switchCompat, binding_title, tvHorn,
          tvHornMaxValue, tvHornMinValue, tvHornValue, tvMicrophone, tvMicrophoneMaxValue,
          tvMicrophoneMinValue, tvMicrophoneValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the qualified resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
