/*
 * The screen builds an ordered list of scene actions for a new intelligence and passes it on to
 * SubmitIntellectActivity. Actions come back from IntellectSelectCommandActivity through
 * onActivityResult and are appended to sceneActionsBeanList, which also feeds the list adapter.
 * Tapping a row opens either a delay picker or a device command dialog, and each dialog writes its
 * result back into that row. A child-view click asks to delete the row. initData has to run before
 * initView, because the adapter is built from the list that initData creates.
 */
package com.calletor.solaiot.module.intellect.my_intellect.create

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.scene.SceneExecuteListAdapter
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.bean.scene.SceneActionsBean
import com.calletor.solaiot.bean.scene.SceneConditionsBean
import com.calletor.solaiot.bean.scene.SceneDelayTimeBean
import com.calletor.solaiot.databinding.ActivityCreateIntellectBinding
import com.calletor.solaiot.dialog.base.CommonDeleteDialog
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
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import java.util.concurrent.TimeUnit

/**
 * 创建我的智能
 */
class CreateIntellectActivity : BaseActivity() {

    /**
     * Assigned only in setLayoutView, and every other method reads it, so setLayoutView must run
     * before any of them.
     */
    private lateinit var binding: ActivityCreateIntellectBinding

    // 执行动作列表适配器
    private lateinit var sceneExecuteListAdapter: SceneExecuteListAdapter

    // 场景延时时间集合
    private lateinit var sceneDelayTimeBeanList: ArrayList<SceneDelayTimeBean>

    // 场景执行动作集合
    private lateinit var sceneActionsBeanList: ArrayList<SceneActionsBean>

    companion object {
        // Ties the launch in bindAddJustExecuteClick to the matching check in onActivityResult;
        // results that carry any other request code are ignored.
        const val SELECT_SCENE_ACTION_REQUEST = 1012
    }

    /**
     * Inflates the view binding and stores it before returning its root, so the binding already
     * exists when the root view is handed back.
     */
    override fun setLayoutView(): View {
        binding = ActivityCreateIntellectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // 初始化延时时间
        sceneDelayTimeBeanList = ArrayList()
        // Builds 60 picker entries holding the strings "1" to "60", so a picker index i always
        // maps to the value i + 1; for example, index 0 gives "1" and index 59 gives "60".
        for (i in 1..60) {
            val sceneDelayTimeBean = SceneDelayTimeBean()
            sceneDelayTimeBean.time = i.toString()
            sceneDelayTimeBeanList.add(sceneDelayTimeBean)
        }

        // 初始化执行任务列表
        sceneActionsBeanList = ArrayList()
    }

    /**
     * Later handlers change sceneActionsBeanList and then only notify the adapter, so rows show
     * those changes only while the adapter works on this same list instance.
     */
    override fun initView() {
        // 初始化执行列表
        sceneExecuteListAdapter = SceneExecuteListAdapter(R.layout.adapter_scene_execute_list, sceneActionsBeanList)
        // 拖拽列表
        sceneExecuteListAdapter.draggableModule.isDragEnabled = true
        // 禁止左右滑动
        sceneExecuteListAdapter.draggableModule.isSwipeEnabled = false
        // The LinearLayoutManager defaults to vertical, which stacks the actions top to bottom in
        // the order they will be submitted.
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerViewExecuteList.layoutManager = layoutManager
        binding.recyclerViewExecuteList.adapter = sceneExecuteListAdapter
    }

    /**
     * Each binder registers on sceneExecuteListAdapter or on binding views, so initView and
     * setLayoutView must already have run.
     */
    override fun initListener() {
        bindAddJustExecuteClick()
        bindItemChildClick()
        bindItemClick()
        bindContinueClick()
    }

    /**
     * 绑定继续按钮点击事件
     */
    private fun bindContinueClick() {
        // throttleFirst lets through the first click and drops any further clicks within one
        // second, so a quick double tap opens the submit screen only once.
        RxView.clicks(binding.btnContinue).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // An empty action list shows a toast and stops here, so SubmitIntellectActivity is
            // never opened without at least one action.
            if (sceneActionsBeanList.size == 0) {
                showToastShort(getString(R.string.please_select_a_command))
                return@subscribe
            }

            // A new SceneConditionsBean with conditionMenu set to 2 is sent along with the whole
            // action list, in its current order.
            val conditionsBean = SceneConditionsBean()
            conditionsBean.conditionMenu = 2
            SubmitIntellectActivity.openActivity(this, conditionsBean, sceneActionsBeanList)
        }
    }

    /**
     * 绑定item点击事件
     */
    private fun bindItemClick() {
        // The clicked row is read from sceneActionsBeanList at the adapter position, and its
        // actionMenu picks the editor: 1 opens the delay picker, 2 opens a device command dialog,
        // and any other value does nothing.
        sceneExecuteListAdapter.setOnItemClickListener { _, _, position ->
            val bean = sceneActionsBeanList[position]
            val actionMenu = bean.actionMenu

            when (actionMenu) {
                // 延时
                1 -> {
                    showDelayPicker(position)
                }
                // 设备命令
                2 -> {
                    showElectricCommandDialog(position)
                }
            }
        }
    }

    /**
     * 显示设备命令弹框
     *
     * @param position 位置
     */
    private fun showElectricCommandDialog(position: Int) {
        val bean = sceneActionsBeanList[position]
        // The device's electricType string selects the dialog. Some strings share a dialog: the
        // two pet house types share one, and "JTB300506" and "JTB300508" share another. A type
        // that matches no branch opens nothing.
        when (bean.selectElectricBean.electricType) {
            // 茶台
            "WifiTeaService" -> {
                showWifiTeaServiceCommandDialog(position, bean)
            }
            // 卷闸
            "WifiRollerShutter" -> {
                showWifiRollerShutterCommandDialog(position, bean)
            }
            // 床
            "WifiBed" -> {
                showWifiBedCommandDialog(position, bean)
            }
            // 沙发
            "WifiSofa" -> {
                showWifiSofaCommandDialog(position, bean)
            }
            // 宠物屋
            "SmartPetHouseDog", "SmartPetHouse" -> {
                showPetHouseCommandDialog(position, bean)
            }
            // 多灯组
            "WifiMultilamp" -> {
                showWifiMultilampCommandDialog(position, bean)
            }
            // 空调遥控器
            "JTB300505" -> {
                // "JTB300505" and "JTB300507" open the same dialog class and differ only in the
                // type argument, 1 for the first and 2 for the second.
                showAirConditionControlRemoteDialog(position, bean, 1)
            }
            // 空调单控
            "JTB300506", "JTB300508" -> {
                showAirConditionSingleControlDialog(position, bean)
            }
            // 空调总控
            "JTB300507" -> {
                showAirConditionControlRemoteDialog(position, bean, 2)
            }
            // 护理床
            "WifiCareBed" -> {
                showWifiCareBedCommandDialog(position, bean)
            }
            // 窗帘面板
            "WifiCurtain2g" -> {
                showWifiCurtainPanelCommandDialog(position, bean)
            }
        }
    }

    /**
     * 显示空调遥控弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showAirConditionControlRemoteDialog(position: Int, bean: SceneActionsBean, type: Int) {
        // Every command dialog here follows the same pattern. It receives the row's current
        // selectElectricBean, and its listener replaces that bean, stores the row back at the
        // position captured when the dialog opened, and redraws only that row.
        val selectAirConditionControlRemoteDialog = SelectAirConditionControlRemoteDialog(this, bean.selectElectricBean, type)
        selectAirConditionControlRemoteDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectAirConditionControlRemoteDialog).show()
    }

    /**
     * 显示空调单控弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showAirConditionSingleControlDialog(position: Int, bean: SceneActionsBean) {
        // Unlike the remote dialog, this one takes no type argument, so both electric types routed
        // here get identical handling.
        val selectAirConditionSingleControlCommandDialog = SelectAirConditionSingleControlCommandDialog(this, bean.selectElectricBean)
        selectAirConditionSingleControlCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectAirConditionSingleControlCommandDialog).show()
    }

    /**
     * 显示宠物屋命令弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showPetHouseCommandDialog(position: Int, bean: SceneActionsBean) {
        val selectElectricBean = bean.selectElectricBean
        // The lambda parameter shadows the outer selectElectricBean, so the assignment inside
        // stores the dialog's returned bean, not the one that was passed in.
        val selectPetHouseCommandDialog = SelectPetHouseCommandDialog(this, selectElectricBean)
        selectPetHouseCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectPetHouseCommandDialog).show()
    }

    /**
     * 显示床命令弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showWifiBedCommandDialog(position: Int, bean: SceneActionsBean) {
        val selectElectricBean = bean.selectElectricBean
        val selectWifiBedCommandDialog = SelectWifiBedCommandDialog(this, selectElectricBean)
        selectWifiBedCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectWifiBedCommandDialog).show()
    }

    /**
     * 显示护理床命令弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showWifiCareBedCommandDialog(position: Int, bean: SceneActionsBean) {
        val selectElectricBean = bean.selectElectricBean
        // The dialog is a SelectWifiCareBedCommandDialog, even though the variable has the same
        // name as the one in showWifiBedCommandDialog.
        val selectWifiBedCommandDialog = SelectWifiCareBedCommandDialog(this, selectElectricBean)
        selectWifiBedCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectWifiBedCommandDialog).show()
    }

    /**
     * 显示窗帘面板命令弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showWifiCurtainPanelCommandDialog(position: Int, bean: SceneActionsBean) {
        val selectElectricBean = bean.selectElectricBean
        val selectWifiCurtainPanelCommandDialog = SelectWifiCurtainPanelCommandDialog(this, selectElectricBean)
        selectWifiCurtainPanelCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectWifiCurtainPanelCommandDialog).show()
    }

    /**
     * 显示多灯组命令弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showWifiMultilampCommandDialog(position: Int, bean: SceneActionsBean) {
        val selectElectricBean = bean.selectElectricBean
        val selectWifiMultilampCommandDialog = SelectWifiMultilampCommandDialog(this, selectElectricBean)
        selectWifiMultilampCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectWifiMultilampCommandDialog).show()
    }

    /**
     * 显示卷闸命令弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showWifiRollerShutterCommandDialog(position: Int, bean: SceneActionsBean) {
        val selectElectricBean = bean.selectElectricBean
        val selectWifiRollerShutterCommandDialog = SelectWifiRollerShutterCommandDialog(this, selectElectricBean)
        selectWifiRollerShutterCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectWifiRollerShutterCommandDialog).show()
    }

    /**
     * 显示沙发命令弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showWifiSofaCommandDialog(position: Int, bean: SceneActionsBean) {
        val selectElectricBean = bean.selectElectricBean
        val selectWifiSofaCommandDialog = SelectWifiSofaCommandDialog(this, selectElectricBean)
        selectWifiSofaCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectWifiSofaCommandDialog).show()
    }

    /**
     * 显示茶台命令弹框dialog
     *
     * @param position 位置
     * @param bean 场景执行操作对象
     */
    private fun showWifiTeaServiceCommandDialog(position: Int, bean: SceneActionsBean) {
        val selectElectricBean = bean.selectElectricBean
        val selectWifiTeaServiceCommandDialog = SelectWifiTeaServiceCommandDialog(this, selectElectricBean)
        selectWifiTeaServiceCommandDialog.setSelectCommandListener { selectElectricBean ->
            bean.selectElectricBean = selectElectricBean
            sceneActionsBeanList[position] = bean
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        XPopup.Builder(this).asCustom(selectWifiTeaServiceCommandDialog).show()
    }

    /**
     * 显示延时选择框dialog
     *
     * @param position 位置
     */
    private fun showDelayPicker(position: Int) {
        // The picker lists sceneDelayTimeBeanList, and the listener turns the picked index back
        // into an integer. Picking the fifth entry gives i = 4, time "5" and delayTime 5. parseInt
        // cannot fail here, because every entry was built from an integer in initData.
        val optionPicker = OptionPicker(this)
        optionPicker.setTitle(getString(R.string.delay_set))
        optionPicker.setData(sceneDelayTimeBeanList)
        optionPicker.setOnOptionPickedListener { i: Int, _: Any ->
            val sceneActionsBean = sceneActionsBeanList[position]
            val delayTime = sceneDelayTimeBeanList[i].time
            sceneActionsBean.delayTime = Integer.parseInt(delayTime)
            sceneExecuteListAdapter.notifyItemChanged(position)
        }
        optionPicker.show()
    }

    /**
     * 绑定item子视图点击事件
     */
    private fun bindItemChildClick() {
        // Any child click the adapter reports opens the delete confirmation, whichever child view
        // was tapped. The position is captured at click time and used when the user confirms.
        sceneExecuteListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val commonDeleteDialog = CommonDeleteDialog(this)
            commonDeleteDialog.setConfirmListener {
                sceneActionsBeanList.removeAt(position)
                // A full refresh, not an item-level notify, so every row after the removed one is
                // redrawn with its shifted position.
                sceneExecuteListAdapter.notifyDataSetChanged()
            }
            XPopup.Builder(this).asCustom(commonDeleteDialog).show()
        }
    }

    /**
     * 绑定立即执行标题点击
     */
    private fun bindAddJustExecuteClick() {
        // Opens the command selection screen for a result under SELECT_SCENE_ACTION_REQUEST.
        // Throttling drops repeat taps within one second, so only one selection screen is
        // launched.
        RxView.clicks(binding.layoutAddJustExecute).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, IntellectSelectCommandActivity::class.java)
            startActivityForResult(intent, SELECT_SCENE_ACTION_REQUEST)
        }
    }

    /**
     * Nothing is fetched here; the action list starts empty and grows only through
     * onActivityResult.
     */
    override fun loadData() {

    }

    override fun initToolBar() {
        // The navigation icon just finishes the activity, so any actions added so far are dropped
        // without a prompt.
        binding.title.toolbar.setNavigationOnClickListener { finish() }
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7))
        binding.title.toolbarTitle.text = getString(R.string.create_my_intelligence)
    }

    override fun initStatusBar() {
        // fitsSystemWindows keeps the layout out from under the status bar, and the bar uses the
        // same color resource as the toolbar background set in initToolBar.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for SELECT_SCENE_ACTION_REQUEST with non-null data is handled;
        // a cancelled selection leaves the list unchanged.
        if (requestCode == SELECT_SCENE_ACTION_REQUEST && resultCode == RESULT_OK && data != null) {
            // The "scene_actions_bean" key must match what the selection screen puts in its
            // result. If the extra is missing, bean is null and the !! on the next line throws a
            // NullPointerException.
            val bean = data.getParcelableExtra<SceneActionsBean>("scene_actions_bean")
            sceneActionsBeanList.add(bean!!)
            // The new action is appended to the end of the list, so it appears as the last row and
            // runs after the existing actions.
            sceneExecuteListAdapter.setList(sceneActionsBeanList)

            // The scroll is posted so it runs after the new row has been laid out, which brings
            // the bottom of the scroll view, and with it the new action, into view.
            binding.layoutScroll.post {
                binding.layoutScroll.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
