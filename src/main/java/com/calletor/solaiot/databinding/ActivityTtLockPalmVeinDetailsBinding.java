/*
 * Binds the activity_tt_lock_palm_vein_details layout. bind looks up eleven required children by
 * id, turns the included toolbar into an IncludeToolbarLayoutBinding, and stores everything in
 * final fields. Both inflate overloads end in bind, and bind can also be called directly on a view
 * that is already inflated. Construction fails with a NullPointerException naming the first absent
 * id, so every field of a returned instance is non-null.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtLockPalmVeinDetailsBinding implements ViewBinding {
      @NonNull public final LinearLayout rootView;

      @NonNull public final LinearLayout layoutContent;

      /**
       * This field is typed as CardView, so the element with id layout_delete_device must be a
       * CardView. Any other type fails with ClassCastException at the assignment in bind, not with
       * the missing-id error.
       */
      @NonNull public final CardView layoutDeleteDevice;

      @NonNull public final LinearLayout layoutLoop;

      @NonNull public final LinearLayout layoutName;

      /**
       * A nested binding for the included toolbar; the toolbar's own views are reached through
       * this object, not through fields of this class.
       */
      @NonNull public final IncludeToolbarLayoutBinding title;

      @NonNull public final TextView tvCreationTime;

      @NonNull public final TextView tvEffectiveDate;

      @NonNull public final TextView tvEffectiveTime;

      @NonNull public final TextView tvName;

      @NonNull public final TextView tvPalmVeinNumber;

      @NonNull public final TextView tvTermOfValidity;

      /**
       * The constructor only copies references and does no lookup or checking. Code that calls it
       * directly instead of going through bind must supply the real non-null views itself.
       */
      public ActivityTtLockPalmVeinDetailsBinding(@NonNull LinearLayout rootView,
          @NonNull LinearLayout layoutContent, @NonNull CardView layoutDeleteDevice,
          @NonNull LinearLayout layoutLoop, @NonNull LinearLayout layoutName,
          @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCreationTime,
          @NonNull TextView tvEffectiveDate, @NonNull TextView tvEffectiveTime,
          @NonNull TextView tvName, @NonNull TextView tvPalmVeinNumber,
          @NonNull TextView tvTermOfValidity) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutLoop = layoutLoop;
    this.layoutName = layoutName;
    this.title = title;
    this.tvCreationTime = tvCreationTime;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvName = tvName;
    this.tvPalmVeinNumber = tvPalmVeinNumber;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtLockPalmVeinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtLockPalmVeinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tt_lock_palm_vein_details, parent, false);
    // Attaching happens after inflation rather than through the inflater, so attachToParent set to
    // true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtLockPalmVeinDetailsBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: any null lookup breaks out to the error path below and skips
    // construction. Reaching the return means all eleven views were found.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_loop;
      LinearLayout layoutLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoop == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar is looked up as a plain View and handed to IncludeToolbarLayoutBinding.bind,
      // which resolves the toolbar's own children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Lookups continue after the nested bind. So a missing tv_creation_time is reported only
      // after every earlier id, including title, was found.
      id = R.id.tv_creation_time;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_palm_vein_number;
      TextView tvPalmVeinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPalmVeinNumber == null) {
        break missingId;
      }

      id = R.id.tv_term_of_validity;
      TextView tvTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      return new ActivityTtLockPalmVeinDetailsBinding((LinearLayout) rootView, layoutContent,
          layoutDeleteDevice, layoutLoop, layoutName, binding_title, tvCreationTime,
          tvEffectiveDate, tvEffectiveTime, tvName, tvPalmVeinNumber, tvTermOfValidity);
    }
    // id still holds the value set by the step that failed. For example, if tv_name is absent, the
    // message ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
