/*
 * Drives one multi-circuit switch device from this screen. Each button sends a circuit number and
 * a target state through SendCmdToCloudUtil, passing along a Message from myHandler that is tagged
 * with a reply code. ActivityHandler routes each reply by that code to the control, state or
 * legacy-state parser. The parsers and the EventBus push handlers write values into
 * electricBean.electricStatusBeanList and set isFailed, and refreshButtonStates then repaints the
 * buttons from that list. When the device is seen as offline, an app_electric_offline broadcast
 * carrying electricBean is sent through the application.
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
import com.calletor.solaiot.databinding.ActivityTeaServiceBinding
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity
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

class TeaServiceActivity : BaseElectricActivity() {
    lateinit var binding: ActivityTeaServiceBinding
    lateinit var myHandler: ActivityHandler

    companion object {
        /**
         * The node numbers are the circuit numbers passed to muliSwitch; refreshButtonStates
         * matches the same values against zigBeePort: 1 is send/return tea, 2 is rise/drop/stop, 3
         * is the lamp and 4 is boiling water.
         */
        const val TEA_SERVICE_NODE = 2 //保茶器选用的节点
        const val SEND_TEA_NODE = 1 //上架取茶按钮对应的节点
        const val BOIL_WATER_NODE = 4
        const val LAMP_SWITCH_NODE = 3
        /**
         * Reply codes put in Message.what on every outgoing request; ActivityHandler dispatches on
         * them and silently drops any other code.
         */
        const val MSG_CONTROL_REPLY = 0x11
        const val MSG_LEGACY_STATE_REPLY = 0x22
        const val MSG_STATE_REPLY = 0x33
    }

    override fun setLayoutView(): View {
        binding = ActivityTeaServiceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.title.toolbarTitle.text = electricBean.electricName
    }

    override fun initView() {
        super.initView()
        // The handler is bound to the main looper, so every reply parser runs on the UI thread and
        // may touch binding; it is lateinit, and each request path obtains its Message from it.
        myHandler = ActivityHandler(Looper.getMainLooper(), this)
        // Paints the buttons from whatever statuses electricBean already carries, before any reply
        // has arrived.
        refreshButtonStates()
    }

    override fun loadData() {
        // A stored preference chooses both the request and the reply format: false uses
        // getEleState, whose reply is parsed by handleLegacyStateResponse, and true uses
        // getElectricState, whose reply is parsed by handleStateResponse; the two replies have
        // different JSON shapes.
        if (!MySpUtils.getSwitchPanelToObtainStatus()) {
            val msg = myHandler.obtainMessage()
            msg.what = MSG_LEGACY_STATE_REPLY
            SendCmdToCloudUtil.getInstance().getEleState(electricBean.devid, msg, electricBean.electricId)
        } else {
            val msg = myHandler.obtainMessage()
            msg.what = MSG_STATE_REPLY
            SendCmdToCloudUtil.getInstance().getElectricState(electricBean.devid, msg, electricBean.electricId)
        }
    }

    override fun initListener() {
        bindRefreshClick()
        bindMoreClick()
        bindTeaServiceRiseListener()
        bindTeaServiceDropListener()
        bindTeaServiceStopListener()
        bindSendTeaListener()
        bindReturnTeaListener()
        bindBoilWaterOpenListener()
        bindBoilWaterCloseListener()
        bindLampOpenListener()
        bindLampCloseListener()
    }

    private fun bindRefreshClick() {
        RxView.clicks(binding.title.toolbarSubtitleRefresh)
            .throttleFirst(1, TimeUnit.SECONDS)    // 1秒钟内只允许点击1次
            .subscribe { o -> onRefreshClick(o) }
    }

    private fun bindMoreClick() {
        RxView.clicks(binding.title.toolbarSubtitleMore)
            .throttleFirst(1, TimeUnit.SECONDS)    // 1秒钟内只允许点击1次
            .subscribe { o -> onMoreClick(o) }
    }

    /**
     * These control buttons use plain click listeners with no throttle, so every tap sends its own
     * command.
     */
    fun bindTeaServiceRiseListener() {
        binding.btnTeaServiceRise.setOnClickListener { v -> onTeaServiceRiseClick(v) }
    }

    fun bindTeaServiceDropListener() {
        binding.btnTeaServiceDrop.setOnClickListener { v -> onTeaServiceDropClick(v) }
    }

    fun bindTeaServiceStopListener() {
        binding.btnTeaServiceStop.setOnClickListener { v -> onTeaServiceStopClick(v) }
    }

    fun bindSendTeaListener() {
        binding.btnSendTea.setOnClickListener { v -> onSendTeaClick(v) }
    }

    fun bindReturnTeaListener() {
        binding.btnReturnTea.setOnClickListener { v -> onReturnTeaClick(v) }
    }

    fun bindBoilWaterOpenListener() {
        binding.btnBoilWaterOpen.setOnClickListener { v -> onBoilWaterOpenClick(v) }
    }

    fun bindBoilWaterCloseListener() {
        binding.btnBoilWaterClose.setOnClickListener { v -> onBoilWaterCloseClick(v) }
    }

    fun bindLampOpenListener() {
        binding.btnLampOpen.setOnClickListener { v -> onLampOpenClick(v) }
    }

    fun bindLampCloseListener() {
        binding.btnLampClose.setOnClickListener { v -> onLampCloseClick(v) }
    }

    /**
     * Opens the settings screen with the family, room and device beans; the click object is not
     * used.
     */
    private fun onMoreClick(o: Any?) {
        ElectricSetActivity.openActivity(
            this, accountFamilyBean, roomBean, electricBean
        )
    }

    private fun onRefreshClick(o: Any?) {
        // The animation started here is cleared only in handleStateResponse, which is why a manual
        // refresh always uses getElectricState with MSG_STATE_REPLY, whatever the stored
        // preference says.
        binding.title.toolbarSubtitleRefresh.startAnimation(refreshAnimation)
        val msg = myHandler.obtainMessage()
        msg.what = MSG_STATE_REPLY
        SendCmdToCloudUtil.getInstance()
            .getElectricState(electricBean.devid, msg, electricBean.electricId)
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Each click obtains a fresh Message because that Message is handed to the send call; the
     * click itself changes no status, so the buttons repaint only after a push or a state reply
     * arrives.
     */
    private fun onTeaServiceRiseClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, TEA_SERVICE_NODE, 1)
    }

    private fun onTeaServiceDropClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, TEA_SERVICE_NODE, 0)
    }

    /**
     * State 2 on node 2 pairs with the status 2 check for the stop button in refreshButtonStates,
     * just as 1 pairs with rise and 0 with drop.
     */
    private fun onTeaServiceStopClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, TEA_SERVICE_NODE, 2)
    }

    private fun onSendTeaClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, SEND_TEA_NODE, 1)
    }

    private fun onReturnTeaClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, SEND_TEA_NODE, 0)
    }

    private fun onBoilWaterOpenClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, BOIL_WATER_NODE, 1)
    }

    private fun onBoilWaterCloseClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, BOIL_WATER_NODE, 0)
    }

    private fun onLampOpenClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, LAMP_SWITCH_NODE, 1)
    }

    private fun onLampCloseClick(view: View?) {
        val msg = myHandler.obtainMessage()
        msg.what = MSG_CONTROL_REPLY
        sendSwitchCommand(msg, LAMP_SWITCH_NODE, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectric(deleteElectricEvent: DeleteElectricCommonEvent) {
        // Matching on appElectricId means only the screen showing the deleted device closes.
        if (electricBean.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        if (this.electricBean.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
            binding.title.toolbarTitle.text = electricBean.electricName
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHostPushBean(hostPushBean: HostPushBean) {
        // Status "5" is a single-circuit push. optString gives an empty string for a missing key,
        // so a payload without value still clears isFailed but changes no circuit. Example: bit
        // "2" and value "0" set list index 1 to status 0, then the screen repaints. The synthetic
        // push from handleControlResponse carries no bit or value, so it lands here only to reset
        // isFailed.
        if (hostPushBean.status == "5") {
            try {
                val jsonObject = JSONObject(hostPushBean.data)
                val eid = jsonObject.optString("eid") //目标设备id
                val bit = jsonObject.optString("bit") //那个回路
                val value = jsonObject.optString("value") //开或者关
                val devId = jsonObject.optString("devId") //母设备id

                // Both the target id and the parent device id must match before the bean is
                // changed.
                if (TextUtils.equals(eid, electricBean.electricId)
                    && TextUtils.equals(devId, electricBean.devid)
                ) {
                    electricBean.isFailed = Integer.parseInt("0")
                    if (!TextUtils.isEmpty(value)) {
                        val electricStatusBean: ElectricStatusBean =
                            electricBean.electricStatusBeanList[Integer.parseInt(bit) - 1]
                        electricStatusBean.status = Integer.parseInt(value)
                        refreshButtonStates()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (hostPushBean.status == "30") {
            try {
                val jsonObject = JSONObject(hostPushBean.data)
                val eid = jsonObject.optString("eid") //目标设备id
                val devId = jsonObject.optString("devId") //母设备id

                if (TextUtils.equals(eid, electricBean.electricId) && TextUtils.equals(
                        devId,
                        electricBean.devid
                    )
                ) {
                    electricBean.isFailed = Integer.parseInt("1")
                    //发送设备离线广播
                    val failedIntent = Intent()
                    failedIntent.putExtra("electric_bean", electricBean)
                    failedIntent.action = "app_electric_offline"
                    // setPackage limits delivery of the broadcast to receivers in that package.
                    failedIntent.setPackage("com.calletor.solaiot")
                    MyApplication.getInstance().sendBroadcast(failedIntent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the activity weakly, so a pending reply does not keep a finished screen alive; if the
     * activity is gone, the message is dropped.
     */
    class ActivityHandler(looper: Looper, activity: TeaServiceActivity) : Handler(looper) {
        @JvmField
        val activityRef: WeakReference<TeaServiceActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get() ?: return
            when (msg.what) {
                // The reply body arrives in msg.obj and is read through toString before parsing.
                MSG_CONTROL_REPLY -> activity.handleControlResponse(msg.obj.toString())
                MSG_STATE_REPLY -> activity.handleStateResponse(msg.obj.toString())
                MSG_LEGACY_STATE_REPLY -> activity.handleLegacyStateResponse(msg.obj.toString())
            }
        }
    }

    private fun sendSwitchCommand(msg: Message, num: Int, state: Int) {
        // The device id, target id, circuit number and target state go to the cloud call, and the
        // reply comes back later on the given Message.
        SendCmdToCloudUtil.getInstance()
            .muliSwitch(electricBean.devid, msg, electricBean.electricId, num, state)
    }

    /**
     * Parses the reply to a switch command. A "1" status changes no statuses here. If the device
     * was flagged offline, it posts a status "5" event for this device so that getHostPushBean
     * clears isFailed. Any other status shows the server's msg.
     */
    private fun handleControlResponse(respStr: String) {
        try {
            val jsonObject = JSONObject(respStr)
            val status = jsonObject.optString("status")
            val msg = jsonObject.optString("msg")
            if (status == "1") {
                if (electricBean.isFailed == Integer.parseInt("1")) {
                    // 设备此前离线，控制成功后推送一条状态事件
                    val hostPushBean = HostPushBean()
                    hostPushBean.status = "5"
                    val data = JSONObject()
                    data.put("status", 5)
                    data.put("eid", electricBean.electricId)
                    data.put("devId", electricBean.devid)
                    hostPushBean.data = data.toString()
                    EventBus.getDefault().post(hostPushBean)
                }
            } else {
                // 设备执行服务器命令失败
                showToastShort(msg)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun handleStateResponse(respStr: String) {
        // The refresh animation is stopped before parsing, so it stops even when the JSON throws.
        binding.title.toolbarSubtitleRefresh.clearAnimation()
        try {
            val jsonObject = JSONObject(respStr)
            val status = jsonObject.optString("status")
            val msg = jsonObject.optString("msg")
            val dataArr = jsonObject.optJSONArray("data")

            // Entry i of data sets list index i by position, not by port. Example:
            // [{"state":"1"},{"state":"0"}] sets index 0 to 1 and index 1 to 0. A missing data
            // array still repaints with unchanged statuses.
            if (status == "1") {
                if (dataArr != null) {
                    for (i in 0 until dataArr.length()) {
                        val data = dataArr.optJSONObject(i)
                        val state = data.optString("state")
                        val electricStatusBean: ElectricStatusBean =
                            electricBean.electricStatusBeanList[i]
                        electricStatusBean.status = Integer.parseInt(state)
                    }
                }
                refreshButtonStates()
            } else if (status == "0x01") {
                // 设备执行服务器命令失败
            } else {
                // 设备已离线时发送离线广播
                if (electricBean.isFailed == Integer.parseInt("1")) {
                    val broadcastIntent = Intent()
                    broadcastIntent.putExtra("electric_bean", electricBean)
                    broadcastIntent.action = "app_electric_offline"
                    broadcastIntent.setPackage("com.calletor.solaiot")
                    MyApplication.getInstance().sendBroadcast(broadcastIntent)
                }
            }
            // The toast is shown for every status, including success.
            showToastShort(msg)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The legacy reply keeps its fields inside the first data object: IsFailed and a
     * MultiElectrics array. Unlike handleStateResponse, it does not clear the refresh animation
     * and shows a toast only on failure.
     */
    private fun handleLegacyStateResponse(respStr: String) {
        try {
            val jsonObject = JSONObject(respStr)
            val status = jsonObject.optString("status")
            val msg = jsonObject.optString("msg")
            val dataArr = jsonObject.optJSONArray("data")

            if (status == "1") {
                val `object` = if (dataArr != null) dataArr.optJSONObject(0) else null
                val isFailed = `object`?.optString("IsFailed")
                val multiElectrics = `object`?.optJSONArray("MultiElectrics")
                // 设备离线时发送离线广播
                if (isFailed == "1") {
                    // Here the offline flag comes from the reply's IsFailed field.
                    electricBean.isFailed = Integer.parseInt("1")
                    val broadcastIntent = Intent()
                    broadcastIntent.putExtra("electric_bean", electricBean)
                    broadcastIntent.action = "app_electric_offline"
                    broadcastIntent.setPackage("com.calletor.solaiot")
                    MyApplication.getInstance().sendBroadcast(broadcastIntent)
                }
                // A missing MultiElectrics array gives zero iterations, and the buttons still
                // repaint. Otherwise entry i's Status goes to list index i; for example,
                // [{"Status":"1"}] sets index 0 to 1.
                for (i in 0 until (multiElectrics?.length() ?: 0)) {
                    val singleElectric = multiElectrics?.optJSONObject(i)
                    val turnStatus = singleElectric?.optString("Status")
                    val subElectricBean: ElectricStatusBean =
                        electricBean.electricStatusBeanList[i]
                    subElectricBean.status = Integer.parseInt(turnStatus)
                }
                refreshButtonStates()
            } else if (status == "0x01") {
                // 设备执行服务器命令失败
                showToastShort(msg)
            } else {
                // 设备已离线时发送离线广播
                if (electricBean.isFailed == Integer.parseInt("1")) {
                    val broadcastIntent = Intent()
                    broadcastIntent.putExtra("electric_bean", electricBean)
                    broadcastIntent.action = "app_electric_offline"
                    broadcastIntent.setPackage("com.calletor.solaiot")
                    MyApplication.getInstance().sendBroadcast(broadcastIntent)
                }
                showToastShort(msg)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Buttons are chosen by each bean's zigBeePort, not by its list position. The button whose
     * state equals the status gets bg_deecfb_corners_8, and its siblings get bg_f3f5f7_corners_8.
     * Example: port 2 with status 2 marks stop, while rise and drop get the other background.
     * Ports outside 1–4 are ignored. A status matching no button gives every button of that port
     * the second background.
     */
    private fun refreshButtonStates() {
        for (subBean in electricBean.electricStatusBeanList) {
            when (subBean.zigBeePort) {
                1 -> {
                    binding.btnSendTea.setBackgroundResource(
                        if (subBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                    binding.btnReturnTea.setBackgroundResource(
                        if (subBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                }

                2 -> {
                    binding.btnTeaServiceRise.setBackgroundResource(
                        if (subBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                    binding.btnTeaServiceDrop.setBackgroundResource(
                        if (subBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                    binding.btnTeaServiceStop.setBackgroundResource(
                        if (subBean.status == 2) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                }

                3 -> {
                    binding.btnLampOpen.setBackgroundResource(
                        if (subBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                    binding.btnLampClose.setBackgroundResource(
                        if (subBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                }

                4 -> {
                    binding.btnBoilWaterOpen.setBackgroundResource(
                        if (subBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                    binding.btnBoilWaterClose.setBackgroundResource(
                        if (subBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                }
            }
        }
    }
}
