/*
 * Binds the dialog_notice layout: a FrameLayout root with an AppCompatButton and five TextViews
 * for a notice's title, content, name, time and company. Each inflate overload inflates the layout
 * and passes the root to bind, and bind also works on a root inflated elsewhere. bind looks up the
 * six children in a fixed order and throws at the first absent one. The constructor then receives
 * only views found under that root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnIKnow;

  @NonNull
  public final TextView tvNoticeCompany;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeName;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * The constructor stores references only; it does not check that the views come from the given
   * root.
   */
  public DialogNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnIKnow, @NonNull TextView tvNoticeCompany,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeName,
      @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.tvNoticeCompany = tvNoticeCompany;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeName = tvNoticeName;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching even when a parent is passed. The addView below
    // attaches the root only if requested, so it is never added twice, and it throws when parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Every lookup writes its ID to id first. When a view is missing, the break leaves id pointing
    // at it, and lookups after that one are skipped.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      AppCompatButton btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.tv_notice_company;
      TextView tvNoticeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCompany == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_name;
      TextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeName == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // All six views were found; the root is cast to FrameLayout, which throws ClassCastException
      // if the layout's top element is another type.
      return new DialogNoticeBinding((FrameLayout) rootView, btnIKnow, tvNoticeCompany,
          tvNoticeContent, tvNoticeName, tvNoticeTime, tvNoticeTitle);
    }
    // Reports the missing view by resource name, e.g. one ending in id/tv_notice_time if the first
    // four lookups succeed and the fifth fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
