/*
 * Binds the dialog_group_control_select_lamp_key layout: a LinearLayout root with a toolbar
 * carrying a title and a subtitle, a RecyclerView list, and a finish button. inflate creates the
 * tree and passes its root to bind. bind looks up the five children in declaration order and
 * builds the binding only when every one is present; otherwise it throws with the resource name of
 * the first missing view. The fields are final, so they keep pointing at the same views for the
 * binding's whole life.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogGroupControlSelectLampKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so the view with id btn_finish must be that class or a subclass;
   * a plain Button there throws ClassCastException during bind.
   */
  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final RecyclerView recyclerViewGroupControlSelectLampKey;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  public DialogGroupControlSelectLampKeyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinish,
      @NonNull RecyclerView recyclerViewGroupControlSelectLampKey, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.recyclerViewGroupControlSelectLampKey = recyclerViewGroupControlSelectLampKey;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupControlSelectLampKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupControlSelectLampKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and the root is returned unattached. With
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_group_control_select_lamp_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupControlSelectLampKeyBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. A break therefore leaves id at the failing view:
    // a layout lacking only toolbar_subtitle passes the first three lookups and then reports
    // toolbar_subtitle.
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.recycler_view_group_control_select_lamp_key;
      RecyclerView recyclerViewGroupControlSelectLampKey = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupControlSelectLampKey == null) {
        break missingId;
      }

      // The lookup searches under rootView, so toolbar_title and toolbar_subtitle are still found
      // when nested inside this toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The argument order must match the constructor, since
      // two of the parameters are TextViews and the compiler would not catch them being swapped.
      return new DialogGroupControlSelectLampKeyBinding((LinearLayout) rootView, btnFinish,
          recyclerViewGroupControlSelectLampKey, toolbar, toolbarSubtitle, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
