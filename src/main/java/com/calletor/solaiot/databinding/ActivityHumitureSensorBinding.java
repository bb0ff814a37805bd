/*
 * Binds the views of the activity_humiture_sensor layout to typed final fields, one for each of
 * nineteen child IDs plus the root. Either inflate overload loads the layout and passes the root
 * to bind, which searches for every child in declaration order and constructs the object only when
 * none is missing. The first ID that cannot be found is reported through a NullPointerException
 * naming that ID, and no partially filled binding is ever returned. Unlike the other bindings
 * here, this one holds the toolbar, its title and its two subtitle images as separate views
 * instead of an included-layout binding. The fields are final and set once, so they are read
 * directly after inflation and never reassigned.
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

public final class ActivityHumitureSensorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imageHumidity;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageTemperature;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final TextView layoutHumidity;

  @NonNull
  public final ConstraintLayout layoutIntelligentLinkage;

  @NonNull
  public final TextView layoutTemperature;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarSubtitleAlarm;

  @NonNull
  public final ImageView toolbarSubtitleMore;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvHumidityDesc;

  @NonNull
  public final TextView tvHumiditySymbol;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureDesc;

  @NonNull
  public final TextView tvTemperatureSymbol;

  /**
   * Takes the root and nineteen children in the same order as the fields; bind is the only caller
   * shown and supplies them already checked for null.
   */
  public ActivityHumitureSensorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ImageView imageHumidity,
      @NonNull ImageView imageIntelligentLinkage, @NonNull ImageView imageMore,
      @NonNull ImageView imageTemperature, @NonNull NestedScrollView layoutContent,
      @NonNull TextView layoutHumidity, @NonNull ConstraintLayout layoutIntelligentLinkage,
      @NonNull TextView layoutTemperature, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarSubtitleAlarm, @NonNull ImageView toolbarSubtitleMore,
      @NonNull TextView toolbarTitle, @NonNull TextView tvHumidity,
      @NonNull TextView tvHumidityDesc, @NonNull TextView tvHumiditySymbol,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureDesc,
      @NonNull TextView tvTemperatureSymbol) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.imageHumidity = imageHumidity;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageMore = imageMore;
    this.imageTemperature = imageTemperature;
    this.layoutContent = layoutContent;
    this.layoutHumidity = layoutHumidity;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutTemperature = layoutTemperature;
    this.toolbar = toolbar;
    this.toolbarSubtitleAlarm = toolbarSubtitleAlarm;
    this.toolbarSubtitleMore = toolbarSubtitleMore;
    this.toolbarTitle = toolbarTitle;
    this.tvHumidity = tvHumidity;
    this.tvHumidityDesc = tvHumidityDesc;
    this.tvHumiditySymbol = tvHumiditySymbol;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureDesc = tvTemperatureDesc;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumitureSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-based layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumitureSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout parameters
    // here, and the attach happens in the branch below.
    View root = inflater.inflate(R.layout.activity_humiture_sensor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // bind runs after the attach, so when a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHumitureSensorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, which decides the reported ID when several are absent; for
      // example, if both fragment and toolbar are missing, the error names fragment because that
      // lookup runs first.
      id = R.id.fragment;
      // The result is cast to FrameLayout at this assignment, so a view of another class under
      // this ID throws ClassCastException instead of reaching the missing-view path.
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.image_humidity;
      ImageView imageHumidity = ViewBindings.findChildViewById(rootView, id);
      if (imageHumidity == null) {
        break missingId;
      }

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.image_temperature;
      ImageView imageTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imageTemperature == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_humidity;
      // This ID is bound as a TextView, so the layout has to declare it as a TextView or a
      // subclass, or the assignment cast fails.
      TextView layoutHumidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutHumidity == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      // Bound as a ConstraintLayout, unlike the other layout-prefixed IDs here; changing the
      // widget class in the layout requires changing this type and the field type together.
      ConstraintLayout layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_temperature;
      TextView layoutTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemperature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar found here is stored as a plain view; nothing in this class configures it or
      // attaches it to an activity.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_alarm;
      ImageView toolbarSubtitleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleAlarm == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_more;
      ImageView toolbarSubtitleMore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleMore == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity_desc;
      TextView tvHumidityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityDesc == null) {
        break missingId;
      }

      id = R.id.tv_humidity_symbol;
      TextView tvHumiditySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvHumiditySymbol == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_desc;
      TextView tvTemperatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureDesc == null) {
        break missingId;
      }

      id = R.id.tv_temperature_symbol;
      TextView tvTemperatureSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSymbol == null) {
        break missingId;
      }

      // All nineteen lookups succeeded if this line is reached; the cast throws ClassCastException
      // when the layout's root element is not a LinearLayout.
      return new ActivityHumitureSensorBinding((LinearLayout) rootView, fragment, imageHumidity,
          imageIntelligentLinkage, imageMore, imageTemperature, layoutContent, layoutHumidity,
          layoutIntelligentLinkage, layoutTemperature, toolbar, toolbarSubtitleAlarm,
          toolbarSubtitleMore, toolbarTitle, tvHumidity, tvHumidityDesc, tvHumiditySymbol,
          tvTemperature, tvTemperatureDesc, tvTemperatureSymbol);
    }
    // id is left holding the ID of the lookup that failed, and getResourceName converts it to the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
