/*
 * Shows a grid of key icons with names and keeps one selected. select() moves the selected flag
 * between beans and redraws both rows with the "key" payload. That payload path repaints only the
 * background and text colour, while a full bind also loads the icon through Glide.
 */
package com.calletor.solaiot.adapter.electric;

import android.widget.ImageView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricKeyIconBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ElectricKeySelectIconAdapter extends BaseQuickAdapter<ElectricKeyIconBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first select() clears the flag of item 0 whenever the data is
     * non-empty, even if item 0 was never marked.
     */
    public int selectedPosition;

    public ElectricKeySelectIconAdapter(int res) {
        super(res);
    }

    /**
     * The position must be a valid index into getData(). Both notifications carry "key", so only
     * the selection styling is redrawn and the icon image is not loaded again.
     */
    public void select(int position) {
        List<ElectricKeyIconBean> data = getData();
        if (data.size() == 0) {
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < data.size()) {
            data.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition, "key");
        }

        selectedPosition = position;
        data.get(position).setSelected(true);
        notifyItemChanged(position, "key");
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ElectricKeyIconBean electricKeyIconBean) {
        // The icon resource id is boxed to an Integer so that Glide loads it as a drawable
        // resource into the row's ImageView.
        Glide.with(getContext()).load(Integer.valueOf(electricKeyIconBean.getIconResources())).into((ImageView) baseViewHolder.getView(R.id.image_electric_key_icon));
        baseViewHolder.setText(R.id.tv_electric_key_name, electricKeyIconBean.getKeyName());
        // Selected rows get the selected background and blue text, and others get the plain
        // background and grey text; both branches set both to overwrite recycled state.
        if (electricKeyIconBean.isSelected()) {
            baseViewHolder.setBackgroundResource(R.id.layout_electric_key_icon, R.drawable.bg_modify_key_select);
            baseViewHolder.setTextColorRes(R.id.tv_electric_key_name, R.color.color_0B84FF);
        } else {
            baseViewHolder.setBackgroundResource(R.id.layout_electric_key_icon, R.drawable.bg_modify_key_no_select);
            baseViewHolder.setTextColorRes(R.id.tv_electric_key_name, R.color.color_999999);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ElectricKeyIconBean item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            String payload = (String) payloads.get(0);
            if ("key".equals(payload)) {
                if (item.isSelected()) {
                    holder.setBackgroundResource(R.id.layout_electric_key_icon, R.drawable.bg_modify_key_select);
                    holder.setTextColorRes(R.id.tv_electric_key_name, R.color.color_0B84FF);
                } else {
                    holder.setBackgroundResource(R.id.layout_electric_key_icon, R.drawable.bg_modify_key_no_select);
                    holder.setTextColorRes(R.id.tv_electric_key_name, R.color.color_999999);
                }
            }
        }
    }
}
