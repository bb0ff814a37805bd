/*
 * Inflates or wraps the adapter_custom_learn_more_key layout, exposing its LinearLayout root and
 * the single TextView tv_key_name. inflate builds the tree and passes it to bind. bind returns the
 * binding, or throws a NullPointerException naming tv_key_name if that view is absent.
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

public final class AdapterCustomLearnMoreKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvKeyName;

  public AdapterCustomLearnMoreKeyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKeyName) {
    this.rootView = rootView;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomLearnMoreKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout_ attributes from the root element are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomLearnMoreKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is bound; addView below does the attaching and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.adapter_custom_learn_more_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomLearnMoreKeyBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break here always leaves id equal to tv_key_name.
    missingId: {
      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new AdapterCustomLearnMoreKeyBinding((LinearLayout) rootView, tvKeyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
