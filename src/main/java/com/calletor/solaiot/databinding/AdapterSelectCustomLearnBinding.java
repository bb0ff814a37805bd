/*
 * Binds an adapter_select_custom_learn row, rooted at a CardView, to its check image and key name
 * text. Both inflate overloads end in bind, which looks up the image first and the text second.
 * bind throws on the first one missing, so a binding it returns holds both views.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterSelectCustomLearnBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView tvKeyName;

  public AdapterSelectCustomLearnBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCheck, @NonNull TextView tvKeyName) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectCustomLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectCustomLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the view is
    // attached by the addView call below.
    View root = inflater.inflate(R.layout.adapter_select_custom_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectCustomLearnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // If both views are absent, the break at the image lookup happens first, so the message names
    // image_check and not tv_key_name.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast fails after both lookups have succeeded.
      return new AdapterSelectCustomLearnBinding((CardView) rootView, imageCheck, tvKeyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
