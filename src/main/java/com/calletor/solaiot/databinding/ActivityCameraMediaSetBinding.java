/*
 * Connects the camera media settings screen to typed fields: views for video format, video
 * quality, image flipping and volume, with a progress bar named for each, plus a content container
 * and the shared toolbar include. Instances come from inflate, which builds the layout and passes
 * its root to bind, or from bind on an existing root. bind resolves the seventeen children in a
 * fixed order. It either returns a complete binding or throws a NullPointerException naming the
 * first missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Root plus seventeen child views, all final; an instance returned by bind has every one of them
 * set.
 */
public final class ActivityCameraMediaSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageVideoFormatArrow;

  @NonNull
  public final ImageView imageVideoQualityArrow;

  /**
   * Also a LinearLayout like the root, but a separate view found under layout_content.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutVolume;

  /**
   * Typed as plain View, so whatever class sits under layout_volume_line is accepted.
   */
  @NonNull
  public final View layoutVolumeLine;

  @NonNull
  public final ProgressBar progressBarImageFlipping;

  @NonNull
  public final ProgressBar progressBarVideoFormat;

  @NonNull
  public final ProgressBar progressBarVideoQuality;

  @NonNull
  public final ProgressBar progressBarVolume;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final SwitchCompat switchCompatImageFlipping;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvImageFlipping;

  @NonNull
  public final TextView tvImageFlippingTip;

  @NonNull
  public final TextView tvVideoFormat;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameter order must match the argument order in bind; adding or removing a view means
   * changing the field, this constructor and that call together.
   */
  public ActivityCameraMediaSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVideoFormatArrow, @NonNull ImageView imageVideoQualityArrow,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutVolume,
      @NonNull View layoutVolumeLine, @NonNull ProgressBar progressBarImageFlipping,
      @NonNull ProgressBar progressBarVideoFormat, @NonNull ProgressBar progressBarVideoQuality,
      @NonNull ProgressBar progressBarVolume, @NonNull SeekBar seekBarVolume,
      @NonNull SwitchCompat switchCompatImageFlipping, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvImageFlipping, @NonNull TextView tvImageFlippingTip,
      @NonNull TextView tvVideoFormat, @NonNull TextView tvVideoQuality, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.imageVideoFormatArrow = imageVideoFormatArrow;
    this.imageVideoQualityArrow = imageVideoQualityArrow;
    this.layoutContent = layoutContent;
    this.layoutVolume = layoutVolume;
    this.layoutVolumeLine = layoutVolumeLine;
    this.progressBarImageFlipping = progressBarImageFlipping;
    this.progressBarVideoFormat = progressBarVideoFormat;
    this.progressBarVideoQuality = progressBarVideoQuality;
    this.progressBarVolume = progressBarVolume;
    this.seekBarVolume = seekBarVolume;
    this.switchCompatImageFlipping = switchCompatImageFlipping;
    this.title = title;
    this.tvImageFlipping = tvImageFlipping;
    this.tvImageFlippingTip = tvImageFlippingTip;
    this.tvVideoFormat = tvVideoFormat;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMediaSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMediaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_camera_media_set, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraMediaSetBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once the labelled block is left by a break, it names
    // the view that was not found.
    int id;
    // Any break jumps past the return at the end of this block to the error path.
    missingId: {
      id = R.id.image_video_format_arrow;
      ImageView imageVideoFormatArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoFormatArrow == null) {
        break missingId;
      }

      id = R.id.image_video_quality_arrow;
      ImageView imageVideoQualityArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoQualityArrow == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      FrameLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.layout_volume_line;
      // No cast is needed for a plain View target, so this lookup can fail only by the view being
      // absent.
      View layoutVolumeLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolumeLine == null) {
        break missingId;
      }

      id = R.id.progress_bar_image_flipping;
      ProgressBar progressBarImageFlipping = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImageFlipping == null) {
        break missingId;
      }

      id = R.id.progress_bar_video_format;
      ProgressBar progressBarVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoFormat == null) {
        break missingId;
      }

      id = R.id.progress_bar_video_quality;
      ProgressBar progressBarVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoQuality == null) {
        break missingId;
      }

      id = R.id.progress_bar_volume;
      ProgressBar progressBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.switch_compat_image_flipping;
      // The result is cast to SwitchCompat at this assignment; a view of another class under this
      // ID gives a ClassCastException, not the missing-view message.
      SwitchCompat switchCompatImageFlipping = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatImageFlipping == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is turned into its own binding as soon as it is found, before the five text
      // labels after it are looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_image_flipping;
      TextView tvImageFlipping = ViewBindings.findChildViewById(rootView, id);
      if (tvImageFlipping == null) {
        break missingId;
      }

      id = R.id.tv_image_flipping_tip;
      TextView tvImageFlippingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImageFlippingTip == null) {
        break missingId;
      }

      id = R.id.tv_video_format;
      TextView tvVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFormat == null) {
        break missingId;
      }

      id = R.id.tv_video_quality;
      TextView tvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityCameraMediaSetBinding((LinearLayout) rootView, imageVideoFormatArrow,
          imageVideoQualityArrow, layoutContent, layoutVolume, layoutVolumeLine,
          progressBarImageFlipping, progressBarVideoFormat, progressBarVideoQuality,
          progressBarVolume, seekBarVolume, switchCompatImageFlipping, binding_title,
          tvImageFlipping, tvImageFlippingTip, tvVideoFormat, tvVideoQuality, tvVolume);
    }
    // getResourceName turns the numeric ID into its resource name; the local may share the label's
    // name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
