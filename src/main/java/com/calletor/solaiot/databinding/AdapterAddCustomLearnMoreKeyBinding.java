/*
 * Binds the adapter_add_custom_learn_more_key layout, whose LinearLayout root holds one required
 * TextView, tv_add_key. inflate creates the view and calls bind. bind either returns a binding
 * holding both views or throws a NullPointerException naming tv_add_key when it is absent.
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

public final class AdapterAddCustomLearnMoreKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddKey;

  public AdapterAddCustomLearnMoreKeyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddKey) {
    this.rootView = rootView;
    this.tvAddKey = tvAddKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddCustomLearnMoreKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root; attachToParent may be true only when parent is
   * non-null, since addView is then called on it.
   */
  @NonNull
  public static AdapterAddCustomLearnMoreKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_add_custom_learn_more_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddCustomLearnMoreKeyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the throw below can report is R.id.tv_add_key.
    missingId: {
      id = R.id.tv_add_key;
      TextView tvAddKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKey == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AdapterAddCustomLearnMoreKeyBinding((LinearLayout) rootView, tvAddKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
