/*
 * Wraps one inflated layout, R.layout.activity_air_condition_total_control, in an object holding
 * its root FrameLayout and typed references to 48 views found under it by id. Callers either use
 * one of the two inflate overloads, which both end in bind, or call bind on a view tree they
 * already have. bind looks up the ids in a fixed order, stops at the first absent one and throws
 * NullPointerException naming it, so bind returns a binding only when all 48 views were found. The
 * fields are final, so callers read the views straight from them and nothing here reassigns them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Each public field is typed to the class that bind expects under its id, so callers use the views
 * without casts, and getRoot hands back the same view object that bind received.
 */
public final class ActivityAirConditionTotalControlBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout; it is never looked up by id, so it has
   * no R.id lookup in bind.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * From here through imageAirModeXeransis, each of the ten imageAirMode fields has a
   * layoutAirMode field with the same suffix further down. bind looks up every image before any
   * layout, so a missing layout is reported only when all image ids were found.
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
   * The six imageAirWind fields pair by suffix with the six layoutAirWind fields, in the same
   * order in both groups: Automatic, High, Low, Mid, MidHigh, MidLow.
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
   * imageTempPlus and imageTempReduce are the last two ImageView fields and the last image lookups
   * in bind, just before the first layout lookup.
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
   * Unlike the other layout fields, this one is a FrameLayout and layoutAirOn below is a
   * ConstraintLayout. If the layout file gives either id a different view class, the assignment in
   * bind throws ClassCastException instead of reaching its null check.
   */
  @NonNull
  public final FrameLayout layoutAirOff;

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

  /**
   * bind only checks that this NestedScrollView is present. Like every other field, the binding
   * sets nothing on it.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * Typed as plain View, so any view class under status_bar_view passes bind; the same holds for
   * viewModeWind.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The five tv fields and toolbarTitle are the only TextView references. The binding only exposes
   * them and writes no text itself.
   */
  @NonNull
  public final TextView tvModeDescribe;

  @NonNull
  public final TextView tvSelectedAirConditionNum;

  @NonNull
  public final TextView tvSelectedAirConditioning;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWindDescribe;

  @NonNull
  public final View viewModeWind;

  public ActivityAirConditionTotalControlBinding(@NonNull FrameLayout rootView,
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
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvModeDescribe,
      @NonNull TextView tvSelectedAirConditionNum, @NonNull TextView tvSelectedAirConditioning,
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
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvModeDescribe = tvModeDescribe;
    this.tvSelectedAirConditionNum = tvSelectedAirConditionNum;
    this.tvSelectedAirConditioning = tvSelectedAirConditioning;
    this.tvTemp = tvTemp;
    this.tvWindDescribe = tvWindDescribe;
    this.viewModeWind = viewModeWind;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, which Java allows for
   * an overriding method, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree has no parent and the caller must attach
   * it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAirConditionTotalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only while attachToParent is false; with
   * true, the method calls parent.addView, and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityAirConditionTotalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. A non-null parent is still
    // used to build layout params for root, while attaching is left to the explicit addView below.
    // This way bind runs on root itself, not on the parent that the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.activity_air_condition_total_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, root is added to parent before bind runs. If an id is then
    // missing, bind throws after the attach, and the parent keeps the inflated tree even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, such as one set through setContentView, not only
   * on trees from inflate. rootView must be a FrameLayout, or the cast at the return throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityAirConditionTotalControlBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // A labeled block rather than a loop: break missingId jumps to the statements after the
    // closing brace, and id still holds the value assigned just before the failed lookup. The
    // label and the String variable below share the name missingId without clashing, because Java
    // keeps statement labels apart from variable names.
    missingId: {
      id = R.id.image_air_mode_auto_xeransis;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches. Its generic return type means a view of the wrong class
      // under this id fails with ClassCastException at this assignment rather than at the null
      // check.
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

      // image_air_status is looked up between the mode and wind images, matching field order.
      // Reordering lookups changes only which id is reported when several are missing, not the
      // result when all are present.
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

      // Layout lookups start here, after all 19 images, and follow the field order: ten mode
      // layouts, the off and on containers, the status layout, then the six wind layouts.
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

      // The last ten lookups cover the scroll container, status bar view, toolbar and text views,
      // again in declaration order.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_mode_describe;
      TextView tvModeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_selected_air_condition_num;
      TextView tvSelectedAirConditionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAirConditionNum == null) {
        break missingId;
      }

      id = R.id.tv_selected_air_conditioning;
      TextView tvSelectedAirConditioning = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAirConditioning == null) {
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

      // This is the final lookup. Control reaches the return only when it succeeds, so the
      // constructor call below never receives a null argument.
      id = R.id.view_mode_wind;
      View viewModeWind = ViewBindings.findChildViewById(rootView, id);
      if (viewModeWind == null) {
        break missingId;
      }

      // Returns from inside the labeled block, so the statements after the block run only when a
      // break left it.
      return new ActivityAirConditionTotalControlBinding((FrameLayout) rootView,
          imageAirModeAutoXeransis, imageAirModeAutomatic, imageAirModeBlow, imageAirModeCold,
          imageAirModeFloorHeat, imageAirModeHeat, imageAirModeRefreshing, imageAirModeSleep,
          imageAirModeStrongHeat, imageAirModeXeransis, imageAirStatus, imageAirWindAutomatic,
          imageAirWindHigh, imageAirWindLow, imageAirWindMid, imageAirWindMidHigh,
          imageAirWindMidLow, imageTempPlus, imageTempReduce, layoutAirModeAutoXeransis,
          layoutAirModeAutomatic, layoutAirModeBlow, layoutAirModeCold, layoutAirModeFloorHeat,
          layoutAirModeHeat, layoutAirModeRefreshing, layoutAirModeSleep, layoutAirModeStrongHeat,
          layoutAirModeXeransis, layoutAirOff, layoutAirOn, layoutAirStatus, layoutAirWindAutomatic,
          layoutAirWindHigh, layoutAirWindLow, layoutAirWindMid, layoutAirWindMidHigh,
          layoutAirWindMidLow, layoutContent, statusBarView, toolbar, toolbarTitle, tvModeDescribe,
          tvSelectedAirConditionNum, tvSelectedAirConditioning, tvTemp, tvWindDescribe,
          viewModeWind);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, for
    // example com.calletor.solaiot:id/tv_temp. Only the first missing id in lookup order is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this exception, so it passes straight to their callers, and
    // the binding never falls back to a partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
