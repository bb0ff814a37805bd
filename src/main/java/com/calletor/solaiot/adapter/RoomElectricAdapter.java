/*
 * Supplies one page per room of a family for the home page device pager. The favourites page gets
 * only the family, and every other room page gets the family and its room.
 */
package com.calletor.solaiot.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.module.homepage.electric.RoomElectricFragment;
import com.calletor.solaiot.module.homepage.electric.collection.CollectionFragment;

import java.util.List;

public class RoomElectricAdapter extends FragmentStateAdapter {
    public final AccountFamilyBean accountFamily;
    /**
     * The list is kept as passed, so its order is the page order and getItemCount reads its
     * current size.
     */
    public final List<RoomBean> rooms;

    public RoomElectricAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                               AccountFamilyBean accountFamilyBean, List<RoomBean> roomBeans) {
        super(fragmentManager, lifecycle);
        this.accountFamily = accountFamilyBean;
        this.rooms = roomBeans;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // a room id of -1 marks the favourites page
        if (rooms.get(position).getAppRoomId() == -1) {
            // The favourites page is built from the family alone and does not take the placeholder
            // room.
            return CollectionFragment.getInstance(accountFamily);
        } else {
            return RoomElectricFragment.getInstance(accountFamily, rooms.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty room list gives a pager with no pages.
        return rooms.size();
    }
}
