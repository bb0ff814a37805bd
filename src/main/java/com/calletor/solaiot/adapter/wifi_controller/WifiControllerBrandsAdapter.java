/*
 * Lists brands by name and shows a letter tag only on the first brand of each letter group. A
 * row's group is the first character of its letters, and the group's first row is found by
 * scanning the data from the top.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class WifiControllerBrandsAdapter extends BaseQuickAdapter<WifiControllerBrandBean, BaseViewHolder> {

    public WifiControllerBrandsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the first character of the brand's letters as its char code, e.g. "B" gives 66;
     * empty letters throw StringIndexOutOfBoundsException.
     */
    public final int getSectionForPosition(int position) {
        return getData().get(position).getLetters().charAt(0);
    }

    /**
     * Scans from the top and returns the index of the first brand whose upper-cased first letter
     * equals section, or -1 if none matches; each call is linear in the list size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = getData().get(i).getLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, WifiControllerBrandBean wifiControllerBrandBean) {
        // Show the letter tag only on the first item of each section
        int position = baseViewHolder.getLayoutPosition();
        int section = getSectionForPosition(position);
        // E.g. with letters "A", "B", "B" at positions 0 to 2, position 2 has section 66 and the
        // first match is 1, so its tag is hidden.
        int sectionPosition = getPositionForSection(section);
        if (position == sectionPosition) {
            baseViewHolder.setVisible(R.id.tv_tag, true);
            baseViewHolder.setText(R.id.tv_tag, wifiControllerBrandBean.getLetters());
        } else {
            // The tag is removed from the layout rather than just hidden, so rows without a tag
            // take no extra space.
            baseViewHolder.setGone(R.id.tv_tag, true);
        }
        baseViewHolder.setText(R.id.tv_brand_name, wifiControllerBrandBean.getBrandName());
    }

}
