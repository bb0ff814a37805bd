/*
 * Binds the remote layout to typed fields: an inner LinearLayout, a RecyclerView, a TextView and a
 * toolbar include. Unlike the other bindings here, the include uses
 * IncludeToolbarMoreLayoutBinding. Both inflate overloads end in bind, which resolves four
 * children by id in order and builds the instance, or throws naming the first one missing.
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

public final class ActivityWifiControllerRemoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewRemoteControl;

  /**
   * Built from the title view with IncludeToolbarMoreLayoutBinding.bind, so changing the include's
   * binding type means changing both this field and that call.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvAddRemoteControl;

  public ActivityWifiControllerRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewRemoteControl,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvAddRemoteControl) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewRemoteControl = recyclerViewRemoteControl;
    this.title = title;
    this.tvAddRemoteControl = tvAddRemoteControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiControllerRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiControllerRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the inflated root, which bind needs;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_wifi_controller_remote, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiControllerRemoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_content;
      // Lookups search below rootView, not the root itself, and stop at the first id not found.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_remote_control;
      RecyclerView recyclerViewRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRemoteControl == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_add_remote_control;
      TextView tvAddRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemoteControl == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ActivityWifiControllerRemoteBinding((LinearLayout) rootView, layoutContent,
          recyclerViewRemoteControl, binding_title, tvAddRemoteControl);
    }
    // If only tv_add_remote_control is missing, all earlier lookups pass and the message names
    // that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
