/*
 * Binds a resolution-option row layout, with a FrameLayout root, to a typed reference for its
 * single text view. inflate builds the row and passes its root to bind. bind either wraps the one
 * child or throws when it is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterBriroLinCameraScreenDefinitionBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDefinition;

  public AdapterBriroLinCameraScreenDefinitionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDefinition) {
    this.rootView = rootView;
    this.tvDefinition = tvDefinition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBriroLinCameraScreenDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBriroLinCameraScreenDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout params from parent. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.adapter_tan_ge_camera_screen_definition, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBriroLinCameraScreenDefinitionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // With only one lookup, a failure here always reports tv_definition.
    missingId: {
      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
      return new AdapterBriroLinCameraScreenDefinitionBinding((FrameLayout) rootView, tvDefinition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
