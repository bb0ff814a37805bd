/*
 * Binds the air condition control remote selection dialog layout. It exposes a toolbar with its
 * title, a pull-to-refresh container and a RecyclerView list, an overall control row with its icon
 * and label, a content container and a set-mode button. Both inflate overloads produce a root and
 * hand it to bind, which searches the nine children in a fixed order and builds the binding only
 * when every one is found. A missing child ends the search at once and raises a
 * NullPointerException naming that child's resource. This class sets no adapter, listener or
 * refresh callback.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSelectAirConditionControlRemoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSetMode;

  @NonNull
  public final ImageView imageOverallControl;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOverallControl;

  @NonNull
  public final RecyclerView recyclerViewAirConditionControllerList;

  /**
   * This is the third-party SmartRefreshLayout rather than a platform view. The view under
   * R.id.refresh must be of that type, or the typed assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * R.id.toolbar would fail the cast in bind, because the two classes are unrelated.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvOverallControl;

  public DialogSelectAirConditionControlRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSetMode, @NonNull ImageView imageOverallControl,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutOverallControl,
      @NonNull RecyclerView recyclerViewAirConditionControllerList,
      @NonNull SmartRefreshLayout refresh, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvOverallControl) {
    this.rootView = rootView;
    this.btnSetMode = btnSetMode;
    this.imageOverallControl = imageOverallControl;
    this.layoutContent = layoutContent;
    this.layoutOverallControl = layoutOverallControl;
    this.recyclerViewAirConditionControllerList = recyclerViewAirConditionControllerList;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvOverallControl = tvOverallControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAirConditionControlRemoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAirConditionControlRemoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while passing the parent gives the root matching LayoutParams but
    // leaves attaching to the next step. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_air_condition_control_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAirConditionControlRemoteBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the error path can name whichever lookup broke out of it.
    int id;
    missingId: {
      // Lookups follow this order: btn_set_mode, image_overall_control, layout_content,
      // layout_overall_control, the recycler view, refresh, toolbar, toolbar_title,
      // tv_overall_control. For example, if only toolbar is absent, the first six are found, id
      // stays at R.id.toolbar, and toolbar_title and tv_overall_control are never searched.
      id = R.id.btn_set_mode;
      AppCompatButton btnSetMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMode == null) {
        break missingId;
      }

      id = R.id.image_overall_control;
      ImageView imageOverallControl = ViewBindings.findChildViewById(rootView, id);
      if (imageOverallControl == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_overall_control;
      LinearLayout layoutOverallControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverallControl == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_condition_controller_list;
      RecyclerView recyclerViewAirConditionControllerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirConditionControllerList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_overall_control;
      TextView tvOverallControl = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallControl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException even though all nine children were found.
      return new DialogSelectAirConditionControlRemoteBinding((LinearLayout) rootView, btnSetMode,
          imageOverallControl, layoutContent, layoutOverallControl,
          recyclerViewAirConditionControllerList, refresh, toolbar, toolbarTitle, tvOverallControl);
    }
    // Only a break reaches here. getResourceName converts the stored id to its full resource name,
    // so the exception identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
