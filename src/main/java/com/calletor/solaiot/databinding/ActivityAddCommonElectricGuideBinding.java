/*
 * Binds the add-appliance guide layout, exposing a next button, a guide image, a tip TextView and
 * the included toolbar beneath a LinearLayout root. Calls run from inflate, to inflate with
 * parent, to bind. bind checks the four ids in field order before calling the constructor. An
 * absent view ends in a NullPointerException naming its id rather than leaving a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 添加电器引导---> 界面
 */
public final class ActivityAddCommonElectricGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 下一步按钮
   */
  @NonNull
  public final AppCompatButton btnNext;

  /**
   * 操作图示
   */
  @NonNull
  public final ImageView imageElectricGuide;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * 提示文案
   */
  @NonNull
  public final TextView tvAddElectricTip;

  public ActivityAddCommonElectricGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imageElectricGuide,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAddElectricTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageElectricGuide = imageElectricGuide;
    this.title = title;
    this.tvAddElectricTip = tvAddElectricTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommonElectricGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommonElectricGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; the tree is attached afterwards if
    // asked.
    View root = inflater.inflate(R.layout.activity_add_common_electric_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommonElectricGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: in a layout lacking image_electric_guide, the btn_next lookup passes, then id is
    // set to image_electric_guide, the lookup gets null and breaks. title and tv_add_electric_tip
    // are never looked up.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_electric_guide;
      ImageView imageElectricGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricGuide == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Delegates to the toolbar's own binding so callers reach the toolbar's views through title
      // rather than through the raw View.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_add_electric_tip;
      TextView tvAddElectricTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddElectricTip == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so another root type throws ClassCastException here.
      return new ActivityAddCommonElectricGuideBinding((LinearLayout) rootView, btnNext,
          imageElectricGuide, binding_title, tvAddElectricTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
