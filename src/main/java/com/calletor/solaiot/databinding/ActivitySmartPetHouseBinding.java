/*
 * Binds the pet-house screen's layout to typed fields: port open and close buttons, port images
 * and names, timer choices, a countdown label and the periodic-task controls. inflate loads the
 * layout and hands its root to bind. bind resolves each required child in a fixed order and wraps
 * the toolbar include in its own binding. Callers then reach every widget through the public final
 * fields. The binding keeps only these references and no other state.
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
 * Each field is set once in the constructor and is public and final, so screens read widgets
 * directly but cannot swap them for other views.
 */
public final class ActivitySmartPetHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubPort1Close;

  @NonNull
  public final TextView btnSubPort1Open;

  @NonNull
  public final TextView btnSubPort2Close;

  @NonNull
  public final TextView btnSubPort2Open;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageSubPort1;

  @NonNull
  public final ImageView imageSubPort2;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * This holds a binding object, not a view; the toolbar's widgets are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tv10Minute;

  @NonNull
  public final TextView tv30Minute;

  @NonNull
  public final TextView tv5Minute;

  @NonNull
  public final TextView tv60Minute;

  @NonNull
  public final TextView tvCancelRegularlyAntivirus;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRegularlyAntivirus;

  @NonNull
  public final TextView tvSubPort1Name;

  @NonNull
  public final TextView tvSubPort2Name;

  @NonNull
  public final View viewRegularlyAntivirus;

  /**
   * Stores the arguments as given with no checks. bind is the path that ensures each one was
   * found, so a direct call must itself supply non-null views of the right types.
   */
  public ActivitySmartPetHouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubPort1Close, @NonNull TextView btnSubPort1Open,
      @NonNull TextView btnSubPort2Close, @NonNull TextView btnSubPort2Open,
      @NonNull ImageView imageDevice, @NonNull ImageView imageSubPort1,
      @NonNull ImageView imageSubPort2, @NonNull LinearLayout layoutContent,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tv10Minute,
      @NonNull TextView tv30Minute, @NonNull TextView tv5Minute, @NonNull TextView tv60Minute,
      @NonNull TextView tvCancelRegularlyAntivirus, @NonNull TextView tvCountdown,
      @NonNull TextView tvRegularlyAntivirus, @NonNull TextView tvSubPort1Name,
      @NonNull TextView tvSubPort2Name, @NonNull View viewRegularlyAntivirus) {
    this.rootView = rootView;
    this.btnSubPort1Close = btnSubPort1Close;
    this.btnSubPort1Open = btnSubPort1Open;
    this.btnSubPort2Close = btnSubPort2Close;
    this.btnSubPort2Open = btnSubPort2Open;
    this.imageDevice = imageDevice;
    this.imageSubPort1 = imageSubPort1;
    this.imageSubPort2 = imageSubPort2;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tv10Minute = tv10Minute;
    this.tv30Minute = tv30Minute;
    this.tv5Minute = tv5Minute;
    this.tv60Minute = tv60Minute;
    this.tvCancelRegularlyAntivirus = tvCancelRegularlyAntivirus;
    this.tvCountdown = tvCountdown;
    this.tvRegularlyAntivirus = tvRegularlyAntivirus;
    this.tvSubPort1Name = tvSubPort1Name;
    this.tvSubPort2Name = tvSubPort2Name;
    this.viewRegularlyAntivirus = viewRegularlyAntivirus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartPetHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartPetHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root suitable layout params. Attaching separately
    // keeps the return value the inflated root, which bind needs. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_smart_pet_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartPetHouseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is overwritten before each lookup, so it always holds the ID just tried. For example, if
    // btn_sub_port_1_close is found but btn_sub_port_1_open is not, the break leaves id at the
    // open button's ID, and that name goes into the exception.
    missingId: {
      id = R.id.btn_sub_port_1_close;
      // The generic return type is fixed by the assignment target. A view with this ID that is not
      // a TextView therefore fails with ClassCastException here instead of yielding null.
      TextView btnSubPort1Close = ViewBindings.findChildViewById(rootView, id);
      if (btnSubPort1Close == null) {
        break missingId;
      }

      id = R.id.btn_sub_port_1_open;
      TextView btnSubPort1Open = ViewBindings.findChildViewById(rootView, id);
      if (btnSubPort1Open == null) {
        break missingId;
      }

      id = R.id.btn_sub_port_2_close;
      TextView btnSubPort2Close = ViewBindings.findChildViewById(rootView, id);
      if (btnSubPort2Close == null) {
        break missingId;
      }

      id = R.id.btn_sub_port_2_open;
      TextView btnSubPort2Open = ViewBindings.findChildViewById(rootView, id);
      if (btnSubPort2Open == null) {
        break missingId;
      }

      id = R.id.image_device;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.image_sub_port_1;
      ImageView imageSubPort1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSubPort1 == null) {
        break missingId;
      }

      id = R.id.image_sub_port_2;
      ImageView imageSubPort2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSubPort2 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      // The include's root is fetched as a plain View and then passed to
      // IncludeToolbarMoreLayoutBinding.bind, so the toolbar's widgets are reached through that
      // nested binding rather than looked up here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_10_minute;
      TextView tv10Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv10Minute == null) {
        break missingId;
      }

      id = R.id.tv_30_minute;
      TextView tv30Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv30Minute == null) {
        break missingId;
      }

      id = R.id.tv_5_minute;
      TextView tv5Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv5Minute == null) {
        break missingId;
      }

      id = R.id.tv_60_minute;
      TextView tv60Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv60Minute == null) {
        break missingId;
      }

      id = R.id.tv_cancel_regularly_antivirus;
      TextView tvCancelRegularlyAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRegularlyAntivirus == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_regularly_antivirus;
      TextView tvRegularlyAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularlyAntivirus == null) {
        break missingId;
      }

      id = R.id.tv_sub_port_1_name;
      TextView tvSubPort1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPort1Name == null) {
        break missingId;
      }

      id = R.id.tv_sub_port_2_name;
      TextView tvSubPort2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPort2Name == null) {
        break missingId;
      }

      id = R.id.view_regularly_antivirus;
      View viewRegularlyAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (viewRegularlyAntivirus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose top element is another type throws
      // ClassCastException even when every child was found.
      return new ActivitySmartPetHouseBinding((LinearLayout) rootView, btnSubPort1Close,
          btnSubPort1Open, btnSubPort2Close, btnSubPort2Open, imageDevice, imageSubPort1,
          imageSubPort2, layoutContent, binding_title, tv10Minute, tv30Minute, tv5Minute, tv60Minute,
          tvCancelRegularlyAntivirus, tvCountdown, tvRegularlyAntivirus, tvSubPort1Name,
          tvSubPort2Name, viewRegularlyAntivirus);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message names the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
