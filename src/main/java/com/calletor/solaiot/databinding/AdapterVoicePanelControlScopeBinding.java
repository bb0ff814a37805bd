/*
 * Binds the adapter_voice_panel_control_scope layout, whose LinearLayout root holds one TextView,
 * to a holder with a final field for it. Both inflate overloads end in bind, which finds the
 * TextView by id and throws if it is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterVoicePanelControlScopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPositionInfo;

  public AdapterVoicePanelControlScopeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPositionInfo) {
    this.rootView = rootView;
    this.tvPositionInfo = tvPositionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicePanelControlScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no XML layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePanelControlScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true; the addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_voice_panel_control_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePanelControlScopeBinding bind(@NonNull View rootView) {
    // There is a single required child, so the check throws inline rather than breaking out of a
    // labeled block.
    int id = R.id.tv_position_info;
    TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
    if (tvPositionInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root isn't a LinearLayout.
    return new AdapterVoicePanelControlScopeBinding((LinearLayout) rootView, tvPositionInfo);
  }
}
