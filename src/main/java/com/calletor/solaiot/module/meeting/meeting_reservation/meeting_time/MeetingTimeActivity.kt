/*
 * Lets the user pick one of six days (today and the next five) and one unbroken run of time slots
 * for the meeting room passed in by intent, then returns that choice to the caller. When the page
 * loads, or when a date is tapped, the activity asks the presenter for that date's schedule. The
 * presenter calls back listMeetScheduleSuccess with the slots and the date index; that callback
 * marks the date and refills the slot grid. Each tap on a slot turns the selection back into one
 * block and recomputes start, end, duration and cost into selectedTime. The confirm button returns
 * selectedTime and selectedDate as the activity result.
 */
package com.calletor.solaiot.module.meeting.meeting_reservation.meeting_time

import android.content.Intent
import android.icu.util.Calendar
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.meeting.MeetingDateListAdapter
import com.calletor.solaiot.adapter.meeting.MeetingTimeListAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.meeting.MeetingDateBean
import com.calletor.solaiot.bean.meeting.MeetingRoomBean
import com.calletor.solaiot.bean.meeting.MeetingSelectTimeBean
import com.calletor.solaiot.bean.meeting.MeetingTimeBean
import com.calletor.solaiot.databinding.ActivityMeetingTimeBinding
import com.calletor.solaiot.utils.GridSpacingItemDecoration
import com.calletor.solaiot.utils.TimeUtil
import com.jakewharton.rxbinding2.view.RxView
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class MeetingTimeActivity :
    BaseMvpActivity<MeetingTimeContract.View, MeetingTimeContract.Presenter>(),
    MeetingTimeContract.View {

    /**
     * 日期选择列表
     */
    private lateinit var dateAdapter: MeetingDateListAdapter

    /**
     * 时间选择列表
     */
    private lateinit var timeAdapter: MeetingTimeListAdapter

    /**
     * 当前选择的会议室信息
     */
    private var meetingRoom: MeetingRoomBean? = null

    /**
     * 当前选择的日期
     */
    private var selectedDate: MeetingDateBean? = null

    /**
     * 当前选择的时间
     */
    private var selectedTime: MeetingSelectTimeBean? = null

    /**
     * 当前页面view
     */
    lateinit var binding: ActivityMeetingTimeBinding

    /**
     * 设置数据
     */
    private fun setDateList() {
        // 当前时间
        val currentTime = Calendar.getInstance()
        // Dates are kept as yyyy-MM-dd strings, and this is the form sent to listMeetSchedule.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        val dates: MutableList<MeetingDateBean> = mutableListOf()
        // Index 0 is today, labelled with the today string; loadData relies on today being first.
        dates.add(MeetingDateBean(simpleDateFormat.format(currentTime.time),getString(R.string.today)))
        // Adds the five following days, so the list always holds six entries.
        for (i in 0..4){
            // The same Calendar is advanced on every pass, so entry i+1 lies i+1 days after today,
            // rolling over month and year ends.
            currentTime.add(Calendar.DAY_OF_YEAR,1)  // 加一天
            var timeDay = simpleDateFormat.format(currentTime.time)   // 具体的日期

            // The label is built by TimeUtil from the day of the week of the date just formatted.
            var timeWeek =
                TimeUtil.getMonthAndDay(this@MeetingTimeActivity,currentTime.get(Calendar.DAY_OF_WEEK))     // 显示在UI上的周

            dates.add(MeetingDateBean(timeDay,timeWeek))

        }
        dateAdapter.setList(dates)

    }

    override fun createView(): MeetingTimeContract.View = this

    override fun createPresenter(): MeetingTimeContract.Presenter = MeetingTimePresenter()

    override fun initData() {
        // Without this extra, meetingRoom stays null; requests then send meetId -1 and the cost
        // uses a unit price of 0.0.
        meetingRoom = intent.getParcelableExtra("MeetingRoomBean")
    }

    override fun initListener() {
        setDateItemClickListener()
        setTimeItemClickListener()

        bindConfirmButton()
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.title.toolbarTitle.text = getString(R.string.meeting_time)

    }

    override fun initView() {
        dateAdapter = MeetingDateListAdapter(R.layout.adapter_meeting_date_list)
        val dateLayoutManager = LinearLayoutManager(this)
        dateLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewDateList.adapter = dateAdapter
        binding.recyclerViewDateList.layoutManager = dateLayoutManager

        timeAdapter = MeetingTimeListAdapter(R.layout.adapter_meeting_time_list)
        // Four slots per row; the decoration added below is built with the same span count of 4.
        val timeLayoutManager = GridLayoutManager(this,4)
        binding.recyclerViewTimeList.adapter = timeAdapter
        binding.recyclerViewTimeList.layoutManager = timeLayoutManager

        binding.recyclerViewTimeList.addItemDecoration(GridSpacingItemDecoration(4,20,false))

    }

    /**
     * Called after a schedule request succeeds. position is the date index sent with that request,
     * so the highlight follows the date whose slots arrived.
     */
    override fun listMeetScheduleSuccess(meetingTimeBeanList:MutableList<MeetingTimeBean>,position:Int){
        // 是有选中状态的只能有一个
        dateAdapter.data.forEach {
            it.select = false
        }

        dateAdapter.data[position].select = true
        dateAdapter.notifyDataSetChanged()

        // Replacing the list drops any earlier slot selection, which matches the cleared
        // selectedTime from the date tap.
        timeAdapter.setList(meetingTimeBeanList)

        binding.recyclerViewTimeList.scrollToPosition(0)


    }

    override fun loadData() {
        setDateList()

        // 默认选择今天
        selectedDate = dateAdapter.data[0]

        // The first load always shows today's slots, with date index 0.
        presenter.listMeetSchedule(meetingRoom?.meetId ?: -1,
            dateAdapter.data[0].date,0)
    }

    override fun setLayoutView(): View {
        binding = ActivityMeetingTimeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 日期选择监听
     */
    private fun setDateItemClickListener(){

        dateAdapter.setOnItemClickListener { adapter, view, position ->

            selectedDate = (adapter.data as MutableList<MeetingDateBean>)[position]
            // The summary and selectedTime are cleared before the new slots arrive, so a time
            // chosen for the previous date cannot be confirmed for the new one.
            binding.tvTimeDesc.text = ""
            binding.tvCostDesc.text = ""
            selectedTime = null

            presenter.listMeetSchedule(meetingRoom?.meetId ?: -1,
                (adapter.data as MutableList<MeetingDateBean>)[position].date,position)

        }

    }

    /**
     * 时间选择监听
     */
    private fun setTimeItemClickListener(){

        timeAdapter.setOnItemClickListener { adapter, view, position ->

            val item = (adapter.data as MutableList<MeetingTimeBean>)[position]
            // 如果状态为已预约则不可选，直接跳出
            if (item.status == 2) return@setOnItemClickListener

            item.select = !item.select
            timeAdapter.notifyItemChanged(position,"bg")

            // startIndex and endIndex are the first and last selected slots after the toggle, or
            // -1 if none is selected.
            var startIndex = -1
            for (i in 0 until timeAdapter.data.size){
                if (timeAdapter.data[i].select) {
                    startIndex = i
                    break
                }
            }

            var endIndex = -1
            for (i in timeAdapter.data.size-1 downTo 0){
                if (timeAdapter.data[i].select) {
                    endIndex = i
                    break
                }
            }
            // 如果被修改的状态为未选中
            if (!item.select) {


                // 如果被修改的最后一位是未选中（只要在中间，无论状态都可以修改），则修改状态
                if (startIndex != -1 && endIndex != -1 && startIndex <= endIndex) {

                    // Walks the selected span to its first gap and clears everything from that gap
                    // to endIndex. Because the block was unbroken before the tap, the only gap is
                    // the slot just deselected, so the block stays in one piece. For example, with
                    // slots 2..5 selected, deselecting 3 leaves only 2, while deselecting 2 or 5
                    // only trims that end, since no gap is met before endIndex.
                    for (index in startIndex..endIndex){
                        if (timeAdapter.data[index].select) {
                            if (index == endIndex) { // 如果遇到的选中位跟之前记录的一样，则跳出循环

                                break
                            }
                            startIndex++
                        } else {
                            if (position <= endIndex) {
                                for(i in position..endIndex){
                                    timeAdapter.data[i].select = false
                                    if (i == endIndex) break
                                }
                            }
                            timeAdapter.notifyDataSetChanged()

                            break
                        }
                    }

                }

            } else {  // 如果修改状态为选中的

                // 获取选中到最后的范围内是否有已预约的时间
                if (startIndex != -1 && endIndex != -1) {

                    var isReserved = false
                    if (startIndex <= endIndex) {

                        loop@
                        // If any slot with status 2 lies between the first and last selected slot,
                        // the selection is reset to the tapped slot alone. For example, with 2
                        // selected and slot 4 booked, tapping 6 leaves only 6 selected.
                        for (index in startIndex..endIndex) {
                            if (timeAdapter.data[index].status == 2) {
                                isReserved = true

                                timeAdapter.data.forEach {
                                    it.select = false
                                }
                                item.select = true
                                timeAdapter.notifyDataSetChanged()
                                break@loop
                            }
                        }

                    }

                    if (!isReserved) {  // 如果没有预约的时间

                        if (startIndex <= endIndex) {
                            // Otherwise every slot between the first and last selection becomes
                            // selected; with 2 selected, tapping 6 gives 2..6.
                            for (index in startIndex..endIndex) {

                                timeAdapter.data[index].select = true
                                if (index == endIndex) break
                            }
                        }
                        timeAdapter.notifyDataSetChanged()

                    }
                }

            }

            var startTime = ""
            var endTime = ""
            var startTimeIsEmpty = true
            var selectedTimeNum = 0

            // Each timeInterval is read as "start-end". The start comes from the first selected
            // slot, the end from the last, and selectedTimeNum counts all selected slots.
            timeAdapter.data.forEach {
                if (it.select && startTimeIsEmpty){
                    startTime = it.timeInterval.split("-")[0]
                    startTimeIsEmpty = false
                }

                if (it.select) {
                    endTime = it.timeInterval.split("-")[1]
                }

                if (it.select) {
                    selectedTimeNum++
                }

            }

            // Both strings stay empty only when no slot is selected.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

                // Each selected slot counts as 30 minutes.
                val time = selectedTimeNum * 30

                // Cost is minutes multiplied by unitPrice, so unitPrice is a per-minute rate here.
                // For example, 3 slots give 90 minutes, and at 0.5 that is 45.0.
                val money = (selectedTimeNum * 30).toDouble() * (meetingRoom?.unitPrice ?: 0.0)

                LogUtils.e("yxh",BigDecimal(money.toString()).setScale(2,BigDecimal.ROUND_DOWN).toDouble())

                binding.tvTimeDesc.text = "$startTime-$endTime"
                // The BigDecimal is built from the Double's string form, then cut down
                // (ROUND_DOWN) to two decimals. For example, 12.345 is shown as 12.34 followed by
                // the currency string.
                binding.tvCostDesc.text = "${
                    BigDecimal(money.toString()).setScale(2,BigDecimal.ROUND_DOWN).toString()
                }${getString(R.string.rmb)}"

                // The duration label splits the minutes into hours and a remainder; 90 minutes
                // gives 1, the hour text, 30, then the minute text.
                selectedTime = MeetingSelectTimeBean(
                    startTime,
                    endTime,
                    time,
                    "${(selectedTimeNum * 30) / 60}${getString(R.string.hour)}${(selectedTimeNum * 30) % 60}${getString(R.string.minute_single)}",
                    BigDecimal(money.toString()).setScale(2,BigDecimal.ROUND_DOWN).toDouble()
                )


            } else {
                binding.tvTimeDesc.text = ""
                binding.tvCostDesc.text = ""
                // With selectedTime null, the confirm button shows the toast instead of returning
                // a result.
                selectedTime = null

            }



        }

    }

    /**
     * 监听确定预约按钮结果
     */
    private fun bindConfirmButton() {
        // throttleFirst passes on only the first click in each one-second window, so a quick
        // double tap is handled once.
        RxView.clicks(binding.btnConfirmReservation)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {

                if (selectedTime != null) {
                    val intent = Intent()
                    intent.putExtra("MeetingSelectTimeBean",selectedTime)
                    intent.putExtra("MeetingDateBean",selectedDate)
                    // The caller receives both beans as extras, together with RESULT_OK.
                    setResult(RESULT_OK,intent)
                    finish()
                } else {
                    showToastShort(
                        getString(
                            R.string.please_choose_a_time_slot
                        )
                    )
                }

            }
    }
}
