/*
 * Holds typed references to the views of the fragment_door layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up each required child by id in a fixed order. It either builds the binding from all of
 * them or throws an exception naming the first id it could not find, so a returned binding never
 * holds a null view. Every field is final and is set once in the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDoorBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so this is that same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnOneClickDoorOpen;

  @NonNull
  public final EditText editDeviceSearch;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final LinearLayout layoutBluetoothDoorOpen;

  @NonNull
  public final LinearLayout layoutDoorVideo;

  @NonNull
  public final LinearLayout layoutQrCode;

  @NonNull
  public final LinearLayout layoutQrCodeOpenDoor;

  @NonNull
  public final LinearLayout layoutRemoteDoorOpen;

  @NonNull
  public final RecyclerView recyclerViewDoorDevice;

  /**
   * Found through the id refresh, which the two temporary-password bindings also look up; each
   * search runs only under its own binding's root, so the shared id does not mix views across
   * layouts.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvBluetoothDoorOpen;

  @NonNull
  public final TextView tvDoorVideo;

  @NonNull
  public final TextView tvRemoteDoorOpen;

  @NonNull
  public final View viewBluetoothDoorOpen;

  @NonNull
  public final View viewDoorVideo;

  @NonNull
  public final View viewRemoteDoorOpen;

  /**
   * Stores the views as given without checking them; the non-null guarantee comes from bind, so
   * code that calls this constructor directly must supply every view itself.
   */
  public FragmentDoorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnOneClickDoorOpen, @NonNull EditText editDeviceSearch,
      @NonNull ImageView imageArrow, @NonNull ImageView imageQrCode,
      @NonNull LinearLayout layoutBluetoothDoorOpen, @NonNull LinearLayout layoutDoorVideo,
      @NonNull LinearLayout layoutQrCode, @NonNull LinearLayout layoutQrCodeOpenDoor,
      @NonNull LinearLayout layoutRemoteDoorOpen, @NonNull RecyclerView recyclerViewDoorDevice,
      @NonNull SmartRefreshLayout refresh, @NonNull View statusBarView,
      @NonNull TextView tvBluetoothDoorOpen, @NonNull TextView tvDoorVideo,
      @NonNull TextView tvRemoteDoorOpen, @NonNull View viewBluetoothDoorOpen,
      @NonNull View viewDoorVideo, @NonNull View viewRemoteDoorOpen) {
    this.rootView = rootView;
    this.btnOneClickDoorOpen = btnOneClickDoorOpen;
    this.editDeviceSearch = editDeviceSearch;
    this.imageArrow = imageArrow;
    this.imageQrCode = imageQrCode;
    this.layoutBluetoothDoorOpen = layoutBluetoothDoorOpen;
    this.layoutDoorVideo = layoutDoorVideo;
    this.layoutQrCode = layoutQrCode;
    this.layoutQrCodeOpenDoor = layoutQrCodeOpenDoor;
    this.layoutRemoteDoorOpen = layoutRemoteDoorOpen;
    this.recyclerViewDoorDevice = recyclerViewDoorDevice;
    this.refresh = refresh;
    this.statusBarView = statusBarView;
    this.tvBluetoothDoorOpen = tvBluetoothDoorOpen;
    this.tvDoorVideo = tvDoorVideo;
    this.tvRemoteDoorOpen = tvRemoteDoorOpen;
    this.viewBluetoothDoorOpen = viewBluetoothDoorOpen;
    this.viewDoorVideo = viewDoorVideo;
    this.viewRemoteDoorOpen = viewRemoteDoorOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container. Passing false
    // keeps the inflated root, rather than parent, as the value inflate returns, and the view is
    // added to parent by hand below.
    View root = inflater.inflate(R.layout.fragment_door, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDoorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    // Each step stores the next id, searches the root's descendants for it and breaks out on null.
    // The checks run in field order, so if both btn_one_click_door_open and edit_device_search are
    // missing, only the first is reported.
    missingId: {
      id = R.id.btn_one_click_door_open;
      // findChildViewById returns null instead of throwing when nothing matches. Its result is
      // cast to the variable's type, so a view of another class with this id fails here with a
      // ClassCastException.
      LinearLayout btnOneClickDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOneClickDoorOpen == null) {
        break missingId;
      }

      id = R.id.edit_device_search;
      EditText editDeviceSearch = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceSearch == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_qr_code;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.layout_bluetooth_door_open;
      LinearLayout layoutBluetoothDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBluetoothDoorOpen == null) {
        break missingId;
      }

      id = R.id.layout_door_video;
      LinearLayout layoutDoorVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoorVideo == null) {
        break missingId;
      }

      id = R.id.layout_qr_code;
      LinearLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_open_door;
      LinearLayout layoutQrCodeOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeOpenDoor == null) {
        break missingId;
      }

      id = R.id.layout_remote_door_open;
      LinearLayout layoutRemoteDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoteDoorOpen == null) {
        break missingId;
      }

      id = R.id.recycler_view_door_device;
      RecyclerView recyclerViewDoorDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoorDevice == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_door_open;
      TextView tvBluetoothDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothDoorOpen == null) {
        break missingId;
      }

      id = R.id.tv_door_video;
      TextView tvDoorVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorVideo == null) {
        break missingId;
      }

      id = R.id.tv_remote_door_open;
      TextView tvRemoteDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteDoorOpen == null) {
        break missingId;
      }

      id = R.id.view_bluetooth_door_open;
      View viewBluetoothDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewBluetoothDoorOpen == null) {
        break missingId;
      }

      id = R.id.view_door_video;
      View viewDoorVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewDoorVideo == null) {
        break missingId;
      }

      id = R.id.view_remote_door_open;
      View viewRemoteDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoteDoorOpen == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast needs the root passed to bind to
      // be a LinearLayout, otherwise a ClassCastException is thrown instead.
      return new FragmentDoorBinding((LinearLayout) rootView, btnOneClickDoorOpen, editDeviceSearch,
          imageArrow, imageQrCode, layoutBluetoothDoorOpen, layoutDoorVideo, layoutQrCode,
          layoutQrCodeOpenDoor, layoutRemoteDoorOpen, recyclerViewDoorDevice, refresh, statusBarView,
          tvBluetoothDoorOpen, tvDoorVideo, tvRemoteDoorOpen, viewBluetoothDoorOpen, viewDoorVideo,
          viewRemoteDoorOpen);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // resource name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
