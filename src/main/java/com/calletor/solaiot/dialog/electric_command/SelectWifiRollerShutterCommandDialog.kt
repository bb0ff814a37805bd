/*
 * Shows a bottom popup where the user picks one roller-shutter command (rise, stop or drop) for
 * the device in the given SelectElectricBean. The choice is written back into that bean as a
 * one-element JSON array and passed to the listener. onCreate binds the views, wires the clicks,
 * then restores an earlier choice from the bean's json. The selected flags of the three image
 * views are the only selection state. The row handlers keep at most one flag set, and save reads
 * the flags to build the command.
 */
package com.calletor.solaiot.dialog.electric_command

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.SelectElectricBean
import com.calletor.solaiot.listener.SelectCommandListener
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONArray
import org.json.JSONObject

class SelectWifiRollerShutterCommandDialog(context: Context, val selectElectricBean: SelectElectricBean) : BottomPopupView(context) {

    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView
    private lateinit var tvElectricName: TextView
    private lateinit var layoutElectricRise: LinearLayout
    private lateinit var imageElectricRise: ImageView
    private lateinit var layoutElectricStop: LinearLayout
    private lateinit var imageElectricStop: ImageView
    private lateinit var layoutElectricDrop: LinearLayout
    private lateinit var imageElectricDrop: ImageView

    /**
     * When this is null, save still updates the bean and dismisses the popup, but no one is
     * notified.
     */
    private var listener: SelectCommandListener? = null

    fun setSelectCommandListener(listener: SelectCommandListener?) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_wifi_roller_shutter_command
    }

    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(300f)
    }

    /**
     * initView must run first, because initListener and applySavedCommand both read lateinit views
     * and would throw UninitializedPropertyAccessException before they are assigned.
     */
    override fun onCreate() {
        super.onCreate()

        initView()

        initListener()

        applySavedCommand()
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)
        tvElectricName = findViewById(R.id.tv_electric_name)
        tvElectricName.text = selectElectricBean.electricName

        layoutElectricRise = findViewById(R.id.layout_electric_rise)
        imageElectricRise = findViewById(R.id.image_electric_rise)

        layoutElectricStop = findViewById(R.id.layout_electric_stop)
        imageElectricStop = findViewById(R.id.image_electric_stop)

        layoutElectricDrop = findViewById(R.id.layout_electric_drop)
        imageElectricDrop = findViewById(R.id.image_electric_drop)
    }

    private fun initListener() {
        tvCancel.setOnClickListener(this::onCancelClick)
        tvSave.setOnClickListener(this::onSaveClick)
        layoutElectricRise.setOnClickListener(this::onRiseClick)
        layoutElectricStop.setOnClickListener(this::onStopClick)
        layoutElectricDrop.setOnClickListener(this::onDropClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        save()
    }

    /**
     * Tapping a selected row clears it and leaves nothing chosen. Tapping an unselected row
     * selects it and clears the other two, so at most one flag is ever set.
     */
    private fun onRiseClick(view: View) {
        if (imageElectricRise.isSelected) {
            imageElectricRise.isSelected = false
        } else {
            imageElectricRise.isSelected = true
            imageElectricStop.isSelected = false
            imageElectricDrop.isSelected = false
        }
    }

    private fun onStopClick(view: View) {
        if (imageElectricStop.isSelected) {
            imageElectricStop.isSelected = false
        } else {
            imageElectricStop.isSelected = true
            imageElectricRise.isSelected = false
            imageElectricDrop.isSelected = false
        }
    }

    /**
     * Same toggle rule as the rise and stop rows, written with an early return instead of an else
     * branch.
     */
    private fun onDropClick(view: View) {
        if (imageElectricDrop.isSelected) {
            imageElectricDrop.isSelected = false
            return
        }
        imageElectricDrop.isSelected = true
        imageElectricRise.isSelected = false
        imageElectricStop.isSelected = false
    }

    private fun save() {
        // When nothing is selected, a toast is shown and the popup stays open without the bean
        // being changed.
        if (!imageElectricRise.isSelected && !imageElectricDrop.isSelected && !imageElectricStop.isSelected) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show()
            return
        }

        // Rise maps to "on", drop to "off" and stop to "stop", each with port 0 and cmd "onoff".
        // For example, choosing stop produces [{"port":0,"cmd":"onoff","interfaceSwitch":"stop"}].
        // Because the row toggles are exclusive, exactly one branch of the chain matches here.
        val jsonArray = JSONArray()
        if (imageElectricRise.isSelected) {
            val jsonObject = JSONObject()
            jsonObject.put("port", 0)
            jsonObject.put("cmd", "onoff")
            jsonObject.put("interfaceSwitch", "on")
            jsonArray.put(jsonObject)
        } else if (imageElectricDrop.isSelected) {
            val jsonObject = JSONObject()
            jsonObject.put("port", 0)
            jsonObject.put("cmd", "onoff")
            jsonObject.put("interfaceSwitch", "off")
            jsonArray.put(jsonObject)
        } else if (imageElectricStop.isSelected) {
            val jsonObject = JSONObject()
            jsonObject.put("port", 0)
            jsonObject.put("cmd", "onoff")
            jsonObject.put("interfaceSwitch", "stop")
            jsonArray.put(jsonObject)
        }

        // The bean passed to the constructor is changed in place. The "wifiCmd" marker set here is
        // what applySavedCommand checks before restoring a selection.
        selectElectricBean.interfaceSwitch = "wifiCmd"
        selectElectricBean.json = jsonArray.toString()
        listener?.select(selectElectricBean)

        dismiss()
    }

    /**
     * 恢复已保存的指令选中状态
     */
    private fun applySavedCommand() {
        // A selection is restored only for beans that carry the "wifiCmd" marker and non-empty
        // json. In every other case all three rows start unselected.
        if (selectElectricBean.interfaceSwitch == "wifiCmd" && selectElectricBean.json != null
            && selectElectricBean.json.isNotEmpty()
        ) {
            // Only the first element of the stored array is read, matching the single object that
            // save writes.
            val jsonObject = JSONArray(selectElectricBean.json).optJSONObject(0)
            val port = jsonObject.optInt("port")
            val cmd = jsonObject.optString("cmd")
            val interfaceSwitch = jsonObject.optString("interfaceSwitch")
            // A value other than "on", "off" or "stop" matches no branch and leaves every row
            // unselected.
            when (interfaceSwitch) {
                "on" -> {
                    imageElectricRise.isSelected = true
                }
                "off" -> {
                    imageElectricDrop.isSelected = true
                }
                "stop" -> {
                    imageElectricStop.isSelected = true
                }
            }
        }
    }
}
