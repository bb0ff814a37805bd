/*
 * Gives typed access to the views of the activity_ttlock_unlock_type_select_validity layout. These
 * are a confirm button, four LinearLayout rows with four TextViews whose names match them
 * (take-effect date and time, invalid date, expiration time), seven weekday TextViews from Monday
 * to Sunday, and the included toolbar binding. Both inflate overloads delegate to bind, which
 * resolves seventeen IDs under the root in a fixed order. bind casts the root to LinearLayout and
 * throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockUnlockTypeSelectValidityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout layoutExpirationTime;

  @NonNull
  public final LinearLayout layoutInvalidDate;

  @NonNull
  public final LinearLayout layoutTakeEffectDate;

  @NonNull
  public final LinearLayout layoutTakeEffectTime;

  /**
   * Nested binding for the included toolbar, created from the view with ID title rather than
   * stored as a plain view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvExpirationTime;

  /**
   * The weekday fields are ordered alphabetically, not by day of the week, both here and in the
   * constructor.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvInvalidDate;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvTakeEffectDate;

  @NonNull
  public final TextView tvTakeEffectTime;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Eleven of the parameters are TextViews in alphabetical order, and two runs of same-typed
   * LinearLayouts also appear. Swapping two of them still compiles and silently binds the wrong
   * view, so calls must follow this exact order, as bind's call does.
   */
  public ActivityTtlockUnlockTypeSelectValidityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull LinearLayout layoutExpirationTime,
      @NonNull LinearLayout layoutInvalidDate, @NonNull LinearLayout layoutTakeEffectDate,
      @NonNull LinearLayout layoutTakeEffectTime, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvFriday,
      @NonNull TextView tvInvalidDate, @NonNull TextView tvMonday, @NonNull TextView tvSaturday,
      @NonNull TextView tvSunday, @NonNull TextView tvTakeEffectDate,
      @NonNull TextView tvTakeEffectTime, @NonNull TextView tvThursday, @NonNull TextView tvTuesday,
      @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutExpirationTime = layoutExpirationTime;
    this.layoutInvalidDate = layoutInvalidDate;
    this.layoutTakeEffectDate = layoutTakeEffectDate;
    this.layoutTakeEffectTime = layoutTakeEffectTime;
    this.title = title;
    this.tvExpirationTime = tvExpirationTime;
    this.tvFriday = tvFriday;
    this.tvInvalidDate = tvInvalidDate;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvTakeEffectDate = tvTakeEffectDate;
    this.tvTakeEffectTime = tvTakeEffectTime;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root's layout params unresolved until the caller attaches
   * it.
   */
  @NonNull
  public static ActivityTtlockUnlockTypeSelectValidityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called directly.
   * The inflater itself never attaches, and the root is added before bind runs, so a bind failure
   * leaves it in the parent.
   */
  @NonNull
  public static ActivityTtlockUnlockTypeSelectValidityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ttlock_unlock_type_select_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its ID into id before the null check. A break therefore leaves id set to
   * the missing view, and code after the labeled block reports it. For example, if tv_monday is
   * absent, the nine earlier lookups succeed, the tenth breaks, and the message names tv_monday.
   * Only the first missing ID in this sequence is reported.
   */
  @NonNull
  public static ActivityTtlockUnlockTypeSelectValidityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_expiration_time;
      LinearLayout layoutExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpirationTime == null) {
        break missingId;
      }

      id = R.id.layout_invalid_date;
      LinearLayout layoutInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvalidDate == null) {
        break missingId;
      }

      id = R.id.layout_take_effect_date;
      LinearLayout layoutTakeEffectDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeEffectDate == null) {
        break missingId;
      }

      id = R.id.layout_take_effect_time;
      LinearLayout layoutTakeEffectTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeEffectTime == null) {
        break missingId;
      }

      // The toolbar is bound in the middle of the sequence. IncludeToolbarLayoutBinding.bind
      // therefore runs before tv_expiration_time and the later TextViews are checked, and anything
      // it throws surfaces before a missing later ID would.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_invalid_date;
      TextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_take_effect_date;
      TextView tvTakeEffectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeEffectDate == null) {
        break missingId;
      }

      id = R.id.tv_take_effect_time;
      TextView tvTakeEffectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeEffectTime == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical order. The cast throws ClassCastException
      // if the root is not a LinearLayout, even after all seventeen lookups succeed.
      return new ActivityTtlockUnlockTypeSelectValidityBinding((LinearLayout) rootView, btnConfirm,
          layoutExpirationTime, layoutInvalidDate, layoutTakeEffectDate, layoutTakeEffectTime,
          binding_title, tvExpirationTime, tvFriday, tvInvalidDate, tvMonday, tvSaturday, tvSunday,
          tvTakeEffectDate, tvTakeEffectTime, tvThursday, tvTuesday, tvWednesday);
    }
    // Reached only via a break. getResourceName turns the remembered int ID into a readable
    // qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
