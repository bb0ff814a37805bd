/*
 * Lets the user pick one of three fixed icons for a cabinet-lock device and saves the choice to
 * the cloud. The beans arrive as Parcelable extras through openActivity and are read in initData.
 * initView seeds the selection from electricStatusBean. Tapping a layout sets currentElectricIcon,
 * and updateIconSelection highlights the matching layout. Saving builds a message tagged
 * MSG_MODIFY_ICON that carries the chosen name and passes it to SendCmdToCloudUtil.
 * ModifyIconHandler later sends its JSON text to handleModifyResult, which on status "1" updates
 * the bean, posts it on EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityCabinetKeyModifyIconBinding
import com.calletor.solaiot.utils.SendCmdToCloudUtil
import com.jakewharton.rxbinding2.view.RxView

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：  柜锁  图标修改页
 */
class CabinetKeyModifyIconActivity : BaseActivity() {

    /** 绑定 */
    private lateinit var binding: ActivityCabinetKeyModifyIconBinding

    /** handler */
    private lateinit var myHandler: ModifyIconHandler

    /** 当前选择的图标 */
    var currentElectricIcon = ""

    /** 传递进来的数据 */
    var accountFamilyBean: AccountFamilyBean? = null

    /** 传递进来的数据 */
    var roomBean: RoomBean? = null

    /** 传递进来的数据 */
    var electricBean: ElectricBean? = null

    /** 传递进来的数据 */
    var electricStatusBean: ElectricStatusBean? = null

    companion object {
        /**
         * handleMessage checks for this tag; a message with any other what value is ignored.
         */
        const val MSG_MODIFY_ICON = 34
        /**
         * The extra keys written here must match the ones initData reads, or the fields stay null.
         */
        fun openActivity(
            context: Context,
            accountFamilyBean: AccountFamilyBean,
            accountRoomBean: RoomBean,
            electricBean: ElectricBean,
            electricStatusBean: ElectricStatusBean
        ) {
            val intent = Intent(context, CabinetKeyModifyIconActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            intent.putExtra("electric_status_bean", electricStatusBean)
            context.startActivity(intent)
        }
    }

    override fun setLayoutView(): View {
        binding = ActivityCabinetKeyModifyIconBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { view ->
            navigateBack(view)
        }
        binding.title.toolbarTitle.text = getString(R.string.select_icon)
        // The subtitle serves as the save button; initListener wires its taps to saveIcon.
        binding.title.toolbarSubtitle.text = getString(R.string.common_save)
        binding.title.toolbarSubtitle.setTextColor(getColor(R.color.color_0B84FF))
    }

    override fun initData() {
        val intent = intent
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        electricStatusBean = intent.getParcelableExtra("electric_status_bean")
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        binding.layoutTeaCabinetLamp.setOnClickListener { view ->
            selectCabinetIcon(view)
        }
        binding.layoutTeaServiceLamp.setOnClickListener { view ->
            selectLampIcon(view)
        }
        binding.layoutSendTea.setOnClickListener { view ->
            selectServeTeaIcon(view)
        }
        // throttleFirst drops any further taps within one second of the first, so a quick double
        // tap sends a single save request.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            saveIcon(it)
        }
    }

    override fun loadData() {
    }

    override fun initView() {
        // Bound to the main looper so handleModifyResult runs on the UI thread and can touch views
        // and finish the activity.
        myHandler = ModifyIconHandler(Looper.getMainLooper(), this)

        // A stored icon name outside the three known ones highlights nothing but still counts as a
        // selection, so saving stays allowed. With no status bean, the name stays empty.
        electricStatusBean?.let {
            currentElectricIcon = it.electricIcon
            updateIconSelection(currentElectricIcon)
        }
    }

    private fun navigateBack(view: View) {
        finish()
    }

    private fun selectCabinetIcon(view: View) {
        currentElectricIcon = "teaCabinet_cabinet_icon.png"
        updateIconSelection(currentElectricIcon)
    }

    private fun selectLampIcon(view: View) {
        currentElectricIcon = "teaCabinet_lamp_icon.png"
        updateIconSelection(currentElectricIcon)

    }

    private fun selectServeTeaIcon(view: View) {
        currentElectricIcon = "teaCabinet_Servetea_icon.png"
        updateIconSelection(currentElectricIcon)
    }

    /**
     * Exactly one of the three layouts gets the selected background. An unrecognised name leaves
     * all backgrounds as they were.
     */
    private fun updateIconSelection(selectedIcon: String) {
        when (selectedIcon) {
            "teaCabinet_cabinet_icon.png" -> {
                binding.layoutTeaCabinetLamp.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutTeaServiceLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutSendTea.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }

            "teaCabinet_lamp_icon.png" -> {
                binding.layoutTeaCabinetLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutTeaServiceLamp.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutSendTea.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }

            "teaCabinet_Servetea_icon.png" -> {
                binding.layoutTeaCabinetLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutTeaServiceLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutSendTea.setBackgroundResource(R.drawable.bg_modify_key_select)
            }
        }
    }

    private fun saveIcon(o: Any) {
        // Empty only when nothing was seeded from the status bean and no layout has been tapped.
        if (TextUtils.isEmpty(currentElectricIcon)) {
            showToastShort(getString(R.string.please_select_an_icon))
            return
        }
        showLoading(getString(R.string.modify_ing))

        // The message is obtained from myHandler so that it targets that handler. The chosen name
        // goes in the bundle under "value", so the result applies the icon that was sent even if
        // the selection changes while waiting.
        val message = myHandler.obtainMessage()
        message.what = MSG_MODIFY_ICON
        val bundle = Bundle()
        bundle.putString("value", currentElectricIcon)
        message.data = bundle

        // Only the device id, electricId, zigBee port and icon carry values here; the three empty
        // strings are passed as they are.
        SendCmdToCloudUtil.getInstance().eleSingleModify(
            electricBean!!.devid,
            message,
            electricBean!!.electricId,
            electricStatusBean!!.zigBeePort.toString(),
            "",
            "",
            "",
            currentElectricIcon
        )
    }

    private fun handleModifyResult(jsonData: String, data: Bundle) {
        try {
            val jsonObject = JSONObject(jsonData)
            // optString returns an empty string for a missing key, so a reply without "status"
            // counts as a failure and changes nothing.
            val status = jsonObject.optString("status")
            val msg = jsonObject.optString("msg")
            // The loading view is hidden and the server's msg is shown for both outcomes, but only
            // after the JSON parses.
            hideLoading()
            showToastShort(msg)
            if (status == "1") {
                electricStatusBean?.let {
                    // The bundled value is used instead of currentElectricIcon, so the bean
                    // records what was actually sent.
                    it.electricIcon = data.getString("value")
                }
                // Subscribers to ElectricStatusBean receive the same object with its new icon
                // before this screen closes.
                EventBus.getDefault().post(electricStatusBean)
                finish()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    class ModifyIconHandler(looper: Looper, activity: CabinetKeyModifyIconActivity) :
        Handler(looper) {
        /**
         * The weak reference lets a finished activity be collected; a reply that arrives after
         * that finds null and is dropped.
         */
        private val activityRef: WeakReference<CabinetKeyModifyIconActivity>

        init {
            activityRef = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            if (msg.what == MSG_MODIFY_ICON) {
                // msg.obj is expected to hold the JSON reply text, and msg.data still carries the
                // bundle built in saveIcon.
                activity?.handleModifyResult(msg.obj.toString(), msg.data)
            }
        }
    }
}
