/*
 * Lets the user pick a second device to pair with the current electric device for dual control.
 * The family, room, source device and bit come from the launching intent. loadData asks the
 * presenter for the floor's room list and the selected room's devices, and the presenter's
 * callbacks store them in roomList, electricList and the adapter. Picking a room in the popup
 * reloads that room's devices. Tapping a device opens a sub-device picker whose choice calls
 * wifiDualCtl, and success returns RESULT_OK and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.dual_control

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.wifi_product.WifiDualControlElectricAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityDualControlSelectBindDeviceBinding
import com.calletor.solaiot.dialog.room.SelectRoomDialog
import com.calletor.solaiot.dialog.wifi_product.SelectWifiElectricSubDialog
import com.calletor.solaiot.widget.MultipleStatusView
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import java.util.concurrent.TimeUnit

class DualControlSelectBindDeviceActivity :
    BaseMvpActivity<DualControlSelectBindDeviceContract.View, DualControlSelectBindDeviceContract.Presenter>(), DualControlSelectBindDeviceContract.View {

    private lateinit var binding: ActivityDualControlSelectBindDeviceBinding
    private lateinit var doubleControlElectricAdapter: WifiDualControlElectricAdapter
    private var familyBean: AccountFamilyBean? = null
    private var roomBean: RoomBean? = null
    private var electricBean: ElectricBean? = null

    /**
     * Defaults to 1 when the intent has no "bit" extra, and is passed unchanged as the bit
     * argument of wifiDualCtl.
     */
    private var bit = 0
    /**
     * Starts as the room from the intent and changes only when the popup picks a room with a
     * different appRoomId; every device request uses its id.
     */
    private var selectedRoom: RoomBean? = null
    /**
     * Stays null until getRoomListResult stores the list, and a room tap checks this to decide
     * between requesting rooms and showing the popup.
     */
    private var roomList: List<RoomBean>? = null
    /**
     * Holds the same list given to the adapter, so an item position indexes both.
     */
    private var electricList: List<ElectricBean>? = null

    override fun setLayoutView(): View {
        binding = ActivityDualControlSelectBindDeviceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        intent.apply {
            familyBean = getParcelableExtra("account_family_bean")
            roomBean = getParcelableExtra("room_bean")
            electricBean = getParcelableExtra("electric_bean")
            bit = getIntExtra("bit", 1)
        }
        selectedRoom = roomBean
    }

    override fun initView() {
        binding.run {
            tvFloorName.text = familyBean?.floorName
            tvRoomName.text = selectedRoom?.roomName
            doubleControlElectricAdapter = WifiDualControlElectricAdapter(R.layout.adapter_double_control_electric)
            recyclerViewElectricList.layoutManager = LinearLayoutManager(this@DualControlSelectBindDeviceActivity)
            recyclerViewElectricList.adapter = doubleControlElectricAdapter
        }
    }

    // 初始加载数据
    override fun loadData() {
        // Missing family or floor ids fall back to 0. Only the device request shows the loading
        // view, and the electricBean!! throws if the intent lacked "electric_bean".
        presenter.getRoomList(familyBean?.appFamilyId ?: 0, familyBean?.appFloorId ?: 0)
        showLoadingView()
        presenter.getRoomListElectric(familyBean?.appFamilyId ?: 0, familyBean?.appFloorId ?: 0, selectedRoom?.appRoomId ?: 0, electricBean!!)
    }

    override fun initListener() {
        // 状态布局重试
        setupRetryListener()
        // 选择房间
        setupRoomNameClickListener()
        // 刷新列表
        setupRefreshListener()
        // 列表子项点击
        setItemClickListener()
    }

    // 设置重试按钮点击事件
    private fun setupRetryListener() {
        multipleStatusView.setOnRetryClickListener {
            showLoadingView()
            presenter.getRoomListElectric(familyBean?.appFamilyId ?: 0, familyBean?.appFloorId ?: 0, selectedRoom?.appRoomId ?: 0, electricBean!!)
        }
    }

    // 设置房间名称点击事件
    private fun setupRoomNameClickListener() {
        // throttleFirst drops any further taps within one second of an accepted tap, so quick
        // double taps cannot open two popups or send two requests.
        RxView.clicks(binding.layoutRoomName).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            if (roomList == null) {
                // A tap before the rooms arrive only requests them, so the user has to tap again
                // once getRoomListResult has stored the list.
                presenter.getRoomList(familyBean?.appFamilyId ?: 0, familyBean?.appFloorId ?: 0)
            } else {
                val selectRoomDialog = SelectRoomDialog(this@DualControlSelectBindDeviceActivity, roomList)
                selectRoomDialog.setOnClickSelectListener {
                    // Choosing the room already shown does nothing; the !! relies on selectedRoom
                    // being non-null.
                    if (it.appRoomId != selectedRoom!!.appRoomId) {
                        selectedRoom = it
                        binding.tvRoomName.text = it.roomName
                        showLoadingView()
                        presenter.getRoomListElectric(familyBean?.appFamilyId ?: 0, familyBean?.appFloorId ?: 0, selectedRoom?.appRoomId ?: 0, electricBean!!)
                    }
                }
                XPopup.Builder(this@DualControlSelectBindDeviceActivity)
                    .atView(binding.layoutRoomName)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .asCustom(selectRoomDialog)
                    .show()
            }
        }
    }

    // 设置刷新监听
    private fun setupRefreshListener() {
        // Pull-to-refresh reloads without the loading view, and getRoomListElectricFinish stops
        // the refresh indicator.
        binding.refresh.setOnRefreshListener {
            presenter.getRoomListElectric(familyBean?.appFamilyId ?: 0, familyBean?.appFloorId ?: 0, selectedRoom?.appRoomId ?: 0, electricBean!!)
        }
    }

    private fun setItemClickListener() {
        doubleControlElectricAdapter.setOnItemClickListener { _, _, position ->
            val electricBeanItem = electricList!![position]
            val selectSubDialog = SelectWifiElectricSubDialog(this, electricBeanItem)
            selectSubDialog.setSelectElectricSubOnListener { electricId, electricSubId ->
                // 绑定双控
                presenter.wifiDualCtl(familyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0, electricId, bit, electricSubId)
            }
            XPopup.Builder(this).asCustom(selectSubDialog).show()
        }
    }

    override fun createPresenter(): DualControlSelectBindDeviceContract.Presenter {
        return DualControlSelectBindDevicePresenter()
    }

    override fun createView(): DualControlSelectBindDeviceContract.View {
        return this
    }

    override fun initToolBar() {
        binding.title.run {
            toolbar.setNavigationOnClickListener { finish() }
            toolbarTitle.text = getString(R.string.select_panel)
            toolbar.setBackgroundColor(ContextCompat.getColor(this@DualControlSelectBindDeviceActivity, R.color.color_f3f5f7))
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initStatusView() {
        // Attaching to the refresh layout makes the loading, empty and retry states cover the list
        // area.
        multipleStatusView = MultipleStatusView.attach(binding.refresh)
    }

    // 请求房间列表成功
    override fun getRoomListResult(roomBeanList: List<RoomBean>) {
        roomList = roomBeanList
    }

    // 请求电气设备列表成功
    override fun getRoomListElectricSuccess(list: List<ElectricBean>?) {
        electricList = list
        // A null or empty result clears the adapter and shows the empty-data layout instead of the
        // previous room's devices.
        if (list.isNullOrEmpty()) {
            doubleControlElectricAdapter.setList(null)
            doubleControlElectricAdapter.setEmptyView(R.layout.view_adapter_empty_data)
        } else {
            doubleControlElectricAdapter.setList(list)
        }
    }

    // 请求房间电气设备列表结束
    override fun getRoomListElectricFinish() {
        binding.refresh.finishRefresh()
    }

    // 双控设置成功，返回结果并结束该页面
    override fun wifiDualCtlSuccess(familyId: Int, electricId: Int, electricSubId: Int, bit: Int) {
        // Only the result code reaches the caller; the callback's arguments are not used.
        setResult(RESULT_OK)
        finish()
    }

}
