/*
 * Binds the area-selection screen: inflate inflates R.layout.activity_area_select and hands the
 * result to bind. bind looks up the search box, content container, area list, WaveSideBar, toolbar
 * include and current-area label once and stores them in public final fields. Callers then use
 * those fields instead of repeated view lookups, and getRoot returns the LinearLayout root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.WaveSideBar;

public final class ActivityAreaSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editDeviceSearch;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewArea;

  @NonNull
  public final WaveSideBar sideBar;

  /**
   * Holds a binding rather than a View: bind passes the view found under R.id.title to
   * IncludeToolbarLayoutBinding.bind and stores what it returns.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCurrentArea;

  public ActivityAreaSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDeviceSearch, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewArea, @NonNull WaveSideBar sideBar,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCurrentArea) {
    this.rootView = rootView;
    this.editDeviceSearch = editDeviceSearch;
    this.layoutContent = layoutContent;
    this.recyclerViewArea = recyclerViewArea;
    this.sideBar = sideBar;
    this.title = title;
    this.tvCurrentArea = tvCurrentArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so parent only supplies LayoutParams. Attaching
   * happens through the explicit addView, which means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaSelectBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so breaking out of the labelled block leaves the
    // first missing view's id for the message. Lookups run in alphabetical id order, so a layout
    // lacking both side_bar and title reports side_bar.
    int id;
    missingId: {
      id = R.id.edit_device_search;
      EditText editDeviceSearch = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceSearch == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_area;
      RecyclerView recyclerViewArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArea == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_current_area;
      TextView tvCurrentArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentArea == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityAreaSelectBinding((LinearLayout) rootView, editDeviceSearch, layoutContent,
          recyclerViewArea, sideBar, binding_title, tvCurrentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
