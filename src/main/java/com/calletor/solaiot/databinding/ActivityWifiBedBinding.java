/*
 * Binds the activity_wifi_bed layout to typed fields: the root LinearLayout, six ImageViews, a
 * content LinearLayout, a toolbar bound through IncludeToolbarMoreLayoutBinding, and twenty-three
 * TextViews. Apart from three frame views, the TextViews come in groups of four per part (back,
 * foot, head, tail, whole bed): one plain view plus Drop, Rise and Stop variants. Either inflate
 * overload leads to bind, which looks up thirty-one ids in turn. bind then passes the views
 * positionally to the constructor, or throws a NullPointerException naming the first missing id.
 * Each successful call yields a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiBedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The six image views are looked up first in bind, in the order declared here.
   */
  @NonNull
  public final ImageView imageBedBack;

  @NonNull
  public final ImageView imageBedFoot;

  @NonNull
  public final ImageView imageBedHead;

  @NonNull
  public final ImageView imageBedTail;

  @NonNull
  public final ImageView imageWholeBed;

  @NonNull
  public final ImageView imageWifiBedRotate;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * Each bed part repeats this four-field pattern. Adding a part means adding four fields, four
   * constructor parameters and assignments, four lookups and four constructor arguments, all in
   * matching order.
   */
  @NonNull
  public final TextView tvBedBack;

  @NonNull
  public final TextView tvBedBackDrop;

  @NonNull
  public final TextView tvBedBackRise;

  @NonNull
  public final TextView tvBedBackStop;

  @NonNull
  public final TextView tvBedFoot;

  @NonNull
  public final TextView tvBedFootDrop;

  @NonNull
  public final TextView tvBedFootRise;

  @NonNull
  public final TextView tvBedFootStop;

  /**
   * The frame group has three views, Restoration, Rotate and Stop, and no plain view like the
   * other groups.
   */
  @NonNull
  public final TextView tvBedFrameRestoration;

  @NonNull
  public final TextView tvBedFrameRotate;

  @NonNull
  public final TextView tvBedFrameStop;

  @NonNull
  public final TextView tvBedHead;

  @NonNull
  public final TextView tvBedHeadDrop;

  @NonNull
  public final TextView tvBedHeadRise;

  @NonNull
  public final TextView tvBedHeadStop;

  @NonNull
  public final TextView tvBedTail;

  @NonNull
  public final TextView tvBedTailDrop;

  @NonNull
  public final TextView tvBedTailRise;

  @NonNull
  public final TextView tvBedTailStop;

  @NonNull
  public final TextView tvWholeBed;

  @NonNull
  public final TextView tvWholeBedDrop;

  @NonNull
  public final TextView tvWholeBedRise;

  @NonNull
  public final TextView tvWholeBedStop;

  /**
   * There are thirty-two parameters, thirty-one of them views besides the root, all taken in the
   * field order above. Since most are TextViews, a swapped pair compiles and binds the wrong view,
   * so this list, the assignments and the call in bind must stay aligned.
   */
  public ActivityWifiBedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBedBack,
      @NonNull ImageView imageBedFoot, @NonNull ImageView imageBedHead,
      @NonNull ImageView imageBedTail, @NonNull ImageView imageWholeBed,
      @NonNull ImageView imageWifiBedRotate, @NonNull LinearLayout layoutContent,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvBedBack,
      @NonNull TextView tvBedBackDrop, @NonNull TextView tvBedBackRise,
      @NonNull TextView tvBedBackStop, @NonNull TextView tvBedFoot, @NonNull TextView tvBedFootDrop,
      @NonNull TextView tvBedFootRise, @NonNull TextView tvBedFootStop,
      @NonNull TextView tvBedFrameRestoration, @NonNull TextView tvBedFrameRotate,
      @NonNull TextView tvBedFrameStop, @NonNull TextView tvBedHead,
      @NonNull TextView tvBedHeadDrop, @NonNull TextView tvBedHeadRise,
      @NonNull TextView tvBedHeadStop, @NonNull TextView tvBedTail, @NonNull TextView tvBedTailDrop,
      @NonNull TextView tvBedTailRise, @NonNull TextView tvBedTailStop,
      @NonNull TextView tvWholeBed, @NonNull TextView tvWholeBedDrop,
      @NonNull TextView tvWholeBedRise, @NonNull TextView tvWholeBedStop) {
    // No null checks run here. The @NonNull annotations hold only because bind throws before
    // construction when any lookup fails.
    this.rootView = rootView;
    this.imageBedBack = imageBedBack;
    this.imageBedFoot = imageBedFoot;
    this.imageBedHead = imageBedHead;
    this.imageBedTail = imageBedTail;
    this.imageWholeBed = imageWholeBed;
    this.imageWifiBedRotate = imageWifiBedRotate;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvBedBack = tvBedBack;
    this.tvBedBackDrop = tvBedBackDrop;
    this.tvBedBackRise = tvBedBackRise;
    this.tvBedBackStop = tvBedBackStop;
    this.tvBedFoot = tvBedFoot;
    this.tvBedFootDrop = tvBedFootDrop;
    this.tvBedFootRise = tvBedFootRise;
    this.tvBedFootStop = tvBedFootStop;
    this.tvBedFrameRestoration = tvBedFrameRestoration;
    this.tvBedFrameRotate = tvBedFrameRotate;
    this.tvBedFrameStop = tvBedFrameStop;
    this.tvBedHead = tvBedHead;
    this.tvBedHeadDrop = tvBedHeadDrop;
    this.tvBedHeadRise = tvBedHeadRise;
    this.tvBedHeadStop = tvBedHeadStop;
    this.tvBedTail = tvBedTail;
    this.tvBedTailDrop = tvBedTailDrop;
    this.tvBedTailRise = tvBedTailRise;
    this.tvBedTailStop = tvBedTailStop;
    this.tvWholeBed = tvWholeBed;
    this.tvWholeBedDrop = tvWholeBedDrop;
    this.tvWholeBedRise = tvWholeBedRise;
    this.tvWholeBedStop = tvWholeBedStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated root, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityWifiBedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent. bind relies
    // on that root being the layout's LinearLayout.
    View root = inflater.inflate(R.layout.activity_wifi_bed, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if
      // image_bed_head and tv_whole_bed_stop are both absent, the exception names image_bed_head
      // and the later id is never checked.
      id = R.id.image_bed_back;
      // A view that has this id but is not an ImageView throws ClassCastException at this
      // assignment, because the generic result is cast to the declared type.
      ImageView imageBedBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBedBack == null) {
        break missingId;
      }

      id = R.id.image_bed_foot;
      ImageView imageBedFoot = ViewBindings.findChildViewById(rootView, id);
      if (imageBedFoot == null) {
        break missingId;
      }

      id = R.id.image_bed_head;
      ImageView imageBedHead = ViewBindings.findChildViewById(rootView, id);
      if (imageBedHead == null) {
        break missingId;
      }

      id = R.id.image_bed_tail;
      ImageView imageBedTail = ViewBindings.findChildViewById(rootView, id);
      if (imageBedTail == null) {
        break missingId;
      }

      id = R.id.image_whole_bed;
      ImageView imageWholeBed = ViewBindings.findChildViewById(rootView, id);
      if (imageWholeBed == null) {
        break missingId;
      }

      id = R.id.image_wifi_bed_rotate;
      ImageView imageWifiBedRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageWifiBedRotate == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      // title is fetched as a plain View and handed to the nested binding's bind, whose exceptions
      // propagate before tv_bed_back is looked up.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_bed_back;
      TextView tvBedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBedBack == null) {
        break missingId;
      }

      id = R.id.tv_bed_back_drop;
      TextView tvBedBackDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedBackDrop == null) {
        break missingId;
      }

      id = R.id.tv_bed_back_rise;
      TextView tvBedBackRise = ViewBindings.findChildViewById(rootView, id);
      if (tvBedBackRise == null) {
        break missingId;
      }

      id = R.id.tv_bed_back_stop;
      TextView tvBedBackStop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedBackStop == null) {
        break missingId;
      }

      id = R.id.tv_bed_foot;
      TextView tvBedFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvBedFoot == null) {
        break missingId;
      }

      id = R.id.tv_bed_foot_drop;
      TextView tvBedFootDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedFootDrop == null) {
        break missingId;
      }

      id = R.id.tv_bed_foot_rise;
      TextView tvBedFootRise = ViewBindings.findChildViewById(rootView, id);
      if (tvBedFootRise == null) {
        break missingId;
      }

      id = R.id.tv_bed_foot_stop;
      TextView tvBedFootStop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedFootStop == null) {
        break missingId;
      }

      // Checks follow the alphabetical order of the id names, which places the frame views between
      // foot and head.
      id = R.id.tv_bed_frame_restoration;
      TextView tvBedFrameRestoration = ViewBindings.findChildViewById(rootView, id);
      if (tvBedFrameRestoration == null) {
        break missingId;
      }

      id = R.id.tv_bed_frame_rotate;
      TextView tvBedFrameRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvBedFrameRotate == null) {
        break missingId;
      }

      id = R.id.tv_bed_frame_stop;
      TextView tvBedFrameStop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedFrameStop == null) {
        break missingId;
      }

      id = R.id.tv_bed_head;
      TextView tvBedHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBedHead == null) {
        break missingId;
      }

      id = R.id.tv_bed_head_drop;
      TextView tvBedHeadDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedHeadDrop == null) {
        break missingId;
      }

      id = R.id.tv_bed_head_rise;
      TextView tvBedHeadRise = ViewBindings.findChildViewById(rootView, id);
      if (tvBedHeadRise == null) {
        break missingId;
      }

      id = R.id.tv_bed_head_stop;
      TextView tvBedHeadStop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedHeadStop == null) {
        break missingId;
      }

      id = R.id.tv_bed_tail;
      TextView tvBedTail = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTail == null) {
        break missingId;
      }

      id = R.id.tv_bed_tail_drop;
      TextView tvBedTailDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTailDrop == null) {
        break missingId;
      }

      id = R.id.tv_bed_tail_rise;
      TextView tvBedTailRise = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTailRise == null) {
        break missingId;
      }

      id = R.id.tv_bed_tail_stop;
      TextView tvBedTailStop = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTailStop == null) {
        break missingId;
      }

      // The whole-bed group comes last, so its ids are reported missing only if every earlier
      // lookup succeeded.
      id = R.id.tv_whole_bed;
      TextView tvWholeBed = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeBed == null) {
        break missingId;
      }

      id = R.id.tv_whole_bed_drop;
      TextView tvWholeBedDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeBedDrop == null) {
        break missingId;
      }

      id = R.id.tv_whole_bed_rise;
      TextView tvWholeBedRise = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeBedRise == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, control falls through to the constructor call
      // instead of leaving the block.
      id = R.id.tv_whole_bed_stop;
      TextView tvWholeBedStop = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeBedStop == null) {
        break missingId;
      }

      // All thirty-one lookups succeeded to get here, and the arguments follow the constructor's
      // parameter order. The cast requires the root element to be a LinearLayout, else it throws
      // ClassCastException.
      return new ActivityWifiBedBinding((LinearLayout) rootView, imageBedBack, imageBedFoot,
          imageBedHead, imageBedTail, imageWholeBed, imageWifiBedRotate, layoutContent,
          binding_title, tvBedBack, tvBedBackDrop, tvBedBackRise, tvBedBackStop, tvBedFoot,
          tvBedFootDrop, tvBedFootRise, tvBedFootStop, tvBedFrameRestoration, tvBedFrameRotate,
          tvBedFrameStop, tvBedHead, tvBedHeadDrop, tvBedHeadRise, tvBedHeadStop, tvBedTail,
          tvBedTailDrop, tvBedTailRise, tvBedTailStop, tvWholeBed, tvWholeBedDrop, tvWholeBedRise,
          tvWholeBedStop);
    }
    // id still holds the value set just before the failing lookup, so getResourceName returns that
    // view's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null result, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
