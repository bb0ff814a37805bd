/*
 * Holds typed references to the views of one inflated layout: eleven buttons, a scrolling content
 * container, a round menu widget and an included toolbar with a more action. The inflate overloads
 * create the view tree and pass it to bind. bind resolves each id in a fixed order and throws with
 * the first missing id's resource name. When every view is found, it builds the binding whose
 * public final fields callers use alongside getRoot.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.roundmenu.RoundMenuView;

/**
 * All fields are assigned once. Through bind, none can be null, because any failed lookup throws
 * before the constructor runs.
 */
public final class ActivityTelevisionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnFrequencyAdd;

  @NonNull
  public final AppCompatButton btnFrequencyReduce;

  @NonNull
  public final AppCompatButton btnHomePage;

  @NonNull
  public final AppCompatButton btnMenu;

  @NonNull
  public final AppCompatButton btnMore;

  @NonNull
  public final AppCompatButton btnMute;

  @NonNull
  public final AppCompatButton btnNumber;

  @NonNull
  public final AppCompatButton btnPower;

  @NonNull
  public final AppCompatButton btnVolumeAdd;

  @NonNull
  public final AppCompatButton btnVolumeReduce;

  /**
   * The content container is a NestedScrollView here, so the lookup's type must match the view
   * declared under that id.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * The round menu is the app's own widget type, and the lookup result is assigned to that type.
   */
  @NonNull
  public final RoundMenuView roundMenuView;

  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * The constructor stores its arguments without checking them. Only bind establishes that they
   * are non-null and come from one tree.
   */
  public ActivityTelevisionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnFrequencyAdd,
      @NonNull AppCompatButton btnFrequencyReduce, @NonNull AppCompatButton btnHomePage,
      @NonNull AppCompatButton btnMenu, @NonNull AppCompatButton btnMore,
      @NonNull AppCompatButton btnMute, @NonNull AppCompatButton btnNumber,
      @NonNull AppCompatButton btnPower, @NonNull AppCompatButton btnVolumeAdd,
      @NonNull AppCompatButton btnVolumeReduce, @NonNull NestedScrollView layoutContent,
      @NonNull RoundMenuView roundMenuView,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFrequencyAdd = btnFrequencyAdd;
    this.btnFrequencyReduce = btnFrequencyReduce;
    this.btnHomePage = btnHomePage;
    this.btnMenu = btnMenu;
    this.btnMore = btnMore;
    this.btnMute = btnMute;
    this.btnNumber = btnNumber;
    this.btnPower = btnPower;
    this.btnVolumeAdd = btnVolumeAdd;
    this.btnVolumeReduce = btnVolumeReduce;
    this.layoutContent = layoutContent;
    this.roundMenuView = roundMenuView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, the root to display or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityTelevisionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the new root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the explicit addView below is the only
    // place the root joins parent.
    View root = inflater.inflate(R.layout.activity_television, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTelevisionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id kept for the error message.
    int id;
    // Only the first absent view is reported. For example, if btn_mute and round_menu_view are
    // both gone, the message names btn_mute, because it is checked earlier.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_frequency_add;
      AppCompatButton btnFrequencyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnFrequencyAdd == null) {
        break missingId;
      }

      id = R.id.btn_frequency_reduce;
      AppCompatButton btnFrequencyReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnFrequencyReduce == null) {
        break missingId;
      }

      id = R.id.btn_home_page;
      AppCompatButton btnHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePage == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      AppCompatButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_number;
      AppCompatButton btnNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber == null) {
        break missingId;
      }

      id = R.id.btn_power;
      AppCompatButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btn_volume_add;
      AppCompatButton btnVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeAdd == null) {
        break missingId;
      }

      id = R.id.btn_volume_reduce;
      AppCompatButton btnVolumeReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeReduce == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.round_menu_view;
      RoundMenuView roundMenuView = ViewBindings.findChildViewById(rootView, id);
      if (roundMenuView == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar include is located as a plain View and wrapped in its own binding before
      // construction.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // The LinearLayout cast assumes the layout's root type; a different root raises
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityTelevisionBinding((LinearLayout) rootView, btnBack, btnFrequencyAdd,
          btnFrequencyReduce, btnHomePage, btnMenu, btnMore, btnMute, btnNumber, btnPower,
          btnVolumeAdd, btnVolumeReduce, layoutContent, roundMenuView, binding_title);
    }
    // Reached only by a break, when id holds the id that failed. getResourceName turns it into a
    // package:id/name string, so a missing power button gives a message ending in id/btn_power.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
