/*
 * Binds the add-appliance screen layout, holding under a LinearLayout root the action button, the
 * DiffuseViewStyle2 view, two status ImageViews, a searching RelativeLayout, two TextViews and the
 * included toolbar. Both inflate overloads end in bind, which checks eight ids in turn and builds
 * the instance only when all exist. Otherwise it throws a NullPointerException naming the first
 * absent id. Fields are final and set once by the constructor, so a binding always reflects the
 * one view tree it was made from.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.DiffuseViewStyle2;

/**
 * 添加电器---> 界面
 */
public final class ActivityAddCommonElectricBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 添加电器操作按钮
   */
  @NonNull
  public final AppCompatButton btnAddElectricOperation;

  /**
   * 雷达搜索图
   */
  @NonNull
  public final DiffuseViewStyle2 diffuseView;

  /**
   * 搜索失败图
   */
  @NonNull
  public final ImageView imageSearchFailed;

  /**
   * 搜索状态图
   */
  @NonNull
  public final ImageView imageSearchStatus;

  /**
   * 搜索中布局
   */
  @NonNull
  public final RelativeLayout layoutSearching;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * 添加电器时间
   */
  @NonNull
  public final TextView tvAddElectricTime;

  /**
   * 提示文案
   */
  @NonNull
  public final TextView tvAddElectricTip;

  public ActivityAddCommonElectricBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddElectricOperation, @NonNull DiffuseViewStyle2 diffuseView,
      @NonNull ImageView imageSearchFailed, @NonNull ImageView imageSearchStatus,
      @NonNull RelativeLayout layoutSearching, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAddElectricTime, @NonNull TextView tvAddElectricTip) {
    this.rootView = rootView;
    this.btnAddElectricOperation = btnAddElectricOperation;
    this.diffuseView = diffuseView;
    this.imageSearchFailed = imageSearchFailed;
    this.imageSearchStatus = imageSearchStatus;
    this.layoutSearching = layoutSearching;
    this.title = title;
    this.tvAddElectricTime = tvAddElectricTime;
    this.tvAddElectricTip = tvAddElectricTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommonElectricBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view tree is built standalone and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommonElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when true was requested, so the root is added
    // only once, by the addView call below.
    View root = inflater.inflate(R.layout.activity_add_common_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommonElectricBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked in the order of the constructor's parameters. For example, if
    // image_search_status and tv_add_electric_tip are both absent, the checks stop at
    // image_search_status and the message names only that one.
    missingId: {
      id = R.id.btn_add_electric_operation;
      AppCompatButton btnAddElectricOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddElectricOperation == null) {
        break missingId;
      }

      id = R.id.diffuse_view;
      DiffuseViewStyle2 diffuseView = ViewBindings.findChildViewById(rootView, id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.image_search_failed;
      ImageView imageSearchFailed = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchFailed == null) {
        break missingId;
      }

      id = R.id.image_search_status;
      ImageView imageSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchStatus == null) {
        break missingId;
      }

      id = R.id.layout_searching;
      RelativeLayout layoutSearching = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearching == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built mid-sequence, before the two TextView lookups. If a later id
      // is absent, bind still throws and this toolbar binding is dropped.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_add_electric_time;
      TextView tvAddElectricTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddElectricTime == null) {
        break missingId;
      }

      id = R.id.tv_add_electric_tip;
      TextView tvAddElectricTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddElectricTip == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share types, two ImageViews and two TextViews, so a swap would still compile.
      return new ActivityAddCommonElectricBinding((LinearLayout) rootView, btnAddElectricOperation,
          diffuseView, imageSearchFailed, imageSearchStatus, layoutSearching, binding_title,
          tvAddElectricTime, tvAddElectricTip);
    }
    // Reached only via a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
