/*
 * Shows a read-only summary of a booked meeting room. initData copies the booking details out of
 * the launching Intent into fields, and initUi, run from initView, writes them into the bound
 * views. The fields must be filled before initUi runs, or the screen shows their empty defaults.
 * Both the finish button and the toolbar back arrow only close the screen.
 */
package com.calletor.solaiot.module.meeting.meeting_reservation.add_meeting_result

import android.view.View
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.bean.meeting.MeetingDateBean
import com.calletor.solaiot.bean.meeting.MeetingRoomBean
import com.calletor.solaiot.bean.meeting.MeetingSelectTimeBean
import com.calletor.solaiot.databinding.ActivityMeetingReservationResultBinding
import java.math.BigDecimal

/**
 * 预约成功
 *
 */
class MeetingReservationResultActivity : BaseActivity() {

    private var meetingTheme = ""

    private var promoter = ""

    private var contactInfo = ""

    private var selectedRoom: MeetingRoomBean? = null

    private var selectedDate: MeetingDateBean? = null

    private var selectedTime: MeetingSelectTimeBean? = null

    lateinit var binding: ActivityMeetingReservationResultBinding

    override fun initData() {
        intent.run {
            // A missing string extra is turned by toString() into the text "null", so these three
            // fields are never Kotlin null.
            meetingTheme = getStringExtra("meetingTheme").toString()
            promoter = getStringExtra("promoter").toString()
            contactInfo = getStringExtra("contactInfo").toString()
            // These keys must match the ones the launching screen used; a missing parcelable
            // leaves its field null.
            selectedRoom = getParcelableExtra<MeetingRoomBean>("meetingRoomBean")
            selectedDate = getParcelableExtra<MeetingDateBean>("meetingSelectDate")
            selectedTime = getParcelableExtra<MeetingSelectTimeBean>("meetingSelectTime")
        }
    }

    override fun initListener() {
        binding.btnFinish.setOnClickListener {
            finish()
        }
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.meeting_room_reservation)
    }

    fun initUi() {
        binding.tvMeetingTheme.text = meetingTheme
        binding.tvPromoter.text = promoter
        binding.tvContactPhoneNumber.text = contactInfo
        // An absent room shows as a blank name rather than failing.
        val roomName = selectedRoom?.meetRoomName ?: ""
        binding.tvMeetingRoom.text = roomName
        binding.tvMeetingTime.text = "${selectedTime?.startTime}-${selectedTime?.endTime}"
        binding.tvDuration.text = selectedTime?.duration
        // The cost is truncated toward zero, not rounded, to two decimals: a cost whose string
        // form is 12.345 becomes 12.34, and 7 becomes 7.00, before the currency text is appended.
        BigDecimal(selectedTime?.cost.toString()).setScale(2, BigDecimal.ROUND_DOWN)
            .run {
                binding.tvCost.text = "$this${getString(R.string.rmb)}"
            }
    }

    override fun initView() {
        initUi()
    }

    override fun setLayoutView(): View {
        binding = ActivityMeetingReservationResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun loadData() {
    }
}
