/*
 * Screen that sends one "reversal" command to a Wi-Fi switch device. initData reads the current
 * family, room and device from intent extras. A click on the reversal button calls the presenter's
 * wifiCommand with the family and device ids, and only one click per second gets through. The
 * presenter answers through wifiCommandSuccess or wifiCommandFail, and each shows a short toast.
 * The lateinit binding is inflated in setLayoutView and must be set before initToolBar and
 * initListener touch it, or access throws.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.reversal

import android.view.View
import android.widget.LinearLayout

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiProductReversalBinding
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

class WifiProductReversalActivity :
    BaseMvpActivity<WifiProductReversalContract.View, WifiProductReversalContract.Presenter>(),
    WifiProductReversalContract.View {

    private lateinit var binding: ActivityWifiProductReversalBinding
    //当前家庭
    private var accountFamilyBean: AccountFamilyBean? = null
    //当前房间
    private var roomBean: RoomBean? = null
    //当前设备
    var electricBean: ElectricBean? = null

    override fun initView() {

    }

    override fun loadData() {
        
    }

    override fun initData() {
        // Extras missing from the intent leave these fields null.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initListener() {
        // throttleFirst lets through the first click in each one-second window and drops the rest,
        // so rapid taps send a single command.
        RxView.clicks(binding.btnReversal)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { sendReversalCommand(it) }

    }


    /**
     * 发送取反指令
     */
    private fun sendReversalCommand(it: Any?) {
        // A null family or device falls back to id 0; port 0 and an empty interfaceSwitch are
        // always sent with "reversal".
        presenter.wifiCommand(
            accountFamilyBean?.appFamilyId ?: 0,
            electricBean?.appElectricId ?: 0,
            "reversal",
            0,
            ""
        )
    }

    override fun initToolBar(){
        binding.title.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.title.toolbarTitle.text=getString(R.string.reversal)

    }

    fun onNavigationClick(v : View) = finish()



    override fun setLayoutView(): View {
       binding = ActivityWifiProductReversalBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): WifiProductReversalContract.Presenter {
        return WifiProductReversalPresenter()
    }


    override fun createView(): WifiProductReversalContract.View {
        return this
    }

    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    /**
     * The echoed command, port, switch and decrypted result are ignored; only the fixed success
     * message is shown.
     */
    override fun wifiCommandSuccess(cmd: String, port: Int, interfaceSwitch: String, result: String) {
       showToastShort(getString(R.string.setting_successful))
    }
}
