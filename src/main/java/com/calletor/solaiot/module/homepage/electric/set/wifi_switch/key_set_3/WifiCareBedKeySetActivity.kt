/*
 * Shows a key-settings screen for up to six keys of one device: each row shows a key's name and
 * whether it is enabled, and tapping a row opens that key's details screen. The family, room and
 * device beans travel in through the Intent from openActivity and are read back in initData. The
 * device's status list drives both directions: initUi places entries in rows by zigBeePort 1 to 6,
 * while the row taps pick entries by list index 0 to 5. While the screen is registered on the
 * default EventBus, each ElectricStatusBean event is merged into the matching list entry and all
 * rows are redrawn.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_3

import android.content.Context
import android.content.Intent
import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiCareBedKeySetBinding
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 按键设置
 */
class WifiCareBedKeySetActivity : BaseActivity() {

    /**
     * Assigned only in setLayoutView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWifiCareBedKeySetBinding

    /**
     * These three are filled from Intent extras in initData; the click and event handlers
     * dereference them with !!, so a missing extra surfaces there as a NullPointerException.
     */
    var accountFamilyBean : AccountFamilyBean ?= null
    var roomBean: RoomBean?=null
    var electricBean : ElectricBean ?= null


    companion object {
        fun openActivity(
            context: Context,
            accountFamilyBean: AccountFamilyBean,
            accountRoomBean: RoomBean,
            electricBean: ElectricBean
        ) {
            val intent = Intent(context, WifiCareBedKeySetActivity::class.java)
            // These extra keys must stay identical to the strings read in initData, or the fields
            // there come back null.
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            context.startActivity(intent)
        }
    }

    /**
     * getParcelableExtra returns null for an absent key, which leaves the matching field null.
     */
    override fun initData() {
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")

    }

    override fun loadData() {
    }

    override fun initListener() {
        // throttleFirst passes the first click and drops any further clicks for one second, so a
        // quick double tap opens the details screen once. Rows are tied to list positions, not
        // ports: node 1 opens entry 0 and node 6 opens entry 5, so tapping node n needs at least n
        // entries in the list.
        RxView.clicks(binding.layoutNode1).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                WifiCareBedKeyDetailsActivity.openActivity(this,accountFamilyBean!!,roomBean!!,electricBean!!,electricBean!!.electricStatusBeanList[0])
            }
        RxView.clicks(binding.layoutNode2).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                WifiCareBedKeyDetailsActivity.openActivity(this,accountFamilyBean!!,roomBean!!,electricBean!!,electricBean!!.electricStatusBeanList[1])
            }
        RxView.clicks(binding.layoutNode3).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                WifiCareBedKeyDetailsActivity.openActivity(this,accountFamilyBean!!,roomBean!!,electricBean!!,electricBean!!.electricStatusBeanList[2])
            }
        RxView.clicks(binding.layoutNode4).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                WifiCareBedKeyDetailsActivity.openActivity(this,accountFamilyBean!!,roomBean!!,electricBean!!,electricBean!!.electricStatusBeanList[3])
            }
        RxView.clicks(binding.layoutNode5).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                WifiCareBedKeyDetailsActivity.openActivity(this,accountFamilyBean!!,roomBean!!,electricBean!!,electricBean!!.electricStatusBeanList[4])
            }
        RxView.clicks(binding.layoutNode6).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                WifiCareBedKeyDetailsActivity.openActivity(this,accountFamilyBean!!,roomBean!!,electricBean!!,electricBean!!.electricStatusBeanList[5])
            }
    }

    /**
     * The navigation icon just closes this screen.
     */
    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { finish() }
        binding.title.toolbarTitle.text = getString(R.string.key_settings)
    }

    /**
     * Draws nothing when electricBean or its list is null. Each entry passes through six one-case
     * when blocks, so it updates only the row equal to its zigBeePort; ports outside 1 to 6 change
     * no row, a row with no matching entry keeps its layout text, and if two entries share a port
     * the later one wins. Example: an entry with zigBeePort 3 and hideFlag 1 writes its name into
     * row 3 with the enable text in black; with hideFlag 0, or any value other than 1, row 3 shows
     * the disable text in color_fd3c31.
     */
    fun initUi() {
        electricBean?.electricStatusBeanList?.forEach { electricStatusBean ->
            when (electricStatusBean.zigBeePort) {
                1 -> {
                    binding.tvNode1Name.text = electricStatusBean.subElectricName
                    binding.tvNode1State.text = if (electricStatusBean.hideFlag == 1){getString(R.string.enable)}else{getString(R.string.disable)}
                    binding.tvNode1State.setTextColor(if (electricStatusBean.hideFlag == 1){getColor(R.color.black)}else{getColor(R.color.color_fd3c31)})
                }
            }
            when (electricStatusBean.zigBeePort) {
                2 -> {
                    binding.tvNode2Name.text = electricStatusBean.subElectricName
                    binding.tvNode2State.text = if (electricStatusBean.hideFlag == 1){getString(R.string.enable)}else{getString(R.string.disable)}
                    binding.tvNode2State.setTextColor(if (electricStatusBean.hideFlag == 1){getColor(R.color.black)}else{getColor(R.color.color_fd3c31)})
                }
            }
            when (electricStatusBean.zigBeePort) {
                3 -> {
                    binding.tvNode3Name.text = electricStatusBean.subElectricName
                    binding.tvNode3State.text = if (electricStatusBean.hideFlag == 1){getString(R.string.enable)}else{getString(R.string.disable)}
                    binding.tvNode3State.setTextColor(if (electricStatusBean.hideFlag == 1){getColor(R.color.black)}else{getColor(R.color.color_fd3c31)})
                }
            }
            when (electricStatusBean.zigBeePort) {
                4 -> {
                    binding.tvNode4Name.text = electricStatusBean.subElectricName
                    binding.tvNode4State.text = if (electricStatusBean.hideFlag == 1){getString(R.string.enable)}else{getString(R.string.disable)}
                    binding.tvNode4State.setTextColor(if (electricStatusBean.hideFlag == 1){getColor(R.color.black)}else{getColor(R.color.color_fd3c31)})
                }
            }
            when (electricStatusBean.zigBeePort) {
                5 -> {
                    binding.tvNode5Name.text = electricStatusBean.subElectricName
                    binding.tvNode5State.text = if (electricStatusBean.hideFlag == 1){getString(R.string.enable)}else{getString(R.string.disable)}
                    binding.tvNode5State.setTextColor(if (electricStatusBean.hideFlag == 1){getColor(R.color.black)}else{getColor(R.color.color_fd3c31)})
                }
            }
            when (electricStatusBean.zigBeePort) {
                6 -> {
                    binding.tvNode6Name.text = electricStatusBean.subElectricName
                    binding.tvNode6State.text = if (electricStatusBean.hideFlag == 1){getString(R.string.enable)}else{getString(R.string.disable)}
                    binding.tvNode6State.setTextColor(if (electricStatusBean.hideFlag == 1){getColor(R.color.black)}else{getColor(R.color.color_fd3c31)})
                }
            }
        }
    }

    override fun initView() {
        // Registration here is undone only in onDestroy, so events keep arriving while the screen
        // is in the background.
        EventBus.getDefault().register(this)
        initUi()
    }

    /**
     * Runs on the main thread, so the view updates inside initUi are made on the UI thread. The
     * incoming bean is matched by appElectricStatusId and its fields are copied into the first
     * entry with that id, then the loop stops. If no entry matches, the list is unchanged but the
     * rows are still redrawn. The sub-bit list is assigned by reference, not element by element.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyPositionAndIcon(electricStatusBean: ElectricStatusBean) {
        for (bean in electricBean!!.electricStatusBeanList) {
            if (bean.appElectricStatusId == electricStatusBean.appElectricStatusId){
                bean.subElectricName = electricStatusBean.subElectricName
                bean.appFloorId = electricStatusBean.appFloorId
                bean.floorName = electricStatusBean.floorName
                bean.appRoomId = electricStatusBean.appRoomId
                bean.roomName = electricStatusBean.roomName
                bean.electricIcon = electricStatusBean.electricIcon
                bean.hideFlag = electricStatusBean.hideFlag
                bean.electricSubBitBeanList = electricStatusBean.electricSubBitBeanList
                break
            }
        }
        initUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Inflates the layout and sets binding, which every other method here reads.
     */
    override fun setLayoutView(): View {
        binding = ActivityWifiCareBedKeySetBinding.inflate(layoutInflater)
        return binding.root
    }
}
