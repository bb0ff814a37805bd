/*
 * Shows a bottom popup where the user picks at most one of three curtain commands (open, stop,
 * close) for the device in the given bean, then hands the result back through a listener. onCreate
 * binds the views, wires the clicks and then restores any earlier choice from the bean's JSON. The
 * current choice lives only in the isSelected flags of the three images. The click handlers keep
 * those flags mutually exclusive, and save reads them to build a one-element JSON array that it
 * writes back into the same bean before notifying the listener and dismissing.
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

class SelectWifiCurtainPanelCommandDialog(
    context: Context,
    val selectElectricBean: SelectElectricBean,
) : BottomPopupView(context) {
    /**
     * Optional: when it is null, save still updates the bean and dismisses, but no one is
     * notified.
     */
    private var commandListener: SelectCommandListener? = null

    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView
    private lateinit var tvElectricName: TextView

    private lateinit var layoutElectricOpen: LinearLayout
    private lateinit var imageElectricOpen: ImageView

    private lateinit var layoutElectricStop: LinearLayout
    private lateinit var imageElectricStop: ImageView

    private lateinit var layoutElectricClose: LinearLayout
    private lateinit var imageElectricClose: ImageView

    fun setSelectCommandListener(listener: SelectCommandListener?) {
        this.commandListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_wifi_curtain_panel_command
    }

    /**
     * Fixed height of 300 dp, converted to pixels for the current screen density.
     */
    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(300f)
    }

    /**
     * Order matters: restoreSelectedState sets flags on image views that initView assigns, and
     * reading a lateinit field before that would throw.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        restoreSelectedState()
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)
        tvElectricName = findViewById(R.id.tv_electric_name)
        tvElectricName.text = selectElectricBean.electricName
        layoutElectricOpen = findViewById(R.id.layout_electric_open)
        imageElectricOpen = findViewById(R.id.image_electric_open)
        layoutElectricStop = findViewById(R.id.layout_electric_stop)
        imageElectricStop = findViewById(R.id.image_electric_stop)
        layoutElectricClose = findViewById(R.id.layout_electric_close)
        imageElectricClose = findViewById(R.id.image_electric_close)
    }

    private fun initListener() {
        tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        tvSave.setOnClickListener {
            onSaveClick(it)
        }
        layoutElectricOpen.setOnClickListener {
            onOpenClick(it)
        }
        layoutElectricStop.setOnClickListener {
            onStopClick(it)
        }
        layoutElectricClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        save()
    }

    /**
     * Toggle rule shared by all three options: tapping the selected option clears it, leaving none
     * selected; tapping another selects it and clears the other two, so at most one image is ever
     * selected.
     */
    private fun onOpenClick(view: View) {
        if (imageElectricOpen.isSelected) {
            imageElectricOpen.isSelected = false
        } else {
            imageElectricOpen.isSelected = true
            imageElectricStop.isSelected = false
            imageElectricClose.isSelected = false
        }
    }

    private fun onStopClick(view: View) {
        if (imageElectricStop.isSelected) {
            imageElectricStop.isSelected = false
        } else {
            imageElectricStop.isSelected = true
            imageElectricOpen.isSelected = false
            imageElectricClose.isSelected = false
        }
    }

    private fun onCloseClick(view: View) {
        if (imageElectricClose.isSelected) {
            imageElectricClose.isSelected = false
        } else {
            imageElectricClose.isSelected = true
            imageElectricOpen.isSelected = false
            imageElectricStop.isSelected = false
        }
    }

    // Preselects the command previously stored in the bean's JSON.
    private fun restoreSelectedState() {
        // Restores only when the bean was last saved by this dialog ("wifiCmd") and json is
        // non-empty; a null json makes the safe call yield null, which is not true, so the block
        // is skipped. Example: [{"port":0,"cmd":"onoff","interfaceSwitch":"off"}] selects the
        // close image.
        if (selectElectricBean.interfaceSwitch == "wifiCmd" && selectElectricBean.json?.isNotEmpty() == true) {
            val jsonArray = org.json.JSONArray(selectElectricBean.json)
            val jsonObject = jsonArray.optJSONObject(0)
            val port = jsonObject.optInt("port")
            val cmd = jsonObject.optString("cmd")
            val interfaceSwitch = jsonObject.optString("interfaceSwitch")
            // A missing key gives an empty string from optString, and any unrecognised value
            // matches no branch, so every image stays unselected.
            when (interfaceSwitch) {
                "on" -> imageElectricOpen.isSelected = true
                "off" -> imageElectricClose.isSelected = true
                "stop" -> imageElectricStop.isSelected = true
            }
        }
    }

    private fun save() {
        // With nothing selected, a toast appears and the dialog stays open with the bean
        // unchanged.
        if (!imageElectricOpen.isSelected && !imageElectricClose.isSelected && !imageElectricStop.isSelected) {
            Toast.makeText(
                context, context.getString(R.string.select_at_least_one_command),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val jsonArray = org.json.JSONArray()
        // Only one branch can run because the handlers allow a single selection. Every object uses
        // port 0 and cmd "onoff" and differs only in interfaceSwitch, using the same values
        // restoreSelectedState reads. Example: stop selected gives
        // [{"port":0,"cmd":"onoff","interfaceSwitch":"stop"}].
        if (imageElectricOpen.isSelected) {
            val jsonObject = JSONObject()
            jsonObject.put("port", 0)
            jsonObject.put("cmd", "onoff")
            jsonObject.put("interfaceSwitch", "on")
            jsonArray.put(jsonObject)
        } else if (imageElectricClose.isSelected) {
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

        // Tagging the bean lets the next opening of this dialog restore from json. The bean is
        // changed in place, so the caller's reference already holds the result before the listener
        // runs.
        selectElectricBean.interfaceSwitch = "wifiCmd"
        selectElectricBean.json = jsonArray.toString()
        commandListener?.select(selectElectricBean)
        dismiss()
    }
}
