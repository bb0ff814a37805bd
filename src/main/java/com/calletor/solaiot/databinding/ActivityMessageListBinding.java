/*
 * Wraps the message-list layout, a LinearLayout root with a pull-to-refresh container, a message
 * RecyclerView, an empty-state area, a read-all button, text views and an included toolbar, in an
 * object of typed final fields. Both inflate overloads route through bind, which looks up each of
 * the twelve child views by id in a fixed order. Only when all are found does it call the
 * constructor, which just stores them. A caller with an existing root can skip inflation and call
 * bind directly. The first absent id ends the lookup with an exception naming that id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAllRead;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutMessageContent;

  @NonNull
  public final RelativeLayout layoutMessageNoData;

  @NonNull
  public final RecyclerView recyclerViewMessageList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvStripUnread;

  public ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAllRead, @NonNull ImageView imageArrow,
      @NonNull ImageView imageEmpty, @NonNull LinearLayout layoutContent,
      @NonNull CardView layoutMessageContent, @NonNull RelativeLayout layoutMessageNoData,
      @NonNull RecyclerView recyclerViewMessageList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvEmptyTip,
      @NonNull TextView tvFamilyName, @NonNull TextView tvStripUnread) {
    this.rootView = rootView;
    this.btnAllRead = btnAllRead;
    this.imageArrow = imageArrow;
    this.imageEmpty = imageEmpty;
    this.layoutContent = layoutContent;
    this.layoutMessageContent = layoutMessageContent;
    this.layoutMessageNoData = layoutMessageNoData;
    this.recyclerViewMessageList = recyclerViewMessageList;
    this.refresh = refresh;
    this.title = title;
    this.tvEmptyTip = tvEmptyTip;
    this.tvFamilyName = tvFamilyName;
    this.tvStripUnread = tvStripUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without layout params from a container,
    // ready for the caller to install, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so the result is the layout root itself; when
    // attachToParent is true the root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the same order as the fields, and only the first missing id is reported, so
    // when several views are absent, supplying one can expose the next on the following run.
    missingId: {
      id = R.id.btn_all_read;
      AppCompatButton btnAllRead = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRead == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_message_content;
      CardView layoutMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageContent == null) {
        break missingId;
      }

      id = R.id.layout_message_no_data;
      RelativeLayout layoutMessageNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view_message_list;
      RecyclerView recyclerViewMessageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessageList == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The third-party refresh container is found by id like every other child; it is declared
      // with its concrete type, so a view of another class under this id would fail the typed
      // assignment.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, so if a later lookup fails,
      // that binding is discarded along with the partial results.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_strip_unread;
      TextView tvStripUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvStripUnread == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new ActivityMessageListBinding((LinearLayout) rootView, btnAllRead, imageArrow,
          imageEmpty, layoutContent, layoutMessageContent, layoutMessageNoData,
          recyclerViewMessageList, refresh, binding_title, tvEmptyTip, tvFamilyName, tvStripUnread);
    }
    // Example: if every view up to refresh is found but the title view is not, id holds R.id.title
    // here, and the exception text ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
