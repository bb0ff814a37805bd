/*
 * Supplies the layout and view ids for the group list on the left of a linkage view, and styles
 * each group title when it is bound. setContext must have run before onBindViewHolder, because the
 * colour lookup reads the stored context.
 */
package com.calletor.solaiot.adapter.electric_template;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

public class LinkageFirstAdapterConfig implements ILinkagePrimaryAdapterConfig {

    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.default_adapter_linkage_first;
    }

    @Override
    public int getRootViewId() {
        return R.id.layout_group;
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.tv_group;
    }

    /**
     * The selected group gets the highlight colour, marquee ellipsizing and focus, since a marquee
     * only scrolls on a focused view. Unselected titles drop focus and fall back to an end
     * ellipsis.
     */
    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title) {
        TextView textView = (TextView) holder.getGroupTitle();
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.color_0B84FF : R.color.color_000000));
        textView.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        textView.setFocusable(isSelected);
        textView.setFocusableInTouchMode(isSelected);
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }


}
