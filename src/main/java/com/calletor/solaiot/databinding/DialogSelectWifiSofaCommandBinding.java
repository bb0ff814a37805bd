/*
 * Binds a dialog layout's child views to typed final fields so callers can reach them without
 * repeated id lookups. Control enters through either inflate overload, which builds the view tree
 * from R.layout.dialog_select_wifi_sofa_command and hands its root to bind, or through bind
 * directly with an already inflated root. bind finds all 22 required children by id in a fixed
 * order, then passes them with the root to the constructor, or throws as soon as one is absent.
 * The binding only holds references to views that the inflated tree owns.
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

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * it was built from for its whole life.
 */
public final class DialogSelectWifiSofaCommandBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageBackClose;

  @NonNull
  public final ImageView imageBackOpen;

  @NonNull
  public final ImageView imageHipClose;

  @NonNull
  public final ImageView imageHipOpen;

  @NonNull
  public final ImageView imageNeckClose;

  @NonNull
  public final ImageView imageNeckOpen;

  @NonNull
  public final ImageView imageShakeClose;

  @NonNull
  public final ImageView imageShakeOpen;

  @NonNull
  public final ImageView imageSofaLegsExpand;

  @NonNull
  public final ImageView imageSofaLegsShrink;

  /**
   * The ten LinearLayout fields sit in the same order as the ten ImageView fields above, and bind
   * looks them up in that same order.
   */
  @NonNull
  public final LinearLayout layoutBackClose;

  @NonNull
  public final LinearLayout layoutBackOpen;

  @NonNull
  public final LinearLayout layoutHipClose;

  @NonNull
  public final LinearLayout layoutHipOpen;

  @NonNull
  public final LinearLayout layoutNeckClose;

  @NonNull
  public final LinearLayout layoutNeckOpen;

  @NonNull
  public final LinearLayout layoutShakeClose;

  @NonNull
  public final LinearLayout layoutShakeOpen;

  @NonNull
  public final LinearLayout layoutSofaLegsExpand;

  @NonNull
  public final LinearLayout layoutSofaLegsShrink;

  /**
   * The two TextViews are looked up last, so either one is named in the error only when all 20
   * earlier views were found.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  public DialogSelectWifiSofaCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBackClose, @NonNull ImageView imageBackOpen,
      @NonNull ImageView imageHipClose, @NonNull ImageView imageHipOpen,
      @NonNull ImageView imageNeckClose, @NonNull ImageView imageNeckOpen,
      @NonNull ImageView imageShakeClose, @NonNull ImageView imageShakeOpen,
      @NonNull ImageView imageSofaLegsExpand, @NonNull ImageView imageSofaLegsShrink,
      @NonNull LinearLayout layoutBackClose, @NonNull LinearLayout layoutBackOpen,
      @NonNull LinearLayout layoutHipClose, @NonNull LinearLayout layoutHipOpen,
      @NonNull LinearLayout layoutNeckClose, @NonNull LinearLayout layoutNeckOpen,
      @NonNull LinearLayout layoutShakeClose, @NonNull LinearLayout layoutShakeOpen,
      @NonNull LinearLayout layoutSofaLegsExpand, @NonNull LinearLayout layoutSofaLegsShrink,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    // Plain field assignment with no checks; bind is what guarantees each argument is non-null
    // before this runs.
    this.rootView = rootView;
    this.imageBackClose = imageBackClose;
    this.imageBackOpen = imageBackOpen;
    this.imageHipClose = imageHipClose;
    this.imageHipOpen = imageHipOpen;
    this.imageNeckClose = imageNeckClose;
    this.imageNeckOpen = imageNeckOpen;
    this.imageShakeClose = imageShakeClose;
    this.imageShakeOpen = imageShakeOpen;
    this.imageSofaLegsExpand = imageSofaLegsExpand;
    this.imageSofaLegsShrink = imageSofaLegsShrink;
    this.layoutBackClose = layoutBackClose;
    this.layoutBackOpen = layoutBackOpen;
    this.layoutHipClose = layoutHipClose;
    this.layoutHipOpen = layoutHipOpen;
    this.layoutNeckClose = layoutNeckClose;
    this.layoutNeckOpen = layoutNeckOpen;
    this.layoutShakeClose = layoutShakeClose;
    this.layoutShakeOpen = layoutShakeOpen;
    this.layoutSofaLegsExpand = layoutSofaLegsExpand;
    this.layoutSofaLegsShrink = layoutSofaLegsShrink;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast to
   * use the root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWifiSofaCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_* attributes, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWifiSofaCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and not the parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_select_wifi_sofa_command, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so passing attachToParent true with a null
      // parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; each id is searched among rootView's
   * descendants, and the first null result ends the lookup.
   */
  @NonNull
  public static DialogSelectWifiSofaCommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup skip both the remaining lookups and the constructor
    // call. For example, if image_hip_close is absent, id still holds R.id.image_hip_close at the
    // break, the seven later ImageViews and all the rest are never searched, and the error below
    // names that id.
    missingId: {
      id = R.id.image_back_close;
      ImageView imageBackClose = ViewBindings.findChildViewById(rootView, id);
      if (imageBackClose == null) {
        break missingId;
      }

      id = R.id.image_back_open;
      ImageView imageBackOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageBackOpen == null) {
        break missingId;
      }

      id = R.id.image_hip_close;
      ImageView imageHipClose = ViewBindings.findChildViewById(rootView, id);
      if (imageHipClose == null) {
        break missingId;
      }

      id = R.id.image_hip_open;
      ImageView imageHipOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageHipOpen == null) {
        break missingId;
      }

      id = R.id.image_neck_close;
      ImageView imageNeckClose = ViewBindings.findChildViewById(rootView, id);
      if (imageNeckClose == null) {
        break missingId;
      }

      id = R.id.image_neck_open;
      ImageView imageNeckOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageNeckOpen == null) {
        break missingId;
      }

      id = R.id.image_shake_close;
      ImageView imageShakeClose = ViewBindings.findChildViewById(rootView, id);
      if (imageShakeClose == null) {
        break missingId;
      }

      id = R.id.image_shake_open;
      ImageView imageShakeOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageShakeOpen == null) {
        break missingId;
      }

      id = R.id.image_sofa_legs_expand;
      ImageView imageSofaLegsExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageSofaLegsExpand == null) {
        break missingId;
      }

      id = R.id.image_sofa_legs_shrink;
      ImageView imageSofaLegsShrink = ViewBindings.findChildViewById(rootView, id);
      if (imageSofaLegsShrink == null) {
        break missingId;
      }

      id = R.id.layout_back_close;
      LinearLayout layoutBackClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackClose == null) {
        break missingId;
      }

      id = R.id.layout_back_open;
      LinearLayout layoutBackOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackOpen == null) {
        break missingId;
      }

      id = R.id.layout_hip_close;
      LinearLayout layoutHipClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutHipClose == null) {
        break missingId;
      }

      id = R.id.layout_hip_open;
      LinearLayout layoutHipOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutHipOpen == null) {
        break missingId;
      }

      id = R.id.layout_neck_close;
      LinearLayout layoutNeckClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeckClose == null) {
        break missingId;
      }

      id = R.id.layout_neck_open;
      LinearLayout layoutNeckOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeckOpen == null) {
        break missingId;
      }

      id = R.id.layout_shake_close;
      LinearLayout layoutShakeClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutShakeClose == null) {
        break missingId;
      }

      id = R.id.layout_shake_open;
      LinearLayout layoutShakeOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutShakeOpen == null) {
        break missingId;
      }

      id = R.id.layout_sofa_legs_expand;
      LinearLayout layoutSofaLegsExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutSofaLegsExpand == null) {
        break missingId;
      }

      id = R.id.layout_sofa_legs_shrink;
      LinearLayout layoutSofaLegsShrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutSofaLegsShrink == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogSelectWifiSofaCommandBinding((LinearLayout) rootView, imageBackClose,
          imageBackOpen, imageHipClose, imageHipOpen, imageNeckClose, imageNeckOpen, imageShakeClose,
          imageShakeOpen, imageSofaLegsExpand, imageSofaLegsShrink, layoutBackClose, layoutBackOpen,
          layoutHipClose, layoutHipOpen, layoutNeckClose, layoutNeckOpen, layoutShakeClose,
          layoutShakeOpen, layoutSofaLegsExpand, layoutSofaLegsShrink, tvCancel, tvSave);
    }
    // Runs only after a break, so id is the first id that was not found; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time surfaces a layout and binding mismatch at once, instead of as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
