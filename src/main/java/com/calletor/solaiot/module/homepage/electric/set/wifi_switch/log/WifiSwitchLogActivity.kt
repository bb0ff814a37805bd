/*
 * Shows a paged, date-filtered log list for one electric device, fetched through
 * WifiSwitchLogPresenter and drawn by AirConditionControllerLogAdapter. initData reads the family
 * and electric beans from the launching intent, and every request force-unwraps them, so they must
 * be present before the first refresh. Pull-to-refresh, the retry button and a picked date range
 * all reset to page 1 and clear the list. Load-more asks for the next page only when the last
 * response reported one. The presenter calls wifiLogResult to append rows and wifiLogFinish to
 * stop the refresh and load-more indicators.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.log

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerLogAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchLogBinding
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity
import com.calletor.solaiot.widget.MultipleStatusView
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

class WifiSwitchLogActivity : BaseMvpActivity<WifiSwitchLogContract.View, WifiSwitchLogContract.Presenter>(), WifiSwitchLogContract.View {

    /**
     * Page index sent with each wifiLog call, starting at 1. Refresh and retry set it back to 1,
     * and only load-more increments it.
     */
    private var page = 1
    private lateinit var binding: ActivityWifiSwitchLogBinding
    private lateinit var logAdapter: AirConditionControllerLogAdapter

    /**
     * Both dates stay empty until DatePickerActivity returns a range. They are sent unchanged with
     * every request and passed back to the picker so it opens on the current range.
     */
    private var startDate = ""
    private var endDate = ""

    // 标记有无下一页数据
    private var hasNext = false

    /**
     * accountFamilyBean and electricBean are dereferenced with !! in every request, so opening the
     * screen without these extras throws on the first refresh.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchLogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter() = WifiSwitchLogPresenter()

    override fun createView() = this

    override fun initData() {
        intent.apply {
            accountFamilyBean = getParcelableExtra("account_family_bean")
            roomBean = getParcelableExtra("room_bean")
            electricBean = getParcelableExtra("electric_bean")
        }

    }

    override fun initView() {
        logAdapter = AirConditionControllerLogAdapter(R.layout.adapter_air_condition_controller_log)
        binding.recyclerViewWifiSwitchLog.apply {
            layoutManager = LinearLayoutManager(this@WifiSwitchLogActivity)
            adapter = logAdapter
        }
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.log)
    }

    override fun initListener() {
        // 错误页面按钮监听
        multipleStatusView.setOnRetryClickListener {
            showLoadingView()
            // 重新加载
            hasNext = false
            page = 1
            // The list must be cleared before the request because wifiLogResult only appends;
            // otherwise page 1 would land after the old rows.
            logAdapter.setList(null)
            presenter.wifiLog(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.electricId,
                page,
                startDate,
                endDate,
                electricBean!!.electricType
            )
        }
        // throttleFirst drops further taps within one second, so a quick double tap opens the
        // picker only once.
        RxView.clicks(binding.tvDate)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                DatePickerActivity.openActivity(this, startDate, endDate)
            }
        // 设置监听
        binding.refresh.setOnRefreshListener {
            hasNext = false
            page = 1
            logAdapter.setList(null)
            presenter.wifiLog(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.electricId,
                page,
                startDate,
                endDate,
                electricBean!!.electricType
            )
        }
        binding.refresh.setOnLoadMoreListener {
            // hasNext comes from the latest response. For example, if page 2 reported isNext true,
            // the next pull requests page 3.
            if (hasNext) {
                page++
                presenter.wifiLog(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.electricId,
                    page,
                    startDate,
                    endDate,
                    electricBean!!.electricType
                )
            } else {
                // Nothing is requested here, so the load-more indicator has to be closed directly.
                binding.refresh.finishLoadMore()
                showToastShort(getString(R.string.no_more))
            }
        }
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh)
    }

    override fun loadData() {
        // autoRefresh fires the refresh listener, so the first page loads through the same reset
        // path as a manual pull.
        binding.refresh.autoRefresh()
    }


    override fun wifiLogResult(hasNext: Boolean, data: List<AirConditionControllerLogBean>) {
        this.hasNext = hasNext
        // Rows are appended, which is why every reset path clears the adapter before requesting
        // page 1.
        logAdapter.addData(data)
    }

    override fun wifiLogFinish() {
        // One callback ends both kinds of request, so both indicators are finished whichever one
        // started it.
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    override fun wifiLogEmpty() {
        // The presenter calls this when the request fails with code 2, which it treats as no data.
        logAdapter.setEmptyView(R.layout.view_adapter_empty_data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the DATE_SELECT_REQUEST/DATE_SELECT_RESULT pair is accepted. Any other result
        // leaves the current range unchanged.
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT) {
            //更新日期显示
            data?.let {
                // The !! assumes the picker always puts both extras in its result; a missing one
                // throws here.
                startDate = it.getStringExtra("startDate")!!
                endDate = it.getStringExtra("endDate")!!

                // The label reads as the start date, the localized "to" string, then the end date.
                binding.tvDate.text = StringBuilder().append(startDate).append(getString(R.string.to)).append(endDate)
                //日期选择成功，直接请求
                binding.refresh.autoRefresh()
            }
        }
    }
}
