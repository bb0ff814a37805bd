/*
 * Gives typed access to the views of the face details screen: the toolbar, the name and loop rows,
 * a delete card, and six text views for creation time, effective date and time, face number, name
 * and term of validity. inflate builds R.layout.activity_ttlock_face_details and hands the root to
 * bind, which can also be called directly on an existing tree. bind searches for each required
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a built instance has all fields set. getRoot returns the outer LinearLayout for use as
 * content or for adding to a parent.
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

public final class ActivityTtlockFaceDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts its argument to LinearLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * CardView found under the delete-device id, exposed separately from the rows so a caller can
   * handle it as one unit.
   */
  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutLoop;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Nested binding for the included toolbar, made from the child with id title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvFaceNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTermOfValidity;

  public ActivityTtlockFaceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutLoop, @NonNull LinearLayout layoutName,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCreationTime,
      @NonNull TextView tvEffectiveDate, @NonNull TextView tvEffectiveTime,
      @NonNull TextView tvFaceNumber, @NonNull TextView tvName,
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
    this.tvFaceNumber = tvFaceNumber;
    this.tvName = tvName;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockFaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockFaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done unattached. The parent only provides layout params, addView below
    // does the attaching, and bind gets the layout root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ttlock_face_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockFaceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical order of the id names, which puts tv_face_number after
    // tv_effective_time. Because id is reset before each search, the error names the
    // alphabetically first missing view; for example, with tv_name and tv_face_number both absent,
    // it reports tv_face_number.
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
      // Fetched as a plain View so the included layout can be passed to its own binding class just
      // below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is created before the later text views are checked. If one of them is
      // missing, this object is discarded along with the thrown exception.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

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

      id = R.id.tv_face_number;
      TextView tvFaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_term_of_validity;
      TextView tvTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      // When the given root is not a LinearLayout, this cast throws ClassCastException. It runs
      // only after every child lookup has succeeded.
      return new ActivityTtlockFaceDetailsBinding((LinearLayout) rootView, layoutContent,
          layoutDeleteDevice, layoutLoop, layoutName, binding_title, tvCreationTime, tvEffectiveDate,
          tvEffectiveTime, tvFaceNumber, tvName, tvTermOfValidity);
    }
    // Reached only through a break, e.g. "Missing required view with ID:
    // com.calletor.solaiot:id/tv_face_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
