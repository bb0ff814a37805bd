/*
 * Shows a key-settings screen for one smart switch with five rows, one per key, from the family,
 * room and switch passed in as parcelable extras. initData reads those extras into nullable
 * fields. initView registers with the default EventBus and fills each row from the switch's status
 * list. Each row click opens the details screen for the status at the matching list position. A
 * posted ElectricStatusBean updates the matching entry in place and redraws the rows, and
 * onDestroy unregisters.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_2

import android.content.Context
import android.content.Intent
import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiTeaServiceKeySetBinding
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WifiTeaServiceKeySetActivity : BaseActivity() {
    lateinit var binding: ActivityWifiTeaServiceKeySetBinding

    //所属账号家庭
    var accountFamilyBean: AccountFamilyBean? = null

    //所属房间
    var roomBean: RoomBean? = null

    //当前智能开关
    var electricBean: ElectricBean? = null

    companion object {
        /**
         * The three extra keys must match those read in initData. All beans are required non-null
         * here, although the fields that receive them are nullable.
         */
        fun openActivity(context: Context, accountFamilyBean: AccountFamilyBean, accountRoomBean: RoomBean, electricBean: ElectricBean) {
            val intent = Intent(context, WifiTeaServiceKeySetActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            context.startActivity(intent)
        }
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiTeaServiceKeySetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // getParcelableExtra yields null when an extra is missing. The click and event handlers
        // assert these fields with !!, so launching without openActivity throws only once a row is
        // clicked or an event arrives.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initListener() {
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens one details screen. Rows map to list positions: row 1 opens entry 0.
        // The list therefore needs at least five entries ordered like the ports initUi uses to
        // label the rows.
        RxView.clicks(binding.layoutNode1).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val electricStatusBean = electricBean!!.electricStatusBeanList[0]
            WifiTeaServiceKeyDetailsActivity.openActivity(
                this@WifiTeaServiceKeySetActivity,
                accountFamilyBean!!,
                roomBean!!,
                electricBean!!,
                electricStatusBean
            )
        }
        // Row 2 opens list entry 1, with the same throttling and non-null assertions as row 1.
        RxView.clicks(binding.layoutNode2).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val electricStatusBean = electricBean!!.electricStatusBeanList[1]
            WifiTeaServiceKeyDetailsActivity.openActivity(
                this@WifiTeaServiceKeySetActivity,
                accountFamilyBean!!,
                roomBean!!,
                electricBean!!,
                electricStatusBean
            )
        }
        // Row 3 opens list entry 2.
        RxView.clicks(binding.layoutNode3).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val electricStatusBean = electricBean!!.electricStatusBeanList[2]
            WifiTeaServiceKeyDetailsActivity.openActivity(
                this@WifiTeaServiceKeySetActivity,
                accountFamilyBean!!,
                roomBean!!,
                electricBean!!,
                electricStatusBean
            )
        }
        // Row 4 opens list entry 3.
        RxView.clicks(binding.layoutNode4).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val electricStatusBean = electricBean!!.electricStatusBeanList[3]
            WifiTeaServiceKeyDetailsActivity.openActivity(
                this@WifiTeaServiceKeySetActivity,
                accountFamilyBean!!,
                roomBean!!,
                electricBean!!,
                electricStatusBean
            )
        }
        // Row 5 reads index 4, so a status list with four or fewer entries throws
        // IndexOutOfBoundsException on this click.
        RxView.clicks(binding.layoutNode5).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val electricStatusBean = electricBean!!.electricStatusBeanList[4]
            WifiTeaServiceKeyDetailsActivity.openActivity(
                this@WifiTeaServiceKeySetActivity,
                accountFamilyBean!!,
                roomBean!!,
                electricBean!!,
                electricStatusBean
            )
        }
    }

    override fun initToolBar() {
        // The back arrow only finishes this screen, returning to whatever launched it.
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.key_settings)
    }

    override fun initView() {
        // Registering here lets modifyPositionAndIcon receive events while the screen is alive.
        // The matching unregister in onDestroy stops the bus from holding this activity after it
        // is finished.
        EventBus.getDefault().register(this)

        initUi()
    }

    /**
     * initUi reads electricBean, so it shows nothing until initData has filled that field.
     */
    fun initUi() {
        // Rows are matched by zigBeePort 1 to 5, not by list position. Entries with any other port
        // are ignored, and a row with no matching entry keeps its layout text. A hideFlag of 1
        // shows the enable text in black, and any other value shows the disable text in
        // color_fd3c31. For example, an entry with zigBeePort 3 and hideFlag 0 sets row 3 to
        // disable in that colour. A null bean or list leaves every row unchanged.
        electricBean?.electricStatusBeanList?.let {
            for (electricStatusBean in it) {
                if (electricStatusBean.zigBeePort == 1) {
                    binding.tvNode1Name.text = electricStatusBean.subElectricName
                    binding.tvNode1State.text =
                        if (electricStatusBean.hideFlag == 1) getString(R.string.enable) else getString(R.string.disable)
                    binding.tvNode1State.setTextColor(
                        if (electricStatusBean.hideFlag == 1) getColor(R.color.black) else getColor(
                            R.color.color_fd3c31
                        )
                    )
                }
                if (electricStatusBean.zigBeePort == 2) {
                    binding.tvNode2Name.text = electricStatusBean.subElectricName
                    binding.tvNode2State.text =
                        if (electricStatusBean.hideFlag == 1) getString(R.string.enable) else getString(R.string.disable)
                    binding.tvNode2State.setTextColor(
                        if (electricStatusBean.hideFlag == 1) getColor(R.color.black) else getColor(
                            R.color.color_fd3c31
                        )
                    )
                }
                if (electricStatusBean.zigBeePort == 3) {
                    binding.tvNode3Name.text = electricStatusBean.subElectricName
                    binding.tvNode3State.text =
                        if (electricStatusBean.hideFlag == 1) getString(R.string.enable) else getString(R.string.disable)
                    binding.tvNode3State.setTextColor(
                        if (electricStatusBean.hideFlag == 1) getColor(R.color.black) else getColor(
                            R.color.color_fd3c31
                        )
                    )
                }
                if (electricStatusBean.zigBeePort == 4) {
                    binding.tvNode4Name.text = electricStatusBean.subElectricName
                    binding.tvNode4State.text =
                        if (electricStatusBean.hideFlag == 1) getString(R.string.enable) else getString(R.string.disable)
                    binding.tvNode4State.setTextColor(
                        if (electricStatusBean.hideFlag == 1) getColor(R.color.black) else getColor(
                            R.color.color_fd3c31
                        )
                    )
                }
                if (electricStatusBean.zigBeePort == 5) {
                    binding.tvNode5Name.text = electricStatusBean.subElectricName
                    binding.tvNode5State.text =
                        if (electricStatusBean.hideFlag == 1) getString(R.string.enable) else getString(R.string.disable)
                    binding.tvNode5State.setTextColor(
                        if (electricStatusBean.hideFlag == 1) getColor(R.color.black) else getColor(
                            R.color.color_fd3c31
                        )
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyPositionAndIcon(electricStatusBean: ElectricStatusBean) {
        // Finds the entry with the same appElectricStatusId and copies the editable fields into
        // it. Later row clicks therefore pass the updated entry. Only the first match is changed
        // because of the break. If no id matches, nothing is modified, but the rows are still
        // redrawn.
        for (item in electricBean!!.electricStatusBeanList) {
            if (item.appElectricStatusId == electricStatusBean.appElectricStatusId) {
                // zigBeePort is not copied, so the updated entry keeps its row in initUi.
                item.subElectricName = electricStatusBean.subElectricName
                item.appFloorId = electricStatusBean.appFloorId
                item.floorName = electricStatusBean.floorName
                item.appRoomId = electricStatusBean.appRoomId
                item.roomName = electricStatusBean.roomName
                item.electricIcon = electricStatusBean.electricIcon
                item.hideFlag = electricStatusBean.hideFlag
                item.electricSubBitBeanList = electricStatusBean.electricSubBitBeanList
                break
            }
        }

        // Redraws every row, so a renamed or enabled key shows its new name and state at once.
        initUi()
    }

    /**
     * Nothing is fetched here, because all data arrives through the intent extras and bus events.
     */
    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }
}
