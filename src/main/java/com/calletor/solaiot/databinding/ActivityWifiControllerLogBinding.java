/*
 * Binds the log layout to typed fields: a RecyclerView, a SmartRefreshLayout, the toolbar include
 * and a TextView under a LinearLayout root. Either inflate overload produces the root and passes
 * it to bind. bind looks up four children by id, wraps title in its own binding and constructs the
 * instance, or throws with the first missing id's name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWifiControllerLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewWifiControllerLog;

  /**
   * Found by id like the other children; no listener or state is set on it here.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  public ActivityWifiControllerLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewWifiControllerLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerViewWifiControllerLog = recyclerViewWifiControllerLog;
    this.refresh = refresh;
    this.title = title;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiControllerLogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiControllerLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_wifi_controller_log, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiControllerLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view_wifi_controller_log;
      // Searches the children of rootView only; lookups run in this order and stop at the first
      // that returns null.
      RecyclerView recyclerViewWifiControllerLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWifiControllerLog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is bound through the toolbar include's binding.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityWifiControllerLogBinding((LinearLayout) rootView,
          recyclerViewWifiControllerLog, refresh, binding_title, tvDate);
    }
    // For instance, a missing refresh view leaves id at R.id.refresh, so title and tv_date are not
    // checked and the message names refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
