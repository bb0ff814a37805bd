/*
 * A bottom popup lets the user pick an on or off command for each of two ports of the device held
 * in a SelectElectricBean, then writes that choice back into the same bean. onCreate binds the
 * views, wires the click handlers and then restores state from the bean: sub-device names by port,
 * and earlier selections from the bean's JSON when interfaceSwitch is "wifiCmd". Each port has an
 * on/off pair of image views, and the views' selected flags are the only selection state the
 * dialog keeps. Saving turns those flags into a JSON array, sets bindOperate on the affected
 * sub-devices, passes the bean to the listener and closes the popup.
 */
package com.calletor.solaiot.dialog.electric_command

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.SelectElectricBean
import com.calletor.solaiot.bean.electric.SelectElectricSubBean
import com.calletor.solaiot.listener.SelectCommandListener
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONArray
import org.json.JSONObject

/**
 * 选择指令
 */
class SelectPetHouseCommandDialog(context: Context, val selectElectricBean: SelectElectricBean) : BottomPopupView(context) {

    /**
     * Optional callback: save calls it with the changed bean, and skips the call when it is null.
     */
    private var selectCommandListener: SelectCommandListener? = null

    fun setSelectCommandListener(selectCommandListener: SelectCommandListener?) {
        this.selectCommandListener = selectCommandListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_pet_house_command
    }

    /**
     * Fixed height of 400 dp converted to pixels for the screen density, e.g. 1200 px at density
     * 3.
     */
    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(400f)
    }

    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView

    private lateinit var tvNode1Name: TextView
    private lateinit var layoutNode1Bit1: LinearLayout
    private lateinit var imageNode1Bit1: ImageView
    private lateinit var layoutNode1Bit2: LinearLayout
    private lateinit var imageNode1Bit2: ImageView

    private lateinit var tvNode2Name: TextView
    private lateinit var layoutNode2Bit1: LinearLayout
    private lateinit var imageNode2Bit1: ImageView
    private lateinit var layoutNode2Bit2: LinearLayout
    private lateinit var imageNode2Bit2: ImageView

    /**
     * Order matters: initView must run first, because the lateinit view fields throw if the
     * listeners or the restore step read them before they are assigned.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()

        initSelectedState()
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)

        tvNode1Name = findViewById(R.id.tv_node_1_name)
        layoutNode1Bit1 = findViewById(R.id.layout_node_1_bit_1)
        imageNode1Bit1 = findViewById(R.id.image_node_1_bit_1)
        layoutNode1Bit2 = findViewById(R.id.layout_node_1_bit_2)
        imageNode1Bit2 = findViewById(R.id.image_node_1_bit_2)

        tvNode2Name = findViewById(R.id.tv_node_2_name)
        layoutNode2Bit1 = findViewById(R.id.layout_node_2_bit_1)
        imageNode2Bit1 = findViewById(R.id.image_node_2_bit_1)
        layoutNode2Bit2 = findViewById(R.id.layout_node_2_bit_2)
        imageNode2Bit2 = findViewById(R.id.image_node_2_bit_2)
    }

    private fun initListener() {
        tvCancel.setOnClickListener { dismiss() }
        tvSave.setOnClickListener { save() }

        // Tapping port 1's on option toggles it. Selecting it clears the off option, so a tap
        // never leaves both selected. Tapping an option that is already selected leaves the port
        // with no command.
        layoutNode1Bit1.setOnClickListener {
            if (imageNode1Bit1.isSelected) {
                imageNode1Bit1.isSelected = false
            } else {
                imageNode1Bit1.isSelected = true
                imageNode1Bit2.isSelected = false
            }
        }

        // Same rule as the handler above, for port 1's off option.
        layoutNode1Bit2.setOnClickListener {
            if (imageNode1Bit2.isSelected) {
                imageNode1Bit2.isSelected = false
            } else {
                imageNode1Bit2.isSelected = true
                imageNode1Bit1.isSelected = false
            }
        }

        // Port 2's on/off pair follows the same toggle rule as port 1.
        layoutNode2Bit1.setOnClickListener {
            if (imageNode2Bit1.isSelected) {
                imageNode2Bit1.isSelected = false
            } else {
                imageNode2Bit1.isSelected = true
                imageNode2Bit2.isSelected = false
            }
        }

        layoutNode2Bit2.setOnClickListener {
            if (imageNode2Bit2.isSelected) {
                imageNode2Bit2.isSelected = false
            } else {
                imageNode2Bit2.isSelected = true
                imageNode2Bit1.isSelected = false
            }
        }
    }

    private fun initSelectedState() {
        // Only ports 1 and 2 have labels, so sub-devices on any other port are skipped. If several
        // sub-devices share a port, the last one's name is shown.
        var list = selectElectricBean.selectElectricSubBeanList
        if (list != null) {
            for (bean in list) {
                when (bean.port) {
                    1 -> {
                        tvNode1Name.text = bean.subElectricName
                    }

                    2 -> {
                        tvNode2Name.text = bean.subElectricName
                    }
                }
            }
        }


        var json = selectElectricBean.json
        // Earlier choices are restored only from JSON in the "wifiCmd" format that save writes. A
        // null or empty string leaves every option unselected.
        if (selectElectricBean.interfaceSwitch == "wifiCmd" && json != null) {
            if (json.isNotEmpty()) {
                val knxMessageArray = JSONArray(json)
                val knxMessageCount: Int = knxMessageArray.length()

                // 循环处理每个消息
                for (i in 0 until knxMessageCount) {
                    val knxMessageObject: JSONObject = knxMessageArray.optJSONObject(i)

                    // optInt gives 0 when "port" is missing, so such an entry matches neither port
                    // and is ignored.
                    val port: Int = knxMessageObject.optInt("port")
                    val cmd: String = knxMessageObject.optString("cmd")
                    val interfaceState: String = knxMessageObject.optString("interfaceSwitch")


                    if (port == 1) {
                        // Any state other than "on" is restored as off, including a missing key,
                        // which optString returns as "".
                        if (interfaceState == "on") {
                            imageNode1Bit1.isSelected = true
                        } else {
                            imageNode1Bit2.isSelected = true
                        }
                    }
                    if (port == 2) {
                        if (interfaceState == "on") {
                            imageNode2Bit1.isSelected = true
                        } else {
                            imageNode2Bit2.isSelected = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one JSON object for each sub-device on a selected port. For example, port 1 on and
     * port 2 unselected gives [{"port":1,"cmd":"onoff","interfaceSwitch":"on",...}], and only
     * port-1 sub-devices get bindOperate 1.
     */
    private fun save() {
        // At least one of the four options must be selected. Otherwise a toast is shown and the
        // bean is left unchanged.
        if (!imageNode1Bit1.isSelected && !imageNode1Bit2.isSelected
            && !imageNode2Bit1.isSelected && !imageNode2Bit2.isSelected) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show()
            return
        }

        // Cleared for every sub-device up front so that the code below leaves 1 only on the ports
        // that get a command this time; a port left unselected keeps 0.
        selectElectricBean.selectElectricSubBeanList.forEach { it.bindOperate = 0 }

        val stateArray = JSONArray()

        // Because of the else-if, the on option wins if both flags of a port are set, which
        // restored data can cause.
        if (imageNode1Bit1.isSelected) {
            // Each sub-device on port 1 gets its own entry, so two sub-devices on port 1 produce
            // two entries.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 1) {
                    val stateObj = JSONObject()
                    stateObj.put("port", 1)
                    stateObj.put("cmd", "onoff")
                    stateObj.put("interfaceSwitch", "on")
                    stateObj.put("subElectricName", it.subElectricName)
                    // bitElectricName holds a localized label for display. The "interfaceSwitch"
                    // value "on" or "off" is what initSelectedState reads back.
                    stateObj.put("bitElectricName", context.getString(R.string.common_open))
                    stateArray.put(stateObj)

                    it.bindOperate = 1
                }
            }
        } else if (imageNode1Bit2.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 1) {
                    val stateObj = JSONObject()
                    stateObj.put("port", 1)
                    stateObj.put("cmd", "onoff")
                    stateObj.put("interfaceSwitch", "off")
                    stateObj.put("subElectricName", it.subElectricName)
                    stateObj.put("bitElectricName", context.getString(R.string.common_close))
                    stateArray.put(stateObj)

                    it.bindOperate = 1
                }
            }
        }

        // Port 2 is checked separately from port 1, so both ports can add entries to the same
        // array.
        if (imageNode2Bit1.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 2) {
                    val stateObj = JSONObject()
                    stateObj.put("port", 2)
                    stateObj.put("cmd", "onoff")
                    stateObj.put("interfaceSwitch", "on")
                    stateObj.put("subElectricName", it.subElectricName)
                    stateObj.put("bitElectricName", context.getString(R.string.common_open))
                    stateArray.put(stateObj)

                    it.bindOperate = 1
                }
            }
        } else if (imageNode2Bit2.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 2) {
                    val stateObj = JSONObject()
                    stateObj.put("port", 2)
                    stateObj.put("cmd", "onoff")
                    stateObj.put("interfaceSwitch", "off")
                    stateObj.put("subElectricName", it.subElectricName)
                    stateObj.put("bitElectricName", context.getString(R.string.common_close))
                    stateArray.put(stateObj)

                    it.bindOperate = 1
                }
            }
        }

        // Setting this format marker lets the dialog restore the selection when it is opened again
        // with this bean.
        selectElectricBean.interfaceSwitch = "wifiCmd"
        selectElectricBean.json = stateArray.toString()

        // The bean given to the constructor is changed in place and then passed back, so the
        // caller's reference already holds the new json and bindOperate values.
        selectCommandListener?.select(selectElectricBean)

        // Dismissal comes after the callback, so the listener runs while the popup is still
        // showing.
        dismiss()
    }

}
