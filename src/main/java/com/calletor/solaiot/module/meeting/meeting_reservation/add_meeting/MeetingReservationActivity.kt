/*
 * Runs a meeting booking form. The user picks a room on a room-list screen, then a date and time
 * slot on a time screen, which opens only after a room is chosen, and types a theme, an initiator
 * and a phone number. Both picks return through onActivityResult under request codes 17 and 34 and
 * are kept in the three selected fields. Confirming validates the form, asks for confirmation in a
 * dialog and hands every value to the presenter. On success the presenter calls
 * addMeetBookingSuccess, which opens the result screen and closes this one.
 */
package com.calletor.solaiot.module.meeting.meeting_reservation.add_meeting

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.meeting.MeetingDateBean
import com.calletor.solaiot.bean.meeting.MeetingRoomBean
import com.calletor.solaiot.bean.meeting.MeetingSelectTimeBean
import com.calletor.solaiot.databinding.ActivityMeetingReservationBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.module.meeting.meeting_reservation.add_meeting_result.MeetingReservationResultActivity
import com.calletor.solaiot.module.meeting.meeting_reservation.meeting_room.MeetingRoomListActivity
import com.calletor.solaiot.module.meeting.meeting_reservation.meeting_time.MeetingTimeActivity
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class MeetingReservationActivity :
    BaseMvpActivity<MeetingReservationContract.View, MeetingReservationContract.Presenter>(),
    MeetingReservationContract.View {
    private lateinit var binding: ActivityMeetingReservationBinding

    /**
     * These three fields are set only in onActivityResult and stay null until the user picks.
     * Picking a room sets date and time back to null, so a slot chosen for an earlier room cannot
     * be submitted.
     */
    private var selectedRoom: MeetingRoomBean? = null
    private var selectedDate: MeetingDateBean? = null
    private var selectedTime: MeetingSelectTimeBean? = null

    override fun createPresenter(): MeetingReservationContract.Presenter {
        return MeetingReservationPresenter()
    }

    override fun createView(): MeetingReservationContract.View {
        return this
    }

    override fun setLayoutView(): View {
        binding = ActivityMeetingReservationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        initRoomClickListener()
        initTimeClickListener()
        initConfirmClickListener()
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { finish() }
        binding.title.toolbarTitle.text = getString(R.string.meeting_room_reservation)
    }

    override fun loadData() {
    }

    override fun initData() {
    }

    override fun initView() {
    }

    private fun initRoomClickListener() {
        // throttleFirst lets the first click through and drops any further clicks in the next
        // second, so a double tap opens only one screen. Code 17 is the room branch in
        // onActivityResult.
        RxView.clicks(binding.layoutMeetingRoom).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, MeetingRoomListActivity::class.java)
            startActivityForResult(intent, 17)
        }
    }

    private fun initTimeClickListener() {
        RxView.clicks(binding.layoutMeetingTime).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The time screen receives the chosen room under the key "MeetingRoomBean", so it
            // cannot open without a room. Its result comes back under code 34.
            if (selectedRoom != null) {
                val intent = Intent(this, MeetingTimeActivity::class.java)
                intent.putExtra("MeetingRoomBean", selectedRoom)
                startActivityForResult(intent, 34)
            } else {
                showToastShort(getString(R.string.please_choose_a_conference_room))
            }
        }
    }


    private fun initConfirmClickListener() {
        RxView.clicks(binding.btnConfirmReservation).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The checks run from top to bottom, and the first one that fails shows its toast and
            // returns. For example, with both theme and phone empty, only the theme message is
            // shown. The booking is sent only when no branch matches.
            when {
                TextUtils.isEmpty(binding.editMeetingTheme.text.toString()) -> {
                    showToastShort(getString(R.string.conference_theme_cannot_be_empty))
                    return@subscribe
                }

                TextUtils.isEmpty(binding.editPromoter.text.toString()) -> {
                    showToastShort(getString(R.string.initiator_cannot_be_empty))
                    return@subscribe
                }

                TextUtils.isEmpty(binding.editContactInfo.text.toString()) -> {
                    showToastShort(getString(R.string.contact_information_cannot_be_empty))
                    return@subscribe
                }

                // This check is reached only with non-empty contact text, which must also pass
                // RegexUtils.isMobileExact.
                !RegexUtils.isMobileExact(binding.editContactInfo.text) -> {
                    showToastShort(getString(R.string.enter_correct_phone_number))
                    return@subscribe
                }

                selectedRoom == null -> {
                    showToastShort(getString(R.string.please_choose_a_conference_room))
                    return@subscribe
                }

                selectedDate == null || selectedTime == null -> {
                    showToastShort(getString(R.string.please_choose_a_time_slot))
                    return@subscribe
                }
            }
            val dialog = CommonDialog(this)
            dialog.setTitle(getString(R.string.reminder))
            dialog.setContent(getString(R.string.are_you_sure_you_want_to_make_an_appointment))
            // The non-null assertions rely on the checks above, which rejected a null room, date
            // or time. The request sends the current form text, the room's id and unit price, and
            // the slot's times, total minutes and cost.
            dialog.setConfirmListener {
                presenter.addMeetBooking(
                    binding.editMeetingTheme.text.toString(),
                    binding.editPromoter.text.toString(),
                    binding.editContactInfo.text.toString(),
                    selectedRoom!!.meetId,
                    selectedDate!!.date,
                    selectedTime!!.startTime,
                    selectedTime!!.endTime,
                    selectedTime!!.totalMin,
                    selectedRoom!!.unitPrice,
                    selectedTime!!.cost
                )
            }
            XPopup.Builder(this).asCustom(dialog).show()

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With null data the method returns and keeps the old state. A new room clears the date,
        // the time and their displayed rows and hides the duration and cost rows, because the slot
        // belonged to the earlier room.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            data?.apply {
                selectedRoom = getParcelableExtra("MeetingRoomBean")
                binding.tvMeetingRoom.text = selectedRoom?.meetRoomName ?: ""
                selectedDate = null
                selectedTime = null
                binding.layoutDuration.visibility = View.GONE
                binding.layoutCost.visibility = View.GONE
                binding.tvMeetingTime.text = ""
                binding.tvDuration.text = ""
                binding.tvCost.text = ""

            } ?: return
        } else if (requestCode == 34 && resultCode == RESULT_OK) {
            data?.apply {
                selectedDate = getParcelableExtra("MeetingDateBean")
                selectedTime = getParcelableExtra("MeetingSelectTimeBean")
                // The rows are filled only when a time bean came back. If the date bean is
                // missing, selectedDate stays null and confirm rejects the form.
                selectedTime?.apply {
                    binding.layoutDuration.visibility = View.VISIBLE
                    binding.layoutCost.visibility = View.VISIBLE
                    binding.tvMeetingTime.text = "${startTime}-${endTime}"
                    binding.tvDuration.text = duration
                    // The cost is converted through its string form and cut to two decimals with
                    // ROUND_DOWN rather than rounded. For example, 12.349 is shown as 12.34
                    // followed by the rmb text.
                    val bigDecimal = BigDecimal(cost.toString()).setScale(2, BigDecimal.ROUND_DOWN)
                    binding.tvCost.text = "$bigDecimal${getString(R.string.rmb)}"
                }
            } ?: return
        }
    }

    /**
     * This runs after the presenter's request succeeds. It forwards the current form text and the
     * three picks, then finishes so that Back does not return to the filled form.
     */
    override fun addMeetBookingSuccess() {
        val intent =
            Intent(this, MeetingReservationResultActivity::class.java)
        intent.putExtra("meetingTheme", binding.editMeetingTheme.text.toString())
        intent.putExtra("promoter", binding.editPromoter.text.toString())
        intent.putExtra("contactInfo", binding.editContactInfo.text.toString())
        intent.putExtra("meetingRoomBean", selectedRoom)
        intent.putExtra("meetingSelectDate", selectedDate)
        intent.putExtra("meetingSelectTime", selectedTime)
        startActivity(intent)
        finish()
    }
}
