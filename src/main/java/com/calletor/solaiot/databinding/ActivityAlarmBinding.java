/*
 * Maps the activity_alarm layout to typed fields for ActivityAlarmBinding: three images, three
 * CardViews, two TextViews and an included toolbar built on a different toolbar binding class from
 * the other screens. Both inflate overloads finish in bind. bind checks nine child IDs in
 * declaration order and calls the constructor only once all are found. If any is missing, it
 * throws NullPointerException whose message holds that ID's resource name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAlarm;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageJtb100806;

  @NonNull
  public final CardView layoutClose;

  @NonNull
  public final CardView layoutIntelligentLinkage;

  @NonNull
  public final CardView layoutOpen;

  /**
   * Holds an IncludeToolbarMoreLayoutBinding, created by bind from the view under R.id.title.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  /**
   * Copies each argument into its final field. Nothing is checked here; non-null fields are
   * guaranteed only for instances that bind produced.
   */
  public ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAlarm,
      @NonNull ImageView imageIntelligentLinkage, @NonNull ImageView imageJtb100806,
      @NonNull CardView layoutClose, @NonNull CardView layoutIntelligentLinkage,
      @NonNull CardView layoutOpen, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvClose, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.imageAlarm = imageAlarm;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageJtb100806 = imageJtb100806;
    this.layoutClose = layoutClose;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutOpen = layoutOpen;
    this.title = title;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is forced false. Attaching is left to
    // the addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means the break carries the failing ID out of the block. For
    // example, if layout_open is absent, the first five lookups pass and title, tv_close and
    // tv_open are never looked up. The error then names layout_open.
    missingId: {
      id = R.id.image_alarm;
      ImageView imageAlarm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAlarm == null) {
        break missingId;
      }

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      // A view under this ID of a type other than ImageView makes the cast throw
      // ClassCastException instead of reaching the missing-view path.
      id = R.id.image_jtb100806;
      ImageView imageJtb100806 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageJtb100806 == null) {
        break missingId;
      }

      id = R.id.layout_close;
      CardView layoutClose = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      CardView layoutIntelligentLinkage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_open;
      CardView layoutOpen = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_close;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new ActivityAlarmBinding((LinearLayout) rootView, imageAlarm, imageIntelligentLinkage,
          imageJtb100806, layoutClose, layoutIntelligentLinkage, layoutOpen, binding_title, tvClose,
          tvOpen);
    }
    // Looks up the resource name of the last ID tried so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
