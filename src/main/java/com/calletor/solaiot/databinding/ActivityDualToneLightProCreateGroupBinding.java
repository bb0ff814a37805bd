/*
 * Holds typed references to the activity_dual_tone_light_pro_create_group layout: a name EditText,
 * two RecyclerViews with separate bind and unbind ids, and the included toolbar binding. Both
 * inflate overloads build the tree and pass it to bind. bind looks up the four required children
 * in order and creates the object only when all are found. Otherwise it throws naming the first
 * missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityDualToneLightProCreateGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  /**
   * Resolved from recycler_view_dual_tone_light_pro_bind. The unbind list below has its own id, so
   * each RecyclerView is found independently and both must exist.
   */
  @NonNull
  public final RecyclerView recyclerViewDualToneLightProBind;

  @NonNull
  public final RecyclerView recyclerViewDualToneLightProUnbind;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the references unchecked. Only bind makes sure they came from the layout.
   */
  public ActivityDualToneLightProCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editName, @NonNull RecyclerView recyclerViewDualToneLightProBind,
      @NonNull RecyclerView recyclerViewDualToneLightProUnbind,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editName = editName;
    this.recyclerViewDualToneLightProBind = recyclerViewDualToneLightProBind;
    this.recyclerViewDualToneLightProUnbind = recyclerViewDualToneLightProUnbind;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualToneLightProCreateGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualToneLightProCreateGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The parent, if any, sets layout params, and attachToParent true with a
    // null parent throws at addView below.
    View root = inflater.inflate(R.layout.activity_dual_tone_light_pro_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualToneLightProCreateGroupBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.edit_name;
      // Any EditText subclass passes this lookup. A plain TextView under edit_name throws
      // ClassCastException here.
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.recycler_view_dual_tone_light_pro_bind;
      RecyclerView recyclerViewDualToneLightProBind = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDualToneLightProBind == null) {
        break missingId;
      }

      id = R.id.recycler_view_dual_tone_light_pro_unbind;
      RecyclerView recyclerViewDualToneLightProUnbind = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDualToneLightProUnbind == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built after the null check on title, so IncludeToolbarLayoutBinding.bind always gets a
      // found view.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only when all four lookups succeed. The root must be a LinearLayout for the cast
      // to pass.
      return new ActivityDualToneLightProCreateGroupBinding((LinearLayout) rootView, editName,
          recyclerViewDualToneLightProBind, recyclerViewDualToneLightProUnbind, binding_title);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
