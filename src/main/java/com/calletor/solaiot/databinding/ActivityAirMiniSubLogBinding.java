/*
 * Gives typed access to the views of the activity_air_mini_sub_log layout: a RecyclerView, a
 * SmartRefreshLayout, a date TextView and an included toolbar. Both inflate overloads end in bind.
 * bind finds each required child by ID and builds the holder, or throws NullPointerException
 * naming the first ID it could not find. The constructor runs only after every lookup succeeds, so
 * an instance from bind has no null field.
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

/**
 * MINI子设备日志
 */
public final class ActivityAirMiniSubLogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to LinearLayout, so a root of another
   * type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAirMiniSubLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the nested binding that bind builds from the view found under R.id.title, not the raw
   * view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  public ActivityAirMiniSubLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAirMiniSubLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerViewAirMiniSubLog = recyclerViewAirMiniSubLog;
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
  public static ActivityAirMiniSubLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniSubLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout params. The addView
    // below does the attaching, and attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_air_mini_sub_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniSubLogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the
    // first missing view's ID. For example, with only tv_date absent, the three earlier lookups
    // pass and the error names tv_date.
    missingId: {
      id = R.id.recycler_view_air_mini_sub_log;
      RecyclerView recyclerViewAirMiniSubLog = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirMiniSubLog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ActivityAirMiniSubLogBinding((LinearLayout) rootView, recyclerViewAirMiniSubLog,
          refresh, binding_title, tvDate);
    }
    // Resolves the numeric ID to its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
