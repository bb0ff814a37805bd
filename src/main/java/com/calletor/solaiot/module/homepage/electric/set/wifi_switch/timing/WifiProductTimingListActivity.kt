/*
 * Shows a paged list of one Wi-Fi device's timers and lets the user add, open, switch and delete
 * them. The family, room and device beans come from the intent in initData, are passed to the
 * presenter calls and are forwarded to the add and modify screens. The presenter answers through
 * the View callbacks below: result rows are appended, an empty result shows the empty layout, and
 * finish ends the refresh and load-more animations. Every reload path (pull-to-refresh, retry, and
 * the add or modify EventBus events) resets hasMore and pageNum, clears the adapter and then
 * requests page 1. The activity stays registered on EventBus from initView until onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.wifi_product.WifiProductTimingAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingBean
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingCmdBean
import com.calletor.solaiot.databinding.ActivityWifiProductTimingListBinding
import com.calletor.solaiot.dialog.base.CommonDeleteDialog
import com.calletor.solaiot.event.wifi_product.WifiProductAddTimingEvent
import com.calletor.solaiot.event.wifi_product.WifiProductModifyTimingEvent
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing.add.WifiProductAddTimingActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing.modify.WifiProductModifyTimingActivity
import com.calletor.solaiot.widget.MultipleStatusView
import com.calletor.solaiot.widget.picker.MyOptionPicker
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WifiProductTimingListActivity : BaseMvpActivity<WifiProductTimingListContract.View, WifiProductTimingListContract.Presenter>(),
    WifiProductTimingListContract.View {

    private lateinit var binding: ActivityWifiProductTimingListBinding
    /**
     * The picker's position indexes this list directly, so index 0 is the "on" command and index 1
     * is the "off" command.
     */
    private lateinit var cmdBeanList: List<WifiProductTimingCmdBean>
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    /**
     * Taken from the last page result and read by load-more to decide whether another request is
     * sent.
     */
    private var hasMore: Boolean = false
    /**
     * The last page requested. Load-more increments it before asking, so after page 1 with hasMore
     * true the next request is for page 2.
     */
    private var pageNum: Int = 1
    private lateinit var wifiProductTimingAdapter: WifiProductTimingAdapter

    override fun createPresenter(): WifiProductTimingListContract.Presenter {
        return WifiProductTimingListPresenter()
    }

    override fun createView(): WifiProductTimingListContract.View {
        return this
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiProductTimingListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        cmdBeanList = listOf(
            WifiProductTimingCmdBean(interfaceSwitch = "on", des = getString(R.string.scheduled_open)),
            WifiProductTimingCmdBean(interfaceSwitch = "off", des = getString(R.string.scheduled_close))
        )
    }

    override fun initToolBar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbarTitle.text = getString(R.string.timing)
    }

    override fun initView() {
        // Paired with unregister in onDestroy. The two @Subscribe methods below only receive
        // events while the activity is registered.
        EventBus.getDefault().register(this)
        wifiProductTimingAdapter = WifiProductTimingAdapter(R.layout.adapter_wifi_product_timing)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerViewTimingList.layoutManager = layoutManager
        binding.recyclerViewTimingList.adapter = wifiProductTimingAdapter
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh)
    }

    override fun initListener() {
        setSubtitleClickListener()
        setRetryListener()
        setRefreshListener()
        setLoadMoreListener()
        setStateListener()
        setItemClickListener()
        setItemLongClickListener()
    }

    override fun loadData() {
        // autoRefresh fires the listener set in setRefreshListener, so the first page is loaded
        // through the same reset path as a manual pull.
        binding.refresh.autoRefresh()
    }

    fun setSubtitleClickListener() {
        // throttleFirst drops further taps for one second after the first, so a quick double tap
        // opens only one picker.
        RxView.clicks(binding.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val optionPicker = MyOptionPicker(this)
                optionPicker.setData(cmdBeanList)
                optionPicker.setOnOptionPickedListener { position, item ->
                    val intent = Intent(this, WifiProductAddTimingActivity::class.java)
                    intent.putExtra("account_family_bean", accountFamilyBean)
                    intent.putExtra("room_bean", roomBean)
                    intent.putExtra("electric_bean", electricBean)
                    // The picked command bean tells the add screen whether the new timer switches
                    // the device on or off.
                    intent.putExtra("WifiProductTimingCmdBean", cmdBeanList[position])
                    startActivity(intent)
                }
                optionPicker.show()
            }
    }

    fun setRetryListener() {
        multipleStatusView.setOnRetryClickListener {
            showLoadingView()
            hasMore = false
            pageNum = 1
            // listWifiTimerUeResult only appends, so the old rows must be cleared first or page 1
            // would be added after them.
            wifiProductTimingAdapter.setList(null)
            // The !! operators throw if the intent did not carry the family or device bean.
            presenter.listWifiTimerUe(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, pageNum)
        }
    }

    fun setRefreshListener() {
        binding.refresh.setOnRefreshListener {
            hasMore = false
            pageNum = 1
            wifiProductTimingAdapter.setList(null)
            presenter.listWifiTimerUe(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, pageNum)
        }
    }

    fun setLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener {
            if (hasMore) {
                pageNum++
                presenter.listWifiTimerUe(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, pageNum)
            } else {
                // No request is sent in this branch, so no presenter finish callback will arrive;
                // the spinner must be stopped here.
                binding.refresh.finishLoadMore()
                showToastShort(getString(R.string.no_more))
            }
        }
    }

    private fun setItemClickListener() {
        wifiProductTimingAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, WifiProductModifyTimingActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", roomBean)
            intent.putExtra("electric_bean", electricBean)
            // Passes the tapped row's bean so the modify screen starts from that timer's current
            // values.
            intent.putExtra("WifiProductTimingBean", wifiProductTimingAdapter.data[position])
            startActivity(intent)
        }
    }

    fun setItemLongClickListener() {
        wifiProductTimingAdapter.setOnItemLongClickListener { adapter, view, position ->
            val commonDeleteDialog = CommonDeleteDialog(this)
            commonDeleteDialog.setTitle(getString(R.string.reminder))
            commonDeleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete))
            commonDeleteDialog.setConfirmListener {
                // data[position] is read when the user confirms, not at the time of the long
                // press. A missing bean sends -1 instead of throwing.
                presenter.delWifiTimer(accountFamilyBean?.appFamilyId ?: -1, electricBean?.appElectricId ?: -1, wifiProductTimingAdapter.data[position].wifiTaskTimerId)
            }
            XPopup.Builder(this)
                .asCustom(commonDeleteDialog)
                .show()
            // Returning true reports the long press as consumed.
            true
        }
    }

    fun setStateListener() {
        wifiProductTimingAdapter.setOnStateListener(object : WifiProductTimingAdapter.OnStateListener {
            override fun clickState(position: Int, state: Boolean) {
                // The switch state maps to the presenter's code: on sends 1 and off sends 2.
                presenter.wifiTimerSwitch(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, wifiProductTimingAdapter.data[position].wifiTaskTimerId, if (state) 1 else 2)
            }
        })
    }

    override fun listWifiTimerUeEmpty() {
        wifiProductTimingAdapter.setEmptyView(R.layout.view_adapter_empty_data)
    }

    /**
     * Stores the page's hasMore flag for the next load-more attempt and appends the rows after
     * those already shown.
     */
    override fun listWifiTimerUeResult(hasMore: Boolean, data: MutableList<WifiProductTimingBean>) {
        this.hasMore = hasMore
        wifiProductTimingAdapter.addData(data)
    }

    /**
     * Called after a first-page load or a load-more, so it stops both animations; stopping the one
     * that is not running has no effect.
     */
    override fun listWifiTimerUeFinish() {
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    /**
     * Updates only the bean's currentStatus for every row with that id. No notify call is made, so
     * the row is not redrawn here.
     */
    override fun wifiTimerSwitchSuccess(appWifiTimerId: Int, currentStatus: Int) {
        wifiProductTimingAdapter.data.forEach {
            if (it.wifiTaskTimerId == appWifiTimerId) {
                it.currentStatus = currentStatus
            }
        }
    }

    /**
     * Redraws each matching row from its bean. The bean's currentStatus was left unchanged, so the
     * redrawn row shows the state from before the failed switch.
     */
    override fun wifiTimerSwitchFail(appWifiTimerId: Int, currentStatus: Int) {
        wifiProductTimingAdapter.data.forEachIndexed { index, wifiProductTimingBean ->
            if (wifiProductTimingBean.wifiTaskTimerId == appWifiTimerId) {
                wifiProductTimingAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun delWifiTimerSuccess(appWifiTimerId: Int) {
        // Stays -1 if no row has the id, and then nothing is removed. If ids repeat, the last
        // matching row is the one removed.
        var index = -1
        wifiProductTimingAdapter.data.forEachIndexed { i, wifiProductTimingBean ->
            if (wifiProductTimingBean.wifiTaskTimerId == appWifiTimerId) {
                index = i
            }
        }
        if (index != -1) {
            wifiProductTimingAdapter.removeAt(index)
        }
        // After the last row is deleted, the list is cleared and the same empty layout used by
        // listWifiTimerUeEmpty is shown.
        if (wifiProductTimingAdapter.data.isEmpty()) {
            wifiProductTimingAdapter.setList(null)
            wifiProductTimingAdapter.setEmptyView(R.layout.view_adapter_empty_data)
        }
    }

    /**
     * Runs on the main thread when an add event is posted and reloads from page 1, so the new
     * timer appears in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wifiProductAddTimingEvent(wifiProductAddTimingEvent: WifiProductAddTimingEvent) {
        hasMore = false
        pageNum = 1
        wifiProductTimingAdapter.setList(null)
        presenter.listWifiTimerUe(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, pageNum)
    }

    /**
     * Same reload as the add event, so the changed timer is shown with its new values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wifiProductModifyTimingEvent(wifiProductModifyTimingEvent: WifiProductModifyTimingEvent) {
        hasMore = false
        pageNum = 1
        wifiProductTimingAdapter.setList(null)
        presenter.listWifiTimerUe(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, pageNum)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this call the bus no longer delivers events to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

}
