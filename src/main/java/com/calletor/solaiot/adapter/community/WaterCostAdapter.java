/*
 * Supplies the four water fee pages to a ViewPager2: recharge, recharge records, deduction records
 * and devices. Each page is built from the same community, house, house details and electric type.
 * The constructor builds one instance of each page into fragments, and that array's length fixes
 * the page count at 4. createFragment builds a fresh instance each time the pager asks for a page.
 */
package com.calletor.solaiot.adapter.community;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.community.HouseBean;
import com.calletor.solaiot.bean.community.HouseDetailsBean;
import com.calletor.solaiot.module.community.pay_fees.water_cost.deduction_record.WaterCostDeductionRecordFragment;
import com.calletor.solaiot.module.community.pay_fees.water_cost.device.WaterCostDeviceFragment;
import com.calletor.solaiot.module.community.pay_fees.water_cost.recharge.WaterCostRechargeFragment;
import com.calletor.solaiot.module.community.pay_fees.water_cost.recharge_record.WaterCostRechargeRecordFragment;

/**
 * 水费Fragment适配器
 */
public class WaterCostAdapter extends FragmentStateAdapter {

    /**
     * Holds one instance per page, in pager order. getItemCount reads its length, so a page added
     * here must also be added to the switch in createFragment.
     */
    public final Fragment[] fragments;

    /**
     * Kept so that createFragment can pass the same arguments to every page it builds.
     */
    private final CommunityBean communityBean;
    private final HouseBean houseBean;
    private final HouseDetailsBean houseDetailsBean;
    private final int electricType;

    public WaterCostAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                            CommunityBean communityBean, HouseBean houseBean, HouseDetailsBean houseDetailsBean,int electricType) {
        super(fragmentManager, lifecycle);
        this.communityBean = communityBean;
        this.houseBean = houseBean;
        this.houseDetailsBean = houseDetailsBean;
        this.electricType = electricType;

        // The order here matches the positions in createFragment: 0 is recharge, 1 recharge
        // records, 2 deduction records and 3 devices.
        fragments = new Fragment[]{
                WaterCostRechargeFragment.getInstance(communityBean,houseBean,houseDetailsBean,electricType),
                WaterCostRechargeRecordFragment.getInstance(communityBean,houseBean,houseDetailsBean,electricType),
                WaterCostDeductionRecordFragment.getInstance(communityBean,houseBean,houseDetailsBean,electricType),
                WaterCostDeviceFragment.getInstance(communityBean,houseBean,houseDetailsBean,electricType),

        };
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new instance is created for each position, and position must lie between
        // 0 and 3.
        switch (position) {
            case 0:
                return WaterCostRechargeFragment.getInstance(communityBean,houseBean,houseDetailsBean,electricType);
            case 1:
                return WaterCostRechargeRecordFragment.getInstance(communityBean,houseBean,houseDetailsBean,electricType);
            case 2:
                return WaterCostDeductionRecordFragment.getInstance(communityBean,houseBean,houseDetailsBean,electricType);
            case 3:
                return WaterCostDeviceFragment.getInstance(communityBean,houseBean,houseDetailsBean,electricType);
            default:
                // Reached only if the pager asks for a position the switch does not cover, which
                // means the item count and the switch disagree.
                throw new IndexOutOfBoundsException("position " + position);
        }
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
