/*
 * Shows up to four cabinet key rows for one device and opens a detail screen when a row is tapped.
 * The family, room and device objects arrive as Intent extras built by openActivity and are read
 * in initData. initUi paints each row's name and enabled state from the device's status list.
 * While the screen is alive, it listens on the default EventBus for edited status entries, merges
 * them into that list and repaints the rows.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key

import android.content.Context
import android.content.Intent
import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityCabinetKeySetBinding
import com.jakewharton.rxbinding2.view.RxView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.concurrent.TimeUnit

class CabinetKeySetActivity : BaseActivity() {

    /**
     * Filled from the Intent in initData; the click handlers later force-unwrap these three
     * values.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    private lateinit var binding: ActivityCabinetKeySetBinding
    override fun setLayoutView(): View {
        binding = ActivityCabinetKeySetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        val intent = intent
        // The extra keys must match those written by openActivity in the companion object.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initListener() {
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // opens one detail screen. Each row picks its entry by list position, from index 0 to 3,
        // so the list needs at least four entries.
        RxView.clicks(binding.layoutNode1).throttleFirst(1, TimeUnit.SECONDS).subscribe{
            CabinetKeyDetailsActivity.openActivity(
                this@CabinetKeySetActivity, accountFamilyBean!!, roomBean!!, electricBean!!, electricBean!!.electricStatusBeanList[0]
            )
        }
        RxView.clicks(binding.layoutNode2).throttleFirst(1, TimeUnit.SECONDS).subscribe{
            CabinetKeyDetailsActivity.openActivity(
                this@CabinetKeySetActivity, accountFamilyBean!!, roomBean!!, electricBean!!, electricBean!!.electricStatusBeanList[1]
            )
        }
        RxView.clicks(binding.layoutNode3).throttleFirst(1, TimeUnit.SECONDS).subscribe{
            CabinetKeyDetailsActivity.openActivity(
                this@CabinetKeySetActivity, accountFamilyBean!!, roomBean!!, electricBean!!, electricBean!!.electricStatusBeanList[2]
            )
        }
        RxView.clicks(binding.layoutNode4).throttleFirst(1, TimeUnit.SECONDS).subscribe{
            CabinetKeyDetailsActivity.openActivity(
                this@CabinetKeySetActivity, accountFamilyBean!!, roomBean!!, electricBean!!, electricBean!!.electricStatusBeanList[3]
            )
        }
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { finish() }
        binding.title.toolbarTitle.text = getString(R.string.key_settings)

    }

    /**
     * Rows are filled by matching each entry's zigBeePort (1 to 4), not by its list position.
     * Entries with any other port are skipped, and if two entries share a port, the later one
     * wins. For example, an entry with zigBeePort 3 and hideFlag 0 gives row 3 the disable text in
     * color_fd3c31, while hideFlag 1 gives enable in black.
     */
    fun initUi(){
        electricBean?.electricStatusBeanList?.forEach {
            if (it.zigBeePort == 1) {
                binding.tvNode1Name.text = it.subElectricName
                binding.tvNode1State.text = getString(if (it.hideFlag == 1) R.string.enable else R.string.disable)
                binding.tvNode1State.setTextColor(if (it.hideFlag == 1) getColor(R.color.black) else getColor(R.color.color_fd3c31))
            }
            if (it.zigBeePort == 2) {
                binding.tvNode2Name.text = it.subElectricName
                binding.tvNode2State.text = getString(if (it.hideFlag == 1) R.string.enable else R.string.disable)
                binding.tvNode2State.setTextColor(if (it.hideFlag == 1) getColor(R.color.black) else getColor(R.color.color_fd3c31))
            }
            if (it.zigBeePort == 3) {
                binding.tvNode3Name.text = it.subElectricName
                binding.tvNode3State.text = getString(if (it.hideFlag == 1) R.string.enable else R.string.disable)
                binding.tvNode3State.setTextColor(if (it.hideFlag == 1) getColor(R.color.black) else getColor(R.color.color_fd3c31))
            }
            if (it.zigBeePort == 4) {
                binding.tvNode4Name.text = it.subElectricName
                binding.tvNode4State.text = getString(if (it.hideFlag == 1) R.string.enable else R.string.disable)
                binding.tvNode4State.setTextColor(if (it.hideFlag == 1) getColor(R.color.black) else getColor(R.color.color_fd3c31))
            }
        }
    }
    override fun initView() {
        // The subscription starts here and must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initUi()
    }

    override fun loadData() {

    }

    // Copies the edited values into the matching key entry, then refreshes the rows
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyPositionAndIcon(electricStatusBean: ElectricStatusBean){
        // Only the first entry with the same appElectricStatusId is updated; the loop stops at the
        // break. If no entry matches, nothing is copied, but the rows are still repainted.
        for (bean in electricBean!!.electricStatusBeanList) {
            if (bean.appElectricStatusId != electricStatusBean.appElectricStatusId) {
                continue
            }
            bean.subElectricName = electricStatusBean.subElectricName
            bean.appFloorId = electricStatusBean.appFloorId
            bean.floorName = electricStatusBean.floorName
            bean.appRoomId = electricStatusBean.appRoomId
            bean.roomName = electricStatusBean.roomName
            bean.electricIcon = electricStatusBean.electricIcon
            bean.hideFlag = electricStatusBean.hideFlag
            // Assigns the incoming sub-bit list by reference rather than merging its items.
            bean.electricSubBitBeanList = electricStatusBean.electricSubBitBeanList
            break
        }
        // Repaints all rows, so a changed name or hideFlag shows at once.
        initUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Puts all three beans into the Intent under the keys that initData reads, then starts the
         * screen from the given context.
         */
        fun openActivity(
            context: Context,
            accountFamilyBean: AccountFamilyBean,
            accountRoomBean: RoomBean,
            electricBean: ElectricBean
        ) {
            val mIntent = Intent(context, CabinetKeySetActivity::class.java)
            mIntent.putExtra("account_family_bean", accountFamilyBean)
            mIntent.putExtra("room_bean", accountRoomBean)
            mIntent.putExtra("electric_bean", electricBean)
            context.startActivity(mIntent)
        }
    }
}
