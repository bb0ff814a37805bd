/*
 * Binds the lock password details layout: inflate builds the view tree and passes it to bind,
 * which finds the included toolbar and then five text views for copy, creation time, name,
 * password and term of validity. Each lookup sits inside a labelled block; the first absent view
 * breaks out, and the exception names its ID, so the binding is only built once every view is
 * found. The LinearLayout root is kept alongside them.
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

/**
 * Views of activity_ttlock_password_details.
 */
public final class ActivityTtlockPasswordDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTermOfValidity;

  public ActivityTtlockPasswordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCopy,
      @NonNull TextView tvCreationTime, @NonNull TextView tvName, @NonNull TextView tvPassword,
      @NonNull TextView tvTermOfValidity) {
    this.rootView = rootView;
    this.title = title;
    this.tvCopy = tvCopy;
    this.tvCreationTime = tvCreationTime;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockPasswordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockPasswordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_password_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockPasswordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID of the view that was not
    // found.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before the text views are checked; a missing
      // text view still throws afterwards.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_creation_time;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_term_of_validity;
      TextView tvTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      return new ActivityTtlockPasswordDetailsBinding((LinearLayout) rootView, binding_title,
          tvCopy, tvCreationTime, tvName, tvPassword, tvTermOfValidity);
    }
    // Reached only through a break; for example, a layout lacking tv_term_of_validity leaves id at
    // that value, and getResourceName puts its name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
