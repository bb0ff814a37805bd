/*
 * Gives the voice control screen typed, non-null references to a RecyclerView, a
 * SmartRefreshLayout and an included toolbar. The toolbar is bound with
 * IncludeToolbarMoreLayoutBinding, not the IncludeToolbarLayoutBinding that the other screens here
 * use. bind resolves the three views in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoiceControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewElectricList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Callers reach the toolbar's views through IncludeToolbarMoreLayoutBinding, so code written
   * against the other toolbar binding type does not apply here.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  public ActivityVoiceControlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewElectricList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewElectricList = recyclerViewElectricList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. A true
    // attachToParent with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.activity_voice_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceControlBinding bind(@NonNull View rootView) {
    int id;
    // For example, if refresh is missing, the list lookup succeeds, id is left at R.id.refresh,
    // and the exception message ends with that id's full resource name.
    missingId: {
      id = R.id.recycler_view_electric_list;
      RecyclerView recyclerViewElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar is checked as a plain View first, and its nested binding is built only once
      // the view exists.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityVoiceControlBinding((LinearLayout) rootView, recyclerViewElectricList,
          refresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
