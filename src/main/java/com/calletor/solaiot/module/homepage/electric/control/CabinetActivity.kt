/*
 * Shows a cabinet device made of up to four sub-nodes, each drawn with two or three switch
 * buttons, and sends switch and status-query commands for it through SendCmdToCloudUtil. Each
 * command carries a Message obtained from CabinetHandler. Its `what` value (17, 34 or 51) decides
 * whether handleControlResult, handleEleStateResult or handleStateResult parses the reply on the
 * main looper. Those parsers and the EventBus subscribers all write into the shared electricBean,
 * either its isFailed flag or the status of entries in electricStatusBeanList, and then call
 * refreshAllNodes to redraw. myHandler is assigned only in initView, so loadData and every click
 * handler need initView to have run first.
 */
package com.calletor.solaiot.module.homepage.electric.control

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.databinding.ActivityCabinetBinding
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity
import com.calletor.solaiot.utils.IconSourceUtil
import com.calletor.solaiot.utils.MySpUtils
import com.calletor.solaiot.utils.SendCmdToCloudUtil
import com.calletor.solasdk.model.HostPushBean
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class CabinetActivity : BaseElectricActivity() {

    /**
     * binding is lateinit and assigned only here, so any use of binding before this method runs
     * throws UninitializedPropertyAccessException.
     */
    override fun setLayoutView(): View {
        binding = ActivityCabinetBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: ActivityCabinetBinding

    /**
     * Assigned in initView; every command sender calls obtainMessage on it, so it must exist
     * before any listener fires or loadData runs.
     */
    lateinit var myHandler: CabinetHandler
    /**
     * Holds the activity only through a WeakReference, so a reply that arrives after the activity
     * has been collected finds null and the safe calls below drop it.
     */
    class CabinetHandler(looper: Looper, activity: CabinetActivity) : Handler(looper) {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()

            // These literals equal CONTROL_DEVICE, ELECTRIC_STATE_POLL and SUB_ELECTRICAL_STATUS
            // in the companion object. A message with any other `what` is ignored.
            when (msg.what) {

                17 -> activity?.handleControlResult(msg.obj.toString())
                34 -> activity?.handleEleStateResult(msg.obj.toString())
                51 -> activity?.handleStateResult(msg.obj.toString())

            }
        }
    }

    /**
     * Handles the reply to a switch command. The only thing parsed is `status`: "1" counts as
     * success and anything else shows the reply's `msg` as a toast. A JSONException is printed and
     * otherwise ignored.
     */
    fun handleControlResult(resp: String) {
        try {
            val resultObject = JSONObject(resp)
            val status = resultObject.optString("status")
            val msg = resultObject.optString("msg")
            if (status == "1") {
                // On success, a device still flagged offline gets a HostPushBean with status "5"
                // and no "value" key. getHostPushBean in this activity then matches eid and devId,
                // sets isFailed to 0 and, because value is empty, skips the status update and
                // redraw.
                if (electricBean.isFailed == "1".toInt()) {
                    // 电器标记为离线时，发送状态推送事件
                    val hostPushBean = HostPushBean()
                    hostPushBean.status = "5"
                    val dataObj = JSONObject()
                    dataObj.put("status", 5)
                    dataObj.put("eid", electricBean.electricId)
                    dataObj.put("devId", electricBean.devid)
                    hostPushBean.data = dataObj.toString()
                    EventBus.getDefault().post(hostPushBean)
                }
            } else {
                showToastShort(msg)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the reply to a single status query, from either the refresh button or loadData in
     * panel mode. The refresh animation is cleared before parsing, so it stops even when the reply
     * is not valid JSON.
     */
    fun handleStateResult(resp: String) {
        binding.title.toolbarSubtitleRefresh.clearAnimation()
        try {
            val resultObject = JSONObject(resp)
            val status = resultObject.optString("status")
            val msg = resultObject.optString("msg")
            val hostData = resultObject.optJSONArray("data")


            if (status == "1") {

                if (hostData != null) {
                    // Entries are matched to electricStatusBeanList by position, not by port. For
                    // example, data [{"state":"1"},{"state":"0"}] sets list[0].status = 1 and
                    // list[1].status = 0. The reply's order must therefore follow the list's
                    // order.
                    for (i in 0 until hostData.length()) {
                        val dataObj = hostData.optJSONObject(i)
                        val state = dataObj.optString("state")
                        val electricStatusBean = electricBean.electricStatusBeanList[i]
                        electricStatusBean.status = state.toInt()
                    }
                }
                refreshAllNodes()
            } else {

                // For a failed reply whose status is anything but "0x01", the offline broadcast
                // goes out only if the device is already flagged offline. This branch never
                // changes isFailed itself.
                if (status != "0x01") {
                    if (electricBean.isFailed == "1".toInt()) {
                        // 设备已离线，发广播通知电器断网
                        val intent = Intent()
                        intent.putExtra("electric_bean", electricBean)
                        intent.action = "app_electric_offline"
                        // setPackage limits delivery of the broadcast to receivers in that
                        // package.
                        intent.setPackage("com.calletor.solaiot")
                        MyApplication.getInstance().sendBroadcast(intent)
                    }
                }
            }
            // Runs for success and failure alike, so a successful refresh also shows the reply's
            // msg. handleEleStateResult toasts only on failure.
            showToastShort(msg)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
        // The title comes from electricBean at setup time; modifyElectricName rewrites it later
        // when the device is renamed.
        binding.title.toolbarTitle.text = electricBean.electricName
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    // 设置监听器
    override fun initListener() {
        // Refresh and more use Rx click streams throttled to one click per second. The node
        // buttons below use plain click listeners with no throttle.
        setRefreshListener()
        setMoreListener()

        setNode1Bit1Listener()
        setNode1Bit2Listener()
        setNode2Bit1Listener()
        setNode2Bit2Listener()
        setNode2Bit3Listener()
        setNode3Bit1Listener()
        setNode3Bit2Listener()
        setNode4Bit1Listener()
        setNode4Bit2Listener()

    }

    // 设置路口1，开关1的监听事件
    private fun setNode1Bit1Listener() {
        binding.btnNode1Bit1.setOnClickListener {
            sendNode1Bit1Command(it)
        }
    }

    // 设置路口1，开关1的控制命令
    private fun sendNode1Bit1Command(view: View?) {
        // Obtaining the Message from myHandler makes CabinetHandler its target. what = 17 routes
        // the reply to handleControlResult.
        val message = myHandler.obtainMessage()
        message.what = 17
        // branchNum is the status value this button shows as selected in bindNode1. Bit1 sends 1
        // (highlighted when status == 1) and Bit2 sends 0. The same mapping holds for every node:
        // Bit1 → 1, Bit2 → 0, Bit3 → 2.
        sendSwitchCommand(message, 1, 1)
    }

    // 设置路口1，开关2的监听事件
    private fun setNode1Bit2Listener() {
        binding.btnNode1Bit2.setOnClickListener {
            sendNode1Bit2Command(it)
        }
    }

    // 设置路口1，开关2的控制命令
    private fun sendNode1Bit2Command(view: View?) {
        val message = myHandler.obtainMessage()
        message.what = 17
        sendSwitchCommand(message, 1, 0)
    }

    // 设置路口2，开关1的监听事件
    fun setNode2Bit1Listener() {
        binding.btnNode2Bit1.setOnClickListener {
            sendNode2Bit1Command(it)
        }
    }

    // 设置路口2，开关1的控制命令
    private fun sendNode2Bit1Command(view: View?) {
        val message = myHandler.obtainMessage()
        message.what = 17
        sendSwitchCommand(message, 2, 1)
    }

    // 设置路口2，开关2的监听事件
    fun setNode2Bit2Listener() {
        binding.btnNode2Bit2.setOnClickListener {
            sendNode2Bit2Command(it)
        }
    }

    // 设置路口2，开关2的控制命令
    private fun sendNode2Bit2Command(view: View?) {
        val message = myHandler.obtainMessage()
        message.what = 17
        sendSwitchCommand(message, 2, 0)
    }

    // 设置路口2，开关3的监听事件
    fun setNode2Bit3Listener() {
        binding.btnNode2Bit3.setOnClickListener {
            sendNode2Bit3Command(it)
        }
    }

    // 设置路口2，开关3的控制命令
    private fun sendNode2Bit3Command(view: View?) {
        val message = myHandler.obtainMessage()
        message.what = 17
        // Node 2 is the only node with a third button. It sends branch 2, the status that
        // bindNode2 highlights on btnNode2Bit3.
        sendSwitchCommand(message, 2, 2)
    }

    // 设置路口3，开关1的监听事件
    private fun setNode3Bit1Listener() {
        binding.btnNode3Bit1.setOnClickListener {
            sendNode3Bit1Command(it)
        }
    }

    // 设置路口3，开关1的控制命令
    private fun sendNode3Bit1Command(view: View?) {
        val message = myHandler.obtainMessage()
        message.what = 17
        sendSwitchCommand(message, 3, 1)
    }

    // 设置路口3，开关2的监听事件
    private fun setNode3Bit2Listener() {
        binding.btnNode3Bit2.setOnClickListener {
            sendNode3Bit2Command(it)
        }
    }

    // 设置路口3，开关2的控制命令
    private fun sendNode3Bit2Command(view: View?) {
        val message = myHandler.obtainMessage()
        message.what = 17
        sendSwitchCommand(message, 3, 0)
    }

    // 设置路口4，开关1的监听事件
    fun setNode4Bit1Listener() {
        binding.btnNode4Bit1.setOnClickListener {
            sendNode4Bit1Command(it)
        }
    }

    // 设置路口4，开关1的控制命令
    private fun sendNode4Bit1Command(view: View?) {
        val message = myHandler.obtainMessage()
        message.what = 17
        sendSwitchCommand(message, 4, 1)
    }

    // 设置路口4，开关2的监听事件
    fun setNode4Bit2Listener() {
        binding.btnNode4Bit2.setOnClickListener {
            sendNode4Bit2Command(it)
        }
    }

    // 设置路口4，开关2的控制命令
    private fun sendNode4Bit2Command(view: View?) {
        val message = myHandler.obtainMessage()
        message.what = 17
        sendSwitchCommand(message, 4, 0)
    }

    // 发送多路开关控制命令
    fun sendSwitchCommand(message: Message, line: Int, branchNum: Int) {
        SendCmdToCloudUtil.getInstance().muliSwitch(
            electricBean.devid, message, electricBean.electricId,
            line, branchNum
        )
    }

    // 设置刷新按钮的监听事件
    private fun setRefreshListener() {
        val refreshObservable = RxView.clicks(binding.title.toolbarSubtitleRefresh)

        // 节流
        val refreshMapObservable = refreshObservable
            .throttleFirst(1, TimeUnit.SECONDS)

        refreshMapObservable.subscribe {
            onRefreshClick(it)
        }
    }

    // 刷新按钮点击：查询电器状态
    private fun onRefreshClick(view: Any?) {
        // The animation started here is cleared only in handleStateResult, which is where this
        // query's reply (what = 51) is routed.
        binding.title.toolbarSubtitleRefresh.startAnimation(refreshAnimation)
        // 刷新
        val message = myHandler.obtainMessage()
        message.what = 51
        SendCmdToCloudUtil.getInstance()
            .getElectricState(electricBean.devid, message, electricBean.electricId)
    }

    // 设置更多按钮的监听事件
    private fun setMoreListener() {
        val moreObservable = RxView.clicks(binding.title.toolbarSubtitleMore)

        // 节流
        val moreMapObservable = moreObservable.throttleFirst(1, TimeUnit.SECONDS)

        moreMapObservable.subscribe {
            onMoreClick(it)
        }
    }

    // 更多按钮点击：打开电器设置
    private fun onMoreClick(view: Any?) {
        ElectricSetActivity.openActivity(this, accountFamilyBean, roomBean, electricBean)
    }

    /**
     * Sets the cabinet icon, then binds each status bean to the node layout whose port matches its
     * zigBeePort. Beans with a port outside 1..4 are ignored. A node with no matching bean keeps
     * whatever the layout showed before.
     */
    private fun refreshAllNodes() {
        binding.imageElectricIcon.setBackgroundResource(
            IconSourceUtil.getElectricIconToCabinet(electricBean.parentElectricIcon)
        )

        for (electricStatusBean in electricBean.electricStatusBeanList) {
            when (electricStatusBean.zigBeePort) {
                NODE_1 -> bindNode1(electricStatusBean)
                NODE_2 -> bindNode2(electricStatusBean)
                NODE_3 -> bindNode3(electricStatusBean)
                NODE_4 -> bindNode4(electricStatusBean)
            }
        }
    }

    /**
     * hideFlag == 1 makes the node's layout visible, and any other value hides it. Of the two
     * buttons, the one whose status value matches gets bg_deecfb_corners_8 and the other gets
     * bg_f3f5f7_corners_8. A status of 2 on this node leaves both buttons in the second style.
     */
    private fun bindNode4(bean: ElectricStatusBean) {
        // 显示或隐藏
        binding.layoutNode4.visibility = if (bean.hideFlag == 1) View.VISIBLE else View.GONE

        // 图标
        val imageId = IconSourceUtil.getElectricSubIconToCabinet(bean.electricIcon)
        binding.imageNode4.setBackgroundResource(imageId)

        // 名称
        val node4Name = bean.subElectricName
        binding.tvNode4Name.text = node4Name

        // 状态1 和 状态2 的背景
        binding.btnNode4Bit1.setBackgroundResource(
            if (bean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        binding.btnNode4Bit2.setBackgroundResource(
            if (bean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        // 状态名称
        for (bitBean in bean.electricSubBitBeanList) {
            // Button labels come from the sub-bit list by bitPort. Ports other than 1 and 2 are
            // ignored, and a button with no matching entry keeps its previous text.
            when (bitBean.bitPort) {
                1 -> binding.btnNode4Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode4Bit2.text = bitBean.bitElectricName
            }
        }
    }

    /**
     * Same layout rules as bindNode4: status 1 highlights Bit1, 0 highlights Bit2, and any other
     * value highlights neither.
     */
    private fun bindNode3(bean: ElectricStatusBean) {
        // 显示或隐藏
        binding.layoutNode3.visibility = if (bean.hideFlag == 1) View.VISIBLE else View.GONE

        // 图标
        val imageId = IconSourceUtil.getElectricSubIconToCabinet(bean.electricIcon)
        binding.imageNode3.setBackgroundResource(imageId)

        // 名称
        val node3Name = bean.subElectricName
        binding.tvNode3Name.text = node3Name

        // 状态1 和 状态2 的背景
        binding.btnNode3Bit1.setBackgroundResource(
            if (bean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        binding.btnNode3Bit2.setBackgroundResource(
            if (bean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        // 状态名称
        for (bitBean in bean.electricSubBitBeanList) {
            when (bitBean.bitPort) {
                1 -> binding.btnNode3Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode3Bit2.text = bitBean.bitElectricName
            }
        }
    }

    /**
     * Has three buttons. Status 1, 0 and 2 highlight Bit1, Bit2 and Bit3 in turn, and bitPort 3
     * labels the third button.
     */
    private fun bindNode2(bean: ElectricStatusBean) {
        // 显示或隐藏
        binding.layoutNode2.visibility = if (bean.hideFlag == 1) View.VISIBLE else View.GONE

        // 图标
        val imageId = IconSourceUtil.getElectricSubIconToCabinet(bean.electricIcon)
        binding.imageNode2.setBackgroundResource(imageId)

        // 名称
        val node2Name = bean.subElectricName
        binding.tvNode2Name.text = node2Name

        // 状态1 和 状态2 以及状态3的背景
        binding.btnNode2Bit1.setBackgroundResource(
            if (bean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        binding.btnNode2Bit2.setBackgroundResource(
            if (bean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        binding.btnNode2Bit3.setBackgroundResource(
            if (bean.status == 2) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        // 状态名称
        for (bitBean in bean.electricSubBitBeanList) {
            when (bitBean.bitPort) {
                1 -> binding.btnNode2Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode2Bit2.text = bitBean.bitElectricName
                3 -> binding.btnNode2Bit3.text = bitBean.bitElectricName
            }
        }
    }

    /**
     * Same rules as bindNode3, for the node-1 views.
     */
    private fun bindNode1(bean: ElectricStatusBean) {
        // 显示或隐藏
        binding.layoutNode1.visibility = if (bean.hideFlag == 1) View.VISIBLE else View.GONE

        // 图标
        val imageId = IconSourceUtil.getElectricSubIconToCabinet(bean.electricIcon)
        binding.imageNode1.setBackgroundResource(imageId)

        // 名称
        val node1Name = bean.subElectricName
        binding.tvNode1Name.text = node1Name

        // 状态1 和 状态2
        binding.btnNode1Bit1.setBackgroundResource(
            if (bean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        binding.btnNode1Bit2.setBackgroundResource(
            if (bean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
        )

        // 状态名称
        for (bitBean in bean.electricSubBitBeanList) {
            when (bitBean.bitPort) {
                1 -> binding.btnNode1Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode1Bit2.text = bitBean.bitElectricName
            }
        }
    }

    // 更新电器的名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun modifyElectricName(eventElectricBean: ElectricBean) {
        // Devices are matched by appElectricId. On a match, electricBean is replaced by the
        // event's instance, so later status writes and the isFailed flag go to that object. The
        // nodes and title are then redrawn from it.
        if (electricBean.appElectricId == eventElectricBean.appElectricId) {
            electricBean = eventElectricBean
            refreshAllNodes()

            // 名称
            val name = eventElectricBean.electricName
            binding.title.toolbarTitle.text = name
        }
    }

    // 删除电器之后
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectric(deleteElectricEvent: DeleteElectricCommonEvent) {
        // 判断是否是自己的电器
        if (electricBean.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            // Closes this screen only when the deleted device has the same appElectricId as the
            // one shown here.
            finish()
        }
    }

    override fun initView() {
        // super.initView runs first. The handler is then created before the first redraw, so the
        // screen shows the data already held in electricBean before any reply arrives.
        super.initView()
        // 主线程Handler，处理云端命令的回调
        myHandler = CabinetHandler(Looper.getMainLooper(), this)
        refreshAllNodes()
    }

    override fun loadData() {
        // The saved preference chooses the query. With false, one getEleState call with what = 34
        // goes to handleEleStateResult. With true, the same getElectricState query as the refresh
        // button (what = 51) goes to handleStateResult.
        val isStatusSwitchPanel = MySpUtils.getSwitchPanelToObtainStatus()

        // 判断切换开关板询状类型
        if (!isStatusSwitchPanel) { // 通过结点批量询状
            val messageEleState = myHandler.obtainMessage()
            messageEleState.what = 34
            SendCmdToCloudUtil.getInstance()
                .getEleState(electricBean.devid, messageEleState, electricBean.electricId)
        } else { // 获取子设备状态
            val message = myHandler.obtainMessage()
            message.what = 51
            SendCmdToCloudUtil.getInstance()
                .getElectricState(electricBean.devid, message, electricBean.electricId)
        }
    }

    /**
     * Handles the batch node-status reply. Only the first element of `data` is read. When `data`
     * is missing, muliDataObj is null, nothing is updated and refreshAllNodes still runs.
     */
    private fun handleEleStateResult(resp: String) {
        try {
            val resultObject = JSONObject(resp)
            val status = resultObject.optString("status")
            val msg = resultObject.optString("msg")
            val hostData = resultObject.optJSONArray("data")

            if (status == "1") {
                val muliDataObj = hostData?.optJSONObject(0)
                val isFailed = muliDataObj?.optString("IsFailed")

                val multiElectrics = muliDataObj?.optJSONArray("MultiElectrics")

                // "IsFailed" equal to "1" sets the offline flag and sends the offline broadcast on
                // every such reply. Any other value leaves isFailed unchanged rather than clearing
                // it.
                if (isFailed == "1") {
                    electricBean.isFailed = "1".toInt()
                    // 设备已离线，发广播通知电器断网
                    val intent = Intent()
                    intent.putExtra("electric_bean", electricBean)
                    intent.action = "app_electric_offline"
                    intent.setPackage("com.calletor.solaiot")
                    MyApplication.getInstance().sendBroadcast(intent)
                }

                if (multiElectrics != null) {
                    // Nodes are matched by position, just as in handleStateResult. For example,
                    // MultiElectrics [{"Status":"1"},{"Status":"0"}] sets list[0].status = 1 and
                    // list[1].status = 0.
                    for (i in 0 until multiElectrics.length()) {
                        val node = multiElectrics.optJSONObject(i)
                        val nodeStatus = node.optString("Status")
                        val electricStatusBean = electricBean.electricStatusBeanList[i]
                        electricStatusBean.status = nodeStatus.toInt()
                    }
                }
                refreshAllNodes()
            } else {

                // Failure handling is the same as in handleStateResult, but here the toast is
                // shown only on failure.
                if (status != "0x01") {
                    if (electricBean.isFailed == "1".toInt()) {
                        // 设备已离线，发广播通知电器断网
                        val intent = Intent()
                        intent.putExtra("electric_bean", electricBean)
                        intent.action = "app_electric_offline"
                        intent.setPackage("com.calletor.solaiot")
                        MyApplication.getInstance().sendBroadcast(intent)
                    }
                }

                showToastShort(msg)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // 更新状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun getHostPushBean(hostPushBean: HostPushBean) {
        if (hostPushBean.status == "5") {
            try {
                val data = JSONObject(hostPushBean.data)
                val eid = data.optString("eid")
                val bitNum = data.optString("bit")
                val value = data.optString("value")
                val deviceId = data.optString("devId")

                if (eid == electricBean.electricId) {
                    if (deviceId == electricBean.devid) {
                        // 收到推送，标记为在线
                        electricBean.isFailed = "0".toInt()
                        if (!TextUtils.isEmpty(value)) {
                            val electricStatusBean =
                                electricBean.electricStatusBeanList[bitNum.toInt() - 1]
                            electricStatusBean.status = value.toInt()

                            refreshAllNodes()
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (hostPushBean.status == "30") {
            try {
                val data = JSONObject(hostPushBean.data)
                val eid = data.optString("eid")
                val deviceId = data.optString("devId")
                if (eid == electricBean.electricId) {
                    if (deviceId == electricBean.devid) {
                        // 标记为离线
                        electricBean.isFailed = "1".toInt()
                        // 设备已离线，发广播通知电器断网
                        val intent = Intent()
                        intent.putExtra("electric_bean", electricBean)
                        intent.action = "app_electric_offline"
                        intent.setPackage("com.calletor.solaiot")
                        MyApplication.getInstance().sendBroadcast(intent)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * NODE_1..NODE_4 are compared with zigBeePort in refreshAllNodes. The three message constants
     * have the same values as the literals that CabinetHandler and the command senders use.
     */
    companion object {
        // 结点1
        const val NODE_1 = 1

        // 结点2
        const val NODE_2 = 2

        // 结点3
        const val NODE_3 = 3

        // 结点4
        const val NODE_4 = 4

        // msg.what 标记
        // 控制设备
        const val CONTROL_DEVICE = 17

        // 通过结点批量查询电器状态
        const val ELECTRIC_STATE_POLL = 34

        // 查询子设备状态
        const val SUB_ELECTRICAL_STATUS = 51

    }
}
