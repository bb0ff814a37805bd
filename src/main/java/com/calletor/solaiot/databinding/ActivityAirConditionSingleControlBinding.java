/*
 * Wires the views of layout activity_air_condition_single_control to typed, final fields so
 * callers can reach each view without looking it up themselves. Callers get an instance from
 * inflate, which inflates the layout and hands the root to bind, or by calling bind on a root they
 * already hold. bind looks up each id in a fixed order, stops at the first id it cannot find, and
 * throws a NullPointerException naming that id, so an instance exists only if all the views were
 * found. The view with id title is wrapped in its own IncludeToolbarMoreLayoutWhiteBinding. An
 * instance holds only these references, and getRoot returns the FrameLayout root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * The fields are public and final and are set once in the constructor, so an instance is a fixed
 * snapshot of one inflated view tree and never follows views that are added later.
 */
public final class ActivityAirConditionSingleControlBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to FrameLayout, so the layout's top
   * element must be a FrameLayout or the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The image fields from here through imageAirModeXeransis each share a suffix with a
   * layoutAirMode field further down. bind looks each one up separately, so neither is reached
   * through the other, and renaming an id in the layout means changing both the field and its
   * lookup.
   */
  @NonNull
  public final ImageView imageAirModeAutoXeransis;

  @NonNull
  public final ImageView imageAirModeAutomatic;

  @NonNull
  public final ImageView imageAirModeBlow;

  @NonNull
  public final ImageView imageAirModeCold;

  @NonNull
  public final ImageView imageAirModeFloorHeat;

  @NonNull
  public final ImageView imageAirModeHeat;

  @NonNull
  public final ImageView imageAirModeRefreshing;

  @NonNull
  public final ImageView imageAirModeSleep;

  @NonNull
  public final ImageView imageAirModeStrongHeat;

  @NonNull
  public final ImageView imageAirModeXeransis;

  @NonNull
  public final ImageView imageAirStatus;

  /**
   * The imageAirWind fields likewise share suffixes with the layoutAirWind container fields. Their
   * order is only the order of the lookups and does not rank the views.
   */
  @NonNull
  public final ImageView imageAirWindAutomatic;

  @NonNull
  public final ImageView imageAirWindHigh;

  @NonNull
  public final ImageView imageAirWindLow;

  @NonNull
  public final ImageView imageAirWindMid;

  @NonNull
  public final ImageView imageAirWindMidHigh;

  @NonNull
  public final ImageView imageAirWindMidLow;

  /**
   * Comes from id image_temp_plus and, with imageTempReduce, is one of the two ImageViews here
   * that belongs to neither the mode group nor the wind group.
   */
  @NonNull
  public final ImageView imageTempPlus;

  @NonNull
  public final ImageView imageTempReduce;

  @NonNull
  public final LinearLayout layoutAirModeAutoXeransis;

  @NonNull
  public final LinearLayout layoutAirModeAutomatic;

  @NonNull
  public final LinearLayout layoutAirModeBlow;

  @NonNull
  public final LinearLayout layoutAirModeCold;

  @NonNull
  public final LinearLayout layoutAirModeFloorHeat;

  @NonNull
  public final LinearLayout layoutAirModeHeat;

  @NonNull
  public final LinearLayout layoutAirModeRefreshing;

  @NonNull
  public final LinearLayout layoutAirModeSleep;

  @NonNull
  public final LinearLayout layoutAirModeStrongHeat;

  @NonNull
  public final LinearLayout layoutAirModeXeransis;

  /**
   * The declared type has to match the real class of the view in the layout. findChildViewById's
   * result is assigned straight to this type, so a different class under layout_air_off fails with
   * a ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout layoutAirOff;

  /**
   * Unlike its neighbours this is a ConstraintLayout, and the same rule holds: the element under
   * layout_air_on must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout layoutAirOn;

  @NonNull
  public final LinearLayout layoutAirStatus;

  @NonNull
  public final LinearLayout layoutAirWindAutomatic;

  @NonNull
  public final LinearLayout layoutAirWindHigh;

  @NonNull
  public final LinearLayout layoutAirWindLow;

  @NonNull
  public final LinearLayout layoutAirWindMid;

  @NonNull
  public final LinearLayout layoutAirWindMidHigh;

  @NonNull
  public final LinearLayout layoutAirWindMidLow;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * Typed as plain View, so any view class carrying the id status_bar_view is accepted.
   */
  @NonNull
  public final View statusBarView;

  /**
   * This is a nested binding, not a View. It is built in bind from the view with id title, so
   * views inside that included layout are reached through title.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  @NonNull
  public final TextView tvModeDescribe;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWindDescribe;

  /**
   * Typed as plain View like statusBarView, so the element behind view_mode_wind may be of any
   * view class.
   */
  @NonNull
  public final View viewModeWind;

  public ActivityAirConditionSingleControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageAirModeAutoXeransis, @NonNull ImageView imageAirModeAutomatic,
      @NonNull ImageView imageAirModeBlow, @NonNull ImageView imageAirModeCold,
      @NonNull ImageView imageAirModeFloorHeat, @NonNull ImageView imageAirModeHeat,
      @NonNull ImageView imageAirModeRefreshing, @NonNull ImageView imageAirModeSleep,
      @NonNull ImageView imageAirModeStrongHeat, @NonNull ImageView imageAirModeXeransis,
      @NonNull ImageView imageAirStatus, @NonNull ImageView imageAirWindAutomatic,
      @NonNull ImageView imageAirWindHigh, @NonNull ImageView imageAirWindLow,
      @NonNull ImageView imageAirWindMid, @NonNull ImageView imageAirWindMidHigh,
      @NonNull ImageView imageAirWindMidLow, @NonNull ImageView imageTempPlus,
      @NonNull ImageView imageTempReduce, @NonNull LinearLayout layoutAirModeAutoXeransis,
      @NonNull LinearLayout layoutAirModeAutomatic, @NonNull LinearLayout layoutAirModeBlow,
      @NonNull LinearLayout layoutAirModeCold, @NonNull LinearLayout layoutAirModeFloorHeat,
      @NonNull LinearLayout layoutAirModeHeat, @NonNull LinearLayout layoutAirModeRefreshing,
      @NonNull LinearLayout layoutAirModeSleep, @NonNull LinearLayout layoutAirModeStrongHeat,
      @NonNull LinearLayout layoutAirModeXeransis, @NonNull FrameLayout layoutAirOff,
      @NonNull ConstraintLayout layoutAirOn, @NonNull LinearLayout layoutAirStatus,
      @NonNull LinearLayout layoutAirWindAutomatic, @NonNull LinearLayout layoutAirWindHigh,
      @NonNull LinearLayout layoutAirWindLow, @NonNull LinearLayout layoutAirWindMid,
      @NonNull LinearLayout layoutAirWindMidHigh, @NonNull LinearLayout layoutAirWindMidLow,
      @NonNull NestedScrollView layoutContent, @NonNull View statusBarView,
      @NonNull IncludeToolbarMoreLayoutWhiteBinding title, @NonNull TextView tvModeDescribe,
      @NonNull TextView tvTemp, @NonNull TextView tvWindDescribe, @NonNull View viewModeWind) {
    this.rootView = rootView;
    this.imageAirModeAutoXeransis = imageAirModeAutoXeransis;
    this.imageAirModeAutomatic = imageAirModeAutomatic;
    this.imageAirModeBlow = imageAirModeBlow;
    this.imageAirModeCold = imageAirModeCold;
    this.imageAirModeFloorHeat = imageAirModeFloorHeat;
    this.imageAirModeHeat = imageAirModeHeat;
    this.imageAirModeRefreshing = imageAirModeRefreshing;
    this.imageAirModeSleep = imageAirModeSleep;
    this.imageAirModeStrongHeat = imageAirModeStrongHeat;
    this.imageAirModeXeransis = imageAirModeXeransis;
    this.imageAirStatus = imageAirStatus;
    this.imageAirWindAutomatic = imageAirWindAutomatic;
    this.imageAirWindHigh = imageAirWindHigh;
    this.imageAirWindLow = imageAirWindLow;
    this.imageAirWindMid = imageAirWindMid;
    this.imageAirWindMidHigh = imageAirWindMidHigh;
    this.imageAirWindMidLow = imageAirWindMidLow;
    this.imageTempPlus = imageTempPlus;
    this.imageTempReduce = imageTempReduce;
    this.layoutAirModeAutoXeransis = layoutAirModeAutoXeransis;
    this.layoutAirModeAutomatic = layoutAirModeAutomatic;
    this.layoutAirModeBlow = layoutAirModeBlow;
    this.layoutAirModeCold = layoutAirModeCold;
    this.layoutAirModeFloorHeat = layoutAirModeFloorHeat;
    this.layoutAirModeHeat = layoutAirModeHeat;
    this.layoutAirModeRefreshing = layoutAirModeRefreshing;
    this.layoutAirModeSleep = layoutAirModeSleep;
    this.layoutAirModeStrongHeat = layoutAirModeStrongHeat;
    this.layoutAirModeXeransis = layoutAirModeXeransis;
    this.layoutAirOff = layoutAirOff;
    this.layoutAirOn = layoutAirOn;
    this.layoutAirStatus = layoutAirStatus;
    this.layoutAirWindAutomatic = layoutAirWindAutomatic;
    this.layoutAirWindHigh = layoutAirWindHigh;
    this.layoutAirWindLow = layoutAirWindLow;
    this.layoutAirWindMid = layoutAirWindMid;
    this.layoutAirWindMidHigh = layoutAirWindMidHigh;
    this.layoutAirWindMidLow = layoutAirWindMidLow;
    this.layoutContent = layoutContent;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvModeDescribe = tvModeDescribe;
    this.tvTemp = tvTemp;
    this.tvWindDescribe = tvWindDescribe;
    this.viewModeWind = viewModeWind;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. A root inflated against a null parent gets no
   * LayoutParams generated from its layout_ attributes.
   */
  @NonNull
  public static ActivityAirConditionSingleControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. With false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static ActivityAirConditionSingleControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that fit parent
    // without adding the view. Any attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_air_condition_single_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown while
    // root is still attached to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout that contains every id listed below. On success it
   * returns a new binding, and on the first missing id it throws without building one.
   */
  @NonNull
  public static ActivityAirConditionSingleControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives a single exit for every failed lookup. A break jumps to the code
    // after the block and leaves id set to the failing id. A full run returns from inside the
    // block, so the throwing code after it runs only on failure. Example: if image_air_mode_blow
    // is absent, the first two lookups succeed, id equals R.id.image_air_mode_blow at the break,
    // and no later id is searched.
    missingId: {
      id = R.id.image_air_mode_auto_xeransis;
      // findChildViewById searches the children of rootView and their descendants, so a view
      // nested at any depth is found. If the same id occurs more than once, the first match is the
      // one bound.
      ImageView imageAirModeAutoXeransis = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeAutoXeransis == null) {
        break missingId;
      }

      id = R.id.image_air_mode_automatic;
      ImageView imageAirModeAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeAutomatic == null) {
        break missingId;
      }

      id = R.id.image_air_mode_blow;
      ImageView imageAirModeBlow = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeBlow == null) {
        break missingId;
      }

      id = R.id.image_air_mode_cold;
      ImageView imageAirModeCold = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeCold == null) {
        break missingId;
      }

      id = R.id.image_air_mode_floor_heat;
      ImageView imageAirModeFloorHeat = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeFloorHeat == null) {
        break missingId;
      }

      id = R.id.image_air_mode_heat;
      ImageView imageAirModeHeat = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeHeat == null) {
        break missingId;
      }

      id = R.id.image_air_mode_refreshing;
      ImageView imageAirModeRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeRefreshing == null) {
        break missingId;
      }

      id = R.id.image_air_mode_sleep;
      ImageView imageAirModeSleep = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeSleep == null) {
        break missingId;
      }

      id = R.id.image_air_mode_strong_heat;
      ImageView imageAirModeStrongHeat = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeStrongHeat == null) {
        break missingId;
      }

      id = R.id.image_air_mode_xeransis;
      ImageView imageAirModeXeransis = ViewBindings.findChildViewById(rootView, id);
      if (imageAirModeXeransis == null) {
        break missingId;
      }

      id = R.id.image_air_status;
      ImageView imageAirStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageAirStatus == null) {
        break missingId;
      }

      id = R.id.image_air_wind_automatic;
      ImageView imageAirWindAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (imageAirWindAutomatic == null) {
        break missingId;
      }

      id = R.id.image_air_wind_high;
      ImageView imageAirWindHigh = ViewBindings.findChildViewById(rootView, id);
      if (imageAirWindHigh == null) {
        break missingId;
      }

      id = R.id.image_air_wind_low;
      ImageView imageAirWindLow = ViewBindings.findChildViewById(rootView, id);
      if (imageAirWindLow == null) {
        break missingId;
      }

      id = R.id.image_air_wind_mid;
      ImageView imageAirWindMid = ViewBindings.findChildViewById(rootView, id);
      if (imageAirWindMid == null) {
        break missingId;
      }

      id = R.id.image_air_wind_mid_high;
      ImageView imageAirWindMidHigh = ViewBindings.findChildViewById(rootView, id);
      if (imageAirWindMidHigh == null) {
        break missingId;
      }

      id = R.id.image_air_wind_mid_low;
      ImageView imageAirWindMidLow = ViewBindings.findChildViewById(rootView, id);
      if (imageAirWindMidLow == null) {
        break missingId;
      }

      id = R.id.image_temp_plus;
      ImageView imageTempPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageTempPlus == null) {
        break missingId;
      }

      id = R.id.image_temp_reduce;
      ImageView imageTempReduce = ViewBindings.findChildViewById(rootView, id);
      if (imageTempReduce == null) {
        break missingId;
      }

      // The container lookups start here and follow the same pattern. A mismatch between a field's
      // type and the real view class throws a ClassCastException on the assignment, which is not
      // turned into the missing-id message.
      id = R.id.layout_air_mode_auto_xeransis;
      LinearLayout layoutAirModeAutoXeransis = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeAutoXeransis == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_automatic;
      LinearLayout layoutAirModeAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeAutomatic == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_blow;
      LinearLayout layoutAirModeBlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeBlow == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_cold;
      LinearLayout layoutAirModeCold = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeCold == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_floor_heat;
      LinearLayout layoutAirModeFloorHeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeFloorHeat == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_heat;
      LinearLayout layoutAirModeHeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeHeat == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_refreshing;
      LinearLayout layoutAirModeRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeRefreshing == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_sleep;
      LinearLayout layoutAirModeSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeSleep == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_strong_heat;
      LinearLayout layoutAirModeStrongHeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeStrongHeat == null) {
        break missingId;
      }

      id = R.id.layout_air_mode_xeransis;
      LinearLayout layoutAirModeXeransis = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirModeXeransis == null) {
        break missingId;
      }

      // Found as a FrameLayout even though rootView is also a FrameLayout. It is a separate
      // descendant, so the two fields never point to the same object unless the root itself
      // carried this id, and the child search does not check the root.
      id = R.id.layout_air_off;
      FrameLayout layoutAirOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirOff == null) {
        break missingId;
      }

      id = R.id.layout_air_on;
      ConstraintLayout layoutAirOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirOn == null) {
        break missingId;
      }

      id = R.id.layout_air_status;
      LinearLayout layoutAirStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirStatus == null) {
        break missingId;
      }

      id = R.id.layout_air_wind_automatic;
      LinearLayout layoutAirWindAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirWindAutomatic == null) {
        break missingId;
      }

      id = R.id.layout_air_wind_high;
      LinearLayout layoutAirWindHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirWindHigh == null) {
        break missingId;
      }

      id = R.id.layout_air_wind_low;
      LinearLayout layoutAirWindLow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirWindLow == null) {
        break missingId;
      }

      id = R.id.layout_air_wind_mid;
      LinearLayout layoutAirWindMid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirWindMid == null) {
        break missingId;
      }

      id = R.id.layout_air_wind_mid_high;
      LinearLayout layoutAirWindMidHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirWindMidHigh == null) {
        break missingId;
      }

      id = R.id.layout_air_wind_mid_low;
      LinearLayout layoutAirWindMidLow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirWindMidLow == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only passed on to the nested bind, which finds the
      // views inside it.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built right after the lookup, before the remaining ids are checked,
      // so any exception from its bind surfaces before a later missing id here is reported.
      IncludeToolbarMoreLayoutWhiteBinding binding_title = IncludeToolbarMoreLayoutWhiteBinding.bind(title);

      id = R.id.tv_mode_describe;
      TextView tvModeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_wind_describe;
      TextView tvWindDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDescribe == null) {
        break missingId;
      }

      id = R.id.view_mode_wind;
      View viewModeWind = ViewBindings.findChildViewById(rootView, id);
      if (viewModeWind == null) {
        break missingId;
      }

      // Every local is non-null at this point because each lookup above was checked. The cast of
      // rootView is the only check here that the root is a FrameLayout.
      return new ActivityAirConditionSingleControlBinding((FrameLayout) rootView,
          imageAirModeAutoXeransis, imageAirModeAutomatic, imageAirModeBlow, imageAirModeCold,
          imageAirModeFloorHeat, imageAirModeHeat, imageAirModeRefreshing, imageAirModeSleep,
          imageAirModeStrongHeat, imageAirModeXeransis, imageAirStatus, imageAirWindAutomatic,
          imageAirWindHigh, imageAirWindLow, imageAirWindMid, imageAirWindMidHigh,
          imageAirWindMidLow, imageTempPlus, imageTempReduce, layoutAirModeAutoXeransis,
          layoutAirModeAutomatic, layoutAirModeBlow, layoutAirModeCold, layoutAirModeFloorHeat,
          layoutAirModeHeat, layoutAirModeRefreshing, layoutAirModeSleep, layoutAirModeStrongHeat,
          layoutAirModeXeransis, layoutAirOff, layoutAirOn, layoutAirStatus,
          layoutAirWindAutomatic, layoutAirWindHigh, layoutAirWindLow, layoutAirWindMid,
          layoutAirWindMidHigh, layoutAirWindMidLow, layoutContent, statusBarView, binding_title,
          tvModeDescribe, tvTemp, tvWindDescribe, viewModeWind);
    }
    // getResourceName turns the int id into a full package:type/entry name. For tv_temp the result
    // ends in id/tv_temp, which makes the message point to the layout entry rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message puts this fixed prefix before that resource name, so a missing tv_temp reads as
    // "Missing required view with ID: " followed by a name ending in id/tv_temp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
