/*
 * Binds the views of the activity_tan_ge_camera layout to typed final fields, so callers reach
 * each child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name; otherwise it passes every view to the
 * constructor. The toolbar include is wrapped in its own nested binding rather than held as a
 * plain view, and getRoot returns the outer LinearLayout.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.MyP2pView;
import com.calletor.solaiot.widget.roundmenu.RoundMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per required view; every field is final and assigned once in the
 * constructor, so a binding keeps pointing at the same view objects for its whole life, even if
 * the hierarchy is changed later.
 */
public final class ActivityBriroLinCameraBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind; this is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field from here on matches one id looked up in bind, and none is null after bind returns,
   * because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final AppCompatButton btnCameraReconnect;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageCharge;

  @NonNull
  public final ImageView imageFullScreen;

  @NonNull
  public final ImageView imageNavDefence;

  @NonNull
  public final ImageView imageNavElectric;

  @NonNull
  public final ImageView imageNavMute;

  @NonNull
  public final ImageView imageNavSpeak;

  @NonNull
  public final ImageView imageVideotape;

  @NonNull
  public final CardView layoutAddElectric;

  @NonNull
  public final LinearLayout layoutAlarmRecords;

  @NonNull
  public final SmartRefreshLayout layoutElectricList;

  @NonNull
  public final LinearLayout layoutElectricityLevel;

  @NonNull
  public final LinearLayout layoutError;

  /**
   * Typed as TextView even though its name starts with layout, so text is set on it directly
   * rather than on a child; the type comes from the lookup in bind.
   */
  @NonNull
  public final TextView layoutFrameRate;

  @NonNull
  public final ConstraintLayout layoutHalfScreenTool;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutNavDefence;

  @NonNull
  public final LinearLayout layoutNavElectric;

  @NonNull
  public final LinearLayout layoutNavMute;

  @NonNull
  public final LinearLayout layoutNavOperation;

  @NonNull
  public final LinearLayout layoutNavScreenshot;

  @NonNull
  public final LinearLayout layoutOffline;

  @NonNull
  public final LinearLayout layoutOfflineTip;

  @NonNull
  public final FrameLayout layoutOperation;

  @NonNull
  public final RelativeLayout layoutP2pView;

  @NonNull
  public final CardView layoutPleaseSpeak;

  /**
   * Declared as an ImageView, so it holds an image rather than child views, whatever its name
   * suggests.
   */
  @NonNull
  public final ImageView layoutSignalIntensity;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LinearLayout layoutVideotape;

  @NonNull
  public final CardView layoutVideotapeTip;

  /**
   * Only stored here; nothing in this class calls into this view or configures it.
   */
  @NonNull
  public final MyP2pView p2pView;

  @NonNull
  public final ProgressBar pbVoltage;

  @NonNull
  public final ProgressBar progressNavDefence;

  @NonNull
  public final RecyclerView recyclerViewCameraElectricList;

  @NonNull
  public final RecyclerView recyclerViewHalfScreenDefinition;

  @NonNull
  public final RoundMenuView roundMenuView;

  /**
   * Not a raw view but the binding of the included toolbar layout, built in bind from the view
   * with id title, so the toolbar's own children are reached through this field's fields.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvCameraErrorTip;

  @NonNull
  public final TextView tvHalfScreenDefinition;

  @NonNull
  public final TextView tvNavDefenceStates;

  @NonNull
  public final TextView tvNavElectric;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVideotape;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Takes the views in the same order as the fields and only assigns them; it does no lookups or
   * null checks, so a caller using it directly must supply non-null views itself, since the
   * annotations are not enforced at runtime.
   */
  public ActivityBriroLinCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCameraReconnect, @NonNull LinearLayout content,
      @NonNull ImageView imageCharge, @NonNull ImageView imageFullScreen,
      @NonNull ImageView imageNavDefence, @NonNull ImageView imageNavElectric,
      @NonNull ImageView imageNavMute, @NonNull ImageView imageNavSpeak,
      @NonNull ImageView imageVideotape, @NonNull CardView layoutAddElectric,
      @NonNull LinearLayout layoutAlarmRecords, @NonNull SmartRefreshLayout layoutElectricList,
      @NonNull LinearLayout layoutElectricityLevel, @NonNull LinearLayout layoutError,
      @NonNull TextView layoutFrameRate, @NonNull ConstraintLayout layoutHalfScreenTool,
      @NonNull LinearLayout layoutLoading, @NonNull LinearLayout layoutNavDefence,
      @NonNull LinearLayout layoutNavElectric, @NonNull LinearLayout layoutNavMute,
      @NonNull LinearLayout layoutNavOperation, @NonNull LinearLayout layoutNavScreenshot,
      @NonNull LinearLayout layoutOffline, @NonNull LinearLayout layoutOfflineTip,
      @NonNull FrameLayout layoutOperation, @NonNull RelativeLayout layoutP2pView,
      @NonNull CardView layoutPleaseSpeak, @NonNull ImageView layoutSignalIntensity,
      @NonNull LinearLayout layoutSpeed, @NonNull LinearLayout layoutVideotape,
      @NonNull CardView layoutVideotapeTip, @NonNull MyP2pView p2pView,
      @NonNull ProgressBar pbVoltage, @NonNull ProgressBar progressNavDefence,
      @NonNull RecyclerView recyclerViewCameraElectricList,
      @NonNull RecyclerView recyclerViewHalfScreenDefinition,
      @NonNull RoundMenuView roundMenuView, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvCameraErrorTip, @NonNull TextView tvHalfScreenDefinition,
      @NonNull TextView tvNavDefenceStates, @NonNull TextView tvNavElectric,
      @NonNull TextView tvSpeed, @NonNull TextView tvVideotape, @NonNull TextView tvVoltage) {
    // Each parameter is stored into the field of the same name; the order of these assignments has
    // no effect.
    this.rootView = rootView;
    this.btnCameraReconnect = btnCameraReconnect;
    this.content = content;
    this.imageCharge = imageCharge;
    this.imageFullScreen = imageFullScreen;
    this.imageNavDefence = imageNavDefence;
    this.imageNavElectric = imageNavElectric;
    this.imageNavMute = imageNavMute;
    this.imageNavSpeak = imageNavSpeak;
    this.imageVideotape = imageVideotape;
    this.layoutAddElectric = layoutAddElectric;
    this.layoutAlarmRecords = layoutAlarmRecords;
    this.layoutElectricList = layoutElectricList;
    this.layoutElectricityLevel = layoutElectricityLevel;
    this.layoutError = layoutError;
    this.layoutFrameRate = layoutFrameRate;
    this.layoutHalfScreenTool = layoutHalfScreenTool;
    this.layoutLoading = layoutLoading;
    this.layoutNavDefence = layoutNavDefence;
    this.layoutNavElectric = layoutNavElectric;
    this.layoutNavMute = layoutNavMute;
    this.layoutNavOperation = layoutNavOperation;
    this.layoutNavScreenshot = layoutNavScreenshot;
    this.layoutOffline = layoutOffline;
    this.layoutOfflineTip = layoutOfflineTip;
    this.layoutOperation = layoutOperation;
    this.layoutP2pView = layoutP2pView;
    this.layoutPleaseSpeak = layoutPleaseSpeak;
    this.layoutSignalIntensity = layoutSignalIntensity;
    this.layoutSpeed = layoutSpeed;
    this.layoutVideotape = layoutVideotape;
    this.layoutVideotapeTip = layoutVideotapeTip;
    this.p2pView = p2pView;
    this.pbVoltage = pbVoltage;
    this.progressNavDefence = progressNavDefence;
    this.recyclerViewCameraElectricList = recyclerViewCameraElectricList;
    this.recyclerViewHalfScreenDefinition = recyclerViewHalfScreenDefinition;
    this.roundMenuView = roundMenuView;
    this.title = title;
    this.tvCameraErrorTip = tvCameraErrorTip;
    this.tvHalfScreenDefinition = tvHalfScreenDefinition;
    this.tvNavDefenceStates = tvNavDefenceStates;
    this.tvNavElectric = tvNavElectric;
    this.tvSpeed = tvSpeed;
    this.tvVideotape = tvVideotape;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than searching, so repeated calls yield the same
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to place the root,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so that inflate
    // returns the layout's own root rather than the parent and bind receives the view it expects;
    // a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent reaches addView on null
    // and throws a NullPointerException, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated root, whether it came from inflate or from elsewhere; the root must be a
   * LinearLayout, because the final cast otherwise throws ClassCastException after all the lookups
   * have passed.
   */
  @NonNull
  public static ActivityBriroLinCameraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below with id
    // already set, while a complete set of views leaves through the return inside the block, so
    // the throw is reached only on failure.
    missingId: {
      id = R.id.btn_camera_reconnect;
      // findChildViewById searches the root's descendants but not the root itself, and its generic
      // result is cast to the declared type on assignment, so a view with this id but a different
      // class throws ClassCastException here rather than yielding null.
      AppCompatButton btnCameraReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraReconnect == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_charge;
      ImageView imageCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageCharge == null) {
        break missingId;
      }

      id = R.id.image_full_screen;
      ImageView imageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreen == null) {
        break missingId;
      }

      id = R.id.image_nav_defence;
      ImageView imageNavDefence = ViewBindings.findChildViewById(rootView, id);
      if (imageNavDefence == null) {
        break missingId;
      }

      id = R.id.image_nav_electric;
      ImageView imageNavElectric = ViewBindings.findChildViewById(rootView, id);
      if (imageNavElectric == null) {
        break missingId;
      }

      id = R.id.image_nav_mute;
      ImageView imageNavMute = ViewBindings.findChildViewById(rootView, id);
      if (imageNavMute == null) {
        break missingId;
      }

      id = R.id.image_nav_speak;
      ImageView imageNavSpeak = ViewBindings.findChildViewById(rootView, id);
      if (imageNavSpeak == null) {
        break missingId;
      }

      id = R.id.image_videotape;
      ImageView imageVideotape = ViewBindings.findChildViewById(rootView, id);
      if (imageVideotape == null) {
        break missingId;
      }

      id = R.id.layout_add_electric;
      CardView layoutAddElectric = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddElectric == null) {
        break missingId;
      }

      id = R.id.layout_alarm_records;
      LinearLayout layoutAlarmRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmRecords == null) {
        break missingId;
      }

      id = R.id.layout_electric_list;
      SmartRefreshLayout layoutElectricList = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricList == null) {
        break missingId;
      }

      id = R.id.layout_electricity_level;
      LinearLayout layoutElectricityLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricityLevel == null) {
        break missingId;
      }

      // Lookups run top to bottom and the block is left at the first null, so if both layout_error
      // and tv_speed were absent, only layout_error would be named in the exception.
      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_frame_rate;
      TextView layoutFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameRate == null) {
        break missingId;
      }

      id = R.id.layout_half_screen_tool;
      ConstraintLayout layoutHalfScreenTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalfScreenTool == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_nav_defence;
      LinearLayout layoutNavDefence = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavDefence == null) {
        break missingId;
      }

      id = R.id.layout_nav_electric;
      LinearLayout layoutNavElectric = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavElectric == null) {
        break missingId;
      }

      id = R.id.layout_nav_mute;
      LinearLayout layoutNavMute = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavMute == null) {
        break missingId;
      }

      id = R.id.layout_nav_operation;
      LinearLayout layoutNavOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavOperation == null) {
        break missingId;
      }

      id = R.id.layout_nav_screenshot;
      LinearLayout layoutNavScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavScreenshot == null) {
        break missingId;
      }

      id = R.id.layout_offline;
      LinearLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      id = R.id.layout_offline_tip;
      LinearLayout layoutOfflineTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineTip == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      FrameLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_p2p_view;
      RelativeLayout layoutP2pView = ViewBindings.findChildViewById(rootView, id);
      if (layoutP2pView == null) {
        break missingId;
      }

      id = R.id.layout_please_speak;
      CardView layoutPleaseSpeak = ViewBindings.findChildViewById(rootView, id);
      if (layoutPleaseSpeak == null) {
        break missingId;
      }

      id = R.id.layout_signal_intensity;
      ImageView layoutSignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignalIntensity == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layout_videotape;
      LinearLayout layoutVideotape = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideotape == null) {
        break missingId;
      }

      id = R.id.layout_videotape_tip;
      CardView layoutVideotapeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideotapeTip == null) {
        break missingId;
      }

      id = R.id.p2p_view;
      MyP2pView p2pView = ViewBindings.findChildViewById(rootView, id);
      if (p2pView == null) {
        break missingId;
      }

      id = R.id.pb_voltage;
      ProgressBar pbVoltage = ViewBindings.findChildViewById(rootView, id);
      if (pbVoltage == null) {
        break missingId;
      }

      id = R.id.progress_nav_defence;
      ProgressBar progressNavDefence = ViewBindings.findChildViewById(rootView, id);
      if (progressNavDefence == null) {
        break missingId;
      }

      // Only the list widget is found here; this class sets no adapter or layout manager on it, so
      // whoever uses the binding must attach them.
      id = R.id.recycler_view_camera_electric_list;
      RecyclerView recyclerViewCameraElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraElectricList == null) {
        break missingId;
      }

      id = R.id.recycler_view_half_screen_definition;
      RecyclerView recyclerViewHalfScreenDefinition = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHalfScreenDefinition == null) {
        break missingId;
      }

      id = R.id.round_menu_view;
      RoundMenuView roundMenuView = ViewBindings.findChildViewById(rootView, id);
      if (roundMenuView == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because only its presence is checked here; the include's contents
      // are handled by the nested bind call below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built at this point, before the remaining ids are checked, and it is
      // the object the title field ends up holding.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_camera_error_tip;
      TextView tvCameraErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_half_screen_definition;
      TextView tvHalfScreenDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfScreenDefinition == null) {
        break missingId;
      }

      id = R.id.tv_nav_defence_states;
      TextView tvNavDefenceStates = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDefenceStates == null) {
        break missingId;
      }

      id = R.id.tv_nav_electric;
      TextView tvNavElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvNavElectric == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_videotape;
      TextView tvVideotape = ViewBindings.findChildViewById(rootView, id);
      if (tvVideotape == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must stay in the same order as the
      // constructor's parameters, because many share a type: swapping two TextViews would still
      // compile but would put each view in the other's field.
      return new ActivityBriroLinCameraBinding((LinearLayout) rootView, btnCameraReconnect, content,
          imageCharge, imageFullScreen, imageNavDefence, imageNavElectric, imageNavMute,
          imageNavSpeak, imageVideotape, layoutAddElectric, layoutAlarmRecords, layoutElectricList,
          layoutElectricityLevel, layoutError, layoutFrameRate, layoutHalfScreenTool, layoutLoading,
          layoutNavDefence, layoutNavElectric, layoutNavMute, layoutNavOperation,
          layoutNavScreenshot, layoutOffline, layoutOfflineTip, layoutOperation, layoutP2pView,
          layoutPleaseSpeak, layoutSignalIntensity, layoutSpeed, layoutVideotape,
          layoutVideotapeTip, p2pView, pbVoltage, progressNavDefence, recyclerViewCameraElectricList,
          recyclerViewHalfScreenDefinition, roundMenuView, binding_title, tvCameraErrorTip,
          tvHalfScreenDefinition, tvNavDefenceStates, tvNavElectric, tvSpeed, tvVideotape,
          tvVoltage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so an absent
    // layout_error gives a message ending in :id/layout_error; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
