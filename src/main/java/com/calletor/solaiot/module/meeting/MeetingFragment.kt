/*
 * Fragment with two entries that each open an activity: meeting room reservation and my
 * reservations. setLayoutView inflates the binding. initStatusBar and initListener both use it, so
 * they must run after setLayoutView. Each entry's clicks are throttled to one per second.
 */
package com.calletor.solaiot.module.meeting

import android.content.Intent
import android.view.View
import com.calletor.solaiot.base.BaseFragment
import com.calletor.solaiot.databinding.FragmentMeetingBinding
import com.calletor.solaiot.module.meeting.meeting_reservation.add_meeting.MeetingReservationActivity
import com.calletor.solaiot.module.meeting.my_meeting.MyMeetingActivity
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class MeetingFragment : BaseFragment() {

    lateinit var binding: FragmentMeetingBinding

    override fun setLayoutView(): View {
        binding = FragmentMeetingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // Uses binding.statusBarView as the status bar spacer, so this needs the binding from
        // setLayoutView.
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
    }

    override fun initListener() {
        //绑定会议室预约点击事件
        bindMeetingRoomReservationClick()
        //绑定我的预约点击事件
        bindMyReservationClick()
    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun loadData() {

    }

    /**
     * 绑定会议室预约点击事件
     */
    fun bindMeetingRoomReservationClick() {
        // throttleFirst ignores repeat taps within one second, so one quick double tap does not
        // start the activity twice.
        RxView.clicks(binding.layoutMeetingRoomReservation).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // context is null when the fragment is not attached, and then the click does nothing.
            context?.let {
                startActivity(
                    Intent(
                        it,
                        MeetingReservationActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * 绑定我的预约点击事件
     */
    fun bindMyReservationClick() {
        // Throttled the same way as the reservation entry. A tap while detached is also ignored.
        RxView.clicks(binding.layoutMyReservation).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            context?.let {
                startActivity(Intent(it, MyMeetingActivity::class.java))
            }
        }
    }
}
