/*
 * Connects the activity_template_room layout to typed view references: the inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id, wraps the
 * included toolbar in its own binding, and hands them all to the constructor. Only bind checks
 * that the children exist; the public constructor stores whatever it is given.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTemplateRoomBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts its argument to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddRoomTemplate;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutRoomUnitTypeName;

  @NonNull
  public final RecyclerView recyclerViewRoomTemplate;

  /**
   * A nested binding for the included toolbar rather than a view, so the toolbar's own children
   * are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvRoomUnitTypeName;

  public ActivityTemplateRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddRoomTemplate, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutRoomUnitTypeName,
      @NonNull RecyclerView recyclerViewRoomTemplate, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvRoomUnitTypeName) {
    this.rootView = rootView;
    this.btnAddRoomTemplate = btnAddRoomTemplate;
    this.layoutContent = layoutContent;
    this.layoutRoomUnitTypeName = layoutRoomUnitTypeName;
    this.recyclerViewRoomTemplate = recyclerViewRoomTemplate;
    this.title = title;
    this.tvRoomUnitTypeName = tvRoomUnitTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attaching is left to the
    // addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_template_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the view that was not found.
    missingId: {
      id = R.id.btn_add_room_template;
      AppCompatButton btnAddRoomTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRoomTemplate == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_room_unit_type_name;
      RelativeLayout layoutRoomUnitTypeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomUnitTypeName == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_template;
      RecyclerView recyclerViewRoomTemplate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomTemplate == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and then wrapped; an exception from IncludeToolbarLayoutBinding.bind
      // is not caught and leaves this method unchanged.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_room_unit_type_name;
      TextView tvRoomUnitTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUnitTypeName == null) {
        break missingId;
      }

      return new ActivityTemplateRoomBinding((LinearLayout) rootView, btnAddRoomTemplate,
          layoutContent, layoutRoomUnitTypeName, recyclerViewRoomTemplate, binding_title,
          tvRoomUnitTypeName);
    }
    // Example: with only tv_room_unit_type_name absent, the five earlier lookups succeed, id ends
    // as R.id.tv_room_unit_type_name, and its name in the form package:id/entry goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
