/*
 * Shows a Wi-Fi switch's network details: signal strength, SSID, IP address, gateway and subnet
 * mask. The first load and the status view's retry show the page loading state and call the
 * presenter's getDeviceInfo with true. The Retest button shows a loading message and calls the
 * same method with false. The presenter answers through getDeviceInfoSuccess, which fills the text
 * fields and picks a signal icon and label from the RSSI. accountFamilyBean and electricBean must
 * be present in the extras before loadData runs.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.net_info

import android.annotation.SuppressLint
import android.view.View
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchNetInfoBinding
import com.calletor.solaiot.widget.MultipleStatusView
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class WifiSwitchNetInfoActivity : BaseMvpActivity<WifiSwitchNetInfoContract.View, WifiSwitchNetInfoContract.Presenter>(), WifiSwitchNetInfoContract.View {
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    private lateinit var binding: ActivityWifiSwitchNetInfoBinding
    private fun onBackClicked() {
        finish()
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchNetInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        accountFamilyBean =intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initView() {
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        // Clicks are throttled to one per second, so repeated taps on Retest send only one
        // request.
        RxView.clicks(binding.tvRetest).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            retestDeviceInfo()
        }
    }

    override fun initStatusView() {
        // Attaches the status view to layoutContent. Its retry button repeats the initial load
        // request.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
        multipleStatusView?.setOnRetryClickListener { retryLoadDeviceInfo() }
    }

    private fun retryLoadDeviceInfo() {
        showLoadingView()
        // This is the same request loadData makes, including the true flag, whereas Retest passes
        // false.
        presenter.getDeviceInfo(accountFamilyBean!!.appFamilyId, electricBean!!.electricId, true, electricBean!!.electricType)
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { onBackClicked() }
        binding.title.toolbarTitle.text = getString(R.string.net_info)
    }

    override fun loadData() {
        showLoadingView()
        presenter.getDeviceInfo(accountFamilyBean!!.appFamilyId, electricBean!!.electricId, true, electricBean!!.electricType)
    }

    override fun createPresenter(): WifiSwitchNetInfoContract.Presenter = WifiSwitchNetInfoPresenter()

    override fun createView(): WifiSwitchNetInfoContract.View = this

    /**
     * 重新检测按钮点击事件
     */
    private fun retestDeviceInfo() {
        // Unlike loadData and retry, this uses showLoading with the testing message instead of
        // showLoadingView.
        showLoading(getString(R.string.testing_in_progress))
        presenter.getDeviceInfo(accountFamilyBean!!.appFamilyId, electricBean!!.electricId, false, electricBean!!.electricType)
    }

    @SuppressLint("SetTextI18n")
    override fun getDeviceInfoSuccess(rssi: Int, ssid: String, ip: String, gw: String, mask: String) {
        // The raw RSSI is shown as a number next to the level chosen below.
        binding.tvRssi.text = rssi.toString()
        binding.tvNetwork.text = ssid
        binding.tvIp.text = ip
        binding.tvGateway.text = gw
        binding.tvSubnetMask.text = mask
        // Thresholds are inclusive. RSSI of -40 or above is strong, -60 to -41 is secondary, and
        // below -60 is difference. Examples: -55 gives secondary, and -70 gives difference.
        if (rssi >= -40) {
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_strong)
            binding.tvGatewayNet.text = getString(R.string.gateway_network_signal_strong)
        } else if (rssi >= -60) {
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_middle)
            binding.tvGatewayNet.text = getString(R.string.gateway_network_signal_secondary)
        } else {
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_difference)
            binding.tvGatewayNet.text = getString(R.string.gateway_network_signal_difference)
        }
    }
}
