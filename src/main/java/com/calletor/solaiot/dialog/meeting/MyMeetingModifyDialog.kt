/*
 * Bottom popup offering two meeting actions, changing the theme and cancelling the reservation.
 * Each button is shown or hidden from payFlag when the popup is created. Clicks are throttled to
 * the first one per second and forwarded to listeners that the caller registers through the two
 * setters. An action with no listener registered does nothing.
 */
package com.calletor.solaiot.dialog.meeting

import android.content.Context
import android.widget.Button
import com.calletor.solaiot.R
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.BottomPopupView
import java.util.concurrent.TimeUnit

@Suppress("ViewConstructor")
class MyMeetingModifyDialog(context: Context, val payFlag: Int) : BottomPopupView(context) {

    private lateinit var modifyThemeButton: Button
    private lateinit var cancelReservationButton: Button

    private var modifyThemeListener: ModifyThemeListener? = null
    private var cancelReservationListener: CancelReservationListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_meeting_modify
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        modifyThemeButton = findViewById(R.id.btn_modify_theme)
        cancelReservationButton = findViewById(R.id.btn_cancel_reservation)

        // Theme can be modified for pay flags 1, 2, 3 and 5; reservation can only be cancelled for 1
        var canModifyTheme = false
        when (payFlag) {
            1, 2, 3, 5 -> canModifyTheme = true
            else -> {
            }
        }
        // For example, payFlag 2 shows only the theme button, payFlag 1 shows both, and 4 or 0
        // shows neither.
        modifyThemeButton.visibility = if (canModifyTheme) VISIBLE else GONE
        cancelReservationButton.visibility = if (payFlag == 1) VISIBLE else GONE
    }

    private fun initListener() {
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap triggers the listener once.
        RxView.clicks(modifyThemeButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onModifyThemeClick(it) }

        RxView.clicks(cancelReservationButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onCancelReservationClick(it) }
    }

    /**
     * A listener may be set before or after the popup is shown, because it is read only when a
     * click arrives.
     */
    fun setModifyThemeListener(listener: ModifyThemeListener) {
        this.modifyThemeListener = listener
    }

    fun setCancelReservationListener(listener: CancelReservationListener) {
        this.cancelReservationListener = listener
    }

    private fun onModifyThemeClick(it: Any) {
        modifyThemeListener?.modifyTheme()
    }

    private fun onCancelReservationClick(it: Any) {
        cancelReservationListener?.cancelReservation()
    }

    interface ModifyThemeListener {
        fun modifyTheme()
    }

    interface CancelReservationListener {
        fun cancelReservation()
    }
}
