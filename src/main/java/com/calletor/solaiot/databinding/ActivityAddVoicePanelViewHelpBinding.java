/*
 * Binds the activity_add_voice_panel_view_help layout, whose only required child is the included
 * toolbar under a LinearLayout root. inflate builds the tree and calls bind. bind finds the
 * toolbar view, wraps it in IncludeToolbarLayoutBinding and returns an instance, or throws if the
 * toolbar is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAddVoicePanelViewHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddVoicePanelViewHelpBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVoicePanelViewHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVoicePanelViewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and addView below handles it. A true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_add_voice_panel_view_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVoicePanelViewHelpBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the exception can only ever name title.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityAddVoicePanelViewHelpBinding((LinearLayout) rootView, binding_title);
    }
    // The failing ID is converted to its resource name, which the exception message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
