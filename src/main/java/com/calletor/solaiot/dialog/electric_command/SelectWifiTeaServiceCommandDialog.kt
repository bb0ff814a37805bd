/*
 * Shows a bottom popup of up to five nodes, each with two or three command bits, lets the user
 * pick at most one bit per node, and writes the picks back into the given SelectElectricBean.
 * onCreate looks up the views, wires the click handlers, then fills names and row visibility from
 * the bean's sub-bean list. When the bean's interfaceSwitch is "wifiCmd", it also restores earlier
 * picks from the bean's json. Between opening and saving, the selection lives only in each bit
 * ImageView's isSelected flag, which the toggle handlers keep consistent. On save the dialog
 * clears every bit's bindOperate and builds a JSON array with one object per chosen bit. It stores
 * that array and "wifiCmd" on the bean, passes the same bean to the listener and dismisses.
 */
package com.calletor.solaiot.dialog.electric_command

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.SelectElectricBean
import com.calletor.solaiot.listener.SelectCommandListener
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONArray
import org.json.JSONObject

/**
 * selectElectricBean is read when the popup is created and changed in place on save, so the
 * caller's own instance holds the new json, interfaceSwitch and bindOperate values even when no
 * listener is set.
 */
class SelectWifiTeaServiceCommandDialog(
    context: Context,
    val selectElectricBean: SelectElectricBean
) : BottomPopupView(context) {

    /**
     * Stays null until setSelectCommandListener is called; save then still updates the bean and
     * dismisses, and only the callback is skipped.
     */
    private var selectCommandListener: SelectCommandListener? = null

    /**
     * Can be called before or after the popup is shown, because save reads this field only when
     * Save is tapped.
     */
    fun setSelectCommandListener(listener: SelectCommandListener?) {
        this.selectCommandListener = listener
    }

    /**
     * All views below are bound once in initView. Each layoutNodeN row is shown or hidden per
     * sub-bean, the name TextViews take names from the bean, and each imageNodeNBitM's isSelected
     * flag is the selection state that save reads.
     */
    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView
    private lateinit var layoutNode1: LinearLayout
    private lateinit var tvNode1Name: TextView
    private lateinit var layoutNode1Bit1: LinearLayout
    private lateinit var tvNode1Bit1Name: TextView
    private lateinit var imageNode1Bit1: ImageView
    private lateinit var layoutNode1Bit2: LinearLayout
    private lateinit var tvNode1Bit2Name: TextView
    private lateinit var imageNode1Bit2: ImageView
    private lateinit var layoutNode2: LinearLayout
    private lateinit var tvNode2Name: TextView
    private lateinit var layoutNode2Bit1: LinearLayout
    private lateinit var tvNode2Bit1Name: TextView
    private lateinit var imageNode2Bit1: ImageView
    private lateinit var layoutNode2Bit2: LinearLayout
    private lateinit var tvNode2Bit2Name: TextView
    private lateinit var imageNode2Bit2: ImageView
    private lateinit var layoutNode3: LinearLayout
    private lateinit var tvNode3Name: TextView
    private lateinit var layoutNode3Bit1: LinearLayout
    private lateinit var tvNode3Bit1Name: TextView
    private lateinit var imageNode3Bit1: ImageView
    private lateinit var layoutNode3Bit2: LinearLayout
    private lateinit var tvNode3Bit2Name: TextView
    private lateinit var imageNode3Bit2: ImageView
    private lateinit var layoutNode4: LinearLayout
    private lateinit var tvNode4Name: TextView
    private lateinit var layoutNode4Bit1: LinearLayout
    private lateinit var tvNode4Bit1Name: TextView
    private lateinit var imageNode4Bit1: ImageView
    private lateinit var layoutNode4Bit2: LinearLayout
    private lateinit var tvNode4Bit2Name: TextView
    private lateinit var imageNode4Bit2: ImageView
    /**
     * Nodes 4 and 5 have a third bit, which matches the three-way up, down or stop choice that
     * save writes for them.
     */
    private lateinit var layoutNode4Bit3: LinearLayout
    private lateinit var tvNode4Bit3Name: TextView
    private lateinit var imageNode4Bit3: ImageView
    private lateinit var layoutNode5: LinearLayout
    private lateinit var tvNode5Name: TextView
    private lateinit var layoutNode5Bit1: LinearLayout
    private lateinit var tvNode5Bit1Name: TextView
    private lateinit var imageNode5Bit1: ImageView
    private lateinit var layoutNode5Bit2: LinearLayout
    private lateinit var tvNode5Bit2Name: TextView
    private lateinit var imageNode5Bit2: ImageView
    private lateinit var layoutNode5Bit3: LinearLayout
    private lateinit var tvNode5Bit3Name: TextView
    private lateinit var imageNode5Bit3: ImageView

    /**
     * Every id looked up in initView has to exist in this layout, since all fields are bound from
     * it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_wifi_tea_service_command
    }

    /**
     * Fixed height of 400 dp converted to pixels for the current screen density, for example 1200
     * px at density 3.0.
     */
    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(400f)
    }

    /**
     * Order matters. initView must run first because initListener and bindNodes touch the lateinit
     * views, and reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        // bindNodes sets isSelected directly rather than through clicks, so restoring earlier
        // picks fires none of the toggle handlers.
        bindNodes()
    }

    /**
     * Each node bit needs the same set of pieces: a field, a layout id, a lookup here, a click
     * binding, a toggle method and branches in bindNodes and save. Adding a node or bit means
     * touching all of them.
     */
    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)

        layoutNode1 = findViewById(R.id.layout_node_1)
        tvNode1Name = findViewById(R.id.tv_node_1_name)
        layoutNode1Bit1 = findViewById(R.id.layout_node_1_bit_1)
        tvNode1Bit1Name = findViewById(R.id.tv_node_1_bit_1_name)
        imageNode1Bit1 = findViewById(R.id.image_node_1_bit_1)
        layoutNode1Bit2 = findViewById(R.id.layout_node_1_bit_2)
        tvNode1Bit2Name = findViewById(R.id.tv_node_1_bit_2_name)
        imageNode1Bit2 = findViewById(R.id.image_node_1_bit_2)

        layoutNode2 = findViewById(R.id.layout_node_2)
        tvNode2Name = findViewById(R.id.tv_node_2_name)
        layoutNode2Bit1 = findViewById(R.id.layout_node_2_bit_1)
        tvNode2Bit1Name = findViewById(R.id.tv_node_2_bit_1_name)
        imageNode2Bit1 = findViewById(R.id.image_node_2_bit_1)
        layoutNode2Bit2 = findViewById(R.id.layout_node_2_bit_2)
        tvNode2Bit2Name = findViewById(R.id.tv_node_2_bit_2_name)
        imageNode2Bit2 = findViewById(R.id.image_node_2_bit_2)

        layoutNode3 = findViewById(R.id.layout_node_3)
        tvNode3Name = findViewById(R.id.tv_node_3_name)
        layoutNode3Bit1 = findViewById(R.id.layout_node_3_bit_1)
        tvNode3Bit1Name = findViewById(R.id.tv_node_3_bit_1_name)
        imageNode3Bit1 = findViewById(R.id.image_node_3_bit_1)
        layoutNode3Bit2 = findViewById(R.id.layout_node_3_bit_2)
        tvNode3Bit2Name = findViewById(R.id.tv_node_3_bit_2_name)
        imageNode3Bit2 = findViewById(R.id.image_node_3_bit_2)

        layoutNode4 = findViewById(R.id.layout_node_4)
        tvNode4Name = findViewById(R.id.tv_node_4_name)
        layoutNode4Bit1 = findViewById(R.id.layout_node_4_bit_1)
        tvNode4Bit1Name = findViewById(R.id.tv_node_4_bit_1_name)
        imageNode4Bit1 = findViewById(R.id.image_node_4_bit_1)
        layoutNode4Bit2 = findViewById(R.id.layout_node_4_bit_2)
        tvNode4Bit2Name = findViewById(R.id.tv_node_4_bit_2_name)
        imageNode4Bit2 = findViewById(R.id.image_node_4_bit_2)
        layoutNode4Bit3 = findViewById(R.id.layout_node_4_bit_3)
        tvNode4Bit3Name = findViewById(R.id.tv_node_4_bit_3_name)
        imageNode4Bit3 = findViewById(R.id.image_node_4_bit_3)

        layoutNode5 = findViewById(R.id.layout_node_5)
        tvNode5Name = findViewById(R.id.tv_node_5_name)
        layoutNode5Bit1 = findViewById(R.id.layout_node_5_bit_1)
        tvNode5Bit1Name = findViewById(R.id.tv_node_5_bit_1_name)
        imageNode5Bit1 = findViewById(R.id.image_node_5_bit_1)
        layoutNode5Bit2 = findViewById(R.id.layout_node_5_bit_2)
        tvNode5Bit2Name = findViewById(R.id.tv_node_5_bit_2_name)
        imageNode5Bit2 = findViewById(R.id.image_node_5_bit_2)
        layoutNode5Bit3 = findViewById(R.id.layout_node_5_bit_3)
        tvNode5Bit3Name = findViewById(R.id.tv_node_5_bit_3_name)
        imageNode5Bit3 = findViewById(R.id.image_node_5_bit_3)
    }

    /**
     * The whole bit row is the click target, not only its image. Each handler changes only the
     * images of its own node, so picks on different nodes are independent.
     */
    private fun initListener() {
        tvCancel.setOnClickListener { onCancelClick(it) }
        tvSave.setOnClickListener { onSaveClick(it) }
        layoutNode1Bit1.setOnClickListener { toggleNode1Bit1(it) }
        layoutNode1Bit2.setOnClickListener { toggleNode1Bit2(it) }
        layoutNode2Bit1.setOnClickListener { toggleNode2Bit1(it) }
        layoutNode2Bit2.setOnClickListener { toggleNode2Bit2(it) }
        layoutNode3Bit1.setOnClickListener { toggleNode3Bit1(it) }
        layoutNode3Bit2.setOnClickListener { toggleNode3Bit2(it) }
        layoutNode4Bit1.setOnClickListener { toggleNode4Bit1(it) }
        layoutNode4Bit2.setOnClickListener { toggleNode4Bit2(it) }
        layoutNode4Bit3.setOnClickListener { toggleNode4Bit3(it) }
        layoutNode5Bit1.setOnClickListener { toggleNode5Bit1(it) }
        layoutNode5Bit2.setOnClickListener { toggleNode5Bit2(it) }
        layoutNode5Bit3.setOnClickListener { toggleNode5Bit3(it) }
    }

    /**
     * Each node acts as a radio group that can be emptied. Tapping the selected bit clears it, and
     * tapping the other bit selects it and clears its sibling. Through clicks, at most one of bit
     * 1 and bit 2 is therefore ever selected.
     */
    private fun toggleNode1Bit1(view: View) {
        if (imageNode1Bit1.isSelected) {
            imageNode1Bit1.isSelected = false
        } else {
            imageNode1Bit1.isSelected = true
            imageNode1Bit2.isSelected = false
        }
    }

    private fun toggleNode1Bit2(view: View) {
        if (imageNode1Bit2.isSelected) {
            imageNode1Bit2.isSelected = false
        } else {
            imageNode1Bit2.isSelected = true
            imageNode1Bit1.isSelected = false
        }
    }

    /**
     * Same rule for node 2; save depends on it by checking bit 1 before bit 2 in an if/else-if
     * chain.
     */
    private fun toggleNode2Bit1(view: View) {
        if (imageNode2Bit1.isSelected) {
            imageNode2Bit1.isSelected = false
        } else {
            imageNode2Bit1.isSelected = true
            imageNode2Bit2.isSelected = false
        }
    }

    private fun toggleNode2Bit2(view: View) {
        if (imageNode2Bit2.isSelected) {
            imageNode2Bit2.isSelected = false
        } else {
            imageNode2Bit2.isSelected = true
            imageNode2Bit1.isSelected = false
        }
    }

    private fun toggleNode3Bit1(view: View) {
        if (imageNode3Bit1.isSelected) {
            imageNode3Bit1.isSelected = false
        } else {
            imageNode3Bit1.isSelected = true
            imageNode3Bit2.isSelected = false
        }
    }

    private fun toggleNode3Bit2(view: View) {
        if (imageNode3Bit2.isSelected) {
            imageNode3Bit2.isSelected = false
        } else {
            imageNode3Bit2.isSelected = true
            imageNode3Bit1.isSelected = false
        }
    }

    /**
     * Three-way version of the same rule. For example, with bit 3 selected, a tap on bit 1 leaves
     * only bit 1 selected, and a second tap on bit 1 leaves node 4 with nothing selected.
     */
    private fun toggleNode4Bit1(view: View) {
        if (imageNode4Bit1.isSelected) {
            imageNode4Bit1.isSelected = false
        } else {
            imageNode4Bit1.isSelected = true
            imageNode4Bit2.isSelected = false
            imageNode4Bit3.isSelected = false
        }
    }

    private fun toggleNode4Bit2(view: View) {
        if (imageNode4Bit2.isSelected) {
            imageNode4Bit2.isSelected = false
        } else {
            imageNode4Bit2.isSelected = true
            imageNode4Bit1.isSelected = false
            imageNode4Bit3.isSelected = false
        }
    }

    private fun toggleNode4Bit3(view: View) {
        if (imageNode4Bit3.isSelected) {
            imageNode4Bit3.isSelected = false
        } else {
            imageNode4Bit3.isSelected = true
            imageNode4Bit1.isSelected = false
            imageNode4Bit2.isSelected = false
        }
    }

    /**
     * Node 5 follows the same three-way rule as node 4.
     */
    private fun toggleNode5Bit1(view: View) {
        if (imageNode5Bit1.isSelected) {
            imageNode5Bit1.isSelected = false
        } else {
            imageNode5Bit1.isSelected = true
            imageNode5Bit2.isSelected = false
            imageNode5Bit3.isSelected = false
        }
    }

    private fun toggleNode5Bit2(view: View) {
        if (imageNode5Bit2.isSelected) {
            imageNode5Bit2.isSelected = false
        } else {
            imageNode5Bit2.isSelected = true
            imageNode5Bit1.isSelected = false
            imageNode5Bit3.isSelected = false
        }
    }

    private fun toggleNode5Bit3(view: View) {
        if (imageNode5Bit3.isSelected) {
            imageNode5Bit3.isSelected = false
        } else {
            imageNode5Bit3.isSelected = true
            imageNode5Bit1.isSelected = false
            imageNode5Bit2.isSelected = false
        }
    }

    /**
     * Matches sub-beans to rows by port 1 to 5, and bits to name views by bitPort. A sub-bean with
     * any other port, or a bit whose bitPort is outside its row's range, is ignored. A row with no
     * matching sub-bean keeps its layout defaults. A null sub-bean list skips the naming loop, but
     * the restore step below still runs.
     */
    private fun bindNodes() {
        selectElectricBean.selectElectricSubBeanList?.forEach {
            when (it.port) {
                1 -> {
                    // The row is shown only when hideFlag equals 1. Any other value, such as 0,
                    // sets it to GONE, because isVisible = false hides the view with GONE.
                    layoutNode1.isVisible = it.hideFlag == 1
                    tvNode1Name.text = it.subElectricName
                    // Names are matched by bitPort, not by list position, so a list ordered
                    // [bitPort 2, bitPort 1] still puts each name on the right row.
                    it.selectElectricSubBitBeanList.forEach { selectElectricSubBitBean ->
                        when (selectElectricSubBitBean.bitPort) {
                            1 -> tvNode1Bit1Name.text = selectElectricSubBitBean.bitElectricName
                            2 -> tvNode1Bit2Name.text = selectElectricSubBitBean.bitElectricName
                        }
                    }
                }

                2 -> {
                    layoutNode2.isVisible = it.hideFlag == 1
                    tvNode2Name.text = it.subElectricName
                    it.selectElectricSubBitBeanList.forEach { selectElectricSubBitBean ->
                        when (selectElectricSubBitBean.bitPort) {
                            1 ->  tvNode2Bit1Name.text = selectElectricSubBitBean.bitElectricName
                            2 ->  tvNode2Bit2Name.text = selectElectricSubBitBean.bitElectricName
                        }
                    }
                }

                3 -> {
                    layoutNode3.isVisible = it.hideFlag == 1
                    tvNode3Name.text = it.subElectricName
                    it.selectElectricSubBitBeanList.forEach { selectElectricSubBitBean ->
                        when (selectElectricSubBitBean.bitPort) {
                            1 ->  tvNode3Bit1Name.text = selectElectricSubBitBean.bitElectricName
                            2 ->  tvNode3Bit2Name.text = selectElectricSubBitBean.bitElectricName
                        }
                    }
                }

                4 -> {
                    layoutNode4.isVisible = it.hideFlag == 1
                    tvNode4Name.text = it.subElectricName
                    it.selectElectricSubBitBeanList.forEach { selectElectricSubBitBean ->
                        when (selectElectricSubBitBean.bitPort) {
                            1 ->  tvNode4Bit1Name.text = selectElectricSubBitBean.bitElectricName
                            2 ->  tvNode4Bit2Name.text = selectElectricSubBitBean.bitElectricName
                            3 ->  tvNode4Bit3Name.text = selectElectricSubBitBean.bitElectricName
                        }
                    }
                }

                5 -> {
                    layoutNode5.isVisible = it.hideFlag == 1
                    tvNode5Name.text = it.subElectricName
                    it.selectElectricSubBitBeanList.forEach { selectElectricSubBitBean ->
                        when (selectElectricSubBitBean.bitPort) {
                            1 ->  tvNode5Bit1Name.text = selectElectricSubBitBean.bitElectricName
                            2 ->  tvNode5Bit2Name.text = selectElectricSubBitBean.bitElectricName
                            3 ->  tvNode5Bit3Name.text = selectElectricSubBitBean.bitElectricName
                        }
                    }
                }

            }
        }

        // Picks are restored only when the bean carries this dialog's "wifiCmd" tag and non-empty
        // json; otherwise every image starts unselected. JSONArray throws JSONException on text
        // that is not a JSON array, and nothing here catches it.
        if (selectElectricBean.interfaceSwitch == "wifiCmd" && selectElectricBean.json != null && selectElectricBean.json.isNotEmpty()) {
            val jsonArray = JSONArray(selectElectricBean.json)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)
                // optInt gives 0 for a missing or non-numeric port, and 0 matches none of the port
                // branches below.
                val port = jsonObject.optInt("port")
                val cmd = jsonObject.optString("cmd")
                val interfaceSwitch = jsonObject.optString("interfaceSwitch")

                // For ports 1 and 2, only "on" picks bit 1; any other value, including "off",
                // picks bit 2. For example, {"port":2,"interfaceSwitch":"off"} selects
                // imageNode2Bit2. A pick is restored even when its row is hidden by hideFlag, and
                // save will write it again.
                if (port == 1) {
                    if (interfaceSwitch == "on") {
                        imageNode1Bit1.isSelected = true
                    } else {
                        imageNode1Bit2.isSelected = true
                    }
                }

                if (port == 2) {
                    if (interfaceSwitch == "on") {
                        imageNode2Bit1.isSelected = true
                    } else {
                        imageNode2Bit2.isSelected = true
                    }
                }

                // Port 3 uses "send" as its bit-1 value; "recv" or any other value selects bit 2.
                if (port == 3) {
                    if (interfaceSwitch == "send") {
                        imageNode3Bit1.isSelected = true
                    } else {
                        imageNode3Bit2.isSelected = true
                    }
                }

                // Ports 4 and 5 map three named values to their three bits, and an unrecognized
                // value selects nothing for that node.
                if (port == 4) {
                    when (interfaceSwitch) {
                        "up" -> imageNode4Bit1.isSelected = true
                        "down" -> imageNode4Bit2.isSelected = true
                        "stop" -> imageNode4Bit3.isSelected = true
                    }
                }

                if (port == 5) {
                    when (interfaceSwitch) {
                        "up" -> imageNode5Bit1.isSelected = true
                        "down" -> imageNode5Bit2.isSelected = true
                        "stop" -> imageNode5Bit3.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Dismisses without touching json, interfaceSwitch or bindOperate.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Delegates to save, which leaves the popup open when nothing is picked.
     */
    private fun onSaveClick(view: View) {
        save()
    }

    private fun save() {
        // The twelve flags cover every bit of all five nodes (2+2+2+3+3). If none is set, the
        // toast shows and the method returns before any bean field changes, so the popup stays
        // open.
        if (!imageNode1Bit1.isSelected && !imageNode1Bit2.isSelected
            && !imageNode2Bit1.isSelected && !imageNode2Bit2.isSelected
            && !imageNode3Bit1.isSelected && !imageNode3Bit2.isSelected
            && !imageNode4Bit1.isSelected && !imageNode4Bit2.isSelected && !imageNode4Bit3.isSelected
            && !imageNode5Bit1.isSelected && !imageNode5Bit2.isSelected && !imageNode5Bit3.isSelected
        ) {
            Toast.makeText(
                context,
                context.getString(R.string.select_at_least_one_command),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Clears every bit's bindOperate before the picks are applied, so only the chosen bits
        // end up at 1.
        selectElectricBean.selectElectricSubBeanList?.forEach {
            it.selectElectricSubBitBeanList?.forEach { selectElectricSubBitBean ->
                selectElectricSubBitBean.bindOperate = 0
            }
        }

        // Collects one object per chosen bit. Nodes are visited in port order 1 to 5, so the array
        // is ordered by port. For example, bit 2 on node 1 plus bit 3 on node 4 gives two objects,
        // with ports 1 then 4.
        val jsonArray = JSONArray()

        // 1号线
        if (imageNode1Bit1.isSelected) {
            // Loops over all sub-beans and acts on each one with port 1. Two port-1 sub-beans
            // would produce two objects. With no port-1 sub-bean, nothing is written for this node
            // even though its image is selected.
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 1) {
                    val jsonObject = JSONObject().apply {
                        put("port", 1)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "on")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        // Takes the bit at list index 0 as bit 1, whereas bindNodes matches by
                        // bitPort. The bit list must therefore hold its bits in bitPort order and
                        // have at least one entry, or indexing throws IndexOutOfBoundsException.
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[0].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    // Marks the chosen bit on the shared sub-bean. The other bits keep the 0 set
                    // at the start of save.
                    selectElectricSubBean.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageNode1Bit2.isSelected) {
            // Because this is an else-if, only one object per node is written even if both flags
            // were set.
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 1) {
                    val jsonObject = JSONObject().apply {
                        put("port", 1)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "off")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        // Index 1 stands for bit 2, so a bit list with a single entry throws here.
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[1].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        }

        // 2号线
        if (imageNode2Bit1.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 2) {
                    val jsonObject = JSONObject().apply {
                        put("port", 2)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "on")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[0].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageNode2Bit2.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 2) {
                    val jsonObject = JSONObject().apply {
                        put("port", 2)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "off")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[1].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        }

        // 3号线
        if (imageNode3Bit1.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 3) {
                    val jsonObject = JSONObject().apply {
                        put("port", 3)
                        // Node 3 writes cmd "sendrecv" with "send" or "recv", the values bindNodes
                        // reads back for port 3.
                        put("cmd", "sendrecv")
                        put("interfaceSwitch", "send")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[0].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageNode3Bit2.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 3) {
                    val jsonObject = JSONObject().apply {
                        put("port", 3)
                        put("cmd", "sendrecv")
                        put("interfaceSwitch", "recv")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[1].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        }

        // 4号线
        if (imageNode4Bit1.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 4) {
                    val jsonObject = JSONObject().apply {
                        put("port", 4)
                        // Nodes 4 and 5 both use cmd "updown"; the interfaceSwitch value up, down
                        // or stop decides which bit bindNodes selects again on reopening.
                        put("cmd", "updown")
                        put("interfaceSwitch", "up")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[0].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageNode4Bit2.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 4) {
                    val jsonObject = JSONObject().apply {
                        put("port", 4)
                        put("cmd", "updown")
                        put("interfaceSwitch", "down")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[1].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        } else if (imageNode4Bit3.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 4) {
                    val jsonObject = JSONObject().apply {
                        put("port", 4)
                        put("cmd", "updown")
                        put("interfaceSwitch", "stop")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        // Index 2 requires a third bit entry on the port-4 sub-bean.
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[2].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[2].bindOperate = 1
                }
            }
        }

        // 5号线
        if (imageNode5Bit1.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 5) {
                    val jsonObject = JSONObject().apply {
                        put("port", 5)
                        put("cmd", "updown")
                        put("interfaceSwitch", "up")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[0].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageNode5Bit2.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 5) {
                    val jsonObject = JSONObject().apply {
                        put("port", 5)
                        put("cmd", "updown")
                        put("interfaceSwitch", "down")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[1].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        } else if (imageNode5Bit3.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach { selectElectricSubBean ->
                if (selectElectricSubBean.port == 5) {
                    val jsonObject = JSONObject().apply {
                        put("port", 5)
                        put("cmd", "updown")
                        put("interfaceSwitch", "stop")
                        put("subElectricName", selectElectricSubBean.subElectricName)
                        // Likewise, index 2 requires a third bit entry on the port-5 sub-bean.
                        put("bitElectricName", selectElectricSubBean.selectElectricSubBitBeanList[2].bitElectricName)
                    }
                    jsonArray.put(jsonObject)

                    selectElectricSubBean.selectElectricSubBitBeanList[2].bindOperate = 1
                }
            }
        }

        // Sets the tag that bindNodes checks, so opening the dialog again with the same bean
        // restores these picks.
        selectElectricBean.interfaceSwitch = "wifiCmd"
        // Stored as compact JSON text, for example
        // [{"port":3,"cmd":"sendrecv","interfaceSwitch":"recv","subElectricName":...,"bitElectricName":...}].
        selectElectricBean.json = jsonArray.toString()
        // The listener receives the same changed bean instance, and it is called before dismiss.
        selectCommandListener?.select(selectElectricBean)
        dismiss()
    }
}
