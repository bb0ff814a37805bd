/*
 * Turns the activity_gateway_electric_template layout into an object with typed references to its
 * edit text, content layout, LinkageRecyclerView and included toolbar. Both inflate methods build
 * the view tree and finish in bind, and bind can also be called on a view tree that already
 * exists. bind looks each id up once, then either returns a fully populated instance or throws, so
 * every field of a returned instance is non-null.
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

public final class ActivityGatewayElectricTemplateBinding implements ViewBinding {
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

  public ActivityGatewayElectricTemplateBinding(@NonNull LinearLayout rootView,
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
    // Returns the top LinearLayout that bind cast from its argument; this is the view to pass to
    // setContentView or to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityGatewayElectricTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayElectricTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and root stays
    // the layout's own top view; attaching happens below, and a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_gateway_electric_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayElectricTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Ids are checked in the order written, so with two views missing the exception names the
    // earlier one.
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
      LinkageRecyclerView linkage = ViewBindings.findChildViewById(rootView, id);
      if (linkage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include's root view is wrapped in its own binding by IncludeToolbarLayoutBinding.bind
      // instead of being stored as a raw view.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityGatewayElectricTemplateBinding((LinearLayout) rootView, editText,
          layoutContent, linkage, binding_title);
    }
    // Reached only through a break; the id left from the failed lookup is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
