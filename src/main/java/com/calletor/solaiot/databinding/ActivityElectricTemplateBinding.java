/*
 * Keeps typed references to the views of the activity_electric_template layout: an EditText, a
 * LinearLayout, a LinkageRecyclerView and the included toolbar. The inflate overloads create the
 * tree, and bind finds each child by id in a fixed order. Only when every lookup succeeds does
 * bind construct the binding. Otherwise it throws a NullPointerException naming the id that
 * failed. The root is cast to LinearLayout, so the layout's root has to be one.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.kunminx.linkage.LinkageRecyclerView;

public final class ActivityElectricTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinkageRecyclerView linkage;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityElectricTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull LinearLayout layoutContent,
      @NonNull LinkageRecyclerView linkage, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editText = editText;
    this.layoutContent = layoutContent;
    this.linkage = linkage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. It is added to the parent in the next
    // step, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_electric_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricTemplateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, and the first one that fails decides the message. For example, if
    // both edit_text and linkage are absent, the exception names edit_text, because its check
    // breaks out before linkage is tried.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.linkage;
      // The result is cast to the declared type at this assignment. A view with this id that is
      // not a LinkageRecyclerView therefore throws ClassCastException here instead of taking the
      // missing-id path.
      LinkageRecyclerView linkage = ViewBindings.findChildViewById(rootView, id);
      if (linkage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The raw title view is wrapped in its own binding before construction, so callers reach the
      // toolbar's children through the title field.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityElectricTemplateBinding((LinearLayout) rootView, editText, layoutContent,
          linkage, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
