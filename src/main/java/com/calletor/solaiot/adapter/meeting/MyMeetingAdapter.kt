/*
 * Feeds a ViewPager2 with three MyMeetingFragment pages, built once in init with the arguments 1,
 * 2 and 3, in that order.
 */
package com.calletor.solaiot.adapter.meeting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calletor.solaiot.module.meeting.my_meeting.MyMeetingFragment

class MyMeetingAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var fragments: MutableList<Fragment> = mutableListOf()

    init {
        fragments.add(MyMeetingFragment.getInstance(1))
        fragments.add(MyMeetingFragment.getInstance(2))
        fragments.add(MyMeetingFragment.getInstance(3))
    }

    /**
     * Returns the held instance for positions 0 to 2, so the page count and order follow the list
     * built in init.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
