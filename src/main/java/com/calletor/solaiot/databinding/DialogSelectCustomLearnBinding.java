/*
 * Gives typed access to the dialog_select_custom_learn layout: an icon, a RecyclerView, a name
 * text, and cancel and save texts under a LinearLayout root. inflate creates the view tree and
 * passes it to bind. bind resolves the five ids in order and returns a binding, or throws naming
 * the first id it cannot find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectCustomLearnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final RecyclerView recyclerViewSelectCustomLearn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns the given views without validation. Only bind ensures that each one exists in the
   * layout.
   */
  public DialogSelectCustomLearnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricIcon,
      @NonNull RecyclerView recyclerViewSelectCustomLearn, @NonNull TextView tvCancel,
      @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.recyclerViewSelectCustomLearn = recyclerViewSelectCustomLearn;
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
  public static DialogSelectCustomLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCustomLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // to parent in the next step.
    View root = inflater.inflate(R.layout.dialog_select_custom_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCustomLearnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // On any missing view, the block is left by a break that skips the return, and the code after
    // it reports id.
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Its adapter and layout manager are left for the
      // caller to set.
      id = R.id.recycler_view_select_custom_learn;
      RecyclerView recyclerViewSelectCustomLearn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectCustomLearn == null) {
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

      return new DialogSelectCustomLearnBinding((LinearLayout) rootView, imageElectricIcon,
          recyclerViewSelectCustomLearn, tvCancel, tvElectricName, tvSave);
    }
    // For example, if recycler_view_select_custom_learn is absent, image_electric_icon has already
    // been found and id holds the RecyclerView's id. The message then ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
