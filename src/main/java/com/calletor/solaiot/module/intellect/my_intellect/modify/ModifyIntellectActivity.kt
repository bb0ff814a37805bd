/*
 * Edits an existing smart scene. The scene passed in the intent supplies the name and id. The
 * presenter's detail result supplies the trigger and the step list. The steps are shown in a
 * draggable list where the user can rename the scene, add steps, change delays or device commands,
 * and delete steps. Saving turns the edited steps into JSON and hands them to the presenter. Edits
 * go into detailSceneBean's action list and are then pushed to the adapter with notify calls.
 * initView must run before initListener, because the listeners use the adapter that initView
 * creates.
 */
package com.calletor.solaiot.module.intellect.my_intellect.modify

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.scene.SceneExecuteListAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.scene.SceneActionsBean
import com.calletor.solaiot.bean.scene.SceneBean
import com.calletor.solaiot.bean.scene.SceneDelayTimeBean
import com.calletor.solaiot.databinding.ActivityModifyIntellectBinding
import com.calletor.solaiot.dialog.base.CommonDeleteDialog
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.dialog.base.CommonEditDialog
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
import com.calletor.solaiot.event.my_intellect.MyIntellectRefreshEvent
import com.calletor.solaiot.module.MainActivity
import com.calletor.solaiot.module.intellect.my_intellect.create.IntellectSelectCommandActivity
import com.calletor.solaiot.widget.MultipleStatusView
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as the contract's View, and the presenter calls back into detailSuccess and
 * modifySceneSuccess. Until detailSuccess runs, detailSceneBean is null and the list is empty, so
 * rename, save and add-step results have nothing to write into.
 */
class ModifyIntellectActivity : BaseMvpActivity<ModifyIntellectContract.View, ModifyIntellectContract.Presenter>(), ModifyIntellectContract.View {

    private lateinit var binding: ActivityModifyIntellectBinding

    /****************************对象数据************************************/
    /**
     * 接收的智能场景
     */
    private var intentSceneBean: SceneBean? = null

    /**
     * 查询详情返回的智能场景
     */
    private var detailSceneBean: SceneBean? = null

    /**
     * 即时执行适配器
     */
    private lateinit var adapter: SceneExecuteListAdapter

    /**
     * 延时时间选择集合
     */
    private lateinit var sceneDelayTimeBeanList: MutableList<SceneDelayTimeBean>


    /****************************初始化************************************/
    override fun setLayoutView(): View {
        binding = ActivityModifyIntellectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): ModifyIntellectContract.Presenter = ModifyIntellectPresenter()

    override fun createView(): ModifyIntellectContract.View = this

    override fun initData() {
        // Reads the scene passed by openActivity under the same key; the result is null if the
        // extra is absent.
        intentSceneBean = intent.getParcelableExtra("scene_bean")

        //初始化延时时间集合
        sceneDelayTimeBeanList = mutableListOf()
        // Builds the picker choices in ascending order. Index 0 holds "1" and index 59 holds "60",
        // and showDelayPicker depends on that index-to-value mapping.
        for (i in 1..60) {
            val sceneDelayTimeBean = SceneDelayTimeBean()
            sceneDelayTimeBean.time = i.toString()
            sceneDelayTimeBeanList.add(sceneDelayTimeBean)
        }
    }


    /****************************布局操作************************************/

    override fun initStatusView() {
        // Wraps the content layout so the base class can show loading, error and retry states over
        // it.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        //标题栏
        binding.title.toolbar.setNavigationOnClickListener { this.finish() }
        binding.title.toolbarTitle.text = getString(R.string.modify_my_intelligence)
        // The toolbar subtitle doubles as the save button; initListener subscribes its clicks to
        // the save flow.
        binding.title.toolbarSubtitle.text = getString(R.string.common_save)
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF))
    }

    override fun initListener() {
        //刷新
        multipleStatusView.setOnRetryClickListener {
            // Retry sends the same detail request as loadData, so a failed first load can be
            // repeated.
            presenter.detail(MyApplication.getInstance().accountFamilyBean.appFamilyId, intentSceneBean?.sightId ?: -1)
        }

        //修改场景名称
        RxView.clicks(binding.tvSceneName)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe() {
                //名称编辑弹窗
                CommonEditDialog(this@ModifyIntellectActivity).run {
                    //设置标题
                    setTitle(getString(R.string.modify_name))
                    //设置编辑内容
                    setEditContent(binding.tvSceneName.text.toString())
                    //设置确认点击事件
                    setConfirmListener {
                        // The label is the source for the name that save sends, so updating it is
                        // what makes the rename take effect. The bean copy is updated too, but
                        // save does not read it.
                        binding.tvSceneName.text = it
                        // If the detail has not loaded, the safe call skips this line and only the
                        // label changes.
                        detailSceneBean?.sightName = it
                    }
                    // Opens the edit popup with the keyboard already shown.
                    XPopup.Builder(this@ModifyIntellectActivity).autoOpenSoftInput(true).asCustom(this).show()
                }
            }

        //添加将执行
        RxView.clicks(binding.imageAddJustExecute)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                //选择命令
                startActivityForResult(Intent(this, IntellectSelectCommandActivity::class.java), 1012)
            }

        //recyclerView条目点击
        adapter.setOnItemClickListener { adapter, view, position ->
            when (detailSceneBean!!.sceneActionsBeanList[position].actionMenu) {
                // actionMenu 1 marks a delay step and 2 marks a device step. Any other value makes
                // the tap do nothing. The list is empty until the detail loads, so a tap implies
                // detailSceneBean is set.
                1 -> {
                    showDelayPicker(position)
                }
                2 -> {
                    openUpdateCommandDialog(position)
                }
            }
        }

        //recyclerView条目中的按钮点击
        adapter.setOnItemChildClickListener { adapter, view, position ->
            CommonDeleteDialog(this).run {
                //设置确认点击事件
                setConfirmListener {
                    // Removes the step at the position captured when the item was tapped, not when
                    // the dialog is confirmed.
                    detailSceneBean!!.sceneActionsBeanList.removeAt(position)
                    // A full refresh is used because every row after the removed one shifts up by
                    // one position.
                    adapter.notifyDataSetChanged()
                }
                XPopup.Builder(this@ModifyIntellectActivity).asCustom(this).show()
            }
        }

        //保存
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe() {
                // Saving asks for confirmation first; the JSON is built only inside the confirm
                // listener.
                CommonDialog(this).run {
                    //设置标题
                    setTitle(getString(R.string.reminder))
                    //设置内容
                    setContent(getString(R.string.are_you_sure_you_want_to_make_changes))
                    //设置确认点击事件
                    setConfirmListener {
                        //详情未加载时无法保存
                        if (detailSceneBean == null) {
                            // Without the loaded detail there is no trigger or step list to send,
                            // so the user sees a lack-of-data message instead.
                            showToastShort(getString(R.string.lack_data))
                            return@setConfirmListener
                        }
                        // The trigger object carries only conditionMenu, read from the loaded
                        // detail.
                        val sceneObject: JSONObject = JSONObject()
                        //条件类型
                        sceneObject.put("conditionMenu", detailSceneBean!!.sceneConditionsBean.conditionMenu)

                        // This is the live list in its current on-screen order, including any drag
                        // reordering. Each step's index becomes its sortNumber. For example,
                        // dragging the third step to the top sends it with sortNumber 0 and shifts
                        // the first two steps to 1 and 2.
                        val sortedSceneActionsBeanList: MutableList<SceneActionsBean> = detailSceneBean!!.sceneActionsBeanList
                        val sceneActionsBeanListJsonArray = JSONArray()
                        // Builds one JSON object per step, in list order.
                        sortedSceneActionsBeanList.forEachIndexed { index, sceneActionsBean ->
                            //步骤
                            val stepJsonObject = JSONObject()
                            //操作类型 1延时 2电器
                            if (sceneActionsBean.actionMenu == 1) {
                                //延时操作
                                stepJsonObject.put("actionMenu", sceneActionsBean.actionMenu)
                                // A delay step sends only its type, delay value and position.
                                stepJsonObject.put("delayTime", sceneActionsBean.delayTime)
                                stepJsonObject.put("sortNumber", index)
                            } else if (sceneActionsBean.actionMenu == 2) {
                                //电器操作
                                val selectElectricBean = sceneActionsBean.selectElectricBean
                                // A device step sends the chosen device's fields, nested
                                // sub-circuits and their bit circuits as three levels of JSON.
                                stepJsonObject.put("actionMenu", 2)
                                stepJsonObject.put("sortNumber", index)
                                stepJsonObject.put("electricId", selectElectricBean.electricId)
                                stepJsonObject.put("appElectricId", selectElectricBean.appElectricId)
                                stepJsonObject.put("electricName", selectElectricBean.electricName)
                                stepJsonObject.put("electricType", selectElectricBean.electricType)
                                stepJsonObject.put("interfaceSwitch", selectElectricBean.interfaceSwitch)
                                stepJsonObject.put("parentElectricId", selectElectricBean.parentElectricId)
                                stepJsonObject.put("parentElectricIcon", selectElectricBean.parentElectricIcon)
                                // The json field is left out entirely when it is null or empty,
                                // rather than sent as an empty value.
                                if (!TextUtils.isEmpty(selectElectricBean.json)) {
                                    stepJsonObject.put("json", selectElectricBean.json)
                                }
                                //有子回路
                                if ((selectElectricBean.selectElectricSubBeanList != null) && (selectElectricBean.selectElectricSubBeanList.isNotEmpty())) {
                                    // Each sub-circuit sends its port, switch flag, name and bound
                                    // operation. A sceneBitList is added only when that
                                    // sub-circuit has bit entries.
                                    val selectElectricSubBeanListJsonArray = JSONArray()
                                    //遍历子回路
                                    selectElectricBean.selectElectricSubBeanList.forEach {
                                        val selectElectricSubBeanJsonObject = JSONObject()
                                        selectElectricSubBeanJsonObject.put("port", it.port)
                                        selectElectricSubBeanJsonObject.put("interfaceSwitch", it.interfaceSwitch)
                                        selectElectricSubBeanJsonObject.put("subElectricName", it.subElectricName)
                                        selectElectricSubBeanJsonObject.put("bindOperate", it.bindOperate)
                                        //有位回路
                                        if ((it.selectElectricSubBitBeanList != null) && (it.selectElectricSubBitBeanList.isNotEmpty())) {
                                            // Each bit entry sends its port, name, bound operation
                                            // and switch flag.
                                            val bitJsonArray = JSONArray()
                                            it.selectElectricSubBitBeanList.forEach { bitBean ->
                                                val bitJsonObject = JSONObject()
                                                bitJsonObject.put("bitPort", bitBean.bitPort)
                                                bitJsonObject.put("bitElectricName", bitBean.bitElectricName)
                                                bitJsonObject.put("bindOperate", bitBean.bindOperate)
                                                bitJsonObject.put("interfaceSwitch", bitBean.interfaceSwitch)
                                                bitJsonArray.put(bitJsonObject)
                                            }
                                            selectElectricSubBeanJsonObject.put("sceneBitList", bitJsonArray)
                                        }
                                        selectElectricSubBeanListJsonArray.put(selectElectricSubBeanJsonObject)
                                    }
                                    // sceneActionSubList is added only when there is at least one
                                    // sub-circuit; otherwise the key is absent.
                                    stepJsonObject.put("sceneActionSubList", selectElectricSubBeanListJsonArray)
                                }
                            }
                            // A step whose actionMenu is neither 1 nor 2 still adds an empty
                            // object at its position.
                            sceneActionsBeanListJsonArray.put(stepJsonObject)
                        }

                        // The name comes from the on-screen label, so a rename made before the
                        // detail loaded is still sent.
                        presenter.modifyScene(MyApplication.getInstance().accountFamilyBean.appFamilyId, detailSceneBean!!.sightId, binding.tvSceneName.text.toString(), sceneObject, sceneActionsBeanListJsonArray)
                    }
                    XPopup.Builder(this@ModifyIntellectActivity).asCustom(this).show()
                }
            }
    }

    /**
     * The name appears at once from the passed scene, before the detail request returns.
     */
    override fun initView() {
        //回显名称
        binding.tvSceneName.text = intentSceneBean?.sightName

        // Starts with no data; detailSuccess supplies the list.
        adapter = SceneExecuteListAdapter(R.layout.adapter_scene_execute_list, null)
        // Dragging reorders the adapter's data. Save reads the order from detailSceneBean's list,
        // so the adapter must be showing that same list for the drag to be saved. Swiping is
        // turned off so rows can only be removed through the delete dialog.
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.isSwipeEnabled = false
        //recyclerView
        binding.recyclerViewExecuteList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun loadData() {
        // Uses the current family id and the passed scene id, or -1 when no scene was passed.
        presenter.detail(MyApplication.getInstance().accountFamilyBean.appFamilyId, intentSceneBean?.sightId ?: -1)
    }


    /****************************网络请求结果************************************/
    override fun detailSuccess(sceneBean: SceneBean) {
        // Keeps the loaded scene as the one that all later edits and the save act on.
        detailSceneBean = sceneBean
        // Only conditionMenu 2 changes the header, to the manual-execution icon and texts. Any
        // other value leaves the layout's defaults in place.
        when (detailSceneBean!!.sceneConditionsBean.conditionMenu) {
            2 -> {
                //手动执行
                binding.imageWhenever.setImageResource(R.drawable.ic_scene_manual_execution)
                binding.tvWhenever.text = getString(R.string.manual_execution)
                binding.tvWheneverTip.text = getString(R.string.manual_execution_tip)
            }
        }
        // Hands the detail's step list to the adapter, which is the list that the notify calls
        // elsewhere assume.
        adapter.setNewInstance(detailSceneBean!!.sceneActionsBeanList)
    }

    /**
     * Tells listeners of the refresh event to reload, then opens the main screen and closes this
     * one.
     */
    override fun modifySceneSuccess() {
        //刷新我的智能界面
        EventBus.getDefault().post(MyIntellectRefreshEvent())
        //跳到首页
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    /****************************方法操作************************************/
    /**
     * 修改操作命令
     */
    private fun openUpdateCommandDialog(position: Int) {
        // Edits the step in place: the dialog starts from the current device selection, and its
        // result replaces selectElectricBean on the same step object.
        val sceneActionsBean = detailSceneBean!!.sceneActionsBeanList[position]
        // Each device type opens its own command dialog. Types not listed here do nothing on tap.
        // JTB300505 and JTB300507 open the same dialog and differ only in the third argument, 1 or
        // 2.
        when (sceneActionsBean.selectElectricBean.electricType) {
            "WifiTeaService" -> {
                //茶几
                SelectWifiTeaServiceCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        // Writes the same object back to the same index, so the list's size and
                        // order do not change. Only the row is redrawn.
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "WifiRollerShutter" -> {
                //卷帘
                SelectWifiRollerShutterCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "WifiBed" -> {
                //床
                SelectWifiBedCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "WifiSofa" -> {
                //沙发
                SelectWifiSofaCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "SmartPetHouse", "SmartPetHouseDog" -> {
                //宠物屋
                SelectPetHouseCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "WifiMultilamp" -> {
                //多色灯
                SelectWifiMultilampCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "JTB300506", "JTB300508" -> {
                //空调单控
                SelectAirConditionSingleControlCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "JTB300505" -> {
                //空调总控
                SelectAirConditionControlRemoteDialog(this, sceneActionsBean.selectElectricBean, 1).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "JTB300507" -> {
                //空调总控
                SelectAirConditionControlRemoteDialog(this, sceneActionsBean.selectElectricBean, 2).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "WifiCareBed" -> {
                //护理床
                SelectWifiCareBedCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }

            "WifiCurtain2g" -> {
                //窗帘面板
                SelectWifiCurtainPanelCommandDialog(this, sceneActionsBean.selectElectricBean).let { dialog ->
                    dialog.setSelectCommandListener {
                        sceneActionsBean.selectElectricBean = it
                        detailSceneBean!!.sceneActionsBeanList[position] = sceneActionsBean
                        adapter.notifyItemChanged(position)
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }
        }
    }

    /**
     * 显示动作延时时间选择器
     */
    fun showDelayPicker(position: Int) {
        // Lets the user pick a new delay for the step at position from the sixty preset values.
        OptionPicker(this).let { picker ->
            //设置标题
            picker.setTitle(getString(R.string.delay_set))
            //设置数据
            picker.setData(sceneDelayTimeBeanList)
            //设置选择事件
            picker.setOnOptionPickedListener { pickedPosition, _ ->
                detailSceneBean!!.sceneActionsBeanList[position].delayTime = sceneDelayTimeBeanList[pickedPosition].time.toInt()
                // The new value is the chosen entry parsed as an Int. For example, picking the
                // fifth row, index 4, reads "5" and stores delayTime 5.
                adapter.notifyItemChanged(position)
            }
            picker.show()
        }
    }

    /**
     * Receives the step chosen in the command screen opened from the add button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All four conditions must hold. If the detail has not loaded yet, a step chosen in the
        // command screen is dropped.
        if (requestCode == 1012 && resultCode == RESULT_OK && data != null && detailSceneBean != null) {
            //添加的步骤
            val sceneActionsBean = data.getParcelableExtra<SceneActionsBean>("scene_actions_bean")
            // New steps are always added at the end, so they get the last sortNumber on save until
            // they are dragged elsewhere.
            detailSceneBean!!.sceneActionsBeanList.add(sceneActionsBean)
            // Passes the list to the adapter again so it redraws with the added row.
            adapter.setList(detailSceneBean!!.sceneActionsBeanList)
            // Scrolls so the just-added last row, at index size - 1, is in view.
            binding.recyclerViewExecuteList.scrollToPosition(adapter.data.size - 1)
        }
    }


    companion object {
        /**
         * Starts this screen with the scene stored under the key that initData reads.
         */
        fun openActivity(context: Context, sceneBean: SceneBean) {
            // run returns the Intent, because putExtra returns the same Intent, so the extra is
            // set before startActivity receives it.
            context.startActivity(Intent(context, ModifyIntellectActivity::class.java).run {
                putExtra("scene_bean", sceneBean)
            })
        }
    }
}
