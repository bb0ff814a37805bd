/*
 * Shows a bottom popup where the user picks at most one command option for each of four numbered
 * cabinet nodes, then writes that choice into the bean it was given. Each option's selected state
 * lives only in its ImageView's isSelected flag. The row click handlers update those flags, save()
 * reads them, and refreshNodes() seeds them from earlier saved JSON. On create, XPopup inflates
 * the layout, and then the views are bound, click listeners are attached and labels and prior
 * choices are filled in. Save rewrites the bean's bind flags, interfaceSwitch and json, then hands
 * the same bean to the listener and closes.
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

/**
 * The selectElectricBean passed in is mutated in place by save(), so a caller that keeps the
 * reference sees the new json and bind flags even when no listener is set.
 */
class SelectCabinetCommandDialog(context: Context, val selectElectricBean: SelectElectricBean) : BottomPopupView(context) {
    /**
     * Optional callback that receives the bean once save() succeeds. It is null until set, and in
     * that case saving still updates the bean and dismisses.
     */
    private var selectCommandListener: SelectCommandListener? = null

    /**
     * Must be called before the user taps save for the result to be delivered. Passing null
     * removes the callback.
     */
    fun setSelectCommandListener(selectCommandListener: SelectCommandListener?) {
        this.selectCommandListener = selectCommandListener
    }

    /**
     * Footer actions: cancel only dismisses, and save validates, builds JSON and dismisses.
     */
    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView

    /**
     * Node 1 group. It has a container whose visibility follows hideFlag, a name label, and for
     * each option a clickable row, a label and an ImageView whose isSelected flag is the option's
     * state.
     */
    private lateinit var layoutNode1: LinearLayout
    private lateinit var tvNode1Name: TextView
    private lateinit var layoutNode1Bit1: LinearLayout
    private lateinit var tvNode1Bit1Name: TextView
    private lateinit var imageNode1Bit1: ImageView
    private lateinit var layoutNode1Bit2: LinearLayout
    private lateinit var tvNode1Bit2Name: TextView
    private lateinit var imageNode1Bit2: ImageView


    /**
     * Node 2 is the only node with three options. Its third option is written with value 2 and
     * read from bit list index 2.
     */
    private lateinit var layoutNode2: LinearLayout
    private lateinit var tvNode2Name: TextView
    private lateinit var layoutNode2Bit1: LinearLayout
    private lateinit var tvNode2Bit1Name: TextView
    private lateinit var imageNode2Bit1: ImageView
    private lateinit var layoutNode2Bit2: LinearLayout
    private lateinit var tvNode2Bit2Name: TextView
    private lateinit var imageNode2Bit2: ImageView
    private lateinit var layoutNode2Bit3: LinearLayout
    private lateinit var tvNode2Bit3Name: TextView
    private lateinit var imageNode2Bit3: ImageView

    /**
     * Node 3 group, with two options laid out like node 1.
     */
    private lateinit var layoutNode3: LinearLayout
    private lateinit var tvNode3Name: TextView
    private lateinit var layoutNode3Bit1: LinearLayout
    private lateinit var tvNode3Bit1Name: TextView
    private lateinit var imageNode3Bit1: ImageView
    private lateinit var layoutNode3Bit2: LinearLayout
    private lateinit var tvNode3Bit2Name: TextView
    private lateinit var imageNode3Bit2: ImageView

    /**
     * Node 4 group, with two options laid out like node 1.
     */
    private lateinit var layoutNode4: LinearLayout
    private lateinit var tvNode4Name: TextView
    private lateinit var layoutNode4Bit1: LinearLayout
    private lateinit var tvNode4Bit1Name: TextView
    private lateinit var imageNode4Bit1: ImageView
    private lateinit var layoutNode4Bit2: LinearLayout
    private lateinit var tvNode4Bit2Name: TextView
    private lateinit var imageNode4Bit2: ImageView


    /**
     * Binds every lateinit view from the inflated layout. It must run before initListener() and
     * refreshNodes(), because either would otherwise throw UninitializedPropertyAccessException on
     * the first field it touches.
     */
    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)

        layoutNode2 = findViewById(R.id.layout_node_2)
        tvNode2Name = findViewById(R.id.tv_node_2_name)
        layoutNode2Bit1 = findViewById(R.id.layout_node_2_bit_1)
        tvNode2Bit1Name = findViewById(R.id.tv_node_2_bit_1_name)
        imageNode2Bit1 = findViewById(R.id.image_node_2_bit_1)
        layoutNode2Bit2 = findViewById(R.id.layout_node_2_bit_2)
        tvNode2Bit2Name = findViewById(R.id.tv_node_2_bit_2_name)
        imageNode2Bit2 = findViewById(R.id.image_node_2_bit_2)
        layoutNode2Bit3 = findViewById(R.id.layout_node_2_bit_3)
        tvNode2Bit3Name = findViewById(R.id.tv_node_2_bit_3_name)
        imageNode2Bit3 = findViewById(R.id.image_node_2_bit_3)

        layoutNode3 = findViewById(R.id.layout_node_3)
        tvNode3Name = findViewById(R.id.tv_node_3_name)
        layoutNode3Bit1 = findViewById(R.id.layout_node_3_bit_1)
        tvNode3Bit1Name = findViewById(R.id.tv_node_3_bit_1_name)
        imageNode3Bit1 = findViewById(R.id.image_node_3_bit_1)
        layoutNode3Bit2 = findViewById(R.id.layout_node_3_bit_2)
        tvNode3Bit2Name = findViewById(R.id.tv_node_3_bit_2_name)
        imageNode3Bit2 = findViewById(R.id.image_node_3_bit_2)

        layoutNode1 = findViewById(R.id.layout_node_1)
        tvNode1Name = findViewById(R.id.tv_node_1_name)
        layoutNode1Bit1 = findViewById(R.id.layout_node_1_bit_1)
        tvNode1Bit1Name = findViewById(R.id.tv_node_1_bit_1_name)
        imageNode1Bit1 = findViewById(R.id.image_node_1_bit_1)
        layoutNode1Bit2 = findViewById(R.id.layout_node_1_bit_2)
        tvNode1Bit2Name = findViewById(R.id.tv_node_1_bit_2_name)
        imageNode1Bit2 = findViewById(R.id.image_node_1_bit_2)

        layoutNode4 = findViewById(R.id.layout_node_4)
        tvNode4Name = findViewById(R.id.tv_node_4_name)
        layoutNode4Bit1 = findViewById(R.id.layout_node_4_bit_1)
        tvNode4Bit1Name = findViewById(R.id.tv_node_4_bit_1_name)
        imageNode4Bit1 = findViewById(R.id.image_node_4_bit_1)
        layoutNode4Bit2 = findViewById(R.id.layout_node_4_bit_2)
        tvNode4Bit2Name = findViewById(R.id.tv_node_4_bit_2_name)
        imageNode4Bit2 = findViewById(R.id.image_node_4_bit_2)
    }

    /**
     * Only the option rows and the two footer texts get click listeners. The ImageViews themselves
     * are changed only through these row handlers and refreshNodes().
     */
    private fun initListener() {
        tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        tvSave.setOnClickListener {
            onSaveClick(it)
        }

        layoutNode2Bit1.setOnClickListener {
            onNode2Bit1Click(it)
        }
        layoutNode2Bit2.setOnClickListener {
            onNode2Bit2Click(it)
        }
        layoutNode2Bit3.setOnClickListener {
            onNode2Bit3Click(it)
        }

        layoutNode3Bit1.setOnClickListener {
            onNode3Bit1Click(it)
        }
        layoutNode3Bit2.setOnClickListener {
            onNode3Bit2Click(it)
        }

        layoutNode1Bit1.setOnClickListener {
            onNode1Bit1Click(it)
        }
        layoutNode1Bit2.setOnClickListener {
            onNode1Bit2Click(it)
        }

        layoutNode4Bit1.setOnClickListener {
            onNode4Bit1Click(it)
        }
        layoutNode4Bit2.setOnClickListener {
            onNode4Bit2Click(it)
        }
    }

    /**
     * Leaves the bean untouched and never calls the listener.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        save()
    }

    /**
     * Each option handler acts as a radio button that can also be cleared. Clicking an already
     * selected option deselects it, so the node can end with no choice. Otherwise it selects this
     * option and clears its siblings. Example: with option 2 selected, clicking option 1 gives
     * states 1=true, 2=false, 3=false. Clicking option 1 again gives all false.
     */
    private fun onNode2Bit1Click(view: View) {
        if (imageNode2Bit1.isSelected) {
            imageNode2Bit1.isSelected = false
        } else {
            imageNode2Bit1.isSelected = true
            imageNode2Bit2.isSelected = false
            imageNode2Bit3.isSelected = false
        }
    }

    /**
     * Same toggle rule for node 2's second option.
     */
    private fun onNode2Bit2Click(view: View) {
        if (imageNode2Bit2.isSelected) {
            imageNode2Bit2.isSelected = false
        } else {
            imageNode2Bit1.isSelected = false
            imageNode2Bit2.isSelected = true
            imageNode2Bit3.isSelected = false
        }
    }

    /**
     * Same toggle rule for node 2's third option.
     */
    private fun onNode2Bit3Click(view: View) {
        if (imageNode2Bit3.isSelected) {
            imageNode2Bit3.isSelected = false
        } else {
            imageNode2Bit1.isSelected = false
            imageNode2Bit2.isSelected = false
            imageNode2Bit3.isSelected = true
        }
    }

    /**
     * Node 3 has two options, so only one sibling is cleared.
     */
    private fun onNode3Bit1Click(view: View) {
        if (imageNode3Bit1.isSelected) {
            imageNode3Bit1.isSelected = false
        } else {
            imageNode3Bit1.isSelected = true
            imageNode3Bit2.isSelected = false
        }
    }

    private fun onNode3Bit2Click(view: View) {
        if (imageNode3Bit2.isSelected) {
            imageNode3Bit2.isSelected = false
        } else {
            imageNode3Bit1.isSelected = false
            imageNode3Bit2.isSelected = true
        }
    }

    /**
     * Node 1 follows the same two-option toggle rule.
     */
    private fun onNode1Bit1Click(view: View) {
        if (imageNode1Bit1.isSelected) {
            imageNode1Bit1.isSelected = false
        } else {
            imageNode1Bit1.isSelected = true
            imageNode1Bit2.isSelected = false
        }
    }

    private fun onNode1Bit2Click(view: View) {
        if (imageNode1Bit2.isSelected) {
            imageNode1Bit2.isSelected = false
        } else {
            imageNode1Bit1.isSelected = false
            imageNode1Bit2.isSelected = true
        }
    }

    /**
     * Node 4 follows the same two-option toggle rule.
     */
    private fun onNode4Bit1Click(view: View) {
        if (imageNode4Bit1.isSelected) {
            imageNode4Bit1.isSelected = false
        } else {
            imageNode4Bit1.isSelected = true
            imageNode4Bit2.isSelected = false
        }
    }

    private fun onNode4Bit2Click(view: View) {
        if (imageNode4Bit2.isSelected) {
            imageNode4Bit2.isSelected = false
        } else {
            imageNode4Bit1.isSelected = false
            imageNode4Bit2.isSelected = true
        }
    }

    /**
     * Turns the current ImageView selections into a JSON array and bind flags on the bean, then
     * reports the bean and closes. Nodes are handled in the order 2, 3, 1, 4, and that is the
     * order their entries appear in the array.
     */
    private fun save() {
        // All nine flags must be checked, because any single selected option across the nodes is
        // enough to save.
        if (
            !imageNode2Bit1.isSelected &&
            !imageNode2Bit2.isSelected &&
            !imageNode2Bit3.isSelected &&
            !imageNode3Bit1.isSelected &&
            !imageNode3Bit2.isSelected &&
            !imageNode1Bit1.isSelected &&
            !imageNode1Bit2.isSelected &&
            !imageNode4Bit1.isSelected &&
            !imageNode4Bit2.isSelected
        ) {
            // With nothing selected, the user is told to pick at least one command and the dialog
            // stays open with the bean unchanged.
            Toast.makeText(
                context,
                context.getString(R.string.select_at_least_one_command),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Collects one JSON object per matching sub item, holding port, subElectricName, value and
        // bitElectricName.
        val jsonArray = JSONArray()
        // Every bind flag is cleared before the chosen bits are flagged below.
        for (subItem in selectElectricBean.selectElectricSubBeanList) {
            if (subItem.selectElectricSubBitBeanList != null) {
                for (bitItem in subItem.selectElectricSubBitBeanList) {
                    bitItem.setBindOperate(0)
                }
            }
        }
        // The else-if chain takes the first selected option of node 2. The toggle handlers
        // normally keep at most one selected, but if restored state left two selected, option 1
        // wins over 2, and 2 over 3.
        if (imageNode2Bit1.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                // Each sub item whose port is 2 adds its own entry and bind flag. Two sub items
                // sharing a port would produce two entries, and no sub item with that port
                // produces none.
                if (subItem.port == 2) {
                    val jsonObject = JSONObject().apply {
                        put("port", 2)
                        put("subElectricName", subItem.subElectricName)
                        // The first option is encoded as value 1. refreshNodes() maps value 1 back
                        // to option 1.
                        put("value", 1)
                        // The name is taken by list position (index 0), not by bitPort, so the bit
                        // list must be non-null and ordered to match the labels.
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[0].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    // Only the chosen bit is flagged with 1. Every bit was set to 0 above, so
                    // options left unchosen stay at 0.
                    subItem.selectElectricSubBitBeanList[0].setBindOperate(1)
                }
            }
        } else if (imageNode2Bit2.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                if (subItem.port == 2) {
                    val jsonObject = JSONObject().apply {
                        put("port", 2)
                        put("subElectricName", subItem.subElectricName)
                        // The second option is encoded as value 0. For node 2, refreshNodes() maps
                        // 0 back to option 2.
                        put("value", 0)
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[1].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    subItem.selectElectricSubBitBeanList[1].setBindOperate(1)
                }
            }
        } else if (imageNode2Bit3.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                if (subItem.port == 2) {
                    val jsonObject = JSONObject().apply {
                        put("port", 2)
                        put("subElectricName", subItem.subElectricName)
                        // Only node 2 uses value 2 and index 2, so its bit list needs at least
                        // three entries when this option is chosen.
                        put("value", 2)
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[2].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    subItem.selectElectricSubBitBeanList[2].setBindOperate(1)
                }
            }
        }

        // Node 3 uses the same encoding as the first two node 2 options: index 0 gives value 1,
        // and index 1 gives value 0.
        if (imageNode3Bit1.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                if (subItem.port == 3) {
                    val jsonObject = JSONObject().apply {
                        put("port", 3)
                        put("subElectricName", subItem.subElectricName)
                        put("value", 1)
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[0].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    // Marks the bit at index 0 as bound. The clearing loop earlier guarantees that
                    // every other bit of every sub item is 0.
                    subItem.selectElectricSubBitBeanList[0].setBindOperate(1)
                }
            }
        } else if (imageNode3Bit2.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                if (subItem.port == 3) {
                    val jsonObject = JSONObject().apply {
                        put("port", 3)
                        put("subElectricName", subItem.subElectricName)
                        put("value", 0)
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[1].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    subItem.selectElectricSubBitBeanList[1].setBindOperate(1)
                }
            }
        }

        // Node 1 uses the same two-option encoding. Example: choosing option 2 adds
        // {"port":1,"value":0,...} named after bit index 1.
        if (imageNode1Bit1.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                if (subItem.port == 1) {
                    val jsonObject = JSONObject().apply {
                        put("port", 1)
                        put("subElectricName", subItem.subElectricName)
                        put("value", 1)
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[0].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    subItem.selectElectricSubBitBeanList[0].setBindOperate(1)
                }
            }
        } else if (imageNode1Bit2.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                if (subItem.port == 1) {
                    val jsonObject = JSONObject().apply {
                        put("port", 1)
                        put("subElectricName", subItem.subElectricName)
                        put("value", 0)
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[1].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    subItem.selectElectricSubBitBeanList[1].setBindOperate(1)
                }
            }
        }

        // Node 4 uses the same two-option encoding and comes last in the array.
        if (imageNode4Bit1.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                if (subItem.port == 4) {
                    val jsonObject = JSONObject().apply {
                        put("port", 4)
                        put("subElectricName", subItem.subElectricName)
                        put("value", 1)
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[0].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    subItem.selectElectricSubBitBeanList[0].setBindOperate(1)
                }
            }
        } else if (imageNode4Bit2.isSelected) {
            for (subItem in selectElectricBean.selectElectricSubBeanList) {
                if (subItem.port == 4) {
                    val jsonObject = JSONObject().apply {
                        put("port", 4)
                        put("subElectricName", subItem.subElectricName)
                        put("value", 0)
                        put(
                            "bitElectricName",
                            subItem.selectElectricSubBitBeanList[1].bitElectricName
                        )
                    }
                    jsonArray.put(jsonObject)

                    subItem.selectElectricSubBitBeanList[1].setBindOperate(1)
                }
            }
        }

        // This marker must equal the literal that refreshNodes() checks, or a reopened dialog will
        // not restore the choice.
        selectElectricBean.interfaceSwitch = "muliSwitch"
        // Replaces any earlier json entirely. Nodes left unselected are simply absent from the
        // array.
        selectElectricBean.json = jsonArray.toString()

        // Called before dismiss(), so the receiver gets the bean while the popup is still showing.
        selectCommandListener?.select(selectElectricBean)
        dismiss()
    }


    /**
     * Fills node and option labels from the bean and then restores the previous choice from the
     * saved JSON. Options are labelled by bitPort, while save picks bits by list index.
     */
    private fun refreshNodes() {
        // If the sub list is null, the labels and visibility keep their layout defaults, but saved
        // choices are still restored below.
        val subElectricList = selectElectricBean.selectElectricSubBeanList
        if (subElectricList != null) {
            for (subItem in subElectricList) {
                // Sub items with a port outside 1 to 4 are ignored. If several share a port, the
                // last one's name and visibility win.
                when (subItem.port) {
                    1 -> {
                        // A hideFlag of 1 makes the node visible. Any other value uses GONE, so
                        // the group takes no space. Hidden nodes can still hold a restored
                        // selection, and save() will write it.
                        layoutNode1.visibility = if (subItem.hideFlag == 1) View.VISIBLE else View.GONE
                        tvNode1Name.text = subItem.subElectricName
                        // Labels are matched by bitPort (1, 2, …). A bit whose bitPort has no
                        // matching row is skipped, and a row with no matching bit keeps its layout
                        // text.
                        for (bitItem in subItem.selectElectricSubBitBeanList) {
                            when (bitItem.bitPort) {
                                1 -> {
                                    tvNode1Bit1Name.text = bitItem.bitElectricName
                                }

                                2 -> {
                                    tvNode1Bit2Name.text = bitItem.bitElectricName
                                }
                            }
                        }
                    }

                    2 -> {
                        layoutNode2.visibility = if (subItem.hideFlag == 1) View.VISIBLE else View.GONE
                        tvNode2Name.text = subItem.subElectricName
                        for (bitItem in subItem.selectElectricSubBitBeanList) {
                            // Node 2 accepts bitPort 3 for its extra third option.
                            when (bitItem.bitPort) {
                                1 -> {
                                    tvNode2Bit1Name.text = bitItem.bitElectricName
                                }

                                2 -> {
                                    tvNode2Bit2Name.text = bitItem.bitElectricName
                                }

                                3 -> {
                                    tvNode2Bit3Name.text = bitItem.bitElectricName
                                }
                            }
                        }
                    }

                    3 -> {
                        layoutNode3.visibility = if (subItem.hideFlag == 1) View.VISIBLE else View.GONE
                        tvNode3Name.text = subItem.subElectricName
                        for (bitItem in subItem.selectElectricSubBitBeanList) {
                            when (bitItem.bitPort) {
                                1 -> {
                                    tvNode3Bit1Name.text = bitItem.bitElectricName
                                }

                                2 -> {
                                    tvNode3Bit2Name.text = bitItem.bitElectricName
                                }
                            }
                        }
                    }

                    4 -> {
                        layoutNode4.visibility = if (subItem.hideFlag == 1) View.VISIBLE else View.GONE
                        tvNode4Name.text = subItem.subElectricName
                        for (bitItem in subItem.selectElectricSubBitBeanList) {
                            when (bitItem.bitPort) {
                                1 -> {
                                    tvNode4Bit1Name.text = bitItem.bitElectricName
                                }

                                2 -> {
                                    tvNode4Bit2Name.text = bitItem.bitElectricName
                                }
                            }
                        }
                    }
                }

            }
        }

        // Restores the earlier selection only from JSON written under the same marker, so other
        // interfaceSwitch values leave every option unselected.
        val interfaceSwitch = selectElectricBean.interfaceSwitch
        val json = selectElectricBean.json
        if (interfaceSwitch == "muliSwitch" && json != null) {
            // An empty string is treated like null, and nothing is restored.
            if (json.isNotEmpty()) {
                val jsonArray = JSONArray(selectElectricBean.json)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.optJSONObject(i)
                    // optInt returns 0 for a missing or non-numeric key. An entry without a port
                    // therefore matches no node, and one without a value decodes as 0.
                    val port: Int = jsonObject.optInt("port")
                    val value: Int = jsonObject.optInt("value")

                    // For nodes 1, 3 and 4, only value 1 selects option 1. Any other value,
                    // including a missing one, selects option 2.
                    if (port == 1) {
                        if (value == 1) {
                            // Flags are only set to true here, never cleared. Two entries for the
                            // same port can leave both options selected, and save() then keeps the
                            // first by its branch order.
                            imageNode1Bit1.isSelected = true
                        } else {
                            imageNode1Bit2.isSelected = true
                        }
                    }

                    // Node 2 decodes exactly as save() encodes it: 0 selects option 2, 1 selects
                    // option 1 and 2 selects option 3. Any other value selects nothing.
                    if (port == 2) {
                        when (value) {
                            0 -> {
                                imageNode2Bit2.isSelected = true
                            }
                            1 -> {
                                imageNode2Bit1.isSelected = true
                            }
                            2 -> {
                                imageNode2Bit3.isSelected = true
                            }
                        }
                    }

                    if (port == 3) {
                        if (value == 1) {
                            imageNode3Bit1.isSelected = true
                        } else {
                            imageNode3Bit2.isSelected = true
                        }
                    }

                    if (port == 4) {
                        if (value == 1) {
                            imageNode4Bit1.isSelected = true
                        } else {
                            imageNode4Bit2.isSelected = true
                        }
                    }
                }
            }
        }
    }


    /**
     * XPopup inflates this layout into the popup before onCreate() runs, which is why the
     * findViewById calls there succeed.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_cabinet_command
    }

    /**
     * Fixes the popup height at 400dp, converted to pixels for the current screen density.
     */
    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(400f)
    }

    /**
     * The order matters: views are bound first, listeners are attached next, then refreshNodes()
     * fills labels and restores selections from the bean.
     */
    override fun onCreate() {
        super.onCreate()

        initView()

        initListener()

        refreshNodes()
    }
}
