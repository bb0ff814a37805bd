/*
 * Gives typed access to the views of the dialog_select_compound_switch_command layout. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up eight child views
 * by id in a fixed order and passes them, with the root cast to LinearLayout, to the constructor.
 * The fields are final and set once, so a binding always refers to the views found when it was
 * made. If the layout lacks any of the ids, bind throws rather than returning a partial binding.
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

public final class DialogSelectCompoundSwitchCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricAllClose;

  @NonNull
  public final ImageView imageElectricAllOpen;

  @NonNull
  public final LinearLayout layoutElectricAllClose;

  @NonNull
  public final LinearLayout layoutElectricAllOpen;

  @NonNull
  public final RecyclerView recyclerViewSelectCompoundSwitchElectricSub;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns the views as given, with no checks. Only bind guarantees that each one was actually
   * found, so code that calls this directly must supply real views.
   */
  public DialogSelectCompoundSwitchCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricAllClose, @NonNull ImageView imageElectricAllOpen,
      @NonNull LinearLayout layoutElectricAllClose, @NonNull LinearLayout layoutElectricAllOpen,
      @NonNull RecyclerView recyclerViewSelectCompoundSwitchElectricSub,
      @NonNull TextView tvCancel, @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageElectricAllClose = imageElectricAllClose;
    this.imageElectricAllOpen = imageElectricAllOpen;
    this.layoutElectricAllClose = layoutElectricAllClose;
    this.layoutElectricAllOpen = layoutElectricAllOpen;
    this.recyclerViewSelectCompoundSwitchElectricSub = recyclerViewSelectCompoundSwitchElectricSub;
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
  public static DialogSelectCompoundSwitchCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater applies no parent LayoutParams to the root, and the root is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCompoundSwitchCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view. The addView below is then the only attachment, so the root is added
    // just once.
    View root = inflater.inflate(R.layout.dialog_select_compound_switch_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCompoundSwitchCommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break carries control past the return to the throw below, with id still naming the lookup
    // that failed. For example, if tv_cancel and tv_save are both absent, the search stops at
    // tv_cancel and only that name is reported.
    missingId: {
      id = R.id.image_electric_all_close;
      ImageView imageElectricAllClose = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricAllClose == null) {
        break missingId;
      }

      id = R.id.image_electric_all_open;
      ImageView imageElectricAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricAllOpen == null) {
        break missingId;
      }

      id = R.id.layout_electric_all_close;
      LinearLayout layoutElectricAllClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricAllClose == null) {
        break missingId;
      }

      id = R.id.layout_electric_all_open;
      LinearLayout layoutElectricAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricAllOpen == null) {
        break missingId;
      }

      id = R.id.recycler_view_select_compound_switch_electric_sub;
      RecyclerView recyclerViewSelectCompoundSwitchElectricSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectCompoundSwitchElectricSub == null) {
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

      // The cast requires the root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, even after all lookups succeed.
      return new DialogSelectCompoundSwitchCommandBinding((LinearLayout) rootView,
          imageElectricAllClose, imageElectricAllOpen, layoutElectricAllClose,
          layoutElectricAllOpen, recyclerViewSelectCompoundSwitchElectricSub, tvCancel,
          tvElectricName, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
