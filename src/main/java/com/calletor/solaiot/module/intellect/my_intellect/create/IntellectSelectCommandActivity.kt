/*
 * Lets the user pick one action for an intelligent scene: either a delay chosen from 1 to 60, or a
 * command for a device in a chosen floor and room. initData resolves the floor and room from saved
 * preferences, falling back to the application's current family and room, and loadData asks the
 * presenter for the family's floor/room structure and the room's devices. The presenter answers
 * through getFamilyStructSuccess, getRoomListElectricSuccess and getRoomListElectricFinish.
 * Tapping a device copies it into a SelectElectricBean tree and opens a command dialog chosen by
 * its electricType. That dialog's callback, like the delay picker, wraps the choice in a
 * SceneActionsBean (actionMenu 2 for a command, 1 for a delay), returns it as the activity result
 * under "scene_actions_bean" and finishes.
 */
package com.calletor.solaiot.module.intellect.my_intellect.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.scene.SceneElectricListAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.SelectElectricBean
import com.calletor.solaiot.bean.electric.SelectElectricSubBean
import com.calletor.solaiot.bean.electric.SelectElectricSubBitBean
import com.calletor.solaiot.bean.family.FamilyStructBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.bean.scene.SceneActionsBean
import com.calletor.solaiot.bean.scene.SceneDelayTimeBean
import com.calletor.solaiot.databinding.ActivityIntellectSelectCommandBinding
import com.calletor.solaiot.dialog.electric_command.SelectPetHouseCommandDialog
import com.calletor.solaiot.dialog.electric_command.SelectWifiBedCommandDialog
import com.calletor.solaiot.dialog.electric_command.SelectWifiCareBedCommandDialog
import com.calletor.solaiot.dialog.electric_command.SelectWifiCurtainPanelCommandDialog
import com.calletor.solaiot.dialog.electric_command.SelectWifiMultilampCommandDialog
import com.calletor.solaiot.dialog.electric_command.SelectWifiRollerShutterCommandDialog
import com.calletor.solaiot.dialog.electric_command.SelectWifiSofaCommandDialog
import com.calletor.solaiot.dialog.electric_command.SelectWifiTeaServiceCommandDialog
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.single_control.SelectAirConditionSingleControlCommandDialog
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.total_control.SelectAirConditionControlRemoteDialog
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow
import com.calletor.solaiot.utils.MySpUtils
import com.calletor.solaiot.widget.MultipleStatusView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.concurrent.TimeUnit

/**
 * 智能-选择指令界面
 */
class IntellectSelectCommandActivity : BaseMvpActivity<IntellectSelectCommandContract.View, IntellectSelectCommandContract.Presenter>(),
    IntellectSelectCommandContract.View {

    /**
     * Assigned in setLayoutView; every view access goes through it, so setLayoutView has to run
     * before any other init step touches a view.
     */
    private lateinit var binding: ActivityIntellectSelectCommandBinding

    /**
     * 延迟时间数据
     */
    private lateinit var sceneDelayTimeBeanList: MutableList<SceneDelayTimeBean>

    /**
     * Read from the application in initData; supplies the family id for every request and the
     * fallback floor name and id.
     */
    private var accountFamilyBean: AccountFamilyBean? = null

    /**
     * Read from the application in initData; only used as the fallback source for the room name
     * and id.
     */
    private var roomBean: RoomBean? = null

    /**
     * 选择的楼层名称
     */
    private var selectFloorName: String? = null

    /**
     * 选择楼层id
     */
    private var selectFloorId = -1

    /**
     * 选择房间名称
     */
    private var selectRoomName: String? = null

    /**
     * 选择房间id
     */
    private var selectRoomId = -1

    /**
     * 楼层房间数据
     */
    private var familyStructBeanList: List<FamilyStructBean>? = null

    /**
     * 设备Adapter
     */
    private lateinit var sceneElectricListAdapter: SceneElectricListAdapter

    /**
     * 房间中所有设备列表
     */
    private lateinit var electricBeanList: List<ElectricBean>

    /**
     * Inflates the view binding and hands its root to the base activity as the content view.
     */
    override fun setLayoutView(): View {
        binding = ActivityIntellectSelectCommandBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The back arrow simply finishes the activity, so no result is set and the caller gets no
     * action.
     */
    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.title.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_f3f5f7
            )
        )
        binding.title.toolbarTitle.text = getString(R.string.select_command)
    }

    /**
     * The status view wraps the refresh layout; bindRetryClick registers on it, so this must have
     * run before initListener.
     */
    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh)
    }

    /**
     * Status bar uses the same colour as the toolbar with dark icons so the top area looks
     * continuous.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init()
    }

    /**
     * The label reads selectFloorName and selectRoomName, so it shows the stored names only if
     * initData has already filled them; two spaces separate them, e.g. "1F" and "Kitchen" give "1F
     * Kitchen", and a null name prints as "null".
     */
    override fun initView() {
        binding.tvPositionInfo.text = String.format("%s  %s", selectFloorName, selectRoomName)
        sceneElectricListAdapter = SceneElectricListAdapter(R.layout.adapter_scene_electric_list)
        binding.recyclerViewElectricList.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewElectricList.adapter = sceneElectricListAdapter
    }

    /**
     * Fills the selection state and the delay options that loadData, the label and the picker read
     * later.
     */
    override fun initData() {
        accountFamilyBean = MyApplication.getInstance().accountFamilyBean
        roomBean = MyApplication.getInstance().roomBean
        selectFloorName = MySpUtils.getSelectFloorName()
        selectFloorId = MySpUtils.getSelectFloorId()
        selectRoomName = MySpUtils.getSelectRoomName()
        selectRoomId = MySpUtils.getSelectRoomId()
        // If any one of the four stored values is missing (an empty name or an id of -1), all four
        // are replaced together. For example, stored floor id 3 with an empty room name still
        // takes the floor from accountFamilyBean, so floor and room always come from the same
        // source.
        if (TextUtils.isEmpty(selectFloorName) || TextUtils.isEmpty(selectRoomName) || selectFloorId == -1 || selectRoomId == -1) {
            selectFloorName = if (accountFamilyBean?.floorName != null) accountFamilyBean?.floorName else ""
            // A missing bean or a missing id on it leaves the id at -1, just as a missing name
            // becomes "".
            selectFloorId = if (accountFamilyBean?.appFloorId != null) accountFamilyBean!!.appFloorId!! else -1
            selectRoomName = if (roomBean?.roomName != null) roomBean?.roomName else ""
            selectRoomId = if (roomBean?.appRoomId != null) roomBean!!.appRoomId!! else -1
        }
        // 初始化延迟时间数据
        sceneDelayTimeBeanList = ArrayList()
        // Builds 60 options with times "1" to "60", since until excludes 61; list position 0 holds
        // "1", so a picked position p means a time of p + 1.
        for (i in 1 until 61) {
            val sceneDelayTimeBean = SceneDelayTimeBean()
            sceneDelayTimeBean.time = i.toString()
            sceneDelayTimeBeanList.add(sceneDelayTimeBean)
        }
    }

    /**
     * Both requests are sent at once; the structure result only caches data for the room popup,
     * while the device result fills the list and ends the refresh indicator.
     */
    override fun loadData() {
        showLoadingView()
        presenter.getFamilyStruct(accountFamilyBean?.appFamilyId ?: 0)
        presenter.getRoomListElectric(accountFamilyBean?.appFamilyId ?: 0, selectFloorId, selectRoomId)
    }

    /**
     * Every handler is wired here, after the adapter and status view exist, since the item and
     * retry listeners register on them.
     */
    override fun initListener() {
        bindRoomSelectClick()
        bindRetryClick()
        bindRefreshListener()
        bindDelayedClick()
        bindItemClickListener()
    }

    /**
     * Supplies the presenter that the base class holds as presenter and that all requests in this
     * screen go through.
     */
    override fun createPresenter(): IntellectSelectCommandContract.Presenter {
        return IntellectSelectCommandPresenter()
    }

    /**
     * The activity itself is the contract view, so presenter results come back to the callback
     * methods below.
     */
    override fun createView(): IntellectSelectCommandContract.View {
        return this
    }

    /**
     * Cached for onRoomSelectClick, which cannot open the floor/room popup until this has arrived.
     */
    override fun getFamilyStructSuccess(familyStructBeanList: List<FamilyStructBean>) {
        this.familyStructBeanList = familyStructBeanList
    }

    /**
     * Stops the pull-to-refresh animation once a device request has ended.
     */
    override fun getRoomListElectricFinish() {
        binding.refresh.finishRefresh()
    }

    /**
     * The same list goes to the adapter and to electricBeanList, so an adapter click position
     * indexes the matching device in electricSelected. The empty view is shown when the room has
     * no devices.
     */
    override fun getRoomListElectricSuccess(electricBeanList: List<ElectricBean>) {
        this.electricBeanList = electricBeanList
        sceneElectricListAdapter.setList(electricBeanList)
        sceneElectricListAdapter.setEmptyView(R.layout.view_adapter_empty_data_room_electric)
    }

    /**
     * 点击返回
     */
    private fun onBackClick(view: View){
        // Finishing without setResult means the caller gets no action back.
        finish()
    }

    /**
     * 点击楼层房间选择
     */
    private fun bindRoomSelectClick() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // cannot open two popups.
        RxView.clicks(binding.layoutSelectRoom).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onRoomSelectClick(it)
        }
    }

    /**
     * 点击楼层房间选择
     */
    private fun onRoomSelectClick(any: Any) {
        // If the structure has not arrived yet, it is requested again and nothing opens; the user
        // must tap again after it loads. Here a missing family falls back to id -1.
        val familyStructBeans = familyStructBeanList ?: let {
            presenter.getFamilyStruct(accountFamilyBean?.appFamilyId ?: -1)
            return
        }
        // 弹出楼层和房间弹出框
        val selectFloorAndRoomPopupWindow = SelectFloorAndRoomPopupWindow(
            this@IntellectSelectCommandActivity,
            binding.layoutSelectRoomTop.width,
            familyStructBeans,
            selectFloorName,
            selectFloorId,
            selectRoomName,
            selectRoomId)
        // The lambda parameters shadow the fields of the same names; they hold the popup's choice
        // and are passed on unchanged.
        selectFloorAndRoomPopupWindow.setSelectOnListener { selectFloorName, selectFloorId, selectRoomName, selectRoomId ->
            onRoomSelected(selectFloorName, selectFloorId, selectRoomName, selectRoomId)
        }
        // The popup is given the width of the top selection layout and the current selection, so
        // it opens at that width with the current floor and room preset.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asCustom(selectFloorAndRoomPopupWindow)
            .show()
    }

    private fun onRoomSelected(selectFloorName: String, selectFloorId: Int, selectRoomName: String, selectRoomId: Int) {
        // Picking the same floor and room ids again skips both the label update and the reload;
        // names are not compared.
        if (this.selectFloorId == selectFloorId && this.selectRoomId == selectRoomId) {
            return
        }
        this.selectFloorName = selectFloorName
        this.selectFloorId = selectFloorId
        this.selectRoomName = selectRoomName
        this.selectRoomId = selectRoomId
        // The label is updated before the device request, so it already shows the new room while
        // the list still shows the old devices.
        binding.tvPositionInfo.text = String.format("%s  %s", this.selectFloorName, this.selectRoomName)
        // 获取设备列表
        presenter.getRoomListElectric(accountFamilyBean?.appFamilyId ?: -1, this.selectFloorId, this.selectRoomId)
    }

    private fun bindRetryClick() {
        // The retry button on the status view's error state calls onRetryClick.
        multipleStatusView.setOnRetryClickListener {
            onRetryClick(it)
        }
    }

    /**
     * Shows the loading state and requests only the device list again, not the floor/room
     * structure.
     */
    private fun onRetryClick(view: View) {
        showLoadingView()
        presenter.getRoomListElectric(accountFamilyBean?.appFamilyId ?: -1, selectFloorId, selectRoomId)
    }

    private fun bindRefreshListener() {
        // Pull-to-refresh also re-requests only the devices; getRoomListElectricFinish stops the
        // animation.
        binding.refresh.setOnRefreshListener {
            onRefresh(it)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.getRoomListElectric(accountFamilyBean?.appFamilyId ?: -1, selectFloorId, selectRoomId)
    }

    /**
     * 点击延时
     */
    fun bindDelayedClick() {
        // Same one-second throttle as the room selector, so the picker is not opened twice.
        RxView.clicks(binding.layoutDelayed).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            showDelayPicker(it)
        }
    }

    /**
     * 显示选择器
     */
    fun showDelayPicker(any: Any) {
        // The option picker lists the 60 SceneDelayTimeBean entries built in initData.
        val picker = OptionPicker(this)
        picker.setTitle(getString(R.string.delay_set))
        picker.setData(this.sceneDelayTimeBeanList)
        // position is an index into sceneDelayTimeBeanList, which setDelayResult uses to read the
        // time.
        picker.setOnOptionPickedListener { position, item ->
            setDelayResult(position, item)
        }
        picker.show()
    }

    /**
     * 返回选择的延迟时间
     */
    private fun setDelayResult(position: Int, item: Any?) {
        // Converts the picked entry into a delay action: position 4 reads time "5", so delayTime
        // becomes 5 and actionMenu is 1.
        val sceneActionsBean = SceneActionsBean()
        // 设置延迟
        sceneActionsBean.actionMenu = 1
        // 设置延迟时间
        sceneActionsBean.delayTime = sceneDelayTimeBeanList[position].time.toInt()
        // 返回数据
        val intent = Intent()
        // The caller reads the result under this key; returnSelectedCommand uses the same key for
        // device commands.
        intent.putExtra("scene_actions_bean", sceneActionsBean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 绑定Item的点击监听
     */
    private fun bindItemClickListener() {
        // Every row click leads to electricSelected with the adapter position.
        sceneElectricListAdapter.setOnItemClickListener { adapter, view, position ->
            onElectricItemClick(adapter, view, position)
        }
    }

    /**
     * 点击设备列表
     */
    private fun onElectricItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 选择指令
        electricSelected(position)
    }

    /**
     * 选择设备指令
     */
    private fun electricSelected(sensorItemPosition: Int) {
        // Copies the clicked device into a fresh SelectElectricBean, so the dialogs never change
        // the list's ElectricBean. deviceRemoveFlag is always 1 and interfaceSwitch always "" for
        // a new selection.
        val selectElectricBean = SelectElectricBean()
        selectElectricBean.appFamilyId = electricBeanList[sensorItemPosition].appFamilyId
        selectElectricBean.appFloorId = electricBeanList[sensorItemPosition].appFloorId
        selectElectricBean.appRoomId = electricBeanList[sensorItemPosition].appRoomId
        selectElectricBean.deviceRemoveFlag = 1
        selectElectricBean.devId = electricBeanList[sensorItemPosition].devid
        selectElectricBean.electricId = electricBeanList[sensorItemPosition].electricId
        selectElectricBean.appElectricId = electricBeanList[sensorItemPosition].appElectricId
        selectElectricBean.electricName = electricBeanList[sensorItemPosition].electricName
        selectElectricBean.electricType = electricBeanList[sensorItemPosition].electricType
        selectElectricBean.parentElectricId = electricBeanList[sensorItemPosition].parentElectricId
        selectElectricBean.interfaceSwitch = ""
        selectElectricBean.parentElectricIcon = electricBeanList[sensorItemPosition].parentElectricIcon

        // Sub entries are built only when the device has a non-null, non-empty status list;
        // otherwise selectElectricSubBeanList keeps whatever default SelectElectricSubBean gives
        // it.
        if (electricBeanList[sensorItemPosition].electricStatusBeanList != null && electricBeanList[sensorItemPosition].electricStatusBeanList.isNotEmpty()) {
            val selectElectricSubBeans = ArrayList<SelectElectricSubBean>()
            for (electricStatusBean in electricBeanList[sensorItemPosition].electricStatusBeanList) {
                val selectElectricSubBean = SelectElectricSubBean()
                selectElectricSubBean.subElectricName = electricStatusBean.subElectricName
                // The sub entry's port comes from the status bean's zigBeePort.
                selectElectricSubBean.port = electricStatusBean.zigBeePort
                selectElectricSubBean.interfaceSwitch = ""
                // Each sub entry starts with bindOperate 0 and an empty interfaceSwitch, whatever
                // the device's current state is.
                selectElectricSubBean.bindOperate = 0
                selectElectricSubBean.hideFlag = electricStatusBean.hideFlag
                selectElectricSubBean.compFlag = electricStatusBean.compFlag

                // A third level of bit entries is copied the same way, only when that status has a
                // non-null, non-empty bit list.
                if (electricStatusBean.electricSubBitBeanList != null && electricStatusBean.electricSubBitBeanList.isNotEmpty()) {
                    val selectElectricSubBitBeans = ArrayList<SelectElectricSubBitBean>()
                    for (electricSubBitBean in electricStatusBean.electricSubBitBeanList) {
                        val selectElectricSubBitBean = SelectElectricSubBitBean()
                        selectElectricSubBitBean.appElectricId = electricSubBitBean.appElectricId
                        selectElectricSubBitBean.appElectricStatusId = electricSubBitBean.appElectricStatusId
                        selectElectricSubBitBean.appElectricSubBitId = electricSubBitBean.appElectricSubBitId
                        selectElectricSubBitBean.electricId = electricSubBitBean.electricId
                        selectElectricSubBitBean.bitElectricName = electricSubBitBean.bitElectricName
                        selectElectricSubBitBean.electricIcon = electricSubBitBean.electricIcon
                        selectElectricSubBitBean.bitPort = electricSubBitBean.bitPort
                        selectElectricSubBitBean.status = electricSubBitBean.status
                        selectElectricSubBitBean.bindOperate = 0
                        selectElectricSubBitBean.interfaceSwitch = ""
                        // Every bit starts unselected, so the command dialog begins with nothing
                        // picked.
                        selectElectricSubBitBean.isSelected = false
                        selectElectricSubBitBean.hideFlag = electricSubBitBean.hideFlag

                        selectElectricSubBitBeans.add(selectElectricSubBitBean)
                    }
                    selectElectricSubBean.selectElectricSubBitBeanList = selectElectricSubBitBeans
                }
                selectElectricSubBeans.add(selectElectricSubBean)
            }
            selectElectricBean.selectElectricSubBeanList = selectElectricSubBeans
        }

        // The type string picks the dialog. A type not listed here does nothing: no dialog opens
        // and the screen stays as it was. JTB300505 and JTB300507 open the same total-control
        // dialog with flag 1 and 2, and JTB300506 and JTB300508 both open the single-control
        // dialog.
        when (selectElectricBean.electricType) {
            "WifiMultilamp" -> {
                // 多路灯
                showMultilampDialog(selectElectricBean)
            }
            "WifiRollerShutter" -> {
                // 卷帘机
                showRollerShutterDialog(selectElectricBean)
            }
            "WifiCurtain2g" -> {
                // 智能窗帘
                showCurtainPanelDialog(selectElectricBean)
            }
            "WifiCareBed" -> {
                //养老床设备
                showWifiCareBedDialog(selectElectricBean)
            }
            "WifiBed" -> {
                // 智能床
                showWifiBedDialog(selectElectricBean)
            }
            "WifiSofa" -> {
                // 沙发
                showSofaDialog(selectElectricBean)
            }
            "WifiTeaService" -> {
                // 茶具
                showTeaServiceDialog(selectElectricBean)
            }
            "SmartPetHouse", "SmartPetHouseDog" -> {
                // 宠物屋
                showPetHouseDialog(selectElectricBean)
            }
            "JTB300505" -> {
                // 空调 - 总控
                showAirConditionRemoteDialog(selectElectricBean, 1)
            }
            "JTB300507" -> {
                // 空调 - 总控
                showAirConditionRemoteDialog(selectElectricBean, 2)
            }
            "JTB300506" -> {
                // 空调 - 单控
                showAirConditionSingleDialog(selectElectricBean)
            }
            "JTB300508" -> {
                // 空调 - 单控
                showAirConditionSingleDialog(selectElectricBean)
            }
        }
    }

    /**
     * 显示茶具指令窗口
     */
    fun showTeaServiceDialog(selectElectricBean: SelectElectricBean) {
        // Each show method follows this pattern: build the type's dialog around the copied bean,
        // register a command listener, and show it through XPopup; the listener's bean then goes
        // to returnSelectedCommand.
        val dialog = SelectWifiTeaServiceCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onTeaServiceSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    /**
     * Each on...Selected handler only forwards to returnSelectedCommand, so every device type
     * returns its command in the same format.
     */
    private fun onTeaServiceSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示卷帘机指令窗口
     */
    fun showRollerShutterDialog(selectElectricBean: SelectElectricBean) {
        val dialog = SelectWifiRollerShutterCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onRollerShutterSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onRollerShutterSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示多路灯指令窗口
     */
    fun showMultilampDialog(selectElectricBean: SelectElectricBean) {
        val dialog = SelectWifiMultilampCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onMultilampSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onMultilampSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示智能窗帘指令窗口
     */
    fun showCurtainPanelDialog(selectElectricBean: SelectElectricBean) {
        val dialog = SelectWifiCurtainPanelCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onCurtainPanelSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onCurtainPanelSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示养老床指令窗口
     */
    fun showWifiCareBedDialog(selectElectricBean: SelectElectricBean) {
        val dialog = SelectWifiCareBedCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onWifiCareBedSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onWifiCareBedSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示智能床指令窗口
     */
    fun showWifiBedDialog(selectElectricBean: SelectElectricBean) {
        val dialog = SelectWifiBedCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onWifiBedSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onWifiBedSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示沙发指令窗口
     */
    fun showSofaDialog(selectElectricBean: SelectElectricBean) {
        val dialog = SelectWifiSofaCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onSofaSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onSofaSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示宠物屋指令窗口
     */
    fun showPetHouseDialog(selectElectricBean: SelectElectricBean) {
        val dialog = SelectPetHouseCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onPetHouseSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onPetHouseSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示空调单控指令窗口
     */
    fun showAirConditionSingleDialog(selectElectricBean: SelectElectricBean) {
        val dialog = SelectAirConditionSingleControlCommandDialog(this, selectElectricBean)
        dialog.setSelectCommandListener { onAirConditionSingleSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onAirConditionSingleSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * 显示空调总控指令窗口
     */
    fun showAirConditionRemoteDialog(selectElectricBean: SelectElectricBean, flag: Int) {
        // flag is passed through unchanged; it is the only thing that separates the JTB300505 and
        // JTB300507 cases.
        val dialog = SelectAirConditionControlRemoteDialog(this, selectElectricBean, flag)
        dialog.setSelectCommandListener { onAirConditionRemoteSelected(it) }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onAirConditionRemoteSelected(selectElectricBean: SelectElectricBean) {
        returnSelectedCommand(selectElectricBean)
    }

    /**
     * Wraps the dialog's filled bean as a command action, with actionMenu 2 against the delay's 1,
     * and returns it under the same key.
     */
    private fun returnSelectedCommand(selectElectricBean: SelectElectricBean) {
        val sceneActionsBean = SceneActionsBean()
        // 设置指令
        sceneActionsBean.actionMenu = 2
        // 设置选择到的指令
        sceneActionsBean.selectElectricBean = selectElectricBean
        // 返回数据
        val intent = Intent()
        intent.putExtra("scene_actions_bean", sceneActionsBean)
        setResult(Activity.RESULT_OK, intent)
        // Finishing right after setResult delivers the action to the caller and closes this screen
        // along with its selection state.
        finish()
    }

}
