/*
 * Binds the dialog_select_alarm_command layout to a holder exposing two option rows, each with an
 * image, plus a name text view and cancel and save text views. inflate creates the tree and hands
 * its root to bind. Bind resolves seven required children in order, reports the first absent one,
 * and only then constructs the holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectAlarmCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageOpen;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutOpen;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the eight references without any lookup or check.
   */
  public DialogSelectAlarmCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageOpen,
      @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutOpen,
      @NonNull TextView tvCancel, @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageOpen = imageOpen;
    this.layoutClose = layoutClose;
    this.layoutOpen = layoutOpen;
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
  public static DialogSelectAlarmCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAlarmCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed on, which keeps the returned view the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_select_alarm_command, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAlarmCommandBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Images are checked before their rows, so a layout lacking both image_close and layout_open
    // reports image_close.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_open;
      ImageView imageOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageOpen == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_open;
      LinearLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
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

      // Runs only when all seven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogSelectAlarmCommandBinding((LinearLayout) rootView, imageClose, imageOpen,
          layoutClose, layoutOpen, tvCancel, tvElectricName, tvSave);
    }
    // The id from the failed step becomes a package:id/entry name, for example one ending in
    // id/layout_close, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
