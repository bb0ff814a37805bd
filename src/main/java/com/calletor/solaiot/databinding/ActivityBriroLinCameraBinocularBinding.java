/*
 * Binds one inflated screen layout by looking up its required child views by id once and holding
 * them as final fields, so screen code never repeats findViewById. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes the tree to bind. bind
 * checks every id in a fixed order and builds an instance only when all of them resolve; otherwise
 * it throws and names the first id it could not find. The toolbar section is an included layout
 * wrapped in its own nested binding. An instance holds nothing but these references and getRoot's
 * outer LinearLayout.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Each instance belongs to the single view tree given to bind, and no field is reassigned
 * afterwards, so a new inflation needs a new instance.
 */
public final class ActivityBriroLinCameraBinocularBinding implements ViewBinding {
  /**
   * The outer view of the layout; getRoot returns it and bind casts the passed root to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCameraReconnect;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageFullScreen2;

  @NonNull
  public final ImageView imageNavDefence;

  @NonNull
  public final ImageView imageNavElectric;

  @NonNull
  public final ImageView imageNavMute;

  @NonNull
  public final ImageView imageNavSpeak;

  @NonNull
  public final CardView layoutAddElectric;

  @NonNull
  public final SmartRefreshLayout layoutElectricList;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView layoutFrameRate;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutNavAlarmRecords;

  @NonNull
  public final LinearLayout layoutNavDefence;

  @NonNull
  public final LinearLayout layoutNavElectric;

  @NonNull
  public final LinearLayout layoutNavMute;

  @NonNull
  public final LinearLayout layoutNavOperation;

  @NonNull
  public final LinearLayout layoutOffline;

  @NonNull
  public final FrameLayout layoutOperation;

  @NonNull
  public final FrameLayout layoutP2pView;

  @NonNull
  public final CardView layoutPleaseSpeak;

  @NonNull
  public final ConstraintLayout layoutScreenTool;

  @NonNull
  public final ImageView layoutSignalIntensity;

  @NonNull
  public final LinearLayout layoutSpeed;


  @NonNull
  public final CardView layoutVideotapeTip;

  /**
   * p2pView1 and p2pView2 are separate views under different ids, each checked on its own in bind.
   */
  @NonNull
  public final MyP2pView p2pView1;

  @NonNull
  public final MyP2pView p2pView2;

  @NonNull
  public final ProgressBar progressNavDefence;

  @NonNull
  public final RecyclerView recyclerViewCameraElectricList;

  @NonNull
  public final RoundMenuView roundMenuView;

  /**
   * Not a view but the nested binding built from the included toolbar view, so its children are
   * reached through this object.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvCameraErrorTip;

  @NonNull
  public final TextView tvNavDefenceStates;

  @NonNull
  public final TextView tvNavElectric;

  @NonNull
  public final TextView tvPictureInPicture;

  @NonNull
  public final TextView tvScreenDefinition;

  @NonNull
  public final TextView tvScreenRecording;

  @NonNull
  public final TextView tvScreenRecordingTime;

  @NonNull
  public final TextView tvScreenshot;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Typed as plain View, so using it as a subclass needs a cast by the caller.
   */
  @NonNull
  public final View viewNumberOfRoutes1Frame;

  @NonNull
  public final View viewNumberOfRoutes2Frame;

  public ActivityBriroLinCameraBinocularBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCameraReconnect, @NonNull LinearLayout content,
      @NonNull ImageView imageFullScreen2, @NonNull ImageView imageNavDefence,
      @NonNull ImageView imageNavElectric, @NonNull ImageView imageNavMute,
      @NonNull ImageView imageNavSpeak, @NonNull CardView layoutAddElectric,
      @NonNull SmartRefreshLayout layoutElectricList, @NonNull LinearLayout layoutError,
      @NonNull TextView layoutFrameRate, @NonNull LinearLayout layoutLoading,
      @NonNull LinearLayout layoutNavAlarmRecords, @NonNull LinearLayout layoutNavDefence,
      @NonNull LinearLayout layoutNavElectric, @NonNull LinearLayout layoutNavMute,
      @NonNull LinearLayout layoutNavOperation, @NonNull LinearLayout layoutOffline,
      @NonNull FrameLayout layoutOperation, @NonNull FrameLayout layoutP2pView,
      @NonNull CardView layoutPleaseSpeak, @NonNull ConstraintLayout layoutScreenTool,
      @NonNull ImageView layoutSignalIntensity, @NonNull LinearLayout layoutSpeed,
      @NonNull CardView layoutVideotapeTip, @NonNull MyP2pView p2pView1,
      @NonNull MyP2pView p2pView2, @NonNull ProgressBar progressNavDefence,
      @NonNull RecyclerView recyclerViewCameraElectricList, @NonNull RoundMenuView roundMenuView,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvCameraErrorTip,
      @NonNull TextView tvNavDefenceStates, @NonNull TextView tvNavElectric,
      @NonNull TextView tvPictureInPicture, @NonNull TextView tvScreenDefinition,
      @NonNull TextView tvScreenRecording, @NonNull TextView tvScreenRecordingTime,
      @NonNull TextView tvScreenshot, @NonNull TextView tvSpeed,
      @NonNull View viewNumberOfRoutes1Frame, @NonNull View viewNumberOfRoutes2Frame) {
    // Only stores references, with no checks; the @NonNull marks are not enforced at runtime, so a
    // caller that skips bind must pass non-null views itself.
    this.rootView = rootView;
    this.btnCameraReconnect = btnCameraReconnect;
    this.content = content;
    this.imageFullScreen2 = imageFullScreen2;
    this.imageNavDefence = imageNavDefence;
    this.imageNavElectric = imageNavElectric;
    this.imageNavMute = imageNavMute;
    this.imageNavSpeak = imageNavSpeak;
    this.layoutAddElectric = layoutAddElectric;
    this.layoutElectricList = layoutElectricList;
    this.layoutError = layoutError;
    this.layoutFrameRate = layoutFrameRate;
    this.layoutLoading = layoutLoading;
    this.layoutNavAlarmRecords = layoutNavAlarmRecords;
    this.layoutNavDefence = layoutNavDefence;
    this.layoutNavElectric = layoutNavElectric;
    this.layoutNavMute = layoutNavMute;
    this.layoutNavOperation = layoutNavOperation;
    this.layoutOffline = layoutOffline;
    this.layoutOperation = layoutOperation;
    this.layoutP2pView = layoutP2pView;
    this.layoutPleaseSpeak = layoutPleaseSpeak;
    this.layoutScreenTool = layoutScreenTool;
    this.layoutSignalIntensity = layoutSignalIntensity;
    this.layoutSpeed = layoutSpeed;
    this.layoutVideotapeTip = layoutVideotapeTip;
    this.p2pView1 = p2pView1;
    this.p2pView2 = p2pView2;
    this.progressNavDefence = progressNavDefence;
    this.recyclerViewCameraElectricList = recyclerViewCameraElectricList;
    this.roundMenuView = roundMenuView;
    this.title = title;
    this.tvCameraErrorTip = tvCameraErrorTip;
    this.tvNavDefenceStates = tvNavDefenceStates;
    this.tvNavElectric = tvNavElectric;
    this.tvPictureInPicture = tvPictureInPicture;
    this.tvScreenDefinition = tvScreenDefinition;
    this.tvScreenRecording = tvScreenRecording;
    this.tvScreenRecordingTime = tvScreenRecordingTime;
    this.tvScreenshot = tvScreenshot;
    this.tvSpeed = tvSpeed;
    this.viewNumberOfRoutes1Frame = viewNumberOfRoutes1Frame;
    this.viewNumberOfRoutes2Frame = viewNumberOfRoutes2Frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received; after inflate with attachToParent true, this is the view that
    // was added to the parent.
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraBinocularBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is left detached and the inflater does not generate
    // layout params for its root from the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraBinocularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout's own root rather
    // than the parent; the parent is still passed so root layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_binocular, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so inflate fails in exactly the same way bind does when a view
    // is missing.
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraBinocularBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id that
    // failed and the code after the block can report it.
    int id;
    // The labeled block acts as a single exit for failures: each null check breaks out of it, and
    // the only normal way out is the return inside, so the code after the block runs only when a
    // view is missing.
    missingId: {
      // Every step assigns id before the lookup. For example, if the button is found but the
      // content view is not, the break happens with id equal to R.id.content, and the message
      // names that resource.
      id = R.id.btn_camera_reconnect;
      // findChildViewById returns null when no view under rootView has the id; the result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException
      // here instead of taking the break.
      AppCompatButton btnCameraReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraReconnect == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_full_screen_2;
      ImageView imageFullScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreen2 == null) {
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

      id = R.id.layout_add_electric;
      CardView layoutAddElectric = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddElectric == null) {
        break missingId;
      }

      // SmartRefreshLayout is from the third-party refresh library; the lookup and null check work
      // the same as for the framework views.
      id = R.id.layout_electric_list;
      SmartRefreshLayout layoutElectricList = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricList == null) {
        break missingId;
      }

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

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_nav_alarm_records;
      LinearLayout layoutNavAlarmRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavAlarmRecords == null) {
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

      id = R.id.layout_offline;
      LinearLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      FrameLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      // Lookups go through the whole tree below rootView, so views nested inside containers such
      // as this one are found directly without first binding their parent.
      id = R.id.layout_p2p_view;
      FrameLayout layoutP2pView = ViewBindings.findChildViewById(rootView, id);
      if (layoutP2pView == null) {
        break missingId;
      }

      id = R.id.layout_please_speak;
      CardView layoutPleaseSpeak = ViewBindings.findChildViewById(rootView, id);
      if (layoutPleaseSpeak == null) {
        break missingId;
      }

      id = R.id.layout_screen_tool;
      ConstraintLayout layoutScreenTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenTool == null) {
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


      // Order matters only for reporting: when several views are missing, the one checked first
      // here is the one named in the exception.
      id = R.id.layout_videotape_tip;
      CardView layoutVideotapeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideotapeTip == null) {
        break missingId;
      }

      // MyP2pView and RoundMenuView are the app's own widget classes, but they go through the same
      // null check as the framework views.
      id = R.id.p2p_view_1;
      MyP2pView p2pView1 = ViewBindings.findChildViewById(rootView, id);
      if (p2pView1 == null) {
        break missingId;
      }

      id = R.id.p2p_view_2;
      MyP2pView p2pView2 = ViewBindings.findChildViewById(rootView, id);
      if (p2pView2 == null) {
        break missingId;
      }

      id = R.id.progress_nav_defence;
      ProgressBar progressNavDefence = ViewBindings.findChildViewById(rootView, id);
      if (progressNavDefence == null) {
        break missingId;
      }

      id = R.id.recycler_view_camera_electric_list;
      RecyclerView recyclerViewCameraElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraElectricList == null) {
        break missingId;
      }

      id = R.id.round_menu_view;
      RoundMenuView roundMenuView = ViewBindings.findChildViewById(rootView, id);
      if (roundMenuView == null) {
        break missingId;
      }

      // The included toolbar is looked up as a plain View under the include's id, because its
      // children are bound separately on the next step.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the toolbar's children before the remaining ids
      // here are checked, and any failure there comes out of that call rather than through
      // missingId.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_camera_error_tip;
      TextView tvCameraErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraErrorTip == null) {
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

      id = R.id.tv_picture_in_picture;
      TextView tvPictureInPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureInPicture == null) {
        break missingId;
      }

      id = R.id.tv_screen_definition;
      TextView tvScreenDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenDefinition == null) {
        break missingId;
      }

      id = R.id.tv_screen_recording;
      TextView tvScreenRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecording == null) {
        break missingId;
      }

      id = R.id.tv_screen_recording_time;
      TextView tvScreenRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingTime == null) {
        break missingId;
      }

      id = R.id.tv_screenshot;
      TextView tvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.view_number_of_routes_1_frame;
      View viewNumberOfRoutes1Frame = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberOfRoutes1Frame == null) {
        break missingId;
      }

      // This is the last check. Getting past it means all 42 lookups, including the toolbar, found
      // a view.
      id = R.id.view_number_of_routes_2_frame;
      View viewNumberOfRoutes2Frame = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberOfRoutes2Frame == null) {
        break missingId;
      }

      // The passed root is cast to LinearLayout only after every child is found, so a root of
      // another type fails here with ClassCastException, not with the missing-view message.
      return new ActivityBriroLinCameraBinocularBinding((LinearLayout) rootView, btnCameraReconnect,
          content, imageFullScreen2, imageNavDefence, imageNavElectric, imageNavMute, imageNavSpeak,
          layoutAddElectric, layoutElectricList, layoutError, layoutFrameRate, layoutLoading,
          layoutNavAlarmRecords, layoutNavDefence, layoutNavElectric, layoutNavMute,
          layoutNavOperation, layoutOffline, layoutOperation, layoutP2pView, layoutPleaseSpeak,
          layoutScreenTool, layoutSignalIntensity, layoutSpeed, layoutVideotapeTip, p2pView1,
          p2pView2, progressNavDefence, recyclerViewCameraElectricList, roundMenuView,
          binding_title, tvCameraErrorTip, tvNavDefenceStates, tvNavElectric, tvPictureInPicture,
          tvScreenDefinition, tvScreenRecording, tvScreenRecordingTime, tvScreenshot, tvSpeed,
          viewNumberOfRoutes1Frame, viewNumberOfRoutes2Frame);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/name form,
    // which is more readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this exception, so callers get either
    // a fully populated binding or a thrown error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
