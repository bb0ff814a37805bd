/*
 * Keeps typed references to the views of the activity_electric_sort layout so callers can use them
 * without looking them up again. Either inflate overload builds the view tree from that layout and
 * passes it to bind. bind finds each required child by id, wraps the included toolbar in its own
 * binding and returns the instance. If a child is missing, bind throws a NullPointerException that
 * names the id. The root must be a LinearLayout, because bind casts it to one.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityElectricSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewElectricSortList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityElectricSortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull RecyclerView recyclerViewElectricSortList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewElectricSortList = recyclerViewElectricSortList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds layout params for the
    // root that suit that parent but does not attach it; attaching is left to the next step.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_electric_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricSortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // holding the id that failed. For example, if only the RecyclerView is absent, id is
    // R.id.recycler_view_electric_sort_list and the message carries that resource name.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_sort_list;
      RecyclerView recyclerViewElectricSortList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricSortList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityElectricSortBinding((LinearLayout) rootView, layoutContent,
          recyclerViewElectricSortList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
