/*
 * Gives typed, final fields for the views of the activity_compound_switch_keys_set layout, so
 * callers can reach them without their own lookups. Callers either inflate the layout through one
 * of the inflate methods or pass an already inflated tree to bind, and both routes end in bind.
 * bind looks up every required id in a fixed order and builds the object in a single constructor
 * call. Either all twenty-one child views are found or bind throws, so an instance made this way
 * never has a null field. The toolbar include is kept as its own nested binding rather than as a
 * plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCompoundSwitchKeysSetBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind fills it by casting the passed view, so
   * the layout's root element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowKeyIcon;

  @NonNull
  public final ImageView imageArrowKeyName;

  @NonNull
  public final ImageView imageArrowSceneName;

  @NonNull
  public final ImageView imageDeleteScene;

  @NonNull
  public final ImageView imageKeyIcon;

  @NonNull
  public final ImageView imageNormalKeyCheck;

  @NonNull
  public final ImageView imagePleaseBindScene;

  @NonNull
  public final ImageView imageSceneKeyCheck;

  @NonNull
  public final ConstraintLayout layoutKeyName;

  @NonNull
  public final ConstraintLayout layoutModifyIcon;

  @NonNull
  public final LinearLayout layoutNormalSwitch;

  @NonNull
  public final ConstraintLayout layoutSceneName;

  @NonNull
  public final ConstraintLayout layoutSceneSetting;

  @NonNull
  public final ConstraintLayout layoutSetNormalSwitch;

  @NonNull
  public final ConstraintLayout layoutSetSceneSwitch;

  @NonNull
  public final LinearLayout layoutSwitchSwitch;

  /**
   * Holds the included toolbar as its own binding, so the toolbar's inner views are reached
   * through this object's fields and not looked up here.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvKeyName;

  @NonNull
  public final TextView tvPleaseBindScene;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvSceneSetName;

  /**
   * Stores each view as passed and checks nothing; bind is the route that ensures every argument
   * was really found, so a caller using this constructor directly takes on that duty.
   */
  public ActivityCompoundSwitchKeysSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowKeyIcon, @NonNull ImageView imageArrowKeyName,
      @NonNull ImageView imageArrowSceneName, @NonNull ImageView imageDeleteScene,
      @NonNull ImageView imageKeyIcon, @NonNull ImageView imageNormalKeyCheck,
      @NonNull ImageView imagePleaseBindScene, @NonNull ImageView imageSceneKeyCheck,
      @NonNull ConstraintLayout layoutKeyName, @NonNull ConstraintLayout layoutModifyIcon,
      @NonNull LinearLayout layoutNormalSwitch, @NonNull ConstraintLayout layoutSceneName,
      @NonNull ConstraintLayout layoutSceneSetting,
      @NonNull ConstraintLayout layoutSetNormalSwitch,
      @NonNull ConstraintLayout layoutSetSceneSwitch, @NonNull LinearLayout layoutSwitchSwitch,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvKeyName,
      @NonNull TextView tvPleaseBindScene, @NonNull TextView tvSceneName,
      @NonNull TextView tvSceneSetName) {
    this.rootView = rootView;
    this.imageArrowKeyIcon = imageArrowKeyIcon;
    this.imageArrowKeyName = imageArrowKeyName;
    this.imageArrowSceneName = imageArrowSceneName;
    this.imageDeleteScene = imageDeleteScene;
    this.imageKeyIcon = imageKeyIcon;
    this.imageNormalKeyCheck = imageNormalKeyCheck;
    this.imagePleaseBindScene = imagePleaseBindScene;
    this.imageSceneKeyCheck = imageSceneKeyCheck;
    this.layoutKeyName = layoutKeyName;
    this.layoutModifyIcon = layoutModifyIcon;
    this.layoutNormalSwitch = layoutNormalSwitch;
    this.layoutSceneName = layoutSceneName;
    this.layoutSceneSetting = layoutSceneSetting;
    this.layoutSetNormalSwitch = layoutSetNormalSwitch;
    this.layoutSetSceneSwitch = layoutSetSceneSwitch;
    this.layoutSwitchSwitch = layoutSwitchSwitch;
    this.title = title;
    this.tvKeyName = tvKeyName;
    this.tvPleaseBindScene = tvPleaseBindScene;
    this.tvSceneName = tvSceneName;
    this.tvSceneSetName = tvSceneSetName;
  }

  /**
   * Returns the stored root typed as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompoundSwitchKeysSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params at this point, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompoundSwitchKeysSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, even when a parent is given; the parent only shapes the
    // root's layout params, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_compound_switch_keys_set, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException; the
      // root is added before bind runs, so a missing view throws after the root is already in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first null, so when several views are absent only one id is reported, and
   * the lookup order decides which one.
   */
  @NonNull
  public static ActivityCompoundSwitchKeysSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names; if both image_key_icon and
      // tv_key_name were absent, the message would name image_key_icon, since it comes first.
      id = R.id.image_arrow_key_icon;
      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found.
      ImageView imageArrowKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowKeyIcon == null) {
        break missingId;
      }

      id = R.id.image_arrow_key_name;
      ImageView imageArrowKeyName = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowKeyName == null) {
        break missingId;
      }

      id = R.id.image_arrow_scene_name;
      ImageView imageArrowSceneName = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowSceneName == null) {
        break missingId;
      }

      id = R.id.image_delete_scene;
      ImageView imageDeleteScene = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteScene == null) {
        break missingId;
      }

      id = R.id.image_key_icon;
      ImageView imageKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageKeyIcon == null) {
        break missingId;
      }

      id = R.id.image_normal_key_check;
      ImageView imageNormalKeyCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageNormalKeyCheck == null) {
        break missingId;
      }

      id = R.id.image_please_bind_scene;
      ImageView imagePleaseBindScene = ViewBindings.findChildViewById(rootView, id);
      if (imagePleaseBindScene == null) {
        break missingId;
      }

      id = R.id.image_scene_key_check;
      ImageView imageSceneKeyCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageSceneKeyCheck == null) {
        break missingId;
      }

      id = R.id.layout_key_name;
      ConstraintLayout layoutKeyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyName == null) {
        break missingId;
      }

      id = R.id.layout_modify_icon;
      ConstraintLayout layoutModifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyIcon == null) {
        break missingId;
      }

      id = R.id.layout_normal_switch;
      LinearLayout layoutNormalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalSwitch == null) {
        break missingId;
      }

      id = R.id.layout_scene_name;
      ConstraintLayout layoutSceneName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSceneName == null) {
        break missingId;
      }

      id = R.id.layout_scene_setting;
      ConstraintLayout layoutSceneSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSceneSetting == null) {
        break missingId;
      }

      id = R.id.layout_set_normal_switch;
      ConstraintLayout layoutSetNormalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetNormalSwitch == null) {
        break missingId;
      }

      id = R.id.layout_set_scene_switch;
      ConstraintLayout layoutSetSceneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSceneSwitch == null) {
        break missingId;
      }

      id = R.id.layout_switch_switch;
      LinearLayout layoutSwitchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      // The include's root is fetched as a plain View and wrapped only after the null check, so a
      // missing include reports R.id.title and never reaches IncludeToolbarLayoutBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups; if a later view is missing, it
      // is simply dropped with the rest.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      id = R.id.tv_please_bind_scene;
      TextView tvPleaseBindScene = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseBindScene == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_scene_set_name;
      TextView tvSceneSetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneSetName == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type fails here
      // with ClassCastException and not with the missing-view message.
      return new ActivityCompoundSwitchKeysSetBinding((LinearLayout) rootView, imageArrowKeyIcon,
          imageArrowKeyName, imageArrowSceneName, imageDeleteScene, imageKeyIcon,
          imageNormalKeyCheck, imagePleaseBindScene, imageSceneKeyCheck, layoutKeyName,
          layoutModifyIcon, layoutNormalSwitch, layoutSceneName, layoutSceneSetting,
          layoutSetNormalSwitch, layoutSetSceneSwitch, layoutSwitchSwitch, binding_title, tvKeyName,
          tvPleaseBindScene, tvSceneName, tvSceneSetName);
    }
    // Turns the numeric id into its full resource name, e.g. "com.calletor.solaiot:id/tv_key_name",
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though nothing was dereferenced, so
    // code that wants to catch a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
