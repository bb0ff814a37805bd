/*
 * Lists the keys of a WiFi switch device, using the family, room and device objects taken from the
 * launching intent, and shows only the status entries whose hideFlag is 1. Tapping a row opens
 * WifiSwitchKeyModifyNameActivity with the same three objects plus the tapped entry. The adapter
 * is created in initView, so initListener and loadData need initView to have run first. Between
 * EventBus registration in initView and unregistration in onDestroy, a posted ElectricStatusBean
 * updates the matching entry in place and redraws the list.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set

import android.content.Intent
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.electric.WifiSwitchKeySetAdapter
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchKeySetBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * WiFi 开关键位设置
 */
class WifiSwitchKeySetActivity : BaseActivity() {

    lateinit var binding: ActivityWifiSwitchKeySetBinding

    lateinit var adapter: WifiSwitchKeySetAdapter

    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null

    override fun initData() {
        // Any missing extra leaves its field null, and that null is passed on unchanged to the
        // next screen.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.key_settings)
    }

    override fun initView() {
        // modifyPositionAndIcon receives events only while the activity is registered here, up to
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        adapter = WifiSwitchKeySetAdapter(R.layout.adapter_wifi_switch_key_set)
        binding.recyclerViewElectricKeySet.apply {
            layoutManager = LinearLayoutManager(this@WifiSwitchKeySetActivity)
            adapter = this@WifiSwitchKeySetActivity.adapter
        }

    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            Intent(this, WifiSwitchKeyModifyNameActivity::class.java).also {
                it.putExtra("account_family_bean", accountFamilyBean)
                it.putExtra("room_bean", roomBean)
                it.putExtra("electric_bean", electricBean)
                // position indexes adapter.data, which holds only the filtered entries, not the
                // device's full status list.
                it.putExtra("electric_status_bean", adapter.data[position] as Parcelable)
                startActivity(it)
            }
        }
    }

    override fun loadData() {
        // Flags [1, 0, 1] give two rows. If electricBean or its list is null, setList receives
        // null.
        val electricStatusBeanList = electricBean?.electricStatusBeanList?.filter { it.hideFlag == 1 }
        adapter.setList(electricStatusBeanList)
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchKeySetBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The event is delivered on the main thread, so the adapter can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyPositionAndIcon(electricStatusBean: ElectricStatusBean) {
        //区域位置和图标更新
        electricBean?.electricStatusBeanList?.forEach {
            // The filter keeps references to the same objects, so changing entries in
            // electricBean's list also changes the adapter's rows. hideFlag is not copied, so rows
            // never appear or disappear here.
            if (it.appElectricStatusId == electricStatusBean.appElectricStatusId) {
                it.subElectricName = electricStatusBean.subElectricName
                it.appFloorId = electricStatusBean.appFloorId
                it.floorName = electricStatusBean.floorName
                it.appRoomId = electricStatusBean.appRoomId
                it.roomName = electricStatusBean.roomName
                it.electricIcon = electricStatusBean.electricIcon
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
