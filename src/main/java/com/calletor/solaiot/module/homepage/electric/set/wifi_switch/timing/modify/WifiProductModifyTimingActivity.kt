/*
 * Screen for editing an existing Wi-Fi switch timer. It reads the family, room, device and timer
 * beans from the intent. The user can pick a repeat period and an hour-minute time, and after a
 * confirmation dialog the presenter sends the update. The picker callbacks overwrite
 * currentWifiProductTimingPeriodBean and currentTime, and submitTimerUpdate reads them. initUi and
 * the pickers read lateinit fields that initData assigns, so initData must run first or an
 * UninitializedPropertyAccessException is thrown. On success, a WifiProductModifyTimingEvent is
 * posted on the default EventBus and the screen closes.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing.modify

import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingBean
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingPeriodBean
import com.calletor.solaiot.databinding.ActivityWifiProductModifyTimingBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.event.wifi_product.WifiProductModifyTimingEvent
import com.calletor.solaiot.widget.picker.MyOptionPicker
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * @Description:     修改时间
 */
class WifiProductModifyTimingActivity :
    BaseMvpActivity<WifiProductModifyTimingContract.View, WifiProductModifyTimingContract.Presenter>(),
    WifiProductModifyTimingContract.View {


    private lateinit var binding: ActivityWifiProductModifyTimingBinding
    private var accountFamilyBean: AccountFamilyBean? = null
    private var roomBean: RoomBean? = null
    private var electricBean: ElectricBean? = null
    private var wifiProductTimingBean: WifiProductTimingBean? = null
    /**
     * Options shown by the period picker. The position the picker reports indexes straight into
     * this list.
     */
    private lateinit var periodBeanList: List<WifiProductTimingPeriodBean>
    /**
     * Period to submit. It starts from the timer's own period and is replaced when the user picks
     * another option.
     */
    private lateinit var currentWifiProductTimingPeriodBean: WifiProductTimingPeriodBean
    /**
     * Time to submit as "HH:mm". showTimePicker splits it on ':', so it must keep a numeric hour
     * and minute on either side.
     */
    private lateinit var currentTime: String

    override fun setLayoutView(): View {
        binding = ActivityWifiProductModifyTimingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {}

    /**
     * 初始化toolbar
     */
    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        // The title reads scheduled_open only when interfaceSwitch is exactly "on". Any other
        // value, including a missing bean, gives scheduled_close.
        binding.title.toolbarTitle.text =
            if (wifiProductTimingBean?.interfaceSwitch == "on") getString(R.string.scheduled_open) else getString(
                R.string.scheduled_close
            )
        // The subtitle acts as the save button; bindSaveClick attaches its click handling.
        binding.title.toolbarSubtitle.text = getString(R.string.common_save)

    }


    /**
     * 左上角返回
     */
    private fun onNavigationClick(activity: WifiProductModifyTimingActivity, view: View) {
        activity.finish()
    }


    override fun initListener() {
        bindSaveClick()
        bindPeriodClick()
        bindTimeClick()
    }


    private fun bindSaveClick() {
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap opens only one dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showSaveConfirmDialog(this, it)
            }
    }

    private fun showSaveConfirmDialog(activity: WifiProductModifyTimingActivity, it: Any?) {
        val commonDialog = CommonDialog(activity)
        commonDialog.setTitle(activity.getString(R.string.reminder))
        commonDialog.setContent(activity.getString(R.string.are_you_sure_you_want_to_make_changes))
        // The update is sent only on confirm. Closing the dialog any other way sends nothing.
        commonDialog.setConfirmListener {
            submitTimerUpdate(activity)
        }
        XPopup.Builder(activity)
            .asCustom(commonDialog)
            .show()
    }

    private fun submitTimerUpdate(activity: WifiProductModifyTimingActivity) {
        // Missing beans fall back to -1 for ids and port and to "" for cmd and interfaceSwitch.
        // currentStatus goes through toString, so a null value becomes the text "null".
        activity.presenter.updateWifiTimerUe(
            activity.accountFamilyBean?.appFamilyId ?: -1,
            activity.electricBean?.appElectricId ?: -1,
            activity.wifiProductTimingBean?.wifiTaskTimerId ?: -1,
            activity.wifiProductTimingBean?.port ?: -1,
            activity.wifiProductTimingBean?.cmd ?: "",
            activity.wifiProductTimingBean?.interfaceSwitch ?: "",
            activity.wifiProductTimingBean?.currentStatus.toString(),
            activity.currentWifiProductTimingPeriodBean.period,
            activity.currentTime
        )
    }

    private fun bindTimeClick() {
        RxView.clicks(binding.layoutHm)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showTimePicker(this, it) }
    }

    private fun showTimePicker(
        activity: WifiProductModifyTimingActivity,
        it: Any?
    ) {
        val timePicker = TimePicker(activity)
        timePicker.setBodyWidth(200)
        timePicker.wheelLayout.setTimeLabel(
            activity.getString(R.string.hour),
            activity.getString(R.string.minute_single),
            activity.getString(R.string.second)
        )
        // Preselects the wheels from currentTime with seconds fixed at 0. For example, "07:30"
        // gives hour 7, minute 30 and second 0.
        timePicker.wheelLayout.setDefaultValue(
            TimeEntity.target(
                activity.currentTime.split(":")[0].toInt(),
                activity.currentTime.split(":")[1].toInt(),
                0
            )
        )
        timePicker.setOnTimePickedListener { hour, minute, second ->
            onTimePicked(activity, hour, minute, second)
        }
        timePicker.show()
    }

    private fun onTimePicked(
        activity: WifiProductModifyTimingActivity,
        hour: Int,
        minute: Int,
        second: Int
    ) {
        // Zero-padding turns 7 and 5 into "07:05", the same format showTimePicker parses back. The
        // picked second is dropped.
        val sHour = String.format("%02d", hour)
        val sMinute = String.format("%02d", minute)
        activity.currentTime = "$sHour:$sMinute"
        activity.binding.tvHm.text = activity.currentTime
    }

    private fun bindPeriodClick() {
        RxView.clicks(binding.layoutPeriod)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showPeriodPicker(this, it) }
    }

    private fun showPeriodPicker(activity: WifiProductModifyTimingActivity, it: Any?) {
        val myOptionPicker = MyOptionPicker(activity)
        myOptionPicker.setData(activity.periodBeanList)
        myOptionPicker.setOnOptionPickedListener { position, item ->
            onPeriodPicked(activity, position, item)
        }
        myOptionPicker.show()
    }

    private fun onPeriodPicked(activity: WifiProductModifyTimingActivity, position: Int, item: Any?) {
        // Only the position is used; the list entry at that index replaces the current period, and
        // item is ignored.
        activity.currentWifiProductTimingPeriodBean = activity.periodBeanList[position]
        activity.binding.tvPeriod.text = activity.currentWifiProductTimingPeriodBean.des
    }

    override fun initData() {

        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        wifiProductTimingBean =
            intent.getParcelableExtra("WifiProductTimingBean")

        //周期选项
        periodBeanList = listOf(
            WifiProductTimingPeriodBean(2, getString(R.string.only_once)),
            WifiProductTimingPeriodBean(1, getString(R.string.every_day))
        )
        //当前选中的周期
        currentWifiProductTimingPeriodBean = WifiProductTimingPeriodBean(
            wifiProductTimingBean?.period ?: 2,
            if ((wifiProductTimingBean?.period
                    ?: 2) == 2
            ) getString(R.string.only_once)
            else getString(R.string.every_day)
        )

        //当前选中的时间
        currentTime = wifiProductTimingBean?.hm ?: "09:00"
    }


    override fun loadData() {
        initUi()
    }


    private fun initUi() {


        binding.tvPeriod.text = currentWifiProductTimingPeriodBean.des
        // Uses the same rule as the toolbar title: scheduled_open only for "on".
        binding.tvCmd.text =
            if (wifiProductTimingBean?.interfaceSwitch == "on") getString(R.string.scheduled_open) else getString(
                R.string.scheduled_close
            )
        binding.tvHm.text = currentTime
    }


    override fun createPresenter(): WifiProductModifyTimingContract.Presenter {
        return WifiProductModifyTimingPresenter()
    }

    override fun createView(): WifiProductModifyTimingContract.View {
        return this
    }

    /**
     *
     * 修改定时成功
     *
     */
    override fun updateWifiTimerUeSuccess() {
        // Announces the change on the default EventBus before closing, then finishes this screen.
        EventBus.getDefault().post(WifiProductModifyTimingEvent())
        finish()
    }
}
