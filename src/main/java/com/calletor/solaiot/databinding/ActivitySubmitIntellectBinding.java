/*
 * Maps R.layout.activity_submit_intellect onto four typed fields: a save button, a text field, a
 * RecyclerView and the included toolbar binding. inflate inflates without attaching, adds the root
 * to parent only when asked, and calls bind. bind resolves each id in sequence and builds the
 * instance once all are found. A missing view ends bind with a NullPointerException naming it.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySubmitIntellectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An AppCompatButton, so the layout element under R.id.btn_save must be that type or a subclass
   * of it.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText editSceneName;

  @NonNull
  public final RecyclerView recyclerViewSceneRecommendName;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Holds whatever references it is given; bind is the path that checks each one for null first.
   */
  public ActivitySubmitIntellectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull EditText editSceneName,
      @NonNull RecyclerView recyclerViewSceneRecommendName,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editSceneName = editSceneName;
    this.recyclerViewSceneRecommendName = recyclerViewSceneRecommendName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitIntellectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitIntellectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_submit_intellect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitIntellectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is btn_save, edit_scene_name, recycler_view_scene_recommend_name, then title.
    // Whichever fails first sets the reported id; for example, if only the RecyclerView is absent,
    // the message names recycler_view_scene_recommend_name.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_scene_name;
      EditText editSceneName = ViewBindings.findChildViewById(rootView, id);
      if (editSceneName == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene_recommend_name;
      RecyclerView recyclerViewSceneRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneRecommendName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar is bound through its own class, starting from the include's root
      // view.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast of rootView to LinearLayout assumes the layout's top element is a LinearLayout.
      return new ActivitySubmitIntellectBinding((LinearLayout) rootView, btnSave, editSceneName,
          recyclerViewSceneRecommendName, binding_title);
    }
    // Converts the id of the failed lookup into its resource name so the error points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
