/*
 * Binds the activity_main layout: a LinearLayout root, a FrameLayout container and six
 * RadioButtons used as navigation entries. inflate creates the view tree and bind resolves the
 * children by id. Unlike the other fields, layoutMain is not looked up: bind takes it from the
 * root itself, so rootView and layoutMain are the same object. bind returns a complete instance or
 * throws, naming the first child id it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RadioButton rbNavCommunity;

  @NonNull
  public final RadioButton rbNavHomePage;

  @NonNull
  public final RadioButton rbNavMeetingReservation;

  @NonNull
  public final RadioButton rbNavMine;

  @NonNull
  public final RadioButton rbNavOpenTheDoor;

  @NonNull
  public final RadioButton rbNavSceneMode;

  /**
   * Receives the root twice, as rootView and as layoutMain, when called from bind.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull LinearLayout layoutMain, @NonNull RadioButton rbNavCommunity,
      @NonNull RadioButton rbNavHomePage, @NonNull RadioButton rbNavMeetingReservation,
      @NonNull RadioButton rbNavMine, @NonNull RadioButton rbNavOpenTheDoor,
      @NonNull RadioButton rbNavSceneMode) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.layoutMain = layoutMain;
    this.rbNavCommunity = rbNavCommunity;
    this.rbNavHomePage = rbNavHomePage;
    this.rbNavMeetingReservation = rbNavMeetingReservation;
    this.rbNavMine = rbNavMine;
    this.rbNavOpenTheDoor = rbNavOpenTheDoor;
    this.rbNavSceneMode = rbNavSceneMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The manual addView below performs the attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The root doubles as layoutMain, so it has no null check. If the root is not a
      // LinearLayout, ClassCastException is thrown here: after fragment was found, but before any
      // radio button is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // The six buttons are checked in alphabetical order of their ids. This binding does not
      // group them or tie them to the fragment container; that is left to the code using it.
      id = R.id.rb_nav_community;
      RadioButton rbNavCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rbNavCommunity == null) {
        break missingId;
      }

      id = R.id.rb_nav_home_page;
      RadioButton rbNavHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rbNavHomePage == null) {
        break missingId;
      }

      id = R.id.rb_nav_meeting_reservation;
      RadioButton rbNavMeetingReservation = ViewBindings.findChildViewById(rootView, id);
      if (rbNavMeetingReservation == null) {
        break missingId;
      }

      id = R.id.rb_nav_mine;
      RadioButton rbNavMine = ViewBindings.findChildViewById(rootView, id);
      if (rbNavMine == null) {
        break missingId;
      }

      id = R.id.rb_nav_open_the_door;
      RadioButton rbNavOpenTheDoor = ViewBindings.findChildViewById(rootView, id);
      if (rbNavOpenTheDoor == null) {
        break missingId;
      }

      id = R.id.rb_nav_scene_mode;
      RadioButton rbNavSceneMode = ViewBindings.findChildViewById(rootView, id);
      if (rbNavSceneMode == null) {
        break missingId;
      }

      // rootView and layoutMain get the same reference. Changing one field's view therefore
      // affects what the other refers to.
      return new ActivityMainBinding((LinearLayout) rootView, fragment, layoutMain,
          rbNavCommunity, rbNavHomePage, rbNavMeetingReservation, rbNavMine, rbNavOpenTheDoor,
          rbNavSceneMode);
    }
    // For example, if only rb_nav_mine is absent, id holds R.id.rb_nav_mine. The message names it,
    // and the two buttons after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
