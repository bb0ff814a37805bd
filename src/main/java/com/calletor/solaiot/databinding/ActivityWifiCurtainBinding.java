/*
 * Binds the activity_wifi_curtain layout to eleven required child views: seven ImageViews, three
 * layouts of different kinds and a toolbar include. The toolbar is wrapped in
 * IncludeToolbarMoreLayoutBinding, not the plain toolbar binding used by similar screens. inflate
 * produces an unattached root and optionally adds it to the parent before calling bind. bind
 * resolves each id in sequence and either returns the complete binding or throws, naming the first
 * absent id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * A usable instance comes from bind or inflate, which guarantee every field is non-null. The
 * public constructor does no checking of its own.
 */
public final class ActivityWifiCurtainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bgCurtain;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageCurtainLeft;

  @NonNull
  public final ImageView imageCurtainRight;

  @NonNull
  public final ImageView imageOpen;

  @NonNull
  public final ImageView imageSuspend;

  @NonNull
  public final ImageView imageTiming;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutCurtain;

  @NonNull
  public final CardView layoutTiming;

  /**
   * Typed as the "more" toolbar binding. The title view in this layout is therefore bound through
   * IncludeToolbarMoreLayoutBinding.bind, not IncludeToolbarLayoutBinding.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * Six of these parameters are ImageViews in a row, from bgCurtain to imageTiming. Reordering any
   * two would compile and bind the wrong images to the wrong fields.
   */
  public ActivityWifiCurtainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgCurtain, @NonNull ImageView imageClose,
      @NonNull ImageView imageCurtainLeft, @NonNull ImageView imageCurtainRight,
      @NonNull ImageView imageOpen, @NonNull ImageView imageSuspend, @NonNull ImageView imageTiming,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutCurtain,
      @NonNull CardView layoutTiming, @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.bgCurtain = bgCurtain;
    this.imageClose = imageClose;
    this.imageCurtainLeft = imageCurtainLeft;
    this.imageCurtainRight = imageCurtainRight;
    this.imageOpen = imageOpen;
    this.imageSuspend = imageSuspend;
    this.imageTiming = imageTiming;
    this.layoutContent = layoutContent;
    this.layoutCurtain = layoutCurtain;
    this.layoutTiming = layoutTiming;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root, so bind receives the
    // LinearLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_wifi_curtain, parent, false);
    // Attaching requires a non-null parent. A null parent with a true flag throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of activity_wifi_curtain. Any other view either lacks one of the
   * ids or fails the LinearLayout cast.
   */
  @NonNull
  public static ActivityWifiCurtainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block holds eleven lookups. Each one breaks out on null, so the code after the block is
    // reached only on failure, with id pointing at the culprit.
    missingId: {
      // bg_curtain is checked first, so if the whole tree is wrong, this is the id the error
      // message reports.
      id = R.id.bg_curtain;
      ImageView bgCurtain = ViewBindings.findChildViewById(rootView, id);
      if (bgCurtain == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_curtain_left;
      ImageView imageCurtainLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageCurtainLeft == null) {
        break missingId;
      }

      id = R.id.image_curtain_right;
      ImageView imageCurtainRight = ViewBindings.findChildViewById(rootView, id);
      if (imageCurtainRight == null) {
        break missingId;
      }

      id = R.id.image_open;
      ImageView imageOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageOpen == null) {
        break missingId;
      }

      id = R.id.image_suspend;
      ImageView imageSuspend = ViewBindings.findChildViewById(rootView, id);
      if (imageSuspend == null) {
        break missingId;
      }

      id = R.id.image_timing;
      ImageView imageTiming = ViewBindings.findChildViewById(rootView, id);
      if (imageTiming == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_curtain;
      ConstraintLayout layoutCurtain = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurtain == null) {
        break missingId;
      }

      id = R.id.layout_timing;
      CardView layoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built last, after the other ten views are confirmed present, so it is never constructed
      // for a tree that then fails.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // The cast requires a LinearLayout root. The remaining arguments must stay in the field
      // order of the constructor.
      return new ActivityWifiCurtainBinding((LinearLayout) rootView, bgCurtain, imageClose,
          imageCurtainLeft, imageCurtainRight, imageOpen, imageSuspend, imageTiming, layoutContent,
          layoutCurtain, layoutTiming, binding_title);
    }
    // The name has the form package:type/entry, for example com.calletor.solaiot:id/layout_timing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a named id turns a layout and code mismatch into an immediate, readable crash
    // rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
