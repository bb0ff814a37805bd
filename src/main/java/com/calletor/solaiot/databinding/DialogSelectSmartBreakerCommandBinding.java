/*
 * Binds the dialog_select_smart_breaker_command layout, whose root is a LinearLayout, to a command
 * RecyclerView and to cancel, name and save text views. inflate creates the view tree and passes
 * it to bind. bind checks the four children in a fixed order and builds the binding only when all
 * four exist. If one is missing, bind throws with the id of the first child it could not find.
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

public final class DialogSelectSmartBreakerCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSelectSmartBreakerCommand;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns the references without any checks; bind is what guarantees they belong to this layout.
   */
  public DialogSelectSmartBreakerCommandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSelectSmartBreakerCommand, @NonNull TextView tvCancel,
      @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.recyclerViewSelectSmartBreakerCommand = recyclerViewSelectSmartBreakerCommand;
    this.tvCancel = tvCancel;
    this.tvElectricName = tvElectricName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSmartBreakerCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSmartBreakerCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so the returned view is the inflated root; with
    // attachToRoot true, it would be the parent.
    View root = inflater.inflate(R.layout.dialog_select_smart_breaker_command, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it; a
      // later failure in bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSmartBreakerCommandBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run from the RecyclerView to tv_save. For example, if the RecyclerView and tv_cancel
    // are found but tv_electric_name is not, id remains R.id.tv_electric_name and tv_save is never
    // looked up.
    missingId: {
      id = R.id.recycler_view_select_smart_breaker_command;
      RecyclerView recyclerViewSelectSmartBreakerCommand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectSmartBreakerCommand == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root itself must be a LinearLayout for
      // this cast.
      return new DialogSelectSmartBreakerCommandBinding((LinearLayout) rootView,
          recyclerViewSelectSmartBreakerCommand, tvCancel, tvElectricName, tvSave);
    }
    // The numeric id is turned into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
