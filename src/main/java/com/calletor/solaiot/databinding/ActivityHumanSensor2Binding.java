/*
 * Binds the activity_human_sensor_2 layout into one object holding a status image, a scrolling
 * content area, four LinearLayout rows, a status-bar view, a white toolbar-with-more include and
 * five text views. inflate builds the view tree and calls bind. bind resolves thirteen children by
 * ID in a fixed order, binds the title include through IncludeToolbarMoreLayoutWhiteBinding, and
 * passes fourteen values to the constructor. The first missing child stops the lookups and throws,
 * so a returned binding always has every field filled.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityHumanSensor2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageSensorStatus;

  /**
   * layout_content is a NestedScrollView in this layout, so the typed assignment in bind fails if
   * the ID names any other view class.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * The four LinearLayout rows are distinguished only by parameter position, because they share a
   * type.
   */
  @NonNull
  public final LinearLayout layoutHistoricalRecords;

  @NonNull
  public final LinearLayout layoutIlluminance;

  @NonNull
  public final LinearLayout layoutIntelligentLinkage;

  @NonNull
  public final LinearLayout layoutSetUp;

  /**
   * Held as a plain View, so the layout may use any view class for status_bar_view.
   */
  @NonNull
  public final View statusBarView;

  /**
   * The toolbar include uses IncludeToolbarMoreLayoutWhiteBinding, not the
   * IncludeToolbarLayoutBinding used by the other layouts.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  /**
   * The five TextView fields likewise share a type, so only argument order keeps them from being
   * mixed up.
   */
  @NonNull
  public final TextView tvIlluminance;

  @NonNull
  public final TextView tvPeopleDistance;

  @NonNull
  public final TextView tvPeopleDistanceSign;

  @NonNull
  public final TextView tvPeopleStatus;

  @NonNull
  public final TextView tvSensorStatus;

  /**
   * Parameter order must match the argument order in bind: several same-typed parameters are
   * adjacent, so a reordering here compiles but silently binds the wrong views.
   */
  public ActivityHumanSensor2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSensorStatus, @NonNull NestedScrollView layoutContent,
      @NonNull LinearLayout layoutHistoricalRecords, @NonNull LinearLayout layoutIlluminance,
      @NonNull LinearLayout layoutIntelligentLinkage, @NonNull LinearLayout layoutSetUp,
      @NonNull View statusBarView, @NonNull IncludeToolbarMoreLayoutWhiteBinding title,
      @NonNull TextView tvIlluminance, @NonNull TextView tvPeopleDistance,
      @NonNull TextView tvPeopleDistanceSign, @NonNull TextView tvPeopleStatus,
      @NonNull TextView tvSensorStatus) {
    this.rootView = rootView;
    this.imageSensorStatus = imageSensorStatus;
    this.layoutContent = layoutContent;
    this.layoutHistoricalRecords = layoutHistoricalRecords;
    this.layoutIlluminance = layoutIlluminance;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutSetUp = layoutSetUp;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvIlluminance = tvIlluminance;
    this.tvPeopleDistance = tvPeopleDistance;
    this.tvPeopleDistanceSign = tvPeopleDistanceSign;
    this.tvPeopleStatus = tvPeopleStatus;
    this.tvSensorStatus = tvSensorStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanSensor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanSensor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; attaching is done below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_human_sensor_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHumanSensor2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Thirteen lookups run in the order shown; with both layout_illuminance and tv_people_status
    // missing, layout_illuminance is reported because it comes first.
    missingId: {
      id = R.id.image_sensor_status;
      ImageView imageSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageSensorStatus == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_historical_records;
      LinearLayout layoutHistoricalRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoricalRecords == null) {
        break missingId;
      }

      id = R.id.layout_illuminance;
      LinearLayout layoutIlluminance = ViewBindings.findChildViewById(rootView, id);
      if (layoutIlluminance == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      LinearLayout layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_set_up;
      LinearLayout layoutSetUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetUp == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // A plain View lookup has no class to check, so only absence fails for status_bar_view.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This nested binding is built after eight children are found but before the five text
      // views, so a missing text view discards it and throws.
      IncludeToolbarMoreLayoutWhiteBinding binding_title = IncludeToolbarMoreLayoutWhiteBinding.bind(title);

      id = R.id.tv_illuminance;
      // Each TextView assignment casts the lookup result, so an ID that names a non-TextView fails
      // here with a ClassCastException.
      TextView tvIlluminance = ViewBindings.findChildViewById(rootView, id);
      if (tvIlluminance == null) {
        break missingId;
      }

      id = R.id.tv_people_distance;
      TextView tvPeopleDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDistance == null) {
        break missingId;
      }

      id = R.id.tv_people_distance_sign;
      TextView tvPeopleDistanceSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDistanceSign == null) {
        break missingId;
      }

      id = R.id.tv_people_status;
      TextView tvPeopleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleStatus == null) {
        break missingId;
      }

      id = R.id.tv_sensor_status;
      TextView tvSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and the arguments must follow
      // the constructor's parameter order.
      return new ActivityHumanSensor2Binding((LinearLayout) rootView, imageSensorStatus,
          layoutContent, layoutHistoricalRecords, layoutIlluminance, layoutIntelligentLinkage,
          layoutSetUp, statusBarView, binding_title, tvIlluminance, tvPeopleDistance,
          tvPeopleDistanceSign, tvPeopleStatus, tvSensorStatus);
    }
    // Reached only through a break, so id names the last child tried; for example, if only
    // tv_sensor_status is absent, every earlier lookup and the title binding succeed before the
    // message names tv_sensor_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
