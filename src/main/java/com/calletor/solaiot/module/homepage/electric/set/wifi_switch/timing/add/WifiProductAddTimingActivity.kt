/*
 * Lets the user create a timer for one appliance command: choose a time and a repeat period,
 * confirm, and send the result to WifiProductAddTimingPresenter. The family, appliance and command
 * beans come from the launching Intent, and the picked period and time are kept in fields that the
 * pickers update and submitTimer reads. Clicks on the time row, period row and toolbar subtitle
 * are throttled Rx streams that open a time picker, an option picker or a confirmation dialog. On
 * success it posts WifiProductAddTimingEvent on EventBus and finishes.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing.add

import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingCmdBean
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingPeriodBean
import com.calletor.solaiot.databinding.ActivityWifiProductAddTimingBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.event.wifi_product.WifiProductAddTimingEvent
import com.calletor.solaiot.widget.picker.MyOptionPicker
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class WifiProductAddTimingActivity : BaseMvpActivity<WifiProductAddTimingContract.View, WifiProductAddTimingContract.Presenter>(), WifiProductAddTimingContract.View {

    private lateinit var binding: ActivityWifiProductAddTimingBinding

    /**
     * Read from Intent extras in initData; each may be null, and submitTimer then substitutes -1
     * or an empty string.
     */
    private var familyBean: AccountFamilyBean? = null
    private var roomBean: RoomBean? = null
    private var electricBean: ElectricBean? = null
    private var cmdBean: WifiProductTimingCmdBean? = null

    /**
     * These lateinit fields are set in initData and later read by initUi, the pickers and
     * submitTimer, so reading them before initData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var periodBeanList: List<WifiProductTimingPeriodBean>
    private lateinit var currentWifiProductTimingPeriodBean: WifiProductTimingPeriodBean
    private lateinit var currentTime: String

    override fun createView(): WifiProductAddTimingContract.View {
        return this@WifiProductAddTimingActivity
    }

    override fun createPresenter(): WifiProductAddTimingContract.Presenter {
        return WifiProductAddTimingPresenter()
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiProductAddTimingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        familyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        cmdBean = intent.getParcelableExtra("WifiProductTimingCmdBean")

        val onlyOnceText = getString(R.string.only_once)
        val everyDayText = getString(R.string.every_day)
        // The list order defines the picker indices: index 0 is period 2 (only once) and index 1
        // is period 1 (every day), and onPeriodPicked relies on this.
        periodBeanList = listOf(
            WifiProductTimingPeriodBean(2, onlyOnceText),
            WifiProductTimingPeriodBean(1, everyDayText)
        )
        // Default selection matches the first list entry, period 2, so the screen opens on the
        // same option the picker shows first.
        currentWifiProductTimingPeriodBean = WifiProductTimingPeriodBean(2, getString(R.string.only_once))
        // Must stay in HH:mm form because showTimePicker splits it on the colon and parses both
        // parts as integers.
        currentTime = "09:00"
    }

    override fun initView() {

    }

    override fun initListener() {
        bindSaveClick()
        bindPeriodClick()
        bindTimeClick()
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { finishOnClick(it) }
        // The toolbar subtitle is used as the save button; bindSaveClick listens to this same
        // view.
        binding.title.toolbarTitle.text = cmdBean?.des ?: ""
        binding.title.toolbarSubtitle.text = getString(R.string.common_save)
    }

    override fun loadData() {
        // Fills the period, command and time rows from the state prepared in initData.
        initUi()
    }

    // ------------------------------------ RX事件 ------------------------------------

    private fun bindTimeClick() {
        // throttleFirst lets through only the first click in each one-second window, so rapid taps
        // open a single picker.
        RxView.clicks(binding.layoutHm).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showTimePicker(it) }
    }

    private fun bindPeriodClick() {
        RxView.clicks(binding.layoutPeriod).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showPeriodPicker(it) }
    }

    private fun bindSaveClick() {
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showSaveConfirm(it) }
    }

    // ------------------------------------ 监听事件 ------------------------------------

    fun finishOnClick(view: View) {
        finish()
    }

    private fun showSaveConfirm(click: Any?) {
        val confirmDialog = CommonDialog(this).apply {
            setTitle(getString(R.string.reminder))
            setContent(getString(R.string.are_you_sure_you_want_to_add_it))
            // Nothing is sent unless the user confirms; dismissing the dialog leaves the chosen
            // time and period unchanged.
            setConfirmListener { submitTimer() }
        }
        XPopup.Builder(this)
            .asCustom(confirmDialog)
            .show()
    }

    private fun submitTimer() {
        // Missing beans fall back to -1 ids and empty strings, which are passed to the presenter
        // as they are.
        val familyId = familyBean?.appFamilyId ?: -1
        val electricId = electricBean?.appElectricId ?: -1
        val port = cmdBean?.port ?: -1
        val cmd = cmdBean?.cmd ?: ""
        val interfaceSwitch = cmdBean?.interfaceSwitch ?: ""
        val period = currentWifiProductTimingPeriodBean.period
        // Sends the command fields, the fixed string "1", the chosen period code and the HH:mm
        // time; the presenter calls wifiTimerUeSuccess when the timer is saved.
        presenter.wifiTimerUe(familyId, electricId, port, cmd, interfaceSwitch, "1", period, currentTime)
    }

    private fun showTimePicker(click: Any?) {
        val picker = TimePicker(this).apply {
            this.setBodyWidth(200)
            this.wheelLayout.setTimeLabel(
                getString(R.string.hour),
                getString(R.string.minute_single),
                getString(R.string.second)
            )
            // The picker opens at the current selection with seconds fixed at 0, e.g. "09:00"
            // gives hour 9 and minute 0.
            val hour = currentTime.split(":")[0].toInt()
            val minute = currentTime.split(":")[1].toInt()
            this.wheelLayout.setDefaultValue(TimeEntity.target(hour, minute, 0))
            this.setOnTimePickedListener { hour, minute, second -> onTimePicked(hour, minute, second) }
        }
        picker.show()
    }

    private fun onTimePicked(hour: Int, minute: Int, second: Int) {
        // Seconds are dropped and both parts are zero-padded, e.g. hour 7, minute 5 gives "07:05",
        // keeping the format showTimePicker parses.
        currentTime = "${String.format("%02d", hour)}:${String.format("%02d", minute)}"
        binding.tvHm.text = currentTime
    }

    private fun showPeriodPicker(click: Any?) {
        val picker = MyOptionPicker(this).apply {
            this.setData(periodBeanList)
            this.setOnOptionPickedListener { index, item -> onPeriodPicked(index, item) }
        }
        picker.show()
    }

    private fun onPeriodPicked(index: Int, item: Any?) {
        // The bean is taken by index from periodBeanList, the same list given to the picker, so
        // index 1 selects period 1.
        currentWifiProductTimingPeriodBean = periodBeanList[index]
        binding.tvPeriod.text = currentWifiProductTimingPeriodBean.des
    }

    // ------------------------------------ ui事件 ------------------------------------

    private fun initUi() {
        binding.tvPeriod.text = currentWifiProductTimingPeriodBean.des
        binding.tvCmd.text = cmdBean?.des
        binding.tvHm.text = currentTime
    }

    // ------------------------------------ Presenter -------------------------------------------


    override fun wifiTimerUeSuccess() {
        // The event lets other screens react to the new timer, such as a timer list reloading,
        // before this screen closes.
        EventBus.getDefault().post(WifiProductAddTimingEvent())
        finish()
    }
}
