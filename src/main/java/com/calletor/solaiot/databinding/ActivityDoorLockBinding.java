/*
 * Binds the activity_door_lock layout and exposes fourteen required children: five images, three
 * CardViews, a NestedScrollView, a ConstraintLayout, a ProgressBar, two TextViews and an included
 * toolbar. The toolbar is wrapped in IncludeToolbarMoreLayoutBinding rather than the
 * IncludeToolbarLayoutBinding used by the other screens here. inflate creates the tree and calls
 * bind, which walks the ids in a fixed order, stops at the first one it cannot find and throws
 * with that id's resource name. When every child is found, the constructor stores them in final
 * fields, so the binding stays fixed for the life of the tree.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityDoorLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDoorLockOpen;

  @NonNull
  public final ImageView imageDoorLockOpenOut;

  @NonNull
  public final ImageView imageDoorOpenRecord;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageTempPassword;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final CardView layoutDoorOpenRecord;

  @NonNull
  public final CardView layoutIntelligentLinkage;

  @NonNull
  public final ConstraintLayout layoutOpenDoorLock;

  @NonNull
  public final CardView layoutTempPassword;

  @NonNull
  public final ProgressBar pbVoltage;

  /**
   * Holds the nested binding produced by IncludeToolbarMoreLayoutBinding.bind in bind below, a
   * different toolbar binding type from the one the other bindings here use.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvDoorLockOpen;

  @NonNull
  public final TextView tvDoorLockVoltage;

  /**
   * Stores fifteen views in argument order; bind passes them positionally, so reordering these
   * parameters requires the same change in that call.
   */
  public ActivityDoorLockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDoorLockOpen, @NonNull ImageView imageDoorLockOpenOut,
      @NonNull ImageView imageDoorOpenRecord, @NonNull ImageView imageIntelligentLinkage,
      @NonNull ImageView imageTempPassword, @NonNull NestedScrollView layoutContent,
      @NonNull CardView layoutDoorOpenRecord, @NonNull CardView layoutIntelligentLinkage,
      @NonNull ConstraintLayout layoutOpenDoorLock, @NonNull CardView layoutTempPassword,
      @NonNull ProgressBar pbVoltage, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvDoorLockOpen, @NonNull TextView tvDoorLockVoltage) {
    this.rootView = rootView;
    this.imageDoorLockOpen = imageDoorLockOpen;
    this.imageDoorLockOpenOut = imageDoorLockOpenOut;
    this.imageDoorOpenRecord = imageDoorOpenRecord;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageTempPassword = imageTempPassword;
    this.layoutContent = layoutContent;
    this.layoutDoorOpenRecord = layoutDoorOpenRecord;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutOpenDoorLock = layoutOpenDoorLock;
    this.layoutTempPassword = layoutTempPassword;
    this.pbVoltage = pbVoltage;
    this.title = title;
    this.tvDoorLockOpen = tvDoorLockOpen;
    this.tvDoorLockVoltage = tvDoorLockVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout rather than parent; addView below attaches
    // it afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_door_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the constructor call to the throw, so a partially filled binding
    // is never returned.
    missingId: {
      id = R.id.image_door_lock_open;
      ImageView imageDoorLockOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageDoorLockOpen == null) {
        break missingId;
      }

      id = R.id.image_door_lock_open_out;
      ImageView imageDoorLockOpenOut = ViewBindings.findChildViewById(rootView, id);
      if (imageDoorLockOpenOut == null) {
        break missingId;
      }

      id = R.id.image_door_open_record;
      ImageView imageDoorOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (imageDoorOpenRecord == null) {
        break missingId;
      }

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.image_temp_password;
      ImageView imageTempPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageTempPassword == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_door_open_record;
      CardView layoutDoorOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoorOpenRecord == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      CardView layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_open_door_lock;
      ConstraintLayout layoutOpenDoorLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenDoorLock == null) {
        break missingId;
      }

      id = R.id.layout_temp_password;
      CardView layoutTempPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempPassword == null) {
        break missingId;
      }

      id = R.id.pb_voltage;
      ProgressBar pbVoltage = ViewBindings.findChildViewById(rootView, id);
      if (pbVoltage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its nested binding; the two text views after it are looked
      // up only once this wrapping has been done.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_door_lock_open;
      TextView tvDoorLockOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorLockOpen == null) {
        break missingId;
      }

      id = R.id.tv_door_lock_voltage;
      TextView tvDoorLockVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorLockVoltage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the return type of getRoot; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityDoorLockBinding((LinearLayout) rootView, imageDoorLockOpen,
          imageDoorLockOpenOut, imageDoorOpenRecord, imageIntelligentLinkage, imageTempPassword,
          layoutContent, layoutDoorOpenRecord, layoutIntelligentLinkage, layoutOpenDoorLock,
          layoutTempPassword, pbVoltage, binding_title, tvDoorLockOpen, tvDoorLockVoltage);
    }
    // For example, a tree lacking both pb_voltage and tv_door_lock_voltage fails at the pb_voltage
    // lookup first, so the message ends in id/pb_voltage and the voltage text view is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
