/*
 * Shows the details of one Wi-Fi switch device. initData reads the family, room and device beans
 * from Intent extras. loadData and retry both show the loading view and ask the presenter for the
 * device info using the family id, device id and device type. The presenter calls
 * getDeviceInfoSuccess, which fills the text views. The binding is created in setLayoutView and
 * must exist before initStatusView or initToolBar runs.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.device_info

import android.view.View
import android.widget.LinearLayout
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchDeviceInfoBinding
import com.calletor.solaiot.widget.MultipleStatusView
import java.util.Locale

/**
 * 描述：Wi-Fi开关设备详细信息页面
 */
class WifiSwitchDeviceInfoActivity: BaseMvpActivity<WifiSwitchDeviceInfoContract.View,
        WifiSwitchDeviceInfoContract.Presenter>(), WifiSwitchDeviceInfoContract.View {

    private lateinit var binding: ActivityWifiSwitchDeviceInfoBinding
    /**
     * Set only from Intent extras; loadData and onRetryClick read appFamilyId from it with !!, so
     * it must be non-null by then.
     */
    private var accountFamilyBean: AccountFamilyBean? = null
    private var roomBean: RoomBean? = null
    /**
     * Gives loadData and onRetryClick the id and type sent to the presenter; both dereference it
     * with !!.
     */
    var electricBean: ElectricBean? = null

    override fun createView(): WifiSwitchDeviceInfoContract.View {
        return this
    }

    override fun initData() {
        // A missing extra leaves its field null, and loadData would then throw at the !!
        // dereference.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initView() {

    }

    override fun initStatusView() {
        // Wraps layoutContent, so setLayoutView must already have inflated binding.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
        multipleStatusView?.setOnRetryClickListener {
            onRetryClick(it)
        }
    }

    override fun initListener() {

    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.title.toolbarTitle.text = getString(R.string.device_info)
    }

    override fun loadData() {
        // The presenter's endRequest hides this loading view again once the request finishes.
        showLoadingView()
        presenter.getDeviceInfo(
            accountFamilyBean!!.appFamilyId,
            electricBean!!.electricId,
            electricBean!!.electricType
        )
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchDeviceInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getDeviceInfoSuccess(
        electricName: String,
        brand: String,
        electricId: String,
        firmwareNumber: String,
        familyId: Int,
        connectCloud: Int,
        model: String
    ) {
        binding.tvName.text = electricName
        binding.tvDeviceModel.text = model
        binding.tvBrand.text = brand
        binding.tvEquipmentNumber.text = electricId
        binding.tvFirmwareVersionNumber.text = firmwareNumber
        // Formats with the default locale, e.g. familyId 1024 gives "1024" in an English locale.
        binding.tvFamilyId.text = String.format(Locale.getDefault(), "%d", familyId)
        // Only the exact value 1 counts as connected; a missing connectCloud reaches here as 0 and
        // shows not_connected.
        if (connectCloud == 1) {
            binding.tvSolaServer.text = getString(R.string.connected)
        } else {
            binding.tvSolaServer.text = getString(R.string.not_connected)
        }
    }

    /**
     * 点击【返回】
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 点击【重试】
     */
    private fun onRetryClick(view: View) {
        showLoadingView()
        // Repeats the loadData request with the same three arguments.
        presenter.getDeviceInfo(
            accountFamilyBean!!.appFamilyId,
            electricBean!!.electricId,
            electricBean!!.electricType
        )
    }


    override fun createPresenter(): WifiSwitchDeviceInfoContract.Presenter {
        return WifiSwitchDeviceInfoPresenter()
    }

}
