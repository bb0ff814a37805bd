/*
 * Binds each linkage row with its name, a device icon, up to three action icons, and either a sync
 * image or an on/off switch. Switch toggles made by the user are reported through
 * OnLinkageStateListener with the row's current layout position. Taps on the sync image go through
 * the base adapter's child-click mechanism. The listener field is read each time a switch changes,
 * so it can be set or replaced at any time after the rows are bound.
 */
package com.calletor.solaiot.adapter.linkage;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.bean.linkage.LinkageBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IntelligentLinkageListAdapter extends BaseQuickAdapter<LinkageBean, BaseViewHolder> {

    /**
     * This is called only for switch changes the user pressed. It receives the row position and
     * the new checked state.
     */
    public interface OnLinkageStateListener {
        void clickLinkageState(int position, boolean checked);
    }

    public OnLinkageStateListener linkageStateListener;

    public void setOnLinkageStateListener(OnLinkageStateListener linkageStateListener) {
        this.linkageStateListener = linkageStateListener;
    }

    public IntelligentLinkageListAdapter(int layoutResId) {
        super(layoutResId);
        // Registering image_sync as a child-click view makes the base adapter's child-click
        // listener fire for it. The switch does not use this path.
        addChildClickViewIds(R.id.image_sync);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LinkageBean linkageBean) {
        // Rows are recycled, so all three action icons are hidden first. Only the slots that have
        // an action are shown again. For example, a linkage with one action shows only icon 1.
        holder.setGone(R.id.image_linkage_action_icon_1, true);
        holder.setGone(R.id.image_linkage_action_icon_2, true);
        holder.setGone(R.id.image_linkage_action_icon_3, true);
        holder.setText(R.id.tv_linkage_name, linkageBean.getLinkName());
        holder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(linkageBean.getElectricType()));
        List<LinkageActionBean> linkageActionBeanList = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
        if (linkageActionBeanList != null && linkageActionBeanList.size() != 0) {
            for (int i = 0; i < linkageActionBeanList.size(); i++) {
                // The phone icon is the default. Action menu 2 uses the selected device's type
                // icon, 3 uses the scene icon and 5 uses the group-control icon. Any other menu
                // value keeps the phone icon.
                int resId = R.drawable.ic_mobile_phone;
                if (linkageActionBeanList.get(i).getActionMenu() == 2) {
                    resId = IconSourceUtil.getElectricImage(linkageActionBeanList.get(i).getSelectElectricBean().getElectricType());
                } else if (linkageActionBeanList.get(i).getActionMenu() == 3) {
                    resId = R.drawable.ic_linkage_scene_small;
                } else if (linkageActionBeanList.get(i).getActionMenu() == 5) {
                    resId = R.drawable.ic_linkage_group_control_small;
                }
                // There are only three icon slots. With five actions, the fourth and fifth still
                // compute an icon, but nothing displays it.
                if (i == 0) {
                    holder.setGone(R.id.image_linkage_action_icon_1, false);
                    holder.setImageResource(R.id.image_linkage_action_icon_1, resId);
                } else if (i == 1) {
                    holder.setGone(R.id.image_linkage_action_icon_2, false);
                    holder.setImageResource(R.id.image_linkage_action_icon_2, resId);
                } else if (i == 2) {
                    holder.setGone(R.id.image_linkage_action_icon_3, false);
                    holder.setImageResource(R.id.image_linkage_action_icon_3, resId);
                }
            }
        }
        boolean showSwitch = true;
        // A single gateway with sync 0 is enough to show the sync image in place of the switch. An
        // empty or unset gateway list shows the switch.
        if (linkageBean.getGatewayList() != null)
        for (LinkageBean.Gateway gateway : linkageBean.getGatewayList()) {
            if (gateway.getGatewaySync() == 0) {
                holder.setGone(R.id.image_sync, false);
                holder.setGone(R.id.switch_compat, true);
                showSwitch = false;
                break;
            }
        }
        // Both views are set here too, because a recycled row may still show the sync image from
        // an earlier binding.
        if (showSwitch) {
            holder.setGone(R.id.image_sync, true);
            holder.setGone(R.id.switch_compat, false);
        }
        SwitchCompat switchCompat = holder.findView(R.id.switch_compat);
        if (switchCompat != null) {
            // A status other than 0 or 1 leaves the checked state the recycled view already had.
            // setChecked runs while the previous binding's listener is still attached. That
            // listener only acts when the switch is pressed, so this programmatic change is not
            // reported.
            if (linkageBean.getCurrentStatus() == 1) {
                switchCompat.setChecked(true);
            } else if (linkageBean.getCurrentStatus() == 0) {
                switchCompat.setChecked(false);
            }
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // isPressed is false for changes made by setChecked during binding. This check
                    // lets only real user toggles reach the listener.
                    if (compoundButton.isPressed()) {
                        if (linkageStateListener != null) {
                            // The position is read when the switch changes, not when the row is
                            // bound. It therefore reflects moves that happened after binding.
                            linkageStateListener.clickLinkageState(holder.getLayoutPosition(), isChecked);
                        }
                    }
                }
            });
        }
    }

}
