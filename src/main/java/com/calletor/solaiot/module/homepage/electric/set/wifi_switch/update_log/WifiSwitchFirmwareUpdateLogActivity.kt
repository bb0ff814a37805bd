/*
 * Shows a paged list of firmware update log entries for one device, fetched through a presenter.
 * The family and device beans come from intent extras, and their ids go into every log request.
 * The refresh, retry and load-more listeners set the page and ask the presenter for it. The
 * presenter answers through getLogResult, getLogEmpty and getLogFinish, and these callbacks share
 * the page and hasMore state with the listeners.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.update_log

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerUpdateLogAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerUpdateLogBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchFirmwareUpdateLogBinding
import com.calletor.solaiot.widget.MultipleStatusView

/**
 * WiFi 开关固件更新日志页面
 */
class WifiSwitchFirmwareUpdateLogActivity : BaseMvpActivity<WifiSwitchFirmwareUpdateLogContract.View, WifiSwitchFirmwareUpdateLogContract.Presenter>(),
    WifiSwitchFirmwareUpdateLogContract.View {
    private lateinit var binding: ActivityWifiSwitchFirmwareUpdateLogBinding
    private lateinit var adapter: AirConditionControllerUpdateLogAdapter
    private var accountFamilyBean: AccountFamilyBean? = null
    private var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    /**
     * Pages start at 1; refresh and retry reset the page to 1, and load more increments it only
     * when hasMore is true.
     */
    private var page = 1
    /**
     * Starts false, so a load more before any result only shows the no-more message.
     */
    private var hasMore = false

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchFirmwareUpdateLogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusView() {
        //多种状态切换的view
        multipleStatusView = MultipleStatusView.attach(binding.refresh)
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.log)
    }

    override fun initData() {
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
    }

    override fun initView() {
        adapter = AirConditionControllerUpdateLogAdapter(R.layout.adapter_air_condition_controller_update_log)
        val layoutManager = LinearLayoutManager(this@WifiSwitchFirmwareUpdateLogActivity)
        binding.recyclerViewLog.layoutManager = layoutManager
        binding.recyclerViewLog.adapter = adapter
    }

    override fun initListener() {
        //多种状态切换的view 重试点击事件
        multipleStatusView.setOnRetryClickListener {
            showLoadingView()
            hasMore = false
            page = 1
            // Clearing the list before asking for page 1 matters because getLogResult appends with
            // addData rather than replacing the rows.
            adapter.setList(null)
            // The !! throws if the intent lacked the family or device extra.
            presenter.getLog(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, page)
        }
        binding.refresh.setOnRefreshListener {
            hasMore = false
            page = 1
            adapter.setList(null)
            presenter.getLog(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, page)
        }
        binding.refresh.setOnLoadMoreListener {
            // Example: if page 1 returned hasMore true, load more asks for page 2; if it returned
            // false, no request is made, so the indicator must be closed here.
            if (hasMore) {
                page++
                presenter.getLog(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, page)
            } else {
                binding.refresh.finishLoadMore()
                showToastShort(getString(R.string.no_more))
            }
        }
    }

    override fun loadData() {
        // Starting with a refresh makes the first page go through the same reset path as
        // pull-to-refresh.
        binding.refresh.autoRefresh()
    }

    override fun createPresenter(): WifiSwitchFirmwareUpdateLogContract.Presenter {
        return WifiSwitchFirmwareUpdateLogPresenter()
    }

    override fun createView(): WifiSwitchFirmwareUpdateLogContract.View {
        return this
    }

    override fun getLogResult(hasMore: Boolean, airConditionControllerUpdateLogBeanList: List<AirConditionControllerUpdateLogBean>) {
        // The latest page decides whether the next load more sends a request.
        this.hasMore = hasMore
        //列表展示
        adapter.addData(airConditionControllerUpdateLogBeanList)
    }

    override fun getLogEmpty() {
        adapter.setEmptyView(R.layout.view_adapter_empty_data)
    }

    override fun getLogFinish() {
        // Both indicators are closed because this one callback ends both refresh and load-more
        // requests.
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }
}
