/*
 * Configures the grouped grid on the right of a linkage view, whose items carry
 * ElectricTemplateBean.ItemInfo. Each group gets a header with its title and an empty footer. Each
 * item shows its name and an icon chosen from its electric type. A tap on an item is passed to the
 * ElectricOnClickListener given at construction. setContext must be called before any binding,
 * because Glide loads icons with the stored context.
 */
package com.calletor.solaiot.adapter.electric_template;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricTemplateBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LinkageSecondAdapterConfig implements ILinkageSecondaryAdapterConfig<ElectricTemplateBean.ItemInfo> {

    public Context context;

    public interface ElectricOnClickListener {
        void onClick(ElectricTemplateBean.ItemInfo itemInfo);
    }

    /**
     * May be null, in which case taps are ignored because the click subscription checks it before
     * calling.
     */
    public final ElectricOnClickListener clickListener;

    public LinkageSecondAdapterConfig(ElectricOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Three items per row when the grid mode is used.
     */
    @Override
    public int getSpanCountOfGridMode() {
        return 3;
    }

    /**
     * Linear mode inflates the grid item layout as well, so both modes bind the same view ids.
     */
    @Override
    public int getLinearLayoutId() {
        return R.layout.adapter_linkage_second_grid;
    }

    @Override
    public int getGridLayoutId() {
        return R.layout.adapter_linkage_second_grid;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.default_adapter_linkage_second_header;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.second_header;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.default_adapter_linkage_second_footer;
    }

    /**
     * The icon resource comes from IconSourceUtil for the item's electric type, and Glide loads it
     * into the icon view.
     */
    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<ElectricTemplateBean.ItemInfo> item) {
        ((TextView) holder.getView(R.id.tv_electric_name)).setText(item.info.getElectricName());
        Glide.with(context).load(IconSourceUtil.getElectricImage(item.info.getElectricType()))
                .into((ImageView) holder.getView(R.id.image_electric_icon));
        // throttleFirst passes only the first click in each one-second window. A quick double tap
        // therefore reaches the listener once. The subscription is made each time the holder is
        // bound.
        RxView.clicks(holder.getView(R.id.layout_electric)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (clickListener != null) {
                            clickListener.onClick(item.info);
                        }
                    }
                });
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<ElectricTemplateBean.ItemInfo> item) {
        ((TextView) holder.getView(R.id.second_header)).setText(item.header);
    }

    /**
     * Footers display nothing, so there is nothing to bind here.
     */
    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<ElectricTemplateBean.ItemInfo> item) {
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

}
