/*
 * Shows a Wi‑Fi switch's current and next firmware version and lets the user start an over-the-air
 * upgrade. initData reads the family, room and device beans from the intent. loadData and
 * retryLoad ask the presenter for device info, and its callback fills the labels, stores
 * firmwareNumber and sets whether the update button is enabled. A click on the button opens a
 * confirm dialog that sends pushWifiOta. When that succeeds, a 120-second countdown runs and then
 * reloads device info. Every request dereferences accountFamilyBean and electricBean with !!, so
 * both extras must be in the intent.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.update

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchFirmwareUpdateBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.update_log.WifiSwitchFirmwareUpdateLogActivity
import com.calletor.solaiot.widget.MultipleStatusView
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class WifiSwitchFirmwareUpdateActivity : BaseMvpActivity<WifiSwitchFirmwareUpdateContract.View, WifiSwitchFirmwareUpdateContract.Presenter>(), WifiSwitchFirmwareUpdateContract.View {

    private lateinit var binding: ActivityWifiSwitchFirmwareUpdateBinding

    private lateinit var  compositeDisposable: CompositeDisposable

    private var accountFamilyBean: AccountFamilyBean? = null

    private var roomBean: RoomBean? = null

    var electricBean: ElectricBean? = null

    /**
     * Holds the firmware number from the last getDeviceInfoSuccess call and is what pushWifiOta
     * sends. It stays 0 until that callback runs.
     */
    private var firmwareNumber = 0

    /**
     * Length of the upgrade countdown in seconds. The interval emits 0 through 120, which is 121
     * ticks, so the donut ends at exactly 120.
     */
    private val progressMax = 120


    override fun createView(): WifiSwitchFirmwareUpdateContract.View {
        return this
    }


    override fun createPresenter(): WifiSwitchFirmwareUpdateContract.Presenter {
        return WifiSwitchFirmwareUpdatePresenter()
    }


    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchFirmwareUpdateBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initData() {
        // These keys match the ones openUpdateLog puts, so the log screen receives the same three
        // beans.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }


    override fun initView() {
        compositeDisposable =CompositeDisposable()
    }


    override fun loadData() {
        // Shows the loading view first; the presenter's endRequest hides it when the request
        // finishes.
        showLoadingView()
        presenter.getDeviceInfo(accountFamilyBean!!.appFamilyId, electricBean!!.electricId,electricBean!!.electricType)
    }


    override fun initListener() {
        bindUpdateClick()
        bindTitleClicks()
    }

    override fun initToolBar() {
        binding.title.apply {
            toolbar.setNavigationOnClickListener {
                goBack(it)
            }
            toolbarTitle.text = getString(R.string.system_upgrade)
            toolbarSubtitle.text = getString(R.string.upgrade_log)
            toolbarSubtitle.setTextColor(ContextCompat.getColor(this@WifiSwitchFirmwareUpdateActivity,R.color.color_0B84FF))
        }
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)?.apply {
            setOnRetryClickListener {
                retryLoad(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its ticks cannot touch the binding after the activity is gone.
        compositeDisposable.clear()
    }

    override fun getDeviceInfoSuccess(currentVersion: String, nextVersion: String, firmwareNumber: Int, upFlag: Int) {
        this.firmwareNumber = firmwareNumber
        // When upFlag is 0, the screen shows the latest-version text and disables the button. When
        // it is 1, the screen shows the next version and enables the button. Any other value
        // leaves the labels and the button as they were.
        when(upFlag){
            0 -> {
                binding.tvLatestVersion.text = getText(R.string.currently_latest_version)
                binding.tvCurrentVersion.text = String.format("%s%s",getString(R.string.current_version),currentVersion)
                binding.btnCommonUpdateImmediately.isEnabled = false
            }
            1 -> {
                binding.tvLatestVersion.text = String.format("%s%s",getString(R.string.discover_a_new_version_),nextVersion)
                binding.tvCurrentVersion.text = String.format("%s%s",getString(R.string.current_version),currentVersion)
                binding.btnCommonUpdateImmediately.isEnabled = true
            }
        }
    }

    override fun pushWifiOtaSuccess() {
        startProgressCountdown()
    }


    fun retryLoad(view: View) {
        showLoadingView()
        presenter.getDeviceInfo(accountFamilyBean!!.appFamilyId, electricBean!!.electricId,electricBean!!.electricType)
    }


    fun goBack(view: View) {
        finish()
    }


    private fun bindUpdateClick() {
        // throttleFirst ignores further clicks for one second after a click, so a double tap opens
        // only one dialog.
        RxView.clicks(binding.btnCommonUpdateImmediately)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onUpdateClicked(it) }
    }


    fun onUpdateClicked(unit: Any) {
        showUpdateConfirm()
    }

    private fun startProgressCountdown() {
        // Disabled for the whole countdown so a second push cannot start. It is enabled again only
        // if the final reload returns upFlag 1.
        binding.btnCommonUpdateImmediately.isEnabled = false
        // Example: the first tick fires at once with 0, and at 120 s the value equals progressMax,
        // which shows the toast and reloads. take(121) then completes the stream.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take((progressMax + 1).toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.donutProgress.setProgress(it.toFloat())
                if(it ==progressMax.toLong()){
                    showToastShort(getString(R.string.firmware_upgrade_successful))
                    presenter.getDeviceInfo(accountFamilyBean!!.appFamilyId, electricBean!!.electricId,electricBean!!.electricType)
                }
            }.let(compositeDisposable::add)
    }


    private fun showUpdateConfirm() {
        val commonDialog = CommonDialog(this)
        commonDialog.setTitle(getString(R.string.reminder))
       commonDialog.setContent(getString(R.string.upgrade_firmware_version))
       commonDialog.setConfirmListener {
           // firmwareNumber is read when the user confirms, so it is the value from the most
           // recent device-info response.
           presenter.pushWifiOta(accountFamilyBean!!.appFamilyId,electricBean!!.electricId,electricBean!!.electricType,firmwareNumber)
       }
        XPopup.Builder(this).asCustom(commonDialog).show()
    }


    private fun bindTitleClicks() {
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openUpdateLog(it) }
    }


    fun openUpdateLog(unit: Any) {
        // Passes on the same three extras this screen received, under the same keys.
        val intent = Intent(this, WifiSwitchFirmwareUpdateLogActivity::class.java)
        intent.putExtra("account_family_bean", accountFamilyBean)
        intent.putExtra("room_bean", roomBean)
        intent.putExtra("electric_bean", electricBean)
        startActivity(intent)
    }
}
