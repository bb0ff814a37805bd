/*
 * Holds typed references to the views that bind finds in the activity_ttlock_sound layout: a save
 * button, a switch, five numbered volume rows each with a LinearLayout and an ImageView, and the
 * included toolbar. Callers reach these views without calling findViewById themselves. Both
 * inflate overloads end in bind. bind needs every listed ID under the root, casts the root to
 * LinearLayout, and otherwise throws a NullPointerException naming the first absent ID. All fields
 * are final and set once in the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView imageVolume1;

  @NonNull
  public final ImageView imageVolume2;

  @NonNull
  public final ImageView imageVolume3;

  @NonNull
  public final ImageView imageVolume4;

  @NonNull
  public final ImageView imageVolume5;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutVolume;

  @NonNull
  public final LinearLayout layoutVolume1;

  @NonNull
  public final LinearLayout layoutVolume2;

  @NonNull
  public final LinearLayout layoutVolume3;

  @NonNull
  public final LinearLayout layoutVolume4;

  @NonNull
  public final LinearLayout layoutVolume5;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * Nested binding for the included toolbar. It is built from the view with ID title, so that
   * layout's own child views are reached through this object rather than as direct fields here.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Takes the views in the same order bind finds them and does no null checks of its own. Any
   * other caller must pass views that already satisfy the annotations.
   */
  public ActivityTtlockSoundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ImageView imageVolume1,
      @NonNull ImageView imageVolume2, @NonNull ImageView imageVolume3,
      @NonNull ImageView imageVolume4, @NonNull ImageView imageVolume5,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutVolume,
      @NonNull LinearLayout layoutVolume1, @NonNull LinearLayout layoutVolume2,
      @NonNull LinearLayout layoutVolume3, @NonNull LinearLayout layoutVolume4,
      @NonNull LinearLayout layoutVolume5, @NonNull SwitchCompat switchCompat,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imageVolume1 = imageVolume1;
    this.imageVolume2 = imageVolume2;
    this.imageVolume3 = imageVolume3;
    this.imageVolume4 = imageVolume4;
    this.imageVolume5 = imageVolume5;
    this.layoutContent = layoutContent;
    this.layoutVolume = layoutVolume;
    this.layoutVolume1 = layoutVolume1;
    this.layoutVolume2 = layoutVolume2;
    this.layoutVolume3 = layoutVolume3;
    this.layoutVolume4 = layoutVolume4;
    this.layoutVolume5 = layoutVolume5;
    this.switchCompat = switchCompat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container. The
   * caller attaches getRoot itself, for example with setContentView.
   */
  @NonNull
  public static ActivityTtlockSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly. The inflater is always told not to attach, so here the parent only supplies layout
   * params. The explicit addView runs before bind, so if bind throws, the root has already been
   * added.
   */
  @NonNull
  public static ActivityTtlockSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ttlock_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before breaking out of the labeled block on null, so after the
   * block id names the missing view. For example, if image_volume_3 is absent, the button and the
   * first two images are found, the break fires, and the message carries image_volume_3's resource
   * name. The order is fixed, so only the first absent ID is reported.
   */
  @NonNull
  public static ActivityTtlockSoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image_volume_1;
      ImageView imageVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume1 == null) {
        break missingId;
      }

      id = R.id.image_volume_2;
      ImageView imageVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume2 == null) {
        break missingId;
      }

      id = R.id.image_volume_3;
      ImageView imageVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume3 == null) {
        break missingId;
      }

      id = R.id.image_volume_4;
      ImageView imageVolume4 = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume4 == null) {
        break missingId;
      }

      id = R.id.image_volume_5;
      ImageView imageVolume5 = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume5 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      LinearLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.layout_volume_1;
      LinearLayout layoutVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume1 == null) {
        break missingId;
      }

      id = R.id.layout_volume_2;
      LinearLayout layoutVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume2 == null) {
        break missingId;
      }

      id = R.id.layout_volume_3;
      LinearLayout layoutVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume3 == null) {
        break missingId;
      }

      id = R.id.layout_volume_4;
      LinearLayout layoutVolume4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume4 == null) {
        break missingId;
      }

      id = R.id.layout_volume_5;
      LinearLayout layoutVolume5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume5 == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped by IncludeToolbarLayoutBinding.bind, since the
      // included layout gets its own binding type.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every ID
      // resolved.
      return new ActivityTtlockSoundBinding((LinearLayout) rootView, btnSave, imageVolume1,
          imageVolume2, imageVolume3, imageVolume4, imageVolume5, layoutContent, layoutVolume,
          layoutVolume1, layoutVolume2, layoutVolume3, layoutVolume4, layoutVolume5, switchCompat,
          binding_title);
    }
    // Reached only through a break. getResourceName turns the stored int ID into its qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
