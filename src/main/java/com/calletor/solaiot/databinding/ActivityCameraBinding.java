/*
 * Binds the camera screen layout's views to typed final fields, so callers reach them without
 * looking each one up by id. The inflate overloads build the view tree from
 * R.layout.activity_camera, attach it to a parent if asked, and pass the root to bind. bind finds
 * each required child by id, wraps the included title view in its own nested binding, and only
 * then calls the constructor. If any lookup fails, bind throws a NullPointerException naming the
 * missing resource, so a partly filled binding is never returned. The object holds only references
 * fixed at construction and has no other state.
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
import com.calletor.solaiot.widget.roundmenu.RoundMenuView;
import com.p2p.core.P2PView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the constructor. The only path in this class that proves
 * the fields non-null is bind, which checks each lookup before construction. A new view in the
 * layout needs a field, a constructor parameter and a lookup in bind, all kept in step.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * This is the outermost view of the inflated layout and the value getRoot returns. bind casts
   * the root it receives to LinearLayout, so the layout's top element must be a LinearLayout or
   * that cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCameraReconnect;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageAlarmRecords;

  @NonNull
  public final ImageView imageDefence;

  @NonNull
  public final ImageView imageFullScreen;

  @NonNull
  public final ImageView imageHalfScreen;

  @NonNull
  public final ImageView imageHangup;

  @NonNull
  public final ImageView imageMute;

  @NonNull
  public final ImageView imageNavDefence;

  @NonNull
  public final ImageView imageNavElectric;

  @NonNull
  public final ImageView imageNavMute;

  @NonNull
  public final ImageView imageNavSpeak;

  @NonNull
  public final ImageView imageScreenshot;

  @NonNull
  public final ImageView imageSpeak;

  @NonNull
  public final ImageView imageVideotape;

  @NonNull
  public final CardView layoutAddElectric;

  @NonNull
  public final LinearLayout layoutCameraOffline;

  @NonNull
  public final LinearLayout layoutCameraOfflineTip;

  @NonNull
  public final FrameLayout layoutCameraOperation;

  @NonNull
  public final FrameLayout layoutDefence;

  /**
   * This is a refresh container from the scwang smart refresh library. It is resolved by id like
   * the plain Android views, with no special handling here.
   */
  @NonNull
  public final SmartRefreshLayout layoutElectricList;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutFullScreenDefinition;

  @NonNull
  public final ConstraintLayout layoutFullScreenTool;

  @NonNull
  public final LinearLayout layoutHalfScreenDefinition;

  @NonNull
  public final LinearLayout layoutHalfScreenTool;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutNavDefence;

  @NonNull
  public final LinearLayout layoutNavElectric;

  @NonNull
  public final LinearLayout layoutNavMute;

  @NonNull
  public final LinearLayout layoutNavScreenshot;

  @NonNull
  public final RelativeLayout layoutP2pView;

  @NonNull
  public final CardView layoutPleaseSpeak;

  @NonNull
  public final LinearLayout layoutVideotape;

  @NonNull
  public final CardView layoutVideotapeTip;

  @NonNull
  public final RelativeLayout layoutViewNumber;

  /**
   * This view type comes from the com.p2p.core library. bind finds it by the p2p_view id the same
   * way as the framework views; it is nested under the layoutP2pView field's container only if the
   * layout puts it there.
   */
  @NonNull
  public final P2PView p2pView;

  @NonNull
  public final ProgressBar progressDefence;

  @NonNull
  public final ProgressBar progressNavDefence;

  @NonNull
  public final RecyclerView recyclerViewCameraElectricList;

  /**
   * This is a custom widget from the app's own roundmenu package. It is found by id with the same
   * null check as the other views.
   */
  @NonNull
  public final RoundMenuView roundMenuView;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind builds it over
   * the included view with id title, so its own fields are resolved by
   * IncludeToolbarMoreLayoutBinding.bind.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvCameraErrorTip;

  @NonNull
  public final TextView tvFullScreenDefinition;

  @NonNull
  public final TextView tvFullScreenHd;

  @NonNull
  public final TextView tvFullScreenLd;

  @NonNull
  public final TextView tvFullScreenSd;

  @NonNull
  public final TextView tvHalfScreenDefinition;

  @NonNull
  public final TextView tvHalfScreenHd;

  @NonNull
  public final TextView tvHalfScreenLd;

  @NonNull
  public final TextView tvHalfScreenSd;

  @NonNull
  public final TextView tvNavDefenceStates;

  @NonNull
  public final TextView tvNavElectric;

  @NonNull
  public final TextView tvVideotape;

  @NonNull
  public final TextView tvViewNumber;

  public ActivityCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCameraReconnect, @NonNull LinearLayout content,
      @NonNull ImageView imageAlarmRecords, @NonNull ImageView imageDefence,
      @NonNull ImageView imageFullScreen, @NonNull ImageView imageHalfScreen,
      @NonNull ImageView imageHangup, @NonNull ImageView imageMute,
      @NonNull ImageView imageNavDefence, @NonNull ImageView imageNavElectric,
      @NonNull ImageView imageNavMute, @NonNull ImageView imageNavSpeak,
      @NonNull ImageView imageScreenshot, @NonNull ImageView imageSpeak,
      @NonNull ImageView imageVideotape, @NonNull CardView layoutAddElectric,
      @NonNull LinearLayout layoutCameraOffline, @NonNull LinearLayout layoutCameraOfflineTip,
      @NonNull FrameLayout layoutCameraOperation, @NonNull FrameLayout layoutDefence,
      @NonNull SmartRefreshLayout layoutElectricList, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutFullScreenDefinition,
      @NonNull ConstraintLayout layoutFullScreenTool,
      @NonNull LinearLayout layoutHalfScreenDefinition, @NonNull LinearLayout layoutHalfScreenTool,
      @NonNull LinearLayout layoutLoading, @NonNull LinearLayout layoutNavDefence,
      @NonNull LinearLayout layoutNavElectric, @NonNull LinearLayout layoutNavMute,
      @NonNull LinearLayout layoutNavScreenshot, @NonNull RelativeLayout layoutP2pView,
      @NonNull CardView layoutPleaseSpeak, @NonNull LinearLayout layoutVideotape,
      @NonNull CardView layoutVideotapeTip, @NonNull RelativeLayout layoutViewNumber,
      @NonNull P2PView p2pView, @NonNull ProgressBar progressDefence,
      @NonNull ProgressBar progressNavDefence, @NonNull RecyclerView recyclerViewCameraElectricList,
      @NonNull RoundMenuView roundMenuView, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvCameraErrorTip, @NonNull TextView tvFullScreenDefinition,
      @NonNull TextView tvFullScreenHd, @NonNull TextView tvFullScreenLd,
      @NonNull TextView tvFullScreenSd, @NonNull TextView tvHalfScreenDefinition,
      @NonNull TextView tvHalfScreenHd, @NonNull TextView tvHalfScreenLd,
      @NonNull TextView tvHalfScreenSd, @NonNull TextView tvNavDefenceStates,
      @NonNull TextView tvNavElectric, @NonNull TextView tvVideotape,
      @NonNull TextView tvViewNumber) {
    // These assignments follow the field declaration order one for one, and nothing else runs
    // here. The object does no further work after construction.
    this.rootView = rootView;
    this.btnCameraReconnect = btnCameraReconnect;
    this.content = content;
    this.imageAlarmRecords = imageAlarmRecords;
    this.imageDefence = imageDefence;
    this.imageFullScreen = imageFullScreen;
    this.imageHalfScreen = imageHalfScreen;
    this.imageHangup = imageHangup;
    this.imageMute = imageMute;
    this.imageNavDefence = imageNavDefence;
    this.imageNavElectric = imageNavElectric;
    this.imageNavMute = imageNavMute;
    this.imageNavSpeak = imageNavSpeak;
    this.imageScreenshot = imageScreenshot;
    this.imageSpeak = imageSpeak;
    this.imageVideotape = imageVideotape;
    this.layoutAddElectric = layoutAddElectric;
    this.layoutCameraOffline = layoutCameraOffline;
    this.layoutCameraOfflineTip = layoutCameraOfflineTip;
    this.layoutCameraOperation = layoutCameraOperation;
    this.layoutDefence = layoutDefence;
    this.layoutElectricList = layoutElectricList;
    this.layoutError = layoutError;
    this.layoutFullScreenDefinition = layoutFullScreenDefinition;
    this.layoutFullScreenTool = layoutFullScreenTool;
    this.layoutHalfScreenDefinition = layoutHalfScreenDefinition;
    this.layoutHalfScreenTool = layoutHalfScreenTool;
    this.layoutLoading = layoutLoading;
    this.layoutNavDefence = layoutNavDefence;
    this.layoutNavElectric = layoutNavElectric;
    this.layoutNavMute = layoutNavMute;
    this.layoutNavScreenshot = layoutNavScreenshot;
    this.layoutP2pView = layoutP2pView;
    this.layoutPleaseSpeak = layoutPleaseSpeak;
    this.layoutVideotape = layoutVideotape;
    this.layoutVideotapeTip = layoutVideotapeTip;
    this.layoutViewNumber = layoutViewNumber;
    this.p2pView = p2pView;
    this.progressDefence = progressDefence;
    this.progressNavDefence = progressNavDefence;
    this.recyclerViewCameraElectricList = recyclerViewCameraElectricList;
    this.roundMenuView = roundMenuView;
    this.title = title;
    this.tvCameraErrorTip = tvCameraErrorTip;
    this.tvFullScreenDefinition = tvFullScreenDefinition;
    this.tvFullScreenHd = tvFullScreenHd;
    this.tvFullScreenLd = tvFullScreenLd;
    this.tvFullScreenSd = tvFullScreenSd;
    this.tvHalfScreenDefinition = tvHalfScreenDefinition;
    this.tvHalfScreenHd = tvHalfScreenHd;
    this.tvHalfScreenLd = tvHalfScreenLd;
    this.tvHalfScreenSd = tvHalfScreenSd;
    this.tvNavDefenceStates = tvNavDefenceStates;
    this.tvNavElectric = tvNavElectric;
    this.tvVideotape = tvVideotape;
    this.tvViewNumber = tvViewNumber;
  }

  /**
   * This covariant override of ViewBinding.getRoot returns LinearLayout rather than View, so
   * callers can use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The layout's root has no parent to resolve its layout_ attributes
   * against, so those attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This path therefore never reaches the
    // addView branch of the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to create the root's layout params even though it
   * does not attach the root.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than the parent.
    // This keeps the value handed to bind the LinearLayout that bind expects. Attaching is done by
    // hand below instead.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs. If bind then throws for a missing id, the view stays
    // in the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, not only one from inflate. The view must contain
   * every id looked up below, and must itself be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up. After a break out of the block, it
    // still names the view that failed, and the error message is built from it.
    int id;
    // A labeled block serves as a single exit for failures. Each break missingId skips the return
    // and falls to the exception code. Control never runs off the end of the block normally,
    // because the block's last statement returns.
    missingId: {
      id = R.id.btn_camera_reconnect;
      // ViewBindings.findChildViewById searches rootView and its descendants for the id and
      // returns null when it is absent. The generic result is cast to the variable's type at the
      // assignment. A view with the right id but the wrong class therefore throws
      // ClassCastException here instead of taking the missing-id path.
      AppCompatButton btnCameraReconnect = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first failure, so only that id is reported. For example, if both
      // image_mute and tv_view_number are absent, image_mute comes first in this sequence and is
      // the one named in the exception.
      if (btnCameraReconnect == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_alarm_records;
      ImageView imageAlarmRecords = ViewBindings.findChildViewById(rootView, id);
      if (imageAlarmRecords == null) {
        break missingId;
      }

      id = R.id.image_defence;
      ImageView imageDefence = ViewBindings.findChildViewById(rootView, id);
      if (imageDefence == null) {
        break missingId;
      }

      id = R.id.image_full_screen;
      ImageView imageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreen == null) {
        break missingId;
      }

      id = R.id.image_half_screen;
      ImageView imageHalfScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageHalfScreen == null) {
        break missingId;
      }

      id = R.id.image_hangup;
      ImageView imageHangup = ViewBindings.findChildViewById(rootView, id);
      if (imageHangup == null) {
        break missingId;
      }

      id = R.id.image_mute;
      ImageView imageMute = ViewBindings.findChildViewById(rootView, id);
      if (imageMute == null) {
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

      id = R.id.image_screenshot;
      ImageView imageScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenshot == null) {
        break missingId;
      }

      id = R.id.image_speak;
      ImageView imageSpeak = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeak == null) {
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

      id = R.id.layout_camera_offline;
      LinearLayout layoutCameraOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraOffline == null) {
        break missingId;
      }

      id = R.id.layout_camera_offline_tip;
      LinearLayout layoutCameraOfflineTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraOfflineTip == null) {
        break missingId;
      }

      id = R.id.layout_camera_operation;
      FrameLayout layoutCameraOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraOperation == null) {
        break missingId;
      }

      id = R.id.layout_defence;
      FrameLayout layoutDefence = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefence == null) {
        break missingId;
      }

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

      id = R.id.layout_full_screen_definition;
      LinearLayout layoutFullScreenDefinition = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullScreenDefinition == null) {
        break missingId;
      }

      id = R.id.layout_full_screen_tool;
      ConstraintLayout layoutFullScreenTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullScreenTool == null) {
        break missingId;
      }

      id = R.id.layout_half_screen_definition;
      LinearLayout layoutHalfScreenDefinition = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalfScreenDefinition == null) {
        break missingId;
      }

      id = R.id.layout_half_screen_tool;
      LinearLayout layoutHalfScreenTool = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_nav_screenshot;
      LinearLayout layoutNavScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavScreenshot == null) {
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

      id = R.id.layout_view_number;
      RelativeLayout layoutViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewNumber == null) {
        break missingId;
      }

      id = R.id.p2p_view;
      P2PView p2pView = ViewBindings.findChildViewById(rootView, id);
      if (p2pView == null) {
        break missingId;
      }

      id = R.id.progress_defence;
      ProgressBar progressDefence = ViewBindings.findChildViewById(rootView, id);
      if (progressDefence == null) {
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

      // The title id marks an included layout, so it is fetched as a plain View. Its children are
      // resolved by the nested binding on the next step rather than here.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found, before the remaining
      // lookups. Any check that IncludeToolbarMoreLayoutBinding.bind makes on its own children
      // therefore runs ahead of the tv_ lookups that follow.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_camera_error_tip;
      TextView tvCameraErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_full_screen_definition;
      TextView tvFullScreenDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenDefinition == null) {
        break missingId;
      }

      id = R.id.tv_full_screen_hd;
      TextView tvFullScreenHd = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenHd == null) {
        break missingId;
      }

      id = R.id.tv_full_screen_ld;
      TextView tvFullScreenLd = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenLd == null) {
        break missingId;
      }

      id = R.id.tv_full_screen_sd;
      TextView tvFullScreenSd = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenSd == null) {
        break missingId;
      }

      id = R.id.tv_half_screen_definition;
      TextView tvHalfScreenDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfScreenDefinition == null) {
        break missingId;
      }

      id = R.id.tv_half_screen_hd;
      TextView tvHalfScreenHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfScreenHd == null) {
        break missingId;
      }

      id = R.id.tv_half_screen_ld;
      TextView tvHalfScreenLd = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfScreenLd == null) {
        break missingId;
      }

      id = R.id.tv_half_screen_sd;
      TextView tvHalfScreenSd = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfScreenSd == null) {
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

      id = R.id.tv_videotape;
      TextView tvVideotape = ViewBindings.findChildViewById(rootView, id);
      if (tvVideotape == null) {
        break missingId;
      }

      // This is the last lookup. Reaching past its null check means every required view in this
      // sequence was found.
      id = R.id.tv_view_number;
      TextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups have succeeded. A root
      // of the wrong type is therefore reported only when every id is present. The arguments
      // follow the constructor's parameter order exactly, with the nested title binding passed in
      // place of a raw view.
      return new ActivityCameraBinding((LinearLayout) rootView, btnCameraReconnect, content,
          imageAlarmRecords, imageDefence, imageFullScreen, imageHalfScreen, imageHangup, imageMute,
          imageNavDefence, imageNavElectric, imageNavMute, imageNavSpeak, imageScreenshot,
          imageSpeak, imageVideotape, layoutAddElectric, layoutCameraOffline,
          layoutCameraOfflineTip, layoutCameraOperation, layoutDefence, layoutElectricList,
          layoutError, layoutFullScreenDefinition, layoutFullScreenTool,
          layoutHalfScreenDefinition, layoutHalfScreenTool, layoutLoading, layoutNavDefence,
          layoutNavElectric, layoutNavMute, layoutNavScreenshot, layoutP2pView, layoutPleaseSpeak,
          layoutVideotape, layoutVideotapeTip, layoutViewNumber, p2pView, progressDefence,
          progressNavDefence, recyclerViewCameraElectricList, roundMenuView, binding_title,
          tvCameraErrorTip, tvFullScreenDefinition, tvFullScreenHd, tvFullScreenLd, tvFullScreenSd,
          tvHalfScreenDefinition, tvHalfScreenHd, tvHalfScreenLd, tvHalfScreenSd, tvNavDefenceStates,
          tvNavElectric, tvVideotape, tvViewNumber);
    }
    // Reached only through a break. Resources.getResourceName turns the numeric id back into its
    // full name of the form package:id/entry, for example ending in id/image_mute, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException carrying that name. The message reads "Missing
    // required view with ID: " followed by the full resource name, such as one ending in
    // id/image_mute.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
