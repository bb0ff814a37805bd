/*
 * Shows one key of a WiFi care-bed switch and lets the user rename it, change its icon, enable or
 * disable it, and open any of its three button bits. The family, room, device and key beans travel
 * in the launching Intent, are read back in initData, and feed initUi, which draws everything from
 * electricStatusBean. Name and state edits go through presenter.singleModifyStatus. On success,
 * singleModifyStatusSuccess patches the key bean, redraws it and posts the bean on EventBus.
 * modifyPositionAndIcon receives such posts, copies them into the matching entry of electricBean's
 * list and redraws, while onDestroy ends the registration made in initView.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_3

import android.content.Context
import android.content.Intent
import android.view.View
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiCareBedKeyDetailsBinding
import com.calletor.solaiot.dialog.base.CommonEditDialog
import com.calletor.solaiot.dialog.electric.SmartBreakerKeyHideDialog
import com.calletor.solaiot.utils.IconSourceUtil
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own MVP view (createView returns this) and as an EventBus subscriber for
 * ElectricStatusBean events.
 */
class WifiCareBedKeyDetailsActivity : BaseMvpActivity<WifiCareBedKeyDetailsContract.View, WifiCareBedKeyDetailsContract.Presenter>(), WifiCareBedKeyDetailsContract.View {


    /**
     * Assigned in setLayoutView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWifiCareBedKeyDetailsBinding


    /**
     * Filled from the Intent in initData and null if the extra is missing; the click handlers use
     * it with !!, so a missing extra makes them throw.
     */
    var accountFamilyBean: AccountFamilyBean? = null

    
    /**
     * Only forwarded to the icon and bit screens, with !!.
     */
    var roomBean: RoomBean? = null

    
    /**
     * Holds the device's full key list (electricStatusBeanList), which modifyPositionAndIcon keeps
     * in step with posted edits.
     */
    var electricBean: ElectricBean? = null

    
    /**
     * The key this screen edits; it is replaced by a posted instance with the same
     * appElectricStatusId.
     */
    var electricStatusBean: ElectricStatusBean? = null


    companion object {
        
        /**
         * The extra keys here must match the ones initData reads, or the fields come back null.
         */
        fun openActivity(context: Context, accountFamilyBean: AccountFamilyBean, accountRoomBean: RoomBean, electricBean: ElectricBean, electricStatusBean: ElectricStatusBean) {
            val intent = Intent(context, WifiCareBedKeyDetailsActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            intent.putExtra("electric_status_bean", electricStatusBean)
            context.startActivity(intent)
        }
    }


    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }


    override fun createPresenter(): WifiCareBedKeyDetailsContract.Presenter {
        return WifiCareBedKeyDetailsPresenter()
    }

    override fun createView(): WifiCareBedKeyDetailsContract.View {
        return this
    }

    /**
     * Inflates the view binding that every other method reads through binding.
     */
    override fun setLayoutView(): View {
        binding = ActivityWifiCareBedKeyDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * getParcelableExtra returns null for an absent key, so each field may stay null.
     */
    override fun initData() {
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        electricStatusBean = intent.getParcelableExtra("electric_status_bean")
    }

    override fun initListener() {
        bindElectricSubNameClick()
        bindElectricSubIconClick()
        bindElectricSubStateClick()

        bindLayoutButton1Click()
        bindLayoutButton2Click()
        bindLayoutButton3Click()
    }

    override fun initView() {
        // Pairs with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this)
        initUi()
    }

    /**
     * Draws nothing unless both electricBean and electricStatusBean are non-null. hideFlag 1 shows
     * the key as enabled with its name, icon and three button rows. Any other value, such as 0,
     * shows the disable text in color_fd3c31 and sets those five rows to GONE.
     */
    private fun initUi() {
        binding.title.toolbarTitle.text = electricStatusBean?.subElectricName

        if (electricBean != null) {
            electricStatusBean?.let {
                if (it.hideFlag == 1) {
                    binding.tvElectricSubState.text = getString(R.string.enable)
                    binding.tvElectricSubState.setTextColor(getColor(R.color.black))

                    binding.layoutElectricSubName.visibility = View.VISIBLE
                    binding.tvElectricSubName.text = it.subElectricName
                    binding.layoutElectricSubIcon.visibility = View.VISIBLE
                    binding.imageElectricSubIcon.setBackgroundResource(IconSourceUtil.getElectricSubIconToWifiCareBed(it.electricIcon))

                    binding.layoutButton1.visibility = View.VISIBLE
                    binding.layoutButton2.visibility = View.VISIBLE
                    binding.layoutButton3.visibility = View.VISIBLE
                    electricStatusBean?.let {
                        // Each bit entry goes to the row matching its bitPort, and ports outside
                        // 1..3 are ignored. If two entries share a port, the later one overwrites
                        // the row. A port with no entry keeps its row visible with whatever text
                        // it already had.
                        it.electricSubBitBeanList?.forEach { item ->
                            when (item.bitPort) {
                                1 -> {
                                    binding.tvButton1Name.text = item.bitElectricName
                                    binding.tvButton1State.text = if (item.hideFlag == 1) getString(R.string.enable) else getString(R.string.disable)
                                    binding.tvButton1State.setTextColor(
                                        if (item.hideFlag == 1) getColor(R.color.black) else getColor(
                                            R.color.color_fd3c31
                                        )
                                    )
                                }
                                2 -> {
                                    binding.tvButton2Name.text = item.bitElectricName
                                    binding.tvButton2State.text = if (item.hideFlag == 1) getString(R.string.enable) else getString(R.string.disable)
                                    binding.tvButton2State.setTextColor(
                                        if (item.hideFlag == 1) getColor(R.color.black) else getColor(
                                            R.color.color_fd3c31
                                        )
                                    )
                                }
                                3 -> {
                                    binding.tvButton3Name.text = item.bitElectricName
                                    binding.tvButton3State.text = if (item.hideFlag == 1) getString(R.string.enable) else getString(R.string.disable)
                                    binding.tvButton3State.setTextColor(
                                        if (item.hideFlag == 1) getColor(R.color.black) else getColor(
                                            R.color.color_fd3c31
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    binding.tvElectricSubState.text = getString(R.string.disable)
                    binding.tvElectricSubState.setTextColor(getColor(R.color.color_fd3c31))

                    binding.layoutElectricSubName.visibility = View.GONE
                    binding.layoutElectricSubIcon.visibility = View.GONE

                    binding.layoutButton1.visibility = View.GONE
                    binding.layoutButton2.visibility = View.GONE
                    binding.layoutButton3.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs on the main thread. It receives this screen's own post from singleModifyStatusSuccess
     * and any other ElectricStatusBean post. It throws if electricBean is null. Only the first
     * entry with a matching id is updated, but the screen is redrawn even when nothing matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyPositionAndIcon(electricStatusBean: ElectricStatusBean) {
        for (item in electricBean!!.electricStatusBeanList) {
            if (item.appElectricStatusId == electricStatusBean.appElectricStatusId) {
                // The posted instance replaces the current one when it is this screen's key, so
                // later edits and screens use the event's values.
                if (electricStatusBean.appElectricStatusId == this.electricStatusBean?.appElectricStatusId)
                    this.electricStatusBean = electricStatusBean

                // Copies names, location, icon and hideFlag only; the entry's
                // electricSubBitBeanList is left as it was.
                item.subElectricName = electricStatusBean.subElectricName
                item.appFloorId = electricStatusBean.appFloorId
                item.floorName = electricStatusBean.floorName
                item.appRoomId = electricStatusBean.appRoomId
                item.roomName = electricStatusBean.roomName
                item.electricIcon = electricStatusBean.electricIcon
                item.hideFlag = electricStatusBean.hideFlag
                break
            }
        }
        initUi()
    }

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Presenter callback after a successful edit. The local bean changes only here, never when the
     * dialog is confirmed, so a failed request leaves the screen unchanged.
     */
    override fun singleModifyStatusSuccess(appElectricStatusId: Int, hideFlag: Int, subElectricName: String, icon: String) {
        electricStatusBean?.hideFlag = hideFlag
        electricStatusBean?.subElectricName = subElectricName
        electricStatusBean?.electricIcon = icon

        initUi()
        
        // Because this screen is registered, the post also comes back into modifyPositionAndIcon,
        // which syncs electricBean's list entry.
        EventBus.getDefault().post(electricStatusBean)
    }


    private fun bindElectricSubNameClick() {
        binding.layoutElectricSubName.setOnClickListener {
            onElectricSubNameClicked(it)
        }
    }

    /**
     * The dialog starts with the current name. On confirm, only the typed name changes, while
     * hideFlag and icon are resent as they are.
     */
    private fun onElectricSubNameClicked(view: View) {
        val commonEditDialog = CommonEditDialog(this)
        commonEditDialog.setTitle(getString(R.string.modify_name))
        commonEditDialog.setEditContent(electricStatusBean!!.subElectricName)
        commonEditDialog.setConfirmListener {
            presenter.singleModifyStatus(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                electricStatusBean!!.appElectricStatusId,
                electricStatusBean!!.hideFlag,
                it,
                electricStatusBean!!.electricIcon
            )
        }
        // autoOpenSoftInput shows the keyboard as soon as the edit dialog opens.
        XPopup.Builder(this).autoOpenSoftInput(true).asCustom(commonEditDialog).show()
    }


    private fun bindElectricSubIconClick() {
        // throttleFirst keeps the first click and drops the rest for one second, so a quick double
        // tap opens the icon screen only once.
        RxView.clicks(binding.layoutElectricSubIcon).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onElectricSubIconClicked(it)
            }
    }

    private fun onElectricSubIconClicked(view: Any) {
        // Any of the four beans being null makes this throw before the screen opens.
        WifiCareBedModifyIconActivity.openActivity(this, accountFamilyBean!!, roomBean!!, electricBean!!, electricStatusBean!!)
    }


    private fun bindElectricSubStateClick() {
        binding.layoutElectricSubState.setOnClickListener {
            onElectricSubStateClicked(it)
        }
    }


    private fun onElectricSubStateClicked(view: View) {
        // The dialog starts on the current hideFlag with enable and disable labels. The chosen
        // flag is sent, while name and icon are resent unchanged.
        val hideKeyDialog = SmartBreakerKeyHideDialog(this, electricStatusBean!!.hideFlag, getString(R.string.enable), getString(R.string.disable))
        hideKeyDialog.setSelectListener {
            presenter.singleModifyStatus(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                electricStatusBean!!.appElectricStatusId,
                it,
                electricStatusBean!!.subElectricName,
                electricStatusBean!!.electricIcon
            )
        }
        XPopup.Builder(this).asCustom(hideKeyDialog).show()
    }


    /**
     * These rows are only visible when the key's hideFlag is 1, so button clicks can only happen
     * for an enabled key.
     */
    private fun bindLayoutButton1Click() {
        binding.layoutButton1.setOnClickListener {
            onLayoutButton1Click(it)
        }
    }

    private fun onLayoutButton1Click(it: View) {
        // Opens the entry with bitPort 1; throws if the list is null, does nothing if no entry matches.
        val bitBean = electricStatusBean!!.electricSubBitBeanList!!.firstOrNull { item -> item.bitPort == 1 } ?: return
        // Passes the matching bit bean along with its parent beans so the bit screen can edit that
        // single button.
        WifiCareBedKeyBitDetailsActivity.openActivity(this, accountFamilyBean!!, roomBean!!, electricBean!!, electricStatusBean!!, bitBean)
    }

    private fun bindLayoutButton2Click() {
        binding.layoutButton2.setOnClickListener {
            onLayoutButton2Click(it)
        }
    }

    private fun onLayoutButton2Click(it: View) {
        // Opens the entry with bitPort 2; does nothing if no entry matches.
        val bitBean = electricStatusBean!!.electricSubBitBeanList!!.firstOrNull { item -> item.bitPort == 2 } ?: return
        WifiCareBedKeyBitDetailsActivity.openActivity(this, accountFamilyBean!!, roomBean!!, electricBean!!, electricStatusBean!!, bitBean)
    }

    private fun bindLayoutButton3Click() {
        binding.layoutButton3.setOnClickListener {
            onLayoutButton3Click(it)
        }
    }

    private fun onLayoutButton3Click(it: View) {
        // Opens the entry with bitPort 3; does nothing if no entry matches.
        val bitBean = electricStatusBean!!.electricSubBitBeanList!!.firstOrNull { item -> item.bitPort == 3 } ?: return
        WifiCareBedKeyBitDetailsActivity.openActivity(this, accountFamilyBean!!, roomBean!!, electricBean!!, electricStatusBean!!, bitBean)
    }


}
